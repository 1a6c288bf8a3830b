package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.PrintGraphics;
import java.io.IOException;

/**
 * This class represents a image element in the EPImageBlockStart object.
 */
abstract class EP_Image
extends EP_Object
implements Runnable
{
   protected int imageIndex;         // index of image in report image table

   // Image info
   protected Image image;            // image for this object
   /**
    * These hold the image's own size in pixels; they are compared with the draw size to decide
    * whether scaling is needed.
    */
   protected int   pImageWidth;      // width of this image in pixels
   protected int   pImageHeight;     // height of this image in pixels

   /* image at a scaled size; only used for View, but not Print. */
   protected Image scaledImage;
   protected int   pScaledWidth;
   protected int   pScaledHeight;
   protected boolean scaledSmoothly; // true if scaledImage was scaled with smooth=true
   protected Thread scalingThread;   // thread that is scaling the images

   protected ReportPage reportPage;  // so that we can call updateObservers

/**
 * init -- initialize this object with the data from a TSLVRecord
 *
 * Supplied by subclasses to initialize themselves with a TSLVRecord
 * containing their initialization data.  This method must return true
 * if the initialization was successful, and false if it wasn't.
 */
public boolean init(TSLVRecord data, ReportPage page)
{
   reportPage = page;

   try {
      imageIndex = data.readCompressedShort();
      return true;
   }
   catch(IOException ioe)
   {
      return false;
   }
}

/**
 * drawImage - draws the image at the appropriate place in the graphics context.
 * Note that image might be null if an error occured during transmission
 * or processing.
 *
 * When displaying, a cached scaled copy of the image is drawn; sizes within
 * 2 pixels of each other are treated as the same. When printing, the image
 * is scaled directly.
 */
public void drawImage(Graphics g, int x, int y, int cx, int cy, Component view)
{
   if (image != null)
   {
      // Image location in pixels.
      int  pImageX = Twip.toNPixels(g, x);
      int  pImageY = Twip.toNPixels(g, y);
      // Width is taken as the difference of converted edges, so adjacent objects meet without
      // rounding gaps.
      int  pImageWidth = Twip.toNPixels(g, x + cx) - pImageX;
      int  pImageHeight = Twip.toNPixels(g, y + cy) - pImageY;

      if (Environment.isAWT10x()) {
         g.drawImage(image, pImageX, pImageY, pImageWidth, pImageHeight, view);
      }
      else {
         if (g instanceof PrintGraphics) {
            // Some environments can't draw scaled images while printing; scale first.
            if (Environment.cannotDoScaledDrawingDuringPrinting()) {
               Image scaledImage = image.getScaledInstance(pImageWidth, pImageHeight, Image.SCALE_SMOOTH);
               g.drawImage(scaledImage, pImageX, pImageY, view);
            }
            else
               g.drawImage(image, pImageX, pImageY, pImageWidth, pImageHeight, view);
         }
         else {  // Display
            Image scaledImage = getScaledImage(pImageWidth, pImageHeight);
            if (scaledImage != null)
               g.drawImage(scaledImage, pImageX, pImageY, view);
         }
      }
   }
}

/**
 * getScaledImage - return a scaled instance of this object's image of the
 * requested size.
 * 
 * A quickly scaled instance is returned right away. If the requested size is not
 * close to an integer multiple of the original size, a background thread computes
 * a smoothly scaled instance, which replaces the quick one when done.
 *
 * Only a single scaledImage is kept around.
 */
protected Image getScaledImage(int drawWidth, int drawHeight) {
   if (image == null)
      return null;

   // ensure that we never return null (race condition)
   Image returnImage = null;

   // if the scaled size is at least 2 pixels different from the original size then scale it
   if (Math.abs(pImageWidth - drawWidth) > 2 || Math.abs(pImageHeight - drawHeight) > 2) {
      // The lock keeps the cached size, the image and the thread reference consistent with run(),
      // which replaces them from the scaling thread.
      synchronized (this) {
         // Sizes close to an integer multiple of the original don't need smooth scaling
         boolean fNeedsSmoothScaling = !(
                  Math.abs((drawWidth + 2) / pImageWidth* pImageWidth - drawWidth) <= 2 && 
                  Math.abs((drawHeight + 2) / pImageHeight * pImageHeight - drawHeight) <= 2
               );

         if (scaledImage == null            ||
             pScaledWidth != drawWidth      ||
             pScaledHeight != drawHeight    ||
            (scaledSmoothly == false && fNeedsSmoothScaling)) 
         {
            pScaledWidth = drawWidth;
            pScaledHeight = drawHeight;
            scaledSmoothly = false;

            // Only one scaling thread runs at a time; a request made while it runs gets only the
            // fast image.
            if (fNeedsSmoothScaling && scalingThread == null) {
               scalingThread = new Thread(this);
               // drop the priority a little
               scalingThread.setPriority(Thread.currentThread().getPriority() - 1);
               scalingThread.start();
            }
            // A fast scaled copy is returned at once so that drawing never waits for smooth
            // scaling.
            scaledImage = image.getScaledInstance(drawWidth, drawHeight, Image.SCALE_FAST);
         }

         returnImage = scaledImage;
      }
   }
   else {
      // consider the image un-scaled
      scaledImage = image;
      pScaledWidth = drawWidth;
      pScaledHeight = drawHeight;
      returnImage = scaledImage;
   }

   return returnImage;
}

/**
 * run: smoothly scale the image to the last requested size, replace the
 * quickly scaled image with it and notify the page's observers.
 */
public void run()
{
   // At this point, pScaledWidth, pScaledHeight hold the requested size
   int width, height;
   synchronized (this) {
      width = pScaledWidth;
      height = pScaledHeight;
   }
   Image smoothlyScaledImage = image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
   // run() scales to whatever size was recorded when it read the fields; the result is kept only
   // if no newer size was requested meanwhile.
   synchronized (this) {
      if (pScaledWidth == width && pScaledHeight == height) {
         scaledImage = smoothlyScaledImage;
         scaledSmoothly = true;
      }
      scalingThread = null;
   }
   // Observers are notified outside the lock so that a repaint can call getScaledImage without
   // blocking on this object.
   reportPage.updateObservers(); // so that we can paint the new stuff
}

}
