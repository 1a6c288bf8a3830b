/*
 * Exposes a chart style through a COM-style interface of paired get_ and put_ property methods.
 * Each method casts the inherited m_Object to IChartStyle and forwards to the matching getter or
 * setter, so the wrapper holds no state of its own and every put acts directly on the wrapped
 * style. Boolean properties cross the boundary as int: they read back as 1 or 0, and any nonzero
 * value written means true. Font color properties go through NewCOMWrapper on the way out and are
 * unwrapped with ICOMWrapperBase.getObject on the way in, so the COM side deals in wrapper objects
 * and not in raw IFontColor instances.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CChartStyle;
import com.valvovel.img.query.datadefinition.IChartStyle;
import com.valvovel.img.query.datadefinition.IFontColor;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IChartStyleCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFontColorCOM;

/**
 * Every method below casts m_Object to IChartStyle. Both constructors hand an IChartStyle to the
 * base constructor, so that cast holds as long as the base keeps the object it is given.
 */
final public class CChartStyleCOMWrapper extends CCOMWrapperBase implements IChartStyleCOM
{

	/**
	 * The title string is returned as the style reports it; no conversion or default is applied
	 * here.
	 */
	public String get_ZAxisTitle()
	{
		return ((IChartStyle)m_Object).getZAxisTitle();
	}

	public void put_ZAxisTitle(String aZAxisTitle)
	{
		((IChartStyle)m_Object).setZAxisTitle(aZAxisTitle);
	}

	public void put_YAxisTitle(String aYAxisTitle)
	{
		((IChartStyle)m_Object).setYAxisTitle(aYAxisTitle);
	}

	public int get_YAutoRange()
	{
		// Converts the boolean to the integer form used across this interface: true gives 1 and
		// false gives 0.
		return ((IChartStyle)m_Object).isYAutoRange()?1:0;
	}

	/**
	 * Any nonzero value counts as true, so 1, -1 and 2 all turn automatic Y range on; only 0 turns
	 * it off.
	 */
	public void put_YAutoRange(int aYAutoRange)
	{
		((IChartStyle)m_Object).setYAutoRange(aYAutoRange!=0);
	}

	public int get_SeriesAutoRange()
	{
		// Uses the same 1 or 0 mapping as the Y auto range getter.
		return ((IChartStyle)m_Object).isSeriesAutoRange()?1:0;
	}

	public void put_SeriesAutoRange(int aSeriesAutoRange)
	{
		((IChartStyle)m_Object).setSeriesAutoRange(aSeriesAutoRange!=0);
	}

	public int get_LegendPosition()
	{
		// The position code is forwarded unchanged; this wrapper does no mapping between COM and
		// Java codes.
		return ((IChartStyle)m_Object).getLegendPosition();
	}

	public void put_LegendPosition(int aLegendPosition)
	{
		((IChartStyle)m_Object).setLegendPosition(aLegendPosition);
	}

	public int get_YManualDivision()
	{
		return ((IChartStyle)m_Object).getYManualDivision();
	}

	public void put_YManualDivision(int aYManualDivision)
	{
		((IChartStyle)m_Object).setYManualDivision(aYManualDivision);
	}

	public int get_SeriesManualDivision()
	{
		return ((IChartStyle)m_Object).getSeriesManualDivision();
	}

	public void put_SeriesManualDivision(int aSeriesManualDivision)
	{
		((IChartStyle)m_Object).setSeriesManualDivision(aSeriesManualDivision);
	}

	public int get_ChartDataPoint()
	{
		return ((IChartStyle)m_Object).getChartDataPoint();
	}

	public void put_ChartDataPoint(int aChartDataPoint)
	{
		((IChartStyle)m_Object).setChartDataPoint(aChartDataPoint);
	}

	public IFontColorCOM get_LegendFontColor()
	{
		// The style's font color is passed to NewCOMWrapper and the result is cast to
		// IFontColorCOM, so the cast fails if NewCOMWrapper returns any other type for it.
		return (IFontColorCOM)CCOMWrapperBase.NewCOMWrapper(((IChartStyle)m_Object).getLegendFontColor());
	}

	/**
	 * The argument must be non-null, implement ICOMWrapperBase and wrap an IFontColor. A null
	 * argument makes the getObject call throw NullPointerException, and any other type makes one
	 * of the casts fail. The same rule holds for each font color setter in this class.
	 */
	public void put_LegendFontColor(IFontColorCOM aLegendFontColor)
	{
		((IChartStyle)m_Object).setLegendFontColor((IFontColor)((ICOMWrapperBase)aLegendFontColor).getObject());
	}

