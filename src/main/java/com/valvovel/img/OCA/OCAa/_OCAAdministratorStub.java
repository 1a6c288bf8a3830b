/*
 * Client-side proxy for a remote OCAAdministrator object, forwarding each administrative query
 * (version strings, service names, service admin objects) and the free call. Each method loops:
 * when the object is not co-located it marshals a request with _request, sends it with _invoke and
 * unmarshals the reply; when co-located it fetches the servant with _servant_preinvoke and calls
 * it directly. A RemarshalException or a null servant restarts the loop, and any completed call
 * breaks out. A user exception whose id matches oca_abuseHelper.id() is rebuilt and rethrown, and
 * any other id becomes CORBA UNKNOWN.
 */
package com.valvovel.img.OCA.OCAa;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.valvovel.img.OCA.SeqNamesHelper;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

public class _OCAAdministratorStub extends ObjectImpl
implements com.valvovel.img.OCA.OCAa.OCAAdministrator
{


	/**
	 * Returns the shared static array itself, not a copy, so every stub instance reports the same
	 * repository ids.
	 */
	public String[] _ids ()
	{
		return __ids;
	}

	/**
	 * The single interface id this stub claims; the version suffix is part of the id and must
	 * match what the server side registers.
	 */
	private static String[] __ids = {
		"IDL:img.valvovel.com/OCA/OCAa/OCAAdministrator:3.0"};

	public String versionInfo() throws oca_abuse
	{
		String					$result = null;
		// retried on remarshal or when no local servant is available
		while (true)
		{
			// Locality is re-checked on each pass, so a retry can switch between the remote and
			// the co-located branch.
			if (!_is_local())
			{
				OutputStream				$out = null;
				InputStream					$in = null;
				try {
					// The true flag asks for a reply, so _invoke blocks until the reply or an
					// exception arrives.
					$out = _request("versionInfo",true);
					$in = _invoke($out);
					$result=$in.read_wstring();
				} catch (ApplicationException $ex) {
					// The exception body is read from the stream carried by the
					// ApplicationException, not from the normal reply.
					$in = $ex.getInputStream();
					String __id = $ex.getId();
					// Only oca_abuse is declared by this operation, so its helper decodes the
					// body; an unrecognised id cannot be decoded and is reported as UNKNOWN with
					// the id in the message.
					if (__id.equals(oca_abuseHelper.id()))
						throw oca_abuseHelper.read($in);
					else
						throw new UNKNOWN("Unexpected User Exception: " + __id);
				} catch (RemarshalException $rm) {
					// The ORB asks for the request to be sent again; the finally block still
					// releases the reply before the next pass builds a fresh request.
					continue;
				} finally {
						_releaseReply($in);
				}
			}
			else
			{
				ServantObject $so = 
					_servant_preinvoke("versionInfo",_ob_opsClass);
				// With no servant available, the loop retries, and _is_local is evaluated again on
				// the next pass.
				if ($so == null)
					continue;
				com.valvovel.img.OCA.OCAa.OCAAdministratorOperations  $self = 
					(com.valvovel.img.OCA.OCAa.OCAAdministratorOperations) $so.servant;

				try
				{
					$result= $self.versionInfo();
				}
				catch( org.omg.CORBA.SystemException $ex)
				{
					// System exceptions pass through unchanged; oca_abuse thrown by the servant
					// also propagates, since the method declares it.
					throw $ex;
				}
				finally
				{
					// Runs after every call that obtained a servant, including failing ones, so
					// each preinvoke is matched by one postinvoke.
					_servant_postinvoke($so);
				}
			}
			break;
		}
		return $result;
	}

	public String getVersion() throws oca_abuse
	{
		String					$result = null;
		// retried on remarshal or when no local servant is available
		while (true)
		{
			if (!_is_local())
			{
				OutputStream				$out = null;
				InputStream					$in = null;
				try {
					$out = _request("getVersion",true);
					$in = _invoke($out);
					$result=$in.read_wstring();
				} catch (ApplicationException $ex) {
					$in = $ex.getInputStream();
					String __id = $ex.getId();
					if (__id.equals(oca_abuseHelper.id()))
						throw oca_abuseHelper.read($in);
					else
						throw new UNKNOWN("Unexpected User Exception: " + __id);
				} catch (RemarshalException $rm) {
					continue;
				} finally {
						_releaseReply($in);
				}
			}
			else
			{
				ServantObject $so = 
					_servant_preinvoke("getVersion",_ob_opsClass);
				if ($so == null)
					continue;
				com.valvovel.img.OCA.OCAa.OCAAdministratorOperations  $self = 
					(com.valvovel.img.OCA.OCAa.OCAAdministratorOperations) $so.servant;

				try
				{
					$result= $self.getVersion();
				}
				catch( org.omg.CORBA.SystemException $ex)
				{
					throw $ex;
				}
				finally
				{
					_servant_postinvoke($so);
				}
			}
			break;
		}
		return $result;
	}

	public String[] getServices() throws oca_abuse
	{
		String[]					$result = null;
		// retried on remarshal or when no local servant is available
		while (true)
		{
			if (!_is_local())
			{
				OutputStream				$out = null;
				InputStream					$in = null;
				try {
					$out = _request("getServices",true);
					$in = _invoke($out);
					// The reply is a name sequence decoded by SeqNamesHelper, then cast to
					// String[].
					$result=(String[])SeqNamesHelper.read($in);
				} catch (ApplicationException $ex) {
					$in = $ex.getInputStream();
					String __id = $ex.getId();
					if (__id.equals(oca_abuseHelper.id()))
						throw oca_abuseHelper.read($in);
					else
						throw new UNKNOWN("Unexpected User Exception: " + __id);
				} catch (RemarshalException $rm) {
					continue;
				} finally {
						_releaseReply($in);
				}
			}
			else
			{
				ServantObject $so = 
					_servant_preinvoke("getServices",_ob_opsClass);
				if ($so == null)
					continue;
				com.valvovel.img.OCA.OCAa.OCAAdministratorOperations  $self = 
					(com.valvovel.img.OCA.OCAa.OCAAdministratorOperations) $so.servant;

				try
				{
					$result= $self.getServices();
				}
				catch( org.omg.CORBA.SystemException $ex)
				{
					throw $ex;
				}
				finally
				{
					_servant_postinvoke($so);
				}
			}
			break;
		}
		return $result;
	}

	public OCAServiceAdmin[] getServicesAdmin() throws oca_abuse
	{
		OCAServiceAdmin[]					$result = null;
		// retried on remarshal or when no local servant is available
		while (true)
		{
			if (!_is_local())
			{
				OutputStream				$out = null;
				InputStream					$in = null;
				try {
					$out = _request("getServicesAdmin",true);
					$in = _invoke($out);
					// The reply is a sequence of object references decoded by
					// SeqOCAServiceAdminHelper into an OCAServiceAdmin array.
					$result=(OCAServiceAdmin[])SeqOCAServiceAdminHelper.read($in);
				} catch (ApplicationException $ex) {
					$in = $ex.getInputStream();
					String __id = $ex.getId();
					if (__id.equals(oca_abuseHelper.id()))
						throw oca_abuseHelper.read($in);
					else
						throw new UNKNOWN("Unexpected User Exception: " + __id);
				} catch (RemarshalException $rm) {
					continue;
				} finally {
						_releaseReply($in);
				}
			}
			else
			{
				ServantObject $so = 
					_servant_preinvoke("getServicesAdmin",_ob_opsClass);
				if ($so == null)
					continue;
				com.valvovel.img.OCA.OCAa.OCAAdministratorOperations  $self = 
					(com.valvovel.img.OCA.OCAa.OCAAdministratorOperations) $so.servant;

				try
				{
					$result= $self.getServicesAdmin();
				}
				catch( org.omg.CORBA.SystemException $ex)
				{
					throw $ex;
				}
				finally
				{
					_servant_postinvoke($so);
				}
			}
			break;
		}
		return $result;
	}

	public OCAServiceAdmin getServiceAdmin(String sname) throws oca_abuse
	{
		OCAServiceAdmin					$result = null;
		// retried on remarshal or when no local servant is available
		while (true)
		{
			if (!_is_local())
			{
				OutputStream				$out = null;
				InputStream					$in = null;
				try {
					$out = _request("getServiceAdmin",true);

					// Arguments are written after the request header and before _invoke; adding
					// parameters means writing them here in the order the server reads them.
					$out.write_wstring( sname );
					$in = _invoke($out);
					// The reply carries one object reference, turned into an OCAServiceAdmin by
					// its helper.
					$result=OCAServiceAdminHelper.read($in);
				} catch (ApplicationException $ex) {
					$in = $ex.getInputStream();
					String __id = $ex.getId();
					if (__id.equals(oca_abuseHelper.id()))
						throw oca_abuseHelper.read($in);
					else
						throw new UNKNOWN("Unexpected User Exception: " + __id);
				} catch (RemarshalException $rm) {
					continue;
				} finally {
						_releaseReply($in);
				}
			}
			else
			{
				ServantObject $so = 
					_servant_preinvoke("getServiceAdmin",_ob_opsClass);
				if ($so == null)
					continue;
				com.valvovel.img.OCA.OCAa.OCAAdministratorOperations  $self = 
					(com.valvovel.img.OCA.OCAa.OCAAdministratorOperations) $so.servant;

				try
				{
					$result= $self.getServiceAdmin( sname );
				}
				catch( org.omg.CORBA.SystemException $ex)
				{
					throw $ex;
				}
				finally
				{
					_servant_postinvoke($so);
				}
			}
			break;
		}
		return $result;
	}

	/**
	 * Declares no user exceptions, so any ApplicationException, whatever its id, becomes UNKNOWN;
	 * the call still waits for a reply even though no result is read.
	 */
	public void free() 
	{
		// retried on remarshal or when no local servant is available
		while (true)
		{
			if (!_is_local())
			{
				OutputStream				$out = null;
				InputStream					$in = null;
				try {
					$out = _request("free",true);
					$in = _invoke($out);
				} catch (ApplicationException $ex) {
					$in = $ex.getInputStream();
					String __id = $ex.getId();
					throw new UNKNOWN("Unexpected User Exception: " + __id);
				} catch (RemarshalException $rm) {
					continue;
				} finally {
						_releaseReply($in);
				}
			}
			else
			{
				ServantObject $so = 
					_servant_preinvoke("free",_ob_opsClass);
				if ($so == null)
					continue;
				com.valvovel.img.OCA.OCAa.OCAAdministratorOperations  $self = 
					(com.valvovel.img.OCA.OCAa.OCAAdministratorOperations) $so.servant;

				try
				{
					$self.free();
				}
				catch( org.omg.CORBA.SystemException $ex)
				{
					throw $ex;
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
	 * Passed to _servant_preinvoke as the type the co-located servant must implement; each local
	 * branch casts the servant to this operations interface.
	 */
	public static final java.lang.Class _ob_opsClass = OCAAdministratorOperations.class;
}
