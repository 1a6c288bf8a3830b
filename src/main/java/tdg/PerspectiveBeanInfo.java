/*
 * Describes the Perspective chart bean through fixed data: a table of property descriptors, two
 * icon file names and a short description, each handed out by its own getter. The descriptor table
 * is built once per instance, when the object is created, and the same array object is returned on
 * every call. No getter computes anything: each returns a constant or the one field, so they may
 * be called in any order and any number of times with the same results.
 */
package tdg;

import tdg.utilities.beans.TDGSimpleBeanInfo;
import tdg.utilities.beans.TDGSimplePropertyDescriptor;

/**
 * Subclass of TDGSimpleBeanInfo that only supplies data and holds no logic beyond its getters. The
 * icon and description strings are instance constants rather than static ones, so each instance
 * carries its own references to them.
 */
public class PerspectiveBeanInfo extends TDGSimpleBeanInfo {

	// ** private ICON16_FILENAME defines GIF file used as 16x16 Bean icon
	private final String ICON16_FILENAME = "PerspectiveIcon16.gif";


	// ** private ICON32_FILENAME defines GIF file used as 32x32 Bean icon
	private final String ICON32_FILENAME = "PerspectiveIcon32.gif";


	// ** private BEAN_DESCRIPTION defines a short description of the Bean.
	private final String BEAN_DESCRIPTION = "Perspective for Java"
										  + " from Example Charting Corp.";
										
									

