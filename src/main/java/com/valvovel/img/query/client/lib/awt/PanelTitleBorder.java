/*
 * A border that reserves a strip at the top of a component and paints a filled title bar there
 * with caption colors and the title text. The text is shortened with an ellipsis when it is too
 * wide. getBorderInsets sizes the strip from the component font's line height plus the top and
 * bottom margins, and paintBorder fills a bar of that same height, so the two must change
 * together. With no font, only a 2-pixel top inset remains and nothing is painted.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * 
 * 
 *         This class is a border for panels that display a title bar at the top of the panel.
 * 
 */
public class PanelTitleBorder extends AbstractBorder {
    public PanelTitleBorder(String sTitle) {
        m_sTitle = sTitle;
    }

    public String getTitle() {
        return m_sTitle;
    }

    public void setTitle(String sTitle) {
        m_sTitle = sTitle;
    }

    public boolean getHasFocus() {
        return m_bHasFocus;
    }

    public void setHasFocus(boolean bFocus) {
        m_bHasFocus = bFocus;
    }

    /**
     * Example: a font 16 pixels high gives a top inset of 2 + 16 + 2 + 2 = 22, with 1 pixel on
     * each side and none at the bottom.
     */
    public Insets getBorderInsets(Component component) {
        Insets insets = new Insets(2, sm_nSpaceH, 0, sm_nSpaceH);
        Font font = component.getFont();
        if (font != null) {
            FontMetrics fm = component.getFontMetrics(font);
            insets.top += fm.getHeight() + m_nTopMargin + m_nBottomMargin;
        }

        return insets;
    }

    public void paintBorder(Component component, Graphics g, int x, int y, int width, int height) {
        Color oldColor = g.getColor();
        Font oldFont = g.getFont();

        Color activeColor, textColor;

        // The title bar is always painted with the active caption colors.
        boolean bActive = true;
        if (bActive) {
            activeColor = UIManager.getColor("activeCaption");
            textColor = UIManager.getColor("activeCaptionText");
        }
        else {
            activeColor = UIManager.getColor("inactiveCaption");
            textColor = UIManager.getColor("inactiveCaptionText");
        }

        Font font = component.getFont();
        FontMetrics fm = null;
        if (font != null)
            fm = component.getFontMetrics(font);

        if (fm != null) {
            x += sm_nSpaceH;
            y += sm_nSpaceV;

            g.setColor(activeColor);
            g.fillRect(x, y, width - 2 * sm_nSpaceH, fm.getHeight() + m_nTopMargin + m_nBottomMargin);

            if (m_sTitle != null) {
                // We will truncate the title so that it
                // does not extend past the end of the title area.

                int nWidthLimit = width - m_nLeftMargin - m_nRightMargin;
                String sOrigTitle = m_sTitle;
                String sDisplayTitle = sOrigTitle;
                int nWidth = fm.stringWidth(sDisplayTitle);

                // Drops one character at a time from the original title and measures it again with
                // the ellipsis appended. It stops once the text fits or only one character is
                // left, so a very narrow border can still show text wider than the limit.
                while (nWidth > nWidthLimit) {
                    int nLength = sOrigTitle.length();
                    if (nLength <= 1)
                        break;

                    sOrigTitle = sOrigTitle.substring(0, nLength - 1);
                    sDisplayTitle = sOrigTitle + "...";
                    nWidth = fm.stringWidth(sDisplayTitle);
                }

                g.setColor(textColor);
                // The baseline sits one font line height below the bar's top edge, offset right by
                // the left margin.
                g.drawString(sDisplayTitle, x + m_nLeftMargin, y + fm.getHeight());
            }
        }

        g.setColor(oldColor);
        g.setFont(oldFont);
    }

    protected String  m_sTitle;
    protected boolean m_bHasFocus = true;

    protected int     m_nLeftMargin = 2;
    protected int     m_nRightMargin = 2;
    protected int     m_nTopMargin = 2;
    protected int     m_nBottomMargin = 2;

    protected static final int sm_nSpaceH = 1; // Horizontal border size.
    protected static final int sm_nSpaceV = 1; // Vertical border size.
}
// PanelTitleBorder
