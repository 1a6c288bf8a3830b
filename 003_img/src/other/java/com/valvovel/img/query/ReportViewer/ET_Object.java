package com.valvovel.img.query.ReportViewer;

/**
 * Superclass for all objects describing the totaller tree.
 *
 */
class ET_Object {
	private final static int firstTotallerRecord = 
		 400;
	/**
	 * Codes 400 to 499 belong to this family, but only 400 to 403 have names. getClassName returns
	 * null for the rest even though isOneOf accepts them.
	 */
	private final static int lastTotallerRecord = 
		 firstTotallerRecord            + 99;

	/**
	 * Return true if a record type belongs to totaller tree objects.
	 * 
	 * @param recordType
	 *            record type code described in transport protocol.
	 */
	public static boolean isOneOf(int recordType) {
		if (recordType < firstTotallerRecord
			|| recordType > lastTotallerRecord) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Return the class name of objects describing the totaller tree.
	 * 
	 * @param recordType
	 *            record type code described in transport protocol.
	 * @return Class name of totaller tree objects.
	 */
	public static String getClassName(int recordType) {
		if (recordType < firstTotallerRecord
				|| recordType - firstTotallerRecord >= recordNames.length) {
			return null;
		} else {
			return recordNames[recordType - firstTotallerRecord];
		}
	}

	/**
	 * The array index is the record code minus 400, so entries must stay in code order.
	 */
	private static final String[] recordNames = { 
		"ETTotaller", // 400            + 0
		"ETTotallerGroupNode", // 400            + 1
		"ETTotallerLevelStart", // 400            + 2
		"ETTotallerLevelEnd", // 400            + 3
	};

	/**
	 * Initialize totaller tree information from TSLV record.
	 * 
	 * @param record
	 *            TSLV record containing information to initialize the tree.
	 * @param totallerTree
	 *            TotallerTree object being constructed.
	 * @return have we successfully initialized this record?
	 */
	public boolean init(TSLVRecord record, TotallerTree totallerTree) {
		return true;
	}
}
