// Stand-in for the old ORB's pre-standard org.omg.CORBA.CORBject (standard CORBA lacks it): the base
// of every IDL interface of the old ORB, giving the standard object operations an in-process answer.
package org.omg.CORBA;

public interface CORBject extends org.omg.CORBA.Object {
	default boolean _is_a(String id) {
		try {
			String s = id.substring(id.indexOf(':') + 1, id.lastIndexOf(':')).replace('/', '.');
			return Class.forName(s).isInstance(this);
		} catch (ClassNotFoundException | StringIndexOutOfBoundsException e) {
			return false;
		}
	}
	default boolean _is_equivalent(org.omg.CORBA.Object o) { return o == this; }
	default boolean _non_existent() { return false; }
	default int _hash(int max) { return (System.identityHashCode(this) & 0x7fffffff) % (max + 1); }
	default org.omg.CORBA.Object _duplicate() { return this; }
	default void _release() {}
	default org.omg.CORBA.Object _get_interface_def() { throw new NO_IMPLEMENT(); }
	default Request _request(String op) { throw new NO_IMPLEMENT(); }
	default Request _create_request(Context c, String op, NVList a, NamedValue r) { throw new NO_IMPLEMENT(); }
	default Request _create_request(Context c, String op, NVList a, NamedValue r, ExceptionList e, ContextList l) { throw new NO_IMPLEMENT(); }
	default Policy _get_policy(int type) { throw new NO_IMPLEMENT(); }
	default DomainManager[] _get_domain_managers() { throw new NO_IMPLEMENT(); }
	default org.omg.CORBA.Object _set_policy_override(Policy[] p, SetOverrideType t) { throw new NO_IMPLEMENT(); }
}
