package com.valvovel.img.ReportViewer;

import java.net.URL;
import java.util.Hashtable;

/** This class is a stub: it runs no command and always reports "cancel". */

public class ReportCommand {
  
  /**
   * Always false, so no URL is ever treated as a command.
   */
  public static boolean checkUrl(URL url) { return false; }

  public ReportCommand(ReportViewer rv, boolean wantBrowserOutput, Hashtable params) { }

  public void close() { }

  public void start() { }

  public String getCommand() { return "cancel"; }

  public String getArgument() { return ""; }
  
}
