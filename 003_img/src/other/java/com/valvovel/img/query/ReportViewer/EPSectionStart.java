/*
 * Loads one page section from its record: its place in the page, its size, background colour and
 * type. It then joins the page being loaded and becomes its current section, so later report
 * object instances can be added to it. Once loaded, it draws, searches and hit-tests those
 * instances in the order they were added. It turns the caller's page-relative x and y into
 * section-relative ones by adding or removing its own offsets. Group headers and footers also
 * carry a totaller node id, which findGroup uses to match a report group.
 */
package com.valvovel.img.query.ReportViewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

class EPSectionStart extends EP_Object {

    private int tXOffsetInPage;
    private int tYOffsetInPage;
	private int tWidth;
	private int tHeight;
	private Color backColour;
	private int sectionType;
	private boolean isUnderlay;
	private EPTotallerNodeId totallerNodeId;
	
	/**
	 * Type codes are distinct bits; init splits off the underlay bit, so getSectionType returns
	 * only the remaining type.
	 */
	public static final int other        = 0;
	public static final int groupHeader  = 1;
	public static final int groupFooter  = 2;
	public static final int reportHeader = 4;
	public static final int reportFooter = 8;
	public static final int pageHeader   = 16;
	public static final int pageFooter   = 32;
	public static final int detail       = 64;
	public static final int underlay     = 128;
	
	/**
	 * Filled through addReportObjectInstance while loading; the order here is the drawing and
	 * search order.
	 */
	private Vector reportObjectInstances = new Vector();
		
	public int getXOffsetInPage() {
		return tXOffsetInPage;
	}
	
	public int getYOffsetInPage() {
		return tYOffsetInPage;
	}

	public int getWidth() {
		return tWidth;
	}

	public int getHeight() {
		return tHeight;
	}
	
	public Color getBackColour() {
		return backColour;
	}
	
	public EPTotallerNodeId getTotallerNodeId() {
		return totallerNodeId;
	}

	/**
	 * Takes page-relative coordinates and the range is half-open: with offset 100 and width 50, x
	 * of 149 is inside and x of 150 is not.
	 */
	public boolean inside(int x, int y) {
		x -= tXOffsetInPage;
		y -= tYOffsetInPage;
		return (x >= 0 && x < tWidth && y >= 0 && y < tHeight);
	}
	
	public int getSectionType() {
		return sectionType;
	}
   
    public void addReportObjectInstance(EP_ReportObjectInstance reportObjectInstance) {
        reportObjectInstances.addElement(reportObjectInstance);
    }
    
   /**
    * initialise this object.
    * 
    * @param record (INOUT)
    *      The record to be loaded.
    * 
    * @param reportPage (INOUT)
    *      The data for the report page which is currently load()ing.
    * 
    * @return
    *      true if the initialisation was successful, and false otherwise.
    */
    public boolean init(TSLVRecord record, ReportPage reportPage) {
        
        try {
            tXOffsetInPage = record.readCompressedInt();
            tYOffsetInPage = record.readCompressedInt();
            tWidth  = record.readCompressedInt();
            tHeight = record.readCompressedInt();
            backColour = record.readColour();
            sectionType = record.readUnsignedByte();
            // Example: a type byte of 129 sets isUnderlay and leaves sectionType as 1, a group
            // header.
            isUnderlay = ((sectionType & underlay) != 0);
            sectionType &= ~underlay;
                        
            // Only group headers and footers hold the extra index into the current report's
            // totaller node ids, so the reads must stay in this order.
            if (sectionType == groupHeader || sectionType == groupFooter) {
                totallerNodeId = reportPage.getCurReport().getNthTotallerNodeId(record.readCompressedShort());
            }
        } catch (IOException e) {
            return false;
        }
        
        // Reached only when every read succeeded; a failed read leaves the section off the page
        // and not current.
        reportPage.getCurPage().addSection(this);
        reportPage.setCurSection(this);
        
        return true;
    }
    
