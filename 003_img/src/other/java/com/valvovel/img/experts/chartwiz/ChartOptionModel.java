/*
 * Defines the numeric option ids used as keys for the typed option accessors of
 * ChartSelectionModel, together with the values some of those options take. Each group starts with
 * an option id at the left margin, followed by its indented values or sub-ids. Several value
 * groups are marked by FIRST and LAST bounds, and the LAST constant is one past the final named
 * value. Panels compute ids from these bounds, so they work in sequence with the ChartTextModel
 * lists and the resource keys. For example, ChartOptionPanel passes CHART_COLOR with COLOR, and
 * ChartTextPanel computes TEXTFORMAT_FIRST plus a list index.
 */
package com.valvovel.img.experts.chartwiz;

public interface ChartOptionModel 
  extends ChartWizPageModel
{
  // Options for ChartSelectionModel
  public static final int BAR_ORIENTATION	= 0x01;
  public static final int   ORIENT_HORIZONTAL	= 0x02;
  public static final int   ORIENT_VERTICAL	= 0x03;

  public static final int CHART_COLOR		= 0x0a;
  public static final int   COLOR		= 0x0b;
  public static final int   BLACK_WHITE		= 0x0c;

  public static final int SHOW_DATA_POINTS	= 0x14;
  public static final int   SHOW_NONE		= 0x15;
  public static final int   SHOW_LABEL		= 0x16;
  public static final int   SHOW_VALUE		= 0x17;
  /**
   * SHOW_LEGEND is stored as a boolean option: ChartOptionPanel binds it to a check button and
   * enables the placement combo only when it equals Boolean.TRUE.
   */
  public static final int SHOW_LEGEND		= 0x19;
  public static final int LEGEND_OPTION		= 0x1a;
  /**
   * Legend positions run from LEGEND_FIRST (0x1b) up to, but not including, LEGEND_LAST (0x23),
   * which gives 0x23 - 0x1b = 8 positions; ChartOptionPanel sizes its label array from this
   * difference.
   */
  public static final int   LEGEND_FIRST	= 0x1b;
  public static final int   LEGEND_NORTH	= LEGEND_FIRST;
  public static final int   LEGEND_EAST		= 0x1c;
  public static final int   LEGEND_SOUTH	= 0x1d;
  public static final int   LEGEND_WEST		= 0x1e;
  public static final int   LEGEND_NORTHEAST	= 0x1f;
  public static final int   LEGEND_SOUTHEAST	= 0x20;
  public static final int   LEGEND_NORTHWEST	= 0x21;
  public static final int   LEGEND_SOUTHWEST	= 0x22;
  /**
   * This value is one past LEGEND_SOUTHWEST; adding a position without moving this bound leaves it
   * out of the combo range.
   */
  public static final int   LEGEND_LAST		= 0x23;

  public static final int PIE_DETACH_SLICE	= 0x32;
  public static final int   NOT_DETACH		= 0x33;
  public static final int   DETACH_LARGEST	= 0x34;
  public static final int   DETACH_SMALLEST	= 0x35;

  public static final int PIE_SIZE = 0x3c;
  public static final int BAR_SIZE = 0x3d;
  public static final int MARKER_SIZE = 0x3e;
  /**
   * The size values share one range for PIE_SIZE, BAR_SIZE and MARKER_SIZE: SIZE_FIRST (0x46) to
   * SIZE_LAST (0x4b), exclusive, which gives five sizes.
   */
  public static final int   SIZE_FIRST = 0x46;
  public static final int   SZ_MINIMUM = 0x46;
  public static final int   SZ_SMALL = 0x47;
  public static final int   SZ_AVERAGE = 0x48;
  public static final int   SZ_LARGE = 0x49;
  public static final int   SZ_MAXIMUM = 0x4a;
  public static final int   SIZE_LAST = 0x4b;

  public static final int MARKER_SHAPE		= 0x50;
  /**
   * The shape range is 0x51 up to SHAPE_LAST (0x55), exclusive, so it holds four shapes.
   */
  public static final int   SHAPE_FIRST		= 0x51;
  public static final int   SHAPE_RECTANGLE	= 0x51;
  public static final int   SHAPE_CIRCLE	= 0x52;
  public static final int   SHAPE_DIAMOND	= 0x53;
  public static final int   SHAPE_TRIANGLE	= 0x54;
  public static final int   SHAPE_LAST		= 0x55;

  public static final int GRIDLINE_X		= 0x64;
  public static final int GRIDLINE_Y		= 0x65;
  public static final int GRIDLINE_Y2		= 0x66;
  public static final int GRIDLINE_SERIES	= 0x67;
    /**
     * Grid values 0x00 to 0x02 reuse the numbers of BAR_ORIENTATION and ORIENT_HORIZONTAL, so a
     * stored value has meaning only together with the GRIDLINE_ id it was read from.
     */
    public static final int GRID_NONE		= 0x00;
    public static final int GRID_MINOR		= 0x01;
    public static final int GRID_MAJOR		= 0x02;
  public static final int DIVISION_Y		= 0x6e;
  public static final int DIVISION_Y2		= 0x6f;
  public static final int DIVISION_SERIES	= 0x70;
  public static final int DIVISION_TYPE_Y	= 0x78;
  public static final int DIVISION_TYPE_Y2	= 0x79;
  public static final int DIVISION_TYPE_SERIES	= 0x7a;
    /**
     * AUTOMATIC and MANUAL are the values of the DIVISION_TYPE_ options just above, not of the
     * DIVISION_ options.
     */
    public static final int AUTOMATIC		= 0x82;
    public static final int MANUAL		= 0x83;

  public static final int VIEWING_ANGLE		= 0x8c;
    /**
     * STANDARD is an alias of VIEWING_FIRST, and VIEWING_LAST (0x91) is one past SERIES, so the
     * range holds four viewing angles.
     */
    public static final int VIEWING_FIRST	= 0x8d;
    public static final int STANDARD		= VIEWING_FIRST;
    public static final int TOP			= 0x8e;
    public static final int GROUP		= 0x8f;
    public static final int SERIES		= 0x90;
    public static final int VIEWING_LAST	= 0x91;

  public static final int AUTO_RANGE_Y		= 0x96;
  public static final int AUTO_RANGE_Y2		= 0x97;
  public static final int AUTO_RANGE_SERIES	= 0x98;
  /**
   * The minimum and maximum ids for each axis sit in adjacent pairs: Y is 0xa0/0xa1, Y2 is
   * 0xa2/0xa3, and series is 0xa4/0xa5.
   */
  public static final int MIN_VALUE_Y		= 0xa0;
  public static final int MAX_VALUE_Y		= 0xa1;
  public static final int MIN_VALUE_Y2		= 0xa2;
  public static final int MAX_VALUE_Y2		= 0xa3;
  public static final int MIN_VALUE_SERIES	= 0xa4;
  public static final int MAX_VALUE_SERIES	= 0xa5;

  public static final int DATA_POINTS_NUMBER_FORMAT = 0xaa;
  public static final int NUMBER_FORMAT_Y	= 0xab;
  public static final int NUMBER_FORMAT_Y2	= 0xac;
  public static final int NUMBER_FORMAT_SERIES	= 0xad;
    /**
     * These pattern strings are values for the NUMBER_FORMAT ids above.
     */
    public static final String NUMBER_NODECIMAL		= "999";
    public static final String NUMBER_ONEDECIMAL	= "999.9";
    public static final String NUMBER_TWODECIMAL	= "999.99";
    public static final String NUMBER_CURRENCYNODECIMAL	= "$999";
    public static final String NUMBER_CURRENCYTWODECIMAL = "$999.99";
    public static final String NUMBER_PERCENTNODECIMAL	= "99%";
    public static final String NUMBER_PERCENTONEDECIMAL	= "99.9%";
    public static final String NUMBER_PERCENTTWODECIMAL	= "99.99%";
    /**
     * Lists all eight patterns in declaration order: plain numbers first, then currency, then
     * percent.
     */
    public static final String[] NUMBER_FORMAT_DEFAULT =
	    { NUMBER_NODECIMAL,
	      NUMBER_ONEDECIMAL,
	      NUMBER_TWODECIMAL,
	      NUMBER_CURRENCYNODECIMAL,
	      NUMBER_CURRENCYTWODECIMAL,
	      NUMBER_PERCENTNODECIMAL,
	      NUMBER_PERCENTONEDECIMAL,
	      NUMBER_PERCENTTWODECIMAL };

  /**
   * Text slots run from 0xc8 to 0xcf, eight in all; ChartTextPanel maps the i-th editable text
   * label to TEXT_FIRST + i, so i = 2 gives 0xca, TEXT_FOOTNOTE.
   */
  public static final int TEXT_FIRST = 0xc8;
  public static final int TEXT_TITLE = TEXT_FIRST;
  public static final int TEXT_SUBTITLE	= 0xc9;
  public static final int TEXT_FOOTNOTE	= 0xca;
  public static final int TEXT_SERIESTITLE	= 0xcb;
  public static final int TEXT_GROUPTITLE	= 0xcc;
  public static final int TEXT_XAXISTITLE	= 0xcd;
  public static final int TEXT_YAXISTITLE	= 0xce;
  public static final int TEXT_ZAXISTITLE	= 0xcf;
  public static final int TEXT_LAST = 0xd0;	// Exclusive

  /**
   * Format slots run from 0xe1 to 0xea, ten in all; ChartTextPanel uses TEXTFORMAT_FIRST + list
   * index, so selecting row 3 gives 0xe4, TEXTFORMAT_GROUPTITLE.
   */
  public static final int TEXTFORMAT_FIRST = 0xe1;
  public static final int TEXTFORMAT_TITLE = TEXTFORMAT_FIRST;
  public static final int TEXTFORMAT_SUBTITLE	= 0xe2;
  public static final int TEXTFORMAT_FOOTNOTE	= 0xe3;
  public static final int TEXTFORMAT_GROUPTITLE	= 0xe4;
  public static final int TEXTFORMAT_DATATITLE	= 0xe5;
  public static final int TEXTFORMAT_DATA2TITLE	= 0xe6;
  public static final int TEXTFORMAT_LEGEND	= 0xe7;
  public static final int TEXTFORMAT_GROUPLABELS = 0xe8;
  public static final int TEXTFORMAT_DATALABELS	= 0xe9;
  public static final int TEXTFORMAT_DATA2LABELS = 0xea;
  public static final int TEXTFORMAT_LAST = 0xeb;	// Exclusive

  /**
   * CHART_SECTION_PLACEMENT is followed by its two unindented values, HEADER and FOOTER.
   */
  public static final int CHART_SECTION_PLACEMENT = 0xfa;
  public static final int CHART_SECTION_HEADER	= 0xfb;
  public static final int CHART_SECTION_FOOTER	= 0xfc;
}
