/*
 * Draws and drives a button that is not itself a component: it paints into a host component's
 * Graphics at the position held in a FlyweightButtonContext and hit-tests the mouse events passed
 * to it. The button keeps only the shared look (size, bevel, image name, tooltip), while each
 * context keeps its own location, colors, state and click flags, so one button can serve several
 * contexts. handleEvent updates the context's state and repaints through the context's component,
 * and the host then polls the context's getClicked to learn of a click.
 */
package com.valvovel.img.holostools.awt;

import javax.swing.JComponent;
import javax.swing.ToolTipManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;

public class FlyweightButton {

    /**
     * Values of FlyweightButtonContext.state; INACTIVE draws no bevel, and DEPRESSED selects a
     * lowered bevel and a one-pixel image shift.
     */
    static final int INACTIVE = 1;
    static final int ACTIVE = 2;
    static final int DEPRESSED = 3;
    /**
     * Always true, so every tooltip branch in handleEvent runs.
     */
    static final boolean JDK10 = true;

    private String imageName = null;
    /**
     * Filled on the first paint using that call's context colors, then reused for later paints and
     * for other contexts until setImageName clears it.
     */
    private Image transImage = null;

    private Bevel bevel;
    Dimension size;
    private String tooltip;
    private ToolTipManager toolTipManager = ToolTipManager.sharedInstance();

    public FlyweightButton(int width, int height) {
	bevel = new ShallowBevel();
	size = new Dimension(width, height);
    }

    public FlyweightButton(String inImageName, int width, int height) {
	this(width, height);
	imageName = inImageName;
    }
	
    public FlyweightButton(String inImageName, int width, int height, 
			   String tip) {
	this(width, height);
	imageName = inImageName;
	tooltip = tip;
    }

    public void setImageName(String inImageName) {  // image pattern changed
	imageName = inImageName;
	transImage = null;  // force regeneration with new image
    }

    public void setToolTip(String inTip) {
	tooltip = inTip;
    }

    public void paint(Graphics g, FlyweightButtonContext fbc) {

	Color b = fbc.bg;
	Color f = fbc.fg;

	// lookup image, translate if needed
	if (imageName != null && transImage == null) 
	    transImage = 
		ImagePool.getImagePool().
		getBGTranslatedImage(imageName, b, f);

	// paint background

	g.setColor(b);
	g.fillRect(fbc.x, fbc.y, size.width, size.height);


	// paint button bezel
	if (fbc.state != INACTIVE) {
	    bevel.setGraphics(g);
	    bevel.setColor(b);

	    // Pressed contexts get a lowered bevel. The image below is centered, so a 24-pixel-wide
	    // button with a 16-pixel image draws it at x + 4, or at x + 5 when depressed.
	    bevel.drawRect(((fbc.state == DEPRESSED) ? Bevel.LOWERED : Bevel.RAISED), 
			   fbc.x, fbc.y, 
			   size.width, size.height);

	    bevel.setGraphics(null);  // must be set to null

	    // paint image, with displacement
	    if (transImage != null)
		g.drawImage(transImage,
			    fbc.x + (size.width - transImage.getWidth(null))/2 +
			    ((fbc.state == DEPRESSED) ? 1 : 0),
			    fbc.y + (size.height - transImage.getHeight(null))/2 +
			    ((fbc.state == DEPRESSED) ? 1 : 0),
			    fbc.component);
	} else // just paint image
	    if (transImage != null)
		g.drawImage(transImage,
			    fbc.x + (size.width - transImage.getWidth(null))/2,
			    fbc.y + (size.height - transImage.getHeight(null))/2,
			    fbc.component);

    }

    public boolean handleEvent(MouseEvent event, FlyweightButtonContext fbc) {
	int oldState = fbc.state;

	// The hit test is half-open: with x = 10 and width 20, columns 10 to 29 are inside and column
	// 30 falls to whatever lies next.
	if (event.getX() >= fbc.x && event.getX() < fbc.x + size.width &&
	    event.getY() >= fbc.y && event.getY() < fbc.y + size.height) {
	    // handle mouse events in my area
	    switch (event.getID()) {
	    case MouseEvent.MOUSE_PRESSED:
		if (JDK10)
		    if (event.getComponent() instanceof JComponent)
			((JComponent)(event.getComponent())).setToolTipText(null);
		fbc.state = DEPRESSED;
		fbc.drag = false; // avoid immediate broadcast
		break;
	    case MouseEvent.MOUSE_RELEASED:
		fbc.state = ACTIVE;
		// A release counts as a click only after a drag inside the area; a plain press and release
		// is reported through MOUSE_CLICKED instead.
		if (fbc.drag) {
		    fbc.clicked = true;
		    fbc.drag = false;
		}
		break;
	    case MouseEvent.MOUSE_CLICKED:
		fbc.clicked = true;
		break;
	    case MouseEvent.MOUSE_MOVED:
		if (JDK10)
		    if (event.getComponent() instanceof JComponent)
			((JComponent)(event.getComponent())).setToolTipText(tooltip);
		if (JDK10)
		    toolTipManager.mouseEntered(event);
		if (fbc.state == INACTIVE)
		    fbc.state = ACTIVE;
		break;
	    case MouseEvent.MOUSE_EXITED:
		// can we ever get this?
		break;
	    case MouseEvent.MOUSE_DRAGGED:
		fbc.drag = true;
		break;
	    default:
		break;
	    }

	    // Repaints only on a state change, and not once clicked is set; getGraphics needs the
	    // context's component to be set.
	    if (fbc.state != oldState) // state changed but not clicked
		if (!fbc.clicked)
		    paint(fbc.component.getGraphics(), fbc);

	    return true; // the event is inside this button

	} else { // handle mouse events outside my area
	    switch (event.getID()) {
	    case MouseEvent.MOUSE_MOVED:
		if (JDK10)
		    if (event.getComponent() instanceof JComponent)
			((JComponent)(event.getComponent())).setToolTipText(null);
		if (JDK10)
		    toolTipManager.mouseExited(event);
		// Moving outside drops the context back to INACTIVE even without an exit event, so the
		// repaint below removes the bezel.
		fbc.state = INACTIVE;
		break;
	    case MouseEvent.MOUSE_EXITED:
		fbc.state = INACTIVE;
		break;
	    default:
		break;
	    }

	    if (fbc.state != oldState) {
		paint(fbc.component.getGraphics(), fbc);
	    }

	    return false; // the event is outside this button

	}
    }


}
