/*
 * Holds font and color settings as a flat set of properties: font name, point size, the italic,
 * underline, strike-out and bold flags, and a color.
 */
package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IFontColor Java interface class.
 */
public interface IFontColor extends IBase {

public String getFontName() ;
public void   setFontName(String sNewValue);

/**
 * The point size is a short, so a value over 32767 cannot be stored.
 */
public short  getPointSize();
public void   setPointSize(short sNewValue) ;

public boolean isItalic();
public void    setItalic(boolean vNewValue) ;

public boolean isUnderlined() ;
public void    setUnderlined(boolean vNewValue);

public boolean  isStruckOut();
public void     setStruckOut(boolean vNewValue);

public boolean isBold();
public void    setBold(boolean vNewValue);

/**
 * The color is a single int with no separate channels, so any packing of its components is left to
 * implementations.
 */
public int   getColor();
public void  setColor(int varNewValue);

} // end interface IFontColor
