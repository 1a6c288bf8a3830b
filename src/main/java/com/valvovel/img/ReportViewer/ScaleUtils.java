/*
 * Converts between twips (1440 per inch) and device pixels at a zoom percentage clamped to
 * 10..400. Every static helper goes through getScaler, which caches one Scaler for printer
 * graphics and one for the screen and picks the Scaler class by Java version. A Scaler derives
 * twipsPerPixel from the resolution it reads when it is built.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.PrintGraphics;
import java.awt.Rectangle;
import java.awt.Toolkit;

public final class ScaleUtils
{
  public static final int TWIPS_PER_INCH = 1440;
  public static final int TWIPS_PER_CM = 567;
  public static final int MAX_ZOOM = 400;
  public static final int MIN_ZOOM = 10;
  /**
   * True only on runtimes that are neither Java 1.0 or legacy Netscape nor Java 1.2 or later.
   */
  protected static boolean useScaledGraphics = !PlatformSupport.isJava10OrLegacyNetscape() && !PlatformSupport.isJava12OrLater();
  protected static boolean usePrintScale = PlatformSupport.isJava12OrLater();
  protected static Scaler screenScaler;
  protected static Scaler printScaler;
  
  public static int getTwipsPerPixel(Graphics g)
  {
    return getScaler(g).getTwipsPerPixel();
  }

  public static int getZoom(Graphics g)
  {
    return getScaler(g).getZoom();
  }

  public static void setZoom(Graphics g, int zoom)
  {
    getScaler(g).setZoom(zoom);
  }

  public static int zoomFor(Graphics g, int pixels, int available)
  {
    return getScaler(g).zoomFor(pixels, available);
  }

  public static int toPixels(Graphics g, int twips)
  {
    return getScaler(g).toPixels(twips);
  }

  public static Dimension toPixels(Graphics g, Dimension twips)
  {
    Scaler scaler = getScaler(g);
    return new Dimension(scaler.toPixels(twips.width), scaler.toPixels(twips.height));
  }

  public static Point toPixels(Graphics g, Point twips)
  {
    Scaler scaler = getScaler(g);
    return new Point(scaler.toPixels(twips.x), scaler.toPixels(twips.y));
  }

  public static Insets toPixels(Graphics g, Insets twips)
  {
    Scaler scaler = getScaler(g);
    return new Insets(scaler.toPixels(twips.top), scaler.toPixels(twips.left), scaler.toPixels(twips.bottom), scaler.toPixels(twips.right));
  }

  public static Rectangle toPixels(Graphics g, Rectangle twips)
  {
    Scaler scaler = getScaler(g);
    return new Rectangle(scaler.toPixels(twips.x), scaler.toPixels(twips.y), scaler.toPixels(twips.width), scaler.toPixels(twips.height));
  }

  public static int toTwips(Graphics g, int pixels)
  {
    return getScaler(g).toTwips(pixels);
  }

  public static Dimension toTwips(Graphics g, Dimension pixels)
  {
    Scaler scaler = getScaler(g);
    return new Dimension(scaler.toTwips(pixels.width), scaler.toTwips(pixels.height));
  }

  public static Point toTwips(Graphics g, Point pixels)
  {
    Scaler scaler = getScaler(g);
    return new Point(scaler.toTwips(pixels.x), scaler.toTwips(pixels.y));
  }

  public static Insets toTwips(Graphics g, Insets pixels)
  {
    Scaler scaler = getScaler(g);
    return new Insets(scaler.toTwips(pixels.top), scaler.toTwips(pixels.left), scaler.toTwips(pixels.bottom), scaler.toTwips(pixels.right));
  }

  public static Rectangle toTwips(Graphics g, Rectangle pixels)
  {
    Scaler scaler = getScaler(g);
    return new Rectangle(scaler.toTwips(pixels.x), scaler.toTwips(pixels.y), scaler.toTwips(pixels.width), scaler.toTwips(pixels.height));
  }

  // one cached scaler for print graphics and one for the screen
  protected static synchronized Scaler getScaler(Graphics g)
  {
    // For screen graphics g is nulled, so once a scaler with null graphics is cached as
    // screenScaler it matches every later screen call and keeps its zoom; a printer scaler is
    // rebuilt whenever a different Graphics object arrives.
    Scaler scaler = null;
    if (PlatformSupport.canHandleGraphics(g))
    {
      scaler = printScaler;
    }
    else
    {
      g = null;
      scaler = screenScaler;
    }
    if(scaler == null || scaler.getGraphics() != g)
    {
      if(usePrintScale)
        scaler = new PrintScaleGraphics(g);
      else if(useScaledGraphics)
        scaler = new PrintJobScaler(g);
      else
        scaler = new Scaler(g);
      if (PlatformSupport.canHandleGraphics(g))
        printScaler = scaler;
      else
        screenScaler = scaler;
    }
    return scaler;
  }
  
  public static class Scaler
  {
    protected Graphics graphics;
    protected int resolution;
    protected int twipsPerPixel;
    protected int zoom;

    public Scaler(Graphics graphics)
    {
      zoom = 100;
      this.graphics = graphics;
      // graphics is assigned first because subclass overrides of updateResolution read it during
      // construction.
      updateResolution();
    }

    public Graphics getGraphics()
    {
      return graphics;
    }

    public int getResolution()
    {
      return resolution;
    }

    public int getTwipsPerPixel()
    {
      return twipsPerPixel;
    }

    public int getZoom()
    {
      return zoom;
    }

    public void setZoom(int zoom)
    {
      this.zoom = clampZoom(zoom);
    }

    public int zoomFor(int pixels, int available)
    {
      // The first argument is divided by twipsPerPixel with rounding before the ratio is taken.
      // With 15 twips per pixel, 14400 and 480 give 100*480/960 = 50; Math.max keeps the divisor
      // at least 1.
      return clampZoom((100 * available) / Math.max(1, (pixels + twipsPerPixel / 2) / twipsPerPixel));
    }

    protected final int clampZoom(int zoom) 
    {
      // Values below 10 become 10 and values above 400 become 400, the same bounds as MIN_ZOOM and
      // MAX_ZOOM.
      return zoom <= 400 ? zoom < 10 ? 10 : zoom : 400;
    }

    protected final int toPixels(int twips)
    {
      // Rounds to the nearest pixel: at 96 dpi twipsPerPixel is 15, so 1440 twips at zoom 100
      // gives (1440+7)/15 = 96 pixels, and at zoom 200 it gives 192.
      return (twips * zoom / 100 + twipsPerPixel / 2) / twipsPerPixel;
    }

    protected final int toTwips(int pixels)
    {
      // Truncates: 96 pixels at zoom 100 and 15 twips per pixel give 1440 twips.
      return (pixels * twipsPerPixel * 100) / zoom;
    }

    protected void updateResolution()
    {
      resolution = Toolkit.getDefaultToolkit().getScreenResolution();
      // Integer division truncates, so 96 dpi gives 15 and 300 dpi gives 4.
      twipsPerPixel = 1440 / resolution;
    }
  }

  protected static final class PrintJobScaler extends Scaler
  {
    public PrintJobScaler(Graphics graphics)
    {
      super(graphics);
    }

    @SuppressWarnings("deprecation")
    protected void updateResolution()
    {
      if (graphics != null && (graphics instanceof PrintGraphics))
      {
        // Printer graphics use the print job's page resolution, anything else uses the screen's,
        // and old Sun or Netscape runtimes force 72 dpi (20 twips per pixel) when printing.
        resolution = ((PrintGraphics)graphics).getPrintJob().getPageResolution();
      } 
      else
      {
        resolution = Toolkit.getDefaultToolkit().getScreenResolution();
      }
      if(graphics != null && (graphics instanceof PrintGraphics) && PlatformSupport.isOldSunOrNetscape())
      {
        resolution = 72;
      }
      twipsPerPixel = 1440 / resolution;
    }
  }
}
