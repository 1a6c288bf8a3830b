/*
 * Presents a detailed result record to COM callers: its code, message, source, detail text, a
 * chained previous result and an attached object. Plain values pass straight through.
 * Object-valued properties are wrapped with CCOMWrapperBase.NewCOMWrapper on the way out and
 * unwrapped with ICOMWrapperBase.getObject on the way in.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.ms.com.IUnknown;
import com.valvovel.img.query.communication.CDetailResultInfo;
import com.valvovel.img.query.communication.IDetailResultInfo;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IDetailResultInfoCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IResultInfoCOM;

// to meet double inheritance of IDetailResultInfoCOM and IResultInfoCOM
public final class CDetailResultInfoCOMWrapper extends CCOMWrapperBase
        implements IResultInfoCOM, IDetailResultInfoCOM
{
    public int get_ResultCode(){
        return ((IResultInfo)m_Object).getResultCode();
    }

    public void put_ResultCode(int errCode){
        ((IResultInfo)m_Object).setResultCode(errCode);
    }

    public String get_ErrorMsg(){
        return ((IResultInfo)m_Object).getErrorMsg();
    }

    public void put_ErrorMsg(String errorMsg){
        ((IResultInfo)m_Object).setErrorMsg(errorMsg);
    }

    public String get_Source(){
        return ((IResultInfo)m_Object).getSource();
    }

    public void put_Source(String src){
        ((IResultInfo)m_Object).setSource(src);
    }

    /**
     * Only the detail message uses the IDetailResultInfo view, while the other scalar properties
     * cast to IResultInfo. The wrapped object must pass both casts, or a ClassCastException
     * follows.
     */
    public String get_DetailMsg(){
        return ((IDetailResultInfo)m_Object).getDetailMsg();
    }

    public void put_DetailMsg(String detailMsg){
        ((IDetailResultInfo)m_Object).setDetailMsg(detailMsg);
    }

    public IResultInfoCOM get_PreviousResult(){
        IResultInfo obj = ((IResultInfo)m_Object).getPreviousResult();
        return (IResultInfoCOM)CCOMWrapperBase.NewCOMWrapper(obj);
    }

    /**
     * The argument must itself be one of these wrappers. A foreign COM object fails the
     * ICOMWrapperBase cast, and null fails at the getObject call.
     */
    public void put_PreviousResult(IResultInfoCOM previousResult){
        ((IResultInfo)m_Object).setPreviousResult(((IResultInfo)((ICOMWrapperBase)previousResult).getObject()));
    }

    /**
     * Returns the result object wrapped as an IUnknown.
     */
    public IUnknown get_Object(){
        return CCOMWrapperBase.NewCOMWrapper(((IResultInfo)m_Object).getObject());
    }

    public void put_Object(IUnknown obj){
        ((IResultInfo)m_Object).setObject(((ICOMWrapperBase)obj).getObject());
    }


    public CDetailResultInfoCOMWrapper(IDetailResultInfo obj)
    {
        super(obj);
    }

    public CDetailResultInfoCOMWrapper()
    {
        super(new CDetailResultInfo());
    }
}
