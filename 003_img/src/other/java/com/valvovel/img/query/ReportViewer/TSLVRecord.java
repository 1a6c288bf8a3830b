/*
 * Holds one decoded record: header fields set by the stream reader and a value byte array read
 * through a DataInput view. setValue must come after tag is set, because the XOR key is taken from
 * the tag, and each call replaces the view. Reads before any value, or after an empty one, throw
 * EOFException. Beyond the standard DataInput methods it decodes the format's own strings,
 * variable-width integers and colours.
 */
package com.valvovel.img.query.ReportViewer;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class TSLVRecord implements DataInput 
{
	/**
	 * Schema number given to records whose header carries none.
	 */
	public static final int PrimordialSchema = -1;

	public TSLVRecord() {}

	/**
	 * Undoes XOR encoding in place on the given array using the low byte of tag, so tag 0x123
	 * gives key 0x23. schemaUnMerged picks how readUTF8String finds where strings end. The old
	 * view is closed and replaced; a null value leaves no view.
	 */
	public void setValue(byte [] newValue, boolean xOrEncoded, boolean schemaUnMerged)
	{
		value = newValue;

		if (xOrEncoded && value != null)
		{
			byte k = (byte) tag;
			
			for (int i = 0, j = value.length; i < j; ++i)
				value[i] ^= k;
		}

		stringsIncludeLength = schemaUnMerged;

		if (inStream != null) try { inStream.close(); } catch (IOException ec) {}

		inStream = null;
		
		if (value != null)
			inStream = new DataInputStream(new ByteArrayInputStream(value));
	}

	public InputStream getInputStream()
	{
		return inStream;
	}

	public boolean readBoolean() throws IOException
	{
		if (inStream == null) throw new EOFException();
		return inStream.readBoolean();
	}

	public byte readByte() throws IOException
	{
		if (inStream == null) throw new EOFException();
		return inStream.readByte();
	}

	public char readChar() throws IOException
	{
		if (inStream == null) throw new EOFException();
		return inStream.readChar();
	}

	public double readDouble() throws IOException
	{
		if (inStream == null) throw new EOFException();
		return inStream.readDouble();
	}

	public float readFloat() throws IOException
	{
		if (inStream == null) throw new EOFException();
		return inStream.readFloat();
	}

	public void readFully(byte [] b) throws IOException
	{
		if (inStream == null) throw new EOFException();
		inStream.readFully(b);
	}

	public void readFully(byte [] b, int off, int len) throws IOException
	{
		if (inStream == null) throw new EOFException();
		inStream.readFully(b, off, len);
	}

	public int readInt() throws IOException
	{
		if (inStream == null) throw new EOFException();
		return inStream.readInt();
	}

	public String readLine() throws IOException
	{
		if (inStream == null) throw new EOFException();
		return inStream.readLine();
	}

	public long readLong() throws IOException
	{
		if (inStream == null) throw new EOFException();
		return inStream.readLong();
	}

	public short readShort() throws IOException
	{
		if (inStream == null) throw new EOFException();
		return inStream.readShort();
	}

	public int readUnsignedByte() throws IOException
	{
		if (inStream == null) throw new EOFException();
		return inStream.readUnsignedByte();
	}

	public int readUnsignedShort() throws IOException
	{
		if (inStream == null) throw new EOFException();
		return inStream.readUnsignedShort();
	}

	public String readUTF() throws IOException
	{
		if (inStream == null) throw new EOFException();
		return inStream.readUTF();
	}

	public int skipBytes(int n) throws IOException
	{
		if (inStream == null) throw new EOFException();
		return inStream.skipBytes(n);
	}

	/**
	 * A zero length prefix returns null. With prefixes, the int counts the string bytes plus a
	 * trailing zero, so 4 means three bytes and then a skipped zero, and the check needs that zero
	 * still unread. Without them, bytes are read up to a zero byte. Either way the bytes get a
	 * two-byte length in front and are decoded as modified UTF-8 by readUTF.
	 */
	public String readUTF8String() throws IOException
	{
		if (inStream == null) throw new EOFException();

		byte [] b = null;

		if (stringsIncludeLength)
		{
			int len = readInt();
			if (len == 0) return null;
			--len;
			if (len < 0 || len >= inStream.available()) throw new EOFException();
			b = new byte[2 + len];
			b[0] = (byte) ((len >> 8) & 0x00FF);
			b[1] = (byte) (len & 0x00FF);
			for (int i = 0; i < len; ++i) b[2 + i] = (byte) readUnsignedByte();
			readUnsignedByte(); //Ignore the '\0' delimiter.
		}
		else
		{
			StringBuffer str = new StringBuffer();
			int ch;
			while ((ch = readUnsignedByte()) != 0) str.append((char) ch);
			int len = str.length();
			b = new byte[2 + len];
			b[0] = (byte) ((len >> 8) & 0x00FF);
			b[1] = (byte) (len & 0x00FF);
			for (int i = 0; i < len; ++i) b[2 + i] = (byte) str.charAt(i);
		}
			
		return (new DataInputStream(new ByteArrayInputStream(b))).readUTF();
	}

	/**
	 * Reads one or two unsigned shorts: if the first has its top bit set, its low 15 bits become
	 * the high half, so 0x8001 then 0x0002 gives 65538; otherwise 0x1234 is returned alone as
	 * 4660.
	 */
	public int readCompressedInt() throws IOException
	{
		if (inStream == null) throw new EOFException();

		int n;
		if (((n = inStream.readUnsignedShort()) & 0x8000) != 0)
			n = ((n & 0x7FFF) << 16) + inStream.readUnsignedShort();
		return n;
	}

	/**
	 * Same scheme with bytes: 0x81 then 0x05 gives 261, a lone 0x45 gives 69, so results run from
	 * 0 to 32767.
	 */
	public int readCompressedShort() throws IOException
	{
		if (inStream == null) throw new EOFException();

		int n;

		if (((n = inStream.readUnsignedByte()) & 0x80) != 0)
			n = ((n & 0x7F) << 8) + inStream.readUnsignedByte();
		return n;
	}

	/**
	 * Bytes arrive in alpha, blue, green, red order; a non-zero alpha byte gives null instead of a
	 * colour.
	 */
	public Color readColour() throws IOException
	{
		if (inStream == null) throw new EOFException();

		int r, b, g, alpha;

		alpha = inStream.readUnsignedByte();
		b = inStream.readUnsignedByte();
		g = inStream.readUnsignedByte();
		r = inStream.readUnsignedByte();

		if (alpha == 0)
			return new Color(r, g, b);
		else
			return null;
	}

	/**
	 * Header word as read, before the tag and flag bits are split out.
	 */
	public int rawTag;
	public int tag;
	public int schema;
	/**
	 * Low 10 header bits when the tag is extended, otherwise 0.
	 */
	public int otherFlags;

	private byte [] value;
	/**
	 * Set by setValue; picks the length-prefixed branch of readUTF8String.
	 */
	private boolean stringsIncludeLength;
	private DataInputStream inStream;
}
