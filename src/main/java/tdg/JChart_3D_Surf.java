package tdg;

import java.util.Vector;

import tdg.draw.IdentObj;
import tdg.model3d.Model3DFlatFace;
import tdg.model3d.Model3DSurface;
import tdg.model3d.Point3d;

/**
 * Surface chart made of two triangles per cell between four neighbouring data points.
 */
public class JChart_3D_Surf extends JChart_3D
{
	private static final boolean FIRST_RISER_FOR_ID = true;

	@Override
	public void calcLegend ()
	{
		if (m_Legend == null)
			return;

		// The Legend needs to know a few things about our axis conventions
		((SpectralLegendObj)m_Legend).setY1Axis (m_Y1Axis);
		m_Legend.calc ();
	}

	@Override
	public void createLegend ()
	{
		// In other color modes no legend exists, and calcLegend returns early.
		if (m_nColorMode == 0)
			m_Legend = new SpectralLegendObj (m_Perspective, m_Access);
	}

	@Override
	public void define3DMatrixObjects ()
	{
		// Points 0 to 2 are the floor triangle at base height. Points 3 to 5 are the surface
		// triangle directly above it.
		Point3d [] matrixCoords = new Point3d [6];
		boolean bSideA = false, bSideB = false;

		m_objectList = new Vector <Model3DFlatFace> ();
		double dblBaseHeight = m_Y1Axis.getBaseCoord ();

		// 1) Allocate the 6 (!) Point3d objects that are going to be used to define the matrix elements
		for (int i = 0; i < 6; i++) { matrixCoords [i] = new Point3d (0.0, 0.0, 0.0); }

		// 1.1) Get the initial distance value along the c2 axis
		double dblC2Value = m_O2Axis.getCenterCoord (0);

		// 2) Which grid sides of the risers are shown
		boolean [][] bSidesDisplay = new boolean [2][3];

		bSidesDisplay [0][0] = false;
		bSidesDisplay [1][0] = m_bGrid3DRiserDisplayX;
		bSidesDisplay [0][1] = false;
		bSidesDisplay [1][1] = m_bGrid3DRiserDisplayY;
		bSidesDisplay [0][2] = false;
		bSidesDisplay [1][2] = m_bGrid3DRiserDisplayZ;

		// The surface variant selects which of the two side flags are set. Any other chart type
		// throws.
		if (m_gt.equals (12))
		{
			bSideA = false;
			bSideB = true;
		}
		else if (m_gt.equals (13))
		{
			bSideA = true;
			bSideB = true;
		}
		else if (m_gt.equals (14))
		{
			bSideB = false;
			bSideA = true;
		}
		else
			throw new AssertionException ("Unknown type of Surface!");

		// Each cell spans points (i-1, j-1) to (i, j). Fewer than 2 series or 2 groups produce no
		// faces.
		for (int i = 1; i < m_nSeries; i++)
		{
			double dblBackC2Value = dblC2Value;
			dblC2Value = m_O2Axis.getCenterCoord (i);

			// 2.1) Get the initial distance value along the c1 axis
			double dblC1Value = m_O1Axis.getCenterCoord (0);

			for (int j = 1; j < m_nGroups; j++)
			{
				double dblBackC1Value = dblC1Value;
				dblC1Value = m_O1Axis.getCenterCoord (j);

				// A cell is built only when all four corners are valid. Otherwise it is left as a
				// hole.
				if (m_dataOK [i - 1][j - 1] && m_dataOK [i - 1][j] && m_dataOK [i][j - 1] && m_dataOK [i][j])
				{
					double dblUL, dblUR, dblUMid, dblLMid;

					dblUL = m_numYCoords [i - 1][j - 1];
					dblUR = m_numYCoords [i][j - 1];
					dblUMid = m_numYCoords [i][j];
					dblLMid = m_numYCoords [i - 1][j];

					IdentObj qid = new IdentObj (517, i, j);

					// First triangle of this cell
					matrixCoords [0].x = matrixCoords [3].x = dblBackC2Value;
					matrixCoords [1].x = matrixCoords [2].x = matrixCoords [4].x = matrixCoords [5].x = dblC2Value;
					matrixCoords [2].z = matrixCoords [5].z = dblC1Value;
					matrixCoords [0].z = matrixCoords [1].z = matrixCoords [3].z = matrixCoords [4].z = dblBackC1Value;
					matrixCoords [0].y = matrixCoords [1].y = matrixCoords [2].y = dblBaseHeight;
					matrixCoords [3].y = dblUL;
					matrixCoords [4].y = dblUR;
					matrixCoords [5].y = dblUMid;

					// Add a flat riser
					Model3DFlatFace riser = defineRiserObject (qid, matrixCoords, bSidesDisplay, true, bSideB, bSideA, true);

					if (riser != null)
						m_objectList.addElement (riser);

					// Add the other triangle...
					matrixCoords [1].x = matrixCoords [4].x = dblBackC2Value;
					matrixCoords [1].z = matrixCoords [4].z = dblC1Value;
					matrixCoords [4].y = dblLMid;

					riser = defineRiserObject (qid, matrixCoords, bSidesDisplay, false, bSideB, bSideA);

					if (riser != null)
						m_objectList.addElement (riser);
				}
			}
		}
	}

