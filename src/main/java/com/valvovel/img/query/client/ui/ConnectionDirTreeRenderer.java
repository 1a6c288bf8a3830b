/*
 * Picks tree node icons loaded from resource keys. Table nodes get the table icon, directory items
 * and the nodes that wrap them get an icon by item type, and folders switch between the open and
 * closed icon by expansion state.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.WindowsTreeRenderer;
import com.valvovel.img.query.datadefinition.DirectoryItemType;
import com.valvovel.img.query.datadefinition.IDirectoryItem;
import javax.swing.Icon;

public class ConnectionDirTreeRenderer extends WindowsTreeRenderer  {

	/**
	 * Each icon is looked up once here, so resource changes after construction are not picked up.
	 */
	public ConnectionDirTreeRenderer(QueryResource res){
		m_iconTable = res.getIcon("TableNode");
		m_iconConnection = res.getIcon("ConnectionNode");
		m_iconFolderOpen = res.getIcon("FolderOpen");
		m_iconFolderClose = res.getIcon("FolderNode");
		m_iconReport = res.getIcon("ReportNode");
		m_iconServer = res.getIcon("ServerNode");
		m_iconCube = res.getIcon("CubeNode");
		m_iconCubeView = res.getIcon("CubeViewNode");
		m_iconCubeDef = res.getIcon("CubeDefNode");
	}

	/**
	 * Values are tested in order: table node, then a raw directory item, then a directory node
	 * wrapping one. Any other value gets a null icon.
	 */
	protected Icon getNodeIcon(Object value, boolean isSelected, boolean expanded, boolean hasFocus){
		Icon nodeIcon = null;
		
		if (value instanceof DbTableNode){
			nodeIcon = m_iconTable;
		}
		else if (value instanceof IDirectoryItem){
			nodeIcon = getIconForDirItem((IDirectoryItem)value, isSelected, expanded, hasFocus);
		}
		else if (value instanceof DirectoryItemNode){
			IDirectoryItem dirItem = ((DirectoryItemNode)value).getDirectoryItem();
			nodeIcon = getIconForDirItem(dirItem, isSelected, expanded, hasFocus);
		}
		
		return nodeIcon;
	}
	
	/**
	 * A null item, or a type outside the listed cases, gives null. For example, an expanded folder
	 * gets the FolderOpen icon, and a collapsed one gets FolderNode.
	 */
	protected Icon getIconForDirItem(final IDirectoryItem dirItem, final boolean isSelected, final boolean expanded, final boolean hasFocus) {
		Icon dirIco = null;
		if (dirItem != null){
			switch (dirItem.getItemType().value()){
				case DirectoryItemType._server: 			dirIco = m_iconServer; break;
				case DirectoryItemType._folder: 			dirIco = expanded ? m_iconFolderOpen : m_iconFolderClose; break;
				case DirectoryItemType._report: 			dirIco = m_iconReport; break;
				case DirectoryItemType._connection: 			dirIco = m_iconConnection; break;
				case DirectoryItemType._cube:				dirIco = m_iconCube; break;
				case DirectoryItemType._cubeview:				dirIco = m_iconCubeView; break;
				case DirectoryItemType._cubedef:				dirIco = m_iconCubeDef; break;
			}
		}
		
		return dirIco;
	}
	
	Icon m_iconTable, m_iconConnection, m_iconFolderOpen, m_iconFolderClose;
	Icon m_iconReport, m_iconServer, m_iconCube, m_iconCubeView, m_iconCubeDef;
}
