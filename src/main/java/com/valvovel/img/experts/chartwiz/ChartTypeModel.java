/*
 * Declares the wizard page model that lists chart types in two levels: major families, each with
 * its own minor variants. Callers ask for the count of majors and fetch each one by index, then
 * pass a major index to get that family's minor count and its variants as ChartTypeDefinition
 * objects. The constants give the index of each major and minor type.
 */
package com.valvovel.img.experts.chartwiz;

public interface ChartTypeModel
	extends ChartWizPageModel
{
	// Major chart types
	static final int MAJOR_FIRST = 0;
	/**
	 * MAJOR_FIRST and MAJOR_BAR share 0, and MAJOR_LAST is one past MAJOR_STOCK, so looping from
	 * MAJOR_FIRST while below MAJOR_LAST visits all 11 major types.
	 */
	static final int MAJOR_BAR = 0;
	static final int MAJOR_LINE = 1;
	static final int MAJOR_AREA = 2;
	static final int MAJOR_PIE = 3;
	static final int MAJOR_DOUGHNUT = 4;
	static final int MAJOR_THREEDRISER = 5;
	static final int MAJOR_THREEDSURFACE = 6;
	static final int MAJOR_SCATTER = 7;
	static final int MAJOR_RADAR = 8;
	static final int MAJOR_BUBBLE = 9;
	static final int MAJOR_STOCK = 10;
	static final int MAJOR_LAST = 11;

	// Minor Chart Types
	// Bar Chart Types
	static final int MINOR_SIDEBYSIDEBAR = 0;
	/**
	 * Minor indexes restart at 0 in every family, so a minor value means something only with its
	 * major index: 1 is MINOR_STACKEDBAR under MAJOR_BAR but MINOR_STACKEDLINE under MAJOR_LINE.
	 */
	static final int MINOR_STACKEDBAR = 1;
	static final int MINOR_PERCENTBAR = 2;
	static final int MINOR_FAKED3DSIDEBYSIDEBAR = 3;
	static final int MINOR_FAKED3DSTACKEDBAR = 4;
	static final int MINOR_FAKED3DPERCENTBAR = 5;
	/**
	 * Each *_LAST value is one past the family's last index, which makes it that family's variant
	 * count, here 6 bar variants.
	 */
	static final int MINOR_BAR_LAST = 6;


	// Line Chart Types
	static final int MINOR_REGULARLINE = 0;
	static final int MINOR_STACKEDLINE = 1;
	static final int MINOR_PERCENTAGELINE = 2;
	static final int MINOR_LINEWITHMARKERS = 3;
	static final int MINOR_STACKEDLINEWITHMARKERS = 4;
	static final int MINOR_PERCENTAGELINEWITHMARKERS = 5;
	static final int MINOR_LINE_LAST = 6;

	// Area Chart Types
	static final int MINOR_STACKEDAREA = 0;
	static final int MINOR_PERCENTAGEAREA = 1;
	static final int MINOR_FAKED3DSTACKEDAREA = 2;
	static final int MINOR_FAKED3DPERCENTAGEAREA = 3;
	static final int MINOR_AREA_LAST = 4;

	// Pie Chart Types
	static final int MINOR_FAKED3DREGULARPIE = 0;
	/**
	 * Unlike the bar and area lists, the pie list puts its faked 3D variant first, at index 0.
	 */
	static final int MINOR_REGULARPIE = 1;
	static final int MINOR_MULTIPLEPIE = 2;
	static final int MINOR_MULTIPLEPROPORTIONALPIE = 3;
	static final int MINOR_PIE_LAST = 4;

	// Doughnut Chart Types
	static final int MINOR_REGULARDOUGHNUT = 0;
	static final int MINOR_MULTIPLEDOUGHNUT = 1;
	static final int MINOR_MULTIPLEPROPORTIONALDOUGHNUT = 2;
	static final int MINOR_DOUGHNUT_LAST = 3;

	// 3D Riser Chart Types
	static final int MINOR_THREEDREGULAR = 0;
	static final int MINOR_THREEDPYRAMID = 1;
	static final int MINOR_THREEDOCTAGON = 2;
	static final int MINOR_THREEDCUTCORNERS = 3;
	static final int MINOR_THREEDRISER_LAST = 4;

	/**
	 * These three variants belong to MAJOR_THREEDSURFACE.
	 */
	static final int MINOR_THREEDSURFACEREGULAR = 0;
	static final int MINOR_THREEDSURFACEWITHSIDES = 1;
	static final int MINOR_THREEDSURFACEHONEYCOMB = 2;
	static final int MINOR_THREEDSURFACE_LAST = 3;

	// Scatter Chart Types
	static final int MINOR_XYSCATTER = 0;
	static final int MINOR_XYSCATTERDUALAXIS = 1;
	static final int MINOR_XYSCATTERWITHLABELS = 2;
	static final int MINOR_XYSCATTER_LAST = 3;

	static final int MINOR_REGULARRADAR = 0;
	static final int MINOR_STACKEDRADAR = 1;
	static final int MINOR_RADAR_LAST = 2;

	static final int MINOR_REGULARBUBBLE = 0;
	static final int MINOR_BUBBLE_LAST = 1;

	static final int MINOR_HIGHLOW = 0;
	static final int MINOR_HIGHLOWOPENCLOSE = 1;
	static final int MINOR_STOCK_LAST = 2;

	int getMajorChartTypeCount();

	ChartTypeDefinition getMajorChartType(int index);

	/**
	 * Takes a major index, one of the MAJOR_* values, and gives the number of minor variants in
	 * that family.
	 */
	int getMinorChartTypeCount(int majorIndex);

	/**
	 * minorIndex is read in the family chosen by majorIndex, using that family's MINOR_*
	 * constants.
	 */
	ChartTypeDefinition getMinorChartType(int majorIndex, int minorIndex);
}
