package com.valvovel.img.query.client;

import com.valvovel.img.query.client.command.UndoStack;
import com.valvovel.img.query.datadefinition.IConnectionDirectory;

/**
 * Base interface for Query documents.
 */
public interface QueryDocumentBase
{
	// Public properties

	/**
	 * Returns true if the document has been modified since the last save
	 * operation.
	 */
	public boolean isDirty();

	/**
	 * Sets whether the document has been modified.
	 */
	public void setDirty(boolean bDirty);

	/**
	 * Returns the filename portion of the document.
	 * @return A string containing the filename.
	 */
	public String getDocumentName();

	/**
	* Sets the filename portion of the document.
	* @param sDocName Name of document.
	*/
	public void setDocumentName(String sDocName);

	/**
	 * Returns the full path of the document.
	 * @return the full path of the document.
	 */
	public String getDocumentPath();


	/**
	 * Returns the QueryApplications UndoStack.
	 * @return the QueryApplications UndoStack.
	 */
	public UndoStack getUndoStack();

	/**
	 * Returns the ErrorReporter used for error handling.
	 * @return An ErrorReporter.
	 */
	public ErrorReporter getErrorReporter();

	// Public events

	/**
	 * Executed (internally) when the view has changed, updating the document and
	 * the view tree.  DOES NOT UPDATE THE VIEW.
	 */
	public void onViewChange(Object oldViewNode, Object newViewNode) throws ViewChangeException;

	/**
	 * Executed (externally) when the view has changed.  Used to update the displayed view.
	 */
	public void fireOnViewChanged();

	//Public methods
	/**
	 * Saves the document.
	 */
	public void doSave() throws QueryDocumentException;

	/**
	 * Saves the document to a new location.
	 * @param sPath The new path.
	 * @param connDir The connection directory.
	 * @param sVirtPath The virtual path.
	 * @param isURI Flag indicating whether the path is a URI.
	 */
	public void doSaveAs(String sPath,
			IConnectionDirectory connDir, String sVirtPath, boolean isURI)
				throws QueryDocumentException;

	/**
	 * Saves the document to a local file.
	 * @param sPath The new path.
	 * @param sPrinterName The printer name.
	 */
	public void doSaveAsLocal(String sPath, String sPrinterName)
				throws QueryDocumentException;

	/**
	 * Closes the document.
	 */
	public void doClose();

	/**
	 * Add a DocumentListener.
	 */
	void addQueryDocumentListener(QueryDocumentListener lsnr);

	/**
	 * Remove a DocumentListener
	 */
	void removeQueryDocumentListener(QueryDocumentListener lsnr);
}
