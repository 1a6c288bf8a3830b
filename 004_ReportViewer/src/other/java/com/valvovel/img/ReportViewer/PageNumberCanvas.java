/*
 * Draws a centred page indicator from the viewer's separator text and the current page number,
 * adding a plus sign when the total is not known. setPageNumber stores the values and repaints
 * only on a change, and paint reads them back, rewriting them when the current page is zero.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Canvas;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class PageNumberCanvas extends Canvas {
    private int pageCount;
    private int currentPage;
    private boolean totalKnown;

    public void setPageNumber(int actualPageCount, int currentPageNumber, boolean supportsKnown) {
        if (this.pageCount != actualPageCount || this.currentPage != currentPageNumber || this.totalKnown != supportsKnown) {
            this.pageCount = actualPageCount;
            this.currentPage = currentPageNumber;
            this.totalKnown = supportsKnown;
            this.repaint();
        }

    }

    public void paint(Graphics g) {
        Object error = null;

        try {
            ExportOptions o = ReportViewer.getViewer(this).getOptions();
            if (this.pageCount > 0) {
                StringBuffer text = new StringBuffer();
                // A zero current page is shown as the last counted page with a plus, so pageCount
                // 7 gives the separator followed by 7+.
                if (this.currentPage == 0) {
                    this.currentPage = this.pageCount;
                    this.totalKnown = false;
                }

                text.append(o.ofSeparator).append(this.currentPage);
                if (!this.totalKnown) {
                    text.append("+");
                }

                String pageText = text.toString();
                FontMetrics fm = g.getFontMetrics();
                int w = fm.stringWidth(pageText);
                int h1 = fm.getAscent();
                int h2 = h1 + fm.getDescent();
                // The text is centred on both axes: with height 20, ascent 10 and descent 3, the
                // baseline is (20 - 13) / 2 + 10 = 13.
                g.drawString(pageText, (this.size().width - w) / 2, (this.size().height - h2) / 2 + h1);
            }
        } catch (ThreadDeath death) {
            throw death;
        } catch (Error err) {
            error = err;
        } catch (Exception ex) {
            error = ex;
        }

        if (error != null) {
            System.err.println("Couldn't paint page number canvas: " + error);
            ((Throwable)error).printStackTrace();
        }

    }
}
