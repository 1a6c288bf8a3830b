/*
 * Adapts the COM object ExcelOpenerObj to NativeWindowsMethod by forwarding each call through its
 * IExcelOpenerObj interface. Every ComException is caught. Void calls drop it silently, while
 * calls that return a value fall back to null, false or 0. The exception is executeCommand, which
 * returns the exception's localized message as its result. Handles are long on the Java side but
 * are cast to int before they go to COM.
 */
package com.valvovel.img.query.client.lib.nativeclipboard.com;

import com.ms.com.ComException;
import com.valvovel.img.query.client.lib.nativeclipboard.NativeWindowsMethod;

public class ExcelOpenerCOMWrapper implements NativeWindowsMethod
{

	/**
	 * Created once in the constructor and used for every call afterwards.
	 */
	protected IExcelOpenerObj m_opener;
	
	public ExcelOpenerCOMWrapper()
	{
		m_opener = new ExcelOpenerObj();
	}
	
	@Override
	public void addClipboardData(int nCF, String sData)
	{
		try
		{
			m_opener.addSystemClipboardData(nCF, sData);
		}
		catch (ComException e)
		{
		}
	}

	@Override
	public void endReadingOLEDocumentSummaryInfo(long nHandle)
	{
		try
		{
			// The cast keeps only the low 32 bits. Handles from startReadingOLEDocumentSummaryInfo
			// are int values widened to long, so they come back unchanged.
			m_opener.endReadingOLEDocumentSummaryInfo((int)nHandle);
		}
		catch (ComException e)
		{
		}
	}

	@Override
	public void endSystemClipboard()
	{
		try
		{
			m_opener.endSystemClipboard();
		}
		catch (ComException e)
		{
		}
	}

	@Override
	public String executeCommand(boolean bSync, String sActionVerb,
			String sFileName, String sParms, String sDir, int nShowCommand)
	{
		try
		{
			return m_opener.executeCommand(bSync, sActionVerb, sFileName, sParms, sDir, nShowCommand);
		}
		catch (ComException e)
		{
			// A caller cannot tell an error message from a normal result by its type.
			return e.getLocalizedMessage();
		}
	}

	@Override
	public String getLocaleSetting(int nIndex)
	{
		try
		{
			return m_opener.getLocaleSetting(nIndex);
		}
		catch (ComException e)
		{
			return null;
		}
	}

	public String getOpenReportName(int nFlag, String sTitle,
			String sFilter, String sInitFilteName)
	{
		try
		{
			return m_opener.getOpenReportName(nFlag, sTitle, sFilter, sInitFilteName);
		}
		catch (ComException e)
		{
			return null;
		}
	}

	@Override
	public String readOLEDocumentSummaryString(long nHandle, int nProp)
	{
		try
		{
			return m_opener.readOLEDocumentSummaryString((int)nHandle, nProp);
		}
		catch (ComException e)
		{
			return null;
		}
	}

	@Override
	public boolean readOLEDocumentSummaryThumbNail(long nHandle, int[] arnSize, int[] arnData)
	{
		try
		{
			// COM takes width and height as separate one-element in/out arrays. arnSize[0] and
			// arnSize[1] are copied in and written back only after a successful call, so arnSize
			// needs at least two elements and keeps its input values on a ComException.
			int[] pnWidth = new int[]
			{
				arnSize[0]
			};
			int[] pnHeight = new int[]
			{
				arnSize[1]
			};
			boolean bRet = m_opener.readOLEDocumentSummaryThumbNail((int)nHandle, pnWidth, pnHeight, arnData);
			arnSize[0] = pnWidth[0];
			arnSize[1] = pnHeight[0];
			return bRet;
		}
		catch (ComException e)
		{
			return false;
		}
	}

	@Override
	public void setCursor(int nCursorType, String sPara)
	{
		try
		{
			m_opener.setCursor(nCursorType, sPara);
		}
		catch (ComException e)
		{
		}
	}

	@Override
	public long startReadingOLEDocumentSummaryInfo(String sFileName)
	{
		try
		{
			return m_opener.startReadingOLEDocumentSummaryInfo(sFileName);
		}
		catch (ComException e)
		{
			// A 0 handle therefore tells callers that the summary could not be opened.
			return 0;
		}
	}

	@Override
	public boolean startExcel()
	{
		try
		{
			return m_opener.startExcel();
		}
		catch (ComException e)
		{
			return false;
		}
	}

	@Override
	public void startSystemClipboard()
	{
		try
		{
			m_opener.startSystemClipboard();
		}
		catch (ComException e)
		{
		}
	}

}
