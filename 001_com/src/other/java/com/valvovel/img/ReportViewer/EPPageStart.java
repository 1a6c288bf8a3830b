/*
 * Represents one report page in a viewer. init reads the page's logical size, margins, page
 * numbers and flags from a record and registers this object as the page's main page; draw, print
 * and the hit-test methods then rely on those fields. Sizes and positions are twips, converted to
 * pixels through Twip.toNPixels. Callers pass page coordinates, which are shifted by the left and
 * top margins into the content space the sections use. Find methods return an identifier that is a
 * two-element array of section and object, which the protected getters unpack to answer property
 * queries by name.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.Enumeration;

class EPPageStart extends EP_PageStart
{
    /**
     * Taken from the page in init; used when building ReportGroup and SubReportId results.
     */
    private ReportDocument document;
    /**
     * Logical content size and margins in twips, read in this order from the record; the whole
     * sheet is left margin plus width plus right margin, and likewise vertically.
     */
    private int tWidth, tHeight, tLeftMargin, tTopMargin, tRightMargin, tBottomMargin;
    private int pageN, lastPageN;
    /**
     * Both decoded from one flags byte: bit 0 sets onLastPage, bit 1 sets lastPageNKnown.
     */
    private boolean onLastPage, lastPageNKnown;
    private int nSubreportInstances;
    /**
     * Width and height of one printable strip; print and getNParts cut the page horizontally into
     * strips of tPhysicalWidth.
     */
    private int tPhysicalWidth, tPhysicalHeight;

    public int getWidth() { return tWidth; }
    public int getHeight() { return tHeight; }
    public int getLeftMargin() { return tLeftMargin; }
    public int getTopMargin() { return tTopMargin; }
    public int getRightMargin() { return tRightMargin; }
    public int getBottomMargin() { return tBottomMargin; }
    public int getPageN() { return pageN; }
    public int getLastPageN() { return lastPageN; }
    public boolean isLastPage() { return onLastPage; }
    public boolean isLastPageNKnown() { return lastPageNKnown; }

    public int getPhysicalWidth() { return tPhysicalWidth; }
    public int getPhysicalHeight() { return tPhysicalHeight; }

    /**
     * Reads fields in a fixed order that must match the record layout: six sizes, two page
     * numbers, a flags byte, a compressed short, then the optional physical size. Returns false if
     * the base init fails or a required read throws IOException, and in that case the page is
     * never told about this object.
     */
    public boolean init(TSLVRecord record, ReportPage page)
    {
        // The base class reads its share of the record first, so the reads below start where it
        // stopped.
        if (!super.init(record, page))
            return false;

        document = page.getDocument();

        try
        {
            tWidth = record.readCompressedInt();
            tHeight = record.readCompressedInt();
            tLeftMargin = record.readCompressedInt();
            tTopMargin = record.readCompressedInt();
            tRightMargin = record.readCompressedInt();
            tBottomMargin = record.readCompressedInt();
            pageN = record.readCompressedInt();
            lastPageN = record.readCompressedInt();
            // Example: a flags value of 3 sets both booleans, a value of 2 sets only
            // lastPageNKnown, and a value of 0 clears both.
            int i = record.readUnsignedByte();
            onLastPage = (i & 1) != 0;
            lastPageNKnown = (i & 2) != 0;
            nSubreportInstances = record.readCompressedShort();
            // Inner try: a failure here is absorbed rather than failing init. If either read
            // fails, both physical values are reset to the logical size, so a physical width that
            // was read before the height failed is discarded.
            try
            {
                tPhysicalWidth = record.readCompressedInt();
                tPhysicalHeight = record.readCompressedInt();
            }
            catch (IOException e)
            {
                // Physical size is optional; fall back to the logical size
                tPhysicalWidth = tWidth;
                tPhysicalHeight = tHeight;
            }
        }
        catch (IOException e)
        {
            return false;
        }

        // Registration comes only after every required field is set, so the observers notified
        // next see a fully read page.
        page.setMainPage(this);
        page.updateObservers();

        return true;
    }

    /**
     * Pixel offset and thickness of the drop shadow.
     */
    private static final int dropShadowOffset = 4;

    /**
     * x and y are twips for the sheet's top-left corner. The sheet and its margins are drawn in
     * pixels first, then the content is drawn from the margin-shifted origin.
     */
    public void draw(Graphics g, int x, int y, Component comp, Rectangle clipRect)
    {
        ViewerStrings strs = ReportViewer.getApplet(comp).getViewerStrings();
        
        int x1 = Twip.toNPixels(g, x);
        int y1 = Twip.toNPixels(g, y);
        // Full sheet size, margins included; for example 1440 + 12240 + 1440 twips wide before
        // conversion.
        int w = Twip.toNPixels(g, tLeftMargin + tWidth + tRightMargin);
        int h = Twip.toNPixels(g, tTopMargin + tHeight + tBottomMargin);

        // Drop shadow
        g.setColor(Color.black);
        // Each pass draws a rectangle one pixel larger, starting 4 pixels in, so the right and
        // bottom edges form a 4-pixel black band; the part inside the page is covered by the white
        // fill drawn next.
        for (int i = 0; i < dropShadowOffset; i++)
            g.drawRect(x1 + dropShadowOffset, y1 + dropShadowOffset, w-dropShadowOffset+i, h-dropShadowOffset+i);

        // Page border
        g.setColor(Color.white);
        g.fillRect(x1, y1, w, h);
        g.setColor(Color.black);
        // Using w-1 and h-1 keeps the one-pixel border inside the w by h area that was just
        // filled.
        g.drawRect(x1, y1, w-1, h-1);
        // From here on x and y address the content origin in twips, which is what the base draw
        // and the loading text expect.
        x += tLeftMargin;
        y += tTopMargin;

        // While the page is not ready, a localized loading text is drawn in place of the content.
        if (isPageReady())
            super.draw(g, x, y, comp, clipRect);
        else // Page not ready
        {
            g.setColor(Color.lightGray);
            g.setFont(new Font("Dialog", Font.ITALIC, 10));
            // The text sits 5 pixels right of and 15 pixels below the content origin.
            g.drawString(strs.loading, Twip.toNPixels(g, x) + 5, Twip.toNPixels(g, y) + 15);
        }
    }

    public int getNParts()
    {
        // Gives how many physical-width strips the logical page width spans. Any remainder
        // counts as one more part, so a width of 3.5 physical widths yields 4 parts. If the physical
        // width read from the record was zero, this throws ArithmeticException.
        return (tWidth + tPhysicalWidth - 1) / tPhysicalWidth;
    }

    /**
     * Prints strip partN, which spans content x from partN * tPhysicalWidth for one physical
     * width; nothing is printed while the page is not ready.
     */
    public void print(Graphics g, int partN, Component comp)
    {
        if (isPageReady())
        {
            // With margins included, the origin moves 225 twips back into the margin so a band of
            // margin is printed too.
            int pageBorderWidth = Environment.printIncludeMargin() ? 225 : 0;

            // Gives the graphics a bounded clip before it is narrowed to the strip below.
            if (g.getClipBounds() == null)
            {
                g.clipRect(0, 0, 32767, 32767);
            }

            int x = tLeftMargin - pageBorderWidth;
            int y = tTopMargin - pageBorderWidth;

            // Example with no border, a left margin of 1440 and a strip width of 12240: part 1
            // gives x = 1440 - 12240 = -10800, so content at 12240 twips lands 1440 twips from the
            // printed left edge.
            x -= partN * tPhysicalWidth;
            g.translate(Twip.toNPixels(g, x), Twip.toNPixels(g, y));
            int cx = Twip.toNPixels(g, partN * tPhysicalWidth);
            // The clip width is the difference of both converted strip edges, so the pixel edge
            // where one strip ends is the same pixel edge where the next strip starts.
            g.clipRect(cx, 0, Twip.toNPixels(g, partN * tPhysicalWidth + tPhysicalWidth) - cx, 32767);
            // The twip clip rectangle covers the same strip as the pixel clip, with a height of
            // 100000 twips.
            super.draw(g, 0, 0, comp, new Rectangle(partN * tPhysicalWidth, 0, tPhysicalWidth, 100000));
        }
    }

    /**
     *  Search all sections for the requested group.
     *      
     *  @param group  The ReportGroup that is being sought.
     *  @param exact  <code>true</code> if an exact match, <code>false</code> otherwise.
     */
    public Rectangle findGroup(ReportGroup group, boolean exact)
    {
        // Sections are tried in enumeration order and the first non-null rectangle wins; the
        // margins are handed to each section as the offset for its result.
        Enumeration e = getSections();
        while (e.hasMoreElements())
        {
            EPSectionStart section = (EPSectionStart) e.nextElement();
            Rectangle r = section.findGroup(group, tLeftMargin, tTopMargin, exact);
            if (r != null)
                return r;
        }

        return null;
    }

    /**
     * Delegates to the base search, passing the margins as the offset; offsets receives whatever
     * the base search writes.
     */
    public Rectangle findString(String s, int[] offsets)
    {
        return super.findString(s, offsets, tLeftMargin, tTopMargin);
    }

    public Rectangle findSection(int n)
    {
        return super.findSection(n, tLeftMargin, tTopMargin);
    }

    /**
     * Converts the page point to content space by subtracting the margins, then scans sections
     * from the last index down. The first containing section that has an object under the point
     * decides the answer, even when that answer is false, and the object receives coordinates
     * relative to its section.
     */
    public boolean canDrillDownOnChart(int x, int y)
    {
        int minusLeft = x - tLeftMargin, minusTop = y - tTopMargin;
        // Must search downwards for sections inside all other sections
        int i = getNSections();
        // --i >= 0 visits indices n-1 down to 0; with no sections the loop body never runs and
        // false is returned.
        while (--i >= 0)
        {
            EPSectionStart section = getNthSection(i);
            if (section.inside(minusLeft, minusTop))
            {
                EP_ReportObjectInstance roi = section.findReportObjectInstance(minusLeft, minusTop);
                if (roi != null)
                {
                    return roi.canDrillDownOnChart(minusLeft - section.getXOffset(), minusTop - section.getYOffset());
                }
            }
        }
        
        return false;
    }

    /**
     * Same scan as canDrillDownOnChart, asking the object about map drill-down instead.
     */
    public boolean canDrillDownOnMap(int x, int y)
    {
        int minusLeft = x - tLeftMargin, minusTop = y - tTopMargin;

        // Must search downwards for sections inside all other sections
        int i = getNSections();
        while (--i >= 0)
        {
            EPSectionStart section = getNthSection(i);
            if (section.inside(minusLeft, minusTop))
            {
                EP_ReportObjectInstance roi = section.findReportObjectInstance(minusLeft, minusTop);
                if (roi != null)
                {
                    return roi.canDrillDownOnMap(minusLeft - section.getXOffset(), minusTop - section.getYOffset());
                }
            }
        }
        
        return false;
    }

    /**
     * Same scan, but a section without a totaller node id is skipped even when it contains the
     * point, and the search moves on to lower indices.
     */
    public boolean canDrillDownOnGroup(int x, int y)
    {
        int minusLeft = x - tLeftMargin, minusTop = y - tTopMargin;

        // Must search downwards for sections inside all other sections
        int i = getNSections();
        while (--i >= 0)
        {
            EPSectionStart section = getNthSection(i);
            if (section.inside(minusLeft, minusTop))
            {
                if (section.getTotallerNodeId() != null)        // a group was defined.
                {
                    EP_ReportObjectInstance roi = section.findReportObjectInstance(minusLeft, minusTop);
                    if (roi != null)
                    {
                        return roi.canDrillDownOnGroup(minusLeft - section.getXOffset(), minusTop - section.getYOffset());
                    }
                }
            }
        }
        
        return false;
    }

    /**
     * Two passes. The first returns the group of a grouped section whose object under the point
     * accepts group drill-down, and returns null at once if that object refuses. The second pass
     * runs only when no object was hit and returns the group of the highest-indexed grouped
     * section containing the point.
     */
    public ReportGroup findDrillDownGroup(int x, int y)
    {
        int minusLeft = x - tLeftMargin, minusTop = y - tTopMargin;
        EPSectionStart section;

        // Must search downwards for sections inside all other sections
        int i = getNSections();
        while (--i >= 0)
        {
            section = getNthSection(i);
            if (section.inside(minusLeft, minusTop))
            {
                if (section.getTotallerNodeId() != null)        // a group was defined.
                {
                    EP_ReportObjectInstance roi = section.findReportObjectInstance(minusLeft, minusTop);
                    if (roi != null)
                    {
                        if (roi.canDrillDownOnGroup(minusLeft - section.getXOffset(), minusTop - section.getYOffset()))
                        {
                            // Group name and path both come from the section's totaller node id;
                            // the document ties the group to this report.
                            return new ReportGroup(section.getTotallerNodeId().getGroupName(),
                                                   section.getTotallerNodeId().getGroupPath(),
                                                   document);
                        }
                        else // In an object not on the group
                        {
                            return null;
                        }
                    }
                }
            }
        }

        // If not inside any objects - check enclosing rectangles.
        i = getNSections();
        while (--i >= 0)
        {
            section = getNthSection(i);
            if (section.inside(minusLeft, minusTop))
            {
                if (section.getTotallerNodeId() != null)        // a group was defined.
                {
                    return new ReportGroup(section.getTotallerNodeId().getGroupName(),
                                           section.getTotallerNodeId().getGroupPath(),
                                           document);
                }
            }
        }
        return null;
    }

    /**
     * Same scan as canDrillDownOnChart, asking the object about subreport drill-down.
     */
    public boolean canDrillDownOnSubreport(int x, int y)
    {
        int minusLeft = x - tLeftMargin, minusTop = y - tTopMargin;

        // Must search downwards for sections inside all other sections
        int i = getNSections();
        while (--i >= 0)
        {
            EPSectionStart section = getNthSection(i);
            if (section.inside(minusLeft, minusTop))
            {
                EP_ReportObjectInstance roi = section.findReportObjectInstance(minusLeft, minusTop);
                if (roi != null)
                {
                    return roi.canDrillDownOnSubreport(minusLeft - section.getXOffset(), minusTop - section.getYOffset());
                }
            }
        }
        
        return false;
    }

    /**
     * Returns null when the first object hit refuses subreport drill-down. When it accepts, the
     * object must be an EP_SubreportObjectInstance whose report object is an EPSubreport, or the
     * casts below throw ClassCastException.
     */
    public SubReportId findSubreportId(int x, int y)
    {
        int minusLeft = x - tLeftMargin, minusTop = y - tTopMargin;

        // Must search downwards for sections inside all other sections
        int i = getNSections();
        while (--i >= 0)
        {
            EPSectionStart section = getNthSection(i);
            if (section.inside(minusLeft, minusTop))
            {
                EP_ReportObjectInstance roi = section.findReportObjectInstance(minusLeft, minusTop);
                if (roi != null)
                {
                    if (roi.canDrillDownOnSubreport(minusLeft - section.getXOffset(), minusTop - section.getYOffset()))
                    {
                        // The first point is the click in content space; the second is the
                        // object's centre, e.g. section x offset 100, object x offset 200 and
                        // width 600 give 100 + 200 + 300 = 600. The group path is null when the
                        // document has no current group.
                        return new SubReportId(((EPSubreport)roi.getReportObject()).getReportName(),
                                               ((EP_SubreportObjectInstance) roi).getTabText(),
                                               pageN,
                                               document.getCurrentGroup() == null ? null : document.getCurrentGroup().getGroupPath(),
                                               new Point(minusLeft, minusTop),
                                               new Point(section.getXOffset() + roi.getXOffset() + roi.getWidth() / 2, 
                                                         section.getYOffset() + roi.getYOffset() + roi.getHeight() / 2),
                                               ((EP_SubreportObjectInstance) roi).getInstanceId(),
                                               document);
                    }
                    else
                        return null;
                }
            }
        }
        
        return null;
    }

    /**
     * Find a report object of any kind (Field, Text, Box etc).
     *
     *  @return  An array holding the enclosing section and the object, or null.
     */
    protected Object findReportObjectId(int x, int y)    // page coords
    {
        int minusLeft = x - tLeftMargin, minusTop = y - tTopMargin;

        EP_ReportObjectInstance roi = null; // the report object under the point
        EPSectionStart section = null;

        // Must search downwards for sections inside all other sections
        int i = getNSections();
        while (--i >= 0)
        {
            EPSectionStart nthSection = getNthSection(i);
            if (nthSection.inside(minusLeft, minusTop))
            {
                section = nthSection;
                roi = section.findReportObjectInstance(minusLeft, minusTop);
                if (roi != null)
                    break;
	    }
        }

        // Search our unnamed boxes
        if (roi == null)
        {
            // Lines and boxes are enumerated from the page and compared in content coordinates,
            // without any section offset.
            Enumeration e = getLineBoxInstances();
            int w, h;
            while (e.hasMoreElements())
            {
                EP_LineBoxInstance lb = (EP_LineBoxInstance) e.nextElement();

                w = lb.getWidth();
                h = lb.getHeight();
                // A line has zero width or height, so the adornment's line width gives it a hit
                // area; e.g. a line with w 0 and a line width of 20 is tested as 20 twips wide.
                if (lb instanceof EPLineInstance)
                {
                    EPAdornment adornment = lb.getAdornment();
                    if (w == 0)
                        w = adornment.getLineWidth(null);
                    else if (h == 0)
                        h = adornment.getLineWidth(null);
                }
                // Both edges are inclusive, so a point exactly on the right or bottom edge still
                // hits.
                if (minusLeft >= lb.getXOffset() && minusLeft <= lb.getXOffset() + w &&
                    minusTop >= lb.getYOffset() && minusTop <= lb.getYOffset() + h)
                {
                    Object[] objs = {section, lb};

                    return objs;
                }
            }
        }

        // Reached when an object was found in a section or when no line or box matched.
        if (roi != null)
        {
            Object[] objs = {section, roi};

            return objs;
        }

        return null;
    }

    public String findTooltip(int x, int y)
    {
        int minusLeft = x - tLeftMargin, minusTop = y - tTopMargin;

        // Must search downwards for sections inside all other sections
        int i = getNSections();
        while (--i >= 0)
        {
            EPSectionStart section = getNthSection(i);
            if (section.inside(minusLeft, minusTop))
            {
                EP_ReportObjectInstance roi = section.findReportObjectInstance(minusLeft, minusTop);
                if (roi != null)
                {
                    return roi.getTooltipText();
                }
            }
        }

        return null;
    }

    /**
     * objectId must be an Object[] built by findReportObjectId or findSectionId; slot 0 is the
     * section and may be null.
     */
    protected EPSectionStart getSectionFromId(Object objectId)
    {
        Object[] objs = (Object[]) objectId;
        return (EPSectionStart) objs[0];
    }

    /**
     * Slot 1 holds a line or box, a report object or null; anything but a line or box yields null.
     */
    protected EP_LineBoxInstance getLineBoxFromId(Object objectId)
    {
        Object[] objs = (Object[]) objectId;
        if (objs[1] instanceof EP_LineBoxInstance)
            return (EP_LineBoxInstance) objs[1];

        return null;
    }

    protected EP_ReportObjectInstance getReportObjectFromId(Object objectId)
    {
        Object[] objs = (Object[]) objectId;
        if (objs[1] instanceof EP_ReportObjectInstance)
            return (EP_ReportObjectInstance) objs[1];

        return null;
    }

    /**
     * Line and box offsets are added to the margins only, while report object offsets also add
     * their section's offset. An id from findSectionId has null in slot 1, so both lookups fail
     * and null is returned.
     */
    protected Rectangle getReportObjectRectangleInPage(Object objectId)
    {
        EP_LineBoxInstance roi = getLineBoxFromId(objectId);
        if (roi != null)
        {
            int x = tLeftMargin + roi.getXOffset();
            int y = tTopMargin + roi.getYOffset();
            int w = roi.getWidth();
            int h = roi.getHeight();
        
            if (roi instanceof EPLineInstance)
            {
                EPAdornment adornment = roi.getAdornment();
                if (w == 0)
                    w = adornment.getLineWidth(null);
                else if (h == 0)
                    h = adornment.getLineWidth(null);
            }
            return new Rectangle(x, y, w, h);
        }

        EP_ReportObjectInstance rpi = getReportObjectFromId(objectId);
        if (rpi != null)
        {
            // For a report object the section slot is set, because findReportObjectId assigns the
            // section before searching it.
            EPSectionStart section = getSectionFromId(objectId);

            int x = tLeftMargin + section.getXOffset() + rpi.getXOffset();
            int y = tTopMargin + section.getYOffset() + rpi.getYOffset();
            int w = rpi.getWidth();
            int h = rpi.getHeight();

            return new Rectangle(x, y, w, h);
        } // Section just falls out

        return null;
    }

    /**
     * Edge names map to the adornment's edge styles and hAlignment to the object format; unknown
     * names and ids without a report object give -1.
     */
    protected int getInteger(Object objectId, String propertyName)
    {
        EP_ReportObjectInstance roi = getReportObjectFromId(objectId);
        if (roi != null)
        {
            EPAdornment f = roi.getAdornment();
            if (propertyName.equals("left"))
            {
                return f.getLeftEdgeStyle();
            }
            else if (propertyName.equals("top"))
            {
                return f.getTopEdgeStyle();
            }
            else if (propertyName.equals("right"))
            {
                return f.getRightEdgeStyle();
            }
            else if (propertyName.equals("bottom"))
            {
                return f.getBottomEdgeStyle();
            }
            else if (propertyName.equals("hAlignment"))
            {
                return roi.getObjectFormat().getHAlignment();
            }
        }

        return -1;
    }

    /**
     * Background and foreground come from the adornment; the font colour is only found for fields,
     * text instances and static text, and any other case yields null.
     */
    protected Color getColor(Object objectId, String propertyName)
    {
        EP_ReportObjectInstance roi = getReportObjectFromId(objectId);
        if (roi != null)
        {
            EPAdornment f = roi.getAdornment();
            if (propertyName.equals("background"))
            {
                return f.getBackColour();
            }
            else if (propertyName.equals("foreground"))
            {
                return f.getForeColour();
            }
            else if (propertyName.equals("font"))
            {
                if (roi instanceof EP_FieldInstance)
                {
                    return ((EP_FieldInstance) roi).getFontColour().getColour();
                }
                else if (roi instanceof EP_TextInstanceStart)
                {
                    return ((EP_TextInstanceStart) roi).getTextObject().getFirstFontColour().getColour();
                }
                else if (roi instanceof EP_StaticTextInstance)
                {
                    return ((EPStaticTextStart) roi.getReportObject()).getTextObject().getFirstFontColour().getColour();
                }
            }
        }

        return null;
    }

    /**
     * Line and box ids answer isLine and isBox; any other name falls through to the report object
     * checks. Names are matched in the order written, and false is the default for unknown names
     * or ids.
     */
    protected boolean getBoolean(Object objectId, String propertyName)
    {
        EP_LineBoxInstance roi = getLineBoxFromId(objectId);
        if (roi != null)
        {
            if (propertyName.equals("isLine"))
                return roi instanceof EPLineInstance;
            if (propertyName.equals("isBox"))
                return roi instanceof EPBoxInstance;
        }
        EP_ReportObjectInstance roi2 = getReportObjectFromId(objectId);
        if (roi2 != null)
        {
            if (propertyName.equals("isTextField"))
                return roi2 instanceof EP_FieldInstance || roi2 instanceof EP_TextInstanceStart || roi2 instanceof EP_StaticTextInstance;

            if (propertyName.equals("isTextObject"))
                return roi2 instanceof EP_StaticTextInstance;

            if (propertyName.equals("isChart"))
                return roi2 instanceof EPChartInstance;

            EPAdornment f = roi2.getAdornment();
            if (propertyName.equals("tightHorizontal"))
            {
                return f.isTightHorizontal();
            }
            else if (propertyName.equals("dropShadow"))
            {
                return f.isDropShadow();
            }
            else if (propertyName.equals("visible"))
            {
                return roi2.getObjectFormat().isVisible();
            }
            if (roi2 instanceof EP_FieldInstance)
            {
                EP_FieldInstance field = (EP_FieldInstance) roi2;
                // For a field, underlining comes from the field's own font colour; text objects
                // further down use their first font colour instead.
                if (propertyName.equals("underlined"))
                {
                    return field.getFontColour().isUnderlined();
                }
                else if (propertyName.equals("isNumeric"))
                {
                    return field.isFieldNumeric();
                }
            }
            if (roi2 instanceof EP_TextInstanceStart)
            {
                EP_TextObject obj = ((EP_TextInstanceStart) roi2).getTextObject();
                if (propertyName.equals("underlined"))
                {
                    return obj.getFirstFontColour().isUnderlined();
                }
            }
            if (roi2 instanceof EP_StaticTextInstance)
            {
                EP_TextObject obj = ((EPStaticTextStart) roi2.getReportObject()).getTextObject();
                if (propertyName.equals("underlined"))
                {
                    return obj.getFirstFontColour().isUnderlined();
                }
            }
        }

        return false;
    }

    /**
     * Returns null when the id has no font colour.
     */
    public Font getFont(Object objectId)
    {
        EPFontColour fontColour = getFontColour(objectId);
        if (fontColour == null)
            return null;

        return fontColour.getFont(null);
    }

    public String getFaceName(Object objectId)
    {
        EPFontColour fontColour = getFontColour(objectId);
        if (fontColour == null)
            return null;

        return fontColour.getFaceName();
    }

    /**
     * Returns 0 when the id has no font colour.
     */
    public int getCharSet(Object objectId)
    {
        EPFontColour fontColour = getFontColour(objectId);
        if (fontColour == null)
            return 0;

        return fontColour.getCharSet();
    }

    public Font getFontInTwip(Object objectId)
    {
        EPFontColour fontColour = getFontColour(objectId);
        if (fontColour == null)
            return null;

        return fontColour.getFontInTwip();
    }

    /**
     * A field uses its own font colour; dynamic text uses its text object's first font colour, and
     * static text reaches its text object through its report object.
     */
    protected EPFontColour getFontColour(Object objectId)
    {
        EP_ReportObjectInstance reportObjectInstance = getReportObjectFromId(objectId);
        if (reportObjectInstance != null)
        {
            if (reportObjectInstance instanceof EP_FieldInstance)
            {
                return ((EP_FieldInstance) reportObjectInstance).getFontColour();
            }
            else if (reportObjectInstance instanceof EP_TextInstanceStart)
            {
                EP_TextObject obj = ((EP_TextInstanceStart) reportObjectInstance).getTextObject();
                return obj.getFirstFontColour();
            }
            else if (reportObjectInstance instanceof EP_StaticTextInstance)
            {
                EP_TextObject obj = ((EPStaticTextStart) reportObjectInstance.getReportObject()).getTextObject();
                return obj.getFirstFontColour();
            }
        }

        return null;
    }

    /**
     * Only dynamic and static text have text here; fields and other objects give null.
     */
    public String getText(Object objectId)
    {
        EP_ReportObjectInstance reportObjectInstance = getReportObjectFromId(objectId);
        if (reportObjectInstance != null)
        {
            if (reportObjectInstance instanceof EP_TextInstanceStart)
            {
                EP_TextObject obj = ((EP_TextInstanceStart) reportObjectInstance).getTextObject();
                return obj.getText();
            }
            else if (reportObjectInstance instanceof EP_StaticTextInstance)
            {
                EP_TextObject obj = ((EPStaticTextStart) reportObjectInstance.getReportObject()).getTextObject();
                return obj.getText();
            }
        }

        return null;
    }

    /**
     * The ReportField is reached through the field instance's report object, which must be an
     * EPField; other ids give null.
     */
    public ReportField getReportField(Object objectId)
    {
        EP_ReportObjectInstance reportObjectInstance = getReportObjectFromId(objectId);
        if (reportObjectInstance != null)
        {
            if (reportObjectInstance instanceof EP_FieldInstance)
                return ((EPField) ((EP_FieldInstance) reportObjectInstance).getReportObject()).getReportField();
        }

        return null;
    }

    /**
     * Returns {section, null} for the highest-indexed section containing the point, so the report
     * object getters later yield null for this id.
     */
    protected Object findSectionId(int x, int y)
    {
        int minusLeft = x - tLeftMargin, minusTop = y - tTopMargin;

        // Must search downwards for sections inside all other sections
        int i = getNSections();
        while (--i >= 0)
        {
            EPSectionStart section = getNthSection(i);
            if (section.inside(minusLeft, minusTop))
            {
                Object[] objs = {section, null};

                return objs;
            }
        }

        return null;
    }

    /**
     * The id's section slot must be non-null, which holds for ids from findSectionId; a null
     * section throws NullPointerException.
     */
    protected Rectangle getSectionRectangleInPage(Object objectId)
    {
        EPSectionStart section = getSectionFromId(objectId);

        int x = tLeftMargin + section.getXOffset();
        int y = tTopMargin + section.getYOffset();
        int w = section.getWidth();
        int h = section.getHeight();

        return new Rectangle(x, y, w, h);
    }

    /**
     * Only the background name is answered; any other name gives null.
     */
    protected Color getSectionColor(Object objectId, String propertyName)
    {
        EPSectionStart section = getSectionFromId(objectId);
        if (propertyName.equals("background"))
        {
            return section.getBackColour();
        }

        return null;
    }

    /**
     * Section type codes 4 and 8 are classed as report header or footer, 16 and 32 as page header
     * or footer; any other property name gives false.
     */
    public boolean getSectionBoolean(Object objectId, String propertyName)
    {
        int type = getSectionFromId(objectId).getSectionType();

        if (propertyName.equals("isReportHeaderFooter"))
        {
            return type == 4 ||
                type == 8;
        }

        if (propertyName.equals("isPageHeaderFooter"))
        {
            return type == 16 ||
                type == 32;
        }

        return false;
    }
}
