package com.valvovel.img.ReportViewer;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.PrintGraphics;

/**
 * Graphics facts with Java 2D: Graphics2D can be drawn on rotated, and a printer's graphics are
 * PrintGraphics or a Graphics2D on a printer device.
 */
class GraphicsInfo12 extends Environment.GraphicsInfo
{
	public boolean isGraphics2D(Graphics g) { return g instanceof Graphics2D; }

	public boolean isPrinterGraphics(Graphics g)
	{
		return g instanceof PrintGraphics || g instanceof Graphics2D
			&& ((Graphics2D)g).getDeviceConfiguration().getDevice().getType() == GraphicsDevice.TYPE_PRINTER;
	}
}
