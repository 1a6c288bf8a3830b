package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Super-item that includes information about the page
 */
public class PageItem extends RequestJob
{
    // Public constants
    // =======================================================================
    // Page type values
    public static final int TYPE_0     = 0;
    public static final int TYPE_1     = 1;
    public static final int TYPE_2     = 2;
    public static final int TYPE_3     = 3;
    public static final int TYPE_4     = 4;
    public static final int TYPE_5     = 5;
    public static final int TYPE_6     = 6;

    // Fields
    // =======================================================================
    // The owner of this page
    protected BaseNode owner;

    // Page index
    protected int index;

    // We sometimes need to know if this item is in a nested report
    protected boolean nested;

    // The records defining this item
    protected EPPageStart pageStart;
    /**
     * printerInfo may stay null; the raw width and height then fall back to the PageStart.
     */
    protected EPPrinterInformation printerInfo;
    protected Vector sectionObjects = new Vector();
    protected Vector subreports = new Vector();

    // Any formatting information
    protected Vector objectFormats = new Vector();
    protected Vector fieldFormats = new Vector();
    protected Vector fontColours = new Vector();

    // Any adornment information.
    protected Vector adornments = new Vector();
    protected Vector gridLines = new Vector();

    // Pending section information
    protected EPSectionStart sectionStart;
    /**
     * These records are held between calls while a section or page is being assembled.
     */
    protected PageEnd pageEnd;

    // We may also have information about a cross-tab chart.
    protected EPCrossTabInstanceStart crossTabStart;

    // Index of the current section object, and a running counter
    protected int currentIndex;
    /**
     * Starts at 0, so the first nextCounter() returns 0.
     */
    protected int counter = 0;

    // Construction
    // =======================================================================
    // Constructor
    public PageItem(ReportViewer viewer, ViewerContext context,
                    BaseNode owner,
                    ReportSource source,
                    int index, boolean nested)
    {
        // Let the super-class do its thing
        super(viewer, context, source);

        // And remember who we are
        this.owner = owner;
        // The page number shown is this index plus the left offset. Before a PageStart arrives
        // that offset is 1, so index 0 shows as page 1.
        this.index = index;
        this.nested = nested;
    }

    // Overrides
    // =======================================================================
    // Override of "toString()"
    public String toString()
    {
        // Both flags print "i" when true and "c" when false, and collapsible comes first. Index 2
        // with left offset 1 and both flags set gives "<3, i, i>". With no PageStart the result is
        // "<?>".
        return (pageStart == null ?
                "<?>" :
                (new StringBuffer("<")).append(getCurrentPage())
                                       .append(", ")
                                       .append(isCollapsible() ? "i" : "c")
                                       .append(", ")
                                       .append(isInteractive() ? "i" : "c")
                                       .append(">")
                                       .toString());
    }

    // Ready only when the super-class is ready and we have a PageStart
    public boolean isReady()
    {
        // We're not ready if we have no PageStart...
        if (!super.isReady() || (pageStart == null))
            return false;

        // A page with no PageStart is never ready. This decides whether a null record is claimed
        // in processRecord().
        return true;
    }

    // Drawing
    // =======================================================================
    // Draw this page
    public void drawPage(Graphics g, int page_width, int page_height,
                                        Component component, Rectangle rect)
    {
        // We can't do diddly without a PageStart
        if (pageStart == null)
            return;

        // Simply delegate to the EPPageStart
        pageStart.drawPage(g,
                     GraphicsUtil.toRaw(g, page_width),
                     GraphicsUtil.toRaw(g, page_height),
                     component,
                     GraphicsUtil.rectToRaw(g, rect));
    }

    // Page span, from the PageStart
    public int getPageSpan()
    {
        // If no PageStart, invisible
        if (pageStart == null)
            return 0;

        // A span of 0 makes the page invisible until a PageStart is set.
        return pageStart.getPageSpan();
    }

    // Draw a particular section of this page
    public void drawSection(Graphics g, int y, int section, int page_height,
                                                            Component component)
    {
        // We can't do diddly without a PageStart
        if (pageStart == null)
            return;

        // Simply delegate to the EPPageStart
        pageStart.drawSection(g, y, section, page_height, component);
    }

    // Page size
    // =======================================================================
    // Printer-independent version
    public Dimension getPrintSize()
    {
        // Start from the raw version
        Dimension size = getPageSize();
        // A null page size from a missing PageStart is passed through unconverted.
        if (size == null)
            return null;

        // Convert to printer-independent units
        return GraphicsUtil.sizeToIndependent(null, size);
    }

