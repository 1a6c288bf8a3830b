/*
 * Combines several per-channel UniDocuments into one report with a single continuous page
 * numbering. start creates the documents in channel order, giving each the last page number of the
 * one before, and getDocument maps a global page number back to the document whose range holds it;
 * most page-based calls route through that lookup. The longer loops (start, refresh, the searches,
 * totallers) register with the JobObserver, check the cancelled flag that stop sets after each
 * document, and clear the applet message between documents. Getters that read the first or last
 * slot return empty defaults until start has filled it.
 */
package com.valvovel.img.query.ReportViewer;

import java.io.File;
import java.util.Hashtable;

public class MultiDocument extends ReportDocument implements Stoppable {
	protected ReportChannel[] reportChannels;
	protected UniDocument[] documents;
	
	protected boolean cancelled;
	
	public MultiDocument(ReportViewer applet, JobObserver jobObs, ReportChannel[] reportChannels) {
		super(applet, jobObs);
		this.reportChannels = reportChannels;
		// One slot per channel; slots stay null until start fills them, which is why most methods
		// test for null.
		documents = new UniDocument[this.reportChannels.length];
	}

	public void start() {
		cancelled = false;
		jobObserver.addJob(this);
		// Starts at 0 for the first document; afterwards it holds the last global page number of
		// the previous document.
		int firstPageN = 0;
		for (int i = 0; i < documents.length; i++) {
			boolean isLast = i == documents.length-1;
			documents[i] = new UniDocument(applet, jobObserver, reportChannels[i], firstPageN, isLast);
			
			if (albumView != null)
				documents[i].setAlbumView(albumView);			
			if (documentStatus != null)
				documents[i].setDocumentStatus(documentStatus);
			
			if (!isLast)
				firstPageN = documents[i].findLastPageN(null);
			
			// Checked after the current document is built, so a cancel leaves the remaining slots
			// null.
			if (cancelled)
				break;
			
			if (!isLast)
				applet.clearMessage();
		}
		jobObserver.removeJob(this);
	}
	
	public String getReportName() {
		// Name, server parameters and selection formula are all taken from the first document.
		return (documents[0] == null) ? "" : documents[0].getReportName();
	}
	
	public String getReportTitle() {
		return getReportTitle(0);
	}
	
	public String getReportTitle(int index) {
		return (documents[index] == null) ? "" : documents[index].getReportTitle();
	}
	
	public String getServerParameters() {
		return (documents[0] == null) ? null : documents[0].getServerParameters();
	}
	
	public void setAlbumView(AlbumView albumView) {
		super.setAlbumView(albumView);
		for (int i = 0; i < documents.length; i++)
			if (documents[i] != null)
				documents[i].setAlbumView(this.albumView);
	}
	
	public void setDocumentStatus(DocumentStatus docStatus) {
		super.setDocumentStatus(docStatus);
		for (int i = 0; i < documents.length; i++)
			if (documents[i] != null)
				documents[i].setDocumentStatus(documentStatus);
	}

	/**
	 * Global numbering always begins at 1, whatever the documents hold.
	 */
	public int getFirstPageN() {
		return 1;
	}

	public int getLastPageN() {
		// The final document's numbering continues after all the others, so its last page is the
		// report's last page.
		return (documents[documents.length-1] == null) ? 1 : documents[documents.length-1].getLastPageN();
	}

	public boolean isLastPageNKnown() {
		return (documents[documents.length-1] == null) ? false : documents[documents.length-1].isLastPageNKnown();
	}

	/**
	 * Delegated to the document that owns the group rather than chosen by page number.
	 */
	public synchronized ReportDocument getDrillDownDocument(ReportGroup rg) {
		return rg.getDocument().getDrillDownDocument(rg);
	}
	
	public SubReportId getSubreportId(int subreportN) {
		// The subreport number is passed to getDocument as if it were a page number.
		return getDocument(subreportN).getSubreportId(subreportN);
	}
	
	public synchronized ReportDocument getSubreportDocument(SubReportId id) {
		return id.getDocument().getSubreportDocument(id);
	}
	
	public synchronized void close() {
		for (int i = 0; i < documents.length; i++) {
			if (documents[i] != null)
				documents[i].close();
		}
	}	

