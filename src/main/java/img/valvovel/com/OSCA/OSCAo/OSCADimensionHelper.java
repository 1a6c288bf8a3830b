/*
 * Converts generic CORBA references to OSCADimension and supplies its type code and repository id.
 * narrow accepts an existing implementation directly; otherwise it checks the reference against
 * id() and binds a new OSCADimensionStub to the reference's string form.
 */
package img.valvovel.com.OSCA.OSCAo;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class OSCADimensionHelper{

	public static OSCADimension narrow(org.omg.CORBA.Object obj) throws BAD_PARAM{
		try{
			if (obj instanceof OSCADimension)
				return (OSCADimension) obj;
			if (obj._is_a(id())){
				OSCADimensionStub stub = new OSCADimensionStub();
				stub.bind(((Stub) obj).toString());
				return stub;
			}
			return null;
		} catch (java.lang.Exception er){}
		// Any exception above ends here as BAD_PARAM, including a null obj or a reference that is
		// not a Stub.
		throw new BAD_PARAM(0, completion_status.COMPLETED_NO);
	}

	public static TypeCode type(){
		TypeCode t=null;
		try{
			t = TypeCodes.getTypeCode(Class.forName("img.valvovel.com.OSCA.OSCAo.OSCADimension"), null);
			return t;
		} catch (Exception ex){}
		return t;
	}
	public static String id()
	{
        return "IDL:img.valvovel.com/OSCA/OSCAo/OSCADimension:3.0";
	}
}