    // Raw printer version
    public Dimension getPageSize()
    {
        // If no PageStart, no size
        if (pageStart == null)
            return null;

        // Return the size of the page
        return new Dimension(pageStart.getLeftMargin() + pageStart.getElementWidth() +
                             pageStart.getRightMargin(),
                             pageStart.getTopMargin() + pageStart.getElementHeight() +
                             pageStart.getBottomMargin());
    }

    // Margins
    // =======================================================================
    // Printer-independent version
    public Insets getPageMargins()
    {
        // Start from the raw version
        Insets margins = getMargins();
        if (margins == null)
            return null;

        // Convert to printer-independent units
        return GraphicsUtil.insetsToIndependent(null, margins);
    }

    // Raw printer version
    public Insets getMargins()
    {
        // If no PageStart, no margins
        if (pageStart == null)
            return null;

        // Insets takes top, left, bottom, right, which differs from the getter order above.
        return new Insets(pageStart.getTopMargin(), pageStart.getLeftMargin(),
                                                      pageStart.getBottomMargin(), pageStart.getRightMargin());
    }

    // Printer information
    // =======================================================================
    // Is the printer ready?  True when there is no printer information
    public boolean isPrinterReady()
    {
        // No printer information counts as ready.
        if (printerInfo == null)
            return true;

        return printerInfo.isReady();
    }

    // Printer-independent version
    public int getPrintableWidth()
    {
        // Start from the raw version
        return GraphicsUtil.toIndependent(null, getRawWidth());
    }

    // Raw printer version
    public int getRawWidth()
    {
        // Fall back to the PageStart if the printer information is missing
        if ((printerInfo == null) ||
            (printerInfo.getPaperWidth() == 0))
        {
            // A paper width of 0 counts as missing. The fallback uses the body width, whereas
            // getPageSize() uses the element width.
            System.err.println("Missing printer information.");

            // With neither printer information nor a PageStart the width is 0, and
            // getPrintableWidth() converts that 0.
            if (pageStart == null)
                return 0;

            return pageStart.getLeftMargin() + pageStart.getBodyWidth() + pageStart.getRightMargin();
        }

        return printerInfo.getPaperWidth();
    }

    // Printer-independent version
    public int getPrintableHeight()
    {
        // Start from the raw version
        return GraphicsUtil.toIndependent(null, getRawHeight());
    }

    // Raw printer version
    public int getRawHeight()
    {
        // Fall back to the PageStart if the printer information is missing
        if ((printerInfo == null) ||
            (printerInfo.getPaperHeight() == 0))
        {
            // A paper height of 0 counts as missing. The fallback uses the body height, whereas
            // getPageSize() uses the element height.
            System.err.println("Missing printer information.");

            if (pageStart == null)
                return 0;

            return pageStart.getTopMargin() + pageStart.getBodyHeight() + pageStart.getBottomMargin();
        }

        return printerInfo.getPaperHeight();
    }

    // Index
    // =======================================================================
    // Owner
    public BaseNode getOwner()
    {
        return owner;
    }

    // Page index
    public int getIndex()
    {
        return index;
    }

    // Set the page index
    public void setIndex(int index)
    {
        this.index = index;
    }

    // Page index plus the left offset
    public int getCurrentPage()
    {
        // Index 4 with left offset 1 gives page 5.
        return (index + getLeftOffset());
    }

    // Page index plus the top offset
    public int getTopPosition()
    {
        return (index + getTopOffset());
    }

    // Nested, with the page-start flag set
    public boolean isPrintedNested()
    {
        // The nested flag alone is not enough; the PageStart must also carry the page-start flag.
        return (nested && hasPageStart());
    }

    // Nested, with the page-end flag set
    public boolean isPrintedSubreport()
    {
        // The nested flag alone is not enough; the PageStart must also carry the page-end flag.
        return (nested && hasPageEnd());
    }

    // Parsing information
    // =======================================================================
    // Returns true if the PageStart marks the page interactive
    public boolean isInteractive()
    {
        return ((pageStart != null) && pageStart.isInteractive());
    }

    // Returns true if the PageStart marks the page collapsible
    public boolean isCollapsible()
    {
        return ((pageStart != null) && pageStart.isCollapsible());
    }

