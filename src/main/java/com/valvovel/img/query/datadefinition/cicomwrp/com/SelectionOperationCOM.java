/*
 * Defines integer codes 0 to 25 for selection operations. Interface fields are implicitly static,
 * so every implementer shares these compile-time constants. The codes run without gaps, and from
 * inRangeCOM at 7 up to notStartWithOneOfCOM at 24 each "not" code sits one above its positive
 * form, for example oneOfCOM 9 and notOneOfCOM 10.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public interface SelectionOperationCOM
{
	public final int anyValueCOM	 =	0;
	public final int equalCOM	 =	1;
	public final int notEqualCOM	 =	2;
	public final int lessThanCOM	 =	3;
	public final int greaterThanCOM	 =	4;
	public final int notLessThanCOM	 =	5;
	public final int notGreaterThanCOM	 =	6;
	public final int inRangeCOM	 =	7;
	public final int notInRangeCOM	 =	8;
	public final int oneOfCOM	 =	9;
	public final int notOneOfCOM	 =	10;
	public final int oneOfNRangesCOM	 =	11;
	public final int notOneOfNRangesCOM	 =	12;
	public final int inPeriodCOM	 =	13;
	public final int notInPeriodCOM	 =	14;
	public final int isTrueCOM	 =	15;
	public final int isFalseCOM	 =	16;
	public final int likeCOM	 =	17;
	public final int notLikeCOM	 =	18;
	public final int likeOneOfCOM	 =	19;
	public final int notLikeOneOfCOM	 =	20;
	public final int startWithCOM	 =	21;
	public final int notStartWithCOM	 =	22;
	public final int startWithOneOfCOM	 =	23;
	public final int notStartWithOneOfCOM	 =	24;
	public final int formulaCOM	 =	25;
}
