/*
 * Maps one axis of a 3D cube chart between relative positions (0 to 1), virtual coordinates along
 * a cube edge, and projected 2D points, and lays out its labels and title. A virtual coordinate is
 * always m_axisOrgVC plus relative position times m_axisLengthVC. getPointPosition places that
 * value on the cube edge picked by getAxis and getAxisSide, then has the chart transform and
 * project it. calc collects grid positions through the grid callbacks, while label calculation is
 * delayed by every constructor. getLabelAndTitlePos measures the projected axis angle and the
 * angle to a wall center, picks a label direction and builds one rectangle per label reaching
 * toward the canvas edge. It also copies out the title frame stored by setTitleRect.
 */
package tdg;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import tdg.draw.BlackBoxObj;
import tdg.draw.IdentObj;
import tdg.model3d.Point3d;

public class Axis3DObj extends RelativeAxisObj
{
    /**
     * Angle classes returned by getAxisPseudoQuadrant; each one selects a case in both switches of
     * getLabelAndTitlePos.
     */
    private static final int ANGLE_HORZ = 1;
    private static final int ANGLE_VERT = 2;
    private static final int ANGLE_QUAD_1_A = 3;
    private static final int ANGLE_QUAD_1_B = 4;
    private static final int ANGLE_QUAD_2_A = 5;
    private static final int ANGLE_QUAD_2_B = 6;

    /**
     * Gap in virtual units between a label point and its rectangle; only the horizontal and
     * vertical cases of getLabelAndTitlePos use it.
     */
    private static final int LABEL_DISTANCE = 300;

    private JChart_3D m_chart;
    
    /**
     * Returned by getOrientation; only the first constructor assigns it, to false, and the others
     * leave the field default, which is also false.
     */
    protected boolean m_bVertScale;
    
    /**
     * Axis length and origin in virtual coordinates; every coordinate method maps relative
     * position r to m_axisOrgVC + r * m_axisLengthVC.
     */
    protected int m_axisLengthVC;
    protected int m_axisOrgVC;
    
    /**
     * Both lists are replaced by calc and then appended by the grid callbacks; the minor list only
     * gets positions strictly between the axis ends.
     */
    private Vector m_majorGridPos; // contains Doubles (virtual coords)
    private Vector m_minorGridPos;
    
    /**
     * Black box and ident of the latest grid line of each kind; each callback overwrites them, so
     * only the last one passed in is kept.
     */
    private BlackBoxObj m_minorGridBB;
    private BlackBoxObj m_majorGridBB;
    private IdentObj m_majorGridId;
    private IdentObj m_minorGridId;
    
    /**
     * Set by setTitleRect; while it is null, getLabelAndTitlePos leaves the caller's title
     * rectangle untouched.
     */
    private Rectangle m_rTitleFrame;
    
    public Axis3DObj( JChart_3D chart, Perspective pers, Access spec, AxisTemplate template,
                      int nValAxis, int nValAxisRisers, boolean bValAxisUsesAllRisers,
                      int axisOrgVC, int axisLengthVC)
    {
        super(pers, spec, template, nValAxis, bValAxisUsesAllRisers);
        m_axisLengthVC = axisLengthVC;
        m_axisOrgVC = axisOrgVC;
        m_chart = chart;
        m_rTitleFrame = null;
        m_bVertScale = false;
        // 2D Axis objs calc their labels during the calc phase.
        // 3D axis objs need their positions calculated later. They
        // delay their labels so the position calculation sees the
        // correct axis locations.
        m_bDelayCalcLabels = true;
    }
    
    /**
     * Ordinal axis constructor with a crossing point and first label; like the other constructors
     * it delays label calculation.
     */
    public Axis3DObj( JChart_3D chart, Perspective pers, Access spec, AxisTemplate template,
                      int nODAxis, int nODAxisRisers, boolean bODAxisUsesAllRisers, int nCrossesAt,
                      int nInitialLabel, int axisOrgVC, int axisLengthVC)
    {
        super(pers, spec, template, nODAxis, bODAxisUsesAllRisers, nCrossesAt, nInitialLabel);
        m_axisLengthVC = axisLengthVC;
        m_axisOrgVC = axisOrgVC;
        m_chart = chart;
        m_rTitleFrame = null;
        m_bDelayCalcLabels = true;
    }

