package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

/**
 * Just like Static Text but with bounds
 */
class BoundedStaticText extends ReportElement2
{
    // Fields
    // =======================================================================
    // Bounds for the text
    protected int left2;
    /**
     * left2 and top2 are read from the record in readElement(). width2 is not read there and keeps
     * its default of 0 in this class.
     */
    protected int top2;
    protected int width2;

    // Wrap flag
    protected boolean wrapped;

    // Override of "readElement()"
    // =======================================================================
    public boolean readElement(ReportRecord input, PageItem item)
    {
        // Let the super-class read its basic format information
        if (!super.readElement(input, item))
            return false;

        // Pick up element-dependent information
        try
        {
            // Read the text rectangle information
            left2  = input.readCompactShort();
            // The two compact shorts are read in order, left then top, after the super-class has
            // read its format. Any IOException fails the whole element.
            top2   = input.readCompactShort();
        }
        catch (IOException e) { return false; }

        // Painting and searching both go to the text block of the EPStaticTextStart data object,
        // offset by the element's position.
        return true;
    }

    // Internal paint method
    // =======================================================================
    public void paintElement(Graphics g, int left, int top,
                             Component component, Rectangle rect)
    {
        // Let the super-class do its thing (initial conditions)
        super.paintElement(g, left, top, component, rect);

        // Draw the text with the text object
        ((EPStaticTextStart)getDataObject()).getTextBlock(). drawText(g, left2, top2,
                                                                        width2,
                                                                        left + getX(),
                                                                        top + getY(),
                                                                        getElementWidth(),
                                                                        getElementHeight(),
                                                                        getFormat().getTextStyle());
    }

    // Searching functions
    // =======================================================================
    // Search within the text object
    public Rectangle getSearchBounds(String text, int[] indices,
                                     int left, int top)
    {
        // Always delegate to the text object
        return ((EPStaticTextStart)getDataObject()).getTextBlock().getSearchBounds(text, indices, left + getX(),
                                                                        top + getY(),
                                                                        getElementWidth(),
                                                                        getElementHeight());
    }
}
