package tdg;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetLabel;
import tdg.draw.DetLine;
import tdg.draw.DetRect;
import tdg.draw.IdentObj;
import tdg.draw.TextStyleObj;
import tdg.event.TDGErrorManager;

//---------------------------------------------------------------------
// JChart_2D_Hilo
//
// Paints a HiLow or OHLC stock chart window or window portion, including axes.
// Inherits from JChart_2D_Standard and depends heavily upon RelativeAxisObj.
//
// ------------------------------- ------------------------------
public class JChart_2D_Hilo extends JChart_2D_Standard {
	// ---------------------------------------------
	// tick length unit, scaled by the stock tick length percentage
	// ---------------------------------------------
	public final static int TICKLEN_UNIT = 600;

	// ---------------------------------------------
	// moving average calculation method
	// ---------------------------------------------
	public final static int MA_SCIENTIFIC   = 0;  // scientific average
	public final static int MA_FINANCIAL    = 1;

	// ---------------------------------------------
	// miscellaneous value for some nSeries
	// ---------------------------------------------
	public final static int MISC_LOWER 		= 1;	// stock o,h,l,c separate lower section only

	// ---------------------------------------------
	// maximum stock [o h l c] items
	// ---------------------------------------------
	public final static int kMAX_HILO_ITEMS = 4;

	// ---------------------------------------------
	// Line Type ID for split bar, tick marks
	// ---------------------------------------------
	public final static int STOCK_SPLITBAR  = 0; 	// format: Open, High or Low and Close split into two segments
	public final static int STOCK_TICKS     = 1;		// format: Open, High, Low, Close tick marks

	// private members
	protected DataFormat m_df;     		    // data format of the chart data

	protected boolean 	m_bHasOpen;			// if this chart has an open value, else implied
	protected boolean 	m_bHasClose;		// if this chart has a close value
	protected boolean 	m_bHasVolume;		// if this chart has a volume value


	protected int 		m_nLineWidthMA;           // moving average line width
	protected int 		m_nLineWidthCloseTick;    // close data tick width
	protected int 		m_nLineWidthOpenTick;     // open data tick width
	protected int 		m_nLineWidthHighWick;     // wick on data tick width
	protected int 		m_nLineWidthLowWick;      // wick on data tick width
	protected boolean 	m_bCloseSplitDisplay; 	  // separate ohlc segments on data bar
	protected boolean 	m_bCloseTicksDisplay;     // separate ohlc tick on data bar
	protected boolean 	m_bOpenTicksDisplay;      // separate ohlc tick on data bar
	/**
	 * One entry per group. It is allocated only for volume formats, before the draw loops.
	 */
	String[] m_VolumeDataLabel; // text for datavalues of volume line

	//////////////////////////////////////
	//
	// calc52WeekLines
	//
	// calculates blackbox for the 52 week lines
	//
	//////////////////////////////////////
	protected void calc52WeekLines()
	{
		double value; // value to plot on first axis
		Rectangle frame; // frame coords in virtual dev units

		IdentObj idHigh = new IdentObj(304); // 52 week high line
		IdentObj idLow  = new IdentObj(305); // 52 week low line

		BlackBoxObj bbHigh = new BlackBoxObj(m_Perspective,idHigh);
		BlackBoxObj bbLow  = new BlackBoxObj(m_Perspective,idLow);

		// The frame is read before the bipolar check, but lines are only made when a 52-week value
		// is displayed.
		frame = m_Perspective.getFrameRect(true);

		//---------------------------------------------
		// no 52 week high / low on bipolar charts
		//---------------------------------------------
		if (m_gt.isBipolar())
			return;

		//---------------------------------------------
		// if 52 week line is requested, calculate and make blackbox
		//---------------------------------------------
		if (m_Perspective.getStock52WeekHighDisplay())
		{
			int x1,y1,x2,y2;

			value = m_Perspective.getStock52WeekHighValue();
			// Each 52-week line is horizontal on the Y1 scale and spans the full frame width.
			y1 = (int)m_Y1Axis.getValueCoord(value);
			y2 = y1;
			x1 = frame.x;
			x2 = frame.x + frame.width;

			new DetLine(m_Detectiv,idHigh, x1,y1, x2,y2,
			    bbHigh, m_rClip, m_Perspective.getLineWidth(m_Perspective.getStock52WeekHighLine()));
		}

		//---------------------------------------------
		// same thing for 52 week low
		//---------------------------------------------
		if (m_Perspective.getStock52WeekLowDisplay())
		{
			int x1,y1,x2,y2;

			value = m_Perspective.getStock52WeekLowValue();
			y1 = (int)m_Y1Axis.getValueCoord(value);
			y2 = y1;
			x1 = frame.x;
			x2 = frame.x + frame.width;

			new DetLine(m_Detectiv,idLow, x1,y1, x2,y2,
			    bbLow, m_rClip, m_Perspective.getLineWidth(m_Perspective.getStock52WeekLowLine()));
		}
	}


	//////////////////////////////////////////////
	//
	// *** METHOD ***
	//
	//  calcDataAbsolute
	//
	/////////////////////////////////////////////
	protected void calcDataAbsolute()
	{
		// init persistent label state
		m_DataLabel = new String[m_nSeries][m_nGroups];
		// The label and validity arrays are rebuilt here because the draw methods below fill them.
		m_dataOK =	new boolean[m_nSeries][m_nGroups];

		//---------------------------------------------
		// draw stock chart data
		//---------------------------------------------
		if (m_gt.isStockCandleType())
		{
			// Risers run first. They fill m_DataLabel and m_dataOK, which the label drawing at the
			// end reads.
			drawCandleRisers();
		}
		else
		{
			drawRisersAndTicks();
		}

		//---------------------------------------------
		// draw axis separation line, if needed
		//---------------------------------------------
		if (m_gt.isBipolar() || m_bHasVolume)
		{
			if (m_Perspective.getFrameDisplay() &&
					m_Perspective.getDualAxisLineDisplay())
				{
					// The split position is a percentage, so 30 becomes 0.3.
					double splitDim = m_Perspective.getDualAxisSplitPosition() / 100.0;
					m_Frame.drawSeparator(m_gt.isOrientHorz(), splitDim);
				}
		}

		//---------------------------------------------
		// calc and draw 52 week high / low indicators
		//---------------------------------------------
		calc52WeekLines();

		//---------------------------------------------
		// getStockMovingAverageDisplay
		//---------------------------------------------
		if (m_Perspective.getStockMovingAverageDisplay())
		{
			// The moving average pass rewrites m_dataOK for each series before labels are drawn.
			for (int ii=0;ii<m_nSeries;ii++)
				calcMovingAverageLine(ii);
		}

		//---------------------------------------------
		// draw data label
		//---------------------------------------------
		if (m_bDataTextDisplay)
		{
			drawDataValues();

			if (m_bHasVolume)
				drawVolumeDataValues();
		}
	}


	//////////////////////////////////////////////
	//
	//  drawDataValues
	//
	/////////////////////////////////////////////
	protected void drawDataValues()
	{
		Graphics gc = TDGStatics.getGraphicsContext();
		IdentObj idDataText = m_Perspective.getDataText();

		Vector vecStrings = new Vector(m_nSeries * m_nGroups);

		// find autofit text size
		Dimension dimMaxSize = new Dimension(3000,3000);
		TextStyleObj textStyle = new TextStyleObj(
				m_Perspective.getFontName(idDataText),
				m_Perspective.getFontStyle(idDataText),
				m_Perspective.getFontSizeVC(idDataText),
				m_Perspective.getTextRotation(idDataText),
				m_Perspective.getTextJustHoriz(idDataText),
				m_Perspective.getTextJustVert(idDataText),
				false, false,
				m_Perspective.getTextWrap(idDataText) );

		// add strings to vector to calc string size
		for (int ij=0;ij<m_nGroups;ij++) {
			// Strings are collected group by group, including null ones. Autofit then sizes one
			// font for all labels.
			for (int ii=0;ii<m_nSeries;ii++)
				vecStrings.addElement(m_DataLabel[ii][ij]);
		}

		// autofit using just-calculated strings
		textStyle.formatAndAutofit(gc, m_Perspective,
			m_Perspective.getAutofit(new IdentObj(260)), // overall autofit text
			m_Perspective.getTextAutofitMin(),
			m_Perspective.getTextAutofitMax(),
			m_Perspective.getFontSizeVC(idDataText),
			vecStrings, dimMaxSize, m_Perspective.m_VC);

		BlackBoxObj bbDataValue = new BlackBoxObj(m_Perspective, idDataText);

		// draw text label
		for (int ii=0;ii<m_nSeries;ii++) for (int ij=0;ij<m_nGroups;ij++)
		{
			// Slices marked invalid, or without text, get no label.
			if (!m_dataOK[ii][ij] || m_DataLabel[ii][ij] == null)
				continue;

			// dimMaxSize is passed to formatAndAutofit and then used as the box size for every
			// label.
			Rectangle rcLabel = calcHiLoDataValuePosition(ii, ij, dimMaxSize);

			// misc id encodes series and group
			int misc = ij + ii * m_nGroups;

			IdentObj idDataLabel = new IdentObj(idDataText); // new id -> object
			// The misc id is unique for each series and group. With 10 groups, series 2 in group 3
			// gives 3 + 2 * 10 = 23.
			idDataLabel.setMiscID(misc);

			new DetLabel(m_Detectiv, idDataLabel,
				m_DataLabel[ii][ij], rcLabel, textStyle, bbDataValue, false);
		}
	}

