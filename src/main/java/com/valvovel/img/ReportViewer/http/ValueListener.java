package com.valvovel.img.ReportViewer.http;

/**
 * Input object value listener.
 * <p><dl><dt>Title:</dt><dd>ValueListener</dd>
* <dt>Description:</dt><dd>Classes that implement this interface can
* listen to value changes on input objects.</dd></dl></p>
 */
public interface ValueListener
{
	/**
	 * Passes the input itself, so one listener can serve several inputs.
	 */
	public void valueChanged(ValueInput v);
}
