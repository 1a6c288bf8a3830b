/*
 * Holds the display settings of a chart as plain values: titles, eight font colors, legend, bar,
 * pie and marker settings, grid lines, axis ranges, number formats and division settings. Each
 * getter returns its field unchanged, and each setter stores its argument without range checks.
 * Because the class extends CBase and not CBaseWithDependencies, changing a setting notifies no
 * listeners.
 */
package com.valvovel.img.query.datadefinition;

public class CChartStyle extends CBase implements IChartStyle{
	
	/**
	 * Kept apart from the chart type in CChartDefinition; setting one leaves the other unchanged.
	 */
	protected int m_ChartType;
	
	protected int m_ChartSubtype;
	
	/**
	 * These strings are null until set, and the getters return null, not an empty string.
	 */
	protected String m_sTitle;
	protected String m_sSubtitle;
	protected String m_sFootnote;
	
	protected String m_sSeriesTitle;
	protected String m_sGroupsTitle;
	protected String m_sXAxisTitle;
	protected String m_sYAxisTitle;
	protected String m_sZAxisTitle;
	
	/**
	 * Stored by reference, not copied, so the shallow CBase clone shares these objects with the
	 * original style.
	 */
	protected IFontColor m_TitleFontColor;
	protected IFontColor m_SubtitleFontColor;
	protected IFontColor m_FootnoteFontColor;
	protected IFontColor m_GroupTitleFontColor;
	protected IFontColor m_DataTitleFontColor;
	protected IFontColor m_LegendFontColor;
	protected IFontColor m_GroupLabelFontColor;
	protected IFontColor m_DataLabelFontColor;
	
	/**
	 * Stays 0 until setChartColor is called, because the constructor sets only boolean flags.
	 */
	protected int m_ChartColor;
	protected boolean m_bShowLegend;
	protected int m_LegendPosition;
	protected boolean m_bIsVerticalBar;
	
	/**
	 * Sizes are plain ints with no bounds; zero and negative values are kept as given.
	 */
	protected int m_BarSize;
	protected int m_PieSize;
	protected int m_SliceDetachment;
	protected int m_MarkerSize;
	protected int m_MarkerShape;
	
	/**
	 * Grid line settings are int codes stored as given; nothing here limits them to known values.
	 */
	protected int m_GroupAxisXGridLine;
	protected int m_SeriesAxisGridline;
	protected int m_AxisYGridLine;
	protected int m_AxisY2GridLine;
	
	/**
	 * Nothing keeps a minimum below its maximum; each pair is stored exactly as set.
	 */
	protected double m_YMinValue;
	protected double m_YMaxValue;
	protected double m_Y2MinValue;
	protected double m_Y2MaxValue;
	protected double m_SeriesMinValue;
	protected double m_SeriesMaxValue;
	
	/**
	 * Number formats are int codes, 0 by default, and they are not checked against any list.
	 */
	protected int m_YNumberFormat;
	protected int m_Y2NumberFormat;
	protected int m_SeriesNumberFormat;
	
	protected boolean m_YAutoRange;
	protected boolean m_Y2AutoRange;
	protected boolean m_SeriesAutoRange;
	
	/**
	 * Division method and manual division are separate fields; this class does not link one to the
	 * other.
	 */
	protected int m_YDivisionMethod;
	protected int m_Y2DivisionMethod;
	protected int m_SeriesDivisionMethod;
	
	protected int m_YManualDivision;
	protected int m_Y2ManualDivision;
	protected int m_SeriesManualDivision;
	
	protected int m_ChartDataPoint;
	protected int m_DataValueNumberFormat;
	
	protected int m_ViewingAngle;
	
	/**
	 * A new style shows its legend, draws bars vertically, and auto-ranges the Y, Y2 and series
	 * axes. All other settings stay 0, 0.0 or null until a setter is called.
	 */
	public CChartStyle(){
		super();
		m_bShowLegend = true;
		m_bIsVerticalBar = true;
		m_YAutoRange = true;
		m_Y2AutoRange = true;
		m_SeriesAutoRange = true;
	}
	
	
	public int getChartType(){
		return m_ChartType;
	}
	
