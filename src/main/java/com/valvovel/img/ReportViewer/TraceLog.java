/*
 * Writes nested enter and exit trace lines to standard error when enabled, indented one space per
 * open level.
 */
package com.valvovel.img.ReportViewer;

// A basic debugging facility, writes log messages to STDERR.
public class TraceLog {
  
  private transient static boolean enabled = false;
  private transient static int depth = 0;
  
  // Trace status.
  
  public static boolean setEnabled(boolean newState) {
    
    // Returns the previous state so a caller can restore it.
    boolean oldState = enabled;
    enabled = newState;
    return oldState;
    
  }
  
  // Activity tracing.
  
  public static void enter(Object caller, String thread) {
    if (enabled) {
      indent();
      System.err.println("<" + caller + "." + thread);
    }
    
    // depth moves even while disabled, so indentation stays right if tracing is switched on
    // mid-call.
    ++depth;
  }
  
  public static void exit(String stmt) {
    if (enabled) {
      indent();
      if (stmt != null)
        System.err.print("=> " + stmt);
      System.err.println(">");
    }
    
    --depth;
  }
  
  public static void exit() {
    exit(null);
  }
  
  private static void indent() {
    for (int i = 0; i < depth; ++i)
      System.err.print(" ");
  }
  
}
