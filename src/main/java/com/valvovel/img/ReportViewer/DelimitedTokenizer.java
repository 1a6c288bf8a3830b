/*
 * Splits a string into tokens on a separator string, all during construction, then hands the
 * tokens out from the front. A delimiter character escapes the next character so it is copied
 * literally, and keepEscapes decides whether the delimiter itself is kept. An optional quote
 * character toggles regions where the separator is ignored, and quote characters stay in the
 * tokens. There is always at least one token: empty input gives one empty token.
 */
package com.valvovel.img.ReportViewer;

import java.util.NoSuchElementException;

public class DelimitedTokenizer { protected java.util.Vector tokens;
   protected char delimiter;
   protected boolean keepEscapes;
   protected char quote;
   protected String separator;
   public DelimitedTokenizer(char delim, String data, String sep) { this(delim, true, data, sep); }
   /**
    * A quote of (char)0 turns quoting off in tokenize.
    */
   public DelimitedTokenizer(char delim, boolean keep, String data, String sep)
   { this(delim, keep, (char)0, data, sep); }
   public DelimitedTokenizer(char delim, boolean keep, char quote, String data, String sep)
   { tokens = new java.util.Vector();
     delimiter = delim;
     keepEscapes = keep;
     this.quote = quote;
     separator = sep;
     tokenize(data); }
   public int countTokens() { return tokens.size(); }
   public boolean hasMoreTokens() { return tokens.size() > 0; }
   public boolean hasMoreElements() { return hasMoreTokens(); }
   public Object nextElement() throws NoSuchElementException
   { Object first = tokens.firstElement();
     tokens.removeElement(first);
     return first; }
   public String nextToken() throws NoSuchElementException { return (String)nextElement(); }
   protected void tokenize(String data) throws NoSuchElementException
   { int len = data.length();
     char[] chs = data.toCharArray();
     // Each step copies at most the characters it consumes, so len + 1 chars is always enough.
     char[] cur = new char[len + 1];
     int index = 0;
     boolean instring = false;
     for (int i = 0; i < len; i++)
       if (chs[i] == delimiter)
          { if (keepEscapes) cur[index++] = chs[i];
            // Example: delimiter backslash, separator comma and keepEscapes false turn a\,b,c into
            // "a,b" and "c". The extra ++i consumes the escaped character.
            if (++i < len) cur[index++] = chs[i]; }
       else
          if ((quote !=(char)0) && (chs[i] == quote))
             { cur[index++] = chs[i]; instring = !instring; }
          else
             if (!instring && matchesAt(chs, i, separator))
                { tokens.addElement(new String(cur, 0, index));
                  index = 0;
                  // Minus one because the for loop's own i++ moves past the last separator
                  // character.
                  i += separator.length() - 1; }
             else cur[index++] = chs[i];
      tokens.addElement(new String(cur, 0, index)); }
   protected boolean matchesAt(char[] data, int index, String pat)
   { int patlen = pat.length();
     if (data.length < index + patlen) return false;
     for (int i = 0; i < patlen; i++)
         if (pat.charAt(i) != data[index + i]) return false;
     return true; }
}