    public Axis3DObj( JChart_3D chart, Perspective pers, Access spec,
                      AxisTemplate template, MinMaxObj minMax, int nMinMaxType,
                      boolean bAutoCross, int crossAt, int nInitialLabel,
                      int axisOrgVC, int axisLengthVC)
    {
        super(pers, spec, template, minMax, bAutoCross, crossAt, nInitialLabel);
        m_axisLengthVC = axisLengthVC;
        m_axisOrgVC = axisOrgVC;
        m_chart = chart;
        m_rTitleFrame = null;
        m_bDelayCalcLabels = true;
    }
    
    //***************************************************
    //Layout stuff
    //***************************************************

    // doesn't do anything, They'll be set to correct values later in
    // getLabelAndTitlePos
    protected void adjustTitlePosPass1( int sDimension, Vector vRLabels, Rectangle rTitle) {}

    /**
     * For id 6 the max-y edge is kept, and with justification 0 the min-x edge too, otherwise the
     * max-x edge. Example: r = (0,0,500,200), title 100x40, id 6, justification 1 gives
     * (400,160,100,40). Id 8 keeps the min-y and max-x edges, id 9 keeps the min corner, and any
     * other id leaves r as it is.
     */
    protected void adjustTitlePosPass2( IdentObj oID, int titleJust, Rectangle r, Dimension dTitle )
    {
        // shrink the title frame to the title size; the anchor corner
        // depends on which axis title this is
        switch (oID.getObjectID())
        {
        case 6:
            if (titleJust == 0)
            {
                r.width = dTitle.width;
                r.y += r.height - dTitle.height;
                r.height = dTitle.height;
            }
            else
            {
                r.x += r.width - dTitle.width;
                r.width = dTitle.width;
                r.y += r.height - dTitle.height;
                r.height = dTitle.height;
            }
            break;
    
        case 8:
            {
                // put at far right
                r.x += r.width - dTitle.width;
                r.width = dTitle.width;
                r.height = dTitle.height;
            }
            break;
    
        case 9:
            {
                r.width = dTitle.width;
                r.height = dTitle.height;
            }
            break;
        }
    }

    public void calc()
    {
        // The grid callbacks append to these vectors, so they must exist before those callbacks
        // run; replacing them on each pass keeps positions from an earlier pass out.
        m_majorGridPos = new Vector(1);
        m_minorGridPos = new Vector(1);
	
        super.calc();
    }
	
    public void calcLabels()
    {
        // All three constructors set m_bDelayCalcLabels, so this only fails if the flag was
        // cleared afterwards.
        if( !m_bDelayCalcLabels)
            throw new AssertionException("call calcLabels only is the calclabel has been delayed (3D charts)");

        super.calcLabels();
    }
	
    protected void calcMajorGridLine(IdentObj oID, double gridPos, BlackBoxObj bb)
    {
        // Example: origin 100, length 1000 and gridPos 0.25 store 350.0.
        m_majorGridPos.addElement(new Double(m_axisOrgVC + (gridPos * m_axisLengthVC)));
        m_majorGridBB = bb;
        m_majorGridId = oID;
    }

    protected void calcMinorGridLine(IdentObj oID, double gridPos, BlackBoxObj bb)
    {
        // Lines at 0 and 1 are dropped so the minor list never holds the axis ends; the black box
        // and id are only updated for kept lines.
        if (MathExt.lessThan(gridPos, 1) && MathExt.greaterThan(gridPos, 0))
        {
            m_minorGridPos.addElement(new Double(m_axisOrgVC + (gridPos * m_axisLengthVC)));
            m_minorGridBB = bb;
            m_minorGridId = oID;
        }
    }
	
