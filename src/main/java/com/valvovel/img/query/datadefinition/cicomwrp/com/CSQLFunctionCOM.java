/*
 * Describes one SQL function through its text pieces and counts: a name, a prefix, a suffix, a
 * parameter count and an int flag for empty brackets, each a native get_/put_ pair.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CSQLFunctionCOM implements IUnknown, NoAutoScripting, ISQLFunctionCOM {
    public static final _Guid clsid;
    
    static {
        clsid  = new _Guid(0x2ab30482, (short)0x1bf1, (short)0x11d2, (byte)0xbc, (byte)0x62, (byte)0x00, (byte)0xa0, (byte)0xc9, (byte)0xc8, (byte)0x46, (byte)0x08);
    }
    
    public native int get_ParameterCount();
    public native void put_ParameterCount(int parameterCount);
    /**
     * The empty-bracket flag is an int, not a boolean; what a nonzero value means is not fixed
     * here.
     */
    public native int get_EmptyBracket();
    public native void put_EmptyBracket(int emptyBracket);
    public native String get_Suffix();
    public native void put_Suffix(String suffix);
    public native String get_Prefix();
    public native void put_Prefix(String prefix);
    public native String get_Name();
    public native void put_Name(String name);
}
