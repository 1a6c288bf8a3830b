package com.valvovel.img.ReportViewer;

import java.awt.Graphics;
import java.awt.PrintGraphics;

/**
 * Graphics facts on AWT 1.1: no Graphics2D, and a printer's graphics are PrintGraphics.
 */
class GraphicsInfo11 extends Environment.GraphicsInfo
{
	public boolean isPrinterGraphics(Graphics g) { return g instanceof PrintGraphics; }
}
