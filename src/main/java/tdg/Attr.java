package tdg;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.Serializable;

/**
	    Defines all attributes supported by the graph engine. Note that some
	    attributes are not valid over all Categories/Subtypes/GraphTypes. Attributes
	    map to properties that can be set via a call to the AttrGet method and
	    AttrSet method of Perspective. Simple properties are defined as part of
	    EZGraphModel.
*/
public final class Attr implements Serializable
{

    /**
       Defines the following attributes:
       Property = ConnectLineMarkers; Definition - Toggles drawing lines between markers. Applicable to scatter and stock graph types.
     
    */
    public static final int ConnectLineMarkers = 1;
    
    /**
       Defines the following attributes:
       Property = ConnectScatterMarkers; Definition - Toggles drawing lines between markers. Applicable to scatter, data, vector, and stock graph types.
     
    */
    public static final int ConnectScatterMarkers = 2;
    
    /**
       Defines the following attributes:
       Property = CubeFocusFactor; Definition - Sets 3D Cube's depth of field.
     
    */
    public static final int CubeFocusFactor = 3;
    
    /**
       Defines the following attributes:
       Property = CubeSizeX; Definition - Sets 3D Cube's horizontal scaling.
     
    */
    public static final int CubeSizeX = 4;
    
    /**
       Defines the following attributes:
       Property = CubeSizeY; Definition - Sets 3D Cube's vertical scaling.
     
    */
    public static final int CubeSizeY = 5;
    
    /**
       Defines the following attributes:
       Property = CubeSizeZ; Definition - Sets 3D Cube's depth scaling.
     
    */
    public static final int CubeSizeZ = 6;
    
    /**
       Defines the following attributes:
       Property = CubeTranslationX; Definition - Sets 3D Cube's horizontal translation.
     
    */
    public static final int CubeTranslationX = 7;
    
    /**
       Defines the following attributes:
       Property = CubeTranslationY; Definition - Sets 3D Cube's vertical translation.
     
    */
    public static final int CubeTranslationY = 8;
    
    /**
       Defines the following attributes:
       Property = CubeTranslationZ; Definition - Sets 3D Cube's depth translation.
     
    */
    public static final int CubeTranslationZ = 9;
    
    /**
       Defines the following attributes:
       Property = CubeViewerX; Definition - Sets 3D Cube's horizontal viewer position.
     
    */
    public static final int CubeViewerX = 10;
    
    /**
       Defines the following attributes:
       Property = CubeViewerY; Definition - Sets 3D Cube's verticle viewer position.
     
    */
    public static final int CubeViewerY = 11;
    
    /**
       Defines the following attributes:
       Property = CubeViewerZ; Definition - Sets 3D Cube's depth viewer position.
     
    */
    public static final int CubeViewerZ = 12;
    
    /**
       Defines the following attributes:
       Property = CubeIsometricProjection; Definition - Toggles between isometric or perspective projection.
     
    */
    public static final int CubeIsometricProjection = 13;
    
    /**
       Defines the following attributes:
       Property = SquareMarkers; Definition - Toggles Square (or round) markers.
     
    */
    public static final int SquareMarkers = 14;
    
    /**
       Defines the following attributes:
       Property = CubeSquareRisers; Definition - Toggles Square (or round) risers
     
    */
    public static final int CubeSquareRisers = 15;
    
    /**
       Defines the following attributes:
       Property = ColorMode; Definition - Sets the color mode of the graph.
     
    */
    public static final int ColorMode = 16;
    
    /**
       Defines the following attributes:
       Property = Autoshading; Definition - Toggles the drawing of gradients on the Graph's datapoints.
     
    */
    public static final int Autoshading = 17;
    
    /**
       Defines the following attributes:
       Property = ManualRedraw; Definition - Toggles the automatic update of the graph after properties are set.
     
    */
    public static final int ManualRedraw = 18;
    
    /**
       Defines the following attributes:
       Property = CubeWallThickX; Definition - Sets the thickness of the left & right walls of the 3D Cube.
     
    */
    public static final int CubeWallThickX = 19;
    
    /**
       Defines the following attributes:
       Property = CubeWallThickY; Definition - Sets the thickness of the top & bottom of the 3D Cube.
     
    */
    public static final int CubeWallThickY = 20;
    
    /**
       Defines the following attributes:
       Property = CubeWallThickZ; Definition - Sets the thickness of the (front/rear) of the 3D Cube.
     
    */
    public static final int CubeWallThickZ = 21;
    
    /**
       Defines the following attributes:
       Property = CubeZoomFactor; Definition - Sets the magnification factor for 3D Cube zooming.
     
    */
    public static final int CubeZoomFactor = 22;
    
    /**
       Defines the following attributes:
       Property = DataItemsAlongSeries; Definition - Toggles the orientation of equally named data items from each series being plotted alongside eachother (or along the Series axis) for graph Types with a paired axis.  Note that if both DataItemsAlongSeries and SeriesAreRows are set to <B>false</B>, note that the fourth dimension is invisible.
     
    */
    public static final int DataItemsAlongSeries = 23;
    
    /**
       Defines the following attributes:
       Property = DataTextFormat; Definition - Sets formatting of DataText values (for all data items).
     
    */
    public static final int DataTextFormat = 24;
    
    /**
       Defines the following attributes:
       Property = DataTextAngleDefault; Definition - Sets the description angle of DataText for pie or radar graphs.
     
    */
    public static final int DataTextAngleDefault = 25;
    
    /**
       Defines the following attributes:
       Property = DataTextDisplay; Definition - The DataTextDisplay property indicates whether or not text labels should be positioned next to data items.
     
    */
    public static final int DataTextDisplay = 26;
    
    /**
       Defines the following attributes:
       Property = DataTextRadiusDefault; Definition - Sets the description radii of DataText for pie or radar graphs.
     
    */
    public static final int DataTextRadiusDefault = 27;
    
    /**
       Defines the following attributes:
       Property = DepthAngle; Definition - Specifies (in degrees) the angle at which the left facing wall of the graph is drawn. Note that the DepthAngle also effects other parts of the graph (risers, floor, depth axis labeling orientation, etc.).
     
    */
    public static final int DepthAngle = 28;
    
    /**
       Defines the following attributes:
       Property = DepthRadius; Definition - Specifies the relative radius from which the 3D Graph should flow. 100 represents a full radius (i.e., circle) for all plotted data and 0 represents a perfectly flat (i.e., 2D) layout of all plotted data.
     
    */
    public static final int DepthRadius = 29;
    
    /**
       Defines the following attributes:
       Property = Display3DFloor; Definition - Show or hide the floor of a 3D graph.
     
    */
    public static final int Display3DFloor = 30;
    
    /**
       Defines the following attributes:
       Property = Display3DLeftWall; Definition - Show or hide the left-facing wall of  a 3D graph. Note that is DepthRadius is set to zero or 100 anghd DepthAngle is set to 90 (or 270), the left wall will not be displayed.
     
    */
    public static final int Display3DLeftWall = 31;
    
    /**
       Defines the following attributes:
       Property = Display3DRightWall; Definition - Show or hide the right-facing wall of  a 3D graph. Note that is DepthRadius is set to zero or 100 anghd DepthAngle is set to 90 (or 270), the right wall will not be displayed.
     
    */
    public static final int Display3DRightWall = 32;
    
    /**
       Defines the following attributes:
       Property = DualAxisSplitPosition; Definition - Specifies vertically (as a percentage of the height of the display surface) where the two horizontal (paired) axises are split for graph types supporting a paired X axis or Y axis.
     
    */
    public static final int DualAxisSplitPosition = 33;
    
    /**
       Defines the following attributes:
       Property = FootnoteAutofit; Definition - Toggles attempting to squeeze the text of footnotes to fill the full reserved space.
     
    */
    public static final int FootnoteAutofit = 34;
    
    /**
       Defines the following attributes:
       Property = FootnoteDisplay; Definition - Toggles the display of graph footnote(s).
     
    */
    public static final int FootnoteDisplay = 35;
    
    /**
       Defines the following attributes:
       Property = FootnoteString; Definition - The text of the graph's footnote..
     
    */
    public static final int FootnoteString = 36;
    
    /**
       Defines the following attributes:
       Property = FrameDisplay; Definition - Toggles drawing a box around the graph's drawing area.
     
    */
    public static final int FrameDisplay = 37;
    
    /**
       Defines the following attributes:
       Property = Grid3DFloorDisplayX; Definition - Toggles display of the X Axis grid on the floor of a 3D Graph.
     
    */
    public static final int Grid3DFloorDisplayX = 38;
    
    /**
       Defines the following attributes:
       Property = Grid3DFloorDisplayZ; Definition - Toggles display of the Z Axis grid on the floor of a 3D Graph.
     
    */
    public static final int Grid3DFloorDisplayZ = 39;
    
    /**
       Defines the following attributes:
       Property = Grid3DLeftWallDisplayY; Definition - Toggles display of the Y Axis grid on the left-facing wall of a 3D Graph.
     
    */
    public static final int Grid3DLeftWallDisplayY = 40;
    
    /**
       Defines the following attributes:
       Property = Grid3DLeftWallDisplayZ; Definition - Toggles display of the Z Axis grid on the left-facing wall of a 3D Graph.
     
    */
    public static final int Grid3DLeftWallDisplayZ = 41;
    
    /**
       Defines the following attributes:
       Property = Grid3DRightWallDisplayX; Definition - Toggles display of the X Axis grid on the right-facing wall of a 3D Graph.
     
    */
    public static final int Grid3DRightWallDisplayX = 42;
    
    /**
       Defines the following attributes:
       Property = Grid3DRightWallDisplayY; Definition - Toggles display of the Y Axis grid on the right-facing wall of a 3D Graph.
     
    */
    public static final int Grid3DRightWallDisplayY = 43;
    
    /**
       Defines the following attributes:
       Property = Grid3DRiserDisplayX; Definition - Toggles display of the X Axis grid on the both ends of the 3D risers.
     
    */
    public static final int Grid3DRiserDisplayX = 44;
    
    /**
       Defines the following attributes:
       Property = Grid3DRiserDisplayY; Definition - Toggles display of the Y axis grid on both ends of the 3D risers.
     
    */
    public static final int Grid3DRiserDisplayY = 45;
    
    /**
       Defines the following attributes:
       Property = Grid3DRiserDisplayZ; Definition - Toggles display of the Z Axis grid on both ends of the 3D risers.
     
    */
    public static final int Grid3DRiserDisplayZ = 46;
    
    /**
       Defines the following attributes:
       Property = LegendAutomatic; Definition - Toggles to let the Graph determine automatically if the legend should be drawn.  The definition of "Automatic" varies by GraphType.
     
    */
    public static final int LegendAutomatic = 47;
    
    /**
       Defines the following attributes:
       Property = LegendDisplay; Definition - Toggles display of graph legend.
     
    */
    public static final int LegendDisplay = 48;
    
    /**
       Defines the following attributes:
       Property = LegendMarkerPosition; Definition - Defines which axis the legend markers associate with.
     
    */
    public static final int LegendMarkerPosition = 49;
    
    /**
       Defines the following attributes:
       Property = LegendTextAutofit; Definition - Toggles attempting to squeeze the text of the legend to fill the full reserved space.
     
    */
    public static final int LegendTextAutofit = 50;
    
    /**
       Defines the following attributes:
       Property = MarkerDisplay; Definition - Toggles drawing of plotted data item markers.
     
    */
    public static final int MarkerDisplay = 51;
    
    /**
       Defines the following attributes:
       Property = MarkerSizeDefault; Definition - Sets the display surface size of data markers.
     
    */
    public static final int MarkerSizeDefault = 52;
    
    /**
       Defines the following attributes:
       Property = O1AxisSide; Definition - Defines which side of the graph the depth axis is displayed on for 3D graphs.
     
    */
    public static final int O1AxisSide = 53;
    
    /**
       Defines the following attributes:
       Property = O1ExcludeMaxLabel; Definition - Toggles not drawing tick mark and label for the maximum value axis (only) for depth axis labels for 3D graphs.
     
    */
    public static final int O1ExcludeMaxLabel = 54;
    
    /**
       Defines the following attributes:
       Property = O1ExcludeMinLabel; Definition - Toggles not drawing tick mark and label for the minimum value axis (only) for depth axis labels for 3D graphs.
     
    */
    public static final int O1ExcludeMinLabel = 55;
    
    /**
       Defines the following attributes:
       Property = O1LabelAutofit; Definition - Toggles attempting to squeeze the text of the depth labels to fill the full reserved space in 3D graphs.
     
    */
    public static final int O1LabelAutofit = 56;
    
    /**
       Defines the following attributes:
       Property = O1LabelDisplay; Definition - Toggles display of depth axis labels in 3D graphs.
     
    */
    public static final int O1LabelDisplay = 57;
    
    /**
       Defines the following attributes:
       Property = O1LabelStagger; Definition - Toggles display of alternating depth axis labels 2D graphs.
     
    */
    public static final int O1LabelStagger = 58;
    
    /**
       Defines the following attributes:
       Property = O1LabelWrap; Definition - Toggles wrapping of the depth axis labels if they do not fit horizontally.
     
    */
    public static final int O1LabelWrap = 59;
    
    /**
       Defines the following attributes:
       Property = O1MajorGridDisplay; Definition - Toggles display of major depth grid tick marks in 3D graphs.
     
    */
    public static final int O1MajorGridDisplay = 60;
    
    /**
       Defines the following attributes:
       Property = O1MajorGridStyle; Definition - Sets the line style to use for drawing major depth grid tick marks.
     
    */
    public static final int O1MajorGridStyle = 61;
    
    /**
       Defines the following attributes:
       Property = O1MinorGridDisplay; Definition - Toggles display of minor depth grid tick marks in 3D graphs.
     
    */
    public static final int O1MinorGridDisplay = 62;
    
    /**
       Defines the following attributes:
       Property = O1MinorGridStyle; Definition - Sets the line style to use for drawing minor depth grid tick marks.
     
    */
    public static final int O1MinorGridStyle = 63;
    
    /**
       Defines the following attributes:
       Property = O1TitleAutofit; Definition - Toggles attempting to adjust the text of the depth label to fill the full reserved space.
     
    */
    public static final int O1TitleAutofit = 64;
    
    /**
       Defines the following attributes:
       Property = O1TitleDisplay; Definition - Toggles display of the depth labels in 3D graphs.
     
    */
    public static final int O1TitleDisplay = 65;
    
    /**
       Defines the following attributes:
       Property = O1TitleString; Definition - The text of the title of the dpeth label of 3D graphs.
     
    */
    public static final int O1TitleString = 66;
    
    /**
       Defines the following attributes:
       Property = O2ExcludeMaxLabel; Definition - Toggles not drawing tick mark and label for the maximum value axis (only) for depth axis labels for 2D graphs (as well as stock graph's secondary paired Y axis).
     
    */
    public static final int O2ExcludeMaxLabel = 67;
    
    /**
       Defines the following attributes:
       Property = O2ExcludeMinLabel; Definition - Toggles not drawing tick mark and label for the minimum value of the axis (only) for depth axis labels for 2D graphs (as well as stock graph's secondary paired Y axis).
     
    */
    public static final int O2ExcludeMinLabel = 68;
    
    /**
       Defines the following attributes:
       Property = O2LabelAutofit; Definition - Toggles attempting to squeeze the text of the depth label to fill the full reserved space in 2D graphs (applies to stock graph's secondary paired Y axis).
     
    */
    public static final int O2LabelAutofit = 69;
    
    /**
       Defines the following attributes:
       Property = O2LabelDisplay; Definition - Toggles display of depth axis labels in 2D graphs (this applies to the stock graph's secondary paired Y axis).
     
    */
    public static final int O2LabelDisplay = 70;
    
    /**
       Defines the following attributes:
       Property = StockCloseTicksDisplay; Definition - Toggles display of the closing value of Stock GraphType data items.
     
    */
    public static final int StockCloseTicksDisplay = 71;
    
    /**
       Defines the following attributes:
       Property = StockOpenTicksDisplay; Definition - Toggles display of the opening value of Stock GraphType data items.
     
    */
    public static final int StockOpenTicksDisplay = 72;
    
    /**
       Defines the following attributes:
       Property = StockCloseSplitDisplay; Definition - Toggles split coloring (coloring between high & low when open > close) of Stock GraphType data items.
     
    */
    public static final int StockCloseSplitDisplay = 73;
    
    /**
       Defines the following attributes:
       Property = UseOffScreen; Definition - Controls whether graphics are being drawn directly to screen of to an offscreen context. Note that when this is enabled, the graph can only be drawn (at all) in SyncPaint.
     
    */
    public static final int UseOffScreen = 74;
    
    /**
       Defines the following attributes:
       Property = O2LabelWrap; Definition - Toggles wrapping of the depth axis labels if they do not fit horizontally (applies to the stock graph's secondary paired Y axis).
     
    */
    public static final int O2LabelWrap = 75;
    
    /**
       Defines the following attributes:
       Property = O2TitleAutofit; Definition - Toggles attempting to adjust the text of the depth label to fill the full reserved space (applies to the stock graph's secondary paired Y axis).
     
    */
    public static final int O2TitleAutofit = 76;
    
    /**
       Defines the following attributes:
       Property = O2TitleDisplay; Definition - Toggles display of the depth labels in 2D graphs (applies to the stock graph's secondary paired Y axis).
     
    */
    public static final int O2TitleDisplay = 77;
    
    /**
       Defines the following attributes:
       Property = O2TitleString; Definition - The text of the title of the dpeth label of 2D graphs (applies to the stock graph's secondary paired Y axis).
     
    */
    public static final int O2TitleString = 78;
    
    /**
       Defines the following attributes:
       Property = CubePanX; Definition - Defines the horizontal panning offset of the graph.
     
    */
    public static final int CubePanX = 79;
    
    /**
       Defines the following attributes:
       Property = CubePanY; Definition - Defines the vertical panning offset of the graph.
     
    */
    public static final int CubePanY = 80;
    
    /**
       Defines the following attributes:
       Property = PieDepth; Definition - Defines (as a percentage) the depth of the pie's side when drawing via the SyncPaint method. The default value is 30.
     
    */
    public static final int PieDepth = 81;
    
