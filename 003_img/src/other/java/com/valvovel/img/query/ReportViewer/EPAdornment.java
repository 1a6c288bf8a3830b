package com.valvovel.img.query.ReportViewer;

import java.awt.Color;
import java.awt.Graphics;
import java.io.IOException;

/**
 * This class represents the display characteristics of a Box or Line
 */

class EPAdornment extends EP_Object
{
/**
 * Edge styles-no line at all.
 */

    public static final int noLine = 0;

/**
 * Edge styles-one, medium width line.
 */

    public static final int singleLine = 1;

/**
 * Edge styles-two, medium width lines.
 */

    public static final int doubleLine = 2;

/**
 * Edge styles-one, medium width, dashed line.
 */

    public static final int dashedLine = 3;

/**
 * Edge styles-one, medium width, dotted line.
 */

    public static final int dottedLine = 4;

/**
 * Fill styles-no fill at all.
 */

    public static final int noFill = 0;

/**
 * Fill styles-a solid colour fill.
 */

    public static final int solidFill = 1;

/**
 * Fill styles-a fill consisting of horizontal lines.
 */

    public static final int horizontalFill = 2;

/**
 * Fill styles-a fill consisting of vertical lines.
 */

    public static final int verticalFill = 3;

/**
 * Fill styles-a fill consisting of a regular criss-crossing pattern
 */

    public static final int crossFill = 4;

/**
 * Fill styles-a fill consisting of back-diagonal (\ like) lines.
 */

    public static final int bDiagonalFill = 5;

/**
 * Fill styles-a fill consisting of forward-diagonal (/ like) lines.
 */

    public static final int fDiagonalFill = 6;

/**
 * Fill styles-a fill consisting of a mixture of backward- and forward-diagonal lines.
 */

    public static final int diagonalCrossFill = 7;

/**
 * Drawing type-this adornment is for a report object.
 */

    public static final int drawingReportObject = 0;

/**
 * Drawing type-this adornment is for a box object.
 */

    public static final int drawingBox = 1;

/**
 * Drawing type-this adornment is for a line object.
 */

    public static final int drawingLine = 2;

/**
 * Get left edge style
 */

    public int getLeftEdgeStyle()
    {
        return leftEdgeStyle;
    }

/**
 * Get right edge style
 */

    public int getRightEdgeStyle()
    {
        return rightEdgeStyle;
    }

/**
 * Get top edge style
 */

    public int getTopEdgeStyle()
    {
        return topEdgeStyle;
    }

/**
 * Get bottom edge style
 */

    public int getBottomEdgeStyle()
    {
        return bottomEdgeStyle;
    }

/**
 * Is horizontal border tight?
 */

    public boolean isTightHorizontal()
    {
        return tightHorizontal;
    }

/**
 * Is vertical border tight?
 */

    public boolean isTightVertical()
    {
        return tightVertical;
    }

/**
 * Is the drop shadow on?
 */

    public boolean isDropShadow()
    {
        return dropShadow;
    }

/**
 * Get foreground colour.
 */

    public Color getForeColour()
    {
        return foreColour;
    }

/**
 * Get background colour.
 */

    public Color getBackColour()
    {
        return backColour;
    }

/**
 * Get line width; one pixel if none is set
 */

    public int getLineWidth(Graphics g)
    {
        // A stored width of zero means none was set, so one device pixel is used, converted back
        // to twips for callers.
        if (tLineWidth == 0)
            return Twip.fromNPixels(g, 1);
        else
            return tLineWidth;
    }

/**
 * Set members and register this adornment
 */

    public boolean init(TSLVRecord r, ReportPage rPage)
    {
        try
        {
            // Fields are read in the exact order the record stores them; moving any read shifts
            // every later value.
            leftEdgeStyle = r.readCompressedShort();
            rightEdgeStyle = r.readCompressedShort();
            topEdgeStyle = r.readCompressedShort();
            bottomEdgeStyle = r.readCompressedShort();
            int tStyle = r.readUnsignedByte();
            // Bit 0 is tight horizontal, bit 1 tight vertical, bit 2 drop shadow, bit 3 pad
            // content; higher bits are ignored.
            tightHorizontal = ((tStyle & (1 << 0)) != 0);
            tightVertical = ((tStyle & (1 << 1)) != 0);
            dropShadow = ((tStyle & (1 << 2)) != 0);
            padContentRect = ((tStyle & (1 << 3)) != 0);
            foreColour = r.readColour();
            backColour = r.readColour();
            tLineWidth = r.readCompressedInt();
            fillStyle = r.readCompressedShort();
            drawingType = r.readCompressedShort();
            tLineGap = r.readCompressedInt();
            tThinPenWidth = r.readCompressedInt();
            tSingleLineBreadth = r.readCompressedInt();
            tDoubleLineBreadth = r.readCompressedInt();
            tDoubleLineSpacing = r.readCompressedInt();
        }
        catch (IOException e)
        {
            // Any read failure leaves the adornment half-filled and unregistered on the page.
            return false;
        }
        // Registration happens only after every field was read, so the page never holds a partly
        // read adornment.
        rPage.addAdornment(this);
        return true;
    }

/**
 * Draws the border, background and drop shadow of a report object.
 *
 * @param g               Paint Context.
 * @param x               x-coord.
 * @param y               y-coord.
 * @param width           Width of the object.
 * @param height          Height of the object.
 * @param currentPage     Current page number.
 * @param totalPages      Total pages in the report.
 * @param pageWidth       Physical page width.
 * @param pageHeight      Physical page height.
 */