    /** 
     * draw this section.
     * 
     * @param g (INOUT)
     *      The graphics to be drawn on.
     *      
     * @param x,y (IN)
     *      The position, in twips, of the containing object
     *      (e.g. the page object) which is being drawn.
     *      
     * @param parentComponent (IN)
     */
    public void draw(Graphics g, int x, int y, Component parentComponent, 
    				 int clipX, int clipY, int clipWidth, int clipHeight) {
        x = x + tXOffsetInPage;
        y = y + tYOffsetInPage;
    
        //Iterate through all report object instances which are within
        //this section.
        Enumeration e = reportObjectInstances.elements();
        while (e.hasMoreElements()) {
            EP_ReportObjectInstance roInstance = (EP_ReportObjectInstance)e.nextElement();
            // An instance is skipped when either it or its format is hidden.
            if (roInstance.isVisible() && roInstance.getObjectFormat().isVisible())
            	roInstance.draw(g,x,y,parentComponent,clipX,clipY,clipWidth,clipHeight);
        }
    }
    
    public void drawBackground(Graphics g, int x, int y, int clipX, int clipY, int clipWidth, int clipHeight) {
		if (backColour != null) {
			g.setColor(backColour);
			g.fillRect(Twip.toNPixels(g, x+tXOffsetInPage),
					   Twip.toNPixels(g, y+tYOffsetInPage),
					   Twip.toNPixels(g, tWidth), Twip.toNPixels(g, tHeight));
		}    	
    }
    
    public Rectangle findGroup(ReportGroup group, int x, int y, boolean headerOnly) {
    	
    	// Matches only a section whose totaller node id has a group path that compares equal to
    	// the group; when headerOnly is set, the section must also be a group header.
    	if (totallerNodeId != null && (sectionType == groupHeader || !headerOnly) &&
    		group.compareTo(totallerNodeId.getGroupPath()) == 0) {
        	
	    	x += tXOffsetInPage;
	    	y += tYOffsetInPage;
	    	
			Enumeration e = reportObjectInstances.elements();
	    	while (e.hasMoreElements()) {
	    	EP_ReportObjectInstance ro = (EP_ReportObjectInstance)e.nextElement();
	    		// A child's own match takes precedence over the section's full rectangle.
	    		Rectangle result = ro.findGroup(group, x, y);
	    		if (result != null)
	    			return result;
	    	}
	    		
	    	// Built from the offset origin and the section's own width and height.
	    	return new Rectangle(x, y, tWidth, tHeight);
    	}
    	
    	return null;
    }
    

    public Rectangle findString(String searchStr, int[] skip, int x, int y) {
    	Rectangle result;
    	
    	x = x + tXOffsetInPage;
        y = y + tYOffsetInPage;
    	
    	//loop through reportObjectInstances; skip[0] counts the matches still to be passed over
    	Enumeration e = reportObjectInstances.elements();
    	while (e.hasMoreElements()) {
    		EP_ReportObjectInstance ro = (EP_ReportObjectInstance)e.nextElement();
    		
			if ((result = ro.findString(searchStr, skip, x, y)) != null) {
				// The caller's skip array is changed in place, so the count carries over: with
				// skip[0] at 2, the first two hits only count it down and the third is returned.
				if (skip[0] == 0)
					return result;
				else
					skip[0]--;
			}
    	}
    	
    	return null;
		}
    
    
    /*
     * Returns the EP_ReportObjectInstance which contains the point (X, Y) if any, otherwise null
     */
    public EP_ReportObjectInstance findReportObjectInstance(int x, int y) {
        // Points outside the section return null without checking any children.
        if (!inside(x, y))
            return null;

        /// offset
        x -= tXOffsetInPage;
        y -= tYOffsetInPage;

        Enumeration e = reportObjectInstances.elements();
        while (e.hasMoreElements()) {
            EP_ReportObjectInstance roInstance = (EP_ReportObjectInstance) e.nextElement();
            if (roInstance.inside(x, y))
                return roInstance;
        }

        return null;
    }
}
