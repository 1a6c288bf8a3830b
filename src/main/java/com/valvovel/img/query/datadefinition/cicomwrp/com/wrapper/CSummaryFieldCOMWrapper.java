package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CSummaryField;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IGroup;
import com.valvovel.img.query.datadefinition.ISummaryField;
import com.valvovel.img.query.datadefinition.SummaryOperation;
import com.valvovel.img.query.datadefinition.cicomwrp.com.FieldTypeCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IGroupCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISummaryFieldCOM;

/**
 * COM view of an ISummaryField; the summarized field and the group cross COM as wrappers, the
 * operation as its int value.
 */
public final class CSummaryFieldCOMWrapper extends CCOMWrapperBase implements ISummaryFieldCOM
{
	public CSummaryFieldCOMWrapper(ISummaryField field) {
		super(field);
	}

	public CSummaryFieldCOMWrapper() {
		super(new CSummaryField());
	}

	public IFieldCOM get_SummarizedField() {
		return (IFieldCOM) NewCOMWrapper(((ISummaryField) m_Object).getSummarizedField());
	}

	public void put_SummarizedField(IFieldCOM summarizedField) {
		((ISummaryField) m_Object).setSummarizedField((IField) ((ICOMWrapperBase) summarizedField).getObject());
	}

	public int get_Operation() {
		return ((ISummaryField) m_Object).getOperation().value();
	}

	public void put_Operation(int operation) {
		((ISummaryField) m_Object).setOperation(SummaryOperation.from_int(operation));
	}

	public IGroupCOM get_Group() {
		return (IGroupCOM) NewCOMWrapper(((ISummaryField) m_Object).getGroup());
	}

	public void put_Group(IGroupCOM group) {
		((ISummaryField) m_Object).setGroup((IGroup) ((ICOMWrapperBase) group).getObject());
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
		return FieldTypeCOM.summaryFieldCOM;
	}
}