	public IFontColorCOM get_GroupLabelFontColor()
	{
		return (IFontColorCOM)CCOMWrapperBase.NewCOMWrapper(((IChartStyle)m_Object).getGroupLabelFontColor());
	}

	public void put_GroupLabelFontColor(IFontColorCOM aGroupLabelFontColor)
	{
		((IChartStyle)m_Object).setGroupLabelFontColor((IFontColor)((ICOMWrapperBase)aGroupLabelFontColor).getObject());
	}

	public IFontColorCOM get_DataLabelFontColor()
	{
		return (IFontColorCOM)CCOMWrapperBase.NewCOMWrapper(((IChartStyle)m_Object).getDataLabelFontColor());
	}

	public IFontColorCOM get_TitleFontColor()
	{
		return (IFontColorCOM)CCOMWrapperBase.NewCOMWrapper(((IChartStyle)m_Object).getTitleFontColor());
	}

	public void put_TitleFontColor(IFontColorCOM aTitleFontColor)
	{
		((IChartStyle)m_Object).setTitleFontColor((IFontColor)((ICOMWrapperBase)aTitleFontColor).getObject());
	}

	public void put_DataLabelFontColor(IFontColorCOM aDataLabelFontColor)
	{
		((IChartStyle)m_Object).setDataLabelFontColor((IFontColor)((ICOMWrapperBase)aDataLabelFontColor).getObject());
	}

	public int get_MarkerSize()
	{
		return ((IChartStyle)m_Object).getMarkerSize();
	}

	public void put_MarkerSize(int aMarkerSize)
	{
		((IChartStyle)m_Object).setMarkerSize(aMarkerSize);
	}

	public int get_ViewingAngle()
	{
		return ((IChartStyle)m_Object).getViewingAngle();
	}

	public void put_ViewingAngle(int aViewingAngle)
	{
		((IChartStyle)m_Object).setViewingAngle(aViewingAngle);
	}

	/**
	 * Doubles are passed through as is, with no check that a minimum stays below its maximum.
	 */
	public double get_Y2MinValue()
	{
		return ((IChartStyle)m_Object).getY2MinValue();
	}

	public void put_Y2MinValue(double aY2MinValue)
	{
		((IChartStyle)m_Object).setY2MinValue(aY2MinValue);
	}

	public int get_Y2DivisionMethod()
	{
		return ((IChartStyle)m_Object).getY2DivisionMethod();
	}

	public void put_Y2DivisionMethod(int aY2DivisionMethod)
	{
		((IChartStyle)m_Object).setY2DivisionMethod(aY2DivisionMethod);
	}

	/**
	 * Unwraps the argument the same way as the other font color setters, so the same non-null
	 * wrapper precondition applies.
	 */
	public void put_GroupTitleFontColor(IFontColorCOM aGroupTitleFontColor)
	{
		((IChartStyle)m_Object).setGroupTitleFontColor((IFontColor)((ICOMWrapperBase)aGroupTitleFontColor).getObject());
	}

	public IFontColorCOM get_DataTitleFontColor()
	{
		return (IFontColorCOM)CCOMWrapperBase.NewCOMWrapper(((IChartStyle)m_Object).getDataTitleFontColor());
	}

	public void put_DataTitleFontColor(IFontColorCOM aDataTitleFontColor)
	{
		((IChartStyle)m_Object).setDataTitleFontColor((IFontColor)((ICOMWrapperBase)aDataTitleFontColor).getObject());
	}

	public IFontColorCOM get_SubtitleFontColor()
	{
		return (IFontColorCOM)CCOMWrapperBase.NewCOMWrapper(((IChartStyle)m_Object).getSubtitleFontColor());
	}

	public void put_SubtitleFontColor(IFontColorCOM aSubtitleFontColor)
	{
		((IChartStyle)m_Object).setSubtitleFontColor((IFontColor)((ICOMWrapperBase)aSubtitleFontColor).getObject());
	}

	public IFontColorCOM get_GroupTitleFontColor()
	{
		return (IFontColorCOM)CCOMWrapperBase.NewCOMWrapper(((IChartStyle)m_Object).getGroupTitleFontColor());
	}

