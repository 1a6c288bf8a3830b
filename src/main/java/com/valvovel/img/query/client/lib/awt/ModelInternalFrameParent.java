/*
 * A transparent JPanel with no layout manager that enables mouse, mouse-motion and key events, so
 * it receives them even without listeners attached.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.JPanel;

import java.awt.AWTEvent;

class ModelInternalFrameParent extends JPanel {
    public ModelInternalFrameParent() {
        setOpaque(false);

        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
        enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
        enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
        enableEvents(AWTEvent.KEY_EVENT_MASK);

        setLayout(null);
    }
}
// ModelInternalFrameParent
