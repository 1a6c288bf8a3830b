/*
 * Converts generic object references to OCAAttrIteratorListener: narrow returns an object that
 * already implements it, binds a new stub to the string form of a reference whose _is_a accepts
 * id(), and otherwise returns null.
 */
package OCA;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class OCAAttrIteratorListenerHelper {

	public static String id() {
		return "IDL:OCA/OCAAttrIteratorListener:1.0";
	}

	public static OCAAttrIteratorListener narrow(org.omg.CORBA.Object obj) throws BAD_PARAM {
		try {
			if (obj instanceof OCAAttrIteratorListener) {
				return (OCAAttrIteratorListener) obj;
			} else if (obj._is_a(id())) {
				OCAAttrIteratorListenerStub stub;
				stub = new OCAAttrIteratorListenerStub();
				stub.bind(((Stub)obj).toString());
				return stub;
			}
			return null;
		} catch (Exception e) {
			// Any failure, such as a null obj or a reference that is not a Stub, surfaces as
			// BAD_PARAM with COMPLETED_NO.
			throw new BAD_PARAM(0, completion_status.COMPLETED_NO);
		}
	}

	public static TypeCode type() {
		try {
			return TypeCodes.getTypeCode(Class.forName("OCA.OCAAttrIteratorListener"),null);
		} catch (Exception e) {
			return null;
		}
	}

}// OCAAttrIteratorListenerHelper
