/*
 * Loads a rectangle and fill color from an XorDataReader and paints it onto a report page. The
 * rectangle can be painted as a filled box and as a black outline. readElement decodes the bounds
 * and color, then registers the region with the page's cross-tab start. fillBox and drawBorder
 * take an offset in logical units, add it to the stored bounds, and convert the result to device
 * pixels with ScaleUtils.toDevice.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Graphics;
import java.io.IOException;

/**
 * ColorRegion.java
 *
 *
 * Represents a section of color on the report.
 */

class ColorRegion extends ReportElement {
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    protected Color fill;
    protected boolean highlighted = false;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getElementWidth() {
        return width;
    }

    public int getElementHeight() {
        return height;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    /**
     * Fields are read in a fixed order: x, y, width, height, then color. On an IOException the
     * method returns false before registering, and any fields read before the failure keep their
     * new values.
     */
    public boolean readElement( XorDataReader reader, PageItem page ) {
        try {
            x = reader.readCompactInt();
            y = reader.readCompactInt();
            width =reader.readCompactInt();
            height = reader.readCompactInt();
			fill = reader.readColor();
        } catch ( IOException ioe ) {
            return false;
        }

        page.getCrossTabStart().register( this );

        return true;
    }

    /**
     * fillBox will shade the rectangular area outlined by
     * the bounds of the ColorRegion
     */
    public void fillBox( Graphics graphics, int offsetX, int offsetY ) {
		// When fill is null, nothing is painted.
		if ( fill != null ) {
			// Both corners are converted to device units and the size is taken as their
			// difference, rather than converting width and height on their own.
			int x1 = ScaleUtils.toDevice( graphics, offsetX + x ),
			    y1 = ScaleUtils.toDevice( graphics, offsetY + y ),
			    x2 = ScaleUtils.toDevice( graphics, offsetX + x + width ),
			    y2 = ScaleUtils.toDevice( graphics, offsetY + y + height );

			graphics.setColor( fill );
			graphics.fillRect( x1, y1, x2 - x1, y2 - y1 );
		}
    }

    /**
    * drawBorder outlines the bounding box of the ColorRegion in black
    */
	public void drawBorder( Graphics graphics, int offsetX, int offsetY ) {
		// The outline is drawn as four lines between the converted corners, with the right and
		// bottom edges at x+width and y+height.
		int scaledX1 = ScaleUtils.toDevice( graphics, offsetX + x ),
		    scaledX2 = ScaleUtils.toDevice( graphics, offsetX + x + width ),
		    scaledY1 = ScaleUtils.toDevice( graphics, offsetY + y ),
		    scaledY2 = ScaleUtils.toDevice( graphics, offsetY + y + height );
			
		graphics.setColor( Color.black );
			
		graphics.drawLine( scaledX1, scaledY1, scaledX1, scaledY2 );	// left line
		graphics.drawLine( scaledX2, scaledY1, scaledX2, scaledY2 );	// right line
		graphics.drawLine( scaledX1, scaledY1, scaledX2, scaledY1 );	// top line
		graphics.drawLine( scaledX1, scaledY2, scaledX2, scaledY2 );	// bottom line
	}
}