	public void setChartType(int chartType){
		// Overwrites only this style's type; any CChartDefinition holding this style keeps its own
		// type value.
		m_ChartType = chartType;
	}
	
	public int   getChartSubtype(){
		return m_ChartSubtype;
	}
	
	public void setChartSubtype(int chartSubtype){
		m_ChartSubtype = chartSubtype;
	}
	
	public String getTitle(){
		return m_sTitle;
	}
	
	public void setTitle(String title){
		// Accepts null, which later makes getTitle return null.
		m_sTitle = title;
	}
	
	public String getSubTitle(){
		return m_sSubtitle;
	}
	
	public void setSubTitle(String subTitle){
		m_sSubtitle = subTitle;
	}
	
	public String getFootnote(){
		return m_sFootnote;
	}
	
	public void setFootnote(String footnote){
		m_sFootnote = footnote;
	}
	
	public String getSeriesTitle(){
		return m_sSeriesTitle;
	}
	
	public void setSeriesTitle(String seriesTitle){
		m_sSeriesTitle = seriesTitle;
	}
	
	public String getGroupsTitle(){
		return m_sGroupsTitle;
	}
	
	public void setGroupsTitle(String groupsTitle){
		m_sGroupsTitle = groupsTitle;
	}
	
	public String getXAxisTitle(){
		return m_sXAxisTitle;
	}
	
	public void setXAxisTitle(String xAxisTitle){
		m_sXAxisTitle = xAxisTitle;
	}
	
	public String getYAxisTitle(){
		return m_sYAxisTitle;
	}
	
	public void setYAxisTitle(String yAxisTitle){
		m_sYAxisTitle = yAxisTitle;
	}
	
	public String getZAxisTitle(){
		return m_sZAxisTitle;
	}
	
	public void setZAxisTitle(String zAxisTitle){
		m_sZAxisTitle = zAxisTitle;
	}
	
	public IFontColor getTitleFontColor(){
		return m_TitleFontColor;
	}
	
	public void setTitleFontColor(IFontColor fontColor){
		// Accepts null, so callers of the font color getters must handle a missing color.
		m_TitleFontColor = fontColor;
	}
	
	public IFontColor getSubtitleFontColor(){
		return m_SubtitleFontColor;
	}
	
	public void setSubtitleFontColor(IFontColor fontColor){
		m_SubtitleFontColor = fontColor;
	}
	
	public IFontColor getFootnoteFontColor(){
		return m_FootnoteFontColor;
	}
	
	public void setFootnoteFontColor(IFontColor fontColor){
		m_FootnoteFontColor = fontColor;
	}
	
	public IFontColor getGroupTitleFontColor(){
		return m_GroupTitleFontColor;
	}
	
	public void setGroupTitleFontColor(IFontColor fontColor){
		m_GroupTitleFontColor = fontColor;
	}
	
	public IFontColor getDataTitleFontColor(){
		return m_DataTitleFontColor;
	}
	
	public void setDataTitleFontColor(IFontColor fontColor){
		m_DataTitleFontColor = fontColor;
	}
	
	public IFontColor getLegendFontColor(){
		return m_LegendFontColor;
	}
	
	public void setLegendFontColor(IFontColor fontColor){
		m_LegendFontColor = fontColor;
	}
	
	public IFontColor getGroupLabelFontColor(){
		return m_GroupLabelFontColor;
	}
	
	public void setGroupLabelFontColor(IFontColor fontColor){
		m_GroupLabelFontColor = fontColor;
	}
	
	public IFontColor getDataLabelFontColor(){
		return m_DataLabelFontColor;
	}
	
	public void setDataLabelFontColor(IFontColor fontColor){
		m_DataLabelFontColor = fontColor;
	}
	
	
	public int getChartColor(){
		return m_ChartColor;
	}