    /**
       Defines the following attributes:
       Property = PieFeelerTextDisplay; Definition - Specifies whether or not feeler text should be drawn on the ends of the 'feelers' (i.e., lines drawn next to a pie slice) . Setting PieLabelDisplay to OnDataPoints is equivalent to setting it FeelerTextDisplay to True and DataTextPosition to DontDraw (this enables display of the Label (which is separate than the feeler text) and leaves the feeler text is turned on.  This effectively has no impact when PeeRingSize is equal to 0 because in that case the entire pie is drawn at the end of a feeler with no room to spare.
     
    */
    public static final int PieFeelerTextDisplay = 82;
    
    /**
       Defines the following attributes:
       Property = PieFeelerTextFormat; Definition - Specifies the format used to displays the numeric (non-text) portion of feeler text on the ends of the 'feelers' (i.e., lines drawn next to a pie slice).
     
    */
    public static final int PieFeelerTextFormat = 83;
    
    /**
       Defines the following attributes:
       Property = PieLabelDisplay; Definition - Specifies whether or not labels should appear on the each pie '. This effectively has no impact when PeeRingSize is equal to 0 because in that case the entire pie is drawn. 
     
    */
    public static final int PieLabelDisplay = 84;
    
    /**
       Defines the following attributes:
       Property = PieRingSize; Definition - For a Pie graph, this property defines the depth of the Pie's ring (if zero is specified each slice is drawn as a complete, 3D pie. If a value of 100 is specified, the only part of the ring that will be drawn is a flat "donut").
     
    */
    public static final int PieRingSize = 85;
    
    /**
       Defines the following attributes:
       Property = PieRingTotalDisplay; Definition - Specifies whether or not the total of all Pie slices should be drawn in the donut hole when, PieRingSize is greater than zero.
     
    */
    public static final int PieRingTotalDisplay = 86;
    
    /**
       Defines the following attributes:
       Property = PieRotate; Definition - For Pie graphs, this property defines the rotation of the Pie charts (0 to 359).
     
    */
    public static final int PieRotate = 87;
    
    /**
       Defines the following attributes:
       Property = PiesPerRow; Definition - Defines the number of pies per row when more than one series is being graphed on Pie graphs.
     
    */
    public static final int PiesPerRow = 88;
    
    /**
       Defines the following attributes:
       Property = PieTilt; Definition - For Pie graphs, this property defines the tilt of the Pie charts (0 equals flat on top and 100 equals flat in the front). This is really a cosmetic thing but increases effectiveness of displays because it is more common to view 3D flat surfaces (Pie top) instead of edge (Pie side).
     
    */
    public static final int PieTilt = 89;
    
    /**
       Defines the following attributes:
       Property = ReshapeEnable; Definition - If True, Objects can be resized (by mouse and right-click, drag-drop).
     
    */
    public static final int ReshapeEnable = 90;
    
    /**
       Defines the following attributes:
       Property = ResizeBarMode; Definition - Specifies whether or not a bar (Riser, Brick, or Cylinder) should be allowed to be resized When True, bars can be resized (for example, the height of a Bar may be changed with the mouse to simulate a drop in the data). When False, attempting to resize a bar results in the essentially the same bar of data resized. When Drop mode is True, only the bar being resized is modified.
     
    */
    public static final int ResizeBarMode = 91;
    
    /**
       Defines the following attributes:
       Property = GridCount; Definition - Defines the interval between where major gridlines are drawn. 
     
    */
    public static final int GridCount = 92;
    
    /**
       Defines the following attributes:
       Property = Stock52WeekHighValue; Definition - Defines the 52 week highest stock price of the current data item.
     
    */
    public static final int Stock52WeekHighValue = 93;
    
    /**
       Defines the following attributes:
       Property = ReverseGroups; Definition - Toggles whether or not the groups in categorical graphs are ordered from back to front or front to back (True = front-to-back. The default is False).
     
    */
    public static final int ReverseGroups = 94;
    
    /**
       Defines the following attributes:
       Property = ReverseSeries; Definition - Toggles whether or not the series in categorical graphs are ordered from back to front or front to back (True = front-to-back. The default is False).
     
    */
    public static final int ReverseSeries = 95;
    
    /**
       Defines the following attributes:
       Property = Riser3DThicknessY; Definition - For Riser and Brick-style 3D graph types, specifies the thickness (or width in 3D) of the bars measured along the "Z" axis (the depth).  The default value is 75.
     
    */
    public static final int Riser3DThicknessY = 96;
    
    /**
       Defines the following attributes:
       Property = RiserBarGroupSpacing; Definition - When issued on ALL categories and subtype combinations excluding Combinational-style, this attribute specifies the percent of a category width that should be reserved for spacing between bars making up a group. In general, a low value looks best.
     
    */
    public static final int RiserBarGroupSpacing = 97;
    
    /**
       Defines the following attributes:
       Property = RiserWidth; Definition - Defines the width (as a percentage) of individual risers as a percentage of their available space.
     
    */
    public static final int RiserWidth = 98;
    
    /**
       Defines the following attributes:
       Property = ScaleFromZero; Definition - Toggles force scaling of the graph from zero. This effects graph types supporting data values and data scatter.
     
    */
    public static final int ScaleFromZero = 99;
    
    /**
       Defines the following attributes:
       Property = SelectionEnable; Definition - Enables select gestures for the graph. 
     
    */
    public static final int SelectionEnable = 100;
    
    /**
       Defines the following attributes:
       Property = SelectionEnableMove; Definition - Specifies that when you point at the graph with the mouse or a finger that you can drag the selected object to another location. 
     
    */
    public static final int SelectionEnableMove = 101;
    
    /**
       Defines the following attributes:
       Property = SeriesAreRows; Definition - Toggles the display of data series to cells of a given column (as opposed to cells of the same row). This attribute applies to all Graphs except Combinational graphs.
     
    */
    public static final int SeriesAreRows = 102;
    
    /**
       Defines the following attributes:
       Property = ShadowXOffsetDefault; Definition - Defines the width of shadow text.  Note that At least one return value is '0' because the setting of '0' does not apply any shadow effect to text unless the ShadowColor property is also set.
     
    */
    public static final int ShadowXOffsetDefault = 103;
    
    /**
       Defines the following attributes:
       Property = ShadowYOffsetDefault; Definition - Defines the width of shadow text.  Note that At least one return value is '0' because the setting of '0' does not apply any shadow effect to text unless the ShadowColor property is also set.
     
    */
    public static final int ShadowYOffsetDefault = 104;
    
    /**
       Defines the following attributes:
       Property = Stock52WeekHighDisplay; Definition - Defined whether or not the high close of the 52 week high/low Stock data points should be displayed.
     
    */
    public static final int Stock52WeekHighDisplay = 105;
    
    /**
       Defines the following attributes:
       Property = Stock52WeekLowDisplay; Definition - Defines whether or not the low close of the 52 week high/low Stock data points should be displayed.
     
    */
    public static final int Stock52WeekLowDisplay = 106;
    
    /**
       Defines the following attributes:
       Property = StockMovingAverageDisplay; Definition - Enables display of the moving average line or lines of the current Stock data item.
     
    */
    public static final int StockMovingAverageDisplay = 107;
    
    /**
       Defines the following attributes:
       Property = StockTickLength; Definition - Defines the relative size of stock tick marks (as a percentage).
     
    */
    public static final int StockTickLength = 108;
    
    /**
       Defines the following attributes:
       Property = SubtitleAutofit; Definition - Toggles attempting to squeeze the text of graph subtitle to fill the full reserved space.
     
    */
    public static final int SubtitleAutofit = 109;
    
    /**
       Defines the following attributes:
       Property = SubtitleDisplay; Definition - Toggles display of graph subtitle.
     
    */
    public static final int SubtitleDisplay = 110;
    
    /**
       Defines the following attributes:
       Property = SubtitleString; Definition - The text of the graph's subtitle.
     
    */
    public static final int SubtitleString = 111;
    
    /**
       Defines the following attributes:
       Property = TitleAutofit; Definition - Toggles attempting to squeeze the text of graph title to fill the full reserved space.
     
    */
    public static final int TitleAutofit = 112;
    
    /**
       Defines the following attributes:
       Property = TitleDisplay; Definition - Toggles display of graph title.
     
    */
    public static final int TitleDisplay = 113;
    
    /**
       Defines the following attributes:
       Property = TitleString; Definition - The text of the graph's title.
     
    */
    public static final int TitleString = 114;
    
    /**
       Defines the following attributes:
       Property = ToolTipDisplay; Definition - This determines whether the default ToolTip information already displayed on the Graph is displayed.
     
    */
    public static final int ToolTipDisplay = 115;
    
    /**
       Defines the following attributes:
       Property = ToolTipMode; Definition - If false, only one ToolTip is ever drawn at a time, though the ToolTip may have multiple text lines. If True, ToolTip information will be drawn for all "hotspots" underneath the mouse.
     
    */
    public static final int ToolTipMode = 116;
    
    /**
       Defines the following attributes:
       Property = UseSeriesShapes; Definition - Toggles whether markers used for each plotted item or shapes associated with each series should be drawn.
     
    */
    public static final int UseSeriesShapes = 117;
    
    /**
       Defines the following attributes:
       Property = Viewing3DAnglePreset; Definition - Allows specifying the viewing angles using a preset list.
     
    */
    public static final int Viewing3DAnglePreset = 118;
    
    /**
       Defines the following attributes:
       Property = X1AxisDescending; Definition - Toggled whether  primary horizontal (i.e., X or C) axis values should be drawn from smallest (on the left) to largest (on right) (i.e., false) or from largest (on left) to smallest (on right) (i.e., true).
     
    */
    public static final int X1AxisDescending = 119;
    
    /**
       Defines the following attributes:
       Property = X1AxisSide; Definition - Defines which side of the graph the primary horizontal axis (X or category) is displayed on. For paired axis graphs, the other axis is hidden.
     
    */
    public static final int X1AxisSide = 120;
    
    /**
       Defines the following attributes:
       Property = X1OffScaleDisplay; Definition - Toggles drawing names (group labels) for data items outside the current axis bounds (whose value is off the scale graph when scaling Graph to data range). For paired axis or 2D graph types, the extra data names are drawn along the axis. Note that if the Display3DFloor property is true, this will only be expressed along the primary horizontal axis (i.e., depth axis will never be drawn).
     
    */
    public static final int X1OffScaleDisplay = 121;
    
    /**
       Defines the following attributes:
       Property = X1ExcludeMaxLabel; Definition - Toggles not drawing tick mark and label for the maximum value axis (only) for the primary horizontal axis.
     
    */
    public static final int X1ExcludeMaxLabel = 122;
    
    /**
       Defines the following attributes:
       Property = X1ExcludeMinLabel; Definition - Toggles not drawing tick mark and label for the minimum value axis (only) for the primary horizontal axis.
     
    */
    public static final int X1ExcludeMinLabel = 123;
    
    /**
       Defines the following attributes:
       Property = X1LabelAutofit; Definition - Toggles attempting to squeeze the text of the primary horizontal axis label to fill the full reserved space.
     
    */
    public static final int X1LabelAutofit = 124;
    
    /**
       Defines the following attributes:
       Property = Y2TitleDisplay; Definition - Toggles display of horizontal axis x-value at the top of the graph for paired axis or 2D graph types.
     
    */
    public static final int Y2TitleDisplay = 125;
    
    /**
       Defines the following attributes:
       Property = X1LabelDisplay; Definition - Toggles display of primary horizontal axis labels.
     
    */
    public static final int X1LabelDisplay = 126;
    
    /**
       Defines the following attributes:
       Property = X1LabelFormat; Definition - Sets formatting of primary horizontal axis labels.
     
    */
    public static final int X1LabelFormat = 127;
    
    /**
       Defines the following attributes:
       Property = X1LabelStagger; Definition - Toggles display of alternating primary horizontal axis labels.
     
    */
    public static final int X1LabelStagger = 128;
    
    /**
       Defines the following attributes:
       Property = X1LogScale; Definition - Toggles making the primary horizontal axis scale logarithmic.
     
    */
    public static final int X1LogScale = 129;
    
    /**
       Defines the following attributes:
       Property = X1MajorGridDisplay; Definition - Toggles drawing of major tick marks along the primary (i.e., X or C) horizontal axis.
     
    */
    public static final int X1MajorGridDisplay = 130;
    
    /**
       Defines the following attributes:
       Property = X1MajorGridStep; Definition - Defines the space (in scale units) used to draw major tick marks for the primary horizontal axis. This is only valid for graph types with one or more value (and scatter) axes. The point in the scale window that ticks start from depends on your particular graph ScaleMin and ScaleMax values. In other words, if the GridStep is 5 and ScaleMin is 30, major gridlines will be drawn at 30, 35, 40, 45, and so on.
     
    */
    public static final int X1MajorGridStep = 131;
    
    /**
       Defines the following attributes:
       Property = X1MajorGridStepAuto; Definition - Toggles automatic sizing for major gridline steps within the range [ScaleMin, ScaleMax]. This is applies to graphs types with one or more value axis (e.g., radar, pie, scatter, data, and riser-style graph styles).
     
    */
    public static final int X1MajorGridStepAuto = 132;
    
    /**
       Defines the following attributes:
       Property = X1MajorGridStyle; Definition - Sets line style for drawing primary horizontal axis major tick marks.
     
    */
    public static final int X1MajorGridStyle = 133;
    
    /**
       Defines the following attributes:
       Property = X1MinorGridDisplay; Definition - Toggles drawing of minor tick marks along the primary (i.e., X or C) horizontal axis.
     
    */
    public static final int X1MinorGridDisplay = 134;
    
    /**
       Defines the following attributes:
       Property = X1MinorGridStep; Definition - Defines the space (in scale units) used to draw minor tick marks for the primary horizontal axis. This is only valid for graph types with one or more value (and scatter) axes. The point in the scale window that ticks start from depends on your particular graph ScaleMin and ScaleMax values. In other words, if the GridStep is 5 and ScaleMin is 30, minor gridlines will be drawn at 30, 35, 40, 45, and so on.
     
    */
    public static final int X1MinorGridStep = 135;
    
    /**
       Defines the following attributes:
       Property = X1MinorGridStepAuto; Definition - Toggles automatic sizing for minor gridline steps within the range [ScaleMin, ScaleMax]. This is applies to graphs types with one or more value axis (e.g., radar, pie, scatter, data, and riser-style graph styles).
     
    */
    public static final int X1MinorGridStepAuto = 136;
    
    /**
       Defines the following attributes:
       Property = X1MinorGridStyle; Definition - Sets line style for drawing primary horizontal axis minor tick marks.
     
    */
    public static final int X1MinorGridStyle = 137;
    
    /**
       Defines the following attributes:
       Property = X1MustIncludeZero; Definition - Used to specify that the primary horizontal axis must include zero for graphs plotted in linear scale mode.  If Lower bound of the data is a number less than zero, the lower bound is automatically fixed at zero.  If X1ScaleMin has a value larger than zero, it will be applied but X1ScaleMinAuto will be set to False (not automatic mode).  This option is ignored (or assumed true) when the log scale option is enabled (see X1LogScale.
     
    */
    public static final int X1MustIncludeZero = 138;
    
    /**
       Defines the following attributes:
       Property = X1ScaleMax; Definition - Defines the maximum value  of the primary horizontal axis for graphs with this attribute (see X1ScaleMaxAuto.
     
    */
    public static final int X1ScaleMax = 139;
    
    /**
       Defines the following attributes:
       Property = X1ScaleMaxAuto; Definition - Toggles automatic sizing for x range maximums (based on range values). This effects graphs types with one or more value axis (e.g., radar, pie, scatter, data, and riser-style graph styles).
     
    */
    public static final int X1ScaleMaxAuto = 140;
    
    /**
       Defines the following attributes:
       Property = X1ScaleMin; Definition - Defines the minimum value  of the primary horizontal axis for graphs with this attribute (see X1ScaleMinAuto.
     
    */
    public static final int X1ScaleMin = 141;
    
    /**
       Defines the following attributes:
       Property = X1ScaleMinAuto; Definition - Toggles automatic sizing for x range minimums (based on range values). This effects graphs types with one or more value axis (e.g., radar, pie, scatter, data, and riser-style graph styles).
     
    */
    public static final int X1ScaleMinAuto = 142;
    
    /**
       Defines the following attributes:
       Property = X1TitleAutofit; Definition - Toggles attempting to squeeze the text of the primary horizontal axis title to fill the full reserved space.
     
    */
    public static final int X1TitleAutofit = 143;
    
    /**
       Defines the following attributes:
       Property = X1TitleDisplay; Definition - Toggles display of horizontal axis x-value title at the bottom of the graph.
     
    */
    public static final int X1TitleDisplay = 144;
    
    /**
       Defines the following attributes:
       Property = X1TitleString; Definition - The text of the title of the primary horizontal axis.
     
    */
    public static final int X1TitleString = 145;
    
    /**
       Defines the following attributes:
       Property = X1ZeroLineDisplay; Definition - Toggles drawing special line (extra thick or colored gridlines) at the zero mark along the primary horizontal axis.
     
    */
    public static final int X1ZeroLineDisplay = 146;
    
    /**
       Defines the following attributes:
       Property = Y1AxisDescending; Definition - Toggled whether  vertical axis values should be drawn from smallest (on the bottom) to largest (on top) (i.e., false) or from largest (on top) to smallest (on bottom) (i.e., true).
     
    */
    public static final int Y1AxisDescending = 147;
    
    /**
       Defines the following attributes:
       Property = Y1AxisSide; Definition - Defines which side of the graph the  vertical axis is displayed on. For paired axis graphs, the other axis is hidden.
     
    */
    public static final int Y1AxisSide = 148;
    
    /**
       Defines the following attributes:
       Property = Y1OffScaleDisplay; Definition - Toggles drawing names (group labels) for data items outside the current axis bounds (whose value is off the scale graph when scaling Graph to data range). For paired axis or 2D graph types, the extra data names are drawn along the axis. Note that if the Display3DFloor property is true, this will only be expressed along the primary horizontal axis (i.e., depth axis will never be drawn).
     
    */
    public static final int Y1OffScaleDisplay = 149;
    
    /**
       Defines the following attributes:
       Property = Y1ExcludeMaxLabel; Definition - Toggles not drawing tick mark and label for the maximum value axis (only) for the  vertical axis.
     
    */
    public static final int Y1ExcludeMaxLabel = 150;
    
    /**
       Defines the following attributes:
       Property = O1LabelAutoSkip; Definition - In combination with skipbegin and skipcount, determines in what way each label can be skipped from the bottom of the graph.
     
    */
    public static final int O1LabelAutoSkip = 151;
    