	//////////////////////////////////////////////
	//
	// calcHiLoDataValuePosition
	//
	// Calculate where to put a typical hi-lo data value
	//
	//////////////////////////////////////////////
	protected Rectangle calcHiLoDataValuePosition(int ii, int ij, Dimension dimLabel)
	{
		final int iDenom = 2;  // halves the free space to center the label

		// get anchor point
		Point ptAnchorTop = getCoords(ii,ij);
		Point ptAnchorBottom = getBottomCoords(ii,ij);

		// The label box starts centered on the top anchor: the high, or the larger of open and
		// close for OC formats.
		Rectangle rcData = new Rectangle(ptAnchorTop.x - (dimLabel.width / 2),
								ptAnchorTop.y - (dimLabel.height / 2),
								dimLabel.width, dimLabel.height);

		switch (m_Perspective.getDataTextPosition())
		{
			case 0: // specified by angle and radius
			{
				double dAngle = m_Perspective.getDataTextAngle(ii, ij);
				double dRadius = m_Perspective.getDataTextRadius(ii, ij);
				// In orientation 1 the angle is rotated back by 90 degrees.
				if (m_gt.getOrientation() == 1)
					dAngle -= 90.0;
				// The angle is in degrees and converted to radians. The radius is scaled by 40
				// virtual units: angle 0 with radius 2 moves the label 80 units along x.
				rcData.x += (int)(Math.cos(dAngle * 0.017453292519943295) * dRadius * 40.0);
				rcData.y += (int)(Math.sin(dAngle * 0.017453292519943295) * dRadius * 40.0);
				break;
			}
			case 1: // above top is the same as above high
				if (m_gt.getOrientation() == 2)
				{
					if (isAxisAscending(ii))
						rcData.y += dimLabel.height / 2;
					else
						rcData.y -= dimLabel.height / 2;
				}
				else
				{
					if (isAxisAscending(ii))
						rcData.x += dimLabel.width / 2;
					else
						rcData.x -= dimLabel.width / 2;
				}
				break;
			case 3: // below bottom is the same as below low
				if (m_gt.getOrientation() == 2)
				{
					if (isAxisAscending(ii))
						rcData.y -= dimLabel.height / 2;
					else
						rcData.y += dimLabel.height / 2;
				}
				else
				{
					if (isAxisAscending(ii))
						rcData.x -= dimLabel.width / 2;
					else
						rcData.x += dimLabel.width / 2;
				}
				break;
			// The label is centered in the gap between top and bottom. With anchors at 200 and 600
			// and label height 100: 200 + (400 - 100) / 2 = 350.
			case 4: // centered between top and bottom
				if (m_gt.getOrientation() == 2)
					rcData.y = Math.min(ptAnchorTop.y, ptAnchorBottom.y) +
								((Math.abs(ptAnchorTop.y - ptAnchorBottom.y) - dimLabel.height) / iDenom);
				else
					rcData.x = Math.min(ptAnchorTop.x, ptAnchorBottom.x) +
								((Math.abs(ptAnchorTop.x - ptAnchorBottom.x) - dimLabel.width) / iDenom);

				break;
			// In this case the box edge is placed at the bottom anchor coordinate rather than
			// centered on it.
			case 5: // the same as low value.
				if (m_gt.getOrientation() == 2)
					rcData.y = ptAnchorBottom.y;
				else
					rcData.x = ptAnchorBottom.x;
				break;
			default:
				;// has origin, nothing to do
				break;
		} // switch

		// if connected to a frame, adjust for depth (offset to back of 3D object)
		Point ptDepthOffset = null;
		if (m_Frame != null)
			ptDepthOffset = m_Frame.getDepthOffset(1.0); // full value offset

		// The depth offset is subtracted so the label sits at the back face of a 3D frame.
		if (ptDepthOffset != null)
		{
			rcData.x -= ptDepthOffset.x;
			rcData.y -= ptDepthOffset.y;
		}

		return rcData;
	}


	//////////////////////////////////////////////
	//
	//  drawVolumeDataValues
	//
	/////////////////////////////////////////////
	protected void drawVolumeDataValues()
	{
		Graphics gc = TDGStatics.getGraphicsContext();
		IdentObj idDataText = m_Perspective.getDataText();

		Vector vecStrings = new Vector(m_nSeries * m_nGroups);

		// find autofit text size
		Dimension dimMaxSize = new Dimension(3000,3000);
		TextStyleObj textStyle = new TextStyleObj(
				m_Perspective.getFontName(idDataText),
				m_Perspective.getFontStyle(idDataText),
				m_Perspective.getFontSizeVC(idDataText),
				m_Perspective.getTextRotation(idDataText),
				m_Perspective.getTextJustHoriz(idDataText),
				m_Perspective.getTextJustVert(idDataText),
				false, false,
				m_Perspective.getTextWrap(idDataText) );

		// add strings to vector to calc string size
		for (int ij=0;ij<m_nGroups;ij++)
			vecStrings.addElement(m_VolumeDataLabel[ij]);

		// autofit using just-calculated strings
		textStyle.formatAndAutofit(gc, m_Perspective,
			m_Perspective.getAutofit(new IdentObj(260)), // overall autofit text
			m_Perspective.getTextAutofitMin(),
			m_Perspective.getTextAutofitMax(),
			m_Perspective.getFontSizeVC(idDataText),
			vecStrings, dimMaxSize, m_Perspective.m_VC);

		BlackBoxObj bbDataValue = new BlackBoxObj(m_Perspective, idDataText);

		// draw text label
		for (int ii=0;ii<m_nSeries;ii++) for (int ij=0;ij<m_nGroups;ij++)
		{
			// The volume label is kept per group only. Volume formats are forced to one series, so
			// one label is made for each group.
			if (!m_dataOK[ii][ij] || m_VolumeDataLabel[ij] == null)
				continue;

			Rectangle rcLabel = calcVolumeDataValuePosition(ii, ij, dimMaxSize);

			// This misc id depends only on the group.
			int misc = ij + m_nGroups;

			IdentObj idDataLabel = new IdentObj(idDataText); // new id -> object
			idDataLabel.setMiscID(misc);

			new DetLabel(m_Detectiv, idDataLabel,
				m_VolumeDataLabel[ij], rcLabel, textStyle, bbDataValue, false);
		}
	}


