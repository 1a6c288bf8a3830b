/*
 * Lays out and draws one axis of a circular chart, either as a radius axis (a straight line from
 * the frame centre to its edge, where values are fractions of the half-width or half-height) or as
 * a polar axis (values are angles around the ellipse inscribed in the frame). calc copies the
 * frame rectangle into m_frameDimVC and m_centerFramePosVC through initAxis before it calls the
 * superclass and draws the zero line. The body, grid-line, zero-line and label code all read that
 * cached geometry. getAngleFromRelAngle turns a relative coordinate into degrees, and
 * polarToCartesian turns an angle and a radius fraction into a point on the frame ellipse.
 * getLabelAndTitlePos fills index-aligned vectors of label rectangles and justification codes for
 * the caller.
 */
package tdg;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetLine;
import tdg.draw.DetOval;
import tdg.draw.IdentObj;

/**
 * m_bRadiusAxis picks the radius or polar behaviour in nearly every method. m_bVertScale then
 * picks whether a radius axis lays its values along y (true) or along x (false).
 */
public class CircularAxisObj extends RelativeAxisObj {

    /** Above this axis of frame */
    private static final int TOP = 0;
    
    /** Length of tick gridlines */
    private static final int TICKSIZE = 250;
    private static final double TICK_RADIUS_LENGTH = 0.05;
    
    /** Angle of VERTICAL axis of FIRST Y frame */
    protected static final double RELATIVE_Y1AXIS_BODY_ANGLE = 0.75;
    
    /** Angle of VERTICAL axis of SECOND Y frame */
    protected static final double RELATIVE_Y2AXIS_BODY_ANGLE = 0.00;

    /** Major gridline anchor */
    protected static final double MAJOR_GRID_ANCOR = 0.33;
    
    /** Minor gridline anchor */
    protected static final double MINOR_GRID_ANCOR = 0.66;

    /** If TRUE, axis is Radiates from center, FALSE goes clockwise */
    protected boolean m_bRadiusAxis;
    
    /**
     * Created once in initVariables and then changed in place by initAxis on each calc, so any
     * reference to it sees the new size.
     */
    protected Dimension m_frameDimVC;  //Frame Dimension, used for ovals.
    /**
     * Like m_frameDimVC, it is zero until initAxis runs and is updated in place afterwards.
     */
    protected Point m_centerFramePosVC;//Frame center vc position, ...
    /**
     * Set from bNum in the first constructor and always false in the second. It is returned by
     * getOrientation.
     */
    protected boolean m_bVertScale;
    
    /**
     * The bNum argument is not passed to the superclass; it is stored only as m_bVertScale.
     * initVariables must run here because initAxis writes into the objects that it creates.
     */
    public CircularAxisObj(Perspective perspective,Access attc, 
        AxisTemplate idAxisTemplate, MinMaxObj linConv, boolean bCategAx, 
        boolean bNum, int iGroups,int iLabels, boolean bRadiusAxis)
    {
        super(perspective, attc, idAxisTemplate, linConv, bCategAx, iGroups, iLabels);
        m_bRadiusAxis = bRadiusAxis;        
        m_bVertScale = bNum;
        initVariables();
    }
    
    /**
     * Passes a literal 9 to the superclass constructor. It fixes m_bVertScale to false, so a
     * radius axis built here lays out labels horizontally.
     */
    public CircularAxisObj(Perspective perspective, 
		Access attc, AxisTemplate idAxisTemplate, boolean bCategAx, 
		int iLabels1, int iLabels2, boolean bRadiusAxis) 
    {
        super(perspective, attc, idAxisTemplate,9, bCategAx);
        m_bRadiusAxis = bRadiusAxis;        
        m_bVertScale = false;
        initVariables();
    }
    
    /**
     * Uses the second label rectangle as the reference, or the only one when there is a single
     * rectangle. labelRects must therefore be non-empty whenever titleRect is given.
     */
    protected void adjustTitlePosPass1(int side, Vector labelRects, Rectangle titleRect)
    {
        if (titleRect != null)
        {
            Rectangle rect = null;
            if (labelRects.size() == 1) rect = (Rectangle)labelRects.elementAt(0);
            else rect = (Rectangle)labelRects.elementAt(1);
            if (m_bVertScale) //radial
            {
                if (side == TOP)
                {//move to left, since this is north. Add the half offset to move to edge of visibity + 50
                	// The title now spans from its left edge to the reference label's left edge
                	// and is then shifted left by that width plus a 50-unit gap. Example: rect.x
                	// 1000 and titleRect.x 200 give width 800 and x = 1000 - 800 - 50 = 150.
                	titleRect.width = (rect.x - titleRect.x);
                	titleRect.x = rect.x - titleRect.width - 50; 
                }
                else
                {//move to right, since this is south. Move to right of width+50
                	// The width becomes the part of the title that reaches past the reference
                	// label's right edge. The title then starts 50 units to the right of that
                	// edge.
                	titleRect.width = (titleRect.x + titleRect.width - ( rect.x+rect.width ));
                	titleRect.x = rect.x + rect.width + 50;
                }
            }
            else //written radial
            {
            	// In the horizontal layout only y moves: the title sits directly above the
            	// reference rectangle on the TOP side, or directly below it otherwise.
            	if (side == TOP) titleRect.y = rect.y - titleRect.height;
                else titleRect.y = rect.y + rect.height;
            }
        }
    }
    
