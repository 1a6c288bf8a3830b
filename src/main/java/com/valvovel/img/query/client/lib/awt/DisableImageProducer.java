package com.valvovel.img.query.client.lib.awt;

import com.valvovel.img.query.lib.NonTSVector;
import javax.swing.ImageIcon;
import javax.swing.UIManager;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;
import java.awt.image.PixelGrabber;

/**
 * Produces a disabled look of an image. Background pixels become transparent and all other pixels
 * take the shadow color. A background pixel whose upper-left neighbour is not background takes the
 * highlight color.
 */
public class DisableImageProducer implements ImageProducer
{
	int m_nWidth;
	int m_nHeight;

	int[] m_pixelsSrc;
	int[] m_pixelsDest;

	NonTSVector m_vtrConsumers = new NonTSVector();

	static ColorModel sm_rgbColorModel = ColorModel.getRGBdefault();

	public static ImageIcon createImageIcon (ImageIcon icon)
	{
		// The icon's size is used as the pixel grab area.
		DisableImageProducer ip = new DisableImageProducer (icon.getImage(),
			icon.getIconWidth(), icon.getIconHeight());
		Image img = Toolkit.getDefaultToolkit().createImage (ip);

		return new ImageIcon (img);
	}

   /**
	This is the constructor of the class.

	@param imgSource -- Source of Image
	@param nWidth -- Width of image
	@param nHeight -- Height of image
	*/
	protected DisableImageProducer (Image imgSource, int nWidth, int nHeight)
	{
		// Store in the values of the imageto be disabled.
		m_nWidth = nWidth;
		m_nHeight = nHeight;

		// Create the source data array.
		m_pixelsSrc = new int[m_nWidth * m_nHeight];

		// Get the pixel values of the source image.
		try
		{
			// The grab reads the whole image in default RGB, one scanline of m_nWidth ints per
			// row.
			PixelGrabber pg = new PixelGrabber (imgSource, 0, 0, m_nWidth, m_nHeight,
				m_pixelsSrc, 0, m_nWidth);

			pg.setColorModel (sm_rgbColorModel);
			pg.grabPixels();
		}
		catch (InterruptedException e)
		{
			// Error occurred.
			m_pixelsSrc = null;
		}
	}

	/**
	Register an Image consumer with the object.
	@param consumer -- ImageConsumer
	*/
	public synchronized void addConsumer (ImageConsumer consumer)
	{
		// Make sure process has been called;
		if (m_pixelsDest == null)
			process();

		// Check if consumer is already known.
		if (m_vtrConsumers.contains (consumer))
			return;

		// Add consumer.
		m_vtrConsumers.addElement (consumer);

		// Send the imageoff to the consumer.
		try
		{
			// The whole image goes out in one setPixels call, matching the single-pass,
			// complete-scanline hints.
			consumer.setDimensions (m_nWidth, m_nHeight);
			consumer.setColorModel (sm_rgbColorModel);
			consumer.setHints (ImageConsumer.TOPDOWNLEFTRIGHT |
				ImageConsumer.COMPLETESCANLINES |
				ImageConsumer.SINGLEPASS |
				ImageConsumer.SINGLEFRAME);
			consumer.setPixels (0, 0, m_nWidth, m_nHeight, sm_rgbColorModel,
				m_pixelsDest, 0, m_nWidth);
			consumer.imageComplete (ImageConsumer.STATICIMAGEDONE);

			// Check if the consumer is still known.
			if (!isConsumer (consumer))
				return;

			// Notify the consumer that is still registered and drop it.
			consumer.imageComplete (ImageConsumer.IMAGEERROR);

			// The consumer is dropped after delivery, so adding it again resends the image.
			removeConsumer (consumer);
		}
		catch (Exception e)
		{
			// Notify the consumer that an error has happened.
			if (isConsumer (consumer))
				consumer.imageComplete (ImageConsumer.IMAGEERROR);
		}
	}

