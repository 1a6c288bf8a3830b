/*
 * Server-side dispatch for FileSeqWriter: a subclass supplies the six abstract operations, and the
 * ORB calls _invoke with an operation name and a request stream. _invoke finds the name in the
 * sorted _methods table and passes control to one private op method. That method reads any
 * arguments from the stream, calls the subclass operation and builds the reply through the
 * ResponseHandler. No operation returns a value, so a normal reply has no body, while an oca_abuse
 * thrown by the implementation is marshalled into an exception reply.
 */
package com.valvovel.img.OCA.OCAftp;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

import java.util.Arrays;

public abstract class FileSeqWriterPOA extends Servant implements InvokeHandler, FileSeqWriterOperations {

    /**
     * Repository id list that _all_interfaces returns for every POA and object id.
     */
    static final String[] _ob_ids_ = {"IDL:OCA/OCAftp/FileSeqWriter:3.0"};
    // Operation names, kept sorted for the binary search in _invoke
    private static final String[] _methods = {
        "flush", "free", "lock", "putContent",
        "putContentString", "unlock"
    };

    /**
     * Gets the object reference for this servant and narrows it to FileSeqWriter; the ORB overload
     * does the same through the given ORB.
     */
    public FileSeqWriter _this() {
        return FileSeqWriterHelper.narrow(super._this_object());
    }

    public FileSeqWriter _this(ORB orb) {
        return FileSeqWriterHelper.narrow(super._this_object(orb));
    }

    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return _ob_ids_;
    }

    public OutputStream _invoke(String opName, InputStream in, ResponseHandler handler) {
        // Arrays.binarySearch returns a negative value for an unknown name, and its index is only
        // meaningful while the table stays sorted. For example, "lock" gives 2 and reaches opLock,
        // while "close" gives a negative index and BAD_OPERATION. "putContent" sorts before
        // "putContentString" because a shorter prefix comes first, so adding an operation means
        // inserting it in order and renumbering the cases.
        int m = Arrays.binarySearch(_methods, opName);
        if (m >= 0) {
            switch (m) {
                case 0: return opFlush(in, handler);
                case 1: return opFree(in, handler);
                case 2: return opLock(in, handler);
                case 3: return opPutContent(in, handler);
                case 4: return opPutContentString(in, handler);
                case 5: return opUnlock(in, handler);
                // The table has six entries, so this branch is reached only if the table and the
                // case numbers fall out of step.
                default: throw new BAD_OPERATION();
            }
        }
        else
            throw new BAD_OPERATION();
    }

    private OutputStream opFlush(InputStream in, ResponseHandler handler) {

        OutputStream out = null;
        try {
            flush();
            // The normal reply is created only after flush returns, so an oca_abuse switches to
            // createExceptionReply instead; any other exception is not caught here and passes to
            // the ORB.
            out = handler.createReply();
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    private OutputStream opFree(InputStream in, ResponseHandler handler) {

        OutputStream out = null;
        try {
            free();
            out = handler.createReply();
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    private OutputStream opLock(InputStream in, ResponseHandler handler) {

        OutputStream out = null;
        try {
            // The lock type arrives as a CORBA long, read as a 32-bit Java int, and is the only
            // argument in the request.
            lock(in.read_long());
            out = handler.createReply();
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    private OutputStream opPutContent(InputStream in, ResponseHandler handler) {

        OutputStream out = null;
        try {
            // byteStreamHelper decodes the content argument from the request stream into a byte
            // array before putContent sees it.
            putContent(byteStreamHelper.read(in));
            out = handler.createReply();
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    private OutputStream opPutContentString(InputStream in, ResponseHandler handler) {

        OutputStream out = null;
        try {
            // read_wstring decodes a wide string, so the caller must marshal the text as a
            // wstring.
            putContentString(in.read_wstring());
            out = handler.createReply();
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    private OutputStream opUnlock(InputStream in, ResponseHandler handler) {

        OutputStream out = null;
        try {
            // Mirrors opLock: one CORBA long lock type is read and passed to unlock.
            unlock(in.read_long());
            out = handler.createReply();
        } catch (oca_abuse ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }
        return out;
    }

    /**
     * Implementations throw oca_abuse to make the matching op method send an exception reply
     * carrying it.
     */
    public abstract void free() throws oca_abuse;

    public abstract void putContent(byte[] content) throws oca_abuse;

    public abstract void putContentString(String content) throws oca_abuse;

    public abstract void flush() throws oca_abuse;

    public abstract void unlock(int lockType) throws oca_abuse;

    public abstract void lock(int lockType) throws oca_abuse;

} // class FileSeqWriterPOA
