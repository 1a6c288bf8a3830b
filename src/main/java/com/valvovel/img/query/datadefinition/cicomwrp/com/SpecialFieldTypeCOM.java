/*
 * Defines two integer codes, 0 and 1, for the record-number and record-group-path special fields.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public interface SpecialFieldTypeCOM
{
	public final int sfRecordNumberCOM	 =	0;
	public final int sfRecordGroupPathCOM	 =	1;
}
