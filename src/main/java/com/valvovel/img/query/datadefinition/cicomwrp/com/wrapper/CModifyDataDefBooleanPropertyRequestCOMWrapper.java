/*
 * Exposes a request holding one boolean value, NewBool, plus ID and options, through
 * IModifyDataDefBooleanPropertyRequestCOM. It translates between COM-style integers and Java
 * booleans.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CModifyDataDefBooleanPropertyRequest;
import com.valvovel.img.query.client.request.IModifyDataDefBooleanPropertyRequest;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IModifyDataDefBooleanPropertyRequestCOM;

/**
 *
 * The Class CModifyDataDefBooleanPropertyRequestCOMWrapper is a class that provides a "COM"
 * wrapper on top of the internal java object IModifyDataDefBooleanPropertyRequest.
 *
 */

public final class CModifyDataDefBooleanPropertyRequestCOMWrapper extends
        CCOMWrapperBase implements IModifyDataDefBooleanPropertyRequestCOM {
    /**
     * Constructor
     *
     * @param pcEmbeddedObject
     *            the pcEmbeddedObject to set
     */
    public CModifyDataDefBooleanPropertyRequestCOMWrapper(
            IModifyDataDefBooleanPropertyRequest pcEmbeddedObject) {
        super(pcEmbeddedObject);
    }

    /**
     *  The Default constructor
     */
    public CModifyDataDefBooleanPropertyRequestCOMWrapper() {
        super(new CModifyDataDefBooleanPropertyRequest());
    }

    /**
     * ID and options are reached through IRequestBase rather than the specific request interface,
     * so these accessors only need the wrapped object to be a request base.
     */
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

    public int get_NewBool() {
        // Returns 1 for true and 0 for false.
        return ((IModifyDataDefBooleanPropertyRequest) m_Object).getNewBool() ? 1 : 0;
    }

    /**
     * Any non-zero integer becomes true, so 1, -1 and 5 all store true and only 0 stores false.
     */
    public void put_NewBool(int nNewBool) {
        ((IModifyDataDefBooleanPropertyRequest) m_Object).setNewBool(nNewBool != 0);
    }
}
