/*
 * Paints a flat button that shows an image, icon or text label over its background and reacts to
 * the mouse by drawing a bevel and notifying listeners. Mouse events set the transient state
 * (INACTIVE, ACTIVE or DEPRESSED) and, for constant-state buttons, flip the latched level. Paint
 * reads both fields to choose the fill colour, the bevel and which cached image to draw. Named
 * images come from the image pool, while direct images are filtered lazily in paint into
 * transparent, disabled and lighter copies. A release sends a HolosActionEvent through the
 * broadcaster and an ActionEvent to Swing listeners, both carrying the command string.
 */
package com.valvovel.img.holostools.awt;

import com.valvovel.img.holostools.util.Broadcaster;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.image.FilteredImageSource;
import java.awt.image.RGBImageFilter;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class HolosCoolButton extends JComponent {
    /**
     * Image filter used to build the lighter image; it compares only the alpha byte of each pixel
     * with the alpha of the given background colour.
     */
    public static class BackgroundFilter extends RGBImageFilter {
	private HolosCoolButton owner;
	int bgRGB;
	Color newBack;

	public BackgroundFilter(HolosCoolButton owner,
				Color bkColor, Color newBackground) {
	    this.owner = owner;
	    this.owner = owner;
	    // Set to false so filterRGB runs for every pixel rather than once per colour-map entry.
	    canFilterIndexColorModel = false;
	    newBack = newBackground;
	    // The mask keeps only the alpha byte, so an opaque background colour 0xFFRRGGBB gives
	    // 0xff000000.
	    bgRGB = bkColor.getRGB() & 0x00000000ff000000;
	}
	// replaces every pixel whose alpha differs from the background's alpha
	public int filterRGB(int x, int y, int rgb) {
	    // Example: with an opaque background, a fully transparent pixel (alpha 0) becomes newBack
	    // and an opaque pixel keeps its colour.
	    if ( (rgb & 0x00000000ff000000) != bgRGB)
		return newBack.getRGB();
	    return rgb;
	}
    }

    // button states and depression levels
    private final static int INACTIVE = 1;
    private final static int ACTIVE   = 2;
    /**
     * DEPRESSED is used both as a state value and as a level value, while NOTDEPRESSED is used
     * only for level.
     */
    private final static int DEPRESSED = 3;
    private final static int NOTDEPRESSED = 4;
    
    // Action key holding the requested button size
    public static final String BUTTON_SIZE = "buttonSize";
    
    /**
     * Copy of transImage with its non-background-alpha pixels replaced by lightBackground; drawn
     * for a latched button the mouse is not over.
     */
    private Image lighterImage;
    private Color background;
    /**
     * Background brightened by 30 per channel; computed in paint and reset by updateUI.
     */
    private Color lightBackground;
    private Bevel bevel;
    private Image image;
    String label;
    /**
     * The background-filtered image that is drawn in most enabled cases.
     */
    private Image transImage;
    private Image disabledImage;
    private Image originalIconImage;
    private Image disabledIconImage;
    /**
     * Transient hover or press state, set by mouse events.
     */
    private int state;
    private boolean enabled;
    /**
     * When true, a press flips level instead of setting state to DEPRESSED, so the button acts as
     * a toggle.
     */
    private boolean constantState;
    private Broadcaster broadcaster;
    private String command;
    /**
     * Tracks direct images and their filtered copies so that paint can wait for them to load
     * before filtering.
     */
    private MediaTracker tracker;
    private String imageName;
    private Icon icon;
    private Color fg;
    private Action action;
    private PropertyChangeListener actionChange;
    private Dimension reqSize;
    
    /**
     * Latched depression, set by setDepressed or toggleDepression and kept apart from the
     * transient state.
     */
    private int level;
    private boolean done = false;


    /**
     * All constructors except the Action-based one run init, either directly or through this
     * constructor.
     */
    public HolosCoolButton(String command) {
        init(command);
        image = null;
        transImage = null;
        disabledImage = null;
        label = null;
        icon = null;
    }
    
    public HolosCoolButton(String command, Icon icon) {
        this.init(command);
        this.icon = icon;
        if (icon instanceof ImageIcon)
            originalIconImage = ((ImageIcon)icon).getImage();
    }
    
    /**
     * Enabling mouse events makes processMouseEvent receive them even when no MouseListener is
     * registered.
     */
    public void init(String command) {
        bevel = new ShallowBevel();
        state = INACTIVE;
        level = NOTDEPRESSED;
        broadcaster = new Broadcaster(new HolosCoolButtonSender());
        this.command = command;
        enabled = true;
        tracker = new MediaTracker(this);
        
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
        constantState = false;	
    }
    
    public HolosCoolButton(Image image, String command) {
        this(command);
        this.image = image;
        // Registered under ID 0 so that paint's waitForAll covers it before filtering.
        tracker.addImage(image, 0);
    }
    
    public HolosCoolButton(Image image, String tooltip, String command) {
        this(image, command);
        setToolTipText(tooltip);				
    }
    
    public HolosCoolButton(String imageName, String tooltip, String command) {
        this(command);
        this.imageName = imageName;
        setToolTipText(tooltip);
    }
    
    public HolosCoolButton(String label, String command) {
        this(command);
        this.label = label;
    }

    /**
     * Does not call init, so broadcaster, tracker and command stay null; releases skip the
     * broadcast and fire ActionEvents with a null command.
     */
    public HolosCoolButton(Action action) {
        bevel = new ShallowBevel();
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
        // An icon wins over the name: with an icon the name becomes the tooltip, otherwise it
        // becomes the text label.
        if ((Icon)action.getValue(Action.SMALL_ICON) != null) {
            setToolTipText((String)action.getValue(Action.NAME));
            icon = (Icon)action.getValue(Action.SMALL_ICON);
            if (icon instanceof ImageIcon)
                originalIconImage = ((ImageIcon)icon).getImage();
        }
        else
            label = (String)action.getValue(Action.NAME);
        // Optional size stored under BUTTON_SIZE; when it is non-null it fixes the minimum,
        // preferred and maximum sizes.
        reqSize = (Dimension)action.getValue(BUTTON_SIZE);
        
        // The action is itself an ActionListener, so every release calls its actionPerformed.
        addListener(action);
        this.action = action;
        // Keeps the enabled state, tooltip and icon in step with the action; the listener is kept
        // in a field so removeListeners can detach it.
        actionChange = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                Action a = ((Action)(event.getSource()));
                setEnabled(a.isEnabled());
                setToolTipText((String)a.getValue(Action.NAME));
                icon = (Icon)a.getValue(Action.SMALL_ICON);
                repaint();
            }
        };
        action.addPropertyChangeListener(actionChange);
        setEnabled(action.isEnabled());
        constantState = false;
        state = INACTIVE;
        repaint();	
    }
    
    /**
     * The action holds a reference to actionChange until this is called.
     */
    public void removeListeners() {
        if (action != null) {
            action.removePropertyChangeListener(actionChange);
        }
    }
    
    /**
     * Clearing the name and the cached copies makes paint rebuild transImage and disabledImage
     * from the new image.
     */
    public void setImage(Image image) {
        this.image = image;
        this.imageName = null;
        this.disabledImage = null;
        this.transImage = null;
        repaint();
    }
    
    /**
     * Clearing image makes the next paint fetch the image and its derived copies from the pool.
     */
    public void setImage(String imageName) {
        this.imageName = imageName;
        this.image = null;		
        repaint();
    }
    
    public void setLabel(String label) {
        this.label = label;
        this.image = null;
        this.transImage = null;
        repaint();
    }
    
    public void setForeground(Color color) {
        fg = color;
        super.setForeground(color);
        // The translated image depends on the foreground, so it is dropped.
        transImage = null;
    }
    
    public void setTip(String toolTip) {
        setToolTipText(toolTip);
    }
    /**
     * Disabling resets state to inactive; re-enabling restores the icon image that paint swapped
     * for a disabled copy.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!this.enabled)
            state = INACTIVE;
        else
            if (icon instanceof ImageIcon)
                ((ImageIcon)icon).setImage(originalIconImage);
        repaint();
    }
    
    public boolean getEnabled() {
        return this.enabled;
    }
    
    public void paint(Graphics g) {
        // Example: background (200,240,100) gives lightBackground (230,255,130), with green
        // clamped at 255.
        if (background == null || lightBackground == null) {
            background = getBackground();
            int red = background.getRed() + 30;
            if (red > 255)
                red = 255;
            int green = background.getGreen() + 30;
            if (green > 255)
                green = 255;
            int blue = background.getBlue() + 30;
            if (blue > 255)
                blue = 255;
            lightBackground = new Color(red, green, blue);
        }
        
        Dimension msize = size();
        // A latched button gets the lighter fill unless the mouse is over it.
        if (level == DEPRESSED && state != ACTIVE) {
            g.setColor(lightBackground);
        }
        else
            g.setColor(getBackground());
        
        g.fillRect(0, 0, msize.width, msize.height);
        // The bevel draws with this Graphics until it is cleared at the end of paint.
        bevel.setGraphics(g);
        // Named images get all their derived copies from the pool, and lighterImage is then built
        // from transImage.
        if (imageName != null && image == null) {
            image = ImagePool.getImagePool().getImage(imageName);
            transImage = ImagePool.getImagePool().getBGTranslatedImage(imageName, getBackground(), fg);
            disabledImage = ImagePool.getImagePool().getDisabledImage(imageName, getBackground());			
            lighterImage = createImage(new FilteredImageSource(transImage.getSource(), new BackgroundFilter(this, background, lightBackground)));
        }
        else
            if (imageName == null && image != null) {
                // Each filtered copy is made only after the previous one has fully loaded, waiting
                // up to a second per stage; if loading is slow the copies stay null and this block
                // runs again on the next paint.
                if (transImage == null || disabledImage == null) {
                    synchronized(this) {
                        try {
                            tracker.waitForAll(1000);
                            if (tracker.checkAll()) {
				transImage = createImage( new FilteredImageSource(image.getSource(), new TransparentBGFilter(getBackground())));
				tracker.addImage(transImage, 0);
                                tracker.waitForAll(1000);
                                if (tracker.checkAll()) { 
                                    disabledImage = createImage( new FilteredImageSource(transImage.getSource(), new DisabledFilter(getBackground())));
                                    tracker.addImage(disabledImage, 0);
                                    tracker.waitForAll(1000);
				}
                                lighterImage = createImage(new FilteredImageSource(transImage.getSource(), new BackgroundFilter(this, background, lightBackground)));
			    }
			}
                        catch (InterruptedException e) {
			    
			}
                    }
		}
	    }
        if (enabled) {
            // Latched: a lowered bevel, with the plain image while hovered or pressed and the
            // lighter image otherwise.
            if (level == DEPRESSED) {
                bevel.setColor(getBackground());
                int type = level == DEPRESSED ? Bevel.LOWERED : Bevel.RAISED;
                bevel.drawRect(type, 0, 0, msize.width, msize.height);
                
                if (state != INACTIVE) {
                    // Reference comparison; when the background has changed it is recorded and a
                    // repaint is requested so the next pass uses it.
                    if (getBackground() != background) {
                        background = getBackground();
                        repaint();
                    }	   
                    if (transImage != null)
                        g.drawImage(transImage, (msize.width -	transImage.getWidth(null)) / 2,(msize.height -	transImage.getHeight(null)) / 2, this);
                    else
                        if (icon != null)
                            icon.paintIcon(this, g, (msize.width - icon.getIconWidth()) / 2, (msize.height - icon.getIconHeight()) / 2);
		}
                else {
                    if (done) {
                        g.setColor(lightBackground);
                        g.fillRect(1, 1, msize.width - 2, msize.height - 2);
                        done = true;
                        repaint();
		    }
                    
                    if (lighterImage != null)
                        g.drawImage(lighterImage, (msize.width -	lighterImage.getWidth(null)) / 2, (msize.height -	lighterImage.getHeight(null)) / 2, this);
                    else
                        if (icon != null)
                            icon.paintIcon(this, g, (msize.width - icon.getIconWidth()) / 2, (msize.height - icon.getIconHeight()) / 2);
                    done = false;
		}
	    }
            else {
                if (bevel != null)
                    bevel.setColor(getBackground());
                // Hovered or just released: a fresh background fill and a raised bevel around the
                // centred image.
                if (state == ACTIVE) {
                    if (background != null) {
                        background = getBackground();
                        g.setColor(background);
                        g.fillRect(0, 0, msize.width, msize.height);
		    }
                    
                    int type = state == ACTIVE ? Bevel.RAISED : Bevel.RAISED;
                    if (bevel != null)
                        bevel.drawRect(type, 0, 0, msize.width, msize.height);
                    
                    if (transImage != null)
                        g.drawImage(transImage, (msize.width - transImage.getWidth(null)) / 2 + (level == DEPRESSED ? 1 : 0), (msize.height - transImage.getHeight(null)) / 2  + (level == DEPRESSED ? 1 : 0), this);	    
                    else
                        if (icon != null)
                            icon.paintIcon(this, g, (msize.width - icon.getIconWidth()) / 2 + (level == DEPRESSED ? 1 : 0), (msize.height - icon.getIconHeight()) / 2  + (level == DEPRESSED ? 1 : 0));
		} 
                else
                    if (state == INACTIVE) {
                        // Resting button: no bevel, only the centred image or icon.
                        if (background != null)
                            background = getBackground();
                        if (transImage != null)
                            g.drawImage(transImage, (msize.width - transImage.getWidth(null)) / 2, (msize.height - transImage.getHeight(null)) / 2, this);
                        else
                            if (icon != null)
                                icon.paintIcon(this, g, (msize.width - icon.getIconWidth()) / 2, (msize.height - icon.getIconHeight()) / 2);
		    }
                    else
                        if (state == DEPRESSED) {
                            // Pressed without a latched level: a lowered bevel and the image drawn
                            // one pixel lower so it looks pushed in.
                            int type = state == DEPRESSED ? Bevel.LOWERED : Bevel.RAISED;
                            bevel.drawRect(type, 0, 0, msize.width, msize.height);
                            if (getBackground() != background) {
                                background = getBackground();
                                repaint();
			    }	   
                            if (transImage != null)
                                g.drawImage(transImage, (msize.width - transImage.getWidth(null)) / 2,(msize.height - transImage.getHeight(null)) / 2 + 1, this);
                            else
                                if (icon != null)
                                    icon.paintIcon(this, g, (msize.width - icon.getIconWidth()) / 2, (msize.height - icon.getIconHeight()) / 2 + 1);
			} 	    
	    }
	} 
        else {			
            // Disabled: draws the prefiltered disabled image, or for an ImageIcon swaps a disabled
            // copy into the icon, which setEnabled(true) undoes.
            if (disabledImage != null) {          
                g.drawImage(disabledImage, (msize.width - disabledImage.getWidth(null)) / 2, (msize.height - disabledImage.getHeight(null)) / 2, this);
            }
            else
                if (icon != null) {
                    if (icon instanceof ImageIcon) {
                        // Filtering originalIconImage rather than the icon's current image keeps
                        // repeated paints from filtering an already disabled copy.
                        disabledIconImage = createImage(new FilteredImageSource(originalIconImage.getSource(), new DisabledFilter(getBackground())));
                        ((ImageIcon)icon).setImage(disabledIconImage);
		    }
                    icon.paintIcon(this, g, (msize.width - icon.getIconWidth()) / 2, (msize.height - icon.getIconHeight()) / 2);
		}
	}			
        
        // The label is drawn over any image, 8 pixels from the left and centred vertically; for
        // example, height 24, font height 16 and max ascent 12 put the baseline at 4 + 12 = 16.
        if (label != null) { 
            FontMetrics fm = g.getFontMetrics();
            g.setColor(getForeground());
            g.drawString(label, 8, (msize.height - fm.getHeight())/ 2 + fm.getMaxAscent());
        }
        
        // Releases the Graphics reference held by the bevel.
        bevel.setGraphics(null);
    }
    
    /**
     * Calling super first lets registered MouseListeners see the event; a disabled button does
     * nothing further.
     */
    public void processMouseEvent(MouseEvent mouseEvent) {
        super.processMouseEvent( mouseEvent);        
        if (enabled) {	    
            switch (mouseEvent.getID()) {
            case MouseEvent.MOUSE_PRESSED:
                // A normal button shows as pressed, while a constant-state button flips its
                // latched level instead.
                if (constantState == false)
                    state = DEPRESSED;
                else
                    toggleDepression();
                repaint();
                break;
            case MouseEvent.MOUSE_RELEASED:
                // A release notifies both kinds of listener wherever the pointer is released.
                state = ACTIVE;
                repaint();		
                if (broadcaster != null) { 
                    HolosActionEvent event = new HolosActionEvent(this,command);
                    broadcaster.broadcast(event);
                }
                fireCoolActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, command));
                break;
            case MouseEvent.MOUSE_ENTERED:
                state = ACTIVE;
                repaint();		
                break;
            case MouseEvent.MOUSE_EXITED:
                state = INACTIVE;
                repaint();		
                break; 
            }
	}
    }
    
    /**
     * Walks the listener array of class/listener pairs from the end, so listeners added later are
     * called first.
     */
    public void fireCoolActionPerformed(ActionEvent actionEvent) {
        Object[] listenerList = super.listenerList.getListenerList();
        for (int i = listenerList.length - 2; i >= 0; i -= 2) {
            if (listenerList[i] == ActionListener.class) {
                ((ActionListener)listenerList[i + 1]).actionPerformed(actionEvent);
            }
	}
    }
    
    /**
     * Grows the current size to fit the label plus 8 pixels of padding on each side and 2 above
     * and below; an icon sets the size to the icon plus 2 on each side. With a label it calls
     * getGraphics, so the component must be displayable.
     */
    public Dimension preferredSize() {
        Dimension size = size();
        if (label != null) {
            FontMetrics fm = getGraphics().getFontMetrics();
            if ((fm.stringWidth(label) + 16) > size.width)
                size.width = fm.stringWidth(label) + 16;
            if ((fm.getHeight() + 4) > size.height)
                size.height = fm.getHeight() + 4;    
        }
        else
            if (icon != null) {
                size.height = icon.getIconHeight() + 4;
                size.width = icon.getIconWidth() + 4;
            }
        return size;
    }
    
    /**
     * HolosActionListeners go through the broadcaster, and ActionListeners through the JComponent
     * listener list.
     */
    public void addListener(HolosActionListener listener) {
        broadcaster.addListener(listener);
    }

    public void addListener(ActionListener listener) {
        super.listenerList.add(ActionListener.class, listener);
    }
    
    public void removeListener(ActionListener listener) {
        super.listenerList.remove(ActionListener.class, listener);
    }

    public void removeListener(HolosActionListener listener) {
        broadcaster.removeListener(listener);
    }
    
    /**
     * Repaints only once the image has fully loaded, then returns false to stop further updates;
     * partial updates return true to keep notifications coming.
     */
    public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height) {
        if (infoflags == ALLBITS) {
            repaint();
            return false;
        }
        return true;
    }    
    
    public boolean getDepressed() {
        if (level == DEPRESSED)
            return true;
        return false;
    }
    
    /**
     * Unlike toggleDepression, this method repaints.
     */
    public void setDepressed(boolean isDepressed) {
        level = isDepressed ? DEPRESSED : NOTDEPRESSED;
        repaint();
    }
    
    /**
     * Called from a mouse press, which repaints afterwards.
     */
    public void toggleDepression() {
        if (level != DEPRESSED)
            level = DEPRESSED;
        else
            level = NOTDEPRESSED;
    }
    
    public void setConstantState(boolean state) {
        constantState = state;
    }
    
    /**
     * A requested size pins the minimum, preferred and maximum sizes alike, so layouts cannot
     * stretch the button.
     */
    public Dimension getMinimumSize() {
        if (reqSize != null)
            return getRequestedSize();
        return super.getMinimumSize();
    }
    
    public Dimension getMaximumSize() {
        if (reqSize != null)
            return getRequestedSize();
        return super.getMaximumSize();
    }
    
    public Dimension getPreferredSize() {
        if (reqSize != null)
            return getRequestedSize();
        return super.getPreferredSize();
    }

    /**
     * On a look-and-feel change the cached background and transImage are dropped so paint
     * recomputes them, and a named image is fetched from the pool again.
     */
    public void updateUI() {
	super.updateUI();
	transImage = null;
        if (imageName != null)
            image = null;
        background = null;
	repaint();
    }

    private Dimension getRequestedSize() {
        return reqSize;
    }
    
    /**
     * Used by the size getters on the next layout; this method triggers no revalidation.
     */
    public void setRequestedSize(Dimension dim) {
        reqSize = dim;
    }
}
