/*
 * Forwards AWT 1.1 press, release and exit events to the panel's 1.0-style mouseDown, mouseUp and
 * mouseExit, passing a null Event and the pointer position.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Event;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelMouseAdapter extends MouseAdapter {
    private final ReportPanel2 panel;

    PanelMouseAdapter(ReportPanel2 panel) {
        this.panel = panel;
    }

    public void mousePressed(MouseEvent me) {
        this.panel.mouseDown((Event)null, me.getX(), me.getY());
    }

    public void mouseReleased(MouseEvent me) {
        this.panel.mouseUp((Event)null, me.getX(), me.getY());
    }

    public void mouseExited(MouseEvent me) {
        this.panel.mouseExit((Event)null, me.getX(), me.getY());
    }
}
