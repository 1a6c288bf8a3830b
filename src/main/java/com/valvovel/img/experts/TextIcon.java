/*
 * Fallback icon that draws a text label, sized once from the given font metrics, with 10 pixels of
 * padding on each side and 5 extra pixels of height.
 */
package com.valvovel.img.experts;

import javax.swing.Icon;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;

class TextIcon implements Icon {
	public static final int XGap = 10;
	public static final int YGap = 5;
	int 				m_width, m_height;
	String				m_text;
	
	TextIcon(String text, FontMetrics refFontMetrics)
	{
		m_text = text;
		// One full text line: ascent plus descent plus leading.
		m_height =  refFontMetrics.getAscent() + refFontMetrics.getDescent() + refFontMetrics.getLeading();
		char chars[] = new char[m_text.length()];
		m_text.getChars(0, chars.length, chars, 0);
		m_width = refFontMetrics.charsWidth(chars, 0, chars.length);
	}
	 
	 public int getIconHeight()
	 { return m_height + YGap;}
	 
	 public int getIconWidth()
	 { return m_width + XGap * 2;}
	 
	 public void paintIcon(Component comp, Graphics g, int x, int y)
	 {
	 	// Starting at x + XGap centres the text in the width from getIconWidth, which adds XGap on
	 	// both sides.
	 	g.drawString(m_text, x + XGap, y + m_height);
	 }
}
