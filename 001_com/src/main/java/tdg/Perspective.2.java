package tdg;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.Serializable;
import java.net.URL;
import java.util.Hashtable;
import tdg.draw.Detectiv;
import tdg.draw.IdentObj;
import tdg.event.TDGErrorListener;
import tdg.event.TDGListener;

/**
 * This class is a container for all the visual elements of a graph.
 *
 * @see VC
 */
public class Perspective extends PerspectiveBase implements Serializable, MouseListener, MouseMotionListener, TDGListener, TDGErrorListener, ActionListener, chartingClient, KeyListener
{

	/** Protected to promote hierarchy.  Don't touch. */
	protected DataStorage m_DataStorage;

	protected VC m_VC;

   protected Detectiv m_Detectiv;

	protected Applet m_Applet = null;

   protected ZoomStateList m_ZoomList;

	public void doZoomOut(int nX, int nY)
		{
    	JGraphType type = getJGraphType();

    	// Use virtual coords.
    	Rectangle rectVirt = this.getFrameRect(false);
		double zoomPer = getZoomPercentage();

      // A percentage outside 20..100 would shrink the area or blow it up past five times.
      Assert.assert_((zoomPer >= 20.0) && (zoomPer <= 100.0));

     	int nTop;
		int nBottom;
      	// Dividing by the zoom percentage enlarges the frame; for example, a height of 400 at 50%
      	// becomes 800. The assert above keeps the divisor between 20 and 100, so the result is at
      	// most five times the original.
      	int nNewHeight = (int)((rectVirt.height * 100.0) / zoomPer);
      	int nNewWidth = (int)((rectVirt.width * 100.0) / zoomPer);


      // Manufacture a new rectangle
      Rectangle rect = new Rectangle(nX - (nNewWidth / 2), nY - (nNewHeight / 2), nNewWidth, nNewHeight);


      double dLeft = 0.0;
      double dTop = 0.0;
      double dY2Top = 0.0;
      double dRight = 0.0;
      double dBottom = 0.0;
      double dY2Bottom = 0.0;

		int currGroup = getViewableGroups();
		int currSeries = getViewableSeries();
		int groupOff = getScrollOffsetGroup();
		int seriesOff = getScrollOffsetSeries();

		// Determine only if this is a 2D Chart Type
		if (m_chart != null)
			{
			if (((m_chart instanceof JChart_2D_BLA) || (m_chart instanceof JChart_2D_Scat)))
				{
                        // This cast relies on both JChart_2D_BLA and JChart_2D_Scat being
                        // JChart_2D_Standard charts.
                        JChart_2D_Standard cData = (JChart_2D_Standard)m_chart;

				AxisDescriptor aod = type.getAxisDescriptor();

				// X1 AXIS:  keep the control center the same
				if (cData.m_X1Axis != null)
					{
					// from the selected rect.
					if (rect.x <= cData.m_X1Axis.getMinCoord())
						{
						dLeft = cData.m_X1Axis.getMinValue();
						}
					else
						{
						dLeft = cData.m_X1Axis.getValueFromCoord(rect.x);
						}


					if ((rect.x + rect.width) >= cData.m_X1Axis.getMaxCoord())
						{
						dRight = cData.m_X1Axis.getMaxValue();
						}
					else
						{
						dRight = cData.m_X1Axis.getValueFromCoord(rect.x + rect.width);
						}

					}

				// Y1 AXIS:  keep the control center the same
				if (cData.m_Y1Axis != null)
					{

					// from the selected rect.
					if (rect.y <= cData.m_Y1Axis.getMinCoord())
						{
						dTop = cData.m_Y1Axis.getMinValue();
						}
					else
						{
						dTop = cData.m_Y1Axis.getValueFromCoord(rect.y);
						}


					if ((rect.y + rect.height) >= cData.m_Y1Axis.getMaxCoord())
						{
						dBottom = cData.m_Y1Axis.getMaxValue();
						}
					else
						{
						dBottom = cData.m_Y1Axis.getValueFromCoord(rect.y + rect.height);
						}

					}

				// Y2 AXIS:  keep the control center the same
				if (cData.m_Y2Axis != null)
					{

					// from the selected rect.
					if (rect.y <= cData.m_Y2Axis.getMinCoord())
						{
						dY2Top = cData.m_Y2Axis.getMinValue();
						}
					else
						{
						dY2Top = cData.m_Y2Axis.getValueFromCoord(rect.y);
						}


					if ((rect.y + rect.height) >= cData.m_Y2Axis.getMaxCoord())
						{
						dY2Bottom = cData.m_Y2Axis.getMaxValue();
						}
					else
						{
						dY2Bottom = cData.m_Y2Axis.getValueFromCoord(rect.y + rect.height);
						}

					}


				if (cData.m_O1Axis != null)
					{
						{

						// Horizontal charts lay the groups out along y, vertical charts along x.
						if(type.isOrientHorz())
							{
							nTop = cData.m_O1Axis.getGroupAboveCoord(rect.y);
							nBottom = cData.m_O1Axis.getGroupBelowCoord(rect.y + rect.height);
							}
						else
							{
							nTop = cData.m_O1Axis.getGroupAboveCoord(rect.x);
							nBottom = cData.m_O1Axis.getGroupBelowCoord(rect.x + rect.width);
							}


						// Axis group indices are relative to the groups currently shown, so adding
						// the scroll offset turns them into absolute group indices.
						nTop += groupOff;
						nBottom += groupOff;

						// A window at least one group wide is guaranteed even when the rectangle
						// lies between groups.
						nBottom = (nBottom < nTop) ? nTop : nBottom;

						// Reset the group values
						currGroup = (nBottom - nTop) + 1;
						groupOff = nTop;
						setViewableGroups(currGroup);
						setScrollOffsetGroup(groupOff);
						}


					}

				if ((m_chart instanceof JChart_2D_Spec) == true)
					{
					JChart_2D_Spec cDataS = (JChart_2D_Spec)m_chart;
					if (cDataS.m_O2Axis != null)
						{
						// The O2 axis is always read along y, whatever the chart orientation.
						nTop = cDataS.m_O2Axis.getGroupAboveCoord(rect.y);
						nBottom = cDataS.m_O2Axis.getGroupBelowCoord(rect.y + rect.height);
						nTop += seriesOff;
						nBottom += seriesOff;

						nBottom = (nBottom < nTop) ? nTop : nBottom;

						// Reset the series values
						currSeries = (nBottom - nTop) + 1;
						seriesOff = nTop;
						setViewableSeries(currSeries);
						setScrollOffsetSeries(seriesOff);
						}
					}

				// Create a new zoom state
				ZoomState zoomState = new ZoomState(dLeft, dRight, dTop, dBottom, dY2Top, dY2Bottom, currGroup, groupOff, currSeries, seriesOff, aod);
				m_ZoomList.addZoomState(zoomState);


	        	// make sure visuals get recalced.
	        	needRecalc();
        	   }
        	}
		}

