/*
 * Holds one rectangular area of a cross-tab. init reads its offset within the section, its size
 * and its background colour, then adds it to the page's current cross-tab. drawBackground fills
 * the rectangle when a colour was given, and drawGrid outlines it in black. Both add the offsets
 * to the caller's x and y and convert through Twip.toNPixels.
 */
package com.valvovel.img.query.ReportViewer;

import java.awt.Color;
import java.awt.Graphics;
import java.io.IOException;

class EP_CrossTabArea extends EP_Object {
    private int tXOffsetInSection;
    private int tYOffsetInSection;
    private int tWidth;
    private int tHeight;
    private Color backColour;
    

    public int getXOffsetInSection() {
        return tXOffsetInSection;
    }

    public int getYOffsetInSection() {
        return tYOffsetInSection;
    }
    
    public int getWidth() {
        return tWidth;
    }

    public int getHeight() {
        return tHeight;
    }

    public boolean init(TSLVRecord record, ReportPage reportPage) {
        
        try {
            tXOffsetInSection = record.readCompressedInt();
            tYOffsetInSection = record.readCompressedInt();
            tWidth            = record.readCompressedInt();
            tHeight           = record.readCompressedInt();
            backColour        = record.readColour();
        } catch (IOException e) {
            return false;
        }
        
        // Reached only when all five reads succeed, so a truncated record never adds a partly read
        // area.
        reportPage.getCurCrossTab().addArea(this);

        return true;
    }
    
    public void drawBackground(Graphics g, int x, int y, int clipX, int clipY, int clipWidth, int clipHeight) {
		// A null colour leaves the area unpainted.
		if (backColour != null) {
			g.setColor(backColour);
			g.fillRect(Twip.toNPixels(g, x+tXOffsetInSection),
					   Twip.toNPixels(g, y+tYOffsetInSection),
					   Twip.toNPixels(g, tWidth), Twip.toNPixels(g, tHeight));
		}    	
    }
    
    public void drawGrid(Graphics g, int x, int y, int clipX, int clipY, int clipWidth, int clipHeight) {
    	g.setColor(Color.black);
    	g.drawRect(Twip.toNPixels(g, x+tXOffsetInSection),
    	           Twip.toNPixels(g, y+tYOffsetInSection),
    	           Twip.toNPixels(g, tWidth), Twip.toNPixels(g, tHeight));
    }


}
