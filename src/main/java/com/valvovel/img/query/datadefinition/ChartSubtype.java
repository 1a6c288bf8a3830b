/*
 * Integer codes for chart subtypes, grouped in blocks of ten per chart family: 0-5 bar, 10-15
 * line, 20-23 area, 30-33 pie, 40-42 doughnut, 50-53 3D shapes, 60-62 3D surface, 70-72 XY
 * scatter, 80-81 radar, 90 bubble and 100-101 high-low. For every code below 1000, dividing by ten
 * gives its block, for example 23 / 10 = 2 for area. Within the bar and area blocks, the faked 3D
 * forms follow the flat forms in the same order.
 */
package com.valvovel.img.query.datadefinition;

/**
  * Used to define the "sub-types" that make up the chart type.
  *
  *     This class is defined as a set of static final integers.
 */
public class ChartSubtype
{
    public static final int sideBySideBarChart = 0 ;
    public static final int stackedBarChart  = 1 ;
    public static final int percentBarChart= 2 ;
    public static final int faked3DSideBySideBarChart = 3 ;
    public static final int faked3DStackedBarChart  = 4 ;
    public static final int faked3DPercentBarChart= 5 ;
    public static final int regularLineChart= 10 ;
    public static final int stackedLineChart  = 11;
    public static final int percentageLineChart= 12 ;
    public static final int lineChartWithMarkers= 13 ;
    public static final int stackedLineChartWithMarkers  = 14 ;
    public static final int percentageLineChartWithMarkers= 15 ;
    public static final int stackedAreaChart= 20 ;
    public static final int percentAreaChart  = 21 ;
    public static final int faked3DStackedAreaChart= 22 ;
    public static final int faked3DPercentAreaChart  = 23 ;
    public static final int regularPieChart= 30 ;
    public static final int faked3DRegularPieChart= 31 ;
    public static final int multiplePieChart  = 32 ;
    public static final int multipleProportionalPieChart= 33 ;
    public static final int regularDoughnutChart= 40 ;
    public static final int multipleDoughnutChart= 41 ;
    public static final int multipleProportionalDoughnutChart  = 42 ;
    public static final int threeDRegularChart= 50 ;
    public static final int threeDPyramidChart= 51 ;
    public static final int threeDOctagonChart= 52 ;
    public static final int threeDCutCornersChart  = 53 ;
    public static final int threeDSurfaceRegularChart= 60 ;
    public static final int threeDSurfaceWithSidesChart= 61 ;
    public static final int threeDSurfaceHoneycombChart  = 62 ;
    public static final int xyScatterChart= 70 ;
    public static final int xyScatterDualAxisChart  = 71 ;
    public static final int xyScatterWithLabelsChart= 72 ;
    public static final int regularRadarChart= 80 ;
    public static final int stackedRadarChart  = 81 ;
    public static final int regularBubbleChart= 90 ;
    public static final int highLowChart  = 100 ;
    public static final int highLowOpenCloseChart  = 101 ;
    /**
     * Lies outside every block of ten, so it cannot be confused with a real subtype.
     */
    public static final int unknownSubtypeChart  = 1000 ;
}