	//////////////////////////////////////////////
	//
	// calcVolumeDataValuePosition
	//
	// Calculate where to put a typical data value on the volume graph
	//
	//////////////////////////////////////////////
	protected Rectangle calcVolumeDataValuePosition(int ii, int ij, Dimension dimLabel)
	{
		final int iDenom = 2;  // halves the free space to center the label
		boolean descAxis = m_Y2Axis.isDescending();

		// get anchor point
		double data = getVolumeValue(ii, ij);
		// On a descending Y2 axis, the value and base ends are swapped so that top <= bottom.
		int top =  (int) (descAxis ? m_Y2Axis.getValueCoord(data) : m_Y2Axis.getBaseCoord());
		int bottom =  (int) (descAxis ? m_Y2Axis.getBaseCoord() : m_Y2Axis.getValueCoord(data));
		int left  = (int)m_O1Axis.getLowCoord(0,ij);
		int right = (int)m_O1Axis.getHighCoord(0,ij);

		// The anchor is the group's horizontal center at the bar's bottom coordinate.
		Point ptAnchor = new Point(left + (right - left) / 2, bottom);

		Rectangle rcData = new Rectangle(ptAnchor.x - (dimLabel.width / 2),
								ptAnchor.y - (dimLabel.height / 2),
								dimLabel.width, dimLabel.height);

		switch (m_Perspective.getDataTextPosition())
		{
			case 0: // specified by angle and radius
			{
				double dAngle = m_Perspective.getDataTextAngle(ii, ij);
				double dRadius = m_Perspective.getDataTextRadius(ii, ij);
				if (m_gt.getOrientation() == 1)
					dAngle -= 90.0;
				rcData.x += (int)(Math.cos(dAngle * 0.017453292519943295) * dRadius * 40.0);
				rcData.y += (int)(Math.sin(dAngle * 0.017453292519943295) * dRadius * 40.0);
				break;
			}
			case 1: // above top is the same as above high
				if (m_gt.getOrientation() == 2)
				{
					if (isAxisAscending(ii))
						rcData.y += dimLabel.height / 2;
					else
						rcData.y -= dimLabel.height / 2;
				}
				else
				{
					if (isAxisAscending(ii))
						rcData.x += dimLabel.width / 2;
					else
						rcData.x -= dimLabel.width / 2;
				}
				break;
			case 3: // below bottom is the same as below low
				if (m_gt.getOrientation() == 2)
				{
					if (isAxisAscending(ii))
						rcData.y -= dimLabel.height / 2;
					else
						rcData.y += dimLabel.height / 2;
				}
				else
				{
					if (isAxisAscending(ii))
						rcData.x -= dimLabel.width / 2;
					else
						rcData.x += dimLabel.width / 2;
				}
				break;
			case 4: // centered between anchor and top of the bar
				if (m_gt.getOrientation() == 2)
					rcData.y = Math.min(ptAnchor.y, top) +
								((Math.abs(ptAnchor.y - top) - dimLabel.height) / iDenom);
				else
					rcData.x = Math.min(ptAnchor.x, top) +
								((Math.abs(ptAnchor.x - top) - dimLabel.width) / iDenom);
				break;
			// The box edge is placed at the top of the bar.
			case 5: // at the top of the bar
				if (m_gt.getOrientation() == 2)
					rcData.y = top;
				else
					rcData.x = top;
				break;
			default:
				;// has origin, nothing to do
				break;
		} // switch

		// if connected to a frame, adjust for depth (offset to back of 3D object)
		Point ptDepthOffset = null;
		if (m_Frame != null)
			ptDepthOffset = m_Frame.getDepthOffset(1.0); // full value offset

		if (ptDepthOffset != null)
		{
			rcData.x -= ptDepthOffset.x;
			rcData.y -= ptDepthOffset.y;
		}

		return rcData;
	}


	//////////////////////////////////////////////
	//
	// calcMovingAverageLine
	//
	//////////////////////////////////////////////
	protected void calcMovingAverageLine(int ii)
	{
		RelativeAxisObj theAxis; 	// axis to use

		// Series assigned to axis 1 are scaled on Y2; all others use Y1.
		theAxis = m_axisAssignments[ii] == 1 ? m_Y2Axis : m_Y1Axis;

		int nType;							// given type of moving average
		int nOrder;							// given order of moving average
		int nMA = 0;							// loop counter
		int nNumPoints = m_Access.getNumGroups();				// given number of points in data
		double avg = 0;						// moving average value
		double[] dSaveData = new double[nNumPoints];                    // saved m_Access data
		int nX = 0;							// current x coord (0 based)
		int nY = 0;							// current y coord (0 based)
		int nOldX = 0;						// previous x coord
		int nOldY = 0;						// previous y coord
		// The warning fires when more than a quarter of the points are invalid. With 20 points,
		// nNumPoints/4 is 5, so 6 or more bad values warn.
		int nDataBadCount = 0;					// running count of m_dataOK==false values

		// Type and order are fixed here rather than read from the perspective, so the checks below
		// only guard these constants.
		nType = MA_FINANCIAL;
		nOrder = 6;

		//---------------------------------------------
		// confirm inputs
		//---------------------------------------------
		if (nType != MA_SCIENTIFIC && nType != MA_FINANCIAL)
			throw new AssertionException("calcMovingAverageLine: unknown moving average type = " + nType);
		if (nOrder < 1)
			throw new AssertionException("calcMovingAverageLine: cannot average fewer than 1 point :-)");
		// The order is clamped so at least one full window fits in the data. With 5 groups, order
		// 6 becomes 4 and a warning is sent to the error listeners.
		if (nOrder >= nNumPoints) {
			nOrder = nNumPoints-1;
			TDGErrorManager.notifyErrorListener(this, 3971,
				"WARNING: nOrder set to data points - 1.", null);
		}

		//---------------------------------------------
		// get all data into temp data array
		//---------------------------------------------
		DataItem theItem = m_bHasClose ? getCloseItem() : getHighItem();

		// The averaged item is close when the format has one, otherwise high. OC formats always
		// have a close, so getHighItem is never reached for them.
		for (int ij=0;ij<nNumPoints;ij++)
		{
			DatumObj dvO = getDataValue(ii, ij, theItem);
			dSaveData[ij] = dvO.m_fValue;
			// This overwrites the m_dataOK flags the riser pass set for this series.
			// drawDataValues runs after the moving average, so it sees these flags.
			m_dataOK[ii][ij] = dvO.m_bOK;

			// Values whose m_bOK is false are still stored in dSaveData. Only their count is kept,
			// for the sparseness warning.
			if (!m_dataOK[ii][ij])
				nDataBadCount++;
		}

		//---------------------------------------------
		// warn if data is probably too sparse for a good moving average
		//---------------------------------------------
		if (nDataBadCount > nNumPoints/4)
			TDGErrorManager.notifyErrorListener(this, 3971,
				"WARNING: moving average may not be valid, data has many holes: " + nDataBadCount, null);

		//---------------------------------------------
		// calc and paint continuous moving average line
		//---------------------------------------------
		IdentObj idMovingAverageLine = new IdentObj(309); // moving average line

		BlackBoxObj bbMovingAverageLine = new BlackBoxObj(m_Perspective,idMovingAverageLine);


		// scientific average is centered over the last slot,
		// financial average over the middle of the averaged slots

		for (nMA=nOrder-1;nMA<nNumPoints;nMA++)
		{
			// Windows are trailing and fixed-length: the first average falls at index nOrder-1 and
			// covers slots 0..nOrder-1. With order 6, slot 5 averages slots 0-5 and slot 6
			// averages slots 1-6.
			avg = 0;

			for (int ik=nMA-nOrder+1;ik <= nMA;ik++)
				avg += dSaveData[ik];

			avg /= nOrder;

			// Financial averages are plotted midway between the centers of the first and last
			// averaged slots. With order 6 and slot centers at 100 and 600, the point for slot 5
			// lands at x = 350. Scientific averages sit on the center of the last slot.
			if (nType == MA_SCIENTIFIC)
				nX = (int)m_O1Axis.getCenterCoord(nMA); // center over event
			else
				nX = (int)(m_O1Axis.getCenterCoord(nMA)+m_O1Axis.getCenterCoord(nMA-nOrder+1))/2;

			nY = (int)theAxis.getValueCoord(avg);

			// The first average has no predecessor, so it only seeds nOldX/nOldY. Each later point
			// draws one segment from the previous point.
			if (nMA != nOrder-1)
				new DetLine(m_Detectiv,idMovingAverageLine, nOldX,nOldY,nX,nY,
				    bbMovingAverageLine, m_rClip, m_nLineWidthMA);

			nOldX = nX;  // save for next iteration
			nOldY = nY;
		}
	}


