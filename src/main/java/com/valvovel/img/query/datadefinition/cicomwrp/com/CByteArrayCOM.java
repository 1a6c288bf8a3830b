/*
 * Wraps a native COM byte buffer. A whole array goes in or out as a SafeArray through putByteArray
 * and getByteArray, while getByteCount and getByte(index) read the buffer one byte at a time.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com.SafeArray;
import com.ms.com._Guid;

public class CByteArrayCOM implements IUnknown, NoAutoScripting, IByteArrayCOM
{
    public CByteArrayCOM()
    {
    }

    public native void putByteArray(SafeArray byteArray);

    public native SafeArray getByteArray();

    public native int getByteCount();

    public native byte getByte(int index);

    public static final _Guid clsid = new _Guid(-77242400, (short)384, (short)4562, (byte)-68, (byte)88, (byte)0, (byte)-96, (byte)-55, (byte)-56, (byte)70, (byte)8);
}
