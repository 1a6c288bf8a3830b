/*
 * Exposes a generic modify-object request through IModifyObjectRequestCOM, forwarding ID and
 * options through IRequestBase. The old and new objects cross the boundary as IUnknown:
 * NewCOMWrapper wraps them on the way out, and ICOMWrapperBase.getObject unwraps them on the way
 * in.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.ms.com.IUnknown;
import com.valvovel.img.query.client.request.CModifyObjectRequest;
import com.valvovel.img.query.client.request.IModifyObjectRequest;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IModifyObjectRequestCOM;

/**
 *
 * The Class CModifyObjectRequestCOMWrapper is a class that provides a "COM"
 * wrapper on top of the internal java object IModifyObjectRequest.
 *
 */

public final class CModifyObjectRequestCOMWrapper extends
        CCOMWrapperBase implements IModifyObjectRequestCOM {
    /**
     * Constructor
     *
     * @param pcEmbeddedObject
     *            the pcEmbeddedObject to set
     */
    public CModifyObjectRequestCOMWrapper(IModifyObjectRequest pcEmbeddedObject) {
        super(pcEmbeddedObject);
    }

    /**
     *  The Default constructor
     */
    public CModifyObjectRequestCOMWrapper() {
        // Starts from an empty CModifyObjectRequest, so both objects can be supplied later through
        // put_OldObject and put_Object.
        super(new CModifyObjectRequest());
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

  /**
   * Returns a new wrapper around the request's old object, typed only as IUnknown, so the
   * signature promises no particular COM interface.
   */
  public IUnknown get_OldObject() {
    return NewCOMWrapper(((IModifyObjectRequest) m_Object).
                                    getOldObject());
  }

  public void put_OldObject(IUnknown pOldObject) {
    ( (IModifyObjectRequest) m_Object).setOldObject( ( (ICOMWrapperBase)
        pOldObject).getObject());
  }

  public IUnknown get_Object() {
    return NewCOMWrapper(((IModifyObjectRequest) m_Object).
                                    getObject());
  }

    /**
     * Stores the inner object of the passed wrapper. A non-wrapper argument throws
     * ClassCastException, and null throws NullPointerException.
     */
    public void put_Object(IUnknown pObject) {
        ((IModifyObjectRequest) m_Object).setObject(((ICOMWrapperBase) pObject).
            getObject());
    }
}
