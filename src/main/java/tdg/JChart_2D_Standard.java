/*
 * Turns series-by-group chart data into axis coordinates, validity flags and formatted value
 * labels, then emits lines, markers and value labels for standard 2D charts. calc runs the steps
 * in order: build and size the axes, draw frame borders and axis bodies, then run one data pass
 * (absolute, percent or stacked). The data pass fills the shared [series][group] arrays
 * m_numYCoords, m_numXCoords, m_dataOK and m_DataLabel, which the drawing methods later read. Axis
 * lookup and the backward series searches read m_axisAssignments, which copyParams must fill
 * before any calculation. Subclasses supply getCoords and processDataTextTemplate, which turn
 * these arrays into points and template text.
 */
package tdg;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetLabel;
import tdg.draw.DetLine;
import tdg.draw.IdentObj;
import tdg.draw.TextStyleObj;

/**
 * Abstract base for charts that place each series/group datum against the O1 or X1 axis and one or
 * two value axes (Y1, Y2), with an optional Z1 axis.
 */
abstract public class JChart_2D_Standard extends JChart_2D {
/**
 * Runs one full layout: super.calc, then axes, frame borders, axis bodies and finally the data
 * pass. Axes must be built first, because every data pass converts values through them with
 * getValueCoord.
 */
public void calc() {
	//********************************************************
	// 			Initialize the axes
	//********************************************************
	super.calc();
	// Creates and calculates whichever of O1/X1, Y1, Y2 and Z1 the axis descriptor and chart type
	// call for, leaving the rest null.
	createAxes();

	//********************************************************
	//			Draw frame borders
	//********************************************************
	if (m_Frame != null && m_Perspective.getFrameDisplay()) {
		// Frame borders are drawn only when a frame object exists and the perspective has frame
		// display turned on.
		m_Frame.drawFrameBorders();
	}

	//********************************************************
	//			Draw axis bodies
	//********************************************************
	drawAxisBody();

	//********************************************************
	//			Perform data pre-processing
	//********************************************************
	if (m_bAbsolute) {
		// Absolute mode plots each data item directly; otherwise the chart stacks values,
		// normalising them to fractions when the scaling is percent.
		calcDataAbsolute();
	}
	else {
		if (m_gt.isScalingPercent()) calcDataPercent();
		else calcDataStacked();
	}
}
/**
 * Sentinel returned by the prevSeriesForAxis searches when no earlier matching series exists.
 */
public static final int NO_PREVIOUS_SERIES = -2;
/**
 * Axis objects built by createAxes; any axis the chart does not use stays null after init.
 */
RelativeAxisObj		m_O1Axis, m_X1Axis, m_Y1Axis, m_Y2Axis, m_Z1Axis;	//! Associated axis
int			m_scaling;			//! Scaling method
/**
 * Ordinal-axis coordinate per [series][group], filled by calcBarOrdinalCoords or
 * calcOrdinalCoords.
 */
int[][]			m_ordCoords;	//! Coordinates of the ordinal axis
int				m_barThickCoord;//! Thickness of bars (same for all series);
/**
 * X1 coordinate per [series][group]; it is allocated only in the absolute pass, and only when the
 * axis descriptor has an X1 axis.
 */
int[][]			m_numXCoords;	//! Coordinates of the X1-axis
int[][]			m_numYCoords;	//! Coordinates of the Y1-axis
/**
 * False marks a point that lines, markers and labels must skip: the datum was invalid, the value
 * was unusable on a log scale or off scale, or its series was switched off.
 */
boolean[][] 		m_dataOK;		//! Whether each data point is valid for drawing
/**
 * Stays null unless data text display is on, or the chart is scatter-with-label in absolute mode;
 * drawDataValues indexes it directly.
 */
String[][]		m_DataLabel;	//! Data label for each data point in the chart

/**
 * Axis code per visible series (0 selects Y1 and 1 selects Y2 in whichAxisForSeries), taken from
 * getAxisAssignment in copyParams.
 */
int[]				m_axisAssignments;
boolean				m_bDataTextDisplay;	//! Will we be displaying data values

//********************************************************
//		Calculation Methods
//********************************************************
protected void calcBarOrdinalCoords() {
	// Builds the bar baseline for each series and group. Every bar takes its thickness from the
	// width of the O1 slot at index (0,0).
	m_ordCoords =  new int[m_nSeries][m_nGroups];
	m_barThickCoord = (int) (m_O1Axis.getHighCoord(0, 0) -m_O1Axis.getLowCoord(0, 0));
	for (int s = 0; s < m_nSeries; s++) {
		int axis = m_axisAssignments[s];
		int axisIndex = 0;
		//****************************************************
		//	If dual-y stacked bar then 
		//	O1 axis still has 1 index but Y1/Y2 axis have indexes 0 and 1
		//****************************************************
		if (m_gt.isDualY() && m_bStacked && axis == 1) axisIndex = 1;
		for (int g = 0; g < m_nGroups; g++) {
			// Absolute bars query O1 per (series, group), so they sit side by side. Stacked or
			// clustered bars query only index 0, or index 1 for dual-Y stacked series on axis 1,
			// so series that share an axis overlap.
			if (m_bAbsolute)
				m_ordCoords[s][g] = (int)m_O1Axis.getLowCoord(s,g); //in absolute mode each series has its own baseline
			else
				m_ordCoords[s][g] = (int)m_O1Axis.getLowCoord(axisIndex, g); //in stacked mode all series in same axis use same baseline
		}
	}
}
/**
 * Absolute pass: each data item of every point goes to its own axis. Label items fill m_DataLabel
 * and non-label items fill the Y or X coordinate and the validity flag. Scatter and bubble charts
 * that show data text build the label from a template of every item's formatted value.
 */
protected void calcDataAbsolute() {
	AxisDescriptor ad = m_gt.getAxisDescriptor();
	RelativeAxisObj	axis = null;
	double		dValue = 0.0;
	boolean		hasX1 = ad.hasX1();
	DataFormat	df = m_Access.getDataFormat();
	int			nItems = df.getNumDataItems();
	boolean		bScatter = m_gt.isScatter();
	boolean		bBubble = m_gt.isBubble();
	boolean		bScatterWithLabel = m_gt.isScatterWithLabel();
	int  		dataTextFormat = m_Perspective.getDataTextFormat();
	String  	dataTextFormatPattern = m_Perspective.getDataTextFormatPattern();
	String		dataTextTemplate = "";
	DatumObj	obj;
	String		itemText[] = new String [nItems];
	boolean		bNumberFormatCallBack = m_Perspective.isNumberFormatCallBack();

	m_numYCoords = new int[m_nSeries][m_nGroups];
	// Only charts with an X1 axis carry an X value per point; for any other chart m_numXCoords
	// keeps its previous contents.
	if (hasX1) m_numXCoords = new int[m_nSeries][m_nGroups];
	m_dataOK = new boolean[m_nSeries][m_nGroups];
	
	// Label items and data text need this array, and only these two flags allocate it.
	if(bScatterWithLabel || m_bDataTextDisplay) 	{
		m_DataLabel = new String[m_nSeries][m_nGroups];
		
	}
	// A template applies only to scatter or bubble charts that show data text and are not
	// scatter-with-label. For every other chart dataTextTemplate stays empty and is never read.
	if ((bScatter || bBubble)) {
			if(!bScatterWithLabel && m_bDataTextDisplay) {
					if (bScatter) dataTextTemplate = m_Perspective.getDataTextTemplateScatter();
					else dataTextTemplate = m_Perspective.getDataTextTemplateBubble();
			}
	}
	for (int s = 0; s < m_nSeries; s++) {
		for (int g = 0; g < m_nGroups; g++) {
			m_dataOK[s][g] = true;
			boolean bTextProcessedByTemplate = false;

			// Scatter-with-label builds no text here; its label comes from the label item in the
			// item loop below.
			if(bScatterWithLabel);
			else if (m_bDataTextDisplay) {
				if ((bScatter || bBubble)) {
					if(!bScatterWithLabel) {
						// Formats every data item of the point, label items included, in
						// data-format order. processDataTextTemplate then merges these strings
						// into one label, and the per-item labelling below is skipped.
						for (int i = 0; i < nItems; i++) {
							DataItem item = df.getDataItem(i);
							obj  = getDataValue(s,g,item);
							dValue = obj.m_fValue;
							if (bNumberFormatCallBack){
								// The callback is told the label kind and the (series, group)
								// before each toString, so it can format each point on its own.
								m_Perspective.getNumberFormatCallBack().setState(NumberFormatCallBack.DATA_LABEL,s,g,null,-3);
								itemText[i] =  m_Perspective.getNumberFormatCallBack().toString(dValue);
							}
							else itemText[i] =  TDGNumberFormat.toString(m_Perspective, dataTextFormat, dValue, dataTextFormatPattern);
						}
						m_DataLabel[s][g] = processDataTextTemplate(itemText,dataTextTemplate); 
						bTextProcessedByTemplate = true;
					}
				}
			}
			// Items are processed in data-format order. A later non-label item overwrites the same
			// coordinate slot, label and m_dataOK entry that an earlier one wrote.
			for (int i = 0; i < nItems; i++) {
				DataItem item = df.getDataItem(i);
				try {
					if (item.isLabel()) {
						//****************************************************
						//	Label items are only expected when
						//	bScatterWithLabel or m_bDataTextDisplay is true,
						//	the only cases in which m_DataLabel exists
						//****************************************************
						boolean bCellNumeric =  m_Access.isCellNumeric(s,g);
						// Numeric cells under a label item are formatted like data values; any
						// other cell's text is used as it is.
						if (bCellNumeric) {
							obj  = getDataValue(s,g,item);
							dValue = obj.m_fValue;
							if (bNumberFormatCallBack){
								m_Perspective.getNumberFormatCallBack().setState(NumberFormatCallBack.DATA_LABEL,s,g,null,-3);
								m_DataLabel[s][g] = m_Perspective.getNumberFormatCallBack().toString(dValue);
							}
							else m_DataLabel[s][g] = TDGNumberFormat.toString(m_Perspective, dataTextFormat, dValue, dataTextFormatPattern);
						}
						else m_DataLabel[s][g] = m_Access.getDataAsString(s,g,item);

					}
					else {
						axis = whichAxisForSeries(s,item);
						obj  = getDataValue(s,g,item);
						dValue = obj.m_fValue;
						// Validity starts from the datum itself, and each check below can only
						// clear it. A cleared value is also forced to 0, so its coordinate lands
						// on the axis zero rather than an off-scale or undefined position.
						m_dataOK[s][g] = obj.m_bOK;
						//****************************************************
						//	Reasons for ignoring a value
						//	1. Invalid value for a log-scale axis
						//	2. Off-scale
						//	3. Series turned off through the legend
						//****************************************************
						if(isBadValueInLogscale(axis,dValue)) {
							m_dataOK[s][g] = false;
							dValue = 0;
						}
						if(isIgnoredOffScale(axis,dValue) ) {
							m_dataOK[s][g] = false;
							dValue = 0;
						}
						//ignore if state is turned off through proximity	legend
						if (m_ignoreSeries[s] ) {
							m_dataOK[s][g] = false;
							dValue = 0;
						}
						
					}
				}
				catch(AssertionException e) {
					// A failed lookup of a required item invalidates the point; for an optional
					// item, the point keeps whatever state earlier items left.
					if(item.isRequired()) {
							m_dataOK[s][g] = false;
							dValue = 0;
					}	
				}
				//********************************************************
				//	For non-label items create the coordinate
				//********************************************************
				if (!item.isLabel()) {	
					// Item axis code 0 writes the Y coordinate, even when the series resolves to
					// Y2, and code 4 writes the X coordinate. Items on any other axis get no
					// coordinate here.
					if (item.getAssocAxis() == 0)
						m_numYCoords[s][g] = (int) axis.getValueCoord(dValue);
					else if (item.getAssocAxis() == 4)
						m_numXCoords[s][g] = (int) axis.getValueCoord(dValue);
					// Without a template, each non-label item's value becomes the label, so the
					// last such item's text is what remains.
					if(m_bDataTextDisplay && !bTextProcessedByTemplate) {
						if (bNumberFormatCallBack){
							m_Perspective.getNumberFormatCallBack().setState(NumberFormatCallBack.DATA_LABEL,s,g,null,-3);
							m_DataLabel [s][g] = m_Perspective.getNumberFormatCallBack().toString(dValue);
						}
						else m_DataLabel [s][g] = TDGNumberFormat.toString(m_Perspective, dataTextFormat, dValue, dataTextFormatPattern);
					}
				}
			}
		}
	}
}
/**
 * Percent pass: within each group, positive values stack upward and negative values stack
 * downward. Each stack is normalised so the two together span one unit: the positive stack tops at
 * its share of the group's absolute total, and the negative stack bottoms at minus its share.
 */
protected void calcDataPercent() {
	int		nPercentDecimals = 2;
	double	dTotalPos = 0, dTotalNeg = 0, dValue = 0, dPosNormalizeFactor, dNegNormalizeFactor;
	double	dPosRunningTotal = 0, dNegRunningTotal = 0;
	boolean bNumberFormatCallBack = m_Perspective.isNumberFormatCallBack();
	m_numYCoords = new int[m_nSeries][m_nGroups];

	m_dataOK = new boolean[m_nSeries][m_nGroups];
	if(m_bDataTextDisplay) 	m_DataLabel = new String[m_nSeries][m_nGroups];
	for (int g = 0; g < m_nGroups; g++) {
		// Totals and running sums restart for each group, because every group is normalised on its
		// own.
		dTotalNeg = dTotalPos = 0; dNegRunningTotal = dPosRunningTotal = 0;
		//********************************************************
		//	Does this group have any negative data?
		//********************************************************
		for (int s = 0; s < m_nSeries; s++) {
			DatumObj obj 	= getDataValue(s,g);
			dValue 			= obj.m_fValue;
			m_dataOK[s][g] = obj.m_bOK;
			// These totals use every series' raw value, including series switched off, which are
			// only zeroed in the second loop.
			if (dValue >= 0) dTotalPos += dValue;
			else dTotalNeg += dValue;
		}
		// Negative values are summed as a positive magnitude, so dTotal is the sum of absolute
		// values.
		dTotalNeg = -dTotalNeg;
		double dTotal = dTotalNeg + dTotalPos;
		// A group whose values are all zero would divide by zero; setting both totals to 1 makes
		// the positive factor 1 and keeps the coordinates finite.
		if (dTotal == 0) dTotal = dTotalPos = 1;
		// Example with values 30, -10, 20: dTotalPos = 50, dTotalNeg = 10, dTotal = 60. Series 0
		// plots at (50/60)*30/50 = 0.5, series 2 at (50/60)*50/50 ≈ 0.833, and series 1 at
		// (10/60)*(-10)/10 ≈ -0.167.
		dPosNormalizeFactor = dTotalPos / dTotal;
		dNegNormalizeFactor = dTotalNeg / dTotal;
		//********************************************************
		//	calculate the coordinate values
		//********************************************************
		for (int s = 0; s < m_nSeries; s++) {
			RelativeAxisObj axis = whichAxisForSeries(s,DataItem.DI_GENERAL);
			dValue = getDataValue(s,g).m_fValue; 
			// A series switched off adds nothing to the running sum, so later series stack as if
			// it were absent.
			if (m_ignoreSeries[s] ) {
				m_dataOK[s][g] = false;
				dValue = 0;
			}
		
			if (dValue >= 0) {
				dPosRunningTotal += dValue;
				m_numYCoords[s][g] = 
					(int) axis.getValueCoord(dPosNormalizeFactor * dPosRunningTotal / dTotalPos);
				if(m_bDataTextDisplay) {
					if (bNumberFormatCallBack) {
						m_Perspective.getNumberFormatCallBack().setState(NumberFormatCallBack.DATA_LABEL,s,g,null,-3);
						m_DataLabel [s][g] = m_Perspective.getNumberFormatCallBack().toString(dPosNormalizeFactor * dPosRunningTotal / dTotalPos);
						
					}
					else m_DataLabel [s][g] = TDGNumberFormat.toString(m_Perspective, nPercentDecimals, 
						dPosNormalizeFactor * dPosRunningTotal / dTotalPos,"");
				}
			}
			else {
				dNegRunningTotal += dValue;
				m_numYCoords[s][g] = 
					(int) axis.getValueCoord(dNegNormalizeFactor * dNegRunningTotal / dTotalNeg);
				if(m_bDataTextDisplay) {
					if (bNumberFormatCallBack) {
						m_Perspective.getNumberFormatCallBack().setState(NumberFormatCallBack.DATA_LABEL,s,g,null,-3);
						m_DataLabel [s][g] =  m_Perspective.getNumberFormatCallBack().toString(dNegNormalizeFactor * dNegRunningTotal / dTotalNeg);
					}
					else m_DataLabel [s][g] = TDGNumberFormat.toString(m_Perspective, nPercentDecimals, 
						dNegNormalizeFactor * dNegRunningTotal / dTotalNeg,"");
				}
			}
		}	
	}
}
/**
 * Stacked pass: walks the series of each group in order and hands each value to
 * processOneStackedValue. That method keeps separate running sums by sign, axis and series type.
 */
protected void calcDataStacked() {
	RelativeAxisObj	axis;
	SumObj			sums;
	double			dValue = 0;
	DatumObj		obj;
	m_numYCoords = new int[m_nSeries][m_nGroups];

	m_dataOK = new boolean[m_nSeries][m_nGroups];
	if(m_bDataTextDisplay) {
		m_DataLabel = new String[m_nSeries][m_nGroups];
		for (int s = 0; s < m_nSeries; s++) {
			for (int g = 0; g < m_nGroups; g++) {
				// Labels start empty rather than null, so a point rejected as off scale still has
				// a non-null entry; drawDataValues skips it through m_dataOK.
				m_DataLabel[s][g] = "";

				
			}
		}
	}
	for (int g = 0; g < m_nGroups; g++) {
		// Running sums restart with each group, so stacks never carry over between groups.
		sums = new SumObj();

		for (int s = 0; s < m_nSeries; s++) {
			axis = whichAxisForSeries(s,DataItem.DI_GENERAL);
			obj  = getDataValue(s,g);
			dValue = obj.m_fValue;
			m_dataOK[s][g] = obj.m_bOK;
			//****************************************************
			//	Check to see if value is valid in logscale
			//	Check to see if dataseries is ignored by legend
			//****************************************************

			if(isBadValueInLogscale(axis,dValue)){
					dValue = 0;
					m_dataOK[s][g] = false;
			}
			if(m_ignoreSeries[s] ) {
				m_dataOK[s][g] = false;
				dValue = 0;
			}

			// Must be called in series order, because each call adds to the sums that the previous
			// series left.
			processOneStackedValue(s, g, axis, dValue, sums);
		}
	}
}
/**
 * Line and marker style ordinal placement: every series in a group shares the O1 centre of that
 * group. The bar thickness is still taken from the (0,0) slot width.
 */
protected void calcOrdinalCoords() {
	m_ordCoords =  new int[m_nSeries][m_nGroups];

	m_barThickCoord = (int) (m_O1Axis.getHighCoord(0, 0) -m_O1Axis.getLowCoord(0, 0));
	for (int g = 0; g < m_nGroups; g++) {
		int coord = (int) m_O1Axis.getCenterCoord(g);
		for (int s = 0; s < m_nSeries; s++) {
			m_ordCoords[s][g] = coord;
		}
	}
}
/**
 * Caches, per series, the axis assignment and the data text flag. The calculation methods read
 * these later instead of querying the perspective again.
 */
protected void copyParams() {
	super.copyParams();
	 m_axisAssignments = new int[m_nSeries];
	 for (int s = 0; s < m_nSeries; s++) {
		 m_axisAssignments[s] = getAxisAssignment(s);
	 }
	 m_bDataTextDisplay = m_Perspective.getDataTextDisplay(); 
}
//									createAxes
///////////////////////////////////////////////////////////////////////////////////
//!	Instantiate Axes
///////////////////////////////////////////////////////////////////////////////////
protected void createAxes() {
	AxisDescriptor ad = m_gt.getAxisDescriptor();
	// Orientation 2 swaps the roles passed to each axis constructor. The ordinal/X1 axes get the
	// negated flag, while Y1, Y2 get it unchanged.
	boolean bFlipped = m_gt.getOrientation() == 2;
	// Bipolar charts split the value area at the perspective's split position. With split 40, Y1
	// gets (40, 60) and Y2 gets (0, 40); without bipolar, both get (0, 100).
	int nY1Zero = m_gt.isBipolar() ? m_Perspective.getDualAxisSplitPosition() : 0;
	int nY1End = 100 - nY1Zero;
	int nY2Zero = m_gt.isBipolar() ? 0 : nY1Zero;
	int nY2End = m_gt.isBipolar() ? 100 - nY1End : nY1End;

	m_scaling = m_gt.getScalingMethod();
	int ordType = whichOrdType();

	//	Axes are first calculated with autofit off to find the smallest axis text size,
	//	then recalculated with the original autofit mode
	m_Perspective.setMinimumAxisTextSizeVC(16000);
	// First pass runs with autofit off, and the minimum label size starts at 16000 and is lowered
	// to the smallest label size any axis reports. The caller's mode is saved here and restored
	// after the pass.
	int m_nTextScaleMode = m_Perspective.getAxisTextAutofitMode();
	m_Perspective.setAxisTextAutofitMode(0);
	// The test-label flag is raised only when a second, autofitting pass will follow.
	if(m_nTextScaleMode != 0) m_Perspective.setTestLabelCalc(true);
	else m_Perspective.setTestLabelCalc(false);

	if (ad.hasO1()) {
		createOrdinalAxis(ordType, !bFlipped, bFlipped);
		if(m_O1Axis != null) {
			m_O1Axis.calc();
			// Each calculated axis may lower the shared minimum, so after the pass it holds the
			// smallest label size of all axes.
			if(m_O1Axis.getAxisTextLabelSizeVC() < m_Perspective.getMinimumAxisTextSizeVC())
				m_Perspective.setMinimumAxisTextSizeVC(m_O1Axis.getAxisTextLabelSizeVC());
		}
	}
	else if (ad.hasX1()) {
		createX1Axis(!bFlipped, !m_Perspective.getX1AxisDescending());
		if(m_X1Axis != null) {
			m_X1Axis.calc();
			if(m_X1Axis.getAxisTextLabelSizeVC() < m_Perspective.getMinimumAxisTextSizeVC())
				m_Perspective.setMinimumAxisTextSizeVC(m_X1Axis.getAxisTextLabelSizeVC());
		}
	}
	createY1Axis(bFlipped, !m_Perspective.getY1AxisDescending(), nY1Zero, nY1End);
	if(m_Y1Axis != null) {
		m_Y1Axis.calc();
		if(m_Y1Axis.getAxisTextLabelSizeVC() < m_Perspective.getMinimumAxisTextSizeVC())
			m_Perspective.setMinimumAxisTextSizeVC(m_Y1Axis.getAxisTextLabelSizeVC());
	}
	if (m_gt.isDualY()) {
		createY2Axis(bFlipped, !m_Perspective.getY2AxisDescending(), nY2Zero, nY2End);
		if(m_Y2Axis != null) {
			m_Y2Axis.calc();
			if(m_Y2Axis.getAxisTextLabelSizeVC() < m_Perspective.getMinimumAxisTextSizeVC())
				m_Perspective.setMinimumAxisTextSizeVC(m_Y2Axis.getAxisTextLabelSizeVC());
		}
	}
	if (ad.hasZ1()) {
		createZ1Axis(!bFlipped, true);
		if(m_Z1Axis != null) {
			m_Z1Axis.calc();
			if(m_Z1Axis.getAxisTextLabelSizeVC() < m_Perspective.getMinimumAxisTextSizeVC())
				m_Perspective.setMinimumAxisTextSizeVC(m_Z1Axis.getAxisTextLabelSizeVC());
		}
	}	
	// Restoring the mode before the second pass lets each axis calc size its text against the
	// minimum gathered above.
	m_Perspective.setAxisTextAutofitMode(m_nTextScaleMode);
	m_Perspective.setTestLabelCalc(false);
	// With autofit off, the first pass already gave the final result, so no axis is calculated
	// again.
	if(m_Perspective.getAxisTextAutofitMode() != 0) {
		if (ad.hasO1()) {
			if(m_O1Axis != null) m_O1Axis.calc();
		}
		else if (ad.hasX1()) {
			if(m_X1Axis != null) m_X1Axis.calc();
		}
		if(m_Y1Axis != null) m_Y1Axis.calc();
		if (m_gt.isDualY()) {
			if(m_Y2Axis != null) m_Y2Axis.calc();
		}
		if (ad.hasZ1()) {
			if(m_Z1Axis != null) m_Z1Axis.calc();
		}	
	}
}
/**
 * Returns the zoomed min/max stored for this axis, or null when the axis is null or no zoom state
 * is active.
 */
protected MinMaxObj createMinMaxZoom(RelativeAxisObj currentAxis) {
	MinMaxObj MM = null;
	// A null axis returns before the assertions, so callers may pass axes that were never created.
	if (currentAxis == null) return MM;
	//*************************************************************
	//		Zooming must be armed and the axis must be numeric
	//*************************************************************
	Assert.assert_(isZoomingArmed());
	Assert.assert_(currentAxis.isNumericAxis());
	ZoomState zs = m_Perspective.getZoomList().getZoomState();
	// The zoom state is looked up by the axis object ID, so only axes whose ID is recorded in it
	// get a range back.
	if(	zs != null&& zs.isZoomed()){
		if (currentAxis.isNumericAxis()) {
			MM = zs.getScaleMinMax(currentAxis.getAxisObjID());
		}
	}
	else MM = null;
	return MM;
	
}
/**
 * The ordinal axis needs no data limits; its layout depends only on the type chosen by
 * whichOrdType.
 */
protected void createOrdinalAxis(int nType, boolean bFlippedLabels, boolean bFlippedAxis) {
	m_O1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.O1_AXIS, nType,
					bFlippedLabels, bFlippedAxis);
}
/**
 * Builds X1 from data limits over axis code 4. Zero is forced into the range only when requested
 * and the axis is not logarithmic, because a log scale cannot contain zero.
 */