    /**
     * Clamps the title to dimMaxVirtVirt. On the TOP side the right edge (or the bottom edge) is
     * kept, so the shrink comes off the left (or top). On the other side the left or top edge
     * stays. Example: x 100, width 900 and max width 600 give right edge 1000, width 600 and x
     * 400.
     */
    protected void adjustTitlePosPass2(IdentObj idTitle, int side, Rectangle titleRect, Dimension dimMaxVirtVirt) {
        if (m_bVertScale) {//radial
            if (side == TOP) {
                int iRight = titleRect.x + titleRect.width;
                titleRect.width = Math.min(titleRect.width, dimMaxVirtVirt.width);
                titleRect.x = iRight - titleRect.width;
            } else {
                titleRect.width = Math.min(titleRect.width, dimMaxVirtVirt.width);
            }
        }
        else {//written radial
            if (side == TOP) {
                int iBottom = titleRect.y + titleRect.height;
                titleRect.height = Math.min(titleRect.height, dimMaxVirtVirt.height);
                titleRect.y = iBottom - titleRect.height;
            } else {
                titleRect.height = Math.min(titleRect.height, dimMaxVirtVirt.height);
            }
        }
    
    }
    
    
    //**************** Superclass Methods **********************//
    
    public void calc()
    {
        // The frame geometry must be current before the superclass calc and calcZeroLine use it.
        // Before the first call, the centre and size are all zeros.
        initAxis();
        super.calc();
        //calc ZERO LINE:
        if (m_bNumericAxis
        	&& m_Perspective.getDisplay(m_id.getZeroLine())
        	&& isZeroInRange())
        {
            // Reached only for numeric axes whose zero line is set to display and whose range
            // contains zero.
            calcZeroLine();
        }
    }
    
    
    //**************** Axis Body ************************//
    public void calcAxisBody()
    {
        // If the body is hidden, the method returns at once and no fill object is created.
        if (!m_Perspective.getDisplay(m_id.getBody())) return;
        BlackBoxObj fill = new BlackBoxObj(m_Perspective, m_id.getBody());       
        if (m_bRadiusAxis)
        {
            Point pointStart = new Point(0,0);
            Point pointEnd = new Point(0,0);
            double fRelAngle = RELATIVE_Y2AXIS_BODY_ANGLE;
            // Only the perspective's Y1 axis uses 0.75. Any other axis keeps 0.00, so with no
            // rotation the two radius bodies lie along +x and +y.
            if (m_id.getAxis().getObjectID() == m_Perspective.getY1Axis().getObjectID()) fRelAngle = RELATIVE_Y1AXIS_BODY_ANGLE;
            // The start at radius 0 and the end at radius 1 make the body run from the frame
            // centre to the frame ellipse along the same angle.
            polarToCartesian(pointStart, getAngleFromRelAngle(fRelAngle), 0    , m_frameDimVC, m_centerFramePosVC);
            polarToCartesian(pointEnd  , getAngleFromRelAngle(fRelAngle), 1, m_frameDimVC, m_centerFramePosVC);
            new DetLine(m_Perspective.getDetectiv(), m_id.getZeroLine(), pointStart.x, pointStart.y, pointEnd.x, pointEnd.y, fill,
            	null, m_Perspective.getLineWidth(m_id.getBody()));
        }   
        else //CIRCLE:
        {
            // A circular axis body is the ellipse that fills the frame rectangle. Its top-left
            // corner comes from the centre minus half of each dimension, using integer division.
            new DetOval(
            	m_Perspective.getDetectiv(), 
            	m_id.getZeroLine(), 
            	m_centerFramePosVC.x - m_frameDimVC.width / 2,
            	m_centerFramePosVC.y - m_frameDimVC.height / 2,
            	m_frameDimVC.width,
            	m_frameDimVC.height, 
            	fill, null, false, true, true);
        }
    }
    
    //**************** MAJOR GridLines ************************//
    protected void calcMajorGridLine(IdentObj linetype, double fCoord, BlackBoxObj fill)
    {
        //Retrieve preference:
        int type = m_Perspective.getGridStyle(m_id.getMajor());
        // The grid style chooses a ring, a tick or a spoke segment in calcLineOnFrame.
        calcLineOnFrame(type, fCoord, linetype, fill, m_Perspective.getLineWidth(m_id.getMajor()), MAJOR_GRID_ANCOR);
    }
    
    //**************** MINOR gridlines ****************************//
    protected void calcMinorGridLine(IdentObj linetype, double fCoord, BlackBoxObj fill)
    {
        //Retrieve user preferences:
        int style = m_Perspective.getGridStyle(m_id.getMinor());
        // Same path as the major lines, but with the minor style, line width and anchor.
        calcLineOnFrame(style,fCoord, linetype, fill, m_Perspective.getLineWidth(m_id.getMinor()), MINOR_GRID_ANCOR);
    }
    
