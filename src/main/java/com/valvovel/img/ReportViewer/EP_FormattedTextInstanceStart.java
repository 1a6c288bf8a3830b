package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

class EP_FormattedTextInstanceStart extends EP_ReportObjectInstance
{
	private	EP_FormattedText	textObject;

	// Offset of the first line from the top of the box, and whether a raw value follows the text
	// (read by the record subclasses).
	protected int			tFirstLineYOffset;

	protected boolean		hasRawValue;

	private	int				startLineN;

	private	int				endLineN;

	public EP_FormattedTextInstanceStart ()
	{
		textObject = new EP_FormattedText ();
		} // EP_FormattedTextInstanceStart.EP_FormattedTextInstanceStart

	public EP_FormattedText getFormattedText ()
	{ return (textObject); }
	
	public boolean init (TSLVRecord inputRecord, ReportPage curPage)
	{
		if (!super.init (inputRecord, curPage))
			return (false);
		try {
			startLineN = inputRecord.readCompressedShort ();
			endLineN = inputRecord.readCompressedShort ();
			}
		catch (IOException e)
			{
			return (false);
			} // catch
		// Makes this text object the page's current one, so the records that follow add paragraphs
		// to it until a text instance end.
		curPage.setCurFormattedText (textObject);
		return (true);
		} // EP_FormattedTextInstanceStart.init

	public void draw (Graphics graphicsContext, int xSectionOrigin, int ySectionOrigin, Component selectHandler, Rectangle boundsOfWindowToDraw)
	{
		super.draw (graphicsContext, xSectionOrigin, ySectionOrigin, selectHandler, boundsOfWindowToDraw);
		// Draws the range of lines stored for this instance.
		textObject.draw (graphicsContext, startLineN, endLineN, tFirstLineYOffset, xSectionOrigin + getXOffset (), ySectionOrigin + getYOffset (), getWidth (), getHeight (), getObjectFormat ().getObjectRotation ());
		} // EP_FormattedTextInstanceStart.draw

	public Rectangle findString (String s, int[] instancesToSkip, int xSectionOrigin, int ySectionOrigin)
	{
		return (textObject.findString (s, instancesToSkip, startLineN, endLineN, xSectionOrigin + getXOffset (), ySectionOrigin + getYOffset (), getWidth (), getHeight ()));
		} // EP_FormattedTextInstanceStart.findString
	} // EP_FormattedTextInstanceStart
