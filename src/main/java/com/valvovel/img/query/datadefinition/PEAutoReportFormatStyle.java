/*
 * Integer codes for the automatic report formatting styles, plus NONE (-1) when no style is
 * selected. The style codes cover 0 through 9 with no gaps, but the declaration order differs from
 * numeric order: for example, PE_STYLE_EXECUTIVE is 5 while PE_STYLE_TABLE1 is 3.
 */
package com.valvovel.img.query.datadefinition;

/* Style constants for automatic report formatting.
 */
public class PEAutoReportFormatStyle
{
	public final static int PE_STYLE_STANDARD1 = 0;
	public final static int PE_STYLE_STANDARD2 = 1;
    public final static int PE_STYLE_EXECUTIVE = 5;
    public final static int PE_STYLE_TABLE1 = 3;
    public final static int PE_STYLE_TABLE2 = 4;
    public final static int PE_STYLE_STANDARD3 = 2;
    /**
    * Indicates that no style is selected
    */
    public final static int NONE = -1;
    public final static int PE_STYLE_SHADOWED = 6;
    public final static int PE_STYLE_GRAY = 7;
    public final static int PE_STYLE_COLOR1 = 8;
    public final static int PE_STYLE_COLOR2 = 9;
}
