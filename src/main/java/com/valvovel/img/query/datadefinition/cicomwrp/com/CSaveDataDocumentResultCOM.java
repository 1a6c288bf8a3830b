/*
 * Reports the result of saving a data document, carrying the saved name, the file name and a
 * directory-item UID, each as a native string property pair.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CSaveDataDocumentResultCOM implements IUnknown, NoAutoScripting, ISaveDataDocumentResultCOM {
    public static final _Guid clsid;
    
    static {
        clsid  = new _Guid(0xa261a083, (short)0xf784, (short)0x11d2, (byte)0x9e, (byte)0xc5, (byte)0x00, (byte)0xa0, (byte)0xc9, (byte)0x86, (byte)0xf9, (byte)0xc7);
    }
    
    public native void put_FileName(String fileName);
    /**
     * The UID is passed as a string, not as a parsed identifier.
     */
    public native String get_DirItemUID();
    public native void put_DirItemUID(String dirItemUID);
    public native String get_Name();
    public native void put_Name(String name);
    public native String get_FileName();
}
