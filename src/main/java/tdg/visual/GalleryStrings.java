/*
 * Supplies display names and one-line descriptions for the chart types offered in a gallery. Each
 * type appears in two forms. One is a pair of public constants, a short name followed by its _DESC
 * text. The other is an integer code from 0 to 94, which ChartTypeName and ChartTypeDescription
 * turn into the same texts through parallel switch statements. The switches hold their own literal
 * copies of the text rather than reading the constants, so the two forms only agree while both are
 * edited together. Every member is static and nothing is stored between calls, so the lookups may
 * be called in any order.
 */
package tdg.visual;

/**
 * Holds only static constants and two static lookup methods; being final, it cannot be subclassed,
 * and there are no instance fields for any call to read or change.
 */
public final class GalleryStrings {

	/**
	 * Constants come in pairs, a name and then its _DESC text, and this pair is the text for code
	 * 0. The declaration order follows the code numbering only in part: PIE_BAR further down is
	 * code 93 and the bubble pairs are 89 to 92. Look a code up in the switches below rather than
	 * counting declarations.
	 */
	public static final String THREED_BAR = "3D Bars";
	public static final String THREED_BAR_DESC = "Standard 3D chart. Displays a bar for each value in the data set.";
	public static final String THREED_PYRAMID= "3D Pyramids";
	public static final String THREED_PYRAMID_DESC = "Pyramids are a good type for showing volume information, like an amount of some item.";
	public static final String THREED_OCTAGON = "3D Octagons";
	public static final String THREED_OCTAGON_DESC = "Octagons drawn in 3D. Can be made elliptical or more perfectly columnar.";
	public static final String THREED_CUTCORNER = "3D Cut Corner Bars";
	public static final String THREED_CUTCORNER_DESC = "Cut corners add a nice effect when 3D bars seem too plain.";
	/**
	 * Codes 4 and 5 are the floating types. THREED_DIAMOND carries the display name "3D Floating
	 * Pyramids", so a caller choosing a type by its display text must match on the value, not on
	 * the identifier.
	 */
	public static final String THREED_CUBE = "3D Floating Cubes";
	public static final String THREED_CUBE_DESC = "Excellent 3D type for data values that are close to each other. You can see under and around the cubes.";
	public static final String THREED_DIAMOND = "3D Floating Pyramids";
	public static final String THREED_DIAMOND_DESC = "Pretty, diamond-like pyramids floating in air trace out your data points.";
	/**
	 * Codes 6 to 8 connect values along the series dimension and codes 9 to 11 along the groups
	 * dimension. All three in each set share one description, so only the name tells Area, Ribbon
	 * and Step apart.
	 */
	public static final String THREED_AREASERIES = "3D Connected Series Area"; 
	public static final String THREED_AREASERIES_DESC = "Good for showing trend information along the series dimension.";
	public static final String THREED_RIBBONSERIES= "3D Connected Series Ribbon";
	public static final String THREED_RIBBONSERIES_DESC = "Good for showing trend information along the series dimension.";
	public static final String THREED_STEPSERIES = "3D Connected Series Step";
	public static final String THREED_STEPSERIES_DESC = "Good for showing trend information along the series dimension.";
	public static final String THREED_AREAGROUP = "3D Connected Group Area";
	public static final String THREED_AREAGROUP_DESC = "Good for showing trend information along the groups dimension.";
	public static final String THREED_RIBBONGROUP= "3D Connected Group Ribbon";
	public static final String THREED_RIBBONGROUP_DESC = "Good for showing trend information along the groups dimension.";
	public static final String THREED_STEPGROUP = "3D Connected Group Step";
	public static final String THREED_STEPGROUP_DESC = "Good for showing trend information along the groups dimension.";
	public static final String THREED_SURFACE = "3D Surface";
	public static final String THREED_SURFACE_DESC = "Graphs all data points as a 3D surface, like a rolling wave.";
	public static final String THREED_SURFACESIDES = "3D Surface with Sides";
	public static final String THREED_SURFACESIDES_DESC = "Graph all data points as a 3D surface, with solid sides.";
	public static final String THREED_SURFACEHONEYCOMB = "3D Honeycomb Surface";
	public static final String THREED_SURFACEHONEYCOMB_DESC = "Graphs all data points as a 3D surface using a 'honeycomb' effect.";
	/**
	 * Codes 15 and 16 close the 3D block. Both descriptions read "FOR FUTURE USE ONLY", and
	 * ChartTypeDescription returns that same text for those codes, while ChartTypeName still
	 * returns a full name for them.
	 */
	public static final String THREED_SCATTER = "3D XYZ Scatter";
	public static final String THREED_SCATTER_DESC = "FOR FUTURE USE ONLY";
	public static final String THREED_SCATTERLABELS = "3D XYZ Scatter with Labels";
	public static final String THREED_SCATTERLABELS_DESC = "FOR FUTURE USE ONLY";
	/**
	 * Codes 17 to 23 are the vertical bars, in this order in both switches: clustered, stacked,
	 * dual-axes clustered, dual-axes stacked, bipolar clustered, bipolar stacked, percent. The
	 * horizontal set at 24 to 30 repeats the same seven with the same descriptions, so for n from
	 * 17 to 23, code n and code n+7 share a description.
	 */
	public static final String BARVERT_SIDESIDE = "Vertical Clustered Bars";
	public static final String BARVERT_SIDESIDE_DESC = "Side by side groups of bars. The standard type of two-dimensional bar chart.";
	public static final String BARVERT_STACKED = "Vertical Stacked Bars";
	public static final String BARVERT_STACKED_DESC = "Stacked groups of bars. Each stack is comprised of all series in this group, added up to get a total. The axis is the total value of the cumulative points.";
	public static final String BARVERT_SIDEDUAL = "Vertical Dual-Axes Clustered Bars";
	public static final String BARVERT_SIDEDUAL_DESC = "Also called a Dual-Y chart. Any series can be assigned to either of the two axes.";
	public static final String BARVERT_STACKEDDUAL = "Vertical Dual-Axes Stacked Bars";
	public static final String BARVERT_STACKEDDUAL_DESC = "Also called a Dual-Y stacked chart. Separate stacks will be created for the data on each of the two axes.";
	/**
	 * Dual-axes and bipolar types both use two value axes; their descriptions differ in that the
	 * bipolar form splits the axes into separate sections. The same two bipolar texts are reused
	 * by the area and line families below.
	 */
	public static final String BARVERT_SIDEBIPOLAR = "Vertical BiPolar Clustered Bars";
	public static final String BARVERT_SIDEBIPOLAR_DESC = "A Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other.";
	public static final String BARVERT_STACKEDBIPOLAR = "Vertical BiPolar Stacked Bars";
	public static final String BARVERT_STACKEDBIPOLAR_DESC = "A Stacked Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other.";
	public static final String BARVERT_PERCENT = "Vertical Percent Bars";
	public static final String BARVERT_PERCENT_DESC = "A bar version of a pie chart. Each group calculates the percent of the total required for each series. The axis goes from 0 to 100%.";
	public static final String BARHORIZ_SIDESIDE = "Horizontal Clustered Bars";
	public static final String BARHORIZ_SIDESIDE_DESC = "Side by side groups of bars. The standard type of two-dimensional bar chart.";
	public static final String BARHORIZ_STACKED = "Horizontal Stacked Bars";
	public static final String BARHORIZ_STACKED_DESC = "Stacked groups of bars. Each stack is comprised of all series in this group, added up to get a total. The axis is the total value of the cumulative points.";
	public static final String BARHORIZ_SIDEDUAL = "Horizontal Dual-Axes Clustered Bars";
	public static final String BARHORIZ_SIDEDUAL_DESC = "Also called a Dual-Y chart. Any series can be assigned to either of the two axes.";
	public static final String BARHORIZ_STACKEDDUAL = "Horizontal Dual-Axes Stacked Bars";
	public static final String BARHORIZ_STACKEDDUAL_DESC = "Also called a Dual-Y stacked chart. Separate stacks will be created for the data on each of the two axes.";
	public static final String BARHORIZ_SIDEBIPOLAR = "Horizontal BiPolar Clustered Bars";
	public static final String BARHORIZ_SIDEBIPOLAR_DESC = "A Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other.";
	public static final String BARHORIZ_STACKEDBIPOLAR = "Horizontal BiPolar Stacked Bars";
	public static final String BARHORIZ_STACKEDBIPOLAR_DESC = "A Stacked Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other.";
	public static final String BARHORIZ_PERCENT = "Horizontal Percent Bars";
	public static final String BARHORIZ_PERCENT_DESC = "A bar version of a pie chart. Each group calculates the percent of the total required for each series. The axis goes from 0 to 100%.";
	/**
	 * Codes 31 to 35 are the vertical areas. Unlike bars and lines, the area families have five
	 * members and no dual-axes pair, so the horizontal areas occupy 36 to 40, and for n from 31 to
	 * 35, code n and code n+5 share a description.
	 */
	public static final String AREAVERT_ABS = "Vertical Absolute Area";
	public static final String AREAVERT_ABS_DESC = "Areas draw on top of each other to show the absolute relationships between data series. Use when some data 'pokes up' behind other.";
	public static final String AREAVERT_STACKED = "Vertical Stacked Area";
	public static final String AREAVERT_STACKED_DESC = "Areas stack on top of each other. The axis is the cumulative total of all the groups.";
	public static final String AREAVERT_ABSBIPOLAR = "Vertical Bipolar Absolute Area";
	public static final String AREAVERT_ABSBIPOLAR_DESC = "A Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other.";
	public static final String AREAVERT_STACKEDBIPOLAR = "Vertical Bipolar Stacked Area";
	public static final String AREAVERT_STACKEDBIPOLAR_DESC = "A Stacked Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other.";
	public static final String AREAVERT_PERCENT = "Vertical Percent Area";
	public static final String AREAVERT_PERCENT_DESC = "An area version of a pie chart. Each group calculates the percent of the total required for each series. The axis goes from 0 to 100%.";
	public static final String AREAHORIZ_ABS = "Horizontal Absolute Area";
	public static final String AREAHORIZ_ABS_DESC = "Areas draw on top of each other to show the absolute relationships between data series. Use when some data 'pokes up' behind other.";
	public static final String AREAHORIZ_STACKED = "Horizontal Stacked Area";
	public static final String AREAHORIZ_STACKED_DESC = "Areas stack on top of each other. The axis is the cumulative total of all the groups.";
	public static final String AREAHORIZ_ABSBIPOLAR = "Horizontal Bipolar Absolute Area";
	public static final String AREAHORIZ_ABSBIPOLAR_DESC = "A Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other.";
	public static final String AREAHORIZ_STACKEDBIPOLAR = "Horizontal Bipolar Stacked Area";
	public static final String AREAHORIZ_STACKEDBIPOLAR_DESC = "A Stacked Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other.";
	public static final String AREAHORIZ_PERCENT = "Horizontal Percent Area";
	public static final String AREAHORIZ_PERCENT_DESC = "An area version of a pie chart. Each group calculates the percent of the total required for each series. The axis goes from 0 to 100%.";
	/**
	 * Codes 41 to 47 are the vertical lines, seven members in the bar order: absolute, stacked,
	 * dual-axes absolute, dual-axes stacked, bipolar absolute, bipolar stacked, percent. The
	 * horizontal lines follow at 48 to 54 with the same descriptions, offset by seven.
	 */
	public static final String LINEVERT_ABS = "Vertical Absolute Line";
	public static final String LINEVERT_ABS_DESC = "Lines draw on top and under each other to show the absolute relationships between data series.";
	public static final String LINEVERT_STACKED = "Vertical Stacked Line";
	public static final String LINEVERT_STACKED_DESC = "Lines stack on top of each other. The axis is the cumulative total of all the groups.";
	public static final String LINEVERT_ABSDUAL = "Vertical Dual-Axes Absolute Line";
	public static final String LINEVERT_ABSDUAL_DESC = "Also called a Dual-Y line chart. Any series can be assigned to either of the two axes.";
	public static final String LINEVERT_STACKEDDUAL = "Vertical Dual-Axes Stacked Line";
	public static final String LINEVERT_STACKEDDUAL_DESC = "Also called a Dual-Y stacked line chart. Separate stacks will be created for the data on each of the two axes.";
	public static final String LINEVERT_ABSBIPOLAR = "Vertical Bipolar Absolute Line";
	public static final String LINEVERT_ABSBIPOLAR_DESC = "A Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other.";
	public static final String LINEVERT_STACKEDBIPOLAR = "Vertical Bipolar Stacked Line";
	public static final String LINEVERT_STACKEDBIPOLAR_DESC = "A Stacked Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other.";
	public static final String LINEVERT_PERCENT = "Vertical Percent Line";
	public static final String LINEVERT_PERCENT_DESC = "A line version of a pie chart. Each group calculates the percent of the total required for each series. The axis goes from 0 to 100%.";
	public static final String LINEHORIZ_ABS = "Horizontal Absolute Line";
	public static final String LINEHORIZ_ABS_DESC = "Lines draw on top and under each other to show the absolute relationships between data series.";
	public static final String LINEHORIZ_STACKED = "Horizontal Stacked Line";
	public static final String LINEHORIZ_STACKED_DESC = "Lines stack on top of each other. The axis is the cumulative total of all the groups.";
	public static final String LINEHORIZ_ABSDUAL = "Horizontal Dual-Axes Absolute Line";
	public static final String LINEHORIZ_ABSDUAL_DESC = "Also called a Dual-Y line chart. Any series can be assigned to either of the two axes.";
	public static final String LINEHORIZ_STACKEDDUAL = "Horizontal Dual-Axes Stacked Line";
	public static final String LINEHORIZ_STACKEDDUAL_DESC = "Also called a Dual-Y stacked line chart. Separate stacks will be created for the data on each of the two axes.";
	public static final String LINEHORIZ_ABSBIPOLAR = "Horizontal Bipolar Absolute Line";
	public static final String LINEHORIZ_ABSBIPOLAR_DESC = "A Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other.";
	public static final String LINEHORIZ_STACKEDBIPOLAR = "Horizontal Bipolar Stacked Line";
	public static final String LINEHORIZ_STACKEDBIPOLAR_DESC = "A Stacked Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other.";
	public static final String LINEHORIZ_PERCENT = "Horizontal Percent Line";
	public static final String LINEHORIZ_PERCENT_DESC = "A line version of a pie chart. Each group calculates the percent of the total required for each series. The axis goes from 0 to 100%.";
	/**
	 * Codes 55 to 60 are the pies in this order: single, ring, multi, multi ring, multi
	 * proportional, multi proportional ring.
	 */
	public static final String PIE = "Pie";
	public static final String PIE_DESC = "The most widely used chart for displaying percentages of a total.";
	public static final String PIE_RING = "Ring Pie";
	public static final String PIE_RING_DESC = "A ring variant of a pie chart. The total of all slices is placed in the center. Very popular in Asian countries.";
	public static final String PIE_MULT = "Multi Pie";
	public static final String PIE_MULT_DESC = "A separate pie is drawn for each group in the data set. A pie variation on Percent Bars.";
	public static final String PIE_RINGMULT= "Multi Ring Pie";
	public static final String PIE_RINGMULT_DESC = "A separate ring pie is drawn for each group in the data set.";
	public static final String PIE_MULTPROP= "Multi Proportional Pie";
	public static final String PIE_MULTPROP_DESC = "Each pie is sized in proportion to its total across the entire data set.";
	public static final String PIE_RINGMULTPROP= "Multi Proportional Ring Pie";
	public static final String PIE_RINGMULTPROP_DESC = "Each ring pie is sized in proportion to its total across the entire data set.";
	/**
	 * The two pie-bar pairs are not codes 61 and 62 but 93 (Pie Bar) and 94 (Ring Pie Bar), the
	 * last two values either lookup maps; anything above 94 reaches the default branch.
	 */
	public static final String PIE_BAR = "Pie Bar";
	public static final String PIE_BAR_DESC = "Displays detail on the specified slice as a Bar.";
	public static final String PIE_BAR_RING = "Ring Pie Bar";
	public static final String PIE_BAR_RING_DESC = "Ring variant that displays detail on the specified slice as a Bar.";
	/**
	 * Codes 61 to 64 are the XY scatter types. Their descriptions give the values each marker
	 * needs: two (X, Y) for 61 and 62, and three (X, Y, label) for 63 and 64, with the label
	 * third.
	 */
	public static final String SCATTER = "XY Scatter";
	public static final String SCATTER_DESC = "TWO values per marker, X and Y, in that order. A standard X-Y plot.";
	public static final String SCATTER_DUAL = "XY Scatter Dual-Axes";
	public static final String SCATTER_DUAL_DESC = "Dual-Y scatter chart. TWO values per marker, X and Y, in that order.";
	public static final String SCATTER_LABELS = "XY Scatter with Labels";
	public static final String SCATTER_LABELS_DESC = "THREE values per marker, X, Y and text label, in that order. Each XY point is discreetly labeled.";
	public static final String SCATTER_LABELSDUAL = "XY Scatter with Labels Dual-Axes";
	public static final String SCATTER_LABELSDUAL_DESC = "A Dual-Y scatter chart with labeled markers. Requires THREE values per marker, X, Y, and text label, in that order.";
	/**
	 * The bubble types are codes 89 to 92, in the order plain, labels, dual-axes, labels
	 * dual-axes. Codes 89 and 91 need three values per marker (X, Y, Z) and share a description,
	 * as do 90 and 92 with four (X, Y, Z, label); only the names tell the dual-axes forms apart.
	 */
	public static final String BUBBLE= "Bubble Chart";
	public static final String BUBBLE_DESC = "THREE values per marker, X, Y, and Z, in that order. An X-Y plot where marker size depends on Z.";
	public static final String BUBBLE_LABELS = "Bubble Chart with Labels";
	public static final String BUBBLE_LABELS_DESC= "FOUR values per marker, X, Y, Z and text label, in that order. An X-Y plot where marker size depends on Z, with labels.";
	public static final String BUBBLE_DUAL = "Bubble Chart Dual-Axes";
	public static final String BUBBLE_DUAL_DESC= "THREE values per marker, X, Y, and Z, in that order. An X-Y plot where marker size depends on Z.";
	public static final String BUBBLE_LABELSDUAL = "Bubble Chart with Labels Dual-Axes";
	public static final String BUBBLE_LABELSDUAL_DESC= "FOUR values per marker, X, Y, Z and text label, in that order. An X-Y plot where marker size depends on Z, with labels.";
	/**
	 * Codes 65 and 66 are the polar scatter types, taking distance and then degree per marker;
	 * codes 67 to 69 follow as the radar types.
	 */
	public static final String POLAR = "XY Polar";
	public static final String POLAR_DESC = "A polar coordinate scatter chart. Requires TWO values per marker, distance and degree, in that order.";
	public static final String POLAR_DUAL = "XY Polar Dual-Axes";
	public static final String POLAR_DUAL_DESC = "A Dual-Y polar coordinate scatter chart. Requires TWO values per marker, distance and degree, in that order.";
	public static final String RADAR_LINE= "Radar Line";
	public static final String RADAR_LINE_DESC = "A circular line chart. Excellent for cyclical data, such as hourly or monthly figures.";
	public static final String RADAR_AREA= "Radar Area";
	public static final String RADAR_AREA_DESC = "A circular area chart. Excellent for comparisons or cyclical data sets.";
	public static final String RADAR_LINE_DUAL= "Radar Line Dual-Axes";
	public static final String RADAR_LINE_DUAL_DESC = "A Dual-Y variation on Radar Line. Excellent for two sets of cyclical data.";
	/**
	 * Codes 70 and 71 are the candle open-high-low-close types, needing four and five values per
	 * marker respectively, with volume as the fifth value.
	 */
	public static final String STOCKHILO_CANDLE = "Open-Hi-Lo-Close Candle Stock Chart";
	public static final String STOCKHILO_CANDLE_DESC = "Requires FOUR values per marker: Open, High, Low, and Close, in that order.";
	public static final String STOCKHILO_CANDLE_VOLUME = "Open-Hi-Lo-Close Candle Stock Chart with Volume";
	public static final String STOCKHILO_CANDLE_VOLUME_DESC = "Requires FIVE values per marker: Open, High, Low, Close and Volume.";
	/**
	 * GANTT, like TABLE at the end, holds a numeric text rather than a display name, and it has no
	 * _DESC partner; neither lookup ever returns it. It is built with new String, so it is a
	 * separate object from an equal literal: compare it with equals, because == against the
	 * literal "160" is false.
	 */
	public static final String GANTT= new String("160");
	/**
	 * Codes 73 to 75 carry high and low only, as plain, dual-axis and bipolar forms. The next two
	 * triples follow the same pattern: 76 to 78 add Close (three values), and 79 to 81 add Open
	 * and Close (four values, Open first).
	 */
	public static final String STOCKHILO = "Stock Hi-Lo";
	public static final String STOCKHILO_DESC = "Requires TWO values per maker: High and Low, in that order. A standard financial equity chart.";
	public static final String STOCKHILO_DUAL = "Stock Hi-Lo Dual Axis";
	public static final String STOCKHILO_DUAL_DESC = "Dual-Y HiLo chart. TWO values per marker: High and Low.";
	public static final String STOCKHILO_BIPOLAR = "Stock Hi-Lo Bi-Polar";;
	public static final String STOCKHILO_BIPOLAR_DESC = "Dual-Y chart with axes split into separate sections. TWO values per marker: High and Low.";
	public static final String STOCKHILO_CLOSE = "Stock Hi-Lo Close";
	public static final String STOCKHILO_CLOSE_DESC = "THREE values per marker: High, Low and Close, in that order. A standard financial equity chart.";
	public static final String STOCKHILO_CLOSEDUAL = "Stock Hi-Lo Close Dual Axis";;
	public static final String STOCKHILO_CLOSEDUAL_DESC = "Dual-Y version of HiLoClose chart. Requires THREE values per marker: High, Low, and Close.";
	public static final String STOCKHILO_CLOSEBIPOLAR = "Stock Hi-Lo Close Bi-Polar";
	public static final String STOCKHILO_CLOSEBIPOLAR_DESC = "Dual-Y chart with axes split into separate sections. THREE values per marker: High, Low, and Close.";
	public static final String STOCKHILO_OPENCLOSE = "Stock Hi-Lo Open-Close";
	public static final String STOCKHILO_OPENCLOSE_DESC = "FOUR values per marker: Open, High, Low, and Close. A standard financial equity chart.";
	public static final String STOCKHILO_OPENCLOSEDUAL = "Stock Hi-Lo Open-Close Dual Axis";
	public static final String STOCKHILO_OPENCLOSEDUAL_DESC = "Dual-Y version of OpenHiLoClose chart. FOUR values per marker: Open, High, Low, and Close. A standard financial equity chart.";
	public static final String STOCKHILO_OPENCLOSEBIPOLAR = "Stock Hi-Lo Open-Close Bi-Polar";
	public static final String STOCKHILO_OPENCLOSEBIPOLAR_DESC = "Dual-Y chart with two axes split into separate sections. FOUR values per marker: Open, High, Low, and Close.";
	/**
	 * The volume types are spread out. This one is 82 (three values, volume last),
	 * STOCKHILO_OPENCLOSE_VOLUME is 83, CANDLE_OPENCLOSE_VOLUME is 84, and STOCKHILO_CLOSEVOLUME
	 * just below is 88, placed after the spectral map.
	 */
	public static final String STOCKHILO_VOLUME = "Stock Hi-Lo with Volume";
	public static final String STOCKHILO_VOLUME_DESC = "Display stock performance along with volume. Requires THREE values per marker: High, Low and Volume.";
	public static final String STOCKHILO_CLOSEVOLUME= "Stock Hi-Lo Close with Volume";
	public static final String STOCKHILO_CLOSEVOLUME_DESC = "Display stock performance along with volume. Requires FOUR values per marker: High, Low, Close, and Volume.";
	public static final String STOCKHILO_OPENCLOSE_VOLUME = "Stock Hi-Lo Open-Close with Volume";
	public static final String STOCKHILO_OPENCLOSE_VOLUME_DESC = "Display stock performance along with volume. Requires FIVE values per marker: Open, High, Low, Close, and Volume.";
	/**
	 * Code 72 sits between the two candle types at 70 and 71 and the hi-lo block that starts at
	 * 73; it takes four values, Open first.
	 */
	public static final String CANDLE_OPENCLOSE = "Candle Stock Hi-Lo Open-Close";
	public static final String CANDLE_OPENCLOSE_DESC = "FOUR values per marker: Open, High, Low, and Close. A 'Candle' financial equity chart.";
	public static final String CANDLE_OPENCLOSE_VOLUME = "Candle Stock Hi-Lo Open-Close with Volume";
	public static final String CANDLE_OPENCLOSE_VOLUME_DESC = "Display 'Candle' stock performance along with volume. FIVE values per marker: Open, High, Low, Close, and Volume.";
	/**
	 * Codes 85 and 86. Their descriptions state that all data is pooled into value buckets without
	 * series or groups, so the data shape differs from the bar, area and line types.
	 */
	public static final String HIST_VERT = "Vertical Histogram";
	public static final String HIST_VERT_DESC = "Standard histogram. Groups all of the data together and assigns it to 'buckets' based on value. There are no series or groups in this chart type.";
	public static final String HIST_HORIZ = "Horizontal Histogram";
	public static final String HIST_HORIZ_DESC = "Groups all of the data together and assigns it to 'buckets' based on value. There are no series or groups in this chart type.";
	/**
	 * Code 87. Codes 88 to 94 come after it in the switches instead of next to their own stock,
	 * bubble and pie families.
	 */
	public static final String SPECTRAL = "Spectral Map";
	public static final String SPECTRAL_DESC = "Row or column matrix of markers, colored according to data value.";
	/**
	 * Like GANTT, this is a numeric text built with new String that neither lookup returns, so
	 * compare it with equals rather than ==.
	 */
	public static final String TABLE = new String("170");