	//////////////////////////////////////////////
	//
	// calcVolumeBar
	//
	// calculate area and attach rectangular object for volume bar
	//
	//////////////////////////////////////////////
	protected void calcVolumeBar(int nGroup, double dVolume)
	{
		boolean descAxis = m_Y2Axis.isDescending();
		IdentObj ioLine;  // gets detectiv identity

		// calc y
		int top =  (int) (descAxis ? m_Y2Axis.getValueCoord(dVolume) : m_Y2Axis.getBaseCoord());
		// As in the label positioning, a descending axis swaps value and base so the rectangle
		// height is non-negative.
		int bottom =  (int) (descAxis ? m_Y2Axis.getBaseCoord() : m_Y2Axis.getValueCoord(dVolume));

		// calc x
		int left  = (int)m_O1Axis.getLowCoord(0,nGroup);
		int right = (int)m_O1Axis.getHighCoord(0,nGroup);

		// The bar spans the group's full slot width on the O1 axis.
		Rectangle rcSegment = new Rectangle(left,top,right-left,bottom-top);

		//create detectiv object for the volume bar
		ioLine = new IdentObj(310, 1, nGroup);

		// create and add blackbox to bar
		BlackBoxObj bbVolumeBar = new BlackBoxObj(m_Perspective, new IdentObj(310));
		new DetRect(m_Detectiv, ioLine, rcSegment, bbVolumeBar, m_rClip);
	}

	//////////////////////////////////////////////
	//
	//  copyParams
	//
	/////////////////////////////////////////////
	protected void copyParams()
	{
		// call parent class
		super.copyParams();

		// moving average
		m_nLineWidthMA = m_Perspective.getLineWidth(m_Perspective.getStockMALine());

		//---------------------------------------------
		// tick marks and high/low wicks
		//---------------------------------------------
		m_nLineWidthCloseTick = m_Perspective.getLineWidth(
							m_Perspective.getStockCloseTick());
		m_nLineWidthOpenTick = m_Perspective.getLineWidth(
							m_Perspective.getStockOpenTick());

		m_nLineWidthHighWick = m_Perspective.getLineWidth(
							m_Perspective.getStockHighLine());
		m_nLineWidthLowWick = m_Perspective.getLineWidth(
							m_Perspective.getStockLowLine());

		// other params
		m_bCloseSplitDisplay = m_Perspective.getStockCloseSplitDisplay();
		m_bCloseTicksDisplay = m_Perspective.getStockCloseTicksDisplay();
		m_bOpenTicksDisplay =  m_Perspective.getStockOpenTicksDisplay();

		// force 1 series only where required
		if (isSingleSeriesOnly())
			if (m_nSeries > 1)
				m_nSeries = 1;
	}

	//////////////////////////////////////////////
	//
	//  createAxes
	//
	/////////////////////////////////////////////
	protected void createAxes()
	{
		// get split position
		int splitpos = m_gt.isBipolar() || m_bHasVolume ?
								m_Perspective.getDualAxisSplitPosition() : 0;

		int Y1pos = 0;
		// Without bipolar or volume, splitpos is 0 and Y1 spans the full 0..100.
		int Y1size = 100 - splitpos;
		int Y2start = 0;
		int Y2size = 100;

		if (m_gt.isBipolar() || m_bHasVolume)
		{
			Y1pos = splitpos;
			Y1size = 100 - Y1pos;

			// Percentages of the plot: with a split of 30, Y1 gets 30..100 (size 70). A bipolar Y2
			// takes 0..30; otherwise a dual Y2 shares Y1's 30..100.
			Y2start = m_gt.isBipolar() ?  0 : Y1pos;
			Y2size = m_gt.isBipolar() ?  100 - Y1size : Y1size;
		}

		// make axes, calculate orientation, plotdata
		boolean horz = m_gt.getOrientation() == 2;

		// first create axis but don't calc

		// ---------------------------------------------
		// create O1 axis, always at the base
		// ---------------------------------------------
		m_O1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.O1_AXIS, 1, (! horz), horz);

		// ---------------------------------------------
		// create first (major) Y axis
		// ---------------------------------------------
			MinMaxObj TempLimits = findLimits(0, m_Perspective.getY1MustIncludeZero());

