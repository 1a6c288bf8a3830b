/*
 * Prints a global, switchable trace of method calls to standard error, indenting each line by the
 * number of calls still open. The depth counter changes whether or not tracing is on, so every
 * beginCall needs a matching endCall to keep the indentation right.
 */
package com.valvovel.img.ReportViewer;

public class Tracer
{
  public static boolean trace (boolean debug)
  {
    // Returns the old setting so a caller can restore it afterwards.
    boolean previousEnablement = tracing;
    tracing = debug;
    return previousEnablement;
  }

  public static void beginCall (Object self, String methodName)
  {
    if (tracing)
    {
      indent();
      System.err.println("<" + self + "." + methodName);
    }
    ++nCallsOutstanding;
  }

  public static void endCall (String messageToReturnObject)
  {
    if (tracing)
    {
      indent();

      if (messageToReturnObject != null)
        System.err.print("=> " + messageToReturnObject);
      System.err.println(">");
    }
    --nCallsOutstanding;
  }

  public static void endCall ()
  {
    endCall(null);
  }

  private static void indent ()
  {
    for (int i = 0; i < nCallsOutstanding; ++i)
      System.err.print(" ");
  }

  private static transient boolean tracing = false;
  private static transient int nCallsOutstanding = 0;
}
