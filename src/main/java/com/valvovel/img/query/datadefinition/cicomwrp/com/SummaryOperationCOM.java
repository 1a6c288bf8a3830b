/*
 * Defines integer codes 0 to 9 for summary operations. Variance and standard deviation get
 * separate codes for the plain forms (2 and 3) and the population forms (7 and 8).
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public interface SummaryOperationCOM
{
	public final int sumCOM	 =	0;
	public final int averageCOM	 =	1;
	public final int varianceCOM	 =	2;
	public final int standardDeviationCOM	 =	3;
	public final int maximumCOM	 =	4;
	public final int minimumCOM	 =	5;
	public final int countCOM	 =	6;
	public final int popVarianceCOM	 =	7;
	public final int popStandardDeviationCOM	 =	8;
	public final int distinctCountCOM	 =	9;
}
