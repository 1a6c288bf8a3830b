/*
 * Gets and sets the number-format settings of a number field: decimal places, rounding, leading
 * zero, negative style and currency symbol type. All are short codes except the boolean lead-zero
 * flag, whose getter is named useLeadZero.
 */
package com.valvovel.img.query.client.request;

/**
 * Applicable to number fields only
 * @setpublic
 */
public interface INumberFieldInfo extends IRequestBase {

    public short getNDecimalPlaces();

    public void setNDecimalPlaces(short numDecimalPlaces);

    public short getRoundings();

    public void setRoundings(short roundings);

    public boolean useLeadZero();

    public void setUseLeadZero(boolean useLeadingZero);

    public short getNegativeType();

    public void setNegativeType(short negativeType);

    public short getCurrencySymbolType();

    public void setCurrencySymbolType(short currencySymbolType);

}
