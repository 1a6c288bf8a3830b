/*
 * Holds one SQL statement as a string, read and written through a single native get_SQL/put_SQL
 * pair.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CSQLStatementResultCOM implements IUnknown, NoAutoScripting, ISQLStatementResultCOM {
    public static final _Guid clsid;
    
    static {
        clsid  = new _Guid(0x59d9d131, (short)0x41ff, (short)0x11d2, (byte)0xbc, (byte)0x82, (byte)0x00, (byte)0xa0, (byte)0xc9, (byte)0xc8, (byte)0x46, (byte)0x08);
    }
    
    public native String get_SQL();
    public native void put_SQL(String sql);
}
