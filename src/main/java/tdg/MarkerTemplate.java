package tdg;

import java.awt.Polygon;
import java.awt.Rectangle;
import java.io.Serializable;

/***********************************************************************************
*
*	markerTemplateClass
*
*			<ul>
*				<li>Used for specifying marker data.
*			</ul>
***********************************************************************************/
public class MarkerTemplate implements Serializable
{
//-----------------------------------------------------------------------------
//	Class constants
//-----------------------------------------------------------------------------
	protected static final int MAX_ARRAY_BOUNDS = 7;

	/**
	 * This stays null until initializeTranlationArrays() runs. getMarkerShape() and
	 * getMarkerTemplate() index it directly, so both fail before that call.
	 */
	protected static MarkerTemplate m_IndexToMarkerTemplate[] = null;

	static final int MARKER_NULL 		= 0;
	static final int MARKER_RECT 		= 1;
	static final int MARKER_OVAL 		= 2;
	static final int MARKER_POLYGON 	= 3;

	/**
	 * All presets span -UNIT to +UNIT on each axis, centered on the origin, so MarkerObj's center
	 * offset puts them in the middle.
	 */
	private static final int  UNIT 			= 900;					// original size
	private static final int  HALF 			= UNIT / 2;
	/**
	 * (900 * 2) / 6 = 300, so the plus sign's arms are 600 units thick.
	 */
	private static final int  THIRD 		= (UNIT * 2) / 6;		// second segment point for PLUS sign
	private static final int  QUARTER 		= UNIT / 4;

	/**
	 * This rectangle is shared by PRESET_SQUARE and PRESET_CIRCLE, so changing it reshapes both.
	 */
	public static final Rectangle MARKER_SQUARE = new Rectangle(-UNIT, -UNIT, 2 * UNIT, 2 * UNIT);

	private static final int[] 	MARKER_DIAMOND_X = {UNIT, 0, -UNIT, 0};				// Shape of Diamond
	private static final int[] 	MARKER_DIAMOND_Y = {0, UNIT, 0, -UNIT};
	public static final Polygon MARKER_DIAMOND = new Polygon(MARKER_DIAMOND_X, MARKER_DIAMOND_Y, 4);

	/**
	 * The twelve vertices trace the plus outline. Each arm reaches +/-900 and is bounded at +/-300
	 * across.
	 */
	private static final int[]  MARKER_PLUS_X = {UNIT, THIRD, THIRD, -THIRD, -THIRD, -UNIT,  -UNIT, -THIRD, -THIRD,  THIRD,  THIRD,  UNIT}; // Shape of Plus Sign
	private static final int[]  MARKER_PLUS_Y = {THIRD, THIRD,  UNIT,  UNIT,  THIRD,  THIRD, -THIRD, -THIRD,  -UNIT,  -UNIT, -THIRD, -THIRD};
	public static final Polygon MARKER_PLUS = new Polygon(MARKER_PLUS_X, MARKER_PLUS_Y, 12);

	/**
	 * (int)(900 * 0.866...) = 779. A triangle with a base of 1800 and a height of 2 * 779 = 1558
	 * is close to equilateral (1800 * sqrt(3) / 2 is about 1558.8).
	 */
	private static final int YVAL = (int)(UNIT*Math.sqrt(3.0f)/2.0f);
	/**
	 * Here the apex is at y = -YVAL and the base at +YVAL. The UP version below is the mirror
	 * image.
	 */
	private static final int[]	MARKER_TRIANGLE_DN_X = { UNIT, 0, -UNIT }; // Shape of Triangle, point Down
	private static final int[]	MARKER_TRIANGLE_DN_Y = { YVAL, -YVAL, YVAL };
	public static final Polygon MARKER_TRIANGLE_DN = new Polygon(MARKER_TRIANGLE_DN_X, MARKER_TRIANGLE_DN_Y, 3);

	private static final int[]	MARKER_TRIANGLE_UP_X = {  UNIT, 0, -UNIT }; // Shape of Triangle, point Up
	private static final int[]	MARKER_TRIANGLE_UP_Y = { -YVAL, YVAL, -YVAL};
	public static final Polygon MARKER_TRIANGLE_UP = new Polygon(MARKER_TRIANGLE_UP_X, MARKER_TRIANGLE_UP_Y, 3);

	/**
	 * These must stay below the shape constants. Static fields initialize in textual order, so
	 * moving them up would capture null shapes.
	 */
	public static final MarkerTemplate PRESET_NULL =	new MarkerTemplate();
	public static final MarkerTemplate PRESET_SQUARE =	new MarkerTemplate(MARKER_SQUARE);
	/**
	 * The circle is an oval inscribed in the square's bounds.
	 */
	public static final MarkerTemplate PRESET_CIRCLE =	new MarkerTemplate(MARKER_SQUARE, true);
	public static final MarkerTemplate PRESET_DIAMOND =	new MarkerTemplate(MARKER_DIAMOND);
	public static final MarkerTemplate PRESET_PLUS =		new MarkerTemplate(MARKER_PLUS);
	public static final MarkerTemplate PRESET_TRIANGLE_DN = new MarkerTemplate(MARKER_TRIANGLE_DN);
	public static final MarkerTemplate PRESET_TRIANGLE_UP = new MarkerTemplate(MARKER_TRIANGLE_UP);

