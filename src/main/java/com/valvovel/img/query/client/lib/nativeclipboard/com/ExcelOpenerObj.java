/*
 * Declares a COM class for the com.ms.com runtime: clsid identifies the class, and each method is
 * native and carried out by the component. Its methods mirror NativeWindowsMethod, except that
 * handles are int and the thumbnail size is split into separate width and height arrays.
 * ExcelOpenerCOMWrapper creates an instance and reaches these methods through IExcelOpenerObj.
 */
package com.valvovel.img.query.client.lib.nativeclipboard.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class ExcelOpenerObj implements IUnknown, NoAutoScripting, IExcelOpenerObj {
   /**
    * The class identifier the COM runtime uses to find the component. It must match the identifier
    * of the registered native class.
    */
   public static final _Guid clsid = new _Guid(0x7ecf5581, (short)0xc0d3, (short)0x11d2, (byte)0x8f, (byte)0xc8, (byte)0, (byte)0xa0, (byte)0xc9, (byte)0xe7, (byte)20, (byte)0x19);

   public native void startSystemClipboard();

   public native String getLocaleSetting(int nIndex);

   public native void endSystemClipboard();

   public native String executeCommand(boolean bSync, String sActionVerb, String sFileName, String sParms, String sDir, int nShowCommand);

   public native String readOLEDocumentSummaryString(int nHandle, int nProp);

   public native int startReadingOLEDocumentSummaryInfo(String sFileName);

   public native void addSystemClipboardData(int nCF, String sData);

   public native boolean startExcel();

   /**
    * pnWidth and pnHeight are one-element arrays that the call may overwrite with the thumbnail's
    * size.
    */
   public native boolean readOLEDocumentSummaryThumbNail(int nHandle, int[] pnWidth, int[] pnHeight, int[] arnData);

   public native void endReadingOLEDocumentSummaryInfo(int nHandle);

   public native void setCursor(int nCursorType, String sPara);

   public native String getOpenReportName(int nFlag, String sTitle, String sFilter, String sInitFilteName);
}
