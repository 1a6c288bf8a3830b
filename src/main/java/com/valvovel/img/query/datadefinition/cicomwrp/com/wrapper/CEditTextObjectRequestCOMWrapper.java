/*
 * Wraps an edit-text-object request for COM callers, exposing its ID, options, text width, text
 * and report object identifier. Scalar properties pass straight through to the
 * IEditTextObjectRequest held by the base class. The identifier is the one object-valued property:
 * reads wrap it with CCOMWrapperBase.NewCOMWrapper, and writes unwrap the caller's wrapper through
 * ICOMWrapperBase.getObject.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CEditTextObjectRequest;
import com.valvovel.img.query.client.request.IEditTextObjectRequest;
import com.valvovel.img.query.client.request.IReportObjectIdentifier;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IEditTextObjectRequestCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IReportObjectIdentifierCOM;

public final class CEditTextObjectRequestCOMWrapper extends CCOMWrapperBase
    implements IEditTextObjectRequestCOM
{

    public int get_ID(){
        return ((IEditTextObjectRequest)m_Object).getID();
    }

    public void put_ID(int id){
        ((IEditTextObjectRequest)m_Object).setID(id);
    }

    public IReportObjectIdentifierCOM get_ReportObjectIdentifier(){
        IReportObjectIdentifier id = ((IEditTextObjectRequest)m_Object).getReportObjectIdentifier();
        return (IReportObjectIdentifierCOM)CCOMWrapperBase.NewCOMWrapper(id);
    }

    /**
     * u must be a wrapper implementing ICOMWrapperBase whose object is an IReportObjectIdentifier.
     * Anything else fails a cast, and null fails at getObject.
     */
    public void put_ReportObjectIdentifier(IReportObjectIdentifierCOM u){
        ((IEditTextObjectRequest)m_Object).setReportObjectIdentifier(((IReportObjectIdentifier)((ICOMWrapperBase)u).getObject()));
    }

    public int get_Options(){
        return ((IEditTextObjectRequest)m_Object).getOptions();
    }

    public void put_Options(int newVal){
        ((IEditTextObjectRequest)m_Object).setOptions(newVal);
    }

    public int get_TextWidth(){
        return ((IEditTextObjectRequest)m_Object).getTextWidth();
    }

    public void put_TextWidth(int newVal){
        ((IEditTextObjectRequest)m_Object).setTextWidth(newVal);
    }

    public String get_Text(){
        return ((IEditTextObjectRequest)m_Object).getText();
    }

    public void put_Text(String newVal){
        ((IEditTextObjectRequest)m_Object).setText(newVal);
    }


    public CEditTextObjectRequestCOMWrapper(IEditTextObjectRequest obj)
    {
        super(obj);
    }

    public CEditTextObjectRequestCOMWrapper()
    {
        super(new CEditTextObjectRequest());
    }

}
