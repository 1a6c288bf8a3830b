/*
 * Wraps one mouse event together with the drawn element it hit (a DetObj). It records the shift
 * and control state and whether a drag happened. The element's bounds, ids, name, description and
 * text are exposed by delegating to the DetObj and to ObjectString.
 */
package tdg;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import tdg.draw.DetLabel;
import tdg.draw.DetObj;
import tdg.draw.ObjectString;

public class TDGMouseState {
    MouseEvent m_evt;
    DetObj m_DetObj;
    boolean m_ShiftKey;
    boolean m_ControlKey;
    boolean m_DragHappened = false;

    /**
     * Shift and control state are read once from getModifiers here, so isShiftKey and isControlKey
     * reflect the event as constructed.
     */
    public TDGMouseState(MouseEvent evt, DetObj detObj) {
        m_evt = evt;
        m_DetObj = detObj;
        m_ShiftKey = (m_evt.getModifiers() & MouseEvent.SHIFT_MASK) != 0;
        m_ControlKey = (m_evt.getModifiers() & MouseEvent.CTRL_MASK) != 0;
    }

    /**
     * Callers using the two-argument constructor get a drag flag of false.
     */
    public TDGMouseState(MouseEvent evt, DetObj detObj, boolean dragged) {
        this(evt, detObj);
        m_DragHappened = dragged;
    }

    public MouseEvent getMouseEvent() {
        return m_evt;
    }

    /**
     * Returns -1 when no event is held, and likewise for getMouseY.
     */
    public int getMouseX() {
        if (m_evt != null) {
            return m_evt.getX();
        } else {
            return -1;
        }
    }

    public int getMouseY() {
        if (m_evt != null) {
            return m_evt.getY();
        } else {
            return -1;
        }
    }

    public boolean isShiftKey() {
        return m_ShiftKey;
    }

    public boolean isControlKey() {
        return m_ControlKey;
    }

    public boolean isDrag() {
        return m_DragHappened;
    }

    public Rectangle getElementBounds() {
        return m_DetObj.getBounds();
    }

    public int getElementObjectID() {
        return m_DetObj.getObjectID();
    }

    public int getElementInstanceID() {
        return m_DetObj.getIdentID().getMiscID();
    }

    public int getElementSeriesID() {
        return m_DetObj.getSeriesID();
    }

    public int getElementGroupID() {
        return m_DetObj.getGroupID();
    }

    public String getElementName() {
        return ObjectString.objectName(m_DetObj.getObjectID());
    }

    public String getElementDesc() {
        return ObjectString.objectDescription(m_DetObj.getObjectID());
    }

    /**
     * Returns null unless the element's ident marks it as text and the object is a DetLabel; in
     * that case the label string is copied into a new String.
     */
    public String getElementText() {
        String retString = null;
        if (m_DetObj.getIdentID().isText()) {
            if (m_DetObj instanceof DetLabel) {
                retString = new String(((DetLabel) m_DetObj).getLabelString());
            }
        }
        return retString;

    }
}
