/*
 * Server-side dispatch for FileTransfer: the ORB calls _invoke with an operation name, which is
 * looked up in the sorted _methods table and sent to a private op method. That method decodes the
 * arguments, calls the abstract operation a subclass supplies and encodes the result into the
 * reply. Only the two factory operations declare user exceptions, and each is turned into an
 * exception reply. The version and schema queries write a wstring or a float, free replies with no
 * body, and the factories return object references to new FileSeqReader or FileSeqWriter objects.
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
import com.valvovel.img.OCA.OCAftp.FileSeqReaderPackage.fileseqreader_abuse;
import com.valvovel.img.OCA.OCAftp.FileSeqReaderPackage.fileseqreader_abuseHelper;
import com.valvovel.img.OCA.OCAftp.FileSeqWriterPackage.fileseqwriter_abuse;
import com.valvovel.img.OCA.OCAftp.FileSeqWriterPackage.fileseqwriter_abuseHelper;

import java.util.Arrays;

public abstract class FileTransferPOA extends Servant implements InvokeHandler, FileTransferOperations {

    static final String[] _ob_ids_ = {"IDL:OCA/OCAftp/FileTransfer:3.0"};
    // Operation names, kept sorted for the binary search in _invoke
    private static final String[] _methods = {
        "free", "getSchema", "getVersion", "newFileSeqReader",
        "newFileSeqWriter", "versionInfo"
    };

    public FileTransfer _this() {
        return FileTransferHelper.narrow(super._this_object());
    }

    public FileTransfer _this(ORB orb) {
        return FileTransferHelper.narrow(super._this_object(orb));
    }

    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return _ob_ids_;
    }

    public OutputStream _invoke(String opName, InputStream in, ResponseHandler handler) {
        // "newFileSeqWriter" sorts after "newFileSeqReader" and gets index 4, while an unknown
        // name gives a negative index and BAD_OPERATION, so the table must stay sorted and the
        // case numbers must match it.
        int m = Arrays.binarySearch(_methods, opName);
        if (m >= 0) {
            switch (m) {
                case 0: return opFree(in, handler);
                case 1: return opGetSchema(in, handler);
                case 2: return opGetVersion(in, handler);
                case 3: return opNewFileSeqReader(in, handler);
                case 4: return opNewFileSeqWriter(in, handler);
                case 5: return opVersionInfo(in, handler);
                default: throw new BAD_OPERATION();
            }
        }
        else
            throw new BAD_OPERATION();
    }

    private OutputStream opFree(InputStream in, ResponseHandler handler) {

        OutputStream out = null;
        // free declares no user exception, so nothing is caught and the reply has no body.
        free();
        out = handler.createReply();
        return out;
    }

    private OutputStream opGetSchema(InputStream in, ResponseHandler handler) {

        OutputStream out = null;
        float retVal = getSchema();
        // The reply stream comes from createReply, so it must exist before the float is written
        // into it.
        out = handler.createReply();
        out.write_float(retVal);
        return out;
    }

    private OutputStream opGetVersion(InputStream in, ResponseHandler handler) {

        OutputStream out = null;
        String retVal = getVersion();
        out = handler.createReply();
        out.write_wstring(retVal);
        return out;
    }

    private OutputStream opNewFileSeqReader(InputStream in, ResponseHandler handler) {

        OutputStream out = null;
        try {
            // The path arrives as a wide string, and the new reader goes back to the caller as an
            // object reference.
            FileSeqReader retVal = newFileSeqReader(in.read_wstring());
            out = handler.createReply();
            FileSeqReaderHelper.write(out, retVal);
        } catch (fileseqreader_abuse ex) {
            out = handler.createExceptionReply();
            fileseqreader_abuseHelper.write(out, ex);
        }
        return out;
    }

    private OutputStream opNewFileSeqWriter(InputStream in, ResponseHandler handler) {

        OutputStream out = null;
        try {
            // Argument order matters: the path wstring is read first, then the write mode through
            // file_write_mode_TYPEHelper, matching the order in which the caller marshals them.
            FileSeqWriter retVal = newFileSeqWriter(in.read_wstring(),
                    file_write_mode_TYPEHelper.read(in));
            out = handler.createReply();
            FileSeqWriterHelper.write(out, retVal);
        } catch (fileseqwriter_abuse ex) {
            out = handler.createExceptionReply();
            // The fileseqwriter_abuse is written as the exception body so the caller can rebuild
            // it.
            fileseqwriter_abuseHelper.write(out, ex);
        }
        return out;
    }

    private OutputStream opVersionInfo(InputStream in, ResponseHandler handler) {

        OutputStream out = null;
        String retVal = versionInfo();
        out = handler.createReply();
        // Uses the same wstring encoding as getVersion.
        out.write_wstring(retVal);
        return out;
    }

    public abstract void free();

    public abstract FileSeqWriter newFileSeqWriter(String pathName, file_write_mode mode) throws fileseqwriter_abuse;

    public abstract FileSeqReader newFileSeqReader(String pathName) throws fileseqreader_abuse;

    public abstract float getSchema();

    public abstract String getVersion();

    public abstract String versionInfo();

} // class FileTransferPOA
