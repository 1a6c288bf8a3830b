/*
 * Client-side CORBA stub that carries six FileSeqWriter calls (lock, unlock, flush,
 * putContentString, putContent, free) either to a remote object or straight to a servant in the
 * same process. Each method runs the same loop. On the remote path it marshals its arguments into
 * a request, invokes it and returns; when the ORB asks for a remarshal it sends the request again.
 * A declared oca_abuse reply is rethrown as a Java exception, and any other user exception becomes
 * CORBA UNKNOWN. On the local path it asks the ORB for the servant, calls it directly and then
 * releases it.
 */
package com.valvovel.img.OCA.OCAftp;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

public class _FileSeqWriterStub extends ObjectImpl implements com.valvovel.img.OCA.OCAftp.FileSeqWriter
{
  /**
   * Repository IDs this stub reports through _ids; the ORB compares them against a requested type
   * when narrowing or checking the reference.
   */
  static private final String[] _type_ids =
    {
      "IDL:OCA/OCAftp/FileSeqWriter:3.0"
    };

  public String[] _ids()
  {
    return _type_ids;
  }

  
  /**
   * The handle goes on the wire as an IDL long, the 32-bit match for a Java int.
   */
  public void lock(int handle) throws oca_abuse
  {
    // The loop runs again only through the continue statements: after a remarshal request, or when
    // no local servant is available.
    while(true)
      {
	if(!this._is_local())
	  {
	    OutputStream $out = null;
	    InputStream $in = null;
	    try
	      {
		// Passing true marks the call as two-way, so _invoke waits for the reply and user
		// exceptions come back as ApplicationException.
		$out = _request("lock", true);
		$out.write_long(handle);
		$in = _invoke($out);
		return;
	      }
	    catch(RemarshalException $ex)
	      {
		// A remarshal restarts the whole iteration, so _is_local is checked again and the call may
		// take the local path this time.
		continue;
	      }
	    catch(ApplicationException $ex)
	      {
		String $id = $ex.getId();
		$in = $ex.getInputStream();
		// oca_abuse is the only user exception this operation declares, so only that ID is decoded
		// into a typed exception.
		if($id.equals(oca_abuseHelper.id()))
		  throw oca_abuseHelper.read($in);
                throw new UNKNOWN("Unexpected User Exception: " + $id);
	      }
	    finally
	      {
		// This runs on return and on every throw; $in stays null if _invoke never produced a reply
		// stream.
		this._releaseReply($in);
	      }
	  }
	else
	  {
	    ServantObject $so = _servant_preinvoke("lock", _ob_opsClass);
	    // With no servant the local call cannot go ahead, so the loop retries and re-checks
	    // locality.
	    if($so==null)
	      continue;
	    try
	      {
		// The cast depends on _servant_preinvoke having been given _ob_opsClass as the expected
		// type.
		FileSeqWriterOperations $self = (FileSeqWriterOperations)$so.servant;
		$self.lock(handle);
	      }
	    finally
	      {
		// Each non-null preinvoke is paired with a postinvoke here, even when the servant throws.
		_servant_postinvoke($so);
	      }
	  }
	
	// Only the local path reaches this point, after the servant returns normally; the remote path
	// leaves by return or throw.
	break;
      }
  }

  
  /**
   * Same protocol as lock, with the int handle sent as an IDL long under the operation name
   * unlock.
   */
  public void unlock(int handle) throws oca_abuse
  {
    while(true)
      {
	if(!this._is_local())
	  {
	    OutputStream $out = null;
	    InputStream $in = null;
	    try
	      {
		$out = _request("unlock", true);
		$out.write_long(handle);
		$in = _invoke($out);
		return;
	      }
	    catch(RemarshalException $ex)
	      {
		continue;
	      }
	    catch(ApplicationException $ex)
	      {
		String $id = $ex.getId();
		$in = $ex.getInputStream();
		if($id.equals(oca_abuseHelper.id()))
		  throw oca_abuseHelper.read($in);
                throw new UNKNOWN("Unexpected User Exception: " + $id);
	      }
	    finally
	      {
		this._releaseReply($in);
	      }
	  }
	else
	  {
	    ServantObject $so = _servant_preinvoke("unlock", _ob_opsClass);
	    if($so==null)
	      continue;
	    try
	      {
		FileSeqWriterOperations $self = (FileSeqWriterOperations)$so.servant;
		$self.unlock(handle);
	      }
	    finally
	      {
		_servant_postinvoke($so);
	      }
	  }
	
	break;
      }
  }

  
  public void flush() throws oca_abuse
  {
    while(true)
      {
	if(!this._is_local())
	  {
	    OutputStream $out = null;
	    InputStream $in = null;
	    try
	      {
		// flush has no arguments, so nothing is written to the request after the operation name.
		$out = _request("flush", true);
		$in = _invoke($out);
		return;
	      }
	    catch(RemarshalException $ex)
	      {
		continue;
	      }
	    catch(ApplicationException $ex)
	      {
		String $id = $ex.getId();
		$in = $ex.getInputStream();
		if($id.equals(oca_abuseHelper.id()))
		  throw oca_abuseHelper.read($in);
                throw new UNKNOWN("Unexpected User Exception: " + $id);
	      }
	    finally
	      {
		this._releaseReply($in);
	      }
	  }
	else
	  {
	    ServantObject $so = _servant_preinvoke("flush", _ob_opsClass);
	    if($so==null)
	      continue;
	    try
	      {
		FileSeqWriterOperations $self = (FileSeqWriterOperations)$so.servant;
		$self.flush();
	      }
	    finally
	      {
		_servant_postinvoke($so);
	      }
	  }
	
	break;
      }
  }

  
  /**
   * Sends one record as text rather than as raw bytes.
   */
  public void putContentString(String record) throws oca_abuse
  {
    while(true)
      {
	if(!this._is_local())
	  {
	    OutputStream $out = null;
	    InputStream $in = null;
	    try
	      {
		$out = _request("putContentString", true);
		// write_wstring encodes the text as a wide string, so the ORB's wide-character code set
		// applies to the record.
		$out.write_wstring(record);
		$in = _invoke($out);
		return;
	      }
	    catch(RemarshalException $ex)
	      {
		continue;
	      }
	    catch(ApplicationException $ex)
	      {
		String $id = $ex.getId();
		$in = $ex.getInputStream();
		if($id.equals(oca_abuseHelper.id()))
		  throw oca_abuseHelper.read($in);
                throw new UNKNOWN("Unexpected User Exception: " + $id);
	      }
	    finally
	      {
		this._releaseReply($in);
	      }
	  }
	else
	  {
	    ServantObject $so = _servant_preinvoke("putContentString", _ob_opsClass);
	    if($so==null)
	      continue;
	    try
	      {
		FileSeqWriterOperations $self = (FileSeqWriterOperations)$so.servant;
		$self.putContentString(record);
	      }
	    finally
	      {
		_servant_postinvoke($so);
	      }
	  }
	
	break;
      }
  }

  
  public void putContent(byte[] record) throws oca_abuse
  {
    while(true)
      {
	if(!this._is_local())
	  {
	    OutputStream $out = null;
	    InputStream $in = null;
	    try
	      {
		$out = _request("putContent", true);
		// The byte array is encoded by byteStreamHelper, the marshaller for the IDL byteStream
		// type; this stub adds no encoding of its own.
		byteStreamHelper.write($out, record);
		$in = _invoke($out);
		return;
	      }
	    catch(RemarshalException $ex)
	      {
		continue;
	      }
	    catch(ApplicationException $ex)
	      {
		String $id = $ex.getId();
		$in = $ex.getInputStream();
		if($id.equals(oca_abuseHelper.id()))
		  throw oca_abuseHelper.read($in);
                throw new UNKNOWN("Unexpected User Exception: " + $id);
	      }
	    finally
	      {
		this._releaseReply($in);
	      }
	  }
	else
	  {
	    ServantObject $so = _servant_preinvoke("putContent", _ob_opsClass);
	    if($so==null)
	      continue;
	    try
	      {
		FileSeqWriterOperations $self = (FileSeqWriterOperations)$so.servant;
		// Locally the same array object is passed to the servant with no marshalling step.
		$self.putContent(record);
	      }
	    finally
	      {
		_servant_postinvoke($so);
	      }
	  }
	
	break;
      }
  }

  
  /**
   * free sends no arguments; any oca_abuse it raises reaches the caller the same way as for the
   * other operations.
   */
  public void free() throws oca_abuse
  {
    while(true)
      {
	if(!this._is_local())
	  {
	    OutputStream $out = null;
	    InputStream $in = null;
	    try
	      {
		$out = _request("free", true);
		$in = _invoke($out);
		return;
	      }
	    catch(RemarshalException $ex)
	      {
		continue;
	      }
	    catch(ApplicationException $ex)
	      {
		String $id = $ex.getId();
		$in = $ex.getInputStream();
		if($id.equals(oca_abuseHelper.id()))
		  throw oca_abuseHelper.read($in);
                throw new UNKNOWN("Unexpected User Exception: " + $id);
	      }
	    finally
	      {
		this._releaseReply($in);
	      }
	  }
	else
	  {
	    ServantObject $so = _servant_preinvoke("free", _ob_opsClass);
	    if($so==null)
	      continue;
	    try
	      {
		FileSeqWriterOperations $self = (FileSeqWriterOperations)$so.servant;
		$self.free();
	      }
	    finally
	      {
		_servant_postinvoke($so);
	      }
	  }
	
	break;
      }
  }

    /**
     * Handed to _servant_preinvoke so the ORB can check
     * that a local servant implements FileSeqWriterOperations.
     */
    public final static java.lang.Class _ob_opsClass = FileSeqWriterOperations.class;

}