	/**
	 * Table of bean properties, one descriptor per property. The first four entries use the
	 * four-argument form, which per the column header above them gives the property name, its
	 * getter, its setter and whether it is bound; for example, "font" maps to getFont and setFont
	 * and is marked bound. Every later entry passes only the property name, so its getter, setter
	 * and bound flag are whatever that one-argument constructor chooses. The margin markers count
	 * positions from 0, so the entry marked 100 is Riser3DThicknessY. When inserting or moving
	 * entries, keep the markers in step so they still match each entry's real position. The field
	 * is not final, so it could be reassigned, but nothing in this class does so.
	 */
	private TDGSimplePropertyDescriptor [] pDescInits 
			= new TDGSimplePropertyDescriptor [] {
		
		//					------name-------	---get()			  --set()----	--bound?--
/*0*/	new TDGSimplePropertyDescriptor("foreground"				, "getForeground"			, "setForeground"			, true),
		new TDGSimplePropertyDescriptor("background"				, "getBackground"			, "setBackground"			, true),
		new TDGSimplePropertyDescriptor("font"						, "getFont"					, "setFont"					, true),
		new TDGSimplePropertyDescriptor("name"						, "getName"					, "setName"					, true),
		new TDGSimplePropertyDescriptor("ManualRedraw"),
		
/*5*/	new TDGSimplePropertyDescriptor("UseOffScreen"),
		new TDGSimplePropertyDescriptor("UseSampleData"),
		new TDGSimplePropertyDescriptor("ToolTipDelay"),
		new TDGSimplePropertyDescriptor("ConnectLineMarkers"),
		new TDGSimplePropertyDescriptor("ConnectScatterMarkers"),
		
/*10*/	new TDGSimplePropertyDescriptor("CubeFocusFactor"),
		new TDGSimplePropertyDescriptor("CubeSizeX"),
		new TDGSimplePropertyDescriptor("CubeSizeY"),
		new TDGSimplePropertyDescriptor("CubeSizeZ"),
		new TDGSimplePropertyDescriptor("CubeTranslationX"),
		
/*15*/  new TDGSimplePropertyDescriptor("CubeTranslationY"),
		new TDGSimplePropertyDescriptor("CubeTranslationZ"),
		new TDGSimplePropertyDescriptor("CubeViewerX"),
		new TDGSimplePropertyDescriptor("CubeViewerY"),
		new TDGSimplePropertyDescriptor("CubeViewerZ"),
	 
/*20*/	new TDGSimplePropertyDescriptor("CubeIsometricProjection"),
		new TDGSimplePropertyDescriptor("SquareMarkers"),
		new TDGSimplePropertyDescriptor("CubeSquareRisers"),
		new TDGSimplePropertyDescriptor("ColorMode"),
		new TDGSimplePropertyDescriptor("Autoshading"),
		
/*25*/	new TDGSimplePropertyDescriptor("CubeWallThickX"),
		new TDGSimplePropertyDescriptor("CubeWallThickY"),
		new TDGSimplePropertyDescriptor("CubeWallThickZ"),
		new TDGSimplePropertyDescriptor("CubeZoomFactor"),
		new TDGSimplePropertyDescriptor("DataItemsAlongSeries"),
		
/*30*/	new TDGSimplePropertyDescriptor("DataTextFormat"),
		new TDGSimplePropertyDescriptor("DataTextAngleDefault"),
		new TDGSimplePropertyDescriptor("DataTextDisplay"),
		new TDGSimplePropertyDescriptor("DataTextRadiusDefault"),
		new TDGSimplePropertyDescriptor("DepthAngle"),
		
/*35*/	new TDGSimplePropertyDescriptor("DepthRadius"),
		new TDGSimplePropertyDescriptor("Display3DFloor"),
		new TDGSimplePropertyDescriptor("Display3DLeftWall"),
		new TDGSimplePropertyDescriptor("Display3DRightWall"),
		new TDGSimplePropertyDescriptor("DualAxisSplitPosition"),
		
/*40*/	new TDGSimplePropertyDescriptor("FootnoteAutofit"),
		new TDGSimplePropertyDescriptor("FootnoteDisplay"),
		new TDGSimplePropertyDescriptor("FootnoteString"),
		new TDGSimplePropertyDescriptor("FrameDisplay"),
		new TDGSimplePropertyDescriptor("Grid3DFloorDisplayX"),
		
/*45*/	new TDGSimplePropertyDescriptor("Grid3DFloorDisplayZ"),
		new TDGSimplePropertyDescriptor("Grid3DLeftWallDisplayY"),
		new TDGSimplePropertyDescriptor("Grid3DLeftWallDisplayZ"),
		new TDGSimplePropertyDescriptor("Grid3DRightWallDisplayX"),
		new TDGSimplePropertyDescriptor("Grid3DRightWallDisplayY"),
		
/*50*/	new TDGSimplePropertyDescriptor("Grid3DRiserDisplayX"),
		new TDGSimplePropertyDescriptor("Grid3DRiserDisplayY"),
		new TDGSimplePropertyDescriptor("Grid3DRiserDisplayZ"),
		new TDGSimplePropertyDescriptor("LegendAutomatic"),
		new TDGSimplePropertyDescriptor("LegendDisplay"),
		
/*55*/	new TDGSimplePropertyDescriptor("LegendMarkerPosition"),
		new TDGSimplePropertyDescriptor("LegendTextAutofit"),
		new TDGSimplePropertyDescriptor("MarkerDisplay"),
		new TDGSimplePropertyDescriptor("MarkerSizeDefault"),
		new TDGSimplePropertyDescriptor("O1AxisSide"),
		
/*60*/	new TDGSimplePropertyDescriptor("O1ExcludeMaxLabel"),
		new TDGSimplePropertyDescriptor("O1ExcludeMinLabel"),
		new TDGSimplePropertyDescriptor("O1LabelAutofit"),
		new TDGSimplePropertyDescriptor("O1LabelDisplay"),
		new TDGSimplePropertyDescriptor("O1LabelStagger"),
		
/*65*/	new TDGSimplePropertyDescriptor("O1LabelWrap"),
		new TDGSimplePropertyDescriptor("O1MajorGridDisplay"),
		new TDGSimplePropertyDescriptor("O1MajorGridStyle"),
		new TDGSimplePropertyDescriptor("O1MinorGridDisplay"),
		new TDGSimplePropertyDescriptor("O1MinorGridStyle"),
		
/*70*/	new TDGSimplePropertyDescriptor("O1TitleAutofit"),
		new TDGSimplePropertyDescriptor("O1TitleDisplay"),
		new TDGSimplePropertyDescriptor("O1TitleString"),
		new TDGSimplePropertyDescriptor("O2ExcludeMaxLabel"),
		new TDGSimplePropertyDescriptor("O2ExcludeMinLabel"),
		
/*75*/	new TDGSimplePropertyDescriptor("O2LabelAutofit"),
		new TDGSimplePropertyDescriptor("O2LabelDisplay"),
		new TDGSimplePropertyDescriptor("StockCloseTicksDisplay"),
		new TDGSimplePropertyDescriptor("StockOpenTicksDisplay"),
		new TDGSimplePropertyDescriptor("StockCloseSplitDisplay"),
		
/*80*/	new TDGSimplePropertyDescriptor("O2LabelWrap"),
		new TDGSimplePropertyDescriptor("O2TitleAutofit"),
		new TDGSimplePropertyDescriptor("O2TitleDisplay"),
		new TDGSimplePropertyDescriptor("O2TitleString"),
		new TDGSimplePropertyDescriptor("CubePanX"),
		
/*85*/  new TDGSimplePropertyDescriptor("CubePanY"),
		new TDGSimplePropertyDescriptor("PieDepth"),
		new TDGSimplePropertyDescriptor("PieFeelerTextDisplay"),
		new TDGSimplePropertyDescriptor("PieFeelerTextFormat"),
		new TDGSimplePropertyDescriptor("PieLabelDisplay"),
		
/*90*/	new TDGSimplePropertyDescriptor("PieRingSize"),
		new TDGSimplePropertyDescriptor("PieRingTotalDisplay"),
		new TDGSimplePropertyDescriptor("PieRotate"),
		new TDGSimplePropertyDescriptor("PiesPerRow"),
		new TDGSimplePropertyDescriptor("PieTilt"),
		
/*95*/	new TDGSimplePropertyDescriptor("ReshapeEnable"),
		new TDGSimplePropertyDescriptor("ResizeBarMode"),
		new TDGSimplePropertyDescriptor("Stock52WeekHighValue"),
		new TDGSimplePropertyDescriptor("ReverseGroups"),
		new TDGSimplePropertyDescriptor("ReverseSeries"),
		
/*100*/ new TDGSimplePropertyDescriptor("Riser3DThicknessY"),
		new TDGSimplePropertyDescriptor("RiserBarGroupSpacing"),

		new TDGSimplePropertyDescriptor("RiserWidth"),
		new TDGSimplePropertyDescriptor("ScaleFromZero"),
		new TDGSimplePropertyDescriptor("SelectionEnable"),

/*105*/	new TDGSimplePropertyDescriptor("SelectionEnableMove"),
		new TDGSimplePropertyDescriptor("ShadowXOffsetDefault"),
		new TDGSimplePropertyDescriptor("ShadowYOffsetDefault"),
		new TDGSimplePropertyDescriptor("Stock52WeekHighDisplay"),
		new TDGSimplePropertyDescriptor("Stock52WeekLowDisplay"),

/*110*/	new TDGSimplePropertyDescriptor("StockMovingAverageDisplay"),
		new TDGSimplePropertyDescriptor("StockTickLength"),
		new TDGSimplePropertyDescriptor("SubtitleAutofit"),
		new TDGSimplePropertyDescriptor("SubtitleDisplay"),
		new TDGSimplePropertyDescriptor("SubtitleString"),

/*115*/	new TDGSimplePropertyDescriptor("TitleAutofit"),
		new TDGSimplePropertyDescriptor("TitleDisplay"),
		new TDGSimplePropertyDescriptor("TitleString"),
		new TDGSimplePropertyDescriptor("ToolTipDisplay"),
		new TDGSimplePropertyDescriptor("ToolTipMode"),

/*120*/	new TDGSimplePropertyDescriptor("UseSeriesShapes"),
		new TDGSimplePropertyDescriptor("Viewing3DAnglePreset"),
		new TDGSimplePropertyDescriptor("X1AxisDescending"),
		new TDGSimplePropertyDescriptor("X1AxisSide"),
		new TDGSimplePropertyDescriptor("X1OffScaleDisplay"),

/*125*/	new TDGSimplePropertyDescriptor("X1ExcludeMaxLabel"),
		new TDGSimplePropertyDescriptor("X1ExcludeMinLabel"),
		new TDGSimplePropertyDescriptor("X1LabelAutofit"),
		new TDGSimplePropertyDescriptor("Y2TitleDisplay"),
		new TDGSimplePropertyDescriptor("X1LabelDisplay"),

/*130*/	new TDGSimplePropertyDescriptor("X1LabelFormat"),
		new TDGSimplePropertyDescriptor("X1LabelStagger"),
		new TDGSimplePropertyDescriptor("X1LogScale"),
		new TDGSimplePropertyDescriptor("X1MajorGridDisplay"),
		new TDGSimplePropertyDescriptor("X1MajorGridStep"),

/*135*/	new TDGSimplePropertyDescriptor("X1MajorGridStepAuto"),
		new TDGSimplePropertyDescriptor("X1MajorGridStyle"),
		new TDGSimplePropertyDescriptor("X1MinorGridDisplay"),
		new TDGSimplePropertyDescriptor("X1MinorGridStep"),
		new TDGSimplePropertyDescriptor("X1MinorGridStepAuto"),

/*140*/	new TDGSimplePropertyDescriptor("X1MinorGridStyle"),
		new TDGSimplePropertyDescriptor("X1MustIncludeZero"),
		new TDGSimplePropertyDescriptor("X1ScaleMax"),
		new TDGSimplePropertyDescriptor("X1ScaleMaxAuto"),
		new TDGSimplePropertyDescriptor("X1ScaleMin"),

/*145*/	new TDGSimplePropertyDescriptor("X1ScaleMinAuto"),
		new TDGSimplePropertyDescriptor("X1TitleAutofit"),
		new TDGSimplePropertyDescriptor("X1TitleDisplay"),
		new TDGSimplePropertyDescriptor("X1TitleString"),
		new TDGSimplePropertyDescriptor("X1ZeroLineDisplay"),

/*150*/ new TDGSimplePropertyDescriptor("Y1AxisDescending"),
		new TDGSimplePropertyDescriptor("Y1AxisSide"),
		new TDGSimplePropertyDescriptor("Y1OffScaleDisplay"),
		new TDGSimplePropertyDescriptor("Y1ExcludeMaxLabel"),
		new TDGSimplePropertyDescriptor("O1LabelAutoSkip"),

/*155*/ new TDGSimplePropertyDescriptor("O1LabelSkipCount"),
		new TDGSimplePropertyDescriptor("O1LabelSkipBegin"),
		
/*157*/ new TDGSimplePropertyDescriptor("ExactColorByHeight"),

/*158*/ new TDGSimplePropertyDescriptor("ViewableSeries"),
		new TDGSimplePropertyDescriptor("ViewableGroups"),
		new TDGSimplePropertyDescriptor("ViewableSeriesStock"),
		new TDGSimplePropertyDescriptor("ViewableGroupsStock"),
		new TDGSimplePropertyDescriptor("ScrollOffsetSeries"),
		new TDGSimplePropertyDescriptor("ScrollOffsetGroup"),
		new TDGSimplePropertyDescriptor("SeriesLooping"),

/*165*/ new TDGSimplePropertyDescriptor("ZoomPercentage"),
		new TDGSimplePropertyDescriptor("Y1ExcludeMinLabel"),
		new TDGSimplePropertyDescriptor("Y1LabelAutofit"),
		new TDGSimplePropertyDescriptor("Y1LabelDisplay"),
		new TDGSimplePropertyDescriptor("Y1LabelFormat"),

/*170*/ new TDGSimplePropertyDescriptor("Y1LabelStagger"),
		new TDGSimplePropertyDescriptor("Y1LogScale"),
		new TDGSimplePropertyDescriptor("Y1MajorGridDisplay"),
		new TDGSimplePropertyDescriptor("Y1MajorGridStep"),
		new TDGSimplePropertyDescriptor("Y1MajorGridStepAuto"),

/*175*/ new TDGSimplePropertyDescriptor("Y1MajorGridStyle"),
		new TDGSimplePropertyDescriptor("Y1MinorGridDisplay"),
		new TDGSimplePropertyDescriptor("Y1MinorGridStep"),
		new TDGSimplePropertyDescriptor("Y1MinorGridStepAuto"),
		new TDGSimplePropertyDescriptor("Y1MinorGridStyle"),

/*180*/ new TDGSimplePropertyDescriptor("Y1MustIncludeZero"),
		new TDGSimplePropertyDescriptor("Y1ScaleMax"),
		new TDGSimplePropertyDescriptor("Y1ScaleMaxAuto"),
		new TDGSimplePropertyDescriptor("Y1ScaleMin"),
		new TDGSimplePropertyDescriptor("Y1ScaleMinAuto"),

/*185*/ new TDGSimplePropertyDescriptor("Y1TitleAutofit"),
		new TDGSimplePropertyDescriptor("Y1TitleDisplay"),
		new TDGSimplePropertyDescriptor("Y1TitleString"),
		new TDGSimplePropertyDescriptor("Y1ZeroLineDisplay"),
		new TDGSimplePropertyDescriptor("Y2AxisDescending"),

/*190*/ new TDGSimplePropertyDescriptor("Y2AxisSide"),
		new TDGSimplePropertyDescriptor("Y2OffScaleDisplay"),
		new TDGSimplePropertyDescriptor("Y2ExcludeMaxLabel"),
		new TDGSimplePropertyDescriptor("Y2ExcludeMinLabel"),
		new TDGSimplePropertyDescriptor("Y2LabelAutofit"),

/*195*/ new TDGSimplePropertyDescriptor("Y2LabelDisplay"),
		new TDGSimplePropertyDescriptor("Y2LabelFormat"),
		new TDGSimplePropertyDescriptor("Y2LabelStagger"),
		new TDGSimplePropertyDescriptor("Y2LogScale"),
		new TDGSimplePropertyDescriptor("Y2MajorGridDisplay"),

/*200*/ new TDGSimplePropertyDescriptor("Y2MajorGridStep"),
		new TDGSimplePropertyDescriptor("Y2MajorGridStepAuto"),
		new TDGSimplePropertyDescriptor("Y2MajorGridStyle"),
		new TDGSimplePropertyDescriptor("Y2MinorGridDisplay"),
		new TDGSimplePropertyDescriptor("Y2MinorGridStep"),

/*205*/ new TDGSimplePropertyDescriptor("Y2MinorGridStepAuto"),
		new TDGSimplePropertyDescriptor("Y2MinorGridStyle"),
		new TDGSimplePropertyDescriptor("Y2MustIncludeZero"),
		new TDGSimplePropertyDescriptor("Y2ScaleMax"),
		new TDGSimplePropertyDescriptor("Y2ScaleMaxAuto"),

/*210*/ new TDGSimplePropertyDescriptor("Y2ScaleMin"),
		new TDGSimplePropertyDescriptor("Y2ScaleMinAuto"),
		new TDGSimplePropertyDescriptor("Y2TitleAutofit"),
		new TDGSimplePropertyDescriptor("O1MinorGridCount"),

/*214*/ new TDGSimplePropertyDescriptor("DataTextPosition"),
		new TDGSimplePropertyDescriptor("PieRingTotalFormat"),

/*216*/ new TDGSimplePropertyDescriptor("X1AxisLineDisplay"),
		new TDGSimplePropertyDescriptor("Y1AxisLineDisplay"),
		new TDGSimplePropertyDescriptor("Y2AxisLineDisplay"),
		new TDGSimplePropertyDescriptor("O1AxisLineDisplay"),
		new TDGSimplePropertyDescriptor("DualAxisLineDisplay"),

/*221*/ new TDGSimplePropertyDescriptor("Stock52WeekLowValue"),
		new TDGSimplePropertyDescriptor("DataLineThickness"),

/*223*/ new TDGSimplePropertyDescriptor("LegendReverse"),
		new TDGSimplePropertyDescriptor("Y2TitleString"),

/*225*/ new TDGSimplePropertyDescriptor("GraphType"),
		new TDGSimplePropertyDescriptor("DisplayBarAsPictograph"),
		new TDGSimplePropertyDescriptor("DataTextTemplateHiLo"),
                        
/*228*/	new TDGSimplePropertyDescriptor("DataTextFormatPattern"),
		new TDGSimplePropertyDescriptor("CubeLightSourceX"),
		new TDGSimplePropertyDescriptor("CubeLightSourceY"),
		new TDGSimplePropertyDescriptor("PieFeelerTextFormatPattern"),
		new TDGSimplePropertyDescriptor("PieRingTotalFormatPattern"),
                        
/*233*/ new TDGSimplePropertyDescriptor("X1LabelFormatPattern"),
		new TDGSimplePropertyDescriptor("QuadrantLineCountX"),
		new TDGSimplePropertyDescriptor("O1LabelRotate"),
		new TDGSimplePropertyDescriptor("O2LabelRotate"),
		new TDGSimplePropertyDescriptor("Y1LabelRotate"),
                        
/*238*/	new TDGSimplePropertyDescriptor("Y2LabelRotate"),
		new TDGSimplePropertyDescriptor("X1LabelRotate"),
		new TDGSimplePropertyDescriptor("CubeLightSourceZ"),
		new TDGSimplePropertyDescriptor("Y1LabelFormatPattern"),
		new TDGSimplePropertyDescriptor("Y2LabelFormatPattern"),

/*243*/ new TDGSimplePropertyDescriptor("TextAutofitMin"),
		new TDGSimplePropertyDescriptor("TextAutofitMax"),
		new TDGSimplePropertyDescriptor("QuadrantLineCountY"),		
/*246*/ new TDGSimplePropertyDescriptor("ZoomDirection"),
        new TDGSimplePropertyDescriptor("DataScrollerPresenceGroups"),
/*248*/ new TDGSimplePropertyDescriptor("PieBarSeries"),
        new TDGSimplePropertyDescriptor("O1LabelMargin"),              
/*250*/ new TDGSimplePropertyDescriptor("DataScrollerPresenceSeries"),
        
/*251*/ new TDGSimplePropertyDescriptor("BiDirectional"),

/*252*/ new TDGSimplePropertyDescriptor("AxisTextAutofitMax"),
        new TDGSimplePropertyDescriptor("AxisTextAutofitMin"),
        new TDGSimplePropertyDescriptor("AxisTextAutofitMode"),
        new TDGSimplePropertyDescriptor("AxisTextAutofitPercent"),

/*256*/ new TDGSimplePropertyDescriptor("NestedLabels"),          
        new TDGSimplePropertyDescriptor("NestedLabelsUniformStyle"),

/*258*/ new TDGSimplePropertyDescriptor("DataTextTemplateScatter"),
/*259*/ new TDGSimplePropertyDescriptor("DataTextTemplateBubble"),
		
	};

