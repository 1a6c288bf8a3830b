package tdg;

import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.io.Serializable;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetLine;
import tdg.draw.DetPolygon;
import tdg.draw.DetRect;
import tdg.draw.IdentObj;

/**
    Object which represents the frame/box along with its enclosed perspective.
**/
public class FrameObj implements Serializable
{
	protected Perspective m_Perspective;	// ptr to perspective for bidirectional ref.
	protected IdentObj m_id;				// id of frame object
	protected Rectangle m_rect;
	protected boolean m_bLooseBounds;
	protected Polygon m_polySide, m_polyBottom;
	protected int m_depthAngle;
	protected int m_depthRadius;
	protected double m_dx, m_dy;	// offset of 'rear' face of frame
	protected DataScroller m_dsGroup;		// group data scroller

	/**
		Constructor that uses the default bounds calculation for detecting hits.
		@param P perspective owning this frame object
	**/
	public FrameObj( Perspective P )
	{
		this( P, false );
	}

	/**
		Constructor that sets if the detection rect should use loose bounds or not.
		@param P perspective owning this frame object
		@param bLooseBounds true if it should use loose bounds.
	**/
	public FrameObj( Perspective P, boolean bLooseBounds )
	{
		m_Perspective = P;
		m_id = new IdentObj( 2 );
		m_rect = null;
		m_polySide = null;
		m_polyBottom = null;
		m_bLooseBounds = bLooseBounds;
		m_dsGroup = null;
	}

	/**
		Perform frame calculations.
	**/
	public void calc()
	{
		JGraphType GT = m_Perspective.getJGraphType();
		m_rect = m_Perspective.getRect( m_id );
		m_depthAngle = m_Perspective.getDepthAngle();
		m_depthRadius = m_Perspective.getDepthRadius();
		// An angle outside 0..180 or a radius outside 0..100 turns depth off by zeroing the
		// radius, but m_depthAngle keeps its value.
		if ((m_depthAngle < 0) || (m_depthAngle > 180) ||
			(m_depthRadius < 0) || (m_depthRadius > 100))
			m_depthRadius = 0;
		// Depth is drawn only for graph types where isBLAType() is true; every other type is flat.
		if (! GT.isBLAType())
			m_depthRadius = 0;

		boolean hasDepth = (m_depthRadius > 0);

		if (hasDepth) {
			// The depth vector's length is a percentage of one third of the frame width, cut to
			// int before scaling. Example: width 300, radius 50 gives (300/3)*50/100 = 50.0
			// pixels.
			double dr = (double)((m_rect.width) / 3) * m_depthRadius / 100.0;
			// degrees to radians
			m_dx = dr * Math.cos( m_depthAngle * 0.017453292519943295 );
			m_dy = dr * Math.sin( m_depthAngle * 0.017453292519943295 );

			// At 90 degrees, or when cos rounds to zero, there is no side wall, so m_polySide
			// stays null. Every later use of m_polySide must check these same conditions.
			if ((m_depthAngle != 90) && ! MathExt.equal( m_dx, 0.0 ))
			{
				// Below 90 degrees the side wall hangs off the left edge, otherwise off the right
				// edge.
				int x = (m_depthAngle < 90) ? m_rect.x : (m_rect.x + m_rect.width);

				m_polySide = new Polygon();
				m_polySide.addPoint( x, m_rect.y );							// top
				m_polySide.addPoint( x, m_rect.y + m_rect.height );			// bottom
				m_polySide.addPoint( x - (int)m_dx, m_rect.y + m_rect.height - (int)m_dy);
				m_polySide.addPoint( x - (int)m_dx, m_rect.y - (int)m_dy);
				m_polySide.addPoint( x, m_rect.y );							// close shape
			}

			// At 0 or 180 degrees there is no bottom wall, so m_polyBottom stays null under the
			// same rule.
			if ((m_depthAngle != 0) && (m_depthAngle != 180) && ! MathExt.equal( m_dy, 0.0 ))
			{
				m_polyBottom = new Polygon();
				m_polyBottom.addPoint( m_rect.x, m_rect.y );
				m_polyBottom.addPoint( m_rect.x + m_rect.width, m_rect.y );
				m_polyBottom.addPoint( m_rect.x + m_rect.width - (int)m_dx, m_rect.y - (int)m_dy);
				m_polyBottom.addPoint( m_rect.x - (int)m_dx, m_rect.y - (int)m_dy);
				m_polyBottom.addPoint( m_rect.x, m_rect.y );							// close shape
			}
		}
		// draw it
		if (m_Perspective.getFrameDisplay())
		{
			BlackBoxObj BBO = new BlackBoxObj( m_Perspective, m_id );
			new DetRect( m_Perspective.getDetectiv(), m_id, m_rect.x, m_rect.y, m_rect.width, m_rect.height,
										 BBO, null, true, true, m_bLooseBounds  );
			// draw the sides and bottom separately (simpler)
			if (hasDepth)
			{
				if ((m_depthAngle != 90) && ! MathExt.equal( m_dx, 0.0 ))
				{
					IdentObj FS_ID = new IdentObj( 15 );
					BlackBoxObj BBO_FS = new BlackBoxObj( m_Perspective, FS_ID );
					new DetPolygon( m_Perspective.getDetectiv(), FS_ID, m_polySide, BBO_FS, 1.0 );
				}
				if ((m_depthAngle != 0) && (m_depthAngle != 180) && ! MathExt.equal( m_dy, 0.0 ))
				{
					IdentObj FP_ID = new IdentObj( 16 );
					BlackBoxObj BBO_FP = new BlackBoxObj( m_Perspective, FP_ID );
					new DetPolygon( m_Perspective.getDetectiv(), FP_ID, m_polyBottom, BBO_FP, 1.0 );
				}
			}
			// create data scroller for group
			m_dsGroup = new DataScroller( m_Perspective, getFrontWallBounds(), GT.isOrientHorz(), true );
		}
	}

