/*
 * Proxies a COM class with three properties, an IFieldCOM, an int of date options and a name, each
 * read and written through a native get_/put_ pair, so nothing is stored in Java.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CHierarchyLevelCOM implements IUnknown, NoAutoScripting, IHierarchyLevelCOM
{
    public native void put_Field( IFieldCOM field );
    public native IFieldCOM get_Field();
    public native void put_DateHierarchyOptions( int dateHierarchyOptions );
    public native int get_DateHierarchyOptions();
    public native void put_Name( String name );
    public native String get_Name();

    public static final _Guid clsid = new _Guid( 1122281479, (short) -17708, (short) 4562, (byte) -98, (byte) -117,
            (byte) 0, (byte) -96, (byte) -55, (byte) -72, (byte) 35, (byte) 100 );
}
