package com.valvovel.img.ReportViewer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.BitSet;

/**
 * Encodes text as modified UTF-8 bytes, then percent-escapes every byte that is not a letter,
 * digit, '_' or '.', using lowercase hex. Example: "a b" becomes "a%20b".
 */
public class UrlCodec
{
    static BitSet safeChars = new BitSet(256);

    static {
        int i;
        for (i = 'a'; i <= 'z'; i++)
            safeChars.set(i);
        for (i = 'A'; i <= 'Z'; i++)
            safeChars.set(i);
        for (i = '0'; i <= '9'; i++)
            safeChars.set(i);
        safeChars.set('_');
        safeChars.set('.');
    }
    
    /**
     * Converts text to a URL-encoded string.
     *
     * @param s the text string to be converted
     * @return the encoded string
     */
	public static String encode(String s) {
	    return percentEncode(utfEncode(s));
	}

    /**
     * Converts a URL-encoded string to a text string.
     *
     * @param s the encoded string to be converted
     * @return the decoded string
     */
	public static String decode(String s) {
	    return utfDecode(percentDecode(s));
	}

    /**
     * Converts text to a UTF string along the lines of
     * DataOutputStream.writeUTF, without the 2-byte length prefix.
     *
     * @param s the text string to be converted
     * @return the encoded string
     */
	public static String utfEncode(String s) {
        if (s == null)
            return null;

        // writeUTF starts with a 2-byte length, which is skipped at offset 2. The high byte of 0
        // turns each byte into a char from 0 to 255. Output too long for writeUTF ends up in the
        // catch and returns null.
        ByteArrayOutputStream bytesOut = new ByteArrayOutputStream(s.length() * 2);
        DataOutputStream out = new DataOutputStream(bytesOut);
        try {
            out.writeUTF(s);
        } catch (IOException ioe) {
            System.err.println("Can't UTF encode \"" + s + "\".");
            return null;
        }
        byte[] bytesOutBuf = bytesOut.toByteArray();
        return new String(bytesOutBuf, 0, 2, bytesOutBuf.length - 2);
	}
	
    /**
     * Converts a UTF string without a length prefix to a text string,
     * along the lines of DataInputStream.readUTF.
     *
     * @param s the encoded string to be converted
     * @return the decoded string
     */
	public static String utfDecode(String s) {
        if (s == null)
            return null;
        int len = s.length();
        // Rebuilds the 2-byte length prefix that readUTF expects. Only the low 8 bits of each char
        // are used. Malformed input returns null.
        byte[] bytes = new byte[2 + len];
        bytes[0] = (byte)((len >> 8) & 0xFF);
        bytes[1] = (byte)(len & 0xFF);
        for (int i = 0; i < len; i++) {
            bytes[2 + i] = (byte)s.charAt(i);
        }
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        try {
            return in.readUTF();
        } catch (IOException ioe) {
            System.err.println("Can't UTF decode \"" + s + "\".");
            return null;
        }
    }

	/**
	 * Each char is expected to be from 0 to 255, as utfEncode produces. It is written as two hex
	 * digits, so 0x20 becomes "%20".
	 */
	public static String percentEncode(String s) {
        if (s == null)
            return null;

		StringBuffer result = new StringBuffer();
		int n = s.length();
		
		for (int i = 0 ; i < n ; i++) {
			char c = s.charAt(i);
			if (safeChars.get(c))
				result.append(c);
			else {
				result.append('%');
				result.append(Character.forDigit((c >> 4) & 15, 16));
				result.append(Character.forDigit(c & 15, 16));
			}
		}
		return result.toString();
	}
	
	public static String encodeSpaces(String s) {
        if (s == null)
            return null;

		StringBuffer result = new StringBuffer();
		int n = s.length();
		
		for (int i = 0 ; i < n ; i++) {
			char c = s.charAt(i);
			if (c == ' ')
	            result.append("%20");
			else
				result.append(c);
		}
		return result.toString();
	}

	public static String percentDecode(String s) {
        if (s == null)
            return null;

		StringBuffer result = new StringBuffer();
		int n = s.length();
		
	    for (int i = 0; i < n; i++) {
	        char c = s.charAt(i);
	        // Requires two characters after '%'. A trailing "%" or "%4" is copied unchanged. "%41"
	        // becomes 'A'.
	        if ((c == '%') && (i < n - 2)) {
		        c = s.charAt(++i);
		        char d = s.charAt(++i);
		        result.append((char)((Character.digit(c, 16) << 4) + Character.digit(d, 16)));
		    }
		    else {
	            result.append(c);
		    }
	    }
	    return result.toString();
	}
}
