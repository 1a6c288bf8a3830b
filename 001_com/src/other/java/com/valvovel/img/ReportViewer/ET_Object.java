/*
 * Base for totaller tree records, whose types run from 400 to 499 and whose init reads nothing and
 * succeeds. getClassName maps a type to a class name by its offset from 400, so 401 gives
 * ETTotallerGroupNode. Types below 400 or past the end of the table give null.
 */
package com.valvovel.img.ReportViewer;

class ET_Object
{
	private final static int	firstTotallerRecord = 400;

	private final static int	lastTotallerRecord = 499;

	public static String getClassName (int type)
	{
		int subType;

		if (type < firstTotallerRecord) {
			return (null);
			} // if
		subType = type - firstTotallerRecord;
		if (subType >= recordNames.length) {
			return (null);
			} // if
		return (recordNames[subType]);
		} // ET_Object.getClassName

	public boolean init (TSLVRecord inputRecord, TotallerTree tree)
	{
		return (true);
		} // ET_Object.init

	private final static String recordNames[] =
	{
		"ETTotaller",
		"ETTotallerGroupNode",
		"ETTotallerLevelStart",
		"ETTotallerLevelEnd",
		};

	public static boolean isOneOf (int type)
	{
		if (type < firstTotallerRecord || type > lastTotallerRecord)
			return (false);
		return (true);
		} // ET_Object.isOneOf

	} // ET_Object
