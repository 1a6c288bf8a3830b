/*
 * Holds a remove-table request in a COM object, with ID, options and target object as native
 * get_/put_ property pairs. The alias can only be read, since no put_Alias is declared.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CRemoveTableRequestCOM implements IUnknown, NoAutoScripting, IRemoveTableRequestCOM {
    public static final _Guid clsid;
    
    static {
        clsid  = new _Guid(0xa361558e, (short)0xfbfc, (short)0x11d1, (byte)0xaa, (byte)0x1a, (byte)0xc0, (byte)0x35, (byte)0x0f, (byte)0x00, (byte)0x00, (byte)0x00);
    }
    
    public native void put_Object(IUnknown object);
    public native int get_ID();
    public native void put_ID(int id);
    public native int get_Options();
    public native void put_Options(int options);
    public native String get_Alias();
    public native IUnknown get_Object();
}