    // Returns the left offset, 1 without a PageStart
    public int getLeftOffset()
    {
        // Defaults to 1 so that page numbering works before a PageStart is set.
        if (pageStart == null)
            return 1;

        return pageStart.getLeftOffset();
    }

    // Returns the top offset, 1 without a PageStart
    public int getTopOffset()
    {
        if (pageStart == null)
            return 1;

        return pageStart.getTopOffset();
    }

    // Is the page-start flag set?
    public boolean hasPageStart()
    {
        return (pageStart != null) && pageStart.hasPageStart();
    }

    // Is the page-end flag set?
    public boolean hasPageEnd()
    {
        return (pageStart != null) && pageStart.hasPageEnd();
    }

    // Printer independent bounds
    // =======================================================================
    // Return the bounds of a key - in printer-independent units
    public Rectangle getBounds(PageKey key, boolean inset)
    {
        // Can't do diddly without a PageStart - can't map anywhere...
        if (pageStart == null)
            return null;

        // The PageStart works in raw units; only a non-null result is converted to
        // printer-independent units.
        Rectangle bounds = pageStart.getBounds(key, inset);
        if (bounds == null)
            return null;

        // Convert the bounds to printer-independent units
        return GraphicsUtil.toIndependent(null, bounds);
    }

    // Return the bounds of a string of text - in printer-independent units
    public Rectangle getTextBounds(String text, int position)
    {
        // Can't do diddly without a PageStart - can't map anywhere...
        if (pageStart == null)
            return null;

        // Delegate, but make an array for it
        Rectangle bounds = pageStart.getTextBounds(text, new int[] {position});
        // The PageStart takes the position as a one-element array.
        if (bounds == null)
            return null;

        // Convert the bounds to printer-independent units
        return GraphicsUtil.toIndependent(null, bounds);
    }

    // Return the bounds of a member - in printer-independent units
    public Rectangle getBoundsAt(int member)
    {
        // Can't do diddly without a PageStart - can't map anywhere...
        if (pageStart == null)
            return null;

        // Ask the PageStart
        Rectangle bounds = pageStart.getBoundsAt(member);
        if (bounds == null)
            return null;

        // Convert the bounds to printer-independent units
        return GraphicsUtil.toIndependent(null, bounds);
    }

    // Searching...
    // =======================================================================
    // Return the bounds of an object - in printer-independent units
    public Rectangle getObjectBounds(Object object)
    {
        // Ask the PageStart
        Rectangle bounds = findBounds(object);
        // findBounds() returns raw units, so the conversion happens here.
        if (bounds == null)
            return null;

        // Convert the bounds to printer-independent units
        return GraphicsUtil.toIndependent(null, bounds);
    }

    // Find bounds
    public Rectangle findBounds(Object object)
    {
        // Can't do diddly without a PageStart - can't map anywhere...
        if (pageStart == null)
            return null;

        // Ask the PageStart
        Rectangle bounds = pageStart.findBounds(object);
        // Unlike the other bounds getters, this one keeps raw units.
        if (bounds == null)
            return null;

        // Return the raw bounds
        return bounds;
    }

    // Return the element bounds of an object - in printer-independent units
    public Rectangle getElementBounds(Object object)
    {
        // Can't do diddly without a PageStart
        if (pageStart == null)
            return null;

        // Find the element
        Rectangle bounds = pageStart.getElementBounds(object);
        if (bounds == null)
            return null;

        // Convert the bounds to printer-independent units
        return GraphicsUtil.toIndependent(null, bounds);
    }

    // Mapping
    // =======================================================================
    // Return the index of a child at the specified coordinates (in
    // printer-independent units)
    public int findIndexAt(int x, int y)
    {
        // Can't do diddly without a PageStart - can't map anywhere...
        if (pageStart == null)
            return 0;

        // Delegate
        return pageStart.findIndexAt(GraphicsUtil.toRaw(null, x),
                              GraphicsUtil.toRaw(null, y));
    }

    // Return the PageKey at a point (in printer-independent units)
    public PageKey getKeyAt(int x, int y)
    {
        // Can't do diddly without a PageStart - can't map anywhere...
        if (pageStart == null)
            return null;

        // Delegate
        return pageStart.getKeyAt(GraphicsUtil.toRaw(null, x),
                              GraphicsUtil.toRaw(null, y));
    }

    // Return the object at a point (as above)
    public Object getObjectAt(int x, int y)
    {
        // Can't do diddly without a PageStart
        if (pageStart == null)
            return null;

        // Delegate
        return pageStart.getObjectAt(GraphicsUtil.toRaw(null, x),
                              GraphicsUtil.toRaw(null, y));
    }