       		m_Y1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Y1_AXIS,
       			TempLimits, horz, !(m_Perspective.getY1AxisDescending()),
       			Y1pos, Y1size);

		// ---------------------------------------------
		// create second (minor) Y axis
		// ---------------------------------------------
		if (m_gt.isDualY())
		{
			// Dual Y takes precedence: a volume format on a dual-Y chart gets no separate volume
			// axis.
			TempLimits = findLimits(1, m_Perspective.getY2MustIncludeZero());

       		m_Y2Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Y2_AXIS,
       			TempLimits, horz, !(m_Perspective.getY2AxisDescending()),
       			Y2start, Y2size);
		}
		// ---------------------------------------------
		// otherwise create Y2 volume axis
		// ---------------------------------------------
		else if (m_bHasVolume)
		{
			// The volume axis occupies the lower split band, 0..splitpos, and is scaled only from
			// volume values.
			TempLimits = findVolumeLimits(m_Perspective.getY2MustIncludeZero());

       		m_Y2Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Y2_AXIS,
       			TempLimits, horz, !(m_Perspective.getY2AxisDescending()),
       			0, splitpos);
		}

		// ---------------------------------------------
		// calculate axes
		// ---------------------------------------------
		if (m_O1Axis != null)
			m_O1Axis.calc();

		// Axes are calculated only after all of them exist.
		if (m_Y1Axis != null)
			m_Y1Axis.calc();

		if (m_Y2Axis != null)
			m_Y2Axis.calc();
	}


	//////////////////////////////////////////////
	//
	//  drawCandleRisers -- Stock chart with open, close, high, low
	//
	/////////////////////////////////////////////
	protected void drawCandleRisers() {
		// general loop variables
		IdentObj ioLine;  // gets detectiv identity
		BlackBoxObj bb; // gets detectiv blackbox from args
		Rectangle rcSlice; // risers are rectangular slabs
		int x, x1, y1, x2, y2;

		// specific loop requirements
		double dTempHigh = 0.0D;
		double dTempLow = 0.0D;
		double dTempOpeni = 0.0D;
		double dTempClosei = 0.0D;
		double dTempVolume = 0.0D;

		IdentObj ioRising = new IdentObj(319);       // rising candle
		IdentObj ioFalling = new IdentObj(320);      // falling candle
		IdentObj ioUpperWickLine = new IdentObj(321);
		IdentObj ioLowerWickLine = new IdentObj(322);

		boolean oax = m_Y1Axis.isDescending();

		// set flags to discern which items are present. Data valid checks rely on this.
		boolean bUseHighLow = m_df != DataFormat.DF_OC && m_df != DataFormat.DF_OC_VOL;

		boolean use_scientific = m_Perspective.isNumberFormatCallBack();

		// text output related stuff
		String[] items = new String[4];
		String label = "";


		int nFormat =	m_Perspective.getDataTextFormat();
		String sDataTextFormatPattern = m_Perspective.getDataTextFormatPattern();

		// Candles are drawn only for formats with both open and close (OHLC, OC and their volume
		// variants). For other formats this method leaves every label null.
		// calc vol string
		if (m_bHasVolume)
			m_VolumeDataLabel = new String[m_nGroups];

		if (m_bHasClose && m_bHasOpen)
		{

			//---------------------------------------------
			// get LABEL macro
			//---------------------------------------------
			String sHiLo = m_Perspective.getDataTextTemplateHiLo();

			//---------------------------------------------
			// blackboxes for rising and falling fill areas and wick lines
			//---------------------------------------------
			BlackBoxObj bbRising = new BlackBoxObj(m_Perspective, ioRising);
			BlackBoxObj bbFalling = new BlackBoxObj(m_Perspective, ioFalling);
			BlackBoxObj bbUpperWickLine = new BlackBoxObj(m_Perspective, ioUpperWickLine);
			BlackBoxObj bbLowerWickLine = new BlackBoxObj(m_Perspective, ioLowerWickLine);

			// chart loop
			for (int ii=0;ii<m_nSeries;ii++)		// for each series
			{
			  if(m_ignoreSeries[ii])     // skip disabled series
            continue;
			  for (int ij=0;ij<m_nGroups;ij++)		// for each time slice
				{
            // Each slice starts valid. Only a failed read or an off-scale top clears the flag.
            m_dataOK[ii][ij] = true;

					//---------------------------------------------
					// read the data values of this slice
					//---------------------------------------------
					try {
						if (m_bHasOpen)
							dTempOpeni = getOpenValue(ii,ij);
						if (bUseHighLow)
						{
							dTempHigh = getHighValue(ii,ij);
							dTempLow = getLowValue(ii,ij);
							// Reversed high/low input is swapped, so dTempHigh >= dTempLow from
							// here on.
							if (dTempLow > dTempHigh) // keep high above low
							{
								double dd = dTempHigh;
								dTempHigh = dTempLow;
								dTempLow = dd; // switch them
							}
						}
						if (m_bHasClose)
							dTempClosei = getCloseValue(ii,ij);
						if (m_bHasVolume)
							dTempVolume = getVolumeValue(ii,ij);
					}
					catch (AssertionException e) {
						// A failed read marks the slice invalid and skips it entirely. No body,
						// wick, label or volume bar is made for it.
						m_dataOK[ii][ij] = false;
					  continue;
					}

					//---------------------------------------------
					// find top and base of the candle body from open-close
					//---------------------------------------------
					double dd, cc;  // dd is lower, cc is higher of open and close
					// dd is the lower and cc the higher of open and close. When they are equal, dd
					// and cc take the same value.
					if (dTempClosei > dTempOpeni)
					{
						dd = dTempOpeni;
						cc = dTempClosei;
					}
					else
					{
						dd = dTempClosei;
						cc = dTempOpeni;
					}
					oax = m_Y1Axis.isDescending();
					// The off-scale test uses the highest drawn value: the high when it exceeds
					// the body top, otherwise the body top.
					double ttop = bUseHighLow && dTempHigh > cc ? dTempHigh : cc;	// apply high if larger

					if (isIgnoredOffScale(m_Y1Axis, ttop))
					{
						m_dataOK[ii][ij] = false;
						continue;  // as far as it could go
					}

					// retrieve value to use. prefer close, alt high.
					double dTempOrdVal = m_bHasClose ? dTempClosei : dTempHigh;

					// find y coords
					y1 =  (int) (oax ? m_Y1Axis.getValueCoord(cc) : m_Y1Axis.getValueCoord(dd));
					// On a descending axis, the higher value maps to y1 so that y2 - y1 stays
					// non-negative.
					y2 =  (int) (oax ? m_Y1Axis.getValueCoord(dd) : m_Y1Axis.getValueCoord(cc));
					x1 = (int)m_O1Axis.getLowCoord(0,ij); // start
					x2 = (int)m_O1Axis.getHighCoord(0,ij);

					// find center
					x = (int)m_O1Axis.getCenterCoord(ij);

					rcSlice = new Rectangle(x1,y1,x2-x1,y2-y1);

					// keep the rect at least 2 device units high
					Rectangle rcResized = m_Perspective.m_VC.virtToDest(rcSlice);
					// The body is grown to 2 device units in device space and converted back, so a
					// doji with open equal to close still shows a visible body.
					if (rcResized.height < 2)
					{
						rcResized.height = 2;
						rcSlice = m_Perspective.m_VC.destToVirt(rcResized);
					}

					// draw upper and lower wicks if appropriate
					if (bUseHighLow && dTempHigh > cc) // cc is higher of open or close
					{
						// The upper wick starts at the body edge holding cc, which is y1 on a
						// descending axis and y2 otherwise, and runs to the high.
						int yFrom = oax ? y1 : y2;
						int yTo = (int) m_Y1Axis.getValueCoord(dTempHigh); // line to top value
						bb = bbUpperWickLine;
						ioLine = ioUpperWickLine;

						new DetLine(m_Detectiv, ioLine, x, yFrom, x, yTo, bb, m_rClip, m_nLineWidthHighWick);
					}
					if (bUseHighLow && dTempLow < dd) // dd is lower of open or close
					{
						// The lower wick starts at the body edge holding dd and runs to the low.
						int yFrom = oax ? y2 : y1;
						int yTo = (int) m_Y1Axis.getValueCoord(dTempLow);
						bb = bbLowerWickLine;
						ioLine = ioLowerWickLine;

						new DetLine(m_Detectiv, ioLine, x, yFrom, x, yTo, bb, m_rClip, m_nLineWidthLowWick);
					}

					//create detectiv object
					if (dTempClosei >= dTempOpeni)
					{
						// Close equal to open counts as rising.
						ioLine = new IdentObj(319, ii, ij); // rising candle
						// create and add blackbox to slice
						bb = bbRising;
					}
					else
					{
						ioLine = new IdentObj(320, ii, ij); // falling candle
						// create and add blackbox to slice
						bb = bbFalling;
					}

					// draw the bar
					new DetRect(m_Detectiv, ioLine, rcSlice, bb, m_rClip);

					//---------------------------------------------
					// create data string if appropriate
					//---------------------------------------------
					if (m_bDataTextDisplay)
					{
						// calc strings. required + may be others (can ignore others)
						if (m_bHasOpen)
						{
							if (use_scientific)		{
								m_Perspective.getNumberFormatCallBack().setState(
								NumberFormatCallBack.DATA_LABEL, ii, ij, null, -3);
								items[0] = m_Perspective.getNumberFormatCallBack().toString(dTempOpeni);
							} else
								items[0] = TDGNumberFormat.toString(m_Perspective,
											nFormat, dTempOpeni, sDataTextFormatPattern);
						}

						if (bUseHighLow) {
							if (use_scientific)		{
								m_Perspective.getNumberFormatCallBack().setState(
								NumberFormatCallBack.DATA_LABEL, ii, ij, null, -3);
								items[1] = m_Perspective.getNumberFormatCallBack().toString(dTempHigh);
							} else
								items[1] = TDGNumberFormat.toString(m_Perspective,
									nFormat, dTempHigh, sDataTextFormatPattern);

							if (use_scientific)		{
								m_Perspective.getNumberFormatCallBack().setState(
								NumberFormatCallBack.DATA_LABEL, ii, ij, null, -3);
								items[2] = m_Perspective.getNumberFormatCallBack().toString(dTempLow);
							} else
								items[2] = TDGNumberFormat.toString(m_Perspective,
									nFormat, dTempLow, sDataTextFormatPattern);
						}

						if (m_bHasClose) {
							if (use_scientific)		{
								m_Perspective.getNumberFormatCallBack().setState(
								NumberFormatCallBack.DATA_LABEL, ii, ij, null, -3);
								items[3] = m_Perspective.getNumberFormatCallBack().toString(dTempClosei);
							} else
								items[3] = TDGNumberFormat.toString(m_Perspective,
									nFormat, dTempClosei, sDataTextFormatPattern);
						}

						//---------------------------------------------
						// process string
						//---------------------------------------------
						if (sHiLo == null || sHiLo.length() < 1)
						{
							// An empty template defaults to the close macro, or to the high macro
							// without a close. The default is stored in sHiLo and reused for all
							// later slices.
							if (m_bHasClose)
								sHiLo =  Perspective.CLOSE_VALUE_MACRO;
							else
								sHiLo =  Perspective.HI_VALUE_MACRO;
						}
						m_DataLabel[ii][ij] = processDataTextTemplate(
										items, sHiLo);

						// calc vol string
						if (m_bHasVolume)
						{
							// Volume text is formatted through the callback with its own state
							// argument, separate from the one used for the price items.
							if (use_scientific)		{
								m_Perspective.getNumberFormatCallBack().setState(
									NumberFormatCallBack.DATA_LABEL_HILO_VOL, ii, ij, null, -3);

							m_VolumeDataLabel[ij] =
								m_Perspective.getNumberFormatCallBack().toString(dTempVolume);
							}
							else
								m_VolumeDataLabel[ij] = TDGNumberFormat.toString(m_Perspective,
									m_Perspective.getDataTextFormat(),
									dTempVolume, m_Perspective.getDataTextFormatPattern());
						}
					}  // if m_bDataTextDisplay

					// The volume bar is made whether or not data text is displayed.
					if (m_bHasVolume)
						calcVolumeBar(ij,dTempVolume);
        }      // end of loop through points
			}			// end of loop through series
		}
	}


	//////////////////////////////////////////////
	//
	//  drawRisersAndTicks -- Stock chart with open, close, high, low
	//
	/////////////////////////////////////////////
	protected void drawRisersAndTicks() {
		// general loop variables
		IdentObj ioLine;  // gets detectiv identity
		BlackBoxObj bb; // gets detectiv blackbox from args
		Rectangle rcSlice; // risers are rectangular slabs
		int x, y, x1, y1, x2, y2;

		// specific loop requirements
		double dTempHigh;
		double dTempLow;
		double dTempOpeni = 0.0D;
		double dTempClosei = 0.0D;
		double dTempVolume = 0.0D;

		IdentObj ioCloseTick = new IdentObj(307); // close tick
		IdentObj ioOpenTick = new IdentObj(308);  // open tick

		boolean use_scientific = m_Perspective.isNumberFormatCallBack();

		// text output related stuff
		String[] items = new String[4];
		String label = "";

		// The tick length is a percentage of TICKLEN_UNIT virtual units. A stock tick length of 50
		// gives 50 * 600 / 100 = 300.
		int stocktick_width = m_Perspective.getStockTickLength() *
								TICKLEN_UNIT /100;
		int nFormat =	m_Perspective.getDataTextFormat();
		String sDataTextFormatPattern = m_Perspective.getDataTextFormatPattern();

		// calc vol string
		if (m_bHasVolume)
		    m_VolumeDataLabel = new String[m_nGroups];

		//---------------------------------------------
		// get LABEL macro
		//---------------------------------------------
		String sHiLo = m_Perspective.getDataTextTemplateHiLo();

		//---------------------------------------------
		// blackboxes for close and open tick lines
		//---------------------------------------------
	 	BlackBoxObj bbCloseTickLine = new BlackBoxObj(m_Perspective, ioCloseTick);
	 	BlackBoxObj bbOpenTickLine = new BlackBoxObj(m_Perspective, ioOpenTick);

		// chart loop
		for (int ii=0;ii<m_nSeries;ii++)		// for each series
		{
      if(m_ignoreSeries[ii])     // skip disabled series
        continue;

			IdentObj idSeriesLine = new IdentObj(IdentObj.OBJECT_NA, ii);
			BlackBoxObj bbSeriesLine = new BlackBoxObj(m_Perspective, idSeriesLine);

			// In this method, risers, split segments and ticks use the series' assigned axis.
			RelativeAxisObj theYAxis = m_axisAssignments[ii] == 1 ? m_Y2Axis : m_Y1Axis;
			boolean oax = theYAxis.isDescending();

			for (int ij=0;ij<m_nGroups;ij++)		// for each time slice
			{
  			// Each slice starts valid. Only a failed read or an off-scale high clears the flag.
  			m_dataOK[ii][ij] = true;

				//---------------------------------------------
				// read the data values of this slice
				//---------------------------------------------
				try {
					if (m_bHasOpen)
						dTempOpeni = getOpenValue(ii,ij);
					dTempHigh = getHighValue(ii,ij);
					dTempLow = getLowValue(ii,ij);
					if (dTempLow > dTempHigh) // keep high above low
					{
		  			double dd = dTempHigh;
	  				dTempHigh = dTempLow;
						dTempLow = dd; // switch them
					}
					if (m_bHasClose)
						dTempClosei = getCloseValue(ii,ij);
					if (m_bHasVolume)
						dTempVolume = getVolumeValue(ii,ij);
				}
				catch (AssertionException e) {
					m_dataOK[ii][ij] = false;
				  continue;
				}

				// The off-scale test is made on the series' axis against the high value.
				if (isIgnoredOffScale(theYAxis, dTempHigh))
				{
					m_dataOK[ii][ij] = false;
					continue;
				}

				//---------------------------------------------
				// riser spans from low to high
				//---------------------------------------------
				double ttop = dTempHigh;
				double bbot = dTempLow;

				// retrieve value to use. prefer close, alt high.
				double dTempOrdVal = m_bHasClose ? dTempClosei : dTempHigh;

				// find y coords
				y1 =  (int) (oax ? theYAxis.getValueCoord(ttop) : theYAxis.getValueCoord(bbot));
				y2 =  (int) (oax ? theYAxis.getValueCoord(bbot) : theYAxis.getValueCoord(ttop));
				x1 = (int)m_O1Axis.getLowCoord(0,ij); // start
				x2 = (int)m_O1Axis.getHighCoord(0,ij);

				rcSlice = new Rectangle(x1,y1,x2-x1,y2-y1);

				// keep the rect at least 2 device units high
				Rectangle rcResized = m_Perspective.m_VC.virtToDest(rcSlice);
				// Very short risers are grown to 2 device units. The check is done in device space
				// and the result converted back to virtual coordinates, so a zero-range riser
				// stays visible.
				if (rcResized.height < 2)
				{
					rcResized.height = 2;
					rcSlice = m_Perspective.m_VC.destToVirt(rcResized);
				}

				// make high-low risers
				// draw the bar
			 	ioLine = new IdentObj(303, ii,ij); // riser

				// create and add blackbox to slice.
				bb = bbSeriesLine;

				new DetRect(m_Detectiv, ioLine, rcSlice, bb, m_rClip);

				//---------------------------------------------
				// make line or partial bar for close at right.
				//---------------------------------------------
				if (m_bHasClose)
				{
					int yClose = (int) theYAxis.getValueCoord(dTempClosei);

					// draw close bar if appropriate
					if (m_bCloseSplitDisplay) // split open and close
					{
		       	// In both axis directions the split segment runs from the close coordinate to the
		       	// low end of the riser: y2 when the axis is descending, y1 when it is not.
		       	int ytop = oax ? yClose : y1;
						int ybot = oax ? y2 : yClose;
						Rectangle rcSegment = new Rectangle(x1, ytop,
																				x2-x1, ybot-ytop);

						// create and add blackbox to slice
						IdentObj ioSplitBar = new IdentObj(306,
														ii,ij, IdentObj.STACK_NA, 1);
						BlackBoxObj bbSplitSegment = new BlackBoxObj(m_Perspective, ioSplitBar);
						new DetRect(m_Detectiv, ioSplitBar, rcSegment, bbSplitSegment, m_rClip);
					}
					if (m_bCloseTicksDisplay)
					{
						// x2 is reused as the tick's end point. This must come after the riser and
						// split segment, which still need the original x2.
						x = x2;
						y = yClose;
						x2 = x2 + stocktick_width;
						new DetLine(m_Detectiv, ioCloseTick, x,y,x2,y,bbCloseTickLine, m_rClip, m_nLineWidthCloseTick);
					}
				}

				if (m_bHasOpen && m_bOpenTicksDisplay)
				{
					// The open tick extends leftward from the riser's left edge by
					// stocktick_width, and the close tick extends rightward from the right edge.
					x2 = x1;
					x1 = x1 - stocktick_width;
					y = (int) theYAxis.getValueCoord(dTempOpeni);
					new DetLine(m_Detectiv, ioOpenTick, x1,y,x2,y,bbOpenTickLine, m_rClip, m_nLineWidthOpenTick);
				}


				//---------------------------------------------
				// create data string if appropriate
				//---------------------------------------------
				if (m_bDataTextDisplay)
				{
					// calc strings. required + may be others (can ignore others)
					if (m_bHasOpen)
					{
						if (use_scientific)		{
							m_Perspective.getNumberFormatCallBack().setState(
							NumberFormatCallBack.DATA_LABEL, ii, ij, null, -3);
								items[0] = m_Perspective.getNumberFormatCallBack().toString(dTempOpeni);
						} else
							items[0] = TDGNumberFormat.toString(m_Perspective,
										nFormat, dTempOpeni, sDataTextFormatPattern);
					}

					if (use_scientific)		{
						m_Perspective.getNumberFormatCallBack().setState(
							NumberFormatCallBack.DATA_LABEL, ii, ij, null, -3);
						items[1] = m_Perspective.getNumberFormatCallBack().toString(dTempHigh);
					} else
							items[1] = TDGNumberFormat.toString(m_Perspective,
									nFormat, dTempHigh, sDataTextFormatPattern);

					if (use_scientific)		{
						m_Perspective.getNumberFormatCallBack().setState(
							NumberFormatCallBack.DATA_LABEL, ii, ij, null, -3);
						items[2] = m_Perspective.getNumberFormatCallBack().toString(dTempLow);
					} else
							items[2] = TDGNumberFormat.toString(m_Perspective,
									nFormat, dTempLow, sDataTextFormatPattern);

					if (m_bHasClose) {
						if (use_scientific)		{
							m_Perspective.getNumberFormatCallBack().setState(
								NumberFormatCallBack.DATA_LABEL, ii, ij, null, -3);
								items[3] = m_Perspective.getNumberFormatCallBack().toString(dTempClosei);
						} else
							items[3] = TDGNumberFormat.toString(m_Perspective,
									nFormat, dTempClosei, sDataTextFormatPattern);
					}

					//---------------------------------------------
					// process string
					//---------------------------------------------
					if (sHiLo == null || sHiLo.length() < 1)
					{
						if (m_bHasClose)
								sHiLo =  Perspective.CLOSE_VALUE_MACRO;
						else
								sHiLo =  Perspective.HI_VALUE_MACRO;
					}
					m_DataLabel[ii][ij] = processDataTextTemplate(
									items, sHiLo);

					// calc vol string
					if (m_bHasVolume)
					{
						if (use_scientific)		{
							m_Perspective.getNumberFormatCallBack().setState(
								NumberFormatCallBack.DATA_LABEL_HILO_VOL, ii, ij, null, -3);

						m_VolumeDataLabel[ij] =
							m_Perspective.getNumberFormatCallBack().toString(dTempVolume);
						}
						else
							m_VolumeDataLabel[ij] = TDGNumberFormat.toString(m_Perspective,
								m_Perspective.getDataTextFormat(),
								dTempVolume, m_Perspective.getDataTextFormatPattern());
					}
				}  // if m_bDataTextDisplay

				// The volume bar is made whether or not data text is displayed.
				if (m_bHasVolume)
					calcVolumeBar(ij,dTempVolume);
      }      // end of loop through points
		}			// end of loop through series
	}


	//////////////////////////////////////////////
	//
	//  processDataTextTemplate implementation:  replaceMacro
	//
	/////////////////////////////////////////////
	protected String processDataTextTemplate(
		String[] rtp,
		String sTemplate)
	{
		String out;

		// Item order is fixed: 0 open, 1 high, 2 low, 3 close. The draw methods fill items[] in
		// this order.
		out = ReplaceMacro(sTemplate, Perspective.OPEN_VALUE_MACRO, rtp[0]);
		out = ReplaceMacro(out, Perspective.HI_VALUE_MACRO, rtp[1]);
		out = ReplaceMacro(out, Perspective.LOW_VALUE_MACRO, rtp[2]);
		out = ReplaceMacro(out, Perspective.CLOSE_VALUE_MACRO ,rtp[3]);

		return out;
	}


	//////////////////////////////////////////////
	//
	//  findLimits
	//
	//////////////////////////////////////////////
	protected MinMaxObj findLimits(int association, boolean bZero)
	{
		MinMaxObj mmo = new MinMaxObj(bZero);

		// localize data object
		DataFormat df = m_Access.getDataFormat();

		// how many items of this kind does the data have?
		int iDataItems = df.getNumDataItems();

		// Only scaling method 1 is handled. Any other method throws.
		int method = m_gt.getScalingMethod();
		// Limits scan every series and group in the data, not the possibly clamped m_nSeries.
		int xdim = m_Access.getNumTotalSeries();
		int ydim = m_Access.getNumTotalGroups();

		// do limits (absolute scaling only)
		if (method == 1)
		{
			// ---------------------------------------------
			// 52 week high and low are also boundaries
			// skip if bipolar
			// ---------------------------------------------
			if (m_Perspective.getStock52WeekHighDisplay() && !m_gt.isBipolar())
				mmo.testRawValue(m_Perspective.getStock52WeekHighValue());

			// 52-week values are included in the limits so their lines stay on scale. Bipolar
			// charts skip them, as calc52WeekLines does.
			if (m_Perspective.getStock52WeekLowDisplay() && !m_gt.isBipolar())
				mmo.testRawValue(m_Perspective.getStock52WeekLowValue());

			// outermost loop on boxes to fill
			for (int ii=0;ii<xdim;ii++)		// for each series
			{
  				// for a Y axis, only use series assigned to that axis
				if (association == 0 || association == 1)
          if (this.getAxisAssignment(ii) != association)
            continue;            // skip series

				for (int ij=0;ij<ydim;ij++)		// for each time slice
				{
					// test each data value as needed
					for (int ji=0;ji<iDataItems;ji++)
					{
							DataItem dataItem = df.getDataItem(ji);

							// Items flagged to be ignored in scaling, or associated with another
							// axis, do not affect this axis' limits.
							if (dataItem.ignoreInScaling())  // item not used in scaling
									continue;

							// escape if not right association for this pass
							if (!AxisTemplate.isSameType(dataItem.getAssocAxis(), association))
									continue;

							// Invalid values are skipped, so an all-invalid series leaves mmo
							// untouched.
							DatumObj fV = getDataValue(ii, ij, dataItem);
							double fZ = fV.m_fValue;

							// accumulate legal (validated) limits
							if (fV.m_bOK)
									mmo.testRawValue(fZ);
					}
				}
			}
		}
		else
			throw new AssertionException(1, 3, method);

		return mmo;
	}


	//////////////////////////////////////////////
	//
	// findVolumeLimits
	//
	//////////////////////////////////////////////
	protected MinMaxObj findVolumeLimits(boolean bZero)
	{
		MinMaxObj mmo = new MinMaxObj(bZero);

		int method = m_gt.getScalingMethod();
		// Volume limits require scaling method 1, the same as findLimits.
		if (method != 1)
			throw new AssertionException("findVolumeLimits only works with Absolute scaling!");

			// outermost loop on boxes to fill
			for (int ii=0;ii<m_nSeries;ii++)	// for each series
			{
				for (int ij=0;ij<m_nGroups;ij++)	// for each time slice
				{
					double fZ;
					try {
						fZ = getVolumeValue(ii, ij);
					}
					catch (AssertionException e) {
						// Slices whose volume cannot be read are left out of the volume limits.
						continue;
					}
							// accumulate legal (validated) limits
					mmo.testRawValue(fZ);
				}
			}
		return mmo;
	}

