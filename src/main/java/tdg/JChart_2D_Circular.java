package tdg;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetPolygon;
import tdg.draw.IdentObj;

public abstract class JChart_2D_Circular extends JChart_2D_Standard
{
	protected void calcDataAbsolute()
	{
		double fValue = 0.0;
		double xr = 0.0;						// angular coordinate
		double yr = 0.0;						// radial coordinate

		AxisDescriptor AD = m_gt.getAxisDescriptor();
		// The result of this call is discarded.
		AD.hasX1();

		DataFormat DF = m_Access.getDataFormat();
		int numValues = DF.getNumDataItems();

		boolean bRenderLabel = false;
		Point p = new Point( 0, 0 );

		// evaluate the raw data values and store as pixel coordinates
		m_numYCoords = new int[ m_nSeries][ m_nGroups ];
		m_numXCoords = new int[ m_nSeries][ m_nGroups ];
		m_dataOK = new boolean[ m_nSeries][ m_nGroups ];
		// bRenderLabel is always false, so m_DataLabel is not allocated here.
		if (bRenderLabel)
		{
			m_DataLabel = new String[ m_nSeries][ m_nGroups ];
		}
		for (int s = 0; s < m_nSeries; s++)
		{
			for (int g = 0; g < m_nGroups; g++)
			{
				m_dataOK[ s ][ g ] = true;
				// nAssociated is never incremented, so the centering below depends only on there
				// being a single data item.
				int nAssociated = 0;
				for (int v = 0; v < numValues; v++)
				{
					DataItem DI = DF.getDataItem( v );
					RelativeAxisObj axis = whichAxisForSeries( s, DI );
					try
					{
						if (DI.isLabel())
						{
							m_DataLabel[ s ][ g ] = m_Access.getDataAsString( s, g, DI );
						}
						else
						{
							DatumObj D = getDataValue( s, g, DI );
							fValue = D.m_fValue;
							m_dataOK[ s ][ g ] = D.m_bOK;

							if (isBadValueInLogscale( axis, fValue ))
								m_dataOK[ s ][ g ] = false;
							if (isIgnoredOffScale( axis, fValue ))
								m_dataOK[ s ][ g ] = false;

							if (m_ignoreSeries[ s ])
							{	// ignored series are treated as bad values
								m_dataOK[ s ][ g ] = false;
								fValue = 0.0;
							}
						}
					}
					catch (AssertionException e)
					{
						// The existence of a data item may vary with time.  If a required value is found missing,
						// mark the value as 'bad' and continue on.
						if (DI.isRequired())
							m_dataOK[ s ][ g ] = false;		// value missing, mark it 'bad'
					}

					// coerce value into polar coords
					if (! DI.isLabel())
					{
						// Axes 0 and 1 (Y1/Y2) give the radial pixel distance, and any other axis
						// gives the angle in degrees.
						if ((DI.getAssocAxis() == 0) || (DI.getAssocAxis() == 1))
							yr = axis.getValueCoord( fValue );
						else
							xr = axis.getValueCoord( fValue );
					}
				}
				// with a single data item, center the value along the ordinal axis
				if ((nAssociated == 0) && (numValues == 1))
					xr = m_O1Axis.getCenterCoord( g );
				// the x is degrees but the y is pixel coords.
				Rectangle rFrame = m_Perspective.getFrameRect( true );
				Dimension dim2D = new Dimension( rFrame.width, rFrame.height );
				Point P2D = new Point( rFrame.x + rFrame.width / 2, rFrame.y + rFrame.height / 2 );
				if (! m_dataOK[ s ][ g ])
				{	// value is bad, so translate it to the center
					// For this graph type, bad values fall at the center of the polar plot.
					if (m_gt.equals( 68 ))
						yr = 0.0;
				}
				// The polar center is the middle of the frame, and the frame size bounds the plot.
				CircularAxisObj.polarToCartesian( p, xr, yr, dim2D, P2D );
				m_numXCoords[ s ][ g ] = p.x;
				m_numYCoords[ s ][ g ] = p.y;
			}
		}
	}

