/*
 * Turns a string of hex digit pairs into a byte stream, each read() parsing the next pair, so
 * "0aff" reads 10, 255, then -1.
 */
package com.valvovel.img.holostools.util;

import java.io.InputStream;

public class HexStringInputStream
  extends InputStream {
    
    private String hex;
    private int pos;

    public HexStringInputStream(String hex) {
	if (hex.length() % 2 != 0) {
	    throw new IllegalArgumentException();
	}
	this.hex = hex;
	pos = 0;
    }

    public int read() {
	if (pos * 2 == hex.length()) {
	    return -1;
	} else {
	    String s = hex.substring(pos * 2, pos * 2 + 2);
	    ++pos;
	    return Integer.parseInt(s, 16);
	}
    }
}