	public int getZoomIndex()
		{
		return (m_ZoomList.getCurrentIndex());
		}

	public boolean isValidZoomIndex(int index)
		{
		return (m_ZoomList.isValidIndex(index));
		}

	public boolean isZoomingArmed()
		{
		//Added check to make sure this is a 2D object
		return(((m_chart != null) && (((m_chart instanceof JChart_2D_BLA) || (m_chart instanceof JChart_2D_Scat))) && (getZoomList().isCurrentlyZoomed())));
		}

	/**
	* Performs the actual zooming.  No questions asked.
	* @param    nIndex  The level of zooming to apply.
	* @see ZoomState
	*/
	public void setZoomIndex(int nIndex)
		{
		int totGroup = getNumTotalGroups();
		int totSeries = getNumTotalSeries();
		int nLevel = getZoomIndex();
		// This is the zoom level that is current before the switch; a request for the same level
		// is ignored without a recalc.
		double dGroup = (totGroup-1)/2.0;
		double dSeries = (totSeries-1)/2.0;
		if(m_ZoomList.isValidIndex(nIndex) && (nIndex != nLevel))
			{
			// The previous state has to be read before setCurrentIndex below, because afterwards
			// getZoomState returns the new state.
			ZoomState zPrevious = m_ZoomList.getZoomState();
			if(zPrevious != null)
				{
				if(zPrevious.isZoomed())
					{
					OrdinalAxisFragment oafO1 = zPrevious.getOrdinalAxisFragment(2);
					if(oafO1 != null)
						{
						int total = oafO1.getOrdinalCount();
						// When already zoomed, keep the centre of the visible window instead; for
						// example, offset 3 with 4 visible groups gives 3 + 1.5 = 4.5.
						dGroup = getScrollOffsetGroup()+((total-1)/2.0);
						}
					OrdinalAxisFragment oafO2 = zPrevious.getOrdinalAxisFragment(3);
					if (oafO2 != null)
						{
						int total = oafO2.getOrdinalCount();
						dSeries = getScrollOffsetSeries()+((total-1)/2.0);
						}
					}
				}


			m_ZoomList.setCurrentIndex(nIndex);
			ZoomState zoomState = m_ZoomList.getZoomState();
			// Wait until the new zoom state is set to reset the axis

			if ((zoomState != null) && (zoomState.isZoomed()))
				{

				OrdinalAxisFragment oafO1 = zoomState.getOrdinalAxisFragment(2);
				if (oafO1 != null)
					{
					// Now reset the first ordinal set (Either Group or Series)
					int total = oafO1.getOrdinalCount();
					// This is the last start index that still fits the window inside the total;
					// for example, 10 groups with a window of 6 give 4.
					int totStart = totGroup - total;
					// Start the new window so that it keeps the same centre; for example, centre
					// 4.5 with 6 groups gives (int)(4.5 - 2.5) = 2, so groups 2..7 are shown.
					int startGroup = (int)(dGroup - ((total-1)/2.0));
					if (startGroup > totStart)
						{
						startGroup = totStart;
						}
					else if (startGroup < 0)
						{
						startGroup = 0;
						}

					int endGroup = startGroup + total - 1;

					Assert.assert_(((startGroup >= 0) && (startGroup <= totStart)));
					Assert.assert_(( (endGroup >= startGroup) && (endGroup < totGroup)));

					setViewableGroups(total);
					setScrollOffsetGroup(startGroup);
					}
				OrdinalAxisFragment oafO2 = zoomState.getOrdinalAxisFragment(3);
				if (oafO2 != null)
					{
					// Now reset the second ordinal set (Either Series or Group)
					int total = oafO2.getOrdinalCount();
					int totStart = totSeries - total;
					// Same centring and clamping as for groups, but applied to the series window.
					int startSeries = (int)(dSeries - ((total-1)/2.0));
					if (startSeries > totStart)
						{
						startSeries = totStart;
						}
					else if (startSeries < 0)
						{
						startSeries = 0;
						}
					int endSeries = startSeries + total - 1;

					Assert.assert_(((startSeries >= 0) && (startSeries <= totStart)));
					Assert.assert_(( (endSeries >= startSeries) && (endSeries < totSeries)));

					setViewableSeries(total);
					setScrollOffsetSeries(startSeries);
					}

				}
			else
				{
				// A viewable group count of 0 means there is no group window, so
				// getEffectiveGroupOffset returns 0.
				setViewableGroups(0);
				setScrollOffsetGroup(0);
				}


			// Recalculate the screen
			needRecalc();
			}
		}

