package com.valvovel.img.OCA.OCAd;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

/**
 * Static helper for passing PluginDistributionEx references through Any values and CDR streams.
 */
public final class PluginDistributionExHelper
{
	private static TypeCode typeCode_;

	/**
	 * Insert this type into an Any object.
	 */
	public static void insert(Any a, PluginDistributionEx that)
	{
		// The reference is marshalled into a scratch stream and read back so the Any holds both
		// the value and its TypeCode.
		OutputStream out = a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	/**
	 * Extract this type from an Any object.
	 */
	public static PluginDistributionEx extract(Any a)
	{
		// An Any carrying any other type is rejected before reading, since reading it as an object
		// reference would misparse the stream.
		if (!a.type().equivalent(type()))
			throw new BAD_OPERATION();
		return read(a.create_input_stream());
	}

	/**
	 * Return the TypeCode corresponding to this type.
	 */
	public static TypeCode type()
	{
		// The TypeCode is built lazily and cached; the check is unsynchronized, so concurrent
		// first calls may each build one and the last write wins.
		if (typeCode_ == null)
		{
			ORB orb = ORBHelper.init();
			typeCode_ = orb.create_interface_tc(id(), "PluginDistributionEx");
		}
		return typeCode_;
	}

	/**
	 * Return the repository ID for this type.
	 */
	public static String id()
	{
		// This ID must match the first entry of PluginDistributionExPOA.objectIds, or narrow and
		// _is_a checks will fail.
		return "IDL:OCA/OCAd/PluginDistributionEx:4.0";
	}

	/**
	 * Read this type from a CDR stream.
	 */
	public static PluginDistributionEx read(InputStream istream)
	{
		// A nil reference on the wire comes back as null and is returned as null.
		org.omg.CORBA.Object obj = istream.read_Object();
		if (obj == null)
			return null;
		try
		{
			return (PluginDistributionEx)obj;
		}
		catch (ClassCastException e)
		{
			// A reference of another Java class gets wrapped in a stub sharing its delegate, so
			// calls still reach the same remote object.
			ObjectImpl objImpl = (ObjectImpl)obj;
			_PluginDistributionExStub stub = new _PluginDistributionExStub();
			((ObjectImpl)stub)._set_delegate(objImpl._get_delegate());
			return stub;
		}
	}

	/**
	 * Write this type to a CDR stream.
	 */
	public static void write(OutputStream ostream, PluginDistributionEx that)
	{
		ostream.write_Object(that);
	}

	/**
	 * Narrow this object reference to the specific type.
	 */
	public static PluginDistributionEx narrow(org.omg.CORBA.Object that)
	{
		// Narrowing null gives null rather than an exception.
		if (that ==null)
			return null;
		try
		{
			return (PluginDistributionEx)that;
		}
		catch (ClassCastException e)
		{
			// The _is_a check may make a remote call; when it says no, BAD_PARAM is thrown below.
			if (that._is_a(id()))
			{
				_PluginDistributionExStub stub = new _PluginDistributionExStub();
				((ObjectImpl)stub)._set_delegate(((ObjectImpl)that)._get_delegate());
				return stub;
			}
		}
		throw new BAD_PARAM();
	}
}