    protected boolean doDisplayOnCalc()
    {
        return true;
    }

    protected boolean getOrientation()
    {
        return m_bVertScale;
    }

    // maps the axis object id to the cube axis (0 = x, 1 = y, 2 = z)
    private int getAxis()
    {
        // Any axis object id other than Y1, O1 or O2 falls back to the X axis.
        int nAxis = JChart_3D.AXIS_X;
	
        switch (m_id.getAxisObjID())
        {
        case AxisTemplate.ID_Y1:
            nAxis = JChart_3D.AXIS_Y;
            break;
        case AxisTemplate.ID_O1:
            nAxis = JChart_3D.AXIS_Z;
            break;
        case AxisTemplate.ID_O2:
            nAxis = JChart_3D.AXIS_X;
            break;
        }
        return nAxis;
    }

    private int getAxisAngle( int axisSide, int nAxis)
    {
        int temp;
        // Projects the axis start (0) and end (1); the screen direction between them is the axis
        // angle.
        Point p3d1 = getPointPosition( axisSide, nAxis, 0);
        Point p3d2 = getPointPosition( axisSide, nAxis, 1);

        double fx2 = p3d2.x - p3d1.x;
        double fy2 = p3d2.y - p3d1.y;
        // The constant converts radians to degrees.
        temp = MathExt.round( Math.atan2( fy2, fx2) * 57.29577951308232);
        // normalize
        while( temp < 180) temp += 180;
        while( temp > 180) temp -= 180;
        // The two loops fold the angle into 1..180 so both directions of a line give one value:
        // -30 becomes 150, 45 stays 45, 0 becomes 180.
        return temp;
    }

    private int getAxisPseudoQuadrant( int axisAngle, boolean bOrdinal)
    {
        int quad;
        // Below 10 or above 170 is horizontal and 81 to 99 vertical. Numeric axis: 15 gives
        // QUAD_1_A, 45 QUAD_1_B, 120 QUAD_2_A, 170 QUAD_2_B; ordinal axis: 45 gives QUAD_1_A, 120
        // QUAD_2_B.
        if( axisAngle >= 10 && axisAngle <= 170)
        {
            if( axisAngle > 80 && axisAngle < 100)
                quad = ANGLE_VERT;
            else if( axisAngle < (bOrdinal ? 80 : 20))
                quad = ANGLE_QUAD_1_A;
            else if( axisAngle < 90)
                quad = ANGLE_QUAD_1_B;
            else if( axisAngle < (bOrdinal ? 99 : 170))
                quad = ANGLE_QUAD_2_A;
            else
                quad = ANGLE_QUAD_2_B;
        }
        else
        {
            quad = ANGLE_HORZ;
        }
        return quad;
    }

    protected int getAxisSide()
    {
        // X uses side 0 and Z side 1, while Y takes its side from the perspective;
        // getPointPosition only looks at the side for Y.
        switch( getAxis())
        {
        case JChart_3D.AXIS_X:
            return 0;
        case JChart_3D.AXIS_Y:
            return m_Perspective.getAxisSide( m_id.getAxis());
        case JChart_3D.AXIS_Z:
            return 1;
        }
        return 0;
    }
	
    protected boolean isAxisLabelVisible( int nLabel)
    {
        // Label visibility is decided by the chart per cube axis and label index.
        return m_chart.isAxisVisible( getAxis(), nLabel);
    }

