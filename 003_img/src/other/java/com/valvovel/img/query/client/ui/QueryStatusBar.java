/*
 * A one-line status bar that shows either a text label or a progress bar, never both, inside a
 * horizontal box with a small empty border. Showing text hides the progress bar, and showing
 * progress hides the label.
 */
package com.valvovel.img.query.client.ui;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;

public class QueryStatusBar extends JPanel implements IStatusBar {
    protected static final int V_MARGIN = 1;
    protected static final int H_MARGIN = 2;


    protected JLabel m_label;
    protected JProgressBar m_progressBar;

    /**
     * A label whose minimum size equals its preferred size, so the box layout never shrinks it
     * below its text.
     */
    static class StatusBarLabel extends JLabel {
        private QueryStatusBar statusBar;


	   	/**
         * Calculate the minimum size of the view based on the font.
         * This would be used by layout managers so that the view 
         * would never be shown smaller that this size.
         */
        public Dimension getMinimumSize() {
            return computePreferredSize( getFont() );
        }

        /**
         * Calculate the preferred size of the view based on the font.
         */
        public Dimension getPreferredSize() {
            return computePreferredSize( getFont() );
        }

        /**
	 * Calculates the preferred size of the view.
	 */
	public Dimension computePreferredSize(Font font) {
            FontMetrics fontMetrics = null;
            if( font != null ) {
                fontMetrics = getToolkit().getFontMetrics(font);
            }

            if (fontMetrics == null) {
                Insets insets = getInsets();
                return new Dimension(insets.left + insets.right,
                                     insets.top + insets.bottom);
            }

            Dimension prefSize = new Dimension();
            String text = getText();
            if( text != null ) {
                prefSize.width = fontMetrics.stringWidth( text );
            }
            prefSize.height = fontMetrics.getHeight();
            return prefSize;
        }

	    StatusBarLabel(QueryStatusBar queryStatusBar) {
	   		statusBar = queryStatusBar;
    	}
    }


    public QueryStatusBar() {
        setLayout( new BoxLayout(this, BoxLayout.X_AXIS) );
        setBorder( BorderFactory.createEmptyBorder(V_MARGIN, H_MARGIN, V_MARGIN, H_MARGIN) );

        m_label = new StatusBarLabel(this);
        m_label.setHorizontalAlignment(JLabel.LEFT);
        add(m_label);
    }

    /**
     * Switches to the label only when it is hidden. invalidate and validate make the box layout
     * pick up the label's new text width.
     */
    public void showText(String text) {
        if ( !m_label.isVisible() ) {
            m_label.setVisible(true);
            m_progressBar.setVisible(false);
        }

        m_label.setText(text);

        invalidate();
        validate();
        repaint();
    }

    /**
     * Takes effect on the next showProgress call, which passes the value through setValue.
     */
    public void setProgressLimit(int nMin, int nMax) {
        m_progressBar.setMinimum(nMin);
        m_progressBar.setMaximum(nMax);
    }

    /**
     * Hides the label and shows the progress bar on first use, then sets the current value.
     */
    public void showProgress(int n) {
        if ( !m_progressBar.isVisible() ) {
            m_label.setVisible(false);
            m_progressBar.setVisible(true);
        }

        m_progressBar.setValue(n);
    }
}
