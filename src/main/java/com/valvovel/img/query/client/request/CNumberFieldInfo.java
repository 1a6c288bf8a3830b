/*
 * Holds number formatting settings for a field: decimal places, roundings, negative type, currency
 * symbol type and a leading-zero flag. Each is stored and returned unchanged; with no constructor
 * declared, they start at 0 or false.
 */
package com.valvovel.img.query.client.request;

public class CNumberFieldInfo extends CRequestBase implements INumberFieldInfo {

	protected short nDecimalPlaces;
	protected short roundings;
	protected short negativeType;
	protected short currencySymbolType;
	protected boolean useLeadZero;

	public short getNDecimalPlaces() {
		return nDecimalPlaces;
	}

	public void setNDecimalPlaces(short nDecimalPlaces) {
		this.nDecimalPlaces = nDecimalPlaces;
	}

	public short getRoundings() {
		return roundings;
	}

	public void setRoundings(short roundings) {
		this.roundings = roundings;
	}

	/**
	 * Named without a get or is prefix; it returns the flag stored by setUseLeadZero.
	 */
	public boolean useLeadZero() {
		return useLeadZero;
	}

	public void setUseLeadZero(boolean useLeadZero) {
		this.useLeadZero = useLeadZero;
	}

	public short getNegativeType() {
		return negativeType;
	}

	public void setNegativeType(short negativeType) {
		this.negativeType = negativeType;
	}

	public short getCurrencySymbolType() {
		return currencySymbolType;
	}

	public void setCurrencySymbolType(short currencySymbolType) {
		this.currencySymbolType = currencySymbolType;
	}
}