    private int getAxisToWallAngle( int axisSide, int nAxis, Point ptWallCenter)
    {
        int temp;
        Point p3d1 = getPointPosition( axisSide, nAxis, 0);
        Point p3d2 = getPointPosition( axisSide, nAxis, 1);
        // Midpoint of the projected axis, the start of the vector to the wall center.
        Point ptAxis = new Point( Math.min(p3d2.x, p3d1.x) + Math.abs(p3d2.x - p3d1.x)/2,
                                  Math.min(p3d2.y, p3d1.y) + Math.abs(p3d2.y - p3d1.y)/2);
        int dx = (ptWallCenter.x - ptAxis.x);
        int dy = (ptWallCenter.y - ptAxis.y);
        // Math.atan only covers -90..90, so the sign checks move the result into 0..360 by the
        // quadrant of (dx, dy). Example: dx -10, dy 10 gives -45 + 180 = 135; dx 10, dy -10 gives
        // -45 + 360 = 315.
        temp = MathExt.round(Math.atan((double)dy/dx) * 57.29577951308232);
        if (dx < 0 && dy > 0)
        {
            temp += 180;
        }
        else if (dx < 0 && dy < 0)
        {
            temp += 180;
        }
        else if (dx > 0 && dy < 0)
        {
            temp += 360;
        }
        return temp;
    }

    public double getBaseCoord()
    {
        // Numeric axes only; the relative base position maps to virtual coordinates the same way
        // as the grid positions.
        if (m_bNumericAxis)
            return m_axisOrgVC + (getBaseRelCoord() * m_axisLengthVC);
        else
            throw new AssertionException("Numerical method called by ordinal axis");
    }

    public double getCenterCoord(int nSGIndex)
    {
        if (m_bNumericAxis)
            throw new AssertionException("Numerical method called by ordinal axis");
        else
            return m_axisOrgVC + (getCenterRelCoord(nSGIndex) * m_axisLengthVC);
    }

    /**
     * Inverse mapping, virtual coordinate to relative position before the group lookup: origin
     * 100, length 1000 and coordinate 600 give 0.5.
     */
    public int getGroupAboveCoord(int coordVal)
    {
        if (m_bNumericAxis)
            throw new AssertionException("Ordinal Axis method call on numerical axis");
        else
            return getGroupAboveRelCoord(((double)coordVal - m_axisOrgVC)/ m_axisLengthVC);
    }

    public int getGroupBelowCoord( int coordVal)
    {
        if (m_bNumericAxis)
            throw new AssertionException("Ordinal Axis method call on numerical axis");
        else
            return getGroupBelowRelCoord(((double)coordVal - m_axisOrgVC)/ m_axisLengthVC);
    }

    public double getHighCoord(int nF, int nSGIndex)
    {
        if (m_bNumericAxis)
            throw new AssertionException("Numerical method called by ordinal axis");
        else
            return m_axisOrgVC + (getHighRelCoord(nF, nSGIndex) * m_axisLengthVC);
    }

