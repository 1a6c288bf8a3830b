// Stand-in for the missing rest of the old in-process ORB jacorb.Orb (no registry serves it).
package jacorb.Orb;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;

/** Reads what CDROutputStream wrote, guided by the expected type. */
public class CDRInputStream {
	private final DataInputStream in;

	public CDRInputStream(byte[] b) {
		in = new DataInputStream(new ByteArrayInputStream(b));
	}

	/** Forgets the object a client stub stood for; its later calls fail. */
	public static void release(Stub s) {
		if (s != null) {
			s.bind(null);
		}
	}

	public boolean read_object(boolean v) throws IOException { return in.readBoolean(); }
	public byte read_object(byte v) throws IOException { return in.readByte(); }
	public short read_object(short v) throws IOException { return in.readShort(); }
	public int read_object(int v) throws IOException { return in.readInt(); }
	public long read_object(long v) throws IOException { return in.readLong(); }
	public float read_object(float v) throws IOException { return in.readFloat(); }
	public double read_object(double v) throws IOException { return in.readDouble(); }
	public char read_object(char v) throws IOException { return in.readChar(); }
	public int[] read_object(int[] v) throws IOException { return (int[]) read(int[].class); }
	/** Reads a value of the runtime type of v. */
	public Object read_object(Object v) throws IOException { return read(v.getClass()); }
	public int readInt() throws IOException { return in.readInt(); }

	public Object receive_object(String sig) throws IOException {
		return read(Orb.sigClass(sig));
	}

	public Object receive_array(String sig) throws IOException {
		return read(Orb.sigClass(sig));
	}

	String readString() throws IOException {
		int n = in.readInt();
		if (n < 0) {
			return null;
		}
		byte[] b = new byte[n];
		in.readFully(b);
		return new String(b, StandardCharsets.UTF_8);
	}

	Object read(Class c) throws IOException {
		if (c == void.class) return null;
		if (c == boolean.class) return in.readBoolean();
		if (c == char.class) return in.readChar();
		if (c == byte.class) return in.readByte();
		if (c == short.class) return in.readShort();
		if (c == int.class) return in.readInt();
		if (c == long.class) return in.readLong();
		if (c == float.class) return in.readFloat();
		if (c == double.class) return in.readDouble();
		if (c.isArray()) {
			int n = in.readInt();
			if (n < 0) {
				return null;
			}
			Object a = Array.newInstance(c.getComponentType(), n);
			for (int i = 0; i < n; i++) {
				Array.set(a, i, read(c.getComponentType()));
			}
			return a;
		}
		if (c == String.class) return readString();
		if (c == WString.class) {
			String s = readString();
			return s == null ? null : new WString(s);
		}
		try {
			if (Enum.class.isAssignableFrom(c)) {
				return ((Enum) c.getDeclaredConstructor().newInstance()).receiveEnum(this);
			}
			if (Serializable.class.isAssignableFrom(c) || Holder.class.isAssignableFrom(c)) {
				Object v = c.getDeclaredConstructor().newInstance();
				if (v instanceof Serializable) ((Serializable) v).receive(this);
				else ((Holder) v).receive(this);
				return v;
			}
		} catch (ReflectiveOperationException e) {
			throw new NetException("can't make " + c.getName() + ": " + e);
		}
		String ior = readString();
		return ior.isEmpty() ? null : Orb.orb.reference(ior);
	}
}