    // Return the FormatSpec at a point (as above)
    public FormatSpec getFormatAt(int x, int y)
    {
        // Can't do diddly without a PageStart
        if (pageStart == null)
            return null;

        // Delegate
        return pageStart.getFormatAt(GraphicsUtil.toRaw(null, x),
                               GraphicsUtil.toRaw(null, y));
    }

    // Return the counter and advance it
    public int nextCounter()
    {
        // Return the old value, and increment the counter
        return (counter++);
    }

    // Collect values from the first section object
    public void collectAttributes(Hashtable table)
    {
        // Only the first section object contributes. A page with no section objects leaves the
        // table unchanged.
        if (getSectionObjectCount() > 0)
            getSectionObject(0).collectFields(table);
    }

    // String mapping
    // =======================================================================
    // Return the string at a point (as above)
    public String getStringAt(int x, int y)
    {
        // Can't do diddly without a PageStart
        if (pageStart == null)
            return null;

        // Delegate
        return pageStart.getStringAt(GraphicsUtil.toRaw(null, x),
                             GraphicsUtil.toRaw(null, y));
    }

    // Is there a node at a point (as above)?
    public boolean isNodeAt(int x, int y)
    {
        // Can't do diddly without a PageStart
        if (pageStart == null)
            return false;

        // Delegate
        return pageStart.isNodeAt(GraphicsUtil.toRaw(null, x),
                             GraphicsUtil.toRaw(null, y));
    }

    // Return the name at a point (as above)
    public String getNameAt(int x, int y)
    {
        // Can't do diddly without a PageStart
        if (pageStart == null)
            return null;

        // Delegate
        return pageStart.getNameAt(GraphicsUtil.toRaw(null, x),
                             GraphicsUtil.toRaw(null, y));
    }

    // Field or parameter fields
    // =======================================================================
    // Return the index for an object and string, -1 without a PageStart
    public int getIndexOf(Object object, String offset)
    {
        // Can't do diddly without a PageStart...
        if (pageStart == null)
            return -1;

        // Delegate
        return pageStart.getIndexOf(object, offset);
    }

    // Return the colour for an object and string
    public Color getColourOf(Object object, String offset)
    {
        // Can't do diddly without a PageStart...
        if (pageStart == null)
            return null;

        // Delegate
        return pageStart.getColourOf(object, offset);
    }

    // Does the object have a value for the string?
    public boolean hasValue(Object object, String offset)
    {
        // Can't do diddly without a PageStart...
        if (pageStart == null)
            return false;

        // Delegate
        return pageStart.hasValue(object, offset);
    }

    // Return the font of an object
    public Font getFontOf(Object object)
    {
        // Can't do diddly without a PageStart...
        if (pageStart == null)
            return null;

        // Delegate
        return pageStart.getFontOf(object);
    }

    // Return the label of an object
    public String getLabelOf(Object object)
    {
        // Can't do diddly without a PageStart...
        if (pageStart == null)
            return null;

        // Delegate
        return pageStart.getLabelOf(object);
    }

    // Return the offset of an object
    public int getOffsetOf(Object object)
    {
        // Can't do diddly without a PageStart...
        if (pageStart == null)
            return 0;

        // Delegate
        return pageStart.getOffsetOf(object);
    }

    // Return the font for a content object
    public Font getFontFor(Object content)
    {
        // Can't do diddly without a PageStart...
        if (pageStart == null)
            return null;

        // Delegate
        return pageStart.getFontFor(content);
    }

    // Return the text of a field
    public String getTextOf(Object content)
    {
        // Can't do diddly without a PageStart...
        if (pageStart == null)
            return null;

        // Delegate
        return pageStart.getTextOf(content);
    }

    // Return the field descriptor of a field
    public FieldDescriptor getDescriptorOf(Object content)
    {
        // Can't do diddly without a PageStart...
        if (pageStart == null)
            return null;

        // Delegate
        return pageStart.getDescriptorOf(content);
    }

    // Return the data object at a given point
    public Object getDataAt(int x, int y)
    {
        // Can't do diddly without a PageStart...
        if (pageStart == null)
            return null;

        // Delegate
        return pageStart.getDataAt(GraphicsUtil.toRaw(null, x),
                             GraphicsUtil.toRaw(null, y));
    }

