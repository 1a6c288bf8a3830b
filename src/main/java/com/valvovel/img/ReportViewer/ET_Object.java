/*
 * Base for totaller records. It maps a record type to a class name by its offset from 400 and
 * provides an init that does nothing.
 */
package com.valvovel.img.ReportViewer;

class ET_Object
{
	private static final int firstTotallerRecord	= 400;
	private static final int lastTotallerRecord		= 499;

	public static String getClassName (int typeInt)
	{
		// Type 402 maps to "ETTotallerLevelStart". A type inside the range but past the end of the
		// name list, such as 450, gets null.
		return (typeInt >= firstTotallerRecord && (typeInt - firstTotallerRecord) < recordNames.length) ? recordNames[typeInt - firstTotallerRecord] : null;
	}

	private static final String[]	recordNames = new String[]
	{
		"ETTotaller",
		"ETTotallerGroupNode",
		"ETTotallerLevelStart",
		"ETTotallerLevelEnd",
	};

	public ET_Object ()
	{
	}

	public boolean init (TSLVRecord aRecord, TotallerTree tree)
	{
		return true;
	}

	public static boolean isOneOf (int typeInt)
	{
		return (typeInt >= firstTotallerRecord && typeInt <= lastTotallerRecord);
	}
}
