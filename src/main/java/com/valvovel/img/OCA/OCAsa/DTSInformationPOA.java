/*
 * Server-side base class for DTSInformation. The ORB calls _invoke with an operation name, which
 * is found by binary search. The call is then dispatched to a private method that unmarshals the
 * arguments, calls the subclass's FetchInfo or free, and marshals the reply.
 */
package com.valvovel.img.OCA.OCAsa;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import com.valvovel.img.OCA.OCAsa.DTSInformationPackage.dts_information_abuse;
import com.valvovel.img.OCA.OCAsa.DTSInformationPackage.dts_information_abuseHelper;
import com.valvovel.img.OCA.SeqNamesHelper;
import com.valvovel.img.OCA.SeqPropertyHelper;
import com.valvovel.img.OCA.property;

public abstract class DTSInformationPOA extends Servant
										implements InvokeHandler,
													DTSInformationOperations
{


	/**
	 * Repository ids returned by _all_interfaces, the same for every object id.
	 */
	static final String[] _ob_ids_ =
	{
		"IDL:img.valvovel.com/OCA/OCAsa/DTSInformation:2.0"
	};

	public String[] _all_interfaces (POA poa, byte[] objectId)
	{
		return _ob_ids_;
	}

	public OutputStream _invoke (String opName, InputStream _ob_is, ResponseHandler _ob_rh)
	{
		// operation names are sorted for the binary search below
		String[] _ob_names = { "FetchInfo", "free" };
		int _ob_left = 0;
		int _ob_right = _ob_names.length;
		int _ob_index = -1;
		while(_ob_left < _ob_right)
		{
			int _ob_m = (_ob_left + _ob_right) / 2;
			// For "free", m=1 matches at once. For "FetchInfo", m=1 compares greater, so right
			// becomes 1, then m=0 matches, since uppercase F sorts before lowercase f.
			int _ob_res = _ob_names[_ob_m].compareTo(opName);
			if(_ob_res == 0)
			{
				_ob_index = _ob_m;
				break;
			}
			else
			{
				if(_ob_res > 0)
					_ob_right = _ob_m;
				else
					_ob_left = _ob_m + 1;
			}
		}

		switch(_ob_index)
		{
			case 0: // FetchInfo
				return _OB_op_FetchInfo(_ob_is,_ob_rh);
			case 1: // free
				return _OB_op_free(_ob_is,_ob_rh);
			default:
				break;
		}
		// An unknown name leaves index -1 and raises BAD_OPERATION.
		throw new BAD_OPERATION();
	}

	private OutputStream _OB_op_FetchInfo (InputStream _ob_is, ResponseHandler _ob_rh)
	{
		OutputStream _ob_os = null;
		try
		{
			String[] _ob_a0 = SeqNamesHelper.read(_ob_is);
			property[] _ob_r = FetchInfo(_ob_a0);
			// The reply is created only after FetchInfo returns, so a thrown dts_information_abuse
			// yields an exception reply instead.
			_ob_os = _ob_rh.createReply();
			SeqPropertyHelper.write(_ob_os,_ob_r);
		}
		catch(dts_information_abuse _ob_ex)
		{
			_ob_os = _ob_rh.createExceptionReply();
			dts_information_abuseHelper.write(_ob_os,_ob_ex);
		}
		return _ob_os;
	}

	private OutputStream _OB_op_free (InputStream _ob_is, ResponseHandler _ob_rh)
	{
		OutputStream _ob_os = null;
		// free reads no arguments and sends an empty reply.
		free();
		_ob_os = _ob_rh.createReply();
		return _ob_os;
	}

	/**
	 * Returns a typed reference to this servant by narrowing the result of _this_object.
	 */
	public DTSInformation _this ()
	{
		return DTSInformationHelper.narrow(super._this_object());
	}

	public DTSInformation _this (ORB orb)
	{
		return DTSInformationHelper.narrow(super._this_object(orb));
	}

	public abstract property[] FetchInfo (String[] propertyNames) throws dts_information_abuse;
	public abstract void free ();
}
