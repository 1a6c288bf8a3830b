package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

class EP_TextInstanceStart extends EP_ReportObjectInstance
{
	private	EP_TextObject	textObject;

	private	int				startLineN;

	private	int				endLineN;

	public EP_TextInstanceStart ()
	{
		textObject = new EP_TextObject ();
		} // EP_TextInstanceStart.EP_TextInstanceStart

	public EP_TextObject getTextObject ()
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
		curPage.setCurTextObject (textObject);
		return (true);
		} // EP_TextInstanceStart.init

	public void draw (Graphics graphicsContext, int xSectionOrigin, int ySectionOrigin, Component selectHandler, Rectangle boundsOfWindowToDraw)
	{
		super.draw (graphicsContext, xSectionOrigin, ySectionOrigin, selectHandler, boundsOfWindowToDraw);
		// Draws every line, from 1 up to Integer.MAX_VALUE, rather than a range.
		textObject.draw (graphicsContext, 1, Integer.MAX_VALUE, xSectionOrigin + getXOffset (), ySectionOrigin + getYOffset (), getWidth (), getHeight ());
		} // EP_TextInstanceStart.draw

	public Rectangle findString (String s, int[] instancesToSkip, int xSectionOrigin, int ySectionOrigin)
	{
		return (textObject.findString (s, instancesToSkip, xSectionOrigin + getXOffset (), ySectionOrigin + getYOffset (), getWidth (), getHeight ()));
		} // EP_TextInstanceStart.findString
	} // EP_TextInstanceStart
