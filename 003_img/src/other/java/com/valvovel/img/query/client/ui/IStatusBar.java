package com.valvovel.img.query.client.ui;

/**
 * The application status bar: text messages plus a progress indicator.
 */
public interface IStatusBar {

	/**
	 * Shows the string parameter in the status bar.
	 */
	public void showText( String si_text );

	/**
	 * Specifies the range of values for the progress bar.
	 * 
	 * @param si_nStartValue zero-based min value of progress indication;
	 * @param si_nEndValue   zero-based max value of progress indication; 
	 */
	public void setProgressLimit( int si_nStartValue, int si_nEndValue );

	/**
	 * Passes value to the progress bar
	 * 
	 * @param si_nValue a value >= start progress limit, <= end progress limit;
	 */
	public void showProgress( int si_nValue );

}
