/*
 * Lets a COM client read and write an IResultInfo held in the inherited m_Object. The constructor
 * fills m_Object with either the caller's object or a new CResultInfo. Source, error message and
 * result code pass straight through. The object and previous-result properties cross the boundary
 * as wrappers: NewCOMWrapper wraps them on the way out, and getObject unwraps them on the way in.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.ms.com.IUnknown;
import com.valvovel.img.query.communication.CResultInfo;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IResultInfoCOM;

public final class CResultInfoCOMWrapper extends CCOMWrapperBase implements IResultInfoCOM {
  public String get_Source() {
    return ((IResultInfo)m_Object).getSource();
  }
  
  public void put_Source(String source) {
    ((IResultInfo)m_Object).setSource(source);
  }
  
  public IUnknown get_Object() {
    // The result is typed only as IUnknown, unlike get_PreviousResult, which casts the same kind
    // of wrapped value to IResultInfoCOM.
    return NewCOMWrapper(((IResultInfo)m_Object).getObject());
  }
  
  public CResultInfoCOMWrapper(IResultInfo resultInfo) {
    super(resultInfo);
  }
  
  public CResultInfoCOMWrapper() {
    super(new CResultInfo());
  }
  
  public IResultInfoCOM get_PreviousResult() {
    return (IResultInfoCOM)NewCOMWrapper(((IResultInfo)m_Object).getPreviousResult());
  }
  
  /**
   * previousResult must be an ICOMWrapperBase whose getObject returns an IResultInfo. Anything
   * else throws ClassCastException, and null fails on the getObject call before the result info is
   * changed.
   */
  public void put_PreviousResult(IResultInfoCOM previousResult) {
    ((IResultInfo)m_Object).setPreviousResult((IResultInfo)((ICOMWrapperBase)previousResult).getObject());
  }
  
  public String get_ErrorMsg() {
    return ((IResultInfo)m_Object).getErrorMsg();
  }
  
  public void put_ErrorMsg(String errorMsg) {
    ((IResultInfo)m_Object).setErrorMsg(errorMsg);
  }
  
  public int get_ResultCode() {
    return ((IResultInfo)m_Object).getResultCode();
  }
  
  public void put_ResultCode(int resultCode) {
    ((IResultInfo)m_Object).setResultCode(resultCode);
  }
  
  public void put_Object(IUnknown object) {
    ((IResultInfo)m_Object).setObject(((ICOMWrapperBase)object).getObject());
  }
}
