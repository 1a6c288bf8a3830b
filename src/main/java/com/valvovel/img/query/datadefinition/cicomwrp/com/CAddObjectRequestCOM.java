/*
 * Wraps a native COM object that describes a request to add an object, with an ID, option flags, a
 * position and the object itself as an IUnknown. Each get_/put_ pair reads or writes one property
 * of the native object, and the class keeps no fields of its own.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CAddObjectRequestCOM implements IUnknown, NoAutoScripting, IAddObjectRequestCOM
{
    public CAddObjectRequestCOM()
    {
    }

    public native int get_ID();

    public native void put_ID(int id);

    public native void put_Options(int options);

    public native int get_Options();

    public native void put_Position(int position);

    public native int get_Position();

    public native void put_Object(IUnknown object);

    public native IUnknown get_Object();

    /**
     * Class identifier that the COM runtime uses to create the native object behind this wrapper.
     */
    public static final _Guid clsid = new _Guid(-1553902199, (short)-1028, (short)4561, (byte)-86, (byte)26, (byte)-64, (byte)53, (byte)15, (byte)0, (byte)0, (byte)0);
}
