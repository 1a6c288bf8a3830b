/*
 * Draws tabs as shapes with slanted upper corners along the top edge of a panel, and maps clicks
 * back to tabs. reshape stores the bar's bottom edge in y_, so painting and hit testing both
 * measure upward from it. Tab widths come from font metrics the base class fills on first paint;
 * until then clicked reports no hit.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

public class CSRectTopTabBar extends CSTabBar

{

  public boolean clicked(int x, int y)

  {

    // The bar spans y_ - height up to y_, since y_ is its bottom edge.
    if (fontMetrics_ == null ||
	x < x_ + tabOffset_ || 
	y > y_ ||
	x > x_ + size_.width ||
	y < y_ - size_.height)
	
	return false;

    int tabPage = 0;
    int pos = x_ + tabOffset_;

    // Walks the same widths paint uses: with tabOffset 5 and tabs 30 and 40 wide, tab 0 covers
    // x_+5 to x_+34 and tab 1 reaches x_+74, so x = x_+40 selects tab 1.
    while(tabPage < getTabCount())

    {

      pos += widthOf(getTabName(tabPage));
      if (x < pos) 

      {

	showTab(tabPage);
	current_ = tabPage;
        return true;

      }

      tabPage++;

    }

    return false;

  }

  protected int paintTab(Graphics g, String name, int pos, boolean selected)

  {

    int pointSide = x_ + pos;
    int sideLen = 
      fontMetrics_.stringWidth(name) + 2 * (tabPad_ + slant_);
    int [] leftXs = new int[6];
    int [] ys = new int[6];

    // The six points run up the left side, along the slanted top-left corner, across the top, down
    // the top-right corner and down the right side; pointSide 10, sideLen 40 and slant 2 give x
    // 10, 10, 12, 48, 50, 50.
    leftXs[1] = pointSide;
    leftXs[0] = pointSide;
    leftXs[2] = pointSide + slant_;
    leftXs[3] = pointSide + sideLen - slant_;
    leftXs[5] = leftXs[4] = pointSide + sideLen;
    ys[0] = ys[5] = y_ - 1;
    ys[2] = ys[3] = y_ - size_.height;
    ys[1] = ys[4] = ys[2] + slant_;

    Color tabColor = pageColor();
    g.setColor(tabColor);
    g.fillPolygon(leftXs,ys,6);
    if (selected) 
    {
      // CSTab paints the bar after its panel border, so these two rows in the page colour just
      // below the base cover that border and join the selected tab to its page.
      g.drawLine(leftXs[0] + 1,ys[0] + 1,leftXs[5] - 1, ys[5] + 1);
      g.drawLine(leftXs[0] + 1,ys[0] + 2,leftXs[5] - 1, ys[5] + 2);
    }
    
    g.setColor(Color.white);
    int i;
    // Edges 0 to 2 (left side, left corner, top) are white and edges 3 and 4 on the right are
    // black, giving a raised look.
    for (i = 0; i < 5; i++)

    {

      if (i == 3) g.setColor(Color.black);
      g.drawLine(leftXs[i],ys[i],leftXs[i + 1],ys[i + 1]);

    }

    g.setColor(tabColor.darker());
    g.drawLine(leftXs[4] - 1,ys[4],leftXs[5] - 1,ys[5]);

    g.setColor(Color.black);
    g.setFont(font_);
    // Text starts after pad and slant, centred vertically in the bar height and then raised by the
    // font's maximum descent to reach the baseline.
    g.drawString(name,(pointSide + tabPad_ + slant_),
		 (y_ - (size_.height - fontHeight_)/2 - (fontDescent_)));
    // The returned position equals pos + widthOf(name), which keeps painting and clicked in step.
    return pos + sideLen + 1;

  }

  public void reshape(int x,int y, int width, int height)

  {

    x_ = x;
    y_ = (y + height);
    size_ = new Dimension (width,height);

  }

  public int tabPlacement()

  {

    return CSTab.RECT_TOP;

  }

  int widthOf(String s)	

  {

    return fontMetrics_.stringWidth(s) + 2 * (tabPad_ + slant_) + 1;

  }

}
