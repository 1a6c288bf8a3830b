package com.valvovel.img.ReportViewer;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * A panel that contains multiple lines of text.
 */
public class TextLabelPanel extends ScrollablePanel
{
    // Filed members
    // =======================================================================
    // Text to be displayed - text is in an array, each element is a line
    protected String[] lines;

    // Insets for text margins, these are in ADDITION to the border's insets
    protected Insets margin = new Insets(0, 0, 0, 0);

    // The size of the text
    protected Dimension textSize = new Dimension(0, 0);

    // The minimum height of this component (0 means none)
    protected int minHeight = 0;

    // Construction/Destruction
    // =======================================================================
    // Constructor
    public TextLabelPanel(String[] lines)
    {
        super();

        this.lines = lines;
    }

    // Attributes
    // =======================================================================
    // Override of "insets()"
    public Insets insets()
    {
        // Always include the margin in the component's insets
        Insets margin_insets = super.insets();

        // Each side adds the margin to the border's inset; a border left of 2 and a margin left of
        // 5 give a left inset of 7.
        margin_insets.left += margin.left;
        margin_insets.top += margin.top;
        margin_insets.right += margin.right;
        margin_insets.bottom += margin.bottom;

        return margin_insets;
    }

    // Set the text margin.  Must be called before addNotify()
    public void setMargin(Insets margin)
    {
        // textSize is computed only in addNotify(), so a margin set afterwards is not counted in
        // textSize until addNotify() runs again.
        this.margin = margin;
    }

    // Get the minimum height
    public int getMinHeight()
    {
        return minHeight;
    }

    // Set the minimum height
    public void setMinHeight(int minHeight)
    {
        this.minHeight = minHeight;
    }

    // Actions
    // =======================================================================
    // Calculate the text size
    public synchronized void addNotify()
    {
        super.addNotify();

        // Calculate the text area
        FontMetrics metrics = getFontMetrics(getFont());

        int width = 0;
        int height = 0;

        // The width is the widest line and the height is one font height per line; three lines at
        // height 15 give 45. An empty array gives just the margins.
        int e = lines.length;
        for (int n = 0; n < e; ++n)
        {
            // If the string width is greater, adjust the width
             int sw = metrics.stringWidth(lines[n]);
             if (sw > width)
                 width = sw;

             // Compute the line height
             height += metrics.getHeight();
        }

        // Adjust the text size for the margin
        textSize = new Dimension(margin.left + width + margin.right,
                                 margin.top + height + margin.bottom);
    }

    // Override of "preferredSize"
    public Dimension preferredSize()
    {
        // The preferred size must include the calculated text size

        Dimension size = super.preferredSize();

        // Width is always the same
        size.width = textSize.width;

        // With no minimum, the height grows to fit the text. With a minimum set, that minimum is
        // the floor instead, and taller text is reached by scrolling.
        if (minHeight == 0)
        {
            if (size.height < textSize.height)
                size.height = textSize.height;
        }
        else
        {
            if (size.height < minHeight)
                size.height = minHeight;
        }

        return size;
    }

    // Override of "paint()" - draw the text
    public void paint(Graphics g)
    {
        // Adjust for any scrolling
        applyTextSize();
        // The content size is reapplied on every paint, so the scroll range always follows
        // textSize.
        translateGraphics(g);

        // Draw the text
        FontMetrics metrics = getFontMetrics(getFont());

        int x = margin.left;
        // drawString takes the baseline, so the first line sits one ascent below the top margin.
        int y = margin.top + metrics.getAscent();

        int e = lines.length;
        for (int n = 0; n < e; ++n)
        {
            g.drawString(lines[n], x, y);

            y += metrics.getHeight();
        }
    }

    // Apply the text size to the panel's content size - to set scroll bars
    public void applyTextSize()
    {
        setContentSize(textSize.width, textSize.height);
    }
}
