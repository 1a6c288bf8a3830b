/*
 * Client-side proxy for an InfoCollectionListener. Each call either marshals its arguments into a
 * remote request or, when the target servant is in the same ORB, calls that servant directly. Both
 * paths sit in a loop that repeats the call when the ORB asks for remarshalling or declines the
 * local dispatch.
 */
package com.valvovel.img.OCA.OCAi;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.valvovel.img.OCA.hQUERYHelper;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

public class _InfoCollectionListenerStub extends ObjectImpl  implements InfoCollectionListener {
	// Methods
	public void push (int query_id,
		info_wire_ob[] objects) throws oca_abuse {
			// Only a return or a thrown exception ends this loop; a RemarshalException, or a null
			// from _servant_preinvoke, sends it round again.
			while(true) { // used for retry
				if(!_is_local()) {
					// ... call remotely
					OutputStream _out = null;
					InputStream _in = null;
					try {
						_out = _request("push",true);
						hQUERYHelper.write(_out,query_id);
						InfoWireObjectsHelper.write(_out,objects);
						_in = _invoke(_out);
						return;
					} catch(ApplicationException _ex) {
						String _id = _ex.getId();
						_in = _ex.getInputStream();
						// oca_abuse is the only user exception push declares, so any other
						// repository id is wrapped in UNKNOWN.
						if(_id.equals(oca_abuseHelper.id()))
							throw oca_abuseHelper.read(_in);
						else throw new UNKNOWN("Unexpected User Exception: "+_id); // should not occur
					} catch(RemarshalException _rm) {
						// retry the call
					} finally {
						// Runs on every exit, retries included, so the reply stream is handed back
						// to the ORB; _in may still be null here.
						_releaseReply(_in);
					}
				} else {
					// ... call locally
					ServantObject _so = _servant_preinvoke("push",_ob_opsClass);
					if(_so==null) continue;
					InfoCollectionListenerOperations _self = (InfoCollectionListenerOperations) _so.servant;
					try {
						_self.push(query_id, objects);
						return;
					} finally {
						// Pairs with _servant_preinvoke so the ORB can close the local call even
						// when push throws.
						_servant_postinvoke(_so);
					}
				}
			}
		}
		public void free () {
			while(true) { // used for retry
				if(!_is_local()) {
					// ... call remotely
					OutputStream _out = null;
					InputStream _in = null;
					try {
						_out = _request("free",true);
						_in = _invoke(_out);
						return;
					} catch(ApplicationException _ex) {
						String _id = _ex.getId();
						_in = _ex.getInputStream();
						// free declares no user exceptions, so any application exception becomes
						// UNKNOWN.
						throw new UNKNOWN("Unexpected User Exception: "+_id); // should not occur
					} catch(RemarshalException _rm) {
						// retry the call
					} finally {
						_releaseReply(_in);
					}
				} else {
					// ... call locally
					ServantObject _so = _servant_preinvoke("free",_ob_opsClass);
					if(_so==null) continue;
					InfoCollectionListenerOperations _self = (InfoCollectionListenerOperations) _so.servant;
					try {
						_self.free();
						return;
					} finally {
						_servant_postinvoke(_so);
					}
				}
			}
		}
		public static final Class _ob_opsClass = InfoCollectionListenerOperations.class;
		private static final String[] objectIds = {"IDL:OCA/OCAi/InfoCollectionListener:3.0"};
		public String[] _ids() {
			return objectIds;
		}
	}  // _InfoCollectionListenerStub class
