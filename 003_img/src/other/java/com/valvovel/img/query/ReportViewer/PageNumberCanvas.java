/*
 * Draws the page-count label ("of" string plus the last page number, with "+" while the count is
 * not final), centred in the canvas; setPageN repaints only when one of the three stored values
 * changes.
 */
package com.valvovel.img.query.ReportViewer;

import java.awt.Canvas;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class PageNumberCanvas extends Canvas {
  private int curPageN;
  private int lastPageN;
  private boolean lastPageKnown;
  
  public void setPageN(int curPageN, int lastPageN, boolean lastPageKnown) {
    if (this.curPageN != curPageN            ||
        this.lastPageN != lastPageN          ||
        this.lastPageKnown != lastPageKnown) {
      this.curPageN = curPageN;
      this.lastPageN = lastPageN;
      this.lastPageKnown = lastPageKnown;
      repaint();
    }
  }

  public void paint(Graphics g) {
    // Any exception or error while painting is logged here instead of escaping into AWT painting;
    // ThreadDeath is rethrown.
    Throwable t = null;
    try {
      ViewerStrings vstrs = ReportViewer.getApplet(this).getViewerStrings();
      
      // Nothing is drawn until a current page above zero has been set.
      if (curPageN > 0) {
        StringBuffer pgnStr = new StringBuffer();
        
        // A last page of 0 means no count yet; the current page is shown instead with "+" and
        // written back into the fields, so page 3 shows as 3+.
        if (lastPageN == 0) {
          lastPageN = curPageN;
          lastPageKnown = false;
        }
        pgnStr.append(vstrs.of).append(lastPageN);
        if (!lastPageKnown)
          pgnStr.append("+");
        String str = pgnStr.toString();
        
        Font f = new Font("Dialog", Font.PLAIN, 10);
        g.setFont(f);
        FontMetrics fm = g.getFontMetrics();
        int strWidth = fm.stringWidth(str);
        int strAscent = fm.getAscent();
        int strHeight = strAscent + fm.getDescent();
        
        // Centres horizontally by width and puts the baseline at the vertical centre of the text
        // box plus the ascent; for height 20, ascent 9 and descent 3, y = (20−12)/2 + 9 = 13.
        g.drawString(str,
                     (size().width - strWidth)/2,
                     ((size().height - strHeight)/2) + strAscent);
      }
    }
    catch (ThreadDeath d) {throw d;}
    catch (Exception e) { t = e; }
    catch (Error err) { t = err; }
    if (t != null) {
      System.err.println("Couldn't paint page number canvas: " + t);
      t.printStackTrace();
    }
  }
}
