/*
 * Property editor for the gallery's tab array: it paints a red or green box saying whether a value
 * is set, and hands real editing to a panel built on this editor.
 */
package tdg.visual.jfc;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyEditorSupport;

public class LW_GalleryTabEditor extends PropertyEditorSupport {

    public String getAsText() {
	return null;
    }
    
    public boolean isPaintable() {
	return true;
    }

    public boolean supportsCustomEditor() {
	return true;
    }

    public Component getCustomEditor() {
	// The panel reads getValue once when it is built, so a value must be set before this is
	// called.
	return new LW_GalleryTabEditorPanel(this);
    }

    public void paintValue(Graphics gfx, Rectangle box) {
	String msg = (getValue() == null) ? "No Value" :
	    "Has Value";
	boolean color = (getValue() == null) ? false : true;

	gfx.setColor(color == true ? Color.green : Color.red);
	gfx.fillRect(box.x, box.y, box.width, box.height);
	gfx.setColor(Color.black);

	FontMetrics fm = gfx.getFontMetrics();
	int stringWidth = fm.stringWidth(msg);
	int startX = box.x;
	// Only text that fits is centered, e.g. width 100 and text 40 give startX = x + 30; wider text
	// starts at the left edge.
	if (stringWidth < box.width) {
	    startX += (box.width - stringWidth) / 2;
	}
	gfx.drawString(msg, startX, box.y + 
		       (box.height - fm.getHeight()) / 2 + 
		       fm.getAscent());
    }

    public String getJavaInitializationString() {
	return "null";
    }

}
