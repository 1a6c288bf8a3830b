/*
 * Proxies a COM class with a name, an alias, connection info and two indexed lists, one of
 * IFieldCOM fields and one of IParameterFieldCOM parameters. Each list has a count, indexed
 * get_/put_ methods, and add/remove methods, and findField looks up a field by a path string.
 * Everything is held by the COM object.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CProcedureCOM implements IUnknown, NoAutoScripting, IProcedureCOM
{
    public native int get_ParameterCount();
    public native void put_Name( String name );
    public native IParameterFieldCOM get_Parameters( int index );
    public native void put_Fields( int index, IFieldCOM fields );
    public native String get_Alias();
    public native void put_ConnectionInfo( IConnectionInfoCOM connectionInfo );
    public native void addParameter( IParameterFieldCOM parameter );
    public native String get_Name();
    /**
     * get_LongName has no setter here, so the long name can only be read.
     */
    public native String get_LongName();
    public native void removeField( IFieldCOM field );
    public native void put_Parameters( int index, IParameterFieldCOM parameters );
    public native void put_Alias( String alias );
    public native IFieldCOM get_Fields( int index );
    public native int get_FieldCount();
    public native void addField( IFieldCOM field );
    public native IConnectionInfoCOM get_ConnectionInfo();
    public native int isProcedure();
    public native IFieldCOM findField( String path );
    public native void removeParameter( IParameterFieldCOM parameter );

    public static final _Guid clsid = new _Guid( -379847132, (short) -8484, (short) 4561, (byte) -68, (byte) 79,
            (byte) 0, (byte) -96, (byte) -55, (byte) 90, (byte) -123, (byte) 39 );
}