    /**
     * Fills vRLabels and vLabRot at indexes 0..nLabels-1 with one rectangle and one direction code
     * per label; vLabels must hold Double relative positions. Each rectangle starts at the
     * projected label point and runs to the canvas edge on the chosen side, so its size is the
     * room available, not the label size.
     */
    protected void getLabelAndTitlePos(
        int axisSide, int nLabels, Vector vRLabels, Vector vLabels,
        Vector vLabRot, Rectangle rTitle,
        boolean bOrdinal, int nCorner, int majorGridAdjustmentX, int majorGridAdjustmentY)
    {
        Rectangle rLabel = null;
        final int TRANSLATE_LAB = LABEL_DISTANCE; //Used to translate the virtual coords of the labels
        // auto-rotate labels to match axis
        int nAxis = getAxis();
        Point[] p3dLab;
        p3dLab = getLabelPosition2d( axisSide, nAxis, nLabels, vLabels);
        int axisAngle = 0;
        axisAngle = getAxisAngle( axisSide, nAxis);
        int numberLabelDirection = 0;
        // The angle from the axis midpoint to the projected wall center decides on which side of
        // the axis the labels go.
        Point ptWallCenter = getWallCenter( nAxis, m_chart.getCubeSize());
        int axisToWallAngle = getAxisToWallAngle( axisSide, nAxis, ptWallCenter);
        int axisPseudoQuadrant = getAxisPseudoQuadrant( axisAngle, bOrdinal);
        // pick the label side relative to the axis, away from the wall center
        switch( axisPseudoQuadrant)
        {
        case ANGLE_HORZ:

            // Horizontal axes compare the wall angle with the axis angle on whichever side of 90
            // the axis lies; axis 175 with wall angle 270 gives 7.
            if (axisToWallAngle > axisAngle && axisAngle > 90
                || axisToWallAngle < axisAngle && axisAngle < 90)
            {
                numberLabelDirection = 7;
            }
            else
            {
                numberLabelDirection = 3;
            }
            break;

        case ANGLE_VERT:
            // Other classes test whether the wall angle lies in the half turn after the axis
            // angle: axis 90 with wall 200 gives 1, with wall 300 gives 5.
            if (axisToWallAngle >= axisAngle && axisToWallAngle <= axisAngle + 180)
            {
                numberLabelDirection = 1;
            }
            else
            {
                numberLabelDirection = 5;
            }
            break;

        case ANGLE_QUAD_1_A:
        case ANGLE_QUAD_1_B:
            if (axisToWallAngle >= axisAngle && axisToWallAngle <= axisAngle + 180)
            {
                numberLabelDirection = 2;
            }
            else
            {
                numberLabelDirection = 6;
            }
            break;

        case ANGLE_QUAD_2_A:
        case ANGLE_QUAD_2_B:

            if (axisToWallAngle >= axisAngle && axisToWallAngle <= axisAngle + 180)
            {
                numberLabelDirection = 8;
            }
            else
            {
                numberLabelDirection = 4;
            }
            break;
        }  

        int maxXExtent=0;
        int minXExtent=0;
        int minYExtent=0;
        int maxYExtent=0;

        // work out extreme points, coordinate system is in pixels
        Dimension dCanv=m_Perspective.m_VC.getVirtDimension();
        // The virtual canvas is centered at the origin, so its extents are plus and minus half its
        // size.
        maxXExtent=dCanv.width/2;
        minXExtent=-dCanv.width/2;
        minYExtent=-dCanv.height/2;
        maxYExtent=dCanv.height/2;

        int yHeightOfNumberLabels=0;
        int xWidthOfNumberLabels=0;
        // Spacing is the average step between the first and last projected label: 3 labels from x
        // -1000 to 1000 give width 1000. One label, or none, uses the whole projected axis length
        // instead.
        if(nLabels>1)
        {
            yHeightOfNumberLabels=Math.abs(((p3dLab[nLabels-1].y-p3dLab[0].y)/(nLabels-1)));
            xWidthOfNumberLabels=Math.abs(((p3dLab[nLabels-1].x-p3dLab[0].x)/(nLabels-1)));
        }
        else
        {
            Point p3d1=null;
            Point p3d2=null;
            p3d1 = getPointPosition( axisSide,
                                     nAxis,
                                     0);
            p3d2 = getPointPosition( axisSide,
                                     nAxis,
                                     1);
            yHeightOfNumberLabels=Math.abs(p3d2.y-p3d1.y);
            xWidthOfNumberLabels=Math.abs(p3d2.x-p3d1.x);
        }
        for(int i=0; i<nLabels; i++)
        {
            switch( axisPseudoQuadrant)
            {
            case ANGLE_HORZ:
	
                if(numberLabelDirection==3)
                {
                    // above the axis
                    rLabel=new Rectangle(p3dLab[i].x-xWidthOfNumberLabels/2,minYExtent,xWidthOfNumberLabels,p3dLab[i].y-minYExtent-TRANSLATE_LAB);
                }
                else
                {
                    // below the axis
                    rLabel=new Rectangle(p3dLab[i].x-xWidthOfNumberLabels/2,
                                         p3dLab[i].y+TRANSLATE_LAB,
                                         xWidthOfNumberLabels,
                                         maxYExtent-p3dLab[i].y-TRANSLATE_LAB);
                }				
                break;
            case ANGLE_VERT:
                if(numberLabelDirection==1)
                {
                    rLabel=new Rectangle(p3dLab[i].x+TRANSLATE_LAB,p3dLab[i].y-yHeightOfNumberLabels/2,maxXExtent-p3dLab[i].x-TRANSLATE_LAB,yHeightOfNumberLabels);
                }
                else
                {
                    rLabel=new Rectangle(minXExtent,p3dLab[i].y-yHeightOfNumberLabels/2,p3dLab[i].x-minXExtent-TRANSLATE_LAB,yHeightOfNumberLabels);
                }
                break;
            // Diagonal cases size the rectangle by one label spacing in one direction and by the
            // distance to the canvas edge in the other, with no LABEL_DISTANCE gap.
            case ANGLE_QUAD_1_A:
                if(numberLabelDirection==2)
                {
                    rLabel=new Rectangle(p3dLab[i].x,minYExtent,xWidthOfNumberLabels,p3dLab[i].y-minYExtent);
                }
                else
                {
                    rLabel=new Rectangle(p3dLab[i].x-xWidthOfNumberLabels,p3dLab[i].y,xWidthOfNumberLabels,maxYExtent-p3dLab[i].y);
                }
                break;
            case ANGLE_QUAD_1_B:
                if(numberLabelDirection==2)
                {
                    rLabel=new Rectangle(p3dLab[i].x,p3dLab[i].y-yHeightOfNumberLabels,maxXExtent-p3dLab[i].x,yHeightOfNumberLabels);
                }
                else
                {
                    rLabel=new Rectangle(minXExtent,p3dLab[i].y,p3dLab[i].x-minXExtent,yHeightOfNumberLabels);
                }
                break;
            case ANGLE_QUAD_2_A:
                if(numberLabelDirection==4)
                {
                    rLabel=new Rectangle(minXExtent,p3dLab[i].y-yHeightOfNumberLabels,p3dLab[i].x-minXExtent,yHeightOfNumberLabels);
                }
                else
                {
                    rLabel=new Rectangle(p3dLab[i].x,p3dLab[i].y,maxXExtent-p3dLab[i].x,yHeightOfNumberLabels);
                }
                break;
            case ANGLE_QUAD_2_B:
                if(numberLabelDirection==4)
                {
                    rLabel=new Rectangle(p3dLab[i].x-xWidthOfNumberLabels,minYExtent,xWidthOfNumberLabels,p3dLab[i].y-minYExtent);
                }
                else
                {
                    rLabel=new Rectangle(p3dLab[i].x,p3dLab[i].y,xWidthOfNumberLabels,maxYExtent-p3dLab[i].y);
                }
                break;
            default:
                break;
            }
            // getAxisPseudoQuadrant only returns the six classes handled above, so rLabel is set
            // on every pass.
            if(rLabel==null)
            throw new AssertionException("Internal error: rLabel null");
            // insertElementAt shifts existing entries up and needs at least i elements, which
            // holds when filling from index 0 in order.
            vRLabels.insertElementAt( rLabel, i);
            vLabRot.insertElementAt(Integer.valueOf(numberLabelDirection), i);
        }

        // rTitle is changed in place so the caller's rectangle carries the result.
        if( rTitle != null && m_rTitleFrame != null)
        { // a NULL rTitle means don't check since axis has no title
            rTitle.x = m_rTitleFrame.x;
            rTitle.y = m_rTitleFrame.y;
            rTitle.width = m_rTitleFrame.width;
            rTitle.height = m_rTitleFrame.height;
        }
    }
	
