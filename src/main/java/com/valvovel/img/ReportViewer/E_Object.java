package com.valvovel.img.ReportViewer;

// There are three main types of Centrefile records: Export (E), Totaller (T), and Page (P), corresponding to three base classes: E_Object, ET_Object, and EP_Object.

public class E_Object
{
	private static final int endOfFileRecord		= 0;

	public static String getClassName (int typeInt)
	{
		return (typeInt == endOfFileRecord) ? "EEndOfFile" : null;
	}

	public E_Object ()
	{
	}

	public boolean init (TSLVRecord aRecord, RecordConsumer consumer)
	{
		return true;
	}

	public static boolean isOneOf (int typeInt)
	{
		return (typeInt == endOfFileRecord);
	}
}
