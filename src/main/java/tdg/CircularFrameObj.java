package tdg;

import java.awt.Rectangle;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetOval;

/************************************************************************************/
// A frame object with a circular border
public class CircularFrameObj extends FrameObj
{
	/**
	 * Null until calc() runs; getBounds() and both wall-bounds getters dereference it, so calc()
	 * must come first.
	 */
	protected DetOval m_detOval;

	public CircularFrameObj(Perspective persp)
	{
		super(persp);
		m_detOval = null;
	}

	// Builds the oval from the perspective's rectangle for this frame; the bounds
	// getters depend on it.
	public void	calc()
	{
		Rectangle rectBounds = m_Perspective.getRect(m_id);

		// Each build creates its own BlackBoxObj for this frame id.
		BlackBoxObj obj = new BlackBoxObj(m_Perspective, m_id);
		m_detOval = new DetOval(m_Perspective.getDetectiv(), m_id,
										 rectBounds.x, rectBounds.y,
										 rectBounds.width, rectBounds.height,
										 obj,
										 true);
	}

	public Rectangle getBackWallBounds()
	{
		return getBounds();
	}

	public Rectangle getFrontWallBounds()
	{
		return getBounds();
	}

	public Rectangle getBounds()
	{
		// Bounds are computed against the perspective's m_VC, so they follow that value rather
		// than being fixed when calc() ran.
		return m_detOval.getBounds(m_Perspective.m_VC);
	}

	// Draws the oval border around the back wall bounds.
	public void drawFrameBorders()
	{
		Rectangle rectBounds = getBackWallBounds();

		BlackBoxObj obj = new BlackBoxObj(m_Perspective, m_id);
		// A fresh oval is built on each call and not kept, so m_detOval and the bounds getters are
		// unaffected by drawing.
		new DetOval(m_Perspective.getDetectiv(), m_id,
										 rectBounds.x, rectBounds.y,
										 rectBounds.width, rectBounds.height,
										 obj,
										 null, false, true, true);
	}
}
