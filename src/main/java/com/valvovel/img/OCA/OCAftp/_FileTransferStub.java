/*
 * Client-side proxy for the FileTransfer interface: each operation either marshals its arguments
 * into a request for the remote object and reads the reply, or, when the ORB reports the object as
 * colocated, calls the servant's FileTransferOperations method directly. Each method loops until
 * it returns or throws, so a RemarshalException or a servant that cannot be obtained restarts the
 * call on whichever path applies at that moment. User exceptions in a reply become the operation's
 * declared exception when the repository id matches, and UNKNOWN otherwise. The stub keeps no
 * state of its own beyond the repository id and the operations class.
 */
package com.valvovel.img.OCA.OCAftp;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.valvovel.img.OCA.OCAftp.FileSeqReaderPackage.fileseqreader_abuse;
import com.valvovel.img.OCA.OCAftp.FileSeqReaderPackage.fileseqreader_abuseHelper;
import com.valvovel.img.OCA.OCAftp.FileSeqWriterPackage.fileseqwriter_abuse;
import com.valvovel.img.OCA.OCAftp.FileSeqWriterPackage.fileseqwriter_abuseHelper;

//
// IDL:OCA/OCAftp/FileTransfer:3.0
//
/**
 	Client stub for the FileTransfer interface; calls go to the remote
 	object or, when the object is local, directly to the servant.
 */