   public void clearZoomList()
      {
      // The recalc is skipped when nothing is zoomed, so clearing an unzoomed list costs nothing.
      if (m_ZoomList.isCurrentlyZoomed() == true)
         {
         m_ZoomList.clearList();
         needRecalc();
         }
      }

	public Applet getApplet()
 		{
 		return ((Applet)m_Applet);
 		}

	/**
	 * Looks up the border color in the look table.
	 * @return   The border color for <i>id</i>, black if none is set.
	 */
	public Color getBorderColor(IdentObj id)
		{
		Color borderCol = (Color) m_look.get(new LookKeyObj(Attr.getAttr(273), id));
		return ((borderCol != null) ? borderCol : Color.black);
		}

	/**
	 * Return the viewable data range of this graph.
	 * @return   The viewable data range, or null if there is no chart or data access.
	 */
	public DataRange getViewableDataRange()
		{
		DataRange dataRange = null;

		if ((m_chart != null) && (m_chart.m_Access != null))
			{
         dataRange = m_chart.m_Access.getViewableDataRange();
			}

		return (dataRange);
		}

   /**
    * Return the viewable series/group data range of this graph.
    * @return   The viewable data range, or null if there is no chart or data access.
    */
   public DataRange getViewableDataRangeSG()
      {
      DataRange dataRange = null;

      if ((m_chart != null) && (m_chart.m_Access != null))
         {
         dataRange = m_chart.m_Access.getViewableDataRangeSG(this);
         }


      return (dataRange);
      }

	public double getDataAsDouble(int groupID, int seriesID)
        throws AssertionException
		{
		return (m_DataStorage.getDataAsDouble(groupID, seriesID));
		}