    private Point[] getLabelPosition2d(int axisSide, int nAxis, int nLabels, Vector vLabels)
    {
        Point pList[] = null; 
        pList = new Point[nLabels];
        for (int i = 0; i < nLabels; i++)
        {
            // Each vLabels entry is cast to Double and read as a relative position along the axis;
            // any other type throws ClassCastException.
            pList[i] = getPointPosition(axisSide, nAxis, ((Double)vLabels.elementAt(i)).doubleValue());
        }
        return pList;
    }

    protected Vector getLabels() 
    {
        int nL = 0;
        DataRange dr;
        if (m_bNumericAxis)
            return getNumericLabels();	
        else
        {
            nL = getNumLabels();
            Vector vLabels = new Vector(nL);
            dr = m_Perspective.getViewableDataRangeSG();
            // Ordinal labels come from the viewable data range: for any axis object id but 2 they
            // are the series labels of rows start to stop, inclusive.
            if (m_id.getAxisObjID() != 2)
            {
                int nStart, nStop, i;
                nStart = dr.getRowStart();
                nStop = dr.getRowStop();
                for (i = nStart; i <= nStop; i++)
                {
                    vLabels.addElement(m_Perspective.getSeriesLabel(i));
                }
                return vLabels;
            }
            else
            {
                // Id 2 uses group labels over the column range, or for nested O1 labels
                // getNumLabels entries at m_nNestingLevel.
                if (!isO1WithNestedLabels())
                {
                    int nStart, nStop, i;
                    nStart = dr.getColStart();
                    nStop = dr.getColStop();
                    for (i = nStart; i <= nStop; i++)
                    {
                        vLabels.addElement(m_Perspective.getGroupLabel(i));
                    }
                }
                else
                {
                    // With nested labels and no m_cbO1Labels, the returned vector is empty.
                    if (m_cbO1Labels != null)
                    {
                        for (int i = 0; i < nL; i++)
                        {
                            vLabels.addElement(m_cbO1Labels.getLabel(i, m_nNestingLevel));
                        }
                    }
                }
                return vLabels;
            }
        }
    }
	
