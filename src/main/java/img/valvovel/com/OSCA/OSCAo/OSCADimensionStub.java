/*
 * Forwards each OSCADimension operation to a remote object through the orb inherited from Stub,
 * naming the operation and describing its parameter and result types as descriptor strings. A
 * method boxes its arguments with Connection.wrapArg into an Object array, or passes null when
 * there are none, and calls orb.invoke. Where there is a result, it then casts or unboxes the
 * returned Object to the declared type. The exception handling first seen in getAttr is repeated
 * in every method except free. The class keeps no fields of its own, so on this side the calls
 * need no set order; free is the one call made through orb.send.
 */
package img.valvovel.com.OSCA.OSCAo;

import img.valvovel.com.OCA.OCAo.OCADimensionIterator;
import img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse;
import img.valvovel.com.OCA.OCAo.dim_class;
import img.valvovel.com.OCA.OCAo.fld_cons_mode;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

public class OSCADimensionStub
	extends Stub
	implements OSCADimension
{
	 /**
	  * Identifies the stub by the interface's dotted Java class name.
	  */
	 public java.lang.String typeId()
	 {
	 	return "img.valvovel.com.OSCA.OSCAo.OSCADimension";
	 }

	public WString getAttr()
		throws dimension_abuse
	{
		// With no arguments, null is sent in place of a parameter array, paired with the empty
		// parameter descriptor in the call below.
		Object[] _params = null;
		try {
			// orb.invoke takes the target, the operation name, the parameter descriptor and the
			// result descriptor, written JVM style with dots: here "" for no arguments and
			// "Ljacorb.Orb.WString;" for a WString result.
			Object _jdk_1_3_id = orb.invoke(this, "getAttr", "", "Ljacorb.Orb.WString;", _params );
			// A returned object of another type throws ClassCastException, which neither catch
			// block handles.
			return (WString)_jdk_1_3_id;
		} catch ( SystemException _ex ) {
			// Both catch blocks rethrow a fresh exception built from the caught one, so the caller
			// sees a new exception object rather than the original; the declared dimension_abuse
			// is passed on as is.
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	public WString[] queryNextNames(int _param)
		throws dimension_abuse
	{
		// One argument fills a one-slot array, and its position must match the single "I" in the
		// parameter descriptor.
		Object[] _params = new Object[1];
		_params[0] = Connection.wrapArg(_param);
		try {
			// Arrays of objects come back as Object[] and are copied into a WString[] of the same
			// length, with each element cast; an empty result yields an empty array, and a null
			// one throws NullPointerException at .length.
			Object[] _jdk_1_3_id = (Object[])orb.invoke(this, "queryNextNames", "I", "[Ljacorb.Orb.WString;", _params );
			WString[] _jdk_1_4_id = new WString[_jdk_1_3_id.length];
			for (int i0 = 0; i0<_jdk_1_3_id.length; i0++)
				_jdk_1_4_id[i0] = (WString)_jdk_1_3_id[i0];
			return _jdk_1_4_id;

		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	public boolean hasAttr()
		throws dimension_abuse
	{
		Object[] _params = null;
		try {
			Object _jdk_1_3_id = orb.invoke(this, "hasAttr", "", "Z", _params );
			// Descriptor "Z" is boolean, so the value arrives boxed as Boolean and is unboxed; a
			// null result would throw NullPointerException.
			return ((Boolean)_jdk_1_3_id ).booleanValue();

		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	public int[] getChildren(int _param)
		throws dimension_abuse
	{
		Object[] _params = new Object[1];
		_params[0] = Connection.wrapArg(_param);
		try {
			Object _jdk_1_3_id = orb.invoke(this, "getChildren", "I", "[I", _params );
			// Primitive int arrays ("[I") are cast straight to int[], without the
			// element-by-element copy that the WString[] results get.
			return (int[])_jdk_1_3_id;
		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	public fld_cons_mode getFieldConsMode(int _param)
		throws dimension_abuse
	{
		Object[] _params = new Object[1];
		_params[0] = Connection.wrapArg(_param);
		try {
			// The result descriptor names fld_cons_mode, so the returned object is cast to that
			// type rather than unboxed.
			Object _jdk_1_3_id = orb.invoke(this, "getFieldConsMode", "I", "Limg.valvovel.com.OCA.OCAo.fld_cons_mode;", _params );
			return (fld_cons_mode)_jdk_1_3_id;
		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	public boolean hasFieldAttr(int _param)
		throws dimension_abuse
	{
		Object[] _params = new Object[1];
		_params[0] = Connection.wrapArg(_param);
		try {
			// Same boolean unboxing as hasAttr, with one int argument.
			Object _jdk_1_3_id = orb.invoke(this, "hasFieldAttr", "I", "Z", _params );
			return ((Boolean)_jdk_1_3_id ).booleanValue();

		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	public WString[] queryNextAttrs(int _param)
		throws dimension_abuse
	{
		Object[] _params = new Object[1];
		_params[0] = Connection.wrapArg(_param);
		try {
			// Copied element by element into a fresh WString[], the same way as in queryNextNames.
			Object[] _jdk_1_3_id = (Object[])orb.invoke(this, "queryNextAttrs", "I", "[Ljacorb.Orb.WString;", _params );
			WString[] _jdk_1_4_id = new WString[_jdk_1_3_id.length];
			for (int i0 = 0; i0<_jdk_1_3_id.length; i0++)
				_jdk_1_4_id[i0] = (WString)_jdk_1_3_id[i0];
			return _jdk_1_4_id;

		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	public WString getName()
		throws dimension_abuse
	{
		Object[] _params = null;
		try {
			Object _jdk_1_3_id = orb.invoke(this, "getName", "", "Ljacorb.Orb.WString;", _params );
			return (WString)_jdk_1_3_id;
		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	public int queryLongNames(int[] _param)
		throws dimension_abuse
	{
		Object[] _params = new Object[1];
		// The whole int[] is passed as one argument, matching the "[I" descriptor, and the answer
		// comes back as a boxed Integer.
		_params[0] = Connection.wrapArg(_param);
		try {
			Object _jdk_1_3_id = orb.invoke(this, "queryLongNames", "[I", "I", _params );
			return ((Integer)_jdk_1_3_id ).intValue();
		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	public int getDFN(WString _param)
		throws dimension_abuse
	{
		Object[] _params = new Object[1];
		// An object argument is wrapped the same way as the primitive ones; its descriptor is the
		// object form "Ljacorb.Orb.WString;".
		_params[0] = Connection.wrapArg(_param);
		try {
			Object _jdk_1_3_id = orb.invoke(this, "getDFN", "Ljacorb.Orb.WString;", "I", _params );
			return ((Integer)_jdk_1_3_id ).intValue();
		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	/**
	 * Unlike the other methods here, free goes through orb.send rather than orb.invoke, takes no
	 * result for its "V" descriptor, declares no dimension_abuse and handles only SystemException.
	 */
	public void free()
	{
		Object[] _params = null;
		try
		{
			orb.send(this, "free", "", "V", _params);
		}
		catch ( SystemException _ex )
		{
			throw new SystemException( _ex );
		}
	}

	public dim_class getDimClass()
		throws dimension_abuse
	{
		Object[] _params = null;
		try {
			Object _jdk_1_3_id = orb.invoke(this, "getDimClass", "", "Limg.valvovel.com.OCA.OCAo.dim_class;", _params );
			// The returned object is cast to dim_class, as named in the result descriptor.
			return (dim_class)_jdk_1_3_id;
		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	public int[] queryNextChildren(int _param)
		throws dimension_abuse
	{
		Object[] _params = new Object[1];
		_params[0] = Connection.wrapArg(_param);
		try {
			Object _jdk_1_3_id = orb.invoke(this, "queryNextChildren", "I", "[I", _params );
			// Cast directly to int[], like getChildren.
			return (int[])_jdk_1_3_id;
		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	public int queryFieldNames(int[] _param)
		throws dimension_abuse
	{
		Object[] _params = new Object[1];
		_params[0] = Connection.wrapArg(_param);
		try {
			Object _jdk_1_3_id = orb.invoke(this, "queryFieldNames", "[I", "I", _params );
			return ((Integer)_jdk_1_3_id ).intValue();
		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	public WString getFieldAttr(int _param)
		throws dimension_abuse
	{
		Object[] _params = new Object[1];
		_params[0] = Connection.wrapArg(_param);
		try {
			Object _jdk_1_3_id = orb.invoke(this, "getFieldAttr", "I", "Ljacorb.Orb.WString;", _params );
			return (WString)_jdk_1_3_id;
		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	public short queryPartialMaxLength(int _param1, short _param2)
		throws dimension_abuse
	{
		// Two arguments fill the array in declaration order, int then short, which spells the "IS"
		// parameter descriptor; swapping the slots would no longer match it.
		Object[] _params = new Object[2];
		_params[0] = Connection.wrapArg(_param1);
		_params[1] = Connection.wrapArg(_param2);
		try {
			Object _jdk_1_3_id = orb.invoke(this, "queryPartialMaxLength", "IS", "S", _params );
			// The short result is boxed as Short, matching descriptor "S"; casting it to Integer
			// as the int methods do would throw ClassCastException.
			return ((Short)_jdk_1_3_id ).shortValue();
		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	public WString getLongName(int _param)
		throws dimension_abuse
	{
		Object[] _params = new Object[1];
		_params[0] = Connection.wrapArg(_param);
		try {
			// getLongName, getFieldName and getFieldAttr each take one int and return a WString
			// cast from the result.
			Object _jdk_1_3_id = orb.invoke(this, "getLongName", "I", "Ljacorb.Orb.WString;", _params );
			return (WString)_jdk_1_3_id;
		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	public int queryFieldConsModes(int[] _param)
		throws dimension_abuse
	{
		Object[] _params = new Object[1];
		_params[0] = Connection.wrapArg(_param);
		try {
			Object _jdk_1_3_id = orb.invoke(this, "queryFieldConsModes", "[I", "I", _params );
			return ((Integer)_jdk_1_3_id ).intValue();
		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	public int getNumFields()
		throws dimension_abuse
	{
		Object[] _params = null;
		try {
			Object _jdk_1_3_id = orb.invoke(this, "getNumFields", "", "I", _params );
			// getNumFields and getDefinitionOrdinal take no arguments and unbox an Integer result.
			return ((Integer)_jdk_1_3_id ).intValue();
		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	public int getDefinitionOrdinal()
		throws dimension_abuse
	{
		Object[] _params = null;
		try {
			Object _jdk_1_3_id = orb.invoke(this, "getDefinitionOrdinal", "", "I", _params );
			return ((Integer)_jdk_1_3_id ).intValue();
		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	public OCADimensionIterator newIterator()
		throws dimension_abuse
	{
		Object[] _params = null;
		try {
			// The returned reference is only cast to OCADimensionIterator here and handed to the
			// caller as it came from the orb.
			Object _jdk_1_3_id = orb.invoke(this, "newIterator", "", "Limg.valvovel.com.OCA.OCAo.OCADimensionIterator;", _params );
			return (OCADimensionIterator)_jdk_1_3_id;
		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	public fld_cons_mode[] queryNextConsModes(int _param)
		throws dimension_abuse
	{
		Object[] _params = new Object[1];
		_params[0] = Connection.wrapArg(_param);
		try {
			// The Object results are copied into a new fld_cons_mode[] with each element cast, as
			// the WString array methods do.
			Object[] _jdk_1_3_id = (Object[])orb.invoke(this, "queryNextConsModes", "I", "[Limg.valvovel.com.OCA.OCAo.fld_cons_mode;", _params );
			fld_cons_mode[] _jdk_1_4_id = new fld_cons_mode[_jdk_1_3_id.length];
			for (int i0 = 0; i0<_jdk_1_3_id.length; i0++)
				_jdk_1_4_id[i0] = (fld_cons_mode)_jdk_1_3_id[i0];
			return _jdk_1_4_id;

		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	public boolean isHierarchical()
		throws dimension_abuse
	{
		Object[] _params = null;
		try {
			Object _jdk_1_3_id = orb.invoke(this, "isHierarchical", "", "Z", _params );
			return ((Boolean)_jdk_1_3_id ).booleanValue();

		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	public void queryAbort(int _param)
		throws dimension_abuse
	{
		Object[] _params = new Object[1];
		_params[0] = Connection.wrapArg(_param);
		try {
			// Although void like free, queryAbort uses orb.invoke with descriptor "V", ignores the
			// returned value and keeps the dimension_abuse handling of the other calls.
			orb.invoke(this, "queryAbort", "I", "V", _params );
		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	public WString getFieldName(int _param)
		throws dimension_abuse
	{
		Object[] _params = new Object[1];
		_params[0] = Connection.wrapArg(_param);
		try {
			Object _jdk_1_3_id = orb.invoke(this, "getFieldName", "I", "Ljacorb.Orb.WString;", _params );
			return (WString)_jdk_1_3_id;
		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	public int queryChildren(int[] _param)
		throws dimension_abuse
	{
		Object[] _params = new Object[1];
		_params[0] = Connection.wrapArg(_param);
		try {
			// Same shape as queryLongNames: an int[] argument and an Integer result unboxed to
			// int.
			Object _jdk_1_3_id = orb.invoke(this, "queryChildren", "[I", "I", _params );
			return ((Integer)_jdk_1_3_id ).intValue();
		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

	public int queryFieldAttrs(int[] _param)
		throws dimension_abuse
	{
		Object[] _params = new Object[1];
		_params[0] = Connection.wrapArg(_param);
		try {
			// queryFieldAttrs, queryFieldConsModes and queryFieldNames all share this int[]-in,
			// int-out shape.
			Object _jdk_1_3_id = orb.invoke(this, "queryFieldAttrs", "[I", "I", _params );
			return ((Integer)_jdk_1_3_id ).intValue();
		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		} catch ( UserException _ex ) {
			if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
			throw new UserException( _ex );
		}
	}

}