	/**
	 * Maps an integer chart code to its one-line description through a switch over 0 to 94. Each
	 * case assigns a literal copy of the matching _DESC text and then breaks, so no case falls
	 * through. Any other value, including a negative such as -1, gives "No Description." rather
	 * than null or an exception. The cases must be kept in step with ChartTypeName: a code added
	 * here without a name there would display as "GraphType: n".
	 */
	public static final String ChartTypeDescription(int type) {
		// Every case and the default assign toReturn before breaking, so this starting value is
		// always replaced and never returned.
		String toReturn = new java.lang.String();
		// The switch runs on the raw int with no range check first; out-of-range codes are handled
		// only by the default at the bottom.
		switch (type) {
			// The case texts are literals, not the constants above, so editing a _DESC constant
			// does not change what this method returns, and both places need the change. For
			// example, type 0 returns the same text as THREED_BAR_DESC.
			case 0: 	toReturn= "Standard 3D chart. Displays a bar for each value in the data set."; break;
			case 1: 	toReturn= "Pyramids are a good type for showing volume information, like an amount of some item."; break;
			case 2: 	toReturn= "Octagons drawn in 3D. Can be made elliptical or more perfectly columnar."; break;
			case 3: 	toReturn= "Cut corners add a nice effect when 3D bars seem too plain."; break;
			case 4: 	toReturn= "Excellent 3D type for data values that are close to each other. You can see under and around the cubes."; break;
			case 5: 	toReturn= "Pretty, diamond-like pyramids floating in air trace out your data points."; break;
			// Codes 6, 7 and 8 return identical text, as do 9, 10 and 11 below, so a caller cannot
			// recover the exact type from the description alone.
			case 6: 	toReturn= "Good for showing trend information along the series dimension."; break;
			case 7: 	toReturn= "Good for showing trend information along the series dimension."; break;
			case 8: 	toReturn= "Good for showing trend information along the series dimension."; break;
			case 9: 	toReturn= "Good for showing trend information along the groups dimension."; break;
			case 10: 	toReturn= "Good for showing trend information along the groups dimension."; break;
			case 11: 	toReturn= "Good for showing trend information along the groups dimension."; break;
			case 12: 	toReturn= "Graphs all data points as a 3D surface, like a rolling wave."; break;
			case 13: 	toReturn= "Graph all data points as a 3D surface, with solid sides."; break;
			case 14: 	toReturn= "Graphs all data points as a 3D surface using a 'honeycomb' effect."; break;
			// Codes 15 and 16 return the same text as THREED_SCATTER_DESC and
			// THREED_SCATTERLABELS_DESC.
			case 15:	toReturn= "FOR FUTURE USE ONLY"; break;
			case 16:	toReturn= "FOR FUTURE USE ONLY"; break;
//          Start of two-dimensional graph types
			case 17:	toReturn= "Side by side groups of bars. The standard type of two-dimensional bar chart."; break;
			// From 17 to 30 the horizontal bars repeat the vertical texts at an offset of seven:
			// code 18 and code 25 both return the stacked-bars text.
			case 18:	toReturn= "Stacked groups of bars. Each stack is comprised of all series in this group, added up to get a total. The axis is the total value of the cumulative points."; break;
			case 19:	toReturn= "Also called a Dual-Y chart. Any series can be assigned to either of the two axes."; break;
			case 20:	toReturn= "Also called a Dual-Y stacked chart. Separate stacks will be created for the data on each of the two axes."; break;
			// The bipolar texts returned for 21 and 22 recur unchanged at 28, 29, 33, 34, 38, 39,
			// 45, 46, 52 and 53.
			case 21:	toReturn= "A Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other."; break;
			case 22:	toReturn= "A Stacked Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other."; break;
			case 23:	toReturn= "A bar version of a pie chart. Each group calculates the percent of the total required for each series. The axis goes from 0 to 100%."; break;
			case 24:	toReturn= "Side by side groups of bars. The standard type of two-dimensional bar chart."; break;
			case 25:	toReturn= "Stacked groups of bars. Each stack is comprised of all series in this group, added up to get a total. The axis is the total value of the cumulative points."; break;
			case 26:	toReturn= "Also called a Dual-Y chart. Any series can be assigned to either of the two axes."; break;
			case 27:	toReturn= "Also called a Dual-Y stacked chart. Separate stacks will be created for the data on each of the two axes."; break;
			case 28:	toReturn= "A Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other."; break;
			case 29:	toReturn= "A Stacked Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other."; break;
			case 30:	toReturn= "A bar version of a pie chart. Each group calculates the percent of the total required for each series. The axis goes from 0 to 100%."; break;
			// The areas have no dual-axes cases, so this block is five wide: 31 and 36 return the
			// same text, and so on through 35 and 40.
			case 31:	toReturn= "Areas draw on top of each other to show the absolute relationships between data series. Use when some data 'pokes up' behind other."; break;
			case 32:	toReturn= "Areas stack on top of each other. The axis is the cumulative total of all the groups."; break;
			case 33:	toReturn= "A Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other."; break;
			case 34:	toReturn= "A Stacked Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other."; break;
			case 35:	toReturn= "An area version of a pie chart. Each group calculates the percent of the total required for each series. The axis goes from 0 to 100%."; break;
			case 36:	toReturn= "Areas draw on top of each other to show the absolute relationships between data series. Use when some data 'pokes up' behind other."; break;
			case 37:	toReturn= "Areas stack on top of each other. The axis is the cumulative total of all the groups."; break;
			case 38:	toReturn= "A Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other."; break;
			case 39:	toReturn= "A Stacked Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other."; break;
			case 40:	toReturn= "An area version of a pie chart. Each group calculates the percent of the total required for each series. The axis goes from 0 to 100%."; break;
			// The lines return to the seven-wide bar layout, with 41 to 47 vertical and 48 to 54
			// horizontal, each horizontal code matching the vertical one seven below it.
			case 41:	toReturn= "Lines draw on top and under each other to show the absolute relationships between data series."; break;
			case 42:	toReturn= "Lines stack on top of each other. The axis is the cumulative total of all the groups."; break;
			case 43:	toReturn= "Also called a Dual-Y line chart. Any series can be assigned to either of the two axes."; break;
			case 44:	toReturn= "Also called a Dual-Y stacked line chart. Separate stacks will be created for the data on each of the two axes."; break;
			case 45:	toReturn= "A Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other."; break;
			case 46:	toReturn= "A Stacked Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other."; break;
			case 47:	toReturn= "A line version of a pie chart. Each group calculates the percent of the total required for each series. The axis goes from 0 to 100%."; break;
			case 48:	toReturn= "Lines draw on top and under each other to show the absolute relationships between data series."; break;
			case 49:	toReturn= "Lines stack on top of each other. The axis is the cumulative total of all the groups."; break;
			case 50:	toReturn= "Also called a Dual-Y line chart. Any series can be assigned to either of the two axes."; break;
			case 51:	toReturn= "Also called a Dual-Y stacked line chart. Separate stacks will be created for the data on each of the two axes."; break;
			case 52:	toReturn= "A Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other."; break;
			case 53:	toReturn= "A Stacked Dual-Y chart with the two axes physically split into separate sections, so that each can be seen independently of the other."; break;
			case 54:	toReturn= "A line version of a pie chart. Each group calculates the percent of the total required for each series. The axis goes from 0 to 100%."; break;
//          Start of single-group graph types
			case 55:	toReturn= "The most widely used chart for displaying percentages of a total."; break;
			// The pies run from 55 to 60; the pie-bar types are not here but at 93 and 94.
			case 56:	toReturn= "A ring variant of a pie chart. The total of all slices is placed in the center. Very popular in Asian countries."; break;
			case 57:	toReturn= "A separate pie is drawn for each group in the data set. A pie variation on Percent Bars."; break;
			case 58:	toReturn= "A separate ring pie is drawn for each group in the data set."; break;
			case 59:	toReturn= "Each pie is sized in proportion to its total across the entire data set."; break;
			case 60:	toReturn= "Each ring pie is sized in proportion to its total across the entire data set."; break;
// Scatter Charts
			case 61:	toReturn= "TWO values per marker, X and Y, in that order. A standard X-Y plot."; break;
			// The scatter, polar and radar types run from 61 to 69, and each scatter and polar
			// text states how many values a marker needs and in what order.
			case 62:	toReturn= "Dual-Y scatter chart. TWO values per marker, X and Y, in that order."; break;
			case 63:	toReturn= "THREE values per marker, X, Y and text label, in that order. Each XY point is discreetly labeled."; break;
			case 64:	toReturn= "A Dual-Y scatter chart with labeled markers. Requires THREE values per marker, X, Y, and text label, in that order."; break;
			case 65:	toReturn= "A polar coordinate scatter chart. Requires TWO values per marker, distance and degree, in that order."; break;
			case 66:	toReturn= "A Dual-Y polar coordinate scatter chart. Requires TWO values per marker, distance and degree, in that order."; break;
			case 67:	toReturn= "A circular line chart. Excellent for cyclical data, such as hourly or monthly figures."; break;
			case 68:	toReturn= "A circular area chart. Excellent for comparisons or cyclical data sets."; break;
			case 69:	toReturn= "A Dual-Y variation on Radar Line. Excellent for two sets of cyclical data."; break;
//          Open-Hi-Lo-Close Chart Types
			case 70:	toReturn= "Requires FOUR values per marker: Open, High, Low, and Close, in that order."; break;
			// Code 71 differs from code 70 only by the fifth value, volume.
			case 71:	toReturn= "Requires FIVE values per marker: Open, High, Low, Close and Volume."; break;
			case 72:	toReturn= "FOUR values per marker: Open, High, Low, and Close. A 'Candle' financial equity chart."; break;
			case 73:	toReturn= "Requires TWO values per maker: High and Low, in that order. A standard financial equity chart."; break;
			case 74:	toReturn= "Dual-Y HiLo chart. TWO values per marker: High and Low."; break;
			case 75:	toReturn= "Dual-Y chart with axes split into separate sections. TWO values per marker: High and Low."; break;
			case 76:	toReturn= "THREE values per marker: High, Low and Close, in that order. A standard financial equity chart."; break;
			case 77:	toReturn= "Dual-Y version of HiLoClose chart. Requires THREE values per marker: High, Low, and Close."; break;
			case 78:	toReturn= "Dual-Y chart with axes split into separate sections. THREE values per marker: High, Low, and Close."; break;
			case 79:	toReturn= "FOUR values per marker: Open, High, Low, and Close. A standard financial equity chart."; break;
			case 80:	toReturn= "Dual-Y version of OpenHiLoClose chart. FOUR values per marker: Open, High, Low, and Close. A standard financial equity chart."; break;
			case 81:	toReturn= "Dual-Y chart with two axes split into separate sections. FOUR values per marker: Open, High, Low, and Close."; break;
			case 82:	toReturn= "Display stock performance along with volume. Requires THREE values per marker: High, Low and Volume."; break;
			case 83:	toReturn= "Display stock performance along with volume. Requires FIVE values per marker: Open, High, Low, Close, and Volume."; break;
			case 84:	toReturn= "Display 'Candle' stock performance along with volume. FIVE values per marker: Open, High, Low, Close, and Volume."; break;
//     Histogram Chart Types
			case 85:	toReturn= "Standard histogram. Groups all of the data together and assigns it to 'buckets' based on value. There are no series or groups in this chart type."; break;
			// Code 86 omits the leading "Standard histogram." sentence but otherwise matches code
			// 85.
			case 86:	toReturn= "Groups all of the data together and assigns it to 'buckets' based on value. There are no series or groups in this chart type."; break;
//     Spectral Map
			case 87:	toReturn= "Row or column matrix of markers, colored according to data value."; break;
			// Codes 88 to 94 come after the spectral map although they belong to the stock, bubble
			// and pie families, and this numbering must match the same codes in ChartTypeName.
			case 88:	toReturn= "Display stock performance along with volume. Requires FOUR values per marker: High, Low, Close, and Volume."; break;
			// Codes 89 and 91 return the same text, as do 90 and 92, so the dual-axes bubble
			// variants are only told apart by name.
			case 89:	toReturn= "THREE values per marker, X, Y, and Z, in that order. An X-Y plot where marker size depends on Z."; break;
			case 90:	toReturn= "FOUR values per marker, X, Y, Z and text label, in that order. An X-Y plot where marker size depends on Z, with labels."; break;
			case 91:	toReturn= "THREE values per marker, X, Y, and Z, in that order. An X-Y plot where marker size depends on Z."; break;
			case 92:	toReturn= "FOUR values per marker, X, Y, Z and text label, in that order. An X-Y plot where marker size depends on Z, with labels."; break;
			// Codes 93 and 94 are the highest handled here; 95 and above fall to the default.
			case 93:	toReturn= "Displays detail on the specified slice as a Bar."; break;
			case 94:	toReturn= "Ring variant that displays detail on the specified slice as a Bar."; break;
			// Unknown codes, including negatives, yield this fixed text instead of null, so the
			// result can be shown without a null check.
			default:	toReturn= "No Description."; break;
		}
		return toReturn;
	}

