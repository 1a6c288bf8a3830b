package com.valvovel.img.RVTester;

import com.valvovel.img.ReportViewer.HyperlinkEvent;
import com.valvovel.img.ReportViewer.HyperlinkListener;
import com.valvovel.img.ReportViewer.ReportViewerBean;
import com.valvovel.img.ReportViewer.ServerRequestEvent;
import com.valvovel.img.ReportViewer.ServerRequestListener;
import com.valvovel.img.ReportViewer.ViewChangeEvent;
import com.valvovel.img.ReportViewer.ViewChangeListener;

import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;

/**
 * Test window for the report viewer bean. It holds a ReportViewerBean, passes the property frame's
 * gets and sets through to it, logs the bean's events into the property frame's event list and
 * opens the export dialog. The arguments are the viewer's Name=value parameters.
 */
public class RVTester extends Frame
	implements PropertyChangeListener, ViewChangeListener, ServerRequestListener, HyperlinkListener
{
	ReportViewerBean reportViewer;
	RVTesterProperty viewerProperty;
	MenuItem showViewerProperty;

	public RVTester(String[] args)
	{
		super("RVTester");
		reportViewer = new ReportViewerBean();
		add("Center", reportViewer);

		MenuBar menuBar = new MenuBar();
		Menu fileMenu = new Menu("File");
		MenuItem export = new MenuItem("Export...");
		export.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new RVSelectFile(RVTester.this, true, reportViewer).setVisible(true);
			}
		});
		fileMenu.add(export);
		MenuItem exit = new MenuItem("Exit");
		exit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { close(); }
		});
		fileMenu.add(exit);
		menuBar.add(fileMenu);
		Menu viewMenu = new Menu("View");
		showViewerProperty = new MenuItem("Viewer Properties...");
		showViewerProperty.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The property frame enables the item again when it is closed.
				showViewerProperty.setEnabled(false);
				viewerProperty.setVisible(true);
			}
		});
		viewMenu.add(showViewerProperty);
		menuBar.add(viewMenu);
		setMenuBar(menuBar);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { close(); }
		});

		viewerProperty = new RVTesterProperty(this, "Report Viewer Properties");
		reportViewer.addPropertyChangeListener(this);
		reportViewer.addViewChangeListener(this);
		reportViewer.addServerRequestListener(this);
		reportViewer.addHyperlinkListener(this);

		setSize(800, 600);
		reportViewer.init(args, null, null, null);
		reportViewer.start();
		setVisible(true);
	}

	public static void main(String[] args)
	{
		new RVTester(args);
	}

	void close()
	{
		reportViewer.stop();
		reportViewer.destroy();
		dispose();
		viewerProperty.dispose();
		System.exit(0);
	}

	// The bean's events, newest last
	void log(String event)
	{
		viewerProperty.eventList.add(event);
		viewerProperty.eventList.makeVisible(viewerProperty.eventList.getItemCount() - 1);
	}

	public void propertyChange(PropertyChangeEvent e)
	{ log("propertyChange " + e.getPropertyName() + ": " + e.getOldValue() + " -> " + e.getNewValue()); }

	public void viewOpened(ViewChangeEvent e) { log("viewOpened " + e.getViewName()); }
	public void viewActivated(ViewChangeEvent e) { log("viewActivated " + e.getViewName()); }
	public void viewClosed(ViewChangeEvent e) { log("viewClosed " + e.getViewName()); }

	public void requestStarted(ServerRequestEvent e) { log("requestStarted " + e.getServerURL() + " " + e.getParameters()); }
	public void requestEnded(ServerRequestEvent e) { log("requestEnded " + e.getServerURL() + " " + e.getParameters()); }

	public void hyperlinkClicked(HyperlinkEvent e) { log("hyperlinkClicked " + e.getUrl()); }

	// A set shows its outcome in lastEvent; a veto gives false
	boolean done(String set, Object value, TextField lastEvent)
	{
		lastEvent.setText(set + "(" + value + ")");
		return true;
	}

	boolean vetoed(String set, PropertyVetoException e, TextField lastEvent)
	{
		lastEvent.setText(set + " vetoed: " + e.getMessage());
		return false;
	}

	String getReportViewerName() { return reportViewer.getName(); }
	String getCurrentViewName() { return reportViewer.getCurrentViewName(); }
	String getReportName() { return reportViewer.getReportName(); }
	String getSelectionFormula() { return reportViewer.getSelectionFormula(); }
	String getReportParameter() { return reportViewer.getReportParameter(); }
	String getLanguage() { return reportViewer.getLanguage(); }
	String getSearchText() { return reportViewer.getSearchText(); }
	String getCurrentMessage() { return reportViewer.getCurrentMessage(); }
	String getCurrentTip() { return reportViewer.getCurrentTip(); }
	boolean getHasToolBar() { return reportViewer.getHasToolBar(); }
	boolean getCanDrillDown() { return reportViewer.getCanDrillDown(); }
	boolean getHasTextSearchControls() { return reportViewer.getHasTextSearchControls(); }
	boolean getHasRefreshButton() { return reportViewer.getHasRefreshButton(); }
	boolean getHasGroupTree() { return reportViewer.getHasGroupTree(); }
	boolean getShowGroupTree() { return reportViewer.getShowGroupTree(); }
	boolean getHasPrintButton() { return reportViewer.getHasPrintButton(); }
	boolean getHasExportButton() { return reportViewer.getHasExportButton(); }
	boolean getCanCloseCurrentView() { return reportViewer.getCanCloseCurrentView(); }
	boolean isBusy() { return reportViewer.isBusy(); }
	boolean isPrintingPossible() { return reportViewer.isPrintingPossible(); }
	boolean isExportingPossible() { return reportViewer.isExportingPossible(); }
	boolean isLastPageNumberKnown() { return reportViewer.isLastPageNumberKnown(); }
	int getLastPageNumber() { return reportViewer.getLastPageNumber(); }
	int getCurrentPageNumber() { return reportViewer.getCurrentPageNumber(); }

	boolean setReportName(String v, TextField lastEvent)
	{
		try { reportViewer.setReportName(v); return done("setReportName", v, lastEvent); }
		catch (PropertyVetoException e) { return vetoed("setReportName", e, lastEvent); }
	}

	boolean setSelectionFormula(String v, TextField lastEvent)
	{
		try { reportViewer.setSelectionFormula(v); return done("setSelectionFormula", v, lastEvent); }
		catch (PropertyVetoException e) { return vetoed("setSelectionFormula", e, lastEvent); }
	}

	boolean setReportParameter(String v, TextField lastEvent)
	{
		try { reportViewer.setReportParameter(v); return done("setReportParameter", v, lastEvent); }
		catch (PropertyVetoException e) { return vetoed("setReportParameter", e, lastEvent); }
	}

	boolean setLanguage(String v, TextField lastEvent)
	{
		try { reportViewer.setLanguage(v); return done("setLanguage", v, lastEvent); }
		catch (PropertyVetoException e) { return vetoed("setLanguage", e, lastEvent); }
	}

	boolean setHasToolBar(boolean v, TextField lastEvent)
	{
		try { reportViewer.setHasToolBar(v); return done("setHasToolBar", v, lastEvent); }
		catch (PropertyVetoException e) { return vetoed("setHasToolBar", e, lastEvent); }
	}

	boolean setCanDrillDown(boolean v, TextField lastEvent)
	{
		try { reportViewer.setCanDrillDown(v); return done("setCanDrillDown", v, lastEvent); }
		catch (PropertyVetoException e) { return vetoed("setCanDrillDown", e, lastEvent); }
	}

	boolean setHasTextSearchControls(boolean v, TextField lastEvent)
	{
		try { reportViewer.setHasTextSearchControls(v); return done("setHasTextSearchControls", v, lastEvent); }
		catch (PropertyVetoException e) { return vetoed("setHasTextSearchControls", e, lastEvent); }
	}

	boolean setHasRefreshButton(boolean v, TextField lastEvent)
	{
		try { reportViewer.setHasRefreshButton(v); return done("setHasRefreshButton", v, lastEvent); }
		catch (PropertyVetoException e) { return vetoed("setHasRefreshButton", e, lastEvent); }
	}

	boolean setHasGroupTree(boolean v, TextField lastEvent)
	{
		try { reportViewer.setHasGroupTree(v); return done("setHasGroupTree", v, lastEvent); }
		catch (PropertyVetoException e) { return vetoed("setHasGroupTree", e, lastEvent); }
	}

	boolean setShowGroupTree(boolean v, TextField lastEvent)
	{
		try { reportViewer.setShowGroupTree(v); return done("setShowGroupTree", v, lastEvent); }
		catch (PropertyVetoException e) { return vetoed("setShowGroupTree", e, lastEvent); }
	}

	boolean setHasPrintButton(boolean v, TextField lastEvent)
	{
		try { reportViewer.setHasPrintButton(v); return done("setHasPrintButton", v, lastEvent); }
		catch (PropertyVetoException e) { return vetoed("setHasPrintButton", e, lastEvent); }
	}

	boolean setHasExportButton(boolean v, TextField lastEvent)
	{
		try { reportViewer.setHasExportButton(v); return done("setHasExportButton", v, lastEvent); }
		catch (PropertyVetoException e) { return vetoed("setHasExportButton", e, lastEvent); }
	}

	boolean setPromptOnRefresh(boolean v, TextField lastEvent)
	{
		try { reportViewer.setPromptOnRefresh(v); return done("setPromptOnRefresh", v, lastEvent); }
		catch (PropertyVetoException e) { return vetoed("setPromptOnRefresh", e, lastEvent); }
	}
}