    //**************** ZERO LINE *********************//
    protected void calcZeroLine()
    {
        // The zero line has meaning only on a numeric axis. Ordinal axes fail at once with an
        // exception.
        if (!m_bNumericAxis) throw new AssertionException("Numerical method called by ordinal axis");
        //Get fill:
        BlackBoxObj fill = new BlackBoxObj(m_Perspective, m_id.getZeroLine());
        // On a radius axis, zero is drawn as a ring at zero's relative radius. If
        // getValueRelCoord(0.0) returned 0.5, the ring would be half the frame's width and height,
        // centred.
        if (m_bRadiusAxis)
        {
            /* Create OVAL */
            Rectangle coord = getValueOval(getValueRelCoord(0.0));
            DetOval myLine = new DetOval(m_Perspective.getDetectiv(), m_id.getZeroLine(), coord.x, coord.y, coord.width, coord.height, fill, null, false, true, true);
        }
        else 
        {
            Point pointEnd = new Point(0,0);
            // On a polar axis getValueCoord already returns degrees, so zero becomes a spoke from
            // the centre to the frame ellipse at that angle.
            polarToCartesian(pointEnd, getValueCoord(0.0), 1, m_frameDimVC, m_centerFramePosVC);
            DetLine myLine = new DetLine(m_Perspective.getDetectiv(), m_id.getZeroLine(), m_centerFramePosVC.x, m_centerFramePosVC.y, pointEnd.x, pointEnd.y, fill,
            	null, m_Perspective.getLineWidth(m_id.getZeroLine()));
        }
    }
    
    
    
    //****************** PROTECTED HELPER METHODS *****//
    
    /** 
     * Not implemented; does nothing.
     */
    public static void cartesianToPolar(Point point, Double fAngle, Double fRadius)
    {
    }
    protected boolean doDisplayOnCalc() {return true;}
    /**
     * Reports the vertical-scale flag, not the radius flag.
     */
    protected boolean getOrientation() { return m_bVertScale;}
    
    /** 
     * Calculates quadrant the specified angle is in.
     * Angles that lie on quadrant boundaries belong to the following quadrant.
     * Angles of 360 or more are reduced into the [0,360) range first.
     * @return [1,4].
     */
    private static int findQuadrantAngle(double fAngle)
    {
        //PRE-1: round angle to 0-360 range
        while (fAngle >= 360)
        {
            // Repeated subtraction brings any angle of 360 or more into [0,360). For example, 450
            // becomes 90, which is quadrant 2. Negative angles are left as they are and fall into
            // quadrant 1.
            fAngle = fAngle - 360;
        }
    
        //Find quadrant
        if (fAngle < 90) return 1;
    	else if (fAngle < 180) return 2;
    	else if (fAngle < 270) return 3;
    	// Every angle from 270 up to 360 ends here.
    	return 4;//(fAngle < 360)
    }
    /**
     * Calculate angle of relative coordinate. 90 Offsets of axis angle given. 
     * Note: Positive pie rotation !
     * Returns angle in degrees.
     */
    private double getAngleFromRelAngle(double fRelAngle)
    {
        // One full turn per relative unit, plus a 90-degree offset and the pie rotation. Example
        // with rotation 0: 0.5 gives 270, and 0.8 gives 378, which becomes 18. Only one turn is
        // removed, and only above 360, so exactly 360 is returned as is and polarToCartesian
        // reduces it further.
        double fAngle = 360 * fRelAngle + 90 + m_Perspective.getPieRotate();
        if (fAngle > 360) fAngle -= 360;
        return fAngle;
    }
    
    protected int getAxisSide() {return m_Perspective.getAxisSide(m_id.getAxis());}
    
    protected boolean isAxisLabelVisible(int index)
    {
        // Every label index is shown.
        return true;
    }
    
    //**************** POSITION METHODS *****************//
   
    public double getBaseCoord() 
    {
        // A radius axis returns the base as a relative radius. A polar axis returns it as an angle
        // in degrees.
        if (!m_bNumericAxis) throw new AssertionException("Numerical method called by ordinal axis");
        if (m_bRadiusAxis) return getBaseRelCoord();
        else return getAngleFromRelAngle(getBaseRelCoord());
    }
    
    public double getCenterCoord(int index)
    {
        if (m_bNumericAxis) throw new AssertionException("Ordinal method called by numerical axis");
        if (m_bRadiusAxis) return getCenterRelCoord(index);
        else 
        {
            // With a single group, every centre is the start angle, that is relative 0, which is
            // 90 degrees plus the rotation.
            if (m_numGroups > 1) return getAngleFromRelAngle(getCenterRelCoord(index));
            else return getAngleFromRelAngle(0);
        }
    }
    
    /**
     * Valid only on ordinal axes, where it always returns group 0.
     */
    public int getGroupAboveCoord(int index) {
        if (m_bNumericAxis) 
            throw new AssertionException("Ordinal Axis method call on numerical axis");
        return 0;
    }
    
    /**
     * Same rule as getGroupAboveCoord: ordinal axes only, and always group 0.
     */
    public int getGroupBelowCoord(int index) {
        if (m_bNumericAxis) throw new AssertionException("Ordinal Axis method call on numerical axis");
        return 0;
    }
    
    
    public double getHighCoord(int numberCategories, int index)
    {
        if (m_bNumericAxis) throw new AssertionException("Ordinal method called by numerical axis");
        // A radius axis passes the relative value through unchanged. Only polar axes convert it to
        // degrees.
        if (m_bRadiusAxis) return getHighRelCoord(numberCategories, index);
        else 
        {
            // The high boundary angle of group index is (index+1)/m_numGroups of a full turn. With
            // one group everything maps to the start angle.
            if (m_numGroups > 1) return getAngleFromRelAngle((index + 1) / (double)m_numGroups);
            else return getAngleFromRelAngle(0);
        }
    }    
    