	public String getSelectionFormula() {
		return (documents[0] == null) ? null : documents[0].getSelectionFormula();
	}
	
	public boolean setSelectionFormula(String formula, int pageN) {
		// pageN only selects the document; the formula itself is applied with page 0.
		return getDocument(pageN).setSelectionFormula(formula, 0);
	}
	
	public boolean setSelectionFormula(String[] formulas) {
		cancelled = false;
		jobObserver.addJob(this);
		boolean changed = false;
		// passes is the smaller of the two lengths, and formulas[i] goes to documents[i]; with 3
		// formulas and 2 documents, only 2 are applied and the third is ignored.
		int passes = (formulas.length > documents.length) ? documents.length : formulas.length;
		for (int i = 0; i < passes; i++) {
			boolean isLast = i == documents.length-1;
			if (documents[i] != null) {
				if (documents[i].setSelectionFormula(formulas[i], 0))
					changed = true;
			}
			
			if (cancelled)
				break;
			
			if (!isLast)
				applet.clearMessage();
		}
		jobObserver.removeJob(this);
		return changed;
	}
	
	public void buildReportFieldList(int subreportN, Hashtable parameterFields) {
		UniDocument doc = getDocument(subreportN);
		if (doc != null)
			doc.buildReportFieldList(subreportN, parameterFields);
	}

	public ReportPage findPage(RecordObserver recObserver, ReportGroup rg) {
		return rg.getDocument().findPage(recObserver, rg);
	}

	/**
	 * Searches from the document that holds searchPageN onward, skipping the documents before it,
	 * and stops at the first hit.
	 */
	public ReportPage findPage(RecordObserver recObserver, String searchString, int searchPageN) {
		UniDocument doc = getDocument(searchPageN);
		if (doc == null)
			return null;
		
		cancelled = false;
		jobObserver.addJob(this);
		ReportPage candidate = null;
		for (int i = 0; i < documents.length; i++) {
			boolean isLast = i == documents.length-1;
			UniDocument udoc = documents[i];
			if (udoc != null) {
				// Setting doc to null marks that the starting document has been reached; it is
				// searched from searchPageN, and each later document from its own first page
				// (offset+1). Example: A holds pages 1–10 and B has offset 10; a search from page
				// 4 scans A from 4, then B from 11.
				if (udoc == doc) {
					doc = null;
				}
				else if (doc == null)
					searchPageN = udoc.getPageNOffset()+1;
				
				if (doc == null) {
					candidate = udoc.findPage(recObserver, searchString, searchPageN);
					if (candidate != null)
						break;
				}
			}
			
			if (cancelled)
				break;
			
			if (!isLast)
				applet.clearMessage();
		}
		jobObserver.removeJob(this);
		return candidate;
	}

	/**
	 * Same walk as the text search, with seed as the starting page number.
	 */
	public ReportPage findPage(RecordObserver recObserver, String formula, int seed, int[] groupPath) {
		UniDocument doc = getDocument(seed);
		if (doc == null)
			return null;
		
		cancelled = false;
		jobObserver.addJob(this);
		ReportPage candidate = null;
		for (int i = 0; i < documents.length; i++) {
			boolean isLast = i == documents.length-1;
			UniDocument udoc = documents[i];
			if (udoc != null) {
				if (udoc == doc) {
					doc = null;
				}
				else if (doc == null)
					seed = udoc.getPageNOffset()+1;
				
				if (doc == null) {
					candidate = udoc.findPage(recObserver, formula, seed, groupPath);
					if (candidate != null)
						break;
				}
			}
			
			if (cancelled)
				break;
			
			if (!isLast)
				applet.clearMessage();
		}
		jobObserver.removeJob(this);
		return candidate;
	}
	
	public ReportPage findPage(RecordObserver recObserver, int pageN, boolean backward) {
		UniDocument document = getDocument(pageN);
		if (document == null)
			return null;
		else
			return document.findPage(recObserver, pageN, backward);
	}
	
	public int findLastPageN(RecordObserver recObserver) {
		return (documents[documents.length-1] == null) ? 1 : documents[documents.length-1].findLastPageN(recObserver);
	}

