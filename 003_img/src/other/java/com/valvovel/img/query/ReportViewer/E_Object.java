package com.valvovel.img.query.ReportViewer;

/**
 * Object common to every TSLV protocol stream.
 *
 */
public class E_Object {
	private final static int firstEndRecord = 
		 0;
	/**
	 * The range holds the single code 0, the end-of-file record.
	 */
	private final static int lastEndRecord = 
		 firstEndRecord            + 0;

	/**
	 * Return true if a record type belongs to object common to all TSLV protocol
	 * streams.
	 * 
	 * @param recordType
	 *            record type code described in transport protocol.
	 */
	public static boolean isOneOf(int recordType) {
		if (recordType < firstEndRecord
			|| recordType > lastEndRecord) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Return the class name of objects common to all TSLV protocol streams.
	 * 
	 * @param recordType
	 *            record type code described in transport protocol.
	 * @return Class name of objects common to all TSLV protocol streams.
	 */
	public static String getClassName(int recordType) {
		switch (recordType) {
		case firstEndRecord:
			return "EEndOfFile";
		default:
			return null;
		}
	}

	/**
	 * Initialize end-of-stream information from TSLV record.
	 * 
	 * @param record
	 *            TSLV record containing information to initialize the transport.
	 * @param consumer
	 *            RecordConsumer consuming the record.
	 * @return have we successfully initialized this record?
	 */
	public boolean init(TSLVRecord record, RecordConsumer consumer) {
		return true;
	}
}