    public void drawReportObject(Graphics g, int x, int y, int width, int height, int currentPage, int totalPages, int pageWidth, int pageHeight)
    {
        // end points of each edge, moved so that they meet the neighbouring edges
        int leftTop = adjustInnerEdgeCoord(g, y, leftEdgeStyle, topEdgeStyle, -1);
        // Outer end points extend the second line of a double edge so it reaches the outer line of
        // the neighbouring edge.
        int leftTopOuter = adjustOuterEdgeCoord(g, y, topEdgeStyle, -1);
        // The bottom and right end points start one pixel inside the object's extent, because the
        // last pixel row or column is at size minus one.
        int leftBottom = adjustInnerEdgeCoord(g, y + height - Twip.fromNPixels(g, 1), leftEdgeStyle, bottomEdgeStyle, 1);
        int leftBottomOuter = adjustOuterEdgeCoord(g, y + height - Twip.fromNPixels(g, 1), bottomEdgeStyle, 1);
        int topLeft = adjustInnerEdgeCoord(g, x, topEdgeStyle, leftEdgeStyle, -1);
        int topLeftOuter = adjustOuterEdgeCoord(g, x, leftEdgeStyle, -1);
        int topRight = adjustInnerEdgeCoord(g, x + width - Twip.fromNPixels(g, 1), topEdgeStyle, rightEdgeStyle, 1);
        int topRightOuter = adjustOuterEdgeCoord(g, x + width - Twip.fromNPixels(g, 1), rightEdgeStyle, 1);
        int rightTop = adjustInnerEdgeCoord(g, y, rightEdgeStyle, topEdgeStyle, -1);
        int rightTopOuter = adjustOuterEdgeCoord(g, y, topEdgeStyle, -1);
        int rightBottom = adjustInnerEdgeCoord(g, y + height - Twip.fromNPixels(g, 1), rightEdgeStyle, bottomEdgeStyle, 1);
        int rightBottomOuter = adjustOuterEdgeCoord(g, y + height - Twip.fromNPixels(g, 1), bottomEdgeStyle, 1);
        int bottomLeft = adjustInnerEdgeCoord(g, x, bottomEdgeStyle, leftEdgeStyle, -1);
        int bottomLeftOuter = adjustOuterEdgeCoord(g, x, leftEdgeStyle, -1);
        int bottomRight = adjustInnerEdgeCoord(g, x + width - Twip.fromNPixels(g, 1), bottomEdgeStyle, rightEdgeStyle, 1);
        int bottomRightOuter = adjustOuterEdgeCoord(g, x + width - Twip.fromNPixels(g, 1), rightEdgeStyle, 1);

        if (foreColour != null)
        {
            g.setColor(foreColour);

            if (leftEdgeStyle != noLine)
            {
                // Single lines sit two pixels outside the object; the second line of a double edge
                // sits five pixels out, leaving a three-pixel step between them.
                g.drawLine(Twip.toNPixels(g, x) - 2, Twip.toNPixels(g, leftTop),
                            Twip.toNPixels(g, x) - 2, Twip.toNPixels(g, leftBottom));

                if (leftEdgeStyle == doubleLine)
                    g.drawLine(Twip.toNPixels(g, x) - 5, Twip.toNPixels(g, leftTopOuter),
                                Twip.toNPixels(g, x) - 5, Twip.toNPixels(g, leftBottomOuter));
            }

            if (topEdgeStyle != noLine)
            {
                g.drawLine(Twip.toNPixels(g, topLeft), Twip.toNPixels(g, y) - 2,
                            Twip.toNPixels(g, topRight), Twip.toNPixels(g, y) - 2);

                if (topEdgeStyle == doubleLine)
                    g.drawLine(Twip.toNPixels(g, topLeftOuter), Twip.toNPixels(g, y) - 5,
                                Twip.toNPixels(g, topRightOuter), Twip.toNPixels(g, y) - 5);
            }

            if (rightEdgeStyle != noLine)
            {
                // Right and bottom edges use +1 and +4 rather than -2 and -5, because x + width is
                // already one pixel past the last column.
                g.drawLine(Twip.toNPixels(g, x + width) + 1, Twip.toNPixels(g, rightTop),
                            Twip.toNPixels(g, x + width) + 1, Twip.toNPixels(g, rightBottom));

                if (rightEdgeStyle == doubleLine)
                    g.drawLine(Twip.toNPixels(g, x + width) + 4, Twip.toNPixels(g, rightTopOuter),
                                Twip.toNPixels(g, x + width) + 4, Twip.toNPixels(g, rightBottomOuter));
            }

            if (bottomEdgeStyle != noLine)
            {
                g.drawLine(Twip.toNPixels(g, bottomLeft), Twip.toNPixels(g, y + height) + 1,
                            Twip.toNPixels(g, bottomRight), Twip.toNPixels(g, y + height) + 1);

                if (bottomEdgeStyle == doubleLine)
                    g.drawLine(Twip.toNPixels(g, bottomLeftOuter), Twip.toNPixels(g, y + height) + 4,
                                Twip.toNPixels(g, bottomRightOuter), Twip.toNPixels(g, y + height) + 4);
            }
        }

        // The fill draws only when a colour is set and the fill style is not noFill; any other
        // style is drawn as a solid rectangle.
        if (backColour != null && fillStyle != noFill)
        {
            // When an edge is present, the fill moves one pixel outward toward it, to meet the
            // inner border line.
            int backLeft = adjustBackgroundCoord(g, x, leftEdgeStyle, -1);
            int backTop = adjustBackgroundCoord(g, y, topEdgeStyle, -1);
            int backRight = adjustBackgroundCoord(g, x + width, rightEdgeStyle, 1);
            int backBottom = adjustBackgroundCoord(g, y + height, bottomEdgeStyle, 1);

            g.setColor(backColour);
            g.fillRect(Twip.toNPixels(g, backLeft), Twip.toNPixels(g, backTop),
                        Twip.toNPixels(g, backRight - backLeft), Twip.toNPixels(g, backBottom - backTop));
        }

        // The shadow box spans the outermost edge end points; adding one pixel turns the inclusive
        // end-to-end distance into a width.
        if (dropShadow)
            drawDropShadow(g, topLeftOuter, leftTopOuter,
                            topRightOuter - topLeftOuter + Twip.fromNPixels(g, 1),
                            leftBottomOuter - leftTopOuter + Twip.fromNPixels(g, 1),
                            currentPage, totalPages, pageWidth, pageHeight);
    }

/**
 * Draws a box.
 *
 * @param g               Paint Context.
 * @param x               x-coord.
 * @param y               y-coord.
 * @param width           Width of the box.
 * @param height          Height of the box.
 * @param topClosed       Draw line at top of instance being drawn?
 * @param bottomClosed    Draw line at bottom of instance being drawn?
 * @param currentPage     Current page number.
 * @param totalPages      Total pages in the report.
 * @param pageWidth       Physical page width.
 * @param pageHeight      Physical page height.
 */

