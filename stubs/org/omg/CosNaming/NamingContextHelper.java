// Stand-in for the old ORB's pre-standard org.omg.CosNaming.NamingContextHelper (built in place of standard
// CORBA's, as its NamingContext is).
package org.omg.CosNaming;

public class NamingContextHelper {
	public static String id() {
		return "IDL:omg.org/CosNaming/NamingContext:1.0";
	}

	public static NamingContext narrow(org.omg.CORBA.Object o) {
		if (o == null || o instanceof NamingContext) {
			return (NamingContext) o;
		}
		if (!o._is_a(id())) {
			throw new org.omg.CORBA.BAD_PARAM(0, org.omg.CORBA.completion_status.COMPLETED_NO);
		}
		NamingContextStub s = new NamingContextStub();
		s.bind(o.toString());
		return s;
	}
}