	/**
		Check if the ImageConsumer is already known to the ImageProducer.
		@param consumer -- ImageConsumer
		@return boolean -- True or false
	*/
	public boolean isConsumer (ImageConsumer consumer)
	{
		return m_vtrConsumers.contains (consumer);
	}

	/**
	Remove a consumer.
	@param consumer -- ImageConsumer
	*/
	public void removeConsumer (ImageConsumer consumer)
	{
		m_vtrConsumers.removeElement (consumer);
	}

	/**
		Request resending of image.
		@param consumer -- ImageConsumer
	*/
	public void requestTopDownLeftRightResend (ImageConsumer consumer)
	{
		// The DisableImageProducer sends static images.
	}

	/**
		Start the processing for the Image.
		@param consumer -- ImageConsumer
	*/
	public void startProduction (ImageConsumer consumer)
	{
		addConsumer (consumer);
	}

	/**
		Process image.
	*/
	protected void process()
	{
		// Check if there is source data.
		if (m_pixelsSrc == null)
			return;

		// Create destination data array.
  		m_pixelsDest = new int[m_nWidth * m_nHeight];

		// Remember color for bottom left corner.
		int nSrc00 = 0xff000000 | m_pixelsSrc[(m_nHeight-1)*m_nWidth];
		// Alpha is forced to 0xff on every compared value, so source transparency is ignored. The
		// bottom-left pixel's color and white count as background.
		int nSrcFFFFFF = 0xff000000 | Color.white.getRGB();

		// Get button background color.
		Color colorBackground = UIManager.getColor ("control");
		// The shades come from the "control" UI color, which must be set in the UIManager.
		Color colorHilite = colorBackground.brighter();
		Color colorShadow = colorBackground.darker();

		// The alpha is cleared here, so background pixels become fully transparent.
		int nDest00 = (0xffffff & colorBackground.getRGB());
		int nDestHilite = 0xff000000| colorHilite.getRGB();
		int nDestShadow = 0xff000000 | colorShadow.getRGB();

		// The algorithm is as follows:
		// - Pixels colored like the lower-left corner or white count as
		//   background and get the (fully transparent) background color.
		// - All other pixels get the shadow color.
		// - Background pixels whose upper-left neighbour is not background get
		//   the highlight color.

		// In the first pass, one data source pixel is copied to exactly one dest pixel.
		int i;
		// The first m_nWidth+1 pixels have no upper-left neighbour at i-(m_nWidth+1), so they
		// never get the highlight. Example: width 16 covers indices 0..16.
		for (i=0; i<m_nWidth+1; i++)
		{
			int nColor = 0xff000000 | m_pixelsSrc[i];

			if ((nColor == nSrc00) || (nColor == nSrcFFFFFF))
				m_pixelsDest[i] = nDest00;
			else
				m_pixelsDest[i] = nDestShadow;
		}

		// In the second pass, two data source pixels (the pixel itself and the one
		// above and to the left) have to be read.
		for (; i<m_pixelsSrc.length; i++)
		{
			int nSrcColor = 0xff000000 | m_pixelsSrc[i];

			if (i%m_nWidth == 0)
			{
				if ((nSrcColor != nSrc00) && (nSrcColor != nSrcFFFFFF))
					m_pixelsDest[i] = nDestShadow;
				else
					m_pixelsDest[i] = nDest00;
			}
			else
			{
				// The upper-left neighbour lies one row up and one column left. Example: width 16,
				// i=35 reads index 18.
				int nSrcAbove = 0xff000000 | m_pixelsSrc[i - (m_nWidth+1)];

				if ((nSrcColor != nSrc00) && (nSrcColor != nSrcFFFFFF))
					m_pixelsDest[i] = nDestShadow;
				else if ((nSrcAbove != nSrc00) && (nSrcAbove != nSrcFFFFFF))
					m_pixelsDest[i] = nDestHilite;
				else
					m_pixelsDest[i] = nDest00;
			}
		}
	}
}
