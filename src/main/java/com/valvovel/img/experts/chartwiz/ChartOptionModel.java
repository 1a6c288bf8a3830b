/*
 * Declares the integer identifiers and value codes for chart options, plus the default
 * number-format pattern strings, as constants shared by the chart wizard. Option ids are passed to
 * ChartSelectionModel's typed getters and setters. ChartTextPanel computes ids by adding a row or
 * list index to TEXT_FIRST or TEXTFORMAT_FIRST, so those blocks must stay contiguous and in the
 * order of the text model's arrays. Ranges marked FIRST and LAST are half-open: FIRST equals the
 * first named value and LAST is one past the last.
 */
package com.valvovel.img.experts.chartwiz;

public interface ChartOptionModel extends ChartWizPageModel {
                //// Bar orientation options constants
  public static final int BAR_ORIENTATION       = 0x0001;
  public static final int ORIENT_HORIZONTAL     = 0x0002;
  public static final int ORIENT_VERTICAL       = 0x0003;

                //// Color/shape options constants
  public static final int CHART_COLOR           = 0x000A;
  public static final int COLOR                 = 0x000B;
  public static final int BLACK_WHITE           = 0x000C;

                //// Data points/labels option constants
  public static final int SHOW_DATA_POINTS      = 0x0014;
  public static final int SHOW_NONE             = 0x0015;
  public static final int SHOW_LABEL            = 0x0016;
  public static final int SHOW_VALUE            = 0x0017;

                //// Legend location option constant
  public static final int SHOW_LEGEND           = 0x0019;
  public static final int LEGEND_OPTION         = 0x001A;
  /**
   * LEGEND_FIRST and LEGEND_NORTH share 0x1B, so a loop from LEGEND_FIRST while below LEGEND_LAST
   * (0x23) visits the eight positions, north through southwest.
   */
  public static final int LEGEND_FIRST          = 0x001B;
  public static final int LEGEND_NORTH          = 0x001B;
  public static final int LEGEND_EAST           = 0x001C;
  public static final int LEGEND_SOUTH          = 0x001D;
  public static final int LEGEND_WEST           = 0x001E;
  public static final int LEGEND_NORTHEAST      = 0x001F;
  public static final int LEGEND_SOUTHEAST      = 0x0020;
  public static final int LEGEND_NORTHWEST      = 0x0021;
  public static final int LEGEND_SOUTHWEST      = 0x0022;
  public static final int LEGEND_LAST           = 0x0023;

                //// Detached pie option constants
  public static final int PIE_DETACH_SLICE      = 0x0032;
  public static final int NOT_DETACH            = 0x0033;
  public static final int DETACH_LARGEST        = 0x0034;
  public static final int DETACH_SMALLEST       = 0x0035;

                //// Item Size option constants
  public static final int PIE_SIZE              = 0x003C;
  public static final int BAR_SIZE              = 0x003D;
  public static final int MARKER_SIZE           = 0x003E;

  /**
   * SIZE_FIRST through SIZE_LAST cover SZ_MINIMUM (0x46) to SZ_MAXIMUM (0x4A); SIZE_LAST at 0x4B
   * is excluded.
   */
  public static final int SIZE_FIRST            = 0x0046;
  public static final int SZ_MINIMUM            = 0x0046;
  public static final int SZ_SMALL              = 0x0047;
  public static final int SZ_AVERAGE            = 0x0048;
  public static final int SZ_LARGE              = 0x0049;
  public static final int SZ_MAXIMUM            = 0x004A;
  public static final int SIZE_LAST             = 0x004B;


                //// Marker Shape option constants
  public static final int MARKER_SHAPE          = 0x0050;
  /**
   * SHAPE_FIRST equals SHAPE_RECTANGLE; with SHAPE_LAST at 0x55, the range holds four shapes, 0x51
   * to 0x54.
   */
  public static final int SHAPE_FIRST           = 0x0051;
  public static final int SHAPE_RECTANGLE       = 0x0051;
  public static final int SHAPE_CIRCLE          = 0x0052;
  public static final int SHAPE_DIAMOND         = 0x0053;
  public static final int SHAPE_TRIANGLE        = 0x0054;
  public static final int SHAPE_LAST            = 0x0055;

                //// Gridline option constants
  public static final int GRIDLINE_X            = 0x0064;
  public static final int GRIDLINE_Y            = 0x0065;
  public static final int GRIDLINE_Y2           = 0x0066;
  public static final int GRIDLINE_SERIES       = 0x0067;

                //// Grid line state constants
  public static final int GRID_NONE             = 0x0000;
  public static final int GRID_MINOR            = 0x0001;
  public static final int GRID_MAJOR            = 0x0002;

                //// Division lines option constants
  public static final int DIVISION_Y            = 0x006E;
  public static final int DIVISION_Y2           = 0x006F;
  public static final int DIVISION_SERIES       = 0x0070;

                //// Division lines type option constants
  public static final int DIVISION_TYPE_Y       = 0x0078;
  public static final int DIVISION_TYPE_Y2      = 0x0079;
  public static final int DIVISION_TYPE_SERIES  = 0x007A;

                //// Value range constants
  public static final int AUTOMATIC             = 0x0082;
  public static final int MANUAL                = 0x0083;

