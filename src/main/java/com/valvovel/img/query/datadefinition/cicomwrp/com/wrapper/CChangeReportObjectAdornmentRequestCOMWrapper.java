/*
 * Gives COM clients read access to a report-object adornment change request: its font, colors,
 * number, date-time and border settings. Each getter casts m_Object to
 * IChangeReportObjectAdornmentRequest and forwards the call, and only ID and options have setters.
 * Boolean properties come back as the int 1 or 0. Nested font and identifier objects come back as
 * newly built wrappers.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CChangeReportObjectAdornmentRequest;
import com.valvovel.img.query.client.request.IChangeReportObjectAdornmentRequest;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IChangeReportObjectAdornmentRequestCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFontColorCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IReportObjectIdentifierCOM;

public final class CChangeReportObjectAdornmentRequestCOMWrapper extends CCOMWrapperBase implements IChangeReportObjectAdornmentRequestCOM
{
	public CChangeReportObjectAdornmentRequestCOMWrapper(IChangeReportObjectAdornmentRequest o)
	{
		super(o);
	}

	public CChangeReportObjectAdornmentRequestCOMWrapper()
	{
		// NewCOMWrapper relies on this public no-argument constructor, because it instantiates
		// wrappers reflectively and then calls setObject to replace the placeholder request.
		super(new CChangeReportObjectAdornmentRequest());
	}

	public int get_ID()
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).getID();
	}

	public void put_ID(int arg)
	{
		((IChangeReportObjectAdornmentRequest)m_Object).setID(arg);
	}

	public int get_Options()
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).getOptions();   
	}

	public void put_Options(int arg)
	{
		((IChangeReportObjectAdornmentRequest)m_Object).setOptions(arg);
	}

	public IFontColorCOM get_Font() 
	{
		// A null font gives null. Otherwise the wrapper class is chosen from the font object's
		// runtime class, and the cast fails if that wrapper does not implement IFontColorCOM.
		return (IFontColorCOM)NewCOMWrapper(((IChangeReportObjectAdornmentRequest)m_Object).getFont());
	} 

	public IReportObjectIdentifierCOM get_ReportObjectIdentifier() 
	{
		// This uses the same lookup as the font. A new wrapper is built on each call, so two calls
		// return distinct wrapper objects around the same identifier.
		return (IReportObjectIdentifierCOM)NewCOMWrapper(((IChangeReportObjectAdornmentRequest)m_Object).getReportObjectIdentifier());
	} 

	public int get_ForeColor() 
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).getForeColor();
	}

	public int get_BackColor() 
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).getBackColor();
	}

	/**
	 * true maps to 1 and false to 0, the convention every boolean getter here follows. For
	 * example, isNumeric true gives 1.
	 */
	public int get_Numeric() 
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).isNumeric() ? 1 : 0;
	}

	/**
	 * Short-typed settings such as currency symbol type, roundings, the day, month and year
	 * formats and the line styles pass through unchanged, with no range check in this class.
	 */
	public short get_CurrencySymbolType() 
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).getCurrencySymbolType();
	}

	public String get_CurrencySymbol() 
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).getCurrencySymbol();
	}

	public int get_DropShadow() 
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).isDropShadow() ? 1 : 0;
	}

	public short get_Roundings() 
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).getRoundings();
	}

	/**
	 * getUseLeadZero returns a boolean even though it has a get prefix, so it maps to 1 or 0 like
	 * the is-prefixed getters.
	 */
	public int get_UseLeadZero() 
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).getUseLeadZero() ? 1: 0;
	}

	public short get_DayFormat() 
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).getDayFormat();
	}

	public short get_MonthFormat() 
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).getMonthFormat();
	}

	public short get_YearFormat() 
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).getYearFormat();
	}

	public short get_DateTimeOrder() 
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).getDateTimeOrder();
	}

	public String get_DateTimeSeparator() 
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).getDateTimeSeparator();
	}

	public short get_TopLineStyle() 
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).getTopLineStyle();
	}

	public short get_BottomLineStyle() 
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).getBottomLineStyle();
	}

	public short get_LeftLineStyle() 
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).getLeftLineStyle();
	}

	public short get_RightLineStyle() 
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).getRightLineStyle();
	}

	public int get_DateTimeDefined() 
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).isDateTimeDefined() ? 1 : 0;
	}

	public int get_DateDefined() 
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).isDateDefined() ? 1 : 0;
	}

	public short get_HAlignment() 
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).getHAlignment();
	}

	public int get_TightHorizontal() 
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).isTightHorizontal() ? 1 : 0;
	}

	public short get_NDecimalPlaces() 
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).getNDecimalPlaces();
	}

	public short get_NegativeType() 
	{
		return ((IChangeReportObjectAdornmentRequest)m_Object).getNegativeType();
	}
}
