/*
 * Builds a legend for a spectral chart from the numeric labels of a relative axis, either as they
 * are or as value ranges between adjacent labels. Each entry gets a text label and a marker or a
 * filled cell, and each marker is tied through a black box to the value's relative coordinate on
 * the axis. setY1Axis must run before the other methods, which all read m_axis. loadLabelsVector
 * must run before calcLabels and calcMarkers, because they loop over the m_szLabels and m_nLabels
 * that it sets.
 */
package tdg;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetLabel;
import tdg.draw.DetRect;
import tdg.draw.IdentObj;

public class SpectralLegendObj extends LegendObj
{
	/**
	 * Supplies the label values and relative coordinates; it is null until setY1Axis is called.
	 */
	RelativeAxisObj m_axis;

	public SpectralLegendObj( Perspective persp, Access access )
	{
		super( persp, access );
	}

	public void calcLabels( )
	{
		// Every label shares this one ident and black box.
		IdentObj ident = new IdentObj( 14 );
		BlackBoxObj bb = new BlackBoxObj( m_Perspective, ident );

		for( int i=0; i<m_nLabels; i++ )
		{
			String szLabel = (String) m_szLabels.elementAt( i );

			Rectangle rectLabel = calcLabelRect( i );
			new DetLabel( m_Perspective.getDetectiv(), ident, szLabel,
				rectLabel, m_textStyle, bb, false );
		}
	}

	public void calcMarkers( )
	{
		JChart_Base gobj = m_Perspective.getGraphObject( );
		int x = 0, y = 0;
		int sz = 100;
		int sh;
		Rectangle rectClip = new Rectangle( m_rVirt.x, m_rVirt.y, m_rVirt.width, m_rVirt.height );

		sh = m_Perspective.getMarkerShape( m_Perspective.getSpectralMarker( ) );

		// The 300 inset is taken from the bottom edge, and vertical layouts stack cells upward
		// from there, so label 0 is the lowest.
		int fromY = m_rVirt.y + m_rVirt.height - 300;
		int fromX = m_rVirt.x + 300;

		for( int i=0; i<m_nLabels; i++ )
		{
			double value = getLabelValue( i );
			IdentObj idMark = new IdentObj( 18, i );
			// The black box is keyed by the value's relative coordinate on the axis, so marker i
			// carries the attributes for that value.
			BlackBoxObj bb = gobj.getBlackBox( idMark,
				m_axis.getValueRelCoord( value ) );

			// UNDER_TEXT fills each marker cell with a rectangle instead of placing a point
			// marker.
			if( m_markerPos == UNDER_TEXT )
			{
				// In a vertical layout with a cell height of 400, cell 0 spans from fromY-400 to
				// fromY.
				Rectangle r = new Rectangle( m_markerCellDim );
				if( m_layoutOrient == LAYOUT_VERT )
					r.translate( fromX,
						fromY - (i+1) * m_cellDim.height );
				else
					r.translate( fromX + i * m_cellDim.width, m_rVirt.y + 300 );

				new DetRect( m_Perspective.getDetectiv(), idMark,
					r.x, r.y, r.width, r.height, bb );
			}
			else
			{
				switch( m_markerPos )
				{
					case LEFT_OF_TEXT:
						if( m_layoutOrient == LAYOUT_VERT )
						{
							x = m_rVirt.x + 300 + m_markerCellDim.width/2;
							y = fromY - (i) * m_cellDim.height - m_cellDim.height/2;
						}
						else
						{
							x = m_rVirt.x + 300 + i * m_cellDim.width +
									m_markerCellDim.width/2;
							y = m_rVirt.y + 300 + m_cellDim.height/2;
						}
						break;

					case RIGHT_OF_TEXT:
						if( m_layoutOrient == LAYOUT_VERT )
						{
							x = m_rVirt.x + m_rVirt.width - 300  - m_markerCellDim.width/2;
							y = fromY - (i) * m_cellDim.height - m_cellDim.height/2;
						}
						else
						{
							x = m_rVirt.x + 300 + (i+1) * m_cellDim.width - m_markerCellDim.width/2;
							y = m_rVirt.y + 300 + m_cellDim.height/2;
						}
						break;

					case ABOVE_TEXT:
						if( m_layoutOrient == LAYOUT_VERT )
						{
							x = m_rVirt.x + m_rVirt.width/2;
							y = fromY - (i) * m_cellDim.height - m_markerCellDim.height/2;
						}
						else
						{
							x = m_rVirt.x + 300 + (i) * m_cellDim.width + m_cellDim.width/2;
							y = fromY  - m_markerCellDim.height/2;
						}

						break;

					case BELOW_TEXT:
						if( m_layoutOrient == LAYOUT_VERT )
						{
							x = m_rVirt.x + m_rVirt.width/2;
							y = fromY - (i+1) * m_cellDim.height + m_markerCellDim.height/2;
						}
						else
						{
							x = m_rVirt.x + 300 + i * m_cellDim.width +
									m_cellDim.width/2;
							y = m_rVirt.y + 300 + m_markerCellDim.height/2;
						}
						break;
				}

				Point p = new Point( x, y );
				MarkerTemplate mt;

				if( m_Perspective.getUseSeriesShapes( ) )
					mt = MarkerTemplate.getMarkerTemplate( sh );
				else
					mt = new MarkerTemplate( MarkerTemplate.MARKER_SQUARE );

				// A cell dimension of 1800 maps to a size of 100, capped at 100; a width of 900
				// gives 50.
				int szx = (m_markerCellDim.width * 100 / 1800 );
				if( szx > 100 ) szx = 100;

				int szy = (m_markerCellDim.height * 100 / 1800 );
				if( szy > 100 ) szy = 100;

				if( m_Perspective.getSquareMarkers( )
					&& m_markerPos != UNDER_TEXT )   // SQUARE MARKERS
				{
					// Both sizes are converted to destination units and the larger one is shrunk
					// so the marker looks square, e.g. vdw 60, vdh 40 and szx 50 give szx 33.
					double vdw = m_Perspective.m_VC.virtToDestWidth( szx );
					double vdh = m_Perspective.m_VC.virtToDestHeight( szy );

					if( vdw > vdh )
						szx = (int)(szx * vdh / vdw);
					else
						szy = (int)(szy * vdw / vdh);
				}

				MarkerObj mo = new MarkerObj( m_Perspective.getDetectiv(), idMark,
					mt, p, szx, szy, bb, rectClip, true );
			}
		}
	}

