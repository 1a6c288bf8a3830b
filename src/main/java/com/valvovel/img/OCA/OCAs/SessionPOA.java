/*
 * Server-side skeleton for the Session interface. An ORB hands each incoming request to _invoke,
 * which finds the operation name in a sorted table and calls a private handler. The handler reads
 * the arguments from the request stream and calls the matching abstract method, which a concrete
 * subclass implements. It then writes the returned status code and the out parameters into a
 * normal reply. If the implementation throws oca_abuse, the handler builds an exception reply
 * carrying it instead. Each call creates its own holders to carry out parameters from the
 * implementation back to its handler, so the handlers share no state between calls.
 */
package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import com.valvovel.img.OCA.SeqOctetHolder;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

public abstract class SessionPOA extends org.omg.PortableServer.Servant	implements org.omg.CORBA.portable.InvokeHandler, com.valvovel.img.OCA.OCAs.SessionOperations{
    /**
     * Narrows the reference that _this_object returns for this servant to the typed Session
     * interface, using SessionHelper.
     */
    public Session _this(){
		return SessionHelper.narrow(super._this_object());
	}

    /**
     * With an ORB argument, _this_object can activate the servant implicitly on that ORB if it is
     * not active yet, and then returns its reference.
     */
    public Session _this(ORB orb){
		return SessionHelper.narrow(super._this_object(orb));
	}

    /**
     * Repository id reported for this servant; _all_interfaces returns this same array whatever
     * POA and object id it is given.
     */
    static final String[] objectIds={"IDL:OCA/OCAs/Session:3.0"};

    public String[] _all_interfaces(org.omg.PortableServer.POA poa,byte[] obj_id){
		return objectIds;
	}

    public OutputStream _invoke(String method,InputStream _in,ResponseHandler handler) {

        // Names must stay in ascending String.compareTo order, which is case-sensitive, so
        // lowercase "free" sorts after every capitalised name. Each name's position must also
        // match its case number in the switch below, so adding an operation shifts every later
        // index.
        final String[] _opsList = { "AdmGetUserId", "AdmGetUserName", "AdmValidateGroup", "AdmValidateUser", "ChangePassword", "GetLogonToken", "GetPasswordExpiry", "GetSecondaryCredential", "GetUserInfo", "GetV7LogonToken", "ReleaseToken", "SetSecondaryCredential", "UserLogoff", "free"};

        // binary search over the sorted operation names
        int _opsIndex = -1, _left = 0, _right = _opsList.length, _mid, _comp;
        while (_left < _right) {
            // Example for "GetUserInfo": the range starts as [0,14), and mid 7 holds
            // "GetSecondaryCredential", which sorts lower, so left becomes 8. Mid 11 holds
            // "SetSecondaryCredential", which sorts higher, so right becomes 11. Mid 9 holds
            // "GetV7LogonToken", which is higher because 'V' follows 'U', so right becomes 9. Mid
            // 8 then matches.
            _mid = (_left + _right) / 2;

            if ((_comp = _opsList[_mid].compareTo(method)) == 0) {
                _opsIndex = _mid;
                break;
            }

            if (_comp > 0) {
                _right = _mid;
            } else {
                _left = _mid + 1;
            }
        }

        // An unknown name leaves _opsIndex at -1, which falls to default and sends BAD_OPERATION
        // back to the caller.
        switch (_opsIndex) {
            case 0:
                return this.handleAdmGetUserId(_in, handler);
            case 1:
                return this.handleAdmGetUserName(_in, handler);
            case 2:
                return this.handleAdmValidateGroup(_in, handler);
            case 3:
                return this.handleAdmValidateUser(_in, handler);
            case 4:
                return this.handleChangePassword(_in, handler);
            case 5:
                return this.handleGetLogonToken(_in, handler);
            case 6:
                return this.handleGetPasswordExpiry(_in, handler);
            case 7:
                return this.handleGetSecondaryCredential(_in, handler);
            case 8:
                return this.handleGetUserInfo(_in, handler);
            case 9:
                return this.handleGetV7LogonToken(_in, handler);
            case 10:
                return this.handleReleaseToken(_in, handler);
            case 11:
                return this.handleSetSecondaryCredential(_in, handler);
            case 12:
                return this.handleUserLogoff(_in, handler);
            case 13:
                return this.handleFree(_in, handler);
            default:
                throw new BAD_OPERATION();
        }
    }

