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

/**
 * Tree renderer that imitates the Microsoft Windows selection style: when the
 * tree has focus, selected nodes are filled with the system highlight color
 * and the node with focus gets a dotted border; when the tree does not have
 * focus, selected nodes only get the dotted border, unless selections are set
 * to be shown always.
 */
public abstract class WindowsTreeRenderer
    extends JLabel
    implements TreeCellRenderer, FocusListener {
    /**
     * Constructs the WindowsTreeRenderer.
     */
    public WindowsTreeRenderer() {
        // The dotted border is drawn only around the text area of the node, in the window text
        // color.
        m_dottedLineBorder = new DottedLineBorder(
            SystemColor.windowText, 3);
        // Padding around every cell: 3 on the top, left and right, and 5 on the bottom.
        setBorder(new EmptyBorder(3, 3, 5, 3));
    }

    /**
     * Returns an icon for the specified node.
     * @param node Any object that represents a node that can be in a tree.
     * @param fSelected True if the item is selected in the tree.
     * @param fExpanded True if the item is expanded if the tree.
     * @param fLeaf True if the item is a leaf node in the tree.
     */
    protected abstract Icon getNodeIcon(
        Object node, boolean fSelected, boolean fExpanded, boolean fLeaf);

    /**
     * Assigns this renderer to the passed tree.
     * @param tree A non-null JTree
     */
    public void setTree(JTree tree) {
        // Skipping a tree already using this renderer keeps the focus listener from being added
        // twice.
        if (tree.getCellRenderer() != this) {
            tree.setCellRenderer(this);
            // Trees in single-selection mode get no focus listener, so their selected nodes are
            // not repainted when focus changes.
            if (tree.getSelectionModel().getSelectionMode() !=
                TreeSelectionModel.SINGLE_TREE_SELECTION) {
                tree.addFocusListener(this);
            }
        }
    }

    /**
     * Checks whether the selected node is displayed when the tree does not
     * have focus.
     * @return True if this renderer will draw selected nodes selected when the
     * tree does not have focus
     */
    public boolean getShowSelAlways() {
        return m_bShowSelAlways;
    }

    /**
     * Sets whether the selected node is displayed when the tree does not have
     * focus.
     * @param fShowSelAlways Pass <code>true</code> to display selected nodes
     * always.
     */
    public void setShowSelAlways(boolean fShowSelAlways) {
        m_bShowSelAlways = fShowSelAlways;
    }

    /**
     * Set up the renderer based on the passed in components.
     * @param tree The tree this is being displayed in.  If the node is
     * selected, the tree may be required to properly render the node.
     * @param value The node to display.
     * @param fSelected True if the node is selected
     * @param fExpanded true if the node is expanded
     * @param fLeaf true if the node is a leaf node
     * @param nRow an int specifying the display row, where 0 is the first row
     * @param fHasFocus true if the node has the focus
     */
    public Component getTreeCellRendererComponent(
        JTree tree, Object value, boolean fSelected, boolean fExpanded,
        boolean fLeaf, int nRow, boolean fHasFocus) {
        String stringValue = value.toString();
        setText(stringValue);
        setIcon(getNodeIcon(value, fSelected, fExpanded, fLeaf));
        // Without focus, and unless selections always show, a selected node gets only the dotted
        // border. Otherwise selection fills the node and focus draws the border.
        if (!tree.hasFocus() && !m_bShowSelAlways) {
            m_bFillRect = false;
            m_bDrawRect = fSelected;
        }
        else {
            m_bFillRect = fSelected;
            m_bDrawRect = fHasFocus;
        }
        return this;
    }

    /**
     * Paints the JLabel.  The text area is filled with the highlight color
     * when the node is drawn selected, and a dotted border is drawn around it
     * when required.
     */
    public void paint(Graphics g) {
        Color bkgndColor;
        if (m_bFillRect) {
            setForeground(SystemColor.textHighlightText);
            bkgndColor = SystemColor.textHighlight;
        }
        else {
            setForeground(SystemColor.windowText);
            // An unfilled node takes the tree's background, so it blends with the tree rather than
            // the label's own color.
            if (this.getParent() != null)
                bkgndColor = this.getParent().getBackground();
            else
                bkgndColor = this.getBackground();
        }
        int x, y;
        int w, h;
        Icon icon = getIcon();
        // The fill covers the whole label unless both an icon and text are present.
        if (icon == null || this.getText() == null) {
            x = 0;
            y = 0;
            w = getWidth();
            h = getHeight();
        }
        else {
            // With an icon, the fill starts after it. Example: a 16-pixel icon and a 4-pixel gap
            // give x = 20 and w = width - 20.
            x = icon.getIconWidth() + getIconTextGap();
            y = 0;
            w = getWidth() - x;
            h = getHeight();
        }
        g.setColor(bkgndColor);
        // One pixel less in each direction keeps the fill inside the bounds that the border
        // outlines.
        g.fillRect(x, y, w - 1, h - 1);
        if (m_bDrawRect) {
            m_dottedLineBorder.paintBorder(this, g, x, y, w, h);
        }
        // Painted last, so the icon and text draw over the fill and the border.
        super.paint(g);
    }

    /**
     * Called every time the tree on which this listener is installed gains
     * focus.  This will repaint all selected nodes.
     */
    public void focusGained(FocusEvent e) {
        // The tree caches cell painting, so the selected rows must be repainted to switch between
        // the filled and bordered styles.
        repaintSelectionPaths((JTree)e.getSource());
    }

    /**
     * Called every time the tree on which this listener is installed loses
     * focus.  This will repaint all selected nodes.
     */
    public void focusLost(FocusEvent e) {
        repaintSelectionPaths((JTree)e.getSource());
    }

    /**
     * Repaints all selected nodes.
     * @param tree Any JTree.
     */
    protected final void repaintSelectionPaths(JTree tree) {
        if (tree == null)
            return;
        TreePath[] paths = tree.getSelectionPaths();
        // A tree with no selection returns null here.
        if (paths == null)
            return;
        for (int i = 0; i < paths.length; i++) {
            Rectangle rect = tree.getPathBounds(paths[i]);
            // Null for a path that is not currently shown, such as one under a collapsed node.
            if (rect != null)
                tree.repaint(rect.x, rect.y, rect.width, rect.height);
        }
    }

    /**
     * Whether the node background is filled with the highlight color, and
     * whether the dotted border is drawn around the node.
     */
    boolean m_bFillRect = false, m_bDrawRect = false;

    /**
     * True if this renderer will draw selected nodes selected even if the tree
     * does not have focus.
     */
    boolean m_bShowSelAlways = false;

    /**
     * Border to draw around selected nodes.
     */
    DottedLineBorder m_dottedLineBorder;
    EmptyBorder m_emptyBorder;
}
