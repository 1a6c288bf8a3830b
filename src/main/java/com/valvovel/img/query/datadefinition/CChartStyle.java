package com.valvovel.img.query.datadefinition;

/**
 * Plain holder of chart display settings; the setters store values as given, with no range checks.
 */
public class CChartStyle extends CBase implements IChartStyle
{
    protected int m_ChartType;
    protected int m_ChartSubtype;
    protected String m_sTitle;
    protected String m_sSubtitle;
    protected String m_sFootnote;
    protected String m_sSeriesTitle;
    protected String m_sGroupsTitle;
    protected String m_sXAxisTitle;
    protected String m_sYAxisTitle;
    protected String m_sZAxisTitle;
    protected IFontColor m_TitleFontColor;
    protected IFontColor m_SubtitleFontColor;
    protected IFontColor m_FootnoteFontColor;
    protected IFontColor m_GroupTitleFontColor;
    protected IFontColor m_DataTitleFontColor;
    protected IFontColor m_LegendFontColor;
    protected IFontColor m_GroupLabelFontColor;
    protected IFontColor m_DataLabelFontColor;
    /**
     * Integer settings here are codes read by the chart renderer; this class gives them no meaning
     * beyond their defaults.
     */
    protected int m_ChartColor = 0;
    protected boolean m_bShowLegend = true;
    protected int m_LegendPosition = 0;
    protected boolean m_bIsVerticalBar = true;
    protected int m_BarSize = 0;
    /**
     * Pie size starts at 16 while the other size settings start at 0.
     */
    protected int m_PieSize = 16;
    protected int m_SliceDetachment = 0;
    protected int m_MarkerSize = 0;
    /**
     * Marker shape starts at 1, not 0.
     */
    protected int m_MarkerShape = 1;
    protected int m_GroupAxisXGridLine = 0;
    protected int m_SeriesAxisGridline = 0;
    protected int m_AxisYGridLine = 0;
    protected int m_AxisY2GridLine = 0;
    /**
     * The min and max values start at 0.0 and are not checked against each other.
     */
    protected double m_YMinValue;
    protected double m_YMaxValue;
    protected double m_Y2MinValue;
    protected double m_Y2MaxValue;
    protected double m_SeriesMinValue;
    protected double m_SeriesMaxValue;
    protected int m_YNumberFormat = 0;
    protected int m_Y2NumberFormat = 0;
    protected int m_SeriesNumberFormat = 0;
    /**
     * Auto range starts on for every axis.
     */
    protected boolean m_YAutoRange = true;
    protected boolean m_Y2AutoRange = true;
    protected boolean m_SeriesAutoRange = true;
    protected int m_YDivisionMethod = 0;
    protected int m_Y2DivisionMethod = 0;
    protected int m_SeriesDivisionMethod = 0;
    protected int m_YManualDivision = 0;
    protected int m_Y2ManualDivision = 0;
    protected int m_SeriesManualDivision = 0;
    protected int m_ChartDataPoint = 0;
    protected int m_DataValueNumberFormat = 0;
    /**
     * Viewing angle starts at 1.
     */
    protected int m_ViewingAngle = 1;


/**
     * Gets the chartType attribute of the CChartStyle object
     *
     * @return The chartType value
     */
    public int getChartType()
    {
        return m_ChartType;
    }

/**
     * Sets the chartType attribute of the CChartStyle object
     *
     * @param ChartType The new chartType value
     */
    public void setChartType( int ChartType )
    {
        m_ChartType = ChartType;
    }

/**
     * Gets the chartSubtype attribute of the CChartStyle object
     *
     * @return The chartSubtype value
     */
    public int getChartSubtype()
    {
        return m_ChartSubtype;
    }

/**
     * Sets the chartSubtype attribute of the CChartStyle object
     *
     * @param ChartSubtype The new chartSubtype value
     */
    public void setChartSubtype( int ChartSubtype )
    {
        m_ChartSubtype = ChartSubtype;
    }

/**
     * Gets the title attribute of the CChartStyle object
     *
     * @return The title value
     */
    public String getTitle()
    {
        return m_sTitle;
    }

/**
     * Sets the title attribute of the CChartStyle object
     *
     * @param Title The new title value
     */
    public void setTitle( String Title )
    {
        m_sTitle = Title;
    }

/**
     * Gets the subTitle attribute of the CChartStyle object
     *
     * @return The subTitle value
     */
    public String getSubTitle()
    {
        return m_sSubtitle;
    }

/**
     * Sets the subTitle attribute of the CChartStyle object
     *
     * @param SubTitle The new subTitle value
     */
    public void setSubTitle( String SubTitle )
    {
        m_sSubtitle = SubTitle;
    }

/**
     * Gets the footnote attribute of the CChartStyle object
     *
     * @return The footnote value
     */
    public String getFootnote()
    {
        return m_sFootnote;
    }

/**
     * Sets the footnote attribute of the CChartStyle object
     *
     * @param Footnote The new footnote value
     */
    public void setFootnote( String Footnote )
    {
        m_sFootnote = Footnote;
    }

/**
     * Gets the seriesTitle attribute of the CChartStyle object
     *
     * @return The seriesTitle value
     */
    public String getSeriesTitle()
    {
        return m_sSeriesTitle;
    }

/**
     * Sets the seriesTitle attribute of the CChartStyle object
     *
     * @param SeriesTitle The new seriesTitle value
     */
    public void setSeriesTitle( String SeriesTitle )
    {
        m_sSeriesTitle = SeriesTitle;
    }

/**
     * Gets the groupsTitle attribute of the CChartStyle object
     *
     * @return The groupsTitle value
     */
    public String getGroupsTitle()
    {
        return m_sGroupsTitle;
    }

/**
     * Sets the groupsTitle attribute of the CChartStyle object
     *
     * @param GroupsTitle The new groupsTitle value
     */
    public void setGroupsTitle( String GroupsTitle )
    {
        m_sGroupsTitle = GroupsTitle;
    }

/**
     * Gets the xAxisTitle attribute of the CChartStyle object
     *
     * @return The xAxisTitle value
     */
    public String getXAxisTitle()
    {
        return m_sXAxisTitle;
    }

/**
     * Sets the xAxisTitle attribute of the CChartStyle object
     *
     * @param XAxisTitle The new xAxisTitle value
     */
    public void setXAxisTitle( String XAxisTitle )
    {
        m_sXAxisTitle = XAxisTitle;
    }

/**
     * Gets the yAxisTitle attribute of the CChartStyle object
     *
     * @return The yAxisTitle value
     */
    public String getYAxisTitle()
    {
        return m_sYAxisTitle;
    }

/**
     * Sets the yAxisTitle attribute of the CChartStyle object
     *
     * @param YAxisTitle The new yAxisTitle value
     */
    public void setYAxisTitle( String YAxisTitle )
    {
        m_sYAxisTitle = YAxisTitle;
    }

/**
     * Gets the zAxisTitle attribute of the CChartStyle object
     *
     * @return The zAxisTitle value
     */
    public String getZAxisTitle()
    {
        return m_sZAxisTitle;
    }

/**
     * Sets the zAxisTitle attribute of the CChartStyle object
     *
     * @param ZAxisTitle The new zAxisTitle value
     */
    public void setZAxisTitle( String ZAxisTitle )
    {
        m_sZAxisTitle = ZAxisTitle;
    }

/**
     * Gets the titleFontColor attribute of the CChartStyle object
     *
     * @return The titleFontColor value
     */
    public IFontColor getTitleFontColor()
    {
        return m_TitleFontColor;
    }

/**
     * Sets the titleFontColor attribute of the CChartStyle object
     *
     * @param TitleFontColor The new titleFontColor value
     */
    public void setTitleFontColor( IFontColor TitleFontColor )
    {
        m_TitleFontColor = TitleFontColor;
    }

/**
     * Gets the subtitleFontColor attribute of the CChartStyle object
     *
     * @return The subtitleFontColor value
     */
    public IFontColor getSubtitleFontColor()
    {
        return m_SubtitleFontColor;
    }

/**
     * Sets the subtitleFontColor attribute of the CChartStyle object
     *
     * @param SubtitleFontColor The new subtitleFontColor value
     */
    public void setSubtitleFontColor( IFontColor SubtitleFontColor )
    {
        m_SubtitleFontColor = SubtitleFontColor;
    }

/**
     * Gets the footnoteFontColor attribute of the CChartStyle object
     *
     * @return The footnoteFontColor value
     */
    public IFontColor getFootnoteFontColor()
    {
        return m_FootnoteFontColor;
    }

/**
     * Sets the footnoteFontColor attribute of the CChartStyle object
     *
     * @param FootNoteFontColor The new footnoteFontColor value
     */
    public void setFootnoteFontColor( IFontColor FootNoteFontColor )
    {
        m_FootnoteFontColor = FootNoteFontColor;
    }

/**
     * Gets the groupTitleFontColor attribute of the CChartStyle object
     *
     * @return The groupTitleFontColor value
     */
    public IFontColor getGroupTitleFontColor()
    {
        return m_GroupTitleFontColor;
    }

/**
     * Sets the groupTitleFontColor attribute of the CChartStyle object
     *
     * @param GroupTitleFontColor The new groupTitleFontColor value
     */
    public void setGroupTitleFontColor( IFontColor GroupTitleFontColor )
    {
        m_GroupTitleFontColor = GroupTitleFontColor;
    }

/**
     * Gets the dataTitleFontColor attribute of the CChartStyle object
     *
     * @return The dataTitleFontColor value
     */
    public IFontColor getDataTitleFontColor()
    {
        return m_DataTitleFontColor;
    }

/**
     * Sets the dataTitleFontColor attribute of the CChartStyle object
     *
     * @param DataTitleFontColor The new dataTitleFontColor value
     */
    public void setDataTitleFontColor( IFontColor DataTitleFontColor )
    {
        m_DataTitleFontColor = DataTitleFontColor;
    }

/**
     * Gets the legendFontColor attribute of the CChartStyle object
     *
     * @return The legendFontColor value
     */
    public IFontColor getLegendFontColor()
    {
        return m_LegendFontColor;
    }

/**
     * Sets the legendFontColor attribute of the CChartStyle object
     *
     * @param LegendFontColor The new legendFontColor value
     */
    public void setLegendFontColor( IFontColor LegendFontColor )
    {
        m_LegendFontColor = LegendFontColor;
    }

/**
     * Gets the groupLabelFontColor attribute of the CChartStyle object
     *
     * @return The groupLabelFontColor value
     */
    public IFontColor getGroupLabelFontColor()
    {
        return m_GroupLabelFontColor;
    }

/**
     * Sets the groupLabelFontColor attribute of the CChartStyle object
     *
     * @param GroupLabelFontColor The new groupLabelFontColor value
     */
    public void setGroupLabelFontColor( IFontColor GroupLabelFontColor )
    {
        m_GroupLabelFontColor = GroupLabelFontColor;
    }

/**
     * Gets the dataLabelFontColor attribute of the CChartStyle object
     *
     * @return The dataLabelFontColor value
     */
    public IFontColor getDataLabelFontColor()
    {
        return m_DataLabelFontColor;
    }

/**
     * Sets the dataLabelFontColor attribute of the CChartStyle object
     *
     * @param DataLabelFontColor The new dataLabelFontColor value
     */
    public void setDataLabelFontColor( IFontColor DataLabelFontColor )
    {
        m_DataLabelFontColor = DataLabelFontColor;
    }

/**
     * Gets the chartColor attribute of the CChartStyle object
     *
     * @return The chartColor value
     */
    public int getChartColor()
    {
        return m_ChartColor;
    }

/**
     * Sets the chartColor attribute of the CChartStyle object
     *
     * @param ChartColor The new chartColor value
     */
    public void setChartColor( int ChartColor )
    {
        m_ChartColor = ChartColor;
    }

/**
     * Gets the showLegend attribute of the CChartStyle object
     *
     * @return The showLegend value
     */
    public boolean showLegend()
    {
        return m_bShowLegend;
    }

/**
     * Sets the showLegend attribute of the CChartStyle object
     *
     * @param ShowLegend The new showLegend value
     */
    public void setShowLegend( boolean ShowLegend )
    {
        m_bShowLegend = ShowLegend;
    }

/**
     * Gets the legendPosition attribute of the CChartStyle object
     *
     * @return The legendPosition value
     */
    public int getLegendPosition()
    {
        return m_LegendPosition;
    }

/**
     * Sets the legendPosition attribute of the CChartStyle object
     *
     * @param LegendPosition The new legendPosition value
     */
    public void setLegendPosition( int LegendPosition )
    {
        m_LegendPosition = LegendPosition;
    }

/**
     * Gets the verticalBar attribute of the CChartStyle object
     *
     * @return The verticalBar value
     */
    public boolean isVerticalBar()
    {
        return m_bIsVerticalBar;
    }

/**
     * Sets the verticalBar attribute of the CChartStyle object
     *
     * @param IsVerticalBar The new verticalBar value
     */
    public void setVerticalBar( boolean IsVerticalBar )
    {
        m_bIsVerticalBar = IsVerticalBar;
    }

/**
     * Gets the barSize attribute of the CChartStyle object
     *
     * @return The barSize value
     */
    public int getBarSize()
    {
        return m_BarSize;
    }

/**
     * Sets the barSize attribute of the CChartStyle object
     *
     * @param BarSize The new barSize value
     */
    public void setBarSize( int BarSize )
    {
        m_BarSize = BarSize;
    }

/**
     * Gets the pieSize attribute of the CChartStyle object
     *
     * @return The pieSize value
     */
    public int getPieSize()
    {
        return m_PieSize;
    }

/**
     * Sets the pieSize attribute of the CChartStyle object
     *
     * @param PieSize The new pieSize value
     */
    public void setPieSize( int PieSize )
    {
        m_PieSize = PieSize;
    }

/**
     * Gets the sliceDetachment attribute of the CChartStyle object
     *
     * @return The sliceDetachment value
     */
    public int getSliceDetachment()
    {
        return m_SliceDetachment;
    }

/**
     * Sets the sliceDetachment attribute of the CChartStyle object
     *
     * @param SliceDetachment The new sliceDetachment value
     */
    public void setSliceDetachment( int SliceDetachment )
    {
        m_SliceDetachment = SliceDetachment;
    }

/**
     * Gets the markerSize attribute of the CChartStyle object
     *
     * @return The markerSize value
     */
    public int getMarkerSize()
    {
        return m_MarkerSize;
    }

/**
     * Sets the markerSize attribute of the CChartStyle object
     *
     * @param MarkerSize The new markerSize value
     */
    public void setMarkerSize( int MarkerSize )
    {
        m_MarkerSize = MarkerSize;
    }

/**
     * Gets the markerShape attribute of the CChartStyle object
     *
     * @return The markerShape value
     */
    public int getMarkerShape()
    {
        return m_MarkerShape;
    }

/**
     * Sets the markerShape attribute of the CChartStyle object
     *
     * @param MarkerShape The new markerShape value
     */
    public void setMarkerShape( int MarkerShape )
    {
        m_MarkerShape = MarkerShape;
    }

/**
     * Gets the groupAxisXGridLine attribute of the CChartStyle object
     *
     * @return The groupAxisXGridLine value
     */
    public int getGroupAxisXGridLine()
    {
        return m_GroupAxisXGridLine;
    }

/**
     * Sets the groupAxisXGridLine attribute of the CChartStyle object
     *
     * @param GroupAxisXGridLine The new groupAxisXGridLine value
     */
    public void setGroupAxisXGridLine( int GroupAxisXGridLine )
    {
        m_GroupAxisXGridLine = GroupAxisXGridLine;
    }

/**
     * Gets the seriesAxisGridline attribute of the CChartStyle object
     *
     * @return The seriesAxisGridline value
     */
    public int getSeriesAxisGridline()
    {
        return m_SeriesAxisGridline;
    }

/**
     * Sets the seriesAxisGridline attribute of the CChartStyle object
     *
     * @param SeriesAxisGridline The new seriesAxisGridline value
     */
    public void setSeriesAxisGridline( int SeriesAxisGridline )
    {
        m_SeriesAxisGridline = SeriesAxisGridline;
    }

/**
     * Gets the axisYGridLine attribute of the CChartStyle object
     *
     * @return The axisYGridLine value
     */
    public int getAxisYGridLine()
    {
        return m_AxisYGridLine;
    }

/**
     * Sets the axisYGridLine attribute of the CChartStyle object
     *
     * @param AxisYGridLine The new axisYGridLine value
     */
    public void setAxisYGridLine( int AxisYGridLine )
    {
        m_AxisYGridLine = AxisYGridLine;
    }

/**
     * Gets the axisY2GridLine attribute of the CChartStyle object
     *
     * @return The axisY2GridLine value
     */
    public int getAxisY2GridLine()
    {
        return m_AxisY2GridLine;
    }

/**
     * Sets the axisY2GridLine attribute of the CChartStyle object
     *
     * @param AxisY2GridLine The new axisY2GridLine value
     */
    public void setAxisY2GridLine( int AxisY2GridLine )
    {
        m_AxisY2GridLine = AxisY2GridLine;
    }

/**
     * Gets the yMinValue attribute of the CChartStyle object
     *
     * @return The yMinValue value
     */
    public double getYMinValue()
    {
        return m_YMinValue;
    }

/**
     * Sets the yMinValue attribute of the CChartStyle object
     *
     * @param YMinValue The new yMinValue value
     */
    public void setYMinValue( double YMinValue )
    {
        m_YMinValue = YMinValue;
    }

/**
     * Gets the yMaxValue attribute of the CChartStyle object
     *
     * @return The yMaxValue value
     */
    public double getYMaxValue()
    {
        return m_YMaxValue;
    }

/**
     * Sets the yMaxValue attribute of the CChartStyle object
     *
     * @param YMaxValue The new yMaxValue value
     */
    public void setYMaxValue( double YMaxValue )
    {
        m_YMaxValue = YMaxValue;
    }

/**
     * Gets the y2MinValue attribute of the CChartStyle object
     *
     * @return The y2MinValue value
     */
    public double getY2MinValue()
    {
        return m_Y2MinValue;
    }

/**
     * Sets the y2MinValue attribute of the CChartStyle object
     *
     * @param Y2MinValue The new y2MinValue value
     */
    public void setY2MinValue( double Y2MinValue )
    {
        m_Y2MinValue = Y2MinValue;
    }

/**
     * Gets the y2MaxValue attribute of the CChartStyle object
     *
     * @return The y2MaxValue value
     */
    public double getY2MaxValue()
    {
        return m_Y2MaxValue;
    }

/**
     * Sets the y2MaxValue attribute of the CChartStyle object
     *
     * @param Y2MaxValue The new y2MaxValue value
     */
    public void setY2MaxValue( double Y2MaxValue )
    {
        m_Y2MaxValue = Y2MaxValue;
    }

/**
     * Gets the seriesMinValue attribute of the CChartStyle object
     *
     * @return The seriesMinValue value
     */
    public double getSeriesMinValue()
    {
        return m_SeriesMinValue;
    }

/**
     * Sets the seriesMinValue attribute of the CChartStyle object
     *
     * @param SeriesMinValue The new seriesMinValue value
     */
    public void setSeriesMinValue( double SeriesMinValue )
    {
        m_SeriesMinValue = SeriesMinValue;
    }

/**
     * Gets the seriesMaxValue attribute of the CChartStyle object
     *
     * @return The seriesMaxValue value
     */
    public double getSeriesMaxValue()
    {
        return m_SeriesMaxValue;
    }

/**
     * Sets the seriesMaxValue attribute of the CChartStyle object
     *
     * @param SeriesMaxValue The new seriesMaxValue value
     */
    public void setSeriesMaxValue( double SeriesMaxValue )
    {
        m_SeriesMaxValue = SeriesMaxValue;
    }

/**
     * Gets the yNumberFormat attribute of the CChartStyle object
     *
     * @return The yNumberFormat value
     */
    public int getYNumberFormat()
    {
        return m_YNumberFormat;
    }

/**
     * Sets the yNumberFormat attribute of the CChartStyle object
     *
     * @param YNumberFormat The new yNumberFormat value
     */
    public void setYNumberFormat( int YNumberFormat )
    {
        m_YNumberFormat = YNumberFormat;
    }

/**
     * Gets the y2NumberFormat attribute of the CChartStyle object
     *
     * @return The y2NumberFormat value
     */
    public int getY2NumberFormat()
    {
        return m_Y2NumberFormat;
    }

/**
     * Sets the y2NumberFormat attribute of the CChartStyle object
     *
     * @param Y2NumberFormat The new y2NumberFormat value
     */
    public void setY2NumberFormat( int Y2NumberFormat )
    {
        m_Y2NumberFormat = Y2NumberFormat;
    }

/**
     * Gets the seriesNumberFormat attribute of the CChartStyle object
     *
     * @return The seriesNumberFormat value
     */
    public int getSeriesNumberFormat()
    {
        return m_SeriesNumberFormat;
    }

/**
     * Sets the seriesNumberFormat attribute of the CChartStyle object
     *
     * @param SeriesNumberFormat The new seriesNumberFormat value
     */
    public void setSeriesNumberFormat( int SeriesNumberFormat )
    {
        m_SeriesNumberFormat = SeriesNumberFormat;
    }

/**
     * Gets the yAutoRange attribute of the CChartStyle object
     *
     * @return The yAutoRange value
     */
    public boolean isYAutoRange()
    {
        return m_YAutoRange;
    }

/**
     * Sets the yAutoRange attribute of the CChartStyle object
     *
     * @param YAutoRange The new yAutoRange value
     */
    public void setYAutoRange( boolean YAutoRange )
    {
        m_YAutoRange = YAutoRange;
    }

/**
     * Gets the y2AutoRange attribute of the CChartStyle object
     *
     * @return The y2AutoRange value
     */
    public boolean isY2AutoRange()
    {
        return m_Y2AutoRange;
    }

/**
     * Sets the y2AutoRange attribute of the CChartStyle object
     *
     * @param Y2AutoRange The new y2AutoRange value
     */
    public void setY2AutoRange( boolean Y2AutoRange )
    {
        m_Y2AutoRange = Y2AutoRange;
    }

/**
     * Gets the seriesAutoRange attribute of the CChartStyle object
     *
     * @return The seriesAutoRange value
     */
    public boolean isSeriesAutoRange()
    {
        return m_SeriesAutoRange;
    }

/**
     * Sets the seriesAutoRange attribute of the CChartStyle object
     *
     * @param SeriesAutoRange The new seriesAutoRange value
     */
    public void setSeriesAutoRange( boolean SeriesAutoRange )
    {
        m_SeriesAutoRange = SeriesAutoRange;
    }

/**
     * Gets the yDivisionMethod attribute of the CChartStyle object
     *
     * @return The yDivisionMethod value
     */
    public int getYDivisionMethod()
    {
        return m_YDivisionMethod;
    }

/**
     * Sets the yDivisionMethod attribute of the CChartStyle object
     *
     * @param YDivisionMethod The new yDivisionMethod value
     */
    public void setYDivisionMethod( int YDivisionMethod )
    {
        m_YDivisionMethod = YDivisionMethod;
    }

/**
     * Gets the y2DivisionMethod attribute of the CChartStyle object
     *
     * @return The y2DivisionMethod value
     */
    public int getY2DivisionMethod()
    {
        return m_Y2DivisionMethod;
    }

/**
     * Sets the y2DivisionMethod attribute of the CChartStyle object
     *
     * @param Y2DivisionMethod The new y2DivisionMethod value
     */
    public void setY2DivisionMethod( int Y2DivisionMethod )
    {
        m_Y2DivisionMethod = Y2DivisionMethod;
    }

/**
     * Gets the seriesDivisionMethod attribute of the CChartStyle object
     *
     * @return The seriesDivisionMethod value
     */
    public int getSeriesDivisionMethod()
    {
        return m_SeriesDivisionMethod;
    }

/**
     * Sets the seriesDivisionMethod attribute of the CChartStyle object
     *
     * @param SeriesDivisionMethod The new seriesDivisionMethod value
     */
    public void setSeriesDivisionMethod( int SeriesDivisionMethod )
    {
        m_SeriesDivisionMethod = SeriesDivisionMethod;
    }

/**
     * Gets the yManualDivision attribute of the CChartStyle object
     *
     * @return The yManualDivision value
     */
    public int getYManualDivision()
    {
        return m_YManualDivision;
    }

/**
     * Sets the yManualDivision attribute of the CChartStyle object
     *
     * @param YManualDivision The new yManualDivision value
     */
    public void setYManualDivision( int YManualDivision )
    {
        m_YManualDivision = YManualDivision;
    }

/**
     * Gets the y2ManualDivision attribute of the CChartStyle object
     *
     * @return The y2ManualDivision value
     */
    public int getY2ManualDivision()
    {
        return m_Y2ManualDivision;
    }

/**
     * Sets the y2ManualDivision attribute of the CChartStyle object
     *
     * @param Y2ManualDivision The new y2ManualDivision value
     */
    public void setY2ManualDivision( int Y2ManualDivision )
    {
        m_Y2ManualDivision = Y2ManualDivision;
    }

/**
     * Gets the seriesManualDivision attribute of the CChartStyle object
     *
     * @return The seriesManualDivision value
     */
    public int getSeriesManualDivision()
    {
        return m_SeriesManualDivision;
    }

/**
     * Sets the seriesManualDivision attribute of the CChartStyle object
     *
     * @param SeriesManualDivision The new seriesManualDivision value
     */
    public void setSeriesManualDivision( int SeriesManualDivision )
    {
        m_SeriesManualDivision = SeriesManualDivision;
    }

/**
     * Gets the chartDataPoint attribute of the CChartStyle object
     *
     * @return The chartDataPoint value
     */
    public int getChartDataPoint()
    {
        return m_ChartDataPoint;
    }

/**
     * Sets the chartDataPoint attribute of the CChartStyle object
     *
     * @param ChartDataPoint The new chartDataPoint value
     */
    public void setChartDataPoint( int ChartDataPoint )
    {
        m_ChartDataPoint = ChartDataPoint;
    }

/**
     * Gets the dataValueNumberFormat attribute of the CChartStyle object
     *
     * @return The dataValueNumberFormat value
     */
    public int getDataValueNumberFormat()
    {
        return m_DataValueNumberFormat;
    }

/**
     * Sets the dataValueNumberFormat attribute of the CChartStyle object
     *
     * @param DataValueNumberFormat The new dataValueNumberFormat value
     */
    public void setDataValueNumberFormat( int DataValueNumberFormat )
    {
        m_DataValueNumberFormat = DataValueNumberFormat;
    }

/**
     * Gets the viewingAngle attribute of the CChartStyle object
     *
     * @return The viewingAngle value
     */
    public int getViewingAngle()
    {
        return m_ViewingAngle;
    }

/**
     * Sets the viewingAngle attribute of the CChartStyle object
     *
     * @param ViewingAngle The new viewingAngle value
     */
    public void setViewingAngle( int ViewingAngle )
    {
        m_ViewingAngle = ViewingAngle;
    }
}
