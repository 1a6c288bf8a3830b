/*
 * Reads a page-start record holding the page size, margins and numbering, then registers itself as
 * the page's main page. It draws the page frame and its sections, and maps points on the page to
 * groups, subreports, sections and report objects. Positions are in twips. Most hit tests subtract
 * the left and top margins, scan sections from the last index down, and pass section-relative
 * offsets to the object found. findReportObjectId and findSectionId pack their result into a
 * two-element Object array, which the get*FromId, getInteger, getColor, getBoolean and getFont
 * methods unpack. init must succeed before drawing or hit testing, since sizes and margins start
 * at zero.
 */
package com.valvovel.img.query.ReportViewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.Enumeration;

class EPPageStart extends EP_PageStart {

	/**
	 * Kept from init so that ReportGroup and SubReportId objects can be built, and so the current
	 * group can be read.
	 */
	private ReportDocument	document;
	/**
	 * Content width and height in twips; the full page also includes the margins on each side.
	 */
	private int 	tWidth, tHeight;
	private	int		tLeftMargin, tTopMargin, tRightMargin, tBottomMargin;
	private	int		pageN, lastPageN;
	private boolean	onLastPage, lastPageNKnown;
	private int		nSubreportInstances;
	
	public int getWidth()   	  	{ return tWidth;  		} 
	public int getHeight()  	  	{ return tHeight; 		} 	
	public int getLeftMargin()    	{ return tLeftMargin; 	}  	
	public int getTopMargin()     	{ return tTopMargin;  	} 	
	public int getRightMargin()    	{ return tRightMargin;  } 	
	public int getBottomMargin()   	{ return tBottomMargin; } 	
	public int getPageN()     		{ return pageN; 	  	} 
	public int getLastPageN()		{ return lastPageN;	  	} 

	public boolean isLastPage()     { return onLastPage;     	} 	
	public boolean isLastPageNKnown()  { return lastPageNKnown; } 	
	
	/**
	 * The base record data is read first, and a failure there stops before any field is read. The
	 * reads below follow the record layout in order, so reordering them shifts every later value.
	 * On an IOException the method returns false, leaving some fields set and the page not
	 * registered.
	 */
	public boolean init(TSLVRecord record, ReportPage page) {
	
		// Read in epet_PageStart's data 
		if(!super.init(record, page))
			return(false);
			
		document = page.getDocument();

		try {
			tWidth 				= record.readCompressedInt();
			tHeight				= record.readCompressedInt();
			tLeftMargin			= record.readCompressedInt();
			tTopMargin			= record.readCompressedInt();
			tRightMargin		= record.readCompressedInt();
			tBottomMargin		= record.readCompressedInt();
			pageN				= record.readCompressedInt();
			lastPageN			= record.readCompressedInt();
			// One flag byte packs two booleans: bit 0 means this is the last page and bit 1 means
			// lastPageN is valid, so a byte of 3 sets both.
			int flags			= record.readUnsignedByte();
				onLastPage			= (flags & 0x01) != 0;
				lastPageNKnown		= (flags & 0x02) != 0;
			nSubreportInstances
								= (int) record.readCompressedShort();
		} catch (java.io.IOException exp) {
			return false;	
		}
		
		// This runs only after every field has been read, so observers are notified only about a
		// complete page header.
		page.setMainPage(this);
		page.updateObservers();
		
		return true;
	}