    public double getLowCoord(int nF, int nSG)
    {
        if (m_bNumericAxis)
            throw new AssertionException("Numerical method called by ordinal axis");
        else
            return m_axisOrgVC + (getLowRelCoord(nF, nSG) * m_axisLengthVC);
    }
	
    public BlackBoxObj getMajorGridBlackBox()
    {
        return m_majorGridBB;
    }
	
    /**
     * The major grid shows if any of the three surfaces for that axis has its grid switched on;
     * axes other than Y1, O1 and O2 throw.
     */
    public boolean getMajorGridDisplay(AxisTemplate template)
    {
        switch (template.getAxisObjID())
        {
        case AxisTemplate.ID_Y1:
            return (m_Perspective.getGrid3DLeftWallDisplayY() ||
                    m_Perspective.getGrid3DRightWallDisplayY() ||
                    m_Perspective.getGrid3DRiserDisplayY());

        case AxisTemplate.ID_O1:
            return (m_Perspective.getGrid3DFloorDisplayZ() ||
                    m_Perspective.getGrid3DLeftWallDisplayZ() ||
                    m_Perspective.getGrid3DRiserDisplayZ());
        case AxisTemplate.ID_O2:
            return (m_Perspective.getGrid3DFloorDisplayX() ||
                    m_Perspective.getGrid3DRightWallDisplayX() ||
                    m_Perspective.getGrid3DRiserDisplayX());
        }
        throw new AssertionException("Axis3D::getMajorGridDisplay not implemented for this axis");
    }

    public IdentObj getMajorGridId()
    {
        return m_majorGridId;
    }
    
    public Vector getMajorGridPositions()
    {
        return m_majorGridPos;
    }
	
    public BlackBoxObj getMinorGridBlackBox()
    {
        return m_minorGridBB;
    }

    /**
     * Minor grids never display on these axes, whatever the template says.
     */
    protected boolean getMinorGridDisplay(AxisTemplate template)
    {
        return false;
    }

    public IdentObj getMinorGridId()
    {
        return m_minorGridId;
    }
    
    public Vector getMinorGridPositions()
    {
        return m_minorGridPos;
    }

