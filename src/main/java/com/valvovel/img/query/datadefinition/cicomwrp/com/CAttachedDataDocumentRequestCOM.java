/*
 * Wraps a native COM request that carries an attached data document. The request holds an ID,
 * option flags, a name and the document's bytes. Each property is reached through a get_/put_
 * native pair, with no Java-side fields.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CAttachedDataDocumentRequestCOM implements IUnknown, NoAutoScripting, IAttachedDataDocumentRequestCOM
{
    public CAttachedDataDocumentRequestCOM()
    {
    }

    public native int get_ID();

    public native void put_ID(int id);

    public native int get_Options();

    public native void put_Options(int options);

    public native void put_Name(String name);

    public native String get_Name();

    /**
     * The bytes travel as an IByteArrayCOM reference, the interface that CByteArrayCOM in this
     * package implements.
     */
    public native void put_Bytes(IByteArrayCOM bytes);

    public native IByteArrayCOM get_Bytes();

    public static final _Guid clsid = new _Guid(-1620977102, (short)27973, (short)4562, (byte)-68, (byte)-97, (byte)0, (byte)-96, (byte)-55, (byte)-56, (byte)70, (byte)8);
}