	public int get_ChartColor()
	{
		return ((IChartStyle)m_Object).getChartColor();
	}

	public void put_ChartColor(int aChartColor)
	{
		((IChartStyle)m_Object).setChartColor(aChartColor);
	}

	/**
	 * The detachment value is forwarded as a plain int; this wrapper checks no range.
	 */
	public int get_SliceDetachment()
	{
		return ((IChartStyle)m_Object).getSliceDetachment();
	}

	public int get_ShowLegend()
	{
		// The legend flag is read through showLegend and not through an is-prefixed getter, but it
		// is still turned into 1 or 0.
		return ((IChartStyle)m_Object).showLegend()?1:0;
	}

	/**
	 * A nonzero value shows the legend and 0 hides it.
	 */
	public void put_ShowLegend(int aShowLegend)
	{
		((IChartStyle)m_Object).setShowLegend(aShowLegend!=0);
	}

	public void put_SliceDetachment(int aSliceDetachment)
	{
		((IChartStyle)m_Object).setSliceDetachment(aSliceDetachment);
	}

	public int get_Y2NumberFormat()
	{
		return ((IChartStyle)m_Object).getY2NumberFormat();
	}

	public void put_Y2NumberFormat(int aY2NumberFormat)
	{
		((IChartStyle)m_Object).setY2NumberFormat(aY2NumberFormat);
	}

	/**
	 * The chart type code passes straight through in both directions, so COM callers must use the
	 * same codes the style object uses.
	 */
	public int get_ChartType()
	{
		return ((IChartStyle)m_Object).getChartType();
	}

	public void put_ChartType(int aChartType)
	{
		((IChartStyle)m_Object).setChartType(aChartType);
	}

	public int get_MarkerShape()
	{
		return ((IChartStyle)m_Object).getMarkerShape();
	}

	public void put_MarkerShape(int aMarkerShape)
	{
		((IChartStyle)m_Object).setMarkerShape(aMarkerShape);
	}

	public double get_YMinValue()
	{
		return ((IChartStyle)m_Object).getYMinValue();
	}

	public int get_AxisY2GridLine()
	{
		return ((IChartStyle)m_Object).getAxisY2GridLine();
	}

	public void put_AxisY2GridLine(int aAxisY2GridLine)
	{
		((IChartStyle)m_Object).setAxisY2GridLine(aAxisY2GridLine);
	}

	public void put_YMinValue(double aYMinValue)
	{
		((IChartStyle)m_Object).setYMinValue(aYMinValue);
	}

	public double get_YMaxValue()
	{
		return ((IChartStyle)m_Object).getYMaxValue();
	}

	public void put_YMaxValue(double aYMaxValue)
	{
		((IChartStyle)m_Object).setYMaxValue(aYMaxValue);
	}

	public double get_Y2MaxValue()
	{
		return ((IChartStyle)m_Object).getY2MaxValue();
	}

	public void put_Y2MaxValue(double aY2MaxValue)
	{
		((IChartStyle)m_Object).setY2MaxValue(aY2MaxValue);
	}

	public double get_SeriesMinValue()
	{
		return ((IChartStyle)m_Object).getSeriesMinValue();
	}

	public void put_SeriesMinValue(double aSeriesMinValue)
	{
		((IChartStyle)m_Object).setSeriesMinValue(aSeriesMinValue);
	}

	public double get_SeriesMaxValue()
	{
		return ((IChartStyle)m_Object).getSeriesMaxValue();
	}

	public String get_Title()
	{
		return ((IChartStyle)m_Object).getTitle();
	}

	public void put_Title(String aTitle)
	{
		((IChartStyle)m_Object).setTitle(aTitle);
	}

	public String get_GroupsTitle()
	{
		return ((IChartStyle)m_Object).getGroupsTitle();
	}

	public void put_GroupsTitle(String aGroupsTitle)
	{
		((IChartStyle)m_Object).setGroupsTitle(aGroupsTitle);
	}

	public void put_SeriesMaxValue(double aSeriesMaxValue)
	{
		((IChartStyle)m_Object).setSeriesMaxValue(aSeriesMaxValue);
	}

	public int get_ChartSubtype()
	{
		return ((IChartStyle)m_Object).getChartSubtype();
	}

	public void put_ChartSubtype(int aChartSubtype)
	{
		((IChartStyle)m_Object).setChartSubtype(aChartSubtype);
	}

