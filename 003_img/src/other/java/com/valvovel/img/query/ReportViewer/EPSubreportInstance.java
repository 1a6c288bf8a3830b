/*
 * Draws a subreport instance either as the subreport page it refers to or as a placeholder. init
 * reads a page index after the base fields. draw and findString look up the page at that index
 * plus one and, when it exists and is ready, delegate to it at the instance's offset within the
 * section. Otherwise draw outlines the instance in light grey with a loading caption, and
 * findString finds nothing.
 */
package com.valvovel.img.query.ReportViewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

class EPSubreportInstance extends EP_SubreportObjectInstance {

	/**
	 * Looked up as page.getNthPage(subreportPageIndex+1), not at the index itself.
	 */
	protected int subreportPageIndex;
	
	public EPSubreportInstance() {}
	
	public boolean init(TSLVRecord record, ReportPage reportPage) {
        if (!super.init(record, reportPage))
        	return false;
        
        try {
            subreportPageIndex = record.readCompressedShort();
        } catch (IOException e) {
            return false;
        }

        return true;
    }
	
	public void draw(Graphics g, int x, int y, Component parentComponent,
	                    int clipX, int clipY, int clipWidth, int clipHeight) {
	    // Base drawing runs first, so the subreport page or placeholder is painted over it.
	    super.draw(g, x, y, parentComponent, clipX, clipY, clipWidth, clipHeight); 
	    ViewerStrings strings = ReportViewer.getApplet(parentComponent).getViewerStrings();
	    // The bounds check comes before the cast: an index of 3 needs getNPages() to be at least
	    // 5.
	    if (subreportPageIndex+1 < page.getNPages()) {
	        EPSubreportPageStart s = (EPSubreportPageStart)page.getNthPage(subreportPageIndex+1);
	        if (s != null && s.isPageReady()) {
	            s.draw(g, x + getXOffsetInSection(), y + getYOffsetInSection(), 
	            	parentComponent, clipX, clipY, clipWidth, clipHeight);
	            return;
	        }
	    }
	    g.setColor(Color.lightGray);
	    g.drawRect(Twip.toNPixels(g, x+getXOffsetInSection()),
	            Twip.toNPixels(g, y+getYOffsetInSection()),
	            Twip.toNPixels(g, getWidth()),
	            Twip.toNPixels(g, getHeight()));
	    
	    // The caption sits at fixed pixel distances, 5 right and 15 down, from the converted
	    // corner.
	    g.setFont(new Font("Dialog",Font.ITALIC, 10));
	    g.drawString( strings.loading, 
	            Twip.toNPixels(g, x+getXOffsetInSection()) + 5,
	            Twip.toNPixels(g, y+getYOffsetInSection()) + 15 );
	}
	
	public Rectangle findString(String searchStr, int[] skip, int x, int y) {
	    if (subreportPageIndex+1 < page.getNPages()) {
	        EPSubreportPageStart s = (EPSubreportPageStart)page.getNthPage(subreportPageIndex+1);
	        if (s != null && s.isPageReady()) {
	            return s.findString(searchStr, skip, x + getXOffsetInSection(), y + getYOffsetInSection());
	        }
	    }
	    
	    return null;
	}
}
