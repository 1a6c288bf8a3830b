/*
 * Builds the select expert's toolbar: an edit panel of remove, bracket and AND/OR-toggle buttons,
 * a painted separator, and a panel of draggable bracket, AND and OR buttons. The edit buttons
 * forward clicks to SelectExpert. Each modifier button carries a modifier item made by the
 * SelectExpression and offers it for drag and drop. The toolbar listens to the selection model and
 * recomputes the edit buttons' enabled state on every change. The position string picks a
 * horizontal or vertical layout, and for East and West a resize handler lays the two panels side
 * by side when the height shrinks.
 */
package com.valvovel.img.experts.select;

import com.valvovel.img.experts.select.model.FieldListItemInterface;
import com.valvovel.img.experts.select.model.FieldRangeModifierItemInterface;
import com.valvovel.img.experts.select.model.SelectExpression;
import com.valvovel.img.query.client.lib.awt.WindowsCoolBarButton;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldSelectionEvent;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldSelectionListener;
import com.valvovel.img.query.client.ui.helpers.DraggableButton;
import com.valvovel.img.query.client.ui.helpers.GlobalObjectStore;
import com.valvovel.img.query.client.ui.helpers.TransferableObject;
import com.valvovel.img.query.client.ui.helpers.TransferablePool;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SEToolBar extends JComponent implements ActionListener, QFieldSelectionListener
{
    protected SelectExpert        m_selectExpert;
    protected SelectExpression    m_selectExpression;
    /**
     * Registered with in the constructor; updateButtonState reads its selection to decide which
     * edit buttons are enabled.
     */
    protected SEFieldPanelSelectionModel   m_selectionModel;

    /**
     * Kept as fields so actionPerformed can tell the three edit buttons apart by identity.
     */
    protected JButton       m_removeButton;
    protected JButton       m_bracketButton;
    protected JButton       m_toggleAndOrButton;

    /**
     * A draggable button that carries a modifier item (bracket, AND, OR)
     * which can be dropped into the expression.
     */
    public static class SEModifierButton extends DraggableButton
    {
        private SEToolBar toolBar;

        /**
         * Created once in the toolbar constructor; every drag from this button offers this same
         * instance.
         */
        protected FieldRangeModifierItemInterface m_modifier;

        public SEModifierButton(SEToolBar toolBar, Icon icon, FieldRangeModifierItemInterface modifier, Component fieldPanel, Component seClauseContainer)
        {
            super(null, icon, fieldPanel, seClauseContainer);
            this.toolBar = toolBar;
            m_modifier = modifier;
        }
    
        protected Object getDragValue() 
        {
            return m_modifier;
        }

        /**
         * Merges the superclass transferable with one exposing the value under
         * FieldListItemFlavor, so a drop target that accepts field list items also accepts the
         * modifier; only a FieldRangeModifierItemInterface value gets that extra flavor.
         */
        protected Transferable createDnDTransferable(Object value)
        {
            TransferableObject fieldListItemTransferable = null;

            if (value instanceof FieldRangeModifierItemInterface)
            {
                fieldListItemTransferable = 
                    new TransferableObject(
                        value,
                        FieldListItemInterface.FieldListItemFlavor);
            }

            return TransferablePool.MergeTransferables(
                    super.createDnDTransferable(value),
                    fieldListItemTransferable);
        }
    }


    /**
     * Switches an East or West toolbar between stacked panels and side-by-side panels as its
     * height changes.
     */
    static class ResizedHandler extends ComponentAdapter
    {
        private SEToolBar toolBar;

        private SESeparator m_separator;
        /**
         * Current arrangement; the constructor passes false because the toolbar is first laid out
         * along the Y axis.
         */
        private boolean m_isTwoColumns;
        /**
         * The toolbar's full preferred height; any actual height below it selects the side-by-side
         * arrangement.
         */
        private int m_changeHeight;

        public ResizedHandler(SEToolBar toolBar, int changeHeight, SESeparator sep, boolean isTwoColumns)
        {
            this.toolBar = toolBar;
            m_changeHeight = changeHeight;
            m_separator = sep;
            m_isTwoColumns = isTwoColumns;
        }

        public void componentResized(ComponentEvent event) 
        {
            // E.g. with a threshold of 200, a resize to 150 lays the panels along X with a
            // vertical separator, and a resize back to 200 restores Y with a horizontal one;
            // resizes that do not cross the threshold change nothing.
            boolean to2Columns = (toolBar.getSize().height < m_changeHeight);
            if (to2Columns != m_isTwoColumns)
            {
                // change the direction
                m_separator.setOrientation((to2Columns) ? JSeparator.VERTICAL : JSeparator.HORIZONTAL);

                // change the layout
                toolBar.setLayout(new BoxLayout(toolBar, (to2Columns ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS)));

                m_isTwoColumns = to2Columns;

                // Revalidates the parent, or the toolbar itself when it has no parent, so the new
                // layout and separator sizes take effect at once.
                Component parent = toolBar.getParent();
                if (parent == null)
                    parent = toolBar;

                parent.invalidate();
                parent.validate();
            }
        }
    }

    /**
     * a new separator
     */
    public static class SESeparator extends JComponent
    {
        // this should be one of the SwingConstants.VERTICAL/HORIZONTAL
        protected int       m_orientation;

        // data members for cache
        protected Dimension   m_maxSize, m_preferSize, m_minSize;

        public SESeparator(int orientation)
        {
            setOrientation(orientation);
        }

        public int getOrientation()
        {
            return m_orientation;
        }

        /**
         * Recomputes the cached sizes: 6 pixels thick across the line and unbounded along it, so a
         * layout may stretch it only in the direction it runs; the preferred size is 6 by 6 either
         * way.
         */
        public void setOrientation(int orientation)
        {
            m_orientation = orientation;
            if (m_orientation == JSeparator.VERTICAL)
            {
                m_maxSize   = new Dimension(6, Integer.MAX_VALUE);
                m_minSize   = new Dimension(6, 0);
            }
            else
            {
                m_maxSize   = new Dimension(Integer.MAX_VALUE, 6);
                m_minSize   = new Dimension(0, 6);
            }

            m_preferSize = new Dimension(6, 6);
        }

        // Overridden stuff.

        public Dimension getMinimumSize()
        {
            return m_minSize;
        }

        public Dimension getMaximumSize()
        {
            return m_maxSize;
        }

        public Dimension getPreferredSize()
        {
            return m_preferSize;
        }

        public void paint(Graphics g)
        {
            // Try to mimic the Windows JToolBar separator.
            //          D
            //         D
            //        D
            //       DL
            //   UUUUUS

            Color saveColor = g.getColor();

            // get the parent's background color.
            Color bg = getParent().getBackground();
            // Both colors derive from the parent's background, so the separator must have a parent
            // when painted, and the lines match whatever surface it sits on.
            Color darkColor = bg.darker();
            Color lightColor = bg.brighter();

            Dimension d = getSize();

            if (m_orientation == JSeparator.VERTICAL)
            {
                // Two adjacent one-pixel lines, dark then light, centered across the width; e.g.
                // width 6 gives x = 2, with lines at x 2 and 3 running from y 2 to height minus 4.
                int x = (d.width / 2) - 1;

                g.setColor(darkColor);
                g.drawLine(x, 2, x, d.height - 4);              

                g.setColor(lightColor);
                g.drawLine(x+1, 2, x+1, d.height - 4);      
            }
            else
            {
                int y = (d.height / 2) - 1;

                g.setColor(darkColor);
                g.drawLine(2, y, d.width - 4, y);   

                g.setColor(lightColor);
                g.drawLine(2, y+1, d.width - 4, y+1);   
            }

            // Restores the caller's color so later painting on the same Graphics is unaffected.
            g.setColor(saveColor);
        }
    }

    // non-trivial constructors.
    public SEToolBar(SelectExpert selectExpert, SelectExpression selectExpression, SEFieldPanelSelectionModel selectionModel, Component seClauseContainer, String position)
    {
        m_selectExpert = selectExpert;
        m_selectExpression = selectExpression;

        // listen to the selection of fields.
        m_selectionModel = selectionModel;
        // The initial enabled state is set by the updateButtonState call at the end of the
        // constructor, after all buttons exist.
        m_selectionModel.addQFieldSelectionListener(this);

        JPanel editPanel = new JPanel();

        // create buttons and add
        if ((position == "North") || (position == "South"))
        {
            // North and South lay the edit buttons in a single row, East and West in a single
            // column.
            editPanel.setLayout(new GridLayout(1, -1));
        }
        else
        {
            editPanel.setLayout(new GridLayout(-1, 1));
        }

        // create and add buttons.
        JButton button;

        // Remove 
        button = m_removeButton = new WindowsCoolBarButton(
            GlobalObjectStore.GetResourceIcon("EditDelete"));
        button.addActionListener(this);
        button.setToolTipText(
            GlobalObjectStore.GetResourceString("ToolTip.RemoveExpressionItems"));
        editPanel.add(button);

        // Bracket 
        button = m_bracketButton = new WindowsCoolBarButton(
            GlobalObjectStore.GetResourceIcon("BracketIt"));
        button.addActionListener(this);
        button.setToolTipText(
            GlobalObjectStore.GetResourceString("ToolTip.BracketExpressionItems"));
        editPanel.add(button);

        // ToggleAnd/Or
        button = m_toggleAndOrButton = new WindowsCoolBarButton(GlobalObjectStore.GetResourceIcon("ToggleAndOr"));
        button.addActionListener(this);
        button.setToolTipText(GlobalObjectStore.GetResourceString("ToolTip.ToggleExpressionModifier"));
        editPanel.add(button);

            // Fix the minimum and maximum size of the edit panel to its preferred size
            Dimension editPanelSize = editPanel.getPreferredSize();
            // Pinning minimum and maximum to the preferred size stops the outer BoxLayout from
            // stretching the button grid.
            editPanel.setMinimumSize(editPanelSize);
            editPanel.setMaximumSize(editPanelSize);


            // second column, the modifier buttons.
            JPanel modifierPanel = new JPanel();

            // create/add buttons
            if ((position == "North") || (position == "South"))
            {
                modifierPanel.setLayout(new GridLayout(1, -1));
            }
            else
            {
                modifierPanel.setLayout(new GridLayout(-1, 1));
            }

            // OpenBracket
            button = new SEModifierButton(this,
                GlobalObjectStore.GetResourceIcon("OpenBracketOp"),
                m_selectExpression.createModifierItem(FieldRangeModifierItemInterface.OpenBracket),
                seClauseContainer,
                this);
            button.setToolTipText(GlobalObjectStore.GetResourceString("ToolTip.OpenBracketOp"));
            // Each modifier button gets its own item from createModifierItem; these buttons never
            // add this toolbar as an ActionListener, so they act only as drag sources.
            modifierPanel.add(button);

            // CloseBracket
            button = new SEModifierButton(this,
                GlobalObjectStore.GetResourceIcon("CloseBracketOp"),
                m_selectExpression.createModifierItem(FieldRangeModifierItemInterface.CloseBracket),
                seClauseContainer,
                this);
            button.setToolTipText(GlobalObjectStore.GetResourceString("ToolTip.CloseBracketOp"));
            modifierPanel.add(button);

            // AND
            button = new SEModifierButton(this,
                GlobalObjectStore.GetResourceIcon("AndOp"),
                m_selectExpression.createModifierItem(FieldRangeModifierItemInterface.And),
                seClauseContainer,
                this);
            button.setToolTipText(GlobalObjectStore.GetResourceString("ToolTip.AndOp"));
            modifierPanel.add(button);

            // OR
            button = new SEModifierButton(this,
                GlobalObjectStore.GetResourceIcon("OrOp"),
                m_selectExpression.createModifierItem(FieldRangeModifierItemInterface.Or),
                seClauseContainer,
                this);
            button.setToolTipText(GlobalObjectStore.GetResourceString("ToolTip.OrOp"));
            modifierPanel.add(button);

            // Fix the minimum and maximum size of the modifierPanel to its preferred size
            Dimension modifierPanelSize = modifierPanel.getPreferredSize();
            modifierPanel.setMinimumSize(modifierPanelSize);
            modifierPanel.setMaximumSize(modifierPanelSize);

        // add the two panels to view
        // first to set the layout for it.
        int layoutOrientation;
        int separatorOrientation;

        // The outer axis follows the button grids: side by side with a vertical separator for
        // North and South, stacked with a horizontal separator otherwise.
        if ((position == "North") || (position == "South"))
        {
            layoutOrientation = BoxLayout.X_AXIS;
            separatorOrientation = JSeparator.VERTICAL;
        }
        else
        {
            layoutOrientation = BoxLayout.Y_AXIS;
            separatorOrientation = JSeparator.HORIZONTAL;
        }

            setLayout(new BoxLayout(this, layoutOrientation));

            // Center alignment on both axes keeps the fixed-size panels centered across the
            // BoxLayout's cross axis.
            editPanel.setAlignmentX(Component.CENTER_ALIGNMENT);
            editPanel.setAlignmentY(Component.CENTER_ALIGNMENT);
        add(editPanel);

        // separator
        SESeparator separator = new SESeparator(separatorOrientation);
        add(separator);

        // third column
            modifierPanel.setAlignmentX(Component.CENTER_ALIGNMENT);
            modifierPanel.setAlignmentY(Component.CENTER_ALIGNMENT);
        add(modifierPanel);

        // A 3-pixel empty margin on every side, included in the preferred size measured below.
        setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));

        // For the East and West positions, we want to be able to switch from one
        // column to two if space is impacted.  so we will have a minimum size
        // that is 1/2 the height of the preferred size.
        // If we change the layout, we'll need a ComponentListener
        if ((position == "East") || (position == "West"))
        {
            // The threshold handed to ResizedHandler is this full preferred height, and the
            // minimum becomes half of it; e.g. a preferred height of 200 gives a minimum of 100
            // and a switch below 200.
            Dimension prefSize = getPreferredSize();
            addComponentListener(new ResizedHandler(this, prefSize.height, separator, false));
            setMaximumSize(new Dimension(prefSize));
            // The maximum holds its own copy, so halving prefSize here leaves the maximum at the
            // full height.
            prefSize.height /= 2;
            setMinimumSize(prefSize);
        }
        else
        {
            // Other positions never reflow, so the toolbar is pinned to its preferred size.
            Dimension prefSize = getPreferredSize();
            setMinimumSize(prefSize);
            setMaximumSize(prefSize);
        }

        // Sets the initial enabled state from whatever is already selected.
        updateButtonState();
    }

