package com.valvovel.img.query.ReportViewer;

class EEndOfFile extends E_Object
{
	/**
	 * Carries no state of its own.
	 */
	public EEndOfFile()
	{
		super();
	}
}
