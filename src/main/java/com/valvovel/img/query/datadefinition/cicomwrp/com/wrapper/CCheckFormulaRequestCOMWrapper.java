/*
 * Exposes a formula check request through a COM-style interface. The formula and SQL flag are read
 * through ICheckFormulaRequest, while ID and options go through IRequestBase on the same wrapped
 * object. The wrapper either wraps an existing request or creates a new CCheckFormulaRequest.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CCheckFormulaRequest;
import com.valvovel.img.query.client.request.ICheckFormulaRequest;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ICheckFormulaRequestCOM;

/** The COM wrapper for CCheckFormulaRequest class 
 */
final public class CCheckFormulaRequestCOMWrapper extends CCOMWrapperBase implements ICheckFormulaRequestCOM 
{

	/** COM get_IsSQL function
	 * @return int
	 */
	public int get_IsSQL() 
	{
		// true gives 1 and false gives 0. No put counterpart is offered, so the flag is read-only
		// through this wrapper.
		return ((ICheckFormulaRequest)m_Object).isSQL()?1:0;
	}
	public int get_ID() 
	{
		// This works only because the wrapped request also implements IRequestBase; otherwise the
		// cast throws.
		return ((IRequestBase)m_Object).getID();
	}

	public void put_ID(int aID) 
	{
		((IRequestBase)m_Object).setID(aID);
	}

	public CCheckFormulaRequestCOMWrapper(ICheckFormulaRequest aRequestObject){super(aRequestObject);}

	/**
	 * Only read access to the formula is offered here.
	 */
	public String get_Formula() 
	{
		return ((ICheckFormulaRequest)m_Object).getFormula();
	}	
	
	public CCheckFormulaRequestCOMWrapper(){super(new CCheckFormulaRequest());}
	

	public int get_Options() 
	{
		return ((IRequestBase)m_Object).getOptions();
	}

	public void put_Options(int aOptions) 
	{
		((IRequestBase)m_Object).setOptions(aOptions);
	}

}
