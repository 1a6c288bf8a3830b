/*
 * Supplies the selected cells of a JTable to the system clipboard. hasData reports whether there
 * is anything to copy, and getSysClipboardData packs the selection as tab-separated text under the
 * CF_TEXT format. The text builders walk the selected rows and columns in order, skip indices past
 * the table's current size, and take each cell's text from the renderer so the copy matches what
 * the table displays.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.lib.nativeclipboard.DefaultSysClipboardData;
import com.valvovel.img.query.client.lib.nativeclipboard.MSHTMLClipboardFormater;
import com.valvovel.img.query.client.lib.nativeclipboard.NativeWindowsMethod;
import com.valvovel.img.query.client.lib.nativeclipboard.SysClipboardDataProvider;
import com.valvovel.img.query.datadefinition.IFieldValue;
import javax.swing.JLabel;
import javax.swing.JTable;

import java.awt.Component;
import java.awt.Label;
import java.util.Vector;

public class JTableSysClipboardDataProvider
	implements SysClipboardDataProvider {
	protected static final String HTML_TABLE = "TABLE";
	protected static final String HTML_TH =  "TH";
	protected static final String HTML_TR = "TR";
	protected static final String HTML_TD = "TD";
	
	protected JTable m_table;
	
	public JTableSysClipboardDataProvider(JTable table)
	{
		m_table = table;
	}
	
	public boolean hasData()
	{
		if (null != m_table)
		{
			// A hidden table never offers data, and a selection of rows or of columns is enough.
			if (m_table.isShowing() && // don't copy if we are not showing
				(m_table.getSelectedRows().length > 0 ||
				m_table.getSelectedColumns().length > 0) )
			{
				return true;
			}
		}	
		return false;
	}
	
	public Vector getSysClipboardData()
	{
		if (null == m_table)
			return null;

		String strData = toTSV(m_table,'\t');
		Vector vtData = new Vector();

		vtData.addElement(new DefaultSysClipboardData(NativeWindowsMethod.CF_TEXT, strData));
		return vtData;
	}


	/**
	 * Produces a header line of selected column names, then one line per selected row; delimiters
	 * in names and cells, and line breaks in cells, become spaces so rows and columns stay
	 * aligned. Example: columns Name and Qty with one selected row give Name, tab, Qty, newline,
	 * then Widget, tab, 3, newline.
	 */
	protected String toTSV(JTable jtab, char cDelimeter)
	{
		StringBuffer strbuf = new StringBuffer(2048);
		int [] nRows = jtab.getSelectedRows();
		int [] nCols = jtab.getSelectedColumns();
		int nMaxCols = jtab.getColumnCount();
		int nMaxRows = jtab.getRowCount();
			
		for (int nCol = 0; nCol < nCols.length; nCol++)
		{
			if (nCols[nCol] >= nMaxCols)
				continue;
			
			strbuf.append(jtab.getColumnName(nCols[nCol]).replace(cDelimeter, ' '));
			if (nCol < nCols.length-1)
			{
				strbuf.append(cDelimeter);
			}
		}
		
		strbuf.append("\n");
		for (int nRow = 0; nRow < nRows.length; nRow++)
		{
			if (nRows[nRow] >= nMaxRows)
				continue;
			
			for (int nCol = 0; nCol < nCols.length; nCol++)
			{
				if (nCols[nCol] >= nMaxCols)
					continue;
				
				strbuf.append((getCellValue(jtab, nRows[nRow],nCols[nCol])).replace(cDelimeter, ' ').replace('\n',' ').replace('\r',' '));
				if (nCol < nCols.length-1)
					strbuf.append(cDelimeter);
			}
			strbuf.append("\n");
		}
			
		return strbuf.toString();
	}
	
	protected String toXML(JTable jtab)
	{
		return "XML Data Here...";
	}

	/**
	 * Builds the same selection as an HTML table through MSHTMLClipboardFormater: a header row of
	 * TH cells, then the data rows between the fragment start and end markers, each cell opened
	 * with TD.
	 */
	protected String toHTML(JTable jtab)
	{
		int [] nRows = jtab.getSelectedRows();
		int [] nCols = jtab.getSelectedColumns();
		int nMaxCols = jtab.getColumnCount();
		int nMaxRows = jtab.getRowCount();
			
		StringBuffer strbuf = new StringBuffer(2048);
		
		strbuf.append(MSHTMLClipboardFormater.startHTMLDoc(""));
		strbuf.append(MSHTMLClipboardFormater.startHTMLTag(HTML_TABLE));
		strbuf.append(MSHTMLClipboardFormater.startHTMLTag(HTML_TR));
		for (int nCol = 0; nCol < nCols.length; nCol++)
		{
			if (nCols[nCol] >= nMaxCols)
				continue;
			
			strbuf.append(MSHTMLClipboardFormater.startHTMLTag(HTML_TH));
			strbuf.append(jtab.getColumnName(nCols[nCol]));
		}
		strbuf.append(MSHTMLClipboardFormater.endHTMLTag(HTML_TR));
		strbuf.append(MSHTMLClipboardFormater.startHTMLFrag());
		for (int nRow = 0; nRow < nRows.length; nRow++)
		{
			if (nRows[nRow] >= nMaxRows)
				continue;
			
			strbuf.append(MSHTMLClipboardFormater.startHTMLTag(HTML_TR));
			for (int nCol = 0; nCol < nCols.length; nCol++)
			{
				if (nCols[nCol] >= nMaxCols)
					continue;
				
				strbuf.append(MSHTMLClipboardFormater.startHTMLTag(HTML_TD));
				strbuf.append(getCellValue(jtab, nRows[nRow],nCols[nCol]));
			}
			strbuf.append(MSHTMLClipboardFormater.endHTMLTag(HTML_TR));
		}
		strbuf.append(MSHTMLClipboardFormater.endHTMLFrag());
		strbuf.append(MSHTMLClipboardFormater.endHTMLTag(HTML_TABLE));
		strbuf.append(MSHTMLClipboardFormater.endHTMLDoc());
	
		return strbuf.toString();
	}
	protected String getCellValue(JTable jtab, int nRow, int nCol)
	{
		Object oCell = jtab.getValueAt(nRow,nCol);
		// The renderer registered for IFieldValue gives the display text; a JLabel or AWT Label
		// yields its text, and any other component falls back to the value's toString, or an empty
		// string for null.
		Component comp =  jtab.getDefaultRenderer(IFieldValue.class).getTableCellRendererComponent(jtab, oCell, false, false, nRow, nCol);
		String str = "";
		if (comp instanceof JLabel)
			str = ((JLabel)comp).getText();
		else
		if (comp instanceof Label)
			str = ((Label)comp).getText();
		else
			str = (null != oCell) ? oCell.toString() : "";
		return str;
	}
}
