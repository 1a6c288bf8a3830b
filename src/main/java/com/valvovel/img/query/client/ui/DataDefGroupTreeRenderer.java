/*
 * Tree renderer that draws every node with one group icon, loaded once from the resource at
 * construction, whatever the node's state.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.WindowsTreeRenderer;
import javax.swing.Icon;

class DataDefGroupTreeRenderer extends WindowsTreeRenderer
{
	protected Icon m_iconGroup;

	public DataDefGroupTreeRenderer(QueryResource resource)
	{
		super();

		m_iconGroup = resource.getIcon("GroupNode");
	}

	protected Icon getNodeIcon(Object nodeValue, boolean bSelected, boolean bExpanded, boolean bFocus)
	{
		return m_iconGroup;
	}
}
