package tdg;

import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetOval;
import tdg.draw.DetPolygon;
import tdg.draw.DetRect;
import tdg.draw.Detectiv;
import tdg.draw.IdentObj;

//===============================================================================
//
//	MarkerObj class
//
//		- Marker data uses a 0-100 scale in x and y which will be
//			multiplied by the size of the marker on that axis for
//			the calculations.
//
//===============================================================================
public class MarkerObj
{
	/**	Used to store the filled area of the marker
	*
	*/
	protected IdentObj m_id;

	/**	Used to specify marker info
	*
	*/
	protected MarkerTemplate m_template;

	/**	Center of the area that the marker is in
	*
	*/
	protected Point m_center;

	/**	Size of the marker in x (0-100)
	*
	*/
	protected int m_markerSizeX;

	/**	Size of the marker in y (0-100)
	*
	*/
	protected int m_markerSizeY;

	/**	Black Box for use in case there is a problem with imagemap
	*
	*/
	protected BlackBoxObj m_bb;

	/**	Rectangle to clip shapes too
	*
	*/
	protected Rectangle m_rClip;

	/**	Used for drawing
	*
	*/
	protected Detectiv m_Detectiv;


//-----------------------------------------------------------------------------
//	full constructor
//-----------------------------------------------------------------------------
public MarkerObj(Detectiv det, 					// Used for drawing
				 IdentObj idObj, 				// Used to store filled area of shape
				 MarkerTemplate markerTemplate, // Used to specify marker info
				 Point ptCenter, 				// Center of drawing area
				 int markerSizeX, 				// Size of marker (0-100)
				 int markerSizeY, 				// Size of marker (0-100)
				 BlackBoxObj bb, 				// Needed for problems in imagemap
				 Rectangle r, 					// Rectangle to clip to
				 boolean bCheckSizes)			// Whether to Check markerSize to be in range of 0-100
{
	// The template is required because calc() reads its marker type before anything else, and the
	// rect and oval paths also read its shape.
	if(markerTemplate == null)
	{
		throw new AssertionException("MarkerObj doesn't work with null template");
	}

	if(idObj == null)
	{
		throw new AssertionException("MarkerObj doesn't work with null id");
	}

	if(bb == null)
	{
		throw new AssertionException("MarkerObj doesn't work with null blackBox");
	}

	// A missing center places the shape relative to the origin (0, 0) instead of failing.
	if(ptCenter == null)
	{
		ptCenter = new Point(0, 0);
	}

	// Negative sizes are always rejected. The 100 upper bound applies only when bCheckSizes is
	// set, so larger scales pass when it is false.
	if(markerSizeX < 0 || (bCheckSizes == true && markerSizeX > 100))
	{
		throw new AssertionException(0, 100, markerSizeX);
	}

	if(markerSizeY < 0 || (bCheckSizes == true && markerSizeY > 100))
	{
		throw new AssertionException(0, 100, markerSizeY);
	}

	m_id = idObj;
	m_template = markerTemplate;
	m_center = ptCenter;
	m_markerSizeX = markerSizeX;
	m_markerSizeY = markerSizeY;
	m_bb = bb;
	m_rClip = r;
	m_Detectiv = det;

	// The shape is computed once, here, from the values just stored. Changing a field later has no
	// effect until calc() is called again.
	calc();

}	// end full constructor

//-----------------------------------------------------------------------------
//	constructor
//-----------------------------------------------------------------------------
public MarkerObj(Detectiv det, IdentObj idObj, MarkerTemplate markerTemplate, Point ptCenter, int markerSizeX, int markerSizeY, BlackBoxObj bb)
{
	// This form uses no clip rectangle and enforces the 0-100 size range.
	this(det, idObj, markerTemplate, ptCenter, markerSizeX, markerSizeY, bb, null, true);

}	// end constructor

/*****************************************************************
*	calc()
*
******************************************************************/
public void calc()
{
	// A null marker builds no shape. Any type value outside the four known ones throws.
	switch(m_template.m_markerType)
	{
		case MarkerTemplate.MARKER_NULL:
		{
			// ignore
			break;
		}

		case MarkerTemplate.MARKER_RECT:
		{
			calcRect();
			break;
		}

		case MarkerTemplate.MARKER_OVAL:
		{
			calcOval();
			break;
		}

		case MarkerTemplate.MARKER_POLYGON:
		{
			calcPolygon();
			break;
		}

		default:
		{
			throw new AssertionException("MarkerObj - unknown markerType = " + m_template.m_markerType);
		}
	}

}	// end calc()

/*****************************************************************
*	calcOval()
*
******************************************************************/
public void calcOval()
{
	if(m_template.m_rect == null)
	{
		throw new AssertionException("MarkerObj.calcOval doesn't work with null rect");
	}

	// Template coordinates are treated as percent-scaled. With MARKER_SQUARE (-900, -900, 1800,
	// 1800) and size 10, this gives (-90, -90, 180, 180). Multiplying before dividing keeps
	// precision lost to integer division.
	Rectangle r = new Rectangle(
		(m_template.m_rect.x * m_markerSizeX) / 100,
		(m_template.m_rect.y * m_markerSizeY) / 100,
		(m_template.m_rect.width * m_markerSizeX) / 100,
		(m_template.m_rect.height * m_markerSizeY) / 100
	);

	// The offset is applied after scaling so the center itself is never scaled.
	r.translate(m_center.x, m_center.y);

	new DetOval(m_Detectiv, m_id, r, m_bb, m_rClip);

}	// end calcOval

/*****************************************************************
*	calcPolygon()
*
******************************************************************/
public void calcPolygon()
{
	Polygon poly = new Polygon();

	if(m_template.m_polygon == null)
	{
		throw new AssertionException("MarkerObj.calcPolygon doesn't work with null polygon");
	}

	// Fewer than three points cannot enclose an area.
	if(m_template.m_polygon.npoints < 3)
	{
		throw new AssertionException("MarkerObj.calcPolygon polygons has too few sides (" + m_template.m_polygon.npoints + ")");
	}

	for(int i = 0; i < m_template.m_polygon.npoints; ++i)
	{
		// Integer division truncates toward zero, so mirrored vertices stay symmetric about the
		// center. For example, 779 * 7 / 100 = 54 and -779 * 7 / 100 = -54.
		poly.addPoint(
			(m_template.m_polygon.xpoints[i] * m_markerSizeX) / 100 + m_center.x,
			(m_template.m_polygon.ypoints[i] * m_markerSizeY) / 100 + m_center.y
		);
	}

	new DetPolygon(m_Detectiv, m_id, poly, m_bb, m_rClip);

}	// end calcPolygon

/*****************************************************************
*	calcRect()
*
******************************************************************/
public void calcRect()
{
	if(m_template.m_rect == null)
	{
		throw new AssertionException("MarkerObj.calcRect doesn't work with null rect");
	}

	Rectangle r = new Rectangle(
		(m_template.m_rect.x * m_markerSizeX) / 100,
		(m_template.m_rect.y * m_markerSizeY) / 100,
		(m_template.m_rect.width * m_markerSizeX) / 100,
		(m_template.m_rect.height * m_markerSizeY) / 100
	);

	r.translate(m_center.x, m_center.y);
	
	new DetRect(m_Detectiv, m_id, r, m_bb, m_rClip);

}	// end calcRect

} // end class MarkerObj
