package com.valvovel.img.holostools.util;

import java.io.OutputStream;

/**
 * An OutputStream for turning input data into a String of
 * hexadecimal bits. Conversion is done via toString() method.
 *
 * @see HexStringInputStream
 */
public class HexStringOutputStream
  extends OutputStream {
    
    private StringBuffer hex = new StringBuffer();

    /**
     * Returns a String containing the data until this point written
     * into this stream in hexadecimal form.
     */
    public String toString() {
	return hex.toString();
    }

    public void write(int b) {
	// Masking with 0xff maps negative bytes to 0..255, and the pad keeps two digits per byte.
	// Example: -1 gives "ff" and 5 gives "05".
	String digit = Integer.toString(b & 0xff, 16);
	if (digit.length() == 1) {
	    digit = '0' + digit;
	}
	hex.append(digit);
    }
}
