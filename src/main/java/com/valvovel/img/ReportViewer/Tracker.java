/*
 * Records where a mouse drag began; drag and release are empty hooks for subclasses.
 */
package com.valvovel.img.ReportViewer;

public class Tracker
{
	public Tracker(int x, int y)
	{
		initialX = x;
		initialY = y;
	}

	public void mouseDragEvent(int x, int y) {}
	public void mouseUpEvent(int x, int y) {}

	protected int initialX;
	protected int initialY;
}
