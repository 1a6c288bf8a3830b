/*
 * Java proxy for COM font and color settings: the font name, point size, character set and color,
 * plus the bold, italic, underlined and struck-out flags. Each is a native get_/put_ pair.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CFontColorCOM implements NoAutoScripting, IFontColorCOM, IUnknown
{ 
  /**
   * The style flags are ints, not booleans, as the COM interface passes them.
   */
  public native int get_Underlined();
  public native int get_Color();
  public native void put_Color(int color);
  public native void put_Underlined(int underlined);
  public native String get_FontName();
  public native void put_FontName(String fontName);
  public native int get_Bold();
  public native void put_Bold(int bold);
  /**
   * Point size is a short, the only 16-bit property here, so values must fit a Java short.
   */
  public native short get_PointSize();
  public native void put_PointSize(short pointSize);
  public native int get_CharSet();
  public native void put_CharSet(int charSet);
  public native int get_StruckOut();
  public native void put_StruckOut(int struckOut);
  public native int get_Italic();
  public native void put_Italic(int italic);
  

// CLSID: 1207DA58-322A-11D2-BC72-00A0C9C84608
  public static final _Guid clsid = 
new _Guid(
        (int)(0x1207DA58),        (short)(0x322A),        (short)(0x11D2),
        (byte)(0xBC),(byte)(0x72),(byte)(0x00),(byte)(0xA0),(byte)(0xC9),(byte)(0xC8),(byte)(0x46),(byte)(0x08)
);

}