    /**
       Defines the following attributes:
       Property = O1LabelSkipCount; Definition - In combination with skipbegin and autoskip, determines how many labels are skipped on the each label line from the bottom of the graph.
     
    */
    public static final int O1LabelSkipCount = 152;
    
    /**
       Defines the following attributes:
       Property = O1LabelSkipBegin; Definition - In combination with skipcount and autoskip, determines how many labels are skipped on the first value line from the bottom of the graph.
     
    */
    public static final int O1LabelSkipBegin = 153;
    
    /**
       Defines the following attributes:
       Property = AutoSkip; Definition - In combination with skipbegin and skipcount, determines in what way each label can be skipped from the bottom of the graph.
     
    */
    public static final int AutoSkip = 154;
    
    /**
       Defines the following attributes:
       Property = SkipBegin; Definition - In combination with skipcount and autoskip, determines how many labels are skipped on the first value line from the bottom of the graph.
     
    */
    public static final int SkipBegin = 155;
    
    /**
       Defines the following attributes:
       Property = SkipCount; Definition - In combination with skipbegin and autoskip, determines how many labels are skipped on the each label line from the bottom of the graph.
     
    */
    public static final int SkipCount = 156;
    
    /**
       Defines the following attributes:
       Property = QuadrantLineValueX; Definition - Defines where the vertical quadrant line is draw in scaling units.  This can be used to create multiple graphs that can be a zoomed out view of the entire data set as well as a zoomed in view of a subset of the data, with a line to indicate the same subset of the zoomed out data that is graphed in the zoomed in view.
     
    */
    public static final int QuadrantLineValueX = 157;
    
    /**
       Defines the following attributes:
       Property = QuadrantLineValueY; Definition - Defines where the horizontal quadrant line is draw in scaling units.  This can be used to create multiple graphs that can be a zoomed out view of the entire data set as well as a zoomed in view of a subset of the data, with a line to indicate the same subset of the zoomed out data that is graphed in the zoomed in view.
     
    */
    public static final int QuadrantLineValueY = 158;
    
    /**
       Defines the following attributes:
       Property = ExactColorByHeight; Definition - The ExactColorByHeight property determines whether a gradient applied by height should change exactly with the datavalue or be discete based on the number of groups. 
     
    */
    public static final int ExactColorByHeight = 159;
    
    /**
       Defines the following attributes:
       Property = ViewableSeries; Definition - The ViewableSeries property holds the count of displayable series (as in number of series), with zero being all.  If the "scroller" option of the Modal Graph Scrolling Override is enabled (see MGOType), the initial scroll offset of the series role will be sent to the "offset" state (see SeriesLooping).
     
    */
    public static final int ViewableSeries = 160;
    
    /**
       Defines the following attributes:
       Property = ViewableGroups; Definition - The ViewableGroups property holds the count of displayable series (as in number of groups), with zero being all. If the "scroller" option of the Modal Graph Scrolling Override is enabled (see MGOType), the initial scroll offset of the group role will be sent to the "offset" state (see SeriesLooping).
     
    */
    public static final int ViewableGroups = 161;
    
    /**
       Defines the following attributes:
       Property = ViewableSeriesStock; Definition - The ViewableSeriesStock property holds the count of displayable series (as in number of series), for stock graphs only.  If the "scroller" option of the Modal Graph Scrolling Override is enabled (see MGOType), the initial scroll offset of the series role will be sent to the "offset" state (see SeriesLooping).
     
    */
    public static final int ViewableSeriesStock = 162;
    
    /**
       Defines the following attributes:
       Property = ViewableGroupsStock; Definition - The ViewableGroupsStock property holds the count of displayable series (as in number of groups), for stock graphs only. If the "scroller" option of the Modal Graph Scrolling Override is enabled (see MGOType), the initial scroll offset of the group role will be sent to the "offset" state (see SeriesLooping).
     
    */
    public static final int ViewableGroupsStock = 163;
    
    /**
       Defines the following attributes:
       Property = ScrollOffsetSeries; Definition - The ScrollOffsetSeries property allows you to shift drawings along a depth or multi-series axis of a graph when either SeriesAreRows is true or a 3D style graph is plotted (in which the series are stacked).  Both the plotting engine, as well as the SeriesToPoint method's calculations are aware of the scrolling state. Furthermore, the SeriesToPoint method will adjust where it reports points based on the data point being currently offset.
     
    */
    public static final int ScrollOffsetSeries = 164;
    
    /**
       Defines the following attributes:
       Property = ScrollOffsetGroup; Definition - The ScrollOffsetGroup property allows you to shift drawings along a depth or multi-series axis of a graph when either SeriesAreRows is true or a 3D style graph is plotted (in which the series are stacked).  Both the plotting engine, as well as the SeriesToPoint method's calculations are aware of the scrolling state. Furthermore, the SeriesToPoint method will adjust where it reports points based on the data point being currently offset.
     
    */
    public static final int ScrollOffsetGroup = 165;
    
    /**
       Defines the following attributes:
       Property = SeriesLooping; Definition - The SeriesLooping property allows you to loop series drawings along a depth or multi-series axis of a graph when either SeriesAreRows is true or a 3D style graph is plotted (in which the series are stacked), typically based on years of data and a 2D data set (or dual axis graph set ot non-paired state). Both the plotting engine, as well as the SeriesToPoint method's calculations are aware of the scrolling state. Furthermore, the SeriesToPoint will adjust where it reports points based on the data point being currently offset.  Based on the arithmetic of the three states supported (infinite scrolling, set scrolling window with looping and set scrolling window without looping), there can even be a cap on how many series are drawn at any one point in time.
     
    */
    public static final int SeriesLooping = 166;
    
    /**
       Defines the following attributes:
       Property = ZoomPercentage; Definition - For any graph with at least one value axis, the ZoomPercentage property allows you to interpret the zooming of selected axis.
     
    */
    public static final int ZoomPercentage = 167;
    
    /**
       Defines the following attributes:
       Property = Y1ExcludeMinLabel; Definition - Toggles not drawing tick mark and label for the minimum value axis (only) for the  vertical axis.
     
    */
    public static final int Y1ExcludeMinLabel = 168;
    
    /**
       Defines the following attributes:
       Property = Y1LabelAutofit; Definition - Toggles attempting to squeeze the text of the  vertical axis label to fill the full reserved space.
     
    */
    public static final int Y1LabelAutofit = 169;
    
    /**
       Defines the following attributes:
       Property = Y1LabelDisplay; Definition - Toggles display of  vertical axis labels.
     
    */
    public static final int Y1LabelDisplay = 170;
    
    /**
       Defines the following attributes:
       Property = Y1LabelFormat; Definition - Sets formatting of  vertical axis labels.
     
    */
    public static final int Y1LabelFormat = 171;
    
    /**
       Defines the following attributes:
       Property = Y1LabelStagger; Definition - Toggles display of alternating  vertical axis labels.
     
    */
    public static final int Y1LabelStagger = 172;
    
    /**
       Defines the following attributes:
       Property = Y1LogScale; Definition - Toggles making the vertical axis scale logarithmic.
     
    */
    public static final int Y1LogScale = 173;
    
    /**
       Defines the following attributes:
       Property = Y1MajorGridDisplay; Definition - Toggles drawing of major tick marks along the vertical axis.
     
    */
    public static final int Y1MajorGridDisplay = 174;
    
    /**
       Defines the following attributes:
       Property = Y1MajorGridStep; Definition - Defines the space (in scale units) used to draw major tick marks for the vertical axis. This is only valid for graph types with one or more value (and scatter) axes. The point in the scale window that ticks start from depends on your particular graph ScaleMin and ScaleMax values. In other words, if the GridStep is 5 and ScaleMin is 30, major gridlines will be drawn at 30, 35, 40, 45, and so on.
     
    */
    public static final int Y1MajorGridStep = 175;
    
    /**
       Defines the following attributes:
       Property = Y1MajorGridStepAuto; Definition - Toggles automatic sizing for major gridline steps within the range [ScaleMin, ScaleMax]. This is applies to graphs types with one or more value axis (e.g., radar, pie, scatter, data, and riser-style graph styles).
     
    */
    public static final int Y1MajorGridStepAuto = 176;
    
    /**
       Defines the following attributes:
       Property = Y1MajorGridStyle; Definition - Sets line style for drawing vertical axis major tick marks.
     
    */
    public static final int Y1MajorGridStyle = 177;
    
    /**
       Defines the following attributes:
       Property = Y1MinorGridDisplay; Definition - Toggles drawing of minor tick marks along the vertical axis.
     
    */
    public static final int Y1MinorGridDisplay = 178;
    
    /**
       Defines the following attributes:
       Property = Y1MinorGridStep; Definition - Defines the space (in scale units) used to draw minor tick marks for the vertical axis. This is only valid for graph types with one or more value (and scatter) axes. The point in the scale window that ticks start from depends on your particular graph ScaleMin and ScaleMax values. In other words, if the GridStep is 5 and ScaleMin is 30, minor gridlines will be drawn at 30, 35, 40, 45, and so on.
     
    */
    public static final int Y1MinorGridStep = 179;
    
    /**
       Defines the following attributes:
       Property = Y1MinorGridStepAuto; Definition - Toggles automatic sizing for minor gridline steps within the range [ScaleMin, ScaleMax]. This is applies to graphs types with one or more value axis (e.g., radar, pie, scatter, data, and riser-style graph styles).
     
    */
    public static final int Y1MinorGridStepAuto = 180;
    
    /**
       Defines the following attributes:
       Property = Y1MinorGridStyle; Definition - Sets line style for drawing vertical axis minor tick marks.
     
    */
    public static final int Y1MinorGridStyle = 181;
    
    /**
       Defines the following attributes:
       Property = Y1MustIncludeZero; Definition - Used to specify that the vertical axis must include zero for graphs plotted in linear scale mode.  If Lower bound of the data is a number less than zero, the lower bound is automatically fixed at zero.  If Y1ScaleMin has a value larger than zero, it will be applied but Y1ScaleMinAuto will be set to False (not automatic mode).  This option is ignored (or assumed true) when the log scale option is enabled (see Y1LogScale.
     
    */
    public static final int Y1MustIncludeZero = 182;
    
    /**
       Defines the following attributes:
       Property = Y1ScaleMax; Definition - Defines the maximum value  of the vertical axis for graphs with this attribute (see Y1ScaleMaxAuto.
     
    */
    public static final int Y1ScaleMax = 183;
    
    /**
       Defines the following attributes:
       Property = Y1ScaleMaxAuto; Definition - Toggles automatic sizing for y range maximums (based on range values). This effects graphs types with one or more value axis (e.g., radar, pie, scatter, data, and riser-style graph styles).
     
    */
    public static final int Y1ScaleMaxAuto = 184;
    
    /**
       Defines the following attributes:
       Property = Y1ScaleMin; Definition - Defines the minimum value  of the vertical axis for graphs with this attribute (see Y1ScaleMinAuto.
     
    */
    public static final int Y1ScaleMin = 185;
    
    /**
       Defines the following attributes:
       Property = Y1ScaleMinAuto; Definition - Toggles automatic sizing for y range minimums (based on range values). This effects graphs types with one or more value axis (e.g., radar, pie, scatter, data, and riser-style graph styles).
     
    */
    public static final int Y1ScaleMinAuto = 186;
    
    /**
       Defines the following attributes:
       Property = Y1TitleAutofit; Definition - Toggles attempting to squeeze the text of the vertical axis title to fill the full reserved space.
     
    */
    public static final int Y1TitleAutofit = 187;
    
    /**
       Defines the following attributes:
       Property = Y1TitleDisplay; Definition - Toggles display of  vertical axis y-value title at the left edge of the graph.
     
    */
    public static final int Y1TitleDisplay = 188;
    
    /**
       Defines the following attributes:
       Property = Y1TitleString; Definition - The text of the title of the vertical axis.
     
    */
    public static final int Y1TitleString = 189;
    
    /**
       Defines the following attributes:
       Property = Y1ZeroLineDisplay; Definition - Toggles drawing special line (extra thick or colored gridlines) at the zero mark along the vertical axis.
     
    */
    public static final int Y1ZeroLineDisplay = 190;
    
    /**
       Defines the following attributes:
       Property = Y2AxisDescending; Definition - Toggled whether  vertical axis values should be drawn from smallest (on the bottom) to largest (on top) (i.e., false) or from largest (on top) to smallest (on bottom) (i.e., true).
     
    */
    public static final int Y2AxisDescending = 191;
    
    /**
       Defines the following attributes:
       Property = Y2AxisSide; Definition - Defines which side of the graph the  vertical axis is displayed on. For paired axis graphs, the other axis is hidden.
     
    */
    public static final int Y2AxisSide = 192;
    
    /**
       Defines the following attributes:
       Property = Y2OffScaleDisplay; Definition - Toggles drawing names (group labels) for data items outside the current axis bounds (whose value is off the scale graph when scaling Graph to data range). For paired axis or 2D graph types, the extra data names are drawn along the axis. Note that if the Display3DFloor property is true, this will only be expressed along the primary horizontal axis (i.e., depth axis will never be drawn).
     
    */
    public static final int Y2OffScaleDisplay = 193;
    
    /**
       Defines the following attributes:
       Property = Y2ExcludeMaxLabel; Definition - Toggles not drawing tick mark and label for the maximum value axis (only) for the secondary horizontal axis.
     
    */
    public static final int Y2ExcludeMaxLabel = 194;
    
    /**
       Defines the following attributes:
       Property = Y2ExcludeMinLabel; Definition - Toggles not drawing tick mark and label for the minimum value axis (only) for the secondary horizontal axis.
     
    */
    public static final int Y2ExcludeMinLabel = 195;
    
    /**
       Defines the following attributes:
       Property = Y2LabelAutofit; Definition - Toggles attempting to squeeze the text of the secondary horizontal axis label to fill the full reserved space.
     
    */
    public static final int Y2LabelAutofit = 196;
    
    /**
       Defines the following attributes:
       Property = Y2LabelDisplay; Definition - Toggles display of secondary horizontal axis labels.
     
    */
    public static final int Y2LabelDisplay = 197;
    
    /**
       Defines the following attributes:
       Property = Y2LabelFormat; Definition - Sets formatting of secondary horizontal axis labels.
     
    */
    public static final int Y2LabelFormat = 198;
    
    /**
       Defines the following attributes:
       Property = Y2LabelStagger; Definition - Toggles display of alternating secondary horizontal axis labels.
     
    */
    public static final int Y2LabelStagger = 199;
    
    /**
       Defines the following attributes:
       Property = Y2LogScale; Definition - Toggles making the secondary horizontal axis scale logarithmic.
     
    */
    public static final int Y2LogScale = 200;
    
    /**
       Defines the following attributes:
       Property = Y2MajorGridDisplay; Definition - Toggles drawing of major tick marks along the secondary horizontal axis.
     
    */
    public static final int Y2MajorGridDisplay = 201;
    
    /**
       Defines the following attributes:
       Property = Y2MajorGridStep; Definition - Defines the space (in scale units) used to draw major tick marks for the secondary horizontal axis. This is only valid for graph types with one or more value (and scatter) axes. The point in the scale window that ticks start from depends on your particular graph ScaleMin and ScaleMax values. In other words, if the GridStep is 5 and ScaleMin is 30, major gridlines will be drawn at 30, 35, 40, 45, and so on.
     
    */
    public static final int Y2MajorGridStep = 202;
    
    /**
       Defines the following attributes:
       Property = Y2MajorGridStepAuto; Definition - Toggles automatic sizing for major gridline steps within the range [ScaleMin, ScaleMax]. This is applies to graphs types with one or more value axis (e.g., radar, pie, scatter, data, and riser-style graph styles).
     
    */
    public static final int Y2MajorGridStepAuto = 203;
    
    /**
       Defines the following attributes:
       Property = Y2MajorGridStyle; Definition - Sets line style for drawing secondary horizontal axis major tick marks.
     
    */
    public static final int Y2MajorGridStyle = 204;
    
    /**
       Defines the following attributes:
       Property = Y2MinorGridDisplay; Definition - Toggles drawing of minor tick marks along the secondary horizontal axis.
     
    */
    public static final int Y2MinorGridDisplay = 205;
    
    /**
       Defines the following attributes:
       Property = Y2MinorGridStep; Definition - Defines the space (in scale units) used to draw minor tick marks for the secondary horizontal axis. This is only valid for graph types with one or more value (and scatter) axes. The point in the scale window that ticks start from depends on your particular graph ScaleMin and ScaleMax values. In other words, if the GridStep is 5 and ScaleMin is 30, minor gridlines will be drawn at 30, 35, 40, 45, and so on.
     
    */
    public static final int Y2MinorGridStep = 206;
    
    /**
       Defines the following attributes:
       Property = Y2MinorGridStepAuto; Definition - Toggles automatic sizing for minor gridline steps within the range [ScaleMin, ScaleMax]. This is applies to graphs types with one or more value axis (e.g., radar, pie, scatter, data, and riser-style graph styles).
     
    */
    public static final int Y2MinorGridStepAuto = 207;
    
    /**
       Defines the following attributes:
       Property = Y2MinorGridStyle; Definition - Sets line style for drawing secondary horizontal axis minor tick marks.
     
    */
    public static final int Y2MinorGridStyle = 208;
    
    /**
       Defines the following attributes:
       Property = Y2MustIncludeZero; Definition - Used to specify that the secondary horizontal axis must include zero for graphs plotted in linear scale mode.  If Lower bound of the data is a number less than zero, the lower bound is automatically fixed at zero.  If Y2ScaleMin has a value larger than zero, it will be applied but Y2ScaleMinAuto will be set to False (not automatic mode).  This option is ignored (or assumed true) when the log scale option is enabled (see Y2LogScale.
     
    */
    public static final int Y2MustIncludeZero = 209;
    
    /**
       Defines the following attributes:
       Property = Y2ScaleMax; Definition - Defines the maximum value  of the secondary horizontal axis for graphs with this attribute (see Y2ScaleMaxAuto.
     
    */
    public static final int Y2ScaleMax = 210;
    
    /**
       Defines the following attributes:
       Property = Y2ScaleMaxAuto; Definition - Toggles automatic sizing for y range maximums (based on range values). This effects graphs types with one or more value axis (e.g., radar, pie, scatter, data, and riser-style graph styles).
     
    */
    public static final int Y2ScaleMaxAuto = 211;
    
    /**
       Defines the following attributes:
       Property = Y2ScaleMin; Definition - Defines the minimum value  of the secondary horizontal axis for graphs with this attribute (see Y2ScaleMinAuto.
     
    */
    public static final int Y2ScaleMin = 212;
    
