/*
 * Shows a message in a list dialog after word-wrapping it into lines of about 70 characters.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Frame;
import java.util.StringTokenizer;
import java.util.Vector;

public class MessageDialog extends ListDialog {
  
  protected static final int MAX_LINE_WIDTH = 70;
  
  // constructor
  
  public MessageDialog(ExportOptions opt, Frame owner, String title, String message) {
    super(opt, owner, title, splitLines(message));
    listWidth = 0;
  }
  
  protected static String[] splitLines(String message) {
    Vector lines = new Vector();
    StringBuffer line = new StringBuffer(MAX_LINE_WIDTH);
    // width counts every character on the current line, spaces included; gapWidth marks that a
    // space has appeared since the line began.
    int width = 0, gapWidth = 0;
    
    for (StringTokenizer words = new StringTokenizer(message, " \n", true);
      words.hasMoreTokens();) {
      String word = words.nextToken();
      int len = word.length();
      if (word.equals(" ")) {
        gapWidth = 1;
      } else if (word.equals("\n")) {
        lines.addElement(line.toString());
        line = new StringBuffer(MAX_LINE_WIDTH);
        width = gapWidth = 0;
        continue;
      } else if ((gapWidth > 0) && (width + len > MAX_LINE_WIDTH)) {
        lines.addElement(line.toString());
        line = new StringBuffer(MAX_LINE_WIDTH);
        width = gapWidth = 0;
      }
      line.append(word);
      width += len;
    }
    
    // An empty message still yields one empty line, and a trailing newline adds no blank line.
    if ((lines.size() == 0) || (width > 0)) lines.addElement(line.toString());
    return toStringArray(lines);
  }
  
  protected static String[] toStringArray(Vector v) {
    String[] strings = new String[v.size()];
    for (int i = 0; i < strings.length; i++)
      strings[i] = (String) v.elementAt(i);
    return strings;
  }
  
}
