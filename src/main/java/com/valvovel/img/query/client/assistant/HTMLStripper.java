/*
 * Converts HTML text to plain text. StripHTMLTags is the core path: it turns line breaks into
 * spaces, removes angle-bracket tags through HTMLTagSeeker while turning P and BR tags into CRLF,
 * then decodes a few character entities with ReplaceHTMLSpecials and collapses spaces with
 * StripDuplicateBlanks. PlainTextFromHTMLStream reads a whole stream into one string and sends it
 * down that path. main runs the same path on a file or on a built-in sample.
 */
package com.valvovel.img.query.client.assistant;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringBufferInputStream;
import java.io.StringReader;

/**
 *  Class Description.  This class is used to strip HTML-formatted text out of an html stream.  
 *
 */
public class HTMLStripper {
	public HTMLStripper() {}
	
	// reads a given stream and strips html tags and specials from it.
	public static String PlainTextFromHTMLStream(InputStream in) {
		// A null stream yields an empty string rather than an exception.
		if (in != null) {
			StringBuffer html = new StringBuffer();
			int bufferLen = 8192;
			int numRead = 0;
			byte [] buffer = new byte[bufferLen];
			try {
				// Reads 8192-byte chunks until read returns -1, turning each chunk into a String
				// and appending it.
				numRead = in.read(buffer);
				while (numRead != -1) {
					String temp = new String(buffer, 0, numRead);
					html.append(temp);
					numRead = in.read(buffer);
				} 
			}
			catch (IOException ie) {
				// On a read failure the error is printed, and whatever was read so far is still
				// stripped and returned.
				System.out.println("===== Cannot load page: "+in.toString());
			}

			String htmlStr = html.toString();
			return StripHTMLTags(htmlStr);
		}
		return "";
	}
	
	/**
	 * Replace duplicate blanks embedded in a string, for display
	 */
	public static String StripDuplicateBlanks(String text) {
		StringBuffer strippedText = new StringBuffer();

		try {
			// Works line by line: every run of spaces becomes one space, the line is trimmed, and
			// lines are rejoined with CRLF. Example: "a   b " yields "a", one " ", "b" and a
			// trailing " ", which trims to "a b".
			BufferedReader datain = new BufferedReader(new StringReader(text));// Get eachLine
			while (true) {
				String str = null;
				StringBuffer strbuf = new StringBuffer();
				str = datain.readLine();
				if (str == null)
					break;
				int strLen = str.length();
				int pos = 0;

				while (pos < strLen) {
					int oldPos = pos;
					int pos2 = str.indexOf(' ', pos);
					if (pos2 == -1) {
						strbuf.append(str.substring(pos));
						break;
					}
					if (oldPos < pos2) {
						strbuf.append(str.substring(oldPos, pos2));
					}
					pos = pos2 + 1;
					// Skips the rest of the space run, so only the single space appended below is
					// kept.
					while (pos < strLen) {
						char ch = str.charAt(pos);
						if (ch == ' ')
							pos++;
						else
							break;
					}
					strbuf.append(" ");
				}
				// The separator goes only between lines, so leading blank lines add nothing; only
				// ' ' is collapsed, not tabs.
				if (strippedText.length() != 0) {
					strippedText.append("\r\n");
				}
				strippedText.append(strbuf.toString().trim());
			}
		} catch (IOException ioex) {
		}

		return strippedText.toString().trim();
	}
	
	/**
	 * Replace the html special tags embedded in a string. 
	 */
	public static String ReplaceHTMLSpecials(String text) {
		// An entity is the text between '&' and the next ';'. Names are matched without regard to
		// case, and each recognized name becomes its character; any other entity is dropped
		// entirely. A '&' with no later ';' makes the seeker throw InternalError.
		HTMLTagSeeker seeker = new HTMLTagSeeker('&', ';', text);

		StringBuffer newText = new StringBuffer();

		while (true) {
			// The cursor must be read before seeking, because it marks the start of the plain text
			// before the next entity, or the tail when none is left.
			int current = seeker.getCurrentIdx();
			if (!seeker.seekToNextTag()) {
				newText.append(text.substring(current));
				break;
			}

			int startIdx = seeker.getTagStartIdx();
			if (current < startIdx) {
				newText.append(text.substring(current, startIdx));
			}

			String tag = seeker.getTagContent();

			if (tag.equalsIgnoreCase("amp")) {
				newText.append("&");
			}

			else if (tag.equalsIgnoreCase("lt")) {
				newText.append("<");
			}

			else if (tag.equalsIgnoreCase("gt")) {
				newText.append(">");
			}

			else if (tag.equalsIgnoreCase("quot") || tag.equalsIgnoreCase("quote")) {
				newText.append("\"");
			} else if (tag.equalsIgnoreCase("nbsp")) {
				newText.append(" ");
			}
		}

		return newText.toString();
	}
	
	/**
	 * Replace the html tags embedded in a string 
	 */
	
	public static String StripHTMLTags(String text) {
		// Newlines become spaces first, so line breaks in the output come only from P and BR tags.
		text = text.replace('\n', ' ').replace('\r', ' ');

		// Tags are removed before entities are decoded, so a decoded "&lt;" can't be mistaken for
		// the start of a tag.
		HTMLTagSeeker seeker = new HTMLTagSeeker(text);

		StringBuffer newText = new StringBuffer();

		while (true) {
			int current = seeker.getCurrentIdx();
			if (!seeker.seekToNextTag()) {
				newText.append(text.substring(current));
				break;
			}

			int startIdx = seeker.getTagStartIdx();
			if (current < startIdx) {
				newText.append(text.substring(current, startIdx));
			}

			String tag = seeker.getTagContent();

			// Only exact tag content matches, so "<P class=x>" or "</P>" is removed without adding
			// a break.
			if (tag.equalsIgnoreCase("P") || tag.equalsIgnoreCase("BR")) {
				newText.append("\r\n");
			}
		}

		// replace special tags
		text = ReplaceHTMLSpecials(newText.toString());

		// replace duplicate blanks
		text = StripDuplicateBlanks(text);

		return text;
	}
	
	public static void main(String[] args) {
		String text = null;
		StringBuffer sb=null;
		if (args.length > 0) {
			sb = new StringBuffer();
			try{
                String fileString = args[0];
                // Reads the named file into sb; on an I/O error the part read so far is still
                // printed and stripped.
                FileInputStream din = new FileInputStream(fileString);
				int bufferLen = 1024;
				byte [] dataBuf = new byte[bufferLen];
				int numRead;

					while((numRead = din.read(dataBuf)) != -1) {
						sb.append(new String(dataBuf, 0, numRead));
					}
            }catch(IOException ioex){
				
			}
			
			text = sb.toString();

		} else {
			text = " &lt;&gt;;&amp;&nbsp;&lt;&gt;'&quot;'&quot;"
				+ "      Hello <A> \r\n" + "World!!! </A>\r\n"
				+ "<BR><IMG src='xxx'> Hello Again!!!";
		}
		System.out.println("HTML:");
		System.out.println(text);

		text = HTMLStripper.StripHTMLTags(text);
		System.out.println("TEXT:");
		System.out.println(text);
	}
}
