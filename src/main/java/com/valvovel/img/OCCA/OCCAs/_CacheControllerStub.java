/*
 * A client-side CORBA stub whose nine remote operations each run the same retry loop, choosing
 * between a remote call and a direct call on a servant in the same process. On the remote path,
 * arguments are marshalled into a request stream in parameter order, the request is invoked, and
 * any result is read from the reply stream. On the local path, the servant is obtained through
 * `_servant_preinvoke` and called through `CacheControllerOperations`. The stub keeps no state of
 * its own beyond the ORB delegate held by `ObjectImpl`, so each call decides locality afresh.
 */
package com.valvovel.img.OCCA.OCCAs;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

////////////////////////////////////////////////////////
///
///  _CacheControllerStub.java
///
///  Part of the OCCAs package.
///
////////////////////////////////////////////////////////


public class _CacheControllerStub extends ObjectImpl implements CacheController {

    /**
     * The single repository ID this stub reports through `_ids`, which the ORB uses for type
     * checks such as narrowing; changing it makes the stub no longer match servers expecting this
     * interface.
     */
    private static final String[] ids = { "IDL:OCCA/OCCAs/CacheController:3.0" };
    
    // Operations interface used for local (collocated) servant invocation
    public static final Class _ob_opsClass = CacheControllerOperations.class;
    
    /**
     * Returns the shared static array itself, not a copy, so a caller that writes into it changes
     * the ID for every instance.
     */
    public String[] _ids () {
        return ids;
    }

    /**
     * Asks the target to begin a batch and returns the STATUS value it reports as a plain int. Any
     * user exception in the reply is turned into a CORBA `UNKNOWN` system exception, since this
     * operation declares none.
     */
    public int BeginBatch () {
        // The loop exists only to retry: the remote path restarts on `RemarshalException`, and the
        // local path restarts when no servant is handed out, so locality is checked again on each
        // pass.
        while (true) {
            // `_is_local` can change between passes, for example after a forward, which is why it
            // sits inside the loop rather than before it.
            if (!_is_local()) {
                InputStream in$ = null;
                try {
                    // The `true` flag asks for a reply, so `_invoke` blocks until the server
                    // answers or a system exception is raised.
                    OutputStream out$ = _request ("BeginBatch", true);
                    in$ = _invoke (out$);
                    // STATUS is read with its helper because it is an IDL type mapped to a Java
                    // int; the reply carries nothing else.
                    int $result = STATUSHelper.read (in$);
                    return $result;
                } catch (ApplicationException ex$) {
                    String _id = ex$.getId ();
                    // Storing the exception's stream in `in$` lets the finally block release that
                    // reply too, even though the exception is rethrown as `UNKNOWN`.
                    in$ = ex$.getInputStream ();
                    throw new UNKNOWN ("Unexpected User Exception: "+_id);
                } catch (RemarshalException rm$) {
                    // A remarshal tells the stub to rebuild and resend the whole request, so the
                    // loop starts over with a fresh output stream.
                    continue;
                } finally {
                    // Runs on every exit, including a normal return, a thrown exception or a
                    // retry, and is given null when no reply stream was obtained.
                    _releaseReply (in$);
                }
            } else {
                // The operation name and the operations class let the ORB check that the
                // collocated servant supports this call before handing it out.
                ServantObject so$ = _servant_preinvoke ("BeginBatch", _ob_opsClass);
                // A null means the ORB will not allow a direct call now, so the loop retries and
                // may go remote on the next pass.
                if (so$ == null) {
                    continue;
                }
                // The servant is reached through the operations interface, not the full object
                // interface, so only the IDL operations are available on it.
                CacheControllerOperations self$ = (CacheControllerOperations) so$.servant;
                try {
                    return self$.BeginBatch ();
                } finally {
                    // Every successful preinvoke is paired with a postinvoke, whether the servant
                    // returns normally or throws.
                    _servant_postinvoke (so$);
                }
            }
        }
    }