	/**
	 * Perform calculations on the group data scroller, if any.
	 */
	public void calcDataScrollers()  {
		// perform calcs on group data scroller
		if (m_dsGroup != null)
			m_dsGroup.calc();
	}

	/**
	 * Draw Frame separator 
	 * @param bVerticalSeparator  TRUE for vertical separator, FALSE for horizontal separator
	 * @param dLocation  position of separator relative to frame (0.0 - 1.0; values outside this range draw nothing)
	 */
	public void drawSeparator( boolean bVerticalSeparator, double dLocation )
	{
		// short-circuit the most improbable case
		if ((dLocation < 0.0) || (dLocation > 1.0))
			return;

		// draw a line (or a plane when the frame has depth) at the proper offset.
		IdentObj id = new IdentObj( 17 );
		BlackBoxObj BBO = new BlackBoxObj( m_Perspective, id );
		int width = m_Perspective.getLineWidth( m_Perspective.getFrameSeparator() );
		Rectangle rect = new Rectangle( m_rect.x, m_rect.y, m_rect.width, m_rect.height );
		if (bVerticalSeparator) {
			// shift the rectangle over a little bit
			int dx = m_Perspective.m_VC.destToVirtWidth( 12 );
			rect.x += dx;
			rect.width -= dx;
			int line = (int) (rect.x + dLocation * rect.width);
			int top = rect.y;
			// With depth, the separator becomes a plane that runs along the depth vector. Without
			// depth, it is a plain line of the separator's line width.
			if (m_depthRadius > 0) {
				Polygon poly = new Polygon();
				poly.addPoint( line, top );							// top
				poly.addPoint( line, top + rect.height );			// bottom
				poly.addPoint( line - (int)m_dx, top + rect.height - (int)m_dy);
				poly.addPoint( line - (int)m_dx, top - (int)m_dy);
				poly.addPoint( line, top );							// close shape
				new DetPolygon( m_Perspective.getDetectiv(), id, poly, BBO, 1.0 );
			}
			else {
				new DetLine( m_Perspective.getDetectiv(), id, line, top, line, top + rect.height,
											  BBO, null, width  );
			}
		} else {
			// shift the rectangle over a little bit
			int dy = m_Perspective.m_VC.destToVirtHeight( 8 );
			rect.y += dy;
			rect.height -= dy;
			int X = rect.x;
			int Y = (int) (rect.y + dLocation * rect.height);
			if (m_depthRadius > 0) {
				Polygon poly = new Polygon();
				poly.addPoint( X, Y );								// top
				poly.addPoint( X + rect.width, Y);					// bottom
				poly.addPoint( X + rect.width - (int)m_dx, Y - (int)m_dy);
				poly.addPoint( X - (int)m_dx, Y - (int)m_dy);
				poly.addPoint( X, Y );								// close shape
				new DetPolygon( m_Perspective.getDetectiv(), id, poly, BBO, 1.0 );
			}
			else {
				new DetLine( m_Perspective.getDetectiv(), id, X, Y, X + rect.width, Y,
											  BBO, null, width  );
			}
		}
	}

	/**
		Return bounds of back wall
		@return Rectangle AWT Rectangle of back wall
	**/
	public Rectangle getBackWallBounds()
	{
		// This is a copy of m_rect, so callers may change it freely. calc() must have run first.
		return new Rectangle( m_rect.x, m_rect.y, m_rect.width, m_rect.height );
	}

	/**
		Return bounds of front wall
		@return Rectangle AWT Rectangle of front wall
	**/
	public Rectangle getFrontWallBounds()
	{
		// The front wall is the rectangle moved by the depth offset, truncated to int. It equals
		// the back wall when there is no depth.
		return new Rectangle( m_rect.x - (int)m_dx, m_rect.y - (int)m_dy, m_rect.width, m_rect.height );
	}