    /**
     * Fills vLabelRects and vLabelJusts with one entry per label, inserted at the same index as
     * its Double relative position in vValues. A radius axis gets bands along the axis inside
     * getSpaceAvailable. A polar axis gets, for each label, a rectangle between its point on the
     * ellipse and the frame edge, chosen by the compass sector of its angle.
     */
    protected void getLabelAndTitlePos(int side, int numberLabels, Vector vLabelRects, Vector vLabelJusts, 
    		Vector vValues, Rectangle titleRect, boolean bOrdinal, int totalDistToFirstLabel, int labelWidth, int labelHeight)
    {
        //Initialize data:
        int[] axisline = null;
        // For a radius axis this is one quarter of the frame next to the centre; for a polar axis
        // it is an empty rectangle.
        Rectangle spaceAvailable = getSpaceAvailable(side, m_Perspective.m_VC);
        //Calculate AXIS LINE:
        axisline = new int[numberLabels];
        int width = 0;
        int distanceToText = 0; //Distance from axis to text
        if (m_bRadiusAxis) //Radial:
        {
            //Radial labels lie close to frame. 
            if (titleRect != null) 
            {
                if (m_bVertScale) //radial:
                {
                	width = spaceAvailable.width;
                    // The gap is a third of the available extent, capped at 2300. Example: 9000
                    // gives 2300, and 3000 gives 1000. It is used only to place the title on the
                    // non-TOP side.
                    distanceToText = Math.min(width / 3, 2300);
                }
                else //written radial:
                {
                	width = spaceAvailable.height;
                	distanceToText = Math.min(width / 3, 2300);
                }
            }
            else distanceToText = 0;//No title, so no space to text necessary.
        }   
        else titleRect = null;//for polar, leave empty
        
        //** Calculate for all labels the axisline coordinate (x for RADIAL or y for OCTOPUS)
        if (m_bRadiusAxis)
        {
            //RELATIVE:
            for(int i=0; i<numberLabels; i++) {
                Point pointEnd;
                double fRelValue;
                // Each element of vValues must be a Double, or the cast fails.
                fRelValue = ((Double)vValues.elementAt(i)).doubleValue();
                pointEnd = new Point(0,0);
                if (m_bVertScale) //radial
                {
                    // At 90 degrees polarToCartesian gives x = centre and y = centre.y +
                    // halfHeight * value. Example: height 8000, centre y 0 and value 0.5 give y
                    // 2000.
                    polarToCartesian(pointEnd, 90, fRelValue, m_frameDimVC, m_centerFramePosVC);
                    axisline[i] = pointEnd.y;
                }
                else
                {//written radial
                    // At 0 degrees the point lies along +x at centre.x + halfWidth * value, so
                    // only x is kept.
                    polarToCartesian(pointEnd, 0, fRelValue, m_frameDimVC, m_centerFramePosVC);
                    axisline[i] = pointEnd.x;
                }
            }
            //Calculate rectangles: a single label has no neighbour to measure against, so it
            // gets the whole radius.
            int iDifference = numberLabels > 1 ? Math.abs(axisline[1] - axisline[0])
                : (m_bVertScale ? m_frameDimVC.height : m_frameDimVC.width) / 2;
            //Calculate Justifications:
            Integer justVert;
            if (side == TOP)
            {
                if (m_bVertScale) justVert = new Integer(5);
                else justVert = new Integer(3);
            }
            else
            {
                if (m_bVertScale) justVert = new Integer(1);
                else justVert = new Integer(7);
            }
            // The same Integer object is stored at every index. Its code depends only on the side
            // and the orientation.
            for (int i = 0; i < numberLabels; i++) vLabelJusts.insertElementAt(justVert, i);
            //Calculate Rectangles:           
            for (int i = 0; i < numberLabels; i++)
            {
            	Rectangle rectangle;
            	if (m_bVertScale)
            	{
            		// Each vertical band spans the full available width and is centred on the
            		// label's y.
            		rectangle = new Rectangle(spaceAvailable.x, axisline[i] - iDifference/2,
            				spaceAvailable.width, iDifference);
            	}
            	else
            	{
            		// Each horizontal band spans the full available height and is centred on the
            		// label's x.
            		rectangle = new Rectangle(axisline[i]- iDifference/2, spaceAvailable.y,
            				iDifference, spaceAvailable.height);
            	}
            	vLabelRects.insertElementAt(rectangle, i);
            }
        }
        else
        { // ABSOLUTE
            //IMPR: Moet kunnen gemakkelijk worden opgelossed met enkel angle (of enkel x en y...)
            Point pointEnd = new Point(0, 0);
            double fPie = 0;
            Rectangle rectangle = null;
            Integer justHoriz;
            // The rectangles below treat the virtual area as running from -width/2 to +width/2 and
            // from -height/2 to +height/2 around the origin.
            Dimension dimFrame = m_Perspective.m_VC.getVirtDimension();
            for (int i = 0; i < numberLabels; i++) {
                fPie = getAngleFromRelAngle(((Double)vValues.elementAt(i)).doubleValue());
                // Radius 1 puts the anchor point on the frame ellipse at the label's angle.
                polarToCartesian(pointEnd, fPie, 1.0, m_frameDimVC, m_centerFramePosVC);
                
                /*************** JUSTIFY and RECT ****************/
                //North:
                if ((fPie > 355) || (fPie < 5))
                {
                    // The half-height is the distance to the nearer top or bottom virtual edge,
                    // which keeps the centred band inside the area. Example: height 10000 and
                    // point y 3000 give min(2000, 8000) = 2000, so the band runs from y 1000 to
                    // 5000. Angles above 355, including any above 360, land here.
                    int iHeight = Math.min(dimFrame.height/2 - pointEnd.y, pointEnd.y + dimFrame.height/2);
                    rectangle = new Rectangle(pointEnd.x,
                                              pointEnd.y - iHeight,
                                              dimFrame.width/2 - pointEnd.x,
                                              2*iHeight);
                    justHoriz = new Integer(1);
                }    
                //NorthEast:
                else if (fPie < 80)
                {
                    // For angles from 5 up to 80, the rectangle runs from the point to the +x and
                    // +y edges.
                    rectangle = new Rectangle(pointEnd.x, pointEnd.y,
                                              dimFrame.width/2 - pointEnd.x, 
                                              dimFrame.height/2 - pointEnd.y);
                    justHoriz = new Integer(8);
                }
                //East:
                else if (fPie < 100)
                {
                    // For angles from 80 up to 100, the width is centred on the point's x by the
                    // same nearer-edge rule, and the height runs to the +y edge.
                    int iWidth = Math.min(dimFrame.width/2 - pointEnd.x, pointEnd.x + dimFrame.width/2);
                    rectangle = new Rectangle(pointEnd.x - iWidth,
                                        	  pointEnd.y,
                                        	  2*iWidth,
                                        	  dimFrame.height/2 - pointEnd.y);
                    justHoriz = new Integer(7);
                }
                //SouthEast
                else if (fPie < 175)
                {
                    // For angles from 100 up to 175, the rectangle runs from the -x edge to the
                    // point and from the point down to the +y edge.
                    rectangle = new Rectangle(
                    	-dimFrame.width/2,
                        pointEnd.y,
                        pointEnd.x + dimFrame.width/2,
                        dimFrame.height/2 - pointEnd.y
                        );
                    justHoriz = new Integer(6);    
                }
                //South
                else if (fPie < 185)
                {
                    // For angles from 175 up to 185, the rectangle is centred on the point's y and
                    // runs from the -x edge to the point's x.
                    int iHeight = Math.min(dimFrame.height/2 - pointEnd.y, pointEnd.y + dimFrame.height/2);
                    rectangle = new Rectangle(-dimFrame.width/2,
                                        	  pointEnd.y - iHeight,
                                        	  pointEnd.x + dimFrame.width/2,
                                        	  2*iHeight);
                    justHoriz = new Integer(5);    
                }
                //SouthWest
                else if (fPie < 260)
                {
                    // For angles from 185 up to 260, the rectangle runs from the -x and -y corner
                    // to the point.
                    rectangle = new Rectangle(
                    	-dimFrame.width/2,
                    	-dimFrame.height/2,
                    	pointEnd.x + dimFrame.width/2,
                    	dimFrame.height/2 + pointEnd.y);
                    justHoriz = new Integer(4);    
                }
                //West
                else if (fPie < 280)
                {
                	// For angles from 260 up to 280, the rectangle is centred on the point's x and
                	// runs from the -y edge to the point's y.
                	int iWidth = Math.min(dimFrame.width/2 - pointEnd.x, pointEnd.x + dimFrame.width/2);
                    rectangle = new Rectangle(pointEnd.x - iWidth,
                                        	  -dimFrame.height/2,
                                        	  2*iWidth,
                                        	  dimFrame.height/2 + pointEnd.y);
                    justHoriz = new Integer(3);    
                }
                //NorthWest
                else
                {
                    // Angles from 280 up to 355 run from the point's x to the +x edge and from the
                    // -y edge to the point's y.
                    rectangle = new Rectangle(
                            	pointEnd.x,
                            	-dimFrame.height/2,
                            	dimFrame.width/2 - pointEnd.x,
                            	pointEnd.y + dimFrame.height/2);
                    justHoriz = new Integer(2);
                }
                /*************** END OF REC-CALCULATION ****************/
                
                vLabelJusts.insertElementAt(justHoriz, i);
                // Inserting at i keeps the rectangle and its justification at the same index as
                // the value they came from.
                vLabelRects.insertElementAt(rectangle, i);
            } // (for all labels)
    
        } //()ABSOLUTE)
        //Calculate Title Rect:
        if (titleRect != null)
        {
            // Same spacing rule as the label bands. A single label gets half the frame extent
            // along the axis.
            int iLabel = numberLabels > 1 ? Math.abs(axisline[1] - axisline[0])
                : (m_bVertScale ? m_frameDimVC.height : m_frameDimVC.width) / 2;
            if (m_bVertScale) 
            {
                titleRect.y = Math.min(axisline[0], axisline[numberLabels-1]) - iLabel/2;
                titleRect.height = iLabel*numberLabels;
                titleRect.width = spaceAvailable.width;
                if (side == TOP) titleRect.x = spaceAvailable.x;
                else titleRect.x = spaceAvailable.x + spaceAvailable.width - distanceToText;
            }
            else //written radial
            {
                // Horizontal version: the same span is computed on x, and the title fills the
                // available height.
                titleRect.x = Math.min(axisline[0], axisline[numberLabels-1]) - iLabel/2;
                titleRect.width = iLabel*numberLabels;
                titleRect.height = spaceAvailable.height;
                if (side == TOP) titleRect.y = spaceAvailable.y;
                else titleRect.y = spaceAvailable.y + spaceAvailable.height - distanceToText;
            }
        }
    }
    
    
    
