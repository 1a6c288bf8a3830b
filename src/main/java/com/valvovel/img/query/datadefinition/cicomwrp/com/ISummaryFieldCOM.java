/*
 * A summary field: a field that summarizes another field with an operation code and refers to a
 * group. It also re-declares the common field properties.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface ISummaryFieldCOM extends IFieldCOM
{
	static final _Guid iid = new _Guid(0x497274BF, (short)0xE527, (short)0x11D1, (byte)0xBC, (byte)0x50, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x5A, (byte)0x85, (byte)0x27);
	/**
	 * Because ISummaryFieldCOM itself extends IFieldCOM, the type system lets another summary
	 * field be stored as the summarized field.
	 */
	public IFieldCOM get_SummarizedField();
	public void put_SummarizedField(IFieldCOM summarizedField);
	/**
	 * The operation is a plain int code, and this interface defines no values for it.
	 */
	public int get_Operation();
	public void put_Operation(int operation);
	public String getLongName();
	public String get_Qualifier();
	public void put_Qualifier(String qualifier);
	public String get_Separator();
	public void put_Separator(String separator);
	public String get_Name();
	public void put_Name(String name);
	public int get_Type();
	public void put_Type(int type);
	public IGroupCOM get_Group();
	public void put_Group(IGroupCOM group);
	public int get_Length();
	public void put_Length(int length);
	/**
	 * Field type has only a getter.
	 */
	public int get_FieldType();
}
