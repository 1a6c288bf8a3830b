package tdg.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import tdg.Assert;
import tdg.MathExt;
import tdg.VC;

public class DetLine extends DetObj {
    protected final static int SLOP_FACTOR = 40;
    /**
     * Constructs a line with end points (x1,y1), (x2,y2) and blackbox;
     * everything else gets defaults
     * 
     * @param detectiv
     *            the detectiv
     * @param identID
     *            the id of the line
     * @param x1
     *            start x value
     * @param y1
     *            start y value
     * @param x2
     *            end x value
     * @param y2
     *            end y value
     * @param blackBox
     *            how to draw the line
     */
    public DetLine(Detectiv detectiv, IdentObj identID, int x1, int y1, int x2, int y2, BlackBoxObj blackBox) {
        this(detectiv, identID, x1, y1, x2, y2, blackBox, null, false, true, THIN_LINE);
    }

    public DetLine(Detectiv detectiv, IdentObj identID, int x1, int y1, int x2, int y2, BlackBoxObj blackBox, Rectangle rClip) {
        this(detectiv, identID, x1, y1, x2, y2, blackBox, rClip, false, true, THIN_LINE);
    }

    public DetLine(Detectiv detectiv, IdentObj identID, int x1, int y1, int x2, int y2, BlackBoxObj blackBox, Rectangle rClip, int lineType) {
        this(detectiv, identID, x1, y1, x2, y2, blackBox, rClip, false, true, lineType);
    }

    public DetLine(Detectiv detectiv, IdentObj identID, int x1, int y1, int x2, int y2, BlackBoxObj blackBox, Rectangle rClip, boolean isExceptional, boolean isDetectable) {
        this(detectiv, identID, x1, y1, x2, y2, blackBox, rClip, isExceptional, isDetectable, THIN_LINE);
    }

    /**
     * A line width other than THIN_LINE is painted as a filled polygon, so the fill colors are set
     * to the border colors to make the thick line look like a stroke.
     */
    public DetLine(Detectiv detectiv, IdentObj identID, int x1, int y1, int x2, int y2, BlackBoxObj blackBox, Rectangle rClip, boolean isExceptional, boolean isDetectable, int lineType) {
        super(detectiv, identID, blackBox, rClip, isExceptional, isDetectable);

        m_pt1 = new Point(x1, y1);
        m_pt2 = new Point(x2, y2);
        // The line type doubles as the half width passed to calcLine; THIN_LINE (0) selects a
        // plain one pixel line.
        m_nLineWidth = lineType;
        m_poly = null;

        if (m_nLineWidth != THIN_LINE) {
            m_blackBox.setFillColor(m_blackBox.getBorderColor());
            m_blackBox.setTransparentFillColor(m_blackBox.getTransparentBorderColor());
        }
    }

    /**
     * Constructs a line with end points (x1,y1), (x2,y2) and blackbox;
     * everything else gets defaults
     * 
     * @param detectiv
     *            the detectiv
     * @param identID
     *            the id of the line
     * @param x1
     *            start x value
     * @param y1
     *            start y value
     * @param x2
     *            end x value
     * @param y2
     *            end y value
     * @param blackBox
     *            how to draw the line
     * @param isExceptional
     *            whether this object can be moved
     * @param isDetectable
     *            whether the user can select this object when mousing
     *            inside it
     */
    public DetLine(Detectiv detectiv, IdentObj identID, int x1, int y1, int x2, int y2, BlackBoxObj blackBox, boolean isExceptional, boolean isDetectable) {
        this(detectiv, identID, x1, y1, x2, y2, blackBox, null, isExceptional, isDetectable, THIN_LINE);
    }

    @Override
    public boolean equals(DetObj detobj) {
        if (!(detobj instanceof DetLine)) {
            return false;
        }

        DetLine dl = (DetLine) detobj;

        // Lines also compare end points, so the same ID at a different position is a different
        // line.
        if (m_id.equals(dl.m_id) && m_pt1.equals(dl.m_pt1) && m_pt2.equals(dl.m_pt2)) {
            return true;
        }

        return false;
    }

    /**
     * Get the start point of this line
     */
    public Point getBeginPoint() {
        return m_pt1;
    }

    /**
     * Get the end point of this line
     */
    public Point getEndPoint() {
        return m_pt2;
    }

    /**
     * Get the angle of this line in degrees
     */
    public double getAngle() {
        // The factor converts radians to degrees; a line from (0,0) to (0,10) gives 90.
        return Math.atan2(m_pt2.y - m_pt1.y, m_pt2.x - m_pt1.x) * 57.29577951308232;
    }

    /**
     * Get the integer slope of this line
     */
    public int getSlope() {
        // A vertical line returns 0 instead of dividing by zero. The result uses integer division,
        // so (0,0) to (3,5) gives 1.
        if (Math.abs(m_pt1.x - m_pt2.x) < 0.001) {
            return 0;
        } else if ((m_pt1.x - m_pt2.x) < 0.0) {
            return (m_pt1.y - m_pt2.y) / (m_pt1.x - m_pt2.x);
        } else {
            return (m_pt2.y - m_pt1.y) / (m_pt2.x - m_pt1.x);
        }
    }

