/*
 * Reports the outcome of an operation as a result code, error message, source string and attached
 * object. put_/get_PreviousResult link results into a chain that a caller can walk backward.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CResultInfoCOM implements IUnknown, NoAutoScripting, IResultInfoCOM {
    public static final _Guid clsid;
    
    static {
        clsid  = new _Guid(0xd248c781, (short)0xfc12, (short)0x11d1, (byte)0xaa, (byte)0x1a, (byte)0xc0, (byte)0x35, (byte)0x0f, (byte)0x00, (byte)0x00, (byte)0x00);
    }
    
    public native void put_Object(IUnknown object);
    public native String get_Source();
    public native void put_Source(String source);
    /**
     * Each result can point at an earlier one, so a walk follows this getter until no further link
     * comes back.
     */
    public native IResultInfoCOM get_PreviousResult();
    public native void put_PreviousResult(IResultInfoCOM previousResult);
    public native String get_ErrorMsg();
    public native void put_ErrorMsg(String errorMsg);
    public native int get_ResultCode();
    public native void put_ResultCode(int resultCode);
    public native IUnknown get_Object();
}
