// Stand-in for the old ORB's missing name service of jacorb.Naming: a compound name.
package jacorb.Naming;

import org.omg.CosNaming.NameComponent;

public class Name {
	private final NameComponent[] components;

	public Name(NameComponent[] components) {
		this.components = components;
	}

	public NameComponent[] components() {
		return components;
	}

	/** Components joined by "/", each as id or id.kind. */
	public String toString() {
		StringBuilder b = new StringBuilder();
		for (NameComponent c : components) {
			if (b.length() > 0) b.append('/');
			b.append(c.id);
			if (c.kind != null && c.kind.length() > 0) b.append('.').append(c.kind);
		}
		return b.toString();
	}
}
