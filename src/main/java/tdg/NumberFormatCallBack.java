/*
 * Keeps the context of one value being formatted (label type, series, group, axis template and
 * axis ordinal) so that toString(double), or code that overrides it, can tell which label it is
 * formatting. setState replaces all five of these fields at once, and the protected methods read
 * them back. init stores a Perspective separately from that state. The base toString ignores this
 * state and returns a fixed text.
 */
package tdg;

public class NumberFormatCallBack
{
	private Perspective m_Perspective = null;
	/**
	 * Series, group, label type and ordinal all start at -3, which marks them as unset until
	 * setState runs.
	 */
	private int m_Series = -3;
	private int m_Group = -3;
	private int m_LabelType = -3;
	private AxisTemplate m_Axis_ID = null;
	private int m_Axis_Ord = -3;

	/**
	 * These are label-type codes. setState stores the code it is given unchanged, and getLabelType
	 * returns it.
	 */
	public static final int AXIS_LABEL = 0;
	public static final int PIE_LABEL = 1;
	public static final int PIE_TOTAL = 2;
	public static final int DATA_LABEL = 3;
	public static final int TOOLTIP_VALUE = 4;
	public static final int DATA_LABEL_HILO_VOL = 5;

//-----------------------------------------------------------------------------
//	init
//-----------------------------------------------------------------------------
public void init(Perspective perspec)
{
	m_Perspective = perspec;
} 

//-----------------------------------------------------------------------------
//	setState
//-----------------------------------------------------------------------------
public void setState(int labType, int ser, int grp, AxisTemplate axID, int axOrd)
{
	m_LabelType = labType;
	m_Series = ser;
	m_Group = grp;
	m_Axis_ID = axID;
	m_Axis_Ord = axOrd;
	
}	// end setState

//-----------------------------------------------------------------------------
//	toString
//
//		returns the default value ("Never").
//-----------------------------------------------------------------------------
public String toString(double value)
{
	// The same text comes back for every input, including NaN and infinities.
	return "Never";
}

//=============================================================================
//	PROTECTED SUPPORT METHODS
//=============================================================================

//-----------------------------------------------------------------------------
//	getSeries
//-----------------------------------------------------------------------------
protected int getSeries()
{
	return m_Series;	
} 	// getSeries

//-----------------------------------------------------------------------------
//	getGroup
//-----------------------------------------------------------------------------
protected int getGroup()
{
	return m_Group;
} 	// getGroup

//-----------------------------------------------------------------------------
//	getLabelType
//-----------------------------------------------------------------------------
protected int getLabelType()
{
	return m_LabelType;
} 	// getLabelType

//-----------------------------------------------------------------------------
//	isAxisLabel
//-----------------------------------------------------------------------------
protected boolean isAxisLabel()
{
	// Whether a label counts as an axis label rests only on an axis template having been given.
	// The label type is not checked, so a TOOLTIP_VALUE label with an axis set still returns true.
	if (m_Axis_ID == null)
	{
		return false;
	}
	return true;
} 	// isAxisLabel

//-----------------------------------------------------------------------------
//	isY1AxisLabel
//-----------------------------------------------------------------------------
protected boolean isY1AxisLabel()
{
	// A null axis means no axis label, so each axis test returns false before calling
	// getAxisObjID.
	if (m_Axis_ID == null)
	{
		return false;
	}
	return (m_Axis_ID.getAxisObjID() == 0);

} 	// isY1AxisLabel

//-----------------------------------------------------------------------------
//	isY2AxisLabel
//-----------------------------------------------------------------------------
protected boolean isY2AxisLabel()
{
	if (m_Axis_ID == null)
	{
		return false;
	}
	return (m_Axis_ID.getAxisObjID() == 1);

} 	// isY2AxisLabel

//-----------------------------------------------------------------------------
//	isX1AxisLabel
//-----------------------------------------------------------------------------
protected boolean isX1AxisLabel()
{
	if (m_Axis_ID == null)
	{
		return false;
	}
	// Only an axis id of 4 counts as X1 here, while ids 0 and 1 are Y1 and Y2 above.
	return (m_Axis_ID.getAxisObjID() == 4);

} 	// isX1AxisLabel

//-----------------------------------------------------------------------------
//	getAxisLabelOrdinalPosition
//-----------------------------------------------------------------------------
protected int getAxisLabelOrdinalPosition()
{
	// Returns -3 until setState has been called.
	return m_Axis_Ord;
} 	// getAxisLabelOrdinalPosition

} // END CLASS NumberFormatCallBack
