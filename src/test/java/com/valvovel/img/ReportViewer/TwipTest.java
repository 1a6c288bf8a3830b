package com.valvovel.img.ReportViewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.print.PrinterGraphics;
import java.awt.print.PrinterJob;
import javax.swing.DebugGraphics;
import org.junit.jupiter.api.Test;

/**
 * The print job (ReportPrinter) draws pages on a Java 2 printer graphics, whose user space is in
 * points: a letter-wide page (12240 twips) must come out 612 units wide, or the right of it is cut.
 */
class TwipTest
{
	static class PrinterPage extends DebugGraphics implements PrinterGraphics
	{
		public PrinterJob getPrinterJob() { return null; }
	}

	@Test
	void printerGraphicsCountSeventyTwoUnitsPerInch()
	{
		// the screen's resolution is read on the way, which needs a display (.ci/run starts one)
		assumeFalse(GraphicsEnvironment.isHeadless());
		assertEquals(612, Twip.toNPixels(new PrinterPage(), 12240));
	}

	@Test
	void zoomToFitAnEmptyWidthIsTheLargestZoom()
	{
		assumeFalse(GraphicsEnvironment.isHeadless());
		assertEquals(Twip.maxZoomFactor, Twip.calcZoomFactor(null, 0, 200));
	}
}
