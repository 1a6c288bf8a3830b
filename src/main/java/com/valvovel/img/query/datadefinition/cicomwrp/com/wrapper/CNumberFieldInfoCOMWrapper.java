/*
 * Exposes number formatting settings through INumberFieldInfoCOM by forwarding each property to
 * the wrapped INumberFieldInfo. Most values pass through unchanged as int or short. Only the
 * lead-zero flag is converted between a Java boolean and a COM-style integer.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CNumberFieldInfo;
import com.valvovel.img.query.client.request.INumberFieldInfo;
import com.valvovel.img.query.datadefinition.cicomwrp.com.INumberFieldInfoCOM;

/**
 *
 * The Class CNumberFieldInfoCOMWrapper is a class that provides a "COM"
 * wrapper on top of the internal java object INumberFieldInfo.
 *
 */

public final class CNumberFieldInfoCOMWrapper extends CCOMWrapperBase
    implements INumberFieldInfoCOM {
    /**
     * Constructor
     *
     * @param pcEmbeddedObject
     *            the pcEmbeddedObject to set
     */
    public CNumberFieldInfoCOMWrapper(INumberFieldInfo pcEmbeddedObject) {
        super(pcEmbeddedObject);
    }

    /**
     *  The Default constructor
     */
    public CNumberFieldInfoCOMWrapper() {
        // Starts from a fresh CNumberFieldInfo with that class's initial values, so a caller only
        // sets the properties it wants to change.
        super(new CNumberFieldInfo());
    }

    public int get_ID() {
        return ((INumberFieldInfo) m_Object).getID();
    }

    public void put_ID(int nID) {
        ((INumberFieldInfo) m_Object).setID(nID);
    }

    public int get_Options() {
        return ((INumberFieldInfo) m_Object).getOptions();
    }

    public void put_Options(int nOptions) {
        ((INumberFieldInfo) m_Object).setOptions(nOptions);
    }

    /**
     * These short properties are copied straight through, with no range check or conversion in the
     * wrapper.
     */
    public short get_NDecimalPlaces() {
        return ((INumberFieldInfo) m_Object).getNDecimalPlaces();
    }

    public void put_NDecimalPlaces(short sndecplaces) {
        ((INumberFieldInfo) m_Object).setNDecimalPlaces(sndecplaces);
    }

    public short get_NegativeType() {
        return ((INumberFieldInfo) m_Object).getNegativeType();
    }

    public void put_NegativeType(short boolType) {
        ((INumberFieldInfo) m_Object).setNegativeType(boolType);
    }

    public short get_CurrencySymbolType() {
        return ((INumberFieldInfo) m_Object).getCurrencySymbolType();
    }

    public void put_CurrencySymbolType(short boolType) {
        ((INumberFieldInfo) m_Object).setCurrencySymbolType(boolType);
    }

    public short get_Roundings() {
        return ((INumberFieldInfo) m_Object).getRoundings();
    }

    public void put_Roundings(short boolType) {
        ((INumberFieldInfo) m_Object).setRoundings(boolType);
    }

    /**
     * The wrapped getter is useLeadZero, not getUseLeadZero. True maps to 1 and false to 0.
     */
    public int get_UseLeadZero() {
        return ((INumberFieldInfo) m_Object).useLeadZero() ? 1 : 0;
    }

    /**
     * Any non-zero value enables the lead zero, so 1 and -1 both store true and only 0 stores
     * false.
     */
    public void put_UseLeadZero(int boolType) {
        ((INumberFieldInfo) m_Object).setUseLeadZero(boolType != 0);
    }
}