	/**
	 * @param    groupID  the group to get the data from
	 * @param    seriesID  the series to get the data from
	 * @return   a string that represent the data for (groupID, seriesID)
	 */
	public String getDataAsString(int groupID, int seriesID) throws AssertionException
                {
                 return (m_DataStorage.getDataAsString(groupID, seriesID));
	        }

   /**
    * Returns the coordinate of the data value identified by <i>groupSeries</i>.
    * @param    groupSeries  The group/series of the data value.
    * @return   The coordinate corresponding to the data value.
    */
   public int getDataCoord(IdentObj groupSeries)
      {
      if ((m_chart != null) && (m_chart instanceof JChart_2D_Standard))
         {
         // The chart takes the series ID first and the group ID second.
         return ((JChart_2D_Standard)m_chart).getDataCoord(groupSeries.getSeriesID(), groupSeries.getGroupID());
         }
      // Only JChart_2D_Standard charts can map data to coordinates; every other case throws.
      throw new AssertionException("getDataCoord not supported by " + getJGraphType().getChartName() + " charts.");

      }

      //Return the value of the data at the given location.
		public double getDataFromCoord(IdentObj groupSeries, int nCoord)
			{
			if ((m_chart != null) && (m_chart instanceof JChart_2D_Standard))
				{
				return (((JChart_2D_Standard)m_chart).getDataFromCoord(groupSeries.getSeriesID(), groupSeries.getGroupID(), nCoord));
				}
			throw new AssertionException("getDataFromCoord not supported by " + getJGraphType().getChartName() + " charts.");
			}

	/**
	* This method returns the particular data label associated with the data point
	* @return - returns a string value if set ... null if not defined
	*/
	public String getDataLabel(int groupID, int seriesID)
		{
		Hashtable table = (Hashtable)m_look.get("DataLabel");
		String label;
		if (table != null)
			{
			// Labels are keyed as "group+series"; for example, group 2, series 5 becomes "2+5".
			label = (String)table.get(new String(String.valueOf(groupID)+"+"+String.valueOf(seriesID)));
			if (label != null)
				{
				return(label);
				}
			}

		return(null);
		}
	/**
	 * Asks the current graph that this ID is associated with for the data value given the ID.
	 * @return The data value as a double.
	 */
	public double getDataValue(IdentObj groupSeries)
		{
		double val;
		// There is no null check on m_chart, so this must only be called while a chart is set.
		IData data = m_chart.getDataValue(groupSeries.getSeriesID(), groupSeries.getGroupID());
		val = data.m_fValue;
		return val;
		}

   /**
    * Get the <i>Detectiv</i> object associated with this perspective.
    * @return   The <i>Detectiv</i>.
    */
   public Detectiv getDetectiv()
      {
      return (m_Detectiv);
      }

   public ZoomStateList getZoomList()
      {
      return m_ZoomList;
      }

   /**
    * Returns the document's URL if in Applet mode.  The document URL is the path to the HTML file where the applet
    * resides.
    * @return   The document's URL.
    */
	public URL getDocumentBase()
    	  {
    	  // Outside applet mode there is no document base, so this returns null.
    	  return (m_Applet != null) ? m_Applet.getDocumentBase() : null;
    	  }

	/**
	 * Get the effective group offset ...
	 * @return   The group offset value.
	 */
	public int getEffectiveGroupOffset()
		{
		int nOffset = 0;

      // If this is a zoomed state then return the stored offset value
      int total = getViewableGroups();

      // If there are displayable items then grab the offset
	   int nGroups = getNumTotalGroups();
		int nStartDrawValue = getScrollOffsetGroup();

      // The stored scroll offset counts only while a window is set and it is smaller than the
      // total; otherwise drawing starts at 0.
      if ((total != 0) && (nGroups > total))
         {
         nOffset = nStartDrawValue;
         }

		return (nOffset);
		}

		/**
		 * Get the effective Series offset ...
		 * @return   The Series offset value.
		 */
		public int getEffectiveSeriesOffset()
			{
			int nOffset = 0;

	      // If this is a zoomed state then return the stored offset value
	      int total = getViewableSeries();

	      // If there are displayable items then grab the offset
		   int nSeries = getNumTotalSeries();
			int nStartDrawValue = getScrollOffsetSeries();

	      // Same rule as getEffectiveGroupOffset, applied to series.
	      if ((total != 0) && (nSeries > total))
	         {
	         nOffset = nStartDrawValue;
	         }

			return (nOffset);
			}