    public void drawBox(Graphics g, int x, int y, int width, int height,
                         boolean topClosed, boolean bottomClosed,
                         int currentPage, int totalPages, int pageWidth, int pageHeight)
    {
        // The shadow is drawn first so the box border and fill paint over it.
        if (dropShadow)
            drawDropShadow(g, x, y, width, height, currentPage, totalPages, pageWidth, pageHeight);

        if (foreColour != null)
        {
            g.setColor(foreColour);

            int innerLineWidth = Twip.toNPixels(g, getLineWidth(g));

            // Each pass draws one pixel-wide outline, leaving out the top or bottom side when that
            // side is open, and then shrinks the rectangle by one pixel on every drawn side. For
            // example, a width of 3 pixels gives three nested outlines.
            for (int i = 0; i < innerLineWidth; i++)
            {
                int left = Twip.toNPixels(g, x);
                int top = Twip.toNPixels(g, y);
                int right = left + Twip.toNPixels(g, width) - 1;
                int bottom = top + Twip.toNPixels(g, height) - 1;

                g.drawLine(left, top, left, bottom);
                g.drawLine(right, top, right, bottom);
                if (topClosed)
                    g.drawLine(left, top, right, top);
                if (bottomClosed)
                    g.drawLine(left, bottom, right, bottom);

                x += Twip.fromNPixels(g, 1);
                width -= Twip.fromNPixels(g, 2);
                if (topClosed)
                {
                    y += Twip.fromNPixels(g, 1);
                    height -= Twip.fromNPixels(g, 1);
                }
                if (bottomClosed)
                    height -= Twip.fromNPixels(g, 1);
            }
        }

        // Because the loop has shrunk the rectangle, the fill covers only the area inside the
        // border.
        if (backColour != null && fillStyle != noFill)
        {
            g.setColor(backColour);
            g.fillRect(Twip.toNPixels(g, x), Twip.toNPixels(g, y), Twip.toNPixels(g, width), Twip.toNPixels(g, height));
        }
    }

/**
 * Draws a simple line.
 *
 * @param g               Paint Context.
 * @param x               x-coord.
 * @param y               y-coord.
 * @param width           Width of the line.
 * @param height          Height of the line.
 * @param currentPage     Current page number.
 * @param totalPages      Total pages in the report.
 * @param pageWidth       Physical page width.
 * @param pageHeight      Physical page height.
 */

