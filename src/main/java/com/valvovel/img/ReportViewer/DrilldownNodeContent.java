package com.valvovel.img.ReportViewer;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.ImageObserver;

/**
 *  Tree node content for a drill-down node: the drill-down icon followed by
 *  the group-by totaller text, drawn in italics.
 */
public class DrilldownNodeContent extends CSIconAndTextContent
{
    public DrilldownNodeContent(ReportViewer anApplet, CSClickManager mgr, int theID, ImageObserver handleImages)
    {
        // The icon is the drill-down icon; the text is the viewer's group-by totaller string.
        super(anApplet, mgr, anApplet.getDrillDownIcon(), anApplet.getViewerStrings().groupByTotallerNode, theID, handleImages);
    }
    /**
     * Paint this node's image followed by it's text, in italics.
     */
    public int paint(Graphics g, int x, int y, int startY, int endY) {
		Font savedFont = g.getFont();
		// The font is replaced only for this call and restored afterwards, so later painting on
		// the same Graphics is unaffected.
		g.setFont(new Font("Dialog", Font.ITALIC ,12));
		int retVal = super.paint(g, x, y, startY, endY);
		g.setFont(savedFont);
		return retVal;
	}
}
