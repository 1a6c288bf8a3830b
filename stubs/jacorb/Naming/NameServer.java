// Stand-in for the old ORB's missing name service of jacorb.Naming: an in-process naming context;
// getDefaultContext() is the root that servers bind their objects under.
package jacorb.Naming;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.omg.CosNaming.Binding;
import org.omg.CosNaming.BindingIterator;
import org.omg.CosNaming.BindingIteratorOutHolder;
import org.omg.CosNaming.BindingListSequenceOutHolder;
import org.omg.CosNaming.BindingOutHolder;
import org.omg.CosNaming.BindingType;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;

public class NameServer implements NamingContext {
	private static final NameServer root = new NameServer();

	/** Bindings of this context by "id.kind" of the name component, in binding order. */
	private final Map<String, Binding> bindings = new LinkedHashMap<>();
	private final Map<String, org.omg.CORBA.Object> objects = new LinkedHashMap<>();

	public static NamingContext getDefaultContext() {
		return root;
	}

	private static String key(NameComponent c) {
		return c.id + "." + c.kind;
	}

	/** The context that holds the last component of n. */
	private NameServer parent(NameComponent[] n) {
		if (n == null || n.length == 0) {
			throw new org.omg.CORBA.BAD_PARAM("empty name");
		}
		NameServer c = this;
		for (int i = 0; i < n.length - 1; i++) {
			org.omg.CORBA.Object o = c.objects.get(key(n[i]));
			if (!(o instanceof NameServer)) {
				throw new jacorb.Orb.UserException("not a context: " + new Name(n));
			}
			c = (NameServer) o;
		}
		return c;
	}

	private synchronized void put(NameComponent last, org.omg.CORBA.Object obj, BindingType type) {
		if (objects.containsKey(key(last))) {
			throw new jacorb.Orb.UserException("already bound: " + last.id);
		}
		objects.put(key(last), obj);
		bindings.put(key(last), new Binding(new NameComponent[] { last }, type));
	}

	public void bind(NameComponent[] n, org.omg.CORBA.Object obj) {
		parent(n).put(n[n.length - 1], obj, BindingType.nobject);
	}

	public NamingContext bind_new_context(NameComponent[] n) {
		NameServer c = new NameServer();
		parent(n).put(n[n.length - 1], c, BindingType.ncontext);
		return c;
	}

	public org.omg.CORBA.Object resolve(NameComponent[] n) {
		NameServer p = parent(n);
		synchronized (p) {
			org.omg.CORBA.Object o = p.objects.get(key(n[n.length - 1]));
			if (o == null) {
				throw new jacorb.Orb.UserException("not found: " + new Name(n));
			}
			return o;
		}
	}

	/** The first how_many bindings in bl, the rest through the iterator in bi. */
	public synchronized void list(int how_many, BindingListSequenceOutHolder bl, BindingIteratorOutHolder bi) {
		ArrayList<Binding> all = new ArrayList<>(bindings.values());
		int n = Math.max(0, Math.min(how_many, all.size()));
		bl.value = all.subList(0, n).toArray(new Binding[0]);
		ArrayList<Binding> rest = new ArrayList<>(all.subList(n, all.size()));
		bi.set_ref(new BindingIterator() {
			public boolean next_one(BindingOutHolder b) {
				if (rest.isEmpty()) {
					return false;
				}
				b.value = rest.remove(0);
				return true;
			}
		});
	}
}
