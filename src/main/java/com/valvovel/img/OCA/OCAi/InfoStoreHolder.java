/*
 * Wraps an InfoStore reference so it can be passed as an out or inout argument, with all
 * marshalling handed to InfoStoreHelper.
 */
package com.valvovel.img.OCA.OCAi;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL interface "InfoStore".
 */

public final class InfoStoreHolder implements Streamable  {
    /**
     * Null until set by a constructor, by _read, or by the callee.
     */
    public InfoStore value = null;

    public InfoStoreHolder() {
    }

    public InfoStoreHolder(InfoStore val) {
        value = val;
    }

    public void _read(InputStream in) {
        value = InfoStoreHelper.read(in);
    }

    public void _write(OutputStream out) {
        InfoStoreHelper.write(out,value);
    }

    public TypeCode _type() {
        return InfoStoreHelper.type();
    }

}