	/**
	 * In pixels, not twips, because it is added after the twip-to-pixel conversion.
	 */
	static private final int dropShadowOffset = 4;
	public void draw(
		Graphics	g, 
		int 		x, 
		int			y, 
		Component	comp,
		int			clip_x,
		int			clip_y,	
		int			clip_w,
		int			clip_h
	) {
	
		ViewerStrings strs = ReportViewer.getApplet(comp).getViewerStrings();
		
		// Draw drop-shadow
		g.setColor(Color.black);		
		// Each pass draws a rectangle at the corner plus 4 pixels, growing by i. For a page W
		// pixels wide, the right edges land at px+W through px+W+3. The white fill below then
		// covers the parts inside the page, so only a 4-pixel band remains on the right and
		// bottom.
		for(int i=0; i < dropShadowOffset; i++)
			g.drawRect(
				Twip.toNPixels(g, x			   			) + dropShadowOffset, 
				Twip.toNPixels(g, y			   			) + dropShadowOffset,				 
				Twip.toNPixels(g, tLeftMargin + tWidth + tRightMargin	) - dropShadowOffset + i, 
				Twip.toNPixels(g, tTopMargin  + tHeight+ tBottomMargin	) - dropShadowOffset + i  
			);
		
		// Fill the background in white
		g.setColor(Color.white);
		g.fillRect(
			Twip.toNPixels(g, x			   		   ), 
			Twip.toNPixels(g, y			   	   	   ),		
			Twip.toNPixels(g, tLeftMargin + tWidth + tRightMargin),	
			Twip.toNPixels(g, tTopMargin  + tHeight+ tBottomMargin)
		);

		// A black border around of the whole page
		g.setColor(Color.black);
		// drawRect covers width+1 pixels, so subtracting 1 puts the border on the last pixel
		// column and row of the white fill.
		g.drawRect(
			Twip.toNPixels(g, x			   		   ), 
			Twip.toNPixels(g, y			   	   	   ),		
			Twip.toNPixels(g, tLeftMargin + tWidth + tRightMargin  ) - 1,	
			Twip.toNPixels(g, tTopMargin  + tHeight+ tBottomMargin ) - 1
		);
				
		// The frame uses the unshifted origin; from here on x and y address the content area
		// inside the margins.
		x += 		tLeftMargin;
		y += 		tTopMargin;
		
	
		// If the page is not ready, a light-grey italic loading text is drawn 5 pixels right of
		// and 15 pixels below the content corner in place of the items.
		if(isPageReady()) {
		
			// Render page items
			super.draw(g, x, y, comp, clip_x, clip_y, clip_w, clip_h);
			
		} else {
		
			g.setColor(Color.lightGray);
			g.setFont(new java.awt.Font("Dialog", java.awt.Font.ITALIC, 10));
			g.drawString(strs.loading, 
				Twip.toNPixels(g, x			   ) + 5, 						
				Twip.toNPixels(g, y            ) + 15);			
		}
	}//draw
	
	/**
	 * Unlike draw, this adds no frame or margin shift and uses a 100000 clip extent. It does
	 * nothing while the page is not ready.
	 */
	public void print(Graphics g, Component comp) {
	
		// Render page items
		if(isPageReady()) {
			super.draw(g, 0, 0, comp, 0, 0, 100000, 100000);	
		} 
		
	}//print

	// return a rectangle indicating the position of a group on this page, 
	// (null if not on this page)
	public Rectangle findGroup (ReportGroup group, boolean inDepth) {
		// Sections are tried in enumeration order and receive the margins, so the first section
		// that reports a rectangle wins.
		Enumeration children = this.getSections();
		while (children.hasMoreElements()) {
			Rectangle r = 
				((EPSectionStart) children.nextElement())
					.findGroup (group, tLeftMargin, tTopMargin, inDepth);
			if (r != null) return r;
 		}
 		return null;
 	}
 	
 	public Rectangle findString (String s, int[] offsets) {
 		return super.findString (s, offsets, tLeftMargin, tTopMargin);
 	}
 	
 	public Rectangle findSection (int section) {
 		return super.findSection (section, tLeftMargin, tTopMargin);
 	}
 	
 	
 	/**
 	 * x and y are page twips including margins. The highest-index section that contains the point
 	 * and has an object under it decides the answer, with the point made relative to that section.
 	 * A containing section with no object under the point is skipped.
 	 */
 	public boolean canDrillDownOnChart(int x, int y) {
 		x-= tLeftMargin; y-= tTopMargin;
 		int n = getNSections();
 		while (--n>=0) {
  			EPSectionStart s = getNthSection(n);
 			if (s.inside(x, y)) {
  				EP_ReportObjectInstance ro = s.findReportObjectInstance(x, y);
  				if (ro!=null) {
					return ro.canDrillDownOnChart (x-s.getXOffsetInPage(),y-s.getYOffsetInPage());
 				}
 			}
 		}
 		return false;
 	}
 	
 	public boolean canDrillDownOnMap(int x, int y) {
 		x-= tLeftMargin; y-= tTopMargin;
 		int n = getNSections();
 		while (--n>=0) {
  			EPSectionStart s = getNthSection(n);
 			if (s.inside(x, y)) {
  				EP_ReportObjectInstance ro = s.findReportObjectInstance(x, y);
  				if (ro!=null) {
					return ro.canDrillDownOnMap (x-s.getXOffsetInPage(),y-s.getYOffsetInPage());
 				}
 			}
 		}
 		return false;
 	}
 	