protected void createX1Axis(boolean bAxesPerpendicular, boolean bFlippedAxis) {
	boolean bMustBeInclusive = m_Perspective.getX1MustIncludeZero() 
		&& !m_Perspective.getX1LogScale();
	MinMaxObj MM = findLimits(4, m_scaling, bMustBeInclusive, null); 
	m_X1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.X1_AXIS, MM,
		bAxesPerpendicular, bFlippedAxis, 0, 100);
	// The unzoomed axis has to exist first, since createMinMaxZoom reads its ID. It is replaced
	// only when a zoom range exists.
	if(isZoomingArmed()) {
		MinMaxObj MMZoom = createMinMaxZoom(m_X1Axis);
		if(MMZoom != null) {
			m_X1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.X1_AXIS, MMZoom,
				bAxesPerpendicular, bFlippedAxis, 0, 100);
		}
	}
}
/**
 * Builds Y1 from limits over axis code 0, between the zero position and end computed in
 * createAxes, then rebuilds it with the zoom range when one exists.
 */
protected void createY1Axis(boolean bAxesPerpendicular, boolean bFlippedAxis,
								 int nZeroPosition, int nAxisEnd) {
	boolean bMustBeInclusive = m_Perspective.getY1MustIncludeZero() 
			&& !m_Perspective.getY1LogScale();
	MinMaxObj MM = findLimits(0, m_scaling, bMustBeInclusive, null); 
	m_Y1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Y1_AXIS, MM, 
		bAxesPerpendicular, bFlippedAxis, nZeroPosition, nAxisEnd);
	if(isZoomingArmed()) {
		MinMaxObj MMZoom = createMinMaxZoom(m_Y1Axis);
		if(MMZoom != null) {
			m_Y1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Y1_AXIS, MMZoom, 
				bAxesPerpendicular, bFlippedAxis, nZeroPosition, nAxisEnd);
		}
	}
}
protected void createY2Axis(boolean bAxesPerpendicular, boolean bFlippedAxis,
								 int nZeroPosition, int nAxisEnd) {
	boolean bMustBeInclusive = m_Perspective.getY2MustIncludeZero() 
			&& !m_Perspective.getY2LogScale();
	MinMaxObj MM = findLimits(1, m_scaling, bMustBeInclusive, null); 
	// With depth (radius > 0), a depth angle above 90 and non-perpendicular axes, Y2's direction
	// is inverted before construction, and the zoomed rebuild keeps that inversion.
	if((m_Perspective.getDepthRadius() > 0) &&
		((m_Perspective.getDepthAngle() > 90) && !bAxesPerpendicular) ) {
			bFlippedAxis = !bFlippedAxis;
	}
	m_Y2Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Y2_AXIS, MM, 
		bAxesPerpendicular, bFlippedAxis, nZeroPosition, nAxisEnd);
	if(isZoomingArmed()) {
		MinMaxObj MMZoom = createMinMaxZoom(m_Y2Axis);
		if(MMZoom != null) {
			m_Y2Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Y2_AXIS, MMZoom, 
				bAxesPerpendicular, bFlippedAxis, nZeroPosition, nAxisEnd);
		}
	}
}
/**
 * Z1 takes limits from axis code 5 and always spans 0 to 100. It passes an extra false flag and,
 * unlike the other value axes, has no zoom rebuild.
 */
