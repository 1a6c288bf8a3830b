package com.valvovel.img.OCA;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/*
 * Client stub for the OCAEvent interface.
 * Its attributes are read-only.
 */

public class _OCAEventStub extends ObjectImpl
	implements OCAEvent {


		/**
		 * Repository id returned by _ids; it carries version 3.2, unlike the 1.0 ids of the helper
		 * types.
		 */
		private static final String[] repositoryIds = {
			"IDL:img.valvovel.com/OCA/OCAEvent:3.2"
		};

                /**
                 * Operations interface passed to _servant_preinvoke for local calls.
                 */
                public static final Class _ob_opsClass = 
                    OCAEventOperations.class;

		public String[] _ids() {
			return _OCAEventStub.repositoryIds;
		}


		/*
		 * Reads the timecode attribute, remotely or through a local servant.
		 * A remarshal request retries the call.
		 *
		 * @return time code of the event represented by this instance.
		 */

		public int timecode() {
			// Loops until one attempt returns or throws; a remarshal request or a missing local
			// servant starts another attempt.
			while (true) {
				if (!_is_local()) {
					OutputStream output = null;
					InputStream input = null;
					try {
						output = _request("_get_timecode", true);
						input = _invoke(output);
						int _result = input.read_long();
						return _result;
					} catch(RemarshalException e) {
					} catch(ApplicationException e) {
						String _typeId = e.getId();
						throw new UNKNOWN("Unexpected User Exception: " + _typeId);
					} finally {
						// The reply is released on every path, including when input is still null
						// after a failed request.
						_releaseReply(input);
					}
				} else {
					ServantObject so = _servant_preinvoke("timecode", _ob_opsClass);
					if (so == null) {
						// A null servant means the call cannot be made locally right now, so the
						// loop retries and may go remote.
						continue;
					}
					try {
						OCAEventOperations self = (OCAEventOperations) so.servant;
						int _result = self.timecode();
						return _result;
					} finally {
						// Every successful preinvoke must be matched by postinvoke, even when the
						// servant throws.
						_servant_postinvoke(so);
					}
				}
			}
		}

		/*
		 * The parent OCAEvent object.
		 *
		 * @return parent of event represented by this instance.
		 */

		public OCAEvent parent() {
			while (true) {
				if (!_is_local()) {
					OutputStream output = null;
					InputStream input = null;
					try {
						output = _request("_get_parent", true);
						input = _invoke(output);
						OCAEvent _result = OCAEventHelper.read(input);
						return _result;
					} catch(RemarshalException e) {
					} catch(ApplicationException e) {
						String _typeId = e.getId();
						throw new UNKNOWN("Unexpected User Exception: " + _typeId);
					} finally {
						_releaseReply(input);
					}
				} else {
					ServantObject so = _servant_preinvoke("parent", _ob_opsClass);
					if (so == null) {
						continue;
					}
					try {
						OCAEventOperations self = (OCAEventOperations) so.servant;
						OCAEvent _result = self.parent();
						return _result;
					} finally {
						_servant_postinvoke(so);
					}
				}
			}
		}

}