    /**
     * Commits the current batch and returns its STATUS. This is the only operation here that turns
     * a user exception back into a typed one.
     */
    public int CommitBatch () throws SecAbuseException {
        while (true) {
            if (!_is_local()) {
                InputStream in$ = null;
                try {
                    OutputStream out$ = _request ("CommitBatch", true);
                    in$ = _invoke (out$);
                    int $result = STATUSHelper.read (in$);
                    return $result;
                } catch (ApplicationException ex$) {
                    String _id = ex$.getId ();
                    in$ = ex$.getInputStream ();
                    // When the reply's ID matches `SecAbuseException`, the helper unmarshals that
                    // exception from the reply stream and it reaches the caller; any other ID
                    // becomes `UNKNOWN` carrying that ID in the message.
                    if (_id.equals (SecAbuseExceptionHelper.id ())) throw SecAbuseExceptionHelper.read (in$);
                    else throw new UNKNOWN ("Unexpected User Exception: "+_id);
                } catch (RemarshalException rm$) {
                    continue;
                } finally {
                    _releaseReply (in$);
                }
            } else {
                ServantObject so$ = _servant_preinvoke ("CommitBatch", _ob_opsClass);
                if (so$ == null) {
                    continue;
                }
                CacheControllerOperations self$ = (CacheControllerOperations) so$.servant;
                try {
                    return self$.CommitBatch ();
                } finally {
                    _servant_postinvoke (so$);
                }
            }
        }
    }

    /**
     * Rolls back the current batch and returns its STATUS. Any user exception in the reply becomes
     * `UNKNOWN`.
     */
    public int RollbackBatch () {
        while (true) {
            if (!_is_local()) {
                InputStream in$ = null;
                try {
                    OutputStream out$ = _request ("RollbackBatch", true);
                    in$ = _invoke (out$);
                    int $result = STATUSHelper.read (in$);
                    return $result;
                } catch (ApplicationException ex$) {
                    String _id = ex$.getId ();
                    in$ = ex$.getInputStream ();
                    throw new UNKNOWN ("Unexpected User Exception: "+_id);
                } catch (RemarshalException rm$) {
                    continue;
                } finally {
                    _releaseReply (in$);
                }
            } else {
                ServantObject so$ = _servant_preinvoke ("RollbackBatch", _ob_opsClass);
                if (so$ == null) {
                    continue;
                }
                CacheControllerOperations self$ = (CacheControllerOperations) so$.servant;
                try {
                    return self$.RollbackBatch ();
                } finally {
                    _servant_postinvoke (so$);
                }
            }
        }
    }

    /**
     * Sends a request handle, an authentication ID and a right name, and returns nothing. On the
     * remote path it returns as soon as `_invoke` finishes, without reading the reply body.
     */
    public void LoadCacheRightBool (int LoadCacheRightRequestHandle, String Authentication_ID, String SecRight) {
        while (true) {
            if (!_is_local()) {
                InputStream in$ = null;
                try {
                    OutputStream out$ = _request ("LoadCacheRightBool", true);
                    // Arguments must be written in the IDL order the server reads them. The handle
                    // goes out as an IDL unsigned long, so a negative Java int such as -1 arrives
                    // as 4294967295.
                    out$.write_ulong (LoadCacheRightRequestHandle);
                    out$.write_wstring (Authentication_ID);
                    out$.write_wstring (SecRight);
                    in$ = _invoke (out$);
                    return;
                } catch (ApplicationException ex$) {
                    String _id = ex$.getId ();
                    in$ = ex$.getInputStream ();
                    throw new UNKNOWN ("Unexpected User Exception: "+_id);
                } catch (RemarshalException rm$) {
                    continue;
                } finally {
                    _releaseReply (in$);
                }
            } else {
                ServantObject so$ = _servant_preinvoke ("LoadCacheRightBool", _ob_opsClass);
                if (so$ == null) {
                    continue;
                }
                CacheControllerOperations self$ = (CacheControllerOperations) so$.servant;
                try {
                    self$.LoadCacheRightBool (LoadCacheRightRequestHandle,Authentication_ID,SecRight);
                    return;
                } finally {
                    _servant_postinvoke (so$);
                }
            }
        }
    }

