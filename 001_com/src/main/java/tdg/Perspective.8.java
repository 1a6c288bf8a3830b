package tdg;
import java.awt.AWTException;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;
import tdg.draw.IdentObj;
import tdg.draw.ToolTips;
import tdg.event.TDGErrorListener;
import tdg.event.TDGListener;

/**
 * Chart component whose setters write attributes into m_look, keyed by attribute and IdentObj, and
 * then call needRecalc() so that the chart is laid out again.
 */
public class Perspective extends PerspectiveBase 
   implements Serializable, MouseListener, MouseMotionListener, 
   TDGListener, TDGErrorListener, ActionListener, chartingClient,
   KeyListener
{
   /**
    * Starts as null, so it must be set before any of the user, developer or dynamic tool tip
    * setters below are called.
    */
   ToolTips           ToolTipPanel  = null;
   protected VC       m_VC;
   /**
    * Legend orientation is kept in this field rather than in m_look.
    */
   int                m_layoutPrelim = 0;
   protected boolean  DisplayToolTip;
   public int         ToolTipDelay;
   
   /////////////////////////////////////
   // Methods unique to TDG (Perspective)
   /////////////////////////////////////

   /**
    * Set the fill color of whatever is selected.
    * @param fill Color, the fill to set.<br>
    *        <b>Attr Fields Set: </b><code>FILL_COLOR, FILL_TYPE</code>
    * @see #setGradientDirection
    */
   public void setFillColor(Color fill) { 
      // Only the first selected object decides whether the color-by-height branch is taken.
      IdentObj tempIO = m_selList.firstElement();
      
      if(tempIO == null)
         return;

      // When color-by-height applies, the color becomes a pin on the height gradient instead of a
      // plain fill, and only for object ID 18 with a spectral legend. The pin gets the same color
      // on both sides, so there is no color step across it.
      if(tempIO.isColorByHeightRelated() && isColorByHeight() )
      {
         // Get the chart
         JChart_Base theChart = getGraphObject();
         if (theChart != null && theChart.m_Legend != null &&
            theChart.m_Legend instanceof SpectralLegendObj)
         {
            SpectralLegendObj PlotRef = (SpectralLegendObj)
               (theChart.m_Legend);
            IdentObj mg = getColorByHeight();
            if(tempIO.getObjectID() == 18)
            {
               insertGradientPin
               (
                  mg,
                  PlotRef.getPinPosFromMarker(tempIO),
                  fill,
                  fill
               );
            }
         }
      }
      else
      {
         // Each fetched selection that is series-related is replaced by a key built from -3 and
         // its group or series ID, depending on isColorByGroup(). The color is then stored for the
         // whole series or group rather than for the single item.
         tempIO = m_selList.firstElement();
         while(m_selList.hasMoreElements())
         {
            if(tempIO.isSeriesRelated())
            {
               if(this.isColorByGroup())
                  tempIO = new IdentObj(-3, tempIO.getGroupID());
               else
                  tempIO = new IdentObj(-3, tempIO.getSeriesID());
            }
            else if(tempIO.isGroupRelated())
               tempIO = new IdentObj(-3, -3, tempIO.getGroupID());
            
            setFillColor(tempIO, fill);
            tempIO = m_selList.nextElement();
         }
      }
   }
   
   public void setFillColor(IdentObj mg, Color fill)
   {
      // Objects that need stripping are reduced to a key holding only their object ID.
      if(mg.needsStripping())
         mg = new IdentObj(mg.getObjectID());
      
      // Order matters: transparency is cleared and the fill type is set to 1 before the color is
      // stored, so the new color is drawn as a fill.
      setTransparentFillColor(mg, false);
      setFillType(mg, 1);
      m_look.put(new LookKeyObj(Attr.getAttr(270), mg), fill);
      if( m_config.bDebug )
      System.out.println("setFillColor @ " + Attr.getAttr(270) + mg.toString());
      needRecalc();
   }
  
   /**
    * Set the fill type of whatever is selected.
    * @param ftype int, The fill type to set, from 1 to 3.
    * <br><b>Attr Fields Set: </b><code>FILL_TYPE</code>
    */
   public void setFillType(int ftype)
   {
      IdentObj tempIO = this.m_selList.firstElement();
      while(m_selList.hasMoreElements())
      {
         if(tempIO.isSeriesRelated())
         {
            if(this.isColorByGroup())
               tempIO = new IdentObj(-3, tempIO.getGroupID());
            else
               tempIO = new IdentObj(-3, tempIO.getSeriesID());
         }
         setFillType(tempIO, ftype);
         tempIO = m_selList.nextElement();
      }
   }
   
   public void setFillType(IdentObj mg, int ftype) 
   { 
      // Only 1 to 3 are accepted. Any other value stores nothing and throws, for example 4 gives
      // AssertionException("setFillType", 1, 3, 4).
      if(ftype >= 1 && ftype <= 3)
      {
         setTransparentFillColor(mg, false);
         
         m_look.put(new LookKeyObj(Attr.getAttr(278), mg), 
            new Integer(ftype));
	 needRecalc();
         return;
      }
      throw new AssertionException("setFillType", 1, 3, ftype);
   }

   /**
    * Set the font size of whatever is selected.
    * @param size int, the size of the font, in pixels.<br>
    *        <b>Attr Fields Set:</b> <code>FONT, AUTOFIT</code>
    */
   public void setFontSize(int size) {
      // Size is in pixels and is converted to virtual height through m_VC before it is stored.
      // Autofit is switched off in the same call.
      setAutofit(false);
      int vminfor = m_VC.destToVirtHeight(size);
      setFontSizeVC(vminfor);
   }

   /**
    * helper function to set the font size of a IdentObj.
    * @param mg IdentObj, the object to set the font size of.
    * @param size int, the font size, in pixels.
    */
   public void setFontSize(IdentObj mg, int size) {
        setAutofit(mg, false);
        setFontSizeVC(mg, m_VC.destToVirtHeight(size));
   }

   /**
    * Set the gradient draw direction for whatever is selected.
    * @param dir int, the direction, from 1 to 14.
    * <br><b>Attr Fields Set: </b><code>GRADIENT_TYPE</code>
    */
   public void setGradientDirection(int dir) {
		IdentObj tempIO = m_selList.firstElement();
		while(m_selList.hasMoreElements())
			{
			if(tempIO.isSeriesRelated())
				{
				if(isColorByGroup())
					tempIO = new IdentObj(-3, tempIO.getGroupID());
				else
					tempIO = new IdentObj(-3, tempIO.getSeriesID());
				}

			setGradientDirection(tempIO, dir);
			tempIO = m_selList.nextElement();
			}
	}

	public void setGradientDirection(IdentObj mg, int dir) {
		// Only 1 to 14 are accepted. Anything else stores nothing and throws AssertionException.
		if(dir >= 1 && dir <= 14) {
    		setTransparentFillColor(mg, false);
			m_look.put(new LookKeyObj(Attr.getAttr(279), mg), new Integer(dir));
			needRecalc();
			return;
		}
		throw new AssertionException("setGradientDirection", 1, 14, dir);
	}

	/**
	 * Insert a color pin into the gradient chain of an object.
	 * A pin is a position on the gradient chain, given as a number from 0.0
	 * (left) to 1.0 (right), with a color on its left side and a color on its
	 * right side. If a pin already exists at that position, only its colors
	 * are replaced.
	 * @param refobjID IdentObj, the object that you want to modify.
	 * @param pinfraction double, the rel. position from left pt to rgt pt that you want to the pin to have. 
	 * Must be from [0 - 1]
	 * @param startColor Color, the color on the left side of the pin.
	 * @param endColor Color, the color on the right side of the pin. 
	 */
    public void insertGradientPin(IdentObj refobjID, double pinfraction, Color startColor, Color endColor) {

    	// Preconditions
    	Assert.assert_(refobjID != null && startColor != null && endColor != null);
    	// The checks below still clamp the position, for example 1.2 becomes 1.0 and -0.1 becomes
    	// 0.0, and a null color is replaced with black.
    	Assert.assert_(pinfraction >= 0.0 && pinfraction <= 1.0);

    	if(refobjID == null)
    		return;

 
    	// Correct the boundaries
    	if(pinfraction < 0.0)
    		pinfraction = 0.0;
    	else if(pinfraction > 1.0)
    		pinfraction = 1.0;

    	// Correct null colors
    	if(startColor == null)
    		startColor = new Color(0, 0, 0);

    	if(endColor == null)
    		endColor = new Color(0, 0, 0);

    	// Get the total number of pins
    	int numberPins = getGradientNumPins(refobjID);
    	// Pins are kept sorted by position, and there are at least two of them.
    	Assert.assert_(numberPins >= 2);

    	// Set starting variables
    	boolean  isEqualNum = false;
    	double   currentPos;
    	int      i;

    	// Compare all current pin positions
    	for(i = 0; i< numberPins && !isEqualNum; i++) {

    		// The scan stops at the first pin equal to (by MathExt.equal) or past the new
    		// position. Because break runs before i++, i is that pin's index. If no pin qualifies,
    		// i ends at the old count and the new pin is added at the end.
    		currentPos = getGradientPinPosition(refobjID, i);
			if(MathExt.equal(currentPos, pinfraction)) {
    			isEqualNum = true;
    			break;
    		}
			else if(currentPos > pinfraction)
				break;
    	}

    	if(!isEqualNum) {

    		// Increase the number of pins
    		numberPins++;
    		// The count is raised first, so that the new last slot exists before the shift writes
    		// into it.
    		setGradientNumPins(refobjID, numberPins);

    		// Shift the pins from position i on up by one
    		for(int j = numberPins-1; j >= i; j--) {

    			Color leftColor = getGradientPinLeftColor(refobjID, j-1);
    			Color rightColor = getGradientPinRightColor(refobjID, j-1);
    			double position  = getGradientPinPosition(refobjID, j-1);

    			setGradientPinLeftColor(refobjID, leftColor, j);
    			setGradientPinRightColor(refobjID, rightColor, j);
    			setGradientPinPosition(refobjID, position, j);
    		}

    		// Thus, we have shifted all colors over, leaving an open "i" position

    		setGradientPinLeftColor(refobjID, startColor, i);
    		setGradientPinRightColor(refobjID, endColor, i);
    		setGradientPinPosition(refobjID, pinfraction, i);

    	}
    	else {

    		// An existing pin at the same position keeps its position and only gets new colors.
    		setGradientPinLeftColor(refobjID, startColor, i);
    		setGradientPinRightColor(refobjID, endColor, i);
    	}
    }
    
    /**
     * Set the number of gradient pins to use.
     * For more info, see <code>insertGradientPin( )</code>
     * @param numPins int, the number of pins to use.

     * @see #insertGradientPin
	 * <br><br><b>Attr Fields Set: </b><code>GRADIENT_PIN_COUNT</code>
     */
    public void setGradientNumPins(int numPins) {
		IdentObj tempIO = m_selList.firstElement();
		while(m_selList.hasMoreElements())
			{
			if(tempIO.isSeriesRelated())
				{
				if(isColorByGroup())
					tempIO = new IdentObj(-3, tempIO.getGroupID());
				else
					tempIO = new IdentObj(-3, tempIO.getSeriesID());
				}

			setGradientNumPins(tempIO, numPins);
			tempIO = m_selList.nextElement();
			}
    }

	public void setGradientNumPins(IdentObj refobjID, int numPins) {

		// No range check is made here. insertGradientPin relies on the count matching the pins
		// that are stored.
		m_look.put(new LookKeyObj(Attr.getAttr(282), refobjID), new Integer(numPins));
		needRecalc();
    }

    /**
     * Set the left color of a gradient pin.
	 * For more info, see <code>insertGradientPin( )</code>
     * @see #insertGradientPin
     * @param startColor Color, the new color on the left side of the pin.
	 * @param pinIndex int, the index of the pin to set the color of. For the zero'th pin, set to 0.
	 * <br><br><b>Attr Fields Set: </b><code> GRADIENT_PIN_LEFTCOLOR</code>
     */
    public void setGradientPinLeftColor(Color startColor, int pinIndex)
    {
		IdentObj tempIO = m_selList.firstElement();
		while(m_selList.hasMoreElements())
		{
			if(tempIO.isSeriesRelated())
			{
				if(isColorByGroup())
					tempIO = new IdentObj(-3, tempIO.getGroupID());
				else
					tempIO = new IdentObj(-3, tempIO.getSeriesID());
			}

			setGradientPinLeftColor(tempIO, startColor, pinIndex);
			tempIO = m_selList.nextElement();
		}
    }

    public void setGradientPinLeftColor(IdentObj refobjID, Color startColor, int pinIndex) {

    	// The pin index goes into the misc ID of a new IdentObj, so every pin has its own key and
    	// refobjID itself is not changed.
    	IdentObj objID_right = new IdentObj(refobjID);
    	objID_right.setMiscID(pinIndex);

	m_look.put(new LookKeyObj(Attr.getAttr(275), objID_right), startColor);
	needRecalc();
    }

    /**
     * Set the position of a gradient pin.
     * For more info, see <code>insertGradientPin( )</code>
     * @see #insertGradientPin
     * @param startPoint double, the rel. position on the line.
	 * @param pinIndex int, the index of the pin to set the position of. For the zero'th pin, set to 0.
	 * <br><br><b>Attr Fields Set: </b><code> GRADIENT_PIN_POS</code>
     */
    public void setGradientPinPosition(double startPoint, int pinIndex)
    {
		IdentObj tempIO = m_selList.firstElement();
		while(m_selList.hasMoreElements())
		{
			if(tempIO.isSeriesRelated())
			{
				if(isColorByGroup())
					tempIO = new IdentObj(-3, tempIO.getGroupID());
				else
					tempIO = new IdentObj(-3, tempIO.getSeriesID());
			}

			setGradientPinPosition(tempIO, startPoint, pinIndex);
			tempIO = m_selList.nextElement();
		}
    }

    public void setGradientPinPosition(IdentObj refobjID, double startPoint, int pinIndex) {

    	IdentObj objID_right = new IdentObj(refobjID);
    	objID_right.setMiscID(pinIndex);

    	m_look.put(new LookKeyObj(Attr.getAttr(284), objID_right), new Double(startPoint));
    	needRecalc();
    }

    /**
     * Set the right color of a gradient pin.
	 * For more info, see <code>insertGradientPin( )</code>
     * @see #insertGradientPin
     * @param endColor Color, the new color on the right side of the pin.
	 * @param pinIndex int, the index of the pin to set the color of. For the zero'th pin, set to 0.
     */
    public void setGradientPinRightColor(Color endColor, int pinIndex)
    {
		IdentObj tempIO = m_selList.firstElement();
		while(m_selList.hasMoreElements())
		{
			if(tempIO.isSeriesRelated())
			{
				if(isColorByGroup())
					tempIO = new IdentObj(-3, tempIO.getGroupID());
				else
					tempIO = new IdentObj(-3, tempIO.getSeriesID());
			}

			setGradientPinRightColor(tempIO, endColor, pinIndex);
			tempIO = m_selList.nextElement();
		}
    }

    public void setGradientPinRightColor(IdentObj refobjID, Color endColor, int pinIndex) {
    
     	IdentObj objID_right = new IdentObj(refobjID);
    	objID_right.setMiscID(pinIndex);
    
    	m_look.put(new LookKeyObj(Attr.getAttr(276), objID_right), endColor);
    	needRecalc();
    }
    
    public void setMarkerShape(IdentObj refID, MarkerTemplate markerTemp_data1) {
        
        setMarkerShape(refID, markerTemp_data1.getMarkerShape());
    }
    
    public void setMarkerShape(int shape)
      { setMarkerShape( this.getSelectionID(), shape ); }
    
    /**
     * Set the shape of a marker.
     * @param refID IdentObj, the marker to set in m_look
     * @param wchMarkerShape int, the marker shape to use.
	 * <br><br><b>Attr Fields Set: </b><code>MARKER_SHAPE</code>
     */
    public void setMarkerShape(IdentObj refID, int wchMarkerShape)
    {
    	// A null target is ignored.
    	if(refID == null) {
    		return;
    	}

    	// Special case for series
    	IdentObj tmpObj;
		// Series-related markers are stored per group or per series, following the same rule as
		// the fill setters.
		if(refID.isSeriesRelated())
		{
			if(isColorByGroup())
				tmpObj = new IdentObj(-3, refID.getGroupID());
			else
				tmpObj = new IdentObj(-3, refID.getSeriesID());

                        putToLookAndRepaint(tmpObj, 264, 
                           new Integer(wchMarkerShape));
		}
		else
                   putToLookAndRepaint(refID, 264, 
                      new Integer(wchMarkerShape));
     }

    /**
     * Gets the orientation of the legend as an int.
     * The orientation can be any one of the legend values from the 
     * @link tdg.draw.Layout Layout
     * class.
     * @return int, the orientation of the legend.
     */
   public int getLegendOrient()
     {  return m_layoutPrelim;  } 

    /**
     * Sets the orientation of the legend as an int.
     * The orientation can be any one of the legend values from the 
     * @link tdg.draw.Layout Layout
     * class.
     * @param wchOrient int, the orientation to set to.
     * @see #setLegendRect
     */
   public void setLegendOrient(int wchOrient)
   {  
      // Only the orientation is stored here; needRecalc() applies it.
      m_layoutPrelim = wchOrient;
      needRecalc();
   }
   
   /**
    * Sets the size and position of the legend on the chart.
    * <br><b>Attr Fields Set: </b><code>POSITION</code>
    * @param userLegendRect java.awt.Rectangle, the position to set the object to.
    */
   public void setLegendRect(Rectangle userLegendRect) 
     { setLegendRect(userLegendRect, true); }
   
   /**
    * If bRedraw is false, the rectangle is stored without asking for a recalculation.
    */
   public void setLegendRect(Rectangle userLegendRect, boolean bRedraw) 
   {
      setRect(new IdentObj(12), userLegendRect);
      if(bRedraw)
         needRecalc();
   }
   
    /**
     * Sets the X value of a quadrant line.
     * @param id int, the id of the quadrant line to alter.
     * @param position double, the new position to set the object to.
     * <br><b>Attr Fields Set: </b><code>VALUEX</code>
     */
    public void setQuadrantLineValueX( int id, double position )
      {
      // The misc ID picks which quadrant line gets the value.
      IdentObj tmpID = new IdentObj(getQuadrantLine()); 
      tmpID.setMiscID(id);
      m_look.put(new LookKeyObj(Attr.getAttr(157), tmpID), 
         new Double(position));
      needRecalc();
      }
    
    /**
     * Sets the Y value of a quadrant line.
     * @param id int, the id of the quadrant line to alter.
     * @param position double, the new position to set the object to.
     * <br><b>Attr Fields Set: </b><code>VALUEY</code>
     */
    public void setQuadrantLineValueY( int id, double position )
      {
      IdentObj tmpID = new IdentObj(getQuadrantLine());
      tmpID.setMiscID(id);
      m_look.put(new LookKeyObj(Attr.getAttr(158), tmpID), 
         new Double(position));
      needRecalc();
      }
      
   public Color getSeriesBorderColor(int n) {
        return getBorderColor(new IdentObj(-3, n,
                -3));
    }

    public void setSeriesBorderColor(int n, Color c) {
        setBorderColor(new IdentObj(-3, n, -3),
                c);
    }

    public Color getSeriesFillColor(int n) {
        return getFillColor(new IdentObj(-3, n, -3));
    }

    public void setSeriesFillColor(int n, Color c) {
        setFillColor(new IdentObj(-3, n, -3),
                c);
    }

    public boolean getSeriesAreRows() {
        return (Boolean) getFromLook(IdentObj.GLOBAL, 102);
    }

    public void setSeriesAreRows(boolean flag) {
        setSeriesAreRows(flag, true);
    }

      public void setSeriesAreRows(boolean flag, boolean bSwapNames)
      {
      // Labels and axis titles are swapped only when asked and when the flag actually changes. The
      // flag itself is stored in every case.
      if( bSwapNames &&
          this.getSeriesAreRows() != flag )
      {
      // swap the group and series labels, and the x&y axis titles
      // swap the axis titles
      String tmpStr = this.getO1TitleString();
         this.setO1TitleString( this.getO2TitleString() );
      this.setO2TitleString( tmpStr );
      // swap the series/group labels
      Vector gvec = new Vector();
      Vector svec = new Vector();
      // Counting stops at the first index with no label, so labels after a gap are not moved.
      for( int i=0; 
           m_look.get(new LookKeyObj(Attr.getAttr(253), 
                                        this.getSeries(i))) != null; 
           i++ )
         { gvec.addElement( this.getSeriesLabel(i) ); }
      for( int i=0; 
           m_look.get(new LookKeyObj(Attr.getAttr(241), 
                                        this.getGroup(i))) != null; 
           i++ )
         { svec.addElement( this.getGroupLabel(i) ); }
      // out with the old
      for( int i=0; 
           m_look.get(new LookKeyObj(Attr.getAttr(253), 
                                        this.getSeries(i))) != null; 
           i++ )
         { this.removeFromLook( this.getSeries(i), Attr.getAttr(253) ); }
      for( int i=0; 
           m_look.get(new LookKeyObj(Attr.getAttr(241), 
                                        this.getGroup(i))) != null; 
           i++ )
         { this.removeFromLook( this.getGroup(i), Attr.getAttr(241) ); }
      // in with the new
      int i;
      for( i=0; i<svec.size(); i++ )
         { this.setSeriesLabel( i, (String)svec.elementAt(i) ); }
      for( i=0; i<gvec.size(); i++ )
         { this.setGroupLabel( i, (String)gvec.elementAt(i) ); }
      }
      putToLookAndRepaint(IdentObj.GLOBAL, 102, 
         new Boolean(flag));
      }
   
   /**
    * Set the texture display mode of whatever is selected.
    * @param disp_mode int, the display mode to use.
    * <br><b>Attr Fields Set: </b><code>TEXTURE_DISPLAY_MODE</code>
    */
   public void setTextureDisplayMode(int disp_mode) {

      IdentObj tempIO = m_selList.firstElement();
      while(m_selList.hasMoreElements())
         {
         if(tempIO.isSeriesRelated())
            {
               if(isColorByGroup())
                  tempIO = new IdentObj(-3, 
                     tempIO.getGroupID());
               else
                  tempIO = new IdentObj(-3, 
                     tempIO.getSeriesID());
            }

         setTextureDisplayMode(tempIO, disp_mode);
         tempIO = m_selList.nextElement();
         }

   }
   
   /**
    * The value is stored as an Integer under the texture display mode attribute.
    */
   public void setTextureDisplayMode(IdentObj mg, int urlStr) {

      m_look.put(new LookKeyObj(Attr.getAttr(285), mg), 
         new Integer(urlStr));
      needRecalc();

   }
   
   /**
    * Set the texture url of whatever is selected.
    * @param urlStr String, the URL of the texture image.
    * <br><b>Attr Fields Set: </b><code>TEXTURE_URL</code>
    */
   public void setTextureURL(String urlStr) {

      IdentObj tempIO = m_selList.firstElement();
      while(m_selList.hasMoreElements())
         {
         if(tempIO.isSeriesRelated())
            {
               if(isColorByGroup())
                  tempIO = new IdentObj(-3, 
                     tempIO.getGroupID());
               else
                  tempIO = new IdentObj(-3, 
                     tempIO.getSeriesID());
            }

         setTextureURL(tempIO, urlStr);
         tempIO = m_selList.nextElement();
         }

   }
   
   public void setTextureURL(IdentObj mg, String urlStr) {

      // The URL is stored before the image is loaded, so it stays stored even when loading fails.
      m_look.put(new LookKeyObj(Attr.getAttr(286), mg), urlStr);

      // load the image right away
      if(getTexture(urlStr) == null) {

	       Image img = null;
	       try {
		         URL url = new URL(urlStr);
		         img = getToolkit().getImage(url); 
	       } catch(MalformedURLException e) {
		       System.out.println("Error: setTexture provide an invalid URL. call ignored");
		       return;
	       }

	       // The MediaTracker wait blocks the calling thread until the image has loaded or failed.
	       MediaTracker tracker = new MediaTracker(this);
	       try {
		       tracker.addImage(img, 0);
		       tracker.waitForAll();
	       } catch(InterruptedException e) {

	       }

	       try {
		       // On a load error the image is not cached and no recalculation is requested.
		       if (tracker.isErrorAny()) {
			       throw new AWTException("error loading image "+img.toString());
		       }

	       } catch(AWTException e) {
		       System.err.println("Error loading image " + img.toString());
		       return;
	       }

	       m_look.put(urlStr, img);
        }

	needRecalc();
    }

   ////////////////////////////////
   // Tool Tip Methods /////////////////////////////////////////
   ////////////////////////////////


   public void setDynamicToolTip(String DynamicToolTip)
   {
      // A null or empty text turns the tool tip off instead of showing it.
      if( DynamicToolTip == null
      ||      DynamicToolTip.length() < 1 ) {
         setToolTipOff();
      } else {
         DisplayToolTip = true;
         // repaint() only schedules a paint, so text set on the next line is still shown in that
         // paint.
         repaint();
         ToolTipPanel.setDynamicToolTip(DynamicToolTip);
      }
   }

   public void setToolTipOff()
   {
      DisplayToolTip = false;
      repaint();
   }

   public void setToolTipOn()
   {
      DisplayToolTip = true;
      repaint();
   }

   public void setToolTipDelay(int i)
   {
      // The delay is only stored here.
      ToolTipDelay = i;
   }

   public void setUserToolTipDefault()
   {
      ToolTipPanel.setUserToolTipDefault();
   }

   public void setUserToolTip(String UserToolTip)
   {
      ToolTipPanel.setUserToolTip(UserToolTip);
   }

   public void setDeveloperToolTipDefault()
   {
      ToolTipPanel.setDeveloperToolTipDefault();
   }

   public void setDeveloperToolTip(String DeveloperToolTip)
   {
      ToolTipPanel.setDeveloperToolTip(DeveloperToolTip);
   }
   
   /**
    * Set a transparency mode for the border color of the selected object.
    * @param mg IdentObj, the object to set.
    * @param is_transparent boolean, whether or not to display the border color.
     * <br><br><b>Attr Fields Set: </b><code>DRAW_BORDERCOLOR</code>
	 */
    public void setTransparentBorderColor(IdentObj mg, boolean is_transparent) { 

    	if(mg.needsStripping())
    		mg = new IdentObj(mg.getObjectID());
    	
    	// Transparent is stored as true, while opaque removes the key, so an absent entry means
    	// the border is drawn.
    	if(is_transparent)
    		m_look.put(new LookKeyObj(Attr.getAttr(287), mg), new Boolean(is_transparent));
    	else
    		m_look.remove(new LookKeyObj(Attr.getAttr(287), mg));
    	
    	needRecalc();
    }
    
    /**
     * Set a transparency mode for the border color of the selected object.
     * @param is_transparent boolean, whether or not to display the border color.
	 * <br><br><b>Attr Fields Set: </b><code> DRAW_BORDERCOLOR</code>
     */
    public void setTransparentBorderColor(boolean is_transparent) {
		IdentObj tempIO = m_selList.firstElement();
		while(m_selList.hasMoreElements())
			{
			if(tempIO.isSeriesRelated())
				{
				if(isColorByGroup())
					tempIO = new IdentObj(-3, tempIO.getGroupID());
				else
					tempIO = new IdentObj(-3, tempIO.getSeriesID());
				}

			setTransparentBorderColor(tempIO, is_transparent);
			tempIO = m_selList.nextElement();
			}
			
    }
	
    /**
     * Set a transparency mode for the fill color of the selected object.
     * @param mg IdentObj, the object to set.
     * @param is_transparent boolean, whether or not to display the fill color.
	 * <br><br><b>Attr Fields Set: </b><code>DRAW_FILLCOLOR</code>
     */
    public void setTransparentFillColor(IdentObj mg, boolean is_transparent) { 

    	if(mg.needsStripping())
    		mg = new IdentObj(mg.getObjectID());
    	
    	// As with the border, false removes the key instead of storing false.
    	if(is_transparent)
    		m_look.put(new LookKeyObj(Attr.getAttr(288), mg), new Boolean(is_transparent));
    	else
    		m_look.remove(new LookKeyObj(Attr.getAttr(288), mg));

    	needRecalc();
    }
    
    /**
     * Set a transparency mode for the fill color of the selected object.
     * @param is_transparent boolean, whether or not to display the fill color.
	 * <br><br><b>Attr Fields Set: </b><code>DRAW_FILLCOLOR</code>
     */
    public void setTransparentFillColor(boolean is_transparent) {
		IdentObj tempIO = m_selList.firstElement();
		while(m_selList.hasMoreElements())
			{
			if(tempIO.isSeriesRelated())
				{
				if(isColorByGroup())
					tempIO = new IdentObj(-3, tempIO.getGroupID());
				else
					tempIO = new IdentObj(-3, tempIO.getSeriesID());
				}

			setTransparentFillColor(tempIO, is_transparent);
			tempIO = m_selList.nextElement();
			}
			
    }
   
   /**
    * The minimum size is always 100 x 100, whatever the content.
    */
   public Dimension getMinimumSize() { return new Dimension(100, 100); }
      
}
