/*
 * Draws a spectral chart in which each data value gets its own cell on the back wall, with groups
 * running across and series stacked upward from the bottom. Each cell is styled from its value's
 * relative position on the Y1 axis. calc runs the base calculation, draws the cells, and then
 * draws data text when it is enabled. calcDataValuePosition and getCoords reuse the same cell grid
 * to centre text and points. createAxes builds two ordinal axes and a Y1 value axis from the data
 * limits, and calcLegend hands that Y1 axis to a spectral legend before calculating it.
 */
package tdg;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetRect;
import tdg.draw.IdentObj;

public class JChart_2D_Spec extends JChart_2D_Standard
{
	/**
	 * Second ordinal axis, created in createAxes alongside m_O1Axis.
	 */
	protected RelativeAxisObj m_O2Axis;

	@Override
	public void calc ()
	{
		super.calc ();

		// In addition to the base class stuff, just draw spectral markers and data value text
		drawSpectralMarkers ();

		if (m_bDataTextDisplay)
			drawDataValues ();
	}

	/**
	 * For example, a back wall of 400 by 300 at the origin with 4 groups and 3 series has 100 by
	 * 100 cells. Series 0, group 1 then has its cell at (100, 200), and 60 by 20 text is centred
	 * at (120, 240).
	 */
	@Override
	protected Rectangle calcDataValuePosition (int nSeriesID, int nGroupID, Dimension dimText)
	{
		// Center the text in the cell of this series/group, using the same
		//  cell layout as drawSpectralMarkers ()
		Rectangle rZone = m_Frame.getBackWallBounds ();
		int nWidth = dimText.width;
		int nHeight = dimText.height;

		double x1 = (double) rZone.width / m_nGroups;
		double y1 = (double) rZone.height / m_nSeries;
		double x2 = rZone.x + nGroupID * x1;
		double y2 = rZone.y + rZone.height - (nSeriesID + 1) * y1;
		Rectangle rv = null;

		rv = new Rectangle ((int)(x2 + (x1 - nWidth) / 2.0), (int)(y2 + (y1 - nHeight) / 2.0), nWidth, nHeight);

		return rv;
	}

	@Override
	public void calcLegend ()
	{
		if (m_Legend == null)
			return;

		// The Legend needs to know a few things about our axis conventions
		if (m_Legend instanceof SpectralLegendObj)
		{
			((SpectralLegendObj)m_Legend).setY1Axis (m_Y1Axis);
		}

		m_Legend.calc ();
	}

	@Override
	protected void createAxes ()
	{
		// O1 and O2 are built with opposite log and min/max-label flags. Y1 is never logarithmic,
		// runs descending when the perspective asks for it, and includes zero only when this is
		// requested and log scale is off.
		int nStart = 0, nStop = 100;
		
		boolean bAscending = !m_Perspective.getY1AxisDescending ();
		boolean bIncludeZero = (m_Perspective.getY1MustIncludeZero () && !m_Perspective.getY1LogScale ());
		boolean bLog = false, bLabelMinMax = true, bLabelDiffs = false;

		m_O1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.O1_AXIS, 7, bLog, bLabelMinMax);
			
		if (m_O1Axis != null)
			m_O1Axis.calc ();
			
		m_O2Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.O2_AXIS, 8, !bLog, !bLabelMinMax);
									
		if (m_O2Axis != null)
			m_O2Axis.calc ();
		
		// As usual, the Y1 axis is the topic of our discussions...
		MinMaxObj mmo = findLimits (0, 1, bIncludeZero, null);
		
		m_Y1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Y1_AXIS, mmo, bLog, bAscending,
						  		 nStart, nStop, bLabelDiffs);

		if (m_Y1Axis != null)
			m_Y1Axis.calc ();
	}

	@Override
	public void createFrame ()
	{
		m_Frame = new FrameObj (m_Perspective, true);
	}

	@Override
	public void createLegend ()
	{
		m_Legend = new SpectralLegendObj (m_Perspective, m_Access);
	}

	public void drawSpectralMarkers ()
	{
		Rectangle r = m_Frame.getBackWallBounds ();

		IdentObj oSpectralMarker = m_Perspective.getSpectralMarker ();
		int nShape = m_Perspective.getMarkerShape (oSpectralMarker);

		// Each data value gets its own cell in the back wall:
		//  groups along the width, series along the height

		int nStart=1;
		double x1 = (double) r.width / m_nGroups;
		double y1 = (double) r.height / m_nSeries;
		double x2, y2;

		for (int i = 0; i < m_nSeries; i++)
			for (int j = 0; j < m_nGroups; j++)
				if (m_dataOK [i][j])
				{
					// The value is quantized before its relative Y1 coordinate is used to pick the
					// cell's style.
					double dblValue = getQuantizedDataValue (i, j);

					IdentObj ident = new IdentObj (330, i, j);
					BlackBoxObj bbox = getBlackBox (ident, m_Y1Axis.getValueRelCoord (dblValue));

					// Shape 0 fills the whole cell with a rectangle, and any other shape draws a
					// template marker centred in the cell.
					if (nShape == 0)
					{
						x2 = r.x + j * x1;
						y2 = r.y + r.height - (i + 1) * y1;
						new DetRect (m_Detectiv, ident, (int)x2, (int)y2, (int)x1, (int)y1, bbox, false, true);
					}
					else
					{
						MarkerTemplate marker = MarkerTemplate.getMarkerTemplate (nShape);

						x2 = r.x + j * x1;
						y2 = r.y + r.height - (i + 1) * y1;
						
						Point ptCenter = new Point ((int) (x2 + x1 / 2.0), (int) (y2 + y1 / 2.0));

						// Marker sizes are the cell size as a percentage of the template's full
						// size. For example, if the full size were 1000, a cell 250 wide would
						// give 25.
						int nSizeX = (int) (x1 * 100 / MarkerTemplate.getFullSize ());
						int nSizeY = (int) (y1 * 100 / MarkerTemplate.getFullSize ());

						// For square markers, the dimension that is larger in destination units is
						// scaled down. For example, with destination sizes of 40 by 20, nSizeX is
						// halved.
						if (m_Perspective.getSquareMarkers ())
						{
							double dblVX = m_Perspective.m_VC.virtToDestWidth ((double) nSizeX);
							double dblVY = m_Perspective.m_VC.virtToDestHeight ((double) nSizeY);

							if (dblVX > dblVY)
								nSizeX = (int) (nSizeX * dblVY / dblVX);
							else
								nSizeY = (int) (nSizeY * dblVX / dblVY);
						}

						new MarkerObj (m_Detectiv, ident, marker, ptCenter, nSizeX, nSizeY, bbox, m_rClip, false);
					}
				}
	}

	protected Point getCoords (int nSeriesID, int nGroupID)
	{
		Rectangle rZone = m_Frame.getBackWallBounds ();
		double x1 = (double) rZone.width / m_nGroups;
		double y1 = (double) rZone.height / m_nSeries;

		// The point is the centre of the cell. For example, using the grid from
		// calcDataValuePosition, series 0, group 1 gives (150, 250).
		double x = rZone.x + (nGroupID + 0.5) * x1;
		double y = rZone.y + rZone.height - (nSeriesID + 0.5) * y1;

		return (new Point ((int) x, (int) y));
	}

	@Override
	protected String processDataTextTemplate (String[] sVals, String sIn)
	{
		// No macros are replaced, so spectral data text uses the template unchanged.
		return sIn;
	}
}
