/*
 * Holds int codes for chart subtypes, grouped in blocks of ten per chart type, plus one code for
 * an unknown subtype. Each block's tens value matches the ChartType constant for its group. For
 * example, stackedLineChart is 11 and 11 / 10 = 1 = ChartType.lineChart, and highLowOpenCloseChart
 * is 104 and 104 / 10 = 10 = stockChart. The same holds for unknownSubtypeChart, since 1000 / 10 =
 * 100 = unknownTypeChart. The class has only static constants and is read without an instance.
 */
package com.valvovel.img.query.datadefinition;

public class ChartSubtype {

	// Constants for ChartType_barChart
	public static final int sideBySideBarChart = 0;
	public static final int stackedBarChart = 1;
	public static final int percentBarChart = 2;
	/**
	 * The three faked3D bar codes sit three above their flat counterparts, so sideBySide 0 pairs
	 * with 3, stacked 1 with 4 and percent 2 with 5. The area block at 23 to 25 repeats this
	 * offset.
	 */
	public static final int faked3DSideBySideBarChart = 3;
	public static final int faked3DStackedBarChart = 4;
	public static final int faked3DPercentBarChart = 5;
	// Constants for ChartType_lineChart
	public static final int regularLineChart = 10;
	public static final int stackedLineChart = 11;
	public static final int percentageLineChart = 12;
	/**
	 * The with-markers line codes 13 to 15 follow the same plus-three offset from the plain line
	 * codes 10 to 12.
	 */
	public static final int lineChartWithMarkers = 13;
	public static final int stackedLineChartWithMarkers = 14;
	public static final int percentageLineChartWithMarkers = 15;
	// Constants for ChartType_areaChart
	public static final int absoluteAreaChart = 20;
	public static final int stackedAreaChart = 21;
	public static final int percentAreaChart = 22;
	public static final int faked3DAbsoluteAreaChart = 23;
	public static final int faked3DStackedAreaChart = 24;
	public static final int faked3DPercentAreaChart = 25;
	// Constants for ChartType_pieChart
	public static final int regularPieChart = 30;
	public static final int faked3DRegularPieChart = 31;
	public static final int multiplePieChart = 32;
	public static final int multipleProportionalPieChart = 33;
	// Constants for ChartType_doughnutChart
	public static final int regularDoughnutChart = 40;
	public static final int multipleDoughnutChart = 41;
	public static final int multipleProportionalDoughnutChart = 42;
	// Constants for ChartType_threeDRiserChart
	public static final int threeDRegularChart = 50;
	public static final int threeDPyramidChart = 51;
	public static final int threeDOctagonChart = 52;
	public static final int threeDCutCornersChart = 53;
	// Constants for ChartType_threeDSurfaceChart
	public static final int threeDSurfaceRegularChart = 60;
	public static final int threeDSurfaceWithSidesChart = 61;
	public static final int threeDSurfaceHoneycombChart = 62;
	// Constants for ChartType_scatterChart
	public static final int xyScatterChart = 70;
	public static final int xyScatterDualAxisChart = 71;
	public static final int xyScatterWithLabelsChart = 72;
	public static final int xyScatterDualAxisWithLabelsChart = 73;
	// Constants for ChartType_radarChart
	public static final int regularRadarChart = 80;
	public static final int stackedRadarChart = 81;
	public static final int radarDualAxisChart = 82;
	// Constants for ChartType_bubbleChart
	public static final int regularBubbleChart = 90;
	public static final int dualAxisBubbleChart = 91;
	// Constants for ChartType_stockChart
	public static final int highLowChart = 100;
	/**
	 * In the stock block each odd code is the dual-axis form of the even code just below it, for
	 * example 105 against 104.
	 */
	public static final int highLowDualAxisChart = 101;
	public static final int highLowOpenChart = 102;
	public static final int highLowOpenDualAxisChart = 103;
	public static final int highLowOpenCloseChart = 104;
	public static final int highLowOpenCloseDualAxisChart = 105;
	// Constants for unknownTypeChart
	public static final int unknownSubtypeChart = 1000;

}