    protected Vector getLabels()
    {
        // Numeric axes use the superclass's numeric labels. Ordinal axes take one group label from
        // the perspective for each index from 0 up to getNumLabels.
        if (m_bNumericAxis) return getNumericLabels();
        else {
            Vector vString = new Vector(getNumLabels());
            for (int i = 0; i < getNumLabels(); i++)
                vString.addElement(m_Perspective.getGroupLabel(i));
            return vString;
        }
    }
    
    /**
     * A group starts at index / m_numGroups of a turn. Example with 4 groups and rotation 0: index
     * 1 starts at 180 degrees, and getHighCoord gives it an end of 270.
     */
    public double getLowCoord(int numberCategories, int index)
    {
        if (m_bNumericAxis) throw new AssertionException("Ordinal method called by numerical axis");
        if (m_bRadiusAxis) return getLowRelCoord(numberCategories, index);
        else 
        {
            if (m_numGroups > 1) return getAngleFromRelAngle(index / (double)m_numGroups);
            else return getAngleFromRelAngle(0);
        }
    }    
    
    //**************** Gridlines *********************************//
    
    protected boolean getMajorGridDisplay(AxisTemplate idAxisTemplate)
    	{ return m_Perspective.getDisplay(idAxisTemplate.getMajor());	}
    
