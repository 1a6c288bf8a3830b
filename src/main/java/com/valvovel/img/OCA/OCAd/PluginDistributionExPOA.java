/*
 * Server-side skeleton for the extended plugin distribution interface: a subclass implements the
 * eleven abstract operations, and the ORB calls _invoke with an operation name and a CDR request
 * stream. _invoke finds the name by binary search, then a private _OB_op_ method unmarshals that
 * operation's arguments in wire order, calls the abstract method, and marshals either the return
 * value into a normal reply or an oca_abuse into an exception reply. Names not in the list raise
 * BAD_OPERATION.
 */
package com.valvovel.img.OCA.OCAd;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import com.valvovel.img.OCA.OCAd.PluginDistributionExPackage.Platform;
import com.valvovel.img.OCA.OCAd.PluginDistributionExPackage.Platform_TypeHelper;
import com.valvovel.img.OCA.OCAd.PluginDistributionPackage.Plugin_Cat_TypeHelper;
import com.valvovel.img.OCA.OCAd.PluginDistributionPackage.plugin_category;
import com.valvovel.img.OCA.SeqNamesHelper;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

public abstract class PluginDistributionExPOA
	extends Servant
	implements InvokeHandler, PluginDistributionExOperations
{
	/**
	 * The array of repository IDs that this class supports.
	 */
	static final String[] objectIds =
	{
		"IDL:OCA/OCAd/PluginDistributionEx:4.0",
		"IDL:OCA/OCAd/PluginDistribution:3.0",
	};

	/**
	 * Return the servant as an object reference.
	 */
	public PluginDistributionEx _this()
	{
		// narrow returns the servant's reference as PluginDistributionEx, wrapping it in a stub
		// when a plain cast fails, or throws BAD_PARAM if _is_a rejects the Ex repository ID.
		return PluginDistributionExHelper.narrow(super._this_object());
	}

	/**
	 * Return the servant as an object reference.
	 */
	public PluginDistributionEx _this(ORB orb)
	{
		// Same as _this(), but the reference is obtained through the given ORB.
		return PluginDistributionExHelper.narrow(super._this_object(orb));
	}

	/**
	 * Return an array of the interfaces supported by this servant.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		// The poa and objectId are ignored, so every object served by this class reports the Ex ID
		// first and then the base PluginDistribution ID.
		return objectIds;
	}

	/**
	 * Invoke the operation specified by opName, using the CDR stream for input
	 * and handler for results.
	 *
	 * @return the CDR stream containing results.
	 */
	public OutputStream _invoke(String opName, InputStream in, ResponseHandler handler)
	{
		// Names must stay in ascending String.compareTo order because the loop below
		// binary-searches them, and each index must equal its case label; inserting a name shifts
		// every later case number.
		final String[] operationList = {
			"downloadPlugin",
			"downloadPluginByType",
			"downloadPluginByTypeEx",
			"downloadPluginEx",
			"free",
			"getPluginInfo",
			"getPluginInfoByType",
			"getPluginInfoByTypeEx",
			"getPluginInfoEx",
			"getPluginInfos",
			"getPluginInfosEx",
		};

		// The search range is half-open, [first, last); match stays -1 if the name is absent,
		// which lands in the default case.
		int first = 0;
		int last = operationList.length;
		int match = -1;

		while (first < last)
		{
			// Example for "free": mid 5 is "getPluginInfo", which compares greater, so last
			// becomes 5; mid 2 is "downloadPluginByTypeEx", which compares less, so first becomes
			// 3; mid 4 matches.
			int mid = (first + last) / 2;
			// compareTo is case-sensitive, so opName must match a listed name exactly.
			int cmp = operationList[mid].compareTo(opName);
			if (cmp == 0)
			{
				match = mid;
				break;
			}
			if (cmp > 0)
			{
				last = mid;
			}
			else
			{
				first = mid + 1;
			}
		}

		OutputStream result = null;
		switch (match)
		{
			case 0: // downloadPlugin
			{
				result = _OB_op_downloadPlugin(in, handler);
				break;
			}
			case 1: // downloadPluginByType
			{
				result = _OB_op_downloadPluginByType(in, handler);
				break;
			}
			case 2: // downloadPluginByTypeEx
			{
				result = _OB_op_downloadPluginByTypeEx(in, handler);
				break;
			}
			case 3: // downloadPluginEx
			{
				result = _OB_op_downloadPluginEx(in, handler);
				break;
			}
			case 4: // free
			{
				result = _OB_op_free(in, handler);
				break;
			}
			case 5: // getPluginInfo
			{
				result = _OB_op_getPluginInfo(in, handler);
				break;
			}
			case 6: // getPluginInfoByType
			{
				result = _OB_op_getPluginInfoByType(in, handler);
				break;
			}
			case 7: // getPluginInfoByTypeEx
			{
				result = _OB_op_getPluginInfoByTypeEx(in, handler);
				break;
			}
			case 8: // getPluginInfoEx
			{
				result = _OB_op_getPluginInfoEx(in, handler);
				break;
			}
			case 9: // getPluginInfos
			{
				result = _OB_op_getPluginInfos(in, handler);
				break;
			}
			case 10: // getPluginInfosEx
			{
				result = _OB_op_getPluginInfosEx(in, handler);
				break;
			}
			default:
				// Reached only when the search found no match.
				throw new BAD_OPERATION();
		}
		return result;
	}

	/**
	 * The name is read before the listener because CDR fields are positional. createReply is
	 * called only after downloadPlugin returns, so an oca_abuse can still produce an exception
	 * reply instead.
	 */
	private OutputStream _OB_op_downloadPlugin(InputStream _in, ResponseHandler handler)
	{
		OutputStream _out = null;
		try
		{
			String name = _in.read_wstring();
			PluginListener listener = PluginListenerHelper.read(_in);
			boolean ret = downloadPlugin(name,listener);
			_out = handler.createReply();
			_out.write_boolean(ret);
		}
		catch (oca_abuse ex)
		{
			// Only oca_abuse becomes an exception reply here; any other exception from the
			// implementation propagates out of _invoke to the ORB.
			_out = handler.createExceptionReply();
			oca_abuseHelper.write(_out, ex);
		}
		return _out;
	}

	private OutputStream _OB_op_downloadPluginByType(InputStream _in, ResponseHandler handler)
	{
		OutputStream _out = null;
		try
		{
			short type = _in.read_short();
			PluginListener listener = PluginListenerHelper.read(_in);
			boolean ret = downloadPluginByType(type,listener);
			_out = handler.createReply();
			_out.write_boolean(ret);
		}
		catch (oca_abuse ex)
		{
			_out = handler.createExceptionReply();
			oca_abuseHelper.write(_out, ex);
		}
		return _out;
	}

	private OutputStream _OB_op_downloadPluginByTypeEx(InputStream _in, ResponseHandler handler)
	{
		OutputStream _out = null;
		try
		{
			// Platform comes before plugin_type and listener on the wire, the same order as the Ex
			// method's parameters.
			Platform platform = Platform_TypeHelper.read(_in);
			short plugin_type = _in.read_short();
			PluginListener listener = PluginListenerHelper.read(_in);
			boolean ret = downloadPluginByTypeEx(platform,plugin_type,listener);
			_out = handler.createReply();
			_out.write_boolean(ret);
		}
		catch (oca_abuse ex)
		{
			_out = handler.createExceptionReply();
			oca_abuseHelper.write(_out, ex);
		}
		return _out;
	}

	private OutputStream _OB_op_downloadPluginEx(InputStream _in, ResponseHandler handler)
	{
		OutputStream _out = null;
		try
		{
			Platform platform = Platform_TypeHelper.read(_in);
			String name = _in.read_wstring();
			PluginListener listener = PluginListenerHelper.read(_in);
			boolean ret = downloadPluginEx(platform,name,listener);
			_out = handler.createReply();
			_out.write_boolean(ret);
		}
		catch (oca_abuse ex)
		{
			_out = handler.createExceptionReply();
			oca_abuseHelper.write(_out, ex);
		}
		return _out;
	}

	/**
	 * free takes no arguments and declares no exception, so nothing is read from _in and the reply
	 * has no body.
	 */
	private OutputStream _OB_op_free(InputStream _in, ResponseHandler handler)
	{
		OutputStream _out = null;
		free();
		_out = handler.createReply();
		return _out;
	}

	private OutputStream _OB_op_getPluginInfo(InputStream _in, ResponseHandler handler)
	{
		OutputStream _out = null;
		try
		{
			String name = _in.read_wstring();
			String ret = getPluginInfo(name);
			_out = handler.createReply();
			// The info string is sent as a wide string, matching how the name argument was read.
			_out.write_wstring(ret);
		}
		catch (oca_abuse ex)
		{
			_out = handler.createExceptionReply();
			oca_abuseHelper.write(_out, ex);
		}
		return _out;
	}

	private OutputStream _OB_op_getPluginInfoByType(InputStream _in, ResponseHandler handler)
	{
		OutputStream _out = null;
		try
		{
			short plugin_type = _in.read_short();
			String ret = getPluginInfoByType(plugin_type);
			_out = handler.createReply();
			_out.write_wstring(ret);
		}
		catch (oca_abuse ex)
		{
			_out = handler.createExceptionReply();
			oca_abuseHelper.write(_out, ex);
		}
		return _out;
	}

	private OutputStream _OB_op_getPluginInfoByTypeEx(InputStream _in, ResponseHandler handler)
	{
		OutputStream _out = null;
		try
		{
			Platform platform = Platform_TypeHelper.read(_in);
			short plugin_type = _in.read_short();
			String ret = getPluginInfoByTypeEx(platform,plugin_type);
			_out = handler.createReply();
			_out.write_wstring(ret);
		}
		catch (oca_abuse ex)
		{
			_out = handler.createExceptionReply();
			oca_abuseHelper.write(_out, ex);
		}
		return _out;
	}

	private OutputStream _OB_op_getPluginInfoEx(InputStream _in, ResponseHandler handler)
	{
		OutputStream _out = null;
		try
		{
			Platform platform = Platform_TypeHelper.read(_in);
			String name = _in.read_wstring();
			String ret = getPluginInfoEx(platform,name);
			_out = handler.createReply();
			_out.write_wstring(ret);
		}
		catch (oca_abuse ex)
		{
			_out = handler.createExceptionReply();
			oca_abuseHelper.write(_out, ex);
		}
		return _out;
	}

	private OutputStream _OB_op_getPluginInfos(InputStream _in, ResponseHandler handler)
	{
		OutputStream _out = null;
		try
		{
			plugin_category category = Plugin_Cat_TypeHelper.read(_in);
			String[] ret = getPluginInfos(category);
			_out = handler.createReply();
			// The String[] result is marshalled as the SeqNames sequence through SeqNamesHelper.
			SeqNamesHelper.write(_out, ret);
		}
		catch (oca_abuse ex)
		{
			_out = handler.createExceptionReply();
			oca_abuseHelper.write(_out, ex);
		}
		return _out;
	}

	private OutputStream _OB_op_getPluginInfosEx(InputStream _in, ResponseHandler handler)
	{
		OutputStream _out = null;
		try
		{
			Platform platform = Platform_TypeHelper.read(_in);
			// Platform is read before category, following the parameter order of getPluginInfosEx.
			plugin_category category = Plugin_Cat_TypeHelper.read(_in);
			String[] ret = getPluginInfosEx(platform,category);
			_out = handler.createReply();
			SeqNamesHelper.write(_out, ret);
		}
		catch (oca_abuse ex)
		{
			_out = handler.createExceptionReply();
			oca_abuseHelper.write(_out, ex);
		}
		return _out;
	}

	/**
	 * A concrete servant must implement these eleven operations, the five Ex variants and the six
	 * base ones, which the _OB_op_ methods above call.
	 */
	public abstract String[] getPluginInfosEx(Platform platform, plugin_category category)
		throws oca_abuse;

	public abstract String getPluginInfoByTypeEx(Platform platform, short plugin_type)
		throws oca_abuse;

	public abstract boolean downloadPluginByType(short plugin_type, PluginListener listener)
		throws oca_abuse;

	public abstract boolean downloadPlugin(String name, PluginListener listener)
		throws oca_abuse;

	/**
	 * free is the only operation here without a throws clause, which is why _OB_op_free has no
	 * catch block.
	 */
	public abstract void free();

	public abstract String[] getPluginInfos(plugin_category category)
		throws oca_abuse;

	public abstract boolean downloadPluginEx(Platform platform, String name, PluginListener listener)
		throws oca_abuse;

	public abstract String getPluginInfoEx(Platform platform, String name)
		throws oca_abuse;

	public abstract String getPluginInfoByType(short plugin_type)
		throws oca_abuse;

	public abstract String getPluginInfo(String name)
		throws oca_abuse;

	public abstract boolean downloadPluginByTypeEx(Platform platform, short plugin_type, PluginListener listener)
		throws oca_abuse;
}