protected void createZ1Axis(boolean bAxesPerpendicular, boolean bFlippedAxis){
	int nZeroPosition = 0, nAxisEnd = 0;
	boolean bMustBeInclusive = (nZeroPosition != 0 && nAxisEnd == 0);
	MinMaxObj MM = findLimits(5, m_scaling, bMustBeInclusive, null); 
	m_Z1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Z1_AXIS, MM, 
		bAxesPerpendicular, bFlippedAxis, 
			0, 100, false);
}
/**
 * Autofits one text style to all value labels, then places a label object for each valid point
 * with a non-null label. m_DataLabel must already be allocated, which a calc pass does when data
 * text display is on.
 */
protected void drawDataValues() {
	Graphics dc = TDGStatics.getGraphicsContext();
	IdentObj identDataValue = m_Perspective.getDataText();
	
	//autostyling 
	int  	nLen = m_nSeries * m_nGroups;
	// The vector gets one entry per (series, group), nulls included, ordered group-major; the
	// autofit call measures all of them together.
	Vector	refVector = new Vector(nLen);

	// Every label gets this same reference box size, in virtual units. calcDataValuePosition
	// centres and offsets it.
	Dimension ref = new Dimension(5000,1600);
	TextStyleObj style = new TextStyleObj(
									m_Perspective.getFontName(identDataValue),
									m_Perspective.getFontStyle(identDataValue),
									m_Perspective.getFontSizeVC(identDataValue),
									m_Perspective.getTextRotation(identDataValue),
									m_Perspective.getTextJustHoriz(identDataValue),
									m_Perspective.getTextJustVert(identDataValue),
									false,	//bCalcOnly,
									false,	//bShadow,
									m_Perspective.getTextWrap(identDataValue));
									
	for (int g = 0; g < m_nGroups; g++) {
		for (int s = 0; s < m_nSeries; s++) {
			refVector.addElement(m_DataLabel [s][ g]);
		}
	}
	
	// The autofit call works on the shared style object, so every label drawn below uses the same
	// fitted font.
	style.formatAndAutofit(	dc,
							m_Perspective,
							m_Perspective.getAutofit(new IdentObj(260)), 
							m_Perspective.getTextAutofitMin(),
							m_Perspective.getTextAutofitMax(),				
							m_Perspective.getFontSizeVC(identDataValue),
							refVector,
							ref,
							m_Perspective.m_VC
							);	
	//end autostyling
	BlackBoxObj bb = new BlackBoxObj(m_Perspective, identDataValue);
	for (int s = 0; s < m_nSeries; s++) {
		for (int g = 0; g < m_nGroups; g++) {
			if (m_dataOK[s][g] && m_DataLabel [s][ g] != null) {
				Rectangle outRect = calcDataValuePosition(s,g,ref);
				// Gives each point's label a unique index: with 4 groups, series 2 group 1 gets 1
				// + 2*4 = 9.
				int miscID = g + s*m_nGroups;			
				IdentObj thisIdent = new IdentObj(identDataValue);
				thisIdent.setMiscID(miscID);
				new DetLabel(m_Detectiv,
											thisIdent,
											m_DataLabel [s][ g],
											outRect,
											style,
											bb,
											false,
											null);	
			}
		}
	}
}
/**
 * For each line series, draws a segment between consecutive groups whose points are both valid. A
 * gap in validity therefore breaks the line rather than bridging it.
 */
