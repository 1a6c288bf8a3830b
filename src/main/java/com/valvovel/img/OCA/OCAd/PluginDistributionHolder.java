package com.valvovel.img.OCA.OCAd;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * A holder for type PluginDistribution.
 */
public final class PluginDistributionHolder implements Streamable
{
	/**
	 * Holder for out and inout parameters of this type; a null value is written as a nil
	 * reference.
	 */
	public PluginDistribution value;

	/**
	 * Constructor.
	 */
	public PluginDistributionHolder()
	{
	}

	/**
	 * Constructor.
	 */
	public PluginDistributionHolder(PluginDistribution that)
	{
		value = that;
	}

	/**
	 * Read from the specified CDR stream.
	 */
	public void _read(InputStream istream)
	{
		value = PluginDistributionHelper.read(istream);
	}

	/**
	 * Write to the specified CDR stream.
	 */
	public void _write(OutputStream ostream)
	{
		// Delegates to the helper so that the holder and direct helper calls marshal in exactly
		// the same way.
		PluginDistributionHelper.write(ostream, value);
	}

	/**
	 * Return the TypeCode describing this type.
	 */
	public TypeCode _type()
	{
		return PluginDistributionHelper.type();
	}
}
