/*
 * Converts lengths between twips and device pixels for a Graphics, both as single ints and field
 * by field for Dimension, Point, Insets and Rectangle. Every public method gets a ResolutionInfo
 * from getResolutionInfo, which returns a cached screen or printer instance under a lock on the
 * class. It builds a new instance when the Graphics differs from the cached one. The instance
 * turns pixels per inch into whole twips per pixel and does the arithmetic.
 */
package com.valvovel.img.query.ReportViewer;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.PrintGraphics;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * Class that deals with converting between different screen metrics.
*/
public final class Twip 
{	
	public static int toNPixels(Graphics g, int nTwips) 
	{
		return getResolutionInfo(g).toNPixels(nTwips);
	}
	 
	public static Dimension toNPixels(Graphics g, Dimension dim)
	{
		ResolutionInfo ri = getResolutionInfo(g);
		return new Dimension(ri.toNPixels(dim.width), ri.toNPixels(dim.height));
	}
	
	public static Point toNPixels(Graphics g, Point point) 
	{
		ResolutionInfo ri = getResolutionInfo(g);
		return new Point(ri.toNPixels(point.x), ri.toNPixels(point.y));
	}
	
	public static Insets toNPixels(Graphics g, Insets insets)
	{
		ResolutionInfo ri = getResolutionInfo(g);
		return new Insets(
		ri.toNPixels(insets.top), ri.toNPixels(insets.left),
		ri.toNPixels(insets.bottom), ri.toNPixels(insets.right));
	}
	
	public static Rectangle toNPixels(Graphics g, Rectangle rc) 
	{ 
	   ResolutionInfo ri = getResolutionInfo(g);
	   // Each field is rounded on its own, so the right edge x + width in pixels can differ by one
	   // from rounding the twip edge.
	   return new Rectangle(ri.toNPixels(rc.x), ri.toNPixels(rc.y), ri.toNPixels(rc.width), ri.toNPixels(rc.height));
	}

	
	public static int fromNPixels(Graphics g, int nPixels)
	{
		return getResolutionInfo(g).fromNPixels(nPixels);
	}
	
	/**
	 * @return Dimension[nTwipsWidth, nTwipsHeight]
	*/
	public static Dimension fromNPixels(Graphics g, Dimension dim)
	{
		ResolutionInfo ri = getResolutionInfo(g);
		return new Dimension(ri.fromNPixels(dim.width), ri.fromNPixels(dim.height));
	}
	
	public static Point fromNPixels(Graphics g, Point point) 
	{
		ResolutionInfo ri = getResolutionInfo(g);
		return new Point(ri.fromNPixels(point.x), ri.fromNPixels(point.y));
	}
	
	public static Insets fromNPixels(Graphics g, Insets insets)
	{
		ResolutionInfo ri = getResolutionInfo(g);
		return new Insets(
		ri.fromNPixels(insets.top), ri.fromNPixels(insets.left),
		ri.fromNPixels(insets.bottom), ri.fromNPixels(insets.right));
	}
	  
	public static Rectangle fromNPixels(Graphics g, Rectangle rc)
	{
		ResolutionInfo ri = getResolutionInfo(g);
		return new Rectangle(ri.fromNPixels(rc.x), ri.fromNPixels(rc.y), ri.fromNPixels(rc.width), ri.fromNPixels(rc.height));
	}
	
	
	//
	// -- Implementation ------------------------------------
	//
	
	static protected class ResolutionInfo
	{
		public ResolutionInfo(Graphics g)
		{
			this.g = g;

			// The resolution is worked out after g is stored because the ResolutionInfoEx override
			// reads g to choose between printer and screen resolution.
			calculateResolution();
		}

		public Graphics getGraphics()
		{
			return g;
		}

		public int getNPixelsPerInch() { return nPixelsPerInch; }
		public int getNTwipsPerPixel()  { return nTwipsPerPixel; }

		protected final int toNPixels(int nTwips) 
		{ 
			// Rounds to the nearest pixel by adding half a pixel of twips before the integer
			// division; at 15 twips per pixel, 22 twips gives (22+7)/15 = 1 and 23 gives 30/15 =
			// 2.
			return (nTwips + (nTwipsPerPixel / 2)) / nTwipsPerPixel; 
		}

		protected final int fromNPixels(int nPixels)
		{
			// Exact, with no rounding, so converting a non-negative pixel count to twips and back
			// returns the same count.
			return nPixels * nTwipsPerPixel;
		}
		

		protected void calculateResolution() 
		{
			nPixelsPerInch = Toolkit.getDefaultToolkit().getScreenResolution();
			// A pixel is 1440 divided by the dots per inch, and integer division truncates: 96 dpi
			// gives 15, while 100 dpi gives 14 rather than 14.4.
			nTwipsPerPixel = 1440 / nPixelsPerInch;
		}
		
		//
		// -- Data Members -------------------------------
		//
		
		protected int nPixelsPerInch;
		protected int nTwipsPerPixel;
		protected Graphics g;
	}

	//
	// uses the print job's page resolution for printing graphics,
	// the screen resolution otherwise
	//
	static protected final class ResolutionInfoEx extends ResolutionInfo
	{
		public ResolutionInfoEx(Graphics g)
		{
			super(g);
		}

		protected void calculateResolution()
		{
			nPixelsPerInch = (g != null && g instanceof PrintGraphics)  			// we're using printing graphics --
			? ((PrintGraphics) g).getPrintJob().getPageResolution() 	//   so using printer resolution
			: Toolkit.getDefaultToolkit().getScreenResolution();		//   otherwise get screen resolution
			
			// set the twips per pixel
			nTwipsPerPixel = 1440 / nPixelsPerInch;

		}
	}

	
	/**
	 * One cached entry per kind, each tied to the Graphics it was built for and replaced when a
	 * different Graphics arrives.
	 */
	static protected ResolutionInfo screenResolutionInfo;
	static protected ResolutionInfo printerResolutionInfo;
	
	static protected ResolutionInfo getResolutionInfo(Graphics g)
	{
		synchronized (Twip.class)
		{
			// Screen info is used for a null Graphics, under AWT 1.0x, or for any Graphics that is
			// not a PrintGraphics.
			ResolutionInfo myResInfo = (g == null 														// no graphics (use screen)
														|| Environment.isAWT10x() 														// or AWT 1.0x (use screen)
														|| (!(g instanceof PrintGraphics))) 		// or a display graphics (use screen)
														? screenResolutionInfo 
														: printerResolutionInfo; 			

			// Compares by identity, so a new Graphics object of the same kind forces a
			// recalculation, while repeated null calls reuse the screen entry.
			if (myResInfo == null || myResInfo.getGraphics() != g) 
			{
				// recalculate for this graphics and cache it as printer or screen info
				myResInfo = Environment.isAWT10x() ? new ResolutionInfo(g) : new ResolutionInfoEx(g);
				// Stores the new instance in the same slot that was chosen above, so the next call
				// with this Graphics finds it.
				if (g == null) 
				{
					screenResolutionInfo = myResInfo;
				} 
				else 
				{
					if (!Environment.isAWT10x() && (g instanceof PrintGraphics) )
					{
						printerResolutionInfo = myResInfo;
					}
					else
					{
						screenResolutionInfo  = myResInfo;
					}
				}
			}
			
			return myResInfo;
	
		} // end of synchronized block.
	
	} // end of getResolutionInfo()
	

	public static int getNPixelsPerInch(Graphics g)
	{
		return getResolutionInfo(g).getNPixelsPerInch();
	}
	
}
