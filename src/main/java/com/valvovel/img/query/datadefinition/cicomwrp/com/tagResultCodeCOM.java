/*
 * Defines result codes as plain static ints, with succeeded at 0 dividing them into two groups.
 * Codes 1 to 9 include generalWarning and the other warning names along with fileExists and the
 * version codes. Codes -1 to -15 run from failed to serverProgrammingError.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public interface tagResultCodeCOM
{
	public final	static int	missingParameterValueWarning =	  9;
	public final	static int	fileExists =	  8;
   	public final	static int	exceedLicenceLimit =	  7;
   	public final	static int	newerVersion =	  6;
   	public final	static int	olderVersion =	  5;
   	public final	static int	logonFailedWarning =	  4;
  	public final	static int	formulaParserWarning =	  3;
   	public final	static int	linkingWarning =	  2;
   	public final	static int	generalWarning =	  1;
   	public final	static int	succeeded =	  0;
   	/**
   	 * Every code from here down is negative, so a test of code < 0 picks out exactly the failure
   	 * group without listing each value.
   	 */
   	public final	static int	failed =	 -1;
   	public final	static int	timeout =	 -2;
   	public final	static int	serverUnavailable =	 -3;
   	public final	static int	cancelled =	 -4;
   	public final	static int	nullResultInfo =	 -5;
   	public final	static int	serverOutOfMemory =	 -6;
   	public final	static int	serverConfigError =	 -7;
   	public final	static int 	directoryItemLogonFailed =  -8;
   	public final	static int 	agentTimeout =  -9;
   	public final	static int 	versionTooNew = -10;
   	public final	static int 	versionTooOld = -11;
   	public final	static int 	invalidChartType = -12;
   	public final	static int 	verifyLogonFailed = -13;
   	public final	static int 	tableLogonFailed = -14;
   	public final	static int 	serverProgrammingError = -15;

}
