/*
 * Static diagnostics that write to standard error: failed assertions print a marker plus the
 * current stack trace, traces print messages, and a throwable's trace can be captured as a string.
 */
package com.valvovel.img.query.client.lib;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

public class Debug
	{
	//
	// Fields
	//
	
	public static final boolean sm_bDebug = true;
	
	public static final boolean sm_bAssertDialog = false;
	
	//
	// Methods
	//

	public static final void
	ASSERT( boolean bExpr )
		{
		if ( !bExpr )
			{
			// The new Throwable exists only to capture the caller's stack; nothing is thrown, so
			// execution continues after the report.
			Throwable throwable = new Throwable();
			System.err.print("!!ASSERTION!! ");
			throwable.printStackTrace(System.err);
			}
		}

	public static final void
	ASSERT( boolean bExpr, String sMsg )
		{
		if ( !bExpr )
			{
			Throwable throwable = new Throwable();
			System.err.print("!!ASSERTION!! ");
			throwable.printStackTrace(System.err);
			}
		}

	public static final void
	TRACE( String sMsg )
		{
			{
			System.err.println(sMsg);
			}
		}
	public static final void
	TRACE_FINALIZE( Object sMsg )
		{
			{
			String sPfx = "com.valvovel.img.query.";
			String sObj = sMsg.toString();
			// Strips the package prefix, so an object whose toString starts with it prints a
			// shorter name.
			if ( sObj.startsWith(sPfx) )
				sObj = sObj.substring(sPfx.length());
			System.err.println("...finializing: "+sObj);
			}
		}
		
	public static final String StackTraceToString (Throwable e) {
		ByteArrayOutputStream buffer =
		new ByteArrayOutputStream ();
		PrintWriter stream = new PrintWriter
		(buffer, true);
		e.printStackTrace (stream);
		stream.close ();
		stream = null;
		return (buffer.toString ());
	}

	}
