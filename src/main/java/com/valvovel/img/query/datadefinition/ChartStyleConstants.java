package com.valvovel.img.query.datadefinition;

import java.io.Serializable;

/**
 * Style constants for chart definition options.
 */
public final class ChartStyleConstants implements Serializable 
{
	/** Bounding shape */
	public static final int BSMinimum = 0;
	/**
	 * Bounding shape sizes run 0 to 4 from minimum to maximum.
	 */
	public static final int BSSmall = 1;
	public static final int BSAverage = 2;
	public static final int BSLarge = 3;
	public static final int BSMaximum = 4;

	/** Plot size ratio (between the
		plot and bound size). */
	public static final int PSMinimum = 64;
	/**
	 * The plot size ratio falls as the plot grows: 64 is the smallest plot and 0 the largest, in
	 * steps of 16.
	 */
	public static final int PSSmall = 48;
	public static final int PSAverage = 32;
	public static final int PSLarge = 16;
	public static final int PSMaximum = 0;

	/** Slice detachment */
	public static final int SDNoDetachment = 0;
	/**
	 * Slice detachment values run 0 to 2.
	 */
	public static final int SDSmallestSlice = 1;
	public static final int SDLargestSlice = 2;

	/** Marker size (relative) */
	public static final int MSZSmall = 0;
	/**
	 * Marker sizes run 0 to 4 from small to large.
	 */
	public static final int MSZMediumSmall = 1;
	public static final int MSZMedium = 2;
	public static final int MSZMediumLarge = 3;
	public static final int MSZLarge = 4;

	/** Marker shape */
	public static final int MSPRectangle = 1;
	/**
	 * Marker shape values are not contiguous: 1, 4, 5 and 8.
	 */
	public static final int MSPCircle = 4;
	public static final int MSPDiamond = 5;
	public static final int MSPTriangle = 8;

	/** Grid lines types */
	public static final int GTNone = 0;
	/**
	 * 3 is the sum of minor 1 and major 2, so both sets of grid lines are drawn.
	 */
	public static final int GTMinor = 1;
	public static final int GTMajor = 2;
	public static final int GTMajorAndMinorGridlines = 3;

	/** Data value display mode */
	public static final int DMAutomatic = 0;
	/**
	 * Data value display mode values: 0 automatic, 1 manual.
	 */
	public static final int DMManual = 1;

	/** Chart data point display */
	public static final int CDPNone = 0;
	/**
	 * Data point display values run 0 to 2.
	 */
	public static final int CDPShowLabel = 1;
	public static final int CDPShowValue = 2;

	//3D view angles
	public static final int VAStandard = 1;			//Standard 3D view
	public static final int VATallView = 2;			//Tall view
	public static final int VATopView = 3;			//Top view
	public static final int VADistortedView = 4;	//Distorted view
	public static final int VAShortView = 5;		//Short view
	public static final int VAGroupEyeView = 6;		//Group eye-view
	public static final int VAGroupEmphasisView = 7;//Group emphasis view
	public static final int VAFewSeriesView = 8;	//Few series view
	public static final int VAFewGroupsView = 9;	//Few groups view
	public static final int VADistortedStdView = 10;	//Distorted standard view
	public static final int VAThickGroupsView = 11;	//Thick groups view
	public static final int VAShorterView = 12;		//Shorter view
	public static final int VAThickSeriesView = 13;	//Thick series view
	public static final int VAThickStdView = 14;	//Thick standard view
	public static final int VABirdsEyeView = 15;	//Bird eye view
	/**
	 * View angles run 1 to 16 with no gaps.
	 */
	public static final int VAMaxView = 16;

	/** Cube chart color linear */
	public static final int CCLColor = 0;
	/**
	 * Color mode values: 0 color, 1 black and white.
	 */
	public static final int CCLBlackAndWhite = 1;

	/** Cube chart legend position */
	public static final int LPPlaceUpperRight = 0;
	/**
	 * Legend positions run 0 to 4.
	 */
	public static final int LPPlaceBottomCenter = 1;
	public static final int LPPlaceTopCenter = 2;
	public static final int LPPlaceRight = 3;
	public static final int LPPlaceLeft = 4;

	/** Cube chart cell format number */
	public static final int NFNoDecimal = 0;
	/**
	 * Number formats run 0 to 7 in three groups: plain, currency, percent.
	 */
	public static final int NFOneDecimal = 1;
	public static final int NFTwoDecimal = 2;
	public static final int NFCurrencyNoDecimal = 3;
	public static final int NFCurrencyTwoDecimal = 4;
	public static final int NFPercentNoDecimal = 5;
	public static final int NFPercentOneDecimal = 6;
	public static final int NFPercentTwoDecimal = 7;
};
