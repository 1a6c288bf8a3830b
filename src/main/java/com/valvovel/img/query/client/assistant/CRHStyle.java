/*
 * Parses an element's inline "style" attribute into a background colour, a foreground colour and a
 * text alignment. CreateStyle lowercases the whole attribute, pulls out each property with
 * GetValue, and turns colours into Color objects with GetColor. GetColor checks the name table
 * before trying a '#' hex value. CreateStyle returns null when the element has no style attribute,
 * so callers must test the result for null.
 */
package com.valvovel.img.query.client.assistant;

import javax.swing.text.Element;

import java.awt.Color;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class CRHStyle {
	public static CRHStyle CreateStyle(Element e) {
		Object oStyle = e.getAttributes().getAttribute("style");
		if (oStyle == null) {
			return null;
		}
		
		// Lowercasing first makes keys and values case-insensitive and matches the lowercase keys
		// of ColorMap.
		String strStyle = oStyle.toString().toLowerCase();
		
		String strBgColor = GetValue(strStyle, "background-color");
		// Keys are matched exactly, so "color" never picks up a "background-color" entry.
		String strFgColor = GetValue(strStyle, "color");
		
		String strTextAlign = GetValue(strStyle, "text-align");
		
		// The alignment stays 0, TextAlignLeft, when text-align is missing or is not left, center
		// or right.
		CRHStyle style = new CRHStyle();
		style.m_background = GetColor(strBgColor);
		style.m_foreground = GetColor(strFgColor);
		
		if (strTextAlign != null) {
			if (strTextAlign.equals("left")) {
				style.m_textAlign = TextAlignLeft;
			} else if (strTextAlign.equals("center")) {
				style.m_textAlign = TextAlignCenter;
			} else if (strTextAlign.equals("right")) {
				style.m_textAlign = TextAlignRight;
			}
		}

		return style;
	}
	
	public Color getForeground() {
		return m_foreground;
	}
	
	public Color getBackground() {
		return m_background;
	}
	
	public int getTextAlign() {
		return m_textAlign;
	}

	/////////////////////////////////////////////////////////////////////////
	// implementation of the CRHStyle class
	/////////////////////////////////////////////////////////////////////////

	protected static String GetValue(String strStyle, String name) {
		// Example: for "color: red; text-align: center" the tokens trim to "color: red" and
		// "text-align: center"; looking up "text-align" skips the first key and returns "center".
		StringTokenizer st = new StringTokenizer(strStyle, ";");
		while (st.hasMoreElements()) {
			String item = (String) st.nextElement();
			item = item.trim();

			int nIndex = item.indexOf(":");
			
			// An item without a colon ends the lookup with null, so declarations after it are not
			// read.
			if (nIndex == -1) {
				return null;
			}
			
			// The key is not trimmed, so "color : red" has the key "color " and does not match
			// "color".
			String key = item.substring(0, nIndex);
			if (key.equals(name)) {
				return item.substring(nIndex + 1).trim();
			}
		}
		
		return null;
	}

	protected static Color GetColor(String colorValue) {
		if (colorValue == null) {
			return null;
		}
		
		Color color = (Color) ColorMap.get(colorValue);
		if (color != null) {
			return color;
		} else if (colorValue.startsWith("#")) {
			// Example: "#ff0000" parses to 0xff0000, which is red, and "#fff" is taken as the
			// number 0xfff; a value that is not hex makes parseInt throw NumberFormatException.
			int rgb = Integer.parseInt(colorValue.substring(1), 16);
			return new Color(rgb);
		} else {
			return null;
		}
	}

	/**
	 * Named colours keyed by lowercase name, mapped to the java.awt.Color constants.
	 */
	protected static Hashtable ColorMap;
	static {
		ColorMap = new Hashtable();
		ColorMap.put("black", Color.black);
		ColorMap.put("white", Color.white);
		ColorMap.put("red", Color.red);
		ColorMap.put("green", Color.green);
		ColorMap.put("blue", Color.blue);
		ColorMap.put("gray", Color.gray);
		ColorMap.put("cyan", Color.cyan);
		ColorMap.put("magenta", Color.magenta);
		ColorMap.put("orange", Color.orange);
		ColorMap.put("pink", Color.pink);
		ColorMap.put("yellow", Color.yellow);
	}
	
	/////////////////////////////////////////////////////////////////////////
	// attributes
	/////////////////////////////////////////////////////////////////////////

	protected Color m_background;
	protected Color m_foreground;
	/**
	 * Holds one of TextAlignLeft, TextAlignCenter or TextAlignRight.
	 */
	protected int m_textAlign;

	/////////////////////////////////////////////////////////////////////////
	// static attribute
	/////////////////////////////////////////////////////////////////////////

	public final static int TextAlignLeft = 0;
	public final static int TextAlignCenter = 1;
	public final static int TextAlignRight = 2;
}
