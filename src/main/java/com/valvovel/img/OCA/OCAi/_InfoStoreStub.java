/*
 * Client-side proxy for InfoStore. Each operation either writes its arguments into a request
 * stream and decodes the reply, or, when the ORB reports the target is in this process, calls the
 * servant's InfoStoreOperations methods directly. Every method runs the same endless loop, and a
 * call restarts from the top when the ORB asks for a remarshal or hands back no local servant. The
 * only user exception decoded is oca_abuse; any other user exception becomes a CORBA UNKNOWN.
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
import com.valvovel.img.OCA.hREQUESTHelper;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

public class _InfoStoreStub extends ObjectImpl
	implements InfoStore
{

	//	Type-specific CORBA::Object operations
	private static final String [] objIds = new String [] {
		"IDL:OCA/OCAi/InfoStore:3.0"
	};

	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public String [] _ids () {
		return objIds;
	}

/**
 * Sends query_id through hQUERYHelper and qry as a wide string; the reply carries the int result
 * first, then the object list stored in return_objs.value, so the holder is set only on a normal
 * reply.
 */
public int query (int query_id, java.lang.String qry, com.valvovel.img.OCA.OCAi.InfoWireObjectsHolder return_objs)
		throws com.valvovel.img.OCA.oca_abuse 
	{
	// Leaves only by returning or throwing: the remote path retries on RemarshalException, and the
	// local path retries when preinvoke yields no servant.
	while (true) {
		if (!this._is_local()) {
		OutputStream os = null;
		InputStream is = null;
		int ret = 0;
		try {
			// true requests a response, so _invoke waits for the reply.
			os = _request ("query", true);
			 hQUERYHelper.write(os, query_id);
			os.write_wstring(qry);
				is = _invoke (os);
			// Reply order matters: the return value is read before the out parameter.
			ret = is.read_long();
			return_objs.value = InfoWireObjectsHelper.read(is);
			return ret;
		} catch (RemarshalException ex) {
			// The ORB wants the request rebuilt, so the whole call starts over, including the
			// local check.
			continue;
		} catch (ApplicationException ex) {
			// A user exception arrives as ApplicationException; its repository ID picks the
			// decoder, and anything other than oca_abuse is raised as UNKNOWN with that ID in the
			// message.
			String errid = ex.getId ();
			is = ex.getInputStream ();
				if (errid.equals(oca_abuseHelper.id()))
					throw oca_abuseHelper.read(is);
				else
					throw new UNKNOWN("Unexpected User Exception: " + errid);
		} finally {
		// Runs on every exit, including the retry, to hand the reply back to the ORB; is may still
		// be null if the request failed before a reply.
		_releaseReply (is);
		}
		}
	// Colocated path: _ob_opsClass is the expected servant type, and a null result sends control
	// back around the loop.
	ServantObject so = _servant_preinvoke ("query", _ob_opsClass);
	if (so == null) continue;
	InfoStoreOperations obj = (InfoStoreOperations)so.servant;
	try {
		return obj.query(query_id, qry, return_objs);
		} finally {
		// Pairs with the preinvoke even when the servant throws.
		_servant_postinvoke(so);
		}
	}
}
/**
 * The listener reference is written after notification_frequency; only the int result comes back.
 */
public int register_query (int query_id, java.lang.String qry, int notification_frequency, com.valvovel.img.OCA.OCAi.InfoCollectionListener client)
		throws com.valvovel.img.OCA.oca_abuse 
	{
	while (true) {
		if (!this._is_local()) {
		OutputStream os = null;
		InputStream is = null;
		int ret = 0;
		try {
			os = _request ("register_query", true);
			 hQUERYHelper.write(os, query_id);
			os.write_wstring(qry);
			os.write_long(notification_frequency);
			InfoCollectionListenerHelper.write(os, client);
				is = _invoke (os);
			ret = is.read_long();
			return ret;
		} catch (RemarshalException ex) {
			continue;
		} catch (ApplicationException ex) {
			String errid = ex.getId ();
			is = ex.getInputStream ();
				if (errid.equals(oca_abuseHelper.id()))
					throw oca_abuseHelper.read(is);
				else
					throw new UNKNOWN("Unexpected User Exception: " + errid);
		} finally {
		_releaseReply (is);
		}
		}
	ServantObject so = _servant_preinvoke ("register_query", _ob_opsClass);
	if (so == null) continue;
	InfoStoreOperations obj = (InfoStoreOperations)so.servant;
	try {
		return obj.register_query(query_id, qry, notification_frequency, client);
		} finally {
		_servant_postinvoke(so);
		}
	}
}
/**
 * Void operation: nothing is read from the reply before returning.
 */
