/*
 * Graphics check that never asks for filtering and asks for clipping only on AWT PrintGraphics
 * contexts.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Graphics;
import java.awt.PrintGraphics;

public class PrintGraphicsCheck extends PlatformSupport.GraphicsSupport {
	public boolean needsFilter(Graphics g) {
		return false;
	}

	public boolean needsClip(Graphics g) {
		return (g != null && (g instanceof PrintGraphics));
	}
}
