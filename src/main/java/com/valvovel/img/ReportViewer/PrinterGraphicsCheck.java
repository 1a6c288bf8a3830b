/*
 * Graphics check that asks for filtering on any Graphics2D context and for clipping only on
 * java.awt.print PrinterGraphics contexts.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PrinterGraphics;

public class PrinterGraphicsCheck extends PlatformSupport.GraphicsSupport {
	public boolean needsFilter(Graphics g) {
		return (g != null && (g instanceof Graphics2D));
	}

	public boolean needsClip(Graphics g) {
		return (g != null && (g instanceof PrinterGraphics));
	}
}
