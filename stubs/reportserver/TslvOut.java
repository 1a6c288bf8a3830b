// Part of the stand-in for the report page server (see ReportPageServer): writes the tagged record
// stream (tag, length, value) that the report viewer's TSLVInputStream and TSLVRecord read.
package reportserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class TslvOut
{
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final DataOutputStream data = new DataOutputStream(out);
	private ByteArrayOutputStream value;
	private DataOutputStream fields;
	private int tag;

	/** Starts a record; its fields follow, end() writes it. */
	public TslvOut record(int tag)
	{
		this.tag = tag;
		value = new ByteArrayOutputStream();
		fields = new DataOutputStream(value);
		return this;
	}

	/** Writes the record begun by record(): tag with the length format in its top bits, length, value. */
	public TslvOut end() throws IOException
	{
		byte[] bytes = value.toByteArray();
		int lengthFormat = bytes.length == 0 ? 0 : bytes.length < 0x100 ? 1 : bytes.length < 0x10000 ? 2 : 3;
		data.writeShort((lengthFormat << 14) | tag);
		if (lengthFormat == 1)
			data.writeByte(bytes.length);
		else if (lengthFormat == 2)
			data.writeShort(bytes.length);
		else if (lengthFormat == 3)
			data.writeInt(bytes.length);
		data.write(bytes);
		return this;
	}

	public TslvOut u8(int v) throws IOException { fields.writeByte(v); return this; }
	public TslvOut i16(int v) throws IOException { fields.writeShort(v); return this; }
	public TslvOut i32(int v) throws IOException { fields.writeInt(v); return this; }

	/** One byte below 0x80, else two with the top bit set. */
	public TslvOut cshort(int v) throws IOException
	{
		if (v < 0x80)
			fields.writeByte(v);
		else
			fields.writeShort(0x8000 | v);
		return this;
	}

	/** One short below 0x8000, else two with the top bit set. */
	public TslvOut cint(int v) throws IOException
	{
		if (v >= 0 && v < 0x8000)
			fields.writeShort(v);
		else
			fields.writeInt(0x80000000 | v);
		return this;
	}

	/** UTF-8 bytes ended by a zero byte. */
	public TslvOut str(String s) throws IOException
	{
		fields.write(s.getBytes(StandardCharsets.UTF_8));
		fields.writeByte(0);
		return this;
	}

	/** A colour as flag, blue, green, red; null is written as flag 1 (no colour). */
	public TslvOut colour(java.awt.Color c) throws IOException
	{
		if (c == null)
			return u8(1).u8(0).u8(0).u8(0);
		return u8(0).u8(c.getBlue()).u8(c.getGreen()).u8(c.getRed());
	}

	public byte[] toByteArray()
	{
		return out.toByteArray();
	}
}
