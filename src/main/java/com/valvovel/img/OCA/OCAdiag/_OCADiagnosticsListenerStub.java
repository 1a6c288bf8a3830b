/*
 * Client-side proxy for a diagnostics listener: each operation either marshals its arguments into
 * an ORB request or, when the target servant is colocated, calls it directly through the
 * operations interface. Every method loops until one of those paths returns or throws. A
 * RemarshalException, or a null ServantObject from preinvoke, sends control back round to re-check
 * locality. Remote calls wait for a reply, from which any declared user exception is unmarshalled.
 */
package com.valvovel.img.OCA.OCAdiag;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.valvovel.img.OCA.abort_reason;
import com.valvovel.img.OCA.abort_reason_TYPEHelper;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

public class _OCADiagnosticsListenerStub
	extends ObjectImpl
	implements OCADiagnosticsListener
{
	/**
	 * Repository ID returned by _ids(); it is the only interface type this proxy reports
	 * supporting.
	 */
	private static final String[] ids = new String[] {
		"IDL:img.valvovel.com/OCA/OCAdiag/OCADiagnosticsListener:1.0" };

	public String[] _ids()
	{
		return ids;
	}

	/**
	 * Operations interface handed to _servant_preinvoke so a local servant can be checked and
	 * cast.
	 */
	public final static Class _ob_opsClass =
		OCADiagnosticsListenerOperations.class;

	public void connectionTerminated(abort_reason reason, String msg)
	{
		// The loop repeats only after a remarshal request or an unavailable local servant; every
		// other path returns or throws.
		while (true)
		{
			if(!_is_local())
			{
				OutputStream _os = null;
				InputStream _is = null;
				try
				{
					// Passing true requests a reply, so _invoke waits for the servant's reply or
					// exception.
					_os = _request("connectionTerminated", true);
					// Arguments go on the wire in declared order, reason first and then msg as a
					// wide string, because the receiver reads them in that order.
					abort_reason_TYPEHelper.write(_os,reason);
					_os.write_wstring(msg);
					_is = _invoke(_os);
					return;
				} 
				catch(RemarshalException _exRm)
				{}
				catch(ApplicationException _exEx)
				{
					// connectionTerminated declares no user exceptions, so any application
					// exception id, even that of oca_abuse, is turned into a CORBA UNKNOWN.
					String _id = _exEx.getId();
					_is = _exEx.getInputStream();
					throw new UNKNOWN("Unexpected User Exception: "+_id);
				}
				finally
				{
					// Runs on every exit, including the throw paths; _is is still null when
					// _invoke produced no stream, as after a RemarshalException.
					_releaseReply(_is);
				}
			}
			else
			{
				ServantObject _so =
					_servant_preinvoke("connectionTerminated",_ob_opsClass);
				// A null ServantObject means the colocated servant cannot take this call, so the
				// loop re-checks _is_local and may fall back to the remote path.
				if(_so == null)
				{
					continue;
				}
				OCADiagnosticsListenerOperations _localServant = (OCADiagnosticsListenerOperations)_so.servant;
				try
				{
					_localServant.connectionTerminated(reason, msg);
					return;
				}
				finally
				{
					// Pairs with the successful _servant_preinvoke and runs even when the servant
					// throws.
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public boolean msgBroadcast(String msg)
		throws oca_abuse
	{
		while (true)
		{
			if(!_is_local())
			{
				OutputStream _os = null;
				InputStream _is = null;
				try
				{
					_os = _request("msgBroadcast", true);
					_os.write_wstring(msg);
					_is = _invoke(_os);
					// The result must be read here, before the finally block releases the reply
					// stream.
					boolean _result = _is.read_boolean();
					return _result;
				}
				catch(RemarshalException _exRm)
				{}
				catch(ApplicationException _exEx)
				{
					String _id = _exEx.getId();
					_is = _exEx.getInputStream();
					// oca_abuse is the only declared exception: its helper reads the body from the
					// reply stream before the finally block releases it, and any other id becomes
					// UNKNOWN.
					if(_id.equals(oca_abuseHelper.id()))
					{
						throw oca_abuseHelper.read(_is);
					}
					else
					{
						throw new UNKNOWN("Unexpected User Exception: "+_id);
					}
				}
				finally
				{
					_releaseReply(_is);
				}
			}
			else
			{
				ServantObject _so =
					_servant_preinvoke("msgBroadcast",_ob_opsClass);
				if(_so == null)
				{
					continue;
				}
				OCADiagnosticsListenerOperations _localServant = (OCADiagnosticsListenerOperations)_so.servant;
				try
				{
					boolean _result = _localServant.msgBroadcast(msg);
					return _result;
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public void msgWaiting(String msg)
		throws oca_abuse
	{
		while (true)
		{
			if(!_is_local())
			{
				OutputStream _os = null;
				InputStream _is = null;
				try
				{
					_os = _request("msgWaiting", true);
					_os.write_wstring(msg);
					_is = _invoke(_os);
					return;
				} 
				catch(RemarshalException _exRm)
				{}
				catch(ApplicationException _exEx)
				{
					String _id = _exEx.getId();
					_is = _exEx.getInputStream();
					if(_id.equals(oca_abuseHelper.id()))
					{
						throw oca_abuseHelper.read(_is);
					}
					else
					{
						throw new UNKNOWN("Unexpected User Exception: "+_id);
					}
				}
				finally
				{
					_releaseReply(_is);
				}
			}
			else
			{
				ServantObject _so =
					_servant_preinvoke("msgWaiting",_ob_opsClass);
				if(_so == null)
				{
					continue;
				}
				OCADiagnosticsListenerOperations _localServant = (OCADiagnosticsListenerOperations)_so.servant;
				try
				{
					_localServant.msgWaiting(msg);
					return;
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public void free()
	{
		while (true)
		{
			if(!_is_local())
			{
				OutputStream _os = null;
				InputStream _is = null;
				try
				{
					// free carries no arguments, so only the operation name goes into the request.
					_os = _request("free", true);
					_is = _invoke(_os);
					return;
				} 
				catch(RemarshalException _exRm)
				{}
				catch(ApplicationException _exEx)
				{
					String _id = _exEx.getId();
					_is = _exEx.getInputStream();
					throw new UNKNOWN("Unexpected User Exception: "+_id);
				}
				finally
				{
					_releaseReply(_is);
				}
			}
			else
			{
				ServantObject _so =
					_servant_preinvoke("free",_ob_opsClass);
				if(_so == null)
				{
					continue;
				}
				OCADiagnosticsListenerOperations _localServant = (OCADiagnosticsListenerOperations)_so.servant;
				try
				{
					_localServant.free();
					return;
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

}
