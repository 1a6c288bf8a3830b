/*
 * Percent-encodes text for use in URLs: encode writes the string with DataOutputStream.writeUTF,
 * trimLengthByte strips the two-byte length prefix, and myEncode turns each remaining byte outside
 * letters, digits, '_' and '.' into %hh. encodeSpaceOnly is a separate path that replaces only
 * spaces.
 */
package com.valvovel.img.ReportViewer.http;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.BitSet;

public class URLEncoder4DBCS
{
	/**
	 * Encodes a String by writing it as modified UTF-8 and then
	 * percent-encoding every resulting byte (as %HH) except ASCII
	 * letters, digits, '_' and '.'.
	 */
	private static final short BYTE_LENGTH_OF_SIZE_FIELD = 2;
	/**
	 * Used only to pad the starting buffer capacity in UTFencode; no such bytes are written or
	 * removed.
	 */
	private static final short BYTE_LENGTH_OF_NULL_FIELD = 2;

	static BitSet dontNeedEncoding;

	static {
		/* The list of chars that are actually alpha-numeric */
		dontNeedEncoding = new BitSet(256);
		int i;
		for (i = 'a'; i <= 'z'; i++) {
			dontNeedEncoding.set(i);
		}
		for (i = 'A'; i <= 'Z'; i++) {
			dontNeedEncoding.set(i);
		}
		for (i = '0'; i <= '9'; i++) {
			dontNeedEncoding.set(i);
		}
		dontNeedEncoding.set('_');
		dontNeedEncoding.set('.');
	}
	
	private static String URLencode(ByteArrayOutputStream UTFEncodedByteString){
		return myEncode(UTFEncodedByteString);
	}

	/**
	 * The returned buffer starts with writeUTF's two-byte big-endian length, followed by the
	 * modified UTF-8 bytes; on IOException it prints the string to standard error and returns
	 * null.
	 */
	private static ByteArrayOutputStream UTFencode(String STRINGin){
		int UTFtextSpaceSize = STRINGin.length() * 6;	// reserve up to 6 bytes per character
		ByteArrayOutputStream UTFbytestring = new ByteArrayOutputStream(UTFtextSpaceSize 
														+ BYTE_LENGTH_OF_SIZE_FIELD + BYTE_LENGTH_OF_NULL_FIELD);
		DataOutputStream dataOps = new DataOutputStream(UTFbytestring);
		
		try{
			dataOps.writeUTF(STRINGin);
			return UTFbytestring;
		
		}//end try
		catch (IOException e){
			System.err.println("Can't UTFencode " + STRINGin);
			return null;
		}
	}
	
	/**
	 * Example: "a b" becomes 00 03 61 20 62, is trimmed to 61 20 62 and comes out as "a%20b".
	 */
	public static String encode(String STRINGin){
		return URLencode(UTFencode(STRINGin));
	}

	public static String encodeSpaceOnly(String orig)
	{
		// Null gives null; every other character, including '%' and non-ASCII ones, is copied
		// unchanged.
		if (orig == null)
			return null;

		StringBuffer encoded = new StringBuffer();
		for (int i = 0; i < orig.length(); ++i)
		{
			if (orig.charAt(i) == ' ')
			{
				encoded.append("%20");
			}
			else
			{
				encoded.append(orig.charAt(i));
			}
		}
		return encoded.toString();
	}
	
	/**
	 * Skips the writeUTF length prefix and percent-encodes every byte
	 * that is not in dontNeedEncoding.
	 */
	public static String myEncode(ByteArrayOutputStream inBuf) 
	{
		ByteArrayOutputStream outBuf = new ByteArrayOutputStream(inBuf.size() * 2);
		
		ByteArrayOutputStream trimmedBuf = trimLengthByte(inBuf);
		byte[] bytes = trimmedBuf.toByteArray();
			
		for (int i = 0; i < trimmedBuf.size(); ++i) 
		{
			// Convert the signed byte to its unsigned value
			int bChar = bytes[i];
			// Example: byte 0xC3 reads as -61 and becomes 195, so BitSet.get never receives a
			// negative index, which would throw.
			if (bChar < 0) {
				bChar += 256;
			}

			if (dontNeedEncoding.get(bChar)) {
		 		outBuf.write(bChar);
			}
			else {
				outBuf.write('%');
				// High nibble first; Character.forDigit gives lowercase hex, so 0xA9 is written as
				// "%a9".
				outBuf.write(Character.forDigit((bChar>>4) & 0xF, 16));
				outBuf.write(Character.forDigit(bChar & 0xF, 16));
			}
		}
		
		return outBuf.toString();
	}
	
	private static void printByteArray(ByteArrayOutputStream byteBuf)
	{
		byte[] bytes = byteBuf.toByteArray();
		for (int i = 0; i < bytes.length; i++)
			System.err.println( bytes[i]);
	}
	
	private static void printString(String s)
	{
		for (int i = 0; i < s.length(); i++)
		{
			char ch = s.charAt(i);
			int octet = ch;
			System.err.println( octet );
		}
	}

	/**
	 * Copies every byte after the first two, so inBuf must hold at least two bytes: a smaller size
	 * gives a negative capacity and the ByteArrayOutputStream constructor throws.
	 */
	private static ByteArrayOutputStream trimLengthByte(ByteArrayOutputStream inBuf)
	{
		ByteArrayOutputStream trimmedBuf = new ByteArrayOutputStream(inBuf.size() - BYTE_LENGTH_OF_SIZE_FIELD);
		byte[] bytes = inBuf.toByteArray();
		
		for (int i = 0; i < inBuf.size() - BYTE_LENGTH_OF_SIZE_FIELD; i++)
		{
			trimmedBuf.write(bytes[i + BYTE_LENGTH_OF_SIZE_FIELD]);
		}
		
		return trimmedBuf;
	}
}
