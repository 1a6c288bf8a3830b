/*
 * Static helpers giving ProcessorBrowser's repository id, narrowing a generic reference to it, and
 * its type code; type returns null if the class lookup or the type-code build throws.
 */
package img.valvovel.com.OCA.OCAp;

public class ProcessorBrowserHelper{
	public static String id(){
		return "IDL:img.valvovel.com/OCA/OCAp/ProcessorBrowser:3.0";
	}
	public static ProcessorBrowser narrow(org.omg.CORBA.Object obj)
		throws org.omg.CORBA.BAD_PARAM
	{
		try {
			if (obj instanceof ProcessorBrowser)
				return (ProcessorBrowser) obj;
			if (obj._is_a(id())) {
				ProcessorBrowserStub stub = new ProcessorBrowserStub();
				stub.bind(((jacorb.Orb.Stub)obj).toString());
				return stub;
			}
			return null;
		} catch (Exception e) {
			// Any failure inside, including a ClassCastException when the object is not a jacorb
			// Stub, becomes BAD_PARAM with minor code 0.
			throw new org.omg.CORBA.BAD_PARAM(0, org.omg.CORBA.completion_status.COMPLETED_NO);
		}
	}

	public static org.omg.CORBA.TypeCode type() {
		try {
			return jacorb.Orb.TypeCodes.getTypeCode(Class.forName("img.valvovel.com.OCA.OCAp.ProcessorBrowser"),null);
		} catch (java.lang.Exception e) {
			return null;
		}
	}
}