    /**
     * Identical in wire layout to `LoadCacheRightBool`: a handle and two wide strings. Only the
     * operation name sent to the server differs.
     */
    public void LoadCacheRightDWord (int LoadCacheRightRequestHandle, String Authentication_ID, String SecRight) {
        while (true) {
            if (!_is_local()) {
                InputStream in$ = null;
                try {
                    OutputStream out$ = _request ("LoadCacheRightDWord", true);
                    out$.write_ulong (LoadCacheRightRequestHandle);
                    out$.write_wstring (Authentication_ID);
                    out$.write_wstring (SecRight);
                    in$ = _invoke (out$);
                    return;
                } catch (ApplicationException ex$) {
                    String _id = ex$.getId ();
                    in$ = ex$.getInputStream ();
                    throw new UNKNOWN ("Unexpected User Exception: "+_id);
                } catch (RemarshalException rm$) {
                    continue;
                } finally {
                    _releaseReply (in$);
                }
            } else {
                ServantObject so$ = _servant_preinvoke ("LoadCacheRightDWord", _ob_opsClass);
                if (so$ == null) {
                    continue;
                }
                CacheControllerOperations self$ = (CacheControllerOperations) so$.servant;
                try {
                    self$.LoadCacheRightDWord (LoadCacheRightRequestHandle,Authentication_ID,SecRight);
                    return;
                } finally {
                    _servant_postinvoke (so$);
                }
            }
        }
    }

    /**
     * Same three-argument layout again, sent under the name `LoadCacheRightString`. The three
     * variants can only be told apart by that name.
     */
    public void LoadCacheRightString (int LoadCacheRightRequestHandle, String Authentication_ID, String SecRight) {
        while (true) {
            if (!_is_local()) {
                InputStream in$ = null;
                try {
                    OutputStream out$ = _request ("LoadCacheRightString", true);
                    out$.write_ulong (LoadCacheRightRequestHandle);
                    out$.write_wstring (Authentication_ID);
                    out$.write_wstring (SecRight);
                    in$ = _invoke (out$);
                    return;
                } catch (ApplicationException ex$) {
                    String _id = ex$.getId ();
                    in$ = ex$.getInputStream ();
                    throw new UNKNOWN ("Unexpected User Exception: "+_id);
                } catch (RemarshalException rm$) {
                    continue;
                } finally {
                    _releaseReply (in$);
                }
            } else {
                ServantObject so$ = _servant_preinvoke ("LoadCacheRightString", _ob_opsClass);
                if (so$ == null) {
                    continue;
                }
                CacheControllerOperations self$ = (CacheControllerOperations) so$.servant;
                try {
                    self$.LoadCacheRightString (LoadCacheRightRequestHandle,Authentication_ID,SecRight);
                    return;
                } finally {
                    _servant_postinvoke (so$);
                }
            }
        }
    }

    /**
     * The administrative form adds an account name between the authentication ID and the right.
     * That gives four arguments, which must keep this order on both client and servant.
     */
    public void AdmLoadCacheRightBool (int LoadCacheRightRequestHandle, String Authentication_ID,
                String AccountName, String SecRight) {
        while (true) {
            if (!_is_local()) {
                InputStream in$ = null;
                try {
                    OutputStream out$ = _request ("AdmLoadCacheRightBool", true);
                    // Handle first as an unsigned long, then three wide strings. Swapping
                    // `AccountName` and `SecRight` would still marshal, but the server would read
                    // them in the wrong roles.
                    out$.write_ulong (LoadCacheRightRequestHandle);
                    out$.write_wstring (Authentication_ID);
                    out$.write_wstring (AccountName);
                    out$.write_wstring (SecRight);
                    in$ = _invoke (out$);
                    return;
                } catch (ApplicationException ex$) {
                    String _id = ex$.getId ();
                    in$ = ex$.getInputStream ();
                    throw new UNKNOWN ("Unexpected User Exception: "+_id);
                } catch (RemarshalException rm$) {
                    continue;
                } finally {
                    _releaseReply (in$);
                }
            } else {
                ServantObject so$ = _servant_preinvoke ("AdmLoadCacheRightBool", _ob_opsClass);
                if (so$ == null) {
                    continue;
                }
                CacheControllerOperations self$ = (CacheControllerOperations) so$.servant;
                try {
                    self$.AdmLoadCacheRightBool (LoadCacheRightRequestHandle,Authentication_ID,AccountName,SecRight);
                    return;
                } finally {
                    _servant_postinvoke (so$);
                }
            }
        }
    }

