/*
 * Declares the page model behind the chart wizard's chart-type page as a two-level catalogue: a
 * major type index selects a chart family, and a minor type index picks a variant within that
 * family. The integer constants name every index. The four methods let a caller ask how many
 * entries each level holds and fetch a ChartTypeDefinition for a major index or for a major/minor
 * pair. Minor indices restart at zero in every family, so a minor value only has meaning together
 * with its major value.
 */
package com.valvovel.img.experts.chartwiz;

/**
 * Page model for choosing the chart type in the Chart Wizard.
 */
public interface ChartTypeModel extends ChartWizPageModel {

    // First and last
    public static final int MAJOR_FIRST = 0;
    /**
     * MAJOR_LAST is an exclusive bound. The major constants run from 0 to 10, so its value of 11
     * equals the number of major types, and a loop from MAJOR_FIRST while below MAJOR_LAST visits
     * all eleven.
     */
    public static final int MAJOR_LAST = 11;

    // Major Chart Type
    public static final int MAJOR_BAR = 0;
    public static final int MAJOR_LINE = 1;
    public static final int MAJOR_AREA = 2;
    public static final int MAJOR_PIE = 3;
    public static final int MAJOR_DOUGHNUT = 4;
    public static final int MAJOR_THREEDRISER = 5;
    public static final int MAJOR_THREEDSURFACE = 6;
    public static final int MAJOR_SCATTER = 7;
    public static final int MAJOR_RADAR = 8;
    public static final int MAJOR_BUBBLE = 9;
    public static final int MAJOR_STOCK = 10;

    // Minor Chart Type for MAJOR_BAR
    public static final int MINOR_SIDEBYSIDEBAR = 0;
    public static final int MINOR_STACKEDBAR = 1;
    public static final int MINOR_PERCENTBAR = 2;
    public static final int MINOR_FAKED3DSIDEBYSIDEBAR = 3;
    public static final int MINOR_FAKED3DSTACKEDBAR = 4;
    public static final int MINOR_FAKED3DPERCENTBAR = 5;
    /**
     * Each MINOR_*_LAST is likewise one past its family's highest index and equals that family's
     * variant count; for example, MINOR_BAR_LAST is 6 for the six bar variants 0 through 5.
     */
    public static final int MINOR_BAR_LAST = 6;

    // Minor Chart Type for MAJOR_LINE
    public static final int MINOR_REGULARLINE = 0;
    public static final int MINOR_STACKEDLINE = 1;
    public static final int MINOR_PERCENTAGELINE = 2;
    public static final int MINOR_LINEWITHMARKERS = 3;
    public static final int MINOR_STACKEDLINEWITHMARKERS = 4;
    public static final int MINOR_PERCENTAGELINEWITHMARKERS = 5;
    public static final int MINOR_LINE_LAST = 6;

    // Minor Chart Type for MAJOR_AREA
    public static final int MINOR_REGULARAREA = 0;
    public static final int MINOR_STACKEDAREA = 1;
    public static final int MINOR_PERCENTAGEAREA = 2;
    public static final int MINOR_FAKED3DABSOLUTEAREA = 3;
    public static final int MINOR_FAKED3DSTACKEDAREA = 4;
    public static final int MINOR_FAKED3DPERCENTAGEAREA = 5;
    public static final int MINOR_AREA_LAST = 6;

    // Minor Chart Type for MAJOR_PIE
    public static final int MINOR_FAKED3DREGULARPIE = 0;
    public static final int MINOR_REGULARPIE = 1;
    public static final int MINOR_MULTIPLEPIE = 2;
    public static final int MINOR_MULTIPLEPROPORTIONALPIE = 3;
    public static final int MINOR_PIE_LAST = 4;

    // Minor Chart Type for MAJOR_DOUGHNUT
    public static final int MINOR_REGULARDOUGHNUT = 0;
    public static final int MINOR_MULTIPLEDOUGHNUT = 1;
    public static final int MINOR_MULTIPLEPROPORTIONALDOUGHNUT = 2;
    public static final int MINOR_DOUGHNUT_LAST = 3;

    // Minor Chart Type for MAJOR_THREEDRISER
    public static final int MINOR_THREEDREGULAR = 0;
    public static final int MINOR_THREEDPYRAMID = 1;
    public static final int MINOR_THREEDOCTAGON = 2;
    public static final int MINOR_THREEDCUTCORNERS = 3;
    public static final int MINOR_THREEDRISER_LAST = 4;

    // Minor Chart Type for MAJOR_THREEDSURFACE
    public static final int MINOR_THREEDSURFACEREGULAR = 0;
    public static final int MINOR_THREEDSURFACEWITHSIDES = 1;
    public static final int MINOR_THREEDSURFACEHONEYCOMB = 2;
    public static final int MINOR_THREEDSURFACE_LAST = 3;

    // Minor Chart Type for MAJOR_SCATTER
    public static final int MINOR_XYSCATTER = 0;
    public static final int MINOR_XYSCATTERDUALAXIS = 1;
    public static final int MINOR_XYSCATTERWITHLABELS = 2;
    public static final int MINOR_XYSCATTERDUALAXISWITHLABELS = 3;
    public static final int MINOR_XYSCATTER_LAST = 4;

    // Minor Chart Type for MAJOR_RADAR
    public static final int MINOR_REGULARRADAR = 0;
    public static final int MINOR_STACKEDRADAR = 1;
    public static final int MINOR_DUALAXISRADAR = 2;
    public static final int MINOR_RADAR_LAST = 3;

    // Minor Chart Type for MAJOR_BUBBLE
    public static final int MINOR_REGULARBUBBLE = 0;
    public static final int MINOR_DUALAXISBUBBLE = 1;
    public static final int MINOR_BUBBLE_LAST = 2;

    // Minor Chart Type for MAJOR_STOCK
    public static final int MINOR_HIGHLOW = 0;
    public static final int MINOR_HIGHLOWDUALAXIS = 1;
    public static final int MINOR_HIGHLOWOPEN = 2;
    public static final int MINOR_HIGHLOWOPENDUALAXIS = 3;
    public static final int MINOR_HIGHLOWOPENCLOSE = 4;
    public static final int MINOR_HIGHLOWOPENCLOSEDUALAXIS = 5;
    public static final int MINOR_STOCK_LAST = 6;

    /**
     * The constants above name eleven major types, indexed MAJOR_FIRST up to MAJOR_LAST minus one.
     */
    int getMajorChartTypeCount();

    ChartTypeDefinition getMajorChartType(int type);

    /**
     * The result depends on majorType because each family has its own number of variants, from 2
     * for bubble to 6 for bar, line, area and stock.
     */
    int getMinorChartTypeCount(int majorType);

    /**
     * Both indices are needed to identify a variant: minorType 1 means MINOR_STACKEDBAR under
     * MAJOR_BAR but MINOR_MULTIPLEDOUGHNUT under MAJOR_DOUGHNUT.
     */
    ChartTypeDefinition getMinorChartType(int majorType, int minorType);
}
