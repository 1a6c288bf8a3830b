/*
 * Acts as the client-side proxy for a remote file store, turning each Java method call into a
 * CORBA request or into a direct call on a servant in the same process. Every operation runs the
 * same retry loop. If the target is remote, it writes the arguments into an OutputStream from
 * _request, sends it with _invoke, and reads the result back from the reply InputStream in the
 * declared order. If the target is local, it fetches the servant with _servant_preinvoke, calls it
 * through the FileStoreOperations interface and releases it with _servant_postinvoke. A declared
 * user exception comes back as a typed oca_abuse, any other user exception becomes UNKNOWN, and a
 * RemarshalException restarts the whole attempt.
 */
package com.valvovel.img.OCA.OCAfs;

import org.omg.CORBA.DoubleHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.valvovel.img.OCA.OCAftp.FileSeqReader;
import com.valvovel.img.OCA.OCAftp.FileSeqReaderHelper;
import com.valvovel.img.OCA.OCAftp.FileSeqWriter;
import com.valvovel.img.OCA.OCAftp.FileSeqWriterHelper;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

/**
 * Every remote call goes through the delegate held by ObjectImpl, so an instance can only make
 * calls once the ORB has attached a delegate to it. The stub keeps no per-call state of its own,
 * because each method builds its own streams and discards them.
 */
