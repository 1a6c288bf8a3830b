/*
 * Renders JTree cells as a label with a node icon and a selection style that follows tree focus.
 * getTreeCellRendererComponent sets text, icon and the fill and outline flags that paint reads, so
 * the one shared label is painted right after it is set up for each cell. setTree also makes it a
 * focus listener for trees that allow more than single selection, so selected rows are repainted
 * when focus changes.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

public class WindowsTreeRenderer extends JLabel implements TreeCellRenderer,
FocusListener
{

protected DottedLineBorder m_dottedLineBorder;
protected EmptyBorder m_emptyBorder;

protected boolean m_bFillRect = false;
protected boolean m_bDrawRect = false;
protected boolean m_bShowSelAlways = false;

protected TreeNodeIconProvider m_iconProvider;

public WindowsTreeRenderer()
{
	this(null);
}

public WindowsTreeRenderer(TreeNodeIconProvider iprv)
{
	m_iconProvider = iprv;

	m_dottedLineBorder = new DottedLineBorder(SystemColor.windowText, 3);
	setBorder(new EmptyBorder(3,3,5,3));
}

protected Icon getNodeIcon(Object value, boolean bSel, boolean bExp, boolean bFoc)
{
	if (m_iconProvider != null)
		return m_iconProvider.getNodeIcon(value , bSel , bExp , bFoc);
	return null;
}

/**
 * A tree already using this renderer is left unchanged, so repeated calls add no second focus
 * listener.
 */
public void setTree(JTree tree)
{
	if (tree.getCellRenderer()!=this)
	{
		tree.setCellRenderer(this);
		if (tree.getSelectionModel().getSelectionMode()==
			TreeSelectionModel.SINGLE_TREE_SELECTION) return;
		tree.addFocusListener(this);
	}
}

public final TreeNodeIconProvider getIconProvider()
{
	return m_iconProvider;
}

public final void setIconProvider(TreeNodeIconProvider iprv)
{
	m_iconProvider = iprv;
}

public final boolean getShowSelAlways()
{
	return m_bShowSelAlways;
}

public final void setShowSelAlways(boolean bShowSelAlways)
{
	m_bShowSelAlways = bShowSelAlways;
}

public Component getTreeCellRendererComponent(JTree tree, Object value,
	boolean bSel, boolean bExp, boolean bLeaf, int row, boolean bFoc)
{
	setText(tree.convertValueToText(value , bSel , bExp , bLeaf , row , bFoc));

	setIcon(getNodeIcon(value , bSel , bExp , bFoc));

	// With focus or show-always, selected cells are filled and the focused cell is outlined;
	// otherwise nothing is filled and selected cells get only the dotted outline.
	if (tree.hasFocus() || m_bShowSelAlways) {
		m_bFillRect = bSel;
		m_bDrawRect = bFoc;
	}
	else {
		m_bFillRect = false;
		m_bDrawRect = bSel;
	}

	return this;
}

public void paint(Graphics g)
{
	Color color=null;

	if (m_bFillRect) {
		setForeground(SystemColor.textHighlightText);
		color = SystemColor.textHighlight;
	}
	else {
		setForeground(SystemColor.windowText);
		if( getParent()!=null )
			color = getParent().getBackground();
		else
			color = getBackground();
	}

	int x = 0;
	int y = 0;
	int w = getWidth();
	int h = getHeight();
	
	Icon icon = getIcon();
	// The highlight starts after the icon: a 16-pixel icon with a 4-pixel gap gives x = 20 and
	// shrinks w by 20.
	if (icon!=null && getText()!=null) {
		x = icon.getIconWidth() + getIconTextGap();
		w -= x;
	}

	
	g.setColor(color);
	g.fillRect(x , y , w - 1 , h - 1);


	if (m_bDrawRect)
		m_dottedLineBorder.paintBorder(this , g , x , y , w , h);
	
	super.paint(g);
}

public void focusGained(FocusEvent e)
{
	repaintSelectionPaths((JTree) e.getSource());
}

public void focusLost(FocusEvent e)
{
	repaintSelectionPaths((JTree) e.getSource());
}

/**
 * Only the bounds of each selected row are repainted; paths with no bounds, such as those under a
 * collapsed node, are skipped.
 */
protected final void repaintSelectionPaths(JTree tree)
{
	if (tree==null) return;
	TreePath[] selPaths = tree.getSelectionPaths();
	if (selPaths == null) return;

	for (int i=0; i<selPaths.length; i++) {
		Rectangle bounds = tree.getPathBounds(selPaths[i]);
		if (bounds != null)
			tree.repaint(bounds.x, bounds.y, bounds.width, bounds.height);
	}
} 

}
