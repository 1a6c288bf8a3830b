/*
 * Converts generic CORBA references to OSCADimensionIterator, returning an existing implementation
 * as is. Otherwise narrow binds a new OSCADimensionIteratorStub to the reference's string form
 * when _is_a matches id(), and returns null when it does not.
 */
package img.valvovel.com.OSCA.OSCAo;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class OSCADimensionIteratorHelper{

	public static OSCADimensionIterator narrow(org.omg.CORBA.Object obj) throws BAD_PARAM{
		try{
			if (obj instanceof OSCADimensionIterator)
				return (OSCADimensionIterator) obj;
			if (obj._is_a(id())){
				OSCADimensionIteratorStub stub = new OSCADimensionIteratorStub();
				stub.bind(((Stub) obj).toString());
				return stub;
			}
			return null;
		} catch (java.lang.Exception er){}
		// Reached only after an exception, such as a null obj or a non-Stub reference.
		throw new BAD_PARAM(0, completion_status.COMPLETED_NO);
	}

	public static TypeCode type(){
		TypeCode t=null;
		try{
			t = TypeCodes.getTypeCode(Class.forName("img.valvovel.com.OSCA.OSCAo.OSCADimensionIterator"), null);
			return t;
		} catch (Exception ex){}
		// Returns null when the class lookup or type code creation throws.
		return t;
	}
	public static String id()
	{
        return "IDL:img.valvovel.com/OSCA/OSCAo/OSCADimensionIterator:3.0";
	}
}
