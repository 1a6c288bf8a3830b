/*
 * Declares the read and write properties of a chart's appearance: chart type and subtype, title
 * texts and their font and color settings, legend, bar, pie and marker sizing, gridlines, and
 * per-axis ranges, number formats and divisions for the Y, second Y and series axes. Every
 * property is a getter paired with a setter of the same type, and most are plain ints whose value
 * meanings are not defined here.
 */
package com.valvovel.img.query.datadefinition;

public interface IChartStyle extends IBase {

    int getChartType();

    void setChartType(int value);

    int getChartSubtype();

    void setChartSubtype(int value);

    String getTitle();

    void setTitle(String value);

    String getSubTitle();

    void setSubTitle(String value);

    String getFootnote();

    void setFootnote(String value);

    String getSeriesTitle();

    void setSeriesTitle(String value);

    String getGroupsTitle();

    void setGroupsTitle(String value);

    String getXAxisTitle();

    void setXAxisTitle(String value);

    String getYAxisTitle();

    void setYAxisTitle(String value);

    String getZAxisTitle();

    void setZAxisTitle(String value);

    /**
     * Each text element has its own IFontColor, which bundles font name, character set, point
     * size, style flags and color, so titles, legend and labels can be styled separately.
     */
    IFontColor getTitleFontColor();

    void setTitleFontColor(IFontColor value);

    IFontColor getSubtitleFontColor();

    void setSubtitleFontColor(IFontColor value);

    IFontColor getFootnoteFontColor();

    void setFootnoteFontColor(IFontColor value);

    IFontColor getGroupTitleFontColor();

    void setGroupTitleFontColor(IFontColor value);

    IFontColor getDataTitleFontColor();

    void setDataTitleFontColor(IFontColor value);

    IFontColor getLegendFontColor();

    void setLegendFontColor(IFontColor value);

    IFontColor getGroupLabelFontColor();

    void setGroupLabelFontColor(IFontColor value);

    IFontColor getDataLabelFontColor();

    void setDataLabelFontColor(IFontColor value);

    int getChartColor();

    void setChartColor(int value);

    /**
     * The legend flag getter is named showLegend rather than isShowLegend, yet pairs with
     * setShowLegend.
     */
    boolean showLegend();

    void setShowLegend(boolean value);

    int getLegendPosition();

    void setLegendPosition(int value);

    boolean isVerticalBar();

    void setVerticalBar(boolean value);

    int getBarSize();

    void setBarSize(int value);

    int getPieSize();

    void setPieSize(int value);

    int getSliceDetachment();

    void setSliceDetachment(int value);

    int getMarkerSize();

    void setMarkerSize(int value);

    int getMarkerShape();

    void setMarkerShape(int value);

    int getGroupAxisXGridLine();

    void setGroupAxisXGridLine(int value);

    int getSeriesAxisGridline();

    void setSeriesAxisGridline(int value);

    int getAxisYGridLine();

    void setAxisYGridLine(int value);

    int getAxisY2GridLine();

    void setAxisY2GridLine(int value);

    /**
     * The Y, second Y and series axes each get a matching group of settings below: a minimum and
     * maximum held as doubles, a number format, an auto-range flag, a division method and a manual
     * division.
     */
    double getYMinValue();

    void setYMinValue(double value);

    double getYMaxValue();

    void setYMaxValue(double value);

    double getY2MinValue();

    void setY2MinValue(double value);

    double getY2MaxValue();

    void setY2MaxValue(double value);

    double getSeriesMinValue();

    void setSeriesMinValue(double value);

    double getSeriesMaxValue();

    void setSeriesMaxValue(double value);

    int getYNumberFormat();

    void setYNumberFormat(int value);

    int getY2NumberFormat();

    void setY2NumberFormat(int value);

    int getSeriesNumberFormat();

    void setSeriesNumberFormat(int value);

    boolean isYAutoRange();

    void setYAutoRange(boolean value);

    boolean isY2AutoRange();

    void setY2AutoRange(boolean value);

    boolean isSeriesAutoRange();

    void setSeriesAutoRange(boolean value);

    int getYDivisionMethod();

    void setYDivisionMethod(int value);

    int getY2DivisionMethod();

    void setY2DivisionMethod(int value);

    int getSeriesDivisionMethod();

    void setSeriesDivisionMethod(int value);

    int getYManualDivision();

    void setYManualDivision(int value);

    int getY2ManualDivision();

    void setY2ManualDivision(int value);

    int getSeriesManualDivision();

    void setSeriesManualDivision(int value);

    int getChartDataPoint();

    void setChartDataPoint(int value);

    int getDataValueNumberFormat();

    void setDataValueNumberFormat(int value);

    int getViewingAngle();

    void setViewingAngle(int value);
}
