package com.valvovel.img.query.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;

class EPPNG extends EP_Image
{
	public boolean init(TSLVRecord r, ReportPage rp)
	{
		if (!super.init(r, rp))
			return false;

		/*
		 * no image data is read for this record type; a null placeholder is
		 * registered with the current image report instead
		 */
		rp.getCurImageReport().addImage(null);

		// Observers are notified after the placeholder is added, so they see the new image slot.
		rp.updateObservers();

		return true;
	}

	public void drawImage(
		Graphics	g,
		int			x,
		int			y,
		int			width,
		int			height,
		Component	observer,
		int			clipX,
		int			clipY,
		int			clipWidth,
		int			clipHeight)
	{
		// nothing is drawn, as no image is held for this record type
	}
}
