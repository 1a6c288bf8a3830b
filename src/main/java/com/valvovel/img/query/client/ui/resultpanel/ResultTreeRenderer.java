package com.valvovel.img.query.client.ui.resultpanel;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.WindowsTreeRenderer;
import com.valvovel.img.query.rowset.ITotallerNode;
import javax.swing.Icon;
import javax.swing.JTree;

import java.awt.Component;

/**
 * Draws a group of the result tree by its name; the grand total, which has no
 * group path, under the resource's name for it.
 */
public class ResultTreeRenderer extends WindowsTreeRenderer
{
	protected String m_grandTotalName;
	protected Icon m_iconGroup;

	public ResultTreeRenderer(QueryResource queryResource)
	{
		m_grandTotalName = queryResource.getString("ResultTree.GrandTotal");
		m_iconGroup = queryResource.getIcon("GroupNode");
	}

	protected Icon getNodeIcon(Object value, boolean bSel, boolean bExp, boolean bFoc)
	{
		return m_iconGroup;
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value,
		boolean bSel, boolean bExp, boolean bLeaf, int row, boolean bFoc)
	{
		super.getTreeCellRendererComponent(tree, value, bSel, bExp, bLeaf, row, bFoc);
		if (value instanceof ITotallerNode)
		{
			ITotallerNode node = (ITotallerNode)value;
			String name = node.getGroupPath() == null || node.getGroupPath().size() == 0 ? m_grandTotalName : node.getName();
			setText(name);
		}
		return this;
	}
}
