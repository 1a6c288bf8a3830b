/*
 * Wraps a native COM base object whose only property is a string UID, written by put_UID and read
 * back by get_UID.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CBaseCOM implements IUnknown, NoAutoScripting, IBaseCOM
{
    public CBaseCOM()
    {
    }

    public native void put_UID(String uid);

    public native String get_UID();

    /**
     * Class identifier used to create the native base object.
     */
    public static final _Guid clsid = new _Guid(-376258719, (short)3169, (short)4562, (byte)-68, (byte)91, (byte)0, (byte)-96, (byte)-55, (byte)-56, (byte)70, (byte)8);
}