 	/**
 	 * Only sections that carry a totaller node id are considered; otherwise the search works like
 	 * canDrillDownOnChart.
 	 */
 	public boolean canDrillDownOnGroup(int x, int y) {
 		x-= tLeftMargin; y-= tTopMargin;
 		int n = getNSections();
 		while (--n>=0) {
  			EPSectionStart s = getNthSection(n);
 			if (s.inside(x, y) && s.getTotallerNodeId()!=null) {
				EP_ReportObjectInstance ro = s.findReportObjectInstance(x, y);
				if (ro!=null) {
					return ro.canDrillDownOnGroup(x-s.getXOffsetInPage(), y-s.getYOffsetInPage());
				}
			}
 		}
 		return false;
 	}
 	
 	/**
 	 * In the first pass, the object under the point decides: a group is returned if that object
 	 * allows group drill-down, otherwise null, and the search ends there.
 	 */
 	public ReportGroup findDrillDownGroup(int x, int y) {
 		x-= tLeftMargin; y-= tTopMargin;
 		int n = getNSections();
 		while (--n>=0) {
  			EPSectionStart s = getNthSection(n);
 			if (s.inside(x, y) && s.getTotallerNodeId()!=null) {
				EP_ReportObjectInstance ro = s.findReportObjectInstance(x, y);
				if (ro!=null) {
					if (ro.canDrillDownOnGroup(x-s.getXOffsetInPage(),y-s.getYOffsetInPage())) {
						return new ReportGroup (
							s.getTotallerNodeId().getGroupName(),
							s.getTotallerNodeId().getGroupPath(),this.document
						);
					} else return null;
				}
				
			}
 		}
 		
		// the point (x,y) is not on any object but lies somewhere in a section
 		n = getNSections();
 		// Reached only when no containing section with a totaller id had an object under the
 		// point. The highest-index such section then supplies the group.
 		while (--n>=0) {
  			EPSectionStart s = getNthSection(n);
 			if (s.inside(x, y) && s.getTotallerNodeId()!=null) {
				return new ReportGroup (
							s.getTotallerNodeId().getGroupName(),
							s.getTotallerNodeId().getGroupPath(),this.document);
			}
		}
 		return null;
 	}
 	
 	public boolean canDrillDownOnSubreport(int x, int y) {
 		x-= tLeftMargin; y-= tTopMargin;
 		int n = getNSections();
 		while (--n>=0) {
  			EPSectionStart s = getNthSection(n);
 			if (s.inside(x, y)) {
  				EP_ReportObjectInstance ro = s.findReportObjectInstance(x, y);
  				if (ro!=null) {
					return ro.canDrillDownOnSubreport (x-s.getXOffsetInPage(),y-s.getYOffsetInPage());
 				}
 			}
 		}
 		return false;
 	}

 	/**
 	 * The casts rely on an object that allows subreport drill-down being an EPOOPSubreportInstance
 	 * whose report object is an EPSubreport. Both points are in content coordinates. For example,
 	 * a section offset of (100,200) plus an object at (10,20) sized 40x60 gives a centre of
 	 * (130,250). The group path is null when the document has no current group.
 	 */
 	public SubReportId findOOPSubreportId (int x, int y) {
 		x-= tLeftMargin; y-= tTopMargin;
 		int n = getNSections();
 		while (--n>=0) {
  			EPSectionStart s = getNthSection(n);
 			if (s.inside(x, y)) {
  				EP_ReportObjectInstance ro = s.findReportObjectInstance(x, y);
  				if (ro!=null) {
					if (ro.canDrillDownOnSubreport (x-s.getXOffsetInPage(),y-s.getYOffsetInPage()))
						return new SubReportId (((EPSubreport)ro.getReportObject()).getReportName(),
							((EPOOPSubreportInstance)ro).getTabText(),this.pageN,document.getCurrentGroup() == null ? null : document.getCurrentGroup().getGroupPath(),
							new Point(x,y),
							new Point (s.getXOffsetInPage()+ro.getXOffsetInSection() + ro.getWidth()/2, s.getYOffsetInPage() + ro.getYOffsetInSection() + ro.getHeight() / 2),
							((EPOOPSubreportInstance)ro).getInstanceId(),document);
					else return null;
 				}
 			}
 		}
 		return null;
 	}
 	
 						/**** object field retrieval ****/
 