protected void drawLines(boolean bRiserLines) {
	for (int s = 0; s < m_nSeries; s++) {
		if (isSeriesLine(s)) {
			IdentObj identLine = new IdentObj(IdentObj.OBJECT_NA,s,IdentObj.GROUP_NA);
			BlackBoxObj bb = new BlackBoxObj(m_Perspective, identLine);
			bb.setBorderColor(m_Perspective.getFillColor(identLine));
			// Starts at group 1 so each segment joins group g-1 to g.
			for (int g = 1; g < m_nGroups; g++) {
				if (m_dataOK[s][g] && m_dataOK[s][g-1] ) {
					Point ptStart = getCoords(s, g-1);
					Point ptEnd = getCoords(s, g);
					int nLineWidth = m_Perspective.getLineWidth(identLine);
					new DetLine(m_Detectiv,
						new IdentObj(258,s,g),ptStart.x, ptStart.y, 
								ptEnd.x, ptEnd.y, bb, null,
								nLineWidth);
				}
			}
			// Close the line from the last group back to the first
			if (bRiserLines && m_dataOK[s][0] && m_dataOK[s][m_nGroups-1]) {
				Point ptStart = getCoords(s, m_nGroups-1);
				Point ptEnd = getCoords(s, 0);
				int nLineWidth = m_Perspective.getLineWidth(identLine);
				// The closing segment is numbered with group index m_nGroups, one past the last
				// real group, so it never clashes with a segment's ident.
				new DetLine(m_Detectiv,
						new IdentObj(258,s,m_nGroups),ptStart.x, ptStart.y, 
								ptEnd.x, ptEnd.y, bb, null,
								nLineWidth);
			}
		}
	}
}
/**
 * Draws a marker at each valid point of each line series, sized per point, when marker display is
 * on.
 */
