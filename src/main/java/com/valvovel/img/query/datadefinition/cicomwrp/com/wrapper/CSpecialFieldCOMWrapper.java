package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CSpecialField;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.ISpecialField;
import com.valvovel.img.query.datadefinition.SpecialFieldType;
import com.valvovel.img.query.datadefinition.cicomwrp.com.FieldTypeCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISpecialFieldCOM;

/**
 * COM view of an ISpecialField; the special field type crosses COM as its int value.
 */
public final class CSpecialFieldCOMWrapper extends CCOMWrapperBase implements ISpecialFieldCOM
{
	public CSpecialFieldCOMWrapper(ISpecialField field) {
		super(field);
	}

	public CSpecialFieldCOMWrapper() {
		super(new CSpecialField());
	}

	public int get_SpecialFieldType() {
		return ((ISpecialField) m_Object).getSpecialFieldType().value();
	}

	public void put_SpecialFieldType(int specialFieldType) {
		((ISpecialField) m_Object).setSpecialFieldType(SpecialFieldType.from_int(specialFieldType));
	}

	public String getLongName() {
		return ((IField) m_Object).getLongName();
	}

	public String get_Qualifier() {
		return ((IField) m_Object).getQualifier();
	}

	public void put_Qualifier(String qualifier) {
		((IField) m_Object).setQualifier(qualifier);
	}

	public String get_Separator() {
		return ((IField) m_Object).getSeparator();
	}

	public void put_Separator(String separator) {
		((IField) m_Object).setSeparator(separator);
	}

	public String get_Name() {
		return ((IField) m_Object).getName();
	}

	public void put_Name(String name) {
		((IField) m_Object).setName(name);
	}

	public int get_Type() {
		return ((IField) m_Object).getType().value();
	}

	public void put_Type(int type) {
		((IField) m_Object).setType(FieldValueType.from_int(type));
	}

	public int get_Length() {
		return ((IField) m_Object).getLength();
	}

	public void put_Length(int length) {
		((IField) m_Object).setLength(length);
	}

	public int get_FieldType() {
		return FieldTypeCOM.specialFieldCOM;
	}
}
