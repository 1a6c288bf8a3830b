/*
 * Client-side proxy for OCAUncle. Each method wraps its arguments and invokes the named operation
 * through the inherited orb with JVM-style type descriptors, then casts the reply to Any. Only
 * system exceptions are caught and rewrapped, as neither operation declares a user exception.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.WString;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;

public class OCAUncleStub
	extends 	Stub
	implements	img.valvovel.com.OCA.OCAp.OCAUncle	
{

	public String
	typeId()
    {
	    return "img.valvovel.com.OCA.OCAp.OCAUncle";
    }


	public Any new_args(WString classname, TypeCode[] argtypes, Any[] args)
	{
		Object[] params = new Object[3];
		params[0] = Connection.wrapArg(classname);
		params[1] = Connection.wrapArg(argtypes);
		params[2] = Connection.wrapArg(args);
		try {
			// The three parameter descriptors are joined in the same order as params.
			return (Any) orb.invoke(this, "new_args",
					"Ljacorb.Orb.WString;[Lorg.omg.CORBA.TypeCode;[Lorg.omg.CORBA.Any;", "Lorg.omg.CORBA.Any;", params);
		}
		catch(SystemException excep) {
			throw new SystemException(excep);
		}

	}

	public Any new_default(WString classname)
	{
		Object[] params = new Object[1];
		params[0] = Connection.wrapArg(classname);
		try {
			return (Any) orb.invoke(this, "new_default", "Ljacorb.Orb.WString;", "Lorg.omg.CORBA.Any;", params);
		}
		catch(SystemException excep) {
			throw new SystemException(excep);
		}

	}

}
