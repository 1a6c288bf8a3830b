/*
 * Client-side proxy that forwards each OSCA datafeed operation to a remote object through the
 * inherited orb field. Each method packs its parameters into an Object array with
 * Connection.wrapArg, then passes the operation name, a descriptor of the parameter types and a
 * descriptor of the return type to orb.invoke. Replies are unboxed or copied into typed arrays
 * before being returned. Every method except free handles ORB exceptions the same way. No state is
 * kept between calls, so the operations can be called in any order this class allows.
 */
package OSCA;

import OCA.cellDatum;

import jacorb.Orb.Connection;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

public class OSCADatafeedStub
	extends jacorb.Orb.Stub
	implements OSCA.OSCADatafeed{
	
	public OSCADatafeedStub(){}

	/**
	 * Returns the Java-style interface name, not the "IDL:...:1.0" repository id form that the
	 * helper classes use.
	 */
	public java.lang.String typeId()
	{
		return "OSCA.OSCADatafeed";
	}

	public void setSparseReadPolicy(boolean b)
		throws OCA.OCADatafeedPackage.datafeed_abuse
	{
		// The array length must match the number of types in the parameter descriptor, here one
		// boolean ("Z").
		Object _args[] = new Object[1];
		_args[0] = Connection.wrapArg(b);
		
		try
		{
			// "V" declares a void reply, so no result is read back.
			orb.invoke(this, 
				 "setSparseReadPolicy",
				 "Z",
				 "V",
				 _args);
		}
		catch( SystemException ex )
		{ 
			// Both ORB exception kinds are rethrown as fresh wrappers, so the caller sees the same
			// kind it would get from the ORB; only the declared datafeed_abuse is passed on as is.
			throw new SystemException(ex); 
		}
		catch( UserException ex )
		{ 
			// This check must come before the generic wrap; otherwise a caller's catch for
			// datafeed_abuse would never match, because the wrapper is a plain UserException.
			if (ex instanceof OCA.OCADatafeedPackage.datafeed_abuse) throw (OCA.OCADatafeedPackage.datafeed_abuse) ex;
			throw new UserException(ex); 
		}
	}

	public OCA.NaN[] getValidNaNs()
		throws OCA.OCADatafeedPackage.datafeed_abuse
	{
		// Operations without parameters pass a null array together with an empty "" parameter
		// descriptor.
		Object _args[] = null;
		try
		{
			// "[LOCA.NaN;" asks for an array of OCA.NaN, and the reply is read as an Object[].
			Object _r = orb.invoke(this, 
								 "getValidNaNs",
								 "",
								 "[LOCA.NaN;",
								 _args);

			// The reply cannot be cast straight to NaN[] when its runtime type is Object[],
			// because that cast would throw ClassCastException, so a typed array of the same
			// length is filled instead: a 3-element reply becomes NaN[3] with each element cast.
			OCA.NaN[] _s = new OCA.NaN[((Object[])_r).length];
			
			for(int _i = 0; _i < ((Object[])_r).length; _i++)
				_s[_i] = (OCA.NaN)(((Object[])_r)[_i]);
			return _s;
		}
		catch( SystemException ex )
		{ 
			throw new SystemException(ex); 
		}
		catch( UserException ex )
		{ 
			if (ex instanceof OCA.OCADatafeedPackage.datafeed_abuse) throw (OCA.OCADatafeedPackage.datafeed_abuse) ex;
			throw new UserException(ex); 
		}
	}

	public WString[] getAttrImmediate(int[] index)
		throws OCA.OCADatafeedPackage.datafeed_abuse
	{
		Object _args[] = new Object[1];
		// The whole int[] travels as one argument, described as "[I".
		_args[0] = Connection.wrapArg(index);
		
		try
		{
			Object _r = orb.invoke(this, 
				 "getAttrImmediate",
				 "[I",
				 "[Ljacorb.Orb.WString;",
				 _args);

			// Same element-by-element copy as getValidNaNs, here into WString[].
			WString[] _s = new WString[((Object[])_r).length];
			
			for(int _i = 0; _i < ((Object[])_r).length; _i++)
				_s[_i] = (WString)(((Object[])_r)[_i]);
			return _s;
		}
		catch( SystemException ex )
		{ 
			throw new SystemException(ex); 
		}
		catch( UserException ex )
		{ 
			if (ex instanceof OCA.OCADatafeedPackage.datafeed_abuse) throw (OCA.OCADatafeedPackage.datafeed_abuse) ex;
			throw new UserException(ex); 
		}
	}

	public short setPartialMaxLength(short len)
		throws OCA.OCADatafeedPackage.datafeed_abuse
	{
		Object _args[] = new Object[1];
		_args[0] = Connection.wrapArg(len);
		
		try
		{
			// A short goes out and a short comes back, both described as "S".
			Object _r = orb.invoke(this, 
				 "setPartialMaxLength",
				 "S",
				 "S",
				 _args);

			// The reply arrives boxed as a Short; any other type would throw ClassCastException
			// here.
			return ((Short)_r).shortValue();
		}
		catch( SystemException ex )
		{ 
			throw new SystemException(ex); 
		}
		catch( UserException ex )
		{ 
			if (ex instanceof OCA.OCADatafeedPackage.datafeed_abuse) throw (OCA.OCADatafeedPackage.datafeed_abuse) ex;
			throw new UserException(ex); 
		}
	}

	public boolean hasAttr()
		throws OCA.OCADatafeedPackage.datafeed_abuse
	{
		Object _args[] = null;
		try
		{
			// "Z" here describes the reply, a boolean, while the parameter descriptor stays empty.
			Object _r = orb.invoke(this, 
								 "hasAttr",
								 "",
								 "Z",
								 _args);

			// Boolean replies are unboxed the same way in hasAttr, isSparse, getCreateCellPolicy,
			// setDataSlice, getSparseReadPolicy and both listener registration methods.
			return ((Boolean)_r).booleanValue();
		}
		catch( SystemException ex )
		{ 
			throw new SystemException(ex); 
		}
		catch( UserException ex )
		{ 
			if (ex instanceof OCA.OCADatafeedPackage.datafeed_abuse) throw (OCA.OCADatafeedPackage.datafeed_abuse) ex;
			throw new UserException(ex); 
		}
	}

	public cellDatum[] getDataImmediate(int[] index)
		throws OCA.OCADatafeedPackage.datafeed_abuse
	{
		Object _args[] = new Object[1];
		_args[0] = Connection.wrapArg(index);
		
		try
		{
			Object _r = orb.invoke(this, 
				 "getDataImmediate",
				 "[I",
				 "[LOCA.cellDatum;",
				 _args);

			// The returned cellDatum[] has the same length as the reply, and element i is the
			// reply's element i.
			cellDatum[] _s = new cellDatum[((Object[])_r).length];
			
			for(int _i = 0; _i < ((Object[])_r).length; _i++)
				_s[_i] = (cellDatum)(((Object[])_r)[_i]);
			return _s;
		}
		catch( SystemException ex )
		{ 
			throw new SystemException(ex); 
		}
		catch( UserException ex )
		{ 
			if (ex instanceof OCA.OCADatafeedPackage.datafeed_abuse) throw (OCA.OCADatafeedPackage.datafeed_abuse) ex;
			throw new UserException(ex); 
		}
	}

	public boolean isSparse()
		throws OCA.OCADatafeedPackage.datafeed_abuse
	{
		Object _args[] = null;
		try
		{
			Object _r = orb.invoke(this, 
								 "isSparse",
								 "",
								 "Z",
								 _args);

			return ((Boolean)_r).booleanValue();
		}
		catch( SystemException ex )
		{ 
			throw new SystemException(ex); 
		}
		catch( UserException ex )
		{ 
			if (ex instanceof OCA.OCADatafeedPackage.datafeed_abuse) throw (OCA.OCADatafeedPackage.datafeed_abuse) ex;
			throw new UserException(ex); 
		}
	}

	public void getData(boolean sparse, int[] index, OCA.OCADataIteratorListener r)
		throws OCA.OCADatafeedPackage.datafeed_abuse
	{
		// The argument order must follow the descriptor "Z[ILOCA.OCADataIteratorListener;":
		// boolean first, then int[], then the listener.
		Object _args[] = new Object[3];
		_args[0] = Connection.wrapArg(sparse);
		_args[1] = Connection.wrapArg(index);
		// The listener reference is wrapped like any other argument and sent to the remote side
		// with the request.
		_args[2] = Connection.wrapArg(r);
		
		try
		{
			// The reply is void, so data for the listener can only arrive outside this call's
			// return value.
			orb.invoke(this, 
				 "getData",
				 "Z[ILOCA.OCADataIteratorListener;",
				 "V",
				 _args);
		}
		catch( SystemException ex )
		{ 
			throw new SystemException(ex); 
		}
		catch( UserException ex )
		{ 
			if (ex instanceof OCA.OCADatafeedPackage.datafeed_abuse) throw (OCA.OCADatafeedPackage.datafeed_abuse) ex;
			throw new UserException(ex); 
		}
	}

	public void setCellValue(int[] index, cellDatum c)
		throws OCA.OCADatafeedPackage.datafeed_abuse
	{
		Object _args[] = new Object[2];
		// Index first and cell second, matching "[ILOCA.cellDatum;".
		_args[0] = Connection.wrapArg(index);
		_args[1] = Connection.wrapArg(c);
		
		try
		{
			orb.invoke(this, 
				 "setCellValue",
				 "[ILOCA.cellDatum;",
				 "V",
				 _args);
		}
		catch( SystemException ex )
		{ 
			throw new SystemException(ex); 
		}
		catch( UserException ex )
		{ 
			if (ex instanceof OCA.OCADatafeedPackage.datafeed_abuse) throw (OCA.OCADatafeedPackage.datafeed_abuse) ex;
			throw new UserException(ex); 
		}
	}

	public boolean getCreateCellPolicy()
		throws OCA.OCADatafeedPackage.datafeed_abuse
	{
		Object _args[] = null;
		try
		{
			Object _r = orb.invoke(this, 
								 "getCreateCellPolicy",
								 "",
								 "Z",
								 _args);

			return ((Boolean)_r).booleanValue();
		}
		catch( SystemException ex )
		{ 
			throw new SystemException(ex); 
		}
		catch( UserException ex )
		{ 
			if (ex instanceof OCA.OCADatafeedPackage.datafeed_abuse) throw (OCA.OCADatafeedPackage.datafeed_abuse) ex;
			throw new UserException(ex); 
		}
	}

	public cellDatum getCellValue(int[] index)
		throws OCA.OCADatafeedPackage.datafeed_abuse
	{
		Object _args[] = new Object[1];
		_args[0] = Connection.wrapArg(index);
		
		try
		{
			Object _r = orb.invoke(this, 
				 "getCellValue",
				 "[I",
				 "LOCA.cellDatum;",
				 _args);

			// A single object reply is cast directly, with no array copy needed.
			return (cellDatum)_r;
		}
		catch( SystemException ex )
		{ 
			throw new SystemException(ex); 
		}
		catch( UserException ex )
		{ 
			if (ex instanceof OCA.OCADatafeedPackage.datafeed_abuse) throw (OCA.OCADatafeedPackage.datafeed_abuse) ex;
			throw new UserException(ex); 
		}
	}

	public void getAttr(boolean sparse, int[] index, OCA.OCAAttrIteratorListener r)
		throws OCA.OCADatafeedPackage.datafeed_abuse
	{
		// Same three-argument layout as getData, but with an attribute listener type in the
		// descriptor.
		Object _args[] = new Object[3];
		_args[0] = Connection.wrapArg(sparse);
		_args[1] = Connection.wrapArg(index);
		_args[2] = Connection.wrapArg(r);
		
		try
		{
			orb.invoke(this, 
				 "getAttr",
				 "Z[ILOCA.OCAAttrIteratorListener;",
				 "V",
				 _args);
		}
		catch( SystemException ex )
		{ 
			throw new SystemException(ex); 
		}
		catch( UserException ex )
		{ 
			if (ex instanceof OCA.OCADatafeedPackage.datafeed_abuse) throw (OCA.OCADatafeedPackage.datafeed_abuse) ex;
			throw new UserException(ex); 
		}
	}

	public boolean unregisterDatafeedListener(OCA.OCADatafeedListener l)
		throws OCA.OCADatafeedPackage.datafeed_abuse
	{
		Object _args[] = new Object[1];
		// Unregistering sends the same listener descriptor as registerDatafeedListener and returns
		// the remote boolean reply.
		_args[0] = Connection.wrapArg(l);
		
		try
		{
			Object _r = orb.invoke(this, 
				 "unregisterDatafeedListener",
				 "LOCA.OCADatafeedListener;",
				 "Z",
				 _args);

			return ((Boolean)_r).booleanValue();
		}
		catch( SystemException ex )
		{ 
			throw new SystemException(ex); 
		}
		catch( UserException ex )
		{ 
			if (ex instanceof OCA.OCADatafeedPackage.datafeed_abuse) throw (OCA.OCADatafeedPackage.datafeed_abuse) ex;
			throw new UserException(ex); 
		}
	}

	/**
	 * free declares no user exception, so it catches only SystemException.
	 */
	public void free()
	{
		Object _args[] = null;
		try
		{
			// Unlike every other method here, this one calls orb.send rather than orb.invoke, and
			// nothing is read back.
			orb.send(this, 
								 "free",
								 "",
								 "V",
								 _args);
		}
		catch( SystemException ex )
		{ 
			throw new SystemException(ex); 
		}
	}

	public WString getCellAttr(int[] index)
		throws OCA.OCADatafeedPackage.datafeed_abuse
	{
		Object _args[] = new Object[1];
		_args[0] = Connection.wrapArg(index);
		
		try
		{
			// The reply is described as a single jacorb WString, not an array.
			Object _r = orb.invoke(this, 
				 "getCellAttr",
				 "[I",
				 "Ljacorb.Orb.WString;",
				 _args);

			return (WString)_r;
		}
		catch( SystemException ex )
		{ 
			throw new SystemException(ex); 
		}
		catch( UserException ex )
		{ 
			if (ex instanceof OCA.OCADatafeedPackage.datafeed_abuse) throw (OCA.OCADatafeedPackage.datafeed_abuse) ex;
			throw new UserException(ex); 
		}
	}

	public void clearIterDataRequests(OCA.OCADataIteratorListener r)
		throws OCA.OCADatafeedPackage.datafeed_abuse
	{
		Object _args[] = new Object[1];
		_args[0] = Connection.wrapArg(r);
		
		try
		{
			// This and the other clear operations return void and differ only in operation name
			// and listener descriptor.
			orb.invoke(this, 
				 "clearIterDataRequests",
				 "LOCA.OCADataIteratorListener;",
				 "V",
				 _args);
		}
		catch( SystemException ex )
		{ 
			throw new SystemException(ex); 
		}
		catch( UserException ex )
		{ 
			if (ex instanceof OCA.OCADatafeedPackage.datafeed_abuse) throw (OCA.OCADatafeedPackage.datafeed_abuse) ex;
			throw new UserException(ex); 
		}
	}

	public void clearAllDataRequests()
		throws OCA.OCADatafeedPackage.datafeed_abuse
	{
		Object _args[] = null;
		try
		{
			orb.invoke(this, 
				 "clearAllDataRequests",
				 "",
				 "V",
				 _args);
		}
		catch( SystemException ex )
		{ 
			throw new SystemException(ex); 
		}
		catch( UserException ex )
		{ 
			if (ex instanceof OCA.OCADatafeedPackage.datafeed_abuse) throw (OCA.OCADatafeedPackage.datafeed_abuse) ex;
			throw new UserException(ex); 
		}
	}

	public void setCreateCellPolicy(boolean b)
		throws OCA.OCADatafeedPackage.datafeed_abuse
	{
		Object _args[] = new Object[1];
		_args[0] = Connection.wrapArg(b);
		
		try
		{
			orb.invoke(this, 
				 "setCreateCellPolicy",
				 "Z",
				 "V",
				 _args);
		}
		catch( SystemException ex )
		{ 
			throw new SystemException(ex); 
		}
		catch( UserException ex )
		{ 
			if (ex instanceof OCA.OCADatafeedPackage.datafeed_abuse) throw (OCA.OCADatafeedPackage.datafeed_abuse) ex;
			throw new UserException(ex); 
		}
	}

	public void clearIterAttrRequests(OCA.OCAAttrIteratorListener r)
		throws OCA.OCADatafeedPackage.datafeed_abuse
	{
		Object _args[] = new Object[1];
		_args[0] = Connection.wrapArg(r);
		
		try
		{
			orb.invoke(this, 
				 "clearIterAttrRequests",
				 "LOCA.OCAAttrIteratorListener;",
				 "V",
				 _args);
		}
		catch( SystemException ex )
		{ 
			throw new SystemException(ex); 
		}
		catch( UserException ex )
		{ 
			if (ex instanceof OCA.OCADatafeedPackage.datafeed_abuse) throw (OCA.OCADatafeedPackage.datafeed_abuse) ex;
			throw new UserException(ex); 
		}
	}

	public void clearAllAttrRequests()
		throws OCA.OCADatafeedPackage.datafeed_abuse
	{
		Object _args[] = null;
		try
		{
			orb.invoke(this, 
				 "clearAllAttrRequests",
				 "",
				 "V",
				 _args);
		}
		catch( SystemException ex )
		{ 
			throw new SystemException(ex); 
		}
		catch( UserException ex )
		{ 
			if (ex instanceof OCA.OCADatafeedPackage.datafeed_abuse) throw (OCA.OCADatafeedPackage.datafeed_abuse) ex;
			throw new UserException(ex); 
		}
	}

	public boolean setDataSlice(int[] point)
		throws OCA.OCADatafeedPackage.datafeed_abuse
	{
		Object _args[] = new Object[1];
		// The int[] point uses the same "[I" descriptor as the index arrays.
		_args[0] = Connection.wrapArg(point);
		
		try
		{
			Object _r = orb.invoke(this, 
				 "setDataSlice",
				 "[I",
				 "Z",
				 _args);

			return ((Boolean)_r).booleanValue();
		}
		catch( SystemException ex )
		{ 
			throw new SystemException(ex); 
		}
		catch( UserException ex )
		{ 
			if (ex instanceof OCA.OCADatafeedPackage.datafeed_abuse) throw (OCA.OCADatafeedPackage.datafeed_abuse) ex;
			throw new UserException(ex); 
		}
	}

	public boolean getSparseReadPolicy()
		throws OCA.OCADatafeedPackage.datafeed_abuse
	{
		Object _args[] = null;
		try
		{
			Object _r = orb.invoke(this, 
								 "getSparseReadPolicy",
								 "",
								 "Z",
								 _args);

			return ((Boolean)_r).booleanValue();
		}
		catch( SystemException ex )
		{ 
			throw new SystemException(ex); 
		}
		catch( UserException ex )
		{ 
			if (ex instanceof OCA.OCADatafeedPackage.datafeed_abuse) throw (OCA.OCADatafeedPackage.datafeed_abuse) ex;
			throw new UserException(ex); 
		}
	}

	public boolean registerDatafeedListener(OCA.OCADatafeedListener l)
		throws OCA.OCADatafeedPackage.datafeed_abuse
	{
		Object _args[] = new Object[1];
		_args[0] = Connection.wrapArg(l);
		
		try
		{
			// Registration returns the remote boolean reply unchanged.
			Object _r = orb.invoke(this, 
				 "registerDatafeedListener",
				 "LOCA.OCADatafeedListener;",
				 "Z",
				 _args);

			return ((Boolean)_r).booleanValue();
		}
		catch( SystemException ex )
		{ 
			throw new SystemException(ex); 
		}
		catch( UserException ex )
		{ 
			if (ex instanceof OCA.OCADatafeedPackage.datafeed_abuse) throw (OCA.OCADatafeedPackage.datafeed_abuse) ex;
			throw new UserException(ex); 
		}
	}

}
