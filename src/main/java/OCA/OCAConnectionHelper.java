/*
 * Converts generic object references to OCAConnection: narrow returns an object already
 * implementing it, binds a new stub to the string form of a reference whose _is_a accepts id(),
 * otherwise returns null, and turns any failure into BAD_PARAM.
 */
package OCA;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class OCAConnectionHelper {

	public static String id() {
    		return "IDL:OCA/OCAConnection:1.0";
  	}

	public static OCAConnection narrow(org.omg.CORBA.Object obj) throws BAD_PARAM {

		try {
			if ( obj instanceof OCAConnection )
				return (OCAConnection)obj;
			else if ( obj._is_a( id() ) )
			{
				OCAConnectionStub stub;
				stub = new OCAConnectionStub();
				stub.bind(((Stub)obj).toString());
				return stub; 
			}
			return null;
		} catch (Exception e) {
			throw new BAD_PARAM(0, completion_status.COMPLETED_NO);
		}
	}

	public static TypeCode type()
	{
		try { return TypeCodes.getTypeCode(Class.forName("OCA.OCAConnection"),null); } 
		catch (Exception e) { return null; }
	}

}// OCAConnectionHelper
