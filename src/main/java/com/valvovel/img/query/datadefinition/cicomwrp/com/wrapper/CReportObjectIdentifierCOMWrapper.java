/*
 * Exposes a report object identifier to COM callers through getters only: page number, x and y
 * offsets, and a group path. Each getter reads from the IReportObjectIdentifier in m_Object. The
 * group path is handed back through CCOMWrapperBase.NewCOMWrapper and cast to IGroupPathCOM.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CReportObjectIdentifier;
import com.valvovel.img.query.client.request.IReportObjectIdentifier;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IGroupPathCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IReportObjectIdentifierCOM;

//Does Nothing Extra :)
public final class CReportObjectIdentifierCOMWrapper extends CCOMWrapperBase implements IReportObjectIdentifierCOM
{
	/**
	 * The page number stays a short, as returned by getPageN, with no widening.
	 */
	public short get_PageN()
	{
		return ((IReportObjectIdentifier)m_Object).getPageN();
	}
	
	public int get_XOffset()
	{
		return ((IReportObjectIdentifier)m_Object).getXOffset();
	}
	
	public int get_YOffset()
	{
		return ((IReportObjectIdentifier)m_Object).getYOffset();
	}
	
	public IGroupPathCOM get_GroupPath()
	{
		return (IGroupPathCOM)CCOMWrapperBase.NewCOMWrapper(((IReportObjectIdentifier)m_Object).getGroupPath());	
	}
	
	public CReportObjectIdentifierCOMWrapper(IReportObjectIdentifier obj)
	{
		super(obj);
	}
	
	/**
	 * Wraps a newly constructed CReportObjectIdentifier.
	 */
	public CReportObjectIdentifierCOMWrapper()
	{
		super(new CReportObjectIdentifier());
	}
}