    /**
     * Get the length of the line
     */
    public double getLength() {
        return Math.sqrt(Math.pow(m_pt1.x - m_pt2.x, 2.0) + Math.pow(m_pt1.y - m_pt2.y, 2.0));
    }

    @Override
    public Rectangle getBounds() {
        // The rectangle's y is the larger of the two y values, not the smaller.
        return new Rectangle(Math.min(m_pt1.x, m_pt2.x), Math.max(m_pt1.y, m_pt2.y), Math.abs(m_pt1.x - m_pt2.x), Math.abs(m_pt1.y - m_pt2.y));
    }

    @Override
    public void hilite(Graphics g, VC vc) {
        Point virt1 = vc.virtToDest(new Point(m_pt1.x, m_pt1.y));
        Point virt2 = vc.virtToDest(new Point(m_pt2.x, m_pt2.y));

        g.setXORMode(Color.yellow);
        g.drawLine(virt1.x, virt1.y, virt2.x, virt2.y);
        g.setPaintMode();
    }

    /**
     * make SLOP_FACTOR wide regions around the line, use the java.awt.Polygon
     * contains mechanism
     */
    @Override
    public boolean isPointInObj(int x, int y, VC vc) {
        if (!m_bDetectable) {
            return false;
        }

        // Thin lines still get a pick region of half width 5 so they can be clicked.
        Polygon poly = calcLine(Math.max(m_nLineWidth, 5), vc);

        return poly.contains(x, y);
    }

    @Override
    public boolean isPointInObj(Point p, VC vc) {
        return isPointInObj(p.x, p.y, vc);
    }

    @Override
    public void paintIt(Graphics g, Rectangle rClip, VC vc) {
        if (m_nLineWidth == THIN_LINE) {
            m_blackBox.paint(g, vc.virtToDest(m_pt1), vc.virtToDest(m_pt2));
        } else {
            m_blackBox.paint(g, vc.virtToDest(calcLine(m_nLineWidth, vc)));
        }
    }

    /**
     * Set the start point of this line
     */
    public void setBeginPoint(Point begin) {
        m_pt1 = begin;
    }

    /**
     * Set the end point of this line
     */
    public void setEndPoint(Point end) {
        m_pt2 = end;
    }

    /**
     * A line's extent comes from its end points, so this call is ignored.
     */
    @Override
    public void setBounds(Rectangle r) {// only here to satisfy parent class.
    }

    /**
     * The polygon is a capsule: a half circle around each end point joined by the two sides. It is
     * built in destination coordinates so the caps stay round under uneven scaling, then each
     * point is mapped back to virtual.
     */
    private Polygon calcLine(int halfLineWidth, VC vc) {
        // Calculate the polygon for moving, clicking, etc.
        Polygon poly = new Polygon();
        // The width is scaled by SLOP_FACTOR before conversion; a half width of 5 becomes 200
        // virtual units.
        int screenWidth = vc.virtToDestHeight(halfLineWidth * SLOP_FACTOR);
        Point ptBegin;
        Point ptEnd;

        // make ptBegin always the point with the smaller or equal x
        if (m_pt1.x < m_pt2.x) {
            ptBegin = vc.virtToDest(m_pt1);
            ptEnd = vc.virtToDest(m_pt2);
        } else {
            ptBegin = vc.virtToDest(m_pt2);
            ptEnd = vc.virtToDest(m_pt1);
        }
        Assert.assert_(ptBegin.x <= ptEnd.x);
        double lineLength = ptEnd.x - ptBegin.x;
        double angle = Math.atan2(ptEnd.y - ptBegin.y, lineLength) * 57.29577951308232;
        Point newPoint;
        double a;

        // convert to add 90 degrees, 180 degrees and back to 90 degrees, for a
        // half circle
        // this draws the beginning point shape, then the ending point
        // shape
        final int ANGLE_INTERVAL = 10;

        // begin point shape
        for (a = 90.0; MathExt.lessThan(a, 272.0); a += ANGLE_INTERVAL) {
            newPoint = MathExt.polToCart(angle + a, screenWidth, ptBegin);
            newPoint = vc.destToVirt(newPoint);
            poly.addPoint(newPoint.x, newPoint.y);
        }

        // draw end point shape
        for (a = -90.0; MathExt.lessThan(a, 92.0); a += ANGLE_INTERVAL) {
            newPoint = MathExt.polToCart(angle + a, screenWidth, ptEnd);
            newPoint = vc.destToVirt(newPoint);
            poly.addPoint(newPoint.x, newPoint.y);
        }

        return poly;
    }

    public static final int THIN_LINE = 0;
    Point m_pt1;
    Point m_pt2;
    Polygon m_poly;
    int m_nLineWidth;
}
