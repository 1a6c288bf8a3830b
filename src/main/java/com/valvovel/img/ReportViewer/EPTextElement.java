/*
 * A run of paragraph text with optional extra character spacing, read from a record or built
 * directly from a string and font. Its width is not read from the record; it stays 0 until
 * setWidth stores a value.
 */
package com.valvovel.img.ReportViewer;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.IOException;

class EPTextElement
extends EP_ParagraphElement
{
    protected String text;
    protected int tWidth; // twips
    protected int tCharSpacing = 0;

    /**
     * Used when the element is created from a record; text stays null until init runs.
     */
    public EPTextElement()
    {
    }

    /**
     * Builds an element directly from text, without a record; character spacing stays 0.
     */
    public EPTextElement(String text, EPFontColour fc)
    {
        super(fc);
        this.text = text;
    }

    public int getCharSpacing()
    {
        return tCharSpacing;
    }

    public int getCharSpacing(int ptSize, Graphics g, FontMetrics fm)
    {
        // Passes the raw spacing value to the font object, which scales it for the given point
        // size and graphics context.
        return fontColour.getCharSpacing(tCharSpacing, ptSize, g, fm);
    }

    public String getText()
    {
        return text;
    }

    public int getWidth()
    {
        return tWidth;
    }

    public boolean init(TSLVRecord rec, ReportPage pg)
    {
        if (!super.init(rec, pg))
            return false;
        try
        {
            // A missing text string makes init fail.
            text = rec.readUTF8String();

            try
            {
                // The spacing is optional: if the record ends here, it keeps its default of 0 and
                // init still succeeds.
                tCharSpacing = rec.readCompressedInt();
            }
            catch (IOException ex)
            {}
        }
        catch (IOException ex)
        {
            return false;
        }
        return true;
    }

    public void setWidth(int tWidth)
    {
        this.tWidth = tWidth;
    }
}
