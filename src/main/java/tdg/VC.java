package tdg;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.io.Serializable;

/** A VC object is a "virtual coordinates" system. VC maps between
* coordinates in a virtual coordinates system and coordinates on the
* destination device.
*
* The paint() methods on DrawObjs are specified in terms of  virtual
* coordinates. These are translated into pixel coordinates on the
* target device. It is expected that 'Detective' will be able to 
* draw to many different targets, such as a screen, a printer, a
* picturebook of standard size. Each of these targets will have a
* different pixel (dot) resolution. A two inch square on the screen,
* printer, and picture book should appear to be the same size on all
* targets. However, if the drawing were defined in terms of "pixels",
* it would appear to be a different size on all three targets.
*
* A VC is based on two coordinate systems: the virtual coords 
* system and the destination coords (or device coords) system. In the
* virtual coordinate system positive x values are to the right,
* positive y values are above, and the origin is at the center.
* The device coords system has 0, 0 on the top left; positive y values
* are towards the bottom and towards the right are positive.
*
* The virtual coordiante space is mapped to the destination
* coordinate system by a call to translate and scale. As a
* convenience many operations on objects in destination coords are 
* sometimes converted to virtual coords, manipulated in virtual
* coords, and then translated back to destction coords.
*/

public class VC implements Serializable
{

// Fields

	private double
		m_dvWidth, // = virt/dest
		m_dvHeight,
		m_vdWidth, // = dest/virt
		m_vdHeight;

	/**
	 * Offsets are whole units, so a fractional half-size is dropped.
	 */
	private int
		m_dvOffX, // dest to virt offset
		m_dvOffY;

	private int
		m_vdOffX, // virt to dest offset
		m_vdOffY;

         // virt default width
	public final static int DEFAULT_VX = 32 * 500;

         // virt default height
        public final static int DEFAULT_VY = 32 * 500;

	private int
		m_destWidth, m_destHeight,
		m_virtWidth, m_virtHeight;

// Construction

        // Construct a VC object using a 32000 x 32000 virtual coordinate space.
        public VC(double dX, double dY)
	{
		// Virtual coordinates then run from -16000 to 16000 on both axes.
		this(dX, dY, 32000.0, 32000.0);
	} // construct VC

        /*
        ** Construct a VC system where (0,0) in virtual coords system maps to 
        ** the center of the destination coords system.
        */

        public VC(double dX, double dY, double vX, double vY)
	{
                // DestToVirt scaling multiplier(s)
                //
		m_dvWidth = vX / dX;
		// With dX = 800 and vX = 32000, one device pixel spans 40 virtual units. A zero device or
		// virtual size gives an infinite or NaN ratio here rather than an exception.
		m_dvHeight = vY / dY;

                // VirtToDest scaling multiplier(s)
                //
		m_vdWidth = dX / vX;
		m_vdHeight = dY / vY;

		// dest to virt translation values based on average values
                // of virtual and destination coordinate systems
                //
		m_dvOffX = (int) -vX/2; 
		// The cast binds before the division, so (int) vY/2 truncates vY first and then halves
		// with integer division. For a 32000 space the offsets are -16000 and 16000, so device
		// (0,0) lands on the virtual top-left corner.
		m_dvOffY = (int) vY/2;

                // virt to dest translation done after scaling.
                // 
		m_vdOffX = (int) dX/2;
		// Device offsets are half the device size, so virtual (0,0) maps to (400,300) on an 800 x
		// 600 device.
		m_vdOffY = (int) dY/2;

		m_virtWidth  = (int) vX;
		m_virtHeight = (int) vY;
		m_destWidth  = (int) dX;
		m_destHeight = (int) dY;
	} // this


// Public Methods

	/*
	** DestToVirt (short) version where (x, y) is defined by 
        **             destination coordinate.
	*/
	public Point destToVirt(int x, int y)
	{
		return destToVirt(new Point(x,y));
	} // destToVirt


	/*
	** DestToVirt (short) size (width, height) block version
	**              where size is in destination coordinate.
	*/

