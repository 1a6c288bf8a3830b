/*
 * Converts CORBA references into OSCADimensionIterator. narrow returns direct implementations,
 * binds a new stub when the remote side reports this repository id, and returns null otherwise.
 */
package OSCA;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class OSCADimensionIteratorHelper {
	public OSCADimensionIteratorHelper() {}

	public static String id()
	{
		return "IDL:OSCA/OSCADimensionIterator:1.0";
	}

	public static OSCADimensionIterator narrow(org.omg.CORBA.Object obj)
		throws org.omg.CORBA.BAD_PARAM
	{
		try{
			if( obj instanceof OSCADimensionIterator )
				return (OSCADimensionIterator)obj;
			else
				if (obj._is_a(id())){
					OSCADimensionIteratorStub stub = new OSCADimensionIteratorStub();
					stub.bind(((Stub)obj).toString());
					return stub;
				}
				else
					return null;
		} catch (Exception e) { 
			// Any failure in narrow, including a null or non-Stub obj, is reported as BAD_PARAM
			// with minor code 0 and COMPLETED_NO.
			throw new BAD_PARAM(0, completion_status.COMPLETED_NO); 
		}
	}

	public static TypeCode type()
	{
		// Returns null when reflection cannot load the interface class.
		try{return TypeCodes.getTypeCode(Class.forName("OSCA.OSCADimensionIterator"), null);}
		catch(Exception e){return null;}
	}

}
