/*
 * 2D axis variant that draws every frame line at frame position 3 whatever position is asked for,
 * always reports axis side 1, and takes its scale with auto min and max off, using the adjusted
 * extremes of m_minMax with log scale and step from the perspective.
 */
package tdg;

import tdg.draw.BlackBoxObj;
import tdg.draw.IdentObj;

public class AxisPieBarObj extends Axis2DObj{

	public AxisPieBarObj(Perspective pers, Access spec, AxisTemplate template,
						MinMaxObj minMax, boolean bAutoCross, boolean bCalcAutoMin, int nCrossesAt,
						int nInitialLabel)
	{
		super(pers, spec, template, minMax, bAutoCross, bCalcAutoMin, nCrossesAt, nInitialLabel);
	}
	
	protected void calcLineOnFrame( int nFramePos, double nLevel, IdentObj oID, BlackBoxObj bb, int nDepth)
	{
		super.calcLineOnFrame( 3, nLevel, oID, bb, nDepth);
	}
	
	public void copyScaleParams()
	{
		m_bLogScale = m_Perspective.getLogScale( m_id.getAxis());
		m_bAutoMax = false;
		m_bAutoMin = false;
		m_bAutoStep = m_Perspective.getGridStepAuto( m_id.getMajor());
		// With both auto flags false, these adjusted extremes are used as they are.
		m_max = m_minMax.getAdjMax();
		m_min = m_minMax.getAdjMin();
		m_step = m_Perspective.getGridStep( m_id.getMajor());
	}

	protected int getAxisSide() { return 1; }
}
