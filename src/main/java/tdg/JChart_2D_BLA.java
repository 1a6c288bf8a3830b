package tdg;

import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetPolygon;
import tdg.draw.DetRect;
import tdg.draw.IdentObj;

//===========================================================
// Class JChart_2D_BLA
//===========================================================

public class JChart_2D_BLA
	extends JChart_2D_Standard
{
	// Constants
	public static final  double			DEPTH_FACTOR		= 12.0;		// 2.5D line thickness base: back wall size divided by this
	/**
	 * Shading multipliers handed to DetPolygon; SHADING_FRONT equals UNSHADED, so front faces
	 * always keep the full series color.
	 */
	public static final  double			UNSHADED			= 1.0;
	public static final  double			SHADING_FRONT		= 1.0;
	public static final  double			SHADING_TOP			= 0.8;
	public static final  double			SHADING_SIDE		= 0.6;
	public static final  double			SHADING_BOTTOM		= 0.4;
	/**
	 * Passed as bFront to calcSeriesOffset: DRAW_NEG_SERIES (true) selects the front plane offset
	 * and DRAW_POS_SERIES (false) the back plane offset.
	 */
	public static final  boolean		DRAW_NEG_SERIES		= true;
	public static final  boolean		DRAW_POS_SERIES		= false;
	
	// Instance Variables
	int						m_nDepthAngle;
	/**
	 * A value above zero switches every riser type to 2.5D drawing and turns off pictograph bars
	 * in copyParams().
	 */
	int						m_nDepthRadius;
	boolean					m_bHorz;
	boolean					m_bFromZero;
	boolean					m_bBipolar;
	boolean					m_bDualY;
	boolean					m_bAutoshading;
	boolean					m_bBarAsPictograph;
	int						m_nLineThick;
	/**
	 * Total plane count from calcDepthPlanes(); calcFrontOffset and calcBackOffset take it
	 * together with each series' plane number.
	 */
	int						m_nDepthPlanes;					// for multiple 2D planes in z-axis
	/**
	 * Indexed by series and sized m_nSeries; copyParams() fills it and calcSeriesOffset() reads
	 * it.
	 */
	int						m_seriesPlanes[];
	/**
	 * Built in calc() and indexed by series; the 2.5D riser methods take the depth vector of a
	 * series as front minus back.
	 */
	Point					m_seriesBackOffsets[];			// each series has offsets to its 2 planes
	Point					m_seriesFrontOffsets[];			//

	//============================================================
	// FUNCTION: 	JChart_2D_BLA::calc()
	//============================================================

	/* Calculates the layout of the chart (series depth offsets and
	*	ordinal coordinates), then renders the area, bar and line risers
	*	and the data text.
	*/
	public void calc()
	{
		// Do base-class calc first
        super.calc();
		
		// Unlike the riser methods, which flip on the depth angle alone, this flag flips only
		// horizontal charts with a depth angle beyond 90.
		boolean		bFlipped;

		if ((m_bHorz) && (m_nDepthAngle > 90))
		{
			bFlipped = true;
		}
		else
		{
			bFlipped = false;
		}

		// Assign front and back offsets for series in 2D depth mode. 
		m_seriesBackOffsets = new Point[m_nSeries];
		// Offsets must exist before any riser is drawn, since drawOneAreaRiser, drawOneBarRiser
		// and drawOneLineRiser read them by series.
		m_seriesFrontOffsets = new Point[m_nSeries];
		for (int s=0; s < m_nSeries; s++)
		{
			m_seriesBackOffsets[s] = calcSeriesOffset(s, DRAW_POS_SERIES);
			m_seriesFrontOffsets[s] = calcSeriesOffset(s, DRAW_NEG_SERIES);
		}
        
        // Call base-class method to calculate ordinal coordinates to be used 
        // to specify data point coordinates -- depends on whether this is 
        // a box-type or a riser-bar-type chart.
        if (m_gt.isRiserBar())
        {
        	// Assign coords for riser bars
            calcBarOrdinalCoords();
        }
        else
        {
        	// Assign coords for all other renderers
            calcOrdinalCoords();
        }
        
        // Bipolar depth charts draw all riser types of one axis, then the separator, then the
        // other axis, so the separator lies between the two halves. With bFlipped false the Y2
        // series come first and Y1 is painted over the separator.
        if (m_bBipolar && (m_nDepthRadius > 0))
        {
        	// The two flags are always opposite, so drawAxisAreaRisers never gets both true and
        	// never throws here.
        	drawAxisAreaRisers(bFlipped, !bFlipped);
            drawAxisBarRisers(bFlipped, !bFlipped);
            drawAxisLineRisers(bFlipped, !bFlipped);
            if (m_Perspective.getFrameDisplay() &&
            	m_Perspective.getDualAxisLineDisplay())
            {
                // The split position is a percentage; for example 40 becomes 0.4.
                double splitPosition = m_Perspective.getDualAxisSplitPosition() / 100.0;
                m_Frame.drawSeparator(m_bHorz, splitPosition);
            }

           	drawAxisAreaRisers(!bFlipped, bFlipped);
            drawAxisBarRisers(!bFlipped, bFlipped);
            drawAxisLineRisers(!bFlipped, bFlipped);
        }
        else
        {
        	// Render the risers
            drawAreaRisers();
            // Areas, then bars, then lines: each later type is painted over the earlier ones.
            drawBarRisers();
            drawLineRisers();
            if (m_bBipolar && (m_Perspective.getFrameDisplay()) &&
            	m_Perspective.getDualAxisLineDisplay())
            {
                double splitPosition = m_Perspective.getDualAxisSplitPosition() / 100.0;
                m_Frame.drawSeparator(m_bHorz, splitPosition);
            }
        }
        // If doing data labeling in the chart body, this is the time.
        if (m_bDataTextDisplay)
        {
            // Data values go last so no riser covers them.
            drawDataValues();
        }
    }
	
    //============================================================
    // FUNCTION: 	JChart_2D_BLA::calcSeriesOffset()
    //============================================================
    
    public Point calcSeriesOffset(int series, boolean bFront)
    {
    	// Converts the series' plane number into a screen offset through m_Frame; m_seriesPlanes
    	// must already be filled by copyParams().
    	Point 	ptOffset;
    	
    	if (bFront)
    	{
        	double depth = calcFrontOffset(m_seriesPlanes[series], m_nDepthPlanes);
        	ptOffset = m_Frame.getDepthOffset(depth);
    	}
    	else
    	{
        	double depth = calcBackOffset(m_seriesPlanes[series], m_nDepthPlanes);
        	ptOffset = m_Frame.getDepthOffset(depth);
    	}
    	
    	return ptOffset;
    }
    
    
    // ==========================================================
    // FUNCTION: 	JChart_2D_BLA::copyParams()
    // ==========================================================
	
    /* Copy params from the perspective and graph type to local
     *	instance vars.
     */
	protected void copyParams()
	{
        // Call base-class method first
        super.copyParams();
        
    	// Enhance the values copied by BaseClass
        m_nDepthAngle = m_Perspective.getDepthAngle();
        m_nDepthRadius = m_Perspective.getDepthRadius();
        m_bHorz = m_gt.isOrientHorz();
        m_bFromZero = m_Perspective.getScaleFromZero();
        m_bBipolar = m_gt.isBipolar();
        m_bDualY = m_gt.isDualY();
        // The autoshading value read here can still be overridden below.
        m_bAutoshading = (m_Perspective.getAutoshading());
        
        // Autoshading has a penalty, so we override the config value to turn off autoshading 
        // for really large charts.
    	if (m_nSeries*m_nGroups > 899)
    	{
            m_bAutoshading = false;
    	}
    	// Pictograph bars apply only to flat charts; any depth radius forces them off.
    	m_bBarAsPictograph = m_nDepthRadius > 0 ? false : m_Perspective.getDisplayBarAsPictograph();
        m_nLineThick = m_Perspective.getDataLineThickness();
		
        // Determine what plane each series is in -- used to assign offsets.
        m_nDepthPlanes = calcDepthPlanes();				// total # of planes
        // Rebuilt on every copyParams() call, so its length always tracks the current m_nSeries.
        m_seriesPlanes = new int[m_nSeries];
        for (int s=0; s < m_nSeries; s++)
        {
        	// For each series, get the plane number to which it has been assigned.
            m_seriesPlanes[s] = whichPlane(s);
        }
    }						// JChart_2D_BLA::copyParams()
    
    // ==========================================================
    // FUNCTION:	JChart_2D_BLA::drawAreaRisers()
    // ==========================================================
    
    private void drawAreaRisers()
    {
    	// With fewer than two groups there is no area to draw.
    	if (m_nGroups < 2)
    	{
    		// A single group gives no segment, since every area segment joins group g-1 to group
    		// g.
    		return;
    	}
   		if (m_nDepthRadius > 0)
    	{
        	drawAreaRisersWithDepth();
    	}
    	else
    	{
        	drawAreaRisersFlat();
    	}
    }
    
    // ==========================================================
    // FUNCTION:	JChart_2D_BLA::drawAreaRisersFlat()
    // ==========================================================

    private void drawAreaRisersFlat()
    {
		// Must be 2D flat perspective.
    	
        BlackBoxObj		dco;
        int				bc;						// base value coord
        int				zc;						// 0-value coord
        int				vc;						// coord the area is closed along
        boolean			bReverseSeries;			// T=last series rendered first
        Polygon			pg;
		Point			p1;
		Point			p2;
		int				x,y;
		int				series;
		int				group;
		RelativeAxisObj	a2o;
		IdentObj		idocHit;
        
        // Stacked areas draw the last series first, so lower-index series end up painted on top.
        bReverseSeries = !m_bAbsolute;
        
        for (int s=0; s < m_nSeries; s++)
        {
            if (bReverseSeries)
            {
                series = m_nSeries - 1 - s;
            }
            else
            {
                series = s;
            }
               
        	// Series of other types share the loop but get no polygon.
        	if (!isSeriesArea(series))
        	{
        		continue;
        	}

        	a2o = whichAxisForSeries(series, null);
			bc = (int) a2o.getBaseCoord();
			zc = (int) a2o.getValueCoord(0.0);
        	pg = new Polygon();
        	
        	// The outline runs along the data points from group 0 to the last group; x and y keep
        	// the first point for closing.
        	p1 = getCoords(series, 0);
        	x = p1.x;
        	y = p1.y;
        	pg.addPoint(x, y);
         	
        	for (group=1; group < m_nGroups; group++)
        	{
            	p2 = getCoords(series, group);
            	pg.addPoint(p2.x, p2.y);
        	}
        	
        	p1 = getCoords(series, m_nGroups-1);
        	
			if (m_bHorz)
			{
				// The area closes along the zero line when scaling from zero or when a stacked
				// axis has negative data; otherwise along the axis base.
				if (m_bFromZero || (a2o.hasNegData() && !m_bAbsolute))
				{
					vc = zc;
				}
				else
				{
					vc = bc;
				}
	
				// In horizontal charts the value axis is x, so the closing edge is vertical at x =
				// vc.
				pg.addPoint(vc, p1.y);
				pg.addPoint(vc, y);
			}
			else
			{
				if (m_bFromZero || (a2o.hasNegData() && !m_bAbsolute))
				{
					vc = zc;
				}
				else
				{
					vc = bc;
				}
	
				// In vertical charts the closing edge is horizontal at y = vc.
				pg.addPoint(p1.x, vc);
				pg.addPoint(x, vc);
			}
			
			// Repeats the first point so the outline ends where it started.
			pg.addPoint(x, y);
			idocHit = new IdentObj(IdentObj.OBJECT_NA, series);
	        dco = new BlackBoxObj(m_Perspective, idocHit);
			new DetPolygon(m_Detectiv, new IdentObj(256, series, group), pg, dco, m_rClip);
    	}
    }						// JChart_2D_BLA::drawAreaRisersFlat()

    // ==Private==================================================
    // FUNCTION:	JChart_2D_BLA::drawAreaRisersWithDepth()
    // ==========================================================

    /* 2.5D depth-enhanced area chart.
     */
    private void drawAreaRisersWithDepth()
    {
        if (m_bBipolar)
        {
        	drawAxisAreaRisers(false, true);					// y2 series drawn underneath
        	drawAxisAreaRisers(true, false);                	// y1 series drawn on top
        }
        else
        {
            drawAxisAreaRisers(true, false);
        }
    }
    
    // drawAreaRisersWithDepth()
    
    // ==Private==================================================
    // FUNCTION:	JChart_2D_BLA::drawAxisAreaRisers()
    // ==========================================================

    /*  For 2.5D area charts: draws the area risers of the Y1 or the Y2 series.
	  	 */
    private void drawAxisAreaRisers(boolean bDrawY1, boolean bDrawY2)
    {
        boolean			bDescending;
        boolean			bStandardOrder = false;			// T=series drawn in reverse order
        int				line, series;
        boolean			bBack;
       
        // Flipped here depends only on the depth angle, not on orientation.
        boolean bFlipped = m_nDepthAngle > 90;		        // true=left triangle
        
        // Groups are drawn in reverse order for horizontal or flipped charts.
        if ((!m_bHorz) && (!bFlipped))
        {
            // bBack true draws segments from the last group down to the first.
            bBack = false;
        }
        else
        {
            bBack = true;
        }
        
        // Established type and direction of traverse
        if (bDrawY1 && bDrawY2)
        {
            // Each call handles exactly one axis. When neither flag is set, the Y2 axis direction
            // is used.
            throw new AssertionException("bDrawY1 and bDrawY2 cannot both be true for Area charts.");
        }
        else if (bDrawY1)
        {
            bDescending = m_Y1Axis.isDescending();
        }
        else
        {
            bDescending = m_Y2Axis.isDescending();
        }
        
        // Stacked areas: the axis direction decides the series order.
        if (!m_bAbsolute)
        {
            if (m_bHorz)
            {
                // Horizontal charts reverse the series order when the axis direction and the flip
                // disagree.
                bStandardOrder = (bDescending != bFlipped);
            }
            else
            {
                bStandardOrder = bDescending;
            }
        }
        
        // Absolute areas draw series by series, each with all its segments, before moving to the
        // next series.
        if (m_bAbsolute)
        {
            for (int s = 0; s < m_nSeries; s++)
            {
                if (bStandardOrder)
                {
                    series = m_nSeries - 1 - s;
                }
                else
                {
                    series = s;
                }
                
            	// Filter out series on wrong axis. 
                RelativeAxisObj a1o = whichAxisForSeries(series, null);
                int axisID = a1o.getAxisObjID();
                // In the Y1 pass this keeps axis 0 series, or every series when the chart is not
                // bipolar. In the other pass it keeps axis 1 series, or every series when not
                // bipolar or when bDrawY2 is false.
                if (bDrawY1 ? (axisID == 0 || !m_bBipolar) :
                    (!bDrawY2 || axisID == 1 || !m_bBipolar))
                {
                    // Segments start at g=1; with 5 groups bBack gives the order 4, 3, 2, 1.
                    for (int g=1; g < m_nGroups; g++)
                    {
                        if (bBack)
                        {
                            drawOneAreaRiser(series, m_nGroups - g);
                        }
                        else
                        {
                            drawOneAreaRiser(series, g);
                        }
                    }
                }
            } 
        }	// if bAbsolute
        else
        {
            // Stacked areas draw segment column by column, so all series of one segment are drawn
            // before the next segment.
            for (int g = 1; g < m_nGroups; g++)
            {
                if (bBack)
                {
                    line = m_nGroups - g;
                }
                else
                {
                    line = g;
                }
                
                for (int s = 0; s < m_nSeries; s++)
                {
                    if (bStandardOrder)
                    {
                        series = m_nSeries - 1 - s;
                    }
                    else
                    {
                        series = s;
                    }
                    
                    RelativeAxisObj a1o = whichAxisForSeries(series, null);
                    int axisID = a1o.getAxisObjID();
                    // Unlike the absolute branch, only the axis ID decides here, whether or not
                    // the chart is bipolar.
                    if (bDrawY1 ? (axisID == 0) : (!bDrawY2 || axisID == 1))
                     {
                            drawOneAreaRiser(series, line);
                     }
                }
            }
        } // if !bAbsolute
    }						// JChart_2D_BLA::drawAxisAreaRisers()
    
    // ==Private==================================================
    // FUNCTION:	JChart_2D_BLA::drawAxisBarRisers()
    // ==========================================================

    /* Renders the bar risers of the Y1 and/or Y2 series, choosing
     *	the absolute, stacked or stacked dual-axis drawing order.
     */
    private void drawAxisBarRisers(boolean bDrawY1, boolean bDrawY2)
    {
        
        // Absolute bars take precedence over the dual-axis and stacked paths.
        if (m_bAbsolute)
        {
            drawAxisBarRisersAbsolute(bDrawY1, bDrawY2);
        }
        else if (m_bDualY && !m_bBipolar)
        {
            // Special handling for two Y axis drawing -- draw each axis separately
            drawAxisBarRisersStackedDY(bDrawY1, bDrawY2);
        }
        else
        {
            drawAxisBarRisersStacked(bDrawY1, bDrawY2);
        }
    } 						// drawAxisBarRisers()

    // drawAxisBarRisersAbsolute()

    // ==Private==================================================
    // FUNCTION:	JChart_2D_BLA::drawAxisBarRisersAbsolute()
    // ==========================================================

    /* Draw all bar risers for a group, then proceed to next group.
     */
    private void drawAxisBarRisersAbsolute(boolean bDrawY1, boolean bDrawY2)
    {
        int g;	                                        // group index
        int s;                                          // draw index
        int series;                                      // series index
        int group;
        boolean bReverseGroups = false;					// T=draw right to left
        boolean bReverseSeries = false;
        
        boolean bFlipped = m_nDepthAngle > 90;
        
        // Horizontal charts always draw groups and series from last to first; vertical charts do
        // so only when the depth angle is beyond 90.
        if (m_bHorz)
        {
            bReverseGroups = true;
            bReverseSeries = true;
        }
        else
        {
            bReverseGroups = bFlipped;
            bReverseSeries = bFlipped;
        }
        
        // All series of one group are drawn before the next group, so nearer groups cover farther
        // ones.
        for (g = 0; g < m_nGroups; g++)
        {
            if (bReverseGroups)
            {
                group = m_nGroups - 1 - g;
            }
            else
            {
                group = g;
            }
            
            if (bDrawY1)
            {
                // Y1 series in the order indicated -- all series for a group must be drawn together
                for (s = 0; s < m_nSeries; s++)
                {
                    if (bReverseSeries)
                    {
                        series = m_nSeries - 1 - s;
                    }
                    else
                    {
                        series = s;
                    }
                    
                    RelativeAxisObj a1o = whichAxisForSeries(series, null);
                    // In a non-bipolar chart every series is drawn in the Y1 pass, whatever its
                    // axis.
                    if (a1o.getAxisObjID() == 0 ||
                        !m_bBipolar)
                    {
                        drawOneBarRiser(series, group);
                    }
                }
            }
            
            // Y2 series of the group are drawn after the Y1 series (bipolar only).
            if (bDrawY2 && m_bBipolar)
            {
                for (s = 0; s < m_nSeries; s++)
                {
                    if (bReverseSeries)
                    {
                        series = m_nSeries - 1 - s;
                    }
                    else
                    {
                        series = s;
                    }

                	RelativeAxisObj a1o = whichAxisForSeries(series, null);
                    if (a1o.getAxisObjID() == 1 ||
                        !m_bBipolar)
                    {
                        drawOneBarRiser(series, group);
                    }
                }
            }
        }													// for: bar groups
    }						// drawAxisBarRisersAbsolute()
    
    		
    // ==========================================================
    // FUNCTION:	JChart_2D_BLA::drawAxisBarRisersStacked()
    // ==========================================================
    
    /* Renders stacked bar risers group by group; each group is drawn
     *	in two passes split by the sign of the values, in an order
     *	that depends on the axis direction and the depth angle.
     */
    private void drawAxisBarRisersStacked(boolean bDrawY1, boolean bDrawY2)
    {
        int g;							// group index
        int group;

        boolean bReverseGroups = false;
        
        boolean bFlipped = (m_nDepthAngle > 90);		// T=left triangle (considering depth)
        
        if (m_bHorz)
        {
            bReverseGroups = true;
        }
        else
        {
            bReverseGroups = (bFlipped);
        }
        
        boolean		bStandardOrder = false;       // true=negative values drawn first
        boolean		bDescending;        

        // The direction comes from Y2 only when bDrawY1 is false; a call with both flags uses Y1.
        if (bDrawY1)
        {
            bDescending = m_Y1Axis.isDescending();
        }
        else
        {
            bDescending = m_Y2Axis.isDescending();
        }

        if (m_bHorz)
        {
            // Horizontal charts invert the descending flag when flipped.
            bStandardOrder = !(bDescending == bFlipped);
        }
        else
        {
            bStandardOrder = (bDescending);
        }
        
        for (g = 0; g < m_nGroups; g++)
        {
            if (bReverseGroups)
            {
                group = m_nGroups - 1 - g;		        // groups that are later in the order are drawn first
            }
            else
            {
                group = g;
            }
               
            // Each group is drawn in two sign passes; the first pass also reverses the series
            // order.
            if (bStandardOrder)
            {
                // Draw negative values (series in reverse order)
                drawBarGroup(group, bDrawY1, bDrawY2, true, false);
                
                // Draw positive values
                drawBarGroup(group, bDrawY1, bDrawY2, false, true);
            }
            else
            {
                // Draw positive values (series in reverse order)
                drawBarGroup(group, bDrawY1, bDrawY2, true, true);
                
                // Draw negative values
                drawBarGroup(group, bDrawY1, bDrawY2, false, false);
            }
        } // for -- bar groups
    }						// drawAxisBarRisersStacked()
    
    // ==========================================================
    // FUNCTION:	JChart_2D_BLA::drawAxisBarRisersStackedDY()
    // ==========================================================
    
    // no-bipolar dual axis case
    private void drawAxisBarRisersStackedDY(boolean bDrawY1, boolean bDrawY2)
    {
        int g;							// group index
        int group;
        // Never changes, so the first call of each pair passes true (reverse series) and the
        // second passes false.
        boolean bFirstPass = false;
        boolean bFlipped = (m_nDepthAngle > 90);		// T=left triangle (considering depth)
        boolean bReverseSeries = false;					// T=Y2 series drawn before Y1 series
        boolean bReverseGroups = false;
        boolean bY1DescendingFlag;
        boolean bY2DescendingFlag;

        // Horizontal or flipped charts draw groups from last to first and Y2 series before Y1
        // series.
        bReverseGroups = ((m_bHorz) || (bFlipped));
        bReverseSeries = ((m_bHorz) || (bFlipped));        
        bY1DescendingFlag = m_Y1Axis.isDescending();
        bY2DescendingFlag = m_Y2Axis.isDescending();
            
        // orthogonal orientation
        if (m_bHorz)
        {
            // In horizontal charts a flip inverts each axis' descending flag.
            bY1DescendingFlag = (bY1DescendingFlag != bFlipped);
            bY2DescendingFlag = (bY2DescendingFlag != bFlipped);
        }

		for (g = 0; g < m_nGroups; g++)
        {
            if (bReverseGroups)
            {
                group = m_nGroups - 1 - g;				// groups that are later in the order are drawn first
            }
            else
            {
                group = g;
            }
            
            if (bReverseSeries)
            {
                // Y2 series first
                if (bY2DescendingFlag)
                {
                    // A descending axis draws its non-positive risers first; an ascending one
                    // draws the positive risers first.
                    drawBarGroup(group, false, bDrawY2, !bFirstPass, false);
                    drawBarGroup(group, false, bDrawY2, bFirstPass, true);
                }
                else
                {
                    drawBarGroup(group, false, bDrawY2, !bFirstPass, true);
                    drawBarGroup(group, false, bDrawY2, bFirstPass, false);
                }
                
                // Then Y1 series
                if (bY1DescendingFlag)
                {
                    // Passing false for bDrawY2 restricts this call to axis 0 and other non-Y2
                    // series.
                    drawBarGroup(group, bDrawY1, false, !bFirstPass, false);
                    drawBarGroup(group, bDrawY1, false, bFirstPass, true);
                }
                else
                {
                    drawBarGroup(group, bDrawY1, false, !bFirstPass, true);
                    drawBarGroup(group, bDrawY1, false, bFirstPass, false);
                }
            }		// if bReverseSeries
            else
            {
                // Draw Y1 values first
                if (bY1DescendingFlag)
                {
                    drawBarGroup(group, bDrawY1, false, !bFirstPass, false);
                    drawBarGroup(group, bDrawY1, false, bFirstPass, true);
                }
                else
                {
                    drawBarGroup(group, bDrawY1, false, !bFirstPass, true);
                    drawBarGroup(group, bDrawY1, false, bFirstPass, false);
                }
                
                // Draw Y2 values now
                if (bY2DescendingFlag)
                {
                    drawBarGroup(group, false, bDrawY2, !bFirstPass, false);
                    drawBarGroup(group, false, bDrawY2, bFirstPass, true);
                }
                else
                {
                    drawBarGroup(group, false, bDrawY2, !bFirstPass, true);
                    drawBarGroup(group, false, bDrawY2, bFirstPass, false);
                }
            }
        }		// for -- bar groups
    }						// drawAxisBarRisersStackedDY()
    
    // ==Private==================================================
    // FUNCTION:	JChart_2D_BLA::drawAxisLineRisers()
    // ==========================================================
    
    /* Draws the 2.5D line risers series by series, segment by segment.
     * The bDrawY1 and bDrawY2 flags allow the series of the two
     * axes to be drawn separately; Y1 series are drawn first.
     */
        
    private void drawAxisLineRisers(boolean bDrawY1, boolean bDrawY2)
    {
        int g, s, series, line;					// group index, draw index, series index
        boolean bReverseSeries = false;					// T=draw nearest row first 
        boolean bReverseGroups = false;
        boolean bFlipped = (m_nDepthAngle > 90);
        
        if (m_bHorz)
        {
            bReverseGroups = true;
        }
        else
        {
            bReverseGroups = bFlipped;
        }
        
        // Separate Y1 series drawing
        if (bDrawY1)
        {
            for (s = 0; s < m_nSeries; s++)
            {
                if (bReverseSeries)
                {
                    series = m_nSeries - 1 - s; 
                }
                else
                {
                    series = s;
                }   
                
                RelativeAxisObj a1o = whichAxisForSeries(series, null);
                // The Y1 pass takes axis 0 series, or every series when the chart is absolute and
                // not bipolar.
                if ((a1o.getAxisObjID() == 0) ||
                    (m_bAbsolute && !m_bBipolar))
                {
                    // One segment from group g-1 to group g
                    for (g = 1; g < m_nGroups; g++)
                    {
                        
                        if (bReverseGroups)
                        {
                            line = m_nGroups - g;
                        }
                        else
                        {
                            line = g;
                        }
                        
                        drawOneLineRiser(series, line);
                    }
                }        
            }					// series loop
        }						// if bDrawY1
        
        // y2 series drawn after y1 series
        if (bDrawY2)
        {
            for (s = 0; s < m_nSeries; s++)
            {
                if (bReverseSeries)
                {
                    series = m_nSeries - 1 - s; 
                }
                else
                {
                    series = s;
                }   
                
                RelativeAxisObj a1o = whichAxisForSeries(series, null);
                // The Y2 pass takes axis 1 series under the same absolute, non-bipolar exception.
                if ((a1o.getAxisObjID() == 1) ||
                    (m_bAbsolute && !m_bBipolar))
                {
                    for (g = 1; g < m_nGroups; g++)
                    {
                        if (bReverseGroups)
                        {
                            line = m_nGroups - g;
                        }
                        else
                        {
                            line = g;
                        }
                        
                        drawOneLineRiser(series, line);
                    }
                }  
            }					// series loop
        }
    }						// drawAxisLineRisers()
 
    // ==========================================================
    // FUNCTION:	JChart_2D_BLA::drawBarAsPictograph()
    // ==========================================================
    
    /* Draws a flat bar as a run of segments split at the major grid lines
     *	of its axis. Segments shorter than a tenth of the grid step are skipped,
     *	and the last segment is clipped at the end of the bar.
     */
    private void drawBarAsPictograph(Axis2DObj a2o, Rectangle r, IdentObj idocHit, BlackBoxObj dco)
    {    
        // Segments are built in a copy, so r keeps the full bar bounds for the end tests.
        Rectangle r2 = new Rectangle(r);
        
        int numMGs = a2o.getNumMajorGrids();
        int endY = r.y + r.height;
        int startY = r.y; 
        int startX = r.x;
        int endX = r.x + r.width;
        // The first segment starts at the axis base coordinate.
        double startVal = a2o.getBaseCoord();
        double endVal;
        double diff;
        Rectangle clipRect;
        
        // Runs to numMGs inclusive, so the last major grid position is also visited.
        for (int g = 0; g <= numMGs; g++) 
        {
            // Grid positions are in scale units and are converted to view coordinates before
            // comparing with the bar.
            endVal = a2o.scaleToVC(a2o.getMajorGridPos(g));
            diff = (endVal - startVal);	// diff will be negative for descending axes
            
            if (m_bHorz)
            {
                if (a2o.isAscending())
                {
                    // A segment never starts before the left edge of the bar.
                    if (startVal > startX)
                    {
                        startX = (int) startVal;
                    }
                    
                    // Once the grid reaches the bar's end, the last segment is drawn with its clip
                    // trimmed to the bar end, so it stops there even though its width is diff.
                    if (endVal >= (r.x + r.width))
                    {
                        endX = r.x + r.width;
                        
                        r2.x = startX;
                        r2.width = (int) diff;
                        
                        // Constrain the detective clip to the end of the bar.
                        clipRect = new Rectangle(m_rClip);
                        if (endX < clipRect.x + clipRect.width)
                        {
                            clipRect.width = endX - clipRect.x;
                        }
                        
                        new DetRect(m_Detectiv, idocHit, r2, dco, clipRect);
                    } 

                    // Skip minor segments, begin again at end of previous segment
                    else if (endVal > startX + (diff / 10.0))
                    {
                        endX = (int) endVal;
                        r2.x = startX;
                        r2.width = endX - startX;
                        new DetRect(m_Detectiv, idocHit, r2, dco, m_rClip);
                        startVal = endVal;
                    }
                }
                else
                {
                    // On a descending axis segments are built from the right end of the bar toward
                    // its left edge.
                    if (startVal < endX)
                    {
                        endX = (int) startVal; 
                    }
                    
                    // Once the grid passes the left edge of the bar, the last segment is drawn
                    // from the bar's left edge, with the clip starting there.
                    if (endVal < r.x)
                    {
                        startX = r.x;
                        r2.x = startX;
                        r2.width = (endX - startX);
                        
                        clipRect = new Rectangle(m_rClip);
                        if (startX > clipRect.x)
                        {
                            clipRect.x = startX;
                        }
                        
                        new DetRect(m_Detectiv, idocHit, r2, dco, clipRect);
                    }
                    else if (endVal < endX - (diff / 10.0))
                    {
                        startX = (int) endVal;
                        r2.x = startX;
                        r2.width = (endX - startX);
                        new DetRect(m_Detectiv, idocHit, r2, dco, m_rClip);
                        startVal = endVal;
                    }
                } 
            } 
            else 
            {
                if (a2o.isAscending())
                {
                    // A segment never starts above the top of the bar.
                    if (startVal > startY)
                    {
                        startY = (int) startVal;
                    }
                    
                    // The last segment clips at the bar bottom, and the method returns, so no
                    // later grid adds a segment.
                    if (endVal >= (r.y + r.height))
                    {
                        int barEnd = (r.y + r.height);
                        
                        r2.y = startY;
                        r2.height = (int) diff;
                        
                        // Constrain the detective clip to the end of the bar.
                        clipRect = new Rectangle(m_rClip);
                        if (barEnd < clipRect.y + clipRect.height)
                        {
                            clipRect.height = barEnd - clipRect.y;
                        }
                        
                        new DetRect(m_Detectiv, idocHit, r2, dco, clipRect);
                        return;
                    } 

                    // Skip minor segments, begin again at end of previous segment
                    if (endVal > startY + (diff / 10.0))
                    {
                        endY = (int) endVal;
                        r2.y = startY;
                        r2.height = endY - startY;
                        new DetRect(m_Detectiv, idocHit, r2, dco, m_rClip);
                        startVal = endVal;
                    }

                }
                else
                {
                    if (startVal < endY)
                    {
                        endY = (int) startVal; 
                    }
                    
                    // On a descending vertical axis the bar top ends the run; the clip starts at
                    // the bar top.
                    if (endVal <= r.y)
                    {
                        int barStart = r.y;
                        r2.y = barStart;
                        r2.height = (endY - barStart);
                        
                        clipRect = new Rectangle(m_rClip);
                        if (barStart > clipRect.y)
                        {
                            clipRect.y = barStart;
                        }
                        
                        new DetRect(m_Detectiv, idocHit, r2, dco, clipRect);
                        
                        return;
                    }
                    if (endVal < endY - (diff / 10.0))
                    {
                        startY = (int) endVal;
                        r2.y = startY;
                        r2.height = (endY - startY);
                        new DetRect(m_Detectiv, idocHit, r2, dco, m_rClip);
                        startVal = endVal;
                    }
                } 
            } 
        }
    }						// drawBarAsPictograph()

    // Draws the bar risers of group g whose value sign matches bPlusFlag.
    private void drawBarGroup(int g, boolean bDrawY1, boolean bDrawY2, boolean bReverseSeries, boolean bPlusFlag)
    {
        int s;
        int series;
        int axisZero;
        boolean bDescendingFlag;
        boolean bSeriesPlusFlag;
        RelativeAxisObj a1o;
        int seriesCoord;
        
        for (s = 0; s < m_nSeries; s++)
        {
            
            if (bReverseSeries)
            {
                series = m_nSeries - 1 - s;
            }
            else
            {
                series = s;
            }
            
            a1o = whichAxisForSeries(series, null);
            // View coordinate of value 0 on the series' axis, used as the sign threshold.
            axisZero = (int) a1o.getValueCoord(0.0);
            bDescendingFlag = a1o.isDescending();
            seriesCoord = m_numYCoords[series][g];
            // On an ascending axis a coordinate below the zero coordinate counts as positive; on a
            // descending axis one above it does. A coordinate equal to zero is never positive.
            bSeriesPlusFlag = bDescendingFlag ? (seriesCoord > axisZero) : (seriesCoord < axisZero);
            
            if (bPlusFlag == (bSeriesPlusFlag))
            {
                int axisID = a1o.getAxisObjID();
                // Axis 0 series need bDrawY1 and axis 1 series need bDrawY2; series on any other
                // axis ID always pass.
                if ((bDrawY1 || axisID != 0) && (bDrawY2 || axisID != 1))
                {
                    drawOneBarRiser(series, g);
                }
            }
        }									// for: series
    }

    // ==========================================================
    // FUNCTION:	JChart_2D_BLA::drawBarRisers()
    // ==========================================================
    
    // Entry point for bar riser drawing
    private void drawBarRisers()
    {
        if (m_bBipolar)
        {
            drawAxisBarRisers(false, true);			// Y2 series first
            drawAxisBarRisers(true, false);			// Y1 series on top
        }
        else if (m_bDualY)
        {
            // Dual-Y charts handle both axes in one call, which goes to drawAxisBarRisersStackedDY
            // unless bars are absolute.
            drawAxisBarRisers(true, true);
        }
        else
        {
            drawAxisBarRisers(true, false);
        }
    }

    // ==Private==================================================
    // FUNCTION:	JChart_2D_BLA::drawLineRisers()
    // ==========================================================
    
    // Entry point for line riser drawing
    private void drawLineRisers()
    {
        if (m_nDepthRadius > 0)
        {
            drawLinesWithDepth();
        }
        else
        {
            // Flat lines are joined only when the perspective asks for connected markers; markers
            // are always drawn.
            if (m_Perspective.getConnectLineMarkers())
            {
                drawLines(false);
            }

            drawMarkers();
        }
    }
    
    // ============================================================
    //	Function:	JChart_2D_BLA::drawLinesWithDepth()
    // ============================================================
    
    /**		
     *		Draws the 2.5D line risers; for bipolar charts the Y2 series
     *		are drawn before the Y1 series.
     */	
    protected void drawLinesWithDepth()
    {
        
        if (m_bBipolar)
        {
            drawAxisLineRisers(false, true);			// Y2 series first
            drawAxisLineRisers(true, false);			// Y1 series on top
        }
        else if (m_bDualY)
        {
            drawAxisLineRisers(true, true);
        }
        else
        {
            drawAxisLineRisers(true, false);
        }
    }						// drawLinesWithDepth()
   
    // ============================================================
    // FUNCTION:	JChart_2D_BLA::drawOneAreaRiser()
    // ============================================================
    
    /* Draws the area segment of series s between group g-1 and group g:
     *	its front face and, depending on the depth angle, the slope of the
     *	segment and the stacking, its top, bottom and end faces.
     */
    private void drawOneAreaRiser(int s, int g)
    {
        BlackBoxObj		dco;
        int		y1 = m_numYCoords[s][g];
        int		y1o;						// base coord of the riser
        boolean				bDescending;
        int				axisZero;
        boolean bIsSeriesPlus;
        double shadePercent = UNSHADED;
        RelativeAxisObj a2o;
        int prevSeries;
        boolean bOriginFlag;			        // if true, risers start at the zero value
        
        boolean bFlipped = m_nDepthAngle>90;	        // true=left triangle
        
        // Each segment joins group g-1 to group g, so g must be at least 1.
        Assert.assert__3(g > 0, "2.5D areas start at g=1!");
        
        if (!isSeriesArea(s))
        {
            return;
        }
        
        if (m_nDepthRadius > 0)
        {
            Assert.assert__3(m_Frame != null, "Can't draw 2.5D areas without m_Frame");
        }
        
        a2o = whichAxisForSeries(s, null);
        axisZero = (int) a2o.getValueCoord(0.0);
        bDescending = a2o.isDescending();
        dco = assignSeriesColor(s, g);
        // Same sign rule as drawBarGroup: on an ascending axis a coordinate below zero counts as
        // positive.
        bIsSeriesPlus = bDescending ? (y1 > axisZero) : (y1 < axisZero);
        // A return of -2 means the riser rests on the axis origin or base rather than on a stacked
        // series.
        prevSeries = prevSeriesForAxis(s, g, a2o, bIsSeriesPlus);
        // Log-scale axes never start risers from zero.
        bOriginFlag = (m_bFromZero || (a2o.hasNegData() && !m_bAbsolute)) && !a2o.isLogScale();
        
        // Base of the riser: previous stacked series, or the axis origin / base.
        if (!m_bAbsolute && (prevSeries != -2))
        {
            y1o = m_numYCoords[prevSeries][g];
        }
        else
        {
            if (bOriginFlag)
            {
                y1o = axisZero;
            }
            else
            {
                y1o = (int) a2o.getBaseCoord();
            }
        }
        
        
        Point backOffset,frontOffset;
        int depthXOffset,depthYOffset;
        
        if (m_nDepthRadius > 0)
        {
            // Depth vector of the series: front offset minus back offset.
            backOffset = m_seriesBackOffsets[s];
            frontOffset = m_seriesFrontOffsets[s];
            depthXOffset = frontOffset.x - backOffset.x;
            depthYOffset = frontOffset.y - backOffset.y;
        }
        else
        {
            // Without depth, zero offsets leave the front face in place and collapse the depth
            // faces.
            backOffset = new Point(); 
            frontOffset = new Point();
            
            depthXOffset = 0;
            depthYOffset = 0;
        }
        
        Polygon flat = new Polygon();
        Point p;
        
		p = getCoords(s, g-1);
        int topLeftX = p.x;
		int topLeftY = p.y;
        // Subtracting the front offset places the front face on the series' front plane.
        topLeftX -= frontOffset.x;
        topLeftY -= frontOffset.y;
        flat.addPoint(topLeftX, topLeftY);
        
        p = getCoords(s, g);
		int topRightX = p.x;
		int topRightY = p.y;
        topRightX -= frontOffset.x;
        topRightY -= frontOffset.y;
        flat.addPoint(topRightX, topRightY);		// riser top drawn left to right
        
        int botRightX, botRightY;
        int botLeftX, botLeftY;
        if (m_bHorz)
        {
            botRightY = topRightY;
            botLeftY = topLeftY;
            // A stacked area's bottom edge follows the previous series at both ends of the
            // segment; otherwise it is a straight edge at y1o.
            if (!m_bAbsolute && prevSeries != -2)
            {
                botRightX = m_numYCoords[prevSeries][g];
                botRightX -= frontOffset.x;
                
                botLeftX = m_numYCoords[prevSeries][g-1];
                botLeftX -= frontOffset.x;
                
            }
            else
            {
                botRightX = y1o;
                botRightX -= frontOffset.x;
                
                botLeftX = y1o;
                botLeftX -= frontOffset.x;
            }
        }  
        else
        {
            botRightX = topRightX;
            botLeftX = topLeftX;
            if (!m_bAbsolute && prevSeries != -2)
            {
                botRightY = m_numYCoords[prevSeries][g];
                botRightY -= frontOffset.y;
                
                botLeftY = m_numYCoords[prevSeries][g-1];
                botLeftY -= frontOffset.y;
            }
            else
            {
                botRightY = y1o;
                botRightY -= frontOffset.y;
                
                botLeftY = y1o;
                botLeftY -= frontOffset.y;
            }
        }  
        
        flat.addPoint(botRightX, botRightY);
        
        flat.addPoint(botLeftX, botLeftY);		// riser bottom drawn back to front
        flat.addPoint(topLeftX, topLeftY);
        
        // Angle of the riser top in degrees
        double angle = Math.atan2((double)(topRightY - topLeftY), 
            (double)(topRightX - topLeftX));
        angle *= (180.0 / Math.PI); 
        
        // Selects which set of faces is drawn for this riser
        boolean bBigFirst;
        
        // bBigFirst picks which face set is drawn: top only, or a possible top together with the
        // bottom face.
        if (m_bHorz)
        {
            if (bOriginFlag)
            {
                bBigFirst = bFlipped ? (bDescending != bIsSeriesPlus) : (bDescending == bIsSeriesPlus);
            }
            else
            {
                bBigFirst = bFlipped ? bDescending : !bDescending;
            }
        }
        else
        {
            bBigFirst = bOriginFlag ? (bDescending == bIsSeriesPlus) : !bDescending;
        }
        
        if (bBigFirst)
        {
            boolean bShowTop = true;
            
            if (m_bHorz)
            {
                if (bFlipped)
                {
                    // The top face is shown only when the segment's slope lies on the same side of
                    // the depth angle as the depth vector.
                    if (angle + 180.0 > m_nDepthAngle)
                    {
                        bShowTop = false;
                    }
                }
                else if (angle < m_nDepthAngle - 180)
                {
                    bShowTop = false;
                }
            }
            else if (bFlipped)
            {
                if (angle + 180.0 < m_nDepthAngle)
                {
                    bShowTop = false;
                }
            }
            else if (angle > m_nDepthAngle)
            {
                bShowTop = false;
            }
            
            // In stacked charts only the outermost series gets a top face; inner tops are covered
            // by the series above.
            if ((m_bAbsolute || isTopStackedArea(s)) && bShowTop)
            {
                // Draw top
                Polygon pg = new Polygon();
                pg.addPoint(topLeftX, topLeftY);
                pg.addPoint(topRightX, topRightY);
                // The far edge of the top face is the near edge moved by the depth vector.
                pg.addPoint(topRightX + depthXOffset, topRightY + depthYOffset);
                pg.addPoint(topLeftX + depthXOffset, topLeftY + depthYOffset);
                pg.addPoint(topLeftX, topLeftY);
                if (m_bAutoshading) shadePercent = m_bHorz ? SHADING_SIDE : SHADING_TOP;
                new DetPolygon(m_Detectiv, new IdentObj(314, s, g), pg, dco, shadePercent);
            }
        }
        else
        {
            boolean bShowTop = false;
            
            if (m_bHorz)
            {
                if (bFlipped)
                {
                    if (angle > m_nDepthAngle - 180)
                    {
                        bShowTop = true;
                    }
                }
                else if (angle < m_nDepthAngle - 180)
                {
                    bShowTop = true;
                }
            }
            else if (bFlipped)
            {
                if (angle + 180.0 < m_nDepthAngle)
                {
                    bShowTop = true;
                }
            }
            else if (angle > m_nDepthAngle)
            {
                bShowTop = true;
            }
            
            if (bShowTop && (m_bAbsolute || isTopStackedArea(s)))
            {
                // Draw top
                Polygon pg = new Polygon();
                pg.addPoint(topLeftX, topLeftY);
                pg.addPoint(topRightX, topRightY);
                pg.addPoint(topRightX + depthXOffset, topRightY + depthYOffset);
                pg.addPoint(topLeftX + depthXOffset, topLeftY + depthYOffset);
                pg.addPoint(topLeftX, topLeftY);
                if (m_bAutoshading) shadePercent = SHADING_BOTTOM;
                new DetPolygon(m_Detectiv, new IdentObj(314, s, g), pg, dco, shadePercent);
            }
            
            // The bottom face is drawn for absolute areas, or for the lowest stacked series on its
            // axis.
            if (m_bAbsolute || isBottomStackedArea(s))
            {
                // Draw bottom
                Polygon pg = new Polygon();
                pg.addPoint(botRightX, botRightY);
                pg.addPoint(botLeftX, botLeftY);
                pg.addPoint(botLeftX + depthXOffset, botLeftY + depthYOffset);
                pg.addPoint(botRightX + depthXOffset, botRightY + depthYOffset);
                pg.addPoint(botRightX, botRightY);
                if (m_bAutoshading) shadePercent = m_bHorz ? SHADING_SIDE : SHADING_TOP;
                new DetPolygon(m_Detectiv, new IdentObj(316, s, g), pg, dco, shadePercent);
            }
        }
        
        // Draw front
        if (m_bAutoshading)
        {
            shadePercent = SHADING_FRONT;			// fronts are always unshaded
        }
        
        new DetPolygon(m_Detectiv, new IdentObj(256, s, g), flat, dco, shadePercent);
        
        // End face at the first or last group
        boolean bDrawSide = bFlipped || m_bHorz;
        boolean bAtSide = (bDrawSide) ?
            (g == 1) : (g == m_nGroups - 1);
        
        if (bAtSide)
        {
            Polygon pg = new Polygon();
            
            if (bDrawSide)
            {
                // Draw left edge
                pg.addPoint(topLeftX, topLeftY);
                pg.addPoint(botLeftX, botLeftY);
                pg.addPoint(botLeftX + depthXOffset, botLeftY + depthYOffset);
                pg.addPoint(topLeftX + depthXOffset, topLeftY + depthYOffset);
                pg.addPoint(topLeftX, topLeftY);
            }
            else
            {
                // Draw right edge
                pg.addPoint(topRightX, topRightY);
                pg.addPoint(botRightX, botRightY);
                pg.addPoint(botRightX + depthXOffset, botRightY + depthYOffset);
                pg.addPoint(topRightX + depthXOffset, topRightY + depthYOffset);
                pg.addPoint(topRightX, topRightY);
            }
            
            if (m_bAutoshading)
            {
                shadePercent = m_bHorz ? SHADING_TOP : SHADING_SIDE;
            }
            
            new DetPolygon(m_Detectiv, new IdentObj(315, s, g), pg, dco, shadePercent);
        }
    }						// drawOneAreaRiser()
 
    // ==Private==================================================
    // FUNCTION:	JChart_2D_BLA::drawOneBarRiser()
    // ==========================================================
    
    private void drawOneBarRiser(int s, int g)
    {
        BlackBoxObj		dco;                            // set by assign series color
        int l,t,w,h;                                    // rect format, orient appropriate
        Point			offset1;
        Point			offset2;
        double				shade = UNSHADED;
        
        // Read before the data check below; the value is used only after that check passes.
        int barTOP = m_numYCoords[s][g]; 
        
        if (!m_dataOK[s][g])							// Don't need lots of code to handle null data val 
        {
            return;
        }
        
        // Bar series only
        if (m_seriesTypes[s] != 1)
        {
            return;
        }
        
        Axis2DObj a2o = (Axis2DObj)whichAxisForSeries(s, null);
        int axisZero = (int) a2o.getValueCoord(0.0);
        boolean bDescending = a2o.isDescending();
        
        dco = assignSeriesColor(s, g);
        boolean bIsSeriesPlus = bDescending ? (barTOP > axisZero) : (barTOP < axisZero);
        int prevSeries = prevSeriesForAxis(s, g, a2o, bIsSeriesPlus);
        boolean bOriginFlag = (m_bFromZero || (a2o.hasNegData() && !m_bAbsolute)) && !a2o.isLogScale();
        
        // Change baseline for risers depending on stack status.
        int barBASE = 0;
        // Stacked bars rest on the top of the previous series; otherwise on the zero line or the
        // axis base.
        if (!m_bAbsolute && prevSeries !=-2)
        {
            // Base the lower end of the riser on the value of the series below
            // the current series.
            barBASE = m_numYCoords[prevSeries][g];
        }
        else 
        {
            if (bOriginFlag)
            {
                barBASE = axisZero;
            }
            else
            {
                barBASE = (int) a2o.getBaseCoord();
            }
        }
        
        if (m_bHorz)							
        {
            
            // Left line is always smaller
            if (bOriginFlag)
            {
                // Picks the left edge and width from the axis direction and the value sign.
                l = (bDescending != bIsSeriesPlus) ? barTOP : barBASE;
                w = (bDescending != bIsSeriesPlus) ? barBASE - barTOP : barTOP - barBASE;
            }
            else
            {
                l = bDescending ? barTOP : barBASE;
                w = bDescending ? barBASE - barTOP : barTOP - barBASE;
            }
            
            // For riser-bar charts the ordinal coordinate is the bar's leading edge; otherwise it
            // is the center, so ordinal 100 with thickness 20 gives 90.
            if (m_gt.isRiserBar())
            {
                t = m_ordCoords[s][g];
            }
            else
            {
                t = m_ordCoords[s][g] - m_barThickCoord / 2;
            }
            
            h = m_barThickCoord;
        }		
        else							// vertical
        {
            if (bOriginFlag)
            {
                t = (bDescending != bIsSeriesPlus) ? barTOP : barBASE;
                h = (bDescending != bIsSeriesPlus) ? barBASE - barTOP : barTOP - barBASE;
            }
            else
            {
                t = bDescending ? barTOP : barBASE;
                h = bDescending ? barBASE - barTOP : barTOP - barBASE;
            }
            
            if (m_gt.isRiserBar())
            {
                l = m_ordCoords[s][g];
            }
            else
            {
                l = m_ordCoords[s][g] - m_barThickCoord / 2;
            }
            w = m_barThickCoord;
        }
        
        Rectangle r = new Rectangle(l, t, w, h);
        
        // Depth draw: end face, bottom face and front
        if (m_nDepthRadius > 0 && m_Frame != null)
        {
            offset1 = m_seriesBackOffsets[s];
            offset2 = m_seriesFrontOffsets[s];
            
            // Moves the front face onto the series' front plane.
            r.x -= offset2.x;
            r.y -= offset2.y; 
            
            IdentObj newIdocHit;
            
            // At exactly 90 degrees no end face is drawn.
            if (m_nDepthAngle != 90)
            {
                // End segment at the left or right end of the bar, depending on the depth angle
                int endSeg;
                // Beyond 90 degrees the end face sits on the left edge, otherwise on the right
                // edge.
                if (m_nDepthAngle > 90)
                {
                    endSeg = r.x;
                }
                else
                {
                    endSeg = r.x + r.width;
                }
                
                Polygon pg = new Polygon();
                pg.addPoint(endSeg, r.y);
                pg.addPoint(endSeg, r.y + r.height);
                // The end face's far edge is offset by the depth vector, front minus back.
                pg.addPoint(endSeg + (offset2.x - offset1.x), r.y + r.height + (offset2.y - offset1.y));
                pg.addPoint(endSeg + (offset2.x - offset1.x), r.y + (offset2.y - offset1.y));
                pg.addPoint(endSeg, r.y);
                
                double shadeEnd = m_bAutoshading ? SHADING_SIDE : UNSHADED;
                
                newIdocHit = new IdentObj(312, s, g);
                new DetPolygon(m_Detectiv, newIdocHit, pg, dco, shadeEnd);
            }
            
            // Depth angles of 0 and 180 draw no bottom face.
            if ((m_nDepthAngle != 0) && (m_nDepthAngle != 180))
            {
                // Bottom
                
                double shadeBottom = 0.8;
                
                Polygon pgBottom = new Polygon();
                pgBottom.addPoint(r.x, r.y + r.height);
                pgBottom.addPoint(r.x + r.width, r.y + r.height);
                pgBottom.addPoint(r.x + r.width + (offset2.x - offset1.x), r.y + r.height + (offset2.y - offset1.y));
                pgBottom.addPoint(r.x + (offset2.x - offset1.x), r.y + r.height + (offset2.y - offset1.y));
                pgBottom.addPoint(r.x, r.y + r.height);
                
                newIdocHit = new IdentObj(313, s, g);
                new DetPolygon(m_Detectiv, newIdocHit, pgBottom, dco, shadeBottom);
            }
            
            // Front
            newIdocHit = new IdentObj(277, s, g);
            
            // With autoshading the front goes through DetPolygon with a shade; otherwise a plain
            // DetRect with no clip is used.
            if (m_bAutoshading)
            {
                Polygon pgSide = new Polygon();
                pgSide.addPoint(r.x, r.y);
                pgSide.addPoint(r.x + r.width, r.y);
                pgSide.addPoint(r.x + r.width, r.y + r.height);
                pgSide.addPoint(r.x, r.y + r.height);
                pgSide.addPoint(r.x, r.y);
                
                shade = SHADING_FRONT;
                
                new DetPolygon(m_Detectiv, newIdocHit, pgSide, dco, shade);
            }
            else
            {
                new DetRect(m_Detectiv, newIdocHit, r, dco, null);
            }
        }		// if real depth
        // not depth drawing
        else
        {
            // Pictograph splitting needs more than one major grid.
            if (m_bBarAsPictograph && (a2o.getNumMajorGrids() > 1))
            {
                drawBarAsPictograph(a2o, r, new IdentObj(277, s, g), dco);
            }
            else
            {
                new DetRect(m_Detectiv, new IdentObj(277, s, g), r, dco, m_rClip);
            }
        }
    }						//  drawOneBarRiser()
    
    // ==========================================================
    // FUNCTION:	JChart_2D_BLA::drawOneLineRiser()
    // ==========================================================
    
    /* Draws the 2.5D line segment of series s between group g-1 and group g:
     *	its depth face, its front and, at the first or last valid group, its end face.
     */
    private void drawOneLineRiser(int s, int g)
    {
        int     yc = m_numYCoords[s][g];
        boolean bFlipped = m_nDepthAngle > 90;
        
        // Assert that there is a previous group, and that data is valid.
        if (g <= 0)
        {
            throw new AssertionException("2.5D lines start at g=1!");
        }
        // Both segment ends must hold valid data.
        if (!m_dataOK[s][g] || !m_dataOK[s][g-1])
        {
            return;
        }
        
        if (!isSeriesLine(s))
        {
            return;
        }
        
        if (m_nDepthRadius <= 0)
        {
            throw new AssertionException("Can't draw 2.5D lines without positive DepthRadius");
        }
        
        if (m_Frame == null)
        {
            throw new AssertionException("Can't draw 2.5D lines without m_Frame");
        }
        
        Rectangle r = m_Frame.getBackWallBounds();
        
        if (r == null)
        {
            throw new AssertionException("Can't draw 2.5D lines when m_Frame has no bounding rect");
        }
        
        // Line thickness: back wall size / DEPTH_FACTOR, scaled by the line thickness percentage
        int dy = (int) ((m_bHorz ? r.width / DEPTH_FACTOR : r.height / DEPTH_FACTOR) * m_nLineThick / 100.0);
        
        RelativeAxisObj a1o = whichAxisForSeries(s, null);
        int		axisZero = (int) a1o.getValueCoord(0.0);
        boolean bDescending = a1o.isDescending();
        BlackBoxObj dco = assignSeriesColor(s, g);
        
        boolean bIsSeriesPlus;
        
        if (bDescending)
        {
            bIsSeriesPlus = (yc > axisZero);
        }
        else
        {
            bIsSeriesPlus = (yc < axisZero);
        }
        
        Point backOffset = m_seriesBackOffsets[s];
        Point frontOffset = m_seriesFrontOffsets[s];
        // Depth vector of the series: front offset minus back offset.
        int depthX = frontOffset.x - backOffset.x;
        int depthY = frontOffset.y - backOffset.y;
        
        int p0x;
        int p0y;
        int p1x;
        int p1y;
		Polygon pc = new Polygon();			// front face
		Polygon pg;
        
        Point p1 = getCoords(s, g-1);
        int x1 = p1.x;	
        int y1 = p1.y;
        // Subtracting the front offset places the segment on the series' front plane.
        x1 -= frontOffset.x;
        y1 -= frontOffset.y;
        pc.addPoint(x1, y1);
        
        p1 = getCoords(s, g);
        int x2 = p1.x;
        int y2 = p1.y;
        x2 -= frontOffset.x;
        y2 -= frontOffset.y;
        pc.addPoint(x2, y2);		// front line traverses from left to right
        
        // Angle of the line segment in degrees
        double angle = Math.atan2((double) (y2 - y1), 
            (double)(x2 - x1));
        angle *= (180.0 / Math.PI); 
        double leftLimit;
        
        // Decide whether the lower depth face is the visible one
        boolean bShowSide = false;
        // Decides whether the offset edge or the data edge carries the depth face, by comparing
        // the segment angle with the depth angle.
        if (m_nDepthAngle <= 90)
        {
            leftLimit = m_nDepthAngle - 180;
            if (m_bHorz)
            {
                if (angle < leftLimit) bShowSide = true;
            }
            else
            {
                if (angle > m_nDepthAngle) bShowSide = true;
            }
        }
        else
        {
            leftLimit = m_nDepthAngle;
            if (angle + 180.0 < leftLimit) bShowSide = true;
        }
        
        double shadeSegment = m_bAutoshading ? SHADING_FRONT : UNSHADED;
        
        // Slope factor clamped to a minimum (not used further)
        double coatAngle = Math.cos(Math.atan2((double)(y2-y1),(double) (x2-x1)));
        double maxAngleOffset = 0.2;
        if (coatAngle < maxAngleOffset)
        {
            coatAngle = maxAngleOffset;
        }
        // Line thickness runs along the value axis: leftward in horizontal charts, upward in
        // vertical ones.
        if (m_bHorz)
        {
            p1x = x2 - dy;
            p1y = y2;
            p0x = x1 - dy;
            p0y = y1;
        }
        else
        {
            p1x = x2;
            p1y = y2 - dy;
            p0x = x1;
            p0y = y1 - dy;
        }
        // Closes the front face as the data edge plus its copy offset by dy.
        pc.addPoint(p1x, p1y);
        pc.addPoint(p0x, p0y);
        // back to starting pt
        pc.addPoint(x1, y1);
        
        // The depth face hangs from the offset edge when bShowSide is true, otherwise from the
        // data edge.
        if (bShowSide)
        {
			pg = new Polygon();
			pg.addPoint(p1x, p1y);
			pg.addPoint(p0x, p0y);
            pg.addPoint(p0x + depthX, p0y + depthY);
			pg.addPoint(p1x + depthX, p1y + depthY);
			pg.addPoint(p1x, p1y);
        }
        else
        {
			pg = new Polygon();
			pg.addPoint(x1, y1);
			pg.addPoint(x2, y2);
            pg.addPoint(x2 + depthX, y2 + depthY);
			pg.addPoint(x1 + depthX, y1 + depthY);
			pg.addPoint(x1, y1);
        }
        
        // Draw depth face of the segment
        if (m_bAutoshading)
        {
            if (m_bHorz)
            {
                shadeSegment = SHADING_SIDE;
            }
            else if (bShowSide)
            {
                shadeSegment = SHADING_BOTTOM;
            }
            else
            {
                shadeSegment = SHADING_TOP;
            }
		}		// m_bAutoshading
		new DetPolygon(m_Detectiv, new IdentObj(318, s, g), pg, dco, shadeSegment);
        
        // Draw front
        if (m_bAutoshading)
        {
            shadeSegment = UNSHADED;
        }
        new DetPolygon(m_Detectiv, new IdentObj(258, s, g), pc, dco, shadeSegment);

        // End face at the first or last valid group
        boolean bDrawSide = bFlipped || (m_bHorz);
        // An end face is drawn where the line stops: at the first or last segment, or next to an
        // invalid point. Short-circuiting keeps g-2 and g+1 inside the array.
        boolean bAtSide = bDrawSide ? (g == 1 || !m_dataOK[s][g-2]) : (g == m_nGroups - 1 || !m_dataOK[s][g+1]);
        if (bAtSide)
        {
			Polygon pCube = new Polygon();
            if (bDrawSide)
            {
				// Draw left edge
				pCube.addPoint(x1, y1);
                pCube.addPoint(p0x, p0y);
                pCube.addPoint(p0x + depthX, p0y + depthY);
                pCube.addPoint(x1 + depthX, y1 + depthY);
                pCube.addPoint(x1, y1);
            }
            else
            {
				// Draw right edge
                pCube.addPoint(x2, y2);
                pCube.addPoint(p1x, p1y);
                pCube.addPoint(p1x + depthX, p1y + depthY);
                pCube.addPoint(x2 + depthX, y2 + depthY);
                pCube.addPoint(x2, y2);
            }

            if (m_bAutoshading)
            {
                shadeSegment = m_bHorz ? SHADING_TOP : SHADING_SIDE;
            }

            new DetPolygon(m_Detectiv, new IdentObj(317, s, g), 
            	pCube, dco, shadeSegment);
        }
    }
    
    // drawOneLineRiser()
	
    // ==========================================================
    // FUNCTION:	JChart_2D_BLA::getCoords()
    // ==========================================================
    
    /* Returns the data point coordinates of series s, group g; for
	 * riser-bar charts the ordinal coordinate is the middle of the bar.
	 */
	protected Point getCoords(int s, int g)
	{
		int oc;	// ordinal coordinate

		if (m_gt.isRiserBar())
		{
			// For riser-bar charts the point sits mid-bar; ordinal 100 with thickness 20 gives
			// 110.
			oc = m_ordCoords[s][g] + m_barThickCoord / 2;
		}
		else
		{
			oc = m_ordCoords[s][g];
		}

		Point p;
		// Horizontal charts put the value on x and the ordinal on y.
		if (m_bHorz)
		{
			p = new Point(m_numYCoords[s][g], oc);
		}
		else
		{
			p = new Point(oc, m_numYCoords[s][g]);
		}

		return p;
	}		// getCoords()
    
    
    // ==========================================================
    // FUNCTION:	JChart_2D_BLA::init()
    // ==========================================================
    
    public void init(Perspective pi)
    {
        super.init(pi);
    }
    
    // ==========================================================
    // FUNCTION:	JChart_2D_BLA::isBottomStackedArea()
    // ==========================================================
    
    // Used to determine if bottom riser wall of an area should be drawn.
    public boolean isBottomStackedArea(int s)
    {
        return (isVisibleStackedArea(s, false));
    }
    
    // ==========================================================
    // FUNCTION:	JChart_2D_BLA::isTopStackedArea()
    // ==========================================================
    
    // Used to determine if top riser wall of an area should be drawn.
    public boolean isTopStackedArea(int s)
    {
        return (isVisibleStackedArea(s, true));
    }
    
    // ==========================================================
    // FUNCTION:	JChart_2D_BLA::isVisibleStackedArea()
    // ==========================================================
    
    // True if no other area series on the same axis lies above (bCountHigher)
    // or below (!bCountHigher) series s.
    // @param s Series index.
    // @param bCountHigher true=compare to higher series, false=compare to lower series.
    public boolean isVisibleStackedArea(int s, boolean bCountHigher)
    {
        // Stays true until another series of type 3 on the same axis is found; the loops stop at
        // the first one.
        boolean countx = true;
        
        RelativeAxisObj oldAxis = whichAxisForSeries(s, null);
        
        if (bCountHigher)
        {
            // Check higher series on the same axis.
            for (int t = m_nSeries - 1; (countx) && (t > s); t--)
            {
                if (m_seriesTypes[t] == 3)
                {
                    // Axes are compared by reference, not by value.
                    if (whichAxisForSeries(t, null) == oldAxis)
                    {
                        countx = false;
                    }
                }
            }
        }	
        else
            // compare to lower series
            
        {
            // Checks only series with a lower index than s.
            for (int t = 0; (countx) && (t < s); t++)
            {
                if (m_seriesTypes[t] == 3)
                {
                    if (whichAxisForSeries(t, null) == oldAxis)
                    {
                        countx = false;
                    }
                }
            }
        }											// else
        return countx;
    }
    
    // ==========================================================
    // FUNCTION:	JChart_2D_BLA::processDataTextTemplate()
    // ==========================================================
    
    /* Default version leaves template intact.
     */
    protected String processDataTextTemplate(String[]javaname, String pszTemplate)
    {
        // The template is returned unchanged.
        return pszTemplate;
    } 					// processDataTextTemplate()
} 					// class JChart_2D_BLA
