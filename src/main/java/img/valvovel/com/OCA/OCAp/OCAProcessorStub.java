/*
 * Client-side proxy for the processor interface. Each method packs its arguments with
 * Connection.wrapArg into an Object array and passes the operation name, parameter descriptors and
 * return descriptor to the inherited orb, then casts the reply back. The descriptors use JVM
 * notation: "L...;" is an object, "[" an array, "Z" a boolean and "V" no result. A remote
 * processor_abuse reaches the caller unchanged, other user exceptions are wrapped in a plain
 * UserException, and system exceptions are rewrapped.
 */
package img.valvovel.com.OCA.OCAp;

import img.valvovel.com.OCA.OCAp.OCAProcessorPackage.processor_abuse;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

public class OCAProcessorStub
	extends 	Stub
	implements	img.valvovel.com.OCA.OCAp.OCAProcessor	
{

	public String
	typeId()
    {
	    // Identifier the stub reports, in dotted Java form rather than the IDL repository form the
	    // helper classes use.
	    return "img.valvovel.com.OCA.OCAp.OCAProcessor";
    }


	public WString versionInfo()
		throws processor_abuse
	{
		Object[] args = null;
		try {
			// The _get_ and _set_ prefixes follow the CORBA convention for reading and writing an
			// IDL attribute, so versionInfo is an attribute read while getVersion below is an
			// ordinary operation.
			return (WString) orb.invoke(this, "_get_versionInfo", "", "Ljacorb.Orb.WString;", args);
		}
		catch(SystemException excep) {
			throw new SystemException(excep);
		}
		catch(UserException excep) {
			// Rethrown as its own type so callers can catch the declared exception; any other user
			// exception loses its specific type inside the wrapper.
			if (excep instanceof processor_abuse) throw (processor_abuse) excep;
			throw new UserException(excep);
		}
	}



	public WString getVersion()
		throws processor_abuse
	{
		Object[] args = null;
		try {
			return (WString) orb.invoke(this, "getVersion", "", "Ljacorb.Orb.WString;", args);
		}
		catch(SystemException excep) {
			throw new SystemException(excep);
		}
		catch(UserException excep) {
			if (excep instanceof processor_abuse) throw (processor_abuse) excep;
			throw new UserException(excep);
		}

	}

	public org.omg.CORBA.Object getPublic(WString key)
		throws processor_abuse
	{
		Object[] args = new Object[1];
		args[0] = Connection.wrapArg(key);
		try {
			return (org.omg.CORBA.Object) orb.invoke(this, "getPublic", "Ljacorb.Orb.WString;",
					"Lorg.omg.CORBA.Object;", args);
		}
		catch(SystemException excep) {
			throw new SystemException(excep);
		}
		catch(UserException excep) {
			if (excep instanceof processor_abuse) throw (processor_abuse) excep;
			throw new UserException(excep);
		}
	}

	public org.omg.CORBA.Object[] getPublics()
		throws processor_abuse
	{
		Object[] args = null;
		try {
			// The reply arrives as a plain Object array, which cannot be cast to the CORBA object
			// array type directly, so each element is cast into a new array of the same length.
			Object[] result = (Object[]) orb.invoke(this, "getPublics", "", "[Lorg.omg.CORBA.Object;", args);
			org.omg.CORBA.Object[] ary = new org.omg.CORBA.Object[result.length];
			for (int i = 0; i < result.length; ++i) {
				ary[i] = (org.omg.CORBA.Object) result[i];
			}
			return ary;
		}
		catch(SystemException excep) {
			throw new SystemException(excep);
		}
		catch(UserException excep) {
			if (excep instanceof processor_abuse) throw (processor_abuse) excep;
			throw new UserException(excep);
		}

	}

	public WString getNextMessage(WString key)
		throws processor_abuse
	{
		Object[] args = new Object[1];
		args[0] = Connection.wrapArg(key);
		try {
			return (WString) orb.invoke(this, "getNextMessage", "Ljacorb.Orb.WString;", "Ljacorb.Orb.WString;", args);
		}
		catch(SystemException excep) {
			throw new SystemException(excep);
		}
		catch(UserException excep) {
			if (excep instanceof processor_abuse) throw (processor_abuse) excep;
			throw new UserException(excep);
		}

	}

	public boolean registerProcessorListener(img.valvovel.com.OCA.OCAp.OCAProcessorListener listener)
		throws processor_abuse
	{
		Object[] args = new Object[1];
		args[0] = Connection.wrapArg(listener);
		try {
			// The "Z" return descriptor yields a boxed Boolean, which Java unboxes on return.
			return (Boolean) orb.invoke(this, "registerProcessorListener",
					"Limg.valvovel.com.OCA.OCAp.OCAProcessorListener;", "Z", args);
		}
		catch(SystemException excep) {
			throw new SystemException(excep);
		}
		catch(UserException excep) {
			if (excep instanceof processor_abuse) throw (processor_abuse) excep;
			throw new UserException(excep);
		}

	}

	public boolean unregisterProcessorListener(img.valvovel.com.OCA.OCAp.OCAProcessorListener listener)
		throws processor_abuse
	{
		Object[] args = new Object[1];
		args[0] = Connection.wrapArg(listener);
		try {
			return (Boolean) orb.invoke(this, "unregisterProcessorListener",
					"Limg.valvovel.com.OCA.OCAp.OCAProcessorListener;", "Z", args);
		}
		catch(SystemException excep) {
			throw new SystemException(excep);
		}
		catch(UserException excep) {
			if (excep instanceof processor_abuse) throw (processor_abuse) excep;
			throw new UserException(excep);
		}

	}

	public void interrupt(WString interrupt)
	{
		Object[] args = new Object[1];
		args[0] = Connection.wrapArg(interrupt);
		try {
			// Only system exceptions are handled here, and the method declares no processor_abuse.
			orb.invoke(this, "_set_interrupt", "Ljacorb.Orb.WString;", "V", args);
		}
		catch(SystemException excep) {
			throw new SystemException(excep);
		}

	}

	public void sendMessage(WString who, WString what)
		throws processor_abuse
	{
		Object[] args = new Object[2];
		args[0] = Connection.wrapArg(who);
		args[1] = Connection.wrapArg(what);
		try {
			orb.invoke(this, "sendMessage", "Ljacorb.Orb.WString;Ljacorb.Orb.WString;", "V", args);
		}
		catch(SystemException excep) {
			throw new SystemException(excep);
		}
		catch(UserException excep) {
			if (excep instanceof processor_abuse) throw (processor_abuse) excep;
			throw new UserException(excep);
		}

	}

	public void free()
	{
		Object[] args = null;
		try {
			// Unlike the other methods, this uses orb.send instead of orb.invoke and casts no
			// reply.
			orb.send(this, "free", "", "V", args);
		}
		catch(SystemException excep) {
			throw new SystemException(excep);
		}
	}

}
