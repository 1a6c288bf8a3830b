/*
 * Abstract base for page items that hit-test points, handle events at coordinates and render
 * within a visible range; each starts disabled.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Event;
import java.awt.Graphics;

public abstract class ReportWidget {
    protected boolean enabled = false;

    public abstract boolean hitTest(int x, int y);
    public abstract boolean handleEvent(Event event, int x, int y);
    public abstract int render(Graphics g, int x, int y, int visibleStart, int visibleEnd);

    public void setEnabled(boolean value) { enabled = value; }
}
