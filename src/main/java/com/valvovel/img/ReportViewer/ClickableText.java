package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Text item that selects itself in its selection model when clicked.
 */
public class ClickableText extends ReportWidget {
    protected String text;
    protected int padding;
    /**
     * Zero until the first render. Until then hitTest rejects every point.
     */
    protected int height;
    protected SelectionModel owner;

    protected static final int defaultPadding = 4;
    protected int fontStyle = Font.PLAIN;
    
    /** Create a clickable text string with the specified text and the default padding. */
    public ClickableText(SelectionModel owner, String text) {
        initialize(owner, text, defaultPadding);
    }

    /** Create a clickable text string with the specified text and padding. */
    public ClickableText(SelectionModel owner, String text, int padding) {
        initialize(owner, text, padding);
    }

    /** Return the selection model associated with this item */
    public SelectionModel getOwner() {
        return owner;
    }
    
    /** Return the text of the clickable item. */
    public String getText() {
        return text;
    }
    
    /** Set the text of the clickable item. */
    public void setText(String text) {
        this.text = text;
    }

    private void initialize(SelectionModel owner, String text, int padding) {
        this.text = text;
        this.padding = padding;
        this.height = 0;
        this.owner = owner;
    }

    /** Test the bounding box of this item. */
    public boolean hitTest(int x, int y) {
        // Coordinates are relative to the item, with y measured from its vertical middle. With
        // height 20, any positive x and a y from -9 to 9 hit.
        return x > 0 && y > -height / 2 && y < height / 2;
    }

    /** Handle mouse events. */
    public boolean handleEvent(Event event, int x, int y) {
        if (event.id == Event.MOUSE_UP && hitTest(x, y)) {
            fireClick();
            return true;
        }
        return false;
    }

    /** Fire a click event. */
    public void fireClick() {
        owner.setSelection(this);
    }
    
    /** Draw the clickable item. */
    public int render(Graphics dev, int x, int y, int minY, int maxY) {
        Font origFont = null;
        Color origColor = null;
        // Uses the height from the previous render. The item is visible if any part of it falls
        // between minY and maxY.
        boolean visible = (y <= maxY && y + height >= minY);
        
        if (visible && fontStyle != Font.PLAIN) {
            origFont = dev.getFont();
            dev.setFont(new Font(origFont.getName(), fontStyle, origFont.getSize()));
        }
        FontMetrics fm = dev.getFontMetrics();
        // Recomputed even when the item is off screen, so callers always get a layout height. A
        // font height of 14 with the default padding of 4 gives 22.
        height = fm.getHeight() + 2 * padding;
        if (visible) {
            // When enabled, the text is drawn in white over a box filled with the current color.
            // The original color is restored below.
            if (enabled) {
                int hilightWidth = fm.stringWidth(text);
                dev.fillRect(x + padding, y + padding, hilightWidth, fm.getHeight());
                origColor = dev.getColor();
                dev.setColor(Color.white);
            }
            // The baseline sits padding plus the maximum descent above the bottom edge.
            dev.drawString(text, x + padding, y + height - padding - fm.getMaxDescent());
        }
        if (origFont != null) {
            dev.setFont(origFont);
        }
        if (origColor != null) {
            dev.setColor(origColor);
        }
        return height;
    }
    
    public int getStyle() {
        return fontStyle;
    }
    
    public void setStyle(int fontStyle) {
        this.fontStyle = fontStyle;
    }

	/**
	 * Unlike fireClick, this does not change the selection; it only fires the change notification.
	 */
	public void notifyOwner() {
		owner.fireSelectionChanged(this);
	}
}