public void unregister_query (int query_id)
		throws com.valvovel.img.OCA.oca_abuse 
	{
	while (true) {
		if (!this._is_local()) {
		OutputStream os = null;
		InputStream is = null;
		try {
			os = _request ("unregister_query", true);
			 hQUERYHelper.write(os, query_id);
				is = _invoke (os);
			return;
		} catch (RemarshalException ex) {
			continue;
		} catch (ApplicationException ex) {
			String errid = ex.getId ();
			is = ex.getInputStream ();
				if (errid.equals(oca_abuseHelper.id()))
					throw oca_abuseHelper.read(is);
				else
					throw new UNKNOWN("Unexpected User Exception: " + errid);
		} finally {
		_releaseReply (is);
		}
		}
	ServantObject so = _servant_preinvoke ("unregister_query", _ob_opsClass);
	if (so == null) continue;
	InfoStoreOperations obj = (InfoStoreOperations)so.servant;
	try {
		 obj.unregister_query(query_id);
		return;
		} finally {
		_servant_postinvoke(so);
		}
	}
}
/**
 * req_id goes through hREQUESTHelper and oblist through InfoWireObjectsHelper;
 * return_objects.value is filled from the reply after the int result.
 */
public int commit (int req_id, com.valvovel.img.OCA.OCAi.info_wire_ob[] oblist, com.valvovel.img.OCA.OCAi.InfoWireObjectsHolder return_objects)
		throws com.valvovel.img.OCA.oca_abuse 
	{
	while (true) {
		if (!this._is_local()) {
		OutputStream os = null;
		InputStream is = null;
		int ret = 0;
		try {
			os = _request ("commit", true);
			 hREQUESTHelper.write(os, req_id);
			InfoWireObjectsHelper.write(os, oblist);
				is = _invoke (os);
			ret = is.read_long();
			return_objects.value = InfoWireObjectsHelper.read(is);
			return ret;
		} catch (RemarshalException ex) {
			continue;
		} catch (ApplicationException ex) {
			String errid = ex.getId ();
			is = ex.getInputStream ();
				if (errid.equals(oca_abuseHelper.id()))
					throw oca_abuseHelper.read(is);
				else
					throw new UNKNOWN("Unexpected User Exception: " + errid);
		} finally {
		_releaseReply (is);
		}
		}
	ServantObject so = _servant_preinvoke ("commit", _ob_opsClass);
	if (so == null) continue;
	InfoStoreOperations obj = (InfoStoreOperations)so.servant;
	try {
		return obj.commit(req_id, oblist, return_objects);
		} finally {
		_servant_postinvoke(so);
		}
	}
}
/**
 * req_id is written directly with write_long; reserved_ids.value receives the ID sequence that
 * follows the int result.
 */
public int prepare_commit (int req_id, com.valvovel.img.OCA.OCAi.InfoWireObjectIDsHolder reserved_ids)
		throws com.valvovel.img.OCA.oca_abuse 
	{
	while (true) {
		if (!this._is_local()) {
		OutputStream os = null;
		InputStream is = null;
		int ret = 0;
		try {
			os = _request ("prepare_commit", true);
			os.write_long(req_id);
				is = _invoke (os);
			ret = is.read_long();
			reserved_ids.value = InfoWireObjectIDsHelper.read(is);
			return ret;
		} catch (RemarshalException ex) {
			continue;
		} catch (ApplicationException ex) {
			String errid = ex.getId ();
			is = ex.getInputStream ();
				if (errid.equals(oca_abuseHelper.id()))
					throw oca_abuseHelper.read(is);
				else
					throw new UNKNOWN("Unexpected User Exception: " + errid);
		} finally {
		_releaseReply (is);
		}
		}
	ServantObject so = _servant_preinvoke ("prepare_commit", _ob_opsClass);
	if (so == null) continue;
	InfoStoreOperations obj = (InfoStoreOperations)so.servant;
	try {
		return obj.prepare_commit(req_id, reserved_ids);
		} finally {
		_servant_postinvoke(so);
		}
	}
}
/**
 * No user exceptions are declared, so any ApplicationException ends as UNKNOWN.
 */
public void free ()
	{
	while (true) {
		if (!this._is_local()) {
		OutputStream os = null;
		InputStream is = null;
		try {
			os = _request ("free", true);
				is = _invoke (os);
			return;
		} catch (RemarshalException ex) {
			continue;
		} catch (ApplicationException ex) {
			String errid = ex.getId ();
			is = ex.getInputStream ();
			throw new UNKNOWN("Unexpected User Exception: " + errid);
		} finally {
		_releaseReply (is);
		}
		}
	ServantObject so = _servant_preinvoke ("free", _ob_opsClass);
	if (so == null) continue;
	InfoStoreOperations obj = (InfoStoreOperations)so.servant;
	try {
		 obj.free();
		return;
		} finally {
		_servant_postinvoke(so);
		}
	}
}

	// Type-specific operations
	public static final Class _ob_opsClass = com.valvovel.img.OCA.OCAi.InfoStoreOperations.class;

} // class _InfoStoreStub
