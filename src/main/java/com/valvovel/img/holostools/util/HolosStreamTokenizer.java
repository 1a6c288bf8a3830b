package com.valvovel.img.holostools.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackReader;
import java.io.StreamTokenizer;

/**
 * A StreamTokenizer for WDF text. Its quoted strings are written the way
 * ConfigItem.QuotedString prints them: a doubled quote inside stands for one quote, and a
 * backslash is an ordinary character (so paths such as C:\temp stay as they are). As in
 * StreamTokenizer, a quoted string also ends at the end of its line.
 */
public class HolosStreamTokenizer extends StreamTokenizer {
  private PushbackReader in;
  private StringBuffer quoteChars;     // set by quoteChar, which StreamTokenizer's constructor calls

  public HolosStreamTokenizer(InputStream inStream) {
    this(new PushbackReader(new InputStreamReader(inStream)));
  }

  private HolosStreamTokenizer(PushbackReader reader) {
    super(reader);
    in = reader;
  }

  /**
   * The quote character is kept here and left ordinary in StreamTokenizer, which then stops
   * right after it without reading ahead; nextToken reads the string itself.
   */
  public void quoteChar(int ch) {
    ordinaryChar(ch);
    if (quoteChars == null)
      quoteChars = new StringBuffer();
    quoteChars.append((char) ch);
  }

  public int nextToken() throws IOException {
    int t = super.nextToken();
    if (t < 0 || quoteChars == null || quoteChars.toString().indexOf((char) t) == -1)
      return t;
    StringBuffer sb = new StringBuffer();
    for (;;) {
      int c = in.read();
      if (c == -1)
        break;
      if (c == '\n' || c == '\r') {
        in.unread(c);
        break;
      }
      if (c == t) {
        int next = in.read();
        if (next != t) {
          if (next != -1)
            in.unread(next);
          break;
        }
      }
      sb.append((char) c);
    }
    sval = sb.toString();
    return ttype;
  }
}
