/*
 * Draws a scatter or bubble chart on top of the standard 2D layout. calc runs the base
 * calculation, then creates the optional connecting lines, the markers, the labels and the
 * quadrant lines, in that order. Labels are collected for every valid series/group cell and
 * autofitted as one batch, then each one is placed through calcDataValuePosition and tagged with a
 * misc ID that encodes its cell. The accessors read X, Y, Z and label values from the data access
 * object, choosing XY or XYZ data items by chart type, and bubble markers grow with the Z value.
 */
package tdg;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetLabel;
import tdg.draw.DetLine;
import tdg.draw.IdentObj;
import tdg.draw.TextStyleObj;

public class JChart_2D_Scat extends JChart_2D_Standard
{
	@Override
	public void calc()
	{
		super.calc ();

		// Connecting lines are optional and are created before the markers.
		if (m_Perspective.getConnectScatterMarkers ())
			drawLines (false);

		drawMarkers ();
		drawLabels ();
		drawQuadrantLines ();
	}

	protected void drawLabels ()
	{
		Graphics g = TDGStatics.getGraphicsContext ();

		IdentObj oDataText = m_Perspective.getDataText ();
		m_Access.getDataFormat ().getNumDataItems ();
		Rectangle rDraw = m_Perspective.getFrameRect (true);

		// Labels are drawn for a Scatter chart with labels, or whenever
		//  DataText is visible
		if (m_gt.isScatterWithLabel() || m_bDataTextDisplay)
		{
			// Load up the array of labels in order of SeriesID
			Vector<String> vStrings = new Vector<String> (m_Access.getNumSeries () * m_Access.getNumGroups ());

			// Strings are gathered in series-major order, and only for cells flagged valid in
			// m_dataOK.
			for (int i = 0; i < m_Access.getNumSeries (); i++)
				for (int j = 0; j < m_Access.getNumGroups (); j++)
					if (m_dataOK [i][j])
						vStrings.addElement (m_DataLabel [i][j]);

			// Have the text object autosize within a preselected max
			//  size (virtual coords)...
			Dimension dimMax = new Dimension (5000, 1600);	// MAGIC NUMBERS: Autofit within this max size

			// The style takes its font, rotation, justification and wrap settings from the
			// data-text object, with both of its boolean flags passed as false.
			TextStyleObj tso = new TextStyleObj (m_Perspective.getFontName (oDataText),
												 m_Perspective.getFontStyle (oDataText),
												 m_Perspective.getFontSizeVC (oDataText),
												 m_Perspective.getTextRotation (oDataText),
												 m_Perspective.getTextJustHoriz (oDataText),
												 m_Perspective.getTextJustVert (oDataText),
												 false,
												 false,
												 m_Perspective.getTextWrap (oDataText));
			
			// Autofit runs once over the whole set of collected strings, bounded by dimMax and the
			// perspective's autofit min and max, so it must run before the drawing loop that uses
			// tso.
			tso.formatAndAutofit (g,
								  m_Perspective,
								  m_Perspective.getAutofit (new IdentObj (260, IdentObj.SERIES_NA, IdentObj.GROUP_NA)),
								  m_Perspective.getTextAutofitMin (),
								  m_Perspective.getTextAutofitMax (),
								  m_Perspective.getFontSizeVC (oDataText),
								  vStrings,
								  dimMax,
								  m_Perspective.m_VC);

			// Now, draw 'em
			int nPos;

			for (int i = 0; i < m_Access.getNumSeries (); i++)
				for (int j = 0; j < m_Access.getNumGroups (); j++)
					if (m_dataOK[i][j])
						if (m_DataLabel [i][j] != null)
						{
							BlackBoxObj bbox = new BlackBoxObj (m_Perspective, oDataText);
							// The label box is positioned using dimMax as the text size, not a
							// size measured for this particular string.
							Rectangle rLabel = calcDataValuePosition (i, j, dimMax);

							// detectability: the misc ID holds the position of
							//   the data value this string represents
							nPos = j + m_Access.getNumGroups () * i;

							// The data-text identity is copied so each label carries its own misc
							// ID. For example, with 4 groups, series 2 group 1 gives 1 + 4 * 2 =
							// 9.
							IdentObj ident = new IdentObj (oDataText);
							ident.setMiscID (nPos);

							new DetLabel (m_Detectiv, ident, m_DataLabel [i][j], rLabel, tso, bbox, false, rDraw);
						}
		}
	}

