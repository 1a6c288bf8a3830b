/*
 * A subclass of E_Object that adds no state; its constructor only calls super.
 */
package com.valvovel.img.ReportViewer;

class EEndOfFile extends E_Object
{
	public EEndOfFile()
	{
		super();
	}
}
