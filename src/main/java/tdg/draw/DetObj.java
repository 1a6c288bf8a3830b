package tdg.draw;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.io.Serializable;

import tdg.VC;

/**
 * A DetObj is a SpinGraph detail primitive. For the most part, it is a
 * serializable form of the primitives found in the java.awt.* package.
 */
abstract public class DetObj implements Serializable {
    final protected static int SLOP_THICKNESS = 5;// in pixels!

    /**
     * Registers this DetObj with the Detectiv. If the Detectiv reports the ID
     * as exceptional, the ID and blackbox are replaced by the exceptional ones.
     */
    protected DetObj(Detectiv detectiv, IdentObj id, BlackBoxObj bb, Rectangle rClip, boolean isExceptional, boolean isDetectable) {
        m_id = id;
        m_blackBox = bb;
        m_clipRect = rClip;
        m_bMoveable = isExceptional;
        m_bDetectable = isDetectable;

        // The ID and blackbox are swapped only when the ID allows it and the Detectiv has
        // exceptional objects enabled.
        if (m_id.canBeExceptional() && detectiv.isExceptionalAllowed()) {
            if (detectiv.isExceptional(m_id)) {
                IdentObj newID = detectiv.getExceptionalID(m_id);

                m_id = newID;

                // The new blackbox gets a fresh IdentObj built from the object, series and group
                // parts, not the exceptional ID object itself.
                IdentObj aid = new IdentObj(m_id.getObjectID(), m_id.getSeriesID(), m_id.getGroupID());

                m_blackBox = new BlackBoxObj(detectiv.getPerspective(), aid);
            }
        }

        // Registration runs last, after any ID swap, so the Detectiv stores the final ID. Subclass
        // fields are still unset at this point.
        detectiv.insertDetNode(this);
    }

    /**
     * Get the blackbox associated with this DetObj
     */
    public BlackBoxObj getBlackBox() {
        return m_blackBox;
    }

    /**
     * Get the group ID fo this DetObj
     */
    public int getGroupID() {
        return m_id.m_groupID;
    }

    /**
     * Get the unique ID of this DetObj
     */
    public IdentObj getIdentID() {
        // A copy is returned so callers cannot change this object's ID.
        return new IdentObj(m_id);
    }

    /**
     * Get the rectangle that is big enough to contain the bounds plus a small
     * "slop factor" around the edges. By default, it's equal to getBounds().
     */
    public Rectangle getLooseBounds() {
        return this.getBounds();
    }

    /**
     * Get the object part of this DetObj's ID
     */
    public int getObjectID() {
        return m_id.m_objectID;
    }

    /**
     * Get the series part of this DetObj's ID
     */
    public int getSeriesID() {
        return m_id.m_seriesID;
    }

    /**
     * Check to see if this DetObj's ID matches another one's entirely.
     */
    public boolean idMatchExactly(IdentObj iid) {
        return m_id.equals(iid);
    }

    /**
     * Is this object able to be selected by the user?
     */
    public boolean isDetectable() {
        return m_bDetectable;
    }

    /**
     * Is this object exceptional, i.e., able to be moved around within its
     * parent BaseObj?
     */
    public boolean isMoveable() {
        return m_bMoveable;
    }

    /**
     * Are "this" and "detobj" selection-related, given group and series modes?
     */
    public boolean isSelRelated(DetObj detobj, int mode) {
        boolean result = false;

        // Mode 3 relates height-colored objects by equal blackboxes; any other object in that mode
        // needs the same object ID and a detectable partner.
        if (mode == 3) { // selection by height
            if (this.getIdentID().isColorByHeightRelated()) {
                if (detobj.getIdentID().isColorByHeightRelated()) {
                    result = m_blackBox.equals(detobj.m_blackBox);
                }
            } else {
                result = (this.getObjectID() == detobj.getObjectID() && detobj.isDetectable()) ? true : false;
            }
        } else {
            if (this.getIdentID().isSeriesRelated()) {
                if (detobj.getIdentID().isSeriesRelated()) {
                    // Mode 2 groups series-related objects by group ID; other modes use the series
                    // ID.
                    if (mode == 2) {
                        result = (this.getGroupID() == detobj.getGroupID());
                    } else {
                        result = (this.getSeriesID() == detobj.getSeriesID());
                    }
                }
            } else if (this.getIdentID().isGroupRelated()) {
                result = detobj.getIdentID().isGroupRelated() && (this.getGroupID() == detobj.getGroupID());
            } else {
                result = (this.getObjectID() == detobj.getObjectID() && detobj.isDetectable()) ? true : false;
            }
        }

        return result;
    }

    /**
     * Paint this DetObj to a Graphics. Clipping is handled automatically.
     */
    public void paint(Graphics g, VC svc) {
        Rectangle r;

        if (m_clipRect == null) {
            r = svc.getDestCoords();
        } else {
            r = svc.virtToDest(m_clipRect);
        }

        // The previous clip is saved and restored so one object's clip does not limit the next one
        // drawn.
        Shape clip = g.getClip();

        g.setClip(r);
        this.paintIt(g, r, svc);
        g.setClip(clip);
    }

    /**
     * Convert to a string based on this DetObj's ID.
     */
    @Override
    public String toString() {
        return m_id.toString();
    }

    /**
     * Check this DetObj for equality to another.
     */
    abstract public boolean equals(DetObj detobj);

    /**
     * Get the bounding rectangle for this DetObj. This is necessary in a
     * variety of ways. It's also helpful for clipping.
     */
    abstract public Rectangle getBounds();

    /**
     * Highlight this DetObj on the canvas. This is done by drawing in XOR mode
     * and using a color that's different from the standard text color.
     */
    abstract public void hilite(Graphics g, VC svc);

    /**
     * Does this DetObj contain a point? This is used for object picking.
     */
    abstract public boolean isPointInObj(int x, int y, VC svc);

    /**
     * Does this DetObj contain a point? This is used for object picking.
     */
    abstract public boolean isPointInObj(Point p, VC svc);

    /**
     * Draw this DetObj within the given clip rectangle.
     */
    abstract public void paintIt(Graphics g, Rectangle rClip, VC svc);

    /**
     * Set the bounding rectangle of this DetObj.
     */
    abstract public void setBounds(Rectangle newbounds);

    protected BlackBoxObj m_blackBox;// A DetObj doesn't necessarily have to
    // contain a BlackBoxObj, but it's convenient to
    // put it here.
    protected boolean m_bDetectable;
    protected IdentObj m_id;
    private Rectangle m_clipRect;
    private boolean m_bMoveable;
}