	protected void drawQuadrantLines ()
	{
		// Draw horizontal & vertical quadrant lines
		IdentObj oQuadrantLine = m_Perspective.getQuadrantLine ();
		boolean bDisplay = false;

		// Bubble charts read the display flag from the quadrant-line object itself, while other
		// scatter charts read it from the scatter quadrant-line object. Colour and width always
		// come from oQuadrantLine.
		if (m_gt.isBubble ())
			bDisplay = m_Perspective.getDisplay (oQuadrantLine);
		else
			bDisplay = m_Perspective.getDisplay (m_Perspective.getScatterQuadrantLine ());

		if (!bDisplay)
			return;	// This option is turned off...

		BlackBoxObj bbox = new BlackBoxObj (m_Perspective, oQuadrantLine);
		bbox.setBorderColor (m_Perspective.getBorderColor (oQuadrantLine));
		int nWidth = m_Perspective.getLineWidth (oQuadrantLine);

		// The X count sets how many vertical lines are drawn, and the Y count sets how many
		// horizontal lines are drawn.
		int nNumHorz = m_Perspective.getQuadrantLineCountX ();
		int nNumVert = m_Perspective.getQuadrantLineCountY ();
		Rectangle rect = m_Perspective.getFrameRect (true);

		int nLeft = rect.x;
		int nRight = rect.x + rect.width;
		int nTop = rect.y;
		int nBottom = rect.y + rect.height;

		int nOffset = 0;

		for (int i = 0; i < nNumVert; i++)
		{
			double dblValue = m_Perspective.getQuadrantLineValueY (i);

			// With no fixed value, lines are spaced evenly using integer division. For example, 2
			// lines in a frame of height 300 with top 0 land at 100 and 200. Otherwise the Y1
			// axis's relative coordinate is scaled by the frame height.
			if (dblValue == Perspective.NO_LINEVALUE)
				nOffset = nTop + ((i + 1) * rect.height) / (nNumVert + 1);
			else
				nOffset = nTop + (int) (m_Y1Axis.getValueRelCoord (dblValue) * rect.height);

			new DetLine (m_Detectiv, oQuadrantLine, nLeft, nOffset, nRight, nOffset, bbox, m_rClip, nWidth);
		}

		//  Now, the vertical line(s)...
		for (int i = 0; i < nNumHorz; i++)
		{
			double dblValue = m_Perspective.getQuadrantLineValueX (i);

			// With no fixed value, a single line in a frame of width 400 with left 50 lands at 50
			// + 400 / 2 = 250.
			if (dblValue == Perspective.NO_LINEVALUE)
				nOffset = nLeft + ((i + 1) * rect.width) / (nNumHorz + 1);
			else
				nOffset = nLeft + (int) (m_X1Axis.getValueRelCoord (dblValue) * rect.width);

			new DetLine (m_Detectiv, oQuadrantLine, nOffset, nTop, nOffset, nBottom, bbox, m_rClip, nWidth);
		}
	}

	protected Point getCoords (int nSeriesID, int nGroupID)
	{
		Point pt = null;

		// When the chart is oriented horizontally, the stored X and Y coordinates swap roles in
		// the returned point.
		if (!m_gt.isOrientHorz ())
			pt = new Point (m_numXCoords [nSeriesID][nGroupID],
							m_numYCoords [nSeriesID][nGroupID]);
		else
			pt = new Point (m_numYCoords [nSeriesID][nGroupID],
							m_numXCoords [nSeriesID][nGroupID]);

		return pt;
	}

