/*
 * Property editor that keeps a string value, paints it as text and offers a StringPropertyPanel as
 * its custom editor, which writes typed text back through setValue.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyEditorSupport;

// Editor for string properties
public class StringPropertyEditor
    extends PropertyEditorSupport {

    // String value
    private String stringValue = "";

    // Constructors

    public StringPropertyEditor() {
    }

    // Methods

    public Object getValue() {
        return stringValue;
    }

    public void setValue(Object value) {
        // A non-String value throws ClassCastException; no change event is fired here, so the
        // panel fires it after calling this.
        stringValue =(String)value;
    }

    public boolean isPaintable() {
        return true;
    }

    public void paintValue(Graphics g, Rectangle r) {
        FontMetrics fontMetrics = g.getFontMetrics();
        // Centres the baseline vertically: r.y 0, height 20, ascent 12 and descent 3 give 0 + (20
        // + 12 - 3) / 2 = 14.
        int textY = r.y + (r.height + fontMetrics.getAscent() - fontMetrics.getDescent()) / 2;
        g.setColor(Color.black);
        g.drawString(stringValue, 2, textY);
    }
    
    public String getAsText() {
        return stringValue;
    }

    public boolean supportsCustomEditor() {
        return true;
    }

    public Component getCustomEditor() {
        return new StringPropertyPanel(this);
    }

    public String getJavaInitializationString() {
        return "\"" + stringValue + "\"";
    }
}
