/*
 * Prints an indented call trace to standard error, one space per open beginCall, and can be
 * switched on and off at runtime.
 */
package com.valvovel.img.query.ReportViewer;

public class Tracer
{
	/**
	 * Returns the previous setting so a caller can restore it.
	 */
	public static boolean trace(boolean trace)
	{
		boolean currTracingStatus = tracing;
		tracing = trace;
		return currTracingStatus;
	}

	public static void beginCall(Object o, String s)
	{ 
		if (tracing) { indent(); System.err.println(new StringBuffer().append("<").append(o).append(".").append(s).toString()); }
		
		// Depth is counted even while tracing is off, so indentation stays right when tracing is
		// switched on mid-call.
		++nCallsOutstanding;
	}

	public static void endCall(String s)
	{
		if (tracing) 
		{ 
			indent(); 
			if (s != null) System.err.print(new StringBuffer().append("=> ").append(s).toString());
			System.err.println(">"); 
		}		


		--nCallsOutstanding; 
	}	
	
	public static void endCall()
	{	
		endCall(null);
	}
	
	private static void indent()
	{
		for (int i = 0; i < nCallsOutstanding; ++i) System.err.print(" ");
	}	

	private static transient boolean tracing = false;
	private static transient int nCallsOutstanding = 0;
}
