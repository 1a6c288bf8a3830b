/*
 * Defines view options as the powers of two 1, 2 and 4, so each option occupies its own bit.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public interface tagDataDocumentOptionsCOM
{
	public final int DDO_QueryViewCOM	 =	1;
	public final int DDO_CubeViewCOM	 =	2;
	public final int DDO_ReportViewCOM	 =	4;
}