    /**
     * Minor grid lines follow the display flag of the template's minor element.
     */
    protected boolean getMinorGridDisplay(AxisTemplate idAxisTemplate)
    	{ return m_Perspective.getDisplay(idAxisTemplate.getMinor());	}
    
    /**
     * A radius axis gets the quarter of the frame between the centre and the outer edges. Vertical
     * TOP uses the half to the left of the centre and below it. Horizontal TOP uses the half to
     * the right and above. Both non-TOP cases use the half to the right and below.
     */
    private Rectangle getSpaceAvailable(int side, VC vc)
    {
        Rectangle[] arrayResult = new Rectangle[1];
        Dimension dimensionFrame = vc.getVirtDimension();
        Rectangle spaceAvailable; 
        if (m_bRadiusAxis) {
            if (side == TOP) {
                if (m_bVertScale) { //RADIAL
                    spaceAvailable = new Rectangle(
                    	m_centerFramePosVC.x - m_frameDimVC.width / 2,
                    	m_centerFramePosVC.y,
                    	m_frameDimVC.width / 2,
                    	m_frameDimVC.height / 2);
                }
                else { // WRITTEN RADIAL
                    spaceAvailable = new Rectangle(
                    	m_centerFramePosVC.x,
                    	m_centerFramePosVC.y - m_frameDimVC.height/2,
                    	m_frameDimVC.width / 2,
                    	m_frameDimVC.height / 2);
                }
            }
            else {
                if (m_bVertScale) { //RADIAL
                    spaceAvailable = new Rectangle(
                    	m_centerFramePosVC.x, 
                    	m_centerFramePosVC.y,
                    	m_frameDimVC.width / 2,
                    	m_frameDimVC.height / 2);
                }
                else { //WRITTEN RADIAL
                    spaceAvailable = new Rectangle(
                    	m_centerFramePosVC.x, 
                    	m_centerFramePosVC.y,
                    	m_frameDimVC.width / 2,
                    	m_frameDimVC.height / 2);
                }
            }
        } else {
            // A polar axis gets an empty rectangle. getLabelAndTitlePos reads it only on radius
            // paths.
            spaceAvailable = new Rectangle(0,0,0,0);
        }
        return spaceAvailable;
    }
    
    /** 
     * Calculates rotation of title text.
     */
    protected int getTitleRotation(AxisTemplate idAxisTemplate, int side)
    {
        //Only a vertical radius axis gets a rotated title
        int iRotation;
        // Only a vertical radius axis gets a non-zero rotation. Side 0 defaults to 1 and side 1
        // defaults to 2, unless the other value is already set on the title.
        if (!m_bRadiusAxis) iRotation = 0;
        else if (!m_bVertScale) iRotation = 0;
        else if (side == 0) {
            //keep rotation 2 when requested, otherwise use 1
            if (m_Perspective.getTextRotation(idAxisTemplate.getTitle()) == 2) iRotation = 2;
            else iRotation = 1;
        }
        else if (side == 1) {
            //keep rotation 1 when requested, otherwise use 2
            if (m_Perspective.getTextRotation(idAxisTemplate.getTitle()) == 1) iRotation = 1;
            else iRotation = 2;
        }
        else iRotation = 0;
        // The chosen value, including 0, is written back to the perspective, so later reads of the
        // title rotation match it.
        m_Perspective.setTextRotation(idAxisTemplate.getTitle(), iRotation);
        return iRotation;
    }
    

    public double getValueCoord(double fRelValue)
    {
        // A radius axis returns a relative radius, and a polar axis returns degrees. Callers must
        // know which one they have.
        if (m_bRadiusAxis) return getValueRelCoord(fRelValue);
        else return getAngleFromRelAngle(getValueRelCoord(fRelValue));
    }
    
    /**
     * Every coordinate maps back to 0.
     */
    public double getValueFromCoord(int iCoord) {return 0;}
    
    public Rectangle getValueOval(double fRelValue)
    {
        // The oval is centred on the frame and scaled by the relative value. Example: frame 8000
        // by 6000 at centre (0,0) and value 0.5 give x -2000, y -1500, width 4000 and height 3000.
        // Half-dimensions use integer division before the scaling.
        if (m_bRadiusAxis) 
            return new Rectangle(
                                    (int)(m_centerFramePosVC.x - m_frameDimVC.width/2 * fRelValue),
                                    (int)(m_centerFramePosVC.y - m_frameDimVC.height/2 * fRelValue),
                                    (int)(2 * m_frameDimVC.width/2 * fRelValue),
                                    (int)(2 * m_frameDimVC.height/2 * fRelValue)
                                );
        else throw new AssertionException("Radius method called by non Radius axis");
    }
    
