/*
 * Exposes a formula field through COM-style accessors: formula text, a set of dependency and
 * behaviour flags, and the general field properties. Formula-specific members cast m_Object to
 * IFormulaField, while the qualifier, name, type, length and separator members cast it to IField,
 * so the wrapped object must be both. Flag getters return 1 for true and 0 for false, unlike the
 * -1 used by the font wrapper, and flag setters treat any nonzero int as true.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CFormulaField;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFormulaField;
import com.valvovel.img.query.datadefinition.cicomwrp.com.FieldTypeCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFormulaFieldCOM;

public final class CFormulaFieldCOMWrapper extends CCOMWrapperBase implements
		IFormulaFieldCOM {
	public CFormulaFieldCOMWrapper(IFormulaField a_comObj) {
		super(a_comObj);
	}

	public CFormulaFieldCOMWrapper() {
		super(new CFormulaField());
	}

	public void put_Text(String val) {
		((IFormulaField) m_Object).setText(val);
	}

	public String get_Text() {
		return ((IFormulaField) m_Object).getText();
	}

	/**
	 * Any nonzero value, -1 included, sets the flag; get_DependsOnRecurringField then reads it
	 * back as 1.
	 */
	public void put_DependsOnRecurringField(int val) {
		((IFormulaField) m_Object).setDependsOnRecurringField(val != 0);
	}

	public int get_DependsOnRecurringField() {
		// True reads as 1 here, so a caller that wrote -1 gets 1 back.
		return ((IFormulaField) m_Object).getDependsOnRecurringField() ? 1 : 0;
	}

	public void put_DependsOnPrintOrderField(int val) {
		((IFormulaField) m_Object).setDependsOnPrintOrderField(val != 0);
	}

	public int get_DependsOnPrintOrderField() {
		return ((IFormulaField) m_Object).getDependsOnPrintOrderField() ? 1
				: 0;
	}

	public void put_DependsOnRunningTotalField(int val) {
		((IFormulaField) m_Object).setDependsOnRunningTotalField(val != 0);
	}

	public int get_DependsOnRunningTotalField() {
		return ((IFormulaField) m_Object).getDependsOnRunningTotalField() ? 1
				: 0;
	}

	public void put_DependsOnSummaryField(int val) {
		((IFormulaField) m_Object).setDependsOnSummaryField(val != 0);
	}

	public int get_DependsOnSummaryField() {
		return ((IFormulaField) m_Object).getDependsOnSummaryField() ? 1 : 0;
	}

	public void put_DependentOnDateTime(int val) {
		((IFormulaField) m_Object).setDependentOnDateTime(val != 0);
	}

	public int get_DependentOnDateTime() {
		return ((IFormulaField) m_Object).getDependentOnDateTime() ? 1 : 0;
	}

	public void put_DependentOnStringComparison(int val) {
		((IFormulaField) m_Object).setDependentOnStringComparison(val != 0);
	}

	public int get_DependentOnStringComparison() {
		return ((IFormulaField) m_Object).getDependentOnStringComparison() ? 1
				: 0;
	}

	public void put_DependentOnDefaultAttribute(int val) {
		((IFormulaField) m_Object).setDependentOnDefaultAttribute(val != 0);
	}

	public int get_DependentOnDefaultAttribute() {
		return ((IFormulaField) m_Object).getDependentOnDefaultAttribute() ? 1
				: 0;
	}

	public void put_DependentOnCurrentFieldValue(int val) {
		((IFormulaField) m_Object).setDependentOnCurrentFieldValue(val != 0);
	}

	public int get_DependentOnCurrentFieldValue() {
		return ((IFormulaField) m_Object).getDependentOnCurrentFieldValue() ? 1
				: 0;
	}

	public void put_HasSideEffects(int val) {
		((IFormulaField) m_Object).setHasSideEffects(val != 0);
	}

	public int get_HasSideEffects() {
		return ((IFormulaField) m_Object).getHasSideEffects() ? 1 : 0;
	}

	public void put_SQLPassThrough(int val) {
		((IFormulaField) m_Object).setSQLPassThrough(val != 0);
	}

	public int get_SQLPassThrough() {
		return ((IFormulaField) m_Object).getSQLPassThrough() ? 1 : 0;
	}

	/**
	 * Returns the qualifier, so a value set by put_Qualifier is what this reads back.
	 */
	public String get_Qualifier() {
		return ((IField) m_Object).getQualifier();
	}

	/**
	 * Writes through IField, the same interface get_Qualifier reads from.
	 */
	@Override
	public void put_Qualifier(String val) {
		((IField) m_Object).setQualifier(val);
	}

	@Override
	public String get_Name() {
		return ((IField) m_Object).getName();
	}

	@Override
	public void put_Name(String val) {
		((IField) m_Object).setName(val);
	}

	/**
	 * The long name is read-only through this wrapper, which has no matching setter, and the
	 * method lacks the get_ prefix used elsewhere.
	 */
	public String getLongName() {
		return ((IField) m_Object).getLongName();
	}

	@Override
	public int get_FieldType() {
		// Always reports the formula-field kind as a constant; it does not consult m_Object.
		return FieldTypeCOM.formulaFieldCOM;
	}

	/**
	 * Converts the int to a FieldValueType through FieldValueType.from_int before storing it;
	 * get_Type goes the other way with value().
	 */
	@Override
	public void put_Type(int val) {
		((IField) m_Object).setType(FieldValueType.from_int(val));
	}

	@Override
	public int get_Type() {
		// The stored FieldValueType is turned back into its int code with value().
		FieldValueType type = ((IField) m_Object).getType();
		return type.value();
	}

	public int get_Length() {
		return ((IField) m_Object).getLength();
	}

	/**
	 * The length int is forwarded as is, with no range check in this wrapper.
	 */
	public void put_Length(int val) {
		((IField) m_Object).setLength(val);
	}

	public String get_Separator() {
		return ((IField) m_Object).getSeparator();
	}

	public void put_Separator(String val) {
		((IField) m_Object).setSeparator(val);
	}
}
