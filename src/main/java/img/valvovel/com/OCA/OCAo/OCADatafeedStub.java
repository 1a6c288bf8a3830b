/*
 * Client-side proxy for the remote OCADatafeed object. Each operation packs its arguments into an
 * Object array with Connection.wrapArg and hands the operation name and JVM-style parameter and
 * return descriptors to orb.invoke. It then unboxes or copies the reply into the declared Java
 * type. The class declares no fields of its own, so the sparse-read and create-cell policies and
 * pending listener requests are only reached through these remote calls. Every operation except
 * typeId and free maps errors the same way: system errors are rewrapped, datafeed_abuse is
 * rethrown unchanged, and any other user error is rewrapped as UserException.
 */
package img.valvovel.com.OCA.OCAo;

import img.valvovel.com.OCA.OCAo.OCADatafeedPackage.datafeed_abuse;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;

/**
 * The orb field used by every method is inherited, not declared here; implementing OCADatafeed
 * lets this proxy be returned wherever that interface is expected.
 */
public class OCADatafeedStub
	extends
		Stub
	implements
		img.valvovel.com.OCA.OCAo.OCADatafeed
{
	public String typeId()
	{
		// A local answer with no remote call, given as the dotted Java interface name rather than
		// an IDL: repository id.
		return "img.valvovel.com.OCA.OCAo.OCADatafeed";
	}

	// Type-specific CORBA::Object operations
	public cellDatum[] getDataImmediate(int[] keys)
		throws datafeed_abuse
	{
		// One slot per parameter, in the same order as the parameter descriptor that follows.
		java.lang.Object[] _args = new java.lang.Object[1];
		_args[0] = Connection.wrapArg(keys);
		try
		{
			// The third argument is the parameter descriptor and the fourth the return descriptor,
			// both in JVM descriptor syntax: "[I" is int[] and "[L...cellDatum;" is an array of
			// cellDatum. They must match the remote operation's signature.
			java.lang.Object[] _ret =
				(java.lang.Object[])orb.invoke(this, "getDataImmediate",
					"[I",
					"[Limg.valvovel.com.OCA.OCAo.cellDatum;", _args);
		                // invoke yields a plain Object[], and casting that array straight to
		                // cellDatum[] would throw ClassCastException unless its runtime type
		                // already matched. So each element is cast and copied instead: a 3-element
		                // reply gives a 3-element cellDatum[], and an empty reply gives an empty
		                // array.
		                img.valvovel.com.OCA.OCAo.cellDatum[] retval = new img.valvovel.com.OCA.OCAo.cellDatum[_ret.length];
                		for (int i = 0; i < _ret.length; i++)
                        		retval[i] = (img.valvovel.com.OCA.OCAo.cellDatum)_ret[i];
                		return retval;

		}
		catch (SystemException e)
		{
			// The caller gets a fresh SystemException built from the caught one, not the original
			// object.
			throw new SystemException(e);
		}
		catch (UserException e)
		{
			// datafeed_abuse is the only user exception in the throws clause, so it passes through
			// unchanged and callers can catch it by type.
			if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
			// Any other user exception from the remote side is wrapped, since the method signature
			// cannot declare it.
			throw new UserException(e);
		}
	}

	// Type-specific CORBA::Object operations
	public void setSparseReadPolicy(boolean can_be_sparse)
		throws datafeed_abuse
	{
		java.lang.Object[] _args = new java.lang.Object[1];
		// Descriptor "Z" marks one boolean parameter and "V" marks no return value, so the reply
		// of invoke is ignored.
		_args[0] = Connection.wrapArg(can_be_sparse);
		try
		{
			orb.invoke(this, "setSparseReadPolicy",
					"Z", "V", _args);

		}
		catch (SystemException e)
		{
			throw new SystemException(e);
		}
		catch (UserException e)
		{
			if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
			throw new UserException(e);
		}
	}

	// Type-specific CORBA::Object operations
	public NaN[] getValidNaNs()
		throws datafeed_abuse
	{
		// Parameterless operations pass a null argument array together with the empty descriptor
		// "".
		java.lang.Object[] _args = null;
		try
		{
			java.lang.Object[] _ret =
				(java.lang.Object[])orb.invoke(this, "getValidNaNs",
					"",
					"[Limg.valvovel.com.OCA.OCAo.NaN;", _args);
		                img.valvovel.com.OCA.OCAo.NaN[] retval = new img.valvovel.com.OCA.OCAo.NaN[_ret.length];
                		for (int i = 0; i < _ret.length; i++)
                        		retval[i] = (img.valvovel.com.OCA.OCAo.NaN)_ret[i];
                		return retval;

		}
		catch (SystemException e)
		{
			throw new SystemException(e);
		}
		catch (UserException e)
		{
			if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
			throw new UserException(e);
		}
	}

	// Type-specific CORBA::Object operations
	public boolean hasAttr()
		throws datafeed_abuse
	{
		java.lang.Object[] _args = null;
		try
		{
			java.lang.Object _ret =
				(java.lang.Object)orb.invoke(this, "hasAttr",
					"",
					"Z", _args);
				// A boolean reply arrives boxed as Boolean and is unboxed here; a non-Boolean
				// reply would throw ClassCastException.
				return ((Boolean)_ret).booleanValue();
		}
		catch (SystemException e)
		{
			throw new SystemException(e);
		}
		catch (UserException e)
		{
			if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
			throw new UserException(e);
		}
	}

	// Type-specific CORBA::Object operations
	public void setCreateCellPolicy(boolean can_create)
		throws datafeed_abuse
	{
		java.lang.Object[] _args = new java.lang.Object[1];
		_args[0] = Connection.wrapArg(can_create);
		try
		{
			orb.invoke(this, "setCreateCellPolicy",
					"Z", "V", _args);

		}
		catch (SystemException e)
		{
			throw new SystemException(e);
		}
		catch (UserException e)
		{
			if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
			throw new UserException(e);
		}
	}

	// Type-specific CORBA::Object operations
	public short setPartialMaxLength(short req_len)
		throws datafeed_abuse
	{
		java.lang.Object[] _args = new java.lang.Object[1];
		_args[0] = Connection.wrapArg(req_len);
		try
		{
			java.lang.Object _ret =
				(java.lang.Object)orb.invoke(this, "setPartialMaxLength",
					"S", "S", _args);
				// Returns the short sent back by the remote side, which is not necessarily req_len
				// itself.
				return ((Short)_ret).shortValue();
		}
		catch (SystemException e)
		{
			throw new SystemException(e);
		}
		catch (UserException e)
		{
			if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
			throw new UserException(e);
		}
	}

	// Type-specific CORBA::Object operations
	public boolean setDataSlice(int[] manip)
		throws datafeed_abuse
	{
		java.lang.Object[] _args = new java.lang.Object[1];
		_args[0] = Connection.wrapArg(manip);
		try
		{
			java.lang.Object _ret =
				(java.lang.Object)orb.invoke(this, "setDataSlice",
					"[I", "Z", _args);
				return ((Boolean)_ret).booleanValue();
		}
		catch (SystemException e)
		{
			throw new SystemException(e);
		}
		catch (UserException e)
		{
			if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
			throw new UserException(e);
		}
	}

	// Type-specific CORBA::Object operations
	public jacorb.Orb.WString[] getAttrImmediate(int[] keys)
		throws datafeed_abuse
	{
		java.lang.Object[] _args = new java.lang.Object[1];
		_args[0] = Connection.wrapArg(keys);
		try
		{
			java.lang.Object[] _ret =
				(java.lang.Object[])orb.invoke(this, "getAttrImmediate",
					"[I",
					"[Ljacorb.Orb.WString;", _args);
		                // Same element-by-element copy as getDataImmediate, producing a WString[]
		                // of the reply's length.
		                jacorb.Orb.WString[] retval = new jacorb.Orb.WString[_ret.length];
                		for (int i = 0; i < _ret.length; i++)
                        		retval[i] = (jacorb.Orb.WString)_ret[i];
                		return retval;

		}
		catch (SystemException e)
		{
			throw new SystemException(e);
		}
		catch (UserException e)
		{
			if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
			throw new UserException(e);
		}
	}

	// Type-specific CORBA::Object operations
	public void setCellValue(int[] key, img.valvovel.com.OCA.OCAo.cellDatum cell_datum)
		throws datafeed_abuse
	{
		// Two slots, key then cell_datum, matching the concatenated descriptor "[I" followed by
		// "L...cellDatum;".
		java.lang.Object[] _args = new java.lang.Object[2];
		_args[0] = Connection.wrapArg(key);
		_args[1] = Connection.wrapArg(cell_datum);
		try
		{
			orb.invoke(this, "setCellValue",
					"[ILimg.valvovel.com.OCA.OCAo.cellDatum;", "V", _args);

		}
		catch (SystemException e)
		{
			throw new SystemException(e);
		}
		catch (UserException e)
		{
			if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
			throw new UserException(e);
		}
	}

	/**
	 * The only remote operation here without a throws clause.
	 */
	public void free()
	{
		java.lang.Object[] _args = null;
		try
		{
			// Uses orb.send rather than orb.invoke and reads no reply; only SystemException is
			// caught because free declares no user exception.
			orb.send(this, "free",
					"", "V", _args);

		}
		catch (SystemException e)
		{
			throw new SystemException(e);
		}
	}

	// Type-specific CORBA::Object operations
	public void clearAllAttrRequests()
		throws datafeed_abuse
	{
		java.lang.Object[] _args = null;
		try
		{
			orb.invoke(this, "clearAllAttrRequests",
					"", "V", _args);

		}
		catch (SystemException e)
		{
			throw new SystemException(e);
		}
		catch (UserException e)
		{
			if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
			throw new UserException(e);
		}
	}

	// Type-specific CORBA::Object operations
	public boolean getCreateCellPolicy()
		throws datafeed_abuse
	{
		java.lang.Object[] _args = null;
		try
		{
			java.lang.Object _ret =
				(java.lang.Object)orb.invoke(this, "getCreateCellPolicy",
					"",
					"Z", _args);
				return ((Boolean)_ret).booleanValue();
		}
		catch (SystemException e)
		{
			throw new SystemException(e);
		}
		catch (UserException e)
		{
			if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
			throw new UserException(e);
		}
	}

	// Type-specific CORBA::Object operations
	public void getData(boolean partial, int[] keys, OCADataIteratorListener data_listener)
		throws datafeed_abuse
	{
		// Three slots in the order partial, keys, data_listener; the descriptor
		// "Z[IL...OCADataIteratorListener;" joins their codes with no separators.
		java.lang.Object[] _args = new java.lang.Object[3];
		_args[0] = Connection.wrapArg(partial);
		_args[1] = Connection.wrapArg(keys);
		_args[2] = Connection.wrapArg(data_listener);
		try
		{
			orb.invoke(this, "getData",
					"Z[ILimg.valvovel.com.OCA.OCAo.OCADataIteratorListener;", "V", _args);

		}
		catch (SystemException e)
		{
			throw new SystemException(e);
		}
		catch (UserException e)
		{
			if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
			throw new UserException(e);
		}
	}

	// Type-specific CORBA::Object operations
	public boolean unregisterDatafeedListener(OCADatafeedListener listener)
		throws datafeed_abuse
	{
		java.lang.Object[] _args = new java.lang.Object[1];
		// The listener travels as an object reference, and the boolean reply is what the remote
		// side reports for the registration change.
		_args[0] = Connection.wrapArg(listener);
		try
		{
			java.lang.Object _ret =
				(java.lang.Object)orb.invoke(this, "unregisterDatafeedListener",
					"Limg.valvovel.com.OCA.OCAo.OCADatafeedListener;",
					"Z", _args);
				return ((Boolean)_ret).booleanValue();
		}
		catch (SystemException e)
		{
			throw new SystemException(e);
		}
		catch (UserException e)
		{
			if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
			throw new UserException(e);
		}
	}

	// Type-specific CORBA::Object operations
	public boolean isSparse()
		throws datafeed_abuse
	{
		java.lang.Object[] _args = null;
		try
		{
			java.lang.Object _ret =
				(java.lang.Object)orb.invoke(this, "isSparse",
					"",
					"Z", _args);
				return ((Boolean)_ret).booleanValue();
		}
		catch (SystemException e)
		{
			throw new SystemException(e);
		}
		catch (UserException e)
		{
			if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
			throw new UserException(e);
		}
	}

	// Type-specific CORBA::Object operations
	public boolean registerDatafeedListener(OCADatafeedListener listener)
		throws datafeed_abuse
	{
		java.lang.Object[] _args = new java.lang.Object[1];
		_args[0] = Connection.wrapArg(listener);
		try
		{
			java.lang.Object _ret =
				(java.lang.Object)orb.invoke(this, "registerDatafeedListener",
					"Limg.valvovel.com.OCA.OCAo.OCADatafeedListener;",
					"Z", _args);
				return ((Boolean)_ret).booleanValue();
		}
		catch (SystemException e)
		{
			throw new SystemException(e);
		}
		catch (UserException e)
		{
			if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
			throw new UserException(e);
		}
	}

	// Type-specific CORBA::Object operations
	public void getAttr(boolean attr_or_iter, int[] keys, OCAAttrIteratorListener attr_listener)
		throws datafeed_abuse
	{
		java.lang.Object[] _args = new java.lang.Object[3];
		_args[0] = Connection.wrapArg(attr_or_iter);
		_args[1] = Connection.wrapArg(keys);
		_args[2] = Connection.wrapArg(attr_listener);
		try
		{
			orb.invoke(this, "getAttr",
					"Z[ILimg.valvovel.com.OCA.OCAo.OCAAttrIteratorListener;", "V", _args);

		}
		catch (SystemException e)
		{
			throw new SystemException(e);
		}
		catch (UserException e)
		{
			if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
			throw new UserException(e);
		}
	}

	// Type-specific CORBA::Object operations
	public void clearIterAttrRequests(OCAAttrIteratorListener attr_listener)
		throws datafeed_abuse
	{
		java.lang.Object[] _args = new java.lang.Object[1];
		_args[0] = Connection.wrapArg(attr_listener);
		try
		{
			orb.invoke(this, "clearIterAttrRequests",
					"Limg.valvovel.com.OCA.OCAo.OCAAttrIteratorListener;", "V", _args);

		}
		catch (SystemException e)
		{
			throw new SystemException(e);
		}
		catch (UserException e)
		{
			if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
			throw new UserException(e);
		}
	}

	// Type-specific CORBA::Object operations
	public img.valvovel.com.OCA.OCAo.cellDatum getCellValue(int[] key)
		throws datafeed_abuse
	{
		java.lang.Object[] _args = new java.lang.Object[1];
		_args[0] = Connection.wrapArg(key);
		try
		{
			java.lang.Object _ret =
				(java.lang.Object)orb.invoke(this, "getCellValue",
					"[I",
					"Limg.valvovel.com.OCA.OCAo.cellDatum;", _args);
				// A single cellDatum reply needs no copying and is cast directly; a null reply
				// comes back as null.
				return (img.valvovel.com.OCA.OCAo.cellDatum)_ret;
		}
		catch (SystemException e)
		{
			throw new SystemException(e);
		}
		catch (UserException e)
		{
			if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
			throw new UserException(e);
		}
	}

	// Type-specific CORBA::Object operations
	public void clearIterDataRequests(OCADataIteratorListener data_listener)
		throws datafeed_abuse
	{
		java.lang.Object[] _args = new java.lang.Object[1];
		_args[0] = Connection.wrapArg(data_listener);
		try
		{
			orb.invoke(this, "clearIterDataRequests",
					"Limg.valvovel.com.OCA.OCAo.OCADataIteratorListener;", "V", _args);

		}
		catch (SystemException e)
		{
			throw new SystemException(e);
		}
		catch (UserException e)
		{
			if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
			throw new UserException(e);
		}
	}

	// Type-specific CORBA::Object operations
	public void clearAllDataRequests()
		throws datafeed_abuse
	{
		java.lang.Object[] _args = null;
		try
		{
			orb.invoke(this, "clearAllDataRequests",
					"", "V", _args);

		}
		catch (SystemException e)
		{
			throw new SystemException(e);
		}
		catch (UserException e)
		{
			if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
			throw new UserException(e);
		}
	}

	// Type-specific CORBA::Object operations
	public jacorb.Orb.WString getCellAttr(int[] key)
		throws datafeed_abuse
	{
		java.lang.Object[] _args = new java.lang.Object[1];
		_args[0] = Connection.wrapArg(key);
		try
		{
			java.lang.Object _ret =
				(java.lang.Object)orb.invoke(this, "getCellAttr",
					"[I",
					"Ljacorb.Orb.WString;", _args);
				// Single WString reply, cast directly like getCellValue.
				return (jacorb.Orb.WString)_ret;
		}
		catch (SystemException e)
		{
			throw new SystemException(e);
		}
		catch (UserException e)
		{
			if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
			throw new UserException(e);
		}
	}

	// Type-specific CORBA::Object operations
	public boolean getSparseReadPolicy()
		throws datafeed_abuse
	{
		java.lang.Object[] _args = null;
		try
		{
			java.lang.Object _ret =
				(java.lang.Object)orb.invoke(this, "getSparseReadPolicy",
					"",
					"Z", _args);
				return ((Boolean)_ret).booleanValue();
		}
		catch (SystemException e)
		{
			throw new SystemException(e);
		}
		catch (UserException e)
		{
			if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
			throw new UserException(e);
		}
	}

}