    /**
     * X runs along x at y 0 and z at cube depth; Y stands at x 0 and cube depth on side 0, else at
     * cube width and z 0; Z runs along z at cube width and y 0. The coordinate is truncated to
     * int: origin 0, length 1000 and d 0.3335 give 333.
     */
    private Point getPointPosition( int axisSide, int nAxis, double d)
    {
        Point3d cubeSize = m_chart.getCubeSize();
        Point3d org = null;
        switch( nAxis)
        {
        case JChart_3D.AXIS_X:
            org = new Point3d( (int)(m_axisOrgVC + (d * m_axisLengthVC)), 0, cubeSize.z);
            break;
        case JChart_3D.AXIS_Y:
            if( axisSide == 0)
                org = new Point3d( 0, (int)(m_axisOrgVC + (d * m_axisLengthVC)), cubeSize.z);
            else
                org = new Point3d( cubeSize.x, (int)(m_axisOrgVC + (d * m_axisLengthVC)), 0);
            break;
        case JChart_3D.AXIS_Z:
            org = new Point3d( cubeSize.x, 0, (int)(m_axisOrgVC + (d * m_axisLengthVC)));
            break;
        }
        m_chart.transformPoint3d( org);
        Point p = m_chart.projectPoint3d( org);
        return p;
    }
	
    protected int getTitleRotation( AxisTemplate template, int nL)
    {
        return 0;
    }

    public double getValueCoord(double d)
    {
        if (m_bNumericAxis)
            return m_axisOrgVC + (getValueRelCoord(d) * m_axisLengthVC);
        else
            throw new AssertionException("Numerical method called by ordinal axis");
    }

    /**
     * Inverse of getValueCoord: the coordinate becomes a relative position, then a data value.
     */
    public double getValueFromCoord(int coord)
    {
        if (m_bNumericAxis)
            return getValueFromRelCoord((double)(coord - m_axisOrgVC)/ (double)m_axisLengthVC);
        else
            throw new AssertionException("Numerical method called by ordinal axis");
    }

    /**
     * Point at half the cube size along the axis with the other two coordinates 0, transformed and
     * projected to 2D.
     */
    private Point getWallCenter(int nAxis, Point3d cubeDimension)
    {
        Point3d wallCenter = null;
        switch (nAxis)
        {
        case JChart_3D.AXIS_X:
            wallCenter = new Point3d(cubeDimension.x / 2, 0, 0);
            break;
        case JChart_3D.AXIS_Y:
            wallCenter = new Point3d(0, cubeDimension.y / 2, 0);
            break;
        case JChart_3D.AXIS_Z:
            wallCenter = new Point3d(0, 0, cubeDimension.z / 2);
            break;
        }
        m_chart.transformPoint3d( wallCenter);
        Point p = m_chart.projectPoint3d( wallCenter);
        return p;
    }

    protected boolean isPolarAxis()
    {
        return false;
    }
	
    public void calcAxisBody() 
    {
        // nothing to do for 3D axes
    }

    // no custom label position necessary
    protected void adjustLabelPos( int nSide, int nLabels, Vector vLabels, int nAxisLength) {}

    /**
     * Object id 6 gets vertical justification 0, every other id gets 2.
     */
    protected int getTitleJustVert( IdentObj oID, int nTitle) 
    {
        if (oID.getObjectID() == 6)
        {
            return 0;
        }
        else
        {
            return 2;
        }
    }

    protected int getTitleJustHoriz( IdentObj oID, int nTitle)
    {
        // the first O2 title line and the O1 title use justification 0,
        // all other titles use 2
        int nJust;
        if ((oID.getObjectID() == 6 && nTitle == 0)
            || oID.getObjectID() == 8)
        {
            nJust = 0;
        }
        else
        {
            nJust = 2;
        }

        return nJust;
    }

    /**
     * The rectangle is stored by reference, so later changes to r show up in getLabelAndTitlePos.
     */
    void setTitleRect( Rectangle r)
    {
        m_rTitleFrame = r;
    }

    /**
     * Ribbon 3D chart types don't pin coordinates to the minimum of the scale; every other type
     * does.
     */
    protected boolean pinCoordToMinScale()
    {
        return m_chart.m_gt.is3DRibbonType() ? false : true;
    }
}//Axis3DObj