protected void drawMarkers() {
	if (!m_Perspective.getMarkerDisplay()) return;
	for (int s = 0; s < m_nSeries; s++) {
		if (isSeriesLine(s)) {
			IdentObj identSeries = new IdentObj(IdentObj.OBJECT_NA,s);
			BlackBoxObj bb = new BlackBoxObj(m_Perspective, identSeries);
			MarkerTemplate mt = m_Perspective.getMarkerTemplate(identSeries);
			for (int g = 0; g < m_nGroups; g++) {
				if (m_dataOK[s][g]) {
					Point pt = getCoords(s,g);
					int nMarkerWidth = getMarkerSize(s,g), nMarkerHeight = nMarkerWidth;
					// Square markers shrink the dimension that is larger on the device so both
					// match there. Example: size 100 mapping to width 2.0 and height 1.0 makes the
					// width 100*1.0/2.0 = 50.
					if (m_Perspective.getSquareMarkers()) {
						double nWidth = m_Perspective.m_VC.virtToDestWidth((double) nMarkerWidth);
						double nHeight = m_Perspective.m_VC.virtToDestHeight((double) nMarkerHeight);
						if (nWidth > nHeight) nMarkerWidth = (int)(nMarkerWidth * nHeight/nWidth);
						else nMarkerHeight = (int)(nMarkerHeight * nWidth/nHeight);
					}
					new MarkerObj(m_Detectiv, 
												new IdentObj(IdentObj.OBJECT_NA, s, g),
												mt, 
												pt, 
												nMarkerWidth,
												nMarkerHeight,
												bb, 
												null, 
												true
												);												
				}
			}
		}
	}
}
/**
 * Scans the full data set, not just visible series, for the value range of one axis code under the
 * given scaling mode. When an existing range is given, row scaling ignores values outside its
 * adjusted min/max.
 */
