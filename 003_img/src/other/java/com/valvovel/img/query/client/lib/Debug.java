package com.valvovel.img.query.client.lib;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

/**
 * Provides some methods used during debug.
 */
public class Debug
{
	/** 
	 * Switches assertions and tracing on or off.
	 */
	public static final boolean sm_bDebug = false;

	/** 
	 * ASSERT 
	 * Generate assertion.
	 * @param a_condition conditional expression to be asserted
	 */
	public static void ASSERT(boolean a_condition)
	{
		// sm_bDebug is a compile-time constant false, so the whole body is dropped and failed
		// assertions do nothing.
		if (sm_bDebug && ( ! a_condition))
		{
			// The Throwable is never thrown; it only captures the current call stack for display.
			Throwable t = new Throwable();
			String strStack = StackTraceToString(t);
			AssertionDialog aDialog = new AssertionDialog(strStack);
			aDialog.show();
		}
	}

	/** 
	 * ASSERT 
	 * Generate assertion (with description of the condition).
	 * @param a_condition conditional expression to be asserted
	 * @param a_description description of the condition
	 */
	public static void ASSERT(boolean a_condition, String a_description)
	{
		if (sm_bDebug && ( ! a_condition))
		{
			// The description becomes the first line of the printed trace.
			Throwable t = new Throwable(a_description);
			String strStack = StackTraceToString(t);
			AssertionDialog aDialog = new AssertionDialog(strStack);
			aDialog.show();
		}
	}

	/** 
	 * TRACE 
	 * Writes trace string.
	 * @param a_statement statement to be logged to tracer
	 */
	public static void TRACE(String a_statement)
	{
	}

	/** 
	 * StackTraceToString 
	 * Used for debugging purposes.
	 * Writes the stack trace of the given throwable to a buffer and
	 * returns the stack trace as a string.
	 * @param aThrowable throwable whose stack trace is written
	 * @return stack trace
	 */
	public static final String StackTraceToString(Throwable aThrowable) 
	{
		ByteArrayOutputStream aByteArrayOutputStream = new ByteArrayOutputStream();
		// Autoflush plus close() make sure all output reaches the byte buffer before toString().
		PrintWriter aPrintWriter = new PrintWriter(aByteArrayOutputStream, true);
		aThrowable.printStackTrace(aPrintWriter);
		aPrintWriter.close();
		aThrowable = null;
		// Uses the platform default charset to turn bytes into text.
		return aByteArrayOutputStream.toString();
	}
}
