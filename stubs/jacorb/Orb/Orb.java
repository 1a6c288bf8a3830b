// Stand-in for the missing rest of the old in-process ORB jacorb.Orb (no registry serves it).
package jacorb.Orb;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The ORB, in process: an object made ready through the BOA (or passed as a reference) gets a key,
 * and its IOR string names its IDL interface and that key. A stub's call is marshalled into a
 * request, handed to the skeleton of the object's interface, and the skeleton's reply is read back.
 * Programs get it from org.omg.CORBA.ORB.init with org.omg.CORBA.ORBClass=jacorb.Orb.Orb. Type
 * codes, Anys and the dynamic invocation interface are handed on to the standard ORB singleton.
 */
public class Orb extends org.omg.CORBA.ORB {
	static final Orb orb = new Orb();

	private static final Map<String, Object> servants = new HashMap<>();
	private static final Map<Object, String> iors = new IdentityHashMap<>();
	private static final Map<Object, Skeleton> skeletons = new IdentityHashMap<>();

	// --- references

	static String typeOf(String ior) {
		if (ior == null || !ior.startsWith("IOR:")) {
			throw new org.omg.CORBA.BAD_PARAM("not an IOR: " + ior);
		}
		String s = new String(new java.math.BigInteger(ior.substring(4), 16).toByteArray(), StandardCharsets.UTF_8);
		return s.substring(0, s.indexOf('#'));
	}

	/** Class name of the interface a repository id names ("IDL:GarbeVio/X:1.0" or "IDL:OCA.X:1.0"). */
	static String className(String id) {
		String s = id.startsWith("IDL:") ? id.substring(4) : id;
		if (s.lastIndexOf(':') > 0) {
			s = s.substring(0, s.lastIndexOf(':'));
		}
		if (s.startsWith("omg.org/")) {
			s = "org/omg/" + s.substring(8);
		}
		return s.replace('/', '.');
	}