protected MinMaxObj findLimits(int scanAxis, int scaling, boolean bMustInclude, MinMaxObj existing) {
	MinMaxObj MM = new MinMaxObj(bMustInclude);

	DataFormat	df = m_Access.getDataFormat();
	int			nItems = df.getNumDataItems();
	DatumObj	obj;
	boolean		bOK;
	int			nSeries = m_Access.getNumTotalSeries();
	int			nGroups = m_Access.getNumTotalGroups();
	int[]		assocAxes = new int[nSeries];
	int[]		seriesTypes = new int[nSeries];

	// Axis assignment and series type are gathered once so the inner loops do not look them up per
	// item.
	for (int s = 0; s < nSeries; s++) {
		assocAxes[s] = getAxisAssignment(s);
		seriesTypes[s] = calcSeriesType(s, m_nBaseType);
	}
	//********************************************************************
	//		Row by Row scaling (this is the normal mode)
	//********************************************************************
	switch (scaling) {
		// Row scaling: every valid raw value of items that share the axis type widens the range.
		case 1: 
		{
			for (int s = 0; s < nSeries; s++) {
				// Only Y1 and Y2 scans filter series by assignment; X1 and Z1 scans take every
				// series.
				if ((scanAxis == 0 ||
					 scanAxis == 1) &&
					 assocAxes[s] != scanAxis) 
					 continue;

				for (int g = 0; g < nGroups; g++) {
					for (int i = 0; i < nItems; i++) {
						DataItem item = df.getDataItem(i);
						if(!item.ignoreInScaling()) {
							if (AxisTemplate.isSameType(item.getAssocAxis(), scanAxis)) {
								obj = getDataValue(s,g,item,true);
								double dValue = obj.m_fValue;
								bOK = obj.m_bOK;
								if (bOK && !isBadValueInLogscale(scanAxis,dValue)){
									// Values outside the existing adjusted range are left out, so
									// a range can be narrowed to the data inside a previous one.
									if ( (null == existing) || (!(dValue < existing.getAdjMin()) && !(dValue > existing.getAdjMax()))) {
										MM.testRawValue(dValue);
									}
								}
							}
						}
					}
				}
			}
			return MM;
		}
		//********************************************************************
		//		Stack Scaling
		//********************************************************************
		case 2: 
		{
			// Stack scaling tests each running sum, not each raw value. Per group, with values 5,
			// -3, 4 of one type, the sums tested are 5, -3 and 9.
			for (int g = 0; g < nGroups; g++) {
				SumObj sums = new SumObj();
				for (int s = 0; s < nSeries; s++) {
					if (assocAxes[s] != scanAxis) continue;
					for (int i = 0; i < nItems; i++) {
						DataItem item  = df.getDataItem(i);
						if (AxisTemplate.isSameType(item.getAssocAxis(), scanAxis)) {
							obj = getDataValue(s,g,item,true);
							double dValue = obj.m_fValue;
							bOK = obj.m_bOK;
							if (bOK &&  !isBadValueInLogscale(scanAxis,dValue)) {
								boolean bPos = dValue >= 0;
								boolean bY2 = (scanAxis == 1);
								int nType = seriesTypes[s];
								// Sums are kept apart by sign, by Y1/Y2 and by series type, as in
								// processOneStackedValue, so the range matches the plotted stacks.
								double dSum = sums.getSum(bPos, bY2, nType);
								dSum += dValue;
								sums.setSum(bPos, bY2, nType, dSum);
								MM.testRawValue(dSum);
							}
						}
					}
				}
			}
			return MM;
		}
		//********************************************************************
		//		Percent Scaling 
		//********************************************************************
		case 3: 
		{
			// Percent scaling needs only the signs: the first valid negative value ends the scan
			// through the labelled break.
			boolean bMixedSigns = false;
			scan:
			for (int s = 0; s < nSeries && bMixedSigns == false; s++) {
				if (assocAxes[s] != scanAxis) continue;
				for (int g = 0; g < nGroups; g++) {
					for (int i = 0; i < nItems; i++) {
						DataItem item = df.getDataItem(i);
						if (AxisTemplate.isSameType(item.getAssocAxis(), scanAxis)) {
							obj = getDataValue(s,g,item,true);
							double dValue = obj.m_fValue;
							bOK = obj.m_bOK;
							if (bOK && dValue < 0) {
								bMixedSigns = true;
								break scan;
							}
						}
					}
				}
			}
			// The range is [0, 1] when all values are non-negative, or [-1, 1] when any is
			// negative, matching calcDataPercent's output.
			MM.testRawValue(1.0);
			if (bMixedSigns) MM.testRawValue(-1.0);
			else MM.testRawValue(0.0);
			return MM;
		}
		//********************************************************************
		//		Absolute Scaling 
		//********************************************************************
		case 4: 
		{
			// Absolute scaling accepts only X1 (code 4); any other axis throws. It widens the
			// range with every non-ignored item, whatever axis that item is tied to.
			for (int s = 0; s < nSeries; s++) {
				for (int g = 0; g < nGroups; g++) {
					if (scanAxis != 4) 
						throw new AssertionException("FindLimit should not be called for Y1 axis");

					for (int i = 0; i < nItems; i++) {
						DataItem item = df.getDataItem(i);
						if(!item.ignoreInScaling()) {
							obj = getDataValue(s,g,item,true);
							double dValue = obj.m_fValue;
							bOK = obj.m_bOK;
							if (bOK && !isBadValueInLogscale(scanAxis,dValue)) MM.testRawValue(dValue);
						}
					}
				}
			}
			return MM;
		}
		default:
			// Any scaling code outside 1 to 4 throws.
			throw new AssertionException(1, 4, scaling);
	}
}
/**
 * Returns the coordinate that bars and labels grow from. It is the value-0 coordinate when the
 * perspective scales from zero, or when the axis has negative data outside absolute mode.
 * Otherwise it is the axis's own base.
 */
public int getBaseCoord(int nSeriesIndex) {
	RelativeAxisObj axis = whichAxisForSeries(nSeriesIndex, null);
	boolean bUseZeroCoord = (m_Perspective.getScaleFromZero() ||
							(axis.hasNegData() && !m_bAbsolute));
	if (bUseZeroCoord) {
		return (int) axis.getValueCoord(0.0);
	}
	else {
		return (int) axis.getBaseCoord();
	}
}
/**
 * Converts a series/group value to a coordinate on the series' assigned axis.
 */
public int getDataCoord(int series, int group) {
		RelativeAxisObj axis = whichAxisForSeries(series,DataItem.DI_GENERAL);
		double dValue = getDataValue(series,group).m_fValue;
		return (int)axis.getValueCoord(dValue);
	}
