/*
 * Represents one placement of a report object in a section. init reads flags, resolves the format,
 * adornment and shared report object by index, and takes either the geometry stored in the record
 * or the report object's own. It then adds itself to the current section. Drawing and visibility
 * go through the adornment, with offsets moved from section to caller coordinates. Subclasses
 * override draw, findString and getDrillDownType; the versions here find nothing and draw only the
 * adornment.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

class EP_ReportObjectInstance extends EP_Object
{
	protected boolean			splitAtTop;
	protected boolean			splitAtBottom;
	protected boolean			visible;
	protected EPObjectFormat	objectFormat;
	protected EPAdornment		adornment;
	protected EP_ReportObject	reportObject;
	protected int				tXOffsetInSection;
	protected int				tYOffsetInSection;
	protected int				tWidth;
	protected int				tHeight;
	protected String			tooltipText			= null;
	protected String			hyperlinkText		= null;

	public boolean canBeSeen (Graphics g, int xOffset, int yOffset, Rectangle clipRect)
	{
		// Without an adornment the base visibility test applies. Otherwise the adornment tests the
		// box placed at the caller offset plus this instance's offset.
		return adornment == null ? super.canBeSeen(g, xOffset, yOffset, clipRect) :
				adornment.canBeSeen(g, xOffset + tXOffsetInSection, yOffset + tYOffsetInSection, tWidth, tHeight, clipRect);
	}

	public void draw (Graphics g, int xOffset, int yOffset, Component observer, Rectangle clipRect)
	{
		// An instance with no adornment draws nothing here.
		if (adornment != null)
		{
			adornment.drawReportObject(g, xOffset + tXOffsetInSection, yOffset + tYOffsetInSection, tWidth, tHeight);
		}
	}

	public Rectangle findGroup (ReportGroup rg, int xOffset, int yOffset)
	{
		return null;
	}

	public Rectangle findString (String searchString, int[] nToSkip, int xOffset, int yOffset)
	{
		return null;
	}

	public EPAdornment getAdornment ()
	{
		return adornment;
	}

	public int getDrillDownType (int xOffset, int yOffset)
	{
		return ReportPage.canDrillDownOnNothing;
	}

	public int getHeight ()
	{
		return tHeight;
	}

	public String getHyperlinkText ()
	{
		return hyperlinkText;
	}

	public EPObjectFormat getObjectFormat ()
	{
		return objectFormat;
	}

	public EP_ReportObject getReportObject ()
	{
		return reportObject;
	}

	public String getTooltipText ()
	{
		// A null or empty instance tooltip falls back to the report object's tooltip, which is
		// never null.
		return (tooltipText != null && tooltipText.length() > 0) ? tooltipText : reportObject.getTooltipText();
	}

	public int getWidth ()
	{
		return tWidth;
	}

	public int getXOffset ()
	{
		return tXOffsetInSection;
	}

	public int getYOffset ()
	{
		return tYOffsetInSection;
	}

	public boolean hasHyperlink ()
	{
		return (hyperlinkText != null) && (hyperlinkText.length() != 0);
	}

	public boolean init (TSLVRecord aRecord, ReportPage reportPage)
	{
		int		flags;
		boolean	hasTempGeometry;

		try {
			// Bit 0x01 means split at top, 0x02 split at bottom, 0x04 that geometry follows in the
			// record, and 0x08 visible. For example, flags 0x0C give a visible instance with its
			// own geometry.
			flags					= aRecord.readUnsignedByte();
			splitAtTop				= (flags & 1) != 0;
			splitAtBottom			= (flags & 2) != 0;
			hasTempGeometry			= (flags & 4) != 0;
			visible					= (flags & 8) != 0;

			objectFormat			= reportPage.getNthObjectFormat(aRecord.readCompressedShort());
			adornment				= reportPage.getNthAdornment(aRecord.readCompressedShort());
			// The index is looked up in the current report, so that report must already hold the
			// object.
			reportObject			= reportPage.getCurReport().getNthReportObject(aRecord.readCompressedShort());
			if (hasTempGeometry)
			{
				tXOffsetInSection	= aRecord.readCompressedInt();
				tYOffsetInSection	= aRecord.readCompressedInt();
				tWidth				= aRecord.readCompressedInt();
				tHeight				= aRecord.readCompressedInt();
			}
			else
			{
				tXOffsetInSection	= reportObject.getXOffset();
				tYOffsetInSection	= reportObject.getYOffset();
				tWidth				= reportObject.getWidth();
				tHeight				= reportObject.getHeight();
			}
		} catch (IOException e) {
			return false;
		}
		reportPage.getCurSection().addReportObjectInstance(this);
		return true;
	}

	public boolean inside (int xOffset, int yOffset)
	{
		int		x;
		int		y;

		// Coordinates become relative to the instance, and the right and bottom edges are
		// exclusive. With an offset of 10 and a width of 5, x from 10 to 14 is inside and 15 is
		// not.
		x			= xOffset - tXOffsetInSection;
		y			= yOffset - tYOffsetInSection;
		return (x >= 0 && x < tWidth && y >= 0 && y < tHeight);
	}

	public boolean isVisible ()
	{
		return visible;
	}
}
