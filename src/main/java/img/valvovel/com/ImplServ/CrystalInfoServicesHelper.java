/*
 * Converts generic CORBA references into CrystalInfoServices and supplies the interface's
 * repository id and type code. A reference that already implements the interface is returned as it
 * is. Otherwise the remote side is asked through _is_a, and a new stub is bound to the reference's
 * string form.
 */
package img.valvovel.com.ImplServ;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class CrystalInfoServicesHelper {
	public static String id() {
		return "IDL:img.valvovel.com/ImplServ/CrystalInfoServices:3.0";
	}

	public static img.valvovel.com.ImplServ.CrystalInfoServices narrow(
			org.omg.CORBA.Object obj) throws BAD_PARAM {
		img.valvovel.com.ImplServ.CrystalInfoServices result = null;
		try {
			if (obj instanceof CrystalInfoServices) {
				result = (img.valvovel.com.ImplServ.CrystalInfoServices) obj;
			} else if (obj._is_a(id())) {
				CrystalInfoServicesStub stub = new CrystalInfoServicesStub();
				stub.bind(((Stub) obj).toString());
				result = stub;
			} 
		} catch (Exception ex) {
			throw new BAD_PARAM(
					0, completion_status.COMPLETED_NO);
		}
		return result;
	}
	
	public static TypeCode type() {
		try {
			return TypeCodes.getTypeCode( Class.forName("img.valvovel.com.ImplServ.CrystalInfoServices"), null);
		} catch (Exception ex) {
			// If the interface class cannot be loaded, the caller gets null instead of an
			// exception.
			return null;			
		}
	}
}
