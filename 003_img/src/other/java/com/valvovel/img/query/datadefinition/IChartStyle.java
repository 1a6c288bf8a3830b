/*
 * Declares the full set of chart appearance settings as get and set pairs on top of the IBase UID.
 * These cover chart type and subtype, title texts and their font colours, legend, bar, pie, slice
 * and marker settings, gridlines, value ranges and number formats for three axes, data point
 * labels and viewing angle. Most settings are plain ints whose meaning comes from the constant
 * groups at the end, each group sharing a letter prefix.
 */
package com.valvovel.img.query.datadefinition;

public interface IChartStyle  extends IBase{

	//Properties
	public int getChartType();
	/**
	 * Both are plain ints. The ChartType and ChartSubtype tables supply matching codes, but
	 * nothing here rejects any other int.
	 */
	public void setChartType(int ChartType);
	public int getChartSubtype();
	public void setChartSubtype(int ChartSubType);

	public String getTitle();
	public void setTitle(String Title);
	public String getSubTitle();
	public void setSubTitle(String SubTitle);
	public String getFootnote();
	public void setFootnote(String Footnote);
	public String getSeriesTitle();
	public void setSeriesTitle(String SeriesTtile);
	public String getGroupsTitle();
	public void setGroupsTitle(String GroupsTitle);
	public String getXAxisTitle();
	public void setXAxisTitle(String XAxisTitle);
	public String getYAxisTitle();
	public void setYAxisTitle(String YAxisTitle);
	public String getZAxisTitle();
	public void setZAxisTitle(String ZAxisTitle);

	/**
	 * Each text element pairs with an IFontColor, while the group labels, data labels and legend
	 * have colours but no text property.
	 */
	public IFontColor getTitleFontColor();
	public void setTitleFontColor(IFontColor TitleFontColor);
	public IFontColor getSubtitleFontColor();
	public void setSubtitleFontColor(IFontColor SubtitleFontColor);
	public IFontColor getFootnoteFontColor();
	public void setFootnoteFontColor(IFontColor FootnoteFontColor);
	public IFontColor getGroupTitleFontColor();
	public void setGroupTitleFontColor(IFontColor GroupTitleFontColor);
	public IFontColor getDataTitleFontColor();
	public void setDataTitleFontColor(IFontColor DataTitleFontColor);
	public IFontColor getLegendFontColor();
	public void setLegendFontColor(IFontColor LegendFontColor);
	public IFontColor getGroupLabelFontColor();
	public void setGroupLabelFontColor(IFontColor GroupLabelFontColor);
	public IFontColor getDataLabelFontColor();

	public void setDataLabelFontColor(IFontColor DataLabelFontColor);
	/**
	 * Takes a CCL code: 0 for colour or 1 for black and white.
	 */
	public int getChartColor();
	public void setChartColor(int ChartColor);
	/**
	 * The legend flag's getter is named showLegend rather than isShowLegend or getShowLegend, so
	 * JavaBeans introspection will not pair it with setShowLegend as one property.
	 */
	public boolean showLegend();
	public void setShowLegend(boolean ShowLegend);
	public int getLegendPosition();
	public void setLegendPosition(int LegendPosition);
	public boolean isVerticalBar();
	public void setVerticalBar(boolean VerticalBar);
	/**
	 * Bar and pie sizes use the BS and PS groups, both running from 0 for minimum to 4 for
	 * maximum. Slice detachment uses SD, marker size uses MSZ and marker shape uses MSP.
	 */
	public int getBarSize();
	public void setBarSize(int BarSize);
	public int getPieSize();
	public void setPieSize(int PieSize);
	public int getSliceDetachment();
	public void setSliceDetachment(int SliceDetachment);
	public int getMarkerSize();
	public void setMarkerSize(int MarkerSize);
	public int getMarkerShape();
	public void setMarkerShape(int MarkerShape);
	/**
	 * Each gridline setting takes a GT code.
	 */
	public int getGroupAxisXGridLine();
	public void setGroupAxisXGridLine(int GroupAxisXGridLine);
	public int getSeriesAxisGridline();
	public void setSeriesAxisGridline(int SeriesAxisGridLine);
	public int getAxisYGridLine();
	public void setAxisYGridLine(int AxisYGridLIne);
	public int getAxisY2GridLine();
	public void setAxisY2GridLine(int AxisY2GridLine);
	/**
	 * Y, Y2 and Series each carry the same set: minimum, maximum, number format, auto-range flag,
	 * division method and manual division.
	 */
	public double getYMinValue();
	public void setYMinValue(double YMinValue);
	public double getYMaxValue();
	public void setYMaxValue(double YMaxValue);
	public double getY2MinValue();
	public void setY2MinValue(double Y2MinValue);
	public double getY2MaxValue();
	public void setY2MaxValue(double Y2MaxValue);
	public double getSeriesMinValue();
	public void setSeriesMinValue(double SeriesMinValue);
	public double getSeriesMaxValue();
	public void setSeriesMaxValue(double SeriesMaxValue);
	public int getYNumberFormat();
	public void setYNumberFormat(int YNumberFormat);
	public int getY2NumberFormat();
	public void setY2NumberFormat(int Y2NumberFormat);
	public int getSeriesNumberFormat();
	public void setSeriesNumberFormat(int SeriesNumberFormat);
	public boolean isYAutoRange();
	public void setYAutoRange(boolean YAutoRange);
	public boolean isY2AutoRange();
	public void setY2AutoRange(boolean Y2AutoRange);
	public boolean isSeriesAutoRange();
	public void setSeriesAutoRange(boolean SeriesAutoRange);
	/**
	 * Division methods take DM codes: 0 for automatic or 1 for manual.
	 */
	public int getYDivisionMethod();
	public void setYDivisionMethod(int YDivisionMethod);
	public int getY2DivisionMethod();
	public void setY2DivisionMethod(int Y2DivisionMethod);
	public int getSeriesDivisionMethod();
	public void setSeriesDivisionMethod(int SeriesDivisionMethod);
	public int getYManualDivision();
	public void setYManualDivision(int YManualDivision);
	public int getY2ManualDivision();
	public void setY2ManualDivision(int Y2ManualDivision);
	public int getSeriesManualDivision();
	public void setSeriesManualDivision(int SeriesManualDivision);
	/**
	 * Takes a CDP code choosing none, label or value; viewing angle below takes a VA code.
	 */
	public int getChartDataPoint();
	public void setChartDataPoint(int ChartDataPoint);
	public int getDataValueNumberFormat();

