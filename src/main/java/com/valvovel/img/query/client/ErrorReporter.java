/*
 * Declares how errors, warnings and messages are reported, shown or deferred; the int type
 * argument takes one of the three constants below.
 */
package com.valvovel.img.query.client;

public interface ErrorReporter
{
	/**
	 * Severity codes passed as the type argument of report, reportLater and showErrorMessage.
	 */
	public static final int Error = 0;
	public static final int Warning = 1;
	public static final int Message = 2;

	public abstract void report(int type, Throwable theException);
	public abstract void report(int type, String acErrorMessage);
	/**
	 * The overloads add one or two extra objects alongside the message; the reportError forms go
	 * up to four.
	 */
	public abstract void report(int type, String acErrorMessage, Object arg1);
	public abstract void report(int type, String acErrorMessage, Object arg1, Object arg2);
	
	public abstract void reportError(Throwable theException);
	public abstract void reportError(String acErrorMessage);
	public abstract void reportError(String acErrorMessage, Object arg1);
	public abstract void reportError(String acErrorMessage, Object arg1, Object arg2);
	public abstract void reportError(String acErrorMessage, Object arg1, Object arg2, Object arg3);
	public abstract void reportError(String acErrorMessage, Object arg1, Object arg2, Object arg3, Object arg4);
	public abstract void reportErrorEx(String acErrorMessage, Throwable theException);
	
	//the reportLater can be used within swing objects, i.e. the framework will invoke
	// the method for some thread that can get running without blocking the current thread.
	public abstract void reportLater(int type, String acErrorMessage);
	/**
	 * Deferred counterpart of reportErrorEx, taking the same message and throwable pair.
	 */
	public abstract void reportErrorLater(String acErrorMessage, Throwable theException);
	
	public void showErrorMessage(int type, String acErrorMessage);

	/**
	 * Same as the two-argument form, plus a separate title string.
	 */
	public void showErrorMessage(int type, String title, String acErrorMessage);
}