	/**
	 * pin indexes the axis's numeric labels directly, so it must be less than their count; both
	 * label modes keep m_nLabels equal to that count.
	 */
	public double getLabelValue( int pin )
	{
		return ((Double)m_axis.getNumericLabelsAsDouble( ).elementAt( pin )).doubleValue( );
	}


	// map a marker's label index to a relative position in [0,1]
	public double getPinPosFromMarker( IdentObj idMark )
	{
		// The series ID is the label index, so with 5 labels pin 3 gives 3/4 = 0.75; with one
		// label, pin 0 gives 0.
		int pin = idMark.getSeriesID( );
		if( pin == IdentObj.SERIES_NA ) pin = 0;
		double pos;

		if( m_nLabels == 1 )
			pos = 1.0;
		else
			pos = 1.0 / (double)(m_nLabels-1);

		pos *= pin;

		Assert.assert_( pos >= 0.0 && pos <= 1.0 );
		return pos;
	}

	public void loadLabelsVector( )
	{
		// Ranges are built from midpoints between neighbouring axis values: 0, 10, 20 becomes "<
		// 5.0", "5.0 - 15.0", "> 15.0", one label per axis value.
		if( ! m_Perspective.getExactColorByHeight( ) )
		{
			// in this case generate a specific label vector
			Vector vecLabels = m_axis.getNumericLabelsAsDouble( );
			String szLabel;

			Vector vecExtLabels = new Vector(0);
			double np1, np2;
			int nl = vecLabels.size( );
			// At least two axis values are required for any midpoint to exist.
			Assert.assert_( nl > 1 );

			for( int i=0; i<nl-1; i++ )
			{
				np1 = ((Double)vecLabels.elementAt( i )).doubleValue( );
				np2 = ((Double)vecLabels.elementAt( i+1 )).doubleValue( );

				double np = (np1 + np2) / 2.0;

				if( i == 0 )
				{
					szLabel = "< " + np;
				}
				else
				{
					double npPrev = ((Double)vecLabels.elementAt( i-1 )).doubleValue( );

					np1 = (npPrev + np1) / 2.0;
					np2 = np;

					szLabel = np1 + " - " + np2;

				}

				vecExtLabels.addElement( szLabel );
			}

			np1 = ((Double)vecLabels.elementAt( nl-2 )).doubleValue( );
			np2 = ((Double)vecLabels.elementAt( nl-1 )).doubleValue( );
			np1 = (np1 + np2) / 2.0;

			szLabel = "> " + np1;
			vecExtLabels.addElement( szLabel );

			m_szLabels = vecExtLabels;
		}
		else
		{
			m_szLabels = m_axis.getNumericLabels( );
		}

		// The calc methods loop on this count, so it must match the vector just stored.
		m_nLabels = m_szLabels.size( );
	}

	public void setY1Axis( RelativeAxisObj a )
	{ m_axis = a; }

}