	Rectangle 	m_rect;
	Polygon 	m_polygon;
	int 		m_markerType;

/***********************************************************************************
*	Null marker constructor
*
*	@param	none
***********************************************************************************/
public MarkerTemplate(/* void */)
{
	m_markerType = MARKER_NULL;
}

/***********************************************************************************
*	Polygon constructor
*
*	@param	polygon - polygon defining marker
***********************************************************************************/
public MarkerTemplate(Polygon polygon)
{
	this(null, polygon, MARKER_POLYGON);
}

/***********************************************************************************
*	Rect constructor
*
*	@param	rect - rectangle defining marker
***********************************************************************************/
public MarkerTemplate(Rectangle rect)
{
	this(rect, null, MARKER_RECT);
}

/***********************************************************************************
*	Full constructor
*
*	@param	rect - rectangle defining marker (may be null)
*	@param	polygon - polygon defining marker (may be null)
*	@param	markerType - Indicates how to render the marker
***********************************************************************************/
public MarkerTemplate(Rectangle rect, Polygon polygon, int markerType)
{
	m_rect = rect;
	m_polygon = polygon;
	m_markerType = markerType;
}

/***********************************************************************************
*	Oval constructor
*
*	@param	rect - rectangle defining marker (surrounds oval)
*	@param	bOval - flag indicating marker is an oval
***********************************************************************************/
public MarkerTemplate(Rectangle rect, boolean bOval)
{
	// This starts as a rectangle and only becomes an oval when bOval is true, so passing false
	// yields a plain rect template.
	this(rect, null, MARKER_RECT);

	if(bOval)
	{
		m_markerType = MARKER_OVAL;
	}
}

/*****************************************************************
*	Name:
*		getMarkerShape()
*	Purpose:
*		Used to get the index that this markerTemplate is
*		maping to.
*	Access:
*		public
*	Arguments:
*		(none)
*	Return:
*		index - index that this maps to (-1 if invalid)
******************************************************************/
public int getMarkerShape()
{
	// Matching is by identity, not content. An equal template built separately, or a deserialized
	// copy, returns -1.
	for(int i = 0; i < MAX_ARRAY_BOUNDS; ++i)
	{
		if(m_IndexToMarkerTemplate[i] == this)
		{
			return i;
		}
	}

	return -1;

}	// end getMarkerShape()

/*****************************************************************
*	Name:
*		getMarkerTemplate()
*	Purpose:
*		Used to return the markerTemplate type that will match
*		the given index.
*	Access:
*		public
*	Arguments:
*		index - index of markerTemplate
*	Return:
*		Reference to the markerTemplate
******************************************************************/
public static MarkerTemplate getMarkerTemplate(int index)
{
	// An out-of-range index falls back to the square at index 1 rather than throwing.
	if(index  < 0 || index >= MAX_ARRAY_BOUNDS)
	{
		return m_IndexToMarkerTemplate[1];  // "good default"
	}

	return m_IndexToMarkerTemplate[index];

}	// end getMarkerTemplate()

/*****************************************************************
*	Name:
*		getFullSize()
*	Purpose:
*		Because various shapes are based on units larger than
*		100, this allows callers to determine the size of
*		the presets.
*	Access:
*		public
*	Arguments:
*		(none)
*	Return:
*		Size of full size marker
******************************************************************/
public static int getFullSize()
{
	// 2 * 900 = 1800 is the full preset extent on each axis.
	return UNIT * 2;

}	// end getFullSize

/*****************************************************************
*	Name:
*		initializeTranlationArrays()
*	Purpose:
*		This method will initialize the internal array that
*		maps an index to its marker template.
*	Access:
*		public
*	Arguments:
*		(none)
*	Return:
*		void
******************************************************************/
public final static void initializeTranlationArrays()
{
	m_IndexToMarkerTemplate = new MarkerTemplate[MAX_ARRAY_BOUNDS];

	for (int i = 0; i < MAX_ARRAY_BOUNDS; ++i)
	{
		m_IndexToMarkerTemplate[i] = null;
	}

	// The position of each preset is the index used by both lookups. Reordering changes which
	// template an index returns.
	m_IndexToMarkerTemplate[ 0] = PRESET_NULL;
	m_IndexToMarkerTemplate[ 1] = PRESET_SQUARE;
	m_IndexToMarkerTemplate[ 2] = PRESET_CIRCLE;
	m_IndexToMarkerTemplate[ 3] = PRESET_DIAMOND;
	m_IndexToMarkerTemplate[ 4] = PRESET_PLUS;
	m_IndexToMarkerTemplate[ 5] = PRESET_TRIANGLE_DN;
	m_IndexToMarkerTemplate[ 6] = PRESET_TRIANGLE_UP;

}	// end initializeTranlationArrays()

/*****************************************************************
*	Name:
*		toString()
*	Purpose:
*		Used to provide info on this object during debugging.
*	Access:
*		public
*	Arguments:
*		(none)
*	Return:
*		Info on this object.
******************************************************************/
public String toString()
{
	String strMarkerTemplateReport = null;

	switch(m_markerType)
	{
		case MARKER_NULL:
		{
			strMarkerTemplateReport = "Null Marker";
			break;
		}

		case MARKER_RECT:
		{
			strMarkerTemplateReport = "Rect = " + m_rect;
			break;
		}

		case MARKER_OVAL:
		{
			strMarkerTemplateReport = "Oval whose rect = " + m_rect;
			break;
		}

		case MARKER_POLYGON:
		{
			strMarkerTemplateReport = "Polygon = " + m_polygon;
			break;
		}

		default:
		{
			strMarkerTemplateReport = "Unknown marker type!";
			break;
		}
	}

	return strMarkerTemplateReport;

}	// end toString()

} // end class MarkerTemplate
