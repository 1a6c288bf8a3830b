/*
 * Holds a source image for a page element and draws it scaled to a requested device-space box.
 * readElement records the page count and the PageItem to notify later. drawScaled picks a drawing
 * path by platform. The fallback path asks getScaledImage, which returns a fast-scaled image at
 * once and, unless the size is near a multiple of the step size, starts a background thread. The
 * thread's smooth result replaces the fast one and triggers a listener notification. The target
 * size, scaling flag and thread field are shared under the object's lock.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.io.IOException;

abstract class ScaledImagePage extends ReportElement implements Runnable {
   protected Image scaledImage, sourceImage;
   protected int pageCount;
   protected int targetWidth, targetHeight;
   protected int stepX, stepY;
   protected boolean scalingDone;
   protected Thread scaleThread;
   protected PageItem callback;
   public boolean readElement(XorDataReader input, PageItem pi)
      { callback = pi;
        try { pageCount = input.readCompactShort(); return true; }
        catch (IOException ioe) { return false; } }
   public void drawScaled(Graphics g, int x, int y, int width, int height, Component observer)
      { if (sourceImage == null) return;
        int x1 = ScaleUtils.toDevice(g, x);
        int y1 = ScaleUtils.toDevice(g, y);
        // Width and height come from converting both edges, so adjacent rectangles meet without
        // rounding gaps.
        int w = ScaleUtils.toDevice(g, x + width) - x1;
        int h = ScaleUtils.toDevice(g, y + height) - y1;
        if (PlatformSupport.isJava10OrLegacyNetscape())
           g.drawImage(sourceImage, x1, y1, w, h, observer); 
        else if (PlatformSupport.canHandleGraphics(g))
        { if (PlatformSupport.isMicrosoftX86())
             { Image tmp = sourceImage.getScaledInstance(w, h, Image.SCALE_SMOOTH);
               g.drawImage(tmp, x1, y1, observer); }
           else g.drawImage(sourceImage, x1, y1, w, h, observer); }
        else { Image img = getScaledImage(w, h);
               if (img != null) g.drawImage(img, x1, y1, observer); } }
   protected Image getScaledImage(int width, int height)
      { if (sourceImage == null) return null;
        // Within 2 pixels of the step size, the source image is used as is, with no scaling.
        if ((Math.abs(stepX - width) <= 2) && (Math.abs(stepY - height) <= 2))
           { scaledImage = sourceImage;
             targetWidth = width;
             targetHeight = height;
           }
        else
           { synchronized (this) 
                { boolean fuzzy =((Math.abs((width + 2)/stepX*stepX - width) <= 2) &&
                                  (Math.abs((height + 2)/stepY*stepY - height) <= 2)) ;
                  if ((scaledImage != null) && (targetWidth == width) &&
                      (targetHeight == height) &&
                      ((scalingDone) || fuzzy)) return scaledImage;
                  targetWidth = width;
                  targetHeight = height;
                  scalingDone = false;
                  // Fuzzy sizes keep the fast scaling. Only one smoothing thread runs at a time,
                  // and a request made while one runs just updates the target.
                  if (!fuzzy && (scaleThread == null))
                     { scaleThread = new Thread(this, "Image Scaling");
                       scaleThread.setPriority(Thread.currentThread().getPriority() - 1);
                       scaleThread.start(); }
                  scaledImage = sourceImage.getScaledInstance(width, height, Image.SCALE_FAST);
                } } 
        return scaledImage; }
   public void run()
      { int width, height;
        synchronized (this) { width = targetWidth; height = targetHeight; }
        Image image = sourceImage.getScaledInstance(width, height, Image.SCALE_SMOOTH);
        synchronized (this)
             { // Kept only if no newer size was asked for meanwhile.
               if ((targetWidth == width) && (targetHeight == height))
                  { scaledImage = image;
                    scalingDone = true; }
               // Clearing the field lets the next getScaledImage call start a new thread, even
               // when this result was dropped.
               scaleThread = null; }
        callback.notifyListeners(); }
}