// helper methods for locating particular ohlc data items

	//////////////////////////////////////////////
	//
	//  getCloseItem -- get close item pos
	//
	/////////////////////////////////////////////
	private DataItem getCloseItem()
	{
		DataItem iRet;
		// Each format maps to its own close item. HL formats have none, and asking throws.
		if (m_df == DataFormat.DF_HLC)
			iRet = DataItem.DI_HLC_C;
		else if (m_df == DataFormat.DF_HLC_VOL)
			iRet = DataItem.DI_HLC_VOL_C;
		else if (m_df == DataFormat.DF_OHLC)
			iRet = DataItem.DI_OHLC_C;
		else if (m_df == DataFormat.DF_OHLC_VOL)
			iRet = DataItem.DI_OHLC_VOL_C;
		else if (m_df == DataFormat.DF_OC)
			iRet = DataItem.DI_OC_C;
		else if (m_df == DataFormat.DF_OC_VOL)
			iRet = DataItem.DI_OC_VOL_C;
		else
			throw new AssertionException("getCloseItem used with wrong dataFormat: " + m_df.toString());

		return iRet;
	}


	//////////////////////////////////////////////
	//
	// getCloseValue
	//
	//////////////////////////////////////////////
	public double getCloseValue(int ii, int ij)
		throws AssertionException
	{
		DataItem di = getCloseItem();
			return m_Access.getDataAsDouble(ii, ij, di);
	}

	//////////////////////////////////////////////
	//
	// getCoords
	//
	// Given a data point, return the top value the point has as display x-y coordinates
	//
	//////////////////////////////////////////////
	protected Point getCoords(int ii, int ij)
	{
		RelativeAxisObj theYAxis = m_axisAssignments[ii] == 1 ? m_Y2Axis : m_Y1Axis;

		// calculate points on segments
		int x = (int)m_O1Axis.getCenterCoord(ij);
		int nVal;
		Point pt;

		// get value. different approaches here
		boolean bUseHighLow = m_df != DataFormat.DF_OC && m_df != DataFormat.DF_OC_VOL;

		try
		{
			// OC formats have no high, so the top anchor is the larger of close and open.
			if (bUseHighLow)
				nVal = (int) theYAxis.getValueCoord(getHighValue(ii,ij));
			else
				nVal = (int) theYAxis.getValueCoord(Math.max(getCloseValue(ii,ij),
																											getOpenValue(ii,ij)));
		}
		catch (Exception e)
		{
			// A failed read puts the anchor at coordinate 0 instead of throwing.
			nVal = 0;
		}

		// apply on correct axis
		if (m_gt.isOrientHorz())
			pt = new Point(nVal, x);
		else
			pt = new Point(x, nVal);


		return pt;
	}


	//////////////////////////////////////////////
	//
	// getBottomCoords
	//
	// Given a data point, return the bottom value the point has as display x-y coordinates
	//
	//////////////////////////////////////////////
	protected Point getBottomCoords(int ii, int ij)
	{
		RelativeAxisObj theYAxis = m_axisAssignments[ii] == 1 ? m_Y2Axis : m_Y1Axis;

		// calculate points on segments
		int x = (int)m_O1Axis.getCenterCoord(ij);
		int nVal;
		Point pt;

		// get value. different approaches here
		boolean bUseHighLow = m_df != DataFormat.DF_OC && m_df != DataFormat.DF_OC_VOL;

		try
		{
			// OC formats have no low, so the bottom anchor is the smaller of close and open.
			if (bUseHighLow)
				nVal = (int) theYAxis.getValueCoord(getLowValue(ii,ij));
			else
				nVal = (int) theYAxis.getValueCoord(Math.min(getCloseValue(ii,ij),
																											getOpenValue(ii,ij)));
		}
		catch (Exception e)
		{
			nVal = 0;
		}

		// apply on correct axis
		if (m_gt.isOrientHorz())
			pt = new Point(nVal, x);
		else
			pt = new Point(x, nVal);


		return pt;
	}

	//////////////////////////////////////////////
	//
	//  getHighItem -- get high item pos
	//
	/////////////////////////////////////////////
	private DataItem getHighItem()
	{
		DataItem iRet;

		// OC formats have no high item, and asking throws.
		if (m_df == DataFormat.DF_HL)
			iRet = DataItem.DI_HL_H;
		else if (m_df == DataFormat.DF_HL_VOL)
			iRet = DataItem.DI_HL_VOL_H;
		else if (m_df == DataFormat.DF_HLC)
			iRet = DataItem.DI_HLC_H;
		else if (m_df == DataFormat.DF_HLC_VOL)
			iRet = DataItem.DI_HLC_VOL_H;
		else if (m_df == DataFormat.DF_OHLC)
			iRet = DataItem.DI_OHLC_H;
		else if (m_df == DataFormat.DF_OHLC_VOL)
			iRet = DataItem.DI_OHLC_VOL_H;
		else
			throw new AssertionException("getHighItem used with wrong dataFormat: " + m_df.toString());

		return iRet;
	}

	//////////////////////////////////////////////
	//
	// getHighValue
	//
	//////////////////////////////////////////////
	public double getHighValue(int ii, int ij)
		throws AssertionException
	{
		DataItem di = getHighItem();
			return m_Access.getDataAsDouble(ii, ij, di);
	}

	//////////////////////////////////////////////
	//
	//  getLowItem -- get low item pos
	//
	/////////////////////////////////////////////
	private DataItem getLowItem()
	{
		DataItem iRet;

		if (m_df == DataFormat.DF_HL)
			iRet = DataItem.DI_HL_L;
		else if (m_df == DataFormat.DF_HL_VOL)
			iRet = DataItem.DI_HL_VOL_L;
		else if (m_df == DataFormat.DF_HLC)
			iRet = DataItem.DI_HLC_L;
		else if (m_df == DataFormat.DF_HLC_VOL)
			iRet = DataItem.DI_HLC_VOL_L;
		else if (m_df == DataFormat.DF_OHLC)
			iRet = DataItem.DI_OHLC_L;
		else if (m_df == DataFormat.DF_OHLC_VOL)
			iRet = DataItem.DI_OHLC_VOL_L;
		else
			throw new AssertionException("getLowItem used with wrong dataFormat: " + m_df.toString());

		return iRet;
	}

	//////////////////////////////////////////////
	//
	// getLowValue
	//
	//////////////////////////////////////////////
	public double getLowValue(int ii, int ij)
		throws AssertionException
	{
		DataItem di = getLowItem();
			return m_Access.getDataAsDouble(ii, ij, di);
	}

	//////////////////////////////////////////////
	//
	//  getOpenItem -- get open item pos
	//
	/////////////////////////////////////////////
	private DataItem getOpenItem()
	{
		DataItem iRet;
		// Only OHLC and OC formats carry an open item.
		if (m_df == DataFormat.DF_OHLC)
			iRet = DataItem.DI_OHLC_O;
		else if (m_df == DataFormat.DF_OHLC_VOL)
			iRet = DataItem.DI_OHLC_VOL_O;
		else if (m_df == DataFormat.DF_OC)
			iRet = DataItem.DI_OC_O;
		else if (m_df == DataFormat.DF_OC_VOL)
			iRet = DataItem.DI_OC_VOL_O;
		else
			throw new AssertionException("getOpenItem used with wrong dataFormat: " + m_df.toString());

		return iRet;
	}

	//////////////////////////////////////////////
	//
	// getOpenValue
	//
	//////////////////////////////////////////////
	public double getOpenValue(int ii, int ij)
		throws AssertionException
	{
		DataItem di = getOpenItem();
			return m_Access.getDataAsDouble(ii, ij, di);
	}

	//////////////////////////////////////////////
	//
	//  getVolumeItem -- get Volume item pos
	//
	/////////////////////////////////////////////
	private DataItem getVolumeItem()
	{
		DataItem iRet;
		// Only the _VOL formats carry a volume item.
		if (m_df == DataFormat.DF_HL_VOL)
			iRet = DataItem.DI_HL_VOL_VOL;
		else if (m_df == DataFormat.DF_HLC_VOL)
			iRet = DataItem.DI_HLC_VOL_VOL;
		else if (m_df == DataFormat.DF_OHLC_VOL)
			iRet = DataItem.DI_OHLC_VOL_VOL;
		else if (m_df == DataFormat.DF_OC_VOL)
			iRet = DataItem.DI_OC_VOL_VOL;
		else
			throw new AssertionException("getVolumeItem used with wrong dataFormat: " + m_df.toString());

		return iRet;
	}

	//////////////////////////////////////////////
	//
	// getVolumeValue
	//
	//////////////////////////////////////////////
	public double getVolumeValue(int ii, int ij)
		throws AssertionException
	{
		DataItem di = getVolumeItem();
			return m_Access.getDataAsDouble(ii, ij, di);
	}

	//////////////////////////////////////////////
	//
	// init
	//
	//////////////////////////////////////////////
	public void init(Perspective persp)
	{
		// save this obj info;
		super.init(persp);

		m_df = m_Access.getDataFormat();
		m_bHasOpen = m_df == DataFormat.DF_OHLC || m_df == DataFormat.DF_OHLC_VOL ||
			m_df == DataFormat.DF_OC || m_df == DataFormat.DF_OC_VOL;
		// Every format with an open also has a close, so m_bHasOpen implies m_bHasClose.
		m_bHasClose = m_bHasOpen || m_df == DataFormat.DF_HLC || m_df == DataFormat.DF_HLC_VOL;
		// Volume formats also trigger the split layout in createAxes and the separator line in
		// calcDataAbsolute.
		m_bHasVolume = m_df == DataFormat.DF_HL_VOL || m_df == DataFormat.DF_HLC_VOL ||
			m_df == DataFormat.DF_OHLC_VOL || m_df == DataFormat.DF_OC_VOL;
	}
	//////////////////////////////////////////////
	//
	// isSingleSeriesOnly
	//
	//////////////////////////////////////////////
	protected boolean isSingleSeriesOnly()
	{
		// When this returns true, copyParams clamps m_nSeries to 1.
		boolean bFail = false;

		// stock candle types are single series
		if (m_gt.isStockCandleType())
			bFail = true;

		// volume types are single series
		if (m_bHasVolume)
			bFail = true;

		return bFail;
	}

	//////////////////////////////////////////////
	//
	//  wantLegend
	//
	//////////////////////////////////////////////
	public boolean wantLegend()
	{
		boolean bRet = true;

		//---------------------------------------------
		// candle charts show no legend
		//---------------------------------------------
		if (m_gt.isStockCandleType())
			bRet = false;

		return bRet;
	}


}  // end class JChart_2D_Hilo
