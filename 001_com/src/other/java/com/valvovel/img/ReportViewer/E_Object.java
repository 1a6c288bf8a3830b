/*
 * Base for general records, where type 0 alone is the end-of-file record, named EEndOfFile. Every
 * other type gets null and false here, and the base init reads nothing and succeeds.
 */
package com.valvovel.img.ReportViewer;

public class E_Object
{
	private final static int	endOfFileRecord = 0;

	public static String getClassName (int type)
	{
		if (type == endOfFileRecord) {
			return ("EEndOfFile");
			} // if
		return (null);
		} // E_Object.getClassName

	public boolean init (TSLVRecord inputRecord, RecordConsumer recordConsumer)
	{
		return (true);
		} // E_Object.init

	public static boolean isOneOf (int type)
	{
		if (type != endOfFileRecord)
			return (false);
		return (true);
		} // E_Object.isOneOf

	} // E_Object
