// Stand-in for the missing rest of the old in-process ORB jacorb.Orb (no registry serves it).
package jacorb.Orb;

/** IDL wide string. */
public class WString implements java.io.Serializable {
	private final String s;

	public WString(String s) { this.s = s; }
	public String getString() { return s; }
	public String toString() { return s; }
	public boolean equals(Object o) { return o instanceof WString && java.util.Objects.equals(s, ((WString) o).s); }
	public int hashCode() { return java.util.Objects.hashCode(s); }
}
