/*
 * Field that names a group, adding a group reference to the usual field properties of name,
 * qualifier, separator, type and length.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface IGroupNameFieldCOM extends IFieldCOM
{
  public static final _Guid iid = new _Guid(1171910624, (short) -3029, (short) 4561, (byte) -86, (byte) 19, (byte) -30, (byte) 61, (byte) 123, (byte) 0, (byte) 0, (byte) 0);

  public abstract String getLongName();

  public abstract String get_Qualifier();

  public abstract void put_Qualifier(String qualifier);

  public abstract String get_Separator();

  public abstract void put_Separator(String separator);

  public abstract String get_Name();

  public abstract void put_Name(String name);

  public abstract int get_Type();

  public abstract void put_Type(int type);

  /**
   * Links the field to its group object, and put_Group replaces that link.
   */
  public abstract IGroupCOM get_Group();

  public abstract void put_Group(IGroupCOM group);

  public abstract int get_Length();

  public abstract void put_Length(int length);

  /**
   * The field type is read-only here, separate from the writable get_Type and put_Type pair.
   */
  public abstract int get_FieldType();
}
