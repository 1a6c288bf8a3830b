/*
 * Integer result codes where zero means success, positive values are warnings and negative values
 * are failures. The two helpers classify any code by its sign alone.
 */
package com.valvovel.img.query.communication;

public class ResultCode
{
	public static final int succeeded = 0;
	public static final int warning = 1;
	public static final int linkingWarning = 2;
	public static final int formulaParserWarning = 3;
	public static final int logonFailedWarning = 4;
	public static final int olderVersion = 5;
	public static final int newerVersion = 6;
	public static final int exceedLicenceLimit = 7;
	public static final int fileExists = 8;
	public static final int missingParameterValueWarning = 9;

	public static final int failed = -1;
	public static final int timeout = -2;
	public static final int serverUnavailable = -3;
	public static final int cancelled = -4;
	public static final int nullResultInfo = -5;
	public static final int serverOutOfMemory = -6;
	public static final int serverConfigError = -7;
	public static final int directoryItemLogonFailed = -8;
	public static final int agentTimeout = -9;
	public static final int versionTooNew = -10;
	public static final int versionTooOld = -11;
	public static final int invalidChartType = -12;
	public static final int verifyLogonFailed = -13;
	public static final int tableLogonFailed = -14;
	public static final int serverProgrammingError = -15;
	public static final int missingParameterValueError = -16;

	/**
	 * True for any negative value, including values with no named constant, such as -99.
	 */
	public static boolean isFailed(int code)
	{
		return (code < 0);
	}

	public static boolean isWarning(int code)
	{
		// True for every code above zero, so fileExists (8) counts as a warning, and succeeded (0)
		// is neither a warning nor a failure.
		return !(code <= 0);
	}
}
