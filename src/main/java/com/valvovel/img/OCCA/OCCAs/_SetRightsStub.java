/*
 * Client-side proxy for a remote SetRights object. Each public method either marshals its
 * arguments into a request, sends it and decodes an int status from the reply, or, when the ORB
 * reports the target as colocated, calls the servant directly through SetRightsOperations. Every
 * method repeats the same retry loop, which ends only by returning or throwing. A
 * RemarshalException, or a null servant from _servant_preinvoke, sends control back to re-check
 * _is_local. BeginBatch, CommitBatch, RollbackBatch and free send no arguments. The Grant methods
 * and RemoveRight send eType and three wide-string names, and the Grant methods also send a value.
 */
package com.valvovel.img.OCCA.OCCAs;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends ObjectImpl, so the ORB-supplied delegate provides _request, _invoke, _releaseReply,
 * _is_local and the servant pre- and post-invoke hooks that every method below relies on.
 */
public class _SetRightsStub extends ObjectImpl implements SetRights {
    /**
     * Repository id list for this interface; ObjectImpl's default _is_a compares a requested type
     * id against these entries.
     */
    private static final String[] ids = {"IDL:OCCA/OCCAs/SetRights:3.0"};
    /**
     * Passed to every _servant_preinvoke call as the expected servant type.
     */
    public static final Class _ob_opsClass = SetRightsOperations.class;

    /**
     * Returns the shared static array itself rather than a copy, so a caller that altered it would
     * change what every instance of this stub reports.
     */
    public String[] _ids() {
        return ids;
    }

    /**
     * Result is the status read by STATUSHelper from the reply, or the servant's own return value
     * on the colocated path. A reply carrying the SecAbuseException id is rethrown as that
     * exception.
     */
    public int BeginBatch()
            throws SecAbuseException {
        int result = 0;
        // Exits only through return or throw; a remarshal request or a null servant makes it loop
        // and evaluate _is_local again.
        do {
            if (!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // The true flag asks for a two-way call, so _invoke waits for a reply or an
                    // exception before STATUS is read.
                    out = _request("BeginBatch", true);
                    in = _invoke(out);
                    int i = STATUSHelper.read(in);
                    result = i;
                    return result;
                } catch (RemarshalException e) {
                    // retry the request
                } catch (ApplicationException ex) {
                    // The repository id of the reply picks the outcome: the declared user
                    // exception is decoded from the stream, and any other id is wrapped in the
                    // system exception UNKNOWN.
                    String _id = ex.getId();
                    in = ex.getInputStream();
                    if (_id.equals(SecAbuseExceptionHelper.id())) {
                        throw SecAbuseExceptionHelper.read(in);
                    } else {
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                } finally {
                    // Runs on return, on retry and on throw, so whichever stream was assigned to
                    // in, normal reply or exception body, is handed back to the ORB on every path.
                    _releaseReply(in);
                }
            } else {
                // The operation name and _ob_opsClass let the ORB check the servant type; a null
                // result means in-process dispatch is not available now, and the loop falls back
                // to another attempt.
                ServantObject so = _servant_preinvoke("BeginBatch", _ob_opsClass);
                if (so != null) {
                    SetRightsOperations self = (SetRightsOperations) so.servant;
                    try {
                        result = self.BeginBatch();
                        return result;
                    } finally {
                        // Must pair with the successful preinvoke even when the servant throws,
                        // which is why it sits in finally.
                        _servant_postinvoke(so);
                    }
                }
            }
        } while (true);
    }

