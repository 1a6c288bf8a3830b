/*
 * Proxies a COM parameter-field class. Scalar properties such as name, type, length, qualifier and
 * separator sit beside two indexed lists of IFieldValueCOM: the current values and the default
 * values. Each list has its own count, indexed get_/put_, add, remove and clear methods, and all
 * of it is kept by the COM object, not in Java. The single-value accessors get_CurrentValue,
 * get_DefaultValue and get_Value exist alongside the lists.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CParameterFieldCOM implements IUnknown, NoAutoScripting, IParameterFieldCOM
{
    public native void put_Name( String name );
    public native void removeCurrentValue( IFieldValueCOM currentValue );
    public native String get_Name();
    public native void put_Qualifier( String qualifier );
    public native void put_DefaultValue( IFieldValueCOM value );
    /**
     * Gives indexed access into the current-value list. Check indexes against
     * get_CurrentValueCount, since no bounds check is done in Java.
     */
    public native IFieldValueCOM get_CurrentValues( int index );
    public native IFieldValueCOM get_DefaultValue();
    public native void put_Length( int length );
    public native void put_CurrentValues( int index, IFieldValueCOM currentValues );
    public native IFieldValueCOM get_Value();
    public native void addDefaultValue( IFieldValueCOM defaultValue );
    public native int get_MultiValue();
    public native void clearDefaultValues();
    public native void put_CurrentValue( IFieldValueCOM value );
    public native void put_Type( int type );
    public native void put_DefaultValues( int index, IFieldValueCOM defaultValues );
    public native IFieldValueCOM get_DefaultValues( int index );
    public native IFieldValueCOM get_CurrentValue();
    public native int get_Length();
    public native void put_Separator( String separator );
    public native int get_CurrentValueCount();
    public native void removeDefaultValue( IFieldValueCOM defaultValue );
    public native void addCurrentValue( IFieldValueCOM currentValue );
    public native int get_FieldType();
    public native int get_DefaultValueCount();
    public native String get_Qualifier();
    public native void put_BrowseField( IFieldCOM browseField );
    public native int get_Type();
    public native void put_Description( String description );
    public native void clearCurrentValues();
    public native void put_MultiValue( int flag );
    public native IFieldCOM get_BrowseField();
    public native String get_Separator();
    /**
     * getLongName lacks the get_ prefix and has no setter, unlike get_Name and put_Name.
     */
    public native String getLongName();
    public native String get_Description();

    public static final _Guid clsid = new _Guid( 1643692672, (short) -8678, (short) 4561, (byte) -68, (byte) 79,
            (byte) 0, (byte) -96, (byte) -55, (byte) 90, (byte) -123, (byte) 39 );
}
