/*
 * Java proxy for a COM formula field. It holds the formula's text, name, qualifier, separator,
 * type and length, plus flags that record what the formula depends on, whether it has side effects
 * and whether it uses SQL pass-through. All members are native and run on the COM object, and
 * clsid names its COM class.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CFormulaFieldCOM implements NoAutoScripting, IFormulaFieldCOM, IUnknown
{ 
  public native int get_DependsOnSummaryField();
  public native void put_DependsOnSummaryField(int dependsOnSummaryField);
  /**
   * Read-only from Java, since no put_FieldType exists. It is separate from the settable
   * get_Type/put_Type pair.
   */
  public native int get_FieldType();
  public native int get_DependentOnStringComparison();
  public native void put_DependentOnStringComparison(int dependentOnStringComparison);
  /**
   * A plain method rather than a get_ property, with no matching setter. CGroupNameFieldCOM
   * declares the same method.
   */
  public native String getLongName();
  public native int get_DependentOnDateTime();
  public native void put_DependentOnDateTime(int dependentOnDateTime);
  public native String get_Separator();
  public native void put_Separator(String separator);
  public native int get_DependsOnPrintOrderField();
  public native void put_DependsOnPrintOrderField(int dependsOnPrintOrderField);
  public native String get_Name();
  public native void put_Name(String name);
  public native int get_Type();
  public native void put_Type(int type);
  public native int get_SQLPassThrough();
  public native void put_SQLPassThrough(int sqlPassThrough);
  public native int get_Length();
  public native void put_Length(int length);
  public native int get_DependsOnRunningTotalField();
  public native void put_DependsOnRunningTotalField(int dependsOnRunningTotalField);
  /**
   * The getter and setter for DependsOnRecurringField are split by the Qualifier pair, but they
   * still form one property.
   */
  public native int get_DependsOnRecurringField();
  public native String get_Qualifier();
  public native void put_Qualifier(String qualifier);
  public native void put_DependsOnRecurringField(int dependsOnRecurringField);
  /**
   * The dependency and side-effect flags are ints passed straight to the COM object.
   */
  public native int get_HasSideEffects();
  public native void put_HasSideEffects(int hasSideEffects);
  public native int get_DependentOnDefaultAttribute();
  public native void put_DependentOnDefaultAttribute(int dependentOnDefaultAttribute);
  public native int get_DependentOnCurrentFieldValue();
  public native void put_DependentOnCurrentFieldValue(int dependentOnCurrentFieldValue);
  /**
   * Formula text is set and read as a plain String, and Java does no parsing of it.
   */
  public native void put_Text(String text);
  public native String get_Text();
  

// CLSID: 61F8C271-DE1A-11D1-BC4F-00A0C95A8527
  public static final _Guid clsid = 
new _Guid(
        (int)(0x61F8C271),        (short)(0xDE1A),        (short)(0x11D1),
        (byte)(0xBC),(byte)(0x4F),(byte)(0x00),(byte)(0xA0),(byte)(0xC9),(byte)(0x5A),(byte)(0x85),(byte)(0x27)
);

}
