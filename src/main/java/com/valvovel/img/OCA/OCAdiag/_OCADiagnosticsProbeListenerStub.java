/*
 * Client-side proxy for a diagnostics probe listener. Each operation is either marshalled into an
 * ORB request or, for a colocated target, sent straight to the servant between preinvoke and
 * postinvoke, with a retry loop for remarshalling and a null servant. diagnosticMessage is sent
 * without requesting a reply, while topicalFilterUpdated and free wait for one. None of these
 * operations declares a user exception, so any application exception surfaces as UNKNOWN.
 */
package com.valvovel.img.OCA.OCAdiag;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _OCADiagnosticsProbeListenerStub
	extends ObjectImpl
	implements OCADiagnosticsProbeListener
{
	private static final String[] ids = new String[] {
		"IDL:img.valvovel.com/OCA/OCAdiag/OCADiagnosticsProbeListener:1.0" };

	public String[] _ids()
	{
		return ids;
	}

	/**
	 * Operations class used to check and cast a colocated servant.
	 */
	public final static Class _ob_opsClass =
		OCADiagnosticsProbeListenerOperations.class;

	public void diagnosticMessage(
		String topic, 
		short verbosity, 
		String msg)
	{
		// The loop repeats only after a remarshal request or a null ServantObject; each other path
		// returns or throws.
		while (true)
		{
			if(!_is_local())
			{
				OutputStream _os = null;
				InputStream _is = null;
				try
				{
					// Passing false marks the call as one-way: no reply is requested, so the
					// caller gets no result and no servant exception back.
					_os = _request("diagnosticMessage", false);
					_os.write_wstring(topic);
					// verbosity is written as a 16-bit short between the two wide strings,
					// matching the order of the declared parameters.
					_os.write_short(verbosity);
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
					throw new UNKNOWN("Unexpected User Exception: "+_id);
				}
				finally
				{
					// _is stays null when _invoke did not return a stream, for example after a
					// RemarshalException.
					_releaseReply(_is);
				}
			}
			else
			{
				ServantObject _so =
					_servant_preinvoke("diagnosticMessage",_ob_opsClass);
				if(_so == null)
				{
					// A null from preinvoke sends control back to the locality check instead of
					// calling the servant.
					continue;
				}
				OCADiagnosticsProbeListenerOperations _localServant = (OCADiagnosticsProbeListenerOperations)_so.servant;
				try
				{
					_localServant.diagnosticMessage(topic, verbosity, msg);
					return;
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public void topicalFilterUpdated(topic_verbosity[] probes)
	{
		while (true)
		{
			if(!_is_local())
			{
				OutputStream _os = null;
				InputStream _is = null;
				try
				{
					_os = _request("topicalFilterUpdated", true);
					// The helper marshals the whole topic_verbosity array as one sequence
					// argument.
					SeqTopicVerbosityHelper.write(_os,probes);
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
					_servant_preinvoke("topicalFilterUpdated",_ob_opsClass);
				if(_so == null)
				{
					continue;
				}
				OCADiagnosticsProbeListenerOperations _localServant = (OCADiagnosticsProbeListenerOperations)_so.servant;
				try
				{
					_localServant.topicalFilterUpdated(probes);
					return;
				}
				finally
				{
					// Must follow the successful preinvoke even when the servant throws.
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
				OCADiagnosticsProbeListenerOperations _localServant = (OCADiagnosticsProbeListenerOperations)_so.servant;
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
