/*
 * Implements each NativeWindowsMethod operation as a Java native method, so every body lives in a
 * native library that must be loaded before the first call. Handles stay 64-bit here, and no
 * failure is caught in Java.
 */
package com.valvovel.img.query.client.lib.nativeclipboard;

public class NativeWindowsMethodImpl implements NativeWindowsMethod
{
	public native void startSystemClipboard();
	
	public native void addClipboardData(int nCF, String sData);
	
	public native void endSystemClipboard();
	
	public native boolean startExcel();

	public native long startReadingOLEDocumentSummaryInfo(String sFileName);
	
	public native String readOLEDocumentSummaryString(long nHandle, int nProp);
	
	public native boolean readOLEDocumentSummaryThumbNail(long nHandle, int[] arnSize, int[] arnData);
	
	public native void endReadingOLEDocumentSummaryInfo(long nHandle);

	public native String getLocaleSetting(int nIndex);
	
	public native void setCursor(int nCursorType, String sPara);

	public native String getOpenReportName(int nFlag, String sTitle, String sFilter, String sInitFilteName);

    /**
     * The parameter names differ from the interface, but the order is the same: sync flag, verb,
     * file, arguments, working directory, show mode.
     */
    public native String executeCommand(boolean b, String sVerb, String sPara, String sArgs, String sWorkDir, int nShowMode);

}
