/*
 * Int codes for auto report format styles: NONE is -1, below the ten named styles, which are
 * numbered 0 to 9.
 */
package com.valvovel.img.query.client;

public class  PEAutoReportFormatStyle
{
	public static final int NONE = -1;
	
	public static final int PE_STYLE_STANDARD1  = 0;
	public static final int PE_STYLE_STANDARD2  = 1;
	public static final int PE_STYLE_STANDARD3  = 2;
	public static final int PE_STYLE_TABLE1     = 3;
	public static final int PE_STYLE_TABLE2     = 4;
	public static final int PE_STYLE_EXECUTIVE  = 5;
	public static final int PE_STYLE_SHADOWED   = 6;
	public static final int PE_STYLE_GRAY       = 7;
	public static final int PE_STYLE_COLOR1     = 8;
	public static final int PE_STYLE_COLOR2     = 9;
};
