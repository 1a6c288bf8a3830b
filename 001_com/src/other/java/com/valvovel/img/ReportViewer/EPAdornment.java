package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

/**
* Report object: adornment
*/
class EPAdornment extends EP_Object {

    /**
     * Edge styles hold one of noLine, singleLine, doubleLine, dashedLine or dottedLine; drawing
     * only tells doubleLine apart from other visible styles.
     */
    private int leftEdgeStyle;
    private int rightEdgeStyle;
    private int topEdgeStyle;
    private int bottomEdgeStyle;
    private boolean tightHorizontal;
    private boolean tightVertical;
    private boolean dropShadow;
    private boolean padContentRect;
    private Color foreColour;
    private Color backColour;
    /**
     * Fields prefixed with t hold twips; a zero line width means one device pixel, see
     * getLineWidth.
     */
    private int tLineWidth;
    private int fillStyle;
    private int drawingType;
    private int tLineGap;
    private int tThinPenWidth;
    private int tSingleLineBreadth;
    private int tDoubleLineBreadth;
    private int tDoubleLineSpacing;

    public static final int noLine = 0;
    public static final int singleLine = 1;
    public static final int doubleLine = 2;
    public static final int dashedLine = 3;
    public static final int dottedLine = 4;

    public static final int noFill = 0;
    public static final int solidFill = 1;
    public static final int horizontalFill = 2;
    public static final int verticalFill = 3;
    public static final int crossFill = 4;
    public static final int bDiagonalFill = 5;
    public static final int fDiagonalFill = 6;
    public static final int diagonalCrossFill = 7;

    public static final int drawingReportObject = 0;
    public static final int drawingBox = 1;
    public static final int drawingLine = 2;

    /**
     * Pixel offsets outside the bounding rectangle: the inner edge line sits 2 pixels out, the
     * second line of a double edge 5 pixels out.
     */
    protected static final int innerEdgeOffset = 2;
    protected static final int outerEdgeOffset = 5;
    protected static final int dropShadowOffset = 4;

    public int getLeftEdgeStyle() {
        return leftEdgeStyle;
    }

    public int getRightEdgeStyle() {
        return rightEdgeStyle;
    }

    public int getTopEdgeStyle() {
        return topEdgeStyle;
    }

    public int getBottomEdgeStyle() {
        return bottomEdgeStyle;
    }

    public boolean isTightHorizontal() {
        return tightHorizontal;
    }

    public boolean isTightVertical() {
        return tightVertical;
    }

    public boolean isDropShadow() {
        return dropShadow;
    }

    public Color getForeColour() {
        return foreColour;
    }

    public Color getBackColour() {
        return backColour;
    }

    /**
    * [TWIPS] Returns the width of the drawn line.
    * Has to be a pixel multiple.
    */
    public int getLineWidth(Graphics g) {

        // Zero width is widened to one pixel, converted back to twips, so callers always draw at
        // least one pixel line.
        if (tLineWidth == 0) {
            return Twip.fromNPixels(g, 1);
        } else {
            return tLineWidth;
        }
    }

    // --- overrides EP_Object ---

    /**
    * Initialises the report object.
    */
    @Override
    public boolean init(TSLVRecord tSLVData, ReportPage page) {

        try {

            // Field order must match the record layout exactly; each read consumes bytes the next
            // read depends on.
            leftEdgeStyle = tSLVData.readCompressedShort();
            rightEdgeStyle = tSLVData.readCompressedShort();
            topEdgeStyle = tSLVData.readCompressedShort();
            bottomEdgeStyle = tSLVData.readCompressedShort();
            // One byte of flags: bit 0 tight horizontal, bit 1 tight vertical, bit 2 drop shadow,
            // bit 3 pad content rect.
            int flags = tSLVData.readUnsignedByte();
            tightHorizontal = (flags & 0x01) != 0;
            tightVertical = (flags & 0x02) != 0;
            dropShadow = (flags & 0x04) != 0;
            padContentRect = (flags & 0x08) != 0;
            foreColour = tSLVData.readColour();
            backColour = tSLVData.readColour();
            tLineWidth = tSLVData.readCompressedInt();
            fillStyle = tSLVData.readCompressedShort();
            drawingType = tSLVData.readCompressedShort();
            tLineGap = tSLVData.readCompressedInt();
            tThinPenWidth = tSLVData.readCompressedInt();
            tSingleLineBreadth = tSLVData.readCompressedInt();
            tDoubleLineBreadth = tSLVData.readCompressedInt();
            tDoubleLineSpacing = tSLVData.readCompressedInt();

        } catch (IOException e) {
            // A truncated record leaves fields partly set, and the adornment is then not
            // registered with the page.
            return false;
        }

        // Registered only after every field was read, so the page never holds a partly read
        // adornment.
        page.addAdornment(this);
        return true;

    }

