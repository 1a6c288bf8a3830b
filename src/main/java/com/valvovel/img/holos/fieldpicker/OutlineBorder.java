/*
 * Swing border that draws a black one-pixel outline at the component's edge and, inside it, a
 * bevel taken from the background: lighter on the top and left, darker on the bottom and right,
 * within insets of three pixels.
 */
package com.valvovel.img.holos.fieldpicker;

import javax.swing.border.Border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

public class OutlineBorder implements Border {
    public java.awt.Insets getBorderInsets(Component c) {
	return new java.awt.Insets(3,3,3,3);
    }
    public boolean isBorderOpaque() {
	return true;
    }
    public void paintBorder(Component c,
			    Graphics g,
			    int x,
			    int y,
			    int width,
			    int height) {
	g.setColor(Color.black);
	g.drawRect(0,0,width-1,height-1);
	g.setColor(c.getBackground().brighter());
	g.drawLine(1,1,width-2,1);
	g.drawLine(1,1,1,height-2);
	g.setColor(c.getBackground().darker());
	g.drawLine(width-2,1,width-2,height-2);
	g.drawLine(1,height-2,width-2,height-2);
    }
}