 	// return the object(s) at the co-ordinates
 	protected Object findReportObjectId (int x, int y) { 
 		// The report objects
		x-= tLeftMargin; y-= tTopMargin;
 		// After the loop this is the last containing section examined. That is the one holding the
 		// hit object, or the lowest-index containing section if no object was hit.
 		EPSectionStart bestSection = null;
 		EP_ReportObjectInstance bestObject = null;
 		int n = getNSections();
 		while (--n>=0) {
  			EPSectionStart section = getNthSection(n);
 			if (section.inside(x, y)) {
 				bestSection = section;
  				EP_ReportObjectInstance ro = section.findReportObjectInstance(x, y);
  				if (ro!=null) {
  					bestObject = ro;
  					break;
 				}
 			}
 		}
 		
 		//	the line and boxes 
		Enumeration lines = getLineBoxInstances();
		while (lines.hasMoreElements()) {
			EP_LineBoxInstance line = (EP_LineBoxInstance) lines.nextElement();
			int width = line.getWidth(), height = line.getHeight();
			if (line instanceof EPLineInstance) {
				EPAdornment adornment = line.getAdornment();
				// A zero-width or zero-height line takes the adornment line width as its thickness
				// so it can be hit. For example, a vertical line at x 500 with a line width of 20
				// matches x from 500 to 520, with both bounds inclusive.
				if (width == 0) width = adornment.getLineWidth(null);
				else if (height == 0) height = adornment.getLineWidth(null);
			}
				
			 if (x >= line.getXOffsetInPage() &&
			 	 x <= line.getXOffsetInPage()+width &&
			 	 y >= line.getYOffsetInPage() &&
			 	 y <= line.getYOffsetInPage()+height )
			return new Object[] {bestSection, line};
		}

 		if (bestObject!=null) return new Object[] {bestSection, bestObject};
 
 		return null;
 	}

 	/**
 	 * id is an array from findReportObjectId or findSectionId. Element 0 may be null when a line
 	 * was hit outside every section.
 	 */
 	protected EPSectionStart getSectionFromId (Object id) {
		return ((EPSectionStart) ((Object[]) id)[0]);
 	}
 	
 	protected EP_LineBoxInstance getLineBoxFromId (Object id) { 
		if (((Object[]) id)[1] instanceof EP_LineBoxInstance)
			return ((EP_LineBoxInstance) ((Object[]) id)[1]);
		else
			return null;
 	}
 	
 	protected EP_ReportObjectInstance getReportObjectFromId (Object id) {
		if (((Object[]) id)[1] instanceof EP_ReportObjectInstance)
			return ((EP_ReportObjectInstance) ((Object[]) id)[1]);
		else
			return null;
 	}
 	
 	// return the rectangle of the object
 	protected Rectangle getReportObjectRectangleInPage(Object id) {
 		// Line offsets are page-level, while object offsets are section-relative and so need the
 		// section offset added. Both results add the margins back to give page coordinates.
 		EP_LineBoxInstance line = getLineBoxFromId (id);
		EP_ReportObjectInstance ro = getReportObjectFromId (id);
		if (line != null){
			int x = tLeftMargin + line.getXOffsetInPage();
			int y = tTopMargin + line.getYOffsetInPage();
			int width = line.getWidth(), height = line.getHeight();
			if (line instanceof EPLineInstance) {
				EPAdornment adornment = line.getAdornment();
				if (width == 0) width = adornment.getLineWidth(null);
				else if (height == 0) height = adornment.getLineWidth(null);
			}
			return new Rectangle(x, y, width, height);
		}
		else if (ro!=null){
			EPSectionStart section = getSectionFromId (id);
			int x =  
				tLeftMargin  + section.getXOffsetInPage() + ro.getXOffsetInSection();
			int y = 
				tTopMargin + section.getYOffsetInPage() + ro.getYOffsetInSection();
			int width = ro.getWidth(), height = ro.getHeight();
			return new Rectangle (x, y, width, height);
		}	
		return null;
	}
	
 	// return adornment integers
 	protected final static int NO_INT = -1;
 	/**
 	 * Recognised names are left, top, right and bottom for edge styles, and hAlignment from the
 	 * object format.
 	 */
 	protected int getInteger (Object id, String name) {
		EP_ReportObjectInstance ro = getReportObjectFromId (id);
		if (ro != null) {
			EPAdornment adornment = ro.getAdornment();
			if (name.equals("left")) return adornment.getLeftEdgeStyle();
			else if (name.equals("top")) return adornment.getTopEdgeStyle();
			else if (name.equals("right")) return adornment.getRightEdgeStyle();
			else if (name.equals("bottom")) return adornment.getBottomEdgeStyle();
			else if (name.equals("hAlignment")) return ro.getObjectFormat().getHAlignment();
		}
		
		return NO_INT;
	}
	