	public int get_Y2AutoRange()
	{
		// Uses the same 1 or 0 mapping as the other boolean getters, and the matching put treats
		// any nonzero value as true.
		return ((IChartStyle)m_Object).isY2AutoRange()?1:0;
	}

	public void put_Y2AutoRange(int aY2AutoRange)
	{
		((IChartStyle)m_Object).setY2AutoRange(aY2AutoRange!=0);
	}

	public int get_YDivisionMethod()
	{
		return ((IChartStyle)m_Object).getYDivisionMethod();
	}

	public void put_YDivisionMethod(int aYDivisionMethod)
	{
		((IChartStyle)m_Object).setYDivisionMethod(aYDivisionMethod);
	}

	public int get_SeriesDivisionMethod()
	{
		return ((IChartStyle)m_Object).getSeriesDivisionMethod();
	}

	public void put_SeriesDivisionMethod(int aSeriesDivisionMethod)
	{
		((IChartStyle)m_Object).setSeriesDivisionMethod(aSeriesDivisionMethod);
	}

	public String get_SeriesTitle()
	{
		return ((IChartStyle)m_Object).getSeriesTitle();
	}

	public void put_SeriesTitle(String aSeriesTitle)
	{
		((IChartStyle)m_Object).setSeriesTitle(aSeriesTitle);
	}

	public String get_XAxisTitle()
	{
		return ((IChartStyle)m_Object).getXAxisTitle();
	}

	public void put_XAxisTitle(String aXAxisTitle)
	{
		((IChartStyle)m_Object).setXAxisTitle(aXAxisTitle);
	}

	public String get_SubTitle()
	{
		return ((IChartStyle)m_Object).getSubTitle();
	}

	public void put_SubTitle(String aSubTitle)
	{
		((IChartStyle)m_Object).setSubTitle(aSubTitle);
	}

	public int get_Y2ManualDivision()
	{
		return ((IChartStyle)m_Object).getY2ManualDivision();
	}

	public void put_Y2ManualDivision(int aY2ManualDivision)
	{
		((IChartStyle)m_Object).setY2ManualDivision(aY2ManualDivision);
	}

	/**
	 * Wraps an existing style. The parameter type keeps the later IChartStyle casts valid.
	 */
	public CChartStyleCOMWrapper(IChartStyle aStyleObject){super(aStyleObject);}
	/**
	 * Starts from a fresh CChartStyle, for callers that build a style entirely through the put_
	 * methods.
	 */
	public CChartStyleCOMWrapper(){super(new CChartStyle());}

	/** COM get_FootnoteFontColor function
	 * @return IFontColorCOM 
	 */
	public IFontColorCOM get_FootnoteFontColor() 
	{
		// Calls the inherited static NewCOMWrapper without qualifying it, which is the same method
		// the earlier getters call as CCOMWrapperBase.NewCOMWrapper.
		return (IFontColorCOM)NewCOMWrapper(((IChartStyle)m_Object).getFootnoteFontColor());
	}
	
	/** COM put_FootnoteFontColor function
	 * @param strFootnoteFontColor 
	 */
	public void put_FootnoteFontColor(IFontColorCOM strFootnoteFontColor) 
	{
		((IChartStyle)m_Object).setFootnoteFontColor((IFontColor)((ICOMWrapperBase)strFootnoteFontColor).getObject());
	}
	
	/** COM get_IsVerticalBar function
	 * @return int
	 */
	public int get_IsVerticalBar() 
	{
		// true gives 1 and false gives 0. The put counterpart treats any nonzero value as
		// vertical.
		return ((IChartStyle)m_Object).isVerticalBar()?1:0;
	}
	
	/** COM put_IsVerticalBar function
	 * @param intIsVerticalBar 
	 */
	public void put_IsVerticalBar(int intIsVerticalBar) 
	{
		((IChartStyle)m_Object).setVerticalBar(intIsVerticalBar!=0);
	}
	
	
	/** COM get_PieSize function
	 * @return int
	 */
	public int get_PieSize() 
	{
		// The size is forwarded unchanged in both directions, like the bar size and marker size
		// properties.
		return ((IChartStyle)m_Object).getPieSize();
	}
	
	/** COM put_PieSize function
	 * @param intPieSize 
	 */
	public void put_PieSize(int intPieSize) 
	{
		((IChartStyle)m_Object).setPieSize(intPieSize);
	}
	
