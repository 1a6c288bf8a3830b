/*
 * Wraps a native COM chart style that holds the visual settings of a chart: titles, fonts, legend,
 * markers, shapes and the scaling of three value axes named Y, Y2 and Series. Each setting is a
 * get_/put_ pair on the native object with no Java-side state, and a getter and its setter can sit
 * far apart in the class. Flags and choices travel as int, range limits as double, text as String
 * and fonts as IFontColorCOM references. A CChartDefinitionCOM takes this style through
 * put_ChartStyle.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CChartStyleCOM implements IUnknown, NoAutoScripting, IChartStyleCOM
{
    public CChartStyleCOM()
    {
    }

    /**
     * There are eight title strings: Title, SubTitle, Footnote, GroupsTitle, SeriesTitle, and the
     * X, Y and Z axis titles. The YAxisTitle setter is the last method in the class.
     */
    public native String get_ZAxisTitle();

    public native void put_ZAxisTitle(String value);

    public native String get_YAxisTitle();

    /**
     * The Y, Y2 and Series axes each carry the same seven scale settings: AutoRange, MinValue,
     * MaxValue, DivisionMethod, ManualDivision, NumberFormat and a grid-line property.
     */
    public native int get_YAutoRange();

    public native void put_YAutoRange(int value);

    public native int get_SeriesAutoRange();

    public native void put_SeriesAutoRange(int value);

    public native int get_LegendPosition();

    public native void put_LegendPosition(int value);

    /**
     * ManualDivision and DivisionMethod are separate int properties, and no Java code ties one to
     * the other.
     */
    public native int get_YManualDivision();

    public native void put_YManualDivision(int value);

    public native int get_SeriesManualDivision();

    public native void put_SeriesManualDivision(int value);

    public native int get_ChartDataPoint();

    public native void put_ChartDataPoint(int value);

    /**
     * Eight text elements each have their own IFontColorCOM: legend, group label, data label,
     * title, subtitle, group title, data title and footnote.
     */
    public native IFontColorCOM get_LegendFontColor();

    public native void put_LegendFontColor(IFontColorCOM fontColor);

    public native IFontColorCOM get_GroupLabelFontColor();

    public native void put_GroupLabelFontColor(IFontColorCOM fontColor);

    public native IFontColorCOM get_DataLabelFontColor();

    public native IFontColorCOM get_TitleFontColor();

    public native void put_TitleFontColor(IFontColorCOM fontColor);

    public native void put_DataLabelFontColor(IFontColorCOM fontColor);

    public native int get_MarkerSize();

    public native void put_MarkerSize(int value);

    public native int get_ViewingAngle();

    public native void put_ViewingAngle(int value);

    /**
     * Min and max limits are doubles, unlike the other scale settings, so a fractional limit such
     * as 0.5 passes through unchanged.
     */
    public native double get_Y2MinValue();

    public native void put_Y2MinValue(double value);

    public native int get_Y2DivisionMethod();

    public native void put_Y2DivisionMethod(int value);

    public native void put_SubtitleFontColor(IFontColorCOM fontColor);

    public native IFontColorCOM get_GroupTitleFontColor();

    public native int get_ChartColor();

    public native void put_ChartColor(int value);

    public native void put_GroupTitleFontColor(IFontColorCOM fontColor);

    public native IFontColorCOM get_DataTitleFontColor();

    public native void put_DataTitleFontColor(IFontColorCOM fontColor);

    public native IFontColorCOM get_SubtitleFontColor();

    /**
     * SliceDetachment, PieSize, BarSize, MarkerSize, MarkerShape and ViewingAngle are plain ints,
     * and Java does no range check on any of them.
     */
    public native int get_SliceDetachment();

    /**
     * ShowLegend is an int flag, kept as a separate native property from LegendPosition.
     */
    public native int get_ShowLegend();

    public native void put_ShowLegend(int value);

    public native void put_SliceDetachment(int value);

    public native int get_Y2NumberFormat();

    public native void put_Y2NumberFormat(int value);

    /**
     * ChartType and ChartSubtype are stored here as ints. CChartDefinitionCOM keeps a ChartType
     * property of its own.
     */
    public native int get_ChartType();

    public native void put_ChartType(int value);

    public native int get_MarkerShape();

    public native void put_MarkerShape(int value);

    public native double get_YMinValue();

    public native int get_AxisY2GridLine();

    public native void put_AxisY2GridLine(int value);

    public native void put_YMinValue(double value);

    public native double get_YMaxValue();

    public native void put_YMaxValue(double value);

    public native double get_Y2MaxValue();

    public native void put_Y2MaxValue(double value);

    public native double get_SeriesMinValue();

    public native void put_SeriesMinValue(double value);

    public native double get_SeriesMaxValue();

    public native String get_Title();

    public native void put_Title(String value);

    public native String get_GroupsTitle();

    public native void put_GroupsTitle(String value);

    public native void put_SeriesMaxValue(double value);

    public native int get_ChartSubtype();

    public native void put_ChartSubtype(int value);

    public native int get_Y2AutoRange();

    public native void put_Y2AutoRange(int value);

    public native int get_YDivisionMethod();

    public native void put_YDivisionMethod(int value);

    public native int get_SeriesDivisionMethod();

    public native void put_SeriesDivisionMethod(int value);

    public native String get_SeriesTitle();

    public native void put_SeriesTitle(String value);

    public native String get_XAxisTitle();

    public native void put_XAxisTitle(String value);

    public native String get_SubTitle();

    public native void put_SubTitle(String value);

    public native int get_Y2ManualDivision();

    public native void put_Y2ManualDivision(int value);

    public native IFontColorCOM get_FootnoteFontColor();

    public native void put_FootnoteFontColor(IFontColorCOM fontColor);

    /**
     * IsVerticalBar is passed as an int, not a Java boolean.
     */
    public native int get_IsVerticalBar();

    public native void put_IsVerticalBar(int value);

    public native int get_PieSize();

    public native void put_PieSize(int value);

    public native String get_Footnote();

    public native void put_Footnote(String value);

    public native int get_YNumberFormat();

    public native void put_YNumberFormat(int value);

    public native int get_SeriesNumberFormat();

    public native void put_SeriesNumberFormat(int value);

    /**
     * DataValueNumberFormat is a fourth number format, separate from YNumberFormat, Y2NumberFormat
     * and SeriesNumberFormat.
     */
    public native int get_DataValueNumberFormat();

    public native void put_DataValueNumberFormat(int value);

    public native int get_BarSize();

    public native void put_BarSize(int value);

    /**
     * GroupAxisXGridLine and SeriesAxisXGridLine are two separate int settings, in addition to
     * AxisYGridLine and AxisY2GridLine.
     */
    public native int get_GroupAxisXGridLine();

    public native void put_GroupAxisXGridLine(int value);

    public native int get_SeriesAxisXGridLine();

    public native void put_SeriesAxisXGridLine(int value);

    public native int get_AxisYGridLine();

    public native void put_AxisYGridLine(int value);

    public native void put_YAxisTitle(String value);

    /**
     * Class identifier that the COM runtime uses to create the native chart style.
     */
    public static final _Guid clsid = new _Guid(302504537, (short)12842, (short)4562, (byte)-68, (byte)114, (byte)0, (byte)-96, (byte)-55, (byte)-56, (byte)70, (byte)8);
}
