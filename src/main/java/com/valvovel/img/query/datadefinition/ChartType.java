/*
 * Lists int codes for chart kinds. Each code from 0 to 10 heads a ten-wide block of ChartSubtype
 * codes; for example, pieChart 3 covers subtypes 30 to 33.
 */
package com.valvovel.img.query.datadefinition;

public class ChartType {

	//	Supported ChartTypes
	public static final int barChart = 0;
	public static final int lineChart = 1;
	public static final int areaChart = 2;
	public static final int pieChart = 3;
	public static final int doughnutChart = 4;
	public static final int threeDRiserChart = 5;
	public static final int threeDSurfaceChart = 6;
	public static final int scatterChart = 7;
	public static final int radarChart = 8;
	public static final int bubbleChart = 9;
	public static final int stockChart = 10;
	/**
	 * userDefinedChart 50 has no subtype block.
	 */
	public static final int userDefinedChart = 50;
	public static final int unknownTypeChart = 100;

}