	public ReportPage refresh(RecordObserver recObserver, int pageN) {
		UniDocument doc = getDocument(pageN);
		// A page number that matches no document falls back to page 1 of the first document.
		if (doc == null) {
			doc = documents[0];
			pageN = 1;
		}
		
		cancelled = false;
		jobObserver.addJob(this);
		ReportPage page = null;
		int pageNOffset = 0;
		for (int i = 0; i < documents.length; i++) {
			boolean isLast = i == documents.length-1;
			UniDocument udoc = documents[i];
			if (udoc != null) {
				// Every document is refreshed: the one holding pageN at that page, whose result is
				// returned, and the others at their first page.
				if (udoc == doc)
					page = udoc.refresh(recObserver, pageN);				
				else
					udoc.refresh(recObserver, pageNOffset+1);
				// Offsets are rebuilt in order because refreshed data can change page counts; if
				// the first document now ends on page 8, the second gets offset 8.
				udoc.setPageNOffset(pageNOffset);
				if (!isLast)
					pageNOffset = udoc.findLastPageN(null);
			}
			
			if (cancelled)
				break;
			
			if (!isLast)
				applet.clearMessage();
		}
		jobObserver.removeJob(this);
		return page;
	}
	
	/**
	 * Unlike refresh, reset and shutDown do not register a job or check for cancellation, so every
	 * created document is visited.
	 */
	public void reset() {
		for (int i = 0; i < documents.length; i++) {
			boolean isLast = i == documents.length-1;
			UniDocument doc = documents[i];
			if (doc != null)
				doc.reset();
			if (!isLast)
				applet.clearMessage();
		}
	}
	
	public void shutDown() {
		for (int i = 0; i < documents.length; i++) {
			boolean isLast = i == documents.length-1;
			UniDocument doc = documents[i];
			if (doc != null)
				doc.shutDown();
			if (!isLast)
				applet.clearMessage();
		}
	}
	
	public TotallerTree[] getTotallers(RecordObserver recObserver) {
		cancelled = false;
		jobObserver.addJob(this);
		// Slots stay null for documents not yet created and for those after a cancellation.
		TotallerTree[] totallers = new TotallerTree[documents.length];
		for (int i = 0; i < documents.length; i++) {
			boolean isLast = i == documents.length-1;
			UniDocument doc = documents[i];
			if (doc != null)
				totallers[i] = doc.getTotaller(recObserver);
			
			if (cancelled)
				break;
			
			if (!isLast)
				applet.clearMessage();
		}
		jobObserver.removeJob(this);
		return totallers;
	}
	
	public ReportGroup getGroupForChart(int pageN, int x, int y) { 
		UniDocument doc = getDocument(pageN);
		if (doc == null)
			return null;
		else
			return doc.getGroupForChart(pageN, x, y);
	}

	public ReportGroup getGroupForMap(int pageN, int x, int y) { 
		UniDocument doc = getDocument(pageN);
		if (doc == null)
			return null;
		else
			return doc.getGroupForMap(pageN, x, y);
	}
	
	/**
	 * Returns the first document whose offset is below pageN and whose last page is at or above
	 * it; the final document also takes any page past its offset, since its last page may still be
	 * growing. With offsets 0 and 10 and a first document ending on 10, pages 10, 11 and 500 map
	 * to the first, second and second document. Returns null for pages at or below 0 or when no
	 * created document matches.
	 */
	protected UniDocument getDocument(int pageN) {
		for (int i = 0; i < documents.length; i++) {
			UniDocument doc = documents[i];
			if (doc != null && doc.getPageNOffset() < pageN && (pageN <= doc.getLastPageN() || i == documents.length-1))
				return doc;
		}
		return null;
	}

	public ReportGroup getCurrentGroup() {
		// No current group is tracked at this level.
		return null;
	}

	public void exportToFile(int documentN, int format, File file) {
		// documentN is passed to getDocument as a page number to select the document.
		getDocument(documentN).exportToFile(documentN, format, file);
	}	
	
	/**
	 * Only sets the flag; a running loop notices it after the document it is working on finishes.
	 */
	public synchronized void stop() {
		cancelled = true;
		System.err.println("Multi-document command cancelled.");
	}
}