	public Dimension destToVirt(Dimension d)
	{
		// Sizes are scaled only, not translated, and are truncated.
		return new Dimension( (int) (d.width * m_dvWidth),
				      (int) (d.height * m_dvHeight));
	} // destToVirt


	/*
	** DestToVirt long point (x,y) block version where x and y are 
        ** destination coordinate values.
	*/

	public Point destToVirt(Point p)
	{
		// Device to virtual conversions truncate toward zero, while virtual to device ones round,
		// so a round trip may move a point by one unit.
		Point q = new Point((int) dvX(p.x), (int) dvY(p.y));
		return q;
	} // destToVirt


	/*
	** DestToVirt long block version where p is a polygon
        ** in destination coordinates.
	*/

	public Polygon destToVirt(Polygon p)
	{
		Polygon q = new Polygon();

		for(int i = 0; i < p.npoints; i++)
			q.addPoint((int) dvX(p.xpoints[i]),
				   (int) dvY(p.ypoints[i]));

		return q;
	} // destToVirt


	/*
	** DestToVirt long block version where r is a destination coordinate
        **               Rectangle to be mapped to a virtual rectangle.
	*/

	public Rectangle destToVirt(Rectangle r)
	{
                // Map the bottom-left corner to virtual coordinates.
		double vx = dvX(r.x); 
		// Virtual y grows upward, so the rectangle's bottom edge becomes its virtual y. Device
		// (0,0,800,600) on an 800 x 600 device gives (-16000,-16000,32000,32000), matching
		// getVirtCoords().
		double vy = dvY(r.y + r.height);

                // Scale destination coordinates values into virtual
		double vw = r.width * m_dvWidth;
		double vh = r.height * m_dvHeight;

		Rectangle s = new Rectangle((int) vx, (int) vy,
					    (int) vw, (int) vh);
		return s;
	} // destToVirt


	/*
	** DestToVirtHeight Scale an int height using current destination
        ** coordinate height proportional to the virtual coordinate range
        ** to the destination coordinate range.
	*/
	public int destToVirtHeight(int h)
	{
		return(int) (h * m_dvHeight);
	} // destToVirtHeight

	public int destToVirtWidth(int w)
	{
		return (int)(w * m_dvWidth);
	}


	/*
	** DestToVirtX Convert an int x value from destination coordinate
        ** system to a virtual coordinate system.
	*/
	public int destToVirtX(int x)
	{
		return (int) dvX(x);
	} // destToVirtX


	/*
	** DestToVirtY Convert an int y value from destination coordinate
        ** system to a virtual coordinate system.
	*/
	public int destToVirtY(int y)
	{
		return (int) dvY(y);
	} // destToVirtY


	/*
	** dvX double dest->virt x. Internal use only.
        ** Scale and translate destination coordinates to conform to
        ** virtual coordinates.
	*/
	private double dvX(double x)
	{
		return x * m_dvWidth + m_dvOffX;
	} // dvX


	/*
	** dvY double dest->virt y. Internal use only.
        ** Scale and translate destination coordinates to conform to
        ** virtual coordinates.
	*/
	private double dvY(double y)
	{
		// The negated scale flips the axis: device y 0 becomes 16000 and y 600 becomes -16000 on
		// an 800 x 600 device with a 32000 space.
		return y * -m_dvHeight + m_dvOffY;
	} // dvY


	/*
	** GetDestCoords return the (rectangle) extents of the coordinate
        ** system in terms of destination coordinates.
	*/
	public Rectangle getDestCoords()
	{
		return new Rectangle(0, 0, m_destWidth, m_destHeight);
	} // getDestCoords


	/*
	** getVirtCoords return the (rectangle) extents of the coordinate
        ** system in terms of virtual coordinates.
	*/
	public Rectangle getVirtCoords()
        {
		// The origin sits at the centre, so the extents start at minus half the size.
		return new Rectangle( -m_virtWidth/2, -m_virtHeight/2,
				       m_virtWidth, m_virtHeight);
	} // getVirtCoords


	/*
	** getVirtDimension returns the width and height of the virtual
	** coordinates system.
	*/
	public Dimension getVirtDimension()
	{
		return new Dimension(m_virtWidth, m_virtHeight);
	} // getVirtDimension


