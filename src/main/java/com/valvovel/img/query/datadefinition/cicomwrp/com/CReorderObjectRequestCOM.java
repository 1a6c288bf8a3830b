/*
 * Describes a reorder request: which object to move, its ID, options, and its source and target
 * positions. Every accessor is native and the class declares no instance fields, so the state sits
 * behind the COM calls.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CReorderObjectRequestCOM implements IUnknown, NoAutoScripting, IReorderObjectRequestCOM {
    public static final _Guid clsid;
    
    static {
        clsid  = new _Guid(0xa361558f, (short)0xfbfc, (short)0x11d1, (byte)0xaa, (byte)0x1a, (byte)0xc0, (byte)0x35, (byte)0x0f, (byte)0x00, (byte)0x00, (byte)0x00);
    }
    
    public native void put_Object(IUnknown object);
    public native int get_ID();
    public native void put_ID(int id);
    /**
     * Positions are plain ints with no range check on the Java side.
     */
    public native int get_SourcePosition();
    public native void put_SourcePosition(int sourcePosition);
    public native int get_Options();
    public native void put_Options(int options);
    public native int get_TargetPosition();
    public native void put_TargetPosition(int targetPosition);
    public native IUnknown get_Object();
}