    // Return another colour for an object and string
    public Color getColourFor(Object object, String offset)
    {
        // Can't do diddly without a PageStart...
        if (pageStart == null)
            return null;

        // Delegate
        return pageStart.getColourFor(object, offset);
    }

    // Is the object set for the string?
    public boolean isSet(Object object, String offset)
    {
        // Can't do diddly without a PageStart...
        if (pageStart == null)
            return false;

        // Delegate
        return pageStart.isSet(object, offset);
    }

    // Publics - Item set-up
    // =======================================================================
    // Set the EPPageStart that defines us
    public void setPageStart(EPPageStart pageStart)
    {
        this.pageStart = pageStart;
    }

    // Set the EPPrinterInformation
    public void setPrinterInfo(EPPrinterInformation printerInfo)
    {
        this.printerInfo = printerInfo;
    }

    // Add a section object to this page, in sequence
    public void addSectionObject(ReportContents object)
    {
        // The order of addition is the section order; getCurrentObject() indexes into it with
        // currentIndex.
        sectionObjects.addElement(object);
    }

    // Return the last section object
    public ReportContents getLastSectionObject()
    {
        // Return the last element of the Vector
        return (ReportContents)sectionObjects.lastElement();
    }

    // Return the number of section objects
    public int getSectionObjectCount()
    {
        // Elements in the Vector
        return sectionObjects.size();
    }

    // Return a section object by index
    public ReportContents getSectionObject(int index)
    {
        // Retrieve from the Vector
        return (ReportContents)sectionObjects.elementAt(index);
    }

    // Add a subreport to this page, in sequence
    public void addSubreport(SubreportItem subreport)
    {
        subreports.addElement(subreport);
    }

    // Return the last subreport
    public SubreportItem getLastSubreport()
    {
        // Return the last element of the Vector
        return (SubreportItem)subreports.lastElement();
    }

    // Return the number of subreports
    public int getSubreportCount()
    {
        // Elements in the Vector
        return subreports.size();
    }

    // Return a subreport by index
    public SubreportItem getSubreport(int index)
    {
        // Retrieve from the Vector
        return (SubreportItem)subreports.elementAt(index);
    }

    // Object formatting information
    // =======================================================================
    // Add an object format
    public void addObjectFormat(EPObjectFormat format)
    {
        objectFormats.addElement(format);
    }

    // Return the number of object format elements
    public int getObjectFormatCount()
    {
        // Elements in the Vector
        return objectFormats.size();
    }

    // Return an object format by index
    public EPObjectFormat getObjectFormat(int index)
    {
        // Retrieve from the Vector
        return (EPObjectFormat)objectFormats.elementAt(index);
    }

    // Field formatting information
    // =======================================================================
    // Add a field format
    public void addFieldFormat(EPFieldFormatStart format)
    {
        fieldFormats.addElement(format);
    }

    // Return the number of field format elements
    public int getFieldFormatCount()
    {
        // Elements in the Vector
        return fieldFormats.size();
    }

    // Return a field format by index
    public EPFieldFormatStart getFieldFormat(int index)
    {
        // Retrieve from the Vector
        return (EPFieldFormatStart)fieldFormats.elementAt(index);
    }

    // Return the last field format element
    public EPFieldFormatStart getLastFieldFormat()
    {
        // Vector.lastElement() throws NoSuchElementException when no field format has been added.
        return (EPFieldFormatStart)fieldFormats.lastElement();
    }

    // Font colour information
    // =======================================================================
    // Add a font colour
    public void addFontColour(EPFontColour colour)
    {
        fontColours.addElement(colour);
    }

    // Return the number of font colour elements
    public int getFontColourCount()
    {
        // Elements in the Vector
        return fontColours.size();
    }

    // Return a font colour by index
    public EPFontColour getFontColour(int index)
    {
        // Retrieve from the Vector
        return (EPFontColour)fontColours.elementAt(index);
    }

    // Adornment information
    // =======================================================================
    // Add an adornment
    public void addAdornment(EPAdornment adornment)
    {
        adornments.addElement(adornment);
    }

    // Return the number of adornment elements
    public int getAdornmentCount()
    {
        // Elements in the Vector
        return adornments.size();
    }

    // Return an adornment by index
    public EPAdornment getAdornment(int index)
    {
        // Retrieve from the Vector
        return (EPAdornment)adornments.elementAt(index);
    }

    // Grid lines
    // =======================================================================
    // Add a grid line
    public void addGridLine(EPGridLine gridLine)
    {
        gridLines.addElement(gridLine);
    }

