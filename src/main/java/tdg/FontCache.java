package tdg;

import java.awt.Font;

/**
 * Process-wide least-recently-used cache of Font objects keyed by name, style and point size; the
 * static state is not synchronized.
 */
public class FontCache
{
   // currently, the max number of fonts is hardcoded to 30.
   // it could be made dynamic if necessary.
   static final int NUM_FONTS = 30;
   static final int NOT_FOUND = -1;

   static protected FontCacheElement[] m_fontStuffArray = new FontCacheElement[NUM_FONTS];
   static protected int m_counter = 0;

   public static void addToCache (String name, int style, int size, Font font)
   {
      FontCacheElement fce = new FontCacheElement (name, style, size, font, m_counter);
      int i;
      int nInc = m_counter;
      int nArrPos = NUM_FONTS-1;
      // Slots fill from index 0 with no gaps, so the first null marks the end of the used entries.
      for (i=0; i<NUM_FONTS; i++)
      {
         // cache not full, grab empty slot
         if (m_fontStuffArray[i] == null)
         {
            m_fontStuffArray[i] = fce;
            return;
         }
         // while checking for empty slot, check 
         // for least recently used
         if (m_fontStuffArray[i].m_counter < nInc)
         {
            nInc = m_fontStuffArray[i].m_counter;
            nArrPos = i;
         }
      }
      // cache full, replace least recently used
      m_fontStuffArray[nArrPos] = fce;
   }
   public static int cachePosition (String name, int style, int pointSize)
   {
      int nArrPos = NOT_FOUND;
      FontCacheElement fce;

      // look through our cache
      for (int i=0; i<NUM_FONTS; i++)
      {
         fce = m_fontStuffArray[i];
         // Since slots fill contiguously, a null means no later slot can match.
         if (fce == null)
            return nArrPos;
         if ( (fce.m_fontSize == pointSize) && (fce.m_fontStyle == style) &&
               (fce.m_fontName.equals (name)) )
         {
            nArrPos = i;
            break;
         }
      }
      return nArrPos;
   }
   public static Font getFont (String name, int style, int pointSize)
   {
      Font myFont;
      int nArrPos = cachePosition (name, style, pointSize);
      
      // increase aging counter
      if (m_counter == Integer.MAX_VALUE)
      {
         for (int i=0; i<NUM_FONTS; i++)
            if (m_fontStuffArray[i] != null)
               if (m_fontStuffArray[i].m_counter > 0)
                  m_fontStuffArray[i].m_counter -= Integer.MAX_VALUE;
         m_counter = 1;
      }
      else
         m_counter++;
      
      // grab the font
      if (nArrPos == NOT_FOUND)
      {
         myFont = new Font (name, style, pointSize);
         addToCache (name, style, pointSize, myFont);
      }
      else
      {
         myFont = m_fontStuffArray[nArrPos].m_font;
         // increase our aging counter
         m_fontStuffArray[nArrPos].m_counter = m_counter;
      }

      return myFont;
   }
   public static void dump ()
   {
      // loop through all members of our cache
      FontCacheElement fce;

      System.out.println ();
      System.out.println ("FontCache dump");
      for (int i=0; i<NUM_FONTS; i++)
      {
         fce = m_fontStuffArray[i];
         if (fce != null)
         {
            System.out.println ("  i = " + i 
               + " LRU = " + fce.m_counter
               + " font = " + fce.m_fontName
               + " size = " + fce.m_fontSize
               + " style = " + fce.m_fontStyle);
         }
      }
   }
}
