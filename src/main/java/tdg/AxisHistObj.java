/*
 * Histogram variant of the 2D axis: it keeps minor grid lines only strictly inside the axis, draws
 * no zero line, and narrows each interval by the perspective's riser width before mapping it to a
 * coordinate.
 */
package tdg;

import tdg.draw.BlackBoxObj;
import tdg.draw.IdentObj;

public class AxisHistObj extends Axis2DObj
{
    /**
     * Same template the superclass gets, kept for the axis object id check in calcMinorGridLine.
     */
    AxisTemplate m_axisID;
    
    public AxisHistObj(Perspective pers, Access spec, AxisTemplate template,
        MinMaxObj minMax, boolean bAutoCross, boolean bCalcAutoMin, int nCrossesAt,
        int nInitialLabel)
    {
        super(pers, spec, template, minMax, bAutoCross, bCalcAutoMin, nCrossesAt, nInitialLabel);
        m_axisID = template;
    }
    
    // minor grid lines only strictly inside the axis, and none on axis object 4
    protected void calcMinorGridLine( IdentObj oID, double posFromOrigin, BlackBoxObj bb)
    {
        if (!MathExt.lessThan(posFromOrigin, 1) || !MathExt.greaterThan(posFromOrigin, 0))
        {
            return;
        }
        if (m_axisID.getAxisObjID() != 4)
            super.calcMinorGridLine( oID, posFromOrigin, bb);
    }

    protected void calcZeroLine()
    { // no zero line on hist chart
    }

    public int getHighIntervalCoord( int nInterval)
    {
        double lowValue;
        double highValue;
	 	
        // Each end is moved inward by half the unused width: interval 10 to 20 with riser width 80
        // gives delta 2 and correction 1, so the high edge maps 19. A width of 100 keeps the full
        // interval.
        highValue = getIntervalStop(nInterval);
        lowValue = getIntervalStart(nInterval);
        double delta = ((highValue - lowValue) *
                         (1 - (m_Perspective.getRiserWidth()
                               / 100.0)));
        double correction = delta/2.0;
        int newCoord = (int)getValueCoord(highValue - correction);
        return newCoord;
    }

    public int getLowIntervalCoord( int nInterval)
    {
        double lowValue;
        double highValue;
	 	
        // Mirror of getHighIntervalCoord; the same example maps the low edge to 11.
        highValue = getIntervalStop(nInterval);
        lowValue = getIntervalStart(nInterval);
        double delta = ((highValue - lowValue) *
                         (1 - (m_Perspective.getRiserWidth()
                               / 100.0)));
        double correction = delta/2.0;
        int newCoord = (int)getValueCoord(lowValue + correction);
        return newCoord;
    }
}
