/*
 * Declares the Windows services the client calls through one interface: filling the clipboard,
 * looking up locale values, running shell commands, starting Excel, reading OLE document
 * summaries, changing the cursor and showing an open-file dialog. It also holds the integer and
 * string codes these calls take. NativeWindowsMethodImpl binds each method directly to native
 * code, and ExcelOpenerCOMWrapper forwards each one to a COM object.
 */
package com.valvovel.img.query.client.lib.nativeclipboard;

public interface NativeWindowsMethod
{
	/**
	 * Format codes passed as nCF to addClipboardData.
	 */
	int CF_TEXT = 0;
	int CF_HTML = 1;
	
	/**
	 * Property identifiers passed as nProp to readOLEDocumentSummaryString.
	 */
	int PID_TITLE = 2;
	int PID_SUBJECT = 3;
	int PID_AUTHOR = 4;
	int PID_KEYWORDS = 5;
	int PID_COMMENTS = 6;
	
	int LOCALE_SDECIMAL = 0x00e;  // decimal separator 
	int LOCALE_STHOUSAND = 0x00f;  // thousand separator 
	int LOCALE_SCURRENCY = 0x014;  // local monetary symbol 
	
	/**
	 * Cursor kinds passed as nCursorType to setCursor.
	 */
	int eCURSOR_NORMAL = 0;
	int eCURSOR_WAIT = 1;
	
	/**
	 * Flag bits passed as nFlag to getOpenReportName. SHOWALL (0x03) equals SHOWPROPERTY |
	 * SHOWPREVIEW.
	 */
	int FILEDIALOG_DEFAULT = 0x00;
	int FILEDIALOG_SHOWPROPERTY = 0x01;
	int FILEDIALOG_SHOWPREVIEW = 0x02;
	int FILEDIALOG_SHOWALL = 0x03;
	int FILEDIALOG_CHECKPREVIEW = 0x01000;
	int FILEDIALOG_CHECKPROPERTY = 0x02000;

	int FILEDIALOG_SAVEDIALOG = 0x10;
	int FILEDIALOG_OVERWRITEPROMPT = 0x20;
	
	/**
	 * Show modes passed as nShowCommand to executeCommand. Some names share a value: NORMAL equals
	 * SHOWNORMAL, MAXIMIZE equals SHOWMAXIMIZED, and MAX equals FORCEMINIMIZE at 11.
	 */
	int SWC_HIDE = +0;
	int SWC_SHOWNORMAL = +1;
	int SWC_NORMAL = +1;
	int SWC_SHOWMINIMIZED = +2;
	int SWC_SHOWMAXIMIZED = +3;
	int SWC_MAXIMIZE = +3;
	int SWC_SHOWNOACTIVATE = +4;
	int SWC_SHOW = +5;
	int SWC_MINIMIZE = +6;
	int SWC_SHOWMINNOACTIVE = +7;
	int SWC_SHOWNA = +8;
	int SWC_RESTORE = +9;
	int SWC_SHOWDEFAULT = +10;
	int SWC_FORCEMINIMIZE = +11;
	int SWC_MAX = +11; 
	
	/**
	 * Strings passed as sActionVerb to executeCommand.
	 */
	String VERB_OPEN  = "open";
	String VERB_EDIT  = "edit";
	String VERB_EXPLORE  = "explore";
	String VERB_PRINT  = "print";
	String VERB_PROPERTIES  = "properties";
	
	void startSystemClipboard();
	String getLocaleSetting(int nIndex);
	void addClipboardData(int nCF, String sData);
	void endSystemClipboard();
	String executeCommand(boolean bSync, String sActionVerb, String sFileName, String sParms, String sDir, int nShowCommand);
	
	boolean startExcel();

	/**
	 * The long returned here is the handle that the summary-string, thumbnail and end calls take
	 * as nHandle.
	 */
	long startReadingOLEDocumentSummaryInfo(String sFileName);
	String readOLEDocumentSummaryString(long nHandle, int nProp);
	boolean readOLEDocumentSummaryThumbNail(long nHandle, int[] arnSize, int[] arnData);
	void endReadingOLEDocumentSummaryInfo(long nHandle);
	
	void setCursor(int nCursorType, String sPara);
	String getOpenReportName(int nFlag, String sTitle, String sFilter, String sInitFilteName);
}
