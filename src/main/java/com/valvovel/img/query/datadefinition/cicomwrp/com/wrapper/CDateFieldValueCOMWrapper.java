package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CDateFieldValue;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IDateFieldValueCOM;

    /**
     * Wraps a date field value for COM callers. Only the date parts carry data; the string,
     * number, boolean, date and long accessors are fixed stubs that ignore input and return null
     * or zero.
     */
    public final class CDateFieldValueCOMWrapper extends CCOMWrapperBase
        implements IDateFieldValueCOM
    {

	///////////////////////////////////////////////////////////
    // implementation of COM interface
    //

    public String get_StringValue(){
		// get_StringValue will always return null
		return null;
    }

    public void put_StringValue(String str){
		// put_StringValue does nothing
    }

    public double get_NumberValue(){
		// get_NumberValue will always return 0
		return 0.0;
    }

    public void put_NumberValue(double d){
		// put_NumberValue does nothing
	}

    public int get_BooleanValue(){
		// get_BooleanValue will always return 0
		return 0;
    }

    public void put_BooleanValue(int b){
		// put_BooleanValue does nothing
    }

    public double get_DateValue(){
    	// get_DateValue will always return 0
		return 0.0;
    }
    
	public void put_DateValue(double date){
		// put_DateValue does nothing
	}

	public int get_LongValue(){
		// get_LongValue will always return 0
		return 0;
	}

	public void put_LongValue(int l){
		// put_LongValue does nothing
	}
	
	public int get_Year(){
		// Each date-part getter casts m_Object to CDateFieldValue, so a wrapper built from any
		// other IFieldValue fails here with a ClassCastException.
		return ((CDateFieldValue) m_Object).getYear();
	}

	public int get_Month(){
		return ((CDateFieldValue) m_Object).getMonth() ;
	}
	public int get_Day(){
		return ((CDateFieldValue) m_Object).getDay();
	}
	public int get_Hours(){
		return ((CDateFieldValue) m_Object).getHours();
	}
	public int get_Minutes(){
		return ((CDateFieldValue) m_Object).getMinutes(); 
	}
	public int get_Seconds(){
		return ((CDateFieldValue) m_Object).getSeconds();
	}

	public void setDate(int yyyy, int mm, int dd, int hrs, int min, int sec) {
		((CDateFieldValue) m_Object).setDate(yyyy, mm, dd, hrs, min, sec);
	}

    public CDateFieldValueCOMWrapper(IFieldValue obj)
    {
        // Accepts any IFieldValue, but the date getters and setDate later require it to be a
        // CDateFieldValue.
        super(obj);
    }

    public CDateFieldValueCOMWrapper()
    {
        // The no-argument form owns a fresh CDateFieldValue, so the date accessors always have a
        // value to read.
        super(new CDateFieldValue());
    }
	
}
