/*
 * Client-side proxy that forwards each InfoStoreEx operation either over the ORB or straight to a
 * servant in the same process. Each public method first asks _is_local(); when false it marshals
 * its arguments into a request, invokes it, reads the int result and then any out values into the
 * caller's holders, and releases the reply in a finally block. When local, it gets the servant
 * through _servant_preinvoke with _ob_opsClass, calls the same method on it directly, and pairs
 * that with _servant_postinvoke. A remarshal signal or a null servant makes the method call itself
 * again with the same arguments.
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

public class _InfoStoreExStub extends ObjectImpl
 implements InfoStoreEx
{
  /**
   * Repository ids reported by _ids(), listed with the most derived interface first and the base
   * InfoStore second.
   */
  private static final String[] objectIds = {
    "IDL:OCA/OCAi/InfoStoreEx:3.0", "IDL:OCA/OCAi/InfoStore:3.0"
  };

  /**
   * Returns the shared static array itself, so callers must not modify it.
   */
  public String[] _ids() {
    return objectIds;
  }

  public int queryEx(int hQuery, String query, InfoWireObjectsHolder wob, InfoObjectWireIteratorHolder itr)
    throws oca_abuse
  {
    if (!_is_local())
    {
      OutputStream _os = null;
      InputStream _is = null;
      try
      {
        // The true flag requests a reply, which carries the int result and the out parameters.
        _os = _request("queryEx", true);
        hQUERYHelper.write(_os, hQuery);
        _os.write_wstring(query);
        _is = _invoke(_os);
        // The reply is read in the order the server wrote it: return value, then wob, then itr;
        // reading in another order would misparse the stream.
        int __result = _is.read_long();
        // Holders are assigned only after a successful invoke; if an exception is thrown, they
        // keep their previous values.
        wob.value = InfoWireObjectsHelper.read(_is);
        itr.value = InfoObjectWireIteratorHelper.read(_is);
        return __result;
      }
      catch (RemarshalException localRemarshalException) {
        // the request has to be sent again
        return queryEx(hQuery, query, wob, itr);
      } catch (ApplicationException _ex) {
        // A declared user exception arrives as an ApplicationException whose repository id picks
        // the helper; only oca_abuse is declared, so any other id is reported as a CORBA UNKNOWN
        // system exception.
        String _id = _ex.getId();
        _is = _ex.getInputStream();
        if (_id.equals(oca_abuseHelper.id())) {
          throw oca_abuseHelper.read(_is);
        }
        throw new UNKNOWN("Unexpected User Exception: " + _id);
      }
      finally
      {
        // _is is still null if _invoke threw before returning, and holds the exception's stream in
        // the user-exception path; releasing it here covers success and failure alike.
        _releaseReply(_is);
      }
    }
    // In-process path: the ORB hands back the servant, checked against the operations interface,
    // if it can be invoked locally.
    ServantObject _so = _servant_preinvoke("queryEx", _ob_opsClass);
    // A null servant means the local call cannot go ahead, so the method starts over and re-checks
    // _is_local().
    if (_so == null) {
      return queryEx(hQuery, query, wob, itr);
    }
    try {
      InfoStoreExOperations _localServant = (InfoStoreExOperations)_so.servant;

      return _localServant.queryEx(hQuery, query, wob, itr);
    } finally {
      // Postinvoke runs even if the servant throws, balancing the preinvoke.
      _servant_postinvoke(_so);
    }
  }

  /**
   * Same flow as queryEx, but the reply carries only the int result and wob.
   */
  public int query(int hQuery, String query, InfoWireObjectsHolder wob) throws oca_abuse {
    if (!_is_local())
    {
      OutputStream _os = null;
      InputStream _is = null;
      try
      {
        _os = _request("query", true);
        hQUERYHelper.write(_os, hQuery);
        _os.write_wstring(query);
        _is = _invoke(_os);
        int __result = _is.read_long();
        wob.value = InfoWireObjectsHelper.read(_is);
        return __result;
      }
      catch (RemarshalException localRemarshalException) {
        return query(hQuery, query, wob);
      } catch (ApplicationException _ex) {
        String _id = _ex.getId();
        _is = _ex.getInputStream();
        if (_id.equals(oca_abuseHelper.id())) {
          throw oca_abuseHelper.read(_is);
        }
        throw new UNKNOWN("Unexpected User Exception: " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("query", _ob_opsClass);
    if (_so == null) {
      return query(hQuery, query, wob);
    }
    try {
      InfoStoreExOperations _localServant = (InfoStoreExOperations)_so.servant;

      return _localServant.query(hQuery, query, wob);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Sends the flags and the listener reference along with the query; a RemarshalException is
   * caught by an empty block here, so control falls past the finally block to the retry below.
   */
  public int register_query(int hQuery, String query, int flags, InfoCollectionListener icl) throws oca_abuse {
    if (!_is_local()) {
      OutputStream _os = null;
      InputStream _is = null;
      try
      {
        _os = _request("register_query", true);
        hQUERYHelper.write(_os, hQuery);
        _os.write_wstring(query);
        _os.write_long(flags);
        InfoCollectionListenerHelper.write(_os, icl);
        _is = _invoke(_os);
        int __result = _is.read_long();
        return __result; } catch (RemarshalException localRemarshalException) {
      }
      catch (ApplicationException _ex) {
        String _id = _ex.getId();
        _is = _ex.getInputStream();
        if (_id.equals(oca_abuseHelper.id())) {
          throw oca_abuseHelper.read(_is);
        }
        throw new UNKNOWN("Unexpected User Exception: " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
      // Reached only after a RemarshalException, because success returns and user exceptions are
      // rethrown.
      return register_query(hQuery, query, flags, icl);
    }
    ServantObject _so = _servant_preinvoke("register_query", _ob_opsClass);
    if (_so == null) {
      return register_query(hQuery, query, flags, icl);
    }
    try {
      InfoStoreExOperations _localServant = (InfoStoreExOperations)_so.servant;

      return _localServant.register_query(hQuery, query, flags, icl);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * No result is read; the reply is awaited only so that exceptions from the server surface here.
   */
  public void unregister_query(int hQuery) throws oca_abuse {
    if (!_is_local()) {
      OutputStream _os = null;
      InputStream _is = null;
      try
      {
        _os = _request("unregister_query", true);
        hQUERYHelper.write(_os, hQuery);
        _is = _invoke(_os);
        // After a remarshal the empty catch lets control fall through to the retry call below,
        // once the reply has been released.
        return; } catch (RemarshalException localRemarshalException) {
      } catch (ApplicationException _ex) {
        String _id = _ex.getId();
        _is = _ex.getInputStream();
        if (_id.equals(oca_abuseHelper.id())) {
          throw oca_abuseHelper.read(_is);
        }
        throw new UNKNOWN("Unexpected User Exception: " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
      unregister_query(hQuery);
      return;
    }
    ServantObject _so = _servant_preinvoke("unregister_query", _ob_opsClass);
    if (_so == null) {
      unregister_query(hQuery);
      return;
    }
    try {
      InfoStoreExOperations _localServant = (InfoStoreExOperations)_so.servant;

      _localServant.unregister_query(hQuery);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Sends the request handle and the array of wire objects, and reads the int result followed by
   * the server's returned wire objects into result.
   */
  public int commit(int hRequest, info_wire_ob[] wob, InfoWireObjectsHolder result) throws oca_abuse {
    if (!_is_local()) {
      OutputStream _os = null;
      InputStream _is = null;
      try
      {
        _os = _request("commit", true);
        hREQUESTHelper.write(_os, hRequest);
        InfoWireObjectsHelper.write(_os, wob);
        _is = _invoke(_os);
        int __result = _is.read_long();
        result.value = InfoWireObjectsHelper.read(_is);
        return __result;
      }
      catch (RemarshalException localRemarshalException) {
        return commit(hRequest, wob, result);
      } catch (ApplicationException _ex) {
        String _id = _ex.getId();
        _is = _ex.getInputStream();
        if (_id.equals(oca_abuseHelper.id())) {
          throw oca_abuseHelper.read(_is);
        }
        throw new UNKNOWN("Unexpected User Exception: " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("commit", _ob_opsClass);
    if (_so == null) {
      return commit(hRequest, wob, result);
    }
    try {
      InfoStoreExOperations _localServant = (InfoStoreExOperations)_so.servant;

      return _localServant.commit(hRequest, wob, result);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public int prepare_commit(int hRequest, InfoWireObjectIDsHolder idobs) throws oca_abuse {
    if (!_is_local())
    {
      OutputStream _os = null;
      InputStream _is = null;
      try
      {
        _os = _request("prepare_commit", true);
        // The handle is written directly as a CORBA long.
        _os.write_long(hRequest);
        _is = _invoke(_os);
        int __result = _is.read_long();
        // The reply carries the int result followed by the object ids, which fill idobs.
        idobs.value = InfoWireObjectIDsHelper.read(_is);
        return __result;
      }
      catch (RemarshalException localRemarshalException) {
        return prepare_commit(hRequest, idobs);
      } catch (ApplicationException _ex) {
        String _id = _ex.getId();
        _is = _ex.getInputStream();
        if (_id.equals(oca_abuseHelper.id())) {
          throw oca_abuseHelper.read(_is);
        }
        throw new UNKNOWN("Unexpected User Exception: " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("prepare_commit", _ob_opsClass);
    if (_so == null) {
      return prepare_commit(hRequest, idobs);
    }
    try {
      InfoStoreExOperations _localServant = (InfoStoreExOperations)_so.servant;

      return _localServant.prepare_commit(hRequest, idobs);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Takes and returns nothing; as no user exception is declared, any ApplicationException becomes
   * UNKNOWN.
   */
  public void free() {
    if (!_is_local()) {
      OutputStream _os = null;
      InputStream _is = null;
      try
      {
        _os = _request("free", true);
        _is = _invoke(_os);
        return; } catch (RemarshalException localRemarshalException) {
      } catch (ApplicationException _ex) {
        String _id = _ex.getId();
        _is = _ex.getInputStream();
        throw new UNKNOWN("Unexpected User Exception: " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
      // Reached only after a RemarshalException; the operation is sent again from the start.
      free();
      return;
    }
    ServantObject _so = _servant_preinvoke("free", _ob_opsClass);
    if (_so == null) {
      free();
      return;
    }
    try {
      InfoStoreExOperations _localServant = (InfoStoreExOperations)_so.servant;

      _localServant.free();
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Operations interface passed to _servant_preinvoke, so that the returned servant can be cast to
   * InfoStoreExOperations.
   */
  public static final Class _ob_opsClass = InfoStoreExOperations.class;
}