    /**
     * Arguments are read in the order the client wrote them. The reply is created only after the
     * implementation returns, so a thrown oca_abuse never leaves a partly written normal reply.
     * The status goes first, then the out parameters in declaration order; the other handlers
     * below follow this same pattern.
     */
    private OutputStream handleAdmGetUserId(InputStream _in, ResponseHandler handler) {
        OutputStream _out = null;
        int _retVal;
        String userName;
        String domainName;
        // The implementation fills the value fields of these holders, and the handler writes
        // whatever they hold once the call returns.
        StringHolder userId = new StringHolder();
        StringHolder groupId = new StringHolder();
        try {
            userName = _in.read_wstring();
            domainName = _in.read_wstring();
            _retVal = this.AdmGetUserId(userName, domainName, userId, groupId);
            _out = handler.createReply();
            STATUSHelper.write(_out, _retVal);
            _out.write_wstring(userId.value);
            _out.write_wstring(groupId.value);
            return _out;
        } catch (com.valvovel.img.OCA.oca_abuse abuse) {
            _out = handler.createExceptionReply();
            oca_abuseHelper.write(_out, abuse);
            return _out;
        }
    }

    private OutputStream handleAdmGetUserName(InputStream _in, ResponseHandler handler) {
        OutputStream _out = null;
        int _retVal;
        String userId;
        String groupId;
        StringHolder userName = new StringHolder();
        StringHolder domainName = new StringHolder();
        try {
            userId = _in.read_wstring();
            groupId = _in.read_wstring();
            _retVal = this.AdmGetUserName(userId, groupId, userName, domainName);
            _out = handler.createReply();
            STATUSHelper.write(_out, _retVal);
            // User name is written before domain name, mirroring the two input strings of
            // AdmGetUserId in reverse roles.
            _out.write_wstring(userName.value);
            _out.write_wstring(domainName.value);
            return _out;
        } catch (com.valvovel.img.OCA.oca_abuse abuse) {
            _out = handler.createExceptionReply();
            oca_abuseHelper.write(_out, abuse);
            return _out;
        }
    }

    private OutputStream handleAdmValidateGroup(InputStream _in, ResponseHandler handler) {
        OutputStream _out = null;
        int _retVal;
        String groupName;
        String userName;
        StringHolder groupInfo = new StringHolder();
        try {
            // Group name comes before user name on the wire, unlike AdmValidateUser, where the
            // user name leads, so this read order must match the interface's parameter order.
            groupName = _in.read_wstring();
            userName = _in.read_wstring();
            _retVal = this.AdmValidateGroup(groupName, userName, groupInfo);
            _out = handler.createReply();
            STATUSHelper.write(_out, _retVal);
            _out.write_wstring(groupInfo.value);
            return _out;
        } catch (com.valvovel.img.OCA.oca_abuse abuse) {
            _out = handler.createExceptionReply();
            oca_abuseHelper.write(_out, abuse);
            return _out;
        }
    }

    private OutputStream handleAdmValidateUser(InputStream _in, ResponseHandler handler) {
        OutputStream _out = null;
        int _retVal;
        String userName;
        String password;
        StringHolder userInfo = new StringHolder();
        try {
            userName = _in.read_wstring();
            password = _in.read_wstring();
            // The password arrives as a plain wide string and is passed straight to the
            // implementation.
            _retVal = this.AdmValidateUser(userName, password, userInfo);
            _out = handler.createReply();
            STATUSHelper.write(_out, _retVal);
            _out.write_wstring(userInfo.value);
            return _out;
        } catch (com.valvovel.img.OCA.oca_abuse abuse) {
            _out = handler.createExceptionReply();
            oca_abuseHelper.write(_out, abuse);
            return _out;
        }
    }

