// Stand-in for the report server's record encoder (the server is outside this program): writes the
// TSLV record stream (tag/schema/length/value) that the report viewer's TSLVInputStream and
// TSLVRecord read. Tags are plain 10-bit tags without schema or XOR; strings are \0-terminated
// UTF-8; compressed ints/shorts and colours are laid out as TSLVRecord reads them.
package reportserver;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class RecordWriter {

    private final ByteArrayOutputStream stream = new ByteArrayOutputStream();
    private ByteArrayOutputStream value;
    private int tag = -1;

    /** Starts a record with the given tag; the previous one is closed. */
    public RecordWriter record(int tag) {
        close();
        this.tag = tag;
        value = new ByteArrayOutputStream();
        return this;
    }

    /** Closes the open record: raw tag with the length format in its top two bits, length, value. */
    private void close() {
        if (tag < 0)
            return;
        byte[] bytes = value.toByteArray();
        int n = bytes.length;
        int format = n == 0 ? 0 : n < 0x100 ? 1 : n < 0x10000 ? 2 : 3;
        short16(stream, (format << 14) | (tag & 0x03FF));
        if (format == 1)
            stream.write(n);
        else if (format == 2)
            short16(stream, n);
        else if (format == 3) {
            short16(stream, n >>> 16);
            short16(stream, n & 0xFFFF);
        }
        stream.write(bytes, 0, n);
        tag = -1;
    }

    public byte[] toByteArray() {
        close();
        return stream.toByteArray();
    }

    public RecordWriter ubyte(int v) {
        value.write(v & 0xFF);
        return this;
    }

    public RecordWriter ushort(int v) {
        short16(value, v);
        return this;
    }

    public RecordWriter int32(int v) {
        short16(value, v >>> 16);
        short16(value, v & 0xFFFF);
        return this;
    }

    /** One short, or two with the top bit set when the value needs more than 15 bits. */
    public RecordWriter cint(int v) {
        if (v < 0x8000)
            return ushort(v);
        ushort(0x8000 | (v >>> 16));
        return ushort(v & 0xFFFF);
    }

    /** One byte, or two with the top bit set when the value needs more than 7 bits. */
    public RecordWriter cshort(int v) {
        if (v < 0x80)
            return ubyte(v);
        ubyte(0x80 | (v >>> 8));
        return ubyte(v);
    }

    public RecordWriter bytes(byte[] b) {
        value.write(b, 0, b.length);
        return this;
    }

    public RecordWriter string(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        value.write(b, 0, b.length);
        return ubyte(0);
    }

    /** Flag, blue, green, red; a null colour is written with the flag set. */
    public RecordWriter colour(Color c) {
        if (c == null)
            return ubyte(1).ubyte(0).ubyte(0).ubyte(0);
        return ubyte(0).ubyte(c.getBlue()).ubyte(c.getGreen()).ubyte(c.getRed());
    }

    private static void short16(ByteArrayOutputStream out, int v) {
        out.write((v >>> 8) & 0xFF);
        out.write(v & 0xFF);
    }
}
