/*
 * Static helpers that move FileTransfer object references through CORBA streams and Any values and
 * convert plain references to the FileTransfer type. read and narrow both keep a reference that is
 * already a FileTransfer. Otherwise they wrap its delegate in a new _FileTransferStub. narrow
 * first asks the object whether it supports the repository id and throws BAD_PARAM on a mismatch,
 * while read wraps the reference without that check.
 */
package com.valvovel.img.OCA.OCAftp;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class FileTransferHelper {
    /**
     * Marshals the reference into a scratch stream, then loads that stream into the Any, tagged
     * with the FileTransfer type code.
     */
    public static void insert(Any a, FileTransfer that) {
        OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static FileTransfer extract(Any a) {
        // Only an Any whose type code is equivalent to FileTransfer's is decoded; any other type
        // raises BAD_OPERATION.
        if (a.type().equivalent(type())) {

            return read(a.create_input_stream());
        } else {
            throw new BAD_OPERATION();
        }
    }

    /**
     * Built on the first type() call and reused after that.
     */
    private static TypeCode typeCode_;

    public static TypeCode type() {
        if (typeCode_ == null) {
            ORB orb = ORBHelper.init();
            typeCode_ = orb.create_interface_tc(id(), "FileTransfer");
        }
        return typeCode_;
    }

    public static String id() {
        return "IDL:OCA/OCAftp/FileTransfer:3.0";
    }

    public static FileTransfer read(InputStream in) {
        org.omg.CORBA.Object obj = in.read_Object();
        // A nil reference reads as null and is returned as null.
        if (obj == null) return null;
        FileTransfer result;
        try {
            result = (FileTransfer)obj;
        } catch (ClassCastException ex) {
            ObjectImpl oi = (ObjectImpl)obj;
            _FileTransferStub stub = new _FileTransferStub();
            stub._set_delegate(oi._get_delegate());
            result = (FileTransfer)stub;
        }

        return result;
    }

    public static void write(OutputStream out, FileTransfer val) {
        out.write_Object(val);
    }

    public static FileTransfer narrow(org.omg.CORBA.Object obj) {
        if (obj == null) return null;
        FileTransfer result;
        try {
            result = (FileTransfer)obj;
        } catch (ClassCastException ex) {
            if (obj._is_a(id())) {
                _FileTransferStub stub;
                stub = new _FileTransferStub();
                ObjectImpl oi = (ObjectImpl)obj;
                stub._set_delegate(oi._get_delegate());
                result = (FileTransfer)stub;
            } else {
                throw new BAD_PARAM();
            }
        }

        return result;
    }

}
