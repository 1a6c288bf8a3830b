/*
 * Forwards drag and move events to the panel's mouseDrag and mouseMove with a null Event and the
 * pointer position.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Event;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class PanelMouseMotionAdapter extends MouseMotionAdapter {
    private final ReportPanel2 panel;

    PanelMouseMotionAdapter(ReportPanel2 panel) {
        this.panel = panel;
    }

    public void mouseDragged(MouseEvent me) {
        this.panel.mouseDrag((Event)null, me.getX(), me.getY());
    }

    public void mouseMoved(MouseEvent me) {
        this.panel.mouseMove((Event)null, me.getX(), me.getY());
    }
}
