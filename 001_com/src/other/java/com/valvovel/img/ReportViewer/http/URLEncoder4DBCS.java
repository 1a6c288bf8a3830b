/*
 * Percent-encodes a string for a URL query so that characters outside ASCII survive as bytes.
 * encode first writes the string with DataOutputStream.writeUTF, which produces a two-byte length
 * prefix followed by modified UTF-8. myEncode then drops that prefix and turns every byte into
 * either itself or a %xx escape. The pass-through set lives in the static dontNeedEncoding bitset,
 * which is filled once when the class loads.
 */
package com.valvovel.img.ReportViewer.http;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.BitSet;

public class URLEncoder4DBCS
{
  private static final short BYTE_LENGTH_OF_SIZE_FIELD = (short) 2;
  private static final short BYTE_LENGTH_OF_NULL_FIELD = (short) 2;

  public static String encode(String input)
  {
    ByteArrayOutputStream stream = UTFencode(input);

    return URLencode(stream);
  }

  /**
   * Prints the numeric code of each char to standard error, one per line.
   */
  private static void printString(String input)
  {
    char c;

    for (int j = 0; j < input.length(); j++)
    {
      c = input.charAt(j);
      System.err.println((int) c);
    }
  }

  private static void printByteArray(ByteArrayOutputStream encodedString)
  {
    byte[] bytes;

    bytes = encodedString.toByteArray();

    for (int i = 0 ; i < bytes.length ; i++)
      System.err.println(bytes[i]);
  }

  private static ByteArrayOutputStream UTFencode(String input)
  {
    // The initial capacity is only a sizing hint, since the stream grows as needed.
    ByteArrayOutputStream encodedString = new ByteArrayOutputStream(
                                               input.length()*6 +
                                               BYTE_LENGTH_OF_SIZE_FIELD +
                                               BYTE_LENGTH_OF_NULL_FIELD);

    DataOutputStream dos = new DataOutputStream(encodedString);

    try
    {
      // writeUTF writes the UTF-8 byte count as two bytes before the text, so "ab" becomes 0x00
      // 0x02 0x61 0x62.
      dos.writeUTF(input);
      return encodedString;
    }
    catch ( IOException ioe )
    {
      System.err.println("Can't UTFencode " + input);
      return null;
    }
  }

  // drops the two length bytes written by writeUTF
  private static ByteArrayOutputStream trimLengthByte(ByteArrayOutputStream old)
  {
    // At least two bytes are always present here, because writeUTF emits the length prefix even
    // for an empty string.
    ByteArrayOutputStream subEncodeString = new ByteArrayOutputStream(old.size() - 2);

    byte [] bytes = old.toByteArray();

    for (int i = 0; i < old.size() - 2; i++)
    {
      subEncodeString.write(bytes[i + 2]);
    }

    return subEncodeString;
  }

  private static String URLencode(ByteArrayOutputStream stream)
  {
    return myEncode(stream);
  }

  /**
   * Indexed by unsigned byte value 0–255. Only ASCII letters, digits, '_' and space pass
   * unescaped, so '.', '-' and '*' are escaped too.
   */
  static BitSet dontNeedEncoding;
  static {
    dontNeedEncoding = new BitSet(256);
    int i;
    for (i = 'a'; i <= 'z'; i++)
      {
        dontNeedEncoding.set(i);
      }
    for (i = 'A'; i <= 'Z'; i++)
      {
        dontNeedEncoding.set(i);
      }
    for (i = '0'; i <= '9'; i++)
      {
        dontNeedEncoding.set(i);
      }
    dontNeedEncoding.set('_');

    /* We'll jamb '+' in for spaces later. */
    dontNeedEncoding.set(' ');
  }

  public static String myEncode( ByteArrayOutputStream original)
  {
    int c;
    // myEncode expects the raw writeUTF output with its length prefix still attached, and strips
    // it itself.
    ByteArrayOutputStream out = new ByteArrayOutputStream(original.size()*2);
    ByteArrayOutputStream in = trimLengthByte(original);

    byte [] bytes = in.toByteArray();

    for (int i = 0; i < in.size(); i++)
      {
        c = bytes[i];
        // Java bytes are signed, so this maps them to 0–255. For example, byte -61 becomes 195
        // (0xC3).
        if (c < 0) c += 256;
        if (dontNeedEncoding.get(c)) {
          if (c == ' ') { c = '+';  }
          out.write(c);
        } else {
          out.write('%');
          // Character.forDigit yields lowercase hex, so 'é' (UTF-8 bytes C3 A9) comes out as
          // "%c3%a9".
          out.write(Character.forDigit(c >> 4, 16));
          out.write(Character.forDigit(c & 0xF, 16));
        }
      }

    return new String(out.toString());
  }

}