	/**
		Create a frame extended class.
		@see tdg.JChart#createFrame
	**/
	public void createFrame()
	{
		m_Frame = new CircularFrameObj( m_Perspective );
	}

	protected void createOrdinalAxis( int orientation, boolean bApply3D, boolean bAxisVisible )
	{
		m_O1Axis = new CircularAxisObj( m_Perspective, m_Access, AxisTemplate.O1_AXIS, bAxisVisible, 0, 100, false );
	}

	/**
		Create X1 circular axis
	**/
	protected void createX1Axis( boolean bApply3D, boolean bIncludeHeaderFooter )
	{
		int nTickBoundLeftOffset = 0;
		int nTickBoundRightOffset = 100;

		boolean bXMustIncludeZero = m_Perspective.getX1MustIncludeZero();
		MinMaxObj MM = findLimits( 4, m_scaling, bXMustIncludeZero, null );

		m_X1Axis = new CircularAxisObj( m_Perspective, m_Access, AxisTemplate.X1_AXIS, MM, bIncludeHeaderFooter, false, nTickBoundLeftOffset, nTickBoundRightOffset, false );
	}

	protected void createY1Axis( boolean bApply3D, boolean bIncludeHeaderFooter, int nTickBoundLeftOffset, int nTickBoundRightOffset )
	{
		boolean bYMustIncludeZero = m_Perspective.getY1MustIncludeZero();
		MinMaxObj MM = findLimits( 0, m_scaling, bYMustIncludeZero, null );

		m_Y1Axis = new CircularAxisObj( m_Perspective, m_Access, AxisTemplate.Y1_AXIS, MM, bIncludeHeaderFooter, false, nTickBoundLeftOffset, nTickBoundRightOffset, true );
	}

	protected void createY2Axis( boolean bApply3D, boolean bIncludeHeaderFooter, int nTickBoundLeftOffset, int nTickBoundRightOffset )
	{
		boolean bY2MustIncludeZero = m_Perspective.getY2MustIncludeZero();
		MinMaxObj mm = findLimits( 1, m_scaling, bY2MustIncludeZero, null );

		m_Y2Axis = new CircularAxisObj( m_Perspective, m_Access, AxisTemplate.Y2_AXIS, mm, bIncludeHeaderFooter, true, nTickBoundLeftOffset, nTickBoundRightOffset, true );
	}

	/**
		Draw the riser lines
		@see tdg.Perspective#calc
	**/
	protected void drawRisers()
	{
		BlackBoxObj BBO;
		// orginY is computed but not used when building the polygons.
		int orginY = (int) m_Y1Axis.getBaseCoord();

		// draw each series from back to front
		for (int s = m_nSeries - 1; s >= 0; s--)
		{
			Polygon poly = new Polygon( );
			int x = m_numXCoords[ s ][ 0 ];
			int y = m_numYCoords[ s ][ 0 ];
			poly.addPoint( x, y );
			int g;
			for (g = 1; g < m_Access.getNumGroups(); g++)
			{
				poly.addPoint( m_numXCoords[ s ][ g ], m_numYCoords[ s ][ g ] );
			}
			// The polygon is closed by repeating the first group's point. There must be at least
			// one group.
			poly.addPoint( x, y );

			// create object to mark detection polygon for this wall.
			IdentObj id = new IdentObj( IdentObj.OBJECT_NA, s, IdentObj.GROUP_NA );
			BBO = new BlackBoxObj( m_Perspective, id );
			// After the loop g equals the number of groups, so the detection id takes that count
			// rather than a single group.
			new DetPolygon( m_Detectiv, new IdentObj( 256, s, g ), poly, BBO,  m_rClip );
		}
		return;
	}

	/**
	 * Get data point coordinates
	 *
	 */
	protected Point getCoords(int series, int group )
	{
		return new Point( m_numXCoords[ series ][ group ],
						  m_numYCoords[ series ][ group ] );
	}
}