	static boolean is_a(String type, String id) {
		try {
			return Class.forName(className(id)).isAssignableFrom(Class.forName(type));
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	/** Makes an object reachable by reference as the given IDL interface; returns its IOR. */
	public synchronized String register(Object servant, String type) {
		String ior = iors.get(servant);
		if (ior == null) {
			String s = type + "#" + (servants.size() + 1);
			ior = "IOR:" + new java.math.BigInteger(1, s.getBytes(StandardCharsets.UTF_8)).toString(16);
			servants.put(ior, servant);
			iors.put(servant, ior);
		}
		return ior;
	}

	synchronized Object local(Stub s) {
		return servant(s.toString());
	}

	/** The object an IOR names, or null. */
	public synchronized Object servant(String ior) {
		return ior == null ? null : servants.get(ior);
	}

	/** A proxy of the interface's generated stub class, bound to the IOR. */
	Stub reference(String ior) {
		String name = typeOf(ior);
		Stub s;
		try {
			s = (Stub) Class.forName(name + "Stub").getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | ClassCastException e) {
			s = new Stub();
		}
		s.bind(ior);
		return s;
	}

	public String object_to_string(org.omg.CORBA.Object o) {
		if (o instanceof Stub) {
			return o.toString();
		}
		for (Class c = o.getClass(); c != null; c = c.getSuperclass()) {
			for (Class i : c.getInterfaces()) {
				if (org.omg.CORBA.CORBject.class.isAssignableFrom(i) && i != org.omg.CORBA.CORBject.class) {
					return register(o, i.getName());
				}
			}
		}
		return register(o, o.getClass().getName());
	}

	public org.omg.CORBA.Object string_to_object(String ior) {
		synchronized (this) {
			if (!servants.containsKey(ior)) {
				return null;
			}
		}
		return reference(ior);
	}

	public org.omg.CORBA.BOA BOA_init() {
		return new org.omg.CORBA.BOA(this);
	}

	public org.omg.CORBA.Object resolve_initial_references(String name) {
		if (name.equals("NameService")) {
			return jacorb.Naming.NameServer.getDefaultContext();
		}
		throw new org.omg.CORBA.BAD_PARAM("no initial reference " + name);
	}

	public String[] list_initial_services() {
		return new String[] { "NameService" };
	}

	// --- calls

	/** Types named by a signature of one or more descriptors, e.g. "Ljacorb.Orb.IntHolder;I". */
	static List<Class> sigClasses(String sig) {
		List<Class> l = new ArrayList<>();
		for (int i = 0; i < sig.length();) {
			int j = i;
			while (sig.charAt(j) == '[') j++;
			j = sig.charAt(j) == 'L' ? sig.indexOf(';', j) + 1 : j + 1;
			l.add(sigClass(sig.substring(i, j)));
			i = j;
		}
		return l;
	}

	static Class sigClass(String sig) {
		String prims = "VZBCSIJFD";
		Class[] c = { void.class, boolean.class, byte.class, char.class, short.class, int.class, long.class, float.class, double.class };
		try {
			if (sig.length() == 1) return c[prims.indexOf(sig.charAt(0))];
			if (sig.startsWith("[")) return Class.forName(sig);
			return Class.forName(sig.substring(1, sig.length() - 1));
		} catch (ClassNotFoundException | ArrayIndexOutOfBoundsException e) {
			throw new org.omg.CORBA.MARSHAL("bad signature " + sig);
		}
	}

	private Request request(Stub stub, String op, String argSig, Object[] args, boolean response) {
		Object target = local(stub);
		if (target == null) {
			throw new SystemException("OBJECT_NOT_EXIST: " + stub.typeId() + "." + op);
		}
		try {
			CDROutputStream out = new CDROutputStream();
			List<Class> types = sigClasses(argSig);
			for (int i = 0; i < types.size(); i++) {
				out.write(args[i], types.get(i));
			}
			return new Request(op, target, Thread.currentThread(), out.toByteArray(), response);
		} catch (IOException e) {
			throw new SystemException(e);
		}
	}

	private void dispatch(Stub stub, Request req) {
		Skeleton skel;
		synchronized (this) {
			skel = skeletons.get(req.impl);
			if (skel == null) {
				try {
					skel = (Skeleton) Class.forName(stub.typeId() + "Skeleton").getDeclaredConstructor().newInstance();
				} catch (ReflectiveOperationException e) {
					throw new SystemException("no skeleton for " + stub.typeId());
				}
				skeletons.put(req.impl, skel);
			}
		}
		synchronized (req) {
			skel.dispatch(req);
			if (req.response_expected && req.reply == null && Skeleton.thread_model != 2) {
				try {
					req.wait();
				} catch (InterruptedException e) {
					throw new SystemException(e);
				}
			}
		}
	}

	/** One-way call: no reply, no exception back. */
	public void send(Stub stub, String op, String argSig, String retSig, Object[] args) {
		dispatch(stub, request(stub, op, argSig, args, false));
	}

	/** Calls the operation; returns its result (boxed) and fills the holders among args. */
	public Object invoke(Stub stub, String op, String argSig, String retSig, Object[] args) {
		Request req = request(stub, op, argSig, args, true);
		dispatch(stub, req);
		if (req.reply == null) {
			throw new SystemException("no reply to " + stub.typeId() + "." + op);
		}
		CDRInputStream in = new CDRInputStream(req.reply);
		try {
			int status = in.readInt();
			if (status == 0) {
				Object ret = in.read(sigClass(retSig));
				for (int i = 0; args != null && i < args.length; i++) {
					if (args[i] instanceof Holder) {
						((Holder) args[i]).receive(in);
					}
				}
				return ret;
			}
			String id = in.readString();
			if (status == 1) {
				UserException ue;
				try {
					ue = (UserException) Class.forName(className(id)).getDeclaredConstructor().newInstance();
				} catch (ReflectiveOperationException | ClassCastException e) {
					ue = new UserException(id);
				}
				if (ue instanceof Except) {
					((Except) ue).receive(in);
				}
				throw ue;
			}
			throw new SystemException(id + ": " + in.readString());
		} catch (IOException e) {
			throw new SystemException(e);
		}
	}

	/**
	 * The skeleton's reply: status 0 with the result and the out holders, 1 with a user exception
	 * (repository id and members), 2 with a system exception.
	 */
	public void sendReply(Request req, Object result, String sig, Holder[] holders, int status) throws IOException {
		CDROutputStream out = new CDROutputStream();
		out.send_object(status);
		if (status == 0) {
			out.write(result, sigClass(sig));
			for (int i = 0; holders != null && i < holders.length; i++) {
				holders[i].send(out);
			}
		} else {
			out.writeString(sig);
			if (status == 1 && result instanceof Except) {
				((Except) result).send(out);
			} else if (status != 1) {
				out.writeString(String.valueOf(result));
			}
		}
		req.reply = out.toByteArray();
	}

	/** Hook run before each operation; no interceptors are registered in process. */
	public void intercept(Request req) {
	}

	// --- the rest of org.omg.CORBA.ORB, handed on to the standard ORB singleton

	private static org.omg.CORBA.ORB std() { return org.omg.CORBA.ORB.init(); }

	protected void set_parameters(String[] args, Properties props) {}
	protected void set_parameters(java.applet.Applet app, Properties props) {}
	public org.omg.CORBA.NVList create_list(int n) { return std().create_list(n); }
	public org.omg.CORBA.NamedValue create_named_value(String s, org.omg.CORBA.Any a, int f) { return std().create_named_value(s, a, f); }
	public org.omg.CORBA.ExceptionList create_exception_list() { return std().create_exception_list(); }
	public org.omg.CORBA.ContextList create_context_list() { return std().create_context_list(); }
	public org.omg.CORBA.Context get_default_context() { return std().get_default_context(); }
	public org.omg.CORBA.Environment create_environment() { return std().create_environment(); }
	public org.omg.CORBA.portable.OutputStream create_output_stream() { return std().create_output_stream(); }
	public void send_multiple_requests_oneway(org.omg.CORBA.Request[] r) { std().send_multiple_requests_oneway(r); }
	public void send_multiple_requests_deferred(org.omg.CORBA.Request[] r) { std().send_multiple_requests_deferred(r); }
	public boolean poll_next_response() { return std().poll_next_response(); }
	public org.omg.CORBA.Request get_next_response() throws org.omg.CORBA.WrongTransaction { return std().get_next_response(); }
	public org.omg.CORBA.TypeCode get_primitive_tc(org.omg.CORBA.TCKind k) { return std().get_primitive_tc(k); }
	public org.omg.CORBA.TypeCode create_struct_tc(String id, String n, org.omg.CORBA.StructMember[] m) { return std().create_struct_tc(id, n, m); }
	public org.omg.CORBA.TypeCode create_union_tc(String id, String n, org.omg.CORBA.TypeCode d, org.omg.CORBA.UnionMember[] m) { return std().create_union_tc(id, n, d, m); }
	public org.omg.CORBA.TypeCode create_enum_tc(String id, String n, String[] m) { return std().create_enum_tc(id, n, m); }
	public org.omg.CORBA.TypeCode create_alias_tc(String id, String n, org.omg.CORBA.TypeCode t) { return std().create_alias_tc(id, n, t); }
	public org.omg.CORBA.TypeCode create_exception_tc(String id, String n, org.omg.CORBA.StructMember[] m) { return std().create_exception_tc(id, n, m); }
	public org.omg.CORBA.TypeCode create_interface_tc(String id, String n) { return std().create_interface_tc(id, n); }
	public org.omg.CORBA.TypeCode create_string_tc(int b) { return std().create_string_tc(b); }
	public org.omg.CORBA.TypeCode create_wstring_tc(int b) { return std().create_wstring_tc(b); }
	public org.omg.CORBA.TypeCode create_sequence_tc(int b, org.omg.CORBA.TypeCode t) { return std().create_sequence_tc(b, t); }
	public org.omg.CORBA.TypeCode create_recursive_sequence_tc(int b, int o) { return std().create_recursive_sequence_tc(b, o); }
	public org.omg.CORBA.TypeCode create_array_tc(int l, org.omg.CORBA.TypeCode t) { return std().create_array_tc(l, t); }
	public org.omg.CORBA.Any create_any() { return std().create_any(); }
}
