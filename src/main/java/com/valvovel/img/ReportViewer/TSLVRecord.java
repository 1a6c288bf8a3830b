/*
 * Holds one decoded TSLV record: its tag fields and a value byte array that is read back through
 * the DataInput interface. setValue can XOR every value byte with the tag's low byte, then opens a
 * DataInputStream over the array, so successive read calls consume the value in order. Every read
 * method throws EOFException while no value is set, and otherwise delegates to that stream. Beyond
 * the DataInput primitives it decodes strings in two layouts, variable-length integers and
 * colours.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class TSLVRecord implements DataInput
{

  ////////////////////////////
  // Tags and schemas
  ////////////////////////////

  public static final int PrimordialSchema = -1;

  public int tag;
  public int rawTag;
  public int schema;
  public int otherFlags;

  ////////////////////////////
  // Reading primitive data
  ////////////////////////////

  public void setValue (byte[] bytes, boolean xorBytesWithTag, boolean stringsIncludeLength)
  {
    // The array is kept, not copied, so the XOR below changes the caller's bytes in place.
    value = bytes;
    if (xorBytesWithTag && value != null)
    {
      // Only the low 8 bits of the tag are used: tag 0x1234 gives key 0x34, and a byte 0x41
      // becomes 0x75.
      byte key = (byte) tag;
      int length = value.length;
      for (int i = 0; i < length; i++)
        value[i] ^= key;
    }

    this.stringsIncludeLength = stringsIncludeLength;

    // Any stream over the previous value is closed first; a null value leaves the stream null, so
    // later reads throw EOFException.
    if (inStream != null)
    {
      try
      {
        inStream.close();
      }
      catch (IOException ioException)
      { }
      inStream = null;
    }
    if (value != null)
      inStream = new DataInputStream(new ByteArrayInputStream(value));
  }

  public InputStream getInputStream ()
  {
    return inStream;
  }

  public boolean readBoolean () throws IOException
  {
    if (inStream == null)
      throw new EOFException();
    return inStream.readBoolean();
  }

  public byte readByte () throws IOException
  {
    if (inStream == null)
      throw new EOFException();
    return inStream.readByte();
  }

  public char readChar () throws IOException
  {
    if (inStream == null)
      throw new EOFException();
    return inStream.readChar();
  }

  public double readDouble () throws IOException
  {
    if (inStream == null)
      throw new EOFException();
    return inStream.readDouble();
  }

  public float readFloat () throws IOException
  {
    if (inStream == null)
      throw new EOFException();
    return inStream.readFloat();
  }

  public void readFully (byte[] buffer) throws IOException
  {
    if (inStream == null)
      throw new EOFException();
    inStream.readFully(buffer);
  }

  public void readFully (byte[] buffer, int off, int len) throws IOException
  {
    if (inStream == null)
      throw new EOFException();
    inStream.readFully(buffer, off, len);
  }

  public int readInt () throws IOException
  {
    if (inStream == null)
      throw new EOFException();
    return inStream.readInt();
  }

  public String readLine () throws IOException
  {
    if (inStream == null)
      throw new EOFException();
    return inStream.readLine();
  }

  public long readLong () throws IOException
  {
    if (inStream == null)
      throw new EOFException();
    return inStream.readLong();
  }

  public short readShort () throws IOException
  {
    if (inStream == null)
      throw new EOFException();
    return inStream.readShort();
  }

  public int readUnsignedByte () throws IOException
  {
    if (inStream == null)
      throw new EOFException();
    return inStream.readUnsignedByte();
  }

  public int readUnsignedShort () throws IOException
  {
    if (inStream == null)
      throw new EOFException();
    return inStream.readUnsignedShort();
  }

  public String readUTF () throws IOException
  {
    if (inStream == null)
      throw new EOFException();
    return inStream.readUTF();
  }

  public int skipBytes (int n) throws IOException
  {
    if (inStream == null)
      throw new EOFException();
    return inStream.skipBytes(n);
  }

  ////////////////////////////
  // Reading non-primitive data
  ////////////////////////////

  public String readUTF8String () throws IOException
  {
    // Both layouts are rebuilt into readUTF's input format, a 2-byte big-endian length followed by
    // the bytes, and then decoded as modified UTF-8, which throws UTFDataFormatException on
    // malformed bytes.
    if (inStream == null)
      throw new EOFException();

    // Convert what is read into a regular UTF string first.

    byte[] bytes = null;
    if (stringsIncludeLength)
    {
      // In this layout the count includes the trailing zero byte, and a count of 0 yields null; a
      // count of 4 over 'a','b','c',0 produces the buffer {0,3,'a','b','c'}.
      int length = readInt();
      if (length == 0)
        return null;
      else
      {
        --length;
        bytes = new byte[2+length];
        bytes[0] = (byte) ((length >> 8) & 0xff);
        bytes[1] = (byte) (length & 0xff);
        for (int i = 0; i < length; i++)
          bytes[2+i] = (byte) readUnsignedByte();
        // Skip the trailing \0 byte.
        readUnsignedByte();
      }
    }
    else
    {
      // The string is terminated with a \0 byte.  Read the whole 
      // thing into a temporary buffer.
      StringBuffer buffer = new StringBuffer();
      // Bytes are read up to the first zero; each is stored as a char from 0 to 255, so the cast
      // back to byte below restores it unchanged.
      boolean atEOS = false;
      while (!atEOS)
      {
        int b = readUnsignedByte();
        if (b != 0)
          buffer.append((char) b);
        else
          atEOS = true;
      }

      int length = buffer.length();
      bytes = new byte[2+length];
      bytes[0] = (byte) ((length >> 8) & 0xff);
      bytes[1] = (byte) (length & 0xff);
      for (int i = 0; i < length; i++)
        bytes[2+i] = (byte) buffer.charAt(i);
    }
    DataInputStream tmpStream = new DataInputStream(
                                  new ByteArrayInputStream(bytes));

    return tmpStream.readUTF();
  }

  public int readCompressedInt () throws IOException
  {
    if (inStream == null)
      throw new EOFException();

    // If the high bit of the first unsigned short is set, its other 15 bits are the high half of a
    // 31-bit value: 0x8001 then 0x0002 gives 65538, while 0x1234 alone gives 4660 and the short
    // form covers 0 to 32767.
    int value = inStream.readUnsignedShort();
    if ((value & 0x8000) != 0)
      value = ((value & 0x7fff) << 16) + inStream.readUnsignedShort();

    return value;
  }

  public int readCompressedShort () throws IOException
  {
    if (inStream == null)
      throw new EOFException();

    // The same scheme with bytes: 0x81 then 0x05 gives 261, and a single byte covers 0 to 127.
    int value = inStream.readUnsignedByte();
    if ((value & 0x80) != 0)
      value = ((value & 0x7f) << 8) + inStream.readUnsignedByte();

    return value;
  }

  public Color readColour () throws IOException
  {
    if (inStream == null)
      throw new EOFException();

    // Four bytes in the order flag, blue, green, red are consumed even when a nonzero flag makes
    // the result null.
    int flag  = inStream.readUnsignedByte();
    int blue  = inStream.readUnsignedByte();
    int green = inStream.readUnsignedByte();
    int red   = inStream.readUnsignedByte();

    return (flag == 0) ? (new Color(red, green, blue)) :
                         null;
  }

  // Data members
  private byte[] value;
  private boolean stringsIncludeLength;
  private DataInputStream inStream;
}
