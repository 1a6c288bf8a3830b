/*
 * Registers itself on reading as the current field format's numeric format.
 */
package com.valvovel.img.query.ReportViewer;

class EPNumericFormat extends EP_Object
{
	public boolean init(TSLVRecord r, ReportPage rp)
	{
		rp.getCurFieldFormat().setNumericFormat(this);

		return true;
	}
}
