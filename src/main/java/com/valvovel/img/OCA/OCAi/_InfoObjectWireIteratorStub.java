/*
 * Client-side CORBA stub for the InfoObjectWireIterator interface. Each of its four operations
 * either sends a request through the ORB and reads the reply, or, when the servant lives in the
 * same process, calls it directly through InfoObjectWireIteratorOperations. Every method runs in
 * an endless loop that exits only by returning or throwing. A RemarshalException or a null
 * collocated servant simply restarts the attempt, and _is_local is checked again each time. On the
 * remote path the reply stream is handed back through _releaseReply in a finally block, and user
 * exceptions are matched by repository ID against oca_abuse.
 */
package com.valvovel.img.OCA.OCAi;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

public class _InfoObjectWireIteratorStub extends ObjectImpl implements
        InfoObjectWireIterator {

    // Type IDs
    private static final String[] ids = { "IDL:OCA/OCAi/InfoObjectWireIterator:1.0" };

    /**
     * Returns the shared static array itself rather than a copy, so callers must not modify it.
     */
    public String[] _ids() {
        return ids;
    }

    // Constructors

    public _InfoObjectWireIteratorStub() {
        super();
    }

    public String getQueryString() throws oca_abuse {
        String result;

    	for (;;) {
    		// This is checked on every pass of the loop, so a retry after a remarshal can take the
    		// collocated branch, and a failed local lookup can later go remote.
    		if (!_is_local()) {
    			OutputStream _output = null;
    			InputStream _input = null;

    			// No arguments are written to the request, because getQueryString has no in
    			// parameters. The stream from _request goes straight to _invoke, with a response
    			// expected (true).
    			try {
    				// begin _request ...
    				_output = this._request("getQueryString", true);

    				// get the reply
    				_input = this._invoke(_output);

    				// parse the reply
    				result = _input.read_wstring();

    				// return the results
    				return result;
    			} catch (RemarshalException remarshalException) {
    				// retry the request
    			} catch (ApplicationException applicationException) {
    				// handle exceptions:
    				String ex_id = applicationException.getId();
    				// The stream must be taken from the exception, both to read its body and so
    				// that the finally block releases it.
    				_input = applicationException.getInputStream();

    				// oca_abuse is the only user exception this operation declares, so any other
    				// repository ID is raised as a CORBA UNKNOWN system exception.
    				if (ex_id.equals(oca_abuseHelper.id())) {
    					throw (oca_abuseHelper.read(_input));
    				} else {
    					throw new UNKNOWN("Unexpected User Exception: " + ex_id);
    				}
    			} finally {
    				// Runs on success, on retry and on throw alike. _input may still be null here
    				// if _request or _invoke failed before a reply arrived.
    				this._releaseReply(_input);
    			}
    		} else {
    			// Asks the ORB for the collocated servant, checked against _ob_opsClass. A null
    			// result means local dispatch cannot be used on this pass, so the loop starts
    			// over.
    			ServantObject _servantObject = this._servant_preinvoke("getQueryString", _ob_opsClass);
    			if (_servantObject == null) {
    				continue; // try again
    			}

    			InfoObjectWireIteratorOperations _localServant = (InfoObjectWireIteratorOperations)_servantObject.servant;
    			// invoke the call
    			try {
    				result = _localServant.getQueryString();

    				// return the results
    				return result;
    			} finally {
    				// Every successful preinvoke is paired with a postinvoke, even when the
    				// servant throws oca_abuse or a runtime exception.
    				this._servant_postinvoke(_servantObject);
    			}
    		}
    	} // for
    }

    /**
     * Both holders are out parameters. Nothing is written from them into the request, and both are
     * overwritten from the reply or by the local servant.
     */
    public int getNextBatch(InfoWireObjectsHolder infoObjectsHolder,
            BooleanHolder moreDataHolder) throws oca_abuse {
        int result;

    	for (;;) {
    		if (!_is_local()) {
    			OutputStream _output = null;
    			InputStream _input = null;

    			try {
    				// begin _request ...
    				_output = this._request("getNextBatch", true);

    				// get the reply
    				_input = this._invoke(_output);

    				// parse the reply
    				result = _input.read_long();
    				// Reply fields must be read in the order the server writes them: the int
    				// result first, then the InfoWireObjects value, then the more-data flag.
    				infoObjectsHolder.value = InfoWireObjectsHelper.read(_input);
    				moreDataHolder.value = _input.read_boolean();

    				// return the results
    				return result;
    			} catch (RemarshalException remarshalException) {
    				// retry the request
    			} catch (ApplicationException applicationException) {
    				// handle exceptions:
    				String ex_id = applicationException.getId();
    				_input = applicationException.getInputStream();

    				if (ex_id.equals(oca_abuseHelper.id())) {
    					throw (oca_abuseHelper.read(_input));
    				} else {
    					throw new UNKNOWN("Unexpected User Exception: " + ex_id);
    				}
    			} finally {
    				this._releaseReply(_input);
    			}
    		} else {
    			ServantObject _servantObject = this._servant_preinvoke("getNextBatch", _ob_opsClass);
    			if (_servantObject == null) {
    				continue; // try again
    			}

    			InfoObjectWireIteratorOperations _localServant = (InfoObjectWireIteratorOperations)_servantObject.servant;
    			// invoke the call
    			try {
    				// The local servant fills the same holders directly, so the caller sees the
    				// out values the same way on either path.
    				result = _localServant.getNextBatch(infoObjectsHolder, moreDataHolder);

    				// return the results
    				return result;
    			} finally {
    				this._servant_postinvoke(_servantObject);
    			}
    		}
    	} // for
    }

    public boolean moreData() throws oca_abuse {
        boolean result;

    	for (;;) {
    		if (!_is_local()) {
    			OutputStream _output = null;
    			InputStream _input = null;

    			try {
    				// begin _request ...
    				_output = this._request("moreData", true);

    				// get the reply
    				_input = this._invoke(_output);

    				// parse the reply
    				result = _input.read_boolean();

    				// return the results
    				return result;
    			} catch (RemarshalException remarshalException) {
    				// retry the request
    			} catch (ApplicationException applicationException) {
    				// handle exceptions:
    				String ex_id = applicationException.getId();
    				_input = applicationException.getInputStream();

    				if (ex_id.equals(oca_abuseHelper.id())) {
    					throw (oca_abuseHelper.read(_input));
    				} else {
    					throw new UNKNOWN("Unexpected User Exception: " + ex_id);
    				}
    			} finally {
    				this._releaseReply(_input);
    			}
    		} else {
    			ServantObject _servantObject = this._servant_preinvoke("moreData", _ob_opsClass);
    			if (_servantObject == null) {
    				continue; // try again
    			}

    			InfoObjectWireIteratorOperations _localServant = (InfoObjectWireIteratorOperations)_servantObject.servant;
    			// invoke the call
    			try {
    				result = _localServant.moreData();

    				// return the results
    				return result;
    			} finally {
    				this._servant_postinvoke(_servantObject);
    			}
    		}
    	} // for
    }

    /**
     * Returns nothing, but the request still expects a response, so _invoke waits for the reply
     * before free returns.
     */
    public void free() {

    	for (;;) {
    		if (!_is_local()) {
    			OutputStream _output = null;
    			InputStream _input = null;

    			try {
    				// begin _request ...
    				_output = this._request("free", true);

    				// get the reply
    				_input = this._invoke(_output);

    				// return the results
    				return;
    			} catch (RemarshalException remarshalException) {
    				// retry the request
    			} catch (ApplicationException applicationException) {
    				// handle exceptions:
    				String ex_id = applicationException.getId();
    				_input = applicationException.getInputStream();

    				// free declares no user exceptions, so every ApplicationException on the
    				// remote path becomes UNKNOWN, whatever its ID.
    				throw new UNKNOWN("Unexpected User Exception: " + ex_id);
    			} finally {
    				this._releaseReply(_input);
    			}
    		} else {
    			ServantObject _servantObject = this._servant_preinvoke("free", _ob_opsClass);
    			if (_servantObject == null) {
    				continue; // try again
    			}

    			InfoObjectWireIteratorOperations _localServant = (InfoObjectWireIteratorOperations)_servantObject.servant;
    			// invoke the call
    			try {
    				_localServant.free();

    				// return the results
    				return;
    			} finally {
    				this._servant_postinvoke(_servantObject);
    			}
    		}
    	} // for
    }

    /**
     * The operations class is used to look up
     * a collocated servant in _servant_preinvoke.
     */
    public static final Class _ob_opsClass = InfoObjectWireIteratorOperations.class;
		} // class _InfoObjectWireIteratorStub
