/*
 * Moves InfoStore references to and from CORBA streams and Any values, and narrows object
 * references to InfoStore. read and narrow return a reference that already implements InfoStore
 * unchanged. Otherwise they put its delegate into a fresh _InfoStoreStub. The interface TypeCode
 * is built once from id() and cached.
 */
package com.valvovel.img.OCA.OCAi;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

/**
 *	Generated from IDL interface "InfoStore".
 */

public final class InfoStoreHelper {
    /**
     * Goes through write and back out of a stream so the Any holds both the value and this
     * TypeCode.
     */
    public static void insert(Any any, InfoStore val) {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    /**
     * A TypeCode that is not equivalent raises BAD_OPERATION.
     */
    public static InfoStore extract(Any any) {
        if (any.type().equivalent(type())) {
            return read(any.create_input_stream());
        }
        throw new BAD_OPERATION();
    }

    /**
     * Set on the first type() call and reused after that.
     */
    private static TypeCode typeCode_;

    public static TypeCode type() {
        if (typeCode_ == null) {
            ORB orb = ORBHelper.init();
            typeCode_ = orb.create_interface_tc( id(), "InfoStore" );
        }
        return typeCode_;
    }

    public static String id() {
        return "IDL:OCA/OCAi/InfoStore:3.0";
    }

    /**
     * Null stays null. Any other non-InfoStore object is wrapped with no _is_a check.
     */
    public static InfoStore read(InputStream in) {
        org.omg.CORBA.Object obj = in.read_Object();
        if( obj == null )
            return null;
        try {
            return ( InfoStore )obj;
        } catch( ClassCastException ex ) {
            ObjectImpl tmp = ( ObjectImpl )obj;
            _InfoStoreStub stub = new _InfoStoreStub();
            ( ( ObjectImpl )stub )._set_delegate( tmp._get_delegate() );
            return ( InfoStore )stub;
        }
    }

    public static void write(OutputStream out, InfoStore val) {
        out.write_Object( val );
    }

    /**
     * Asks the object through _is_a whether it supports id(), and throws BAD_PARAM if it does not.
     */
    public static InfoStore narrow(org.omg.CORBA.Object val) {
        if (val == null)
            return null;
        try {
            return( InfoStore )val;
        } catch( ClassCastException ex ) {
            if( val._is_a( id() ) ) {
                _InfoStoreStub stub = new _InfoStoreStub();
                ObjectImpl obj = ( ObjectImpl )val;
                ( ( ObjectImpl )stub )._set_delegate( obj._get_delegate() );
                return ( InfoStore )stub;
            } else
                throw new BAD_PARAM();
        }
    }

}
