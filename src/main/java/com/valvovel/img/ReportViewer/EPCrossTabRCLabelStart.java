/*
 * Starts a cross-tab row or column label, reading its cell span and edge flags. It draws its grid
 * as an open box: a row label gets top and bottom edges plus the left, and a column label gets
 * left and right edges plus the top. The outer edge is dropped when suppressOuterEdge is set.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Graphics;
import java.io.IOException;

/**
 * Start a row/column label.
 */
class EPCrossTabRCLabelStart extends EP_CrossTabArea {
    protected int startRowN;
    protected int startColN;
    protected int endRowN;
    protected int endColN;

	protected boolean rowLabel;
	protected boolean colLabel;
	protected boolean suppressOuterEdge;

    public void drawGrid(Graphics g, int x, int y) {
		// Areas flagged as neither row nor column label fall back to the inherited grid. When both
		// flags are set, the row-label branch is used.
		if (! (this.rowLabel || this.colLabel)) { super.drawGrid(g,x,y); return; }
        
        int tX = x+getXOffset();
		int Left = Twip.toNPixels(g,tX);
		int Right =  Twip.toNPixels(g,tX+getWidth());
		
		int tY = y+getYOffset();
		int Top = Twip.toNPixels(g,tY);
		int Bottom =  Twip.toNPixels(g,tY+getHeight());
		
		g.setColor(Color.black);
		if (this.rowLabel) {
			g.drawLine(Left, Top, Right, Top);
			g.drawLine(Left, Bottom, Right, Bottom);
			if (! this.suppressOuterEdge) g.drawLine(Left, Top, Left, Bottom);
		} else {
			g.drawLine(Left, Top, Left, Bottom);
			g.drawLine(Right, Top, Right, Bottom);
			if (! this.suppressOuterEdge) g.drawLine(Left, Top, Right, Top);
		}			
    }

    public boolean init(TSLVRecord r, ReportPage p) {
        if (!super.init(r,p))
            return false;

        try {
            startRowN = r.readCompressedShort();
            startColN = r.readCompressedShort();
            endRowN = r.readCompressedShort();
            endColN = r.readCompressedShort();
            
            // The flag byte is optional: if it cannot be read, all three flags keep their default
            // false. A failure reading the four span values makes init fail.
            try {
	            int flags = r.readUnsignedByte();
	            this.rowLabel = (flags & 1) != 0;  //RowFlag
	            this.colLabel = (flags & 2) != 0;  //ColFlag
	            this.suppressOuterEdge  = (flags & 4) != 0;	
            }
            catch (java.io.IOException e) {
            }
          
        }
        catch (IOException e) {
            return false;
        }

        return true;

    }


};
