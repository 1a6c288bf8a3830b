package com.valvovel.img.OCA.OCAd;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * A holder for type PluginDistributionEx.
 */
public final class PluginDistributionExHolder implements Streamable
{
	/**
	 * Holder for out and inout parameters; value may be null, which is written as a nil reference.
	 */
	public PluginDistributionEx value;

	/**
	 * Constructor.
	 */
	public PluginDistributionExHolder()
	{
	}

	/**
	 * Constructor.
	 */
	public PluginDistributionExHolder(PluginDistributionEx that)
	{
		value = that;
	}

	/**
	 * Read from the specified CDR stream.
	 */
	public void _read(InputStream istream)
	{
		value = PluginDistributionExHelper.read(istream);
	}

	/**
	 * Write to the specified CDR stream.
	 */
	public void _write(OutputStream ostream)
	{
		// Writing goes through the helper, so a null value becomes a nil object reference.
		PluginDistributionExHelper.write(ostream, value);
	}

	/**
	 * Return the TypeCode describing this type.
	 */
	public TypeCode _type()
	{
		return PluginDistributionExHelper.type();
	}
}