    /**
       Defines the following attributes:
       Property = Y2ScaleMinAuto; Definition - Toggles automatic sizing for y range minimums (based on range values). This effects graphs types with one or more value axis (e.g., radar, pie, scatter, data, and riser-style graph styles).
     
    */
    public static final int Y2ScaleMinAuto = 213;
    
    /**
       Defines the following attributes:
       Property = Y2TitleAutofit; Definition - Toggles attempting to squeeze the text of the secondary horizontal axis title to fill the full reserved space.
     
    */
    public static final int Y2TitleAutofit = 214;
    
    /**
       Defines the following attributes:
       Property = AxisAssignment; Definition - Defines which value axis (if any) that an object is associated with (relative to the vertical axes).
     
    */
    public static final int AxisAssignment = 215;
    
    /**
       Defines the following attributes:
       Property = Autofit; Definition - This setting controls how components such as the Legend, Titles and Axis Lables are automatically resized to fill the most amount of the drawing area possible.  Autofitting of text is done in 2 steps.  Step 1 matches width and Step 2 matches height.
     
    */
    public static final int Autofit = 216;
    
    /**
       Defines the following attributes:
       Property = O1MinorGridCount; Definition - Defines the number of minor divisions between major gridlines or axis divisions. This effects the display of the gridlines as well as axis divisions. 
     
    */
    public static final int O1MinorGridCount = 217;
    
    /**
       Defines the following attributes:
       Property = DataTextPosition; Definition - Specifies the location of DataText plotted next to data items. Some modes of text labeling are only valid for certain Categories/Subtypes/GraphTypes or when specific Perspective properties are set.  Other Perspective properties (e.g., the PieLabelDisplay) may override/effect the position where label text is drawn.
     
    */
    public static final int DataTextPosition = 218;
    
    /**
       Defines the following attributes:
       Property = PieRingTotalFormat; Definition - Specifies the format which numeric non-text part of the PieRingTotal (when the value is drawn in the hole of the donut-style pie). Some modes of text labeling are only valid for certain Categories/Subtypes/GraphTypes or when specific Perspective properties are set.  Other Perspective properties (e.g., the PieLabelDisplay) may override/effect the position where label text is drawn.
     
    */
    public static final int PieRingTotalFormat = 219;
    
    /**
       Defines the following attributes:
       Property = X1AxisLineDisplay; Definition - Toggles display of the X Axis Line on the current Graph.
     
    */
    public static final int X1AxisLineDisplay = 220;
    
    /**
       Defines the following attributes:
       Property = Y1AxisLineDisplay; Definition - Toggles display of the Y Axis Line on the current Graph.
     
    */
    public static final int Y1AxisLineDisplay = 221;
    
    /**
       Defines the following attributes:
       Property = Y2AxisLineDisplay; Definition - Toggles display of the secondary Y Axis Line on the current Graph.
     
    */
    public static final int Y2AxisLineDisplay = 222;
    
    /**
       Defines the following attributes:
       Property = O1AxisLineDisplay; Definition - Toggles display of the Z Axis Line on the current Graph.
     
    */
    public static final int O1AxisLineDisplay = 223;
    
    /**
       Defines the following attributes:
       Property = DualAxisLineDisplay; Definition - Toggles display of an Axis line between split (dual) axis graphs.
     
    */
    public static final int DualAxisLineDisplay = 224;
    
    /**
       Defines the following attributes:
       Property = Stock52WeekLowValue; Definition - Defines the 52 week lowest stock price of the current data item.
     
    */
    public static final int Stock52WeekLowValue = 225;
    
    /**
       Defines the following attributes:
       Property = UseSampleData; Definition - Controls whether or not sample data is used on the control. This applies to the graph in design mode only.
     
    */
    public static final int UseSampleData = 226;
    
    /**
       Defines the following attributes:
       Property = AxisDescending; Definition - Defines whether or not an axis is descending or ascending.
     
    */
    public static final int AxisDescending = 227;
    
    /**
       Defines the following attributes:
       Property = AxisSide; Definition - Defines which side of the graph (if any) the axis is displayed on. For paired axis graphs, the other axis is hidden.
     
    */
    public static final int AxisSide = 228;
    
    /**
       Defines the following attributes:
       Property = DataTextAngle; Definition - Sets the description angle of DataText for pie or radar graphs.
     
    */
    public static final int DataTextAngle = 229;
    
    /**
       Defines the following attributes:
       Property = DataTextRadius; Definition - Sets the description radius of DataText for pie or radar graphs.
     
    */
    public static final int DataTextRadius = 230;
    
    /**
       Defines the following attributes:
       Property = Display; Definition - Toggles display of the source item.
     
    */
    public static final int Display = 231;
    
    /**
       Defines the following attributes:
       Property = DisplayOffScale; Definition - Toggles drawing names (group labels) for data items outside the current axis bounds (whose value is off the scale graph when scaling Graph to data range). For paired axis or 2D graph types, the extra data names are drawn along the axis. Note that if the Display3DFloor property is true, this will only be expressed along the primary horizontal axis (i.e., depth axis will never be drawn).
     
    */
    public static final int DisplayOffScale = 232;
    
    /**
       Defines the following attributes:
       Property = ExcludeMaxLabel; Definition - Toggles not drawing tick mark and label for the maximum value axis (only).
     
    */
    public static final int ExcludeMaxLabel = 233;
    
    /**
       Defines the following attributes:
       Property = ExcludeMinLabel; Definition - Toggles not drawing tick mark and label for the minimum value axis (only).
     
    */
    public static final int ExcludeMinLabel = 234;
    
    /**
       Defines the following attributes:
       Property = FontName; Definition - Sets the current font.
     
    */
    public static final int FontName = 235;
    
    /**
       Defines the following attributes:
       Property = FontSizeVC; Definition - Sets the size of the current font.
     
    */
    public static final int FontSizeVC = 236;
    
    /**
       Defines the following attributes:
       Property = FontStyle; Definition - Sets the style of the current font.
     
    */
    public static final int FontStyle = 237;
    
    /**
       Defines the following attributes:
       Property = GridStep; Definition - Defines the space (in scale units) used to draw major tick marks for an axis. This is only valid for graph types with one or more value (and scatter) axes. The point in the scale window that ticks start from depends on your particular graph ScaleMin and ScaleMax values. In other words, if the GridStep is 5 and ScaleMin is 30, major gridlines will be drawn at 30, 35, 40, 45, and so on.
     
    */
    public static final int GridStep = 238;
    
    /**
       Defines the following attributes:
       Property = GridStepAuto; Definition - Toggles automatic sizing for gridline steps within the range [ScaleMin, ScaleMax]. This is applies to graphs types with one or more value axis (e.g., radar, pie, scatter, data, and riser-style graph styles).
     
    */
    public static final int GridStepAuto = 239;
    
    /**
       Defines the following attributes:
       Property = GridStyle; Definition - Sets line style for drawing an axis' major tick marks.
     
    */
    public static final int GridStyle = 240;
    
    /**
       Defines the following attributes:
       Property = GroupLabel; Definition - DEPRECIATED:  This is equivalent to the LabelsGroup property.
     
    */
    public static final int GroupLabel = 241;
    
    /**
       Defines the following attributes:
       Property = LabelStagger; Definition - Toggles display of alternating axis labels.
     
    */
    public static final int LabelStagger = 242;
    
    /**
       Defines the following attributes:
       Property = LogScale; Definition - Defines whether or not the horizontal axis scale logarithmic.
     
    */
    public static final int LogScale = 243;
    
    /**
       Defines the following attributes:
       Property = MarkerSize; Definition - Sets the display surface size of data markers.
     
    */
    public static final int MarkerSize = 244;
    
    /**
       Defines the following attributes:
       Property = PieSliceDelete; Definition - Toggles whether a pie slice should be deleted. This attribute must be set while the graph's ManualRedraw attribute is enabled.
     
    */
    public static final int PieSliceDelete = 245;
    
    /**
       Defines the following attributes:
       Property = PieSliceDetach; Definition - Defines the degree a pie slice should be separated from the rest of the pie (as a percentage of its normal size). This attribute must be set while the graph's ManualRedraw attribute is enabled.
     
    */
    public static final int PieSliceDetach = 246;
    
    /**
       Defines the following attributes:
       Property = Rect; Definition - Boundaries surrounding the Object's drawing space.
     
    */
    public static final int Rect = 247;
    
    /**
       Defines the following attributes:
       Property = ScaleMax; Definition - Defines the maximum value  of the vertical axis for graphs with this attribute (see ScaleMaxAuto.
     
    */
    public static final int ScaleMax = 248;
    
    /**
       Defines the following attributes:
       Property = ScaleMaxAuto; Definition - Toggles automatic sizing for ranges within the range [ScaleMin, ScaleMax]. This is applies to graphs types with one or more value axis (e.g., radar, pie, scatter, data, and riser-style graph styles).
     
    */
    public static final int ScaleMaxAuto = 249;
    
    /**
       Defines the following attributes:
       Property = ScaleMin; Definition - Defines the minimum value  of the vertical axis for graphs with this attribute (see ScaleMinAuto.
     
    */
    public static final int ScaleMin = 250;
    
    /**
       Defines the following attributes:
       Property = ScaleMinAuto; Definition - Toggles automatic sizing for ranges within the range [ScaleMin, ScaleMax]. This is applies to graphs types with one or more value axis (e.g., radar, pie, scatter, data, and riser-style graph styles).
     
    */
    public static final int ScaleMinAuto = 251;
    
    /**
       Defines the following attributes:
       Property = ScaleMustIncludeZero; Definition - Used to specify that the vertical axis must include zero for graphs plotted in linear scale mode.  If Lower bound of the data is a number less than zero, the lower bound is automatically fixed at zero.  If ScaleMin has a value larger than zero, it will be applied but ScaleMinAuto will be set to False (not automatic mode).  This option is ignored (or assumed true) when the log scale option is enabled (see LogScale.
     
    */
    public static final int ScaleMustIncludeZero = 252;
    
    /**
       Defines the following attributes:
       Property = SeriesLabel; Definition - An optional string that allows you to label all the data in a specific row (i.e., series).  This can be used for text formatting when SeriesAreRows is true. Be warned that Graphs with SeriesAreRows enabled and GroupOnXAxis set to true use the SeriesLabel and leave the Labels intact; however GraphType such as GraphTypePie temporarily change the SeriesLabel to the Labels name when the ItemsAreRows.
     
    */
    public static final int SeriesLabel = 253;
    
    /**
       Defines the following attributes:
       Property = ShadowDisplay; Definition - Toggles display of text shadow.
     
    */
    public static final int ShadowDisplay = 254;
    
    /**
       Defines the following attributes:
       Property = ShadowXOffset; Definition - Defines the width of shadow text.  Note that At least one return value is '0' because the setting of '0' does not apply any shadow effect to text unless the ShadowColor property is also set.
     
    */
    public static final int ShadowXOffset = 255;
    
    /**
       Defines the following attributes:
       Property = ShadowYOffset; Definition - Defines the width of shadow text.  Note that At least one return value is '0' because the setting of '0' does not apply any shadow effect to text unless the ShadowColor property is also set.
     
    */
    public static final int ShadowYOffset = 256;
    
    /**
       Defines the following attributes:
       Property = TextFormatPreset; Definition - The TextFormatPreset property allows you to provide a custom number (or date) drawing formatting similar to C++ sprintf or Visual Basic's MessageBox function calls but with somewhat restricted support at this time for "%", "*", and complex mask arrangements or groups.  This attribute controls the format with which the numeric (non-text) part of the DataText (and other label values) follow.  If the TextFormatPatternString property is set, it will be used and TextFormatPreset will be ignored.
     
    */
    public static final int TextFormatPreset = 257;
    
    /**
       Defines the following attributes:
       Property = TextJustHoriz; Definition - Specifies how a string should be justified in relation to it's container (i.e., horizontally).
     
    */
    public static final int TextJustHoriz = 258;
    
    /**
       Defines the following attributes:
       Property = TextJustVert; Definition - Specifies how a string should be justified in relation to it's container (i.e., vertically).
     
    */
    public static final int TextJustVert = 259;
    
    /**
       Defines the following attributes:
       Property = TextRotation; Definition - Text rotation setting, from 0 to 2.
     
    */
    public static final int TextRotation = 260;
    
    /**
       Defines the following attributes:
       Property = TextString; Definition - The text to display.
     
    */
    public static final int TextString = 261;
    
    /**
       Defines the following attributes:
       Property = TextWrap; Definition - Enables text wrapping.
     
    */
    public static final int TextWrap = 262;
    
    /**
       Defines the following attributes:
       Property = URL; Definition - The URL linked to an object. This attribute can be used to define a link for each object selected. 
     
    */
    public static final int URL = 263;
    
    /**
       Defines the following attributes:
       Property = MarkerShape; Definition - Sets the shape of data markers.
     
    */
    public static final int MarkerShape = 264;
    
    /**
       Defines the following attributes:
       Property = URLTarget; Definition - Defines the target window displaying the URL. If the URLTarget is an empty string, the data is not displayed in a new window.
     
    */
    public static final int URLTarget = 265;
    
    /**
       Defines the following attributes:
       Property = SeriesType; Definition - Defines what part of the data set the graph will treat with the special purpose of the "pairable" axis (i.e., for do the group defined (i.e., row or column) in each series represent numbers (categories, value, or date) or labels.  This status determines whether the row (or series, which are rows) represent date values (and are used to define labels or create combinational graphs).
     
    */
    public static final int SeriesType = 266;
    
    /**
       Defines the following attributes:
       Property = DataLineThickness; Definition - If this attribute returns a value in the range of 0 to 20, it defines the width of data markers as a percentage of the available drawing space. A value in the range of 20 to 200 is a width, in pixels, to use for drawing data markers. The default for this attribute is 30.
     
    */
    public static final int DataLineThickness = 267;
    
    /**
       Defines the following attributes:
       Property = LegendReverse; Definition - Reverses the order of the legend's marker.
     
    */
    public static final int LegendReverse = 268;
    
    /**
       Defines the following attributes:
       Property = Y2TitleString; Definition - The text of the title of the horizonal axis.
     
    */
    public static final int Y2TitleString = 269;
    
    /**
       Defines the following attributes:
       Property = FillColor; Definition - Defines the background color of an object. Note that this attribute is different then the Perspective.BackgroundColor attribute. This attribute is bindable.
     
    */
    public static final int FillColor = 270;
    
    /**
       Defines the following attributes:
       Property = GraphType; Definition - Defines the format in which data is drawn. For more information and a list of supported axis types, see "Charting Constants".
     
    */
    public static final int GraphType = 271;
    
    /**
       Defines the following attributes:
       Property = DisplayBarAsPictograph; Definition - Toggles whether the Perspective.Source should be scaled to be proportional to the source value item's size.
     
    */
    public static final int DisplayBarAsPictograph = 272;
    
    /**
       Defines the following attributes:
       Property = BorderColor; Definition - Defines a colored border around the drawing surface. This attribute is bindable.
     
    */
    public static final int BorderColor = 273;
    
    /**
       Defines the following attributes:
       Property = DropShadowColor; Definition - Defines the color of a fill's drop shadow. This attribute is bindable.
     
    */
    public static final int DropShadowColor = 274;
    
    /**
       Defines the following attributes:
       Property = GradientPinLeftColor; Definition - Provides the color of the left side of the a gradient range (when used with a VerticalGradient or HorizontalGradient fill types). This attribute is bindable.
     
    */
    public static final int GradientPinLeftColor = 275;
    
    /**
       Defines the following attributes:
       Property = GradientPinRightColor; Definition - Provides the color of the right side of GradientDirections (when used with a VerticalGradient or HorizontalGradient fill types). This attribute is bindable.
     
    */
    public static final int GradientPinRightColor = 276;
    
    /**
       Defines the following attributes:
       Property = LineWidth; Definition - Defines the style (width) with which border lines of the object should be drawn. This attribute is bindable.
     
    */
    public static final int LineWidth = 277;
    
    /**
       Defines the following attributes:
       Property = FillType; Definition - Defines the style with which the surface of an object should be drawn (e.g., solid colored, filled, gradient filled, bitmap, etc.). This attribute is bindable.
     
    */
    public static final int FillType = 278;
    
    /**
       Defines the following attributes:
       Property = GradientDirection; Definition - Defines the pattern direction of a fill (e.g., vertical, horizontal, etc.). This attribute is bindable.
     
    */
    public static final int GradientDirection = 279;
    
    /**
       Defines the following attributes:
       Property = DataTextTemplateHiLo; Definition - The DataTextTemplateHiLo property allows you to provide a custom number (or date) drawing format that will be applied to all HiLo-style graphs.  You can do very simple things with this property and object-wide attributes (such as TextPrecision, TextPerc1, and TextPerc2) such as define the numeric precision of the value of the numeric part of the data text. 
     
    */
    public static final int DataTextTemplateHiLo = 280;
    
    /**
       Defines the following attributes:
       Property = TextFormatPattern; Definition - The TextformatPatternString property allows you to provide a custom number (or date) drawing format similar to C++ sprintf or the Visual Basic MessageBox function calls but with somewhat restricted support at this time for "%", "*", and complex mask arrangements or groups.  This attribute controls the format with which the numeric (non-text) part of the DataText (and other label values) follow.  
     
    */
    public static final int TextFormatPattern = 281;
    
    /**
       Defines the following attributes:
       Property = GradientNumPins; Definition - Defines the number of relative color points to render during gradient filling of an object's surface. This attribute is bindable.
     
    */
    public static final int GradientNumPins = 282;
    
    /**
       Defines the following attributes:
       Property = DataTextFormatPattern; Definition - The DataTextformatPatternString property allows you to provide a custom number (or date) drawing format similar to C++ sprintf or the Visual Basic MessageBox function calls but with somewhat restricted support at this time for "%", "*", and complex mask arrangements or groups.  This attribute controls the format with which the numeric (non-text) part of the DataText (and other label values) follow.  
     
    */
    public static final int DataTextFormatPattern = 283;
    
    /**
       Defines the following attributes:
       Property = GradientPinPosition; Definition - For any object, defines an additional color to insert between the two gradient colors. This attribute is bindable.
     
    */
    public static final int GradientPinPosition = 284;
    
    /**
       Defines the following attributes:
       Property = TextureDisplayMode; Definition - Defines with which bitmapping mode (when drawing bitmaps).
     
    */
    public static final int TextureDisplayMode = 285;
    