	// return color adornment 
	protected Color getColor (Object id, String name){
		EP_ReportObjectInstance ro = getReportObjectFromId (id);
		if (ro != null){
			EPAdornment adornment = ro.getAdornment();
			// font is answered only for field instances; other names give null.
			if (name.equals("background")) return adornment.getBackColour();
			else if (name.equals("foreground")) return adornment.getForeColour();
			else if (ro instanceof EP_FieldInstance && name.equals("font")){
				return ((EP_FieldInstance) ro).getFontColour().getColour();
			}
		}
		return null;
	}

	// return boolean adornment
	protected boolean getBoolean (Object id, String name) {
		EP_LineBoxInstance line = getLineBoxFromId (id);
		EP_ReportObjectInstance ro = getReportObjectFromId (id);
		// The type questions work for any id. The adornment and format questions below need a
		// report object, and underlined and isNumeric need a field instance. Unknown names give
		// false.
		if (name.equals("isLine"))
			return (line != null && line instanceof EPLineInstance ? true : false);
		else if (name.equals ("isBox"))
			return (line != null && line instanceof EPBoxInstance ? true : false);
		else if (name.equals ("isTextField"))
			return (ro != null && (ro instanceof EP_FieldInstance ||
					ro instanceof EP_TextInstanceStart || ro instanceof EP_StaticTextInstance) ? true : false);
		else if (name.equals ("isChart"))
			return (ro != null && ro instanceof EPChartInstance ? true : false);
		else {	
			if (ro != null){
				EPAdornment adornment = ro.getAdornment();
				if (name.equals ("tightHorizontal")) return adornment.isTightHorizontal();
				else if (name.equals ("dropShadow")) return adornment.isDropShadow();
				else if (name.equals ("visible")) return ro.getObjectFormat().isVisible();				
				else if (ro instanceof EP_FieldInstance){
					EP_FieldInstance field	= (EP_FieldInstance)ro;
					if (name.equals ("underlined")) return field.getFontColour().isUnderlined();
					else if (name.equals ("isNumeric")) return field.isFieldNumeric();
				}			
			}	
		}
		return false;
	}
	
	public Font getFont (Object id){
		EP_ReportObjectInstance ro = getReportObjectFromId (id);
		if (ro != null){
			if (ro instanceof EP_FieldInstance){
				// A null Graphics is passed, so the font is built without a drawing context.
				return ((EP_FieldInstance) ro).getFontColour().getFont(null);
			}
		}
		return null;
	}
	 
	// return the section at the co-ordinates
 	protected Object findSectionId (int x, int y) { 
		x-= tLeftMargin; y-= tTopMargin;
 		EPSectionStart bestSection = null;
 		int n = getNSections();
 		// The highest-index section containing the point is returned. Its second element is null,
 		// so getLineBoxFromId and getReportObjectFromId both give null for this id.
 		while (--n>=0) {
  			EPSectionStart section = getNthSection(n);
 			if (section.inside(x, y)) {
 				bestSection = section;
				return new Object[] {bestSection, null};
 			}
 		}
 		return null;
	}	

	// return the rectangle of the section
 	protected Rectangle getSectionRectangleInPage (Object id) {
 		// Requires an id whose first element is non-null, such as one from findSectionId; the
 		// margins are added to give page coordinates.
 		EPSectionStart section = getSectionFromId (id);
 		int x = tLeftMargin + section.getXOffsetInPage();
		int y = tTopMargin + section.getYOffsetInPage();
		int width = section.getWidth(), height = section.getHeight();
		return new Rectangle (x, y, width, height);
 	}

 	// return color adornment
 	protected Color getSectionColor (Object id, String name){
		EPSectionStart section = getSectionFromId (id);
		if (name.equals("background")) return section.getBackColour(); 
		return null;
	}

	// return boolean adornment
	public boolean getSectionBoolean (Object id, String name){
		EPSectionStart section = getSectionFromId (id);
		int t = section.getSectionType();
		// section types: 4/8 report header/footer, 16/32 page header/footer
		if (name.equals("isReportHeaderFooter")){
			if (t == 4 || t == 8)
				return true;
		}
		else if (name.equals("isPageHeaderFooter")){
			if (t == 16 || t == 32)
				return true;
		}
		// Any other name, or a type outside the listed pairs, gives false.
		return false;
	}
}//EPPageStart
