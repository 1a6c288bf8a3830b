// Stand-in for the missing rest of the old in-process ORB jacorb.Orb (no registry serves it).
package jacorb.Orb;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;

/**
 * Marshals values big-endian: primitives as such, strings as length and UTF-8 bytes, arrays as
 * length and elements, structs/unions/enums/exceptions/holders by their own send, object references
 * as their IOR string.
 */
public class CDROutputStream {
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(bytes);

	public byte[] toByteArray() { return bytes.toByteArray(); }

	public void send_object(boolean v) throws IOException { out.writeBoolean(v); }
	public void send_object(byte v) throws IOException { out.writeByte(v); }
	public void send_object(short v) throws IOException { out.writeShort(v); }
	public void send_object(int v) throws IOException { out.writeInt(v); }
	public void send_object(long v) throws IOException { out.writeLong(v); }
	public void send_object(float v) throws IOException { out.writeFloat(v); }
	public void send_object(double v) throws IOException { out.writeDouble(v); }
	public void send_object(char v) throws IOException { out.writeChar(v); }

	/** Writes a value by its runtime type. */
	public void send_object(Object v) throws IOException {
		write(v, v == null ? Object.class : v.getClass());
	}

	/** Writes a value as the type a signature names, e.g. "[LOCA.cellDatum;". */
	public void send_object_with_type(Object v, String sig) throws IOException {
		write(v, Orb.sigClass(sig));
	}

	void writeString(String s) throws IOException {
		if (s == null) {
			out.writeInt(-1);
			return;
		}
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		out.writeInt(b.length);
		out.write(b);
	}

	void write(Object v, Class c) throws IOException {
		if (c == void.class) {
			return;
		}
		if (c.isPrimitive() || v instanceof Number || v instanceof Boolean || v instanceof Character) {
			if (c == boolean.class || v instanceof Boolean) out.writeBoolean((Boolean) v);
			else if (c == char.class || v instanceof Character) out.writeChar((Character) v);
			else if (c == byte.class || v instanceof Byte) out.writeByte(((Number) v).byteValue());
			else if (c == short.class || v instanceof Short) out.writeShort(((Number) v).shortValue());
			else if (c == int.class || v instanceof Integer) out.writeInt(((Number) v).intValue());
			else if (c == long.class || v instanceof Long) out.writeLong(((Number) v).longValue());
			else if (c == float.class || v instanceof Float) out.writeFloat(((Number) v).floatValue());
			else out.writeDouble(((Number) v).doubleValue());
		} else if (c.isArray() || (v != null && v.getClass().isArray())) {
			if (v == null) {
				out.writeInt(-1);
				return;
			}
			Class e = c.isArray() ? c.getComponentType() : v.getClass().getComponentType();
			int n = Array.getLength(v);
			out.writeInt(n);
			for (int i = 0; i < n; i++) {
				write(Array.get(v, i), e);
			}
		} else if (c == String.class || v instanceof String) {
			writeString((String) v);
		} else if (c == WString.class || v instanceof WString) {
			writeString(v == null ? null : ((WString) v).getString());
		} else if (v instanceof Serializable) {
			((Serializable) v).send(this);
		} else if (v instanceof Holder) {
			((Holder) v).send(this);
		} else if (v == null || v instanceof org.omg.CORBA.Object) {
			writeString(v == null ? "" : Orb.orb.object_to_string((org.omg.CORBA.Object) v));
		} else {
			throw new org.omg.CORBA.MARSHAL("can't marshal " + v.getClass().getName() + " as " + c.getName());
		}
	}
}