    /**
     * Four-argument administrative variant sent as `AdmLoadCacheRightDWord`. Its marshalling
     * matches `AdmLoadCacheRightBool` field for field.
     */
    public void AdmLoadCacheRightDWord (int LoadCacheRightRequestHandle, String Authentication_ID,
                String AccountName, String SecRight) {
        while (true) {
            if (!_is_local()) {
                InputStream in$ = null;
                try {
                    OutputStream out$ = _request ("AdmLoadCacheRightDWord", true);
                    out$.write_ulong (LoadCacheRightRequestHandle);
                    out$.write_wstring (Authentication_ID);
                    out$.write_wstring (AccountName);
                    out$.write_wstring (SecRight);
                    in$ = _invoke (out$);
                    return;
                } catch (ApplicationException ex$) {
                    String _id = ex$.getId ();
                    in$ = ex$.getInputStream ();
                    throw new UNKNOWN ("Unexpected User Exception: "+_id);
                } catch (RemarshalException rm$) {
                    continue;
                } finally {
                    _releaseReply (in$);
                }
            } else {
                ServantObject so$ = _servant_preinvoke ("AdmLoadCacheRightDWord", _ob_opsClass);
                if (so$ == null) {
                    continue;
                }
                CacheControllerOperations self$ = (CacheControllerOperations) so$.servant;
                try {
                    self$.AdmLoadCacheRightDWord (LoadCacheRightRequestHandle,Authentication_ID,AccountName,SecRight);
                    return;
                } finally {
                    _servant_postinvoke (so$);
                }
            }
        }
    }

    /**
     * Four-argument administrative variant sent as `AdmLoadCacheRightString`. It uses the same
     * argument order and the same exception handling as its two siblings.
     */
    public void AdmLoadCacheRightString (int LoadCacheRightRequestHandle, String Authentication_ID,
                String AccountName, String SecRight) {
        while (true) {
            if (!_is_local()) {
                InputStream in$ = null;
                try {
                    OutputStream out$ = _request ("AdmLoadCacheRightString", true);
                    out$.write_ulong (LoadCacheRightRequestHandle);
                    out$.write_wstring (Authentication_ID);
                    out$.write_wstring (AccountName);
                    out$.write_wstring (SecRight);
                    in$ = _invoke (out$);
                    return;
                } catch (ApplicationException ex$) {
                    String _id = ex$.getId ();
                    in$ = ex$.getInputStream ();
                    throw new UNKNOWN ("Unexpected User Exception: "+_id);
                } catch (RemarshalException rm$) {
                    continue;
                } finally {
                    _releaseReply (in$);
                }
            } else {
                ServantObject so$ = _servant_preinvoke ("AdmLoadCacheRightString", _ob_opsClass);
                if (so$ == null) {
                    continue;
                }
                CacheControllerOperations self$ = (CacheControllerOperations) so$.servant;
                try {
                    self$.AdmLoadCacheRightString (LoadCacheRightRequestHandle,Authentication_ID,AccountName,SecRight);
                    return;
                } finally {
                    _servant_postinvoke (so$);
                }
            }
        }
    }

    /**
     * Sends a `free` request with no arguments and waits for the reply. Any user exception becomes
     * `UNKNOWN`. The stub object itself stays usable afterwards; only the server side is told.
     */
    public void free () {
        while (true) {
            if (!_is_local()) {
                InputStream in$ = null;
                try {
                    OutputStream out$ = _request ("free", true);
                    // No result is read, but the call still blocks until the reply arrives because
                    // the request was made with a response expected.
                    in$ = _invoke (out$);
                    return;
                } catch (ApplicationException ex$) {
                    String _id = ex$.getId ();
                    in$ = ex$.getInputStream ();
                    throw new UNKNOWN ("Unexpected User Exception: "+_id);
                } catch (RemarshalException rm$) {
                    continue;
                } finally {
                    _releaseReply (in$);
                }
            } else {
                ServantObject so$ = _servant_preinvoke ("free", _ob_opsClass);
                if (so$ == null) {
                    continue;
                }
                CacheControllerOperations self$ = (CacheControllerOperations) so$.servant;
                try {
                    self$.free ();
                    return;
                } finally {
                    _servant_postinvoke (so$);
                }
            }
        }
    }
}