	/**
		Returns depth offset point of specified planeOffset (0.0 -> 1.0)
		planeOffset == 1.0 is the front wall and results in m_dx,m_dy.
		planeOffset == 0.0 is the back wall (0,0).
		A planeOffset of 0.5 is the middle, (m_dx/2,m_dy/2);
		@param planeOffset (0.0 -> 1.0)
		@return Point offset of specified planeOffset (0.0 -> 1.0)
	**/
	public Point getDepthOffset(double planeOffset)
	{
		// The offset is clamped to 0..1. Example: 0.5 with m_dx 40.0 and m_dy 30.0 gives (20, 15).
		if (planeOffset < 0.0)
			planeOffset = 0.0;
		else if (planeOffset > 1.0)
			planeOffset = 1.0;

		double x = planeOffset * m_dx;
		double y = planeOffset * m_dy;
		return new Point((int)x, (int)y);
	}

	/**
		Returns the bounding rect for the edge of the bottom back wall.
		If the frame has no perspective, then the bounds of the whole frame are
		returned. If the frame has perspective,
		then only the nearest edge of the frame receives double lines.
	**/
	public Rectangle getBottomEdge()
	{
		Rectangle rect = m_rect.getBounds();							// no depth, no problem
		if ((m_depthRadius > 0) && (m_polyBottom != null))
		{
			int org_x = rect.x;
			int org_width = rect.width;
			rect = m_polyBottom.getBounds();
			// Past 90 degrees the bottom wall leans right, so the edge is pinned to the right end
			// of the polygon bounds while the frame's width is kept.
			if (m_depthAngle > 90 )										// if looking right, set x to rght
				rect.x = rect.x + rect.width - org_width;
			rect.width = org_width;
		}
		return rect;
	}

	/**
		Returns the bounding rect for the edge of the left back wall.
		If the frame has no perspective, then the entire left of the frame is
		returned. If the frame has perspective,
		then only the nearest edge of the frame receives double lines.
	**/
	public Rectangle getLeftEdge()
	{
		Rectangle rect;
		if ((m_depthRadius > 0) &&
				(m_depthAngle < 90) &&
				 (m_polySide != null) )
			rect = m_polySide.getBounds();
		else
			rect = m_rect.getBounds();
		return rect;
	}

	/**
		Returns the bounding rect for the edge of the right back wall.
		If the frame has no perspective, then the entire right of the frame is
		returned. If the frame has perspective,
		then only the nearest edge of the frame receives double lines.
	**/
	public Rectangle getRightEdge()
	{
		Rectangle rect;
		if ((m_depthRadius > 0) &&
				(m_depthAngle > 90) &&
				 (m_polySide != null) )
			rect = m_polySide.getBounds();
		else
			rect = m_rect.getBounds();
		return rect;
	}

	/**
		Draw borders on side and bottom back walls of the frame to make it look '3D'.
	**/
	public void drawFrameBorders()
	{
		BlackBoxObj BBO = new BlackBoxObj( m_Perspective, m_id );
		// top / back
		new DetLine( m_Perspective.getDetectiv(), m_id, m_rect.x, m_rect.y, m_rect.x + m_rect.width, m_rect.y,
				BBO, null, false, false  );
		// right
		new DetLine( m_Perspective.getDetectiv(), m_id, m_rect.x + m_rect.width, m_rect.y,
				m_rect.x + m_rect.width, m_rect.y + m_rect.height,
				BBO, null, false, false  );
		// bottom / back
		new DetLine( m_Perspective.getDetectiv(), m_id, m_rect.x, m_rect.y + m_rect.height,
				m_rect.x + m_rect.width, m_rect.y + m_rect.height, BBO, null, false, false );
		// left
		new DetLine( m_Perspective.getDetectiv(), m_id, m_rect.x, m_rect.y,
				m_rect.x, m_rect.y + m_rect.height, BBO, null, false, false );

		// draw side of frame from top to back
		if ((m_depthAngle != 90) && ! MathExt.equal( m_dx, 0.0 ))
		{
			// npoints - 2 skips the closing segment, so the three edges from the top corner run
			// toward the back. This reads m_polySide, which calc() created under the same guard.
			for (int i = 0; i < m_polySide.npoints - 2; i++) {
				new DetLine( m_Perspective.getDetectiv(), m_id, m_polySide.xpoints[ i ], m_polySide.ypoints[ i ],
						m_polySide.xpoints[ i + 1 ], m_polySide.ypoints[ i + 1 ], BBO, null, false, false );
			}
		}
		// draw bottom side of frame from front to back
		if ((m_depthAngle != 0) && (m_depthAngle != 180) && ! MathExt.equal( m_dy, 0.0 ))
		{
			// This uses the same guard as calc() so that m_polyBottom is never null here.
			for (int i = 0; i < m_polyBottom.npoints - 2; i++) {
				new DetLine( m_Perspective.getDetectiv(), m_id, m_polyBottom.xpoints[ i ], m_polyBottom.ypoints[ i ],
						m_polyBottom.xpoints[ i + 1 ], m_polyBottom.ypoints[ i + 1 ], BBO, null, false, false );
			}
		}
	}

	//	Return true if Group Scroller is present
	public boolean isGroupScrollerPresent() {
		// The scroller exists only when calc() ran with frame display on.
		return (m_dsGroup != null) && m_dsGroup.isPresent();
	}
}
