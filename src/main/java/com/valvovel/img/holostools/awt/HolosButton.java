/*
 * Provides a Swing button that draws its own bevel, image or text label and notifies registered
 * HolosActionListener objects when it is released. The bevel style is chosen once, from the look
 * and feel, at construction. An image given by name is fetched from ImagePool on the first paint,
 * together with its background-translated and disabled forms; for an image given directly, paint
 * builds those forms with filters and waits on a MediaTracker. Mouse events set the state that
 * paint uses, and a release while enabled is broadcast through a Broadcaster that calls each
 * listener via HolosButtonSender.
 */
package com.valvovel.img.holostools.awt;

import com.valvovel.img.holostools.util.Broadcaster;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.MouseEvent;
import java.awt.image.FilteredImageSource;

public class HolosButton extends JComponent {

    private static final int INACTIVE = 1;
    private static final int ACTIVE = 2;
    private static final int DEPRESSED = 3;
    /**
     * Fixed in the constructor; switching the look and feel later does not change the bevel or the
     * Metal-style drawing.
     */
    private boolean isMetalLook;

    private Bevel bevel;
    private Image image = null;
    String label;  // null if image

    private Image transImage = null;
    private Image disabledImage = null;
    private int state;
    /**
     * A flag of its own, separate from the component's enabled property; it gates both the drawing
     * and the release broadcast.
     */
    private boolean enabled;

    private Broadcaster broadcaster;

    private String command;

    private MediaTracker tracker;
    private String imageName; // null if not from bundle

    public HolosButton(String inCommand) {
	label = null;
	isMetalLook = UIManager.getLookAndFeel() instanceof MetalLookAndFeel;
	if (isMetalLook)
	    bevel = new ShallowBevel();
	else
	    bevel = new DeepBevel();
	state = INACTIVE;
	broadcaster = new Broadcaster(new HolosButtonSender());
	command = inCommand;
	enabled = true;
	tracker = new MediaTracker(this);
	enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }
    
    public HolosButton(Image image, String inCommand) {
	this(inCommand);
	this.image = image;
    }
    
    public HolosButton(Image image, String inTip, String inCommand) {
	this(image, inCommand);
	setToolTipText(inTip);
    }

    public HolosButton(String label, String inCommand) {
	this(inCommand);
	this.label = label;
    }
    
    public HolosButton(String imageName, String inTip, String inCommand) {
	this(inCommand);
	this.imageName = imageName;
	setToolTipText(inTip);
    }
    
    public void setImage(Image image) {
	this.image = image;
	transImage = null;
	repaint();
    }
    
    /**
     * Clearing image makes the next paint fetch the named image and its translated forms from
     * ImagePool.
     */
    public void setImage(String inImageName) {
	imageName = inImageName;
	image = null;
	repaint();
    }
    
    public void setLabel(String inLabel) {
	label = inLabel;
	image = null;
	transImage = null;
	repaint();
    }
    
    public void setTip(String inTip) {
	setToolTipText(inTip);
    }
    
    public void setEnabled(boolean e) {
	enabled = e;
	repaint();
    }
    
    public boolean getEnabled() {
	return enabled;
    }
    
