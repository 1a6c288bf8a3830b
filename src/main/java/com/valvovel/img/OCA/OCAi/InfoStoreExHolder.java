/*
 * Carries an InfoStoreEx reference as an out or inout argument: _read and _write pass value
 * through InfoStoreExHelper, and _type returns its TypeCode.
 */
package com.valvovel.img.OCA.OCAi;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL interface "InfoStoreEx".
 */

public final class InfoStoreExHolder implements Streamable  {
    /**
     * Null until a constructor, _read or the callee sets it.
     */
    public InfoStoreEx value = null;

    public InfoStoreExHolder() {
    }

    public InfoStoreExHolder(InfoStoreEx val) {
        value = val;
    }

    public void _read(InputStream in) {
        value = InfoStoreExHelper.read(in);
    }

    public void _write(OutputStream out) {
        InfoStoreExHelper.write(out,value);
    }

    public TypeCode _type() {
        return InfoStoreExHelper.type();
    }

}
