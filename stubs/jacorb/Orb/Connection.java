// Stand-in for the missing rest of the old in-process ORB jacorb.Orb (no registry serves it).
package jacorb.Orb;

/** Wraps arguments and results as objects for the request's argument array. */
public class Connection {
	public static Object wrapArg(boolean v) { return Boolean.valueOf(v); }
	public static Object wrapArg(byte v) { return Byte.valueOf(v); }
	public static Object wrapArg(short v) { return Short.valueOf(v); }
	public static Object wrapArg(int v) { return Integer.valueOf(v); }
	public static Object wrapArg(long v) { return Long.valueOf(v); }
	public static Object wrapArg(float v) { return Float.valueOf(v); }
	public static Object wrapArg(double v) { return Double.valueOf(v); }
	public static Object wrapArg(char v) { return Character.valueOf(v); }
	public static Object wrapArg(Object v) { return v; }
}
