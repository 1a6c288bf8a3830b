/*
 * Exposes a filter modification request through IModifyFilterRequestCOM using three views of one
 * wrapped object. ID and options go through IRequestBase, the append flag and text go through
 * IModifyFilterRequest, and the old and new objects go through IModifyObjectRequest as IUnknown
 * wrappers.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.ms.com.IUnknown;
import com.valvovel.img.query.client.request.CModifyFilterRequest;
import com.valvovel.img.query.client.request.IModifyFilterRequest;
import com.valvovel.img.query.client.request.IModifyObjectRequest;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IModifyFilterRequestCOM;

/**
 *
 * The Class CModifyFilterRequestCOMWrapper is a class that provides a "COM"
 * wrapper on top of the internal java object IModifyFilterRequest.
 *
 */

public final class CModifyFilterRequestCOMWrapper extends
        CCOMWrapperBase implements IModifyFilterRequestCOM {
    /**
     * Constructor
     *
     * @param pcEmbeddedObject
     *            the pcEmbeddedObject to set
     */
    public CModifyFilterRequestCOMWrapper(IModifyFilterRequest pcEmbeddedObject) {
        // Although the parameter is typed IModifyFilterRequest, the object must also implement
        // IModifyObjectRequest and IRequestBase. The other accessors cast m_Object to those
        // interfaces and would otherwise throw ClassCastException.
        super(pcEmbeddedObject);
    }

    /**
     *  The Default constructor
     */
    public CModifyFilterRequestCOMWrapper() {
        super(new CModifyFilterRequest());
    }

    public int get_ID() {
        return ((IRequestBase) m_Object).getID();
    }

    public void put_ID(int nID) {
        ((IRequestBase) m_Object).setID(nID);
    }

    public int get_Options() {
        return ((IRequestBase) m_Object).getOptions();
    }

    public void put_Options(int nOptions) {
        ((IRequestBase) m_Object).setOptions(nOptions);
    }

    public int get_Append() {
        // Maps true to 1 and false to 0. Going the other way, put_Append turns any non-zero value,
        // such as -1, into true.
        return ((IModifyFilterRequest) m_Object).getAppend() ? 1 : 0;
    }

    public void put_Append(int nAppend) {
        ((IModifyFilterRequest) m_Object).setAppend(nAppend != 0);
    }

  /**
   * Text is read-only here, because this wrapper has no put_Text.
   */
  public String get_Text() {
    return ((IModifyFilterRequest) m_Object).getText();
  }

  public IUnknown get_OldObject() {
    return NewCOMWrapper(((IModifyObjectRequest) m_Object).
                                    getOldObject());
  }

  /**
   * The incoming IUnknown must be an ICOMWrapperBase. Its inner object, not the wrapper itself, is
   * stored as the old object, and a null argument throws NullPointerException.
   */
  public void put_OldObject(IUnknown pOldObject) {
    ( (IModifyObjectRequest) m_Object).setOldObject( ( (ICOMWrapperBase)
        pOldObject).getObject());
  }

  public IUnknown get_Object() {
    return NewCOMWrapper(((IModifyObjectRequest) m_Object).
                                    getObject());
  }

  public void put_Object(IUnknown pObject) {
    ( (IModifyObjectRequest) m_Object).setObject( ( (ICOMWrapperBase) pObject).
      getObject());
    }
}
