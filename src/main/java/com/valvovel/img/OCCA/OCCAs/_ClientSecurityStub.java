/*
 * Acts as the client-side proxy for the ClientSecurity interface: each method either sends the
 * named operation to a remote object or, when the object lives in the same process, calls the
 * servant directly. Every method runs the same loop. The remote branch builds a request, invokes
 * it, reads the result from the reply through a helper or into StringHolder out-parameters, and
 * releases the reply. A RemarshalException restarts the loop, and a user exception becomes
 * UNKNOWN. The local branch borrows the servant with preinvoke, calls the matching operation and
 * always pairs it with postinvoke.
 */
package com.valvovel.img.OCCA.OCCAs;

import org.omg.CORBA.StringHolder;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ClientSecurityStub extends ObjectImpl implements ClientSecurity
{

	public com.valvovel.img.OCCA.OCCAs.GetRights getIGetRights()
	{
		// The loop ends only by return or by an exception. It repeats after a RemarshalException
		// or when preinvoke yields null.
		while (true)
		{
			if (!_is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try
				{
					// The true flag asks for a reply, so _invoke waits for the reply stream. No
					// arguments are written before invoking.
					out = this._request("getIGetRights", true);
					in = this._invoke(out);
					// The helper reads an object reference from the reply, so its type must match
					// what the server writes.
					GetRights _result = GetRightsHelper.read(in);
					return _result;
				}
				catch (RemarshalException e)
				{
					// request has to be sent again
				}
				catch (ApplicationException e)
				{
					String _id = e.getId();
					in = e.getInputStream();
					// Reassigning in above lets the finally block release the exception's reply
					// stream too. The user exception is not decoded, so only its repository id
					// survives, in the UNKNOWN message.
					throw new UNKNOWN("Unexpected User Exception: " + _id);
				}
				finally
				{
					// Runs on every exit from the try block, including the return. If _invoke
					// threw before returning, in is still null here.
					_releaseReply(in);
				}
				// Reached only after a RemarshalException, and starts over with a fresh request.
				continue;
			}
			// _ob_opsClass names the operations type the servant must implement. A null result
			// means the local call can't be made now, so the loop retries and checks _is_local
			// again.
			ServantObject servantobject = this._servant_preinvoke("getIGetRights", _ob_opsClass);
			if (servantobject == null)
				continue;
			ClientSecurityOperations _self = (ClientSecurityOperations) servantobject.servant;
			try
			{
				GetRights $result = _self.getIGetRights();
				return $result;
			} finally
			{
				// Must follow every successful preinvoke, even when the servant throws.
				_servant_postinvoke(servantobject);
			}
		}
	}

	public com.valvovel.img.OCCA.OCCAs.SetRights getISetRights()
	{
		while (true)
		{
			if (!_is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try
				{
					// Works the same way as getIGetRights, differing only in the operation name
					// and the SetRights helper.
					out = this._request("getISetRights", true);
					in = this._invoke(out);
					SetRights _result = SetRightsHelper.read(in);
					return _result;
				}
				catch (RemarshalException e)
				{
					// request has to be sent again
				}
				catch (ApplicationException e)
				{
					String _id = e.getId();
					in = e.getInputStream();
					throw new UNKNOWN("Unexpected User Exception: " + _id);
				}
				finally
				{
					_releaseReply(in);
				}
				continue;
			}
			ServantObject servantobject = this._servant_preinvoke("getISetRights", _ob_opsClass);
			if (servantobject == null)
				continue;
			ClientSecurityOperations _self = (ClientSecurityOperations) servantobject.servant;
			try
			{
				SetRights $result = _self.getISetRights();
				return $result;
			} finally
			{
				_servant_postinvoke(servantobject);
			}
		}
	}

	public com.valvovel.img.OCCA.OCCAs.CacheController getICacheController()
	{
		while (true)
		{
			if (!_is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try
				{
					out = this._request("getICacheController", true);
					in = this._invoke(out);
					CacheController _result = CacheControllerHelper.read(in);
					return _result;
				}
				catch (RemarshalException e)
				{
					// request has to be sent again
				}
				catch (ApplicationException e)
				{
					String _id = e.getId();
					in = e.getInputStream();
					throw new UNKNOWN("Unexpected User Exception: " + _id);
				}
				finally
				{
					_releaseReply(in);
				}
				continue;
			}
			ServantObject servantobject = this._servant_preinvoke("getICacheController", _ob_opsClass);
			if (servantobject == null)
				continue;
			ClientSecurityOperations _self = (ClientSecurityOperations) servantobject.servant;
			try
			{
				CacheController $result = _self.getICacheController();
				return $result;
			} finally
			{
				_servant_postinvoke(servantobject);
			}
		}
	}

	/**
	 * The token comes back through the holder rather than as a return value, so the caller must
	 * pass a non-null StringHolder whose value field gets overwritten.
	 */
	public void GetLogonToken(StringHolder logonToken)
	{
		while (true)
		{
			if (!_is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try
				{
					out = this._request("GetLogonToken", true);
					in = this._invoke(out);
					// The reply carries exactly one wide string, which replaces any value the
					// holder had.
					logonToken.value = in.read_wstring();
					return;
				}
				catch (RemarshalException e)
				{
					// request has to be sent again
				}
				catch (ApplicationException e)
				{
					String _id = e.getId();
					in = e.getInputStream();
					throw new UNKNOWN("Unexpected User Exception: " + _id);
				}
				finally
				{
					_releaseReply(in);
				}
				continue;
			}
			ServantObject servantobject = this._servant_preinvoke("GetLogonToken", _ob_opsClass);
			if (servantobject == null)
				continue;
			ClientSecurityOperations _self = (ClientSecurityOperations) servantobject.servant;
			try
			{
				// In the local case the servant receives the caller's own holder and fills it
				// directly.
				_self.GetLogonToken(logonToken);
				return;
			} finally
			{
				_servant_postinvoke(servantobject);
			}
		}
	}

	public void GetV7LogonToken(StringHolder logonToken)
	{
		while (true)
		{
			if (!_is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try
				{
					out = this._request("GetV7LogonToken", true);
					in = this._invoke(out);
					logonToken.value = in.read_wstring();
					return;
				}
				catch (RemarshalException e)
				{
					// request has to be sent again
				}
				catch (ApplicationException e)
				{
					String _id = e.getId();
					in = e.getInputStream();
					throw new UNKNOWN("Unexpected User Exception: " + _id);
				}
				finally
				{
					_releaseReply(in);
				}
				continue;
			}
			ServantObject servantobject = this._servant_preinvoke("GetV7LogonToken", _ob_opsClass);
			if (servantobject == null)
				continue;
			ClientSecurityOperations _self = (ClientSecurityOperations) servantobject.servant;
			try
			{
				_self.GetV7LogonToken(logonToken);
				return;
			} finally
			{
				_servant_postinvoke(servantobject);
			}
		}
	}

	public void GetUserInfo(StringHolder userName, StringHolder surName, StringHolder firstName, StringHolder emailAddr)
	{
		while (true)
		{
			if (!_is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try
				{
					out = this._request("GetUserInfo", true);
					in = this._invoke(out);
					// The four wide strings are read in this fixed order, which must match the
					// server's marshalling order, or values land in the wrong holders.
					userName.value = in.read_wstring();
					surName.value = in.read_wstring();
					firstName.value = in.read_wstring();
					emailAddr.value = in.read_wstring();
					return;
				}
				catch (RemarshalException e)
				{
					// request has to be sent again
				}
				catch (ApplicationException e)
				{
					String _id = e.getId();
					in = e.getInputStream();
					throw new UNKNOWN("Unexpected User Exception: " + _id);
				}
				finally
				{
					_releaseReply(in);
				}
				continue;
			}
			ServantObject servantobject = this._servant_preinvoke("GetUserInfo", _ob_opsClass);
			if (servantobject == null)
				continue;
			ClientSecurityOperations _self = (ClientSecurityOperations) servantobject.servant;
			try
			{
				_self.GetUserInfo(userName, surName, firstName, emailAddr);
				return;
			} finally
			{
				_servant_postinvoke(servantobject);
			}
		}
	}

	public void free()
	{
		while (true)
		{
			if (!_is_local())
			{
				OutputStream out = null;
				InputStream in = null;
				try
				{
					// Nothing is read from the reply. The call returns once the reply arrives, and
					// the finally block releases the stream.
					out = this._request("free", true);
					in = this._invoke(out);
					return;
				}
				catch (RemarshalException e)
				{
					// request has to be sent again
				}
				catch (ApplicationException e)
				{
					String _id = e.getId();
					in = e.getInputStream();
					throw new UNKNOWN("Unexpected User Exception: " + _id);
				}
				finally
				{
					_releaseReply(in);
				}
				continue;
			}
			ServantObject servantobject = this._servant_preinvoke("free", _ob_opsClass);
			if (servantobject == null)
				continue;
			ClientSecurityOperations _self = (ClientSecurityOperations) servantobject.servant;
			try
			{
				// The servant does the work in-process, with no request or reply streams involved.
				_self.free();
				return;
			} finally
			{
				_servant_postinvoke(servantobject);
			}
		}
	}

	/**
	 * Holds the single repository id this stub reports through _ids.
	 */
	private static final String _type_ids[] = { "IDL:OCCA/OCCAs/ClientSecurity:3.0" };

	public String[] _ids()
	{
		return _type_ids;
	}

	/**
	 * Public and static so every method can pass it to _servant_preinvoke as the expected servant
	 * type.
	 */
	public static final Class _ob_opsClass = ClientSecurityOperations.class;

}