    /**
     * Same protocol as BeginBatch under the name CommitBatch; the string passed to _request and
     * _servant_preinvoke has to match the IDL operation name exactly.
     */
    public int CommitBatch()
            throws SecAbuseException {
        int result = 0;
        do {
            if (!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("CommitBatch", true);
                    in = _invoke(out);
                    int i = STATUSHelper.read(in);
                    result = i;
                    return result;
                } catch (RemarshalException e) {
                    // retry the request
                } catch (ApplicationException ex) {
                    String _id = ex.getId();
                    in = ex.getInputStream();
                    // Only SecAbuseException is declared, so it is the one user exception decoded;
                    // other ids surface as UNKNOWN carrying the id in the message.
                    if (_id.equals(SecAbuseExceptionHelper.id())) {
                        throw SecAbuseExceptionHelper.read(in);
                    } else {
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject so = _servant_preinvoke("CommitBatch", _ob_opsClass);
                if (so != null) {
                    SetRightsOperations self = (SetRightsOperations) so.servant;
                    try {
                        result = self.CommitBatch();
                        return result;
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            }
        } while (true);
    }

    /**
     * Same protocol as BeginBatch under the name RollbackBatch, returning the decoded status.
     */
    public int RollbackBatch()
            throws SecAbuseException {
        int result = 0;
        do {
            if (!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("RollbackBatch", true);
                    in = _invoke(out);
                    int i = STATUSHelper.read(in);
                    result = i;
                    return result;
                } catch (RemarshalException e) {
                    // retry the request
                } catch (ApplicationException ex) {
                    String _id = ex.getId();
                    in = ex.getInputStream();
                    if (_id.equals(SecAbuseExceptionHelper.id())) {
                        throw SecAbuseExceptionHelper.read(in);
                    } else {
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject so = _servant_preinvoke("RollbackBatch", _ob_opsClass);
                if (so != null) {
                    SetRightsOperations self = (SetRightsOperations) so.servant;
                    try {
                        result = self.RollbackBatch();
                        return result;
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            }
        } while (true);
    }

    /**
     * Arguments are written in declaration order; the receiving side unmarshals by position, so
     * reordering these writes would shift every later field.
     */
    public int GrantRightBool(int eType, String pPrincipalName, String pDomainName, String pObjName, boolean nRightVal)
            throws SecAbuseException {
        int result = 0;
        do {
            if (!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("GrantRightBool", true);
                    // eType goes out as an IDL unsigned long, keeping all 32 bits of the Java int:
                    // -1 is sent as 0xFFFFFFFF, which a receiver using unsigned types reads as
                    // 4294967295.
                    out.write_ulong(eType);
                    out.write_wstring(pPrincipalName);
                    out.write_wstring(pDomainName);
                    out.write_wstring(pObjName);
                    // In CDR a boolean is one octet, 1 for true and 0 for false.
                    out.write_boolean(nRightVal);
                    in = _invoke(out);
                    int i = STATUSHelper.read(in);
                    result = i;
                    return result;
                } catch (RemarshalException e) {
                    // retry the request
                } catch (ApplicationException ex) {
                    String _id = ex.getId();
                    in = ex.getInputStream();
                    if (_id.equals(SecAbuseExceptionHelper.id())) {
                        throw SecAbuseExceptionHelper.read(in);
                    } else {
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject so = _servant_preinvoke("GrantRightBool", _ob_opsClass);
                if (so != null) {
                    SetRightsOperations self = (SetRightsOperations) so.servant;
                    try {
                        // The colocated call passes the same arguments straight to the servant, so
                        // no marshalling or unsigned conversion happens on this path.
                        result = self.GrantRightBool(eType, pPrincipalName, pDomainName, pObjName, nRightVal);
                        return result;
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            }
        } while (true);
    }

    /**
     * Differs from GrantRightBool only in the last field, which is an int sent as an unsigned
     * long.
     */
    public int GrantRightDWord(int eType, String pPrincipalName, String pDomainName, String pObjName, int nRightVal)
            throws SecAbuseException {
        int result = 0;
        do {
            if (!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("GrantRightDWord", true);
                    out.write_ulong(eType);
                    out.write_wstring(pPrincipalName);
                    out.write_wstring(pDomainName);
                    out.write_wstring(pObjName);
                    // Like eType, nRightVal is sent unsigned: 0x80000000 arrives as 2147483648 at
                    // a receiver using unsigned types, not as Integer.MIN_VALUE.
                    out.write_ulong(nRightVal);
                    in = _invoke(out);
                    int i = STATUSHelper.read(in);
                    result = i;
                    return result;
                } catch (RemarshalException e) {
                    // retry the request
                } catch (ApplicationException ex) {
                    String _id = ex.getId();
                    in = ex.getInputStream();
                    if (_id.equals(SecAbuseExceptionHelper.id())) {
                        throw SecAbuseExceptionHelper.read(in);
                    } else {
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject so = _servant_preinvoke("GrantRightDWord", _ob_opsClass);
                if (so != null) {
                    SetRightsOperations self = (SetRightsOperations) so.servant;
                    try {
                        result = self.GrantRightDWord(eType, pPrincipalName, pDomainName, pObjName, nRightVal);
                        return result;
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            }
        } while (true);
    }

    /**
     * Differs from the other Grant variants in carrying the value as a fourth wide string after
     * the object name.
     */
    public int GrantRightString(int eType, String pPrincipalName, String pDomainName, String pObjName, String pRightVal)
            throws SecAbuseException {
        int result = 0;
        do {
            if (!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("GrantRightString", true);
                    out.write_ulong(eType);
                    out.write_wstring(pPrincipalName);
                    out.write_wstring(pDomainName);
                    out.write_wstring(pObjName);
                    // Written last, after pObjName, matching the parameter order of the method.
                    out.write_wstring(pRightVal);
                    in = _invoke(out);
                    int i = STATUSHelper.read(in);
                    result = i;
                    return result;
                } catch (RemarshalException e) {
                    // retry the request
                } catch (ApplicationException ex) {
                    String _id = ex.getId();
                    in = ex.getInputStream();
                    if (_id.equals(SecAbuseExceptionHelper.id())) {
                        throw SecAbuseExceptionHelper.read(in);
                    } else {
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject so = _servant_preinvoke("GrantRightString", _ob_opsClass);
                if (so != null) {
                    SetRightsOperations self = (SetRightsOperations) so.servant;
                    try {
                        result = self.GrantRightString(eType, pPrincipalName, pDomainName, pObjName, pRightVal);
                        return result;
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            }
        } while (true);
    }

    /**
     * Sends the same leading fields as the Grant methods with no value after them, and returns the
     * decoded status.
     */
    public int RemoveRight(int eType, String pPrincipalName, String pDomainName, String pObjName)
            throws SecAbuseException {
        int result = 0;
        do {
            if (!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("RemoveRight", true);
                    out.write_ulong(eType);
                    out.write_wstring(pPrincipalName);
                    out.write_wstring(pDomainName);
                    out.write_wstring(pObjName);
                    in = _invoke(out);
                    // As with the other int-returning methods, the status is the only value read
                    // from a normal reply.
                    int i = STATUSHelper.read(in);
                    result = i;
                    return result;
                } catch (RemarshalException e) {
                    // retry the request
                } catch (ApplicationException ex) {
                    String _id = ex.getId();
                    in = ex.getInputStream();
                    if (_id.equals(SecAbuseExceptionHelper.id())) {
                        throw SecAbuseExceptionHelper.read(in);
                    } else {
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject so = _servant_preinvoke("RemoveRight", _ob_opsClass);
                if (so != null) {
                    SetRightsOperations self = (SetRightsOperations) so.servant;
                    try {
                        result = self.RemoveRight(eType, pPrincipalName, pDomainName, pObjName);
                        return result;
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            }
        } while (true);
    }

    /**
     * Returns nothing and declares no user exception, so a normal reply body is never read and
     * every ApplicationException becomes UNKNOWN.
     */
    public void free() {
        do {
            if (!_is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("free", true);
                    in = _invoke(out);
                    // Returning here still passes through finally, which releases the reply stream
                    // obtained from _invoke.
                    return;
                } catch (RemarshalException e) {
                    // retry the request
                } catch (ApplicationException ex) {
                    String _id = ex.getId();
                    in = ex.getInputStream();
                    // in was taken from the exception just before this throw, so finally releases
                    // that stream instead of leaving it held.
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // Colocated path mirrors the other methods: a null servant repeats the loop,
                // otherwise free runs directly on the servant between preinvoke and postinvoke.
                ServantObject so = _servant_preinvoke("free", _ob_opsClass);
                if (so != null) {
                    SetRightsOperations self = (SetRightsOperations) so.servant;
                    try {
                        self.free();
                        return;
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            }
        } while (true);
    }
}
