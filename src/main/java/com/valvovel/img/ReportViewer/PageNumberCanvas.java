/*
 * Shows the total page count centred, as the localized "of" text and the last page number, with a
 * trailing plus while that number is not final. setPageN repaints only when a value changes; paint
 * draws nothing until the current page is above zero, and logs errors other than ThreadDeath
 * instead of throwing them.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Canvas;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class PageNumberCanvas extends Canvas
{
  private int curPageN;
  private int lastPageN;
  private boolean lastPageKnown;

  public void setPageN(int curPageN, int lastPageN, boolean lastPageKnown)
  {
    if (this.curPageN != curPageN || this.lastPageN != lastPageN ||
        this.lastPageKnown != lastPageKnown)
    {
      this.curPageN = curPageN;
      this.lastPageN = lastPageN;
      this.lastPageKnown = lastPageKnown;
      repaint();
    }
  }

  public void paint(Graphics g)
  {
    Throwable error = null;
    try
    {
      ViewerStrings viewerStrings = ReportViewer.getApplet(this).getViewerStrings();
      if (curPageN > 0)
      {
        StringBuffer pageNumberLabel = new StringBuffer();
        // A total of 0 is replaced in the stored state by the current page and marked provisional,
        // so page 5 with total 0 shows 5 followed by "+".
        if (lastPageN == 0) {
          lastPageN = curPageN;
          lastPageKnown = false;
        }
        pageNumberLabel.append(viewerStrings.of).append(lastPageN);
        if (!lastPageKnown) {
          pageNumberLabel.append("+");
        }
        String pageNumberText = pageNumberLabel.toString();
        Font labelFont = new Font("Dialog",Font.PLAIN,10);
        g.setFont(labelFont);
        FontMetrics labelFontMetrics = g.getFontMetrics();
        int labelWidth = labelFontMetrics.stringWidth(pageNumberText);
        int labelAscent = labelFontMetrics.getAscent();
        int labelHeight = labelFontMetrics.getAscent()+
            labelFontMetrics.getDescent();
        // The baseline sits one ascent below the vertically centred text box; e.g. height 20 and a
        // 13-pixel font with ascent 10 gives (20 - 13) / 2 + 10 = 13.
        g.drawString(pageNumberText,(size().width-labelWidth)/2,
             (size().height-labelHeight)/2+labelAscent);
      }
    } catch (ThreadDeath td) { throw td;
      } catch (Exception | Error e) { error = e; }
    if (error != null) {
      System.err.println("Couldn't paint page number canvas: "+error);
      error.printStackTrace();
    }
  }

}