	public void setChartColor(int color){
		m_ChartColor = color;
	}
	
	/**
	 * A boolean getter without a get or is prefix; it returns true for a new style.
	 */
	public boolean showLegend(){
		return m_bShowLegend;
	}
	
	public void setShowLegend(boolean showLegend){
		m_bShowLegend = showLegend;
	}
	
	public int getLegendPosition(){
		return m_LegendPosition;
	}
	
	public void setLegendPosition(int LegendPosition){
		// Any int is stored; the position codes are not checked here.
		m_LegendPosition = LegendPosition;
	}
	
	/**
	 * Returns true for a new style until setVerticalBar(false) is called.
	 */
	public boolean isVerticalBar(){
		return m_bIsVerticalBar;
	}
	
	public void setVerticalBar(boolean isVerticalBar){
		m_bIsVerticalBar = isVerticalBar;
	}
	
	public int getBarSize(){
		return m_BarSize;
	}
	
	public void setBarSize(int size){
		// Zero and negative sizes are accepted unchanged.
		m_BarSize = size;
	}
	
	public int getPieSize(){
		return m_PieSize;
	}
	
	public void setPieSize(int size){
		m_PieSize = size;
	}
	
	public int getSliceDetachment(){
		return m_SliceDetachment;
	}
	
	public void setSliceDetachment(int detachment){
		// Any int is stored, with no bound on the detachment.
		m_SliceDetachment = detachment;
	}
	
	public int getMarkerSize(){
		return m_MarkerSize;
	}
	
	public void setMarkerSize(int size){
		m_MarkerSize = size;
	}
	
	public int getMarkerShape(){
		return m_MarkerShape;
	}
	
	public void setMarkerShape(int shape){
		// The shape is an int code stored as given.
		m_MarkerShape = shape;
	}
	
	public int getGroupAxisXGridLine(){
		return m_GroupAxisXGridLine;
	}
	
	public void setGroupAxisXGridLine(int gridLine){
		m_GroupAxisXGridLine = gridLine;
	}
	
	public int getSeriesAxisGridline(){
		return m_SeriesAxisGridline;
	}
	
	public void setSeriesAxisGridline(int gridLine){
		m_SeriesAxisGridline = gridLine;
	}
	
	public int getAxisYGridLine(){
		return m_AxisYGridLine;
	}
	
	public void setAxisYGridLine(int gridLine){
		m_AxisYGridLine = gridLine;
	}
	
	public int getAxisY2GridLine(){
		return m_AxisY2GridLine;
	}
	
	public void setAxisY2GridLine(int gridLine){
		m_AxisY2GridLine = gridLine;
	}
	
	/**
	 * Returned even when isYAutoRange is true; this class never consults the auto-range flag
	 * itself.
	 */
	public double getYMinValue(){
		return m_YMinValue;
	}
	
	public void setYMinValue(double yMinValue){
		// Stored even if it exceeds getYMaxValue; no ordering is enforced.
		m_YMinValue = yMinValue;
	}

	public double getYMaxValue(){
		return m_YMaxValue;
	}
	
	public void setYMaxValue(double yMaxValue){
		m_YMaxValue = yMaxValue;
	}
	
	public double getY2MinValue(){
		return m_Y2MinValue;
	}
	
	public void setY2MinValue(double y2MinValue){
		m_Y2MinValue = y2MinValue;
	}
	
	public double getY2MaxValue(){
		return m_Y2MaxValue;
	}
	
	public void setY2MaxValue(double y2MaxValue){
		// Stored even if it is below getY2MinValue.
		m_Y2MaxValue = y2MaxValue;
	}
	
	public double getSeriesMinValue(){
		return m_SeriesMinValue;
	}
	
	public void setSeriesMinValue(double seriesMinValue){
		m_SeriesMinValue = seriesMinValue;
	}
	
	public double getSeriesMaxValue(){
		return m_SeriesMaxValue;
	}
	
