package com.valvovel.img.query.ReportViewer;

import java.applet.Applet;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

/**
 *
 * A CSIconAndTextContent object is an example of the CSNodeContent
 * interface.  It draws a string and an image.
 * If the image is too large, it will increase the size of the
 * row to fit the image.
 *
 * @see ImageObserver
 */

public class CSIconAndTextContent extends CSTextContent {

	Image icon_;
	ImageObserver observer_;
	int iconHeight_;
	int iconWidth_;

/**
  * The constructor sets up the text content and stores away
  * the icon to display as well as the observer that will
  * be watching for animations in the image.
  */

 public CSIconAndTextContent (Applet myApplet, CSClickManager manager, Image img, String str,int totalLevels,ImageObserver obs) {
	super(manager, str,totalLevels);
	observer_ = obs;
	icon_ = img;
	// Sizes may be -1 if the image has not loaded yet; observer_ is asked to track it meanwhile.
	iconHeight_ = icon_.getHeight(observer_);
	iconWidth_ = icon_.getWidth(observer_);
 }

/**
  * The paint handler draws the image and the string; when the
  * node is selected, a filled rectangle is drawn behind the string
  * and the string is drawn in white.
  */

public int paint(Graphics g, int in_x, int in_y) {
	Color curColor = null;

  int x_ = in_x;
  int y_ = in_y;

	FontMetrics fm = g.getFontMetrics();

  // string drawing variables
  int fontHeight = fm.getHeight();

  // Text starts after the left pad, the icon and a second pad, e.g. pad 2 and icon 16 give x+20.
  int fontXStart = x_+2*pad_+iconWidth_;
	int stringWidth = fm.stringWidth(text_);

	// The row height follows the taller of font and icon, and the shorter one is centered
	// vertically in it.
	if (fontHeight > iconHeight_)	{

		// adjust our content height
		height_ = fontHeight + 2*pad_;

		// Center the icon against the text, e.g. font 14 and icon 10 shift it down by 2.
		g.drawImage(icon_, x_+pad_, y_+pad_+(fontHeight - iconHeight_)/2, observer_);

    if (selected_) {
      // create a rectangle
      g.fillRect(fontXStart, y_+pad_, stringWidth, fontHeight);
      // Save the color so it can be put back after the white selected text.
      curColor = g.getColor();
      g.setColor(Color.white);
    }

		g.drawString(text_, x_+2*pad_+iconWidth_, y_+height_-pad_);

	}
	else {
		height_  =  iconHeight_ + 2*pad_;
		g.drawImage(icon_, x_+pad_, y_+pad_, observer_);

    // Center the text in the icon's height, e.g. icon 20 and font 14 give y+pad+3.
    int fontYStart = y_+pad_+(iconHeight_ - fontHeight)/2;

    if (selected_) {
      // create a rectangle
      g.fillRect(fontXStart, fontYStart, stringWidth, fontHeight);
      curColor = g.getColor();
      g.setColor(Color.white);
    }

		// Baseline is the bottom of the centered text box minus the descent.
		g.drawString(text_, fontXStart, fontYStart+fontHeight-fm.getMaxDescent());
	}

  // Only restore when selected_ changed the color.
  if(null != curColor)
    g.setColor(curColor);

	// Callers use the returned height to place the next row.
	return height_;
}

}
