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

public final class PluginDistributionHelper
{
	private static TypeCode typeCode_;

	/**
	 * Insert this type into an Any object.
	 */
	public static void insert(Any a, PluginDistribution that)
	{
		// The reference is written out then read back so the Any stores both the value and this
		// TypeCode.
		OutputStream out = a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	/**
	 * Extract this type from an Any object.
	 */
	public static PluginDistribution extract(Any a)
	{
		// The TypeCode must be equivalent to this type, otherwise BAD_OPERATION is thrown before
		// any stream read.
		if (!a.type().equivalent(type()))
			throw new BAD_OPERATION();
		return read(a.create_input_stream());
	}

	/**
	 * Return the TypeCode corresponding to this type.
	 */
	public static TypeCode type()
	{
		// Lazy, unsynchronized cache; racing threads may each build a TypeCode, which does no harm
		// since they are equivalent.
		if (typeCode_ == null)
		{
			ORB orb = ORBHelper.init();
			typeCode_ = orb.create_interface_tc(id(), "PluginDistribution");
		}
		return typeCode_;
	}

	/**
	 * Return the repository ID for this type.
	 */
	public static String id()
	{
		// The version suffix 3.0 differs from the Ex interface's 4.0; both IDs appear in
		// PluginDistributionExPOA.objectIds.
		return "IDL:OCA/OCAd/PluginDistribution:3.0";
	}

	/**
	 * Read this type from a CDR stream.
	 */
	public static PluginDistribution read(InputStream istream)
	{
		org.omg.CORBA.Object obj = istream.read_Object();
		if (obj == null)
			return null;
		try
		{
			return (PluginDistribution)obj;
		}
		catch (ClassCastException e)
		{
			// Fallback for references of a foreign class: a fresh stub shares the delegate and so
			// talks to the same remote object.
			ObjectImpl objImpl = (ObjectImpl)obj;
			_PluginDistributionStub stub = new _PluginDistributionStub();
			((ObjectImpl)stub)._set_delegate(objImpl._get_delegate());
			return stub;
		}
	}

	/**
	 * Write this type to a CDR stream.
	 */
	public static void write(OutputStream ostream, PluginDistribution that)
	{
		ostream.write_Object(that);
	}

	/**
	 * Narrow this object reference to the specific type.
	 */
	public static PluginDistribution narrow(org.omg.CORBA.Object that)
	{
		// Null passes through as null; only a non-null reference that fails _is_a gets BAD_PARAM.
		if (that ==null)
			return null;
		try
		{
			return (PluginDistribution)that;
		}
		catch (ClassCastException e)
		{
			// This may contact the remote object to ask whether it supports this repository ID.
			if (that._is_a(id()))
			{
				_PluginDistributionStub stub = new _PluginDistributionStub();
				((ObjectImpl)stub)._set_delegate(((ObjectImpl)that)._get_delegate());
				return stub;
			}
		}
		throw new BAD_PARAM();
	}
}
