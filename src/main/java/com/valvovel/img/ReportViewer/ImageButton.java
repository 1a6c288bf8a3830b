/*
 * Canvas-based push button that draws one of three images cut from a tiled source image,
 * optionally with a text label, inside a beveled border. Each constructor runs init, which builds
 * the TiledImage, picks the normal, disabled and pressed tiles by style, and on non-legacy
 * platforms registers a mouse adapter that forwards to the old-style mouseDown/Up/Enter/Exit
 * handlers. Those handlers share the pressed and pendingClick flags and reassign currentImage,
 * which paint draws. A release inside the button notifies listeners through fireAction, or posts
 * an AWT action event on legacy platforms. setSelected swaps the normal and pressed images to give
 * a toggle look.
 */
package com.valvovel.img.ReportViewer;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

public class ImageButton
    extends Canvas
{
    /**
     * Alignment codes; paint matches the literal values 11 to 15, so these numbers must stay in
     * step with its switch. CENTER draws the image only and no label.
     */
    public static final int CENTER = 11;
    public static final int TOP = 12;
    public static final int BOTTOM = 13;
    public static final int LEFT = 14;
    public static final int RIGHT = 15;

    /**
     * Style used by the convenience constructors; for 6, loadImages takes normal from tile 0,
     * disabled from tile 2 and pressed from tile 4, and getImage accepts indices 0 to 5.
     */
    private static final int DEFAULT_STYLE = 6;
    private static final int DEFAULT_PADDING = 4;

    /**
     * currentImage is the one paint draws and is reassigned on each state change; iconImage holds
     * the source image as returned by the TiledImage.
     */
    private Image normalImage,
                  pressedImage,
                  disabledImage,
                  currentImage,
                  iconImage;

    private TiledImage imageSet;

    /**
     * pressed is true while a press that began inside is held; selected marks the toggled state,
     * in which the normal and pressed images are swapped.
     */
    private boolean pressed;
    private boolean enabled;
    private boolean selected;

    private Applet applet;

    private String label;
    private int alignment;
    private int padding;
    private int style;
    /**
     * Set when the pointer leaves while pressed, so that re-entering before release restores the
     * pressed look; cleared on release.
     */
    private boolean pendingClick;

    /**
     * Registered ActionListeners without duplicates; excluded from serialization and copied under
     * the object lock before dispatch.
     */
    private transient Vector listeners = new Vector();

    public ImageButton(Applet applet, String label, int alignment, int style, String iconUrl)
    {
        // Loads the icon from the URL string through CSManageImage; the no-argument constructor
        // passes an empty string here.
        this.init(applet, label, alignment, style, true,
                  (new CSManageImage(applet, iconUrl)).getImage());
    }
    /**
     *  ImageButton constructor
     */
    public ImageButton(Applet applet, String label, int alignment, int style, Image iconImage)
    {
        this.init(applet, label, alignment, style, true, iconImage);
    }
    public ImageButton(String iconUrl)
    {
        this(null, "", CENTER, DEFAULT_STYLE, iconUrl);
    }
    public ImageButton(Image iconImage)
    {
        this(null, "", CENTER, DEFAULT_STYLE, iconImage);
    }
    public ImageButton()
    {
        this(null, "", CENTER, DEFAULT_STYLE, "");
    }
    /**
     *  disable method from Component
     */
    public void disable()
    {
        // Overrides the deprecated Component method; the disabled tile becomes current and the
        // label is drawn grayed on the next paint.
        super.disable();
        this.enabled = false;
        this.currentImage = this.disabledImage;
        this.repaint();
    }
    /**
     *  enable method from Component
     */
    public void enable()
    {
        super.enable();
        this.enabled = true;
        this.currentImage = this.normalImage;
        this.repaint();
    }
    /**
     *  setSelected method
     */
    public void setSelected(boolean select)
    {
        // The swap runs only when the state changes, so calling twice with the same value does not
        // swap back. While disabled the disabled image stays current, and a later enable picks up
        // the swapped normal image.
        if (this.selected != select)
        {
            this.selected = select;
            Image _tmp = this.pressedImage;
            this.pressedImage = this.normalImage;
            this.normalImage = _tmp;
            if (this.enabled)
            {
                this.currentImage = this.normalImage;
                this.repaint();
            }
        }
    }
    /**
     *  select method
     */
    public void select()
    {
        this.setSelected(true);
    }
    public void deselect()
    {
        this.setSelected(false);
    }
    /**
     *  getNormalImage method
     */
    public Image getNormalImage()
    {
        return this.normalImage;
    }
    /**
     *  getDisabledImage method
     */
    public Image getDisabledImage()
    {
        return this.disabledImage;
    }
    /**
     *  getPressedImage method
     */
    public Image getPressedImage()
    {
        return this.pressedImage;
    }
    /**
     *  getImage method
     */
    public Image getImage(int i)
    {
        try
        {
            // Valid indices are 0 to style minus 1; an out-of-range index is reported on standard
            // output and the normal image is returned instead of a tile.
            if (i >= this.style || i < 0)
            {
                throw new IndexOutOfBoundsException(" CSImageButton ");
            }
        }
        catch (IndexOutOfBoundsException indexoutofboundsexception)
        {
            System.out.println(indexoutofboundsexception);
            System.out.println("Using default image instead.");
            return this.normalImage;
        }
        // Returns null when there is no normal image, otherwise the requested tile from the
        // TiledImage.
        return this.normalImage == null ? null : this.imageSet.getResource(i);
    }

    public String getLabel()
    {
        return this.label;
    }
    /**
     *  getPadding method
     */
    public int getPadding()
    {
        return this.padding;
    }
    /**
     *  getStyle method
     */
    public int getStyle()
    {
        return this.style;
    }
    /**
     *  getAlignment method
     */
    public int getAlignment()
    {
        return this.alignment;
    }

    public Dimension minimumSize()
    {
        return this.preferredSize();
    }
    
    /**
     *  mouseDown method
     */
    public synchronized boolean mouseDown(Event event, int x, int y)
    {
        // The hit area excludes the last column and row, so x must be below width minus 1; a press
        // outside still returns true and consumes the event.
        if (x >= 0 && y >= 0 && x < this.size().width - 1 && y <
            this.size().height - 1)
        {
            this.pressed = true;
            this.currentImage = this.pressedImage;
            this.repaint();
        }
        return true;
    }
    /**
     *  mouseUp method
     */
    public synchronized boolean mouseUp(Event event, int x, int y)
    {
        // Only a press that is still active counts; mouseExit clears pressed, so a release after
        // leaving fires nothing unless the pointer came back first.
        if (this.pressed)
        {
            this.pressed = false;
            this.pendingClick = false;
            this.currentImage = this.normalImage;
            this.repaint();
            if (x >= 0 && y >= 0 && x < this.size().width - 1 && y <
                this.size().height - 1)
            {
                // Legacy runtimes receive an old-model event with id 1001, the AWT ACTION_EVENT
                // id; newer runtimes call the registered ActionListeners directly.
                if (PlatformSupport.isJava10OrLegacyNetscape())
                    postEvent(new Event(this, 1001, null));
                else
                    fireAction();
            }
        }
        // A release outside the hit area cancels any pending click, so a later mouseEnter without
        // a press does not show the pressed image.
        if (x < 0 || y < 0 || x >= this.size().width - 1 || y >= this.size().height - 1)
            pendingClick = false;
        return true;
    }
    public synchronized boolean mouseExit(Event event, int x, int y)
    {
        // Drops the pressed look while the pointer is outside but remembers the press in
        // pendingClick; returning false leaves the event unconsumed.
        if (this.pressed)
        {
            this.currentImage = this.normalImage;
            this.pressed = false;
            this.pendingClick = true;
            this.repaint();
        }
        return false;
    }
    public synchronized boolean mouseEnter(Event event, int x, int y)
    {
        // Restores the pressed state only when the pointer left during a press and the button has
        // not been released since.
        if (this.pendingClick)
        {
            this.pendingClick = false;
            this.currentImage = this.pressedImage;
            this.pressed = true;
            this.repaint();
        }
        return false;
    }

    /**
     *  preferredSize method from Component
     */
    public Dimension preferredSize()
    {
        // Falls back to a bold 12-point Helvetica when no font is set, because the measurement
        // below needs font metrics.
        if (this.getFont() == null)
        {
            this.setFont(new Font("Helvetica", 1, 12));
        }
        FontMetrics fm = getFontMetrics(this.getFont());
        Dimension text = new Dimension(fm.stringWidth(this.label), fm.getHeight());
        Dimension image;
        // Without an icon a 3 by 3 size is used; with one, the current tile's size is taken, and
        // Image.getWidth returns -1 while that size is not yet known.
        if (this.iconImage == null)
            image = new Dimension(3, 3);
        else
            image = new Dimension(this.currentImage.getWidth(this),
                                  this.currentImage.getHeight(this));
        // Spacing is a third of the combined sizes. Example: a 40 by 15 label and a 32 by 32 image
        // give horizSpace 24 and vertSpace 15, and with padding 0 the result is 100 by 66; an
        // empty label gives 36 by 36.
        int vertSpace = (text.height + image.height) / 3;
        int horizSpace = (text.width + image.width) / 3;
        // Padding is raised by 4 only for this computation and restored before returning, so the
        // stored value is unchanged.
        this.padding += 4;
        Dimension dim;
        if (text.width > 0)
            dim = new Dimension(image.width + text.width + horizSpace + this.padding,
                                image.height + text.height + vertSpace + this.padding);
        else
            dim = new Dimension(image.width + this.padding, image.height + this.padding);
        this.padding -= 4;
        return dim;
    }

    /**
     *  These methods repaint the button after it is resized.
     */

    public void resize(int i, int j)
    {
        // Both resize overloads repaint at once so the layout in paint is recomputed for the new
        // size.
        super.resize(i, j);
        this.repaint();
    }
    
    public void resize(Dimension dimension)
    {
        super.resize(dimension);
        this.repaint();
    }
    
    /**
     * These setters neither change currentImage nor repaint; a new image appears at the next state
     * change that reassigns currentImage.
     */
    public void setNormalImage(Image normal)
    {
        this.normalImage = normal;
    }

    public void setDisabledImage(Image disabled)
    {
        this.disabledImage = disabled;
    }

    public void setPressedImage(Image pressed)
    {
        this.pressedImage = pressed;
    }

    public void setLabel(String name)
    {
        this.label = name;
    }
    /**
     *  setPadding method
     */

    public void setPadding(int padding)
    {
        this.padding = padding;
    }
    /**
     *  setStyle method
     */
    public void setStyle(int style)
    {
        // Re-running init rebuilds the tile set for the new style, but also resets padding to 0
        // and pressed and selected to false.
        this.style = style;
        this.init(this.applet, this.label, this.alignment, this.style, this.enabled, this.iconImage);
    }
    /**
     *  setAlignment method
     */
    public void setAlignment(int alignment)
    {
        this.alignment = alignment;
    }
    /**
     *  init method
     */
    private void init(Applet applet, String label, int alignment, int style, boolean enabled, Image iconImage)
    {
        this.applet = applet;
        this.label = label;
        this.alignment = alignment;
        this.padding = 0;
        this.style = style;
        this.pressed = false;
        this.enabled = enabled;
        this.selected = false;
        this.iconImage = iconImage;
        this.initImageSet();
        // On non-legacy platforms mouse input arrives through the listener model, so the
        // MouseHandler adapter routes it into the old-style handlers.
        if (!PlatformSupport.isJava10OrLegacyNetscape())
        {
            new MouseHandler();
        }
    }

    /**
     *  initImageSet method
     */
    private void initImageSet()
    {
        // The TiledImage must exist before loadImages reads tiles from it; currentImage starts as
        // the normal tile.
        this.imageSet = new TiledImage(this.iconImage, this.style);
        this.iconImage = this.imageSet.getSourceImage();
        this.loadImages();
        this.currentImage = this.normalImage;
    }

    /**
     *  getDisabledIndex method
     */
    private int getDisabledIndex()
    {
        int i;
        // Styles 1 and 2 and any unlisted style use tile 0 for the disabled image; style 6 uses
        // tile 2.
        switch (this.style)
        {
        case 1: // '\001'
        case 2: // '\002'
        default:
            i = 0;
            break;
        case 6: // '\006'
            i = 2;
            break;
        }
        return i;
    }

    private int getPressedIndex()
    {
        int i;
        // Style 2 takes the pressed image from tile 1 and style 6 from tile 4; every other style
        // reuses tile 0, so pressing shows no image change.
        switch (this.style)
        {
        case 1: // '\001'
        default:
            i = 0;
            break;
        case 2: // '\002'
            i = 1;
            break;
        case 6: // '\006'
            i = 4;
            break;
        }
        return i;
    }

    /**
     *  loadImages method
     */
    private void loadImages()
    {
        this.normalImage = this.imageSet.getResource(0);
        this.disabledImage = this.imageSet.getResource(this.getDisabledIndex());
        this.pressedImage = this.imageSet.getResource(this.getPressedIndex());
    }
    /**
     *  paint method from Component
     */
    public void paint(Graphics g)
    {
        Color startingColor = g.getColor();
        Dimension container = this.size();
        FontMetrics fm = getFontMetrics(this.getFont());
        Point textPoint = new Point(0, 0);
        Point imagePoint = new Point(0, 0);
        Dimension image;
        // A missing image lays out as zero size so the label positions are still computed.
        if (this.currentImage == null)
            image = new Dimension(0, 0);
        else
            image = new Dimension(this.currentImage.getWidth(this),
                                  this.currentImage.getHeight(this));
        Dimension text = new Dimension(fm.stringWidth(this.label), fm.getMaxAscent());
        // Gaps split the free space equally around image plus text. Example for TOP: height 60,
        // image 32 high and ascent 12 give topGap 8, the image at y 8 and the text baseline at y
        // 52.
        int topGap = (container.height - (text.height + image.height)) / 2;
        int leftGap = (container.width - (text.width + image.width)) / 2;
        switch (this.alignment)
        {
        case 11: // '\013'
            imagePoint = new Point((container.width - image.width) / 2, (container.height -
                                            image.height) / 2);
            break;

        case 12: // '\f'
            imagePoint = new Point((container.width - image.width) / 2, topGap);
            textPoint = new Point((container.width - text.width) / 2, container.height -
                                       topGap);
            break;

        case 13: // '\r'
            textPoint = new Point((container.width - text.width) / 2, topGap + text.height);
            imagePoint = new Point((container.width - image.width) / 2, container.height - (topGap +
                                             image.height));
            break;

        // LEFT puts the label first with the image right after it, RIGHT the reverse; the text y
        // is a baseline, hence height plus ascent over 2.
        case 14: // '\016'
            textPoint = new Point(leftGap, (container.height + text.height) / 2);
            imagePoint = new Point(leftGap + text.width, (container.height - image.height) / 2);
            break;

        case 15: // '\017'
            textPoint = new Point(image.width + leftGap, (container.height + text.height) / 2);
            imagePoint = new Point(leftGap, (container.height - image.height) / 2);
            break;
        }
        Point shadowPoint = new Point(0, 0);
        Point whitePoint = new Point(0, 0);
        Color topLeftColor = Color.black;
        Point t2;
        Point i2;
        Color topLeftColor2;
        Color bottomRightColor2;
        // When pressed equals selected the button looks raised with content in place; otherwise it
        // looks sunk, content shifted 1 pixel right and down and bevel colors reversed. t2 holds
        // the image position and i2 the label position.
        if (this.pressed == this.selected)
        {
            t2 = new Point(imagePoint.x, imagePoint.y);
            i2 = new Point(textPoint.x, textPoint.y);
            topLeftColor2 = Color.white;
            bottomRightColor2 = ColorScheme.getShadowColor();
        }
        else
        {
            t2 = new Point(imagePoint.x + 1, imagePoint.y + 1);
            i2 = new Point(textPoint.x + 1, textPoint.y + 1);
            topLeftColor2 = ColorScheme.getShadowColor();
            bottomRightColor2 = ColorScheme.getTextColor();
        }
        // The image is drawn over the face color from ColorScheme, which fills its transparent
        // pixels.
        if (this.currentImage != null)
            g.drawImage(this.currentImage, t2.x, t2.y, ColorScheme.getFaceColor(), this);
        g.setColor(startingColor);
        // CENTER alignment draws no label; a disabled label is drawn white one pixel down-right,
        // then dark gray on top for an engraved look.
        if (this.alignment != 11)
            if (!this.enabled)
            {
                g.setColor(Color.white);
                g.drawString(this.label, i2.x + 1, i2.y + 1);
                g.setColor(Color.darkGray);
                g.drawString(this.label, i2.x, i2.y);
            }
            else
            {
                g.setColor(Color.black);
                g.drawString(this.label, i2.x, i2.y);
            }
        // A black one-pixel outline, then the inner bevel: one line at top and left in the first
        // color, two lines at bottom and right in the second.
        g.setColor(topLeftColor);
        g.drawLine(0, 0, 0, container.height - 1);
        g.drawLine(0, 0, container.width - 1, 0);
        g.drawLine(0, container.height - 1, container.width - 1, container.height - 1);
        g.drawLine(container.width - 1, 0, container.width - 1, container.height - 1);
        g.setColor(topLeftColor2);
        g.drawLine(1, 1, 1, container.height - 2);
        g.drawLine(1, 1, container.width - 2, 1);
        g.setColor(bottomRightColor2);
        g.drawLine(1, container.height - 2, container.width - 2, container.height - 2);
        g.drawLine(container.width - 2, 1, container.width - 2, container.height - 2);
        g.drawLine(2, container.height - 3, container.width - 3, container.height - 3);
        g.drawLine(container.width - 3, 2, container.width - 3, container.height - 3);
    }
    
    public void addActionListener(ActionListener listener)
    {
        // A listener already present is not added again, so it is notified once per click.
        if (!listeners.contains(listener))
            listeners.addElement(listener);
    }
    
    public void removeActionListener(ActionListener listener)
    {
        if (listeners.contains(listener))
            listeners.removeElement(listener);
    }
    
    public void fireAction()
    {
        ActionEvent event = new ActionEvent(this, 0, "");
        Vector targets;
        synchronized (this) {
            // Dispatch works on a copy taken under the lock, so listeners may add or remove
            // listeners during notification.
            targets = (Vector) listeners.clone();
        }
        for (Enumeration e = targets.elements();
             e.hasMoreElements();) {
            ActionListener al = (ActionListener) e.nextElement();
            try {
                al.actionPerformed(event);
            }
            catch (ThreadDeath death) {
                throw death;
            }
            catch (Exception exception) {
            }
            catch (Error error) {
            }
        }
    }
    
    /**
     * Constructing it registers an anonymous MouseAdapter on the enclosing button; each callback
     * passes the coordinates and a null Event to the matching old-style handler, none of which
     * reads the event.
     */
    class MouseHandler
    {
        public MouseHandler()
        {
            ImageButton.this.addMouseListener(new MouseAdapter() {

                public void mouseEntered(MouseEvent mouseevent) {
                    ImageButton.this.mouseEnter(null, mouseevent.getX(), mouseevent.getY());
                }

                public void mouseExited(MouseEvent mouseevent) {
                    ImageButton.this.mouseExit(null, mouseevent.getX(), mouseevent.getY());
                }

                public void mousePressed(MouseEvent mouseevent) {
                    ImageButton.this.mouseDown(null, mouseevent.getX(), mouseevent.getY());
                }

                public void mouseReleased(MouseEvent mouseevent) {
                    ImageButton.this.mouseUp(null, mouseevent.getX(), mouseevent.getY());
                }

            });
        }
    }


}
