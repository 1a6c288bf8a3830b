/*
 * Splits a string at a delimiter that may be several characters long, with an escape character
 * that makes the next character literal, so escaped delimiters stay inside tokens. The constructor
 * computes every token into a Vector, and the accessors then consume that Vector from the front.
 */
package com.valvovel.img.ReportViewer;

import java.util.NoSuchElementException;
import java.util.Vector;

public class EscStringTokenizer {

    protected Vector elements = new Vector();
	protected char esc;
	protected String delimeter;
    
    public EscStringTokenizer(char in_esc, String str, String in_delimeter) {
		
		esc = in_esc;
		delimeter = in_delimeter;
		
    	// When the delimiter is just the escape character, nothing is tokenized and the tokenizer
    	// starts with zero tokens.
    	if ( ! delimeter.equals( String.valueOf(esc) ) ) {
    		tokenizeElements(str);
    	}
    }
    public int countTokens() { return elements.size(); }
    public boolean hasMoreElements() { return (elements.size() > 0); }
    public boolean hasMoreTokens() { return hasMoreElements(); }
    public Object nextElement() throws NoSuchElementException {
		Object rval = elements.firstElement(); // tokens are taken from the front of the Vector
		elements.removeElement(rval);
		return rval;
	}
    public String nextToken() throws NoSuchElementException { return (String)nextElement(); }

	protected void tokenizeElements(String str) throws NoSuchElementException {

		int strlen = str.length();
		char[] chArr = str.toCharArray();
		char[] curElement = new char[strlen + 1];
		int i = 0;

		for (int j = 0; j < strlen; j++) {
			if (startsWith(chArr, j, delimeter)) {
				elements.addElement(new String(curElement, 0, i));
				i = 0;
				j = j + delimeter.length() - 1;
			}
			else if (chArr[j] == esc && j + 1 < strlen) {
				// An escape as the last character escapes nothing and is kept by the branch below.
				curElement[i++] = chArr[++j];
			}
			else {
				curElement[i++] = chArr[j];
			}
		}
		// The last token is always added: with esc '\\' and delimiter ",", a\,b,c gives "a,b" and
		// "c", "a," gives "a" and "", and an empty string gives one empty token.
		elements.addElement(new String(curElement, 0, i));
	}
    protected boolean startsWith(char[] chArr, int offset, String token) {
		
		int length = token.length();
		
		if (chArr.length - offset < length) {
			return false;
		}
		for (int i = 0; i < length; i++) {
			if (token.charAt(i) != chArr[offset + i]) {
				return false;
			}
		}
		return true;
	}
}
