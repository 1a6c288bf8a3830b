package tdg;

import java.io.Serializable;

import tdg.draw.BlackBoxObj;
import tdg.draw.Detectiv;
import tdg.draw.FillObj;
import tdg.draw.IdentObj;
import tdg.event.TDGErrorManager;

// JChart_Base carries out base services common to all chart types

public abstract class JChart_Base implements Serializable
{
	static public final int CM_AUTOMATIC = 0;
	static public final int CM_SERIES = 1;
	static public final int CM_GROUP = 2;
	static public final int CM_HEIGHT = 3;

	static public final int AUTOSHADE_LIMIT = 899;

	static public final int SCROLLER_THICKNESS = 8;
	static public final int SCROLLER_THICKNESS_HORZ = 12;

	Perspective m_Perspective;

	Access m_Access;

	JGraphType m_gt;

	LegendObj m_Legend;

	Detectiv m_Detectiv;

	int m_nSeries, m_nGroups;
	boolean m_bAbsolute;
	boolean m_bStacked;
	int m_nColorMode;
	IdentObj m_idColorByHeight;
	boolean[] m_ignoreSeries;

	int m_nGroupsOffset, m_nSeriesOffset;

	abstract public void calcDataScrollers();

	/*********************************************************

	 @param nSeries
	   <code>int</code> series position relative to origin (0-based)
	 @param nGroup
	   <code>int</code> group subscript relative to zero (0-based)
	 @return <code>BlackBoxObj</code>

		        **********************************************************/
	public BlackBoxObj assignSeriesColor(int nSeries, int nGroup)
	{
		IdentObj id;

		id = assignSeriesIdent(nSeries, nGroup);
		return assignSeriesColor(id);
	}

	public BlackBoxObj assignSeriesColor(IdentObj id)
	{
		return new BlackBoxObj(m_Perspective, id);
	}

	public IdentObj assignSeriesIdent(int nSeries, int nGroup)
	{
		int n, nColorVRange;
		boolean bReverse;

		bReverse = m_Perspective.getReverseSeries();

		if (m_Perspective.isColorByGroup())
		{
			n = nGroup + m_nGroupsOffset;
		}
		else
		{
			n = nSeries + m_nSeriesOffset;
			// Reversal mirrors the absolute series index within m_nSeries, so with 5 series index
			// 0 maps to 4; group coloring is never reversed.
			if (bReverse)
				n = m_nSeries - 1 - n;
		}

		nColorVRange = m_Perspective.getSeriesLooping();
		// Wraps the color index into 0..nColorVRange-1, e.g. n=10 with looping 8 gives 7th slot 2;
		// a looping of 0 makes this throw ArithmeticException.
		n = n % nColorVRange;

		// The -3 series id marks an ident that already holds a resolved color slot; getBlackBox
		// relies on this to skip reassignment.
		return new IdentObj(IdentObj.OBJECT_NA, n);
	}

	/**
	 * For general info, see {@link JChart_Base}
	 */
	public void calc()
	{
		// Parameters must be copied first, since the legend decision and later layout read the
		// fields filled here.
		copyParams();

		if (m_Perspective.getLegendDisplay() && wantLegend())
		{
			createLegend();
		}
		else
			m_Legend = null;
	}

	/**
	 * Calculates the legend, if one was created.
	 */
	public void calcLegend()
	{
		if (m_Legend != null)
			m_Legend.calc();
	}

	/**
	 * Copies the values needed for calculation from the perspective, the
	 * access object and the graph type.
	 */
	protected void copyParams()
	// used by derivatives to extend as needed
	{
		m_Detectiv = m_Perspective.getDetectiv();

		m_nSeries = m_Access.getNumSeries();
		m_nGroups = m_Access.getNumGroups();
		m_bAbsolute = m_gt.isScalingAbs();
		m_bStacked = m_gt.isScalingStacked();
		m_nColorMode = m_Perspective.getColorMode();

		int nGroupsAcross, nSeriesDeep, nMaxGroups, nMaxSeries;
		nGroupsAcross = m_Perspective.getViewableGroups();
		nSeriesDeep = m_Perspective.getViewableSeries();
		nMaxGroups = m_Access.getNumTotalGroups();
		nMaxSeries = m_Access.getNumTotalSeries();

		m_nGroupsOffset = m_Perspective.getEffectiveGroupOffset();
		// Clamps the window so the last visible group stays within the total, e.g. offset 8, 5
		// across, 10 total gives offset 5; if fewer groups exist than fit across, the offset is
		// 0.
		if (m_nGroupsOffset + nGroupsAcross > nMaxGroups)
			m_nGroupsOffset = Math.max(0, nMaxGroups - nGroupsAcross);

		// Same clamp as for groups, applied to the series window.
		m_nSeriesOffset = m_Perspective.getEffectiveSeriesOffset();
		if (m_nSeriesOffset + nSeriesDeep > nMaxSeries)
			m_nSeriesOffset = Math.max(0, nMaxSeries - nSeriesDeep);

		IdentObj heightID;
		heightID = m_idColorByHeight = m_Perspective.getColorByHeight();
		// The color-by-height ident gets the gradient fill type each time parameters are copied,
		// before any gradient color is read from it.
		m_Perspective.setFillType(heightID, FillObj.FILL_GRADIENT);

		// Rebuilt on every copy so its length always matches the current m_nSeries.
		m_ignoreSeries = new boolean[m_nSeries];
		for (int i = 0; i < m_nSeries; i++)
		{
			m_ignoreSeries[i] = m_Perspective.getIgnoreSeries(i);
		}
	}

