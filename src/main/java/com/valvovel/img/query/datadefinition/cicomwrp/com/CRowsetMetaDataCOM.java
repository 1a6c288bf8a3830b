/*
 * Keeps COM rowset metadata as an ordered field list. Fields are appended or removed by reference
 * and read or replaced by index up to get_FieldCount, all through native calls.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CRowsetMetaDataCOM implements IUnknown, NoAutoScripting, IRowsetMetaDataCOM {
    public static final _Guid clsid;
    
    static {
        clsid  = new _Guid(0x93a880f9, (short)0xef77, (short)0x11d1, (byte)0xaa, (byte)0x0c, (byte)0x58, (byte)0x91, (byte)0xa7, (byte)0x00, (byte)0x00, (byte)0x00);
    }
    
    public native void addField(IFieldCOM field);
    public native int get_FieldCount();
    public native IFieldCOM get_Fields(int index);
    public native void put_Fields(int index, IFieldCOM field);
    public native void removeField(IFieldCOM field);
}