                //// Viewing angle option constants
  public static final int VIEWING_ANGLE         = 0x008C;
  /**
   * VIEWING_FIRST equals STANDARD; the range holds sixteen views, 0x8D through 0x9C, with
   * VIEWING_LAST (0x9D) one past MAXVIEW.
   */
  public static final int VIEWING_FIRST         = 0x008D;
  public static final int STANDARD              = 0x008D;
  public static final int TALLVIEW              = 0x008E;
  public static final int TOPVIEW               = 0x008F;
  public static final int DISTORTEDVIEW         = 0x0090;
  public static final int SHORTVIEW             = 0x0091;
  public static final int GROUPEYEVIEW          = 0x0092;
  public static final int GROUPEMPHASISVIEW     = 0x0093;
  public static final int FEWSERIESVIEW         = 0x0094;
  public static final int FEWGROUPSVIEW         = 0x0095;
  public static final int DISTORTEDSTDVIEW      = 0x0096;
  public static final int THICKGROUPSVIEW       = 0x0097;
  public static final int SHORTERVIEW           = 0x0098;
  public static final int THICKSERIESVIEW       = 0x0099;
  public static final int THICKSTDVIEW          = 0x009A;
  public static final int BIRDSEYEVIEW          = 0x009B;
  public static final int MAXVIEW               = 0x009C;
  public static final int VIEWING_LAST          = 0x009D;

                //// Auto range options constants
  public static final int AUTO_RANGE_Y          = 0x0096;
  public static final int AUTO_RANGE_Y2         = 0x0097;
  public static final int AUTO_RANGE_SERIES     = 0x0098;

                //// Dynamic bounds options constants
  public static final int MIN_VALUE_Y           = 0x00A0;
  public static final int MAX_VALUE_Y           = 0x00A1;
  public static final int MIN_VALUE_Y2          = 0x00A2;
  public static final int MAX_VALUE_Y2          = 0x00A3;
  public static final int MIN_VALUE_SERIES      = 0x00A4;
  public static final int MAX_VALUE_SERIES      = 0x00A5;


                //// Number format options constants
  public static final int DATA_POINTS_NUMBER_FORMAT = 0X00AA;
  public static final int NUMBER_FORMAT_Y           = 0x00AB;
  public static final int NUMBER_FORMAT_Y2          = 0x00AC;
  public static final int NUMBER_FORMAT_SERIES      = 0x00AD;


                //// Number format values constants
  public static final String NUMBER_NODECIMAL               = "999";
  public static final String NUMBER_ONEDECIMAL              = "999.9";
  public static final String NUMBER_TWODECIMAL              = "999.99";
  public static final String NUMBER_CURRENCYNODECIMAL       = "$999";
  public static final String NUMBER_CURRENCYTWODECIMAL      = "$999.99";
  public static final String NUMBER_PERCENTNODECIMAL        = "99%";
  public static final String NUMBER_PERCENTONEDECIMAL       = "99.9%";
  public static final String NUMBER_PERCENTTWODECIMAL       = "99.99%";


  /**
   * Holds the eight patterns in declaration order: plain, currency, then percent. As a public
   * static final array, only the reference is fixed, so an element assigned anywhere changes the
   * list for every user.
   */
  public static final String[] NUMBER_FORMAT_DEFAULT = { NUMBER_NODECIMAL, NUMBER_ONEDECIMAL, NUMBER_TWODECIMAL,
                                                        NUMBER_CURRENCYNODECIMAL, NUMBER_CURRENCYTWODECIMAL,
                                                        NUMBER_PERCENTNODECIMAL, NUMBER_PERCENTONEDECIMAL, NUMBER_PERCENTTWODECIMAL
                                                      };


                //// Options involving editable text
  public static final int TEXT_FIRST             = 0x00C8;
  public static final int TEXT_TITLE             = 0x00C8;
  public static final int TEXT_SUBTITLE          = 0x00C9;
  public static final int TEXT_FOOTNOTE          = 0x00CA;
  public static final int TEXT_SERIESTITLE       = 0x00CB;
  public static final int TEXT_GROUPTITLE        = 0x00CC;
  public static final int TEXT_XAXISTITLE        = 0x00CD;
  public static final int TEXT_YAXISTITLE        = 0x00CE;
  public static final int TEXT_ZAXISTITLE        = 0x00CF;
  public static final int TEXT_LAST              = 0x00D0;

                //// Text format options constants
  public static final int TEXTFORMAT_FIRST        = 0x00E1;
  public static final int TEXTFORMAT_TITLE        = 0x00E1;
  public static final int TEXTFORMAT_SUBTITLE     = 0x00E2;
  public static final int TEXTFORMAT_FOOTNOTE     = 0x00E3;
  public static final int TEXTFORMAT_GROUPTITLE   = 0x00E4;
  public static final int TEXTFORMAT_DATATITLE    = 0x00E5;
  public static final int TEXTFORMAT_DATA2TITLE   = 0x00E6;
  public static final int TEXTFORMAT_LEGEND       = 0x00E7;
  public static final int TEXTFORMAT_GROUPLABELS  = 0x00E8;
  public static final int TEXTFORMAT_DATALABELS   = 0x00E9;
  public static final int TEXTFORMAT_DATA2LABELS  = 0x00EA;
  public static final int TEXTFORMAT_LAST         = 0x00EB;

                //// Section placement options constants
  public static final int CHART_SECTION_PLACEMENT = 0x00FA;
  public static final int CHART_SECTION_HEADER    = 0x00FB;
  public static final int CHART_SECTION_FOOTER    = 0x00FC;
}
