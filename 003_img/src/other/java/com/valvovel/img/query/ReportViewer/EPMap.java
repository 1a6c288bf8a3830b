package com.valvovel.img.query.ReportViewer;

import java.io.IOException;

class EPMap extends EPGraphic
{
	private int	mapType;
	public static final int
				groupMap = 0x01,	// if 8 bit value & groupMap != 0
				crossTabMap = 0x02,
							// if 8 bit value & crossTabMap != 0
				detailMap = 0x04;
							// if 8 bit value & detailMap != 0

	public int getMapType()
	{
		return mapType;
	}

	public boolean init(TSLVRecord r, ReportPage rp)
	{
		if (!super.init(r, rp))
			return false;

		try
		{
			// Only the low three bits are kept, so mapType lies in 0..7 and may combine several
			// flags.
			mapType = r.readUnsignedByte() & 0x07;
		}
		catch (IOException e)
		{
			return false;
		}

		return true;
	}
}