    private OutputStream handleChangePassword(InputStream _in, ResponseHandler handler) {
        OutputStream _out = null;
        int _retVal;
        String userName;
        String newPassword;
        try {
            userName = _in.read_wstring();
            newPassword = _in.read_wstring();
            // ChangePassword has no out parameters, so its reply carries only the status.
            _retVal = this.ChangePassword(userName, newPassword);
            _out = handler.createReply();
            STATUSHelper.write(_out, _retVal);
            return _out;
        } catch (com.valvovel.img.OCA.oca_abuse abuse) {
            _out = handler.createExceptionReply();
            oca_abuseHelper.write(_out, abuse);
            return _out;
        }
    }

    private OutputStream handleGetLogonToken(InputStream _in, ResponseHandler handler) {
        OutputStream _out = null;
        int _retVal;
        String userName;
        int description;
        int lifetime;
        SeqOctetHolder token = new SeqOctetHolder();
        try {
            userName = _in.read_wstring();
            // Both ulong values land in Java ints, so unsigned values above Integer.MAX_VALUE
            // arrive as negative numbers.
            description = _in.read_ulong();
            lifetime = _in.read_ulong();
            _retVal = this.GetLogonToken(userName, description, lifetime, token);
            _out = handler.createReply();
            STATUSHelper.write(_out, _retVal);
            // BufferHelper writes the byte array that the implementation placed in the
            // SeqOctetHolder as a sequence on the reply.
            BufferHelper.write(_out, token.value);
            return _out;
        } catch (com.valvovel.img.OCA.oca_abuse abuse) {
            _out = handler.createExceptionReply();
            oca_abuseHelper.write(_out, abuse);
            return _out;
        }
    }

    private OutputStream handleGetPasswordExpiry(InputStream _in, ResponseHandler handler) {
        OutputStream _out = null;
        int _retVal;
        IntHolder daysToExpiry = new IntHolder();
        try {
            // This operation takes no arguments, so nothing is read from _in before the call.
            _retVal = this.GetPasswordExpiry(daysToExpiry);
            _out = handler.createReply();
            STATUSHelper.write(_out, _retVal);
            // The day count goes out as an unsigned long from a Java int, so a negative value is
            // sent as its unsigned bit pattern.
            _out.write_ulong(daysToExpiry.value);
            return _out;
        } catch (com.valvovel.img.OCA.oca_abuse abuse) {
            _out = handler.createExceptionReply();
            oca_abuseHelper.write(_out, abuse);
            return _out;
        }
    }

    private OutputStream handleGetSecondaryCredential(InputStream _in, ResponseHandler handler) {
        OutputStream _out = null;
        int _retVal;
        String name;
        StringHolder value = new StringHolder();
        try {
            name = _in.read_wstring();
            _retVal = this.GetSecondaryCredential(name, value);
            _out = handler.createReply();
            STATUSHelper.write(_out, _retVal);
            _out.write_wstring(value.value);
            return _out;
        } catch (com.valvovel.img.OCA.oca_abuse abuse) {
            _out = handler.createExceptionReply();
            oca_abuseHelper.write(_out, abuse);
            return _out;
        }
    }

    private OutputStream handleGetUserInfo(InputStream _in, ResponseHandler handler) {
        OutputStream _out = null;
        int _retVal;
        StringHolder userName = new StringHolder();
        StringHolder userId = new StringHolder();
        StringHolder userGroup = new StringHolder();
        StringHolder userDescription = new StringHolder();
        try {
            // All four strings are out parameters and are written in this fixed order after the
            // status.
            _retVal = this.GetUserInfo(userName, userId, userGroup, userDescription);
            _out = handler.createReply();
            STATUSHelper.write(_out, _retVal);
            _out.write_wstring(userName.value);
            _out.write_wstring(userId.value);
            _out.write_wstring(userGroup.value);
            _out.write_wstring(userDescription.value);
            return _out;
        } catch (com.valvovel.img.OCA.oca_abuse abuse) {
            _out = handler.createExceptionReply();
            oca_abuseHelper.write(_out, abuse);
            return _out;
        }
    }

