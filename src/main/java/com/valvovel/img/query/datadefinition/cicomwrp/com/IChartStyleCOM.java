/*
 * Holds the display settings of a chart: type and subtype, titles, scaling for three axes, number
 * formats, legend, colour, marker, bar and pie sizing, viewing angle, grid lines, and font and
 * colour for each text part. Every setting is a matched get_/put_ pair, so each value can be read
 * and written on its own. Numeric settings are ints except the axis minimum and maximum, which are
 * doubles; titles are strings and text styling comes as IFontColorCOM.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IChartStyleCOM extends IUnknown
{
	public final static _Guid iid = new _Guid(0x1207da57,(short)0x322a,(short)0x11d2,(byte)0xbc,(byte)0x72,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0xc8,(byte)0x46,(byte)0x8);

	/**
	 * IChartDefinitionCOM exposes a chart type of its own, separate from this one; the subtype
	 * appears only here.
	 */
	public abstract  int get_ChartType();
	public abstract  void put_ChartType(int rhs);
	public abstract  int get_ChartSubtype();
	public abstract  void put_ChartSubtype(int rhs);
	/**
	 * Axis titles for X, Y and Z come first, then the overall title, subtitle, footnote, and the
	 * group and series titles, all as plain strings.
	 */
	public abstract  String get_XAxisTitle();
	public abstract  void put_XAxisTitle(String rhs);
	public abstract  String get_YAxisTitle();
	public abstract  void put_YAxisTitle(String rhs);
	public abstract  String get_ZAxisTitle();
	public abstract  void put_ZAxisTitle(String rhs);
	public abstract  String get_Title();
	public abstract  void put_Title(String rhs);
	public abstract  String get_SubTitle();
	public abstract  void put_SubTitle(String rhs);
	public abstract  String get_Footnote();
	public abstract  void put_Footnote(String rhs);
	public abstract  String get_GroupsTitle();
	public abstract  void put_GroupsTitle(String rhs);
	public abstract  String get_SeriesTitle();
	public abstract  void put_SeriesTitle(String rhs);
	/**
	 * Yes/no settings such as IsVerticalBar are int values, not Java booleans.
	 */
	public abstract  int get_IsVerticalBar();
	public abstract  void put_IsVerticalBar(int rhs);
	/**
	 * The Y axis is scaled by five settings: a division method, an auto-range value, a manual
	 * division, and a minimum and maximum.
	 */
	public abstract  int get_YDivisionMethod();
	public abstract  void put_YDivisionMethod(int rhs);
	public abstract  int get_YAutoRange();
	public abstract  void put_YAutoRange(int rhs);
	public abstract  int get_YManualDivision();
	public abstract  void put_YManualDivision(int rhs);
	/**
	 * The minimum and maximum are doubles so they can hold fractional axis bounds, while the other
	 * scaling values stay ints.
	 */
	public abstract  double get_YMinValue();
	public abstract  void put_YMinValue(double rhs);
	public abstract  double get_YMaxValue();
	public abstract  void put_YMaxValue(double rhs);
	/**
	 * The same five scaling settings repeat for the second Y axis.
	 */
	public abstract  int get_Y2DivisionMethod();
	public abstract  void put_Y2DivisionMethod(int rhs);
	public abstract  int get_Y2AutoRange();
	public abstract  void put_Y2AutoRange(int rhs);
	public abstract  int get_Y2ManualDivision();
	public abstract  void put_Y2ManualDivision(int rhs);
	public abstract  double get_Y2MinValue();
	public abstract  void put_Y2MinValue(double rhs);
	public abstract  double get_Y2MaxValue();
	public abstract  void put_Y2MaxValue(double rhs);
	/**
	 * They repeat once more for the series axis, giving three parallel sets that are each set
	 * separately.
	 */
	public abstract  int get_SeriesDivisionMethod();
	public abstract  void put_SeriesDivisionMethod(int rhs);
	public abstract  int get_SeriesAutoRange();
	public abstract  void put_SeriesAutoRange(int rhs);
	public abstract  int get_SeriesManualDivision();
	public abstract  void put_SeriesManualDivision(int rhs);
	public abstract  double get_SeriesMinValue();
	public abstract  void put_SeriesMinValue(double rhs);
	public abstract  double get_SeriesMaxValue();
	public abstract  void put_SeriesMaxValue(double rhs);
	/**
	 * One number-format code per axis, plus one more for the data values themselves.
	 */
	public abstract  int get_YNumberFormat();
	public abstract  void put_YNumberFormat(int rhs);
	public abstract  int get_Y2NumberFormat();
	public abstract  void put_Y2NumberFormat(int rhs);
	public abstract  int get_SeriesNumberFormat();
	public abstract  void put_SeriesNumberFormat(int rhs);
	public abstract  int get_DataValueNumberFormat();
	public abstract  void put_DataValueNumberFormat(int rhs);
	/**
	 * The data-point setting decides nothing about the legend, which follows as its own pair of
	 * values.
	 */
	public abstract  int get_ChartDataPoint();
	public abstract  void put_ChartDataPoint(int rhs);
	/**
	 * Position and the show flag are separate, so a position can stay stored while the legend is
	 * hidden.
	 */
	public abstract  int get_LegendPosition();
	public abstract  void put_LegendPosition(int rhs);
	public abstract  int get_ShowLegend();
	public abstract  void put_ShowLegend(int rhs);
	public abstract  int get_ChartColor();
	public abstract  void put_ChartColor(int rhs);
	/**
	 * Marker size and shape, bar size, pie size, slice detachment and viewing angle are all plain
	 * ints.
	 */
	public abstract  int get_MarkerSize();
	public abstract  void put_MarkerSize(int rhs);
	public abstract  int get_BarSize();
	public abstract  void put_BarSize(int rhs);
	public abstract  int get_MarkerShape();
	public abstract  void put_MarkerShape(int rhs);
	public abstract  int get_PieSize();
	public abstract  void put_PieSize(int rhs);
	public abstract  int get_SliceDetachment();
	public abstract  void put_SliceDetachment(int rhs);
	public abstract  int get_ViewingAngle();
	public abstract  void put_ViewingAngle(int rhs);
	/**
	 * One grid-line setting per axis: group X, series X, Y and second Y, matching the three scaled
	 * axes above.
	 */
	public abstract  int get_GroupAxisXGridLine();
	public abstract  void put_GroupAxisXGridLine(int rhs);
	public abstract  int get_SeriesAxisXGridLine();
	public abstract  void put_SeriesAxisXGridLine(int rhs);
	public abstract  int get_AxisYGridLine();
	public abstract  void put_AxisYGridLine(int rhs);
	public abstract  int get_AxisY2GridLine();
	public abstract  void put_AxisY2GridLine(int rhs);
	/**
	 * Font and colour travel together as one IFontColorCOM for each text part: legend, group
	 * labels, data labels, title, group title, data title, subtitle and footnote.
	 */
	public abstract  IFontColorCOM get_LegendFontColor();
	public abstract  void put_LegendFontColor(IFontColorCOM rhs);
	public abstract  IFontColorCOM get_GroupLabelFontColor();
	public abstract  void put_GroupLabelFontColor(IFontColorCOM rhs);
	public abstract  IFontColorCOM get_DataLabelFontColor();
	public abstract  void put_DataLabelFontColor(IFontColorCOM rhs);
	public abstract  IFontColorCOM get_TitleFontColor();
	public abstract  void put_TitleFontColor(IFontColorCOM rhs);
	public abstract  IFontColorCOM get_GroupTitleFontColor();
	public abstract  void put_GroupTitleFontColor(IFontColorCOM rhs);
	public abstract  IFontColorCOM get_DataTitleFontColor();
	public abstract  void put_DataTitleFontColor(IFontColorCOM rhs);
	public abstract  IFontColorCOM get_SubtitleFontColor();
	public abstract  void put_SubtitleFontColor(IFontColorCOM rhs);
	public abstract  IFontColorCOM get_FootnoteFontColor();
	public abstract  void put_FootnoteFontColor(IFontColorCOM rhs);
}
