/*
 * Lays out and draws one straight axis of a two-dimensional chart in virtual coordinates (VC).
 * Relative axis positions from 0 to 1 are mapped onto one side of the plot frame through an origin
 * and a length, and each body line, grid line and tick mark is created as a DetLine. The same
 * origin and length drive the placement of the label and title rectangles, which go in the space
 * beside the frame that is kept clear of the legend, title, subtitle and footnote. The
 * constructors capture the frame rectangle and depth offset through initVariables, and calc() sets
 * origin and length through initAxis before the inherited calculation runs. Numeric-only and
 * ordinal-only methods throw AssertionException when called on the other kind of axis.
 */
package tdg;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetLine;
import tdg.draw.IdentObj;

/**
 * The sign of m_frameDepthOffset.x selects the depth handling throughout: positive means the inner
 * facet touches the frame's start side, negative means the facet shows on the end side, and zero
 * means a flat chart.
 */
public class Axis2DObj extends tdg.RelativeAxisObj 
{
protected static final int kAUTOSKIP = 1;
protected static final int kMANUALSKIP = 2;
protected static final int MAX_TITLE_SIZE = 1300;
/**
 * Gap in VC that adjustTitlePosPass1 leaves between the title rectangle and the neighbouring label
 * rectangle.
 */
protected static final int TITLE_AXISLABEL_DISTANCE = 50;
/**
 * True when the axis runs vertically, so that values lie along y; this flag picks y/height over
 * x/width in every layout and drawing step.
 */
protected boolean m_bVertScale;
// Sizes in Virtual Coordinates;
protected Point m_frameDepthOffset;
/**
 * When false, calcAxisBody and calcLineOnFrame return without creating any line, although
 * calcLineOnFrame still computes its coordinates first.
 */
protected boolean m_bDisplayOnCalc;
/**
 * Set by initAxis from the frame height or width; it stays 0 until calc() runs, so coordinate
 * conversions before then collapse to the origin.
 */
protected int m_axisLengthVC;  // if !vertAxis, this is the length of 'x' axis
/**
 * Set by initAxis from the frame y or x, and read together with m_axisLengthVC by every VC
 * conversion.
 */
protected int m_axisOrgVC;  // if !vertAxis, this is the 'x' of axis origin

/**
 * Divisor for the title's share of the outer label space when labels are staggered; a larger
 * divisor gives the title less room, leaving more for the two label rows.
 */
private static final int TITLE_HEIGHT_STAGGER = 4;
/**
 * Divisor for the title's share when labels are not staggered; for example an outer width of 6000
 * gives a title width of 2000.
 */
private static final int TITLE_HEIGHT = 3;

/**
 * Plot frame taken from the perspective in initVariables and possibly shrunk there for a group
 * scroller; the drawing methods copy it before widening it for clipping.
 */
protected Rectangle m_rFrame;

/**
 * Length in VC of a flat tick mark, used when no depth facet applies on that side.
 */
private static final int TICKSIZE = 250;
/**
 * Scales depth ticks: an outward tick reaches 1.15 times the depth offset, and an inward one
 * starts at the offset divided by 1.15, so both sit close to the back face.
 */
private static final double TICK_DEPTH_FACTOR = 1.15;
/**
 * Trimmed from both ends of the label space across the axis, in getSpaceAvailable, for level 0 and
 * for the horizontal higher levels.
 */
private static final int LABEL_BOUNDS_MARGIN =  300;

/**
 * Added at both ends of the clip rectangle along the axis direction in calcLineOnFrame, so that
 * only the cross direction stays bounded by the frame.
 */
private static final int MAX_BOX_HEIGHT = 2000;

/**
 * Extends the label space beyond the frame at both ends along a vertical axis.
 */
private static final int DEFAULT_LABEL_VERT_MARGIN = 100;
/**
 * Extends the label space beyond the frame at both ends along a horizontal axis.
 */
private static final int DEFAULT_LABEL_HORZ_MARGIN = 100;

public Axis2DObj( tdg.Perspective parent, tdg.Access access, tdg.AxisTemplate template,
	int nestLevel, boolean vertAxis, boolean isNumericAxis)
{
	// initVariables must run after super(...), because it reads m_id and m_Perspective to find the
	// axis identity and the frame.
	super( parent, access, template, nestLevel, isNumericAxis);
	// Lines from this constructor are always drawn on calc.
	initVariables(vertAxis, true);

}

public Axis2DObj( tdg.Perspective parent, tdg.Access access, tdg.AxisTemplate
	template, int nestLevel, boolean vertAxis, boolean isNumericAxis,
	int topRightNestLevel, int botLeftNestLevel)
{
	// The nest levels of the top/right and bottom/left labels go to the superclass; this class
	// reads only the vertical flag and the display flag itself.
	super( parent, access, template, nestLevel, isNumericAxis, topRightNestLevel,
		botLeftNestLevel);
	initVariables(vertAxis, true);

}

public Axis2DObj( tdg.Perspective parent, tdg.Access access, tdg.AxisTemplate
	template, tdg.MinMaxObj minMaxObj,  boolean vertAxis,
	boolean isNumericAxis, int topRightNestLevel, int botLeftNestLevel, 
	boolean bDisplayOnCalc)
{
// call this constructor directly to create an axis based on minMaxObj
	super( parent, access, template, minMaxObj, isNumericAxis,
		topRightNestLevel, botLeftNestLevel);
	// The caller chooses whether calcAxisBody and calcLineOnFrame create their lines.
	initVariables(vertAxis, bDisplayOnCalc);

}

public Axis2DObj( tdg.Perspective parent, tdg.Access access, tdg.AxisTemplate template,
	tdg.MinMaxObj minMaxObj,  boolean vertAxis, boolean isNumericAxis, int
	topRightNestLevel, int botLeftNestLevel)
{
	// Delegates with bDisplayOnCalc set to true.
	this( parent, access, template, minMaxObj,  vertAxis, isNumericAxis,
		topRightNestLevel, botLeftNestLevel, true);
}

protected void adjustTitlePosPass1( int labelPos, Vector labelRects, Rectangle
	titleRect) 
{
	// The second label rectangle is used when there are several, otherwise the only one; an empty
	// vector throws ArrayIndexOutOfBoundsException from elementAt.
	Rectangle otherRect;
	if (labelRects.size() == 1)
		otherRect = (Rectangle)labelRects.elementAt( 0);
	else
		otherRect = (Rectangle)labelRects.elementAt( 1);
	
	// The title is moved to sit beside the chosen label rectangle, TITLE_AXISLABEL_DISTANCE away,
	// on the side given by labelPos (0 means the low-coordinate side).
	if ( m_bVertScale) {
		if (labelPos == 0) {
			// Width becomes the distance from the title's left edge to the label's left edge, and
			// then the title is moved to end 50 before the label: with title x=100 and label
			// x=700, width is 600 and x becomes 50.
			titleRect.width = otherRect.x - titleRect.x;
			titleRect.x = otherRect.x - titleRect.width - TITLE_AXISLABEL_DISTANCE;
		}
		else {
			// Width grows by the gap between the label's right edge and the title's old x, and the
			// title then starts 50 past the label's right edge.
			titleRect.width += titleRect.x - (otherRect.x + otherRect.width);
			titleRect.x = otherRect.x + otherRect.width + TITLE_AXISLABEL_DISTANCE;
		}
	}
	else {
		// For a horizontal axis the same rules apply on y and height.
		if (labelPos == 0) {
			titleRect.height = otherRect.y - titleRect.y;
			titleRect.y = otherRect.y - titleRect.height - TITLE_AXISLABEL_DISTANCE;
		}
		else {
			titleRect.height += titleRect.y - (otherRect.y + otherRect.height);
			titleRect.y = otherRect.y + otherRect.height + TITLE_AXISLABEL_DISTANCE;
		}
	}
}

protected void adjustTitlePosPass2( IdentObj titleId, int labelPos, Rectangle
	titleRect, Dimension maxTitleDim) 
{
	// Caps the title extent at maxTitleDim while keeping fixed the edge nearest the labels, which
	// is the right or bottom edge when labelPos is 0 and the x or y start otherwise.
	if (m_bVertScale) {
		if (labelPos == 0) {
			// Example: x=50 and width=600 with a maximum of 400 give right edge 650, width 400 and
			// new x 250.
			int rightEdge = titleRect.x + titleRect.width;
			titleRect.width = Math.min( titleRect.width, maxTitleDim.width);
			titleRect.x = rightEdge - titleRect.width;
		}
		else {
			titleRect.width = Math.min( titleRect.width, maxTitleDim.width);
		}
	}
	else {
		if (labelPos == 0) {
			int bottomEdge = titleRect.y + titleRect.height;
			titleRect.height = Math.min( titleRect.height, maxTitleDim.height);
			titleRect.y = bottomEdge - titleRect.height;
		}
		else {
			titleRect.height = Math.min( titleRect.height, maxTitleDim.height);
		}
	}
}

public void calc() 
{
	// Origin and length are refreshed first, so the inherited calculation and every coordinate
	// conversion it makes use the current frame.
	initAxis();
	super.calc();
	// calculate zero gridline, if appropriate
	if (m_bNumericAxis && m_Perspective.getDisplay(
		m_id.getZeroLine()) && isZeroInRange() && !this.isLogScale())
	        calcZeroLine();
}

public void calcAxisBody() 
{
	// Nothing is drawn when this axis was built with display on calc off or when its body element
	// is hidden.
	if (m_bDisplayOnCalc == false)
		return;
	if (!m_Perspective.getDisplay(m_id.getBody()))
		return;

	// Side code: 0 draws only the first line, 1 only the second, and 2 both.
	int whichSide = getAxisSide();

	// Working copy, so that m_rFrame itself is never changed here.
	Rectangle frameRect = new Rectangle( m_rFrame.x, m_rFrame.y, m_rFrame.width,
		m_rFrame.height);	

	// Every DetLine below is created for its side effect; its local variable is never read
	// afterwards.
	BlackBoxObj shadowSpec = new BlackBoxObj( m_Perspective, m_id.getBody());
	int axisWidth = m_Perspective.getLineWidth(m_id.getBody());
	if (m_bVertScale) {

		// The first vertical body line sits at the frame's left x and is moved back by the depth
		// offset when the inner facet touches (offset x > 0).
		if (whichSide == 0 || whichSide == 2) {
			if (m_frameDepthOffset.x > 0) {
				DetLine left = new DetLine (m_Perspective.getDetectiv(),
					m_id.getBody(), frameRect.x - m_frameDepthOffset.x,
					m_axisOrgVC - m_frameDepthOffset.y, frameRect.x - m_frameDepthOffset.x,
					m_axisOrgVC + m_axisLengthVC - m_frameDepthOffset.y, shadowSpec, null,
					axisWidth);
			} else {
				DetLine left = new DetLine (m_Perspective.getDetectiv(),
					m_id.getBody(), frameRect.x, m_axisOrgVC, frameRect.x, m_axisOrgVC +
					m_axisLengthVC, shadowSpec, null, axisWidth);
			}
		}

		// For the second vertical line the roles are swapped: it stays on the frame's right edge
		// when offset x > 0 and is moved by the depth offset otherwise, which is no move on a flat
		// chart.
		if (whichSide == 1 || whichSide == 2) {
			if (m_frameDepthOffset.x > 0) {
				DetLine right = new DetLine (m_Perspective.getDetectiv(),
					m_id.getBody(), frameRect.x + frameRect.width, 
					m_axisOrgVC, frameRect.x + frameRect.width, m_axisOrgVC + m_axisLengthVC, shadowSpec, null,
					axisWidth);
			} else {
				DetLine right = new DetLine(m_Perspective.getDetectiv(),
					m_id.getBody(), frameRect.x + frameRect.width - m_frameDepthOffset.x,
					m_axisOrgVC - m_frameDepthOffset.y, frameRect.x + frameRect.width -
					m_frameDepthOffset.x, m_axisOrgVC + m_axisLengthVC-
					m_frameDepthOffset.y, shadowSpec, null, axisWidth);
			}
		}
	} else { //horizScale
		// On a horizontal axis the line at the frame top is always moved by the depth offset,
		// which is zero on a flat chart, while the line at the frame bottom is never moved.
		if (whichSide == 0 || whichSide == 2) {
			// horizontal axis 1
			DetLine top = new DetLine (m_Perspective.getDetectiv(),
				m_id.getBody(), m_axisOrgVC - m_frameDepthOffset.x, frameRect.y -
				m_frameDepthOffset.y, m_axisOrgVC + m_axisLengthVC - m_frameDepthOffset.x,
				frameRect.y - m_frameDepthOffset.y, shadowSpec, null, axisWidth);
		}
		if (whichSide == 1 || whichSide == 2) {
			// horizontal axis 2
			DetLine bottom = new DetLine (m_Perspective.getDetectiv(),
				m_id.getBody(), m_axisOrgVC, frameRect.y + frameRect.height,
				m_axisOrgVC + m_axisLengthVC, frameRect.y + frameRect.height, shadowSpec,
				null, axisWidth);
		}
	}
}

protected void calcMajorGridLine(IdentObj lineId, double dAxisValue,
	BlackBoxObj lineColor) 
{
	// The major grid style chooses the case in calcLineOnFrame (0 full line, 1 full line with
	// outward ticks, 2 to 4 ticks only).
	int lineStyle = m_Perspective.getGridStyle(m_id.getMajor());
	calcLineOnFrame( lineStyle, dAxisValue, lineId, lineColor,
		m_Perspective.getLineWidth(m_id.getMajor()));
}

protected void calcMinorGridLine(IdentObj lineId, double dAxisValue,
	BlackBoxObj lineColor) 
{
	// Minor lines are drawn only at relative positions strictly inside (0, 1) as compared by
	// MathExt, so none lands on either end of the frame.
	if (MathExt.lessThan(dAxisValue, 1.0) && MathExt.greaterThan(dAxisValue, 0.0))
	{
		int lineStyle = 
			m_Perspective.getGridStyle(m_id.getMinor());
		calcLineOnFrame( lineStyle, dAxisValue, lineId, lineColor, 
			m_Perspective.getLineWidth(m_id.getMinor()));
	}
}

protected void calcZeroLine() 
{
	if (m_bNumericAxis) {
   	// Style 0 gives a full line across the frame, with a depth link when a facet applies, at the
   	// relative position of the value 0.0.
   	calcLineOnFrame( 0, getValueRelCoord(0.0),
   		m_id.getZeroLine(), new BlackBoxObj( m_Perspective, m_id.getZeroLine()),
   		m_Perspective.getLineWidth(m_id.getZeroLine()));
	} else { 
	   throw new AssertionException("Numerical method called by ordinal axis");
	}
}

protected boolean doDisplayOnCalc() 
{
	return m_bDisplayOnCalc;
}

protected boolean getOrientation() 
{
	return m_bVertScale;
}

protected int getAxisSide() 
{
	// The side code is looked up per call on the perspective, so a change there takes effect on
	// the next calcAxisBody or calcLineOnFrame.
	return m_Perspective.getAxisSide(m_id.getAxis());
}

protected boolean isAxisLabelVisible(int nestingLevel) 
{
	// Labels are visible at every nesting level on this axis.
	return true;
}

public double getBaseCoord() 
{
	if (m_bNumericAxis) {
		// Example: origin 1000, length 4000 and relative base 0.25 give 2000.
		return m_axisOrgVC + (getBaseRelCoord() * m_axisLengthVC);
	} else { 
	   throw new AssertionException("Numerical method called by ordinal axis");
	}
}

public double getCenterCoord( int nGroup) 
{
	if (!m_bNumericAxis) {
		// Same linear mapping as getBaseCoord, applied to the relative centre of group nGroup.
		return m_axisOrgVC + (getCenterRelCoord( nGroup) * m_axisLengthVC);
	} else { 
	   throw new AssertionException("Numerical method called by ordinal axis");
	}
} 

public double getHighCoord( int nGroup, int nSet)
{
	if (!m_bNumericAxis) {
		// High end of the slot for group nGroup and set nSet, mapped linearly into VC.
		return m_axisOrgVC + (getHighRelCoord( nGroup, nSet) * m_axisLengthVC);
	} else { 
	   throw new AssertionException("Numerical method called by ordinal axis");
	}
} 

protected void getLabelAndTitlePos( int nestingLevel, int labelStyle, Vector labelRectVec, 
	Vector labelVec, Vector justVec, Rectangle titleRect, boolean bClockWise,
	int polarAxisAlignment, int bounds0, int bounds1)
{
	Rectangle _vcExtent;

	new Integer(3);
 	// _vcExtent is this level's own slice when nested labels are in use, while outerBounds is the
 	// whole space on this side and sizes the title.
 	_vcExtent = getSpaceAvailableForLevel( nestingLevel, m_Perspective.m_VC);
	Rectangle outerBounds = getSpaceAvailable( nestingLevel, m_Perspective.m_VC);

 	// labelStyle acts as the label count: labelVec must hold at least that many Double relative
 	// positions.
 	int[] labelPos = new int[labelStyle];
	// Staggering needs at least two labels, since with one there is nothing to alternate.
	boolean offsetLabels = m_Perspective.getLabelStagger(
		m_id.getLabel()) && (labelStyle > 1);
 	int titleWidth = 0;
	// the title gets a share of the outer space, capped
 	if (titleRect != null && m_nNestingLevel == m_nTopNestingLevel) {
		if (m_bVertScale) {
			titleWidth = Math.min( outerBounds.width / (offsetLabels ?
				TITLE_HEIGHT_STAGGER : TITLE_HEIGHT), 2300);
			}
		else {
			titleWidth = Math.min( outerBounds.height / (offsetLabels ?
				TITLE_HEIGHT_STAGGER : TITLE_HEIGHT), 2300);
			}
	}
	
	Integer titleAnchor;
	// Anchor codes depend only on level 0 against other levels and on orientation; the same
	// Integer object is inserted once per label at the front of justVec.
	if (nestingLevel == 0) {
		if (m_bVertScale)
			titleAnchor = new Integer(5);
		else
			titleAnchor = new Integer(3);
		}
	else {
		if (m_bVertScale) {
			titleAnchor = new Integer(1);
		} else
			titleAnchor = new Integer(7);
	}
	
	for (int labelCounter = 0; labelCounter < labelPos.length; ++labelCounter) {
			justVec.insertElementAt( titleAnchor, labelCounter);
	}
	
	// compute labelPos
	boolean bInnerFacet, bFacetVisible;
	// bInnerFacet means the depth face touches the start side, and bFacetVisible means it shows on
	// the end side.
	bInnerFacet = (m_frameDepthOffset.x > 0);
	bFacetVisible = (m_frameDepthOffset.x < 0);
	for (int labelCounter = 0; labelCounter < labelPos.length; ++labelCounter) {	
		// Each relative label value is mapped to VC and then moved by the depth offset in the
		// facet cases: for vertical, at level 0 with an inner facet or at level 1 with a visible
		// facet; for horizontal, at level 0 with either facet.
		labelPos[labelCounter] = (int)scaleToVC( ((Double)
			labelVec.elementAt( labelCounter)).doubleValue());
			// catch facet depth special cases
		if (m_bVertScale) {
			if ( (bInnerFacet && nestingLevel == 0) || 
				(bFacetVisible && nestingLevel == 1))
				labelPos[labelCounter] -= m_frameDepthOffset.y;
			}
		else {
			if ((bInnerFacet || bFacetVisible) && nestingLevel == 0)
				labelPos[labelCounter] -= m_frameDepthOffset.x;
			}
		}
	
	int labelWidth;
	int labelMargin = m_Perspective.getO1LabelMargin();
	// Label width is the spacing between the first two labels less labelMargin percent, doubled
	// when staggered: positions 1000 and 1800 with margin 20 give 800*80/100 = 640, or 1280
	// staggered, which assumes even spacing.
	if (labelPos.length > 1) {
		labelWidth = Math.abs( labelPos[1] - labelPos[0]);
		labelWidth*= (100 - labelMargin);
		labelWidth/= 100;
		if (offsetLabels)
			labelWidth *= 2;
	}
	else {
		// A single label may use the whole extent of this level along the axis.
		if (m_bVertScale) labelWidth = _vcExtent.height;
		else labelWidth = _vcExtent.width;
	}

	boolean placeLow = true;
	// The output vector is cleared and refilled with one rectangle per label, in label order.
	labelRectVec.removeAllElements();

	for (int labelCounter = 0; labelCounter < labelPos.length; ++labelCounter) {	
		Rectangle anchorRect = new Rectangle( 0, 0, 0, 0);
		// Each rectangle is centred on its label position along the axis, and across the axis it
		// takes the level's extent less the title width.
		if ( m_bVertScale) { // on the left or right
			anchorRect.y = labelPos[labelCounter] - labelWidth/2;
			anchorRect.height = labelWidth;
			anchorRect.width = _vcExtent.width - titleWidth;
			// When staggered the cross extent is halved; at levels 0 and 1 the even-indexed labels
			// take the half next to the frame and the odd-indexed ones the outer half, because
			// placeLow flips each pass.
			if (offsetLabels) {
				anchorRect.width /= 2;
				anchorRect.x = _vcExtent.x;
				if ( (placeLow && nestingLevel == 0) || (!placeLow && nestingLevel == 1))
					anchorRect.x+= anchorRect.width;
			} else {
				anchorRect.x = _vcExtent.x;
			}
			// At level 0 the title occupies the outer edge of the space, so the labels start past
			// it; at other levels the title sits at the far end and the labels start at the
			// space's own edge.
			if (nestingLevel == 0)
				anchorRect.x+= titleWidth;
		}
		else {
			anchorRect.x = labelPos[labelCounter] - labelWidth/2;
			anchorRect.width = labelWidth;
			anchorRect.height = _vcExtent.height - titleWidth;
			if (offsetLabels) {
				anchorRect.height /= 2;
				anchorRect.y = _vcExtent.y;
				if ( (placeLow && nestingLevel == 0) || (!placeLow && nestingLevel == 1))
					anchorRect.y+= anchorRect.height;
			} else {
				anchorRect.y = _vcExtent.y;
			}
			if (nestingLevel == 0) {
				anchorRect.y+= titleWidth;
			}
		}
		labelRectVec.addElement( anchorRect);
		placeLow = !placeLow;
	}
	// now do title rect, one per axis
	if (titleRect != null) {
		// The title spans the axis extent: from the min and max coordinates on a numeric axis, and
		// from origin and length on an ordinal one, with min and abs keeping the size positive
		// whatever the sign of the length.
		if (m_bVertScale) {
			if (isNumericAxis()) {
				titleRect.y = (int)Math.min( getMinCoord(), getMaxCoord());
				titleRect.height = (int)Math.abs( getMaxCoord() - getMinCoord());
			}	else {
				titleRect.y = Math.min( m_axisOrgVC, m_axisOrgVC + m_axisLengthVC);
				titleRect.height = Math.abs(m_axisLengthVC);
			}

			// In vertical layout only the level-0 title with an inner facet is moved by the depth
			// y; in horizontal layout every level-0 title is moved by the depth x, which is zero
			// on a flat chart.
			if (nestingLevel == 0 && bInnerFacet)
				titleRect.y -= m_frameDepthOffset.y;
			// The title's cross size is the titleWidth reserved above, which is 0 below the top
			// nesting level.
			titleRect.width = titleWidth;
			if (nestingLevel == 0)
				titleRect.x = _vcExtent.x;
			else
				titleRect.x = _vcExtent.x + _vcExtent.width - titleWidth;

		} else {
			if (isNumericAxis()) {
				titleRect.x = (int)Math.min( getMinCoord(), getMaxCoord());
				titleRect.width = (int)Math.abs( getMaxCoord() - getMinCoord());
			}	else {
				titleRect.x = Math.min( m_axisOrgVC, m_axisOrgVC + m_axisLengthVC);
				titleRect.width = Math.abs(m_axisLengthVC);
			}
			
			if (nestingLevel == 0)
				titleRect.x -= m_frameDepthOffset.x;
			titleRect.height = titleWidth;
			if (nestingLevel == 0)
				titleRect.y = _vcExtent.y;
			else
				titleRect.y = _vcExtent.y + _vcExtent.height - titleWidth;
		}
	}
}


protected Vector getLabels()
{
	// Numeric axes take their labels from the inherited getNumericLabels; everything below is for
	// ordinal axes.
	if ( m_bNumericAxis)
		return getNumericLabels();
	int labelCount = this.getNumLabels();
	Vector labelVec = new Vector(labelCount);
	Object labelObj;
	// Whatever their names, the start and stop values read from this range are inclusive first and
	// last indices: rows 2 to 5, for example, give four labels.
	tdg.DataRange dataRange = m_Perspective.getViewableDataRangeSG();
	
	// Series labels come from the viewable rows, and group labels otherwise come from the viewable
	// columns.
	if ( useSeriesLabels()) {
		int seriesCount = dataRange.getRowStart();
		int seriesObjectCount = dataRange.getRowStop();
		for (int seriesIndex = seriesCount; seriesIndex <= seriesObjectCount;
		seriesIndex++) {
			labelObj = m_Perspective.getSeriesLabel( seriesIndex);
			labelVec.addElement( labelObj);
		}
	}
	else {
		int groupCount = dataRange.getColStart();
		int groupObjectCount = dataRange.getColStop();
		// Nested labels are read at this axis's own nesting level; if the nested label source is
		// null the vector comes back empty.
		if (!isO1WithNestedLabels()) {
			for (int groupIndex = groupCount; groupIndex <= groupObjectCount; groupIndex++)
			{
				labelObj = m_Perspective.getGroupLabel(groupIndex);
				labelVec.addElement( labelObj);
			}
		} else {
			// nested labels for this nesting level
			if (m_cbO1Labels != null) {
				// Nested labels are taken from index 0 up to but excluding labelCount, which is
				// labelCount entries.
				for (int groupIndex = 0; groupIndex < labelCount;
					groupIndex++) {
					labelObj = m_cbO1Labels.getLabel( groupIndex, m_nNestingLevel);
					labelVec.addElement( labelObj);
					}
				}
			}
		}
		// The vector is created with capacity labelCount, but its size is the number of labels
		// actually added.
		return labelVec;
}

public double getLowCoord( int nGroup, int nSet)
{
	if (!m_bNumericAxis) {
		return m_axisOrgVC + (getLowRelCoord( nGroup, nSet) * m_axisLengthVC);
	} else { 
	   throw new AssertionException("Numerical method called by ordinal axis");
	}
} 

protected boolean getMajorGridDisplay( tdg.AxisTemplate axisSpec)
{
	return m_Perspective.getDisplay(axisSpec.getMajor());
}

protected boolean getMinorGridDisplay(tdg.AxisTemplate axisSpec)
{
	return m_Perspective.getDisplay(axisSpec.getMinor());
}

private Rectangle getSpaceAvailableForLevel( int nestingLevel, tdg.VC vc)
{
	// Starts from the whole space on this side and, with nested labels and more than one level,
	// keeps only this level's slice across the axis.
	Rectangle outerBounds = getSpaceAvailable( nestingLevel, vc);
	Rectangle actualBounds = new Rectangle( outerBounds.x, outerBounds.y,
		outerBounds.width, outerBounds.height);
	double preMarginDble = 0;
	int preMargin = 0;

	// with nested labels, each nesting level gets its own slice of the space
	if (isO1WithNestedLabels())	{
		if (m_cbO1Labels != null) {
			int nestingDepth = m_cbO1Labels.getNumLevels();
			if (nestingDepth > 1) {
				// With brackets, each gap between slices is half a slice wide; without them the
				// slices touch.
				if (m_bNestedLabelBrackets)
					preMarginDble = .5;
				else
					preMarginDble = 0;
				if (m_bVertScale) {
					// Example: width 3000 and three levels with brackets give 3000/(0.5*2+3) = 750
					// per slice and a 375 gap, so level 0 is moved (750+375)*2 = 2250 and the top
					// level stays at the original x.
					double rectWidth = (double)actualBounds.width / (preMarginDble *
						(nestingDepth - 1) + nestingDepth);
					preMargin = (int)(rectWidth * preMarginDble);
					actualBounds.width = (int)rectWidth;
					// The offset uses m_nNestingLevel, not the nestingLevel argument, so the slice
					// always belongs to this axis's own level.
					actualBounds.x += (actualBounds.width + preMargin) *
						(nestingDepth - 1 - m_nNestingLevel);
				}
				else {
					double rectHeight = (double)actualBounds.height / (preMarginDble *
						(nestingDepth - 1) + nestingDepth);
					preMargin = (int)(rectHeight * preMarginDble);
					actualBounds.height = (int)rectHeight;
					actualBounds.y += (actualBounds.height + preMargin) *
						(nestingDepth - 1 - m_nNestingLevel);
				}
			}
		}
	}
	return actualBounds;
}

// this method ignores nesting and nested titles, etc
private Rectangle getSpaceAvailable( int nestingLevel, tdg.VC vc)
{
	Rectangle[] desktop = new Rectangle[1];

	// Working copy of the frame, widened below by the depth offset in the facet cases.
	Rectangle drawingRect = new Rectangle( m_rFrame.x, m_rFrame.y,
		m_rFrame.width, m_rFrame.height);
	Dimension virtDimension = vc.getVirtDimension();
	
	boolean bInnerFacet, bFacetShows;
	bInnerFacet = (m_frameDepthOffset.x > 0);
	bFacetShows = (m_frameDepthOffset.x < 0);
	
	boolean doOverlapCheck = true;
	Rectangle legendRect = null;
	Rectangle title = null, subtitle = null, footnote = null;

	// The four rectangles are fetched from the perspective by fixed identifiers and are used only
	// for the overlap checks below.
	if (doOverlapCheck) {
		legendRect = m_Perspective.getRect(
			new IdentObj( 12));
	
		title = m_Perspective.getRect(
			new IdentObj( 5));
	
		subtitle = m_Perspective.getRect(
			new IdentObj( 4));
	
		footnote = m_Perspective.getRect(
			new IdentObj( 3));
	}
		
	// hidden elements get a dummy rectangle
	if (!m_Perspective.
		getLegendDisplay())
			legendRect = new Rectangle( 0, 0, 1, 1);
	if (!m_Perspective.
		getTitleDisplay())
			title = new Rectangle( 0, 0, 1, 1);					
	if (!m_Perspective.
		getSubtitleDisplay())
			subtitle = new Rectangle( 0, 0, 1, 1);						
	if (!m_Perspective.
		getFootnoteDisplay())
			footnote = new Rectangle( 0, 0, 1, 1);

	Rectangle returnRect;	
	// Level 0 gets the space left of a vertical frame or above a horizontal one; other levels get
	// the space to the right or below.
	if (nestingLevel == 0) {	// left or lowest nesting level
		if (m_bVertScale) {
			// With an inner facet the frame is extended by the depth offset, so that the labels
			// clear the back face as well.
			if (bInnerFacet) {	// include the facet depth
				drawingRect.x-= m_frameDepthOffset.x;
				drawingRect.width+= m_frameDepthOffset.x;
				drawingRect.y-= m_frameDepthOffset.y;
			}
			// Runs from the left edge of the virtual space (virtual x is centred on 0) to the
			// frame's left x, and 100 beyond the frame above and below: virtual width 10000 with
			// frame x 1500 gives x=-5000 and width 6500, then -4700 and 5900 after the margins.
			returnRect = new Rectangle( -(virtDimension.width/2),
				drawingRect.y - DEFAULT_LABEL_VERT_MARGIN,
				drawingRect.x + (virtDimension.width/2), drawingRect.height +
				(2*DEFAULT_LABEL_VERT_MARGIN));
			returnRect.x+= LABEL_BOUNDS_MARGIN;
			returnRect.width-= 2*LABEL_BOUNDS_MARGIN;
			if (doOverlapCheck) {
				// keep clear of legend, title, subtitle and footnote
				if (returnRect.intersects(legendRect) &&
					(legendRect.x + legendRect.width) > returnRect.x &&
					(legendRect.x + legendRect.width) < (returnRect.x +
					returnRect.width)) {
					int rightEdge = returnRect.x + returnRect.width;
					returnRect.x = legendRect.x + legendRect.width;
					returnRect.width = rightEdge - returnRect.x;
				}
				if (returnRect.intersects(title) &&
					(title.x + title.width) > returnRect.x &&
					(title.x + title.width) < (returnRect.x + returnRect.width)) {
					int rightEdge = returnRect.x + returnRect.width;
					returnRect.x = title.x + title.width;
					returnRect.width = rightEdge - returnRect.x;
				}
				if (returnRect.intersects(subtitle) &&
					(subtitle.x + subtitle.width) > returnRect.x &&
					(subtitle.x + subtitle.width) < (returnRect.x +
					returnRect.width)) {
					int rightEdge = returnRect.x + returnRect.width;
					returnRect.x = subtitle.x + subtitle.width;
					returnRect.width = rightEdge - returnRect.x;
				}
				if (returnRect.intersects(footnote) &&
					(footnote.x + footnote.width) > returnRect.x &&
					(footnote.x + footnote.width) < (returnRect.x +
					returnRect.width)) {
					int rightEdge = returnRect.x + returnRect.width;
					returnRect.x = footnote.x + footnote.width;
					returnRect.width = rightEdge - returnRect.x;
				}
			}
		} else {
			// Unlike the vertical case, either facet kind extends the frame here.
			if (bInnerFacet || bFacetShows) {	// include the facet depth
				drawingRect.x-= m_frameDepthOffset.x;
				drawingRect.width+= m_frameDepthOffset.x;
				drawingRect.y-= m_frameDepthOffset.y;
			}

			// Runs from the top of the virtual space down to the frame's top y, and 100 beyond the
			// frame's left and right ends.
			returnRect = new Rectangle( drawingRect.x - DEFAULT_LABEL_HORZ_MARGIN,
				-(virtDimension.width/2), drawingRect.width + (2*DEFAULT_LABEL_HORZ_MARGIN),
				drawingRect.y + (virtDimension.width/2));
			returnRect.y+= LABEL_BOUNDS_MARGIN;
			returnRect.height-= 2*LABEL_BOUNDS_MARGIN;

			if (doOverlapCheck) {
				// keep clear of legend, title, subtitle and footnote
				if (returnRect.intersects(legendRect) && (legendRect.y + legendRect.height) >
					returnRect.y && (legendRect.y + legendRect.height) < (returnRect.y +
					returnRect.height)) {
						int bottomEdge = returnRect.y + returnRect.height;
						returnRect.y = legendRect.y + legendRect.height;	
						returnRect.height = bottomEdge - returnRect.y;
				}
				if (returnRect.intersects(title) && (title.y + title.height) >
					returnRect.y && (title.y + title.height) < (returnRect.y +
					returnRect.height)) {
						int bottomEdge = returnRect.y + returnRect.height;
						returnRect.y = title.y + title.height;												
						returnRect.height = bottomEdge - returnRect.y;
				}
				if (returnRect.intersects(subtitle) && (subtitle.y + subtitle.height) >
					returnRect.y && (subtitle.y + subtitle.height) < (returnRect.y +
					returnRect.height)) {
						int bottomEdge = returnRect.y + returnRect.height;
						returnRect.y = subtitle.y + subtitle.height;						
						returnRect.height = bottomEdge - returnRect.y;
				}
				if (returnRect.intersects(footnote) && (footnote.y + footnote.height) >
					returnRect.y && (footnote.y + footnote.height) < (returnRect.y +
					returnRect.height)) {
						int bottomEdge = returnRect.y + returnRect.height;			
						returnRect.y = footnote.y + footnote.height;
						returnRect.height = bottomEdge - returnRect.y;
				}
			}

		}	
	} else {	// right or higher nesting levels
		if (m_bVertScale) {
			// Only a visible facet on the end side changes the frame for the right-hand space.
			if (bFacetShows) {	// include the facet depth
				drawingRect.width-= m_frameDepthOffset.x;
				drawingRect.y-= m_frameDepthOffset.y;
			}                                   
		  	
			// Starts at the frame's right edge and runs to the right end of the virtual space,
			// then drops 600 on the frame side and 300 on the outer side.
			returnRect = new Rectangle( drawingRect.x + drawingRect.width,
				drawingRect.y - DEFAULT_LABEL_VERT_MARGIN, (virtDimension.width/2) -
				(drawingRect.x + drawingRect.width), drawingRect.height + (2*
				DEFAULT_LABEL_VERT_MARGIN));
			returnRect.x+= 600;
			returnRect.width-= 900;

			if (doOverlapCheck) {
				// keep clear of legend, title, subtitle and footnote
				if (returnRect.intersects(legendRect) && legendRect.x >
					returnRect.x && legendRect.x < (returnRect.x + returnRect.width))
					returnRect.width = legendRect.x - returnRect.x;
				if (returnRect.intersects(title) && title.x >
					returnRect.x && title.x < (returnRect.x + returnRect.width))
					returnRect.width = title.x - returnRect.x;
				if (returnRect.intersects(subtitle) && subtitle.x >
					returnRect.x && subtitle.x < (returnRect.x + returnRect.width))
					returnRect.width = subtitle.x - returnRect.x;
	 			if (returnRect.intersects(footnote) && footnote.x >
					returnRect.x && footnote.x < (returnRect.x + returnRect.width))
					returnRect.width = footnote.x - returnRect.x;
			}	
		} else {
			// Starts at the frame's bottom edge and runs to the bottom of the virtual space, with
			// 100 beyond each end of the frame.
			returnRect = new Rectangle( drawingRect.x - DEFAULT_LABEL_HORZ_MARGIN,
				drawingRect.y + drawingRect.height, drawingRect.width +
				(2*DEFAULT_LABEL_HORZ_MARGIN), (virtDimension.width/2) -
				(drawingRect.y + drawingRect.height));
			returnRect.y+= LABEL_BOUNDS_MARGIN;
			returnRect.height-= 2*LABEL_BOUNDS_MARGIN;

			if (doOverlapCheck) {
				// keep clear of legend, title, subtitle and footnote
				if (returnRect.intersects(legendRect) && legendRect.y >
					returnRect.y && legendRect.y < (returnRect.y + returnRect.height))
					returnRect.height = legendRect.y - returnRect.y;
				if (returnRect.intersects(title) && title.y >
					returnRect.y && title.y < (returnRect.y + returnRect.height))
					returnRect.height = title.y - returnRect.y;
				if (returnRect.intersects(subtitle) && subtitle.y >
					returnRect.y && subtitle.y < (returnRect.y + returnRect.height))
					returnRect.height = subtitle.y - returnRect.y;
			 	if (returnRect.intersects(footnote) && footnote.y >
					returnRect.y && footnote.y < (returnRect.y + returnRect.height))
					returnRect.height = footnote.y - returnRect.y;
			}					
		}
	}
	return returnRect;
}

protected int getTitleRotation( tdg.AxisTemplate axisTemplate, int nestingLevel)
{
	// decides the title rotation, stores it and returns it
	int returnValue;

	// A vertical level-0 title is rotated 2 only when already set to 2 and otherwise 1; at level 1
	// it is 1 only when already 1 and otherwise 2; every other title gets 0.
	if ( nestingLevel == 0 && m_bVertScale) {
		if ( m_Perspective.getTextRotation(
			axisTemplate.getTitle()) == 2)
			returnValue = 2;
		else
			returnValue = 1;
	} else {
		if ( nestingLevel == 1 && m_bVertScale) { 
			if (m_Perspective.getTextRotation(
				axisTemplate.getTitle()) == 1)
				returnValue = 1;
			else
				returnValue = 2;
		}
		else
			returnValue = 0;
	}
	// The chosen rotation is written back to the perspective, so later reads of the title's
	// rotation agree with this layout.
	m_Perspective.setTextRotation(
		axisTemplate.getTitle(), returnValue);
	return returnValue;
}

public double getValueCoord( double value)
{
	if (m_bNumericAxis)
		return this.m_axisOrgVC + (getValueRelCoord(value) * m_axisLengthVC);
	else 
		throw new AssertionException( "Numerical method called by ordinal axis");
}

public double getValueFromCoord( int pixel)
{
	if (m_bNumericAxis) {
		// Inverse of getValueCoord: origin 1000, length 4000 and pixel 2000 give 0.25; with length
		// still 0 (before calc) the double division yields Infinity or NaN rather than an
		// exception.
		double dFrac = ((double)pixel - m_axisOrgVC) / m_axisLengthVC;
		return getValueFromRelCoord(dFrac);
	} else 
		throw new AssertionException( "Numerical method called by ordinal axis");
}

public int getGroupAboveCoord( int pixel)
{
	if (!m_bNumericAxis) {
		// The pixel is turned into a relative position in the same way as in getValueFromCoord,
		// and the group search is left to the inherited relative-coordinate method.
		double relCoord = ((double)pixel - m_axisOrgVC) / m_axisLengthVC;
		return getGroupAboveRelCoord(relCoord);
	} else 
		throw new AssertionException( "Ordinal Axis method call on numerical axis");
}

public int getGroupBelowCoord( int pixel)
{
	if (!m_bNumericAxis) {
		double relCoord = ((double)pixel - m_axisOrgVC) / m_axisLengthVC;
		return getGroupBelowRelCoord(relCoord);
	} else 
		throw new AssertionException( "Ordinal Axis method call on numerical axis");
}

private void initAxis()
{
	// A vertical axis runs along the frame's height starting at its y, and a horizontal one along
	// its width starting at its x.
	if (m_bVertScale) {
		m_axisLengthVC = m_rFrame.height;
		m_axisOrgVC = m_rFrame.y;
	} else {
		m_axisLengthVC = m_rFrame.width;
		m_axisOrgVC = m_rFrame.x;
	}
}

private void initVariables( boolean vertScale, boolean bDisplayOnCalc)
{
	// see if this axis is a y axis, which affects the frame size
	boolean isY1 = (m_id.getAxis().getObjectID() == m_Perspective.
		getY1Axis().getObjectID());
	boolean isY2 = (m_id.getAxis().getObjectID() == m_Perspective.
		getY2Axis().getObjectID());

	m_bVertScale = vertScale;
	
	// Zeroed here and filled by initAxis during calc().
	m_axisLengthVC = 0;
	m_axisOrgVC = 0;

	m_frameDepthOffset = m_Perspective.getFrameDepthOffset();
	m_bDisplayOnCalc = bDisplayOnCalc;
	
	// With a group scroller on a Y axis the frame loses 8 destination units of height or 12 of
	// width, converted to virtual units, from its start side, so its far edge stays where it was.
	m_rFrame = m_Perspective.getFrameRect(false);
	// if a y axis and the group scroller is present, shrink the frame accordingly
	if ((isY1 || isY2) && m_Perspective.isGroupScrollerPresent()) {
		if (m_bVertScale) {
			int offset = m_Perspective.m_VC.destToVirtHeight( 8);
			m_rFrame.y+= offset;
			m_rFrame.height-= offset;
		} else {
			int offset = m_Perspective.m_VC.destToVirtWidth( 12);
			m_rFrame.x+= offset;
			m_rFrame.width-= offset;
		}
	}
}

protected boolean isPolarAxis() 
{
	return false;
}

protected double scaleToVC( double axisValue) 
{
	// transforms position in the axis space to virtual coordinates
	return m_axisOrgVC + (axisValue * m_axisLengthVC);
}

private boolean hasDepth() 
{
	// True only when the perspective's depth radius is positive.
	return (m_Perspective.getDepthRadius() > 0);
}

protected void calcLineOnFrame( int lineStyle, double axisValue, 
	IdentObj obSpec, BlackBoxObj lineColorObj, int axisWidth)
{
	// Despite its name this is the position along the axis: a y on a vertical axis and an x on a
	// horizontal one.
	int yValueCoordVC = (int)scaleToVC( axisValue);
	Rectangle frameRect = new Rectangle( m_rFrame.x, m_rFrame.y,
		m_rFrame.width, m_rFrame.height);
	int whichSide = getAxisSide();
	boolean onLeftTick = (whichSide == 0 || whichSide == 2);
	boolean onRightTick = (whichSide == 1 || whichSide == 2);

	// extent of the line across the frame
	int start, end;
	if ( m_bVertScale )  {
		start = m_rFrame.x;
		end = start + m_rFrame.width;
	} else {
		start = m_rFrame.y;
		end = start + m_rFrame.height;
	}
	boolean bInnerFacetTouching, bFacetShows;
	bInnerFacetTouching = (m_frameDepthOffset.x > 0);
	bFacetShows = (m_frameDepthOffset.x < 0);
	
	// The early return comes after the setup, so nothing is created when display on calc is off.
	if (!m_bDisplayOnCalc)
		return;
	
	if ( m_bVertScale )  {
		// horizontal line
  		frameRect.y -= MAX_BOX_HEIGHT;
  		frameRect.height += 2* MAX_BOX_HEIGHT;

  		switch (lineStyle) {
			case 0:
				// full line plus link into the depth
				new DetLine( m_Perspective.getDetectiv(), obSpec, start, yValueCoordVC, end,
					yValueCoordVC, lineColorObj, frameRect, axisWidth);
				// Case 0: with an inner facet a link runs from the start back along the depth
				// offset, clipped to the strip of depth width beside the start; with a visible
				// facet the link starts from the end instead.
				if (bInnerFacetTouching) {
					Rectangle workRect = new Rectangle( start - m_frameDepthOffset.x,
						frameRect.y, m_frameDepthOffset.x, frameRect.height);
					new DetLine( m_Perspective.getDetectiv(), obSpec, start,
						yValueCoordVC, start - m_frameDepthOffset.x, yValueCoordVC -
						m_frameDepthOffset.y, lineColorObj, workRect, axisWidth);
				} else if (bFacetShows) {
					Rectangle workRect = new Rectangle( end,
						frameRect.y, -m_frameDepthOffset.x, frameRect.height);
					new DetLine( m_Perspective.getDetectiv(), obSpec, end,
						yValueCoordVC, end - m_frameDepthOffset.x, yValueCoordVC -
						m_frameDepthOffset.y, lineColorObj, workRect, axisWidth);
				}
				break;
			case 1:
				// full line plus ticks crossing outwards
				new DetLine( m_Perspective.getDetectiv(), obSpec, start, yValueCoordVC, end,
					yValueCoordVC, lineColorObj, frameRect, axisWidth);
				// Case 1: each ticked side gets a 250-long flat tick outward, or with its facet a
				// tick along the depth reaching 1.15 times the offset; a side without a tick but
				// with a facet gets the plain depth link instead.
				if ( onLeftTick ) {
					if (bInnerFacetTouching) {
						new DetLine( m_Perspective.getDetectiv(), obSpec, start, yValueCoordVC,
							(int)(start - TICK_DEPTH_FACTOR * m_frameDepthOffset.x),
							(int)(yValueCoordVC - TICK_DEPTH_FACTOR * m_frameDepthOffset.y),
							lineColorObj, null, axisWidth);
					} else {
						new DetLine( m_Perspective.getDetectiv(), obSpec, start,
							yValueCoordVC, start - TICKSIZE, yValueCoordVC, lineColorObj, null, axisWidth);
					}
				} else if ( bInnerFacetTouching ) {
					Rectangle workRect = new Rectangle( start - m_frameDepthOffset.x,
						frameRect.y, m_frameDepthOffset.x, frameRect.height);
					new DetLine( m_Perspective.getDetectiv(), obSpec, start,
						yValueCoordVC, start - m_frameDepthOffset.x, yValueCoordVC -
						m_frameDepthOffset.y, lineColorObj, workRect, axisWidth);
				}
				if ( onRightTick ) {
					if (bFacetShows) {
						new DetLine( m_Perspective.getDetectiv(), obSpec, end, yValueCoordVC,
							(int)(end - TICK_DEPTH_FACTOR * m_frameDepthOffset.x),
							(int)(yValueCoordVC - TICK_DEPTH_FACTOR * m_frameDepthOffset.y),
							lineColorObj, null, axisWidth);
					} else {
						new DetLine( m_Perspective.getDetectiv(), obSpec,
							end, yValueCoordVC, end + TICKSIZE, yValueCoordVC, lineColorObj, null, axisWidth);
					}
				} else if ( bFacetShows ) {
					Rectangle workRect = new Rectangle( end,
						frameRect.y, -m_frameDepthOffset.x, frameRect.height);
					new DetLine( m_Perspective.getDetectiv(), obSpec, end,
						yValueCoordVC, end - m_frameDepthOffset.x, yValueCoordVC -
						m_frameDepthOffset.y, lineColorObj, workRect, axisWidth);
				}
				break;
			case 2:
				// ticks pointing inwards
				if ( onLeftTick ) {
					if (bInnerFacetTouching) {
						new DetLine( m_Perspective.getDetectiv(), obSpec,
							(int)(start - m_frameDepthOffset.x / TICK_DEPTH_FACTOR),
							(int)(yValueCoordVC - m_frameDepthOffset.y / TICK_DEPTH_FACTOR),
							start - m_frameDepthOffset.x, yValueCoordVC - m_frameDepthOffset.y,
							lineColorObj, null, axisWidth);
					} else {
						new DetLine( m_Perspective.getDetectiv(), obSpec, start,
							yValueCoordVC, start + TICKSIZE, yValueCoordVC, lineColorObj, null, axisWidth);
					}
				}
				if ( onRightTick ) {
					if (bFacetShows) {
						new DetLine( m_Perspective.getDetectiv(), obSpec,
							end - m_frameDepthOffset.x, yValueCoordVC - m_frameDepthOffset.y,
							(int)(end - m_frameDepthOffset.x / TICK_DEPTH_FACTOR),
							(int)(yValueCoordVC - m_frameDepthOffset.y / TICK_DEPTH_FACTOR),
							lineColorObj, null, axisWidth);
					} else {
						new DetLine( m_Perspective.getDetectiv(), obSpec, end,
							yValueCoordVC, end - TICKSIZE, yValueCoordVC, lineColorObj, null, axisWidth);
					}
				}
				break;
			case 3:
				// ticks pointing outwards
				if ( onLeftTick ) {
					if (bInnerFacetTouching) {
						new DetLine( m_Perspective.getDetectiv(), obSpec,
							(int)(start - TICK_DEPTH_FACTOR * m_frameDepthOffset.x),
							(int)(yValueCoordVC - TICK_DEPTH_FACTOR * m_frameDepthOffset.y),
							start - m_frameDepthOffset.x, yValueCoordVC - m_frameDepthOffset.y,
							lineColorObj, null, axisWidth);
					} else {
						new DetLine( m_Perspective.getDetectiv(), obSpec, start,
							yValueCoordVC, start - TICKSIZE, yValueCoordVC, lineColorObj, null, axisWidth);
					}
				}
				if ( onRightTick ) {
					if (bFacetShows) {
						new DetLine( m_Perspective.getDetectiv(), obSpec,
							end - m_frameDepthOffset.x, yValueCoordVC - m_frameDepthOffset.y,
							(int)(end - TICK_DEPTH_FACTOR * m_frameDepthOffset.x),
							(int)(yValueCoordVC - TICK_DEPTH_FACTOR * m_frameDepthOffset.y),
							lineColorObj);
					} else {
						new DetLine( m_Perspective.getDetectiv(), obSpec, end,
							yValueCoordVC, end + TICKSIZE, yValueCoordVC, lineColorObj, null, axisWidth);
					}
				}
				break;
			case 4:
				// ticks crossing the axis
				if ( onLeftTick ) {
					if (bInnerFacetTouching) {
						new DetLine( m_Perspective.getDetectiv(), obSpec,
							(int)(start - TICK_DEPTH_FACTOR * m_frameDepthOffset.x),
							(int)(yValueCoordVC - TICK_DEPTH_FACTOR * m_frameDepthOffset.y),
							(int)(start - m_frameDepthOffset.x / TICK_DEPTH_FACTOR),
							(int)(yValueCoordVC - m_frameDepthOffset.y / TICK_DEPTH_FACTOR),
							lineColorObj, null, axisWidth);
					} else {
						new DetLine( m_Perspective.getDetectiv(), obSpec, start + TICKSIZE,
							yValueCoordVC, start - TICKSIZE, yValueCoordVC, lineColorObj, null, axisWidth);
					}
				}
				if ( onRightTick ) {
					if (bFacetShows) {
						new DetLine( m_Perspective.getDetectiv(), obSpec,
							(int)(end - m_frameDepthOffset.x / TICK_DEPTH_FACTOR),
							(int)(yValueCoordVC - m_frameDepthOffset.y / TICK_DEPTH_FACTOR),
							(int)(end - TICK_DEPTH_FACTOR * m_frameDepthOffset.x),
							(int)(yValueCoordVC - TICK_DEPTH_FACTOR * m_frameDepthOffset.y),
							lineColorObj, null, axisWidth);
					} else {
						new DetLine( m_Perspective.getDetectiv(), obSpec, end - TICKSIZE,
							yValueCoordVC, end + TICKSIZE, yValueCoordVC, lineColorObj, null, axisWidth);
					}
				}
				break;
			default:
				break;
		}
	} else { // horizontal axis
		// vertical line
  		frameRect.x -= MAX_BOX_HEIGHT;
  		frameRect.width += 2* MAX_BOX_HEIGHT;

   		switch (lineStyle) {
			case 0:
				{
					// full line plus link into the depth
					new DetLine( m_Perspective.getDetectiv(), obSpec,
						yValueCoordVC, start, yValueCoordVC, end, lineColorObj,
						frameRect, axisWidth);
					// Without a facet, case 0 is just the full line; with either facet one depth
					// link is drawn from the start side.
					if (!bInnerFacetTouching && !bFacetShows)
						break;
					Rectangle workRect = new Rectangle( frameRect.x - m_frameDepthOffset.x,
						start - m_frameDepthOffset.y, frameRect.width + m_frameDepthOffset.x,
						m_frameDepthOffset.y);
					new DetLine( m_Perspective.getDetectiv(), obSpec,
						yValueCoordVC, start, yValueCoordVC - m_frameDepthOffset.x,
						start - m_frameDepthOffset.y, lineColorObj, workRect, axisWidth);
					break;
				}
			case 1:
				// full line plus ticks crossing outwards
				new DetLine( m_Perspective.getDetectiv(), obSpec,
					yValueCoordVC, start, yValueCoordVC, end, lineColorObj,
					frameRect, axisWidth);
				// On a horizontal axis only the start side follows the depth offset; the end-side
				// ticks are always the flat 250-long ones.
				if ( onLeftTick ) {
					if (!bInnerFacetTouching && !bFacetShows) {
						new DetLine( m_Perspective.getDetectiv(), obSpec,
							yValueCoordVC, start, yValueCoordVC, start - TICKSIZE,
							lineColorObj, null, axisWidth);
					} else {
						new DetLine( m_Perspective.getDetectiv(), obSpec, yValueCoordVC, start,
							(int)(yValueCoordVC - TICK_DEPTH_FACTOR * m_frameDepthOffset.x),
							(int)(start - TICK_DEPTH_FACTOR * m_frameDepthOffset.y),
							lineColorObj, null, axisWidth);
					}
				} else if ( bInnerFacetTouching || bFacetShows ) {
					new DetLine( m_Perspective.getDetectiv(), obSpec,
						yValueCoordVC, start, yValueCoordVC - m_frameDepthOffset.x,
						start - m_frameDepthOffset.y, lineColorObj, null, axisWidth);
				}
				if ( onRightTick ) {
					new DetLine( m_Perspective.getDetectiv(), obSpec,
						yValueCoordVC, end, yValueCoordVC, end + TICKSIZE,
						lineColorObj, null, axisWidth);
				}
				break;
			case 2:
				// ticks pointing inwards
				if ( onLeftTick ) {
					if (!bInnerFacetTouching && !bFacetShows) {
						new DetLine( m_Perspective.getDetectiv(), obSpec,
							yValueCoordVC, start, yValueCoordVC, start + TICKSIZE,
							lineColorObj, null, axisWidth);
					} else {
						new DetLine( m_Perspective.getDetectiv(), obSpec,
							(int)(yValueCoordVC - m_frameDepthOffset.x / TICK_DEPTH_FACTOR),
							(int)(start - m_frameDepthOffset.y / TICK_DEPTH_FACTOR),
							yValueCoordVC - m_frameDepthOffset.x, start - m_frameDepthOffset.y,
							lineColorObj, null, axisWidth);
					}
				}
				if ( onRightTick ) {
					new DetLine( m_Perspective.getDetectiv(), obSpec,
						yValueCoordVC, end, yValueCoordVC, end - TICKSIZE,
						lineColorObj, null, axisWidth);
				}
				break;
			case 3:
				// ticks pointing outwards
				if ( onLeftTick ) {
					if (!bInnerFacetTouching && !bFacetShows) {
						new DetLine( m_Perspective.getDetectiv(), obSpec,
							yValueCoordVC, start, yValueCoordVC, start - TICKSIZE,
							lineColorObj, null, axisWidth);
					} else {
						new DetLine( m_Perspective.getDetectiv(), obSpec,
							yValueCoordVC - m_frameDepthOffset.x, start - m_frameDepthOffset.y,
							(int)(yValueCoordVC - TICK_DEPTH_FACTOR * m_frameDepthOffset.x),
							(int)(start - TICK_DEPTH_FACTOR * m_frameDepthOffset.y),
							lineColorObj, null, axisWidth);
					}
				}
				if ( onRightTick ) {
					new DetLine( m_Perspective.getDetectiv(), obSpec,
						yValueCoordVC, end, yValueCoordVC, end + TICKSIZE,
						lineColorObj, null, axisWidth);
				}
				break;
			case 4:
				// ticks crossing the axis
				if ( onLeftTick ) {
					if (!bInnerFacetTouching && !bFacetShows) {
						new DetLine( m_Perspective.getDetectiv(), obSpec,
							yValueCoordVC, start + TICKSIZE, yValueCoordVC, start - TICKSIZE,
							lineColorObj, null, axisWidth);
					} else {
						new DetLine( m_Perspective.getDetectiv(), obSpec,
							(int)(yValueCoordVC - m_frameDepthOffset.x / TICK_DEPTH_FACTOR),
							(int)(start - m_frameDepthOffset.y / TICK_DEPTH_FACTOR),
							(int)(yValueCoordVC - TICK_DEPTH_FACTOR * m_frameDepthOffset.x),
							(int)(start - TICK_DEPTH_FACTOR * m_frameDepthOffset.y),
							lineColorObj, null, axisWidth);
					}
				}
				if ( onRightTick ) {
					new DetLine( m_Perspective.getDetectiv(), obSpec,
						yValueCoordVC, end - TICKSIZE, yValueCoordVC, end + TICKSIZE,
						lineColorObj, null, axisWidth);
				}
				break;
			default:
				break;
		}
	}
}

protected void adjustLabelPos( int tAxis, int labelCount, Vector labelPieceRects,
	int whitchLabel) {
	// Staggering applies only when it is on for the labels and there are at least two label
	// pieces.
	if ( m_Perspective.getLabelStagger( m_id.getLabel()) &&
	(labelCount > 1))
	{
		boolean bStaggered = false;
		// Every second rectangle (index 1, 3, ...) is moved one rectangle-0 width or height
		// outward from rectangle 0: for a left axis with rect 0 at x=500 and width 400, those go
		// to x=100.
		Rectangle labelRect0 =  (Rectangle)labelPieceRects.elementAt( 0);
		Enumeration labels = labelPieceRects.elements();
		while (labels.hasMoreElements()) {
			Rectangle labelRect = (Rectangle)labels.nextElement();
			// All moved rectangles are measured from rectangle 0, so every moved label lands in
			// the same row.
			if (bStaggered)
				if (m_bVertScale)
					if (tAxis == 0)		// left axis
						labelRect.x = labelRect0.x - labelRect0.width;
					else							// right axis
						labelRect.x = labelRect0.x + labelRect0.width;
				else {
					if (tAxis == 0)		// top axis
						labelRect.y = labelRect0.y - labelRect0.height;
					else							// bottom axis
						labelRect.y = labelRect0.y + labelRect0.height;
				}
			bStaggered = !bStaggered;
		}
	}
}

protected int getTitleJustVert( IdentObj titleId, int nestingLevel) {
	// The stored vertical justification is returned whatever the nesting level.
	return m_Perspective.getTextJustVert( titleId);
}
protected int getTitleJustHoriz( IdentObj titleId, int nestingLevel) {
	// The stored horizontal justification is returned whatever the nesting level.
	return m_Perspective.getTextJustHoriz( titleId);
}


}