    // Return the number of grid line elements
    public int getGridLineCount()
    {
        // Elements in the Vector
        return gridLines.size();
    }

    // Return a grid line by index
    public EPGridLine getGridLine(int index)
    {
        // Retrieve from the Vector
        return (EPGridLine)gridLines.elementAt(index);
    }

    // Atomic item assembly
    // =======================================================================
    // Get the pending EPSectionStart
    public EPSectionStart getSectionStart()
    {
        return sectionStart;
    }

    // Set the pending EPSectionStart
    public void setSectionStart(EPSectionStart start)
    {
        this.sectionStart = start;
    }

    // Get the pending page end
    public PageEnd getPageEnd()
    {
        return pageEnd;
    }

    // Set the pending page end
    public void setPageEnd(PageEnd end)
    {
        this.pageEnd = end;
    }

    // Get any pending EPCrossTabInstanceStart
    public EPCrossTabInstanceStart getCrossTabStart()
    {
        return crossTabStart;
    }

    // Set a pending EPCrossTabInstanceStart
    public void setCrossTabStart(EPCrossTabInstanceStart start)
    {
        this.crossTabStart = start;
    }

    // Subscribed item assembly
    // =======================================================================
    // Advance to the next section
    public void advanceSection()
    {
        // currentIndex starts at 0. Advancing past the last section object makes
        // getCurrentObject() throw ArrayIndexOutOfBoundsException.
        currentIndex++;
    }

    // Return the current section object
    public ReportContents getCurrentObject()
    {
        return (ReportContents)sectionObjects.elementAt(currentIndex);
    }

    // Record processing
    // =======================================================================
    // Record parsing for a page
    protected boolean processRecord(ReportRecord input)
    {
        // Let the super-class do it if it can
        if (super.processRecord(input))
            return true;

        // A null record ends the page
        if (input == null)
        {
            // Neither ready nor loading: don't claim the end
            if (!isReady() && !isLoading())
            {
                // DON'T claim to handle the termination
                accepting = false;
                // Clearing accepting and returning false leaves the end of input unclaimed by this
                // page.
                return false;
            }

            // Terminate and finish all pending subreports
            Enumeration _enum = subreports.elements();

            // Each subreport is marked terminated before finish(true), so all of them end together
            // with this page.
            while (_enum.hasMoreElements())
            {
                // Get one...
                SubreportItem spanned = (SubreportItem)_enum.nextElement();

                // Mark it as terminated
                spanned.setTerminated(true);

                // Finish it
                spanned.finish(true);
            }

            // A ready or loading page claims the end of input.
            return true;
        }

        // Now we figure out which record this is, mapping the record's tag...
        String name = ReportElement.getErrorName(input.xorKey);
        // Tags with no name are logged and consumed, so parsing continues past them.
        if (name == null)
        {
            // Unknown record type
            System.err.println((new StringBuffer("Ignoring unknown record with tag = 0x"))
                    .append(HexUtils.lowWordHex(input.version)).append(".").toString());

            // But we handled it...
            return true;
        }

        // Create one, by class name from this package
        ReportElement element = null;

        // Catch anything that goes wrong while creating it
        Throwable error = null;
        // The name is loaded as a class in this package and needs a no-argument constructor.
        // ThreadDeath is rethrown so stopping the thread is not swallowed; any other Exception or
        // Error is kept and logged.
        try
        {
            // Try to create the report object
            element = (ReportElement)Class.forName("com.valvovel.img.ReportViewer." + name).newInstance();
        }
        catch (ThreadDeath death) { throw death; }
        catch (Exception e) { error = e; }
        catch (Error e) { error = e; }

        // Something broke?  Report the full error
        if (error != null)
        {
            // A failed creation is logged but the record still counts as handled, and parsing goes
            // on.
            System.err.println((new StringBuffer("Couldn't create an '")).append(name).append("' object: ").append(error)
                    .toString());

            error.printStackTrace();
        }
        else
        // Okay, delegate to the element
        if ((element == null) || !element.readElement(input, this))
        {
            // Can't parse it
            System.err.println((new StringBuffer("Couldn't initialize an '")).append(name).append("' object.")
                    .toString());
        }

        // If we got here, this is ours...
        return true;
    }

    // Check the record's tag
    public boolean acceptsRecord(ReportRecord input)
    {
        // Only the end-of-file tag is accepted here.
        return ReportElement.isEndOfFile(input.xorKey);
    }
}