	/**
	 * Maps an integer chart code to its display name through a switch parallel to
	 * ChartTypeDescription, over the same 0 to 94 range and with the same code for each type.
	 * Unknown codes return "GraphType: " followed by the decimal code, so 120 gives "GraphType:
	 * 120" and -3 gives "GraphType: -3". The result is never null and still identifies the code
	 * that was passed in.
	 */
	public static final String ChartTypeName(int type) {
		// As in ChartTypeDescription, this value is replaced on every path before the return.
		String toReturn = new java.lang.String();
		switch (type) {
			// The literals here duplicate the name constants: code 0 returns the THREED_BAR text,
			// and a change to a constant must also be made in this switch.
			case 0: 	toReturn= "3D Bars"; break;
			case 1: 	toReturn= "3D Pyramids"; break;
			case 2: 	toReturn= "3D Octagons"; break;
			case 3: 	toReturn= "3D Cut Corner Bars"; break;
			case 4: 	toReturn= "3D Floating Cubes"; break;
			// Code 5 returns "3D Floating Pyramids", the text of THREED_DIAMOND, not that of
			// THREED_PYRAMID, which is code 1.
			case 5: 	toReturn= "3D Floating Pyramids"; break;
			case 6: 	toReturn= "3D Connected Series Area"; break;
			case 7: 	toReturn= "3D Connected Series Ribbon"; break;
			case 8: 	toReturn= "3D Connected Series Step"; break;
			case 9: 	toReturn= "3D Connected Group Area"; break;
			case 10: 	toReturn= "3D Connected Group Ribbon"; break;
			case 11: 	toReturn= "3D Connected Group Step"; break;
			case 12: 	toReturn= "3D Surface"; break;
			case 13: 	toReturn= "3D Surface with Sides"; break;
			case 14: 	toReturn= "3D Honeycomb Surface"; break;
			// Codes 15 and 16 have full names here even though their descriptions are the
			// future-use text.
			case 15:	toReturn= "3D XYZ Scatter"; break;
			case 16:	toReturn= "3D XYZ Scatter with Labels"; break;
//          Start of two-dimensional graph types
			case 17:	toReturn= "Vertical Clustered Bars"; break;
			// The vertical bars at 17 to 23 and the horizontal bars at 24 to 30 list the same
			// seven variants in the same order.
			case 18:	toReturn= "Vertical Stacked Bars"; break;
			case 19:	toReturn= "Vertical Dual-Axes Clustered Bars"; break;
			case 20:	toReturn= "Vertical Dual-Axes Stacked Bars"; break;
			case 21:	toReturn= "Vertical BiPolar Clustered Bars"; break;
			case 22:	toReturn= "Vertical BiPolar Stacked Bars"; break;
			case 23:	toReturn= "Vertical Percent Bars"; break;
			case 24:	toReturn= "Horizontal Clustered Bars"; break;
			case 25:	toReturn= "Horizontal Stacked Bars"; break;
			case 26:	toReturn= "Horizontal Dual-Axes Clustered Bars"; break;
			case 27:	toReturn= "Horizontal Dual-Axes Stacked Bars"; break;
			case 28:	toReturn= "Horizontal BiPolar Clustered Bars"; break;
			case 29:	toReturn= "Horizontal BiPolar Stacked Bars"; break;
			case 30:	toReturn= "Horizontal Percent Bars"; break;
			// The area blocks are five wide (31 to 35 and 36 to 40) because there are no dual-axes
			// areas; the lines then resume the seven-wide layout at 41.
			case 31:	toReturn= "Vertical Absolute Area"; break;
			case 32:	toReturn= "Vertical Stacked Area"; break;
			case 33:	toReturn= "Vertical Bipolar Absolute Area"; break;
			case 34:	toReturn= "Vertical Bipolar Stacked Area"; break;
			case 35:	toReturn= "Vertical Percent Area"; break;
			case 36:	toReturn= "Horizontal Absolute Area"; break;
			case 37:	toReturn= "Horizontal Stacked Area"; break;
			case 38:	toReturn= "Horizontal Bipolar Absolute Area"; break;
			case 39:	toReturn= "Horizontal Bipolar Stacked Area"; break;
			case 40:	toReturn= "Horizontal Percent Area"; break;
			case 41:	toReturn= "Vertical Absolute Line"; break;
			case 42:	toReturn= "Vertical Stacked Line"; break;
			case 43:	toReturn= "Vertical Dual-Axes Absolute Line"; break;
			case 44:	toReturn= "Vertical Dual-Axes Stacked Line"; break;
			case 45:	toReturn= "Vertical Bipolar Absolute Line"; break;
			case 46:	toReturn= "Vertical Bipolar Stacked Line"; break;
			case 47:	toReturn= "Vertical Percent Line"; break;
			case 48:	toReturn= "Horizontal Absolute Line"; break;
			case 49:	toReturn= "Horizontal Stacked Line"; break;
			case 50:	toReturn= "Horizontal Dual-Axes Absolute Line"; break;
			case 51:	toReturn= "Horizontal Dual-Axes Stacked Line"; break;
			case 52:	toReturn= "Horizontal Bipolar Absolute Line"; break;
			case 53:	toReturn= "Horizontal Bipolar Stacked Line"; break;
			case 54:	toReturn= "Horizontal Percent Line"; break;
			// The pies are 55 to 60; Pie Bar and Ring Pie Bar are 93 and 94.
			case 55:	toReturn= "Pie"; break;
			case 56:	toReturn= "Ring Pie"; break;
			case 57:	toReturn= "Multi Pie"; break;
			case 58:	toReturn= "Multi Ring Pie"; break;
			case 59:	toReturn= "Multi Proportional Pie"; break;
			case 60:	toReturn= "Multi Proportional Ring Pie"; break;
// Scatter Charts
			case 61:	toReturn= "XY Scatter"; break;
			// Each dual-axes scatter form sits directly after its single-axis form: 61 and 62
			// plain, 63 and 64 with labels, 65 and 66 polar.
			case 62:	toReturn= "XY Scatter Dual-Axes"; break;
			case 63:	toReturn= "XY Scatter with Labels"; break;
			case 64:	toReturn= "XY Scatter with Labels Dual-Axes"; break;
			case 65:	toReturn= "XY Polar"; break;
			case 66:	toReturn= "XY Polar Dual-Axes"; break;
			case 67:	toReturn= "Radar Line"; break;
			case 68:	toReturn= "Radar Area"; break;
			case 69:	toReturn= "Radar Line Dual-Axes"; break;
			// The candle types at 70 to 72 come before the hi-lo block; 72 is the candle
			// open-close type, whose volume form is 84.
			case 70:	toReturn= "Open-Hi-Lo-Close Candle Stock Chart"; break;
			case 71:	toReturn= "Open-Hi-Lo-Close Candle Stock Chart with Volume"; break;
			case 72:	toReturn= "Candle Stock Hi-Lo Open-Close"; break;
//          Stock Charts
			case 73:	toReturn= "Stock Hi-Lo"; break;
			// The stock types 73 to 81 come in triples of plain, dual axis and bipolar, for hi-lo,
			// hi-lo-close and hi-lo-open-close in turn.
			case 74:	toReturn= "Stock Hi-Lo Dual Axis"; break;
			case 75:	toReturn= "Stock Hi-Lo Bi-Polar"; break;
			case 76:	toReturn= "Stock Hi-Lo Close"; break;
			case 77:	toReturn= "Stock Hi-Lo Close Dual Axis"; break;
			case 78:	toReturn= "Stock Hi-Lo Close Bi-Polar"; break;
			case 79:	toReturn= "Stock Hi-Lo Open-Close"; break;
			case 80:	toReturn= "Stock Hi-Lo Open-Close Dual Axis"; break;
			case 81:	toReturn= "Stock Hi-Lo Open-Close Bi-Polar"; break;
			case 82:	toReturn= "Stock Hi-Lo with Volume"; break;
			// Code 83 is the open-close volume type; the close-only volume type is not 83 but 88,
			// below.
			case 83:	toReturn= "Stock Hi-Lo Open-Close with Volume"; break;
			case 84:	toReturn= "Candle Stock Hi-Lo Open-Close with Volume"; break;
//     Histogram Chart Types
			case 85:	toReturn= "Vertical Histogram"; break;
			case 86:	toReturn= "Horizontal Histogram"; break;
//     Spectral Map
			case 87:	toReturn= "Spectral Map"; break;
			// Code 88 comes after the spectral map rather than next to code 82, and both switches
			// give it that same position.
			case 88:	toReturn= "Stock Hi-Lo Close with Volume"; break;
			// The bubbles are 89 to 92, in the order plain, labels, dual-axes, labels dual-axes.
			case 89:	toReturn= "Bubble Chart"; break;
			case 90:	toReturn= "Bubble Chart with Labels"; break;
			case 91:	toReturn= "Bubble Chart Dual-Axes"; break;
			case 92:	toReturn= "Bubble Chart with Labels Dual-Axes"; break;
			// Code 94 is the largest code with a name; the default handles everything above it and
			// every negative value.
			case 93:	toReturn= "Pie Bar"; break;
			case 94:	toReturn= "Ring Pie Bar"; break;
			// Integer.toString gives the signed decimal form, so 95 yields "GraphType: 95". Unlike
			// the description fallback, this one keeps the code visible, which shows which code is
			// absent from the switch.
			default:	toReturn= "GraphType: " + Integer.toString(type); break;
		}
		return toReturn;
	}

}
