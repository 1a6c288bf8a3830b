/*
 * Moves InfoStoreEx references to and from CORBA streams and Any values, and narrows plain object
 * references to InfoStoreEx. read and narrow return the reference unchanged when it already
 * implements InfoStoreEx. Otherwise they copy its delegate into a new _InfoStoreExStub. type()
 * builds the interface TypeCode on first use and keeps it in typeCode_.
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
 *	Generated from IDL interface "InfoStoreEx".
 */

public final class InfoStoreExHelper {
    /**
     * Writes the reference into a scratch stream, then loads it into the Any with this type's
     * TypeCode, which extract later compares against.
     */
    public static void insert(Any any, InfoStoreEx val) {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    /**
     * Only an Any whose TypeCode is equivalent to type() is read. Anything else raises
     * BAD_OPERATION.
     */
    public static InfoStoreEx extract(Any any) {
        if (any.type().equivalent(type())) {
            return read(any.create_input_stream());
        }
        throw new BAD_OPERATION();
    }

    private static TypeCode typeCode_;

    public static TypeCode type() {
        if (typeCode_ == null) {
            ORB orb = ORBHelper.init();
            typeCode_ = orb.create_interface_tc( id(), "InfoStoreEx" );
        }
        return typeCode_;
    }

    public static String id() {
        return "IDL:OCA/OCAi/InfoStoreEx:3.0";
    }

    /**
     * A null reference gives null. Unlike narrow, read makes no _is_a check before wrapping a
     * non-matching object in a stub.
     */
    public static InfoStoreEx read(InputStream in) {
        org.omg.CORBA.Object obj = in.read_Object();
        if( obj == null )
            return null;
        try {
            return ( InfoStoreEx )obj;
        } catch( ClassCastException ex ) {
            ObjectImpl tmp = ( ObjectImpl )obj;
            _InfoStoreExStub stub = new _InfoStoreExStub();
            ( ( ObjectImpl )stub )._set_delegate( tmp._get_delegate() );
            return ( InfoStoreEx )stub;
        }
    }

    public static void write(OutputStream out, InfoStoreEx val) {
        out.write_Object( val );
    }

    /**
     * A non-local object must answer true to _is_a for id(), or BAD_PARAM is thrown.
     */
    public static InfoStoreEx narrow(org.omg.CORBA.Object val) {
        if (val == null)
            return null;
        try {
            return( InfoStoreEx )val;
        } catch( ClassCastException ex ) {
            if( val._is_a( id() ) ) {
                _InfoStoreExStub stub = new _InfoStoreExStub();
                ObjectImpl obj = ( ObjectImpl )val;
                ( ( ObjectImpl )stub )._set_delegate( obj._get_delegate() );
                return ( InfoStoreEx )stub;
            } else
                throw new BAD_PARAM();
        }
    }

}
