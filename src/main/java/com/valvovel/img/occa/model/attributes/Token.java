package com.valvovel.img.occa.model.attributes;

/**
 * A token of an attribute (UAC) string, as read by AttributeScanner: its kind, its text and where it
 * starts; next links to the token read after it.
 */
public class Token {
	public int kind;
	public String image;
	public int beginLine, beginColumn, endLine, endColumn;
	public Token next;

	public String toString() {
		return image;
	}
}
