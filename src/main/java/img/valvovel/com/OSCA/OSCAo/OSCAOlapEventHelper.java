/*
 * Static helpers that give the OSCAOlapEvent repository id, narrow generic references to the
 * interface and look up its TypeCode.
 */
package img.valvovel.com.OSCA.OSCAo;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class OSCAOlapEventHelper
{
	public static java.lang.String id()
	{
		return "IDL:img.valvovel.com/OSCA/OSCAo/OSCAOlapEvent:3.0";
	}

	/**
	 * An argument already of the interface is returned as is, one whose _is_a confirms id() gets a
	 * new bound stub, and any other gets null; any exception, including from a null argument,
	 * becomes BAD_PARAM.
	 */
	public static OSCAOlapEvent narrow(org.omg.CORBA.Object _obj)
		throws BAD_PARAM
	{
		try {
			if(_obj instanceof OSCAOlapEvent)
				return (OSCAOlapEvent) _obj;
			else if(_obj._is_a(id()))
			{
				OSCAOlapEventStub stub = new OSCAOlapEventStub();
				stub.bind (((Stub)_obj).toString());
							return stub;
			}
			else
				return null;
		} catch (Exception e) {
			throw  new BAD_PARAM(0, completion_status.COMPLETED_NO);
		}
	}

	public static TypeCode type()
	{
		try {
			return TypeCodes.getTypeCode(Class.forName("img.valvovel.com.OSCA.OSCAo.OSCAOlapEvent"), null);
		} catch (Exception e) {
			return null;
		}
	}

}