	public void createLegend()
	{
		m_Legend = new LegendObj(m_Perspective, m_Access);
	}

	protected BlackBoxObj getBlackBox(IdentObj id)
	{
		int nSeries, nGroup;
		BlackBoxObj bb;

		nSeries = id.getSeriesID();
		nGroup = id.getGroupID();
		// Idents not already tagged -3 are routed through assignSeriesColor so offset, reversal
		// and looping apply; tagged ones are used as is.
		if (nSeries != IdentObj.SERIES_NA)
			bb = assignSeriesColor(nSeries, nGroup);
		else
			bb = new BlackBoxObj(m_Perspective, id);

		return bb;
	}

	/**
	 * Black box for id, filled with the color-by-height gradient color at
	 * dRatio (clamped to 0..1)
	 */
	public BlackBoxObj getBlackBox(IdentObj id, double dRatio)
	{
		Assert.assert_(dRatio >= 0.0 && dRatio <= 1.0);
		// The assertion only reports; values outside 0..1 are still clamped so the gradient lookup
		// gets a valid ratio.
		if (dRatio < 0)
			dRatio = 0;
		else if (dRatio > 1)
			dRatio = 1;

		BlackBoxObj bbHgt = new BlackBoxObj(m_Perspective, m_idColorByHeight);
		BlackBoxObj bb = getBlackBox(id);

		bb.setFillColor(bbHgt.getGradientColorAt(dRatio));
		return bb;
	}

	public DatumObj getDataValue(int nSeries, int nGroup)
	{
		return getDataValue(nSeries, nGroup, DataItem.DI_GENERAL, false);
	}

	public DatumObj getDataValue(int nSeries, int nGroup, DataItem datum)
	{
		return getDataValue(nSeries, nGroup, datum, false);
	}

	public DatumObj getDataValue(int nSeries, int nGroup, DataItem datum, boolean bDebug)
	{
		double d;
		boolean bValid;
		bValid = true;

		try
		{
			// Any failure reading the cell yields an invalid datum with value 0 rather than
			// propagating.
			d = m_Access.getDataAsDouble(nSeries, nGroup, datum, bDebug);
		}
		catch (Exception e)
		{
			bValid = false;
			d = 0;
		}

		return new DatumObj(d, bValid);
	}

	public double getQuantizedDataValue(int nSeries, int nGroup)
	{
		return getQuantizedDataValue(nSeries, nGroup, DataItem.DI_GENERAL);
	}

	public double getQuantizedDataValue(int nSeries, int nGroup, DataItem datum)
	{
		// Only chart types that override this support spectral quantization; the base always
		// throws.
		throw new AssertionException("Data quantization by the spectral legend not supported by chart type "
				+ m_gt.getChartName());
	}

	/**
	 * Installs a new Perspective and builds a matching Access object
	 * <P>
	 * 
	 * @param persp
	 *            <code>Perspective</code> currently selected set of
	 *            settings that control chart generation
	 */
	public void init(Perspective persp)
	{
		m_Perspective = persp;
		m_gt = m_Perspective.getJGraphType();

		// Access depends on m_gt, so the graph type must be set first.
		updateAccess();

		// A new perspective invalidates any existing legend; calc recreates it if wanted.
		m_Legend = null;
	}

	public boolean isIgnoredOffScale(RelativeAxisObj ra, double dValue)
	{
		boolean bOffScale = ra.isValueOffscale(dValue);
		boolean bDisplay = m_Perspective.getDisplayOffScale(ra.m_id.getAxis());
		return bOffScale && !bDisplay;
	}

	public boolean isBadValueInLogscale(RelativeAxisObj ra, double dValue)
	{
		// Zero and negative values cannot be placed on a log axis.
		boolean bIsBadValue = dValue <= 0;
		boolean bIsLog = ra.isLogScale();
		return bIsBadValue && bIsLog;
	}

	public boolean isBadValueInLogscale(int nID, double dValue)
	{
		boolean bIsBadValue = dValue <= 0;
		boolean bIsLog;

		switch (nID)
		{
		case 0: // Y1 axis
			bIsLog = m_Perspective.getY1LogScale();
			break;

		case 1: // Y2 axis
			bIsLog = m_Perspective.getY2LogScale();
			break;

		case 4: // X1 axis
			bIsLog = m_Perspective.getX1LogScale();
			break;

		case 5: // X2 axis
			bIsLog = false;
			break;

		// Unknown axis ids are reported and treated as log, so nonpositive values on them count as
		// bad.
		default:
			bIsLog = true;
			TDGErrorManager.notifyErrorListener(this, 3972,
					"isBadValueInLogscale: " + "axis = " + nID + ". bIsLog = true.", null);
		}

		return bIsBadValue && bIsLog;
	}

	/**
	 * @return <code>boolean</code> whether or not this chart type supports a
	 *         group scrollbar
	 */
	public boolean isGroupScrollerPresent()
	{
		return false;
	}

	/**
	 * @return <code>boolean</code> whether or not this chart type supports a
	 *         series scrollbar
	 */
	public boolean isSeriesScrollerPresent()
	{
		return false;
	}

	public void updateAccess()
	{
		m_Access = new Access(m_Perspective, m_Perspective.m_DataStorage, m_Perspective.m_DataRange, m_gt.getDataFormat());
		// Counts are refreshed here so they match the new Access even before copyParams runs.
		m_nSeries = m_Access.getNumSeries();
		m_nGroups = m_Access.getNumGroups();
	}

	public boolean wantLegend()
	{
		// Subclasses which want no legend may override
		return !m_Perspective.isColorByGroup();
	}
};
