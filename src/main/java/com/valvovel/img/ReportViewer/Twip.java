/*
 * Converts between twips, 1440 per inch, and device pixels for a given Graphics, applying a zoom
 * percentage clamped to 10 through 400. Each call finds a ResolutionInfo: null and screen graphics
 * share one cached screen object, while printer graphics share a printer object that is rebuilt
 * whenever a different Graphics is passed. On AWT 1.0 every Graphics uses the screen object. The
 * zoom factor lives in each ResolutionInfo, so screen and printer zoom are independent and
 * rebuilding the printer object resets its zoom to 100.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Graphics;
import java.awt.PrintGraphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.print.PrinterGraphics;

public final class Twip
{
  public static int getNTwipsPerPixel (Graphics g)
  {
    return getResolutionInfo(g).getNTwipsPerPixel();
  }

  public static int getZoomFactor (Graphics g)
  {
    return getResolutionInfo(g).getZoomFactor();
  }

  public static void setZoomFactor (Graphics g, int percentage)
  {
    getResolutionInfo(g).setZoomFactor(percentage);
  }

  public static int calcZoomFactor (Graphics g, int nTwips, int nPixels)
  {
    return getResolutionInfo(g).calcZoomFactor(nTwips, nPixels);
  }

  public static int toNPixels (Graphics g, int nTwips)
  {
    return getResolutionInfo(g).toNPixels(nTwips);
  }

  /**
   * Each component is converted and rounded on its own, so a width is not derived from converted
   * edges.
   */
  public static java.awt.Dimension toNPixels (Graphics g,
                                              java.awt.Dimension twips)
  {
    ResolutionInfo resolutionInfo = getResolutionInfo(g);
    return new java.awt.Dimension(resolutionInfo.toNPixels(twips.width),
                                  resolutionInfo.toNPixels(twips.height));
  }

  public static java.awt.Point toNPixels (Graphics g,
                                          java.awt.Point twips)
  {
    ResolutionInfo resolutionInfo = getResolutionInfo(g);
    return new java.awt.Point(resolutionInfo.toNPixels(twips.x),
                              resolutionInfo.toNPixels(twips.y));
  }

  public static java.awt.Insets toNPixels (Graphics g,
                                           java.awt.Insets twips)
  {
    ResolutionInfo resolutionInfo = getResolutionInfo(g);
    return new java.awt.Insets(resolutionInfo.toNPixels(twips.top),
                               resolutionInfo.toNPixels(twips.left),
                               resolutionInfo.toNPixels(twips.bottom),
                               resolutionInfo.toNPixels(twips.right));
  }

  public static java.awt.Rectangle toNPixels (Graphics g,
                                              java.awt.Rectangle twips)
  {
    ResolutionInfo resolutionInfo = getResolutionInfo(g);
    return new java.awt.Rectangle(resolutionInfo.toNPixels(twips.x),
                                  resolutionInfo.toNPixels(twips.y),
                                  resolutionInfo.toNPixels(twips.width),
                                  resolutionInfo.toNPixels(twips.height));
  }

  public static int fromNPixels (Graphics g, int nPixels)
  {
    return getResolutionInfo(g).fromNPixels(nPixels);
  }

  public static java.awt.Dimension fromNPixels (Graphics g,
                                                java.awt.Dimension nPixels)
  {
    ResolutionInfo resolutionInfo = getResolutionInfo(g);
    return new java.awt.Dimension(
      resolutionInfo.fromNPixels(nPixels.width),
      resolutionInfo.fromNPixels(nPixels.height));
  }

  public static java.awt.Point fromNPixels (Graphics g,
                                            java.awt.Point nPixels)
  {
    ResolutionInfo resolutionInfo = getResolutionInfo(g);
    return new java.awt.Point(resolutionInfo.fromNPixels(nPixels.x),
                              resolutionInfo.fromNPixels(nPixels.y));
  }

  public static java.awt.Insets fromNPixels (Graphics g,
                                             java.awt.Insets nPixels)
  {
    ResolutionInfo resolutionInfo = getResolutionInfo(g);
    return new java.awt.Insets(resolutionInfo.fromNPixels(nPixels.top),
                               resolutionInfo.fromNPixels(nPixels.left),
                               resolutionInfo.fromNPixels(nPixels.bottom),
                               resolutionInfo.fromNPixels(nPixels.right));
  }

  public static java.awt.Rectangle fromNPixels (Graphics g,
                                                Rectangle nPixels)
  {
    ResolutionInfo resolutionInfo = getResolutionInfo(g);
    return new java.awt.Rectangle(resolutionInfo.fromNPixels(nPixels.x),
                                  resolutionInfo.fromNPixels(nPixels.y),
                                  resolutionInfo.fromNPixels(nPixels.width),
                                  resolutionInfo.fromNPixels(nPixels.height));
  }

  /**
   * Bounds applied by limitZoomFactor to every zoom that is set or calculated.
   */
  public static final int maxZoomFactor = 400;
  public static final int minZoomFactor = 10;

  ////////////////////////////
  // Implementation
  ////////////////////////////

  protected static boolean isAWT10x = Environment.isAWT10x();

  /**
   * Holds a pixel density, the whole twips per pixel derived from it, and a zoom factor, and does
   * the rounding for every conversion.
   */
  protected static class ResolutionInfo
  {
    public ResolutionInfo (Graphics graphics)
    {
      g = graphics;
      calculateResolution();
    }

    protected void calculateResolution ()
    {
      nPixelsPerInch = Toolkit.getDefaultToolkit().getScreenResolution();
      // Integer division: 96 dpi gives 15 twips per pixel, 72 gives 20, and 100 gives 14 after
      // truncating 14.4.
      nTwipsPerPixel = 1440/nPixelsPerInch;
    }

    public Graphics getGraphics ()
    {
      return g;
    }

    public int getNPixelsPerInch ()
    {
      return nPixelsPerInch;
    }

    public int getNTwipsPerPixel ()
    {
      return nTwipsPerPixel;
    }

    public int getZoomFactor ()
    {
      return zoomFactor;
    }

    public void setZoomFactor (int percentage)
    {
      zoomFactor = limitZoomFactor(percentage);
    }

    public int calcZoomFactor (int nTwips, int nPixels)
    {
      // Finds the zoom that fits nTwips into nPixels: at 15 twips per pixel, 14400 twips round to
      // 960 pixels, so 480 pixels gives 50; fewer than one whole pixel returns the maximum instead
      // of dividing by zero.
      int nWholePixels = (nTwips+(nTwipsPerPixel/2))/nTwipsPerPixel;
      if (nWholePixels == 0)
        return maxZoomFactor;
      int zoomFactor = (100*nPixels)/nWholePixels;
      return limitZoomFactor(zoomFactor);
    }

    protected final int limitZoomFactor (int percentage)
    {
      if (percentage > maxZoomFactor)
        percentage = maxZoomFactor;
      else if (percentage < minZoomFactor)
        percentage = minZoomFactor;

      return percentage;
    }

    protected final int toNPixels (int nTwips)
    {
      // Scales by the zoom, then rounds to the nearest pixel: 1440 twips at 150 with 15 twips per
      // pixel gives (2160+7)/15 = 144; nTwips times the zoom must stay within int range.
      return ((nTwips*zoomFactor/100)+(nTwipsPerPixel/2))/nTwipsPerPixel;
    }

    protected final int fromNPixels (int nPixels)
    {
      // Truncates rather than rounds: 144 pixels at 150 with 15 twips per pixel gives 216000/150 =
      // 1440.
      return (nPixels*nTwipsPerPixel*100)/zoomFactor;
    }

    protected Graphics g;
    protected int nPixelsPerInch, nTwipsPerPixel;
    protected int zoomFactor = 100;
  }

  /**
   * Uses the print job's page resolution for print graphics instead of the screen's.
   */
  protected static final class ResolutionInfoEx extends ResolutionInfo
  {
    public ResolutionInfoEx (Graphics graphics)
    {
      super(graphics);
    }

    protected void calculateResolution ()
    {
      nPixelsPerInch =
        ((g!=null)&&(g instanceof PrintGraphics))?
        ((PrintGraphics) g).getPrintJob().getPageResolution() :
        Toolkit.getDefaultToolkit().getScreenResolution();
      // On platforms with the page resolution bug, printing always uses 72 pixels per inch, as does
      // a Java 2 printer job's graphics (its user space is in points).
      if (((g instanceof PrintGraphics) &&
          Environment.hasPrintPageResolutionBug()) || (g instanceof PrinterGraphics))
        nPixelsPerInch = 72;
      nTwipsPerPixel = 1440/nPixelsPerInch;
    }
  }

  /**
   * Synchronized because the cached objects are static and shared by every caller.
   */
  protected static synchronized ResolutionInfo getResolutionInfo (Graphics graphics)
  {
    Graphics workKey = null;
    ResolutionInfo workResolutionInfo = null;
    if (graphics == null)
    {
      workKey = null;
      workResolutionInfo = screenResolutionInfo;
    }
    else if (!isAWT10x && (graphics instanceof PrintGraphics || graphics instanceof PrinterGraphics))
    {
      workKey = graphics;
      workResolutionInfo = printerResolutionInfo;
    }
    else
    {
      workKey = null;
      workResolutionInfo = screenResolutionInfo;
    }

    // Rebuilt when none is cached or the cached one was made for a different Graphics, so the
    // screen object, keyed by null, is made only once.
    if ((workResolutionInfo == null) ||
        workResolutionInfo.getGraphics() != workKey)
    {
      // Create a new ResolutionInfo object.

      workResolutionInfo = isAWT10x ? (new ResolutionInfo(workKey)) :
                                      (new ResolutionInfoEx(workKey));
      // Update the static data member(s) with the new object.
      if (workKey == null)
        screenResolutionInfo = workResolutionInfo;
      else if (!isAWT10x && (workKey instanceof PrintGraphics || workKey instanceof PrinterGraphics))
        printerResolutionInfo = workResolutionInfo;
      else
        screenResolutionInfo = workResolutionInfo;
    }

    return workResolutionInfo;
  }

  protected static ResolutionInfo screenResolutionInfo;
  protected static ResolutionInfo printerResolutionInfo;
}
