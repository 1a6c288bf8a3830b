/*
 * Defines integer codes 0 to 8 for table join kinds. Equal and the three outer joins take 0 to 3,
 * and the comparison joins take 4 to 8.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public interface TableJoinTypeCOM
{
	public final int equalJoinCOM	 =	0;
	public final int leftOuterJoinCOM	 =	1;
	public final int rightOuterJoinCOM	 =	2;
	public final int outerJoinCOM	 =	3;
	public final int greaterThanJoinCOM	 =	4;
	public final int lessThanJoinCOM	 =	5;
	public final int greaterOrEqualJoinCOM	 =	6;
	public final int lessOrEqualJoinCOM	 =	7;
	public final int notEqualJoinCOM	 =	8;
}