   /**
    * Looks up the fill color in the look table.
    * @param    id   The ID of the rectangle.
    * @return   The color for (<i>itemID</i>, <i>groupID</i>, <i>seriesID</i>)
    */
   public Color getFillColor(IdentObj id)
      {
      Color fillCol;

      // First, see if a color is defined for this exact ID.
      fillCol = (Color)m_look.get(new LookKeyObj(Attr.getAttr(270), id));
      if (fillCol != null)
         {
         return (fillCol);
         }

      // If we still don't have a color, try for a color on [item][series].
      if ((id.isOBJECT_NA() == false) || (id.getSeriesID() != -3))
         {
         IdentObj id2 = new IdentObj(id.getObjectID(), id.getSeriesID());
         fillCol = (Color)m_look.get(new LookKeyObj(Attr.getAttr(270), id2));
         if (fillCol != null)
            {
            return (fillCol);
            }
         }
      // If we still don't have a color, try for a color on just [item].
      if (id.isOBJECT_NA() == false)
         {
         IdentObj id3 = new IdentObj(id.getObjectID());
         fillCol = (Color)m_look.get(new LookKeyObj(Attr.getAttr(270), id3));
         if (fillCol != null)
            {
            return (fillCol);
            }
         }

      // If we still don't have a color then return opaque white.
      return (Color.white);
      }

   /**
    * Looks up the fill type in the look table.
    * @return   The fill type for (<i>itemID</i>, <i>groupID</i>, <i>seriesID</i>)
    */
   public int getFillType(IdentObj id)
      {
      Integer fillType = (Integer)m_look.get(new LookKeyObj(Attr.getAttr(278), id));
      // The fill type defaults to 1 when none is set.
      return ((fillType != null) ? fillType.intValue() : 1);
      }

   /**
    * Get the exact frame area, dimension dependent.
    * @param  transparent - Shrink the frame rect by one destination pixel on each side.
    * @return The bounding rectangle.
    */
   public Rectangle getFrameRect(boolean transparent)
      {
      Rectangle rect;

      // Depending upon the current chart type, we need to find the correct frame measure
      if ((m_chart != null) && (m_chart.m_gt.is3DType() == false) && (((JChart_2D)m_chart).m_Frame != null))
                {
            // Ask the dimension center for the Frame measure
            rect = ((JChart_2D)m_chart).m_Frame.getBackWallBounds();
                }
        else
                {
                rect = getRect(new IdentObj(2));
                }

      if (transparent == true)
         {
         // The shrink is done in destination pixels so that exactly one device pixel is removed on
         // each side, whatever the scale; grow(-1, -1) reduces the width and height by 2.
         Rectangle vRec = m_VC.virtToDest(rect);

         vRec.grow(-1, -1);
         rect = m_VC.destToVirt(vRec);
         }

      return (rect);
      }

  //  Get the depth offset of the 2D frame, or (0,0) when there is none.
	public Point getFrameDepthOffset()
		{
		Point pt;

		// Depending upon the current chart type, we need to find the correct frame measure
		if ((m_chart != null) && (m_chart.m_gt.is3DType() == false) && (((JChart_2D)m_chart).m_Frame != null))
			{
			// Ask the dimension center for the Frame measure
			pt = ((JChart_2D)m_chart).m_Frame.getDepthOffset(1.0);
			}
		else
			{
			pt = new Point(0,0);
			}

		return (pt);
		}

   /**
    * Looks up the gradient direction in the look table.
    * @return   The gradient direction for (<i>itemID</i>, <i>groupID</i>, <i>seriesID</i>)
    */
   public int getGradientDirection(IdentObj id)
      {
      Integer gradDir = (Integer)m_look.get(new LookKeyObj(Attr.getAttr(279), id));

      return ((gradDir != null) ? gradDir.intValue() : 1);
      }

   /**
    * Looks up the gradient number of pins in the look table.
    * @return   The gradient number of pins for (<i>itemID</i>, <i>groupID</i>, <i>seriesID</i>)
    */
   public int getGradientNumPins(IdentObj id)
      {
      Integer numPins = (Integer)m_look.get(new LookKeyObj(Attr.getAttr(282), id));

      // By default a gradient has 2 pins.
      return ((numPins != null) ? numPins.intValue() : 2);
      }