    /**
     * Gets the PropertyDescriptors.
     */
    public TDGSimplePropertyDescriptor [] getPropertyDescriptionInits() {
        // Returns the field itself rather than a copy. Changing an element of the returned array
        // therefore changes this instance's table for every later caller. Two instances do not
        // share a table: the field is an instance field, so each instance builds its own array
        // when it is constructed.
        return pDescInits;
    }


    /**
     * Names Perspective as the class that these descriptors, icons and description belong to.
     */
    public Class getBeanClass() {
		// Uses a class literal, so each call returns the same Class object and no Perspective
		// instance has to exist.
		return Perspective.class;
    }
    /**
     * Returns only the file name, not a loaded image, so finding and reading the file is left to
     * the caller. The name carries no directory part, so it is resolved relative to wherever the
     * caller looks it up.
     */
    public String getIcon16FileName() {
        return ICON16_FILENAME;
    }
    /**
     * Works the same way as the 16x16 getter but for the 32x32 icon; the two file names differ
     * only in their size digits.
     */
    public String getIcon32FileName() {
        return ICON32_FILENAME;
    }

    /**
     * Returns text joined at compile time from two literals; the second literal starts with a
     * space, so the words do not run together.
     */
    public String getBeanDescription() {
        return BEAN_DESCRIPTION;
    }


}
