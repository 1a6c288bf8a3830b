package com.valvovel.img.query.client.linking;

import javax.swing.Icon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;

/**
 * Round marker showing which index a table uses. It is painted only when a default index exists,
 * and filled with a colour picked by index.
 */
class LinkIndexIcon implements Icon {
  public static final Color[] Colors = {Color.cyan, Color.yellow, Color.green,
										Color.magenta, Color.red};
  public static Font IdFont = new Font("Times New Roman", Font.PLAIN, 8);

  public static final int Width = 10, Height = 10;
  public static final int NoIndexIdx = -999;
  public static final int UseDefaultIndexIdx = -1;
  // m_indexIdx could be NoIndexIdx, UseDefaultIndexIdx
  // (which means this is use the current default index,
  // in this case, we should fill with m_defaultIndexIdx),
  // or an index idx.
  // m_defaultIndexIdx could only be UseDefaultIndexIdx or an index idx.
  // This provides a convenient way to implement default index.
  int m_defaultIndexIdx;
  int m_indexIdx;
  // which table this is currently referenced to by the current index.
  int m_id;

  LinkIndexIcon(int defaultIndexIdx) {
	resetDefaultIndexIdx(defaultIndexIdx);
  }

  void resetDefaultIndexIdx(int defaultIndexIdx) {
	m_defaultIndexIdx = defaultIndexIdx;
	m_indexIdx = UseDefaultIndexIdx;
  }

  boolean useIndexIdx(int indexIdx) {
	if (m_indexIdx != indexIdx) {
	  m_indexIdx = indexIdx;
      return true;
	}
	else {
	  return false;
	}
  }

  public boolean setId(int id) {
	if (m_id != id) {
	  m_id = id;
      return true;
	}
	else {
	  return false;
	}
  }

  public int getIconHeight() {
    return Height;
  }

  public void paintIcon(Component c, Graphics g, int x, int y) {
	// Shifts the icon one pixel right.
	++x;
	// draw a circle
	if (m_defaultIndexIdx >= 0) {
	  // Draw and fill only when we have a default index.
	  Color origColor = g.getColor();
	  g.setColor(Color.black);
	  g.drawOval(x, y, Width, Height);
	  if (m_indexIdx != NoIndexIdx) {
		// fill
		int colorIdx = m_indexIdx == UseDefaultIndexIdx
					   ? m_defaultIndexIdx : m_indexIdx;
		// Indexes past the five defined colours fall back to gray; for example, index 5 is gray.
		g.setColor(colorIdx < Colors.length ? Colors[colorIdx] : Color.gray);
		g.fillOval(x, y, Width, Height);
		// The number is drawn only for an explicit index, and only while m_id is under 9, so at
		// most the single digits 1 to 9 appear.
		if (m_indexIdx != UseDefaultIndexIdx && m_id < 9) {
		  Font origFont = g.getFont();
		  g.setColor(Color.black);
		  g.setFont(IdFont);
		  g.drawString(String.valueOf(m_id + 1), x + 3, y + Height - 2);
		  g.setFont(origFont);
		}
	  }
	  g.setColor(origColor);
	}
  }

  public int getIconWidth() {
	return Width;
  }
}
