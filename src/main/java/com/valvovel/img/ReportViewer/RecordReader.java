package com.valvovel.img.ReportViewer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * <p>Reads tag-length-value records. Each record starts with a 16-bit
 * header word:</p>
 * <ul>
 * <li>bits 14-15: size of the length field (0 = none, 1 = byte,
 * 2 = 2 bytes, 3 = 4 bytes)</li>
 * <li>bit 13: a 16-bit flags field is present</li>
 * <li>bit 12: the value is encrypted</li>
 * <li>bit 11: the value is sensitive</li>
 * <li>bit 10: an extended 16-bit tag is present; the low 10 bits then
 * hold a count</li>
 * <li>bits 0-9: the tag</li>
 * </ul>
 * <p>The optional extended tag, the optional flags, the length and the
 * value bytes follow in that order, big-endian.</p>
 */
public class RecordReader extends DataInputStream {

    /**
     * Creates a <tt>RecordReader</tt> object from a provided
     * <tt>InputStream</tt> object.
     */
    public RecordReader(InputStream in) {
        super(in);
    }

    /**
     * Reads a tag-length-value record. This record is decoded
     * into its fields and placed into the <i>tslv&nbsp;</i>
     * instance.
     * @param tslv a <tt>XorDataReader</tt> instance to receive the
     *<i>tag-length-value&nbsp;</i> record.
     * @return <tt>false</tt> at the end of the stream, otherwise <tt>true</tt>
     */
    public final boolean readRecord(XorDataReader tslv) throws IOException
	{
        // End of stream is detected only here, before a header. An EOFException inside a record
        // propagates to the caller.
        try {
            tslv.version = readUnsignedShort(); }
        catch (EOFException e) {
            /* End of the records: */
            return false; }
        // For example, header 0x6405 gives a 1-byte length, a flags field, an extended tag, count
        // 5, and no encryption or sensitive bit.
        int lengthType = (tslv.version & 0xC000) >> 14;
        boolean hasFlags = (tslv.version & 0x2000) != 0;
        boolean isEncrypted = (tslv.version & 0x1000) != 0;
        boolean isSensitive = (tslv.version & 0x800) != 0;
        boolean fully_extended = (tslv.version & 0x400) != 0;
        if(fully_extended) {
            tslv.xorKey = readUnsignedShort();
            tslv.count = (tslv.version & 0x03FF); }
        else {
            tslv.xorKey = (tslv.version & 0x03FF);
            tslv.count = 0; }
        // -1 means no flags field, since real flags are 0 to 65535.
        tslv.flags = (hasFlags ? readUnsignedShort() : -1);
        int element_length = 0;
        switch(lengthType) {
            case 0:
            element_length = 0;
            break;
            case 1:
            element_length = readUnsignedByte();
            break;
            case 2:
            element_length = readUnsignedShort();
            break;
            case 3:
            // Signed read: lengths of 2^31 or more come out negative and are rejected in
            // readValue.
            element_length = readInt();
            break; }
        // Empty values carry null data, and the sensitive and encrypted bits are dropped.
        if(element_length == 0)
            tslv.setData(null, false, false);
        else {
            byte[] buf = readValue(element_length);
            tslv.setData(buf, isSensitive, isEncrypted); }
        return true;
	}

    /**
     * Reads a record value of the given length in chunks, so that the
     * memory held grows only with the bytes actually present in the stream.
     */
    private byte[] readValue(int length) throws IOException {
        if (length < 0)
            throw new IOException("Invalid record length: " + length);
        // A large declared length does not allocate up front. A short stream ends in an
        // EOFException from readFully.
        byte[] chunk = new byte[Math.min(length, 8192)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
        int remaining = length;
        while (remaining > 0) {
            int n = Math.min(remaining, chunk.length);
            readFully(chunk, 0, n);
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }
}