    //**************** PRIVATE HELPER METHODS ********//
    //FRAME API
    private void initAxis()
    {
        /* Frame Dimension */
        Rectangle frameRect = m_Perspective.getFrameRect(false);
        // The size is copied into the existing Dimension instead of being replaced, so every
        // holder of that object sees the new frame.
        m_frameDimVC.width   = frameRect.width;
        m_frameDimVC.height  = frameRect.height;
        /* Center of Frame */
        m_centerFramePosVC.x = frameRect.x + frameRect.width / 2;        
        // Integer division puts the centre half a unit to the left of or above the exact middle
        // when a dimension is odd.
        m_centerFramePosVC.y = frameRect.y + frameRect.height / 2;
    }
    private void initVariables() {
        // Zeroed holders that initAxis later overwrites. Without them, initAxis would have no
        // objects to write into.
        m_frameDimVC       = new Dimension(0,0);
        m_centerFramePosVC = new Point(0,0);
    }
    
	public boolean isO1WithNestedLabels() {return false;}
	
    /**
     * Polar means the opposite of the radius flag.
     */
    protected boolean isPolarAxis() {return !m_bRadiusAxis;}
    
    /** 
     * PRE: Screeen pieFrameDim (in vc coordinates) 
     *      fAngle: Absolute Angle [0-360)
     * POST: Calculates x,y coordinates, given absolute angle, and
     *       frame dimension and center position, in VirtualVirtual Coordinates.
     */
    public static void polarToCartesian(Point point, double fAngle, double fRadius, Dimension dimFrame, Point posCenter)
    {
        // The radius fraction scales each semi-axis, after the frame dimension has been halved
        // with integer division.
        double fRadiusX = (dimFrame.width / 2) * fRadius;
        double fRadiusY = (dimFrame.height / 2) * fRadius;
    
        //PRE: round angle to 0-360 range
        while (fAngle >= 360)
        {
            // Same normalisation as findQuadrantAngle. After it, the angle is folded to a
            // reference angle in [0,90]. Example: 120 is in quadrant 2 and folds to 60.
            fAngle = fAngle - 360;
        }
        
        //Find quadrant
        int iQuad = findQuadrantAngle(fAngle);
       
        //Calculate correct angle
        if (iQuad == 2) fAngle = 180 - fAngle;
        else if (iQuad == 3) fAngle = fAngle - 180;
        else if (iQuad == 4) fAngle = 360 - fAngle;
    
        //Calculate "unaligned" elongation, by looking at angle:
        double x;
        double y;
        // The exact axis directions are handled apart because the tangent method below cannot give
        // them. 180 folds to 0, and 270 folds to 90.
        if (MathExt.equal(fAngle, 0))
        {
            x = fRadiusX;
            y = 0;
        }
        else if (MathExt.equal(fAngle, 90))
        {
            x = 0;
            y = fRadiusY;
        }
        else  //NOT 0, or 90
        {
            //calculate slope, therefore D
            double fRad = fAngle * (Math.PI / 180);//degrees to radians
            double fA = Math.tan(fRad);
            // Scaling the tangent by ry/rx gives the slope of the parametric point (rx·cos θ,
            // ry·sin θ). Substituting into the ellipse equation, x = rx·cos θ and y = ry·sin θ.
            // Example: rx 4000, ry 3000 and θ 60 give x 2000 and y ≈ 2598.
            fA = fA * fRadiusY / fRadiusX;
            
            //Calculate elongation:
            x = Math.sqrt( 1 / (1/(fRadiusX*fRadiusX) + fA*fA/(fRadiusY*fRadiusY )) );
            y = Math.sqrt( fRadiusY*fRadiusY * (1 - x*x/(fRadiusX*fRadiusX)) );
            
            //round to middle of pixel:
            x += 0.5;//Omdat (int) floor.
            // x and y are still non-negative here, so adding 0.5 before the truncating int cast
            // rounds to the nearest unit, and the signs are applied afterwards.
            y += 0.5;//Omdat (int) floor.
            
            // If rounding lands on the end of an axis, the other coordinate is set to 1, so the
            // point stays just off the axis.
            if (MathExt.equal(x, fRadiusX) && MathExt.equal(y, 0)) y = 1;
            if (MathExt.equal(y, fRadiusY) && MathExt.equal(x, 0)) x = 1;
        }
    
        //Align based on quadrant
        switch (iQuad)
        {
            // Quadrant signs: 1 gives (+,+), 2 gives (-,+), 3 gives (-,-) and 4 gives (+,-).
            // Angles therefore grow from +x towards +y.
            case 1: 
                point.x = (int)x;
                point.y = (int)y;
                break;
            case 2: 
                point.x = (int)-x;
                point.y = (int)y;
                break;
            case 3: 
                point.x = (int)-x;
                point.y = (int)-y;
                break;
            case 4: 
                point.x = (int)x;
                point.y = (int)-y;
                break;
            default: 
                break;
        }
    
        //Now relative, so:
        //Scroll to relative top-left
        point.x += posCenter.x;
        // Until here the point is relative to the frame centre; adding the centre makes it
        // absolute.
        point.y += posCenter.y;
    }
    /**
     * Label rectangles are left exactly as getLabelAndTitlePos computed them.
     */
    protected void adjustLabelPos(int side, int numberLabels, Vector labelRectangles, int labelWidth)
    { 
    }
    