	/** COM get_Footnote function
	 * @return String
	 */
	public String get_Footnote() 
	{
		return((IChartStyle)m_Object).getFootnote();
	}
	
	/** COM put_Footnote function
	 * @param strFootnote 
	 */
	public void put_Footnote(String strFootnote) 
	{
		((IChartStyle)m_Object).setFootnote(strFootnote);
	}
	
	/** COM get_YNumberFormat function
	 * @return int
	 */
	public int get_YNumberFormat() 
	{
		// The Y, Y2, series and data value number formats are separate properties, each an int
		// code forwarded unchanged.
		return((IChartStyle)m_Object).getYNumberFormat();
	}
	
	/** COM put_YNumberFormat function
	 * @param intYNumberFormat 
	 */
	public void put_YNumberFormat(int intYNumberFormat) 
	{
		((IChartStyle)m_Object).setYNumberFormat(intYNumberFormat);
	}
	
	/** COM get_SeriesNumberFormat function
	 * @return int
	 */
	public int get_SeriesNumberFormat() 
	{
		return((IChartStyle)m_Object).getSeriesNumberFormat();
	}
	
	/** COM put_SeriesNumberFormat function
	 * @param intSeriesNumberFormat 
	 */
	public void put_SeriesNumberFormat(int intSeriesNumberFormat) 
	{
		((IChartStyle)m_Object).setSeriesNumberFormat(intSeriesNumberFormat);
	}
	
	/** COM get_DataValueNumberFormat function
	 * @return int
	 */
	public int get_DataValueNumberFormat() 
	{
		return((IChartStyle)m_Object).getDataValueNumberFormat();
	}
	
	/** COM put_DataValueNumberFormat function
	 * @param intDataValueNumberFormat 
	 */
	public void put_DataValueNumberFormat(int intDataValueNumberFormat) 
	{
		((IChartStyle)m_Object).setDataValueNumberFormat(intDataValueNumberFormat);
	}
	
	/** COM get_BarSize function
	 * @return int
	 */
	public int get_BarSize() 
	{
		return((IChartStyle)m_Object).getBarSize();
	}
	
	/** COM put_BarSize function
	 * @param intBarSize 
	 */
	public void put_BarSize(int intBarSize) 
	{
		((IChartStyle)m_Object).setBarSize(intBarSize);
	}
	
	/** COM get_GroupAxisXGridLine function
	 * @return int
	 */
	public int get_GroupAxisXGridLine() 
	{
		return((IChartStyle)m_Object).getGroupAxisXGridLine();
	}
	
	/** COM put_GroupAxisXGridLine function
	 * @param intGroupAxisXGridLine 
	 */
	public void put_GroupAxisXGridLine(int intGroupAxisXGridLine) 
	{
		((IChartStyle)m_Object).setGroupAxisXGridLine(intGroupAxisXGridLine);
	}
	
	/** COM get_SeriesAxisXGridLine function
	 * @return int
	 */
	public int get_SeriesAxisXGridLine() 
	{
		// The COM name is SeriesAxisXGridLine, but it maps onto getSeriesAxisGridline, and the put
		// counterpart maps onto setSeriesAxisGridline. The names differ, so search for both when
		// tracing this property.
		return((IChartStyle)m_Object).getSeriesAxisGridline();
	}
	
	/** COM put_SeriesAxisXGridLine function
	 * @param intSeriesAxisXGridLine 
	 */
	public void put_SeriesAxisXGridLine(int intSeriesAxisXGridLine) 
	{
		((IChartStyle)m_Object).setSeriesAxisGridline(intSeriesAxisXGridLine);
	}
	
	/** COM get_AxisYGridLine function
	 * @return int
	 */
	public int get_AxisYGridLine() 
	{
		return((IChartStyle)m_Object).getAxisYGridLine();
	}
	
	/** COM put_AxisYGridLine function
	 * @param intAxisYGridLine 
	 */
	public void put_AxisYGridLine(int intAxisYGridLine) 
	{
		((IChartStyle)m_Object).setAxisYGridLine(intAxisYGridLine);
	}
	
	/** COM get_YAxisTitle function
	 * @return String
	 */
	public String get_YAxisTitle() 
	{
		// This getter and put_YAxisTitle near the top of the class read and write the same
		// IChartStyle title.
		return ((IChartStyle)m_Object).getYAxisTitle();
	}
	
	
}
