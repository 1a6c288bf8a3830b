package com.valvovel.img.ReportViewer;

/**
 * EP Adornment - defines borders and fill styles for report objects and boxes
 */
class EPAdornment extends EP_Object {
    protected int leftEdgeStyle;
    protected int rightEdgeStyle;
    protected int topEdgeStyle;
    protected int bottomEdgeStyle;
    protected boolean tightHorizontal;
    protected boolean tightVertical;
    protected boolean dropShadow;
    protected boolean padContentRect;
    protected java.awt.Color foreColour;
    protected java.awt.Color backColour;
    protected int tLineWidth;
    protected int fillStyle;
    protected int drawingType;
    protected int tLineGap;
    protected int tThinPenWidth;
    protected int tSingleLineBreadth;
    protected int tDoubleLineSpacing;
    protected int tDoubleLineBreadth;
    protected int tCornerEllipseWidth;
    protected int tCornerEllipseHeight;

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

    protected static final int innerEdgeOffset = 2;   // pixels, offset of inner edge from 
    // edge of object
    protected static final int outerEdgeOffset = 5;   // pixels, offset of outer edge from 
    // edge of object for a double line
    protected static final int dropShadowOffset = 4;  // pixels

    ///////////////////////////////////////////////////////////////////////////
    // Adjusts a background coordinate allowing for the edge style specified.
    // With the coordinate 'coord' it returns this plus 'dir' pixels (in twips)
    // if edgeStyle is nonzero.
    //
    protected int adjustBackgroundCoord(java.awt.Graphics g, int coord, int edgeStyle, int dir) {
        if (edgeStyle != noLine)
            coord += Twip.fromNPixels(g, dir);
        return coord;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Adjusts an inner edge coordinate allowing for the edge widths specified.
    // With the coordinate 'coord' it returns this plus the offset applied
    // in the 'dir' direction if edgeStyle2 is nonzero.  The outer edge offset
    // is used only if edgeStyle2 is a double line and edgeStyle1 is not;
    // otherwise the inner edge offset is used.
    //
    protected int adjustInnerEdgeCoord(java.awt.Graphics g, int coord, int base,
            int edgeStyle1, int edgeStyle2, int dir) {
        // base is 0 for a lower limit and -1 for an upper one. For example, with dir +1 and a
        // double bottom edge beside a single side edge, the offset is -1 + 5 = 4 pixels.
        if (edgeStyle2 != noLine)
            coord += Twip.fromNPixels(g, base +
                    (dir * ((edgeStyle2 == doubleLine && edgeStyle1 != doubleLine)
                            ? outerEdgeOffset : innerEdgeOffset)));
        return (coord);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Adjusts an outer edge coordinate allowing for the edge widths specified.
    // With the coordinate 'coord' it returns this plus the offset applied
    // in the 'dir' direction if edgeStyle is nonzero.  The outer edge offset
    // is used if the edge drawing style is double, else the inner edge offset.
    //
    protected int adjustOuterEdgeCoord(java.awt.Graphics g, int coord, int base,
            int edgeStyle, int dir) {
        if (edgeStyle != noLine)
            coord += Twip.fromNPixels(g, base +
                    (dir * ((edgeStyle == doubleLine) ? outerEdgeOffset : innerEdgeOffset)));
        return (coord);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Checks whether something of width 'width' and height 'height' placed 
    // at coordinates (x,y) is capable of being seen in the given clipping
    // rectangle.  Allows for the edge types and drop shadow specified, which
    // may extend beyond the extent of the object.  Coordinates and dimensions
    // are in twips.
    //
    public boolean canBeSeen(java.awt.Graphics g, int x, int y, int width, int height,
            java.awt.Rectangle clipRect) {
        if (foreColour != null) {
            // Expand the extent outwards by the border offsets, since borders are drawn outside
            // the object's own rectangle; with no foreground colour no border is drawn and the
            // plain extent is tested.
            int endY = adjustOuterEdgeCoord(g, y, 0, topEdgeStyle, -1);
            // The bottom edge starts from y + height - 1, the last twip inside the object, so a
            // one-pixel line drawn there is counted once; the same applies to the right edge
            // below.
            height = adjustOuterEdgeCoord(g, y + height, -1, bottomEdgeStyle, +1) - endY;
            y = endY;
            int endX = adjustOuterEdgeCoord(g, x, 0, leftEdgeStyle, -1);
            width = adjustOuterEdgeCoord(g, x + width, -1, rightEdgeStyle, +1) - endX;
            x = endX;
            // add on a single pixel width to allow for the actual lines
            int pixWidth = Twip.fromNPixels(g, 1);
            width += pixWidth;
            height += pixWidth;
            if (dropShadow) {
                // The shadow extends dropShadowOffset pixels past the right and bottom edges, so
                // the extent grows by that much in both directions.
                width += pixWidth = Twip.fromNPixels(g, dropShadowOffset);
                height += pixWidth;
            }
        }
        // Strict comparisons: an object that only touches the clip rectangle's edge is treated as
        // not visible.
        return (y < clipRect.y + clipRect.height) &&
                (y + height > clipRect.y) &&
                (x < clipRect.x + clipRect.width) &&
                (x + width > clipRect.x);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Draws a box for an object at (x,y) of dimensions width and height.
    // drawTopEdge and drawBottomEdge determine whether to draw the top
    // and bottom of the border.
    //
    public void drawBox(java.awt.Graphics g, int x, int y, int width, int height,
            boolean drawTopEdge, boolean drawBottomEdge) {
        if (dropShadow)
            drawDropShadow(g, x, y, width, height);
        // Convert the far corner and subtract rather than converting width directly, so adjacent
        // objects that share an edge in twips round to the same pixel.
        int startX = Twip.toNPixels(g, x), startY = Twip.toNPixels(g, y);
        width = Twip.toNPixels(g, x + width) - startX;
        height = Twip.toNPixels(g, y + height) - startY;
        int arcWidth = 0, arcHeight = 0;
        // Rounded corners are used only when both ellipse dimensions are nonzero; either one being
        // zero gives square corners.
        if (tCornerEllipseWidth != 0 && tCornerEllipseHeight != 0) {
            arcWidth = Twip.toNPixels(g, tCornerEllipseWidth);
            arcHeight = Twip.toNPixels(g, tCornerEllipseHeight);
        }
        if (backColour != null && fillStyle != noFill) {
            g.setColor(backColour);
            if (tCornerEllipseWidth == 0 || tCornerEllipseHeight == 0)
                g.fillRect(startX, startY, width, height);
            else
                g.fillRoundRect(startX, startY, width, height, arcWidth, arcHeight);
        }
        if (foreColour != null) {
            g.setColor(foreColour);
            int lineWidthPixels = Twip.toNPixels(g, getLineWidth(g));
            // Each pass draws one pixel-wide outline and then shrinks the rectangle by one pixel
            // on every side, so the border thickens inwards.
            for (int lineNum = 0; lineNum < lineWidthPixels; lineNum++) {
                if (tCornerEllipseWidth == 0 || tCornerEllipseHeight == 0) {
                    // left edge
                    g.drawLine(startX, startY, startX, startY + height - 1);
                    // top edge
                    if (drawTopEdge)
                        g.drawLine(startX, startY, startX + width - 1, startY);
                    // right edge
                    g.drawLine(startX + width - 1, startY, startX + width - 1,
                            startY + height - 1);
                    // bottom edge
                    if (drawBottomEdge)
                        g.drawLine(startX, startY + height - 1, startX + width - 1,
                                startY + height - 1);
                } else {
                    g.drawRoundRect(startX, startY, width - 1, height - 1, arcWidth, arcHeight);
                    // After the first pass the extra outlines, each shifted by a pixel, fill the
                    // gaps that concentric rounded outlines leave in the curved corners.
                    if (lineNum > 0) {
                        g.drawRoundRect(startX - 1, startY, width, height - 1, arcWidth, arcHeight);
                        g.drawRoundRect(startX, startY - 1, width - 1, height, arcWidth, arcHeight);
                        g.drawRoundRect(startX, startY, width, height - 1, arcWidth, arcHeight);
                        g.drawRoundRect(startX, startY, width - 1, height, arcWidth, arcHeight);
                    }
                }
                startX++;
                startY++;
                width -= 2;
                height -= 2;
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Draws the drop shadow, dropShadowOffset pixels wide, along the right and
    // bottom edges of the rectangle located at x, y, width, height in twips.
    // The shadow is offset from the rectangle by dropShadowOffset pixels.
    //   
    protected void drawDropShadow(java.awt.Graphics g, int x, int y, int width, int height) {
        if (foreColour != null) {
            int startX = Twip.toNPixels(g, x), endX = Twip.toNPixels(g, x + width);
            int startY = Twip.toNPixels(g, y), endY = Twip.toNPixels(g, y + height);
            g.setColor(foreColour);
            // The shadow rectangles are offset by dropShadowOffset pixels so they start beyond the
            // object's corner and read as a shadow cast down and to the right.
            g.fillRect(startX + dropShadowOffset, endY, endX - startX, dropShadowOffset);
            g.fillRect(endX, startY + dropShadowOffset, dropShadowOffset, endY - startY);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Draws a line starting at (x, y) and extending dx in width 
    // and dy in height.  A zero dx draws a vertical line, otherwise a
    // horizontal line is drawn.
    //
    public void drawLine(java.awt.Graphics g, int x, int y, int dx, int dy) {
        if (foreColour != null) {
            g.setColor(foreColour);
            // getLineWidth gives at least one pixel's worth of twips, so this loop normally draws
            // at least one line.
            int lineWidthPixels = Twip.toNPixels(g, getLineWidth(g));
            int startX = Twip.toNPixels(g, x), startY = Twip.toNPixels(g, y);
            // Only dx is tested; dy is ignored for a horizontal line and the line thickens
            // downwards, or rightwards for a vertical line.
            if (dx == 0) {
                for (int lineNum = 0; lineNum < lineWidthPixels; lineNum++) {
                    g.drawLine(startX, startY, startX, Twip.toNPixels(g, y + dy) - 1);
                    startX++;
                }
            } else {
                for (int lineNum = 0; lineNum < lineWidthPixels; lineNum++) {
                    g.drawLine(startX, startY, Twip.toNPixels(g, x + dx) - 1, startY);
                    startY++;
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Draws the border & background box for a non-line or non-box report object
    // at (x,y) of dimensions width and height.
    //
    public void drawReportObject(java.awt.Graphics g, int x, int y, int width, int height) {
        // The suffixes pair up: L = left, B = top, R = right, T = bottom; U = inner line, O =
        // outer line. Inner lines stop short at a corner where the adjoining edge is double, so
        // they do not cross its outer line.
        int lowerLimLU = adjustInnerEdgeCoord(g, y, 0, leftEdgeStyle, topEdgeStyle, -1);
        int lowerLimLO = adjustOuterEdgeCoord(g, y, 0, topEdgeStyle, -1);
        int upperLimLU = adjustInnerEdgeCoord(g, y + height, -1, leftEdgeStyle, bottomEdgeStyle, +1);
        int upperLimLO = adjustOuterEdgeCoord(g, y + height, -1, bottomEdgeStyle, +1);
        int lowerLimBU = adjustInnerEdgeCoord(g, x, 0, topEdgeStyle, leftEdgeStyle, -1);
        int lowerLimBO = adjustOuterEdgeCoord(g, x, 0, leftEdgeStyle, -1);
        int upperLimBU = adjustInnerEdgeCoord(g, x + width, -1, topEdgeStyle, rightEdgeStyle, +1);
        int upperLimBO = adjustOuterEdgeCoord(g, x + width, -1, rightEdgeStyle, +1);
        int lowerLimRU = adjustInnerEdgeCoord(g, y, 0, rightEdgeStyle, topEdgeStyle, -1);
        int lowerLimRO = adjustOuterEdgeCoord(g, y, 0, topEdgeStyle, -1);
        int upperLimRU = adjustInnerEdgeCoord(g, y + height, -1, rightEdgeStyle, bottomEdgeStyle, +1);
        int upperLimRO = adjustOuterEdgeCoord(g, y + height, -1, bottomEdgeStyle, +1);
        int lowerLimTU = adjustInnerEdgeCoord(g, x, 0, bottomEdgeStyle, leftEdgeStyle, -1);
        int lowerLimTO = adjustOuterEdgeCoord(g, x, 0, leftEdgeStyle, -1);
        int upperLimTU = adjustInnerEdgeCoord(g, x + width, -1, bottomEdgeStyle, rightEdgeStyle, +1);
        int upperLimTO = adjustOuterEdgeCoord(g, x + width, -1, rightEdgeStyle, +1);

        // draw the edges
        if (foreColour != null) {
            g.setColor(foreColour);
            int startX = Twip.toNPixels(g, x), startY = Twip.toNPixels(g, y);
            if (leftEdgeStyle != noLine) {
                // Edges are drawn in pixels outside the object: the inner line 2 pixels away and,
                // for a double line, the outer line 5 pixels away.
                g.drawLine(startX - innerEdgeOffset, Twip.toNPixels(g, lowerLimLU),
                        startX - innerEdgeOffset, Twip.toNPixels(g, upperLimLU));
                if (leftEdgeStyle == doubleLine)
                    g.drawLine(startX - outerEdgeOffset, Twip.toNPixels(g, lowerLimLO),
                            startX - outerEdgeOffset, Twip.toNPixels(g, upperLimLO));
            }
            if (topEdgeStyle != noLine) {
                g.drawLine(Twip.toNPixels(g, lowerLimBU), startY - innerEdgeOffset,
                        Twip.toNPixels(g, upperLimBU), startY - innerEdgeOffset);
                if (topEdgeStyle == doubleLine)
                    g.drawLine(Twip.toNPixels(g, lowerLimBO), startY - outerEdgeOffset,
                            Twip.toNPixels(g, upperLimBO), startY - outerEdgeOffset);
            }
            if (rightEdgeStyle != noLine) {
                g.drawLine(Twip.toNPixels(g, x + width) + innerEdgeOffset - 1,
                        Twip.toNPixels(g, lowerLimRU),
                        Twip.toNPixels(g, x + width) + innerEdgeOffset - 1,
                        Twip.toNPixels(g, upperLimRU));
                if (rightEdgeStyle == doubleLine)
                    g.drawLine(Twip.toNPixels(g, x + width) + outerEdgeOffset - 1,
                            Twip.toNPixels(g, lowerLimRO),
                            Twip.toNPixels(g, x + width) + outerEdgeOffset - 1,
                            Twip.toNPixels(g, upperLimRO));
            }
            if (bottomEdgeStyle != noLine) {
                g.drawLine(Twip.toNPixels(g, lowerLimTU),
                        Twip.toNPixels(g, y + height) + innerEdgeOffset - 1,
                        Twip.toNPixels(g, upperLimTU),
                        Twip.toNPixels(g, y + height) + innerEdgeOffset - 1);
                if (bottomEdgeStyle == doubleLine)
                    g.drawLine(Twip.toNPixels(g, lowerLimTO),
                            Twip.toNPixels(g, y + height) + outerEdgeOffset - 1,
                            Twip.toNPixels(g, upperLimTO),
                            Twip.toNPixels(g, y + height) + outerEdgeOffset - 1);
            }
        }
        // fill rectangle interior if fill style is other than none
        if (backColour != null && fillStyle != noFill) {
            // These variables are reused as background limits; the background extends one pixel
            // under each bordered edge so no gap shows between fill and border.
            lowerLimBU = adjustBackgroundCoord(g, x, leftEdgeStyle, -1);
            lowerLimLU = adjustBackgroundCoord(g, y, topEdgeStyle, -1);
            upperLimBU = adjustBackgroundCoord(g, x + width, rightEdgeStyle, +1);
            upperLimLU = adjustBackgroundCoord(g, y + height, bottomEdgeStyle, +1);
            x = Twip.toNPixels(g, lowerLimBU);
            y = Twip.toNPixels(g, lowerLimLU);
            g.setColor(backColour);
            g.fillRect(x, y, Twip.toNPixels(g, upperLimBU) - x, Twip.toNPixels(g, upperLimLU) - y);
        }
        // draw drop shadow if necessary
        if (dropShadow)
            drawDropShadow(g, lowerLimBO, lowerLimLO,
                    upperLimBO - lowerLimBO + Twip.fromNPixels(g, 1),
                    upperLimLO - lowerLimLO + Twip.fromNPixels(g, 1));
    }


    // Access functions
    public java.awt.Color getBackColour() {
        return backColour;
    }

    public int getBottomEdgeStyle() {
        return bottomEdgeStyle;
    }


    public java.awt.Color getForeColour() {
        return foreColour;
    }

    public int getLeftEdgeStyle() {
        return leftEdgeStyle;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Returns the line width in twips, or the width of a single pixel in
    // twips if no line width is set.
    //
    public int getLineWidth(java.awt.Graphics g) {
        // With no line width set, this returns one pixel's width in twips, so callers always draw
        // at least one line.
        return (tLineWidth == 0) ? Twip.fromNPixels(g, 1) : tLineWidth;
    }

    public int getRightEdgeStyle() {
        return rightEdgeStyle;
    }

    public int getTopEdgeStyle() {
        return topEdgeStyle;
    }


    public boolean init(TSLVRecord templFile, ReportPage templPage) {
        try
        {
            leftEdgeStyle = templFile.readCompressedShort();
            rightEdgeStyle = templFile.readCompressedShort();
            topEdgeStyle = templFile.readCompressedShort();
            bottomEdgeStyle = templFile.readCompressedShort();
            // Flag bits: 0 tight horizontal, 1 tight vertical, 2 drop shadow, 3 pad content
            // rectangle.
            short tempBooleans = (short) templFile.readUnsignedByte();
            tightHorizontal = ((tempBooleans & (1 << 0)) != 0);
            tightVertical = ((tempBooleans & (1 << 1)) != 0);
            dropShadow = ((tempBooleans & (1 << 2)) != 0);
            padContentRect = ((tempBooleans & (1 << 3)) != 0);
            foreColour = templFile.readColour();
            backColour = templFile.readColour();
            tLineWidth = templFile.readCompressedInt();
            fillStyle = templFile.readCompressedShort();
            drawingType = templFile.readCompressedShort();
            tLineGap = templFile.readCompressedInt();
            tThinPenWidth = templFile.readCompressedInt();
            tSingleLineBreadth = templFile.readCompressedInt();
            tDoubleLineSpacing = templFile.readCompressedInt();
            tDoubleLineBreadth = templFile.readCompressedInt();
            // Corner ellipse sizes are optional at the end of the record; if reading them fails
            // they stay 0, which means square corners.
            try {
                tCornerEllipseWidth = templFile.readCompressedInt();
                tCornerEllipseHeight = templFile.readCompressedInt();
            } catch (java.io.IOException e) {
            }
            templPage.addAdornment(this);
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    public boolean isDropShadow() {
        return dropShadow;
    }

    public boolean isTightHorizontal() {
        return tightHorizontal;
    }

    public boolean isTightVertical() {
        return tightVertical;
    }

}