    /**
       Defines the following attributes:
       Property = TextureURL; Definition - Defines the bitmap file. This attribute is bindable.
     
    */
    public static final int TextureURL = 286;
    
    /**
       Defines the following attributes:
       Property = TransparentBorderColor; Definition - Defines whether or not the transparent pixels of a multi-colored graphic are drawn transparent or not when drawing a border.
     
    */
    public static final int TransparentBorderColor = 287;
    
    /**
       Defines the following attributes:
       Property = TransparentFillColor; Definition - Defines whether or not the transparent pixels of a multi-colored graphic are drawn transparent or not. See FillColor for information.
     
    */
    public static final int TransparentFillColor = 288;
    
    /**
       Defines the following attributes:
       Property = CubeLightSourceX; Definition - Defines the 3D floor's X axis light source reference.
     
    */
    public static final int CubeLightSourceX = 289;
    
    /**
       Defines the following attributes:
       Property = CubeLightSourceY; Definition - Defines the 3D floor's Y axis light source reference.
     
    */
    public static final int CubeLightSourceY = 290;
    
    /**
       Defines the following attributes:
       Property = PieFeelerTextFormatPattern; Definition - The PieFeelerTextFormatPattern formatting property represents the portion of PieFeelerTextformatPatternString attribute (NOT VariantPieFeelerTextFormat) that will not be substituted at run time with the values from the event.  When this attribute is blank (or NULL), the uses default formatting that guarantees a readable result and therefore, this property should only be used to override or "tweak" the values of the autoformatting method.
     
    */
    public static final int PieFeelerTextFormatPattern = 291;
    
    /**
       Defines the following attributes:
       Property = PieRingTotalFormatPattern; Definition - The PieRingTotalFormatPattern formatting property represents the portion of PieRingTotalFormatPatternString attribute (NOT VariantPieRingTotalFormat) that will not be substituted at run time with the values from the event.  When this attribute is blank (or NULL), the uses default formatting that guarantees a readable result and therefore, this property should only be used to override or "tweak" the values of the autoformatting method.
     
    */
    public static final int PieRingTotalFormatPattern = 292;
    
    /**
       Defines the following attributes:
       Property = X1LabelFormatPattern; Definition - The TextformatPatternString property allows you to provide a custom number (or date) drawing format similar to C++ sprintf or the Visual Basic MessageBox function calls but with somewhat restricted support at this time for "%", "*", and complex mask arrangements or groups.  This attribute controls the format with which the numeric (non-text) part of the DataText (and other label values) follow.  This property applies to the primary horizontal axis.
     
    */
    public static final int X1LabelFormatPattern = 293;
    
    /**
       Defines the following attributes:
       Property = QuadrantLineCountX; Definition - Defines the number of equally spaced quadrant lines going along the X (Category) axis between 1 and 10 inclusive.
     
    */
    public static final int QuadrantLineCountX = 294;
    
    /**
       Defines the following attributes:
       Property = O1LabelRotate; Definition - Specifies rotation for Depth Labels in 0 (0 degrees), 1 (45 degrees), and 2 (90 degrees) in an counter-clockwise fashion.
     
    */
    public static final int O1LabelRotate = 295;
    
    /**
       Defines the following attributes:
       Property = O2LabelRotate; Definition - Specifies rotation for Stock Chart Paired (foot) Y axis labels in 0 (0 degrees), 1 (45 degrees), and 2 (90 degrees) in an counter-clockwise fashion.
     
    */
    public static final int O2LabelRotate = 296;
    
    /**
       Defines the following attributes:
       Property = Y1LabelRotate; Definition - Specifies rotation for Y1 axis labels in 0 (0 degrees), 1 (45 degrees), and 2 (90 degrees) in an counter-clockwise fashion.
     
    */
    public static final int Y1LabelRotate = 297;
    
    /**
       Defines the following attributes:
       Property = Y2LabelRotate; Definition - Specifies rotation for Y2 axis labels in 0 (0 degrees), 1 (45 degrees), and 2 (90 degrees) in an counter-clockwise fashion.
     
    */
    public static final int Y2LabelRotate = 298;
    
    /**
       Defines the following attributes:
       Property = X1LabelRotate; Definition - Specifies rotation for Category axis labels in 0 (0 degrees), 1 (45 degrees), and 2 (90 degrees) in an counter-clockwise fashion. This property can only be applied to the X axis.
     
    */
    public static final int X1LabelRotate = 299;
    
    /**
       Defines the following attributes:
       Property = ToolTipCustomString; Definition - The ToolTipCustomString property fills a custom string into any point in a value-fields substitution string.  For example, to show <VALUE> like the default string and some other string that gets customized for each data point, we could use "<Value>  - some of the other string".  A more compelling usage map be "Investments at <Quarter>  - <ToolTipCustomString>" set based on some other logic.
     
    */
    public static final int ToolTipCustomString = 300;
    
    /**
       Defines the following attributes:
       Property = CubeLightSourceZ; Definition - Defines the 3D floor's Z axis light source reference.
     
    */
    public static final int CubeLightSourceZ = 301;
    
    /**
       Defines the following attributes:
       Property = Y1LabelFormatPattern; Definition - The Y1LabelFormatPattern property allows you to provide a custom number (or date) drawing format similar to C++ sprintf or the Visual Basic MessageBox function calls but with limited support for value placeholders.  This attribute controls the format with which the numeric (non-text) leading to Y1Text.  When blank, default formatting is performed. 
     
    */
    public static final int Y1LabelFormatPattern = 302;
    
    /**
       Defines the following attributes:
       Property = Y2LabelFormatPattern; Definition - The Y2LabelFormatPattern property allows you to provide a custom number (or date) drawing format similar to C++ sprintf or the Visual Basic MessageBox function calls but with limited support for value placeholders.  This attribute controls the format with which the numeric (non-text) leading to Y2Text.  When blank, default formatting is performed. 
     
    */
    public static final int Y2LabelFormatPattern = 303;
    
    /**
       Defines the following attributes:
       Property = TextAutofitMin; Definition - The TextAutofitMin attribute represents the minimum point size supported by the font autofit system for text. 
     
    */
    public static final int TextAutofitMin = 304;
    
    /**
       Defines the following attributes:
       Property = TextAutofitMax; Definition - The TextAutofitMax attribute represents the maximum point size supported by the font autofit system for text. 
     
    */
    public static final int TextAutofitMax = 305;
    
    /**
       Defines the following attributes:
       Property = QuadrantLineCountY; Definition - Defines the number of quadrant lines on the vertical axis (Values).
     
    */
    public static final int QuadrantLineCountY = 306;
    
    /**
       Defines the following attributes:
       Property = ZoomDirection; Definition - Specifies (when Categories are ResizeBar) which direction to zoom in on.
     
    */
    public static final int ZoomDirection = 307;
    
    /**
       Defines the following attributes:
       Property = IgnoreSeries; Definition -  The IgnoreSeries property maximizes the scrolling size (as well as enabling group scrolling) by overloading the use of the "scrolling offset" behavior of the scrolled axis to essentially ignore the values of some range of columns (or rows).  In a stacked Bar (or 3D scrolled) graph in case, it essentially implements a general case.  For a 2D bar (or scatter) graph, this attribute is completely inapplicable.
     
    */
    public static final int IgnoreSeries = 308;
    
    /**
       Defines the following attributes:
       Property = DataScrollerPresenceGroups; Definition - The DataScrollerPresence property specifies the presence of Data Scroller controls of the graph.
     
    */
    public static final int DataScrollerPresenceGroups = 309;
    
    /**
       Defines the following attributes:
       Property = PieBarSeries; Definition - This property defines which series (if any) will be drawn as bars in a Pietype chart.
     
    */
    public static final int PieBarSeries = 310;
    
    /**
       Defines the following attributes:
       Property = O1LabelMargin; Definition - This property defines margin for an axis label on for the Z (or depth) axis.
     
    */
    public static final int O1LabelMargin = 311;
    
    /**
       Defines the following attributes:
       Property = LabelMargin; Definition - This property defines margin for an axis label on for the X (or Y depending on your value axis assignments) axis label.
     
    */
    public static final int LabelMargin = 312;
    
    /**
       Defines the following attributes:
       Property = DataScrollerPresenceSeries; Definition - The DataScrollerPresence property specifies the presence of Data Scroller controls of the graph.
     
    */
    public static final int DataScrollerPresenceSeries = 313;
    
    /**
       Defines the following attributes:
       Property = BiDirectional; Definition - Setting the BiDirectional property to True tells the graph that you might need displays for both depth and regular groups.  Setting BiDirectional (which is equivalent to swapping both the primary X axis designation from 0 to 1 and for the Y axis assignment, it becomes a negative value with the same absolute value if it becomes (from -1 back to 0).
     
    */
    public static final int BiDirectional = 314;
    
    /**
       Defines the following attributes:
       Property = AxisTextAutofitMax; Definition - This property defines the maximum text size (in points * 10) for an axis
     
    */
    public static final int AxisTextAutofitMax = 315;
    
    /**
       Defines the following attributes:
       Property = AxisTextAutofitMin; Definition - This property defines the minimum text size (in points * 10) for an axis
     
    */
    public static final int AxisTextAutofitMin = 316;
    
    /**
       Defines the following attributes:
       Property = AxisTextAutofitMode; Definition - This property defines the autofit mode for an axis
     
    */
    public static final int AxisTextAutofitMode = 317;
    
    /**
       Defines the following attributes:
       Property = AxisTextAutofitPercent; Definition - This property defines the autofit resize percentage for an axis
     
    */
    public static final int AxisTextAutofitPercent = 318;
    
    /**
       Defines the following attributes:
       Property = NestedLabels; Definition - This property disables the autorotation or internal label suppression when drawing multi-level category (hierarchy) labels.  When individual rotation is applied, you may want to reduce the rotation amount of the Z axis (into 0 and 45 degrees) when unpairing axis assignments using a setting of -1 for O1AxisSide.
     
    */
    public static final int NestedLabels = 319;
    
    /**
       Defines the following attributes:
       Property = NestedLabelsUniformStyle; Definition - The TRUE value for this property is similar to TRUE UseSingleCategory attribute yet provides a way that the flow of multiple label lines (or levels).  The combination of UseSingleCategories and TRUE for this compeling arrangement linearizes the display of the label groups but may skew the values viewed in the graph accenting the importance of category label formatting and disabling the autorotation behavior.  The False state may prove more useful in US western european locals where the uneven look of the autorotation behavior is not appreciated but is, nevertheless, the default state.
     
    */
    public static final int NestedLabelsUniformStyle = 320;
    
    /**
       Defines the following attributes:
       Property = DataTextTemplateScatter; Definition - This property defines the text template should be used in for text on data points when the GraphType is GraphTypeScatter.  The TextTemplateScatter check for X and Y will map to the respective label texts.
     
    */
    public static final int DataTextTemplateScatter = 321;
    
    /**
       Defines the following attributes:
       Property = DataTextTemplateBubble; Definition - This property defines the text template should be used in for text on data point when the GraphType is GraphTypeBubble.  The TextTemplateBubble check for Size will map to the numeric value of the SIZE role and the Y value will be mapped to the check for Values.
     
    */
    public static final int DataTextTemplateBubble = 322;

