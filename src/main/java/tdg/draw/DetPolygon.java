/*
 * A polygon detail primitive that keeps its outline as a java.awt.Polygon in virtual coordinates,
 * plus an intensity that scales the fill colour at paint time. Bounds and picking are answered by
 * the polygon itself in virtual coordinates, while painting and highlighting first map it to
 * destination coordinates. The intensity is applied by temporarily changing the blackbox fill
 * colour around a single paint call.
 */
package tdg.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import tdg.MathExt;
import tdg.VC;

/**
 * A DetObj that is a polygon. Basically just a serializable version of
 * java.awt.Polygon. Takes a double typed intensity to paint the fill color
 * with.
 */
public class DetPolygon extends DetObj {
    public DetPolygon(Detectiv detectiv, IdentObj identObj, int[] xpoints, int[] ypoints, int npoints, BlackBoxObj blackbox) {
        this(detectiv, identObj, xpoints, ypoints, npoints, blackbox, null, false, true);
    }

    public DetPolygon(Detectiv detectiv, IdentObj identObj, int[] xpoints, int[] ypoints, int npoints, BlackBoxObj blackbox, Rectangle rClip) {
        this(detectiv, identObj, xpoints, ypoints, npoints, blackbox, rClip, false, true);
    }

    public DetPolygon(Detectiv detectiv, IdentObj identObj, int[] xpoints, int[] ypoints, int npoints, BlackBoxObj blackbox, Rectangle rClip, boolean isExceptional, boolean isDetectable) {
        super(detectiv, identObj, blackbox, rClip, isExceptional, isDetectable);
        // The Polygon constructor throws if npoints is negative or larger than either array. An
        // intensity of 1.0 means the fill colour is painted unchanged.
        m_polygon = new Polygon(xpoints, ypoints, npoints);
        m_fIntensity = 1.0;
    }

    public DetPolygon(Detectiv detectiv, IdentObj identObj, int[] xpoints, int[] ypoints, int npoints, BlackBoxObj blackbox, boolean isExceptional, boolean isDetectable) {
        this(detectiv, identObj, xpoints, ypoints, npoints, blackbox, null, isExceptional, isDetectable);
    }

    public DetPolygon(Detectiv detectiv, IdentObj identObj, Polygon poly, BlackBoxObj blackbox) {
        this(detectiv, identObj, poly.xpoints, poly.ypoints, poly.npoints, blackbox, null, false, true);
    }

    public DetPolygon(Detectiv detectiv, IdentObj identObj, Polygon poly, BlackBoxObj blackbox, double fIntensity) {
        this(detectiv, identObj, poly.xpoints, poly.ypoints, poly.npoints, blackbox, null, false, true);
        // Set after delegating, so the DetObj constructor has already registered the object with
        // the detectiv while its intensity is still 1.0.
        m_fIntensity = fIntensity;
    }

    public DetPolygon(Detectiv detectiv, IdentObj identObj, Polygon poly, BlackBoxObj blackbox, double fIntensity, boolean isDetectable) {
        this(detectiv, identObj, poly.xpoints, poly.ypoints, poly.npoints, blackbox, null, false, isDetectable);
        m_fIntensity = fIntensity;
    }

    public DetPolygon(Detectiv detectiv, IdentObj identObj, Polygon poly, BlackBoxObj blackbox, Rectangle rClip) {
        this(detectiv, identObj, poly.xpoints, poly.ypoints, poly.npoints, blackbox, rClip, false, true);
    }

    public DetPolygon(Detectiv detectiv, IdentObj identObj, Polygon poly, BlackBoxObj blackbox, Rectangle rClip, boolean isExceptional, boolean isDetectable) {
        this(detectiv, identObj, poly.xpoints, poly.ypoints, poly.npoints, blackbox, rClip, isExceptional, isDetectable);
    }

    public DetPolygon(Detectiv detectiv, IdentObj identObj, Polygon poly, BlackBoxObj blackbox, boolean isExceptional, boolean isDetectable) {
        this(detectiv, identObj, poly.xpoints, poly.ypoints, poly.npoints, blackbox, null, isExceptional, isDetectable);
    }

    @Override
    public boolean equals(DetObj detobj) {
        if (!(detobj instanceof DetPolygon)) {
            return false;
        }

        DetPolygon dc = (DetPolygon) detobj;

        // Only the ID is compared, so two polygons with the same ID but different points are
        // equal.
        if (m_id.equals(dc.m_id)) {
            return true;
        }

        return false;
    }

    @Override
    public Rectangle getBounds() {
        // Computed from the polygon points in virtual coordinates, which is also why setBounds
        // cannot change it.
        return m_polygon.getBounds();
    }

    @Override
    public void hilite(Graphics g, VC vc) {
        Polygon p = vc.virtToDest(m_polygon);

        g.setXORMode(Color.yellow);
        g.drawPolygon(p);
        g.setPaintMode();
    }

    @Override
    public boolean isPointInObj(int x, int y, VC vc) {
        if (!m_bDetectable) {
            return false;
        }

        // Tested against the untransformed polygon, so x and y must be in virtual coordinates.
        return m_polygon.contains(x, y);
    }

    @Override
    public boolean isPointInObj(Point p, VC vc) {
        return isPointInObj(p.x, p.y, vc);
    }

    @Override
    public void paintIt(Graphics g, Rectangle rClip, VC vc) {
        Polygon p = vc.virtToDest(m_polygon);

        // Scaling applies only when the intensity differs from 1.0 and the fill type is FILL_COLOR.
        if (!MathExt.equal(m_fIntensity, 1.0) && m_blackBox.getFillType() == FillObj.FILL_COLOR) {
            // Scale the fill color by the intensity, paint, then restore it
            Color cNormal = m_blackBox.getFillColor();
            // Each channel is multiplied and rounded: a fill of (200, 100, 50) at intensity 0.5
            // paints as (100, 50, 25).
            double fR = cNormal.getRed() * m_fIntensity;
            double fG = cNormal.getGreen() * m_fIntensity;
            double fB = cNormal.getBlue() * m_fIntensity;
            Color cOut = new Color(MathExt.round(fR), MathExt.round(fG), MathExt.round(fB));

            // The scaled colour is set on the blackbox itself. It has to be restored after
            // painting, or every later paint through this blackbox would use it.
            m_blackBox.setFillColor(cOut);

            // paint with the scaled Color
            m_blackBox.paint(g, p);

            // restore the normal Color
            m_blackBox.setFillColor(cNormal);
        } else {
            // Other fill types, and an intensity equal to 1.0 as judged by MathExt.equal, paint
            // with the blackbox unchanged.
            m_blackBox.paint(g, p);
        }
    }

    @Override
    public void setBounds(Rectangle b) {// This is only here to satisfy parent
        // class
    }

    Polygon m_polygon;
    double m_fIntensity;
}