public double getDataFromCoord(int series, int group, int coord) {
	RelativeAxisObj axis = whichAxisForSeries(series,DataItem.DI_GENERAL);
	return axis.getValueFromCoord(coord);
}
/**
 * Non-absolute area charts plot the magnitude of negative values, so -7 becomes 7 here. The
 * validity flag is kept as it was.
 */
public DatumObj getDataValue(int series, int group, DataItem item, boolean bFullBase) {
	DatumObj obj = super.getDataValue(series, group, item, bFullBase);
	double dValue = obj.m_fValue;
	boolean bOK = obj.m_bOK;
	if (m_gt.isRiserArea() && !m_bAbsolute && dValue < 0) {
		dValue = -dValue;
	}
	return new DatumObj(dValue, bOK);
}
public int getMarkerSize(int s, int g) {
	return m_Perspective.getMarkerSize(s, g);
}
public double getQuantizedDataValue(int s, int g) {
	return getQuantizedDataValue(s,g,DataItem.DI_GENERAL);
}
/**
 * Unless exact colouring is on, snaps a value to the nearest Y1 label by comparing it against the
 * midpoints between neighbouring labels. Labels 0, 10, 20 turn 4 into 0 and 14 into 10, and 16
 * falls past every midpoint and takes the last label, 20.
 */
public double getQuantizedDataValue(int s, int g, DataItem item) {
	double dValue = getDataValue(s, g, item).m_fValue;
	if (!m_Perspective.getExactColorByHeight()){
		Vector vLabels = m_Y1Axis.getNumericLabelsAsDouble();
		int nLabels = vLabels.size();
		Assert.assert_(nLabels > 1);
		boolean bFound = false;
		for (int i = 1; i < nLabels && !bFound; i++) {
			double dLabel1 = ((Double)vLabels.elementAt(i-1)).doubleValue();
			double dLabel2 = ((Double)vLabels.elementAt(i)).doubleValue();
			// A value below the first midpoint, including any below the first label, snaps to the
			// lower label of that pair.
			if (dValue < (dLabel1 + dLabel2)/2) {
				dValue = dLabel1;
				bFound = true;
			}
		}
		if (!bFound) {
			dValue = ((Double)vLabels.elementAt(nLabels-1)).doubleValue();
		}
	}
	return dValue;
}
//********************************************************
//		Utility Methods
//********************************************************
//									init
///////////////////////////////////////////////////////////////////////////////////
//!	Initialize axis pointers
//////////////////////////////////////////////////////////////////////////////////
public void init(Perspective P) {
	// Clearing the axes means any axis the next layout does not create reads as null, and the null
	// checks rely on that.
	super.init(P);
	m_O1Axis = m_X1Axis = m_Y1Axis = m_Y2Axis = m_Z1Axis = null;
}
/**
 * Reads series types from the perspective rather than m_seriesTypes, and stops at the first series
 * of type 1.
 */
public boolean isComboWithBar() {
	boolean bRet = false;
	for (int s = 0; s < m_nSeries && !bRet; s++) {
		if (m_Perspective.getSeriesType(s) == 1)
			bRet = true;
	}
	return bRet;
}

/**
 * Type codes: 3 is tested as area, 1 as bar and 2 as line by these three methods.
 */
public boolean isSeriesArea(int nSeries) {
	return (m_seriesTypes[nSeries] == 3);
}
public boolean isSeriesBar(int nSeries) {
	return (m_seriesTypes[nSeries] == 1);
}
public boolean isSeriesLine(int nSeries) {
	return (m_seriesTypes[nSeries] == 2);
}
/**
 * Zooming counts as armed whenever the perspective's zoom list says it is currently zoomed.
 */
public boolean isZoomingArmed() {
	return m_Perspective.getZoomList().isCurrentlyZoomed();
}
/**
 * Returns the nearest earlier series with the same axis assignment, or NO_PREVIOUS_SERIES.
 */
protected int prevSeriesForAxis(int currentSeries, int axis) {
	int prevS = NO_PREVIOUS_SERIES;

	for (int s = currentSeries - 1; s >= 0; s--) {
		if (m_axisAssignments[s] == axis) {
			prevS = s;
			break;
		}
	}
	return prevS;
}
/**
 * Searches backward for the series directly beneath this one in a stack: same axis, same series
 * type, a valid datum, and the same sign as bNeg.
 */
protected int prevSeriesForAxis(int currentSeries, int group, int axisObjID, boolean bNeg) {
	int prevS = NO_PREVIOUS_SERIES;
	int nType = m_seriesTypes[currentSeries];

	for (int s = currentSeries - 1; s >= 0; s--) {
		if (m_axisAssignments[s] == axisObjID) {
			DatumObj obj = getDataValue(s,group);
			double dValue = obj.m_fValue;
			boolean bOK = obj.m_bOK;
			// Series with the wrong sign, type or validity are passed over, so the search
			// continues to the next earlier series.
			if (bOK && (dValue < 0) == bNeg && m_seriesTypes[s] == nType) {
				return s;
			}
			else continue;
		}
	}
	return prevS;
}
protected int prevSeriesForAxis(int currentSeries, int group, RelativeAxisObj axis, boolean bNeg) {
	return prevSeriesForAxis(currentSeries, group, axis.getAxisObjID(), bNeg);
}
protected int prevSeriesForAxis(int currentSeries, RelativeAxisObj axis) {
	return prevSeriesForAxis(currentSeries, axis.getAxisObjID());
}
/**
 * Adds one value to the running sum for its sign, axis and series type, and plots the point at the
 * new sum. Example: 5, -3, 4 of one type on Y1 plot at 5, -3 and 9.
 */
protected void processOneStackedValue(int s, int g, 
					RelativeAxisObj axis, double dValue, SumObj sums) {
	String	dataTextFormatPattern = m_Perspective.getDataTextFormatPattern();
	int 	dataTextFormat = m_Perspective.getDataTextFormat();
	boolean bPos = dValue >= 0;
	// Only identity with m_Y2Axis selects the Y2 sums; any other axis shares the Y1 sums.
	boolean bY2 = (axis == m_Y2Axis);
	int nType = m_seriesTypes[s];
	double dSum = sums.getSum(bPos, bY2, nType);
	dSum += dValue;
	boolean bNumberFormatCallBack = m_Perspective.isNumberFormatCallBack();

	// An off-scale sum invalidates the point and is not stored, so the next series stacks on the
	// previous total. Its coordinate and label are left unset.
	if(isIgnoredOffScale(axis,dSum)) {
		m_dataOK[s][g] = false;
	}
	else {
		// Labels show the cumulative sum, not the series' own value.
		sums.setSum(bPos, bY2, nType, dSum);
		m_numYCoords[s][g] = (int) axis.getValueCoord(dSum);
		if(m_bDataTextDisplay) {
			if (bNumberFormatCallBack) {
				m_Perspective.getNumberFormatCallBack().setState(NumberFormatCallBack.DATA_LABEL,s,g,null,-3);
				m_DataLabel [s][g] = m_Perspective.getNumberFormatCallBack().toString(dSum);
			}
			else m_DataLabel [s][g] = TDGNumberFormat.toString(m_Perspective, dataTextFormat, dSum, dataTextFormatPattern);
		}
	}
}
/**
 * True when at least one series uses axis 0 and another uses axis 1; the scan stops once both are
 * seen.
 */
