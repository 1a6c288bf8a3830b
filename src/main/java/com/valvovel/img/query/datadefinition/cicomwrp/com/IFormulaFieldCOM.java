/*
 * Formula field that extends the field interface with text, name, qualifier, separator, type and
 * length, plus int flags for what it depends on: summary, running-total, recurring and print-order
 * fields, date-time, string comparison, the default attribute and the current field value. A
 * side-effects flag and an SQL pass-through flag sit beside them. Every flag is a separate
 * get_/put_ pair, so each one is set on its own.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface IFormulaFieldCOM extends IFieldCOM
{
  public static final _Guid iid = new _Guid(1309189012, (short) -8704, (short) 4561, (byte) -68, (byte) 79, (byte) 0, (byte) -96, (byte) -55, (byte) 90, (byte) -123, (byte) 39);

  public abstract int get_DependsOnSummaryField();

  public abstract void put_DependsOnSummaryField(int dependsOnSummaryField);

  /**
   * The field type has no setter, unlike the get_Type and put_Type pair, so this interface can
   * only read it.
   */
  public abstract int get_FieldType();

  public abstract int get_DependentOnStringComparison();

  public abstract void put_DependentOnStringComparison(int dependentOnStringComparison);

  /**
   * getLongName uses a plain method name rather than the get_/put_ property style, and it has no
   * setter.
   */
  public abstract String getLongName();

  public abstract int get_DependentOnDateTime();

  public abstract void put_DependentOnDateTime(int dependentOnDateTime);

  public abstract String get_Separator();

  public abstract void put_Separator(String separator);

  public abstract int get_DependsOnPrintOrderField();

  public abstract void put_DependsOnPrintOrderField(int dependsOnPrintOrderField);

  public abstract String get_Name();

  public abstract void put_Name(String name);

  public abstract int get_Type();

  public abstract void put_Type(int type);

  /**
   * The SQL pass-through setting is an int flag like the dependency flags.
   */
  public abstract int get_SQLPassThrough();

  public abstract void put_SQLPassThrough(int sqlPassThrough);

  public abstract int get_Length();

  public abstract void put_Length(int length);

  public abstract int get_DependsOnRunningTotalField();

  public abstract void put_DependsOnRunningTotalField(int dependsOnRunningTotalField);

  /**
   * This getter is declared apart from its setter, with the qualifier pair between them.
   */
  public abstract int get_DependsOnRecurringField();

  public abstract String get_Qualifier();

  public abstract void put_Qualifier(String qualifier);

  public abstract void put_DependsOnRecurringField(int dependsOnRecurringField);

  /**
   * The side-effects setting is an int, as are the dependency flags.
   */
  public abstract int get_HasSideEffects();

  public abstract void put_HasSideEffects(int hasSideEffects);

  public abstract int get_DependentOnDefaultAttribute();

  public abstract void put_DependentOnDefaultAttribute(int dependentOnDefaultAttribute);

  public abstract int get_DependentOnCurrentFieldValue();

  public abstract void put_DependentOnCurrentFieldValue(int dependentOnCurrentFieldValue);

  /**
   * Text is a writable string property, read back through get_Text.
   */
  public abstract void put_Text(String text);

  public abstract String get_Text();
}
