/*
 * Shows a range of text lines for one report object instance. After the shared instance fields,
 * the record gives the first and last line numbers. Drawing and search hand this instance's
 * absolute box to the text object held by its report object.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

class EP_StaticTextInstance extends EP_ReportObjectInstance
{
	private	int				startLineN;

	private	int				endLineN;

	public boolean init (TSLVRecord inputRecord, ReportPage curPage)
	{
		// The base fields come first in the record. Base init has already added this instance to
		// the section when the line numbers are read.
		if (!super.init (inputRecord, curPage)) {
			return (false);
			} // if
		try {
		    startLineN = inputRecord.readCompressedShort ();
		    endLineN = inputRecord.readCompressedShort ();
			} // try
		catch (IOException e) {
			return (false);
			} // catch
		return (true);
		} // EP_StaticTextInstance.init

	public void draw (Graphics graphicsContext, int xSectionOrigin, int ySectionOrigin, Component selectHandler, Rectangle boundsOfWindowToDraw)
	{
		super.draw (graphicsContext, xSectionOrigin, ySectionOrigin, selectHandler, boundsOfWindowToDraw);
		// The report object must be an EPStaticTextStart or the cast throws ClassCastException.
		// The adornment was drawn just before, so the text lands on top of it.
		EP_TextObject textObject = ((EPStaticTextStart) getReportObject ()).getTextObject ();
		textObject.draw (graphicsContext, startLineN, endLineN, xSectionOrigin + getXOffset (), ySectionOrigin + getYOffset (), getWidth (), getHeight ());
		} // EP_StaticTextInstance.draw

	public Rectangle findString (String s, int[] instancesToSkip, int xSectionOrigin, int ySectionOrigin)
	{
		EP_TextObject textObject = ((EPStaticTextStart) getReportObject ()).getTextObject ();
		return (textObject.findString (s, instancesToSkip, xSectionOrigin + getXOffset (), ySectionOrigin + getYOffset (), getWidth (), getHeight ()));
		} // EP_StaticTextInstance.findString

	} // EP_StaticTextInstance
