/*
 * Percent-encodes a string for a URL query. It first writes the string with
 * DataOutputStream.writeUTF, which gives modified UTF-8 after a two-byte length, and then drops
 * that length prefix. Letters, digits and underscore pass through unchanged, a space becomes "+",
 * and every other byte becomes "%" plus two lowercase hex digits. encode chains UTFencode with
 * URLencode, which calls myEncode, and myEncode strips the prefix through trimLengthByte.
 */
package com.valvovel.img.query.ReportViewer.http;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class URLEncoder4DBCS {
    private final static short
        BYTE_LENGTH_OF_SIZE_FIELD = 2,
        BYTE_LENGTH_OF_NULL_FIELD = 2;


    /**
     * For example, "a b/é" becomes "a+b%2f%c3%a9", since é is written as the bytes C3 A9.
     */
    public static String encode(String inputStr) {

        return URLencode(UTFencode(inputStr));
    }

    private static void printString(String inputStr) {
         for (int i = 0; i < inputStr.length(); i++) {
            char c = inputStr.charAt(i);
            System.err.println((int)c);
        }
    }

    private static void printByteArray(ByteArrayOutputStream byteStr) {
        byte[] str = byteStr.toByteArray();
        for (int i = 0; i < str.length; i++) {
            System.err.println((int)str[i]);
        }
    }

    private static ByteArrayOutputStream UTFencode(String inputStr) {
        // The size is only an initial capacity; the stream grows as needed.
        ByteArrayOutputStream utf8Str =
            new ByteArrayOutputStream(inputStr.length() * 6 + 
                                        BYTE_LENGTH_OF_SIZE_FIELD +
                                        BYTE_LENGTH_OF_NULL_FIELD);
        DataOutputStream utf8 = new DataOutputStream(utf8Str);

        try {
            // method writeUTF() limits the encoded length of the whole string under 64k
            // will throw UTFDataFormatException if it runs into size byte limitation


            utf8.writeUTF(inputStr);

            return utf8Str;
        } catch (IOException e) {
            System.err.println("Can't UTFencode " + inputStr);
            return null;
        }
    }

    /**
     * Copies every byte after the first two, so the bytes 0, 3, 'a', 'b', 'c' become 'a', 'b',
     * 'c'.
     */
    private static ByteArrayOutputStream trimLengthByte(ByteArrayOutputStream s) {
        ByteArrayOutputStream trim =
            new ByteArrayOutputStream(s.size() - BYTE_LENGTH_OF_SIZE_FIELD);
        byte[] ss = s.toByteArray();

        //remove length bytes
        for (int i = 0;
            i < s.size() - BYTE_LENGTH_OF_SIZE_FIELD;
            i++) {

            trim.write(ss[i+BYTE_LENGTH_OF_SIZE_FIELD]);
        }

        return trim;
    }
    private static String URLencode(ByteArrayOutputStream inputStr) {
        return myEncode(inputStr);
   }

	/**
	 * Bytes whose bit is set are written as they are; space is in the set only so that it can be
	 * turned into '+'.
	 */
	static java.util.BitSet dontNeedEncoding;
	static
	{
		dontNeedEncoding = new java.util.BitSet(256);

		int	i;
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
		dontNeedEncoding.set(' '); // Default policy to encode the space character to a plus sign (+).
	}


	public static String myEncode(ByteArrayOutputStream inputBuffer)
	{
		ByteArrayOutputStream		outputBuffer = new ByteArrayOutputStream( inputBuffer.size()*2 );
		ByteArrayOutputStream trimInput=trimLengthByte(inputBuffer);
		byte[] inputBufferArray=  trimInput.toByteArray();

		for (int i = 0; i < trimInput.size(); i++)
		{
			// Java bytes are signed, so adding 256 maps -61 to 195 (0xC3), which gives a valid
			// BitSet index and a two-digit hex value.
			int j = (int)inputBufferArray[i];
			if ( j < 0 ) j = 256 + j;

			if (dontNeedEncoding.get(j))
			{
				if (j == (int)' ') // Default policy to encode the space character to a plus sign (+).
				{
					j = (int)'+';
				}

				outputBuffer.write((int)j);
			}
			else
			{
				outputBuffer.write((int)'%');
				// Writes the high nibble, then the low one, so 195 gives "c3".
				outputBuffer.write(Character.forDigit(j >> 4, 16));
				outputBuffer.write(Character.forDigit(j & 0xF, 16));
			}
		}
		// Every byte written is ASCII, so decoding with the platform charset gives the same text
		// in ASCII-compatible charsets.
		return outputBuffer.toString();
	}
}
