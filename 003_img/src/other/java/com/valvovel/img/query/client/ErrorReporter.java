/*
 * Reports problems from an exception or from a message string with up to four insert objects;
 * reportErrorEx pairs a message with an extra exception.
 */
package com.valvovel.img.query.client;

public interface ErrorReporter
{
	/**
	 * Kind codes for the report methods, which take the same inputs as reportError plus one of
	 * these kinds.
	 */
	public static final int Error = 0;	
	public static final int Warning = 1;
	public static final int Message = 2;
	
	public void reportError(Exception e);
	public void reportError(String strError);
	public void reportError(String strError, Object insertObj);
	public void reportError(String strError, Object insertObj1, Object insertObj2);
	public void reportError(String strError, Object insertObj1, Object insertObj2, Object insertObj3);
	public void reportError(String strError, Object insertObj1, Object insertObj2, Object insertObj3, Object insertObj4);
	public void reportErrorEx(String strError, Exception extraException);
	
	public void report(int type, Exception e);
	public void report(int type, String strError);
	public void report(int type, String strError, Object insertObj);
	public void report(int type, String strError, Object insertObj1, Object insertObj2);	
}
