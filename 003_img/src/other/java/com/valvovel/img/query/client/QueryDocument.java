/*
 * Declares the contract for an open query document, which ties together its data definition,
 * rowsets, undo stack, settings and error reporter. It also lets listeners register for its
 * events.
 */
package com.valvovel.img.query.client;

import com.valvovel.img.query.client.command.UndoStack;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.reportviewer.QueryReportChannel;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.datadefinition.IDataDocument;

public interface QueryDocument {

	public boolean isDirty();
	
	public void setDirty(boolean b);
	
	public IDataDocument getDataDocument();

	public DataDefController getDataDefController();
 
	public RowsetManager getRowsetManager(); 
	
	public String getDocumentName();

	public String getDocumentPath();

	public UndoStack getUndoStack();
  
    public ErrorReporter getErrorReporter(); 
    
    public IDocumentSettings getDocumentSettings();
    
    public void setDocumentSettings(IDocumentSettings settings);
    
    /**
     * A view change can be refused by throwing ViewChangeException.
     */
    public void onViewChange() throws ViewChangeException;
    
    /**
     * Save failures surface as QueryDocumentException; QueryDocSavingException and
     * QueryDocSavingFileExistsException are its subclasses.
     */
    public void doSave() throws QueryDocumentException;
    
    public void doSaveAs(String sDir, String sName, boolean bReplace) throws QueryDocumentException;
    
    public void doClose();
    
    public int getAutoReportFormatStyle();
    
	public void setAutoReportFormatStyle(int nStyle);
 
	/**
	 * Callers must handle QueryDocumentException when formatting fails.
	 */
	public void applyAutoReportFormatIfNeeded() throws QueryDocumentException;
    
    public void addQueryDocumentListener(QueryDocumentListener l);
    
    public void removeQueryDocumentListener(QueryDocumentListener l);
    
    public QueryReportChannel createChannel();
}