public class _FileStoreStub extends ObjectImpl
        implements com.valvovel.img.OCA.OCAfs.FileStore
{

    // Type strings for this class and its superclases
    private static final String _type_ids[] = {
        "IDL:OCA/OCAfs/FileStore:3.0"
    };

    /**
     * Reports the repository ids this reference claims to support, which the ORB consults when
     * checking the reference's type; there is a single entry.
     */
    public String[] _ids()
    {
        // Hands back the shared static array itself rather than a copy.
        return _type_ids;
    }


	/**
	 * Fetches a wide string from the server. It sends no arguments, so the request holds only the
	 * operation name. The loop shape here is repeated by every method below: a remote attempt, a
	 * local attempt, and a retry whenever the ORB asks for one.
	 */
	public String versionInfo() throws oca_abuse
	  {
	    // The loop exits only through a return or a throw. Each continue starts a fresh attempt
	    // and rebuilds the request from nothing.
	    while (true)
	      {
	        // Locality is checked again on each pass, so a retry that began on the remote path can
	        // finish on the local path, or the other way round.
	        if (!this._is_local())
	          {
	            // Both streams start out null so the finally block has something to pass to
	            // _releaseReply even when _request or _invoke throws before a reply exists.
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                // The second argument, true, marks the request as two-way. _invoke therefore
	                // waits for a reply, and server-side failures reach this caller instead of
	                // being dropped.
	                _out = this._request("versionInfo",true);

	                // _invoke sends the request and blocks. It returns the reply stream positioned
	                // at the return value, or throws ApplicationException for a user exception or
	                // RemarshalException when the ORB wants the request sent again.
	                _in = this._invoke(_out);
	                // The read must match what the server writes. A wide string here pairs with a
	                // wide string written by the server for this operation.
	                String _result = _in.read_wstring();
	                return _result;
	              }
	            catch (final ApplicationException _ex)
	              {
	                // The repository id of the raised exception is read first, because it decides
	                // which helper may unmarshal the rest of the stream.
	                final String _id = _ex.getId();
	                // _in is switched to the exception's stream so that the finally block releases
	                // this reply too, not just a normal one.
	                _in = _ex.getInputStream();

	                // oca_abuse is the only user exception this operation declares. Its helper
	                // unmarshals the exception body, and it is rethrown as the checked type. Any
	                // other id is turned into the system exception UNKNOWN, with the id in the
	                // message.
	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                // The ORB raises this when the request has to be marshalled again, for example
	                // after the reference is forwarded. The old OutputStream is abandoned, and the
	                // next pass calls _request again and rewrites every argument.
	                continue;
	              }
	            finally
	              {
	                // The finally block runs on return, on throw and on continue. Each reply
	                // stream is therefore handed back to the ORB before the method leaves or
	                // retries.
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            // The local path hands over the operation name and the expected operations
	            // interface. The ORB returns a ServantObject wrapping the in-process servant, or
	            // null.
	            final ServantObject _so =
	              _servant_preinvoke("versionInfo",_ob_opsClass);
	            // A null result means the servant cannot be called directly right now. Looping
	            // back re-checks _is_local, so the call may go out remotely instead.
	            if (_so == null)
	              continue;
	            // The cast assumes the servant implements FileStoreOperations, which is the class
	            // passed to _servant_preinvoke. A servant of another type would fail here with
	            // ClassCastException.
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                // A direct Java call with no marshalling. An oca_abuse or runtime exception
	                // thrown by the servant propagates unchanged instead of travelling through
	                // ApplicationException.
	                return _self.versionInfo();
	              }
	            finally
	              {
	                // Every successful _servant_preinvoke must be paired with a
	                // _servant_postinvoke. Putting it in finally keeps the pairing even when the
	                // servant throws.
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * Same flow as versionInfo: no arguments and a wide-string result. Only the operation name
	   * sent on the wire differs.
	   */
	  public String getVersion() throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                // The operation name must match the name the server dispatches on exactly. A
	                // misspelling reaches the server as an unknown operation instead of failing at
	                // compile time.
	                _out = this._request("getVersion",true);

	                _in = this._invoke(_out);
	                // The reply is read as a wide string, so the server must encode this result as
	                // a wide string for the read to succeed.
	                String _result = _in.read_wstring();
	                return _result;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("getVersion",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                // On the local path the servant's own return value is handed back as is, with
	                // no copy made through marshalling.
	                return _self.getVersion();
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * Returns a float, the only float-valued operation here. The remote path reads it as a
	   * 4-byte IEEE value with read_float, so a server writing a double would leave the stream out
	   * of step.
	   */
	  public float getSchema() throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("getSchema",true);

	                _in = this._invoke(_out);
	                // A float has no null, so a successful reply always yields a number. Failures
	                // arrive only as exceptions.
	                float _result = _in.read_float();
	                return _result;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("getSchema",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                // In the local case the servant's float comes straight back, with no
	                // conversion through a stream.
	                return _self.getSchema();
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * Returns a wide string from the remote or local implementation. On the remote path the
	   * value is whatever the server side computes, not something worked out in this process.
	   */
	  public String getLocalHostname() throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("getLocalHostname",true);

	                _in = this._invoke(_out);
	                // The string is read from the reply exactly as the server encoded it.
	                String _result = _in.read_wstring();
	                return _result;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("getLocalHostname",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                return _self.getLocalHostname();
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * Another no-argument call that returns a wide string, following the same retry, exception
	   * mapping and release steps as versionInfo.
	   */
	  public String getLogicalName() throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("getLogicalName",true);

	                _in = this._invoke(_out);
	                String _result = _in.read_wstring();
	                return _result;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("getLogicalName",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                return _self.getLogicalName();
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * Same no-argument string pattern. The stub attaches no meaning to the returned path and
	   * passes it through unchanged.
	   */
	  public String getRootPath() throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("getRootPath",true);

	                _in = this._invoke(_out);
	                String _result = _in.read_wstring();
	                return _result;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("getRootPath",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                return _self.getRootPath();
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * Same no-argument string pattern. Any later use of the returned path is up to the caller.
	   */
	  public String getTempPath() throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("getTempPath",true);

	                _in = this._invoke(_out);
	                String _result = _in.read_wstring();
	                return _result;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("getTempPath",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                return _self.getTempPath();
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * This is the first operation that carries an argument. Arguments are written after _request
	   * and before _invoke, in declared order, because the server unmarshals them in that same
	   * order.
	   */
	  public boolean exists(String path) throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("exists",true);
	                // The path travels as a wide string, so characters outside a narrow code set
	                // survive the trip.
	                _out.write_wstring(path);

	                _in = this._invoke(_out);
	                // A single boolean is read back as the whole result.
	                boolean _result = _in.read_boolean();
	                return _result;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("exists",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                return _self.exists(path);
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * Same single-path, boolean-result layout as exists. Only the operation name sent to the
	   * server differs.
	   */
	  public boolean isDir(String path) throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("isDir",true);
	                // One wide-string argument. On a retry it is written again into a fresh
	                // stream.
	                _out.write_wstring(path);

	                _in = this._invoke(_out);
	                boolean _result = _in.read_boolean();
	                return _result;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("isDir",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                return _self.isDir(path);
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * Same single-path, boolean-result layout as exists and isDir.
	   */
	  public boolean isFile(String path) throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("isFile",true);
	                _out.write_wstring(path);

	                _in = this._invoke(_out);
	                boolean _result = _in.read_boolean();
	                return _result;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("isFile",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                return _self.isFile(path);
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * Returns an object reference rather than plain data. Calls on the returned FileSeqReader go
	   * to wherever that reference points, independent of this stub.
	   */
	  public FileSeqReader get(String path) throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("get",true);
	                _out.write_wstring(path);

	                _in = this._invoke(_out);
	                // FileSeqReaderHelper.read unmarshals an object reference from the reply and
	                // narrows it to the FileSeqReader type before it is returned.
	                FileSeqReader _result = FileSeqReaderHelper.read(_in);
	                return _result;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("get",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                // On the local path the servant's FileSeqReader is returned directly, and no
	                // reference is marshalled.
	                return _self.get(path);
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * Writes two arguments, path then timeout, and returns a FileSeqWriter reference read
	   * through its helper.
	   */
	  public FileSeqWriter checkout(String path, double timeout) throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("checkout",true);
	                _out.write_wstring(path);
	                // The timeout goes out as an 8-byte double after the path. Swapping the two
	                // writes would desynchronize the server's reads.
	                _out.write_double(timeout);

	                _in = this._invoke(_out);
	                // The result is an object reference unmarshalled and narrowed by
	                // FileSeqWriterHelper.
	                FileSeqWriter _result = FileSeqWriterHelper.read(_in);
	                return _result;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("checkout",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                return _self.checkout(path,timeout);
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * Has both a return value and an out parameter. The handle holder must be non-null, because
	   * the remote path assigns to handle.value after the server has already completed the
	   * operation.
	   */
	  public FileSeqWriter put(String path, double timeout, StringHolder handle) throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("put",true);
	                _out.write_wstring(path);
	                // Only path and timeout are written. The handle holder is out-only, so its
	                // incoming value is never sent.
	                _out.write_double(timeout);

	                _in = this._invoke(_out);
	                // The reply holds the return value first and the out parameter after it, so
	                // the writer reference must be read before the handle string.
	                FileSeqWriter _result = FileSeqWriterHelper.read(_in);
	                // The handle string fills the caller's holder. If this read throws, the writer
	                // reference already read is lost and the caller gets an exception instead.
	                handle.value = _in.read_wstring();
	                return _result;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("put",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                // Locally the servant receives the caller's holder and fills it itself. The
	                // stub does not touch handle on this path.
	                return _self.put(path,timeout,handle);
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * Writes dir, prefix, suffix and timeout in that order and returns a writer reference. A
	   * second result, resolvedPath, arrives through the holder, which must therefore be non-null.
	   */
	  public FileSeqWriter putUnique(String dir, String prefix, String suffix, double timeout, StringHolder resolvedPath) throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("putUnique",true);
	                _out.write_wstring(dir);
	                _out.write_wstring(prefix);
	                _out.write_wstring(suffix);
	                // The timeout is the last argument, after the three wide strings.
	                _out.write_double(timeout);

	                _in = this._invoke(_out);
	                FileSeqWriter _result = FileSeqWriterHelper.read(_in);
	                // The out string is read after the writer reference, matching the reply layout
	                // of return value then out parameters.
	                resolvedPath.value = _in.read_wstring();
	                return _result;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("putUnique",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                // On the local path the servant itself fills resolvedPath.
	                return _self.putUnique(dir,prefix,suffix,timeout,resolvedPath);
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * A void operation. The call still waits for a reply, because the request is two-way, so an
	   * oca_abuse raised on the server reaches the caller.
	   */
	  public void copy(String source, String target, boolean overwrite) throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("copy",true);
	                _out.write_wstring(source);
	                _out.write_wstring(target);
	                // overwrite is sent as a single boolean after the two wide-string paths.
	                _out.write_boolean(overwrite);

	                _in = this._invoke(_out);
	                // Nothing is read from a void reply. Reaching this point means the server
	                // finished without raising an exception, and the finally block still releases
	                // _in.
	                return;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("copy",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                // The local call runs the servant's copy directly. The explicit return is
	                // needed because the enclosing loop would otherwise go round again.
	                _self.copy(source,target,overwrite);
	                return;
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * Sends one wide-string path and returns nothing. Success is signalled only by the absence
	   * of an exception.
	   */
	  public void remove(String path) throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("remove",true);
	                _out.write_wstring(path);

	                _in = this._invoke(_out);
	                // As with copy, the empty reply is only released and never read.
	                return;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("remove",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                // The return after the servant call keeps the loop from running the removal a
	                // second time.
	                _self.remove(path);
	                return;
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * Returns an array of FileProp built from a sequence in the reply.
	   */
	  public FileProp[] listing(String path) throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("listing",true);
	                _out.write_wstring(path);

	                _in = this._invoke(_out);
	                // FilePropSeqHelper reads the sequence length and then that many elements. A
	                // zero-length sequence becomes an empty array rather than null.
	                FileProp[] _result = FilePropSeqHelper.read(_in);
	                return _result;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("listing",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                // Locally the servant's array is returned as is, so the caller and the servant
	                // share the same array.
	                return _self.listing(path);
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * Returns an int read from a CORBA unsigned long. Java has no unsigned int, so the 32 bits
	   * are kept unchanged.
	   */
	  public int counts() throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("counts",true);

	                _in = this._invoke(_out);
	                // Values above Integer.MAX_VALUE come out negative. For example, 3000000000 on
	                // the wire reads as 3000000000 minus 4294967296, which is -1294967296. Callers
	                // that need the unsigned value can use Integer.toUnsignedLong.
	                int _result = _in.read_ulong();
	                return _result;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("counts",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                return _self.counts();
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * Sends a path and the countDirs flag and returns an unsigned long read into an int. It
	   * follows the same sign rule as counts.
	   */
	  public int subCounts(String path, boolean countDirs) throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("subCounts",true);
	                _out.write_wstring(path);
	                // The boolean follows the path. The server reads the flag only after the
	                // string.
	                _out.write_boolean(countDirs);

	                _in = this._invoke(_out);
	                // As in counts, the 32-bit unsigned value is held in a signed int.
	                int _result = _in.read_ulong();
	                return _result;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("subCounts",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                return _self.subCounts(path,countDirs);
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * Returns an Int64sWire value with no arguments sent. Its encoding belongs entirely to
	   * Int64sWire_TYPEHelper, and this stub never looks inside it.
	   */
	  public Int64sWire bytes() throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("bytes",true);

	                _in = this._invoke(_out);
	                // The helper reads the whole value from the reply. The stub only passes it on.
	                Int64sWire _result = Int64sWire_TYPEHelper.read(_in);
	                return _result;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("bytes",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                return _self.bytes();
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * Sends one path and returns an Int64sWire value decoded by the same helper as bytes.
	   */
	  public Int64sWire size(String path) throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("size",true);
	                _out.write_wstring(path);

	                _in = this._invoke(_out);
	                Int64sWire _result = Int64sWire_TYPEHelper.read(_in);
	                return _result;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("size",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                return _self.size(path);
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * Same layout as size: a path goes out and an Int64sWire value comes back.
	   */
	  public Int64sWire getLastModifiedTime(String path) throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("getLastModifiedTime",true);
	                _out.write_wstring(path);

	                _in = this._invoke(_out);
	                // The decoding is done by Int64sWire_TYPEHelper, so the layout here must match
	                // what that helper writes on the server side.
	                Int64sWire _result = Int64sWire_TYPEHelper.read(_in);
	                return _result;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("getLastModifiedTime",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                return _self.getLastModifiedTime(path);
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * The only operation that sends an Int64sWire value. It is a void call, so only an exception
	   * signals failure.
	   */
	  public void setLastModifiedTime(String path, Int64sWire t) throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("setLastModifiedTime",true);
	                _out.write_wstring(path);
	                // The helper marshals t after the path. Argument order on the wire is path,
	                // then t.
	                Int64sWire_TYPEHelper.write(_out,t);

	                _in = this._invoke(_out);
	                return;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("setLastModifiedTime",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                // The local call passes t by reference, so the servant sees the caller's
	                // object rather than a copy.
	                _self.setLastModifiedTime(path,t);
	                return;
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * Returns three doubles through holders instead of a return value. All three holders must be
	   * non-null on the remote path, since each is assigned from the reply.
	   */
	  public void diskUsageInfo(DoubleHolder capacity, DoubleHolder free, DoubleHolder available) throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("diskUsageInfo",true);

	                _in = this._invoke(_out);
	                // The values are read in the order capacity, free, available. If a later read
	                // throws, the holders filled before it keep their new values.
	                capacity.value = _in.read_double();
	                free.value = _in.read_double();
	                available.value = _in.read_double();
	                return;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("diskUsageInfo",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                // Locally the servant fills the three holders itself.
	                _self.diskUsageInfo(capacity,free,available);
	                return;
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * Sends a path and returns a wide string. The stub attaches no meaning to the returned
	   * string.
	   */
	  public String manageLocalFileReader(String path) throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("manageLocalFileReader",true);
	                _out.write_wstring(path);

	                _in = this._invoke(_out);
	                // The result is one wide string read from the reply.
	                String _result = _in.read_wstring();
	                return _result;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("manageLocalFileReader",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                return _self.manageLocalFileReader(path);
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * The third parameter is named suffix but is sent as a boolean, after dir and prefix.
	   */
	  public String manageLocalFileWriter(String dir, String prefix, boolean suffix) throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("manageLocalFileWriter",true);
	                _out.write_wstring(dir);
	                _out.write_wstring(prefix);
	                // Written with write_boolean, so the server must read a boolean in this
	                // position, not a string.
	                _out.write_boolean(suffix);

	                _in = this._invoke(_out);
	                String _result = _in.read_wstring();
	                return _result;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("manageLocalFileWriter",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                // The local call passes the same three values straight to the servant.
	                return _self.manageLocalFileWriter(dir,prefix,suffix);
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * Sends one wide string named handle and returns nothing. Completion is signalled only by
	   * the reply arriving without an exception.
	   */
	  public void freeLocalFileReader(String handle) throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("freeLocalFileReader",true);
	                // handle is the only argument in the request.
	                _out.write_wstring(handle);

	                _in = this._invoke(_out);
	                return;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("freeLocalFileReader",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                _self.freeLocalFileReader(handle);
	                return;
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * Same layout as freeLocalFileReader: one wide string out and a void reply.
	   */
	  public void freeLocalFileWriter(String handle) throws oca_abuse
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("freeLocalFileWriter",true);
	                _out.write_wstring(handle);

	                _in = this._invoke(_out);
	                return;
	              }
	            catch (final ApplicationException _ex)
	              {
	                final String _id = _ex.getId();
	                _in = _ex.getInputStream();

	                if (_id.equals(oca_abuseHelper.id()))
	                  throw oca_abuseHelper.read(_in);
	                else
	                  throw
	                    new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("freeLocalFileWriter",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                _self.freeLocalFileWriter(handle);
	                return;
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  /**
	   * Declares no checked exception, unlike every other operation here.
	   */
	  public void free()
	  {
	    while (true)
	      {
	        if (!this._is_local())
	          {
	            OutputStream _out = null;
	            InputStream _in = null;
	            try
	              {
	                _out = this._request("free",true);

	                _in = this._invoke(_out);
	                return;
	              }
	            catch (final ApplicationException _ex)
	              {
	                // With no declared user exception, the id is used only to build the message of
	                // the UNKNOWN thrown below.
	                final String _id = _ex.getId();
	                // _in is reassigned even though nothing is read from it, so that the finally
	                // block still releases this reply stream.
	                _in = _ex.getInputStream();

	                // Any user exception raised by the server reaches the caller as the unchecked
	                // UNKNOWN, with the repository id in its message.
	                throw
	                  new UNKNOWN("Unexpected User Exception: "+_id);
	              }
	            catch (final RemarshalException _ex)
	              {
	                continue;
	              }
	            finally
	              {
	                this._releaseReply(_in);
	              }
	          }
	        else
	          {
	            final ServantObject _so =
	              _servant_preinvoke("free",_ob_opsClass);
	            if (_so == null)
	              continue;
	            final com.valvovel.img.OCA.OCAfs.FileStoreOperations _self =
	              (com.valvovel.img.OCA.OCAfs.FileStoreOperations)_so.servant;
	            try
	              {
	                // A servant-side runtime exception propagates unchanged, and
	                // _servant_postinvoke still runs in finally.
	                _self.free();
	                return;
	              }
	            finally
	              {
	                _servant_postinvoke(_so);
	              }
	          }
	      }
	  }

	  // Operations interface handed to _servant_preinvoke for local calls
	  public static final Class _ob_opsClass = FileStoreOperations.class;


	} // class _FileStoreStub
