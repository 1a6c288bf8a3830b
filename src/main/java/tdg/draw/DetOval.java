/*
 * An oval detail primitive whose bounds are stored in virtual coordinates and converted to
 * destination coordinates for painting and highlighting. Drawing and picking go through
 * getBounds(VC). In circular mode that method trims the stored box to a centred square in
 * destination space, so the painted circle, its highlight and its hit area keep the same shape.
 * Picking uses the ellipse equation, and for an unfilled oval it accepts only a thin band around
 * the outline.
 */
package tdg.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import tdg.VC;

public class DetOval extends DetObj {
    public DetOval(Detectiv detectiv, IdentObj identObj, int x, int y, int width, int height, BlackBoxObj blackbox) {
        this(detectiv, identObj, x, y, width, height, blackbox, null, false, true, false, false);
    }

    public DetOval(Detectiv detectiv, IdentObj identObj, int x, int y, int width, int height, BlackBoxObj blackbox, Rectangle rClip, boolean isExceptional, boolean isDetectable) {
        this(detectiv, identObj, x, y, width, height, blackbox, rClip, isExceptional, isDetectable, false, false);
    }

    public DetOval(Detectiv detectiv, IdentObj identObj, int x, int y, int width, int height, BlackBoxObj blackbox, Rectangle rClip, boolean isExceptional, boolean isDetectable, boolean bNoFill) {
        // Unlike the other public constructors, this one turns circular drawing on.
        this(detectiv, identObj, x, y, width, height, blackbox, rClip, isExceptional, isDetectable, bNoFill, true);
    }

    private DetOval(Detectiv detectiv, IdentObj identObj, int x, int y, int width, int height, BlackBoxObj blackbox, Rectangle rClip, boolean isExceptional, boolean isDetectable, boolean bNoFill, boolean bDrawCircular) {
        super(detectiv, identObj, blackbox, rClip, isExceptional, isDetectable);
        m_rBounds = new Rectangle(x, y, width, height);
        m_bNoFill = bNoFill;
        m_bDrawCircular = bDrawCircular;
    }

    public DetOval(Detectiv detectiv, IdentObj identObj, int x, int y, int width, int height, BlackBoxObj blackbox, boolean bDrawCircular) {
        // Passes true for isExceptional, so ovals made here report themselves as moveable.
        this(detectiv, identObj, x, y, width, height, blackbox, null, true, true, false, bDrawCircular);
    }

    public DetOval(Detectiv detectiv, IdentObj identObj, int x, int y, int width, int height, BlackBoxObj blackbox, boolean isExceptional, boolean isDetectable) {
        this(detectiv, identObj, x, y, width, height, blackbox, null, isExceptional, isDetectable, false, false);
    }

    // Constructor for an oval of the given size at the origin
    public DetOval(Detectiv detectiv, IdentObj identObj, int width, int height, BlackBoxObj blackbox, Rectangle rClip) {
        this(detectiv, identObj, 0, 0, width, height, blackbox, rClip, false, true, false, false);
    }

    public DetOval(Detectiv detectiv, IdentObj identObj, Rectangle rBounds, BlackBoxObj blackbox, Rectangle rClip) {
        this(detectiv, identObj, rBounds.x, rBounds.y, rBounds.width, rBounds.height, blackbox, rClip, false, true, false, false);
    }

    @Override
    public boolean equals(DetObj detobj) {
        if (!(detobj instanceof DetOval)) {
            return false;
        }

        DetOval dc = (DetOval) detobj;

        if (m_id.equals(dc.m_id)) {
            return true;
        }

        return false;
    }

    @Override
    public Rectangle getBounds() {
        return m_rBounds;
    }

    // When drawing circular, the bounds are squared in dest coordinates so
    // the oval appears as a circle at any Viewpoint scale.

    public Rectangle getBounds(VC vc) {
        if (m_bDrawCircular) {
            Rectangle r = vc.virtToDest(new Rectangle(m_rBounds.x, m_rBounds.y, m_rBounds.width, m_rBounds.height));
            int wh = Math.min(r.width, r.height);

            // For example, a destination box of 100 by 60 at (10, 20) gives wh = 60. It becomes a
            // 60 by 60 square at (30, 20), centred on the original box, before being mapped back
            // to virtual coordinates.
            r.x += (r.width - wh) / 2;
            r.y += (r.height - wh) / 2;
            r.height = wh;
            r.width = wh;

            return vc.destToVirt(r);
        }
        return m_rBounds;
    }

    @Override
    public void hilite(Graphics g, VC vc) {
        Rectangle r = vc.virtToDest(this.getBounds(vc));

        g.setXORMode(Color.yellow);
        g.drawOval(r.x, r.y, r.width, r.height);
        g.setPaintMode();
    }

    @Override
    public boolean isPointInObj(int x, int y, VC vc) {
        // approximate slop factor
        int thick = vc.destToVirtHeight(DetObj.SLOP_THICKNESS);
        int width = vc.destToVirtWidth(DetObj.SLOP_THICKNESS);
        Rectangle rect = getBounds(vc);

        if (m_bNoFill) {
            // Growing by half the slop and then shrinking by the full slop leaves an outer oval
            // half a slop outside the outline and an inner one half a slop inside it. Only points
            // within roughly SLOP_THICKNESS destination pixels of the drawn edge count as hits.
            rect.grow(width / 2, thick / 2);
            if (!isPointInOval(x, y, rect, vc)) {
                return false;
            }
            rect.grow(-width, -thick);
            return !isPointInOval(x, y, rect, vc);
        }
        return isPointInOval(x, y, rect, vc);
    }

    @Override
    public boolean isPointInObj(Point p, VC vc) {
        return isPointInObj(p.x, p.y, vc);
    }

    // /////////////////////////////////////////////////////////////////////////////
    // Private methods
    // /////////////////////////////////////////////////////////////////////////////

    private boolean isPointInOval(int x, int y, Rectangle rect, VC vc) {
        boolean isInOval;

        // Checked here rather than in isPointInObj so both the filled and the unfilled paths
        // reject every point when the oval is not detectable.
        if (!m_bDetectable) {
            return false;
        }

        // The rectangle test also shields the division below: Rectangle.contains is false for a
        // zero width or height, so a and b are never zero when used.
        if (!rect.contains(x, y)) {
            isInOval = false;
        } else {
            double a = rect.width / 2.0;
            double b = rect.height / 2.0;
            double cx = rect.x + rect.width / 2.0;
            double cy = rect.y + rect.height / 2.0;
            double dx = x - cx;
            double dy = y - cy;
            // Normalised ellipse test. With rect (0, 0, 100, 50), a = 50, b = 25 and the centre is
            // (50, 25). The point (95, 45) gives 0.81 + 0.64 = 1.45, so it falls outside even
            // though it lies inside the rectangle.
            double distSquared = dx * dx / (a * a) + dy * dy / (b * b);

            isInOval = distSquared <= 1.0;
        }

        return isInOval;
    }

    @Override
    public void paintIt(Graphics g, Rectangle rClip, VC vc) {
        m_blackBox.paint(g, vc.virtToDest(this.getBounds(vc)), true, m_bNoFill);
    }

    @Override
    public void setBounds(Rectangle b) {
        m_rBounds = b;
    }

    Rectangle m_rBounds;
    boolean m_bNoFill;
    boolean m_bDrawCircular;
}
