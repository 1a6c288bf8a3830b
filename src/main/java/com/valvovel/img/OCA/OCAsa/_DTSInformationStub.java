/*
 * Client-side proxy for DTSInformation that chooses, on each call, between a remote request and a
 * direct call on a servant in the same process. Each method loops. When remote, it marshals the
 * arguments, invokes and unmarshals the result, and goes round again if the ORB asks for
 * remarshalling. When local, it gets the servant through _servant_preinvoke, retries if none is
 * given, and pairs each call with _servant_postinvoke.
 */
package com.valvovel.img.OCA.OCAsa;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.valvovel.img.OCA.OCAsa.DTSInformationPackage.dts_information_abuse;
import com.valvovel.img.OCA.OCAsa.DTSInformationPackage.dts_information_abuseHelper;
import com.valvovel.img.OCA.SeqNamesHelper;
import com.valvovel.img.OCA.SeqPropertyHelper;
import com.valvovel.img.OCA.property;

/**
 * Client stub for the DTSInformation interface.
 */
public class _DTSInformationStub extends ObjectImpl
	implements DTSInformation
{

	/**
	 * Repository ids that _ids reports for this stub's type checks.
	 */
	private static final String[] ids = new String[] {
		"IDL:img.valvovel.com/OCA/OCAsa/DTSInformation:2.0" };

	public String[] _ids()
	{
		return ids;
	};

	/**
	 * The ops class is the type local calls are checked against in
	 * _servant_preinvoke.
	 */
	public static final Class _ob_opsClass = DTSInformationOperations.class;

	/**
	 * Fetches the properties with the given names.
	 * @param names list of properties' names
	 * @return the fetched properties
	 * @throws dts_information_abuse if the target reports this exception
	 */
	public property[] FetchInfo(String[] names) throws dts_information_abuse
	{
		// The loop ends only by returning or throwing. A RemarshalException or a null
		// ServantObject sends it round again, where _is_local is checked afresh.
		while (true) {
			if (!_is_local()) {
				OutputStream _output = null;
				InputStream _input = null;

				try {
					_output = this._request("FetchInfo", true);
					SeqNamesHelper.write(_output, names);
					_input = this._invoke(_output);
					property _result[] = SeqPropertyHelper.read(_input);
					return _result;
				} catch (ApplicationException _ax) {
					// Only dts_information_abuse is read from the reply and rethrown as declared;
					// any other user exception id becomes UNKNOWN.
					String _id = _ax.getId();
					_input = _ax.getInputStream();
					if (_id.equals(dts_information_abuseHelper.id()))
						throw dts_information_abuseHelper.read(_input);
					throw new UNKNOWN("Unexpected User Exception: " + _id);
				} catch (RemarshalException _rx) {
					// remarshal call
				} finally {
					// Releases the reply stream on every exit path, including when _input is still
					// null because the call failed before a reply arrived.
					this._releaseReply(_input);
				}
			} else {
				ServantObject so = _servant_preinvoke("FetchInfo", _ob_opsClass);
				// A null ServantObject means local dispatch is not possible now, so the loop
				// retries.
				if (so == null)
					continue;
				DTSInformationOperations servant = (DTSInformationOperations) so.servant;

				try {
					return servant.FetchInfo(names);
				} finally {
					this._servant_postinvoke(so);
				}
			}
		}
	}


	/**
	 * Invokes free on the target object.
	 */
	public void free()
	{
		while (true) {
			if (!_is_local()) {
				OutputStream _output = null;
				InputStream _input = null;

				try {
					_output = this._request("free", true);
					_input = this._invoke(_output);
					return;
				} catch (ApplicationException _ax) {
					String _id = _ax.getId();
					_input = _ax.getInputStream();
					// free declares no user exceptions, so any ApplicationException is reported as
					// UNKNOWN.
					throw new UNKNOWN("Unexpected User Exception: " + _id);
				} catch (RemarshalException _rx) {
					// remarshal call
				} finally {
					this._releaseReply(_input);
				}
			} else {
				ServantObject so = _servant_preinvoke("free", _ob_opsClass);
				if (so == null)
					continue;
				DTSInformationOperations servant = (DTSInformationOperations) so.servant;

				try {
					servant.free();
				} finally {
					this._servant_postinvoke(so);
				}
				// The return follows the finally block, so _servant_postinvoke has already run
				// when the method exits.
				return;
			}
		}
	}
}