public boolean seriesAssignedToBothAxes() {
	boolean bAxis0 = false, bAxis1 = false;

	for (int i = 0; i < m_nSeries; i++) {
		int nAxis = m_axisAssignments[i];
		bAxis0 |= (nAxis == 0);
		bAxis1 |= (nAxis == 1);
		if (bAxis0 && bAxis1) break;
	}
	return (bAxis0 && bAxis1);
}
/**
 * Picks the axis for a series. An item with axis code 0, or no item, defers to the series'
 * assignment; otherwise the item's own code decides (0 Y1, 1 Y2, 4 X1, 5 Z1). An item code 4 gives
 * X1 whatever the series assignment.
 */
protected RelativeAxisObj whichAxisForSeries(int nSeriesIndex, DataItem item) {
	RelativeAxisObj axis = null;
	int nAxis = 0;
	
	if(item == null) {nAxis = 0;}
	else { nAxis = item.getAssocAxis();}
	if(nAxis == 0) {
		nAxis = m_axisAssignments[nSeriesIndex];
	}
	switch (nAxis) {
		case 0 : axis = m_Y1Axis; break;
		case 1 : axis = m_Y2Axis; break;
		case 4 : axis = m_X1Axis; break;
		case 5 : axis = m_Z1Axis; break;
		default : axis = null; break;
	}
	// An unmapped code or an axis that was never created prints the item, then fails the assertion
	// below.
	if(axis == null) {
		if(item == null)  System.out.println("item = null");
		else System.out.println("item = " + item.toString());
	}
	Assert.assert__4(axis, "unknown axis associated with s = " + nSeriesIndex + ", axis = " + nAxis);
	return axis;
}
/**
 * Chooses the ordinal axis type from the chart kind. The checks run in order, so absolute bar
 * charts take the first case even when they are also dual-Y stacked.
 */
protected int whichOrdType() {
	int ordType;
	if (m_gt.isRiserBar() && m_bAbsolute) {
		ordType = 0;
	}
	else if (m_gt.isRiserBar() && m_bStacked && m_gt.isDualY() &&
				!m_gt.isBipolar() && seriesAssignedToBothAxes()) {
		ordType = 3;
	}
	else if (m_gt.isRiserArea()) {
		if (isComboWithBar()) ordType = 2;
		else ordType = 6;
	}
	else if (m_gt.isRiserMarker()){
		ordType = 2;
	}
	else ordType = 1;

	return ordType;
}
/**
 * Computes axis bodies for whichever of O1, X1, Y1 and Y2 exist.
 */
private void drawAxisBody() {

	if(m_O1Axis != null) 	m_O1Axis.calcAxisBody();
	if(m_X1Axis != null) 	m_X1Axis.calcAxisBody();
	if(m_Y1Axis != null) 	m_Y1Axis.calcAxisBody();
	if(m_Y2Axis != null) 	m_Y2Axis.calcAxisBody();
}
protected boolean isAxisAscending(int nSeries) {
	return whichAxisForSeries(nSeries,DataItem.DI_GENERAL).isAscending();
}
/**
 * Returns the rectangle for one point's value label: a reference-sized box centred on the point,
 * moved by the perspective's data text position, then shifted back by the frame's depth offset.
 */
protected Rectangle calcDataValuePosition(int nSeries, int nGroup, Dimension ref) {
	Point pt = getCoords(nSeries, nGroup);
	Rectangle r = new Rectangle(pt.x - ref.width/2, pt.y - ref.height/2, ref.width, ref.height);

	int position = m_Perspective.getDataTextPosition();
	// Positions 1 and 3 shift half a box along the value direction, in opposite senses, and flip
	// when the axis descends. Positions 0, 4 and 5 use angle, midpoint and base placement. Any
	// other position leaves the box centred.
	switch (position) {
		case 0 :
		{
			double dAngle = m_Perspective.getDataTextAngle(nSeries, nGroup);
			double dRadius = m_Perspective.getDataTextRadius(nSeries, nGroup);
			// Orientation 1 turns the angle by -90 degrees before the polar offset is applied.
			if(m_gt.getOrientation() == 1)
				dAngle -= 90;
			//multiply by 40 = 4*10 for automatic pixel to VC conversion
			r.x += (int)(Math.cos(dAngle * (Math.PI / 180)) * dRadius * 40);
			r.y += (int)(Math.sin(dAngle * (Math.PI / 180)) * dRadius * 40);
			break;
		}
		case 1 :
			if (m_gt.getOrientation() == 2) {
				if (isAxisAscending(nSeries) )	r.y += ref.height/2; 
				else r.y -= ref.height/2; 
			}
			else {
				if (isAxisAscending(nSeries) )	r.x += ref.width/2;
				else r.x -= ref.width/2;		
				
			}
			break;
		case 3:
			
			if (m_gt.getOrientation() == 2) {
				if (isAxisAscending(nSeries) )	r.y -= ref.height/2; 
				else r.y += ref.height/2;
			}
			else {
				if (isAxisAscending(nSeries) )	r.x -= ref.width/2;
				else r.x += ref.width/2;		
			}
			break;
		case 4 : 
		{
			// Center between Coord and bin center
			int ptBinCenter = getBaseCoord(nSeries);
			// Centres the box between the point and the base. Point y 200, base 1000 and height
			// 1600 give r.y = 200 + (800 - 1600)/2 = -200, a box centred on 600.
			if (m_gt.getOrientation() == 2){
				r.y = Math.min(pt.y, ptBinCenter) +
						(Math.abs(pt.y - ptBinCenter) - ref.height)/2;
			}
			else 
				r.x = Math.min(pt.x, ptBinCenter) +
					(Math.abs(pt.x - ptBinCenter) - ref.width)/2;
			break;
		}
		case 5 :
		{
			// Place at the base coordinate
			int ptBinCenter = getBaseCoord(nSeries);
			// The box's top or left edge is placed on the base coordinate, not its centre.
			if (m_gt.getOrientation() == 2)
				r.y = ptBinCenter; 
			else r.x = ptBinCenter;
			break;
		}
	}
	Point pt2 = null;	
	// The depth offset is subtracted only when a frame exists and returns an offset.
	if(m_Frame != null) {
		pt2 = m_Frame.getDepthOffset(1.0);
	}
	if (pt2 != null) {
		r.x -= pt2.x;
		r.y -= pt2.y;
	}
	
	return r;
}
protected abstract Point getCoords(int nSeriesIndex, int nGroupIndex);
/**
 * Replaces every occurrence of szTemplate in strInput with szReplacement. Each pass searches again
 * from the start, so "a{x}b{x}" with "{x}" to "1" gives "a1b1".
 */
String ReplaceMacro (String strInput, String szTemplate, String szReplacement){
	String szRet = new String("");
	String strOut;
	int nIndex;
	strOut = strInput;
	for (nIndex = strOut.indexOf(szTemplate); nIndex != -1;
			nIndex = strOut.indexOf(szTemplate)){
		String str1 = strOut.substring(0,nIndex);
		str1 += szReplacement;
		int i = nIndex + szTemplate.length();
		strOut = str1 + strOut.substring(i,strOut.length());
	}
	return strOut;
}
/**
 * Receives one formatted string per data item, in data-format order, and returns the finished
 * label for a scatter or bubble point.
 */
protected abstract String processDataTextTemplate (String[] itemText, String dataTextTemplate);
}
