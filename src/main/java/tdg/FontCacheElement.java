/*
 * Holds one cached font with the name, style and size it was looked up by, plus the age counter
 * FontCache uses to choose which entry to replace.
 */
package tdg;

import java.awt.Font;

class FontCacheElement
{
   protected String m_fontName;
   protected int m_fontStyle;
   protected int m_fontSize;
   protected Font m_font;
   protected int m_counter;
   
   public FontCacheElement (String name, int style, int size, Font font, int counter)
   {
      m_fontName = name;
      m_fontStyle = style;
      m_fontSize = size;
      m_font = font;
      m_counter = counter;
   }
}
