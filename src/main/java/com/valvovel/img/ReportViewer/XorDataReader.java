/*
 * Implements DataInput over an in-memory byte array, optionally XOR-masking each byte in place
 * when the array is handed over. setData must be called first, with xorKey already assigned, since
 * the mask is applied only at that moment. Until data is set, and after setData with null, every
 * read throws EOFException. Beyond the standard primitives it reads format-specific values:
 * optionally null, zero-terminated strings, variable-length integers and four-byte colors.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class XorDataReader implements DataInput {

    public XorDataReader() {
    }

    /**
     * Each call replaces the stream and reads restart from byte 0. The caller's array is changed
     * in place, so passing the same array twice with masking on undoes the first mask.
     */
    public void setData(byte[] data_, boolean applyXor_, boolean nullable_) {
        data = data_;

        if (applyXor_ && data != null) {
            // Only the low 8 bits of xorKey are used; for example, 0x1A5 masks with 0xA5.
            byte bxor = (byte) xorKey;
            int len = data.length;
            for (int i = 0; i < len; i++) {
                data[i] = (byte) (data[i] ^ bxor);
            }
        }

        nullable = nullable_;

        // The previous stream is closed and dropped before any new one is built; close errors are
        // ignored.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {}
            stream = null;
        }

        if (data != null) {
            stream = new DataInputStream(new ByteArrayInputStream(data));
        }
    }

    public InputStream getStream() {
        // Null until setData receives a non-null array.
        return stream;
    }

    public boolean readBoolean() throws IOException {
        if (stream == null) {
            throw new EOFException();
        }

        return stream.readBoolean();
    }

    public byte readByte() throws IOException {
        if (stream == null) {
            throw new EOFException();
        }

        return stream.readByte();
    }

    public char readChar() throws IOException {
        if (stream == null) {
            throw new EOFException();
        }

        return stream.readChar();
    }

    public double readDouble() throws IOException {
        if (stream == null) {
            throw new EOFException();
        }

        return stream.readDouble();
    }

    public float readFloat() throws IOException {
        if (stream == null) {
            throw new EOFException();
        }

        return stream.readFloat();
    }

    public void readFully(byte[] buffer) throws IOException {
        if (stream == null) {
            throw new EOFException();
        }

        stream.readFully(buffer);
    }

    public void readFully(byte[] buffer, int offset, int length) throws IOException {
        if (stream == null) {
            throw new EOFException();
        }

        stream.readFully(buffer, offset, length);
    }

    public int readInt() throws IOException {
        if (stream == null) {
            throw new EOFException();
        }

        return stream.readInt();
    }

    public String readLine() throws IOException {
        if (stream == null) {
            throw new EOFException();
        }

        return stream.readLine();
    }

    public long readLong() throws IOException {
        if (stream == null) {
            throw new EOFException();
        }

        return stream.readLong();
    }

    public short readShort() throws IOException {
        if (stream == null) {
            throw new EOFException();
        }

        return stream.readShort();
    }

    public int readUnsignedByte() throws IOException {
        if (stream == null) {
            throw new EOFException();
        }

        return stream.readUnsignedByte();
    }

    public int readUnsignedShort() throws IOException {
        if (stream == null) {
            throw new EOFException();
        }

        return stream.readUnsignedShort();
    }

    public String readUTF() throws IOException {
        if (stream == null) {
            throw new EOFException();
        }

        return stream.readUTF();
    }

    public int skipBytes(int count) throws IOException {
        if (stream == null) {
            throw new EOFException();
        }

        // May skip fewer bytes than asked when the data runs out; the return value tells how many.
        return stream.skipBytes(count);
    }

    /**
     * With nullable set, a 4-byte int comes first: 0 returns null and nothing more is read, while
     * any other value is followed by the text. Each byte then becomes one char until a 0 byte, so
     * 41 42 00 gives "AB" before decoding; without a terminator an EOFException ends the read.
     */
    public String readString() throws IOException {
        if (stream == null) {
            throw new EOFException();
        }

        if (nullable) {
            if (readInt() == 0) {
                return null;
            }
        }

        StringBuffer sbuf = new StringBuffer();
        while (true) {
            int c = readUnsignedByte();
            if (c == 0) break;
            sbuf.append((char) c);
        }

        return UrlCodec.utfDecode(sbuf.toString());
    }

    public int readCompactInt() throws IOException {
        if (stream == null) {
            throw new EOFException();
        }

        // Takes 2 or 4 bytes, with the top bit of the first short marking the long form: 0x0005
        // gives 5, while 0x8001 0x0002 gives (1<<16)+2 = 65538. Results range from 0 to
        // 0x7FFFFFFF.
        int value = stream.readUnsignedShort();
        if ((value & 0x8000) != 0) {
            value = ((value & 0x7fff) << 16) + stream.readUnsignedShort();
        }

        return value;
    }

    public int readCompactShort() throws IOException {
        if (stream == null) {
            throw new EOFException();
        }

        // Takes 1 or 2 bytes: 0x7F gives 127, while 0x85 0x10 gives (5<<8)+0x10 = 1296. Results
        // range from 0 to 32767.
        int value = stream.readUnsignedByte();
        if ((value & 0x80) != 0) {
            value = ((value & 0x7f) << 8) + stream.readUnsignedByte();
        }

        return value;
    }

    public Color readColor() throws IOException {
        if (stream == null) {
            throw new EOFException();
        }

        // All four bytes are consumed even when null is returned, in the order flag, blue, green,
        // red.
        int flag = stream.readUnsignedByte();
        int b = stream.readUnsignedByte();
        int g = stream.readUnsignedByte();
        int r = stream.readUnsignedByte();
        
        if(flag == 0)  {
            return new Color(r, g, b);
        }
        else {
            // a nonzero leading byte means no color
            return null;
        }
    }

    /**
     * The same array passed to setData, after any masking; the stream reads from it.
     */
    private byte[] data;
    public int flags;
    public int count;
    public int version;
    /**
     * Read only inside setData, so it must be assigned before that call.
     */
    public int xorKey;
    /**
     * Set by setData; it decides whether readString expects the leading int presence marker.
     */
    private boolean nullable;
    private DataInputStream stream;
    public static final int NO_VALUE = -1;
}
