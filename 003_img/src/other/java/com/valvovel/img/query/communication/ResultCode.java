package com.valvovel.img.query.communication;

/**
 * ResultCode is an enumerator which defines static final integers
 * for all kinds of possible result of IO server operations.
 * Negative codes are failures, positive codes are warnings.
 */

public class ResultCode
{
	/** The request was successful, but a warning is attached in the result. */
	public static final int warning             =  1;
	/** The request was successful. */
	public static final int succeeded           =  0;
	/** General failures. */
	public static final int failed              = -1;
	/** Request timed out */
	public static final int timeout             = -2;
	/** The server was unavailable. */
	public static final int serverUnavailable   = -3;
	/** Cancelled */
	public static final int cancelled           = -4;
	/** Returned when a null ResultInfo was received */
	public static final int nullResultInfo      = -5;
	/** Server out of memory */
	public static final int serverOutOfMemory   = -6;
	/** Server configuration error */
	public static final int serverConfigError   = -7;
	/** Logon failed while retrieving data from directory item. */
	public static final int directoryItemLogonFailed = -8;
	/** The agent retrieving the data timed out. */
	public static final int agentTimeout        = -9;
	/**
	 * These two are negative, so isFailed treats them as failures, while newerVersion and
	 * olderVersion below are positive and count as warnings.
	 */
	public static final int versionTooNew       = -10;
	public static final int versionTooOld       = -11;
	/** Invalid chart type */
	public static final int invalidChartType    = -12;
	/** Logon failed when verifying data source logon information. */
    public static final int verifyLogonFailed   = -13;
    /** Logon failed on a table while retrieving data. */
    public static final int tableLogonFailed    = -14;
    /** Server side programming error */
    public static final int serverProgrammingError = -15;
	/** File exists. */
	public static final int fileExists          = 8;
	/** Exceed license limit. */
	public static final int exceedLicenceLimit  = 7;
	/**
	 * Warning codes are not listed in numeric order; a new warning needs a positive value not used
	 * above.
	 */
	public static final int newerVersion        = 6;
	public static final int olderVersion        = 5;
	/** Logon failed warning */
	public static final int logonFailedWarning  = 4;
	public static final int formulaParserWarning  = 3;
	public static final int linkingWarning      = 2;

	/**
	 * Any negative code is a failure. Zero and every warning give false, e.g. timeout (-2) gives
	 * true and fileExists (8) gives false.
	 */
	public static boolean isFailed(int resultCode)
	{
		if( resultCode >= 0 ) return false;
		return true;
	}
	
	/**
	 * Check if the return code is a warning.
	 */
	public static boolean isWarning(int resultCode)
	{
		// Zero (succeeded) is not a warning; every positive code is, from warning (1) up to
		// fileExists (8).
		if( resultCode <= 0 ) return false;
		return true;
	}
}
