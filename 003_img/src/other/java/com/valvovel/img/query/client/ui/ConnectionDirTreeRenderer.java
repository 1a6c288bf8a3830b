/*
 * Picks a tree icon per node. Table nodes get the table icon. Directory item nodes get an icon by
 * item type code, and folders switch between open and closed icons depending on expansion. Any
 * other node gets null. All icons are loaded once from resource keys in the constructor.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.WindowsTreeRenderer;
import com.valvovel.img.query.datadefinition.IDirectoryItem;
import javax.swing.Icon;

class ConnectionDirTreeRenderer extends WindowsTreeRenderer
{
	Icon m_iconTable;
	Icon m_iconConnection;
	Icon m_iconFolderOpen;
	Icon m_iconFolderClose;
	Icon m_iconReport;
	Icon m_iconServer;

	public ConnectionDirTreeRenderer(QueryResource resource)
	{
		super();
		m_iconTable = resource.getIcon("TableNode");
		m_iconConnection = resource.getIcon("ConnectionNode");
		m_iconFolderOpen = resource.getIcon("FolderOpen");
		m_iconFolderClose = resource.getIcon("FolderNode");
		m_iconReport = resource.getIcon("ReportNode");
		m_iconServer = resource.getIcon("ServerNode");
	}

	protected Icon getNodeIcon(Object value, boolean selected, boolean expanded, boolean leaf)
	{
		//table icon
		if (value instanceof DbTableNode)
			return m_iconTable;

		//connection directory icon
		if(value instanceof DirectoryItemNode)
		{
			DirectoryItemNode node = (DirectoryItemNode)value;
			IDirectoryItem item = node.getDirectoryItem();

			//item types: 0 server, 1 folder, 2 report, 3 connection
			switch(item.getItemType().value())
			{
			case 0:
				return m_iconServer;

			case 1:
				if (expanded)
					return m_iconFolderOpen;
				else
					return m_iconFolderClose;

			case 2:
				return m_iconReport;

			case 3:
				return m_iconConnection;
			}
		}

		return null;
	}
}
