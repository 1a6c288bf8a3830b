/*
 * Holds a font description (name, character set, point size, and italic, underline, strikeout and
 * bold styles) together with a color int, through plain getters and setters with no checks.
 */
package com.valvovel.img.query.datadefinition;

public class CFontColor extends CBase implements IFontColor {

protected String m_FontName;
protected int charSet;
protected short m_PointSize;
protected boolean m_Italic;
protected boolean m_Underlined;
protected boolean m_StruckOut;
protected boolean m_Bold;
protected int m_Color;

/**
 * Defaults to 8 point with every style off. The font name stays null, and the character set and
 * color stay 0 until set.
 */
public CFontColor(){
	m_PointSize = 8;
	m_Italic = false;
	m_Underlined = false;
	m_StruckOut = false;
	m_Bold = false;
}

public String getFontName(){
  return m_FontName;
}

public void setFontName(String val){
	m_FontName = val;
}

public int getCharSet(){
  return charSet;
}

public void setCharSet(int val){
	charSet = val;
}

public short getPointSize(){
  return m_PointSize;
}

public void setPointSize(short val){
	m_PointSize = val;
}

public boolean isItalic(){
  return m_Italic;
}

public void setItalic(boolean val){
	m_Italic = val;
}

public boolean isUnderlined(){
  return m_Underlined;
}

public void setUnderlined(boolean val){
	m_Underlined = val;
}

public boolean isStruckOut(){
  return m_StruckOut;
}

public void setStruckOut(boolean val){
	m_StruckOut = val;
}

public boolean isBold(){
  return m_Bold;
}

public void setBold(boolean val){
	m_Bold = val;
}

public int getColor(){
  return m_Color;
}

public void setColor(int val){
	m_Color = val;
}

}