    /**
     * Calculates MAJOR and MINOR gridlines depending on the gridtype supplied.
     * 
     * @param gridtype type of this line
     * @param fRelCoord relative Coordinate of this gridline.
     * @param linetype identifier of the created object
     * @param fill fill of object (will not be destroyed by this method)
     * @param lineWidth width of this line
     * @param fAnchor start radius of polar gridlines of type 1 and default types
     */
    private void calcLineOnFrame(int gridtype, double fRelCoord, IdentObj linetype, BlackBoxObj fill, int lineWidth, double fAnchor)
    {
        Point pointStart        = new Point(0,0);
        Point pointEnd          = new Point(0,0);
        // On a radius axis, grid types 0 and 1 draw a full ring at the value's radius. Any other
        // type draws a short tick across the axis line.
        if (m_bRadiusAxis)
        {
            /* CIRCULAR GRIDLINE */
        	if ((gridtype == 0) ||
            	(gridtype == 1))
        	{
            	Rectangle coord = getValueOval(fRelCoord);
                DetOval ovalGridline = new DetOval(
                	m_Perspective.getDetectiv(), 
                	linetype,
                	coord.x, coord.y, 
                	coord.width,
                	coord.height, fill, null, false, true, true);
            }
            else
            {//tick gridline across the radius axis
                // The axis side and the grid type decide which halves of the tick are drawn. Side
                // 2 or type 4 draws both halves. Types 2 and 3 draw one half, mirrored between
                // sides 0 and 1.
                int iAxisSide = getAxisSide();
                if (m_bVertScale) //RADIAL VALUE.
                {//VERTICAL:
                    // Example: centre y 0, height 8000 and value 0.25 give 1000.5, which truncates
                    // to 1000. With type 4 the tick runs from x-250 to x+250.
                    pointStart.y = pointEnd.y = (int)(m_centerFramePosVC.y + (m_frameDimVC.height/2) * fRelCoord + 0.5);
                    //Left line part:
                    pointStart.x = m_centerFramePosVC.x;
                    if ((iAxisSide == 0 && gridtype == 3)
                        ||(iAxisSide == 1 && gridtype == 2)
                        ||iAxisSide == 2
                        || gridtype == 4)
                    { pointStart.x -= TICKSIZE; }
                    //Right line part:
                    pointEnd.x = m_centerFramePosVC.x;
                    if ( (iAxisSide == 1 && gridtype == 3)
						 || (iAxisSide == 0 && gridtype == 2) 
						 || iAxisSide == 2
						 || gridtype == 4)
                    { pointEnd.x += TICKSIZE; }
                }
                else
                {//HORIZONTAL:
                    // Horizontal version: the tick sits at the value's x and extends along y. Its
                    // half-selection mirrors the vertical case.
                    pointStart.x = pointEnd.x = (int)(m_centerFramePosVC.x + (m_frameDimVC.width/2) * fRelCoord + 0.5);
                    //Bottom line part:
                    pointStart.y = m_centerFramePosVC.y;
                    if ((iAxisSide == 0 && gridtype == 2)
                        ||(iAxisSide == 1 && gridtype == 3)
                        ||iAxisSide == 2
                        || gridtype == 4)
                    { pointStart.y += TICKSIZE; }
                    //Top line part:
                    pointEnd.y = m_centerFramePosVC.y;
                    if ((iAxisSide == 1 && gridtype == 2)
						 || (iAxisSide == 0 && gridtype == 3)
						 || iAxisSide == 2
						 || gridtype == 4)
                    { pointEnd.y -= TICKSIZE; }
                }
                new DetLine(m_Perspective.getDetectiv(), linetype, pointStart.x, pointStart.y, pointEnd.x, pointEnd.y, fill, null, lineWidth);
            }
        }    
        else
        {
            /* POLAR GRIDLINE */
            double fStart;
            double fEnd;
            // Radius fractions for each polar type. 1 runs from the anchor to 1.05, 2 is an inner
            // tick from 0.95 to 1, 3 is an outer tick from 1 to 1.05, and 4 crosses the edge from
            // 0.95 to 1.05. Any other type runs from the anchor to the edge.
            switch (gridtype) 
            {
                case 1: 
                    fStart = fAnchor;         
                    fEnd = 1.05;         
                    break;
                case 2:
                    fStart = .95;
                    fEnd = 1;
                    break;
                case 3: 
                    fStart = 1;         
                    fEnd = 1.05;         
                    break;
                case 4: 
                    fStart = .95;         
                    fEnd = 1.05;         
                    break;
                default: 
                    fStart = fAnchor;         
                    fEnd = 1;         
                    break;
            }
            
            //Translate relative value to absolute angle
            double fAngle = getAngleFromRelAngle(fRelCoord);
            //calc start
            polarToCartesian(pointStart, fAngle, fStart, m_frameDimVC, m_centerFramePosVC);
            //calc end
            polarToCartesian(pointEnd, fAngle, fEnd, m_frameDimVC, m_centerFramePosVC); 
            //create
            new DetLine(m_Perspective.getDetectiv(), linetype, pointStart.x, pointStart.y, pointEnd.x, pointEnd.y, fill,
            	null, lineWidth);
        }
    }
    
    /**
     * The vertical justification comes from the title's own setting, whatever the side.
     */
    protected int getTitleJustVert(IdentObj idTitle, int side)	{	return m_Perspective.getTextJustVert(idTitle);   }

    /**
     * Horizontal justification also ignores the side and reads the perspective's setting for the
     * title.
     */
    protected int getTitleJustHoriz(IdentObj idTitle, int side)	{	return m_Perspective.getTextJustHoriz(idTitle);  }
}
