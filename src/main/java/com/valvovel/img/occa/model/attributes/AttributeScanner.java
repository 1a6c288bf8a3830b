package com.valvovel.img.occa.model.attributes;

/**
 * Splits an attribute (UAC) string such as <code>FONT{FACE:"Arial",SIZE:10},BOLD</code> into
 * tokens. Kinds: 0 end of input, 16 identifier, 26 '}', 30 ',', 37 ':' or '=', 42 '-', 48 number,
 * 49 '{' or "={" (as in <code>FIXED=2,FONT={SIZE=10}</code>), 50 quoted string (its image without
 * the quotes). White space separates tokens.
 */
public class AttributeScanner {
	private final String in;
	private int pos;
	private int line = 1, column = 1;
	private Token last;

	public AttributeScanner(String in) {
		this.in = in == null ? "" : in;
	}

	/** Steps back over the last character read, so a one-character token is read again. */
	public void putBackLastChar() {
		if (pos > 0) {
			pos--;
			column--;
		}
	}

	public Token getNextToken() {
		while (pos < in.length() && Character.isWhitespace(in.charAt(pos))) {
			advance();
		}
		Token t = new Token();
		t.beginLine = line;
		t.beginColumn = column;
		int start = pos;
		if (pos >= in.length()) {
			t.kind = 0;
			t.image = "";
		} else {
			char c = in.charAt(pos);
			if (Character.isLetter(c) || c == '_') {
				while (pos < in.length() && (Character.isLetterOrDigit(in.charAt(pos)) || in.charAt(pos) == '_')) advance();
				t.kind = 16;
				// "NO " before a name negates it: one identifier, as Attribute.setType reads it
				if (pos - start == 2 && in.startsWith("NO ", start) && in.substring(pos).trim().matches("(?s)[A-Za-z_].*")) {
					while (Character.isWhitespace(in.charAt(pos))) advance();
					int name = pos;
					while (pos < in.length() && (Character.isLetterOrDigit(in.charAt(pos)) || in.charAt(pos) == '_')) advance();
					t.image = "NO " + in.substring(name, pos);
				}
			} else if (Character.isDigit(c) || (c == '.' && pos + 1 < in.length() && Character.isDigit(in.charAt(pos + 1)))) {
				while (pos < in.length() && (Character.isDigit(in.charAt(pos)) || in.charAt(pos) == '.')) advance();
				if (pos < in.length() && (in.charAt(pos) == 'e' || in.charAt(pos) == 'E')) {
					advance();
					if (pos < in.length() && (in.charAt(pos) == '+' || in.charAt(pos) == '-')) advance();
					while (pos < in.length() && Character.isDigit(in.charAt(pos))) advance();
				}
				t.kind = 48;
			} else if (c == '"') {
				advance();
				while (pos < in.length() && in.charAt(pos) != '"') advance();
				if (pos >= in.length()) {
					throw new Error("Lexical error at line " + t.beginLine + ", column " + t.beginColumn + ": unterminated string");
				}
				advance();
				t.kind = 50;
				t.image = in.substring(start + 1, pos - 1);
			} else if (c == '=' && pos + 1 < in.length() && in.charAt(pos + 1) == '{') {
				advance();
				advance();
				t.kind = 49;
			} else {
				int k = "}:,-{=".indexOf(c);
				if (k < 0) {
					throw new Error("Lexical error at line " + line + ", column " + column + ": '" + c + "'");
				}
				advance();
				t.kind = new int[] { 26, 37, 30, 42, 49, 37 }[k];
			}
			if (t.image == null) {
				t.image = in.substring(start, pos);
			}
		}
		t.endLine = line;
		t.endColumn = column - 1;
		if (last != null) {
			last.next = t;
		}
		last = t;
		return t;
	}

	private void advance() {
		if (in.charAt(pos++) == '\n') {
			line++;
			column = 1;
		} else {
			column++;
		}
	}
}