    public void drawLine(Graphics g, int x, int y, int width, int height, int currentPage, int totalPages, int pageWidth, int pageHeight)
    {
        if (foreColour != null)
        {
            g.setColor(foreColour);

            int innerLineWidth = Twip.toNPixels(g, getLineWidth(g));

            // A zero width marks a vertical line, which is thickened to the right; otherwise the
            // line is horizontal and thickened downward, and height is ignored.
            if (width == 0)
            {
                for (int i = 0; i < innerLineWidth; i++)
                {
                    g.drawLine(Twip.toNPixels(g, x), Twip.toNPixels(g, y),
                                Twip.toNPixels(g, x), Twip.toNPixels(g, y + height) - 1);

                    x += Twip.fromNPixels(g, 1);
                }
            }
            else
            {
               for (int i = 0; i < innerLineWidth; i++)
               {
                    g.drawLine(Twip.toNPixels(g, x), Twip.toNPixels(g, y),
                                Twip.toNPixels(g, x + width) - 1, Twip.toNPixels(g, y));

                    y += Twip.fromNPixels(g, 1);
                }
            }
        }
    }

    /**
     * Moves one end of an edge by 2 pixels toward the outside (mulDesired -1 or +1) when the
     * neighbouring edge exists. If the neighbour is double and this edge is not, it moves 3 more
     * pixels to reach the neighbour's outer line.
     */
    private int adjustInnerEdgeCoord(Graphics g, int currentCoord, int thisEdgeStyle, int otherEdgeStyle, int mulDesired)
    {
        if (otherEdgeStyle != noLine)
        {
            currentCoord += Twip.fromNPixels(g, 2 * mulDesired);

            if (otherEdgeStyle == doubleLine && thisEdgeStyle != doubleLine)
                currentCoord += Twip.fromNPixels(g, 3 * mulDesired);
        }

        return currentCoord;
    }

    /**
     * Moves by 2 pixels for any line, and 5 pixels for a double line, in the direction of
     * mulDesired.
     */
    private int adjustOuterEdgeCoord(Graphics g, int currentCoord, int edgeStyle, int mulDesired)
    {
        if (edgeStyle != noLine)
        {
            currentCoord += Twip.fromNPixels(g, 2 * mulDesired);

            if (edgeStyle == doubleLine)
                currentCoord += Twip.fromNPixels(g, 3 * mulDesired);
        }

        return currentCoord;
    }

    private int adjustBackgroundCoord(Graphics g, int currentCoord, int edgeStyle, int mulDesired)
    {
        if (edgeStyle != noLine)
        {
            currentCoord += Twip.fromNPixels(g, 1 * mulDesired);
        }

        return currentCoord;
    }

    private void drawDropShadow(Graphics g, int x, int y, int width, int height, int currentPage, int totalPages, int pageWidth, int pageHeight)
    {
        if (foreColour != null)
        {
            g.setColor(foreColour);

            // The shadow is a fixed 4 pixels thick, offset 4 pixels, along the bottom and right
            // sides, in the foreground colour.
            g.fillRect(Twip.toNPixels(g, x) + 4, Twip.toNPixels(g, y + height), Twip.toNPixels(g, width), 4);
            g.fillRect(Twip.toNPixels(g, x + width), Twip.toNPixels(g, y) + 4, 4, Twip.toNPixels(g, height));
        }
    }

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
    private int tLineWidth;
    private int fillStyle;
    private int drawingType;
    private int tLineGap;
    private int tThinPenWidth;
    private int tSingleLineBreadth;
    private int tDoubleLineBreadth;
    private int tDoubleLineSpacing;
}