   /**
    * Looks up the gradient left-hand pin color in the look table.
    * @return   The gradient left-hand pin color for (<i>itemID</i>, <i>groupID</i>, <i>seriesID</i>, <i>pinNum</i>)
    */
   public Color getGradientPinLeftColor(IdentObj id, int pinNum)
      {
      IdentObj id2 = new IdentObj(id);
      // The pin number is stored in the misc ID of a new IdentObj built from id, so each pin has
      // its own lookup key.
      id2.setMiscID(pinNum);
      Color gradLeftCol = (Color)m_look.get(new LookKeyObj(Attr.getAttr(275), id2));

      return ((gradLeftCol != null) ? gradLeftCol : Color.white);
      }

   /**
    * Looks up the gradient pin position in the look table.
    * @return   The gradient pin position for (<i>itemID</i>, <i>groupID</i>, <i>seriesID</i>, <i>pinNum</i>)
    */
   public double getGradientPinPosition(IdentObj id, int pinNum)
      {
      IdentObj id2 = new IdentObj(id);
      id2.setMiscID(pinNum);
      Double numPinPos = (Double)m_look.get(new LookKeyObj(Attr.getAttr(284), id2));

      // An unset pin position defaults to the middle, 0.5.
      return ((numPinPos != null) ? numPinPos.doubleValue() : 0.5);
      }

   /**
    * Looks up the gradient right-hand pin color in the look table.
    * @return   The gradient right-hand pin color for (<i>itemID</i>, <i>groupID</i>, <i>seriesID</i>, <i>pinNum</i>)
    */
   public Color getGradientPinRightColor(IdentObj id, int pinNum)
      {
      // Search for the data on the exact ID.
      IdentObj id2 = new IdentObj(id);
      id2.setMiscID(pinNum);
      Color gradRightCol = (Color)m_look.get(new LookKeyObj(Attr.getAttr(276), id2));

      // If this wasn't found, fall back to white.
      return ((gradRightCol != null) ? gradRightCol : Color.white);
      }

   /**
    * Query for the current graph held by the Perspective.
    * @return   The graph contained in the Perspective.
    */
   public JChart_Base getGraphObject()
      {
      return (m_chart);
      }

   public JGraphType getJGraphType()
      {
	  return JGraphType.getJGraphType(getGraphType());
      }

   /**
    * Convenience method for querying the legend area rect.
    * @return      The legend rect.
    */
   public Rectangle getLegendRect()
      {
	  return getRect(getLegendArea());
   	  }

      public int getMarkerShape()
         {
         return(getMarkerShape(getSelectionID()));
         }

		public int getMarkerShape(IdentObj itemID)
			{
			// The marker shape defaults to 1 for a null ID or an unset shape.
			int markerShap = 1;
			if (itemID != null)
				{
				Integer markerShape = (Integer)getFromLook(itemID, 264);
				if (markerShape != null)
					{
					markerShap = markerShape.intValue();
					}
				}

			return (markerShap);
			}

     	/**
         * Get the marker template for the marker shape of an object.
         * @param       id             The object whose marker shape is queried.
         * @return      The marker template for that shape.
         */
        public MarkerTemplate getMarkerTemplate(IdentObj id)
        	{
        	return(MarkerTemplate.getMarkerTemplate(getMarkerShape(id)));
        	}



	public int getNumGroups()
		{
		int numGroups = 0;
		// The visible group count; this is 0 when there is no chart or data access.
		if ((m_chart != null) && (m_chart.m_Access != null))
			{
			numGroups = m_chart.m_Access.getNumGroups();
			}

		return (numGroups);
		}

	public int getNumSeries()
		{
		int numSeries = 0;
		if ((m_chart != null) && (m_chart.m_Access != null))
			{
			numSeries = m_chart.m_Access.getNumSeries();
			}

			return (numSeries);
		}

	public int getNumTotalGroups()
		{
		int numGroups = 0;
		// The group count over all data, unlike getNumGroups; it is 0 when there is no chart or
		// data access.
		if ((m_chart != null) && (m_chart.m_Access != null))
			{
			numGroups = m_chart.m_Access.getNumTotalGroups();
			}

		return (numGroups);
		}

	public int getNumTotalSeries()
		{
		int numSeries = 0;
		if ((m_chart != null) && (m_chart.m_Access != null))
			{
			numSeries = m_chart.m_Access.getNumTotalSeries();
			}

			return (numSeries);
		}
}
