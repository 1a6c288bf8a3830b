/*
 * Splits a byte stream into records, each a header word, then an optional extended tag, an
 * optional schema and a value whose length field width the header chooses.
 */
package com.valvovel.img.ReportViewer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class TSLVInputStream extends DataInputStream
{

	public TSLVInputStream(InputStream inStream)
	{
		super(inStream);
	}

	public final boolean readTSLVRecord(TSLVRecord tslvRecord) throws IOException
	{
		// Only end of stream at the header word ends cleanly with false; end of stream later on
		// throws.
		try 	{ tslvRecord.rawTag = readUnsignedShort(); }
		catch (EOFException eof) { return false; }

		// The top two bits give the length field width: 0 none, 1 a byte, 2 a short, 3 an int.
		// Header 0x4805 has width 1, XOR set and tag 5.
		int lengthFormat = (tslvRecord.rawTag & 0xC000) >> 14;
		boolean schemaIncluded = (tslvRecord.rawTag & 0x2000) != 0;
		boolean schemaUnMerged = (tslvRecord.rawTag & 0x1000) != 0;
		boolean xOrEncoded = (tslvRecord.rawTag & 0x0800) != 0;
		boolean extendedTag = (tslvRecord.rawTag & 0x0400) != 0;

		if (extendedTag)
		{
			tslvRecord.tag = readUnsignedShort();
			tslvRecord.otherFlags = (tslvRecord.rawTag & 0x03FF);
		}
		else
		{
			tslvRecord.tag = (tslvRecord.rawTag & 0x03FF);
			tslvRecord.otherFlags = 0;
		}

		if (schemaIncluded)
			tslvRecord.schema = readUnsignedShort();
		else
			tslvRecord.schema = TSLVRecord.PrimordialSchema;

		int length = 0;

		switch (lengthFormat)
		{
		case 0:
			length = 0;
			break;
		case 1:
			length = readUnsignedByte();
			break;
		case 2:
			length = readUnsignedShort();
			break;
		case 3:
			length = readInt();
			break;
		}
		
		if (length == 0)
			tslvRecord.setValue(null, false, false);
		else
		{
			byte [] value = readValue(length);

			tslvRecord.setValue(value, xOrEncoded, schemaUnMerged);
		}

		return true;
	}

	private byte [] readValue(int length) throws IOException
	{
		if (length < 0)
			throw new IOException("Invalid TSLV record length: " + length);

		// Reads in chunks of at most 8192 bytes, so the buffer grows with data actually received
		// rather than being sized from the declared length; a stream that ends early throws
		// EOFException.
		byte [] chunk = new byte[Math.min(length, 8192)];
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(chunk.length);
		int remaining = length;

		while (remaining > 0)
		{
			int n = read(chunk, 0, Math.min(remaining, chunk.length));
			if (n < 0) throw new EOFException();
			buffer.write(chunk, 0, n);
			remaining -= n;
		}

		return buffer.toByteArray();
	}
}
