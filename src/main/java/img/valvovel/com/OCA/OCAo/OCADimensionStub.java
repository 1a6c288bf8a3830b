/*
 * Client-side proxy for the OCADimension interface. Each remote-call method packs any arguments
 * with Connection.wrapArg into an Object array and calls the inherited orb.invoke (orb.send for
 * free) with the operation name and type descriptors for the parameters and the result. It then
 * casts, unboxes or copies the reply into the declared Java type. The stub declares no fields of
 * its own, so no call here depends on an earlier one. Every method that declares dimension_abuse
 * handles errors the same way: a SystemException is rethrown as a new SystemException, a
 * dimension_abuse is rethrown unchanged so callers can catch the declared type, and any other
 * UserException is wrapped in a new UserException.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

public class OCADimensionStub
	extends jacorb.Orb.Stub
	implements OCADimension
{
	/**
	 * Nothing is initialised here; the orb field and the binding to a remote object come from
	 * jacorb.Orb.Stub, which the helper classes set up through bind() for their stubs.
	 */
	public OCADimensionStub() {}

	/**
	 * Returns the dotted Java interface name, the same form OCAOlapEventSkeleton stores in myType,
	 * not the "IDL:…:3.0" repository id that the helpers' id() methods return.
	 */
	public String typeId()
	{
		return "img.valvovel.com.OCA.OCAo.OCADimension";
	}

	public WString getAttr()
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
			// Operations without parameters pass a null argument array together with the empty
			// parameter descriptor "" to invoke.
			java.lang.Object[] args = null;
		try {
		// Descriptors use JVM notation: "L…;" names a class, "I" is int, "S" short, "Z" boolean,
		// "V" void, and a leading "[" marks an array; the cast throws ClassCastException if invoke
		// returns some other type.
		return (WString)orb.invoke(this, "getAttr", "", "Ljacorb.Orb.WString;", args);
		}
		catch (SystemException except)
		{
			// Rethrown as a new SystemException built from the caught one; the stub does no retry
			// or cleanup.
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			// Reached only for user exceptions other than dimension_abuse, which the line above
			// rethrows unchanged because it is the one exception this method declares.
			throw new UserException(except);
		}

	}

	/**
	 * Requests an array of WString, sending maxLength as the single int argument ("I").
	 */
	public WString[] queryNextNames(int maxLength)
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
		java.lang.Object[] args = new java.lang.Object[1];
		// The int goes into slot 0, the only slot, because the descriptor "I" lists one parameter.
		args[0] = jacorb.Orb.Connection.wrapArg(maxLength);
		try {
		// The array reply is cast to Object[] first, because a direct cast to WString[] would
		// throw if the runtime array type is Object[]; the elements are therefore copied into a
		// new WString array below.
		java.lang.Object[] _result = (java.lang.Object[])orb.invoke(this, "queryNextNames", "I", "[Ljacorb.Orb.WString;", args);
		// Example: a reply of three names yields a three-element WString array in the same order,
		// and an empty reply yields an empty array; any element that is not a WString throws
		// ClassCastException.
		WString _result2[] = new WString[_result.length];
		for (int i = 0; i < _result.length; i++){
			_result2[i] = (WString)_result[i];
		}
			return (WString[])_result2;
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			throw new UserException(except);
		}

	}

	public boolean hasAttr()
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
			java.lang.Object[] args = null;
		try {
		// The boolean comes back boxed as a Boolean and is unboxed here, so a null reply raises
		// NullPointerException instead of returning false.
		return ((java.lang.Boolean)orb.invoke(this, "hasAttr", "", "Z", args)).booleanValue();
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			throw new UserException(except);
		}

	}

	public int[] getChildren(int maxLen)
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
		java.lang.Object[] args = new java.lang.Object[1];
		args[0] = jacorb.Orb.Connection.wrapArg(maxLen);
		try {
		// Int arrays ("[I") are cast straight to int[] without the element copy used for WString
		// arrays, which requires invoke to return a real int[].
		return (int[])orb.invoke(this, "getChildren", "I", "[I", args);
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			throw new UserException(except);
		}

	}

	public fld_cons_mode getFieldConsMode(int fieldNum)
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
		java.lang.Object[] args = new java.lang.Object[1];
		args[0] = jacorb.Orb.Connection.wrapArg(fieldNum);
		try {
		// The reply is cast to fld_cons_mode, the class named in the result descriptor;
		// getFieldAttr and hasFieldAttr send the same single int fieldNum.
		return (fld_cons_mode)orb.invoke(this, "getFieldConsMode", "I", "Limg.valvovel.com.OCA.OCAo.fld_cons_mode;", args);
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			throw new UserException(except);
		}

	}

	public boolean hasFieldAttr(int fieldNum)
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
		java.lang.Object[] args = new java.lang.Object[1];
		args[0] = jacorb.Orb.Connection.wrapArg(fieldNum);
		try {
		// Uses the same Boolean unboxing as hasAttr, with fieldNum as the one int argument.
		return ((java.lang.Boolean)orb.invoke(this, "hasFieldAttr", "I", "Z", args)).booleanValue();
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			throw new UserException(except);
		}

	}

	public WString[] queryNextAttrs(int max_length)
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
		java.lang.Object[] args = new java.lang.Object[1];
		args[0] = jacorb.Orb.Connection.wrapArg(max_length);
		try {
		// Uses the same two-step conversion as queryNextNames: an Object[] from invoke, then a
		// per-element copy into a WString[].
		java.lang.Object[] _result = (java.lang.Object[])orb.invoke(this, "queryNextAttrs", "I", "[Ljacorb.Orb.WString;", args);
		WString _result2[] = new WString[_result.length];
		for (int i = 0; i < _result.length; i++){
			_result2[i] = (WString)_result[i];
		}
			return (WString[])_result2;
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			throw new UserException(except);
		}

	}

	public WString getName()
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
			java.lang.Object[] args = null;
		try {
		// Has the same shape as getAttr: no arguments and a WString reply.
		return (WString)orb.invoke(this, "getName", "", "Ljacorb.Orb.WString;", args);
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			throw new UserException(except);
		}

	}

	public int queryLongNames(int[] outName)
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
		java.lang.Object[] args = new java.lang.Object[1];
		// The whole int array is wrapped as one argument with descriptor "[I", and the Integer
		// reply is unboxed to an int; queryFieldNames, queryFieldConsModes, queryChildren and
		// queryFieldAttrs follow the same shape.
		args[0] = jacorb.Orb.Connection.wrapArg(outName);
		try {
		return ((java.lang.Integer)orb.invoke(this, "queryLongNames", "[I", "I", args)).intValue();
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			throw new UserException(except);
		}

	}

	public void free()
	{
			java.lang.Object[] args = null;
		try {
		// Unlike the other operations, this goes through orb.send with the void descriptor "V" and
		// reads no reply value; free declares no user exception, so only SystemException is
		// handled.
		orb.send(this, "free", "", "V", args);
			return;
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}

	}

	public int getDFN(WString dim_name)
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
		java.lang.Object[] args = new java.lang.Object[1];
		// The WString parameter is wrapped like any other argument and described as
		// "Ljacorb.Orb.WString;", and the int reply is unboxed from an Integer.
		args[0] = jacorb.Orb.Connection.wrapArg(dim_name);
		try {
		return ((java.lang.Integer)orb.invoke(this, "getDFN", "Ljacorb.Orb.WString;", "I", args)).intValue();
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			throw new UserException(except);
		}

	}

	public dim_class getDimClass()
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
			java.lang.Object[] args = null;
		try {
		// The reply is cast to dim_class, the class named in the result descriptor.
		return (dim_class)orb.invoke(this, "getDimClass", "", "Limg.valvovel.com.OCA.OCAo.dim_class;", args);
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			throw new UserException(except);
		}

	}

	public int[] queryNextChildren(int maxLen)
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
		java.lang.Object[] args = new java.lang.Object[1];
		args[0] = jacorb.Orb.Connection.wrapArg(maxLen);
		try {
		// Uses the same direct int[] cast as getChildren, with maxLen as the only argument.
		return (int[])orb.invoke(this, "queryNextChildren", "I", "[I", args);
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			throw new UserException(except);
		}

	}

	public int queryFieldNames(int[] outName)
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
		java.lang.Object[] args = new java.lang.Object[1];
		args[0] = jacorb.Orb.Connection.wrapArg(outName);
		try {
		return ((java.lang.Integer)orb.invoke(this, "queryFieldNames", "[I", "I", args)).intValue();
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			throw new UserException(except);
		}

	}

	public WString getFieldAttr(int fieldNum)
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
		java.lang.Object[] args = new java.lang.Object[1];
		args[0] = jacorb.Orb.Connection.wrapArg(fieldNum);
		try {
		// fieldNum is sent as an int, and the single WString reply is cast as in getAttr.
		return (WString)orb.invoke(this, "getFieldAttr", "I", "Ljacorb.Orb.WString;", args);
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			throw new UserException(except);
		}

	}

	public short queryPartialMaxLength(int fieldNum, short maxLen)
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
		// There are two parameters, so args has two slots whose order must match the descriptor
		// "IS": fieldNum as an int in slot 0 and maxLen as a short in slot 1.
		java.lang.Object[] args = new java.lang.Object[2];
		args[0] = jacorb.Orb.Connection.wrapArg(fieldNum);
		args[1] = jacorb.Orb.Connection.wrapArg(maxLen);
		try {
		// The "S" reply arrives as a Short and is unboxed with shortValue(); a reply of any other
		// type throws ClassCastException.
		return ((java.lang.Short)orb.invoke(this, "queryPartialMaxLength", "IS", "S", args)).shortValue();
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			throw new UserException(except);
		}

	}

	public WString getLongName(int fieldNum)
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
		java.lang.Object[] args = new java.lang.Object[1];
		args[0] = jacorb.Orb.Connection.wrapArg(fieldNum);
		try {
		// Has the same shape as getFieldAttr: one int argument and one WString reply.
		return (WString)orb.invoke(this, "getLongName", "I", "Ljacorb.Orb.WString;", args);
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			throw new UserException(except);
		}

	}

	public int queryFieldConsModes(int[] outConsMode)
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
		java.lang.Object[] args = new java.lang.Object[1];
		args[0] = jacorb.Orb.Connection.wrapArg(outConsMode);
		try {
		return ((java.lang.Integer)orb.invoke(this, "queryFieldConsModes", "[I", "I", args)).intValue();
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			throw new UserException(except);
		}

	}

	public int getNumFields()
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
			java.lang.Object[] args = null;
		try {
		// The "I" reply arrives as an Integer and is unboxed to an int.
		return ((java.lang.Integer)orb.invoke(this, "getNumFields", "", "I", args)).intValue();
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			throw new UserException(except);
		}

	}

	public img.valvovel.com.OCA.OCAo.OCADimensionIterator newIterator()
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
			java.lang.Object[] args = null;
		try {
		// The reply is cast to the OCADimensionIterator interface named in the descriptor; this
		// stub neither keeps nor frees the returned reference.
		return (img.valvovel.com.OCA.OCAo.OCADimensionIterator)orb.invoke(this, "newIterator", "", "Limg.valvovel.com.OCA.OCAo.OCADimensionIterator;", args);
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			throw new UserException(except);
		}

	}

	public int getDefinitionOrdinal()
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
			java.lang.Object[] args = null;
		try {
		// The Integer reply is unboxed the same way as in getNumFields.
		return ((java.lang.Integer)orb.invoke(this, "getDefinitionOrdinal", "", "I", args)).intValue();
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			throw new UserException(except);
		}

	}

    public fld_cons_mode[] queryNextConsModes(int t)
			throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse
        {
            java.lang.Object[] _arg = new java.lang.Object[1];
            _arg[0] = jacorb.Orb.Connection.wrapArg(t);
            try
            {
                // Uses the same per-element copy as queryNextNames, here into a fld_cons_mode
                // array; t is the single int argument.
                java.lang.Object[] _result = (java.lang.Object[])orb.invoke(this, "queryNextConsModes", "I", "[Limg.valvovel.com.OCA.OCAo.fld_cons_mode;", _arg);
				fld_cons_mode _result2[] = new fld_cons_mode[_result.length];
				for(int i = 0; i < _result.length; i++)
					_result2[i] = (fld_cons_mode)_result[i];
                return (fld_cons_mode[])_result2;
            } catch(SystemException except) {
                throw new SystemException(except);
            } catch(UserException except) {
                if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
                throw new UserException(except);
            }
        }

    public boolean isHierarchical()
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
			java.lang.Object[] args = null;
		try {
		return ((java.lang.Boolean)orb.invoke(this, "isHierarchical", "", "Z", args)).booleanValue();
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			throw new UserException(except);
		}

	}

	public void queryAbort(int fieldNum)
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
		java.lang.Object[] args = new java.lang.Object[1];
		args[0] = jacorb.Orb.Connection.wrapArg(fieldNum);
		try {
		// This void operation goes through invoke rather than send, unlike free, so the
		// dimension_abuse handling below still applies; whatever invoke returns is ignored.
		orb.invoke(this, "queryAbort", "I", "V", args);
			return;
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			throw new UserException(except);
		}

	}

	public WString getFieldName(int field_num)
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
		java.lang.Object[] args = new java.lang.Object[1];
		args[0] = jacorb.Orb.Connection.wrapArg(field_num);
		try {
		// Has the same shape as getFieldAttr and getLongName: one int argument and one WString
		// reply.
		return (WString)orb.invoke(this, "getFieldName", "I", "Ljacorb.Orb.WString;", args);
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			throw new UserException(except);
		}

	}

	public int queryChildren(int[] outChild)
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
		java.lang.Object[] args = new java.lang.Object[1];
		args[0] = jacorb.Orb.Connection.wrapArg(outChild);
		try {
		// Has the same shape as queryLongNames: an int array argument and an unboxed Integer
		// reply.
		return ((java.lang.Integer)orb.invoke(this, "queryChildren", "[I", "I", args)).intValue();
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			throw new UserException(except);
		}

	}

	public int queryFieldAttrs(int[] outAttr)
		throws img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse

	{
		java.lang.Object[] args = new java.lang.Object[1];
		args[0] = jacorb.Orb.Connection.wrapArg(outAttr);
		try {
		return ((java.lang.Integer)orb.invoke(this, "queryFieldAttrs", "[I", "I", args)).intValue();
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}
		catch (UserException except)
		{
			if (except instanceof img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) throw (img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse) except;
			throw new UserException(except);
		}

	}
}