    /**
    * Draws the report object when the drawing type is drawingReportObject.
    * @param g the graphics area
    * @param x,y,w,h position, size of bounding rectangle in twips
    */
    public void drawReportObject(Graphics g, int x, int y, int w, int h) {

        int lLI = adjustInnerEdgeCoord(g, y, 0, leftEdgeStyle, topEdgeStyle, -1);
        int lLO = adjustOuterEdgeCoord(g, y, 0, topEdgeStyle, -1);
        int lRI = adjustInnerEdgeCoord(g, y + h, -1, leftEdgeStyle, bottomEdgeStyle, 1);
        int lRO = adjustOuterEdgeCoord(g, y + h, -1, bottomEdgeStyle, 1);
        int lTI = adjustInnerEdgeCoord(g, x, 0, topEdgeStyle, leftEdgeStyle, -1);
        int lTO = adjustOuterEdgeCoord(g, x, 0, leftEdgeStyle, -1);
        int lBI = adjustInnerEdgeCoord(g, x + w, -1, topEdgeStyle, rightEdgeStyle, 1);
        int lBO = adjustOuterEdgeCoord(g, x + w, -1, rightEdgeStyle, 1);
        int rLI = adjustInnerEdgeCoord(g, y, 0, rightEdgeStyle, topEdgeStyle, -1);
        int rLO = adjustOuterEdgeCoord(g, y, 0, topEdgeStyle, -1);
        int rRI = adjustInnerEdgeCoord(g, y + h, -1, rightEdgeStyle, bottomEdgeStyle, 1);
        int rRO = adjustOuterEdgeCoord(g, y + h, -1, bottomEdgeStyle, 1);
        int rTI = adjustInnerEdgeCoord(g, x, 0, bottomEdgeStyle, leftEdgeStyle, -1);
        int rTO = adjustOuterEdgeCoord(g, x, 0, leftEdgeStyle, -1);
        int rBI = adjustInnerEdgeCoord(g, x + w, -1, bottomEdgeStyle, rightEdgeStyle, 1);
        int rBO = adjustOuterEdgeCoord(g, x + w, -1, rightEdgeStyle, 1);

        /* Draw the edges */
        if (foreColour != null) {

            // Set colour
            g.setColor(foreColour);
            // irx and iy are reused: left and top edges hang off x and y, and irx/iy are
            // reassigned below for the right and bottom edges.
            int irx = Twip.toNPixels(g, x);
            int iy = Twip.toNPixels(g, y);
            if (leftEdgeStyle != noLine) {
                // Left edge
                g.drawLine(
                        irx - innerEdgeOffset,
                        Twip.toNPixels(g, lLI),
                        irx - innerEdgeOffset,
                        Twip.toNPixels(g, lRI));
                if (leftEdgeStyle == doubleLine) {
                    g.drawLine(
                            irx - outerEdgeOffset,
                            Twip.toNPixels(g, lLO),
                            irx - outerEdgeOffset,
                            Twip.toNPixels(g, lRO));
                }
            }

            if (topEdgeStyle != noLine) {
                // Top edge
                g.drawLine(
                        Twip.toNPixels(g, lTI),
                        iy - innerEdgeOffset,
                        Twip.toNPixels(g, lBI),
                        iy - innerEdgeOffset);
                if (topEdgeStyle == doubleLine) {
                    g.drawLine(
                            Twip.toNPixels(g, lTO),
                            iy - outerEdgeOffset,
                            Twip.toNPixels(g, lBO),
                            iy - outerEdgeOffset);
                }
            }

            if (rightEdgeStyle != noLine) {
                // Right edge
                irx = Twip.toNPixels(g, x + w) + innerEdgeOffset - 1;
                g.drawLine(
                        irx,
                        Twip.toNPixels(g, rLI),
                        irx,
                        Twip.toNPixels(g, rRI));
                if (rightEdgeStyle == doubleLine) {
                    irx = Twip.toNPixels(g, x + w) + outerEdgeOffset - 1;
                    g.drawLine(
                            irx,
                            Twip.toNPixels(g, rLO),
                            irx,
                            Twip.toNPixels(g, rRO));
                }
            }

            if (bottomEdgeStyle != noLine) {
                // Bottom edge
                iy = Twip.toNPixels(g, y + h) + innerEdgeOffset - 1;
                g.drawLine(
                        Twip.toNPixels(g, rTI),
                        iy,
                        Twip.toNPixels(g, rBI),
                        iy);
                if (bottomEdgeStyle == doubleLine) {
                    iy = Twip.toNPixels(g, y + h) + outerEdgeOffset - 1;
                    g.drawLine(
                            Twip.toNPixels(g, rTO),
                            iy,
                            Twip.toNPixels(g, rBO),
                            iy);
                }
            }
        }

        /* Fill the rectangle - only solid fill currently supported */
        if (backColour != null && fillStyle != noFill) {

            // get true coords of rectangle
            int lX1 = adjustBackgroundCoord(g, x, leftEdgeStyle, -1);
            // Each side moves one pixel outward only when that side has an edge, so the fill meets
            // the inner edge line.
            int lY1 = adjustBackgroundCoord(g, y, topEdgeStyle, -1);
            int lX2 = adjustBackgroundCoord(g, x + w, rightEdgeStyle, 1);
            int lY2 = adjustBackgroundCoord(g, y + h, bottomEdgeStyle, 1);

            // convert to pixel coords
            lX1 = Twip.toNPixels(g, lX1);
            lY1 = Twip.toNPixels(g, lY1);
            lX2 = Twip.toNPixels(g, lX2);
            lY2 = Twip.toNPixels(g, lY2);

            // fill the rectangle
            g.setColor(backColour);
            g.fillRect(lX1, lY1, lX2 - lX1, lY2 - lY1);
        }

        /* Draw the drop shadow */
        if (dropShadow) {
            // Shadow spans the outer end points plus one pixel, since those end points are
            // inclusive pixel positions.
            int lA = Twip.fromNPixels(g, 1);
            // Shadow is drawn after edges and fill so it is never painted over by them.
            drawDropShadow(g, lTO, lLO, (lBO - lTO) + lA, (lRO - lLO) + lA);
        }
    }

