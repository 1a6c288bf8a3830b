/*
 * Resolves generic CORBA references to OSCADimension. narrow returns local implementations as they
 * are and wraps remote ones in a freshly bound stub.
 */
package OSCA;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class OSCADimensionHelper {
	public OSCADimensionHelper() {}

	public static String id()
	{
		return "IDL:OSCA/OSCADimension:1.0";
	}

	public static OSCADimension narrow(org.omg.CORBA.Object obj)
		throws org.omg.CORBA.BAD_PARAM
	{
		try{
			// A null obj fails this test, then throws on _is_a, and ends up as BAD_PARAM.
			if( obj instanceof OSCADimension )
				return (OSCADimension)obj;
			else
				if (obj._is_a(id())){
					OSCADimensionStub stub = new OSCADimensionStub();
					// The new stub is bound through the string form of obj, so obj must be a
					// jacorb Stub; otherwise the cast fails and becomes BAD_PARAM.
					stub.bind(((Stub)obj).toString());
					return stub;
				}
				else
					return null;
		} catch (Exception e) { 
			throw new BAD_PARAM(0, completion_status.COMPLETED_NO); 
		}
	}

	public static TypeCode type()
	{
		// Builds the TypeCode by reflection and returns null if the class cannot be loaded.
		try{return TypeCodes.getTypeCode(Class.forName("OSCA.OSCADimension"), null);}
		catch(Exception e){return null;}
	}

}
