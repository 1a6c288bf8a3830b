/*
 * Server-side skeleton for the FileStore CORBA interface. The ORB hands each incoming request to
 * _invoke with the operation name, which finds the name in a sorted table and routes the request
 * to one private _OB_op_ method. Each of those methods unmarshals the in-arguments from the
 * request stream in declaration order and calls the matching abstract operation that a concrete
 * subclass supplies. It then marshals the result and any holder out-values into a normal reply, or
 * an exception reply when the operation throws oca_abuse. The servant keeps no state of its own;
 * all file behaviour lives in the subclass.
 */
package com.valvovel.img.OCA.OCAfs;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DoubleHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import com.valvovel.img.OCA.OCAftp.FileSeqReader;
import com.valvovel.img.OCA.OCAftp.FileSeqWriter;
import com.valvovel.img.OCA.oca_abuse;

/**
 * Extends Servant so a POA can activate it, and implements InvokeHandler so the ORB dispatches
 * every request through _invoke; subclasses implement the FileStoreOperations methods declared
 * abstract at the end.
 */
public abstract class FileStorePOA extends Servant
        implements InvokeHandler, FileStoreOperations
{

    /**
     * Obtains an object reference for this servant through Servant._this_object and narrows it
     * with FileStoreHelper, so callers get a typed FileStore reference rather than a plain CORBA
     * Object.
     */
    public com.valvovel.img.OCA.OCAfs.FileStore _this() {
        return com.valvovel.img.OCA.OCAfs.FileStoreHelper.narrow(
                super._this_object());
    }

    /**
     * Same as _this(), but passes the given ORB to _this_object so the reference is obtained
     * through that ORB.
     */
    public com.valvovel.img.OCA.OCAfs.FileStore _this(ORB orb) {
        return com.valvovel.img.OCA.OCAfs.FileStoreHelper.narrow(
                super._this_object(orb));
    }

    /**
     * Repository id of the single interface this servant supports; _all_interfaces hands it to the
     * ORB when it needs the servant's interface type.
     */
    static final String[] _ob_ids_ = {
            "IDL:OCA/OCAfs/FileStore:3.0"
    };

    /**
     * Ignores both the POA and the object id, so every object this servant incarnates reports the
     * same one interface.
     */
    public String[] _all_interfaces(POA poa,
                                    byte[] objectId)
    {
        return _ob_ids_;
    }

    /**
     * Routes one request by operation name: a binary search over _ob_names yields an index, and
     * the switch calls the matching _OB_op_ method, whose reply stream goes back to the ORB. The
     * search only works while _ob_names stays in ascending String.compareTo order, and each case
     * number must equal that name's position in the table; adding an operation means inserting its
     * name in sorted order and renumbering every later case. Example for "get": probe 14
     * "getSchema" is greater, probe 7 "freeLocalFileReader" is smaller, probe 11
     * "getLocalHostname" is greater, and probe 9 is "get", so case 9 runs.
     */
    public OutputStream _invoke(String opName,
                                InputStream in,
                                ResponseHandler handler) {
        // Plain String.compareTo order, in which a name sorts directly before any longer name it
        // prefixes, as get before getLastModifiedTime and put before putUnique; the table is
        // rebuilt on every call.
        final String[] _ob_names = {
                "bytes",
                "checkout",
                "copy",
                "counts",
                "diskUsageInfo",
                "exists",
                "free",
                "freeLocalFileReader",
                "freeLocalFileWriter",
                "get",
                "getLastModifiedTime",
                "getLocalHostname",
                "getLogicalName",
                "getRootPath",
                "getSchema",
                "getTempPath",
                "getVersion",
                "isDir",
                "isFile",
                "listing",
                "manageLocalFileReader",
                "manageLocalFileWriter",
                "put",
                "putUnique",
                "remove",
                "setLastModifiedTime",
                "size",
                "subCounts",
                "versionInfo"
        };

        // Half-open search window [_ob_left, _ob_right) over _ob_names; it shrinks each pass until
        // it is empty or a match is found.
        int _ob_left = 0;
        int _ob_right = _ob_names.length;
        // Stays -1 when no name matches, which sends control to the default branch of the switch.
        int _ob_index = -1;
        while(_ob_left < _ob_right)
        {
            // Midpoint of the window; with only 29 names the sum cannot overflow.
            int _ob_m = (_ob_left + _ob_right) / 2;
            // A negative result means the probed name sorts before opName, so any match lies to
            // the right of the midpoint.
            int _ob_res = _ob_names[_ob_m].compareTo(opName);
            if (_ob_res==0)
            {
                _ob_index = _ob_m;
                break;
            }
            else if (_ob_res > 0)
                _ob_right = _ob_m;
            else
                _ob_left = _ob_m + 1;
        }
        // Each case hands the same request stream and response handler to its operation method and
        // returns that method's reply unchanged.
        switch(_ob_index)
        {
            case 0:  /* bytes */
            {
                return _OB_op_bytes(in, handler);
            }
            case 1:  /* checkout */
            {
                return _OB_op_checkout(in, handler);
            }
            case 2:  /* copy */
            {
                return _OB_op_copy(in, handler);
            }
            case 3:  /* counts */
            {
                return _OB_op_counts(in, handler);
            }
            case 4:  /* diskUsageInfo */
            {
                return _OB_op_diskUsageInfo(in, handler);
            }
            case 5:  /* exists */
            {
                return _OB_op_exists(in, handler);
            }
            case 6:  /* free */
            {
                return _OB_op_free(in, handler);
            }
            case 7:  /* freeLocalFileReader */
            {
                return _OB_op_freeLocalFileReader(in, handler);
            }
            case 8:  /* freeLocalFileWriter */
            {
                return _OB_op_freeLocalFileWriter(in, handler);
            }
            case 9:  /* get */
            {
                return _OB_op_get(in, handler);
            }
            case 10:  /* getLastModifiedTime */
            {
                return _OB_op_getLastModifiedTime(in, handler);
            }
            case 11:  /* getLocalHostname */
            {
                return _OB_op_getLocalHostname(in, handler);
            }
            case 12:  /* getLogicalName */
            {
                return _OB_op_getLogicalName(in, handler);
            }
            case 13:  /* getRootPath */
            {
                return _OB_op_getRootPath(in, handler);
            }
            case 14:  /* getSchema */
            {
                return _OB_op_getSchema(in, handler);
            }
            case 15:  /* getTempPath */
            {
                return _OB_op_getTempPath(in, handler);
            }
            case 16:  /* getVersion */
            {
                return _OB_op_getVersion(in, handler);
            }
            case 17:  /* isDir */
            {
                return _OB_op_isDir(in, handler);
            }
            case 18:  /* isFile */
            {
                return _OB_op_isFile(in, handler);
            }
            case 19:  /* listing */
            {
                return _OB_op_listing(in, handler);
            }
            case 20:  /* manageLocalFileReader */
            {
                return _OB_op_manageLocalFileReader(in, handler);
            }
            case 21:  /* manageLocalFileWriter */
            {
                return _OB_op_manageLocalFileWriter(in, handler);
            }
            case 22:  /* put */
            {
                return _OB_op_put(in, handler);
            }
            case 23:  /* putUnique */
            {
                return _OB_op_putUnique(in, handler);
            }
            case 24:  /* remove */
            {
                return _OB_op_remove(in, handler);
            }
            case 25:  /* setLastModifiedTime */
            {
                return _OB_op_setLastModifiedTime(in, handler);
            }
            case 26:  /* size */
            {
                return _OB_op_size(in, handler);
            }
            case 27:  /* subCounts */
            {
                return _OB_op_subCounts(in, handler);
            }
            case 28:  /* versionInfo */
            {
                return _OB_op_versionInfo(in, handler);
            }
            default:
                // An unknown operation name ends here as a CORBA BAD_OPERATION system exception
                // that propagates out of _invoke to the ORB, instead of a reply built by this
                // class.
                throw new BAD_OPERATION();
        }
    }

    /**
     * Takes no arguments, calls bytes() and writes its Int64sWire result through
     * Int64sWire_TYPEHelper. The reply stream is created only after the operation returns, so when
     * oca_abuse is thrown no normal reply exists and an exception reply carrying the marshalled
     * oca_abuse is returned instead. Every handler below that has a try block follows this same
     * pattern.
     */
    private OutputStream _OB_op_bytes(InputStream in,
                                      ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            Int64sWire _ob_r = bytes(
            );
            out = handler.createReply();
            com.valvovel.img.OCA.OCAfs.Int64sWire_TYPEHelper.write(out,_ob_r);
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Reads fname as a wide string and then size as a double, the order in which the caller
     * marshalled them; swapping the reads would misparse the request. The FileSeqWriter that
     * checkout returns is sent back as an object reference through FileSeqWriterHelper.
     */
    private OutputStream _OB_op_checkout(InputStream in,
                                         ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            String fname = in.read_wstring();
            double size = in.read_double();
            com.valvovel.img.OCA.OCAftp.FileSeqWriter _ob_r = checkout(fname,size);
            out = handler.createReply();
            com.valvovel.img.OCA.OCAftp.FileSeqWriterHelper.write(out,_ob_r);
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Reads frompath, topath and overwrite in that order; copy returns nothing, so a successful
     * reply has an empty body.
     */
    private OutputStream _OB_op_copy(InputStream in,
                                     ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            String frompath = in.read_wstring();
            String topath = in.read_wstring();
            boolean overwrite = in.read_boolean();
            copy(frompath,topath,overwrite);
            out = handler.createReply();
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * The int from counts() is written as an IDL unsigned long, so its 32 bits go out unchanged; a
     * Java -1 is sent as the unsigned value 4294967295.
     */
    private OutputStream _OB_op_counts(InputStream in,
                                       ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            int _ob_r = counts(
            );
            out = handler.createReply();
            out.write_ulong(_ob_r);
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Reads no arguments. The three DoubleHolder objects act as out-parameters that start at 0.0,
     * so a holder that diskUsageInfo leaves unset is sent as 0.0.
     */
    private OutputStream _OB_op_diskUsageInfo(InputStream in,
                                              ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            DoubleHolder total = new DoubleHolder();
            DoubleHolder used = new DoubleHolder();
            DoubleHolder avail = new DoubleHolder();
            diskUsageInfo(
                    total
                    ,
                    used
                    ,
                    avail
            );
            out = handler.createReply();
            // The values go out in the fixed order total, used, avail, which the caller must read
            // back in the same order.
            out.write_double(total.value);
            out.write_double(used.value);
            out.write_double(avail.value);
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Reads one wide-string name and replies with the boolean that exists returns.
     */
    private OutputStream _OB_op_exists(InputStream in,
                                       ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            String name = in.read_wstring();
            boolean _ob_r = exists(name);
            out = handler.createReply();
            out.write_boolean(_ob_r);
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * The only handler without a catch block, because free() declares no oca_abuse; any unchecked
     * exception it throws leaves before a reply is created and goes back to the ORB. It reads no
     * arguments, and a successful reply has an empty body.
     */
    private OutputStream _OB_op_free(InputStream in,
                                     ResponseHandler handler) {
        OutputStream out = null;

        free(
        );
        out = handler.createReply();
        return out;
    }

    /**
     * Reads a single name, releases it through freeLocalFileReader, and sends an empty reply on
     * success.
     */
    private OutputStream _OB_op_freeLocalFileReader(InputStream in,
                                                    ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            String name = in.read_wstring();
            freeLocalFileReader(name);
            out = handler.createReply();
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Same shape as _OB_op_freeLocalFileReader, but calls freeLocalFileWriter.
     */
    private OutputStream _OB_op_freeLocalFileWriter(InputStream in,
                                                    ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            String name = in.read_wstring();
            freeLocalFileWriter(name);
            out = handler.createReply();
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Reads fname and replies with the FileSeqReader object reference that get returns, marshalled
     * by FileSeqReaderHelper.
     */
    private OutputStream _OB_op_get(InputStream in,
                                    ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            String fname = in.read_wstring();
            com.valvovel.img.OCA.OCAftp.FileSeqReader _ob_r = get(fname);
            out = handler.createReply();
            com.valvovel.img.OCA.OCAftp.FileSeqReaderHelper.write(out,_ob_r);
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Reads fname and replies with the time as an Int64sWire struct, marshalled by
     * Int64sWire_TYPEHelper.
     */
    private OutputStream _OB_op_getLastModifiedTime(InputStream in,
                                                    ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            String fname = in.read_wstring();
            Int64sWire _ob_r = getLastModifiedTime(fname);
            out = handler.createReply();
            com.valvovel.img.OCA.OCAfs.Int64sWire_TYPEHelper.write(out,_ob_r);
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Reads no arguments; the String result is sent as an IDL wide string, as in the other
     * no-argument string queries below.
     */
    private OutputStream _OB_op_getLocalHostname(InputStream in,
                                                 ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            String _ob_r = getLocalHostname(
            );
            out = handler.createReply();
            out.write_wstring(_ob_r);
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Reads no arguments and replies with getLogicalName's String as a wide string.
     */
    private OutputStream _OB_op_getLogicalName(InputStream in,
                                               ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            String _ob_r = getLogicalName(
            );
            out = handler.createReply();
            out.write_wstring(_ob_r);
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Reads no arguments and replies with getRootPath's String as a wide string.
     */
    private OutputStream _OB_op_getRootPath(InputStream in,
                                            ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            String _ob_r = getRootPath(
            );
            out = handler.createReply();
            out.write_wstring(_ob_r);
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Reads no arguments; the Java float result is written as an IDL float, a 4-byte
     * single-precision value.
     */
    private OutputStream _OB_op_getSchema(InputStream in,
                                          ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            float _ob_r = getSchema(
            );
            out = handler.createReply();
            out.write_float(_ob_r);
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Reads no arguments and replies with getTempPath's String as a wide string.
     */
    private OutputStream _OB_op_getTempPath(InputStream in,
                                            ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            String _ob_r = getTempPath(
            );
            out = handler.createReply();
            out.write_wstring(_ob_r);
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Reads no arguments and replies with getVersion's String as a wide string.
     */
    private OutputStream _OB_op_getVersion(InputStream in,
                                           ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            String _ob_r = getVersion(
            );
            out = handler.createReply();
            out.write_wstring(_ob_r);
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Reads one wide-string name and replies with the boolean that isDir returns.
     */
    private OutputStream _OB_op_isDir(InputStream in,
                                      ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            String name = in.read_wstring();
            boolean _ob_r = isDir(name);
            out = handler.createReply();
            out.write_boolean(_ob_r);
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Reads one wide-string name and replies with the boolean that isFile returns.
     */
    private OutputStream _OB_op_isFile(InputStream in,
                                       ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            String name = in.read_wstring();
            boolean _ob_r = isFile(name);
            out = handler.createReply();
            out.write_boolean(_ob_r);
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Reads one path and writes the FileProp array that listing returns as a sequence through
     * FilePropSeqHelper.
     */
    private OutputStream _OB_op_listing(InputStream in,
                                        ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            String path = in.read_wstring();
            FileProp[] _ob_r = listing(path);
            out = handler.createReply();
            com.valvovel.img.OCA.OCAfs.FilePropSeqHelper.write(out,_ob_r);
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Reads fname and replies with the String that manageLocalFileReader returns.
     */
    private OutputStream _OB_op_manageLocalFileReader(InputStream in,
                                                      ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            String fname = in.read_wstring();
            String _ob_r = manageLocalFileReader(fname);
            out = handler.createReply();
            out.write_wstring(_ob_r);
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Reads fname, prefix and keepfileformat in that wire order and replies with the String that
     * manageLocalFileWriter returns.
     */
    private OutputStream _OB_op_manageLocalFileWriter(InputStream in,
                                                      ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            String fname = in.read_wstring();
            String prefix = in.read_wstring();
            boolean keepfileformat = in.read_boolean();
            String _ob_r = manageLocalFileWriter(fname,prefix,keepfileformat);
            out = handler.createReply();
            out.write_wstring(_ob_r);
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Reads fname and size; prefix is an out-parameter held in a new StringHolder, so whatever put
     * stores in prefix.value is what gets sent. The reply carries the FileSeqWriter reference
     * first and the prefix string second, the return value ahead of the out-argument.
     */
    private OutputStream _OB_op_put(InputStream in,
                                    ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            String fname = in.read_wstring();
            double size = in.read_double();
            StringHolder prefix = new StringHolder();
            com.valvovel.img.OCA.OCAftp.FileSeqWriter _ob_r = put(fname,size,prefix);
            out = handler.createReply();
            com.valvovel.img.OCA.OCAftp.FileSeqWriterHelper.write(out,_ob_r);
            out.write_wstring(prefix.value);
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Reads dir, name, ext and reservesize in that order; nam is an out-parameter, and the reply
     * sends the writer reference followed by nam.value as putUnique set it.
     */
    private OutputStream _OB_op_putUnique(InputStream in,
                                          ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            String dir = in.read_wstring();
            String name = in.read_wstring();
            String ext = in.read_wstring();
            double reservesize = in.read_double();
            StringHolder nam = new StringHolder();
            com.valvovel.img.OCA.OCAftp.FileSeqWriter _ob_r = putUnique(dir,name,ext,reservesize,nam);
            out = handler.createReply();
            com.valvovel.img.OCA.OCAftp.FileSeqWriterHelper.write(out,_ob_r);
            out.write_wstring(nam.value);
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Reads one name, passes it to remove, and sends an empty reply on success.
     */
    private OutputStream _OB_op_remove(InputStream in,
                                       ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            String name = in.read_wstring();
            remove(name);
            out = handler.createReply();
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Reads fname and then the new time as an Int64sWire struct through
     * Int64sWire_TYPEHelper.read; it is the only handler that unmarshals a struct argument.
     */
    private OutputStream _OB_op_setLastModifiedTime(InputStream in,
                                                    ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            String fname = in.read_wstring();
            Int64sWire lastwt = com.valvovel.img.OCA.OCAfs.Int64sWire_TYPEHelper.read(in);
            setLastModifiedTime(fname,lastwt);
            out = handler.createReply();
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Reads fname and replies with the size as an Int64sWire struct rather than as a primitive
     * number.
     */
    private OutputStream _OB_op_size(InputStream in,
                                     ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            String fname = in.read_wstring();
            Int64sWire _ob_r = size(fname);
            out = handler.createReply();
            com.valvovel.img.OCA.OCAfs.Int64sWire_TYPEHelper.write(out,_ob_r);
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Reads path and then the recursive flag; the int count is sent as an unsigned long, just as
     * in _OB_op_counts.
     */
    private OutputStream _OB_op_subCounts(InputStream in,
                                          ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            String path = in.read_wstring();
            boolean recursive = in.read_boolean();
            int _ob_r = subCounts(path,recursive);
            out = handler.createReply();
            out.write_ulong(_ob_r);
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * Reads no arguments and replies with versionInfo's String as a wide string.
     */
    private OutputStream _OB_op_versionInfo(InputStream in,
                                            ResponseHandler handler) {
        OutputStream out = null;

        try
        {
            String _ob_r = versionInfo(
            );
            out = handler.createReply();
            out.write_wstring(_ob_r);
        }
        catch (com.valvovel.img.OCA.oca_abuse _ob_ex)
        {
            out = handler.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write(out,_ob_ex);
        }
        return out;
    }

    /**
     * These are the operations a concrete subclass implements, and each _OB_op_ handler above
     * calls exactly one of them; free is the only one that declares no oca_abuse.
     */
    public abstract void free();

    public abstract void freeLocalFileWriter(String name) throws oca_abuse;

    public abstract void freeLocalFileReader(String name) throws oca_abuse;

    public abstract String manageLocalFileWriter(String fname, String prefix, boolean keepfileformat) throws oca_abuse;

    public abstract String manageLocalFileReader(String fname) throws oca_abuse;

    /**
     * Set each holder's value before returning; _OB_op_diskUsageInfo sends the three values after
     * this call.
     */
    public abstract void diskUsageInfo(DoubleHolder total, DoubleHolder used, DoubleHolder avail) throws oca_abuse;

    public abstract void setLastModifiedTime(String fname, Int64sWire lastwt) throws oca_abuse;

    public abstract Int64sWire getLastModifiedTime(String fname) throws oca_abuse;

    public abstract Int64sWire size(String fname) throws oca_abuse;

    public abstract Int64sWire bytes() throws oca_abuse;

    public abstract int subCounts(String path, boolean recursive) throws oca_abuse;

    public abstract int counts() throws oca_abuse;

    public abstract FileProp[] listing(String path) throws oca_abuse;

    public abstract void remove(String name) throws oca_abuse;

    public abstract void copy(String frompath, String topath, boolean overwrite) throws oca_abuse;

    /**
     * nam is an out-parameter whose value is sent as the second reply value.
     */
    public abstract FileSeqWriter putUnique(String dir, String name, String ext, double reservesize, StringHolder nam)
            throws oca_abuse;

    /**
     * prefix is an out-parameter whose value is sent after the writer reference.
     */
    public abstract FileSeqWriter put(String fname, double size, StringHolder prefix) throws oca_abuse;

    public abstract FileSeqWriter checkout(String fname, double size) throws oca_abuse;

    public abstract FileSeqReader get(String fname) throws oca_abuse;

    public abstract boolean isFile(String name) throws oca_abuse;

    public abstract boolean isDir(String name) throws oca_abuse;

    public abstract boolean exists(String name) throws oca_abuse;

    public abstract String getTempPath() throws oca_abuse;

    public abstract String getRootPath() throws oca_abuse;

    public abstract String getLogicalName() throws oca_abuse;

    public abstract String getLocalHostname() throws oca_abuse;

    public abstract float getSchema() throws oca_abuse;

    public abstract String getVersion() throws oca_abuse;

    public abstract String versionInfo() throws oca_abuse;
}
