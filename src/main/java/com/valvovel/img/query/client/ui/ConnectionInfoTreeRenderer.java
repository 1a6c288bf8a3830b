/*
 * Tree renderer that draws every node with the same table icon, loaded once from the resource at
 * construction.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.WindowsTreeRenderer;
import javax.swing.Icon;

class ConnectionInfoTreeRenderer extends WindowsTreeRenderer
{
	protected Icon m_iconTable;

	public ConnectionInfoTreeRenderer(QueryResource resource)
	{
		super();

		m_iconTable = resource.getIcon("TableNode");
	}

	protected Icon getNodeIcon(Object nodeValue, boolean bSelected, boolean bExpanded, boolean bFocus)
	{
		return m_iconTable;
	}
}