	public Model3DFlatFace defineRiserObject (IdentObj qid, Point3d [] pts, boolean [][] arrShowSides, boolean bTopTri,
											  boolean bSideB, boolean bSideA, boolean bForce)
	{
		Model3DFlatFace riser = null;

		IdentObj id = new IdentObj (qid);
		int nSeriesID, nGroupID;

		nSeriesID = id.getSeriesID ();
		nGroupID = id.getGroupID ();

		// Interior cells don't show side A when both sides are on
		if (bSideB && bSideA && (nSeriesID > 1 && nSeriesID < (m_nSeries - 1)) && nGroupID > 1 && (nGroupID < (m_nGroups - 1)))
			bSideA = false;

		// Mark the first triangle of a cell with MISC ID 1000
		if (bForce)
			id.setMiscID (1000);

		riser = new Model3DSurface (this, id, pts, bSideA, bSideB, m_nSeries, m_nGroups, arrShowSides, bTopTri, m_bColorAutoshading);

		// Grids are computed before the face is returned.
		riser.calcGrids ();
		return riser;
	}

	public Model3DFlatFace defineRiserObject (IdentObj qid, Point3d [] pts, boolean [][] arrShowSides, boolean bTopTri,
	  										  boolean show_b, boolean show_a)
	{
		return defineRiserObject (qid, pts, arrShowSides, bTopTri, show_b, show_a, false);
	}

	// Highest y coordinate among this cell and its neighbours toward lower series/group IDs
	protected int getYCoordForHeight (int seriesID, int groupID)
	{
		int yCoord = 0;

		if (m_dataOK [seriesID][groupID])
			yCoord = m_numYCoords [seriesID][groupID];

		if (seriesID > 0 && m_dataOK [seriesID - 1][groupID] && m_numYCoords [seriesID - 1][groupID] > yCoord)
			yCoord = m_numYCoords [seriesID - 1][groupID];

		if (groupID > 0 && m_dataOK [seriesID][groupID - 1] && m_numYCoords [seriesID][groupID - 1] > yCoord)
			yCoord = m_numYCoords [seriesID][groupID - 1];

		if (seriesID > 0 && groupID > 0 && m_dataOK [seriesID - 1][groupID - 1] && m_numYCoords [seriesID - 1][groupID - 1] > yCoord)
			yCoord = m_numYCoords [seriesID - 1][groupID - 1];

		return yCoord;
	}

	@Override
	public boolean wantLegend()
	{
		// Go for a legend when in Spectral Color Mode only
		return (m_nColorMode == 0);
	}
}
