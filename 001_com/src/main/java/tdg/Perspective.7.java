package tdg;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import tdg.draw.DetLabel;
import tdg.draw.DetLine;
import tdg.draw.DetObj;
import tdg.draw.DetOval;
import tdg.draw.DetPolygon;
import tdg.draw.DetRect;
import tdg.draw.Detectiv;
import tdg.draw.GifEncoder;
import tdg.draw.IdentObj;
import tdg.event.TDGErrorListener;
import tdg.event.TDGErrorManager;
import tdg.event.TDGListener;
import tdg.net.FTPConnection;
import tdg.net.FTPProtocolException;
import tdg.net.ProtocolAuthorizationException;

public class Perspective
    extends PerspectiveBase
    implements Serializable,
               MouseListener,
               MouseMotionListener,
               TDGListener,
               TDGErrorListener,
               ActionListener,
               chartingClient,
               KeyListener
{

	/**
	 *  Draw the graph into the supplied context
	 */

	protected Exception doPainting(Graphics g) {

		// While the first warning is pending in a demo build, only the banner is shown and the
		// chart is not calculated or painted at all.
		if (DemoVersion && !firstWarning){
			g.setColor(Color.lightGray);
			g.fillRect(0 ,0 ,offscreenImage.getWidth(null), offscreenImage.getHeight(null));
			g.setColor(Color.black);
			g.setFont(new Font("TimesRoman", Font.BOLD, 14));
			g.drawString("This is an UNLICENSED copy of Perspective for Java.", 10, 15);
			g.drawString("It is for evaluation purposes only.", 10, 30);								
			g.drawString("Please purchase a licensed copy of Perspective for Java.",10 ,45);
			g.drawString("if you are deploying this applet on a server", 10, 60);
			g.drawString("Contact Example Vendor, Inc. at", 10, 75);
			g.drawString("\"www.vendor.example/charts\" OR", 10, 90);
			g.drawString("Call 555/010-0199", 10, 105);
			g.drawString("Click Here to Continue", 10, 135);

		} else {

			// The hit-test list is reset before calc so objects from the previous pass are not
			// kept. The selection is calculated after the chart because it depends on the fresh
			// layout.
			try {
				m_Detectiv.resetList();
				calc();
				super.m_selList.calc();
				m_Detectiv.paint(g, m_VC);
				
			} catch (Exception ex) {
				// A failure is returned to the caller instead of thrown, and the edit icon is
				// skipped for that pass.
				return ex;
			}
			
			if (EditChart) {
				int i = 100;
				boolean NotDrawn = false;
				// retry drawing the edit icon until it has been drawn completely
				if (EditZoomState) {
					// drawImage returns false while the icon image is still loading, so this
					// retries up to 100 times. The flag becomes true once drawImage reports the
					// icon fully drawn.
					while (!NotDrawn && i > 0) {
						// The icon sits flush with the right edge. The offset of 13 matches the
						// width of the cropped icon.
						NotDrawn = g.drawImage(EditPlus, offscreenImage.getWidth(null) - 13, 0, this);
						i--;
					}
				} else {
					while (!NotDrawn && i > 0) {
						NotDrawn = g.drawImage(EditMinus, offscreenImage.getWidth(null) - 13, 0, this);
						i--;
					}
				}
				// If the icon is still incomplete after 100 tries, repaint schedules another paint
				// pass rather than blocking here.
				if (!NotDrawn)
					repaint();
			}
		}
		return null;
	}



	public void restoreAllSlices()
	{
		// Attributes 246 and 245 are removed at series level and again for every series/group
		// riser.
		int nGroups = getNumGroups();  
		int nSeries = getNumSeries(); 
		for(int s = 0; s < nSeries; s++)
		{
			//clear the slice attributes for the whole series
			DeleteAttribute( s, 246);
			DeleteAttribute( s, 245 );
			for(int g = 0; g < nGroups; g++)
			{
				//clear the slice attributes for each data riser
				DeleteAttribute( s, g, 246);
				DeleteAttribute( s, g, 245 );
			}
		}
	}



	/**
	 * FTP a GIF representing the current Perspective chart.
	 */


	public void sendGIFToFTP(
			String szFTPSiteAndDir,
			String szUserName,
			String szPassword,
			String szPortNumber,
			String szFileName
	) {

	    Image img = null;

	    if (super.m_config.bDebug) {
	        System.out.println("Creating GIF from chart...");
	    }
	    Rectangle bounds = this.getBounds();

		// A zero-sized component cannot give a usable image, so nothing is encoded or sent.
		if (bounds.width == 0 || bounds.height == 0)
		{
			System.out.println("Couldn't save GIF of chart, width and/or height is zero(0).");
			return;
		}

	    img = TDGStatics.TDGStaticFrame.createImage(bounds.width, bounds.height);

	    Graphics g = img.getGraphics();
		TDGStatics.setGraphicsContext(g);

		// This replaces the shared view with one sized to the component. Later image-map output
		// uses this view until the next paint replaces it.
		m_VC = new VC(bounds.width, bounds.height);	    /* do calculations */
	    m_Detectiv.resetList();
	    calc();
	    m_Detectiv.paint( g, m_VC);
	    if (DemoVersion) {
	        // The banner is 350 pixels wide and anchored to the right edge. On a chart narrower
	        // than 350, startX is negative and the left part of the banner is clipped.
	        int startX = bounds.width-350;
	        g.setColor(Color.lightGray);
	        g.fillRect(startX , 0, 350, 75);
	        g.setColor(Color.black);
	        g.setFont(new Font("TimesRoman", Font.BOLD, 14));
	        g.drawString("This is an UNLICENSED copy of "
					   	+ "Perspective for Java.", startX+10, 15);
	        g.drawString("It is for evaluation purposes only.", startX+10, 30);
	        g.drawString("Contact Example Vendor, Inc. at", startX+10, 45);
	        g.drawString("\"www.vendor.example/charts\".", startX+10, 60);
	    }


	    try {

	        //write a GIF
	        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	        GifEncoder encoder = new GifEncoder(img, baos);
	        encoder.encode();

	        //read it back in
			byte[] arrDatas = baos.toByteArray();
	   		ByteArrayInputStream bais = 
	   			new ByteArrayInputStream( arrDatas );

			//FTP it out
			FTPConnection ftpConnection = 
				new FTPConnection(szFTPSiteAndDir, szPortNumber);

			ftpConnection.setUserName(szUserName);
			ftpConnection.setPassword(szPassword);
	
			// FTP errors are only printed here, and the method carries on as if the upload
			// finished.
			try
			{
				ftpConnection.putFile(
					szFileName, bais, true
				);
			}
			catch(FTPProtocolException ex)
			{
				ex.printStackTrace();
			}
			catch(ProtocolAuthorizationException ex)
			{
				ex.printStackTrace();
			}
			catch(Exception thisEx)
			{
				thisEx.printStackTrace();
			}

			bais = null;		
			baos = null;
	        g.dispose();
	    } catch (IOException ex) {
	        g.dispose();
	        System.out.println("Couldnt FTP GIF of chart, error:");
	        System.out.println(""+ex);
			return;
	    } catch (Exception ex) {
	        g.dispose();
	        System.out.println("Couldnt FTP GIF of chart, error:");
	        System.out.println(""+ex);
			return;
	    }
	}



	/**
	 * Write a GIF representing the current Perspective chart.
	 * @param stream OutputStream to write gif data to.
	 */
	public void sendGIFToStream(OutputStream stream) {
	    // save javagram to a gif and copy gif to stream
		sendGIFToFile(stream);
	}

	/**
	 * Write a GIF representing the current Perspective chart.
	 * @param stream OutputStream to write gif data to.
	 */

	public void sendGIFToFile(OutputStream stream) {
	    //saves a gif of the chart

	    Image img = null;

	    if (super.m_config.bDebug) {
	        System.out.println("Creating GIF from chart...");
	    }
	    Rectangle bounds = this.getBounds();

		if (bounds.width == 0 || bounds.height == 0)
		{
			System.out.println("Couldn't save GIF of chart, width and/or height is zero(0).");
			return;
		}

	    img = TDGStatics.TDGStaticFrame.createImage(bounds.width, bounds.height);

	    Graphics g = img.getGraphics();
		TDGStatics.setGraphicsContext(g);

		m_VC = new VC(bounds.width, bounds.height);	    /* do calculations */
	    m_Detectiv.resetList();
	    calc();
	    m_Detectiv.paint( g, m_VC);
	    if (DemoVersion) {
	        int startX = bounds.width-350;
	        g.setColor(Color.lightGray);
	        g.fillRect(startX , 0, 350, 75);
	        g.setColor(Color.black);
	        g.setFont(new Font("TimesRoman", Font.BOLD, 14));
	        g.drawString("This is an UNLICENSED copy of "
					   	+ "Perspective for Java.", startX+10, 15);
	        g.drawString("It is for evaluation purposes only.", startX+10, 30);
	        g.drawString("Contact Example Vendor, Inc. at", startX+10, 45);
	        g.drawString("\"www.vendor.example/charts\".", startX+10, 60);
	    }

		//pass the GIF out through a stream


	    try {

			ByteArrayOutputStream baosGIFData = new ByteArrayOutputStream();
	        GifEncoder encoder = new GifEncoder(img, baosGIFData);
	        encoder.encode();

			byte[] szGIF = baosGIFData.toByteArray();
			// The caller's stream is written but neither flushed nor closed here.
			stream.write( szGIF );

	        g.dispose();

			// The encoded size is reported to listeners through the error manager under code 3975.
			TDGErrorManager.notifyErrorListener(
				this, 3975, 
				"GIF size is " + szGIF.length + " bytes.",null
			); 

	    } catch (IOException ex) {
	        g.dispose();
	        System.out.println("Couldn't save GIF of chart, error:");
	        System.out.println(""+ex);
			return;
	    } catch (Exception ex) {
	        g.dispose();
	        System.out.println("Couldn't save GIF of chart, error:");
	        System.out.println(""+ex);
			return;
	    }
	}


	/**
	 * FTP the current Perspective chart.
	 */

	public boolean sendChartToFTP(
		String szFTPSiteAndDir,
		String szUserName,
		String szPassword,
		String szPortNumber,
		String szFileName
	) {

		if (super.m_config.bDebug) {
			System.out.println("copying the chart to ftp...");
		}
	
	    try 
		{
	        //write data 
	        ByteArrayOutputStream baos = new ByteArrayOutputStream();
		    save( baos );
			byte[] arrDatas = baos.toByteArray();

			//open up an input stream with it, 
			//so we can pass it to FTP
	   		ByteArrayInputStream bais = 
	   			new ByteArrayInputStream( arrDatas );

			//FTP it out
			FTPConnection ftpConnection = 
				new FTPConnection(szFTPSiteAndDir, szPortNumber);

			ftpConnection.setUserName(szUserName);
			ftpConnection.setPassword(szPassword);
	
			// Upload errors are printed and swallowed, so this method still returns true. It
			// returns false only when save throws an IOException.
			try
			{
				ftpConnection.putFile(
					szFileName, bais, false
				);
			}
			catch(FTPProtocolException ex)
			{
				ex.printStackTrace();
			}
			catch(ProtocolAuthorizationException ex)
			{
				ex.printStackTrace();
			}
			catch(Exception thisEx)
			{
				thisEx.printStackTrace();
			}

			bais = null;		
			baos = null;
	    } catch (IOException ex) {
	        System.out.println("Couldnt FTP chart, error:");
	        System.out.println(""+ex);
			return false;
	    }

		return true;
	}

	/**
	 * Fetch a Perspective chart over FTP and load it.
	 */

	public boolean getChartFromFTP(
		String szFTPSiteAndDir,
		String szUserName,
		String szPassword,
		String szPortNumber,
		String szFileName
	) {

		if (super.m_config.bDebug) {
			System.out.println("copying the chart to ftp...");
		}

		//FTP it in
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
		FTPConnection ftpConnection = 
			new FTPConnection(szFTPSiteAndDir, szPortNumber);

		ftpConnection.setUserName(szUserName);
		ftpConnection.setPassword(szPassword);

		// If the download fails, baos holds whatever arrived, possibly nothing, and load is still
		// called with it. The method always returns true.
		try
		{
			ftpConnection.getFile(
				szFileName, baos, false
			);
		}
		catch(FTPProtocolException ex)
		{
			ex.printStackTrace();
		}
		catch(ProtocolAuthorizationException ex)
		{
			ex.printStackTrace();
		}
		catch(Exception thisEx)
		{
			thisEx.printStackTrace();
		}

		byte[] datas = baos.toByteArray();
   		ByteArrayInputStream bais = 
   			new ByteArrayInputStream( datas );

		//pass that stream to load
		load( bais, false);

		return true;
	}



	
	/** 
	 * Generates an HTML page with an image map of the drawn objects
	 * under the supplied name.
	 */ 

	public void sendImageMapToStream(PrintWriter outStream, String szImageMapName) {
		outStream.println("<HTML><BODY>");
		outStream.println("<MAP NAME="
				+ szImageMapName
				+ ">"
			);

		DetObj detobj;
		Enumeration list = getDetectiv().getList();
		String szObjType;
		while (list.hasMoreElements()) {
			detobj = (DetObj) list.nextElement();
			szObjType = "Unknown";
			// These tests are not chained with else, so if an object matches more than one type,
			// the last matching test wins.
			if (detobj instanceof DetLine) {
				szObjType = "DetLine";
			}
			if (detobj instanceof DetLabel) {
				szObjType = "DetLabel";
			}
			if (detobj instanceof DetOval) {
				szObjType = "DetOval";
			}
			if (detobj instanceof DetPolygon) {
				szObjType = "DetPolygon";
			}
			if (detobj instanceof DetRect) {
				szObjType = "DetRect";
			}
			Rectangle oRect = detobj.getBounds();
			outStream.println(
				oRect.x+", "+oRect.y+", "+oRect.width+", "+oRect.height
			);
			// Virtual bounds are mapped through the view from the most recent paint. AREA COORDS
			// take corners, not sizes, so width and height are added, e.g. x 10, width 40 gives 10
			// and 50.
			Rectangle oRectDest = m_VC.virtToDest(detobj.getBounds());
			outStream.println(
				  "<AREA SHAPE=RECT "
				+ "COORDS=\""
			  	+ oRectDest.x + ", "
			  	+ oRectDest.y + ", "
			  	+ (oRectDest.x + oRectDest.width) + ", "
			  	+ (oRectDest.y + oRectDest.height) 
				+ "\" "
				+ "TITLE=\""
				+ szObjType
				+ "\">"
			);
		}
		String szList = "Unknown";
		// This catch-all area spans virtual -16000 to +16000 on both axes. It is listed last, so
		// clicks that hit no object's area fall through to it.
		Rectangle oRect = new Rectangle( -16000, -16000, +32000,
			  32000);
		Rectangle oRectDest = m_VC.virtToDest(oRect);
		outStream.println(
   			  "<AREA SHAPE=RECT "
		 	+ "COORDS=\""
		  	+ oRectDest.x + ", "
		  	+ oRectDest.y + ", "
		  	+ (oRectDest.x + oRectDest.width) + ", "
		  	+ (oRectDest.y + oRectDest.height) + "\" "
			+ "TITLE=\"DetList Bounds of "
			+ szList
			+ "\">"
		);
		outStream.println(
			  "</MAP>"
		);

		// The image is referenced as the map name plus ".gif", so the GIF must be saved under that
		// name beside the page.
		outStream.println("<IMG SRC=\""
			+ szImageMapName
			+ ".gif\""
			+ " USEMAP=\"#" + szImageMapName + "\">"
		);
		outStream.println("</BODY></HTML>");
	}

	
	/**
	 * Set the border color for the current selections in the chart.
	 */

	public void setBorderColor(Color color) {

		IdentObj o = super.m_selList.firstElement();
		while (super.m_selList.hasMoreElements()) {

			// if it's series related then we need change
			// what we're setting attr on 
			if (o.isSeriesRelated()) {
				// A series-related selection is widened to a series-wide ident (-3). That ident is
				// keyed by group ID when coloring by group, otherwise by series ID, so the border
				// covers the whole series or group.
				if (this.isColorByGroup()) {
					o = new IdentObj(-3, o.getGroupID());
				} else {
					o = new IdentObj(-3, o.getSeriesID());
				}
			}

			setBorderColor(o, color);
			o = super.m_selList.nextElement();
		}
	}


	/**
	 * Set the border color for the given GroupObject in the chart.
	 */

	public void setBorderColor(IdentObj o, Color color) {

		// The ident is reduced to its object ID so the look key is not tied to one series or
		// group.
		if (o.needsStripping())
		{
			o = new IdentObj(o.getObjectID());
		}

		// The transparent border is cleared first so the stored color is actually visible.
		setTransparentBorderColor(o, false);		
		super.m_look.put(
			new LookKeyObj(Attr.getAttr(273), o)
				, color
		);
		needRecalc();
	}


	/**
	 * Set the line width for the current selections in the chart.
	 */

	public void setLineWidth(int iWidth) {

		IdentObj o = super.m_selList.firstElement();
		while (super.m_selList.hasMoreElements()) {
			setLineWidth(o, iWidth);
			o = super.m_selList.nextElement();
		}
	}


	/**
	 * Set the line width for the given GroupObject in the chart.
	 */

	public void setLineWidth(IdentObj o, int iWidth) {
		// if it's series related then we need change
		// what we're setting attr on 

		if (o.isSeriesRelated()) {
			// The same widening rule as setBorderColor applies. Any other object is reduced to its
			// bare object ID.
			if (this.isColorByGroup()) {
				o = new IdentObj(-3, o.getGroupID());
			} else {
				o = new IdentObj(-3, o.getSeriesID());
			}
		} else {
			o = new IdentObj(o.getObjectID());
		}

		super.m_look.put(
			new LookKeyObj(Attr.getAttr(277),o),
			new Integer(iWidth)
		);
		needRecalc();
	}

	public int getLineWidth(IdentObj o) {
		// if it's series related then we need change
		// what we're reading the attr from

		if (o.isSeriesRelated()) {
			o = new IdentObj(-3, o.getSeriesID());
		} else {
			o = new IdentObj(o.getObjectID());
		}

		Integer Width = (Integer) super.m_look.get(
			new LookKeyObj(Attr.getAttr(277),o));

		if( Width != null ) {
			return Width.intValue();
		}
		// Zero means no width has been stored for this object.
		return 0;
	}

	/**
	 * Set the given piece of data to the specified value.  Row
	 * and col start counting from zero and range from 0 to the
	 * max # of rows/columns in the data array.  redraw defaults
	 * to true so you can avoid unneeded recalcs.
	 */
	public void setData(int row, int column, double value) {
		// Pass false to the four-argument form when setting many cells, then call needRecalc once.
		setData(row, column, value, true);
	}

	public void setData(int row, int column, double value, boolean bRedraw) {
		Double dbl = new Double(value);
		setData(row, column, dbl, bRedraw);
	}

	public void setData(int row, int column, Object value) {
		setData(row, column, value, true);
	}

	public void setData(
		int row,
		int column,
		Object value,
		boolean redraw
	) {
		m_DataStorage.setData(row, column, value) ;
		if( redraw ) {
			this.needRecalc();
		}
		return;
	}

	/**
	 * Set the data label of the specified data point .Rows and
	 * Cols start counting from zero.
	 */

	public void setDataLabel(int row,int column, String strLabel)
	{
		// The label table is created on first use and stored back under "DataLabel" each call. No
		// recalc is requested.
		Hashtable table = (Hashtable) super.m_look.get("DataLabel");
		if( table == null ) {
			table = new Hashtable();
		}
		// The key is row, "+", column, e.g. row 2, column 5 gives "2+5". The separator keeps
		// (12,3) and (1,23) apart as "12+3" and "1+23".
		String MyKey = new String(""+row + "" + "+" + column);
		table.put(MyKey, strLabel);
		super.m_look.put("DataLabel", table);
	}

	/** get the current range of the data that's listed.
	 *  position 0,0 represents the upper left corner of the range
	 */
	public Rectangle getDataRange() {
		if( m_DataRange != null) {
			// x and width come from columns, y and height from rows.
			return (new Rectangle(
				m_DataRange.getColStart(), m_DataRange.getRowStart(),
				m_DataRange.getNumCols(), m_DataRange.getNumRows()));
		}
		return(null);
	}

	/** change the current range of the data that's listed
	 *  position 0,0 represents the upper left corner of the range
	 */
	public void setDataRange(int curr_width, int curr_height) {
		this.setDataRange(0, 0, curr_width, curr_height);
	}

	public void setDataRange(
		int column, int row, int curr_width, int curr_height
	) {
		m_DataRange = new DataRange(column, row, curr_width,
				curr_height);
		// The chart's data access is told it is stale before the recalc is requested.
		if( super.m_chart != null ) {
			super.m_chart.updateAccess();
		}
		this.needRecalc();
	}

	public void setDataRangeToExtent() {
		this.setDataRange(
			m_DataStorage.getDataExtents().getRowStop(),
			m_DataStorage.getDataExtents().getColStop()
		);
	}

	/** Sets the specified data element to the given value.
	 * @param o the object whose series and group identify the data point
	 * @param NewValue the new value to assign to the data point
	 */
	public void setDataValue(IdentObj o, double NewValue)
	{
		// Nothing is written until both the chart and its data access exist.
		if (super.m_chart == null) return;
		if (super.m_chart.m_Access == null) return;
		int dsi = o.getSeriesID();
		int i = o.getGroupID();
		super.m_chart.m_Access.setDataAsDouble(dsi, i, DataItem.DI_GENERAL, NewValue);
		this.needRecalc();
	}

	/**
	 * Tell our friendly local graphDataAccess that it's information is out of date
	 */

	public void updateAccess() {
		JChart_Base graphObject = getGraphObject();
		if (graphObject != null) {
			graphObject.updateAccess();
		}
	}


	/** get the shadow color of the given GroupObject */
	public Color getShadowColor(IdentObj o)
	{
		Color CurrColor = (Color) super.m_look.get(
			new LookKeyObj(Attr.getAttr(274), o)
		);
		if (CurrColor != null) {
			return CurrColor;
		}
		else
		{
			// Black is the default when no shadow color has been stored.
			CurrColor = Color.black;
		}
		return (CurrColor);
	}
	
   /**
	* set the shadow color of the given GroupObject
    *
	*/
	public void setShadowColor(IdentObj o, Color color) {
		super.m_look.put(
			new LookKeyObj(Attr.getAttr(274), o),
			color);
		needRecalc();
	}

	// --- editing code ---
	public void setEditChart(PFJEditor edit, boolean boolean1) {
		m_Editor = edit;
		EditChart = boolean1;
		if (EditChart) {
			// The icons are cropped only once. A later editor does not reload them while EditPlus
			// is set.
			if (EditPlus == null)
				setEditingImages();
		}
	}
	
	public void setEditChart(boolean b) {
		EditChart = b;
	}
	
	protected void setEditingImages() {
		if (m_Editor != null) {
			Image EditImage = m_Editor.getTDGImage("Edit.gif");
			// Edit.gif holds two 13x18 icons side by side: plus at x 0, minus at x 13.
			EditPlus =
				createImage(
					new FilteredImageSource(EditImage.getSource(), 
						new CropImageFilter(0, 0, 13, 18)));
			EditMinus =
				createImage(
					new FilteredImageSource(EditImage.getSource(), 
							new CropImageFilter(13, 0, 13, 18)));
		}
	} 
	
	public void setEditZoom(boolean zoom) {
		EditZoomState = zoom;
	}

	/**
	 * see if this occurence of a series/group combo is an exceptional
	 * riser
	 */

	public IdentObj getExceptionalRiser(int series, int group) {
		Enumeration selEnum = getExceptionalRisers().elements(); 
		IdentObj OtherIdent, rv = null;
		// The first matching series/group wins, and null means the pair is not exceptional.
		while(selEnum.hasMoreElements()) {
			OtherIdent = (IdentObj) selEnum.nextElement();
			if( (OtherIdent.getSeriesID() == series) &&
				(OtherIdent.getGroupID() == group) ) {
					rv = OtherIdent;
					break;
			}
		}
		return(rv);
	}

	/**
	 * get all the exceptional risers on this chart
	 */
	public Hashtable getExceptionalRisers() {
		return(m_ExceptionalRisers);
	}

	/**
	 * set the currently selected occurence of a series/group combo 
	 * to an exceptional riser
	 */
	public void setExceptionalRiser() {
		IdentObj selectID = this.getSelectionID();
		int grpOffset = getScrollOffsetGroup();
		int serOffset = getScrollOffsetSeries();

		if(	(selectID != null) && 
			(selectID.isSeriesRelated()) &&
			(!selectID.isSERIES_NA()) &&
			(!selectID.isGROUP_NA()) ) {
			// Selection IDs are relative to the scrolled view, so the offsets turn them into
			// absolute indices. For example, group 2 with group offset 10 gives group 12.
			setExceptionalRiser(	selectID.getSeriesID() + serOffset, 
									selectID.getGroupID() + grpOffset);
		}
	}

	/**
	 * set this series/group combo to be an exceptional riser
	 */
	public void setExceptionalRiser(int series, int group) {
		int size = m_ExceptionalRisers.size();
		// Object IDs count up from 3000 by table size, e.g. the third riser gets 3002. Nothing is
		// added when m_Detectiv is null or already reports the ident as exceptional.
		IdentObj ExceptRiser = new IdentObj(3000 + size, series, group);
		if( m_Detectiv != null && !m_Detectiv.isExceptional(ExceptRiser) ) {
			m_ExceptionalRisers.put(ExceptRiser, ExceptRiser);
			needRecalc();
		}
	}

	/**
	 * remove all the exceptional risers from the chart
	 */
	public void setNoExceptionalRiser() {
		// The table is replaced rather than cleared, so a table previously returned by
		// getExceptionalRisers keeps its old entries.
		m_ExceptionalRisers = new Hashtable();
		needRecalc();
	}


	/**
	 * whether the current graph type allows exceptional risers
	 */
	public boolean isExceptionalAllowed() {
		JGraphType GraphType = getJGraphType();
		return(GraphType.isExceptionalAllowed());
	}


	PFJEditor m_Editor = null;
	boolean DemoVersion, firstWarning;

	/**
	 * Transient images are not serialized. After deserialization the edit icons return only via
	 * setEditChart with an editor.
	 */
	transient Image offscreenImage = null;
	
	protected transient Image EditMinus = null;

	protected transient Image EditPlus = null;

	protected boolean EditZoomState = true;

	protected boolean EditChart = false;

	
	protected DataStorage m_DataStorage;

	protected DataRange m_DataRange;

	protected VC m_VC;

	
	protected Detectiv m_Detectiv;
	
	protected Hashtable m_ExceptionalRisers;
		

}
