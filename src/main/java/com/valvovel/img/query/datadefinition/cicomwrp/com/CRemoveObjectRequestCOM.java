/*
 * Holds a remove-object request in a COM object: an ID, an options integer and the target object,
 * each read and written through native get_/put_ property calls with no Java bodies.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CRemoveObjectRequestCOM implements IUnknown, NoAutoScripting, IRemoveObjectRequestCOM {
    public static final _Guid clsid;
    
    static {
        clsid  = new _Guid(0x10681d51, (short)0x063f, (short)0x11d2, (byte)0x9e, (byte)0x24, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00);
    }
    
    public native void put_Object(IUnknown object);
    public native int get_ID();
    public native void put_ID(int id);
    public native int get_Options();
    public native void put_Options(int options);
    public native IUnknown get_Object();
}
