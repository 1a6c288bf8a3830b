package com.valvovel.img.query.client;

public class QueryConstants
{
	/* Margin/gap values for dialogs. */
	public static final int DLG_LEFT_MARGIN = 8;		// Dialog left margin
	public static final int DLG_RIGHT_MARGIN = 8;		// Dialog right margin
	public static final int DLG_TOP_MARGIN = 8;			// Dialog top margin
	public static final int DLG_BOTTOM_MARGIN = 10;		// Dialog bottom margin
	public static final int DLG_CONTROL_VGAP = 6;		// Gap between controls
	public static final int DLG_OK_BUTTONS_HGAP = 4;	// Command button horizontal gap
}
