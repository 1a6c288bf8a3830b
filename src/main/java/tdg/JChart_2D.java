package tdg;

import java.awt.Rectangle;

public abstract class JChart_2D extends JChart_Base
{
	FrameObj m_Frame;						// frame object with containing perspective
	Rectangle m_rClip;						// rect for clipping/hit-test

	/**
		Drawn frame for 2d charts
		@see tdg.JChart#calc
	**/
	public void calc()
	{
		Rectangle r = null;
		super.calc();
		createFrame();					// do any visual render
		if (m_Frame != null)
			m_Frame.calc();
		if (m_Frame != null)
			r = m_Perspective.getFrameRect( false );
		if ((r != null) && ! r.isEmpty())
			m_rClip = r;
		else
			m_rClip = null;
	}

	public double calcBackOffset( int plane, int maxPlanes )
	{
		double backoff = 0.0;
		if (maxPlanes != 0)
			backoff = 1.0 / (double) maxPlanes  * (double) plane;
		return backoff;
	}

	// calc group data scrollers
	public void calcDataScrollers()  {
		m_Frame.calcDataScrollers();
	}

	public int calcDepthPlanes()
	{
		int planes = 0;

		int flags = 0;
		int FLAG_LINE = 1;

		// In absolute mode every bar or area series gets its own plane, and all line series share
		// one. Example: two bars, one area and three lines give 4 planes.
		if (m_bAbsolute)
		{	// every non-line series gets its own plane, all lines share one
			for (int i = 0; i < m_nSeries; i++)
				if (m_seriesTypes[ i ] == 1) {		// line
					flags |= FLAG_LINE;
				}
				else
					planes++;
			if ((flags & FLAG_LINE) != 0)
				planes++;
			return planes;
		}
		
		boolean bLine = false;
		boolean bBar = false;
		boolean bArea = false;
		// scan through and set flags to indicate which series types
		for (int i = 0; i < m_nSeries; i++)
		{
			int iType = m_seriesTypes[ i ];
			switch (iType)
			{
				case 1:		// line
					bLine = true;
					break;
				case 2:		// area
					bArea = true;
					break;
				case 3:		// bar
					bBar = true;
					break;
				default:
					// Only types 1 (line), 2 (area) and 3 (bar) are allowed. Any other type
					// throws.
					throw new AssertionException("unknown seriesType = " + iType);
			}
		}

		// one plane per series type present
		if (bLine)
			planes++;
		if (bBar)
			planes++;
		if (bArea)
			planes++;

		return planes;
	}

	public double calcFrontOffset( int plane, int maxPlanes )
	{
		double frontoff = 0.0;
		if (maxPlanes != 0)
			frontoff = 1.0 / (double) maxPlanes + 1.0 / (double) maxPlanes * (double) plane;
		return frontoff;
	}

	//	Calculate series type from perspective for specified series (0 means none set)
	public int calcSeriesType(int series, int defaultProperty)
	{
		int type = m_Perspective.getSeriesType(series);
		if ((type == 0)
			|| m_gt.isPercent())			//	percent charts use the default type for all series
			type = defaultProperty;
		return type;
	}

	/**
		Copies key parameters into this object.
	**/
	protected void copyParams()
	{
		super.copyParams();
		m_nBaseType = m_gt.getRiserType();

		// initialize the series types.  These specify which plane the series goes on if explode
		m_seriesTypes = new int[ m_nSeries ];
		for (int s = 0; s < m_nSeries; s++)
			m_seriesTypes[ s ] = calcSeriesType( s, m_nBaseType );
	}

	public void createFrame()
	{
		m_Frame = new FrameObj( m_Perspective );
	}

	public int getAxisAssignment( int series )
	{
		if (m_gt.isDualY())
			return m_Perspective.getAxisAssignment( series );
		else
			return 0;
	}

	public void init( Perspective P )
	{
		super.init( P );
		m_Frame = null;
	}

	//	Return true if Group Scroller is present
	public boolean isGroupScrollerPresent() {
		// This throws if calc() has not yet created m_Frame.
		return m_Frame.isGroupScrollerPresent();
	}

	int m_nBaseType;						// base type (easier to use JGraphType everywhere)
	int[] m_seriesTypes;					// series orientation type flags

	public int whichPlane(int series)
	{
		int plane = 0;
		int type = m_seriesTypes[series];
		boolean bLine = false;
		boolean bBar = false;
		// In absolute mode, bars take the front planes in series order, the shared line plane
		// comes next, and areas lie behind it in series order. Example: bars 0 and 1, line 2, area
		// 3 put the bars on 0 and 1, the line on 2 and the area on 3.
		if (m_bAbsolute)
		{
			for (int s = 0; s < m_nSeries; s++)
			{
				int iSeriesType = m_seriesTypes[s];
				if (iSeriesType == 1)		// line
					bLine = true;
				switch( type ) {
					case 1:		// line
						if (iSeriesType == 3)
							plane++;
						break;
					case 2:		// area
						if (iSeriesType == 3) {
							plane++;
						}
						else if (iSeriesType == 2 && (s < series)) {
							plane++;
						}
						break;
					case 3:		// bar
						if ((iSeriesType == 3) && (s < series))
							plane++;
						break;
					default:
						throw new AssertionException("unknown seriesType = " + type);
				}
			}
			if ((type == 2) && bLine)
				plane++;
			return plane;
		}

		for (int i = 0; i < m_nSeries; i++)
		{
			int iType = m_seriesTypes[ i ];
			if (iType == 1)		// line
				bLine = true;
			else if (iType == 3)		// bar
				bBar = true;
		}
		// In non-absolute mode bars are on plane 0, lines are behind any bars, and areas are
		// behind both.
		switch( type ) {
			case 2:		// area
				if (bBar)
					plane++;
				if (bLine)
					plane++;
				break;
			case 1:		// line
				if (bBar)
					plane++;
				break;
			case 3:		// bar
				break;
			default:
				throw new AssertionException("unknown seriesType = " + type);
		}
		return plane;
	}

	public Rectangle getLeftFrameEdge()
	{
		if (m_Frame != null)
			return m_Frame.getLeftEdge();
		else
			return m_Perspective.getFrameRect( false );
	}

	public Rectangle getRightFrameEdge()
	{
		if (m_Frame != null)
			return m_Frame.getRightEdge();
		else
			return m_Perspective.getFrameRect( false );
	}

	public Rectangle getBottomFrameEdge()
	{
		if (m_Frame != null)
			return m_Frame.getBottomEdge();
		else
			return m_Perspective.getFrameRect( false );
	}
}
