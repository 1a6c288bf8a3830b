/*
 * Exposes a measure's name, UID and summary field through IMeasureCOM by forwarding each one to
 * the wrapped object.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CMeasure;
import com.valvovel.img.query.datadefinition.IBase;
import com.valvovel.img.query.datadefinition.IMeasure;
import com.valvovel.img.query.datadefinition.ISummaryField;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IMeasureCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISummaryFieldCOM;

/**
 *
 * The Class CMeasureCOMWrapper is a class that provides a "COM"
 * wrapper on top of the internal java object IMeasure.
 *
 */

public final class CMeasureCOMWrapper extends
        CCOMWrapperBase implements IMeasureCOM {
    /**
     * Constructor
     * 
     * @param pcEmbeddedObject
     *            the pcEmbeddedObject to set
     */
    public CMeasureCOMWrapper(IMeasure pcEmbeddedObject) {
        super(pcEmbeddedObject);
    }

    /**
     *  The Default constructor
     */
    public CMeasureCOMWrapper() {
        super(new CMeasure());
    }

    /**
     * Holds the single cast of m_Object to IMeasure used by the name and summary-field accessors.
     * It throws ClassCastException if the wrapped object is not an IMeasure.
     */
    protected final IMeasure getMeasure()  {
        return (IMeasure) m_Object;
    }


    public String get_Name() {
        return getMeasure().getName();
    }

    public void put_Name(String sName) {
        getMeasure().setName(sName);
    }


    public String get_UID() {
    // UID is read and written through IBase rather than IMeasure, so these two accessors only need
    // the wrapped object to implement IBase.
    return ( (IBase) m_Object).getUID();
  }

    public void put_UID(String uid) {
    ((IBase) m_Object).setUID(uid);
    }

    public ISummaryFieldCOM get_SummaryField() {
        return (ISummaryFieldCOM) NewCOMWrapper(getMeasure().getSummaryField());
    }

    public void put_SummaryField(ISummaryFieldCOM pSummaryField) {
        // Unwraps the argument's inner object through ICOMWrapperBase.getObject. The argument must
        // be such a wrapper around an ISummaryField, or a ClassCastException results.
        ISummaryField pTmpObject = (ISummaryField) ((ICOMWrapperBase) pSummaryField)
                .getObject();

        getMeasure().setSummaryField(pTmpObject);
    }


}