// Action Listener

    public void actionPerformed(ActionEvent event)
    {
        Object source = event.getSource();

        // Only the three edit buttons add this listener, and each maps to one SelectExpert action
        // on the current selection.
        if (source == m_removeButton)
            m_selectExpert.removeSelection();
        else if (source == m_toggleAndOrButton)
            m_selectExpert.toggleSelectionAndOr();
        else if (source == m_bracketButton)
            m_selectExpert.bracketSelection();
    }

// QFieldSelectionListener

    public void fieldSelected(QFieldSelectionEvent event)
    {
        // Every selection or deselection recomputes all three buttons; the event itself is not
        // inspected.
        updateButtonState();
    }

    public void fieldUnselected(QFieldSelectionEvent event)
    {
        updateButtonState();
    }

// others
    protected void updateButtonState()
    {
        boolean removeEnabled = false;
        boolean toggleEnabled = false;
        boolean bracketEnabled = false;

        /**
         * update the button state based on the current selection, using the following business rules
         * 1. Any non-empty selection can be removed.
         * 2. If the selection is a single AND/OR, we can toggle it; otherwise we can bracket it.
         */
        int selcount = m_selectionModel.getSelectionCount();
        // E.g. a single selected AND enables remove and toggle; a single ordinary field, or an AND
        // plus another item, enables remove and bracket; an empty selection disables all three.
        if (selcount > 0)
        {
            removeEnabled = true;

            if ((selcount == 1) && (FieldRangeModifierItemInterface.H.IsBooleanOperator(m_selectionModel.getSelectionAt(0))))
            {
                toggleEnabled = true;
            }
            else
            {
                bracketEnabled = true;
            }
        }

        m_removeButton.setEnabled(removeEnabled);
        m_toggleAndOrButton.setEnabled(toggleEnabled);
        m_bracketButton.setEnabled(bracketEnabled);
    }
}
