/*
 * Converts generic CORBA references into OSCAFactory and supplies its repository id and type code.
 * A local implementation is returned as it is. A remote reference that confirms the id through
 * _is_a gets a new bound stub. Any failure is reported as BAD_PARAM.
 */
package img.valvovel.com.ImplServ;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class OSCAFactoryHelper {

	public static TypeCode type() {
		try {
			return TypeCodes.getTypeCode(Class.forName(
					"img.valvovel.com.ImplServ.OSCAFactory"), null);
		} catch (Exception ex) {
			// If the interface class cannot be loaded, the caller gets null.
			return null;
		}
	}


	public static String id() {
		return "IDL:img.valvovel.com/ImplServ/OSCAFactory:3.0";
	}

	public static img.valvovel.com.ImplServ.OSCAFactory narrow(
			org.omg.CORBA.Object obj) throws BAD_PARAM {
		img.valvovel.com.ImplServ.OSCAFactory result = null;
		try {
			if (obj instanceof OSCAFactory) {
				result = (img.valvovel.com.ImplServ.OSCAFactory) obj;
			} else if (obj._is_a(id())) {
				OSCAFactoryStub stub = new OSCAFactoryStub();
				stub.bind(((Stub) obj).toString());
				result = stub;
			} 
		} catch (Exception ex) {
			throw new BAD_PARAM(0,
					completion_status.COMPLETED_NO);
		}
		return result;
	}
}
