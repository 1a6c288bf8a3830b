/*
 * Decodes URL-encoded text: '+' becomes a space, '%' plus two hex digits becomes the char with
 * that code, and other characters are copied unchanged.
 */
package com.valvovel.img.holostools.util;

public class URLDecoder {
    public static String decode(String enc) {
	StringBuffer sb = new StringBuffer();
	char[] buff = new char[2];

        int len = enc.length();
	for (int i=0;i<len;i++) {
	    if (enc.charAt(i) == '%') {
		i++;
		if(!ishexdigit(enc.charAt(i)))
		    i++;
		else {
		    buff[0] = enc.charAt(i);
		    i++;
		    if(ishexdigit(enc.charAt(i))) {
			buff[1] = enc.charAt(i);
			sb.append(x2c(buff));
		    }
		}
	    } else if (enc.charAt(i) == '+')
		sb.append(' ');
	    else 
		sb.append(enc.charAt(i));
	}

	return sb.toString();
    }

    private static boolean ishexdigit(char c) {
	return (Character.isDigit(c) ||
		(((c & (char)223) >= 'A') && ((c & (char)223) < 'G')));
    }

    private static char x2c(char c[]) {
	char b=0;
	b += x2c(c[0])*16;
	b += x2c(c[1]);
	return b;
    }
    
    /**
     * Masking with 223 clears the lowercase bit, so 'a' and 'A' both give 10. "%4a" thus decodes
     * to 4*16+10 = 74, which is 'J'.
     */
    private static char x2c(char c) {
	if(c >= 'A')
	    return (char)((c & (char)223) - 'A' + 10);
	else
	    return (char)(c - '0');
    }
 }
