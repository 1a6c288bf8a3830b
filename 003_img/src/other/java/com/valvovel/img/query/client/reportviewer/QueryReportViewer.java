/*
 * Adapts the report viewer bean to query documents. It builds query-specific page panels, queues
 * auto-format and chart-editing commands on the inherited album, and forwards record searches to
 * the query page panel it is tracking. That panel is assigned through setQueryPagePanel and may be
 * null, so each method that uses it checks for null first and then returns null or does nothing.
 */
package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.query.ReportViewer.PagePanel;
import com.valvovel.img.query.ReportViewer.ReportDocument;
import com.valvovel.img.query.ReportViewer.ReportGroup;
import com.valvovel.img.query.ReportViewer.ReportViewerBean;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.IChartObject;
import com.valvovel.img.query.rowset.CGroupPath;
import com.valvovel.img.query.rowset.IGroupPath;

import java.beans.PropertyVetoException;

public class QueryReportViewer extends ReportViewerBean {

	/**
	 * Resource given to the constructor and handed on to the chart expert.
	 */
	protected QueryResource 	m_queryResource;
	/**
	 * Page panel this viewer is tracking; it stays null until setQueryPagePanel assigns one.
	 */
	protected QueryPagePanel 	m_queryPagePanel;
	
	public QueryReportViewer(QueryResource rcQueryResource) {
		super();
		m_queryResource = rcQueryResource;
		try {
			// A veto of the print-button property is ignored, so construction still succeeds.
			setHasPrintButton(true);
		} catch (PropertyVetoException e) {
		}
	}
	
	/**
	 * Factory hook called by the base class, so each page panel it creates is a query page panel.
	 */
	protected PagePanel createPagePanel(boolean bOLE) {
		return new QueryPagePanel(this, bOLE);
	}
	
	public void performAutoReportFormat(QueryDocument rcQueryDocument) {
		album.putNextCommand(new AutoReportFormatStyleCommand(rcQueryDocument, album));    	
	}
	
	public void performCreateChartObject(QueryDocument rcQueryDocument) {
		// A command is queued only when the expert's start returns true and the expert produced a
		// chart object; otherwise nothing happens.
		QueryChartExpert rcChartExpert = new QueryChartExpert(this, rcQueryDocument.getDataDocument(), getQueryResource());
		if (rcChartExpert.start()) {
			IChartObject rcNewChartObject = rcChartExpert.getChartObject();
			if (rcNewChartObject != null) {
				album.putNextCommand(new EditChartObjectCommand(getReportChannel(), rcNewChartObject, album));
			}
		}
	}
	
	public QueryResource getQueryResource() {
		return m_queryResource;
	}

	public void searchRecord(int nDirection, String sSearchFormula) {
		if (m_queryPagePanel != null) {
			m_queryPagePanel.startSearchRecord(nDirection, sSearchFormula);
		}
	}
	
	/**
	 * Returns null when there is no panel or no document, and a path built from null when the
	 * document has no current group.
	 */
	public IGroupPath getCurrentGroup() {
		if (m_queryPagePanel != null) {
			ReportDocument rcReportDocument = m_queryPagePanel.getDocument();
			if (rcReportDocument != null) {
				ReportGroup rcReportGroup = rcReportDocument.getCurrentGroup();
				if (rcReportGroup == null) {
					return new CGroupPath(null);
				}
				return new CGroupPath(rcReportGroup.getGroupPath());
			}
		}
		return null;
	}
	
	/**
	 * With a panel but no document or no group the result is "[]", and a group at level 3 named
	 * East gives two dots, "[..East]". Without a panel the result is null.
	 */
	public String getCurrentGroupPathText() {
		if (m_queryPagePanel != null) {
			StringBuffer sTextPath = new StringBuffer();
			sTextPath.append('[');
			ReportDocument rcReportDocument = m_queryPagePanel.getDocument();
			if (rcReportDocument != null) {
				ReportGroup rcReportGroup = rcReportDocument.getCurrentGroup();
				if (rcReportGroup != null) {
					// one dot per nesting level below the top group
					for (int nIndentN = rcReportGroup.getGroupLevelN() - 1 ; nIndentN > 0 ; nIndentN--) {
						sTextPath.append('.');
					}
					sTextPath.append(rcReportGroup.getGroupName());
				}
			}
			sTextPath.append(']');
			return sTextPath.toString();
		}
		return null;
	}
	
	/**
	 * Passing the panel already held does nothing. Otherwise the old panel's search is stopped
	 * before the reference moves, so no search keeps running on a panel this viewer no longer
	 * tracks.
	 */
	protected void setQueryPagePanel(QueryPagePanel rcQueryPagePanel) {
		if (rcQueryPagePanel == m_queryPagePanel) {
			return;
		}
		if (m_queryPagePanel != null) {
			m_queryPagePanel.stopSearchRecord();
		}
		m_queryPagePanel = rcQueryPagePanel;
	}
	
	public void viewActivated(String name) {
		super.viewActivated(name);
	}

}
