package tdg;

import java.io.Serializable;

// Zoom-related data structures and code
public class ZoomState implements Serializable {
	
	// Instance of class representing the undefined zoom state when user 
	// hasn't zoomed the grid.
	public static final ZoomState UNZOOMED;
	
	// The user zoom state flag controls the meaning of the "Scale" and
	// "Ordinal" numbers returned by calls to grid's getPlottedData() method.
	protected boolean m_bZoomed = false;

	// Used for referencing AxisDescriptor when getting ScaleMinMax and 
	// OrdinalAxisFragment objects
	protected AxisDescriptor m_AxisDescriptor;

	// Members specifying the axis groups and series visible while user is at
	// the same zoom state
	protected int   m_nViewGroups;
	/**
	 * Each ordinal window is a visible count plus an offset to its first item.
	 */
	protected int   m_nGroupOffset;
	protected int   m_nViewSeries;
	protected int   m_nSeriesOffset;

	// Used for Scale axes
	protected double m_fMin_X1;
	protected double m_fMax_X1;
	protected double m_fMin_Y1;
	protected double m_fMax_Y1;
	protected double m_fMin_Y2;
	protected double m_fMax_Y2;

	static {
		// The unzoomed instance has zero ranges and a null axis descriptor; its getters throw
		// instead of reading them. A deserialized copy is a separate object, so test isZoomed()
		// rather than comparing with UNZOOMED.
		UNZOOMED = new ZoomState();
	}

	/**
	*	Constructor for zoomed state
	*/
	public ZoomState(double fMin_X1, double fMax_X1,
			 double fMin_Y1, double fMax_Y1,
			 double fMin_Y2, double fMax_Y2,
			 int nViewGroups, int nGroupOffset,
			 int nViewSeries, int nSeriesOffset,
			 AxisDescriptor axisDescriptor) {
		m_bZoomed = true;
		// The descriptor is dereferenced by both getters, so a null one fails there with
		// NullPointerException.
		m_AxisDescriptor = axisDescriptor;
		// For Scale axes
		m_fMin_X1 = fMin_X1;
		m_fMax_X1 = fMax_X1;
		m_fMin_Y1 = fMin_Y1;
		m_fMax_Y1 = fMax_Y1;
		m_fMin_Y2 = fMin_Y2;
		m_fMax_Y2 = fMax_Y2;
		// Set the plotted ordinal ranges
		m_nViewGroups = nViewGroups;
		m_nGroupOffset = nGroupOffset;
		m_nViewSeries = nViewSeries;
		m_nSeriesOffset = nSeriesOffset;
		return;
	} // ZoomState() constructor

	/**
	*	Constructor for unzoomed state.
	*	This constructor is intended only for use when defining the UNZOOMED
	*	static instance.
	*/
	private ZoomState() {
		m_bZoomed = false;
		return;
	}

	/**	Return the ordinal axis information corresponding to the given axis ID.
	*
	* @param axisID is one of the following constants from the Perspective class:
	* <ul>
	* <li> O1_AXIS </li>  -- Group ordinal axis.
	* <li> O2_AXIS </li>  -- Series ordinal axis.
	* </ul>
	* @return an OrdinalAxisFragment
	*/
	public OrdinalAxisFragment getOrdinalAxisFragment(int axisID) {
		OrdinalAxisFragment ordinalAxisFragment = null;
		// This is checked first, as the unzoomed instance has no axis descriptor to consult.
		if (!m_bZoomed)
			throw new AssertionException("UNZOOMED can't respond to getOrdinalAxisFragment");
		switch(axisID) {
			// Case 2 yields the group window and case 3 the series window. Null comes back when
			// the descriptor lacks that axis, so callers must handle it.
			case 2: 
				if (m_AxisDescriptor.hasO1()) {
					ordinalAxisFragment = new OrdinalAxisFragment (m_nViewGroups,m_nGroupOffset);
				}
				break;
			case 3:
				if (m_AxisDescriptor.hasO2()) {
					ordinalAxisFragment = new OrdinalAxisFragment (m_nViewSeries,m_nSeriesOffset);
				}
				break;
			default:
				throw new AssertionException("ZoomState.getOrdinalAxisFragment: Unknown axis ID = "+axisID);
		}
		
		return ordinalAxisFragment; 
	} // getOrdinalAxisFragment

	/**	Return the scale information corresponding to the given axis ID.
	*
	* @param axisID is one of the following constants from the Perspective class:
	* <ul>
	* <li>X1_AXIS</li>   -- Ungrouped X axis.  This axis is on the bottom of the view.
	* <li>Y1_AXIS</li>   -- Left Y axis.
	* <li>Y2_AXIS</li>   -- Right Y axis.
	* 
	* </ul>
	* @return a MinMaxObj
	*/
	public MinMaxObj getScaleMinMax(int axisID) {
		MinMaxObj scaleMinMax = null;
		if (!m_bZoomed)
			throw new AssertionException("UNZOOMED can't respond to getScaleMin");
		switch(axisID) {
			case 4: 
				if (m_AxisDescriptor.hasX1()) {
					scaleMinMax = new MinMaxObj (m_fMin_X1,m_fMax_X1);
				}
				break;
			case 0:
				if (m_AxisDescriptor.hasY1()) {
					scaleMinMax = new MinMaxObj (m_fMin_Y1,m_fMax_Y1);
				}
				break;
			case 1:
				if (m_AxisDescriptor.hasY2()) {
					scaleMinMax = new MinMaxObj (m_fMin_Y2,m_fMax_Y2);
				}
				break;
			default:
				throw new AssertionException("ZoomState.getScaleMin: Unknown axis ID = "+axisID);
		}
		if (scaleMinMax != null) {
			// A fresh object is built on each call and flagged as not data-derived, since the
			// range comes from the zoom.
			scaleMinMax.setDataDerived(false);
		}
		return scaleMinMax; 
	} // getScaleMinMax
	
	/**
	* Returns true if the user has zoomed the grid.
	*/
	public boolean isZoomed() {
		return m_bZoomed;
	} // isZoomed()
	
	/**
	* Returns the X1 and Y1 zoom ranges, or "UNZOOMED state".
	*/
	public java.lang.String toString()
	{
		if (m_bZoomed == true) {
			// Only the X1 and Y1 ranges are shown.
			return "[X1: (" + m_fMin_X1 + ", " + m_fMax_X1 + "), Y1: (" + m_fMin_Y1 + ", " + m_fMax_Y1 + ")]";
		} else {
			return "UNZOOMED state";
		}
	}
} // ZoomState
