/*
 * Reads a format record, which is a flags byte followed by a compressed alignment code. It
 * registers the format with the page only when both reads succeed.
 */
package com.valvovel.img.query.ReportViewer;

import java.io.IOException;

class EPObjectFormat extends EP_Object
{
	private boolean		visible;
	private boolean		splitAdornment;
	private int			hAlignment;	// horizontal alignment
	public static final int
						hDefaultAligned = 0,
						hLeftAligned = 1,
						hCentred = 2,
						hRightAligned = 3,
						hJustified = 4;


	public boolean isVisible()
	{
		return visible;
	}

	public int getHAlignment()
	{
		return hAlignment;
	}

	public boolean init(TSLVRecord r, ReportPage rp)
	{
		try
		{
			// only the visible and splitAdornment flag bits are kept
			int	flags = r.readUnsignedByte();

			// Bit 0 gives visibility and bit 1 gives split adornment, so flags 0x03 sets both.
			visible = ((flags & 0x01) != 0 ? true : false);
			splitAdornment = ((flags & 0x02) != 0 ? true : false);
			// Values outside 0 to 4 are stored unchanged.
			hAlignment = r.readCompressedShort();
		}
		catch (IOException e)
		{
			return false;
		}

		rp.addObjectFormat(this);

		return true;
	}
}
