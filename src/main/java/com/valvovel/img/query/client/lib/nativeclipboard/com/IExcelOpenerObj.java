/*
 * Declares the COM interface that ExcelOpenerObj implements and ExcelOpenerCOMWrapper calls.
 * Handles are int here, and the thumbnail size is split into separate width and height arrays.
 */
package com.valvovel.img.query.client.lib.nativeclipboard.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IExcelOpenerObj extends IUnknown {
   /**
    * The interface identifier under which the COM runtime requests this interface from the
    * component. It must match the identifier the component itself declares.
    */
   _Guid iid = new _Guid(0x2e2caf11, (short)0xc0d4, (short)0x11d2, (byte)0x8f, (byte)0xc8, (byte)0, (byte)0xa0, (byte)0xc9, (byte)0xe7, (byte)20, (byte)0x19);

   void startSystemClipboard();

   String getLocaleSetting(int nIndex);

   void endSystemClipboard();

   String executeCommand(boolean bSync, String sActionVerb, String sFileName, String sParms, String sDir, int nShowCommand);

   String readOLEDocumentSummaryString(int nHandle, int nProp);

   /**
    * Returns an int handle, which the wrapper widens to long for NativeWindowsMethod callers.
    */
   int startReadingOLEDocumentSummaryInfo(String sFileName);

   void addSystemClipboardData(int nCF, String sData);

   boolean startExcel();

   boolean readOLEDocumentSummaryThumbNail(int nHandle, int[] pnWidth, int[] pnHeight, int[] arnData);

   void endReadingOLEDocumentSummaryInfo(int nHandle);

   void setCursor(int nCursorType, String sPara);

   String getOpenReportName(int nFlag, String sTitle, String sFilter, String sInitFilteName);
}
