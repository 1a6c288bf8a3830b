/*
 * Uses 72 units per inch for printer graphics and the screen resolution otherwise. Scale is set to
 * 1440 divided by that value with integer division, so 72 gives 20 and 96 gives 15.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.print.PrinterGraphics;

public final class PrintScaleGraphics extends ScaleUtils.ScaleGraphicsBase {

	public PrintScaleGraphics( Graphics graphics ) {
		super( graphics );
	}

	protected void updateResolution() {
		resolution = graphics == null || !( graphics instanceof PrinterGraphics ) ? 
			Toolkit.getDefaultToolkit().getScreenResolution() : 72;
		scale = 1440 / resolution;
	}	
}