    public void paint(Graphics g) {

	Dimension s = size();
	// paint background
	g.setColor(getBackground());
	g.fillRect(0, 0, s.width, s.height);
	
	// lookup image, translate if needed, wait for full conversion
	if (imageName != null && image == null) {
	    image = ImagePool.getImagePool().getImage(imageName);
	    transImage = ImagePool.getImagePool().
		getBGTranslatedImage(imageName, getBackground());
	    disabledImage = ImagePool.getImagePool().
		getDisabledImage(imageName, getBackground());
	} else if (imageName == null && image != null &&
		   (transImage == null || disabledImage == null)) {
	    // Each stage waits at most one second. If tracking is not complete or the wait is
	    // interrupted, the missing images stay null and the next paint tries again.
	    synchronized (this) {
		try {
		    tracker.waitForAll(1000);
		    if (tracker.checkAll()) {
			transImage = createImage(new FilteredImageSource(
			    image.getSource(), 
				new TransparentBGFilter(getBackground())));
			tracker.addImage(transImage, 0);
			tracker.waitForAll(1000);
			if (tracker.checkAll()) {
			    disabledImage = createImage(
				new FilteredImageSource(
				    transImage.getSource(), 
				    new DisabledFilter(getBackground())));
			    tracker.addImage(disabledImage, 0);
			    tracker.waitForAll(1000);
			}
		    }
		} catch (InterruptedException ie) {}
	    }
	}
	
	
	// paint button bezel
	bevel.setGraphics(g);
	if (enabled) {
	    bevel.setColor(getBackground());
	    // The Metal style draws a lowered outer edge and a raised inner one, fills the inside
	    // darker when pressed and never shifts the image.
	    if (isMetalLook) {
		bevel.drawRect(Bevel.LOWERED, 0, 0, s.width, s.height);
		bevel.drawRect(Bevel.RAISED, 1, 1, s.width - 2, s.height - 2);
		if (state == DEPRESSED) {  // paint "select" indicator
		    MetalLookAndFeel LF = 
			(MetalLookAndFeel)(UIManager.getLookAndFeel());
		    g.setColor(getBackground().darker());
		    g.fillRect(2, 2, s.width - 4, s.height - 4);
		}
	    } else {
		// Other looks show a lowered bevel while pressed and shift the image one pixel right and
		// down.
		int bevelType = (state == DEPRESSED) ? Bevel.LOWERED : Bevel.RAISED;
		bevel.drawRect(bevelType, 0, 0, s.width, s.height);
	    }
	    
	    // paint image, with displacement
	    if (transImage != null)
		g.drawImage(transImage,
			    (s.width - transImage.getWidth(null))/2 +
			    ((state == DEPRESSED && ! isMetalLook) ? 1 : 0),
			    (s.height - transImage.getHeight(null))/2 +
			    ((state == DEPRESSED && ! isMetalLook) ? 1 : 0),
			    this);
	} else {
	    bevel.setColor(getBackground());
	    bevel.drawRect(Bevel.RAISED, 0, 0, s.width, s.height);

	    // paint disabled image
	    if (disabledImage != null)
		g.drawImage(disabledImage,
			    (s.width - disabledImage.getWidth(null))/2,
			    (s.height - disabledImage.getHeight(null))/2,
			    this);
	}
	
	// paint label
	if (label != null) {
	    FontMetrics fm = g.getFontMetrics();
	    g.setColor(getForeground());
	    // The label starts 8 pixels in and is centered vertically: a height of 24, a font height
	    // of 16 and a max ascent of 12 give a baseline at 16.
	    g.drawString(label, 8, 
			 (s.height - fm.getHeight()) / 2 + fm.getMaxAscent());
	}
	
	bevel.setGraphics(null);  // must be set to null
    
    }
    
    public void processMouseEvent(MouseEvent event) {
	// The superclass call runs first, so mouse listeners added to the component still see every
	// event, even while the button is disabled.
	super.processMouseEvent(event);
	
	if (enabled)
	    switch (event.getID()) {
	    case MouseEvent.MOUSE_PRESSED:
		state = DEPRESSED;
		repaint();
		break;
	    case MouseEvent.MOUSE_CLICKED:
		break;
	    case MouseEvent.MOUSE_EXITED:
		state = INACTIVE;
		repaint();
		break;
	    case MouseEvent.MOUSE_ENTERED:
		state = ACTIVE;
		repaint();
		break;
	    case MouseEvent.MOUSE_RELEASED:
		state = ACTIVE;
		repaint();
		break;
	    case MouseEvent.MOUSE_DRAGGED:
		break;
	    case MouseEvent.MOUSE_MOVED:
		break;
	    default:
		break;
	    }
    
	// Every release while enabled is broadcast; the pointer's position at release is not checked.
	if (enabled &&
	    event.getID() == MouseEvent.MOUSE_RELEASED) {
	    broadcaster.broadcast(new HolosActionEvent(this, command));
	}
    
    }
    
    
    
    // empty bounds are ignored; the button never shrinks below its current size
    public void setBounds(int x, int y, int w, int h) {
	if (w == 0 || h == 0)
	    return;
	
	// For example, asking for 10 by 10 on a 30 by 20 button keeps it at 30 by 20.
	super.setBounds(x, y, Math.max(w, size().width), 
			Math.max(h, size().height));
    }
    
    public Dimension getPreferredSize() {
	// Starts from the current size and only grows: with a label 40 pixels wide, the width becomes
	// 56 if it was smaller, leaving 8 pixels on each side.
	Dimension ret = size();

	if (label != null) {
	    FontMetrics fm = getGraphics().getFontMetrics();
	    if (fm.stringWidth(label) + 16 > ret.width)
		ret.width = fm.stringWidth(label) + 16;

	    if (fm.getHeight() + 4 > ret.height)
		ret.height = fm.getHeight() + 4;
	}
	
	return ret;
    }
    
    public void addListener(HolosActionListener l) {
	broadcaster.addListener(l);
    }
    
    public void removeListener(HolosActionListener l) {
	broadcaster.removeListener(l);
    }
    
    public boolean imageUpdate(Image img, int infoflags, 
			       int x, int y, int w, int h) {
	// Repaints only when the flags equal ALLBITS exactly, not when ALLBITS comes combined with
	// other bits.
	if (infoflags == ALLBITS)
	    repaint();
	return true; // keep receiving updates
    }

}
