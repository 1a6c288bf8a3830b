package com.valvovel.img.ReportViewer.http;

/**
 * ParameterInput object state listener.
 * <p><dl><dt>Title:</dt><dd>StateListener</dd>
* <dt>Description:</dt><dd>Classes that implement this interface can
* listen to state changes on ParameterInput objects.</dd></dl></p>
 */
public interface StateListener
{
	/**
	 * ParamPanelBase calls this only on change, and ignores exceptions thrown here.
	 */
	public void stateChanged(ParameterInput p, boolean readable);
}
