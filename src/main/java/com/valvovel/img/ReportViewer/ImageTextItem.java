package com.valvovel.img.ReportViewer;

import java.applet.Applet;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

/**
 * TOC item with an image and a text label.
 */
public class ImageTextItem extends ClickableText {

	Image image;
	ImageObserver observer;
	int imageHeight;
	int imageWidth;


	public ImageTextItem(
		Applet applet,
		SelectionModel wrapper,
		Image image,
		String text,
		int index,
		ImageObserver observer) {
			super(wrapper, text, index);
			this.observer = observer;
			this.image = image;
			// AWT returns -1 while the image is still loading; render reads the size again
			// until it is known.
			imageHeight = this.image.getHeight(this.observer);
			imageWidth = this.image.getWidth(this.observer);
	}


	/**
	 * Draws this item starting at a specified left/top position if it
	 * lies within the visible range, and returns its height.
	 */
	public int render(Graphics g, int tabPos, int startY, int top, int bottom)
	{
		if (imageHeight < 0)
			imageHeight = image.getHeight(observer);
		if (imageWidth < 0)
			imageWidth = image.getWidth(observer);
		FontMetrics fontMetrics = g.getFontMetrics();
		int fontHeight = fontMetrics.getHeight();
		// Text starts after padding, the image and a second padding.
		int textStartX = tabPos + padding + padding + imageWidth;
		int textWidth = fontMetrics.stringWidth(text);

		Color current = null;
		// For example, a font height of 14, an image height of 16 and a padding of 2 give 20.
		height = Math.max(fontHeight, imageHeight) + (padding * 2);

		// Drawn only when it overlaps top to bottom, but the height is returned either way so the
		// caller can advance.
		if (startY <= bottom && startY + height >= top) {

			// With a font height of 14 and an image height of 10, the image is moved down 2.
			if (fontHeight > imageHeight) {
				/*	Pad image to equal font height
				 */
				g.drawImage(
					image,
					tabPos + padding,
					padding + startY + (fontHeight - imageHeight) / 2,
					observer);

				// The box uses the current color, and the text is drawn white over it.
				if (highlighted) {
					/*	Draw text highlight box
					 */
					g.fillRect(
						textStartX,
						startY + padding,
						textWidth,
						fontHeight);
					current = g.getColor();
					g.setColor(Color.white);
				}

				g.drawString(
					text,
					tabPos + padding + padding + imageWidth,
					startY + height - padding);
			}
			else {
				/*	Pad font to equal image height
				 */
				g.drawImage(image, tabPos + padding, startY + padding, observer);
				/*	Center font on image
				 */
				int textTop = startY + padding + (imageHeight - fontHeight) / 2;

				if (highlighted) {
					/*	Draw text highlight box
					 */
					g.fillRect(textStartX, textTop, textWidth, fontHeight);
					current = g.getColor();
					g.setColor(Color.white);
				}

				g.drawString(
					text,
					textStartX,
					textTop + fontHeight - fontMetrics.getMaxDescent());
			}
		}

		// Restores the color changed for highlighted text.
		if (current != null)
			g.setColor(current);
		return height;
	}
}
