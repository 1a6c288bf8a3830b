package GarbeVio;

import GarbeVio.CrystalInfoServicesPackage.ci_services_abuse;

import jacorb.Orb.IntHolder;
import jacorb.Orb.Stub;

/**
 * Client stub for the CrystalInfoServices interface.
 *
 * @see ci_services_abuse
 */

public class CrystalInfoServicesStub
	extends Stub
	implements CrystalInfoServices
{
    /**
     * Returned as the Java-style type name, unlike the "IDL:...:1.0" repository id used for
     * narrowing.
     */
    public String typeId() {
        return "GarbeVio.CrystalInfoServices";
    }
        
    /**
     * Fetch the file name for this instance ID.
     * @return The name of the Crystal HTML file to use for this data request.
     * @param instID Holder filled in with the instance to use for the HTML data.
     * @param viewID The instance to show.
     *
     * @exception ci_services_abuse Request not handled, See ErrorCode directly.
     */
    public String fileFromCubeInstanceID (IntHolder instID, int viewID)
        throws ci_services_abuse {
        // Two arguments, ordered to match the descriptor "Ljacorb.Orb.IntHolder;I" that the
        // skeleton reads back in the same order.
        Object _obj_a[] = new Object[2];
        // The holder is sent so the server's value for instID can be written back into it from the
        // reply.
        _obj_a[0] = jacorb.Orb.Connection.wrapArg( instID );
        _obj_a[1] = jacorb.Orb.Connection.wrapArg( viewID );
        try {
            return (String)orb.invoke(
                this, "fileFromCubeInstanceID",
                "Ljacorb.Orb.IntHolder;I", "Ljava.lang.String;", _obj_a);
        } catch (jacorb.Orb.SystemException _sys_ex) {
            // A system exception is rethrown as a new SystemException.
            throw new jacorb.Orb.SystemException( _sys_ex );
        } catch (jacorb.Orb.UserException ue) {
            // ci_services_abuse is rethrown as is; any other user exception is rethrown as a
            // generic UserException.
            if (ue instanceof ci_services_abuse) {
                throw (ci_services_abuse) ue;
            }
            throw new jacorb.Orb.UserException(ue);
        }
    }
    
    /**
     * Fetch the rendered (aka content) data for a given file.
     *
     * @param fileName This is the name of the HTML file, as returned by fileFromCubeInstanceID()
     * or fileFromCubeViewID().
     * @return The HTML file content, as a String object.
     *
     * @exception ci_services_abuse Request not handled, See ErrorCode directly.
     */
    public String fileContent (String fileName)
        throws ci_services_abuse {
        Object _obj_a[] = new Object[1];
        _obj_a[0] = jacorb.Orb.Connection.wrapArg( fileName );
        try {
            return (String)orb.invoke(
                this, "fileContent",
                "Ljava.lang.String;", "Ljava.lang.String;", _obj_a);
        } catch (jacorb.Orb.SystemException _sys_ex) {
            throw new jacorb.Orb.SystemException( _sys_ex );
        } catch (jacorb.Orb.UserException ue) {
            if (ue instanceof ci_services_abuse) {
                throw (ci_services_abuse) ue;
            }
            throw new jacorb.Orb.UserException(ue);
        }
    }
    
    /**
     * Release (delete) this CI Services object from the server
     */
    public void free () {
        Object _obj_a[] = null;
        try {
            // One-way send: the server's free is not awaited and its errors are never reported.
            orb.send(
                this, "free",
                "", "V", _obj_a);
            return;
        } catch (jacorb.Orb.SystemException _sys_ex) {
            throw new jacorb.Orb.SystemException( _sys_ex );
        }
    }
    
    /**
     * Set the maximum block length for a query handle.
     * @param handle The query handle.
     * @param maxThreshold The maximum # of bytes returned by String from queryNextBlock()
     * @return The updated maxThreshold value.
     *
     * @exception ci_services_abuse Request not handled, See ErrorCode directly.
     */
    public short queryPartialMaxLength (int handle, short maxThreshold)
        throws ci_services_abuse {
        // Descriptor "IS" fixes the order: the int handle first, then the short threshold.
        Object _obj_a[] = new Object[2];
        _obj_a[0] = jacorb.Orb.Connection.wrapArg( handle );
        _obj_a[1] = jacorb.Orb.Connection.wrapArg( maxThreshold );
        try {
            // The server may change the threshold, so callers should use the value returned here
            // rather than the one they passed.
            return ((Short)orb.invoke(
                this, "queryPartialMaxLength",
                "IS", "S", _obj_a)).shortValue();
        } catch (jacorb.Orb.SystemException _sys_ex) {
            throw new jacorb.Orb.SystemException( _sys_ex );
        } catch (jacorb.Orb.UserException ue) {
            if (ue instanceof ci_services_abuse) {
                throw (ci_services_abuse) ue;
            }
            throw new jacorb.Orb.UserException(ue);
        }
    }
    
    /**
     * Abort a pending query.
     * @param handle The query handle to abort.
     */
    public void queryAbort (int handle)
        throws ci_services_abuse {
        Object _obj_a[] = new Object[1];
        _obj_a[0] = jacorb.Orb.Connection.wrapArg( handle );
        try {
            // invoke rather than send, so this waits for the server and can report
            // ci_services_abuse, even though nothing is returned.
            orb.invoke(
                this, "queryAbort",
                "I", "V", _obj_a);
            return;
        } catch (jacorb.Orb.SystemException _sys_ex) {
            throw new jacorb.Orb.SystemException( _sys_ex );
        } catch (jacorb.Orb.UserException ue) {
            if (ue instanceof ci_services_abuse) {
                throw (ci_services_abuse) ue;
            }
            throw new jacorb.Orb.UserException(ue);
        }
    }
    
    /**
     * Start a query for the rendered (aka content) data of a given file.
     *
     * <p><b>Reminder:</b> the handle must be used to return all the text data, via
     * queryNextBlock(), or aborted by using queryAbort().
     * @param fileName This is the name of the HTML file, as returned by fileFromCubeInstanceID()
     * or fileFromCubeViewID().
     * @return The integer handle to this query.
     *
     * @exception ci_services_abuse Request not handled, See ErrorCode directly.
     */
    public int queryFileContent (String fileName)
        throws ci_services_abuse {
        Object _obj_a[] = new Object[1];
        _obj_a[0] = jacorb.Orb.Connection.wrapArg( fileName );
        try {
            // The returned handle has to be drained with queryNextBlock or released with
            // queryAbort.
            return ((Integer)orb.invoke(
                this, "queryFileContent",
                "Ljava.lang.String;", "I", _obj_a)).intValue();
        } catch (jacorb.Orb.SystemException _sys_ex) {
            throw new jacorb.Orb.SystemException( _sys_ex );
        } catch (jacorb.Orb.UserException ue) {
            if (ue instanceof ci_services_abuse) {
                throw (ci_services_abuse) ue;
            }
            throw new jacorb.Orb.UserException(ue);
        }
    }
    
    /**
     * Fetch the file name for a specific view.
     *
     * @param viewID The instance to show.
     * @return The name of the Crystal HTML file.
     *
     * @exception ci_services_abuse Request not handled, See ErrorCode directly.
     */
    public String fileFromCubeViewID (int viewID)
        throws ci_services_abuse {
        Object _obj_a[] = new Object[1];
        _obj_a[0] = jacorb.Orb.Connection.wrapArg( viewID );
        try {
            return (String)orb.invoke(
                this, "fileFromCubeViewID",
                "I", "Ljava.lang.String;", _obj_a);
        } catch (jacorb.Orb.SystemException _sys_ex) {
            throw new jacorb.Orb.SystemException( _sys_ex );
        } catch (jacorb.Orb.UserException ue) {
            if (ue instanceof ci_services_abuse) {
                throw (ci_services_abuse) ue;
            }
            throw new jacorb.Orb.UserException(ue);
        }
    }
    
    /**
     * Fetch the next block of data from a query handle.
     * @param handle The query handle to fetch data from.
     * @return String with the next block of data.
     *
     * @exception ci_services_abuse Request not handled, See ErrorCode directly.
     */
    public String queryNextBlock (int handle)
        throws ci_services_abuse {
        Object _obj_a[] = new Object[1];
        _obj_a[0] = jacorb.Orb.Connection.wrapArg( handle );
        try {
            // The same handle is passed on each call; block size follows the threshold set with
            // queryPartialMaxLength.
            return (String)orb.invoke(
                this, "queryNextBlock",
                "I", "Ljava.lang.String;", _obj_a);
        } catch (jacorb.Orb.SystemException _sys_ex) {
            throw new jacorb.Orb.SystemException( _sys_ex );
        } catch (jacorb.Orb.UserException ue) {
            if (ue instanceof ci_services_abuse) {
                throw (ci_services_abuse) ue;
            }
            throw new jacorb.Orb.UserException(ue);
        }
    }
    
}
