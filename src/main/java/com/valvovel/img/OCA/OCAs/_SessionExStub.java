/*
 * Client-side CORBA stub for the SessionEx interface: each operation either turns its arguments
 * into a request sent through the ORB and decodes the reply, or, when the target object is
 * collocated, calls the SessionExOperations servant directly. Every operation except free follows
 * one loop: check _is_local; on the remote path write the in-parameters in IDL order, invoke, then
 * read the status value and then the out-parameters into the caller's holders; restart from the
 * top on a RemarshalException. A reply carrying the oca_abuse user exception is rebuilt and
 * thrown, and any other user exception id becomes CORBA UNKNOWN. The stub keeps no state of its
 * own beyond the static id list and the static operations class.
 */
package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.valvovel.img.OCA.SeqOctetHolder;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

/**
 * The _request, _invoke, _releaseReply, _is_local and _servant_* calls are ObjectImpl methods that
 * forward to the ORB delegate attached to this object, so a stub with no delegate set cannot
 * perform any operation.
 */
public class _SessionExStub
    extends ObjectImpl
    implements SessionEx
{

    /**
     * The ORB answers _is_a and type checks against this list; the most-derived SessionEx id comes
     * first and the inherited Session id second, so a SessionEx reference also passes a Session
     * check.
     */
    public String[] _ids() { return __ids; }

    /**
     * These strings must match the ids the server side advertises character for character,
     * including the version suffix, or type checks against this stub fail.
     */
    private static final String __ids[] = {
        "IDL:OCA/OCAs/SessionEx:3.0", "IDL:OCA/OCAs/Session:3.0"
    };

    /**
     * Returns the status read from the reply; the single out-parameter arg3 is filled with a wide
     * string, on both the remote and the local path.
     */
    public int GetLogonTokenEx(String arg0, int arg1, int arg2, StringHolder arg3)
        throws oca_abuse
    {
        // The loop ends only by return or throw; continue starts the whole call again after a
        // remarshal request or when no local servant could be obtained.
        do
        {
            // Re-evaluated on every pass, so a retried call can move between the remote path and
            // the local path.
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    // The boolean true asks for a reply; the operation name must match the IDL
                    // name exactly, since it is the only thing the server uses to pick the
                    // operation.
                    out = _request("GetLogonTokenEx", true);
                    // Arguments are written in IDL parameter order; the server reads them back in
                    // the same order, so reordering these writes corrupts every following value.
                    out.write_wstring(arg0);
                    // A Java int goes out as a 32-bit unsigned long: the bits are sent unchanged,
                    // so -1 arrives at the server as 4294967295.
                    out.write_ulong(arg1);
                    out.write_ulong(arg2);
                    in = _invoke(out);
                    // The reply body holds the return value before any out-parameters, so the
                    // status has to be read first.
                    int status = STATUSHelper.read(in);
                    // Overwrites whatever the holder held; a null holder throws
                    // NullPointerException here, after the reply has already arrived.
                    arg3.value = in.read_wstring();
                    int result = status;
                    return result;
                }
                catch(RemarshalException remarshalexception)
                {
                    // The ORB raises RemarshalException when the request must be sent again, for
                    // example after a location forward; continue rebuilds and rewrites the request
                    // from the start.
                    continue;
                }
                catch(ApplicationException applicationexception)
                {
                    // The id is the repository id of the user exception, and the stream is
                    // positioned at the exception's body, ready for the helper to read.
                    String id = applicationexception.getId();
                    in = applicationexception.getInputStream();
                    // oca_abuse is the only user exception in the throws clause; any other id is
                    // turned into UNKNOWN so that no undeclared checked type escapes.
                    if(id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + id);
                }
                finally
                {
                    // Runs on every exit, including return and throw; the return value and holders
                    // are already read by then, because the return expression is evaluated before
                    // finally executes.
                    _releaseReply(in);
                }
            }
            // _ob_opsClass tells the ORB which type the servant must have; a null result means the
            // call cannot be served locally, and the loop then tries again.
            ServantObject servantobject = _servant_preinvoke("GetLogonTokenEx", _ob_opsClass);
            if(servantobject == null)
                continue;
            // The cast holds because the servant was requested as the SessionExOperations type
            // named by _ob_opsClass.
            SessionExOperations sessionexoperations = (SessionExOperations)servantobject.servant;
            try
            {
                // A direct Java call: the same holder object reaches the servant, which sets its
                // value without any marshaling.
                int result = sessionexoperations.GetLogonTokenEx(arg0, arg1, arg2, arg3);
                return result;
            }
            finally
            {
                // Each successful _servant_preinvoke is matched by this call, which runs even when
                // the servant throws.
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Sends one wide string and receives only the status; there are no out-parameters to read.
     */
    public int ReleaseTokenEx(String arg0)
        throws oca_abuse
    {
        // Same retry loop as GetLogonTokenEx: return or throw exits, continue retries.
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    // Request named ReleaseTokenEx with a reply expected; a mismatched name would
                    // reach a different or unknown operation on the server.
                    out = _request("ReleaseTokenEx", true);
                    out.write_wstring(arg0);
                    in = _invoke(out);
                    // Only the status follows in the reply, so nothing is left to read after it.
                    int status = STATUSHelper.read(in);
                    int result = status;
                    return result;
                }
                catch(RemarshalException remarshalexception)
                {
                    // Remarshal restarts the call and writes the token string again.
                    continue;
                }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    in = applicationexception.getInputStream();
                    // oca_abuse is decoded from the exception stream; every other id becomes
                    // UNKNOWN.
                    if(id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + id);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            // Local path; a null servant sends control back to the top of the loop.
            ServantObject servantobject = _servant_preinvoke("ReleaseTokenEx", _ob_opsClass);
            if(servantobject == null)
                continue;
            SessionExOperations sessionexoperations = (SessionExOperations)servantobject.servant;
            try
            {
                int result = sessionexoperations.ReleaseTokenEx(arg0);
                return result;
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Takes no arguments and returns only the status read from the reply.
     */
    public int UserLogoff()
        throws oca_abuse
    {
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    // Nothing is written between _request and _invoke, so the request body is
                    // empty.
                    out = _request("UserLogoff", true);
                    in = _invoke(out);
                    int status = STATUSHelper.read(in);
                    int result = status;
                    return result;
                }
                catch(RemarshalException remarshalexception)
                {
                    // Remarshal resends the empty request.
                    continue;
                }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    in = applicationexception.getInputStream();
                    // Same exception mapping as the other operations: oca_abuse is rebuilt,
                    // anything else becomes UNKNOWN.
                    if(id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + id);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            // Local path through the servant; a null result repeats the loop.
            ServantObject servantobject = _servant_preinvoke("UserLogoff", _ob_opsClass);
            if(servantobject == null)
                continue;
            SessionExOperations sessionexoperations = (SessionExOperations)servantobject.servant;
            try
            {
                int result = sessionexoperations.UserLogoff();
                return result;
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Sends the same three inputs as GetLogonTokenEx, but the out-parameter is an octet sequence
     * placed into a SeqOctetHolder instead of a wide string.
     */
    public int GetLogonToken(String arg0, int arg1, int arg2, SeqOctetHolder arg3)
        throws oca_abuse
    {
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("GetLogonToken", true);
                    // Wide string first, then the two unsigned longs, matching the IDL order of
                    // the parameters.
                    out.write_wstring(arg0);
                    out.write_ulong(arg1);
                    out.write_ulong(arg2);
                    in = _invoke(out);
                    // Status first, then the buffer, matching the order of the reply body.
                    int status = STATUSHelper.read(in);
                    // BufferHelper decodes the octet sequence, and the decoded value replaces the
                    // holder's previous contents.
                    arg3.value = BufferHelper.read(in);
                    int result = status;
                    return result;
                }
                catch(RemarshalException remarshalexception)
                {
                    // Remarshal rebuilds the request and writes all three arguments again.
                    continue;
                }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    in = applicationexception.getInputStream();
                    if(id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + id);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            // Local path; the servant receives the caller's SeqOctetHolder and fills it directly.
            ServantObject servantobject = _servant_preinvoke("GetLogonToken", _ob_opsClass);
            if(servantobject == null)
                continue;
            SessionExOperations sessionexoperations = (SessionExOperations)servantobject.servant;
            try
            {
                int result = sessionexoperations.GetLogonToken(arg0, arg1, arg2, arg3);
                return result;
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * One wide string in, one octet buffer out through arg1, plus the returned status.
     */
    public int GetV7LogonToken(String arg0, SeqOctetHolder arg1)
        throws oca_abuse
    {
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("GetV7LogonToken", true);
                    out.write_wstring(arg0);
                    in = _invoke(out);
                    // Status precedes the buffer in the reply and must be read first.
                    int status = STATUSHelper.read(in);
                    // Uses the same BufferHelper decoding as GetLogonToken.
                    arg1.value = BufferHelper.read(in);
                    int result = status;
                    return result;
                }
                catch(RemarshalException remarshalexception)
                {
                    // Remarshal restarts the call and writes the string argument again.
                    continue;
                }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    in = applicationexception.getInputStream();
                    if(id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + id);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            // Local path; a null servant leads to another pass of the loop.
            ServantObject servantobject = _servant_preinvoke("GetV7LogonToken", _ob_opsClass);
            if(servantobject == null)
                continue;
            SessionExOperations sessionexoperations = (SessionExOperations)servantobject.servant;
            try
            {
                int result = sessionexoperations.GetV7LogonToken(arg0, arg1);
                return result;
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Takes no inputs; the reply carries the status followed by four wide strings, one for each
     * holder.
     */
    public int GetUserInfo(StringHolder arg0, StringHolder arg1, StringHolder arg2, StringHolder arg3)
        throws oca_abuse
    {
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("GetUserInfo", true);
                    in = _invoke(out);
                    // Status first, before the four strings.
                    int status = STATUSHelper.read(in);
                    // The four strings are read in the fixed order arg0, arg1, arg2, arg3;
                    // swapping these reads would assign each value to the wrong holder without any
                    // error.
                    arg0.value = in.read_wstring();
                    arg1.value = in.read_wstring();
                    arg2.value = in.read_wstring();
                    arg3.value = in.read_wstring();
                    int result = status;
                    return result;
                }
                catch(RemarshalException remarshalexception)
                {
                    // Remarshal resends the empty request.
                    continue;
                }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    in = applicationexception.getInputStream();
                    if(id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + id);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            // Local path; the servant fills the four holders itself.
            ServantObject servantobject = _servant_preinvoke("GetUserInfo", _ob_opsClass);
            if(servantobject == null)
                continue;
            SessionExOperations sessionexoperations = (SessionExOperations)servantobject.servant;
            try
            {
                int result = sessionexoperations.GetUserInfo(arg0, arg1, arg2, arg3);
                return result;
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Returns the status and places an unsigned long from the reply into arg0.
     */
    public int GetPasswordExpiry(IntHolder arg0)
        throws oca_abuse
    {
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("GetPasswordExpiry", true);
                    in = _invoke(out);
                    int status = STATUSHelper.read(in);
                    // The unsigned value lands in a signed int, so anything above 2147483647 shows
                    // up as negative; 4294967295 is read as -1.
                    arg0.value = in.read_ulong();
                    int result = status;
                    return result;
                }
                catch(RemarshalException remarshalexception)
                {
                    // Remarshal resends the argument-free request.
                    continue;
                }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    in = applicationexception.getInputStream();
                    if(id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + id);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            // Local path; the servant sets arg0.value directly.
            ServantObject servantobject = _servant_preinvoke("GetPasswordExpiry", _ob_opsClass);
            if(servantobject == null)
                continue;
            SessionExOperations sessionexoperations = (SessionExOperations)servantobject.servant;
            try
            {
                int result = sessionexoperations.GetPasswordExpiry(arg0);
                return result;
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Two wide strings in, status only out.
     */
    public int ChangePassword(String arg0, String arg1)
        throws oca_abuse
    {
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("ChangePassword", true);
                    // The second wide string follows the first; the server reads the two in this
                    // order.
                    out.write_wstring(arg0);
                    out.write_wstring(arg1);
                    in = _invoke(out);
                    int status = STATUSHelper.read(in);
                    int result = status;
                    return result;
                }
                catch(RemarshalException remarshalexception)
                {
                    // Remarshal rebuilds the request and writes both strings again.
                    continue;
                }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    in = applicationexception.getInputStream();
                    if(id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + id);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            // Local path; the same two String references are passed to the servant.
            ServantObject servantobject = _servant_preinvoke("ChangePassword", _ob_opsClass);
            if(servantobject == null)
                continue;
            SessionExOperations sessionexoperations = (SessionExOperations)servantobject.servant;
            try
            {
                int result = sessionexoperations.ChangePassword(arg0, arg1);
                return result;
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Two wide strings in; the status plus two wide strings come back through arg2 and arg3.
     */
    public int AdmGetUserId(String arg0, String arg1, StringHolder arg2, StringHolder arg3)
        throws oca_abuse
    {
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("AdmGetUserId", true);
                    out.write_wstring(arg0);
                    out.write_wstring(arg1);
                    in = _invoke(out);
                    int status = STATUSHelper.read(in);
                    // Read in the order arg2 then arg3, matching the reply layout.
                    arg2.value = in.read_wstring();
                    arg3.value = in.read_wstring();
                    int result = status;
                    return result;
                }
                catch(RemarshalException remarshalexception)
                {
                    // Remarshal resends both inputs.
                    continue;
                }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    in = applicationexception.getInputStream();
                    if(id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + id);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            // Local path; the servant fills both holders.
            ServantObject servantobject = _servant_preinvoke("AdmGetUserId", _ob_opsClass);
            if(servantobject == null)
                continue;
            SessionExOperations sessionexoperations = (SessionExOperations)servantobject.servant;
            try
            {
                int result = sessionexoperations.AdmGetUserId(arg0, arg1, arg2, arg3);
                return result;
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Same wire shape as AdmGetUserId (two strings in, status and two strings out); only the
     * operation name differs.
     */
    public int AdmGetUserName(String arg0, String arg1, StringHolder arg2, StringHolder arg3)
        throws oca_abuse
    {
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    // The operation name alone tells the server this apart from AdmGetUserId,
                    // since the arguments are laid out identically.
                    out = _request("AdmGetUserName", true);
                    out.write_wstring(arg0);
                    out.write_wstring(arg1);
                    in = _invoke(out);
                    int status = STATUSHelper.read(in);
                    // Out strings are read in the order arg2 then arg3.
                    arg2.value = in.read_wstring();
                    arg3.value = in.read_wstring();
                    int result = status;
                    return result;
                }
                catch(RemarshalException remarshalexception)
                {
                    continue;
                }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    in = applicationexception.getInputStream();
                    if(id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + id);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            // Local path; a null servant repeats the loop.
            ServantObject servantobject = _servant_preinvoke("AdmGetUserName", _ob_opsClass);
            if(servantobject == null)
                continue;
            SessionExOperations sessionexoperations = (SessionExOperations)servantobject.servant;
            try
            {
                int result = sessionexoperations.AdmGetUserName(arg0, arg1, arg2, arg3);
                return result;
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * One wide string in; the status plus one wide string returned through arg1.
     */
    public int GetSecondaryCredential(String arg0, StringHolder arg1)
        throws oca_abuse
    {
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("GetSecondaryCredential", true);
                    out.write_wstring(arg0);
                    in = _invoke(out);
                    int status = STATUSHelper.read(in);
                    // The string follows the status in the reply.
                    arg1.value = in.read_wstring();
                    int result = status;
                    return result;
                }
                catch(RemarshalException remarshalexception)
                {
                    // Remarshal resends the single input.
                    continue;
                }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    in = applicationexception.getInputStream();
                    if(id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + id);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            // Local path; the servant sets arg1.value directly.
            ServantObject servantobject = _servant_preinvoke("GetSecondaryCredential", _ob_opsClass);
            if(servantobject == null)
                continue;
            SessionExOperations sessionexoperations = (SessionExOperations)servantobject.servant;
            try
            {
                int result = sessionexoperations.GetSecondaryCredential(arg0, arg1);
                return result;
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Two wide strings in and only the status back; it has the same wire shape as ChangePassword.
     */
    public int SetSecondaryCredential(String arg0, String arg1)
        throws oca_abuse
    {
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("SetSecondaryCredential", true);
                    out.write_wstring(arg0);
                    out.write_wstring(arg1);
                    in = _invoke(out);
                    // Only the status comes back, so the reply needs no further reads.
                    int status = STATUSHelper.read(in);
                    int result = status;
                    return result;
                }
                catch(RemarshalException remarshalexception)
                {
                    continue;
                }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    in = applicationexception.getInputStream();
                    if(id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + id);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            // Local path; a null servant repeats the loop.
            ServantObject servantobject = _servant_preinvoke("SetSecondaryCredential", _ob_opsClass);
            if(servantobject == null)
                continue;
            SessionExOperations sessionexoperations = (SessionExOperations)servantobject.servant;
            try
            {
                int result = sessionexoperations.SetSecondaryCredential(arg0, arg1);
                return result;
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Sends an octet buffer and receives only the status.
     */
    public int ReleaseToken(byte arg0[])
        throws oca_abuse
    {
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("ReleaseToken", true);
                    // Encoded with BufferHelper, the same helper that decodes the buffers returned
                    // by GetLogonToken and GetV7LogonToken.
                    BufferHelper.write(out, arg0);
                    in = _invoke(out);
                    int status = STATUSHelper.read(in);
                    int result = status;
                    return result;
                }
                catch(RemarshalException remarshalexception)
                {
                    // Remarshal restarts the call and encodes the buffer again.
                    continue;
                }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    in = applicationexception.getInputStream();
                    if(id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + id);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            // Local path; the servant receives the caller's array reference itself.
            ServantObject servantobject = _servant_preinvoke("ReleaseToken", _ob_opsClass);
            if(servantobject == null)
                continue;
            SessionExOperations sessionexoperations = (SessionExOperations)servantobject.servant;
            try
            {
                int result = sessionexoperations.ReleaseToken(arg0);
                return result;
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Two wide strings in; the status plus one wide string out through arg2.
     */
    public int AdmValidateUser(String arg0, String arg1, StringHolder arg2)
        throws oca_abuse
    {
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("AdmValidateUser", true);
                    out.write_wstring(arg0);
                    out.write_wstring(arg1);
                    in = _invoke(out);
                    int status = STATUSHelper.read(in);
                    // The one out-string follows the status.
                    arg2.value = in.read_wstring();
                    int result = status;
                    return result;
                }
                catch(RemarshalException remarshalexception)
                {
                    continue;
                }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    in = applicationexception.getInputStream();
                    if(id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + id);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            // Local path; a null servant repeats the loop.
            ServantObject servantobject = _servant_preinvoke("AdmValidateUser", _ob_opsClass);
            if(servantobject == null)
                continue;
            SessionExOperations sessionexoperations = (SessionExOperations)servantobject.servant;
            try
            {
                int result = sessionexoperations.AdmValidateUser(arg0, arg1, arg2);
                return result;
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Same wire shape as AdmValidateUser; only the operation name on the request differs.
     */
    public int AdmValidateGroup(String arg0, String arg1, StringHolder arg2)
        throws oca_abuse
    {
        do
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("AdmValidateGroup", true);
                    out.write_wstring(arg0);
                    out.write_wstring(arg1);
                    in = _invoke(out);
                    int status = STATUSHelper.read(in);
                    // The one out-string is read after the status.
                    arg2.value = in.read_wstring();
                    int result = status;
                    return result;
                }
                catch(RemarshalException remarshalexception)
                {
                    continue;
                }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    in = applicationexception.getInputStream();
                    if(id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + id);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            // Local path; a null servant repeats the loop.
            ServantObject servantobject = _servant_preinvoke("AdmValidateGroup", _ob_opsClass);
            if(servantobject == null)
                continue;
            SessionExOperations sessionexoperations = (SessionExOperations)servantobject.servant;
            try
            {
                int result = sessionexoperations.AdmValidateGroup(arg0, arg1, arg2);
                return result;
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Has no return value and no declared user exception, but uses the same choice between the
     * local path, the remote path and a retry.
     */
    public void free()
    {
// break label0 leaves both loops at once; every path in the inner loop ends in break label0,
// continue or a throw, so the outer loop never makes a second pass.
label0:
        do
        {
            do
            {
                // When the servant is local but _servant_preinvoke returns null, control falls to
                // the end of the inner loop and _is_local is checked again.
                if(_is_local())
                {
                    ServantObject servantobject = _servant_preinvoke("free", _ob_opsClass);
                    if(servantobject != null)
                    {
                        SessionExOperations sessionexoperations = (SessionExOperations)servantobject.servant;
                        try
                        {
                            sessionexoperations.free();
                        }
                        finally
                        {
                            _servant_postinvoke(servantobject);
                        }
                        // Leaves both loops only after the finally block has run
                        // _servant_postinvoke.
                        break label0;
                    }
                }
                else
                {
                    OutputStream out = null;
                    InputStream in = null;
                    try
                    {
                        // A reply is expected even though nothing is read from it, so _invoke
                        // waits for the server to finish before control moves on.
                        out = _request("free", true);
                        in = _invoke(out);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        // This unlabeled continue restarts the inner loop, which re-checks
                        // _is_local and builds a fresh request.
                        continue;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        String id = applicationexception.getId();
                        in = applicationexception.getInputStream();
                        // free declares no user exceptions, so any user exception id, oca_abuse
                        // included, is thrown as UNKNOWN.
                        throw new UNKNOWN("Unexpected User Exception: " + id);
                    }
                    finally
                    {
                        _releaseReply(in);
                    }
                    // Reached after the finally block has released the reply stream; this ends the
                    // remote path.
                    break label0;
                }
            } while(true);
        } while(true);
    }

    // Operations interface used for local (collocated) servant calls
    public static final Class _ob_opsClass = SessionExOperations.class;
}
