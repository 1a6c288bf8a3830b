/*
 * Client proxy for the session manager: each call either marshals its arguments into an ORB
 * request or, when the servant is in the same process, calls the servant directly. Both methods
 * loop, so a remarshal request or a failed local pre-invoke retries the call. The remote path
 * releases the reply stream in every case, and the local path pairs each pre-invoke with a
 * post-invoke.
 */
package com.valvovel.img.OCCA.OCCAs;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _SessionManagerStub extends ObjectImpl implements SessionManager {

	private static final String[] ids = {
	 "IDL:OCCA/OCCAs/SessionManager:3.0"
	};

	public String[] _ids() { return ids;}

	/**
	 * Only the four wide strings are sent. The reply carries the STATUS result first and then the
	 * ClientSecurity value, which is stored in arg4, so it must be read in that order.
	 */
	public int UserLogon( String arg0,String arg1,String arg2,String arg3, ClientSecurityHolder arg4 ) throws SecAbuseException {
		for (;;) {
			if (! this._is_local()) {
				OutputStream _out = null;
				InputStream _in = null;
				try {
					_out = this._request("UserLogon",true);
					_out.write_wstring(arg0);
					_out.write_wstring(arg1);
					_out.write_wstring(arg2);
					_out.write_wstring(arg3);
					_in = this._invoke(_out);
					int _arg_ret = STATUSHelper.read(_in);
					arg4.value = ClientSecurityHelper.read(_in);
					return _arg_ret;
				}
				catch(RemarshalException _ex) {
					// try again
				}
				catch(ApplicationException _ax) {
					String _id = _ax.getId();
					_in = _ax.getInputStream();
					// Only a SecAbuseException is rethrown as itself; any other user exception id
					// from the server becomes a CORBA UNKNOWN system exception.
					if(_id.equals(SecAbuseExceptionHelper.id())) {
						throw (SecAbuseException)SecAbuseExceptionHelper.read(_in);
					}
					throw new UNKNOWN("Unexpected User Exception: "+_id);
				} finally {
					this._releaseReply(_in);
				}
			}
			else {
				ServantObject _so = _servant_preinvoke("UserLogon",_SessionManagerStub._ob_opsClass);
				// A null servant means the local call cannot go ahead now, so the loop goes round
				// and checks _is_local again.
				if (_so == null) continue;
				SessionManagerOperations _self = (SessionManagerOperations) _so.servant;
				try {
					return _self.UserLogon(arg0,arg1,arg2,arg3,arg4);
				}
				finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}


	public void free( ) {
		for (;;) {
			if (! this._is_local()) {
				OutputStream _out = null;
				InputStream _in = null;
				try {
					_out = this._request("free",true);
					_in = this._invoke(_out);
					return;
				}
				catch(RemarshalException _ex) {
					// try again
				}
				catch(ApplicationException _ax) {
					String _id = _ax.getId();
					_in = _ax.getInputStream();
					throw new UNKNOWN("Unexpected User Exception: "+_id);
				} finally {
					this._releaseReply(_in);
				}
			}
			else {
				ServantObject _so = _servant_preinvoke("free",_SessionManagerStub._ob_opsClass);
				if (_so == null) continue;
				SessionManagerOperations _self = (SessionManagerOperations) _so.servant;
				try {
					_self.free();
					return;
				}
				finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Expected servant type passed to _servant_preinvoke, so the local path can cast the servant
	 * to SessionManagerOperations.
	 */
	public final static java.lang.Class _ob_opsClass = SessionManagerOperations.class;
}