	public String getLabelValue (int nSeriesID, int nGroupID)
	{
		// Bubble charts read the XYZ label item and other charts read the XY label item.
		DataItem labelItem = m_gt.isBubble () ? DataItem.DI_XYZ_LBL_LBL : DataItem.DI_XY_LBL_LBL;
		return (m_Access.getDataAsString (nSeriesID, nGroupID, labelItem));
	}

	/**
	 * This reads the XY label item for every chart type, bubbles included.
	 */
	public double getLabelXValue (int nSeriesID, int nGroupID) throws AssertionException
	{
		return (m_Access.getDataAsDouble (nSeriesID, nGroupID, DataItem.DI_XY_LBL_X));
	}

	public double getLabelYValue (int nSeriesID, int nGroupID) throws AssertionException
	{
		return (m_Access.getDataAsDouble (nSeriesID, nGroupID, DataItem.DI_XY_LBL_Y));
	}

	@Override
	public int getMarkerSize (int nSeriesID, int nGroupID)
	{
		int nMarkerSize = super.getMarkerSize (nSeriesID, nGroupID);

		// When charting a bubble: "half the base size + factor * z-value's relative coordinate".
		if (m_gt.isBubble())
		{
			double dblZValue = getDataValue (nSeriesID, nGroupID, DataItem.DI_XYZ_Z).m_fValue;
			double dblRel = m_Z1Axis.getValueRelCoord (dblZValue);
			
			int nER = 50;	// MAGIC NUMBERS: 1.0 equals up to an extra 50 virtual units
			// For example, a base size of 80 gives 40 at a relative Z of 0, 65 at 0.5 and 90 at
			// 1.0.
			nMarkerSize = (nMarkerSize / 2) + (int) (nER * dblRel);
		}

		return nMarkerSize;
	}

	public double getXValue (int nSeriesID, int nGroupID) throws AssertionException
	{
		return (m_Access.getDataAsDouble (nSeriesID, nGroupID, DataItem.DI_XY_X));
	}

	public double getXYZ_XValue (int nSeriesID, int nGroupID) throws AssertionException
	{
		return (m_Access.getDataAsDouble (nSeriesID, nGroupID, DataItem.DI_XYZ_X));
	}

	public double getXYZ_YValue (int nSeriesID, int nGroupID) throws AssertionException
	{
		return (m_Access.getDataAsDouble (nSeriesID, nGroupID, DataItem.DI_XYZ_Y));
	}

	public double getXYZ_ZValue (int nSeriesID, int nGroupID) throws AssertionException
	{
		return (m_Access.getDataAsDouble (nSeriesID, nGroupID, DataItem.DI_XYZ_Z));
	}

	public double getYValue (int nSeriesID, int nGroupID) throws AssertionException
	{
		return (m_Access.getDataAsDouble (nSeriesID, nGroupID, DataItem.DI_XY_Y));
	}

	@Override
	public boolean wantLegend ()
	{
		// A legend is requested for every scatter or bubble chart.
		return true;
	}

	@Override
	protected String processDataTextTemplate(String[] sVals, String sIn)
	{
		boolean bBubble = m_gt.isBubble ();

		// sVals holds the x, y and (for bubbles) size values, in that order
		String retval = ReplaceMacro (sIn, Perspective.X_VALUE_MACRO, sVals [0]);
		retval = ReplaceMacro (retval, Perspective.Y_VALUE_MACRO, sVals [1]);

		// The size macro is replaced only for bubbles, so only bubble charts need a third value in
		// sVals. Other templates keep the size macro text as it is.
		if (bBubble)
			retval = ReplaceMacro(retval, Perspective.SIZE_VALUE_MACRO, sVals [2]);

		return retval;
	}
}