    /**
    * Draws the report object when the drawing type is drawingLine.
    * @param g the graphics area
    * @param x,y position at start of line in twips
    * @param w,h width, height in twips
    */
    public void drawLine(Graphics g, int x, int y, int w, int h) {

        int i;
        if (foreColour != null) {
            // Set colour
            g.setColor(foreColour);
            // Line width in whole pixels; the line is drawn as that many parallel one-pixel lines.
            int wi = Twip.toNPixels(g, getLineWidth(g));
            int irx = Twip.toNPixels(g, x);
            int iy = Twip.toNPixels(g, y);

            // A zero width marks a vertical line; any other width, even with nonzero height, is
            // drawn as horizontal.
            if (w == 0) {
                // Vertical line
                for (i = 0; i < wi; i++) {
                    // End coordinate takes -1 because y+h is exclusive; lines grow right (or down)
                    // from the start point.
                    g.drawLine(irx, iy, irx, Twip.toNPixels(g, y + h) - 1);
                    irx++;
                }
            } else {
                // Horizontal line
                for (i = 0; i < wi; i++) {
                    g.drawLine(irx, iy, Twip.toNPixels(g, x + w) - 1, iy);
                    iy++;
                }
            }
        }
    }

    /**
    * Draws the report object when the drawing type is drawingBox.
    * @param g the drawing area
    * @param x,y,w,h position, size of rectangle in twips
    * @param topClosed should the top of the box be drawn?
    * @param bottomClosed should the bottom of the box be drawn?
    */
    public void drawBox(Graphics g, int x, int y, int w, int h, boolean topClosed, boolean bottomClosed) {

        int i;

        /* Draw the drop shadow */
        if (dropShadow) {
            // Shadow drawn first so the box edges and fill later paint over any overlap.
            drawDropShadow(g, x, y, w, h);
        }

        int irx = Twip.toNPixels(g, x);
        int iy = Twip.toNPixels(g, y);
        int iwid = Twip.toNPixels(g, x + w) - irx;
        int ihig = Twip.toNPixels(g, y + h) - iy;

        // draw lines
        if (foreColour != null) {
            g.setColor(foreColour);
            int wi = Twip.toNPixels(g, getLineWidth(g));

            // Each pass draws a one-pixel rectangle then shrinks it by one pixel per side; e.g.
            // width 3 pixels gives three nested rectangles.
            for (i = 0; i < wi; i++) {
                g.drawRect(irx, iy, iwid - 1, ihig - 1);
                irx++;
                iy++;
                iwid -= 2;
                ihig -= 2;
            }
        }

        // fill rectangle - only solid fill currently supported
        if (backColour != null && fillStyle != noFill) {
            g.setColor(backColour);
            // Fill uses the rectangle left after the border loop, so it lies inside the border and
            // never covers it.
            g.fillRect(irx, iy, iwid, ihig);
        }
    }

