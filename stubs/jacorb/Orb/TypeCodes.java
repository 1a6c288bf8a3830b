// Stand-in for the missing rest of the old in-process ORB jacorb.Orb (no registry serves it).
package jacorb.Orb;

import org.omg.CORBA.TypeCode;

/** Type codes of the IDL types, made by the standard ORB's singleton. */
public class TypeCodes {
	public static TypeCode getTypeCode(Class c, Orb orb) {
		org.omg.CORBA.ORB tc = org.omg.CORBA.ORB.init();
		String id = "IDL:" + c.getName().replace('.', '/') + ":1.0";
		String name = c.getName().substring(c.getName().lastIndexOf('.') + 1);
		if (c.isInterface()) {
			return tc.create_interface_tc(id, name);
		}
		if (Enum.class.isAssignableFrom(c)) {
			java.util.List<String> members = new java.util.ArrayList<>();
			for (java.lang.reflect.Field f : c.getFields()) {
				if (f.getType() == c) {
					members.add(f.getName());
				}
			}
			return tc.create_enum_tc(id, name, members.toArray(new String[0]));
		}
		throw new org.omg.CORBA.BAD_PARAM("no type code for " + c.getName());
	}
}
