/*
 * Defines codes 0 to 2 that choose whether unspecified values are merged, discarded or kept
 * separate.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public interface UnspecifiedValueTypeCOM
{
	public final int mergeValuesCOM	 =	0;
	public final int discardValuesCOM	 =	1;
	public final int seperateValuesCOM	 =	2;
}
