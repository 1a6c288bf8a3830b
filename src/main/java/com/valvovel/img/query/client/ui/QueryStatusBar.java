/*
 * Shows one line of status text in a left-aligned label that fills a BorderLayout panel, with an
 * optional extra component docked at the east edge. showText swaps the label text and reports the
 * change as a "StatusText" property change. setRightComponent replaces the east component and
 * returns the old one.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryResource;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;

public class QueryStatusBar extends JPanel implements IStatusBar
{
	static class StatusBarLabel extends JLabel
	{

		//--- CONTRUCTORS ---

		public StatusBarLabel(QueryStatusBar statusBar)
		{
			super();

			this.statusBar = statusBar;
		}


		//--- OVERRIDES ---

		public Dimension getMinimumSize()
		{
			// Returns the same value as the preferred size, so a layout that honours minimum sizes
			// cannot squeeze the label below its text width.
			return computePreferredSize(getFont());
		}

		public Dimension getPreferredSize()
		{
			return computePreferredSize(getFont());
		}

		/**
		 * Width is the text's pixel width plus the left and right insets. Height is the font
		 * height plus twice the vertical insets plus 4; for example, insets of 1 top and 1 bottom
		 * with a 16 px font give 16 + 2*2 + 4 = 24. Without a font or metrics, only the insets are
		 * returned.
		 */
		public Dimension computePreferredSize(final Font font)
		{
			FontMetrics fontMetrics = null;
		    if (font != null)
		    	fontMetrics = getToolkit().getFontMetrics(font);

		    if (fontMetrics == null)
		    {
		    	Insets insets = getInsets();

		        return new Dimension(insets.left + insets.right, insets.top + insets.bottom);
			}

			Dimension dimension = new Dimension();
		    Insets insets = getInsets();
		    String text = getText();
		    if (text != null)
		        dimension.width = fontMetrics.stringWidth(text);
		    dimension.width += insets.left + insets.right;

		    final int f_iBorderHeight = insets.top + insets.bottom;

		 	dimension.height = fontMetrics.getHeight() +
		 		(f_iBorderHeight * 2) + 4;

		    return dimension;
		}


		//--- DATA MEMBERS ---

		private QueryStatusBar statusBar;
	}


	//--- CONSTRUCTORS ---

    public QueryStatusBar(final QueryResource queryRes)
    {
        super();

        setLayout(new BorderLayout());

        // Leaves V_MARGIN (1 px) above and below the label and H_MARGIN (2 px) to the left and
        // right.
        setBorder(BorderFactory.createEmptyBorder(V_MARGIN, H_MARGIN, V_MARGIN, H_MARGIN));

        m_labelStatus = new StatusBarLabel(this);
        m_labelStatus.setHorizontalAlignment(SwingConstants.LEFT);
        add(m_labelStatus, BorderLayout.CENTER);
    }


    //--- implementation of IStatusBar ---

    /** Switch the status bar message - report status bar change as property change event */
	public void showText(String text)
	{
		String oldText = m_labelStatus.getText();
        m_labelStatus.setText(text);

        // Component.firePropertyChange sends no event when the old and new text are equal and
        // non-null, so listeners hear only real changes.
        firePropertyChange("StatusText", oldText, text);
	}

	/** Add or remove custom component to the right side of the status bar */
	public JComponent setRightComponent(JComponent comp)
	{
		JComponent lastRightComp = null;
        boolean bPerformLayout = false;

		if (m_jcompRight != null)
        {
            lastRightComp = m_jcompRight;
            remove(m_jcompRight); // remove previous right component if exists
            bPerformLayout = true;
        }

        // Add new right component
        if (comp != null)
        {
            add(comp, BorderLayout.EAST);
            bPerformLayout = true;
        }
        // Passing null just clears the slot; passing the current component removes it and adds it
        // again.
        m_jcompRight = comp;

        // Layout visual components
        if (bPerformLayout) {
            // Layout runs only if a component left or joined, so passing null to an empty slot
            // changes nothing and returns null.
            invalidate();
            validate();
            repaint();
        }

    	return(lastRightComp);
	}


    //--- DATA MEMBERS ---

	protected static final int V_MARGIN = 1;
	protected static final int H_MARGIN = 2;

    protected JLabel m_labelStatus;
    protected JComponent m_jcompRight;
}
