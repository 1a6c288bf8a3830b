/*
 * Font settings exposed as COM properties: font name, point size, character set, color, and style
 * flags for bold, italic, underline and strike-out, each readable and writable.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface IFontColorCOM extends IUnknown
{
  public static final _Guid iid = new _Guid(302504534, (short) 12842, (short) 4562, (byte) -68, (byte) 114, (byte) 0, (byte) -96, (byte) -55, (byte) -56, (byte) 70, (byte) 8);

  /**
   * Style flags are exchanged as int rather than boolean, so callers pass and test whole numbers.
   */
  public abstract int get_Underlined();

  public abstract int get_Color();

  public abstract void put_Color(int color);

  public abstract void put_Underlined(int underlined);

  public abstract String get_FontName();

  public abstract void put_FontName(String fontName);

  public abstract int get_Bold();

  public abstract void put_Bold(int bold);

  /**
   * Point size is a short, unlike the other numeric properties here.
   */
  public abstract short get_PointSize();

  public abstract void put_PointSize(short pointSize);

  public abstract int get_CharSet();

  public abstract void put_CharSet(int charSet);

  public abstract int get_StruckOut();

  public abstract void put_StruckOut(int struckOut);

  public abstract int get_Italic();

  public abstract void put_Italic(int italic);
}
