/*
 * Draws a clickable AWT canvas button whose picture comes from a strip of resources_ images.
 * prepareImages splits that strip through CSManageResourceImage into default, disabled and
 * depressed images. The mouse methods form a small press state machine over pressed_ and
 * pressedOutside_: they swap image_ and repaint, and a release inside the bounds fires an action.
 * Under AWT 1.0x the toolkit calls those methods directly and an ACTION_EVENT is posted. Otherwise
 * RegisterCSIBListeners forwards 1.1 mouse events to them, and the ActionListeners are notified.
 * The on flag turns the button into a toggle by swapping the default and depressed images, which
 * also flips the bevel.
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

public class CSImageButton extends Canvas {
	//
	// Placement of the label relative to the image.
	//
	public static final int TEXT_NONE = 11;
	/**
	 * Values for style_ that paint switches on; any other value leaves both the label and the
	 * image at 0,0.
	 */
	public static final int TEXT_BOTTOM = 12;
    public static final int TEXT_TOP = 13;
    public static final int TEXT_LEFT = 14;
    public static final int TEXT_RIGHT = 15;

	/**
	 * Size of the full image strip; the index helpers recognise only 1, 2 and this value and map
	 * any other count to image 0.
	 */
	private static final int TOTAL_RESOURCES = 6;
	//
	// Extra padding added to the preferred size.
	//
	private static final int DRAW_OFFSET = 4;

	// Displayed normally
	private Image default_;
	// mainimage_ holds resources_ images side by side; with six of them,
	// index 0 is the default, 2 the disabled and 4 the depressed image.
	private Image depressed_;
	private Image disabled_;
	// This is the Image displayed by the button. This is set to either
	// default_, depressed_, or disabled_ as appropriate.
	private Image image_;
	// This is an Image representing a group of additional images.
	private Image mainimage_;
	/**
	 * Splits mainimage_ and serves the individual images by index, so it must exist before
	 * initImages or getIndexImage run.
	 */
	private CSManageResourceImage manager_;
	/**
	 * pressed_ is true only while a press that started inside is still held inside; on marks the
	 * toggled state, during which default_ and depressed_ are swapped.
	 */
	private boolean pressed_;
	private boolean enabled_;
	private boolean on;
	private Applet applet_;
	private String label_;
	private int style_;
	/**
	 * Extra padding that preferredSize adds on top of DRAW_OFFSET to both width and height.
	 */
	private int offset_;
	private int resources_;
	/**
	 * Set when the pointer leaves during a press, so re-entering before release restores the
	 * pressed look.
	 */
	private boolean pressedOutside_;

	private transient Vector actionListeners = new Vector();

	// Construct a CSImageButton without graphics.
	public CSImageButton() {
		// No applet, empty label, no text, six-image strip loaded by the empty name.
		this(null, "", TEXT_NONE, TOTAL_RESOURCES, "");
	}

	public CSImageButton(Applet applet, String label, int style,
			int resources, Image image) {
		init(applet, label, style, resources, true, image);
	}

	public CSImageButton(Applet applet, String label, int style,
			int resources, String name) {
		init(applet, label, style, resources, true, new CSManageImage(applet,
				name).getImage());
	}

	public CSImageButton(Image image) {
		this(null, "", TEXT_NONE, TOTAL_RESOURCES, image);
	}

	public CSImageButton(String name) {
		this(null, "", TEXT_NONE, TOTAL_RESOURCES, name);
	}

	/**
	 * A listener already present is not added twice, so it is notified at most once per click.
	 */
	public void addActionListener(ActionListener l) {
		if (!actionListeners.contains(l))
			actionListeners.addElement(l);
	}

	/**
	 * Besides the disabled image, paint draws the label embossed while enabled_ is false.
	 */
	public void disable() {
		super.disable();
		enabled_ = false;
		image_ = disabled_;
		repaint();
	}

	public void enable() {
		super.enable();
		enabled_ = true;
		image_ = default_;
		repaint();
	}

	public Image getDefaultImage() {
		return default_;
	}

	public Image getDepressedImage() {
		return depressed_;
	}

	/**
	 * A two-image strip uses image 1 for pressed; a one-image strip reuses image 0, so the pressed
	 * state differs only by the bevel shift.
	 */
	private int getDepressedIndex() {
		int result = 0;
		switch (resources_) {
		case 1:
			result = 0;
			break;
		case 2:
			result = 1;
			break;
		case TOTAL_RESOURCES:
			result = 4;
			break;
		}
		return result;
	}

	public Image getDisabledImage() {
		return disabled_;
	}

	/**
	 * Only the six-image strip has its own disabled image; one- and two-image strips show image 0
	 * when disabled.
	 */
	private int getDisabledIndex() {
		int result = 0;
		switch (resources_) {
		case 1:
			result = 0;
			break;
		case 2:
			result = 0;
			break;
		case TOTAL_RESOURCES:
			result = 2;
			break;
		}
		return result;
	}

	/**
	 * An index outside 0..resources_-1 is reported on standard output and answered with default_;
	 * with no default_ the result is null.
	 */
	public Image getIndexImage(int index) {
		try {
			if (index >= resources_ || index < 0)
				throw new IndexOutOfBoundsException(" CSImageButton ");
		} catch (IndexOutOfBoundsException e) {
			System.out.println(e);
			System.out.println("Using default image instead.");
			return default_;
		}
		if (default_ == null) {
			return null;
		} else {
			return manager_.getImage(index);
		}
	}

	public String getLabel() {
		return label_;
	}

	public int getOffset() {
		return offset_;
	}

	public int getResources() {
		return resources_;
	}

	public int getStyle() {
		return style_;
	}

	private void init(Applet applet, String label, int style, int resources,
			boolean enabled, Image mainimage) {
		applet_ = applet;
		label_ = label;
		style_ = style;
		offset_ = 0;
		resources_ = resources;
		pressed_ = false;
		enabled_ = enabled;
		on = false;
		mainimage_ = mainimage;
		// Images are split before listeners are registered, so the first repaint already has
		// image_ set.
		prepareImages();
		// register a CSImageButton to listen to the AWT 1.1 MouseEvents
		if (!Environment.isAWT10x()) {
			// The instance is created only for its constructor's side effect of adding the mouse
			// adapter.
			new RegisterCSIBListeners();
		}
	}

	private void initImages() {
		default_ = manager_.getImage(0);
		disabled_ = manager_.getImage(getDisabledIndex());
		depressed_ = manager_.getImage(getDepressedIndex());
	}

	public Dimension minimumSize() {
		return preferredSize();
	}

	public synchronized boolean mouseDown(Event event, int x, int y) {
		// The last column and row count as outside: for a width of 40 only x from 0 to 38 starts a
		// press.
		if ((x >= 0 && y >= 0 && x < size().width - 1 && y < size().height - 1)) {
			pressed_ = true;
			image_ = depressed_;
			repaint();
		}
		return true;
	}

	/**
	 * Re-entering after dragging out of a press shows the depressed image again; returning false
	 * leaves the event unconsumed.
	 */
	public synchronized boolean mouseEnter(Event event, int x, int y) {
		if (pressedOutside_) {
			pressedOutside_ = false;
			image_ = depressed_;
			pressed_ = true;
			repaint();
		}
		return false;
	}

	/**
	 * Dragging out shows the default image but remembers the press, so a release outside fires
	 * nothing.
	 */
	public synchronized boolean mouseExit(Event event, int x, int y) {
		if (pressed_) {
			image_ = default_;
			pressed_ = false;
			pressedOutside_ = true;
			repaint();
		}
		return false;
	}

	/**
	 * Only a press that is still active and released inside the same bounds as mouseDown fires an
	 * action; the image is restored first.
	 */
	public synchronized boolean mouseUp(Event event, int x, int y) {
		if (pressed_) {
			pressed_ = false;
			pressedOutside_ = false;
			image_ = default_;
			repaint();
			// Check for mouse-up on button.
			if ((x >= 0 && y >= 0 && x < size().width - 1 && y < size().height - 1)) {
				// Register AWT 1.0x Event or pass through
				// AWT 1.1 ActionListener.
				if (Environment.isAWT10x()) {
					postEvent(new Event(this, Event.ACTION_EVENT, null));
				} else {
					tellActionListeners();
				}
			}
		}
		// A release outside ends any remembered press, so a later mouseEnter will not re-press the
		// button.
		if ((x < 0 || y < 0 || x >= size().width - 1 || y >= size().height - 1)) {
			pressedOutside_ = false;
		}
		return true;
	}

	public void paint(Graphics g) {
		Color currentcolor = g.getColor();
		Dimension size = size();
		FontMetrics fm = getFontMetrics(getFont());
		Point imgPoint;
		Point strPoint;
		imgPoint = strPoint = new Point(0, 0);
		Dimension imgSize;
		if (image_ == null)
			imgSize = new Dimension(0, 0);
		else
			imgSize = new Dimension(image_.getWidth(this), image_
					.getHeight(this));
		Dimension strSize = new Dimension(fm.stringWidth(label_), fm
				.getMaxAscent());
		// Example for TEXT_BOTTOM on a 40x40 button with a 16x16 image and ascent 10: the offset
		// is (40-26)/2=7, so the image starts at y=7 and the text baseline sits at 40-7=33.
		int verticalOffset = (size.height - (strSize.height + imgSize.height)) / 2;
		int horizontalOffset = (size.width - (strSize.width + imgSize.width)) / 2;
		switch (style_) {
		case TEXT_BOTTOM:
			imgPoint = new Point((size.width - imgSize.width) / 2,
					verticalOffset);
			strPoint = new Point((size.width - strSize.width) / 2, size.height
					- verticalOffset);
			break;
		case TEXT_TOP:
			strPoint = new Point((size.width - strSize.width) / 2,
					verticalOffset + strSize.height);
			imgPoint = new Point((size.width - imgSize.width) / 2, size.height
					- (verticalOffset + imgSize.height));
			break;
		case TEXT_LEFT:
			strPoint = new Point(horizontalOffset, (size.height + strSize.height) / 2);
			imgPoint = new Point(horizontalOffset + strSize.width, (size.height - imgSize.height) / 2);
			break;
		case TEXT_RIGHT:
			strPoint = new Point(imgSize.width + horizontalOffset, (size.height + strSize.height) / 2);
			imgPoint = new Point(horizontalOffset, (size.height - imgSize.height) / 2);
			break;
		case TEXT_NONE:
			imgPoint = new Point((size.width - imgSize.width) / 2,
					(size.height - imgSize.height) / 2);
			break;
		}
		Point imgDrawPoint = new Point(0, 0);
		Point strDrawPoint = new Point(0, 0);
		Color firstLineColor = Color.black;
		Color secondLineColor;
		Color fourthLineColor;
		// Raised look when pressed_ equals on; otherwise, for example pressed but not on, or on
		// but not pressed, contents shift by one pixel and the bevel colours invert.
		if (pressed_ == on) {
			imgDrawPoint = new Point(imgPoint.x, imgPoint.y);
			strDrawPoint = new Point(strPoint.x, strPoint.y);
			secondLineColor = Color.white;
			fourthLineColor = ViewerColor.getControlShadowColor();
		} else {
			imgDrawPoint = new Point(imgPoint.x + 1, imgPoint.y + 1);
			strDrawPoint = new Point(strPoint.x + 1, strPoint.y + 1);
			secondLineColor = ViewerColor.getControlShadowColor();
			fourthLineColor = ViewerColor.getControlLtHighlightColor();
		}
		// Draw image
		if (image_ != null)
			g.drawImage(image_, imgDrawPoint.x, imgDrawPoint.y, ViewerColor.getControlColor(), this);
		// Draw text
		g.setColor(currentcolor);
		// A disabled label is drawn white one pixel down-right under a dark gray copy, giving an
		// engraved look.
		if (style_ != TEXT_NONE) {
			if (!enabled_) {
				g.setColor(Color.white);
				g.drawString(label_, strDrawPoint.x + 1, strDrawPoint.y + 1);
				g.setColor(Color.darkGray);
				g.drawString(label_, strDrawPoint.x, strDrawPoint.y);
			} else {
				g.setColor(Color.black);
				g.drawString(label_, strDrawPoint.x, strDrawPoint.y);
			}
		}
		// Draw double border.
		g.setColor(firstLineColor);
		// draw left
		g.drawLine(0, 0, 0, size.height - 1);
		// draw top
		g.drawLine(0, 0, size.width - 1, 0);
		// draw bottom
		g.drawLine(0, size.height - 1, size.width - 1, size.height - 1);
		// draw right
		g.drawLine(size.width - 1, 0, size.width - 1, size.height - 1);
		// The inner ring's top-left uses the highlight or shadow colour and its bottom-right pair
		// uses the opposite, making a two-pixel bevel inside the black frame.
		g.setColor(secondLineColor);
		// draw left
		g.drawLine(1, 1, 1, size.height - 2);
		// draw top
		g.drawLine(1, 1, size.width - 2, 1);
		g.setColor(fourthLineColor);
		// draw bottom
		g.drawLine(1, size.height - 2, size.width - 2, size.height - 2);
		// draw right
		g.drawLine(size.width - 2, 1, size.width - 2, size.height - 2);
		// draw bottom
		g.drawLine(2, size.height - 3, size.width - 3, size.height - 3);
		// draw right
		g.drawLine(size.width - 3, 2, size.width - 3, size.height - 3);
		return;
	}

	/**
	 * Installs a bold 12-point Helvetica when no font is set, so measuring the label never uses a
	 * null font.
	 */
	public Dimension preferredSize() {
		if (getFont() == null)
			setFont(new Font("Helvetica", Font.BOLD, 12));
		FontMetrics fm = getFontMetrics(getFont());
		Dimension strSize = new Dimension(fm.stringWidth(label_), fm
				.getHeight());
		Dimension imgSize;
		// Without a source image, a 3x3 placeholder keeps the size positive.
		if (mainimage_ == null)
			imgSize = new Dimension(3, 3);
		else
			imgSize = new Dimension(image_.getWidth(this), image_
					.getHeight(this));
		int verticalOffset = (strSize.height + imgSize.height) / 3;
		int horizontalOffset = (strSize.width + imgSize.width) / 3;
		// Padding is added only for this calculation and removed again, so offset_ is unchanged.
		// Example: label 30x15, image 16x16, offset_ 0 gives 16+30+15+4=65 by 16+15+10+4=45; an
		// empty label gives 20x20.
		offset_ += DRAW_OFFSET;
		Dimension result;
		if (strSize.width > 0)
			result = new Dimension(imgSize.width + strSize.width
					+ horizontalOffset + offset_, imgSize.height
					+ strSize.height + verticalOffset + offset_);
		else
			result = new Dimension(imgSize.width + offset_, imgSize.height
					+ offset_);
		offset_ -= DRAW_OFFSET;
		return result;
	}

	//
	// split mainimage_ into the individual button images
	//
	private void prepareImages() {
		// mainimage_ is replaced by the manager's image, so later calls to init work from that
		// image.
		manager_ = new CSManageResourceImage(mainimage_, resources_);
		mainimage_ = manager_.getImage();
		initImages();
		image_ = default_;
		return;
	}

	public void removeActionListener(ActionListener l) {
		if (actionListeners.contains(l))
			actionListeners.removeElement(l);
	}

	public void resize(int width, int height) {
		super.resize(width, height);
		repaint();
	}

	public void resize(Dimension d) {
		super.resize(d);
		repaint();
	}

	public void setDefaultImage(Image image) {
		default_ = image;
		return;
	}

	public void setDepressedImage(Image image) {
		depressed_ = image;
		return;
	}

	public void setDisabledImage(Image image) {
		disabled_ = image;
		return;
	}

	public void setLabel(String label) {
		label_ = label;
		return;
	}

	public void setOff() {
		setOn(false);
		return;
	}

	public void setOffset(int offset) {
		offset_ = offset;
		return;
	}

	public void setOn() {
		setOn(true);
		return;
	}

	/**
	 * Swapping default_ and depressed_ makes the idle toggled-on button show the depressed art; a
	 * disabled button keeps its disabled image.
	 */
	public void setOn(boolean on) {
		if (this.on != on) {
			this.on = on;
			Image temp;
			temp = depressed_;
			depressed_ = default_;
			default_ = temp;
			if (enabled_) {
				image_ = default_;
				repaint();
			}
		}
	}

	public void setResources(int resources) {
		resources_ = resources;
		// Rebuilds the image split with the new count; init also resets offset_, pressed_ and on
		// and registers mouse handling again.
		init(applet_, label_, style_, resources_, enabled_, mainimage_);
	}

	public void setStyle(int style) {
		style_ = style;
	}
	     
    /**
     * Listeners are copied under the lock so they can change during delivery; any Error or
     * Exception from one is swallowed so the rest still run, but ThreadDeath is rethrown.
     */
    public void tellActionListeners() {
    	ActionEvent e = new ActionEvent(this,0,"");
		Vector listeners = null;
		synchronized (this) {
			listeners = (Vector) actionListeners.clone();
		}
		for (Enumeration en = listeners.elements(); en.hasMoreElements();) {
			ActionListener l = (ActionListener) en.nextElement();
			try {
				l.actionPerformed(e);
			} catch (ThreadDeath e2) {
				throw e2;
			} catch (Error e2) {
				// Eat it. This guy may be destroyed but maybe someone else
				// is still alive.
			} catch (Exception e2) {
			}
		}
	}

	//
	// mechanism to register this instance of a CSImageButton with the
	// appropriate listeners. Only called if using the AWT 1.1 framework.
	//
	class RegisterCSIBListeners {

		/**
		 * The adapter passes a null Event, so the mouse methods read only the coordinates.
		 */
		public RegisterCSIBListeners() {
			CSImageButton.this.addMouseListener(new MouseAdapter() {

				// route AWT 1.1 MouseEvents to CSImageButton's MouseEvent methods
				public void mouseEntered(MouseEvent e) {
					CSImageButton.this
							.mouseEnter(null, e.getX(), e.getY());
				}

				public void mouseExited(MouseEvent e) {
					CSImageButton.this.mouseExit(null, e
							.getX(), e.getY());
				}

				public void mousePressed(MouseEvent e) {
					CSImageButton.this.mouseDown(
							null, e.getX(), e.getY());
				}

				public void mouseReleased(MouseEvent e) {
					CSImageButton.this.mouseUp(null, e
							.getX(), e.getY());
				}
			});
		}
	}
}