	public void setSeriesMaxValue(double seriesMaxValue){
		// As with the Y pairs, no check against getSeriesMinValue is made.
		m_SeriesMaxValue = seriesMaxValue;
	}
	
	public int getYNumberFormat(){
		return m_YNumberFormat;
	}
	
	public void setYNumberFormat(int yNumberFormat){
		// The code is stored without validation.
		m_YNumberFormat = yNumberFormat;
	}
	
	public int getY2NumberFormat(){
		return m_Y2NumberFormat;
	}
	
	public void setY2NumberFormat(int y2NumberFormat){
		m_Y2NumberFormat = y2NumberFormat;
	}
	
	public int getSeriesNumberFormat(){
		return m_SeriesNumberFormat;
	}
	
	public void setSeriesNumberFormat(int seriesNumberFormat){
		m_SeriesNumberFormat = seriesNumberFormat;
	}
	
	/**
	 * Returns true from construction until setYAutoRange(false) is called.
	 */
	public boolean isYAutoRange(){
		return m_YAutoRange;
	}
	
	public void setYAutoRange(boolean yAutoRange){
		m_YAutoRange = yAutoRange;
	}
	
	/**
	 * Returns true by default, like the Y and series auto-range flags.
	 */
	public boolean isY2AutoRange(){
		return m_Y2AutoRange;
	}
	
	public void setY2AutoRange(boolean Y2AutoRange){
		m_Y2AutoRange = Y2AutoRange;
	}
	
	/**
	 * Returns true by default.
	 */
	public boolean isSeriesAutoRange(){
		return m_SeriesAutoRange;
	}
	
	public void setSeriesAutoRange(boolean seriesAutoRange){
		m_SeriesAutoRange = seriesAutoRange;
	}
	
	public int getYDivisionMethod(){
		return m_YDivisionMethod;
	}
	
	public void setYDivisionMethod(int yDivisionMethod){
		// Any int is accepted as a method code.
		m_YDivisionMethod = yDivisionMethod;
	}
	
	public int getY2DivisionMethod(){
		return m_Y2DivisionMethod;
	}
	
	public void setY2DivisionMethod(int y2DivisionMethod){
		m_Y2DivisionMethod = y2DivisionMethod;
	}
	
	public int getSeriesDivisionMethod(){
		return m_SeriesDivisionMethod;
	}
	
	public void setSeriesDivisionMethod(int seriesDivisionMethod){
		m_SeriesDivisionMethod = seriesDivisionMethod;
	}
	
	public int getYManualDivision(){
		return m_YManualDivision;
	}
	
	public void setYManualDivision(int yManualDivision){
		// No check ties this value to getYDivisionMethod; both are stored independently.
		m_YManualDivision = yManualDivision;
	}
	
	public int getY2ManualDivision(){
		return m_Y2ManualDivision;
	}
	
	public void setY2ManualDivision(int y2ManualDivision){
		m_Y2ManualDivision = y2ManualDivision;
	}
	
	public int getSeriesManualDivision(){
		return m_SeriesManualDivision;
	}
	
	public void setSeriesManualDivision(int seriesManualDivision){
		m_SeriesManualDivision = seriesManualDivision;
	}
	
	public int getChartDataPoint(){
		return m_ChartDataPoint;
	}
	
	public void setChartDataPoint(int chartDataPoint){
		// Stored as given, with no bound.
		m_ChartDataPoint = chartDataPoint;
	}
	
	public int getDataValueNumberFormat(){
		return m_DataValueNumberFormat;
	}
	
	public void setDataValueNumberFormat(int dataValueNumberFormat){
		m_DataValueNumberFormat = dataValueNumberFormat;
	}
	
	public int getViewingAngle(){
		return m_ViewingAngle;
	}
	
	public void setViewingAngle(int viewingAngle){
		// No range is enforced; the value is stored as given.
		m_ViewingAngle = viewingAngle;
	}
}