    /**
    * Adjusts a coordinate in a way that the inner edge is drawn.
    * @param g the graphics context
    * @param n the starting coordinate
    * @param nameAdjustment value to add to n when measuring the length of a vertical line
    */
    private int adjustInnerEdgeCoord(Graphics g, int n, int nameAdjustment, int edge, int nameEdge, int sign) {
        // A neighbouring edge of nameEdge moves this end past that neighbour: to the outer offset
        // only when the neighbour is double and this edge is not, so a single line reaches the far
        // line of a double corner.
        if (nameEdge != noLine) {
            n += Twip.fromNPixels(g, (nameAdjustment + (sign * (nameEdge == doubleLine && edge != doubleLine ?
                                                                outerEdgeOffset : innerEdgeOffset))));
        }
        return n;
    }

    /**
    * Adjusts a coordinate in a way that the outer edge is drawn.
    * @param g the graphics context
    * @param n the starting coordinate
    * @param nameAdjustment value to add to n when measuring the length of a vertical line
    */
    private int adjustOuterEdgeCoord(Graphics g, int n, int nameAdjustment, int edge, int sign) {
        // Outer ends move by the perpendicular edge's own offset, 5 pixels if it is double, else
        // 2.
        if (edge != noLine) {
            n += Twip.fromNPixels(g, (nameAdjustment + (sign * (edge == doubleLine ?
                                              outerEdgeOffset : innerEdgeOffset))));
        }
        return n;
    }

    /**
    * Adjusts a coordinate for the background fill.
    */
    private int adjustBackgroundCoord(Graphics g, int n, int nameEdge, int sign) {
        if (nameEdge != noLine) {
            n += Twip.fromNPixels(g, sign);
        }
        return n;
    }

    /**
    * Draws a drop shadow.
    * @param g the graphics context
    * @param x,y,w,h position, size of the bounding rectangle in twips
    */
    private void drawDropShadow(Graphics g, int x, int y, int w, int h) {
        if (foreColour != null) {

            // convert to pixels
            int irx = Twip.toNPixels(g, x);
            int irx1 = Twip.toNPixels(g, x + w);
            int iy = Twip.toNPixels(g, y);
            int iy1 = Twip.toNPixels(g, y + h);

            // draw horizontal shade
            g.setColor(foreColour);
            // Shadow bands are dropShadowOffset (4) pixels thick, shifted right and down by the
            // same amount.
            g.fillRect(irx + dropShadowOffset, iy1, irx1 - irx, dropShadowOffset);

            // draw vertical shade
            g.fillRect(irx1, iy + dropShadowOffset, dropShadowOffset, iy1 - iy);
        }

    }

    /**
    * Works out whether an adornment can be seen within 'rect'.
    */
    public boolean canBeSeen(Graphics g, int x, int y, int w, int h, Rectangle rect) {

        // Without a fore colour no edges or shadow are drawn, so the plain rectangle is tested.
        if (foreColour != null) {

            // edge style: components may have different bounding rectangles for different edges,
            // so we need t calculate a bounding rectangle for all edges
            int lTop = adjustOuterEdgeCoord(g, y, 0, topEdgeStyle, -1);
            int lBottom = adjustOuterEdgeCoord(g, y + h, -1, bottomEdgeStyle, 1);
            int lLeft = adjustOuterEdgeCoord(g, x, 0, leftEdgeStyle, -1);
            int lRight = adjustOuterEdgeCoord(g, x + w, -1, rightEdgeStyle, 1);
            x = lLeft;
            y = lTop;
            int lA = Twip.fromNPixels(g, 1);
            w = lRight - lLeft + lA;
            h = lBottom - lTop + lA;

            // drop shadow
            if (dropShadow) {
                // The shadow extends 4 pixels right and down, so only width and height grow.
                lA = Twip.fromNPixels(g, dropShadowOffset);
                w += lA;
                h += lA;
            }
        }

        // check whether the bounding rectangle intersects 'rect'
        if (y < rect.y + rect.height && y + h > rect.y && x < rect.x + rect.width && x + w > rect.x) {
            return true;
        } else {
            return false;
        }

    }

}