	/*
	** vdX (double) version. Internal use only.
        ** Scale and translate virtual coordinates to conform to
        ** destinalion coordinates.
	*/
	private double vdX(double x)
	{
		return x * m_vdWidth + m_vdOffX;
	} // vdX


	/*
	** vdY (double) version. Internal use only.
        ** Scale and translate virtual coordinates to conform to
        ** destination coordinates.
	*/
	private double vdY(double y)
	{
		// This flips back, so virtual y 16000 maps to device y 0.
		return y * -m_vdHeight + m_vdOffY;
	} // vdY
	

	/*
	** VirtToDest (short) version. Accept x and y.
        */
	public Point virtToDest(int x, int y)
	{
		return virtToDest(new Point(x,y));
	} // virtToDest


	/*
	** VirtToDest (short) version. Accept size.
	*/
	public Dimension virtToDest(Dimension d)
	{
		// Sizes scale without offset or flip and are rounded.
		return new Dimension( (int) (Math.round(d.width * m_vdWidth)),
				      (int) (Math.round(d.height * m_vdHeight)));
	} // virtToDest


	/*
	** virtToDest (long) version. Accept Point.
	*/
	public Point virtToDest(Point p)
	{
		double x = vdX(p.x);
		double y = vdY(p.y);
		Point q = new Point((int) Math.round(x), (int) Math.round(y));
		return q;
	} // virtToDest


	/*
	** virtToDest (long) version. Accept Polygon.
	*/
	public Polygon virtToDest(Polygon p)
	{
		Polygon q = new Polygon();

		for(int i = 0; i < p.npoints; i++)
		{
			double x = vdX(p.xpoints[i]);
			double y = vdY(p.ypoints[i]);
			q.addPoint( (int) Math.round(x), (int) Math.round(y));
		}

		return q;
	} // virtToDest


	/*
	** virtToDest (long) version. Accept Rectangle.
	*/
	public Rectangle virtToDest(Rectangle r)
	{
		// The virtual top edge, r.y + r.height, maps to the smaller device y. Width and height
		// come from the rounded corners, so rectangles sharing an edge in virtual space still
		// share it on the device.
		double y1 = vdY(r.y + r.height);
		double y2 = vdY(r.y);
		int yd = (int) Math.round(y1), hd = (int) Math.round(y2) - yd;

		// Scale and translate virtual coordinates.
		double x1 = vdX(r.x);
		double x2 = vdX(r.x + r.width);
		int xd = (int) Math.round(x1), wd = (int) Math.round(x2) - xd;


		return new Rectangle(xd, yd, wd, hd);
	} // virtToDest


	/*
	** virtToDestHeight (double) version. Accept height value.
        ** scale a double height using the current virtual coordinates height
        ** proportional to the virtual coordinate range
	*/
	public double virtToDestHeight(double h)
	{
		return h * m_vdHeight;
	} // virtToDestHeight


	/*
	** virtToDestHeight (short) version. Accept height.
	*/
	public int virtToDestHeight(int h)
	{
		return (int) (h * m_vdHeight + .5);
	} // virtToDestHeight


	/*
	** virtToDestWidth (double) version. Accept width value.
        ** scale a double width of using the current virtual coordinate width
        ** proportional to virtual coordinate range to the
        ** destination coordinate system
	*/
	public double virtToDestWidth(double w)
	{
		return w * m_vdWidth;
	} // virtToDestWidth


	/*
	** virtToDestWidth (short) version. Accept width.
	*/
	public int virtToDestWidth(int w)
	{
		return (int) (w * m_vdWidth + .5);
	} // virtToDestWidth


	/*
	** virtToDestX SCale and translate virtual coordinates to
        ** destination coordinate system x values.
	*/
	public int virtToDestX(int v)
	{
		// Adding .5 and then truncating matches rounding for non-negative results, as inside the
		// device area.
		return (int) (vdX(v) + .5);
	} // virtToDestX


	/*
	** virtToDestY Scale and translate virtual coordinates to
        ** destination coordinates system y values.
	*/
	public int virtToDestY(int v)
	{
		return (int) (vdY(v) + .5);
	} // virtToDestY

} // VC
