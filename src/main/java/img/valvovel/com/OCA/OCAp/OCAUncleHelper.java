/*
 * Static helpers giving OCAUncle's repository id, narrowing a generic reference to it, and its
 * type code.
 */
package img.valvovel.com.OCA.OCAp;

public class OCAUncleHelper{
	public static String id(){
		return "IDL:img.valvovel.com/OCA/OCAp/OCAUncle:3.0";
	}
	public static OCAUncle narrow(org.omg.CORBA.Object obj)
		throws org.omg.CORBA.BAD_PARAM
	{
		try {
			if (obj instanceof OCAUncle)
				return (OCAUncle) obj;
			// Otherwise the remote object is asked whether it supports the id, and if so a new
			// stub is bound to its string form; a null argument throws here and becomes BAD_PARAM.
			if (obj._is_a(id())) {
				OCAUncleStub stub = new OCAUncleStub();
				stub.bind(((jacorb.Orb.Stub)obj).toString());
				return stub;
			}
			return null;
		} catch (Exception e) {
			throw new org.omg.CORBA.BAD_PARAM(0, org.omg.CORBA.completion_status.COMPLETED_NO);
		}
	}

	public static org.omg.CORBA.TypeCode type() {
		try {
			return jacorb.Orb.TypeCodes.getTypeCode(Class.forName("img.valvovel.com.OCA.OCAp.OCAUncle"),null);
		} catch (java.lang.Exception e) {
			return null;
		}
	}
}
