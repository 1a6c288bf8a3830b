/*
 * Server-side skeleton for the factory. A request reaches _invoke by operation name, a binary
 * search maps that name to an index, and the index selects one private _invokeN helper. Each
 * helper reads any arguments from the request stream in order, calls the abstract operation that a
 * concrete servant subclass implements, and writes the result to a normal reply; when
 * connection_failure is thrown, it writes that exception to an exception reply instead. _this and
 * _all_interfaces tie the servant to its single repository id.
 */
package com.valvovel.img.ImplServ;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Object;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import com.valvovel.img.ImplServ.OSCAFactoryPackage.SeqObjectsHelper;
import com.valvovel.img.ImplServ.OSCAFactoryPackage.connection_failure;
import com.valvovel.img.ImplServ.OSCAFactoryPackage.connection_failureHelper;
import com.valvovel.img.OCA.SeqNamesHelper;

// Interface:  OSCAFactory

public abstract class OSCAFactoryPOA extends Servant
        implements InvokeHandler, OSCAFactoryOperations {

    /**
     * The one repository id this servant reports, the same string OSCAFactoryHelper.id() returns.
     */
    static final String[] ids = {
            "IDL:img.valvovel.com/ImplServ/OSCAFactory:3.1"
    };

    /**
     * Gets the object reference for this servant and converts it to the factory type through
     * OSCAFactoryHelper.narrow.
     */
    public OSCAFactory _this() {
        return OSCAFactoryHelper.narrow(super._this_object());
    }

    /**
     * Same as _this(), but obtains the reference through the given ORB.
     */
    public OSCAFactory _this(ORB orb)
    {
        return OSCAFactoryHelper.narrow(super._this_object(orb));
    }

    /**
     * The POA and object id are not consulted, so every object served by this class reports the
     * same id list.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return ids;
    }

    /**
     * Returns the stream that the reply or exception reply was written to; an operation name that
     * isn't in the table raises BAD_OPERATION.
     */
    public OutputStream _invoke(String method, InputStream _in, ResponseHandler handler)
    {
        // must stay sorted: looked up by binary search below
        String[] __opNames = {
                "currentConnects", "getOCASchema", "getServiceSchema", "getServices",
                "getVersion", "isServerReady", "isServerShutdownPending", "isShareable",
                "isTerminateOnIdle", "killServer", "maxConnects", "newBrowser",
                "newService", "newServices", "startTime", "versionInfo"
        };

        // Binary search over the half-open range [__s, __e), leaving __method at -1 unless an
        // exact match is found. For "killServer": mid 8 is "isTerminateOnIdle", which sorts lower,
        // so __s becomes 9; mid 12 "newService" sorts higher, so __e becomes 12; mid 10
        // "maxConnects" sorts higher, so __e becomes 10; mid 9 matches, giving case 9.
        int __method = -1;
        int __s = 0, __e = __opNames.length, __m = 0;
        while(__s<__e)
        {
            __m = (__s + __e) / 2;
            // compareTo is case-sensitive, so the requested name must match exactly, letter case
            // included.
            int result = __opNames[__m].compareTo(method);
            if(result == 0)
            {
                __method = __m;
                break;
            } else
            if(result > 0)
                __e = __m;
            else
                __s = __m + 1;
        }
        // Case numbers are positions in __opNames, so inserting a name there shifts every later
        // index, and this switch must be renumbered to match.
        switch(__method)
        {
            case 0: // currentConnects
                return _invoke0(_in, handler);
            case 1: // getOCASchema
                return _invoke1(_in, handler);
            case 2: // getServiceSchema
                return _invoke2(_in, handler);
            case 3: // getServices
                return _invoke3(_in, handler);
            case 4: // getVersion
                return _invoke4(_in, handler);
            case 5: // isServerReady
                return _invoke5(_in, handler);
            case 6: // isServerShutdownPending
                return _invoke6(_in, handler);
            case 7: // isShareable
                return _invoke7(_in, handler);
            case 8: // isTerminateOnIdle
                return _invoke8(_in, handler);
            case 9: // killServer
                return _invoke9(_in, handler);
            case 10: // maxConnects
                return _invoke10(_in, handler);
            case 11: // newBrowser
                return _invoke11(_in, handler);
            case 12: // newService
                return _invoke12(_in, handler);
            case 13: // newServices
                return _invoke13(_in, handler);
            case 14: // startTime
                return _invoke14(_in, handler);
            case 15: // versionInfo
                return _invoke15(_in, handler);
        }
        // Reached only with __method still at -1, when no name matched.
        throw new BAD_OPERATION();
    }

    /**
     * Every helper that returns a value follows this shape: it calls the operation before creating
     * the reply, so a connection_failure thrown by the operation produces only an exception reply,
     * never a half-written normal one.
     */
    private OutputStream _invoke0(InputStream _in, ResponseHandler handler)
    {
        OutputStream _out = null;

        try {
            int _ret = currentConnects();
            _out = handler.createReply();
            // The int result is sent as an IDL long, which is 32 bits like a Java int.
            _out.write_long(_ret);
        }
        catch (connection_failure _ex) {
            _out = handler.createExceptionReply();
            connection_failureHelper.write(_out, _ex);
        }

        return _out;
    }

    private OutputStream _invoke1(InputStream _in, ResponseHandler handler)
    {
        OutputStream _out = null;

        try {
            float _ret = getOCASchema();
            _out = handler.createReply();
            _out.write_float(_ret);
        }
        catch (connection_failure _ex) {
            _out = handler.createExceptionReply();
            connection_failureHelper.write(_out, _ex);
        }

        return _out;
    }

    private OutputStream _invoke2(InputStream _in, ResponseHandler handler)
    {
        OutputStream _out = null;

        try {
            String _sv_serviceName;
            // The argument is read as a wide string, so the caller must have written it with the
            // matching wide-string encoding.
            _sv_serviceName = _in.read_wstring();
            float _ret = getServiceSchema(_sv_serviceName);
            _out = handler.createReply();
            _out.write_float(_ret);
        }
        catch (connection_failure _ex) {
            _out = handler.createExceptionReply();
            connection_failureHelper.write(_out, _ex);
        }

        return _out;
    }

    private OutputStream _invoke3(InputStream _in, ResponseHandler handler)
    {
        OutputStream _out = null;

        try {
            String[] _ret = getServices();
            _out = handler.createReply();
            // The string array is written as one sequence through SeqNamesHelper, so an empty
            // array still produces a valid reply.
            SeqNamesHelper.write(_out, _ret);
        }
        catch (connection_failure _ex) {
            _out = handler.createExceptionReply();
            connection_failureHelper.write(_out, _ex);
        }

        return _out;
    }

    private OutputStream _invoke4(InputStream _in, ResponseHandler handler)
    {
        OutputStream _out = null;

        try {
            String _ret = getVersion();
            _out = handler.createReply();
            _out.write_wstring(_ret);
        }
        catch (connection_failure _ex) {
            _out = handler.createExceptionReply();
            connection_failureHelper.write(_out, _ex);
        }

        return _out;
    }

    private OutputStream _invoke5(InputStream _in, ResponseHandler handler)
    {
        OutputStream _out = null;

        try {
            boolean _ret = isServerReady();
            _out = handler.createReply();
            _out.write_boolean(_ret);
        }
        catch (connection_failure _ex) {
            _out = handler.createExceptionReply();
            connection_failureHelper.write(_out, _ex);
        }

        return _out;
    }

    private OutputStream _invoke6(InputStream _in, ResponseHandler handler)
    {
        OutputStream _out = null;

        try {
            boolean _ret = isServerShutdownPending();
            _out = handler.createReply();
            _out.write_boolean(_ret);
        }
        catch (connection_failure _ex) {
            _out = handler.createExceptionReply();
            connection_failureHelper.write(_out, _ex);
        }

        return _out;
    }

    private OutputStream _invoke7(InputStream _in, ResponseHandler handler)
    {
        OutputStream _out = null;

        try {
            boolean _ret = isShareable();
            _out = handler.createReply();
            _out.write_boolean(_ret);
        }
        catch (connection_failure _ex) {
            _out = handler.createExceptionReply();
            connection_failureHelper.write(_out, _ex);
        }

        return _out;
    }

    private OutputStream _invoke8(InputStream _in, ResponseHandler handler)
    {
        OutputStream _out = null;

        try {
            boolean _ret = isTerminateOnIdle();
            _out = handler.createReply();
            _out.write_boolean(_ret);
        }
        catch (connection_failure _ex) {
            _out = handler.createExceptionReply();
            connection_failureHelper.write(_out, _ex);
        }

        return _out;
    }

    private OutputStream _invoke9(InputStream _in, ResponseHandler handler)
    {
        OutputStream _out = null;


        // killServer declares no user exception, so there is no try/catch here; anything it throws
        // propagates out of _invoke, and no reply stream is returned.
        short _sv_flags;
        // The flags are read as an unsigned short into a signed Java short, so values above 32767
        // arrive negative; for example, 40000 becomes -25536.
        _sv_flags = _in.read_ushort();
        killServer(_sv_flags);
        // The reply carries no body because killServer returns nothing.
        _out = handler.createReply();

        return _out;
    }

    private OutputStream _invoke10(InputStream _in, ResponseHandler handler)
    {
        OutputStream _out = null;

        try {
            int _ret = maxConnects();
            _out = handler.createReply();
            _out.write_long(_ret);
        }
        catch (connection_failure _ex) {
            _out = handler.createExceptionReply();
            connection_failureHelper.write(_out, _ex);
        }

        return _out;
    }

    private OutputStream _invoke11(InputStream _in, ResponseHandler handler)
    {
        OutputStream _out = null;

        try {
            String _sv_namespace;
            // Arguments are read in declaration order, namespace first and then objectName, which
            // must match the order the client wrote them in.
            _sv_namespace = _in.read_wstring();
            String _sv_objectName;
            _sv_objectName = _in.read_wstring();
            Object _ret = newBrowser(_sv_namespace, _sv_objectName);
            _out = handler.createReply();
            // The result is marshalled as an object reference, so the client receives a reference
            // to whatever object newBrowser returned.
            _out.write_Object(_ret);
        }
        catch (connection_failure _ex) {
            _out = handler.createExceptionReply();
            connection_failureHelper.write(_out, _ex);
        }

        return _out;
    }

    private OutputStream _invoke12(InputStream _in, ResponseHandler handler)
    {
        OutputStream _out = null;

        try {
            String _sv_serviceCategory;
            // Category is read before name, following the parameter order of newService.
            _sv_serviceCategory = _in.read_wstring();
            String _sv_serviceName;
            _sv_serviceName = _in.read_wstring();
            Object _ret = newService(_sv_serviceCategory, _sv_serviceName);
            _out = handler.createReply();
            _out.write_Object(_ret);
        }
        catch (connection_failure _ex) {
            _out = handler.createExceptionReply();
            connection_failureHelper.write(_out, _ex);
        }

        return _out;
    }

    private OutputStream _invoke13(InputStream _in, ResponseHandler handler)
    {
        OutputStream _out = null;

        try {
            String[] _sv_serviceCategories;
            // Both whole sequences are read before the call, categories first and then names, so
            // the client must send them in that order.
            _sv_serviceCategories = SeqNamesHelper.read(_in);
            String[] _sv_serviceNames;
            _sv_serviceNames = SeqNamesHelper.read(_in);
            Object[] _ret = newServices(_sv_serviceCategories, _sv_serviceNames);
            _out = handler.createReply();
            // The result array is marshalled as a sequence of object references through
            // SeqObjectsHelper.
            SeqObjectsHelper.write(_out, _ret);
        }
        catch (connection_failure _ex) {
            _out = handler.createExceptionReply();
            connection_failureHelper.write(_out, _ex);
        }

        return _out;
    }

    private OutputStream _invoke14(InputStream _in, ResponseHandler handler)
    {
        OutputStream _out = null;

        try {
            String _ret = startTime();
            _out = handler.createReply();
            // The start time is returned to the client as a wide string, exactly as the servant
            // produced it.
            _out.write_wstring(_ret);
        }
        catch (connection_failure _ex) {
            _out = handler.createExceptionReply();
            connection_failureHelper.write(_out, _ex);
        }

        return _out;
    }

    private OutputStream _invoke15(InputStream _in, ResponseHandler handler)
    {
        OutputStream _out = null;

        try {
            String _ret = versionInfo();
            _out = handler.createReply();
            // The version text goes out as a wide string, the same encoding getVersion uses for
            // its result.
            _out.write_wstring(_ret);
        }
        catch (connection_failure _ex) {
            _out = handler.createExceptionReply();
            connection_failureHelper.write(_out, _ex);
        }

        return _out;
    }

    /**
     * The operations a concrete servant subclass must supply; each is reached only through the
     * _invokeN helper whose index matches its name's position in __opNames.
     */
    public abstract float getOCASchema() throws connection_failure;

    public abstract String getVersion() throws connection_failure;

    public abstract boolean isServerShutdownPending() throws connection_failure;

    public abstract int maxConnects() throws connection_failure;

    public abstract int currentConnects() throws connection_failure;

    public abstract String[] getServices() throws connection_failure;

    public abstract float getServiceSchema(String serviceName) throws connection_failure;

    public abstract String startTime() throws connection_failure;

    public abstract boolean isShareable() throws connection_failure;

    public abstract boolean isTerminateOnIdle() throws connection_failure;

    public abstract void killServer(short flags);

    public abstract Object newService(String serviceCategory, String serviceName) throws connection_failure;

    public abstract Object newBrowser(String namespace, String objectName) throws connection_failure;

    public abstract Object[] newServices(String[] serviceCategories, String[] serviceNames) throws connection_failure;

    public abstract boolean isServerReady() throws connection_failure;

    public abstract String versionInfo() throws connection_failure;
}
