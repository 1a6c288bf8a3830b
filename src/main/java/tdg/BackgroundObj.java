/*
 * Registers the diagram background, IdentObj 1, as a detectable area. calc reads the perspective's
 * rectangle for it, trims one device pixel, converts the result back to virtual coordinates and
 * builds a DetRect bound to an opaque BlackBoxObj.
 */
package tdg;

import java.awt.Rectangle;
import java.io.Serializable;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetRect;
import tdg.draw.IdentObj;

public class BackgroundObj implements Serializable {
    private Perspective m_Perspective = null;
    private IdentObj m_id = null;

    public BackgroundObj(Perspective p) {
        m_Perspective = p;
        m_id = new IdentObj(1);
    }

    public void calc() {
        Rectangle rc = m_Perspective.getRect(m_id);
        BlackBoxObj o = new BlackBoxObj(m_Perspective, m_id);
        o.setTransparentFillColor(false);
        Rectangle rcDest = m_Perspective.m_VC.virtToDest(rc);
        // The trim is done in device units. For example, a 100×50 device rectangle becomes 99×49
        // before destToVirt.
        rcDest.width -= 1;
        rcDest.height -= 1;
        Rectangle rcVirt = m_Perspective.m_VC.destToVirt(rcDest);
        // created for its side effect on the perspective's detector
        new DetRect(m_Perspective.getDetectiv(), m_id,
                rcVirt.x,
                rcVirt.y,
                rcVirt.width,
                rcVirt.height,
                o);
    }
}
