/*
 * Static helpers for the activator browser interface: its repository id, a narrowing conversion
 * from a generic CORBA reference, and its type code looked up by class.
 */
package img.valvovel.com.OCA.OCAact;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class OCAActivatorBrowserHelper {
	public static String id() {
		return "IDL:img.valvovel.com/OCA/OCAact/OCAActivatorBrowser:3.0";
	}
	public static OCAActivatorBrowser narrow (org.omg.CORBA.Object obj)
     throws BAD_PARAM {
		try {
			if (obj instanceof OCAActivatorBrowser)

				return (OCAActivatorBrowser) obj;
			// A reference that passes the id check but does not already implement the interface
			// gets a new stub bound to its string form; null, or a reference failing the check,
			// yields null.
			if (obj != null && obj._is_a(id())) {
				OCAActivatorBrowserStub stub = new OCAActivatorBrowserStub();
				stub.bind(((Stub) obj).toString());
				return stub;
			}
			return null;
		}
		catch (Exception e) {
			// Any failure here, such as obj not being a Stub, becomes BAD_PARAM with COMPLETED_NO.
			throw new BAD_PARAM(0, completion_status.COMPLETED_NO);
		}
	}
	public static TypeCode type (){
		try {
			return TypeCodes.getTypeCode (Class.forName("img.valvovel.com.OCA.OCAact.OCAActivatorBrowser"), null);
		}
		catch(Exception e){
		// A failed lookup returns null instead of throwing.
		return null;
		}
	}
}