    private OutputStream handleGetV7LogonToken(InputStream _in, ResponseHandler handler) {
        OutputStream _out = null;
        int _retVal;
        String userName;
        SeqOctetHolder token = new SeqOctetHolder();
        try {
            userName = _in.read_wstring();
            _retVal = this.GetV7LogonToken(userName, token);
            _out = handler.createReply();
            STATUSHelper.write(_out, _retVal);
            // The token goes out with the same BufferHelper format as in GetLogonToken.
            BufferHelper.write(_out, token.value);
            return _out;
        } catch (com.valvovel.img.OCA.oca_abuse abuse) {
            _out = handler.createExceptionReply();
            oca_abuseHelper.write(_out, abuse);
            return _out;
        }
    }

    private OutputStream handleReleaseToken(InputStream _in, ResponseHandler handler) {
        OutputStream _out = null;
        int _retVal;
        byte[] token;
        try {
            // The token is read with the same BufferHelper format that GetLogonToken and
            // GetV7LogonToken use to send tokens, so a client can return the bytes it was given.
            token = BufferHelper.read(_in);
            _retVal = this.ReleaseToken(token);
            _out = handler.createReply();
            STATUSHelper.write(_out, _retVal);
            return _out;
        } catch (com.valvovel.img.OCA.oca_abuse abuse) {
            _out = handler.createExceptionReply();
            oca_abuseHelper.write(_out, abuse);
            return _out;
        }
    }

    private OutputStream handleSetSecondaryCredential(InputStream _in, ResponseHandler handler) {
        OutputStream _out = null;
        int _retVal;
        String name;
        String value;
        try {
            name = _in.read_wstring();
            value = _in.read_wstring();
            // The name and value pair is the counterpart of GetSecondaryCredential, which returns
            // the value for a name.
            _retVal = this.SetSecondaryCredential(name, value);
            _out = handler.createReply();
            STATUSHelper.write(_out, _retVal);
            return _out;
        } catch (com.valvovel.img.OCA.oca_abuse abuse) {
            _out = handler.createExceptionReply();
            oca_abuseHelper.write(_out, abuse);
            return _out;
        }
    }

    private OutputStream handleUserLogoff(InputStream _in, ResponseHandler handler) {
        OutputStream _out = null;
        int _retVal;
        try {
            _retVal = this.UserLogoff();
            _out = handler.createReply();
            STATUSHelper.write(_out, _retVal);
            return _out;
        } catch (com.valvovel.img.OCA.oca_abuse abuse) {
            _out = handler.createExceptionReply();
            oca_abuseHelper.write(_out, abuse);
            return _out;
        }
    }

    /**
     * free declares no user exception, so this handler has no catch and sends an empty reply with
     * no status.
     */
    private OutputStream handleFree(InputStream _in, ResponseHandler handler) {
        OutputStream _out = null;
        this.free();
        _out = handler.createReply();
        return _out;
    }

    /**
     * Subclasses implement these methods. Each int return value is sent as the STATUS field, and
     * holder values are sent as out parameters.
     */
    public abstract void free();

    public abstract int AdmValidateGroup(String groupName, String userName, StringHolder groupInfo) throws oca_abuse;

    public abstract int AdmValidateUser(String userName, String password, StringHolder userInfo) throws oca_abuse;

    public abstract int ReleaseToken(byte[] token) throws oca_abuse;

    public abstract int SetSecondaryCredential(String name, String value) throws oca_abuse;

    public abstract int GetSecondaryCredential(String name, StringHolder value) throws oca_abuse;

    public abstract int AdmGetUserName(String userId, String groupId, StringHolder userName, StringHolder domainName) throws oca_abuse;

    public abstract int AdmGetUserId(String userName, String domainName, StringHolder userId, StringHolder groupId) throws oca_abuse;

    public abstract int ChangePassword(String userName, String newPassword) throws oca_abuse;

    public abstract int GetPasswordExpiry(IntHolder daysToExpiry) throws oca_abuse;

    public abstract int GetUserInfo(StringHolder userName, StringHolder userId, StringHolder userGroup, StringHolder userDescription) throws oca_abuse;

    public abstract int GetV7LogonToken(String userName, SeqOctetHolder token) throws oca_abuse;

    public abstract int GetLogonToken(String userName, int description, int lifetime, SeqOctetHolder token) throws oca_abuse;

    public abstract int UserLogoff() throws oca_abuse;
}