    // Property descriptions
    private String m_name;              // attribute name
    /**
     * setDefault replaces this without a type check, so its runtime type may differ from the one
     * getAttr chose.
     */
    private Object m_defaultValue;
    /**
     * For non-numeric defaults from the unbounded constructor, both bounds stay 0.
     */
    private double m_min, m_max;        // defined min and max values for attribute
    /**
     * This flag is true only for the bounded constructor, and it alone gates rangeCheckIfPossible.
     */
    private boolean m_bCanRangeCheck;
    /**
     * This ID is serialized with the instance and compared by equals. If a constant is renumbered,
     * a deserialized Attr no longer equals a fresh getAttr result with the same name.
     */
    private int     m_attrID;

/**
 * 	constructor for attribute without min and max values
 */
public Attr(int attrID, String name, Object def) {
	// The name is not checked for null, but equals dereferences it and toString returns it as is.
	m_name = name;
	m_defaultValue = def;
	// Attributes made with this constructor are never rejected by rangeCheckIfPossible, whatever
	// value is later passed.
	m_bCanRangeCheck = false;
	// equals and hashCode both depend on this ID.
	m_attrID = attrID;

	// numeric attributes get an unbounded range
	if ((m_defaultValue instanceof Double) || (m_defaultValue instanceof Integer)){
		// The lower bound is -Double.MAX_VALUE, the most negative finite double. These bounds are
		// stored only for Double and Integer defaults, and they are never compared because the
		// range-check flag is false. For any other default type, both bounds keep their field
		// default of zero.
		m_min = -Double.MAX_VALUE;
		m_max = Double.MAX_VALUE;
	}
}

/**
 * 	constructor for attribute with min and max values.
 * 	Note that when the range is verified, it is assumed that the defined values have the same units
 *  as the default.  
 */
public Attr(int attrID, String name, Object def, double amin, double amax) {
	m_name = name;
	// rangeCheckIfPossible compares raw numbers, so the bounds must be in the same units as the
	// values later passed to it.
	m_defaultValue = def;
	// amin is not required to be at most amax. If it were larger, every Double or Integer value
	// would fail the check.
	m_min = amin;
	m_max = amax;
	// The default is not tested against amin..amax here. A default outside the bounds is stored as
	// is, and it would throw only if later passed to rangeCheckIfPossible.
	m_bCanRangeCheck = true;
	m_attrID = attrID;
}

/**
 * 	Static method to return the attribute defined based on supplied index
 */
public static Attr getAttr(int attrID) {
	// This stays null only when the default branch finds no match in any category table.
	Attr attr = null;
   
	// Every call builds a new Attr with new default objects. Calling setDefault on one returned
	// instance, or mutating its Rectangle or Color, never affects later lookups. Each case label
	// must be a distinct constant value; a duplicate value does not compile.
	switch (attrID) {
		
		// Boolean defaults use the constructor without bounds, so they are never range-checked.
		case Attr.ConnectLineMarkers:     attr = new Attr(Attr.ConnectLineMarkers, "ConnectLineMarkers", new Boolean(true) );      break;
		case Attr.ConnectScatterMarkers:  attr = new Attr(Attr.ConnectScatterMarkers, "ConnectScatterMarkers", new Boolean(false) );      break;
		// The Cube attributes are Doubles bounded 0..100; a value of 100.5 throws.
		case Attr.CubeFocusFactor: 	  attr = new Attr(Attr.CubeFocusFactor, "CubeFocusFactor", new Double(50.0), 0, 100);                      break;
		case Attr.CubeSizeX: 	      attr = new Attr(Attr.CubeSizeX, "CubeSizeX", new Double(30d), 0, 100);                       break;
		case Attr.CubeSizeY: 	      attr = new Attr(Attr.CubeSizeY, "CubeSizeY", new Double(17.5d), 0, 100);                       break;
		case Attr.CubeSizeZ: 	      attr = new Attr(Attr.CubeSizeZ, "CubeSizeZ", new Double(30d), 0, 100);                       break;
		case Attr.CubeTranslationX:	  attr = new Attr(Attr.CubeTranslationX, "CubeTranslationX", new Double(50d), 0, 100);                  break;
		case Attr.CubeTranslationY:   attr = new Attr(Attr.CubeTranslationY, "CubeTranslationY", new Double(50d), 0, 100);                  break;
		case Attr.CubeTranslationZ:   attr = new Attr(Attr.CubeTranslationZ, "CubeTranslationZ", new Double(50d), 0, 100);                  break;
		case Attr.CubeViewerX:	      attr = new Attr(Attr.CubeViewerX, "CubeViewerX", new Double(50d), 0, 100);                      break;
		// CubeViewerY defaults to its upper bound of 100, which the inclusive check accepts.
		case Attr.CubeViewerY:		  attr = new Attr(Attr.CubeViewerY, "CubeViewerY", new Double(100d), 0, 100);                     break;
		case Attr.CubeViewerZ:		  attr = new Attr(Attr.CubeViewerZ, "CubeViewerZ", new Double(33d), 0, 100);                      break;
		case Attr.CubeIsometricProjection: 	attr = new Attr(Attr.CubeIsometricProjection, "CubeIsometricProjection", new Boolean(false) ); break;
		case Attr.SquareMarkers:      attr = new Attr(Attr.SquareMarkers, "SquareMarkers", new Boolean(true) );      break;
		case Attr.CubeSquareRisers:   attr = new Attr(Attr.CubeSquareRisers, "CubeSquareRisers", new Boolean(true) );      break;
		// ColorMode accepts only 0, 1 or 2.
		case Attr.ColorMode:		  attr = new Attr(Attr.ColorMode, "ColorMode", new Integer(0), 0, 2);      break;
		case Attr.Autoshading: 	      attr = new Attr(Attr.Autoshading, "Autoshading", new Boolean(true) );     break;
		case Attr.ManualRedraw: 	  attr = new Attr(Attr.ManualRedraw, "ManualRedraw", new Boolean(false) );     break;

		case Attr.CubeWallThickX:	  attr = new Attr(Attr.CubeWallThickX, "CubeWallThickX", new Double(25d), 0, 100);             break;
		case Attr.CubeWallThickY:	  attr = new Attr(Attr.CubeWallThickY, "CubeWallThickY", new Double(30d), 0, 100);             break;
		case Attr.CubeWallThickZ:	  attr = new Attr(Attr.CubeWallThickZ, "CubeWallThickZ", new Double(25d), 0, 100);             break;
		case Attr.CubeZoomFactor:     attr = new Attr(Attr.CubeZoomFactor, "CubeZoomFactor", new Double(50d), 0, 100);                  break;
		case Attr.DataItemsAlongSeries:     attr = new Attr(Attr.DataItemsAlongSeries, "DataItemsAlongSeries", new Boolean(true));break;
        // All the numeric format attributes share the range -1..17. The value -1 is legal, while
        // -2 and 18 throw.
        case Attr.DataTextFormat:     attr = new Attr(Attr.DataTextFormat, "DataTextFormat", new Integer(0), -1, 17);                   break;
        // Both ends of 0..360 pass here, unlike PieRotate, whose range stops at 359.
        case Attr.DataTextAngleDefault: attr = new Attr(Attr.DataTextAngleDefault, "DataTextAngleDefault", new Integer(90), 0, 360); break;
		case Attr.DataTextDisplay:    attr = new Attr(Attr.DataTextDisplay, "DataTextDisplay", new Boolean(false) );break;
		case Attr.DataTextRadiusDefault:   attr = new Attr(Attr.DataTextRadiusDefault, "DataTextRadiusDefault", new Integer(25), 0, 100); break;
        // DepthAngle is checked against 0..180 inclusive.
        case Attr.DepthAngle:         attr = new Attr(Attr.DepthAngle, "DepthAngle", new Integer(45), 0, 180);                   break;
		case Attr.DepthRadius:		  attr = new Attr(Attr.DepthRadius, "DepthRadius", new Integer(40), 0, 100);                  break; 			
		case Attr.Display3DFloor:	  attr = new Attr(Attr.Display3DFloor, "Display3DFloor", new Boolean(true) ); break;
        case Attr.Display3DLeftWall:  attr = new Attr(Attr.Display3DLeftWall, "Display3DLeftWall", new Boolean(true) ); break;
        case Attr.Display3DRightWall: attr = new Attr(Attr.Display3DRightWall, "Display3DRightWall", new Boolean(true) ); break;
		// The split position must stay between 10 and 90 inclusive. A value of 5 or 95 throws; the
		// default of 50 sits in the middle.
		case Attr.DualAxisSplitPosition: attr = new Attr(Attr.DualAxisSplitPosition, "DualAxisSplitPosition", new Integer(50), 10, 90);                  break; 			
		case Attr.FootnoteAutofit:	  attr = new Attr(Attr.FootnoteAutofit, "FootnoteAutofit", new Boolean(false) );      break;
		case Attr.FootnoteDisplay:	  attr = new Attr(Attr.FootnoteDisplay, "FootnoteDisplay", new Boolean(true) );      break;
       	// String defaults carry no bounds, so any string passes the range check.
       	case Attr.FootnoteString:     attr = new Attr(Attr.FootnoteString, "FootnoteString", new String(""));      break;
		case Attr.FrameDisplay:       attr = new Attr(Attr.FrameDisplay, "FrameDisplay", new Boolean(true) );      break;
		case Attr.Grid3DFloorDisplayX:	attr = new Attr(Attr.Grid3DFloorDisplayX, "Grid3DFloorDisplayX", new Boolean(false) );      break;
		case Attr.Grid3DFloorDisplayZ:	attr = new Attr(Attr.Grid3DFloorDisplayZ, "Grid3DFloorDisplayZ", new Boolean(false) );      break;
		case Attr.Grid3DLeftWallDisplayY:	attr = new Attr(Attr.Grid3DLeftWallDisplayY, "Grid3DLeftWallDisplayY", new Boolean(false));      break;
		case Attr.Grid3DLeftWallDisplayZ:	attr = new Attr(Attr.Grid3DLeftWallDisplayZ, "Grid3DLeftWallDisplayZ", new Boolean(true));      break;
		case Attr.Grid3DRightWallDisplayX:	attr = new Attr(Attr.Grid3DRightWallDisplayX, "Grid3DRightWallDisplayX", new Boolean(false) );      break;
		case Attr.Grid3DRightWallDisplayY:	attr = new Attr(Attr.Grid3DRightWallDisplayY, "Grid3DRightWallDisplayY", new Boolean(true) );      break;
		case Attr.Grid3DRiserDisplayX:	attr = new Attr(Attr.Grid3DRiserDisplayX, "Grid3DRiserDisplayX", new Boolean(false));      break;
		case Attr.Grid3DRiserDisplayY:	attr = new Attr(Attr.Grid3DRiserDisplayY, "Grid3DRiserDisplayY", new Boolean(false));      break;
		case Attr.Grid3DRiserDisplayZ:	attr = new Attr(Attr.Grid3DRiserDisplayZ, "Grid3DRiserDisplayZ", new Boolean(false));      break;
		case Attr.LegendAutomatic:    attr = new Attr(Attr.LegendAutomatic, "LegendAutomatic", new Boolean(true) );      break;
		case Attr.LegendDisplay:      attr = new Attr(Attr.LegendDisplay, "LegendDisplay", new Boolean(true) );      break;
		// LegendMarkerPosition accepts 0..4 inclusive.
		case Attr.LegendMarkerPosition: attr = new Attr(Attr.LegendMarkerPosition, "LegendMarkerPosition", new Integer(0), 0, 4); break;
		case Attr.LegendTextAutofit:  attr = new Attr(Attr.LegendTextAutofit, "LegendTextAutofit", new Boolean(false) );      break;
       	case Attr.MarkerDisplay:      attr = new Attr(Attr.MarkerDisplay, "MarkerDisplay", new Boolean(true) );      break;
        case Attr.MarkerSizeDefault: attr = new Attr(Attr.MarkerSizeDefault, "MarkerSizeDefault", new  Integer(30), 0, 100); break;
		case Attr.O1AxisSide:         attr = new Attr(Attr.O1AxisSide, "O1AxisSide", new Integer(0), 0, 2);      break;
		case Attr.O1ExcludeMaxLabel:  attr = new Attr(Attr.O1ExcludeMaxLabel, "O1ExcludeMaxLabel", new Boolean(false) );      break;
		case Attr.O1ExcludeMinLabel:  attr = new Attr(Attr.O1ExcludeMinLabel, "O1ExcludeMinLabel", new Boolean(false) );      break;
		case Attr.O1LabelAutofit:     attr = new Attr(Attr.O1LabelAutofit, "O1LabelAutofit", new Boolean(false) );      break;
		case Attr.O1LabelDisplay:     attr = new Attr(Attr.O1LabelDisplay, "O1LabelDisplay", new Boolean(true) );      break;
		case Attr.O1LabelStagger: 	  attr = new Attr(Attr.O1LabelStagger, "O1LabelStagger", new Boolean(false) );      break;
		case Attr.O1LabelWrap:	      attr = new Attr(Attr.O1LabelWrap, "O1LabelWrap", new Boolean(false) );      break;
		case Attr.O1MajorGridDisplay: attr = new Attr(Attr.O1MajorGridDisplay, "O1MajorGridDisplay", new Boolean(true) );      break;
		// The depth-axis grid styles accept 0..4, the same as the X1, Y1 and Y2 grid styles.
		case Attr.O1MajorGridStyle:   attr = new Attr(Attr.O1MajorGridStyle, "O1MajorGridStyle", new Integer(0), 0, 4);      break;
		case Attr.O1MinorGridDisplay: attr = new Attr(Attr.O1MinorGridDisplay, "O1MinorGridDisplay", new Boolean(false) );      break;
		case Attr.O1MinorGridStyle: attr = new Attr(Attr.O1MinorGridStyle, "O1MinorGridStyle", new Integer(0), 0, 4); break;
		case Attr.O1TitleAutofit:     attr = new Attr(Attr.O1TitleAutofit, "O1TitleAutofit", new Boolean(false) );      break;
		case Attr.O1TitleDisplay:     attr = new Attr(Attr.O1TitleDisplay, "O1TitleDisplay", new Boolean(true) );      break;
		case Attr.O1TitleString:      attr = new Attr(Attr.O1TitleString, "O1TitleString", new String(""));      break;
		case Attr.O2ExcludeMaxLabel:  attr = new Attr(Attr.O2ExcludeMaxLabel, "O2ExcludeMaxLabel", new Boolean(false) );      break;
		case Attr.O2ExcludeMinLabel:  attr = new Attr(Attr.O2ExcludeMinLabel, "O2ExcludeMinLabel", new Boolean(false) );      break;
		case Attr.O2LabelAutofit:     attr = new Attr(Attr.O2LabelAutofit, "O2LabelAutofit", new Boolean(false) );      break;
		case Attr.O2LabelDisplay:     attr = new Attr(Attr.O2LabelDisplay, "O2LabelDisplay", new Boolean(true) );      break;
		case Attr.StockCloseTicksDisplay:	attr = new Attr(Attr.StockCloseTicksDisplay, "StockCloseTicksDisplay", new Boolean(true) );      break;
		case Attr.StockOpenTicksDisplay:		attr = new Attr(Attr.StockOpenTicksDisplay, "StockOpenTicksDisplay", new Boolean(true) );      break;
		case Attr.StockCloseSplitDisplay:		attr = new Attr(Attr.StockCloseSplitDisplay, "StockCloseSplitDisplay", new Boolean(true));      break;
		case Attr.UseOffScreen:		  attr = new Attr(Attr.UseOffScreen, "UseOffScreen", new Boolean(true));      break;
		case Attr.O2LabelWrap:	    attr = new Attr(Attr.O2LabelWrap, "O2LabelWrap", new Boolean(false));      break;
		case Attr.O2TitleAutofit:		attr = new Attr(Attr.O2TitleAutofit, "O2TitleAutofit", new Boolean(false));      break;
		case Attr.O2TitleDisplay:		attr = new Attr(Attr.O2TitleDisplay, "O2TitleDisplay", new Boolean(true));      break;
		case Attr.O2TitleString:	  attr = new Attr(Attr.O2TitleString, "O2TitleString", new String(""));      break;
		// Pan defaults to the lower bound, 0, of a 0..100 range, so negative pans throw.
		case Attr.CubePanX:	   attr = new Attr(Attr.CubePanX, "CubePanX", new Double(0.0), 0, 100); break;
		case Attr.CubePanY:		  attr = new Attr(Attr.CubePanY, "CubePanY", new Double(0.0), 0, 100); break;
		case Attr.PieDepth:		  attr = new Attr(Attr.PieDepth, "PieDepth", new Integer(30), 0, 100); break;
		// PieRotate accepts 0..359 inclusive: 359 passes and 360 throws.
		case Attr.PieRotate:		  attr = new Attr(Attr.PieRotate, "PieRotate", new Integer(0), 0, 359); break;
		// This attribute is an Integer in 0..3, unlike the Boolean display flags around it. A
		// Boolean passed for it skips the check.
		case Attr.PieFeelerTextDisplay:  attr = new Attr(Attr.PieFeelerTextDisplay, "PieFeelerTextDisplay", new Integer(1), 0, 3);  break;
    	case Attr.PieFeelerTextFormat:  attr = new Attr(Attr.PieFeelerTextFormat, "PieFeelerTextFormat", new Integer(0), -1, 17);  break;
		// PieLabelDisplay is also an Integer in 0..3.
		case Attr.PieLabelDisplay:  attr = new Attr(Attr.PieLabelDisplay, "PieLabelDisplay", new Integer(1), 0, 3);  break;
		case Attr.PieRingSize:        attr = new Attr(Attr.PieRingSize, "PieRingSize", new Integer(30), 0, 100); break;
		case Attr.PieRingTotalDisplay:     attr = new Attr(Attr.PieRingTotalDisplay, "PieRingTotalDisplay", new Boolean(true)); break;
		case Attr.PieTilt:       attr = new Attr(Attr.PieTilt, "PieTilt", new Integer(10), 0, 100); break;
		// At least one pie per row is required. A value of 0 throws, and 32 is the largest
		// accepted.
		case Attr.PiesPerRow:			  attr = new Attr(Attr.PiesPerRow, "PiesPerRow", new Integer(2), 1, 32);                          break;
		case Attr.ReshapeEnable:	  attr = new Attr(Attr.ReshapeEnable, "ReshapeEnable", new Boolean(true));      		break;	
		case Attr.ResizeBarMode:	  attr = new Attr(Attr.ResizeBarMode, "ResizeBarMode", new Boolean(false));      break;
		// GridCount and O1MinorGridCount both start at 1, so 0 throws.
		case Attr.GridCount:		    attr = new Attr(Attr.GridCount, "GridCount", new Integer(1), 1, 50); break;			
	 	// This is a Double default with no bounds. Any value passes the range check, including one
	 	// below Stock52WeekLowValue.
	 	case Attr.Stock52WeekHighValue:     attr = new Attr(Attr.Stock52WeekHighValue, "Stock52WeekHighValue", new Double(40));      break;
		case Attr.ReverseGroups:	  attr = new Attr(Attr.ReverseGroups, "ReverseGroups", new Boolean(false));      break;
		case Attr.ReverseSeries:	  attr = new Attr(Attr.ReverseSeries, "ReverseSeries", new Boolean(false));      break;
		case Attr.Riser3DThicknessY: attr = new Attr(Attr.Riser3DThicknessY, "Riser3DThicknessY", new  Integer(75), 0, 100); break;
		case Attr.RiserBarGroupSpacing:    attr = new Attr(Attr.RiserBarGroupSpacing, "RiserBarGroupSpacing", new Integer(25), 0, 100); break;
		case Attr.RiserWidth:         attr = new Attr(Attr.RiserWidth, "RiserWidth", new Integer(75), 0, 100);                       break;
		case Attr.ScaleFromZero:      attr = new Attr(Attr.ScaleFromZero, "ScaleFromZero", new Boolean(true) );      break;
		// SelectionEnable is an Integer in 0..5 even though its name reads like a flag. A Boolean
		// passed for it skips the check.
		case Attr.SelectionEnable:    attr = new Attr(Attr.SelectionEnable, "SelectionEnable", new Integer(3), 0, 5);      break;
		case Attr.SelectionEnableMove:    attr = new Attr(Attr.SelectionEnableMove, "SelectionEnableMove", new Boolean(true));      break;
		case Attr.SeriesAreRows:      attr = new Attr(Attr.SeriesAreRows, "SeriesAreRows", new Boolean(true) );      break;
		// The Default variants accept -20..20, while ShadowXOffset and ShadowYOffset accept only
		// 0..20. So -5 is valid for one and throws for the other.
		case Attr.ShadowXOffsetDefault:	  attr = new Attr(Attr.ShadowXOffsetDefault, "ShadowXOffsetDefault", new Integer(2), -20, 20); break;
		case Attr.ShadowYOffsetDefault:	  attr = new Attr(Attr.ShadowYOffsetDefault, "ShadowYOffsetDefault", new Integer(2), -20, 20); break;
		case Attr.Stock52WeekHighDisplay:	  attr = new Attr(Attr.Stock52WeekHighDisplay, "Stock52WeekHighDisplay", new Boolean(true) );      break;
		case Attr.Stock52WeekLowDisplay:	  attr = new Attr(Attr.Stock52WeekLowDisplay, "Stock52WeekLowDisplay", new Boolean(true) );      break;
		case Attr.StockMovingAverageDisplay:	  attr = new Attr(Attr.StockMovingAverageDisplay, "StockMovingAverageDisplay", new Boolean(true) );      break;

		case Attr.StockTickLength:	attr = new Attr(Attr.StockTickLength, "StockTickLength", new Integer(50), 0, 100); break;
		case Attr.SubtitleAutofit:	  attr = new Attr(Attr.SubtitleAutofit, "SubtitleAutofit", new Boolean(false));      break;
		case Attr.SubtitleDisplay:    attr = new Attr(Attr.SubtitleDisplay, "SubtitleDisplay", new Boolean(true));      break;
		case Attr.SubtitleString:     attr = new Attr(Attr.SubtitleString, "SubtitleString", new String(""));      break;
		case Attr.TitleAutofit:	  attr = new Attr(Attr.TitleAutofit, "TitleAutofit", new Boolean(false));     			break;
		case Attr.TitleDisplay:       attr = new Attr(Attr.TitleDisplay, "TitleDisplay", new Boolean(true));      break;
		case Attr.TitleString:		  attr = new Attr(Attr.TitleString, "TitleString", new String(""));      break;
		case Attr.ToolTipDisplay:	  attr = new Attr(Attr.ToolTipDisplay, "ToolTipDisplay", new Boolean(false));    		break;
		case Attr.ToolTipMode:		  attr = new Attr(Attr.ToolTipMode, "ToolTipMode", new Boolean(false));      						break;				
		case Attr.UseSeriesShapes:	  attr = new Attr(Attr.UseSeriesShapes, "UseSeriesShapes", new Boolean(false));								 break;
		// The presets accept -1..15, with a default of 0.
		case Attr.Viewing3DAnglePreset:  attr = new Attr(Attr.Viewing3DAnglePreset, "Viewing3DAnglePreset", new Integer(0), -1, 15); break;
		// X1, Y1 and Y2 AxisDescending default to true, while the generic AxisDescending defaults
		// to false.
		case Attr.X1AxisDescending:   attr = new Attr(Attr.X1AxisDescending, "X1AxisDescending", new Boolean(true) );      break;
		case Attr.X1AxisSide:         attr = new Attr(Attr.X1AxisSide, "X1AxisSide", new Integer(0), 0, 2);      break;
		case Attr.X1OffScaleDisplay:  attr = new Attr(Attr.X1OffScaleDisplay, "X1OffScaleDisplay", new Boolean(true) );      break; 		
		case Attr.X1ExcludeMaxLabel:  attr = new Attr(Attr.X1ExcludeMaxLabel, "X1ExcludeMaxLabel", new Boolean(false) );      break;
		case Attr.X1ExcludeMinLabel:  attr = new Attr(Attr.X1ExcludeMinLabel, "X1ExcludeMinLabel", new Boolean(false) );      break;
		case Attr.X1LabelAutofit:     attr = new Attr(Attr.X1LabelAutofit, "X1LabelAutofit", new Boolean(false) );      break;
		case Attr.Y2TitleDisplay:     attr = new Attr(Attr.Y2TitleDisplay, "Y2TitleDisplay", new Boolean(true) );      break;

		case Attr.X1LabelDisplay:     attr = new Attr(Attr.X1LabelDisplay, "X1LabelDisplay", new Boolean(true) );      break;
		case Attr.X1LabelFormat:     attr = new Attr(Attr.X1LabelFormat, "X1LabelFormat", new Integer(0), -1, 17);   break;
		case Attr.X1LabelStagger: 	  attr = new Attr(Attr.X1LabelStagger, "X1LabelStagger", new Boolean(false) );      break;							
		case Attr.X1LogScale:         attr = new Attr(Attr.X1LogScale, "X1LogScale", new Boolean(false) );      break;								
		case Attr.X1MajorGridDisplay: attr = new Attr(Attr.X1MajorGridDisplay, "X1MajorGridDisplay", new Boolean(true) );      break;								
		// Grid steps are Doubles with no bounds, so zero and negative steps pass the range check.
		case Attr.X1MajorGridStep:    attr = new Attr(Attr.X1MajorGridStep, "X1MajorGridStep", new Double(20));      break;													
		case Attr.X1MajorGridStepAuto: attr = new Attr(Attr.X1MajorGridStepAuto, "X1MajorGridStepAuto", new Boolean(true) );      break;		
		case Attr.X1MajorGridStyle:   attr = new Attr(Attr.X1MajorGridStyle, "X1MajorGridStyle", new Integer(0), 0, 4);      break;		
		case Attr.X1MinorGridDisplay: attr = new Attr(Attr.X1MinorGridDisplay, "X1MinorGridDisplay", new Boolean(true) );      break;								
		case Attr.X1MinorGridStep:    attr = new Attr(Attr.X1MinorGridStep, "X1MinorGridStep", new Double(10));      break;								
		case Attr.X1MinorGridStepAuto: attr = new Attr(Attr.X1MinorGridStepAuto, "X1MinorGridStepAuto", new Boolean(true) );      break;
		case Attr.X1MinorGridStyle:   attr = new Attr(Attr.X1MinorGridStyle, "X1MinorGridStyle", new Integer(0), 0, 4);      break;
		case Attr.X1MustIncludeZero:  attr = new Attr(Attr.X1MustIncludeZero, "X1MustIncludeZero", new Boolean(false) );      break;
		// Scale minimum and maximum are unbounded and never checked against each other. Nothing in
		// this class stops a ScaleMin above its ScaleMax.
		case Attr.X1ScaleMax:         attr = new Attr(Attr.X1ScaleMax, "X1ScaleMax", new Double(100) );      break;
		case Attr.X1ScaleMaxAuto:     attr = new Attr(Attr.X1ScaleMaxAuto, "X1ScaleMaxAuto", new Boolean(true) );      break;
		case Attr.X1ScaleMin:         attr = new Attr(Attr.X1ScaleMin, "X1ScaleMin", new Double(0) );      break;
		case Attr.X1ScaleMinAuto:     attr = new Attr(Attr.X1ScaleMinAuto, "X1ScaleMinAuto", new Boolean(true) );      break;
		case Attr.X1TitleAutofit:     attr = new Attr(Attr.X1TitleAutofit, "X1TitleAutofit", new Boolean(false) );      break;
		case Attr.X1TitleDisplay:     attr = new Attr(Attr.X1TitleDisplay, "X1TitleDisplay", new Boolean(true) );      break;
		case Attr.X1TitleString:      attr = new Attr(Attr.X1TitleString, "X1TitleString", new String(""));      break;
		case Attr.X1ZeroLineDisplay:  attr = new Attr(Attr.X1ZeroLineDisplay, "X1ZeroLineDisplay", new Boolean(false) );      break;
		case Attr.Y1AxisDescending:   attr = new Attr(Attr.Y1AxisDescending, "Y1AxisDescending", new Boolean(true) );      break;
		case Attr.Y1AxisSide:         attr = new Attr(Attr.Y1AxisSide, "Y1AxisSide", new Integer(0), 0, 2);      break;
		case Attr.Y1OffScaleDisplay:  attr = new Attr(Attr.Y1OffScaleDisplay, "Y1OffScaleDisplay", new Boolean(true) );      break;
		case Attr.Y1ExcludeMaxLabel:  attr = new Attr(Attr.Y1ExcludeMaxLabel, "Y1ExcludeMaxLabel", new Boolean(false) );      break;
		// AutoSkip and O1LabelAutoSkip are bounded 0..2. The skip counts and skip begins beside
		// them are unbounded Integers, so negative counts pass.
		case Attr.O1LabelAutoSkip:	attr = new Attr(Attr.O1LabelAutoSkip, "O1LabelAutoSkip", new Integer(0), 0, 2); break;
		case Attr.O1LabelSkipCount:	attr = new Attr(Attr.O1LabelSkipCount, "O1LabelSkipCount", new Integer(0)); break;
		case Attr.O1LabelSkipBegin:	attr = new Attr(Attr.O1LabelSkipBegin, "O1LabelSkipBegin", new Integer(0)); break;
		case Attr.AutoSkip:	attr = new Attr(Attr.AutoSkip, "AutoSkip", new Integer(0), 0, 2); break;
		case Attr.SkipBegin:	      attr = new Attr(Attr.SkipBegin, "SkipBegin", new Integer(0)); break;
		case Attr.SkipCount:	      attr = new Attr(Attr.SkipCount, "SkipCount", new Integer(0)); break;
		// The default is the value of Perspective.NO_LINEVALUE. With no bounds, any Double passes.
		case Attr.QuadrantLineValueX:	attr = new Attr(Attr.QuadrantLineValueX, "QuadrantLineValueX", new Double(Perspective.NO_LINEVALUE));  break;
		case Attr.QuadrantLineValueY:	attr = new Attr(Attr.QuadrantLineValueY, "QuadrantLineValueY", new Double(Perspective.NO_LINEVALUE));  break;
		case Attr.ExactColorByHeight:	attr = new Attr(Attr.ExactColorByHeight, "ExactColorByHeight", new Boolean(true));  break;
		case Attr.ViewableSeries:	attr = new Attr(Attr.ViewableSeries, "ViewableSeries", new Integer(0), 0, 100); break;
		case Attr.ViewableGroups:	attr = new Attr(Attr.ViewableGroups, "ViewableGroups", new Integer(0), 0, 100); break;
		case Attr.ViewableSeriesStock:	attr = new Attr(Attr.ViewableSeriesStock, "ViewableSeriesStock", new Integer(0), 0, 100); break;
		// Only the stock group count defaults to a nonzero value, 52. All four viewable counts are
		// capped at 100, so 101 throws.
		case Attr.ViewableGroupsStock:	attr = new Attr(Attr.ViewableGroupsStock, "ViewableGroupsStock", new Integer(52), 0, 100); break;
		// Scroll offsets accept 0..10000 inclusive, so negative offsets throw.
		case Attr.ScrollOffsetSeries:	attr = new Attr(Attr.ScrollOffsetSeries, "ScrollOffsetSeries", new Integer(0), 0, 10000); break;
		case Attr.ScrollOffsetGroup:	attr = new Attr(Attr.ScrollOffsetGroup, "ScrollOffsetGroup", new Integer(0), 0, 10000); break;
		// SeriesLooping must be at least 1. A value of 0 throws, and 128 is the largest accepted.
		case Attr.SeriesLooping:	attr = new Attr(Attr.SeriesLooping, "SeriesLooping", new Integer(32), 1, 128); break;
		// ZoomPercentage is a Double in 20..100. A value of 19.9 throws and 20 passes.
		case Attr.ZoomPercentage:	attr = new Attr(Attr.ZoomPercentage, "ZoomPercentage", new Double(50), 20, 100); break;
		case Attr.Y1ExcludeMinLabel:  attr = new Attr(Attr.Y1ExcludeMinLabel, "Y1ExcludeMinLabel", new Boolean(false) );      break;
		case Attr.Y1LabelAutofit:     attr = new Attr(Attr.Y1LabelAutofit, "Y1LabelAutofit", new Boolean(false) );      break;
		case Attr.Y1LabelDisplay:     attr = new Attr(Attr.Y1LabelDisplay, "Y1LabelDisplay", new Boolean(true) );      break;
		case Attr.Y1LabelFormat:     attr = new Attr(Attr.Y1LabelFormat, "Y1LabelFormat", new Integer(0), -1, 17);   break;
		case Attr.Y1LabelStagger: 	  attr = new Attr(Attr.Y1LabelStagger, "Y1LabelStagger", new Boolean(false) );      break;							
		case Attr.Y1LogScale:         attr = new Attr(Attr.Y1LogScale, "Y1LogScale", new Boolean(false) );      break;								
		case Attr.Y1MajorGridDisplay: attr = new Attr(Attr.Y1MajorGridDisplay, "Y1MajorGridDisplay", new Boolean(true) );      break;								
		case Attr.Y1MajorGridStep:    attr = new Attr(Attr.Y1MajorGridStep, "Y1MajorGridStep", new Double(20));      break;													
		case Attr.Y1MajorGridStepAuto: attr = new Attr(Attr.Y1MajorGridStepAuto, "Y1MajorGridStepAuto", new Boolean(true) );      break;		
		case Attr.Y1MajorGridStyle:   attr = new Attr(Attr.Y1MajorGridStyle, "Y1MajorGridStyle", new Integer(0), 0, 4);      break;		
		case Attr.Y1MinorGridDisplay: attr = new Attr(Attr.Y1MinorGridDisplay, "Y1MinorGridDisplay", new Boolean(true) );      break;								
		case Attr.Y1MinorGridStep:    attr = new Attr(Attr.Y1MinorGridStep, "Y1MinorGridStep", new Double(10));      break;								
		case Attr.Y1MinorGridStepAuto: attr = new Attr(Attr.Y1MinorGridStepAuto, "Y1MinorGridStepAuto", new Boolean(true) );      break; 		
		case Attr.Y1MinorGridStyle:   attr = new Attr(Attr.Y1MinorGridStyle, "Y1MinorGridStyle", new Integer(0), 0, 4);      break;
		case Attr.Y1MustIncludeZero:  attr = new Attr(Attr.Y1MustIncludeZero, "Y1MustIncludeZero", new Boolean(false) );      break;
		case Attr.Y1ScaleMax:         attr = new Attr(Attr.Y1ScaleMax, "Y1ScaleMax", new Double(100) );      break;
		case Attr.Y1ScaleMaxAuto:     attr = new Attr(Attr.Y1ScaleMaxAuto, "Y1ScaleMaxAuto", new Boolean(true) );      break;
		case Attr.Y1ScaleMin:         attr = new Attr(Attr.Y1ScaleMin, "Y1ScaleMin", new Double(0) );      break;
		case Attr.Y1ScaleMinAuto:     attr = new Attr(Attr.Y1ScaleMinAuto, "Y1ScaleMinAuto", new Boolean(true) );      break;
		case Attr.Y1TitleAutofit:     attr = new Attr(Attr.Y1TitleAutofit, "Y1TitleAutofit", new Boolean(false) );      break;
		case Attr.Y1TitleDisplay:     attr = new Attr(Attr.Y1TitleDisplay, "Y1TitleDisplay", new Boolean(true) );      break;
		case Attr.Y1TitleString:      attr = new Attr(Attr.Y1TitleString, "Y1TitleString", new String(""));      break;
		case Attr.Y1ZeroLineDisplay:  attr = new Attr(Attr.Y1ZeroLineDisplay, "Y1ZeroLineDisplay", new Boolean(false) );      break;
		case Attr.Y2AxisDescending:   attr = new Attr(Attr.Y2AxisDescending, "Y2AxisDescending", new Boolean(true) );      break;
	
		// Y2AxisSide defaults to 1, while X1, Y1, O1 and the generic AxisSide default to 0. All of
		// them are checked against 0..2.
		case Attr.Y2AxisSide:         attr = new Attr(Attr.Y2AxisSide, "Y2AxisSide", new Integer(1), 0, 2);      break;
		case Attr.Y2OffScaleDisplay:  attr = new Attr(Attr.Y2OffScaleDisplay, "Y2OffScaleDisplay", new Boolean(true) );      break;
      
		case Attr.Y2ExcludeMaxLabel:  attr = new Attr(Attr.Y2ExcludeMaxLabel, "Y2ExcludeMaxLabel", new Boolean(false) );      break;
		case Attr.Y2ExcludeMinLabel:  attr = new Attr(Attr.Y2ExcludeMinLabel, "Y2ExcludeMinLabel", new Boolean(false) );      break;
		case Attr.Y2LabelAutofit:     attr = new Attr(Attr.Y2LabelAutofit, "Y2LabelAutofit", new Boolean(false) );      break;
		case Attr.Y2LabelDisplay:     attr = new Attr(Attr.Y2LabelDisplay, "Y2LabelDisplay", new Boolean(true) );      break;
		case Attr.Y2LabelFormat:     attr = new Attr(Attr.Y2LabelFormat, "Y2LabelFormat", new Integer(0), -1, 17);   break;
		case Attr.Y2LabelStagger: 	  attr = new Attr(Attr.Y2LabelStagger, "Y2LabelStagger", new Boolean(false) );      break;							
		case Attr.Y2LogScale:         attr = new Attr(Attr.Y2LogScale, "Y2LogScale", new Boolean(false) );      break;								
		case Attr.Y2MajorGridDisplay: attr = new Attr(Attr.Y2MajorGridDisplay, "Y2MajorGridDisplay", new Boolean(true) );      break;								
		case Attr.Y2MajorGridStep:    attr = new Attr(Attr.Y2MajorGridStep, "Y2MajorGridStep", new Double(20));      break;													
		case Attr.Y2MajorGridStepAuto: attr = new Attr(Attr.Y2MajorGridStepAuto, "Y2MajorGridStepAuto", new Boolean(true) );      break;		
		case Attr.Y2MajorGridStyle:   attr = new Attr(Attr.Y2MajorGridStyle, "Y2MajorGridStyle", new Integer(0), 0, 4);      break;		
		case Attr.Y2MinorGridDisplay: attr = new Attr(Attr.Y2MinorGridDisplay, "Y2MinorGridDisplay", new Boolean(true) );      break;								
		case Attr.Y2MinorGridStep:    attr = new Attr(Attr.Y2MinorGridStep, "Y2MinorGridStep", new Double(10));      break;								
		case Attr.Y2MinorGridStepAuto: attr = new Attr(Attr.Y2MinorGridStepAuto, "Y2MinorGridStepAuto", new Boolean(true) );      break; 		
		case Attr.Y2MinorGridStyle:   attr = new Attr(Attr.Y2MinorGridStyle, "Y2MinorGridStyle", new Integer(0), 0, 4);      break;
		case Attr.Y2MustIncludeZero:  attr = new Attr(Attr.Y2MustIncludeZero, "Y2MustIncludeZero", new Boolean(false) );      break;
		case Attr.Y2ScaleMax:         attr = new Attr(Attr.Y2ScaleMax, "Y2ScaleMax", new Double(100) );      break;
		case Attr.Y2ScaleMaxAuto:     attr = new Attr(Attr.Y2ScaleMaxAuto, "Y2ScaleMaxAuto", new Boolean(true) );      break;
		case Attr.Y2ScaleMin:         attr = new Attr(Attr.Y2ScaleMin, "Y2ScaleMin", new Double(0) );      break;
		case Attr.Y2ScaleMinAuto:     attr = new Attr(Attr.Y2ScaleMinAuto, "Y2ScaleMinAuto", new Boolean(true) );      break;
		case Attr.Y2TitleAutofit:     attr = new Attr(Attr.Y2TitleAutofit, "Y2TitleAutofit", new Boolean(false) );      break;
		// AxisAssignment accepts only 0 or 1.
		case Attr.AxisAssignment:	  attr = new Attr(Attr.AxisAssignment, "AxisAssignment", new Integer(0), 0, 1);      break;		
		case Attr.Autofit:			  attr = new Attr(Attr.Autofit, "Autofit", new Boolean(false));      break;												 		
		// At least one minor division is required, so 0 throws.
		case Attr.O1MinorGridCount:	  attr = new Attr(Attr.O1MinorGridCount, "O1MinorGridCount", new Integer(1), 1, 50); break;			
		// DataTextPosition defaults to 1, within 0..5.
		case Attr.DataTextPosition:	  attr = new Attr(Attr.DataTextPosition, "DataTextPosition", new Integer(1), 0, 5); break;
		case Attr.PieRingTotalFormat:     attr = new Attr(Attr.PieRingTotalFormat, "PieRingTotalFormat", new Integer(0), -1, 17);   break;
		case Attr.X1AxisLineDisplay:  attr = new Attr(Attr.X1AxisLineDisplay, "X1AxisLineDisplay", new Boolean(false));      break;
		case Attr.Y1AxisLineDisplay:  attr = new Attr(Attr.Y1AxisLineDisplay, "Y1AxisLineDisplay", new Boolean(false));      break;
		case Attr.Y2AxisLineDisplay:  attr = new Attr(Attr.Y2AxisLineDisplay, "Y2AxisLineDisplay", new Boolean(false));      break;
		case Attr.O1AxisLineDisplay:  attr = new Attr(Attr.O1AxisLineDisplay, "O1AxisLineDisplay", new Boolean(false));      break;
		case Attr.DualAxisLineDisplay: attr = new Attr(Attr.DualAxisLineDisplay, "DualAxisLineDisplay", new Boolean(false));      break;		
		case Attr.Stock52WeekLowValue:   attr = new Attr(Attr.Stock52WeekLowValue, "Stock52WeekLowValue", new Double(10));      break;
		case Attr.UseSampleData:      attr = new Attr(Attr.UseSampleData, "UseSampleData", new Boolean(true));      break;
		case Attr.AxisDescending:    attr = new Attr(Attr.AxisDescending, "AxisDescending", new Boolean(false) );      break;
		case Attr.AxisSide:	  attr = new Attr(Attr.AxisSide, "AxisSide", new Integer(0), 0, 2) ; break;
		case Attr.DataTextAngle: attr = new Attr(Attr.DataTextAngle, "DataTextAngle", new Integer(90), 0, 360); break;
		case Attr.DataTextRadius:     attr = new Attr(Attr.DataTextRadius, "DataTextRadius", new Integer(20), 0, 100); break;
		case Attr.Display:	   attr = new Attr(Attr.Display, "Display", new Boolean(true)); break;
		case Attr.DisplayOffScale:	   attr = new Attr(Attr.DisplayOffScale, "DisplayOffScale", new Boolean(true)); break;
		case Attr.ExcludeMaxLabel:	   attr = new Attr(Attr.ExcludeMaxLabel, "ExcludeMaxLabel", new Boolean(false)); break;
		case Attr.ExcludeMinLabel:	   attr = new Attr(Attr.ExcludeMinLabel, "ExcludeMinLabel", new Boolean(false)); break;		
		// "Serif" is one of the logical font names that every Java runtime maps to an installed
		// font.
		case Attr.FontName:	  attr = new Attr(Attr.FontName, "FontName", new String("Serif")); break;
		// Font size and style carry no bounds, so zero or negative values pass the range check.
		case Attr.FontSizeVC:	      attr = new Attr(Attr.FontSizeVC, "FontSizeVC", new Integer(1000) ); break;
		case Attr.FontStyle:	      attr = new Attr(Attr.FontStyle, "FontStyle", new Integer(0)); break;
		case Attr.GridStep:    attr = new Attr(Attr.GridStep, "GridStep", new Double(15)); break;													
		case Attr.GridStepAuto: attr = new Attr(Attr.GridStepAuto, "GridStepAuto", new Boolean(true) );      break;		
		// The generic GridStyle allows 0..5, while the per-axis grid styles allow 0..4, so 5 is
		// accepted only here.
		case Attr.GridStyle:   attr = new Attr(Attr.GridStyle, "GridStyle", new Integer(0), 0, 5);      break;		
		case Attr.GroupLabel:		     attr = new Attr(Attr.GroupLabel, "GroupLabel", new String("")); 				break;
		case Attr.LabelStagger:       attr = new Attr(Attr.LabelStagger, "LabelStagger", new Boolean(false) );      break;
		case Attr.LogScale:           attr = new Attr(Attr.LogScale, "LogScale", new Boolean(false) );      break;
		// MarkerSize and MarkerSizeDefault share the range 0..100 and the default of 30.
		case Attr.MarkerSize: 		  attr = new Attr(Attr.MarkerSize, "MarkerSize", new Integer(30), 0, 100); break;
		case Attr.PieSliceDelete:     attr = new Attr(Attr.PieSliceDelete, "PieSliceDelete", new Boolean(false) ); break;		
		// PieSliceDetach accepts 0..100 inclusive.
		case Attr.PieSliceDetach:     attr = new Attr(Attr.PieSliceDetach, "PieSliceDetach", new Integer(0), 0, 100); break;
		// The default is a fresh empty Rectangle at 0,0 with zero width and height. It has no
		// bounds, and as a non-numeric value it always passes the check.
		case Attr.Rect: 		  attr = new Attr(Attr.Rect, "Rect", new Rectangle() );      break;
		case Attr.ScaleMax:        attr = new Attr(Attr.ScaleMax, "ScaleMax", new Double(150)); break;
		case Attr.ScaleMaxAuto:    attr = new Attr(Attr.ScaleMaxAuto, "ScaleMaxAuto", new Boolean(true)); break;
		case Attr.ScaleMin:        attr = new Attr(Attr.ScaleMin, "ScaleMin", new Double(0)); break;
		case Attr.ScaleMinAuto:    attr = new Attr(Attr.ScaleMinAuto, "ScaleMinAuto", new Boolean(true)); break;	
		case Attr.ScaleMustIncludeZero:  attr = new Attr(Attr.ScaleMustIncludeZero, "ScaleMustIncludeZero", new Boolean(false)); break;
        case Attr.SeriesLabel:	      attr = new Attr(Attr.SeriesLabel, "SeriesLabel", new String(""));      break;
		case Attr.ShadowDisplay:	  attr = new Attr(Attr.ShadowDisplay, "ShadowDisplay", new Boolean(false));      break;
    	// ShadowXOffset accepts 0..20, so negative offsets throw here, although the
    	// ShadowXOffsetDefault range allows them.
    	case Attr.ShadowXOffset:	  attr = new Attr(Attr.ShadowXOffset, "ShadowXOffset", new Integer(2), 0, 20);break;
		case Attr.ShadowYOffset:      attr = new Attr(Attr.ShadowYOffset, "ShadowYOffset", new Integer(2), 0, 20);break;
		case Attr.TextFormatPreset:     attr = new Attr(Attr.TextFormatPreset, "TextFormatPreset", new Integer(0), -1, 17);   break;
      case Attr.TextJustHoriz:  attr = new Attr(Attr.TextJustHoriz, "TextJustHoriz", new Integer(1), 0, 2); break;
      case Attr.TextJustVert:   attr = new Attr(Attr.TextJustVert, "TextJustVert", new Integer(1), 0, 2); break;
		case Attr.TextRotation:   attr = new Attr(Attr.TextRotation, "TextRotation", new Integer(0), 0, 2); break;  	
      case Attr.TextString: 		attr = new Attr(Attr.TextString, "TextString", new String(""));break;
		case Attr.TextWrap: 	   attr = new Attr(Attr.TextWrap, "TextWrap", new Boolean(false));break;    		
 		case Attr.URL:      	attr = new Attr(Attr.URL, "URL", new String("")); break;
		// MarkerShape defaults to 1, within 0..6.
		case Attr.MarkerShape:		attr = new Attr(Attr.MarkerShape, "MarkerShape", new Integer(1), 0, 6);							 break;
		case Attr.URLTarget:  	attr = new Attr(Attr.URLTarget, "URLTarget", new String("")); break;
		// SeriesType accepts 0..3.
		case Attr.SeriesType:		  attr = new Attr(Attr.SeriesType, "SeriesType", new Integer(0), 0, 3);                   break;
		// DataLineThickness is checked against 1..100 inclusive, so 0 throws.
		case Attr.DataLineThickness:	  attr = new Attr(Attr.DataLineThickness, "DataLineThickness", new Integer(30), 1, 100);   break;
		case Attr.LegendReverse:      attr = new Attr(Attr.LegendReverse, "LegendReverse", new Boolean(false));      break;
		case Attr.Y2TitleString:      attr = new Attr(Attr.Y2TitleString, "Y2TitleString", new String(""));      break;
		// Color(int) ignores the alpha bits of getRGB, so this gives an opaque white that is a
		// separate object from Color.white.
		case Attr.FillColor:		  attr = new Attr(Attr.FillColor, "FillColor", new Color(Color.white.getRGB()));                   break;
		// The default of 17 lies within the accepted 0..94.
		case Attr.GraphType:		  attr = new Attr(Attr.GraphType, "GraphType", new Integer(17), 0, 94);                   break;
		case Attr.DisplayBarAsPictograph:		  attr = new Attr(Attr.DisplayBarAsPictograph, "DisplayBarAsPictograph", new Boolean(false));                   break;

		case Attr.BorderColor:
		    // Border, drop shadow and both gradient pins default to black, and each gets its own
		    // Color instance.
		    attr = new Attr( Attr.BorderColor,"BorderColor", new Color(Color.black.getRGB()) );
		    break;
 
		case Attr.DropShadowColor:
		    attr = new Attr( Attr.DropShadowColor, "DropShadowColor", new Color(Color.black.getRGB()) );
		    break;
 		case Attr.GradientPinLeftColor:
			attr = new Attr( Attr.GradientPinLeftColor, "GradientPinLeftColor", new Color(Color.black.getRGB()));
			break;
		
		case Attr.GradientPinRightColor:
			attr = new Attr( Attr.GradientPinRightColor, "GradientPinRightColor", new Color(Color.black.getRGB()));
			break;
		
		case Attr.LineWidth:
		    // LineWidth has no bounds, so 0 and negative widths pass the range check.
		    attr = new Attr( Attr.LineWidth, "LineWidth", new Integer(2) );
		    break;
		case Attr.FillType:
			// FillType accepts 1..3, so 0 throws.
			attr = new Attr( Attr.FillType, "FillType", new Integer(1), 1, 3);
			break;

		case Attr.GradientDirection:
			// GradientDirection also starts at 1 and accepts up to 14.
			attr = new Attr( Attr.GradientDirection, "GradientDirection", new Integer(1), 1, 14);
			break;
		case Attr.DataTextTemplateHiLo:
			attr = new Attr( Attr.DataTextTemplateHiLo, "DataTextTemplateHiLo", new String(""));
			break;
		case Attr.TextFormatPattern:     
			attr = new Attr(Attr.TextFormatPattern, "TextFormatPattern", new String("#.#"));  
			break;
		case Attr.GradientNumPins:
			// GradientNumPins requires at least 1 pin and allows at most 64.
			attr = new Attr( Attr.GradientNumPins, "GradientNumPins", new Integer(2), 1, 64);
			break;

		case Attr.DataTextFormatPattern:     
			attr = new Attr(Attr.DataTextFormatPattern, "DataTextFormatPattern", new String("#.#"));  
			break;
		case Attr.GradientPinPosition:
			// This is a fraction from 0 to 1.0 rather than a percentage, so 0.5 passes and 50
			// throws.
			attr = new Attr( Attr.GradientPinPosition, "GradientPinPosition", new Double(0.5), 0, 1.0);
			break;
	
		case Attr.TextureDisplayMode:
			// TextureDisplayMode accepts only 0 or 1.
			attr = new Attr( Attr.TextureDisplayMode, "TextureDisplayMode", new Integer(0), 0, 1);
			break;

		case Attr.TextureURL:
			attr = new Attr( Attr.TextureURL, "TextureURL", new String(""));
			break;

		case Attr.TransparentBorderColor:
			attr = new Attr( Attr.TransparentBorderColor, "TransparentBorderColor", new Boolean(false));
			break;
		
		case Attr.TransparentFillColor:
			attr = new Attr( Attr.TransparentFillColor, "TransparentFillColor", new Boolean(false));
			break;

		case Attr.CubeLightSourceX:
			attr = new Attr( Attr.CubeLightSourceX, "CubeLightSourceX", new Double(0), 0, 100);
			break; 
		case Attr.CubeLightSourceY:
			// Light source X defaults to 0, while Y and Z default to 1, all within 0..100.
			attr = new Attr( Attr.CubeLightSourceY, "CubeLightSourceY", new Double(1), 0, 100);
			break; 
		case Attr.PieFeelerTextFormatPattern:     
			attr = new Attr(Attr.PieFeelerTextFormatPattern, "PieFeelerTextFormatPattern", new String("#.#"));  
			break;
		case Attr.PieRingTotalFormatPattern:     
			attr = new Attr(Attr.PieRingTotalFormatPattern, "PieRingTotalFormatPattern", new String("#.#"));   
			break;
		case Attr.X1LabelFormatPattern:     
			attr = new Attr(Attr.X1LabelFormatPattern, "X1LabelFormatPattern", new String("#.#"));   
			break;
		case Attr.QuadrantLineCountX:
			// Quadrant line counts accept 1..10. A value of 0 throws and 10 passes.
			attr = new Attr(Attr.QuadrantLineCountX, "QuadrantLineCountX", new Integer(1), 1, 10);
			break;
		case Attr.O1LabelRotate:
			// Every axis uses rotation codes 0..2, so 3 throws.
			attr = new Attr(Attr.O1LabelRotate, "O1LabelRotate", new Integer(0), 0, 2);
			break;
		case Attr.O2LabelRotate:
			attr = new Attr(Attr.O2LabelRotate, "O2LabelRotate", new Integer(0), 0, 2);
			break;
		case Attr.Y1LabelRotate:
			attr = new Attr(Attr.Y1LabelRotate, "Y1LabelRotate", new Integer(0), 0, 2);
			break;
		case Attr.Y2LabelRotate:
			attr = new Attr(Attr.Y2LabelRotate, "Y2LabelRotate", new Integer(0), 0, 2);
			break;
		case Attr.X1LabelRotate:
			attr = new Attr(Attr.X1LabelRotate, "X1LabelRotate", new Integer(0), 0, 2);
			break;
		case Attr.ToolTipCustomString:
			attr = new Attr(Attr.ToolTipCustomString, "ToolTipCustomString", new String("") );
			break;
		case Attr.CubeLightSourceZ: 
			attr = new Attr( Attr.CubeLightSourceZ, "CubeLightSourceZ", new Double(1), 0, 100);
			break; 
		case Attr.Y1LabelFormatPattern:     
			attr = new Attr(Attr.Y1LabelFormatPattern, "Y1LabelFormatPattern", new String("#.#"));   
			break;
		case Attr.Y2LabelFormatPattern:     
			attr = new Attr(Attr.Y2LabelFormatPattern, "Y2LabelFormatPattern", new String("#.#"));   
			break;
		case Attr.TextAutofitMin:     
			// The autofit size limits carry no bounds, and nothing here ties the minimum to the
			// maximum. A minimum above the maximum passes the check.
			attr = new Attr(Attr.TextAutofitMin, "TextAutofitMin", new Integer(200));   
			break;
		case Attr.TextAutofitMax:     
			attr = new Attr(Attr.TextAutofitMax, "TextAutofitMax", new Integer(2200));   
			break;
		case Attr.QuadrantLineCountY:
			attr = new Attr(Attr.QuadrantLineCountY, "QuadrantLineCountY", new Integer(1), 1, 10);
			break;  
        case Attr.ZoomDirection:
            // ZoomDirection accepts 0..2.
            attr = new Attr(Attr.ZoomDirection, "ZoomDirection", new  Integer(0), 0, 2); 
            break;
			
		case Attr.IgnoreSeries:	  			attr = new Attr(Attr.IgnoreSeries, "IgnoreSeries", new Boolean(false));                   break;       
		// Both data scroller presence attributes default to 1, within 0..2.
		case Attr.DataScrollerPresenceGroups:			attr = new Attr(Attr.DataScrollerPresenceGroups, "DataScrollerPresenceGroups", new Integer(1), 0, 2);                   break;
		// PieBarSeries accepts 0 through 511 inclusive.
		case Attr.PieBarSeries:	 attr = new Attr(Attr.PieBarSeries, "PieBarSeries", new Integer(0), 0, 511); break;
		// Both label margins accept 0..100.
		case Attr.O1LabelMargin:	 attr = new Attr(Attr.O1LabelMargin, "O1LabelMargin", new Integer(0), 0, 100); break;
		case Attr.LabelMargin:	 attr = new Attr(Attr.LabelMargin, "LabelMargin", new Integer(0), 0, 100); break;
		case Attr.DataScrollerPresenceSeries:			attr = new Attr(Attr.DataScrollerPresenceSeries, "DataScrollerPresenceSeries", new Integer(1), 0, 2);                   break;															 
		case Attr.BiDirectional:	 attr = new Attr(Attr.BiDirectional, "BiDirectional", new  Boolean(false)); break;
        // As with TextAutofitMin and TextAutofitMax, these limits are unbounded and not checked
        // against each other.
        case Attr.AxisTextAutofitMax: attr = new Attr(Attr.AxisTextAutofitMax, "AxisTextAutofitMax", new Integer(2000));      break;   
        case Attr.AxisTextAutofitMin: attr = new Attr(Attr.AxisTextAutofitMin, "AxisTextAutofitMin", new Integer(500));      break;   
		// AxisTextAutofitMode accepts 0..2, and AxisTextAutofitPercent accepts 0..100.
		case Attr.AxisTextAutofitMode: attr = new Attr(Attr.AxisTextAutofitMode, "AxisTextAutofitMode", new Integer(0), 0, 2);      break;   
		case Attr.AxisTextAutofitPercent: attr = new Attr(Attr.AxisTextAutofitPercent, "AxisTextAutofitPercent", new Integer(10), 0, 100);      break;   
		case Attr.NestedLabels:	 attr = new Attr(Attr.NestedLabels, "NestedLabels", new Boolean(false)); break;
		case Attr.NestedLabelsUniformStyle:	 attr = new Attr(Attr.NestedLabelsUniformStyle, "NestedLabelsUniformStyle", new  Boolean(false)); break;
		// Template strings carry no bounds, so any string passes the range check.
		case Attr.DataTextTemplateScatter: attr = new Attr(Attr.DataTextTemplateScatter, "DataTextTemplateScatter", new String("[X], [Y]"));       break;          
      	case Attr.DataTextTemplateBubble:  attr = new Attr(Attr.DataTextTemplateBubble, "DataTextTemplateBubble", new String("[SIZE]"));       break;

		default:
			// attributes specific to a graph category are resolved by the category tables
			attr = Perspective.GraphCategory_3D_Attr_Resolution(attrID);
			if (attr == null) {
				attr = PerspectiveBase.GraphCategory_BLA_Attr_Resolution(attrID);
				if (attr == null) {
					attr = PerspectiveBase.GraphCategory_PIE_Attr_Resolution(attrID);
					if (attr == null) {
						attr = PerspectiveBase.GraphCategory_SCATTER_Attr_Resolution(attrID);
						if (attr == null) {
							attr = PerspectiveBase.GraphCategory_HILO_Attr_Resolution(attrID);
							if (attr == null) {
								// If this last table also returns null, getAttr returns null for
								// the ID.
								attr = PerspectiveBase.GraphCategory_MISC_Attr_Resolution(attrID);
							} 
						}
					}
				}
			}    
      	   		
	}

	// This can be null for an ID that neither the switch nor any category table knows, so callers
	// must handle null.
	return attr;
}

/**
 * This replaces the default without any type or range check, and leaves the bounds and the
 * range-check flag unchanged. An out-of-range value is accepted here.
 */
public void setDefault(Object def) {
	m_defaultValue = def;
}

/**
 * This returns the stored object, not a copy. A mutable default such as the Rectangle of Rect can
 * be changed through it, and that changes this instance's default.
 */
public Object getDefault() {
	return m_defaultValue;
}

/**
 * Returns the name given to the constructor, which getAttr always sets to the constant's own
 * identifier.
 */
public String toString() {
	return m_name;
}

/**
 * Equality uses only the ID and the name. The default, the bounds and the range-check flag are
 * ignored, so two getAttr results for one ID stay equal even after setDefault is called on one of
 * them.
 */
public boolean equals(Object obj) {
	if (!(obj instanceof Attr))
		return false;
	Attr attr = (Attr) obj;
	if (m_attrID != attr.m_attrID)
		return false;
	// If this instance was built with a null name, this line throws NullPointerException. If only
	// the other instance has a null name, the result is false.
	if (!m_name.equals(attr.m_name))
		return false;
	return true;
}

/**
 * Hashing on the ID alone stays consistent with equals, because equal instances always share an
 * ID.
 */
public int hashCode() {
	return m_attrID;
}

/**
 * This is the same number as the public constant that was passed to getAttr.
 */
public int getAttrID() {
	return m_attrID;
}

/**
 * 	Check attribute against range, if avail
 * @exception tdg.AssertionException 
 * @param val  -- may be attribute value, Double, or Integer
 */
public void rangeCheckIfPossible(Object  val) throws AssertionException {

	// Only attributes built with the bounded constructor are checked. For every other attribute
	// this method returns without looking at the value, so any object passes.
	if (m_bCanRangeCheck) {
		double attval;
		// Only Double and Integer values are converted. Float, Long, Short, Boolean, String and
		// null take the plain return below and are never rejected, even when the attribute has
		// bounds.
		if (val instanceof Double)
			attval = ((Double) val).doubleValue();
		else if (val instanceof Integer)
			attval = ((Integer) val).intValue();
		else
			return;
		// Both bounds are inclusive. For ColorMode (0..2) the values 0, 1 and 2 pass, while 3 or
		// -1 throw. The test is numeric only, so a Double 1.5 passes for an attribute whose
		// default is an Integer. A Double NaN also passes, because both comparisons are false for
		// it. Raw numbers are compared with no unit conversion: GradientPinPosition (0..1.0)
		// accepts 0.5 but rejects 50.
		if ((attval < m_min) || (attval > m_max))
			throw new AssertionException(m_name, m_min, m_max, attval);
	}
}

}