public class _FileTransferStub
	extends ObjectImpl
    implements FileTransfer 
{
	private static final String[] ids = 
	{ 
		"IDL:OCA/OCAftp/FileTransfer:3.0" 
	};

	public String[] _ids() 
	{ 
		return ids;
	}

	/**
	 * Passed to _servant_preinvoke so the ORB can check the colocated servant's type; the local
	 * branches then cast so.servant to this interface.
	 */
	public final static Class _ob_opsClass = com.valvovel.img.OCA.OCAftp.FileTransferOperations.class;

	public String versionInfo() 
	{
		// The loop is left only by a return or a throw; a remarshal or a null servant sends
		// control round again to re-test _is_local().
		while( true )
		{
			if ( !this._is_local() )
			{
				InputStream _input = null;
				OutputStream _output = null;
				try {
					// The true flag requests a reply, so _invoke waits for it and the wide string
					// result can then be read from the returned stream.
					_output = this._request("versionInfo", true);
					_input = this._invoke(_output);
					String _result = _input.read_wstring();


					return _result;
				} catch (ApplicationException _ax) {
					String _id = _ax.getId();
					// versionInfo declares no user exception, so any id ends as UNKNOWN with the
					// id in its message; the stream is kept so the finally block still releases
					// it.
					_input = _ax.getInputStream();
					throw new UNKNOWN("Unexpected User Exception: " + _id);
				} catch (RemarshalException _rx) {
					// retry the request
				} finally {
					// Runs on every exit of the remote path, including the remarshal case where
					// _input is still null, handing the reply buffer back to the ORB.
					this._releaseReply(_input);
				}
			}
			else
			{
				// A null result means the servant is no longer available locally or does not match
				// _ob_opsClass, and continue then re-checks whether the object is local.
				ServantObject so = this._servant_preinvoke("versionInfo", _ob_opsClass);
				if( so == null )
				{
					continue;
				}

				try {
					return ((com.valvovel.img.OCA.OCAftp.FileTransferOperations)so.servant).versionInfo();

				} finally {
					// Paired with the successful preinvoke and placed in finally so it runs even
					// when the servant throws.
					this._servant_postinvoke(so);
				}
			}

		}
	}

	public String getVersion() 
	{
		while( true )
		{
			if ( !this._is_local() )
			{
				InputStream _input = null;
				OutputStream _output = null;
				try {
					_output = this._request("getVersion", true);
					_input = this._invoke(_output);
					String _result = _input.read_wstring();


					return _result;
				} catch (ApplicationException _ax) {
					String _id = _ax.getId();
					_input = _ax.getInputStream();
					throw new UNKNOWN("Unexpected User Exception: " + _id);
				} catch (RemarshalException _rx) {
					// retry the request
				} finally {
					this._releaseReply(_input);
				}
			}
			else
			{
				ServantObject so = this._servant_preinvoke("getVersion", _ob_opsClass);
				if( so == null )
				{
					continue;
				}

				try {
					return ((com.valvovel.img.OCA.OCAftp.FileTransferOperations)so.servant).getVersion();

				} finally {
					this._servant_postinvoke(so);
				}
			}

		}
	}

	/**
	   gets schema version
	 */
	public float getSchema() 
	{
		while( true )
		{
			if ( !this._is_local() )
			{
				InputStream _input = null;
				OutputStream _output = null;
				try {
					_output = this._request("getSchema", true);
					_input = this._invoke(_output);
					// The reply body is a single IDL float.
					float _result = _input.read_float();


					return _result;
				} catch (ApplicationException _ax) {
					String _id = _ax.getId();
					_input = _ax.getInputStream();
					throw new UNKNOWN("Unexpected User Exception: " + _id);
				} catch (RemarshalException _rx) {
					// retry the request
				} finally {
					this._releaseReply(_input);
				}
			}
			else
			{
				ServantObject so = this._servant_preinvoke("getSchema", _ob_opsClass);
				if( so == null )
				{
					continue;
				}

				try {
					return ((com.valvovel.img.OCA.OCAftp.FileTransferOperations)so.servant).getSchema();

				} finally {
					this._servant_postinvoke(so);
				}
			}

		}
	}

	public FileSeqReader newFileSeqReader(String _path) throws fileseqreader_abuse 
	{
		while( true )
		{
			if ( !this._is_local() )
			{
				InputStream _input = null;
				OutputStream _output = null;
				try {
					_output = this._request("newFileSeqReader", true);
					// Arguments go between _request and _invoke, in the operation's parameter
					// order.
					_output.write_wstring(_path);
					_input = this._invoke(_output);
					com.valvovel.img.OCA.OCAftp.FileSeqReader _result = FileSeqReaderHelper.read(_input);


					return _result;
				} catch (ApplicationException _ax) {
					String _id = _ax.getId();
					_input = _ax.getInputStream();
					// fileseqreader_abuse is the only declared exception, so a matching id is
					// decoded from the reply stream and rethrown; any other id becomes UNKNOWN.
					if (_id.equals(fileseqreader_abuseHelper.id()))
						throw fileseqreader_abuseHelper.read(_input);

					throw new UNKNOWN("Unexpected User Exception: " + _id);
				} catch (RemarshalException _rx) {
					// retry the request
				} finally {
					this._releaseReply(_input);
				}
			}
			else
			{
				ServantObject so = this._servant_preinvoke("newFileSeqReader", _ob_opsClass);
				if( so == null )
				{
					continue;
				}

				try {
					// The local path passes the path string straight to the servant, with no
					// marshalling, so the servant receives the caller's own String object.
					return ((com.valvovel.img.OCA.OCAftp.FileTransferOperations)so.servant).newFileSeqReader(_path);

				} finally {
					this._servant_postinvoke(so);
				}
			}

		}
	}

	/**
	   open file for sequential write access
	   @param _path file to access
	   @param _mode write mode
	   @exception fileseqwriter_abuse on failure
	 */
	public FileSeqWriter newFileSeqWriter(String _path, file_write_mode _mode) throws fileseqwriter_abuse 
	{
		while( true )
		{
			if ( !this._is_local() )
			{
				InputStream _input = null;
				OutputStream _output = null;
				try {
					_output = this._request("newFileSeqWriter", true);
					_output.write_wstring(_path);
					// The mode is marshalled after the path through file_write_mode_TYPEHelper,
					// keeping the parameter order the server reads.
					file_write_mode_TYPEHelper.write(_output, _mode);
					_input = this._invoke(_output);
					com.valvovel.img.OCA.OCAftp.FileSeqWriter _result = FileSeqWriterHelper.read(_input);


					return _result;
				} catch (ApplicationException _ax) {
					String _id = _ax.getId();
					_input = _ax.getInputStream();
					// A reply with the fileseqwriter_abuse id is rebuilt and thrown as that
					// exception; every other user exception id is reported as UNKNOWN.
					if (_id.equals(fileseqwriter_abuseHelper.id()))
						throw fileseqwriter_abuseHelper.read(_input);

					throw new UNKNOWN("Unexpected User Exception: " + _id);
				} catch (RemarshalException _rx) {
					// retry the request
				} finally {
					this._releaseReply(_input);
				}
			}
			else
			{
				ServantObject so = this._servant_preinvoke("newFileSeqWriter", _ob_opsClass);
				if( so == null )
				{
					continue;
				}

				try {
					return ((com.valvovel.img.OCA.OCAftp.FileTransferOperations)so.servant).newFileSeqWriter(_path, _mode);

				} finally {
					this._servant_postinvoke(so);
				}
			}

		}
	}

	/**
	   free resources
	 */
	public void free() 
	{
		while( true )
		{
			if ( !this._is_local() )
			{
				InputStream _input = null;
				OutputStream _output = null;
				try {
					_output = this._request("free", true);
					// free returns no data, yet the call is still two-way, so it waits for the
					// reply and system exceptions from the server surface here.
					_input = this._invoke(_output);
					return;

				} catch (ApplicationException _ax) {
					String _id = _ax.getId();
					_input = _ax.getInputStream();
					throw new UNKNOWN("Unexpected User Exception: " + _id);
				} catch (RemarshalException _rx) {
					// retry the request
				} finally {
					this._releaseReply(_input);
				}
			}
			else
			{
				ServantObject so = this._servant_preinvoke("free", _ob_opsClass);
				if( so == null )
				{
					continue;
				}

				try {
					((com.valvovel.img.OCA.OCAftp.FileTransferOperations)so.servant).free();
					// The return is inside try so that _servant_postinvoke in finally still runs
					// after the servant's free.
					return;

				} finally {
					this._servant_postinvoke(so);
				}
			}

		}
	}

}