	public void setDataValueNumberFormat(int DataValueNumberFormat);
	public int getViewingAngle();
	public void setViewingAngle(int ViewingAngle);

	// Constants
	public static int BSMinimum = 0;
	/**
	 * Fields declared in an interface are implicitly final, so these codes cannot be reassigned
	 * even without the keyword.
	 */
	public static int BSSmall = 1;
	public static int BSAverage = 2;
	public static int BSLarge = 3;
	public static int BSMaximum = 4;

	public static int PSMinimum = 0;
	public static int PSSmall = 1;
	public static int PSAverage = 2;
	public static int PSLarge = 3;
	public static int PSMaximum = 4;

	public static int SDNoDetachment = 0;
	public static int SDSmallestSlice = 1;
	public static int SDLargestSlice = 2;

	public static int MSZSmall = 0;
	public static int MSZMediumSmall = 1;
	public static int MSZMedium = 2;
	public static int MSZMediumLarge = 3;
	public static int MSZLarge = 4;

	public static int MSPRectangle = 0;
	/**
	 * Marker shape codes are not consecutive (rectangle 0, circle 4, diamond 5, triangle 8), so a
	 * stored shape cannot be used as a 0-based index.
	 */
	public static int MSPCircle = 4;
	public static int MSPDiamond = 5;
	public static int MSPTriangle = 8;

	public static int GTNone = 0;
	public static int GTMinor = 1;
	public static int GTMajor = 2;
	/**
	 * Major-and-minor is 3, the sum of minor 1 and major 2.
	 */
	public static int GTMajorAndMinorGridlines = 3;

	public static int DMAutomatic = 0;
	public static int DMManual = 1;

	public static int CDPNone = 0;
	public static int CDPShowLabel = 1;
	public static int CDPShowValue = 2;

	/**
	 * Viewing angle codes are also sparse, at 1, 5, 7 and 10.
	 */
	public static int VAStandard = 1;
	public static int VATop = 5;
	public static int VAGroup = 7;
	public static int VASeries = 10;

	public static int CCLColor = 0;
	public static int CCLBlackAndWhite = 1;

	public static int LPPlaceUpperRight = 0;
	public static int LPPlaceBottomCenter = 1;
	public static int LPPlaceTopCenter = 2;
	public static int LPPlaceRight = 3;
	public static int LPPlaceLeft = 4;

	/**
	 * Codes 0 to 2 are plain decimals, 3 and 4 are currency, and 5 to 7 are percent.
	 */
	public static int NFNoDecimal = 0;
	public static int NFOneDecimal = 1;
	public static int NFTwoDecimal = 2;
	public static int NFCurrencyNoDecimal = 3;
	public static int NFCurrencyTwoDecimal = 4;
	public static int NFPercentNoDecimal = 5;
	public static int NFPercentOneDecimal = 6;
	public static int NFPercentTwoDecimal = 7;

}
