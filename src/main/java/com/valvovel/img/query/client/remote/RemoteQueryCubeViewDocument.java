package com.valvovel.img.query.client.remote;

import com.valvovel.img.holostools.util.ConfigItem;
import com.valvovel.img.query.client.ErrorReporter;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryCubeViewDocument;
import com.valvovel.img.query.client.QueryDocSavingException;
import com.valvovel.img.query.client.QueryDocSavingFileExistsException;
import com.valvovel.img.query.client.QueryDocumentEvent;
import com.valvovel.img.query.client.QueryDocumentException;
import com.valvovel.img.query.client.QueryDocumentListener;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ViewChangeException;
import com.valvovel.img.query.client.command.UndoStack;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.LoadSaveDocumentUtilities;
import com.valvovel.img.query.client.request.CSaveAsCubeViewDocumentRequest;
import com.valvovel.img.query.client.request.CUpdateCubeURIRequest;
import com.valvovel.img.query.client.request.DataRequestType;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.client.request.ISaveDataDocumentResult;
import com.valvovel.img.query.client.request.IUpdateCubeURIRequest;
import com.valvovel.img.query.client.ui.favorites.FavoriteDocument;
import com.valvovel.img.query.client.ui.helpers.MessageBox;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ResultCode;
import com.valvovel.img.query.datadefinition.CCubeViewDocument;
import com.valvovel.img.query.datadefinition.IByteArray;
import com.valvovel.img.query.datadefinition.IConnectionDirectory;
import com.valvovel.img.query.datadefinition.ICubeViewDocument;
import javax.swing.JOptionPane;
import javax.swing.event.EventListenerList;

import java.text.MessageFormat;

/**
 * This class represents a remote Query document. 
 */
public class RemoteQueryCubeViewDocument implements QueryCubeViewDocument, IRemoteDocument
{

	/**
	 * There is no undo support currently.
	 */
	static final boolean SUPPORT_UNDO = false;
	
	/**
	 * The Cube View Document 
	 */
	protected ICubeViewDocument m_cubeViewDocument;

	/**
	 * Remote server for the document.
	 */
	protected IRemoteServer m_remoteServer;	/**
	 * Indicate whether the document has been changed from the last save inside the app.
	 */
	protected boolean m_bDirty = false;

	/**
	 * <code>true</code> if remote, <code>false</code> if client local.
	 * Default is <code>true</code>.
	 */
	protected boolean m_bRemoteDoc = true;	
	/**
	 * The WDF definition of the workspace.
	 */
	protected transient ConfigItem m_wdfDef;

	/**
	 * Dir_Item's ItemUID. Only applicable when m_bRemoteDoc is true;
	 */
	protected String m_sDocDirItemUID;
	/**
	 * A list to record all listeners for document state changes.
	 */
	protected EventListenerList m_listenerList = new EventListenerList();


	/**
	 * The undo/redo stack for the document.
	 */
	protected UndoStack m_undoStack;

	/**
	 * The object used to report errors.
	 */
	protected ErrorReporter m_errorReporter;

	/**
	 * <b>transient</b> Whether we are creating the remote document.
	 */
	protected transient boolean m_bCreatingDocument = false;
	
	/**
	 * Resource for internationalization
	 */
	protected QueryResource m_queryResource; 
	
	/**
	 * Constructor for a new, client local Cube document.
	 * @param remoteServer
	 * @param er
	 * @param queryResource
	 */
	public RemoteQueryCubeViewDocument(IRemoteServer remoteServer, ErrorReporter er, QueryResource queryResource) 
	throws QueryDocumentException
	{
		m_remoteServer = remoteServer;
		m_errorReporter = er;
		m_queryResource = queryResource;
		// A new empty document has no UID, so the first save creates it on the server.
		m_cubeViewDocument = new CCubeViewDocument();
		m_bRemoteDoc = false;
	}	
	
	/**
	 * Constructor for Cube.
	 * @param remoteServer
	 * @param cubeViewDocument
	 * @param wdfDef
	 * @param bRemoteDoc
	 * @param er
	 * @param queryResource
	 * @param sDocDirItemUID
	 */
	public RemoteQueryCubeViewDocument(IRemoteServer remoteServer
		, ICubeViewDocument cubeViewDocument
		, ConfigItem wdfDef
		, boolean bRemoteDoc
		, ErrorReporter er
		, QueryResource queryResource
		, String sDocDirItemUID)
	{
		m_remoteServer = remoteServer;		
		m_cubeViewDocument = cubeViewDocument;
		m_wdfDef = wdfDef;
		m_bRemoteDoc = bRemoteDoc;
		m_errorReporter = er;
		m_queryResource = queryResource;
		m_sDocDirItemUID = sDocDirItemUID;
	}	
	
	/**
	 * @see java.lang.Object#finalize()
	 */
	public void finalize() 
	{
		Debug.TRACE_FINALIZE(this);
	}		

	/**
	 * Retrieve the Document
	 */
	public ICubeViewDocument getCubeViewDocument(){
		return m_cubeViewDocument;
	}
	
	/**
	 * @see com.valvovel.img.query.client.QueryCubeViewDocument#getWDF()
	 */
	public IByteArray getWDF() {
		return m_cubeViewDocument.getWDF();
	}	
	/**
	 * @see com.valvovel.img.query.client.QueryCubeViewDocument#setWDF(IByteArray)
	 */
	public void setWDF(IByteArray wdf) {
		m_cubeViewDocument.setWDF(wdf);
	}	
	
	/**
	 * @see com.valvovel.img.query.client.QueryCubeViewDocument#getCubeURI()
	 */
	public String getCubeURI() {
		return m_cubeViewDocument.getCubeURI();
	}	
	/**
	 * @see com.valvovel.img.query.client.QueryCubeViewDocument#setCubeURI(String)
	 */
	public void setCubeURI(String cubeURI) {
		m_cubeViewDocument.setCubeURI(cubeURI);
	}	
	
	/**
	 * @see com.valvovel.img.query.client.QueryCubeViewDocument#getNameServiceIOR()
	 */
	public String getNameServiceIOR() {
		return m_cubeViewDocument.getNameServiceIOR();
	}	
	/**
	 * @see com.valvovel.img.query.client.QueryCubeViewDocument#setNameServiceIOR(String)
	 */
	public void setNameServiceIOR(String nameServiceIOR) {
		m_cubeViewDocument.setNameServiceIOR(nameServiceIOR);
	}	
	
///////////////////////////////////////////////////////////////////////////////////////////
// QueryCubeViewDocument members
///////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * @see com.valvovel.img.query.client.QueryDocument#isDirty()
	 */
	public boolean isDirty() { 
		return m_bDirty; 
	}
	/**
	 * @see com.valvovel.img.query.client.QueryDocument#setDirty(boolean)
	 */
	public void setDirty(boolean b) { 
		m_bDirty = b; 
	}

	/**
	 * @see com.valvovel.img.query.client.QueryDocument#getErrorReporter()
	 */
	public ErrorReporter getErrorReporter() {
		return m_errorReporter;
	}

	/**
	 * @see com.valvovel.img.query.client.QueryDocument#getDocumentName()
	 */
	public String getDocumentName() {
		if (m_cubeViewDocument != null)
		{
			return m_cubeViewDocument.getName();
		}
		return null;
	}
	/**
	 * Set the document name, i.e., rename.
	 */
	public void setDocumentName(String name) {
		if (m_cubeViewDocument != null)
		{
			m_cubeViewDocument.setName(name);
		}
	}

	/**
	 * @see com.valvovel.img.query.client.QueryDocument#getDocumentPath()
	 */
	public String getDocumentPath(){
		if (m_cubeViewDocument != null) {
			return m_cubeViewDocument.getFileName();
		}
		return null;
	}

	/**
	 * @see com.valvovel.img.query.client.QueryDocument#getUndoStack()
	 */
	public UndoStack getUndoStack() {
		// Always returns null, even though m_undoStack is declared; SUPPORT_UNDO is false.
		return null;
	}


	/**
	 * Called when the view changes.
	 */
	public void onViewChange(Object sender, Object view) 
	throws ViewChangeException
	{
		// do nothing
	}
	 /**
	  * Saves the document under its current name.
	  */
	public void doSave() 
	throws QueryDocumentException 
	{
		if ( m_bRemoteDoc )
		{
			try 
			{
				// Flush any pending changes to the doc object. 
				fireOnSaving();
				// flushChanges() runs before the save request so pending edits reach the document
				// first; request() flushes once more.
				flushChanges();
				// This is remote document.  Ask server to save.
				request(new CSaveAsCubeViewDocumentRequest( DataRequestType.saveCubeViewDocumentRequest, 
						null, null, true, m_cubeViewDocument));
				setDirty(false);
				fireOnSaved();
			} 
			catch (RemoteRequestException e) 
			{
				// QueryDocSavingException wraps both failure kinds; in that case the dirty flag
				// stays set and onSaved is not fired.
				throw new QueryDocSavingException(e);
			}
			catch (DocumentRecreatedException e)
			{
				throw new QueryDocSavingException(e);
			}
		} 
		else 
		{
			// Save file (with its current name).
			doSaveAsLocal(getDocumentName(), getDocumentPath());
		}
	}

	public void doSaveAs(String sDocName,
		IConnectionDirectory parentDir, String sItemPath, boolean overwrite) 
	throws QueryDocumentException 
	{
		fireOnSaving();
		String sNewItemPath = null;
		// The arguments are passed in a different order than this method's parameters:
		// doSaveAsRemote(sItemPath, parentDir, sDocName, overwrite) receives sDocName as its item
		// path and sItemPath as its document name.
		doSaveAsRemote(sDocName, parentDir, sItemPath, overwrite);
		setDirty(false);
		// The file name is read after the remote save, so it is the path the server returned, not
		// the sItemPath given by the caller.
		sNewItemPath = m_cubeViewDocument.getFileName();
		// Setting the name last overrides the name the server returned in doSaveAsRemote.
		setDocumentName(sDocName);		
		// Remember it as one of the item opened recently.
		FavoriteDocument favDoc;
		// m_bRemoteDoc is true here after a successful doSaveAsRemote, so the favourite is
		// recorded with its directory item UID.
		if ( m_bRemoteDoc )
		{
			favDoc = new FavoriteDocument(sDocName, m_sDocDirItemUID, sNewItemPath);
		} 
		else
		{
			favDoc = new FavoriteDocument(sDocName, sNewItemPath);
		} 
		favDoc.listenToDocumentChange(this);
		QueryApplication.GetApp().getHistoryModel().addFavorite(null, favDoc);
		fireOnSaved();
	}

	/**
	 * Saves the Cube document in Local Files.
	 */
	public void doSaveAsLocal(String sDocName, String sItemPath) 
	throws QueryDocumentException 
	{
		fireOnSaving();
		// In standalone mode the save goes through the server with overwrite always true, and the
		// path is passed in the item-path position.
		if (QueryApplication.GetApp().isStandalone()) 
		{
			doSaveAsRemote(sItemPath, null, null, true);
		} 
		else
		{
			try
			{
				flushChanges();
				// This dereferences getWDF() without a null check; only a null byte array inside
				// it is guarded, in which case no file is written but the path and local flag are
				// still set.
				byte[] wdfData = m_cubeViewDocument.getWDF().getByteArray();
				if (wdfData != null)
				{
					LoadSaveDocumentUtilities.saveAsByteArrayToFile(sItemPath, wdfData);
				}
				// set back the path for later use
				m_cubeViewDocument.setFileName(sItemPath);
				// After a local file save the document is local, so later doSave calls write the
				// file again instead of asking the server.
				m_bRemoteDoc = false;
			}
			catch (Exception e)
			{
				throw new QueryDocSavingException(e);
			}
		}
		setDirty(false);
		setDocumentName(sDocName);	

		FavoriteDocument favDoc = new FavoriteDocument(sDocName, sItemPath);
		// Add it to Recent Items list in Nav Outline.
		favDoc.listenToDocumentChange(this);
		QueryApplication.GetApp().getHistoryModel().addFavorite(null, favDoc);

		fireOnSaved();
	}	

	/**
	 * Saves the document as a remote document.
	 *
	 * @param sItemPath Path of the item in the directory service.   
	 * @param parentDir Parent of this item.
	 * @param sDocName Name of the document.
	 * @param overwrite Flag to indicate whether or not to overwrite an existing item
	 */
	protected void doSaveAsRemote(
		String sItemPath, IConnectionDirectory parentDir, String sDocName, boolean overwrite)
	throws QueryDocumentException 
	{
		try 
		{
			
			flushChanges();
			// A local-only document has no server-side UID yet, so it is created first; the save
			// request would otherwise carry a null ID.
			if (!isRemoteDocumentCreated()) 
			{
				createRemoteDocument();
			}
			// This is remote document.  Ask server to save.
			IResultInfo rr = request(new CSaveAsCubeViewDocumentRequest(DataRequestType.saveAsCubeViewDocumentRequest, 
					sItemPath, sDocName, overwrite, m_cubeViewDocument));
			// Result code 8: the item already exists.
			if (rr.getResultCode() == ResultCode.fileExists) 
			{
				throw new QueryDocSavingFileExistsException(null);
			}
			ISaveDataDocumentResult fr = (ISaveDataDocumentResult)rr.getObject();
			// The server's name, file name and directory item UID replace the local ones, and the
			// document becomes remote even if it started as a local one.
			m_cubeViewDocument.setName(fr.getName());
			m_cubeViewDocument.setFileName(fr.getFileName());
			m_sDocDirItemUID = fr.getDirItemUID();
			m_bRemoteDoc = true;
			setDirty(false);
		} 
		catch (RemoteRequestException e) 
		{
			throw new QueryDocSavingException(e);
		}
		catch (DocumentRecreatedException e)
		{
			throw new QueryDocSavingException(e);
		}
	}

	/**
	 * Closes the document
	 */
	public void doClose() 
	{
		fireOnClosing();

		// Close the server-side document.
		if (isRemoteDocumentCreated())
		{
			try 
			{
				m_remoteServer.request(DataRequestType.closeDataDocumentRequest, 0, getDocumentId(), null);
			} 
			catch (RemoteRequestException e) 
			{
				// Ignore;
			}			
		}
		// After this the document cannot be used again: getDocumentName and getDocumentId return
		// null, and request methods will fail on the null server.
		m_remoteServer = null;
		m_cubeViewDocument = null;
		m_undoStack = null;
		fireOnClosed();
	}

	/////////////////////////////////////////////////////////////////////////////////////
	// Listeners
	/////////////////////////////////////////////////////////////////////////////////////	
	/**
	 *  Adds to the list of listeners.
	 */
	public void addQueryDocumentListener(QueryDocumentListener l) {
		m_listenerList.add(QueryDocumentListener.class, l);
	}

	/**
	 *  Removes from the list of listeners.
	 */
	public void removeQueryDocumentListener(QueryDocumentListener l) {
		m_listenerList.remove(QueryDocumentListener.class, l);
	}

	/**
	 *  Notifies listeners that the document is being saved.
	 */
	protected void fireOnSaving() {
		fireDocumentEvent(new QueryDocumentEvent(this, QueryDocumentEvent.ON_SAVING));
	}

	/**
	 *  Notifies listeners that the document has been saved.
	 */
	protected void fireOnSaved() {
		fireDocumentEvent(new QueryDocumentEvent(this, QueryDocumentEvent.ON_SAVED));
	}

	/**
	 *  Notifies listeners that the document is being closed.
	 */
	protected void fireOnClosing() {
		fireDocumentEvent(new QueryDocumentEvent(this, QueryDocumentEvent.ON_CLOSING));
	}

	/**
	 *  Notifies listeners that the document has been closed.
	 */
	protected void fireOnClosed() {
		fireDocumentEvent(new QueryDocumentEvent(this, QueryDocumentEvent.ON_CLOSED));
	}

	/**
	 *  Notifies listeners that the view has changed.
	 */
	public void fireOnViewChanged() {
		fireDocumentEvent(new QueryDocumentEvent(this, QueryDocumentEvent.ON_VIEWCHANGED));
	}

	/**
	 *  Notifies all listeners that have registered interest for
	 *  notification on this event type.
	 */
	protected void fireDocumentEvent(QueryDocumentEvent evt) 
	{
		int id = evt.getID();
		Object[] listeners = m_listenerList.getListenerList();
		QueryDocumentListener l;
		// Walks the listener array from the end in (class, listener) pairs, so the most recently
		// added listener is notified first.
		for (int i = listeners.length - 2; i >= 0; i -= 2) 
		{
			if (listeners[i] == QueryDocumentListener.class) 
			{
				l = (QueryDocumentListener) listeners[i + 1];
				// Event IDs: 0 saving, 1 saved, 2 closing, 3 closed, 5 view changed, matching the
				// fire methods above; 4 is not used here.
				switch (id)
				{
					case QueryDocumentEvent.ON_CLOSED: 
						l.onClosed(evt); 
						break;
					case QueryDocumentEvent.ON_CLOSING: 
						l.onClosing(evt); 
						break;
					case QueryDocumentEvent.ON_SAVED: 
						l.onSaved(evt); 
						break;
					case QueryDocumentEvent.ON_SAVING: 
						l.onSaving(evt); 
						break;
					case QueryDocumentEvent.ON_VIEWCHANGED: 
						l.onViewChanged(evt);
						break;
					default: // should not get here
						Debug.ASSERT(false);
						break;
				}
			}
		}
	}	
	/////////////////////////////////////////////////////////////////////////////////////
	// IRemoteDocument members
	/////////////////////////////////////////////////////////////////////////////////////
	/**
	 * @see com.valvovel.img.query.client.remote.IRemoteDocument#getDocumentId()
	 */
	public String getDocumentId() 
	{
		if (m_cubeViewDocument != null)
		{
			return m_cubeViewDocument.getUID();
		}
		return null;
	}
	
	/**
	 * @see com.valvovel.img.query.client.remote.IRemoteDocument#setDocumentId(String)
	 */
	public void setDocumentId(String uid) 
	{
		// Unlike getDocumentId, this has no null check, so calling it after doClose throws
		// NullPointerException.
		m_cubeViewDocument.setUID(uid);
	}	
	
	/**
	 * @see com.valvovel.img.query.client.remote.IRemoteDocument#getDocDirItemUID()
	 */
	public String getDocDirItemUID() 
	{
		return m_sDocDirItemUID;
	}	
	
	/**
	 *	Returns the remote server of the document.
	 */
	public IRemoteServer getRemoteServer() 
	{
		return m_remoteServer;
	}
	
	/**
	 *	Returns whether the document is remote.
	 */
	public boolean isRemote() 
	{
		return m_bRemoteDoc;
	}
	
	/////////////////////////////////////////////////////////////////////////////////
	// QueryDocument members
	/////////////////////////////////////////////////////////////////////////////////
	/**
	 * @see com.valvovel.img.query.client.remote.IRemoteDocument#isRemoteDocumentCreated()
	 */
	public boolean isRemoteDocumentCreated() 
	{
		// A null or empty UID both count as not created, which matches setDocumentId(null) in
		// recreateRemoteDocument.
		String s = getDocumentId();
		if ( s != null && s.length() > 0 ) 
		{
			return true;
		}
		return false;
	}

	/**
	 * Recreates the server-side document, asking the user whether to retry on failure.
	 */
	public void recreateRemoteDocument() 
	throws RemoteRequestException
	{
		// Re-entry guard: a request issued while creation is running can time out and call back in
		// here; returning at once avoids nested dialogs and nested create requests.
		if (m_bCreatingDocument)
		{
			// Ignore.
			return;
		}
		MessageBox.showMessageDialog(
			QueryApplication.GetApp().getMainFramePanel(),
			m_queryResource.getString("Msg.RecreateDocument"),
			m_queryResource.getString("RetryRecreateRemoteDocument.Title"),
			JOptionPane.INFORMATION_MESSAGE);

		ICubeViewDocument response;
		boolean bSuccess = false;
		// Old document ID is now useless.
		setDocumentId(null);
		
		// The flag is reset in the finally block, so it is cleared on success, on a rethrown
		// cancel and on any other exception.
		m_bCreatingDocument = true;
		try
		{
			// Loops until creation succeeds; the only way out on RemoteRequestErrorException is
			// the user choosing the cancel answer (2), which rethrows the original exception.
			// Other RemoteRequestException types are not caught and leave the loop at once.
			while (!bSuccess)
			{
				try
				{
					// The light copy is rebuilt on every attempt, so a retry after a failure sends
					// the current name, file name and cube URI.
					ICubeViewDocument lightdoc = makeLightCopy(m_cubeViewDocument);
	
					// The document ID was cleared above, so this create request carries a null ID
					// and the server assigns a new one through onRemoteDocumentCreated.
					IResultInfo r = 
						m_remoteServer.request(
							DataRequestType.createDataDocumentRequest, 
							0, getDocumentId(), lightdoc, 
							RequestPriority.MAX_PRIORITY);
					response = (ICubeViewDocument)r.getObject();
					onRemoteDocumentCreated(response);
					bSuccess = true;
				}
				catch (RemoteRequestErrorException e)
				{
					IResultInfo rr = e.getResultInfo();
					Object[] arguments = {
						new Integer(rr.getResultCode()),
						RemoteRequestErrorException.getResultMessage(e.getResultInfo())
					};
					String sMessage = MessageFormat.format(
							m_queryResource.getString("RetryRecreateRemoteDocument.Msg"), arguments);
		
					int ret = MessageBox.showConfirmDialog(
								QueryApplication.GetApp().getMainFramePanel(),
								sMessage,
								m_queryResource.getString("RetryRecreateRemoteDocument.Title"),
								JOptionPane.OK_CANCEL_OPTION,
								JOptionPane.QUESTION_MESSAGE);
		
					// Stop retrying when the user cancels.
					if (ret == JOptionPane.CANCEL_OPTION)
					{
						throw e;
					}
				}
			}
		}
		finally
		{
			m_bCreatingDocument = false;
		}

		

	}
	
	/**
	 * Creates the server-side document.
	 */
	public void createRemoteDocument() 
	throws RemoteRequestException
	{
		// Callers are expected to check isRemoteDocumentCreated() first, as doSaveAsRemote and
		// updateCubeURI do; if the guard below returns early, no document is created and no error
		// is raised.
		Debug.ASSERT(!isRemoteDocumentCreated());
									
		if (m_bCreatingDocument)
		{
			// Ignore.
			return;
		}
		m_bCreatingDocument = true;
		try
		{
			ICubeViewDocument lightdoc = makeLightCopy(m_cubeViewDocument);

			IResultInfo r = 
				m_remoteServer.request(
					DataRequestType.createDataDocumentRequest, 
					0, getDocumentId(), lightdoc
					);
			ICubeViewDocument response = (ICubeViewDocument)r.getObject();
			onRemoteDocumentCreated(response);
		}
		finally
		{
			m_bCreatingDocument = false;
		}
	}
	
	/**
	 * Called after creation of the remote document.
	 * Takes the UID and Cube URI from the server's response.
	 */
	protected void onRemoteDocumentCreated(ICubeViewDocument response)
	{
		// Only the UID and cube URI are taken from the response; the name, file name and WDF stay
		// as they are on the client.
		Debug.ASSERT(response != null);
		m_cubeViewDocument.setUID(response.getUID());
		m_cubeViewDocument.setCubeURI(response.getCubeURI());
	}

	/**
	 * Submits a cancel request for this document.
	 */
	public void submitCancelRequest(int action, int option, Object detail)
	{
		m_remoteServer.submitCancelRequest(action, option, getDocumentId(), detail);
	}
	
	/**
	 * Sends a request for this document; on agent timeout the remote document
	 * is recreated and the request is tried once more.
	 */
	public IResultInfo request(
			boolean bDontRecreate,
			int action, int option, Object request, int nPriority)
			throws RemoteRequestException, DocumentRecreatedException
	{
		try
		{
			IResultInfo r;
			// Save pending changes first
			flushChanges();
			// getDocumentId() is read after flushChanges(), so any ID change made by an override
			// of flushChanges() is used for this request.
			r = m_remoteServer.request(action, option, getDocumentId(), request, nPriority);
			return r;
		}
		catch (WrongRequestSequenceException e)
		{
			// Rethrow
			throw e;
		}
		catch (AgentTimeoutException e)
		{
			// Report
			m_errorReporter.reportError(e);
			// Recreation may show dialogs and block until the user retries or cancels; if the user
			// cancels, its exception propagates and the retry below is skipped.
			recreateRemoteDocument();
			// Make 1 attempt.
			IResultInfo r = 
				m_remoteServer.request(action, option, getDocumentId(), request, RequestPriority.MAX_PRIORITY);
			return r;
		}
	}
	
	
	/**
	 * Sends a request for this document.
	 */
	public IResultInfo request
		(int action, int option, Object request, int nPriority)
		throws RemoteRequestException, DocumentRecreatedException
	{
		return request(false, action, option, request, nPriority);
	}
	
	/**
	 * Sends a request for this document with the normal priority.
	 */
	public IResultInfo request(int action, int option, Object request) 
		throws RemoteRequestException, DocumentRecreatedException 
	{
		// Uses the normal priority 5; the boolean overload passes bDontRecreate=false,
		// but the shown body never reads that flag.
		return request(action, option, request, RequestPriority.NORM_PRIORITY);
	}
	
	/**
	 * @see com.valvovel.img.query.client.lib.RemoteRequestDelegateSource#request(IRequestBase, int)
	 */
	public IResultInfo request(IRequestBase base, int nPriority)
	throws RemoteRequestException, DocumentRecreatedException
	{
		return request(base.getID(), base.getOptions(), base.getDetail(), nPriority);
	}
	
		
	/**
	 * @see com.valvovel.img.query.client.lib.RemoteRequestDelegateSource#request(IRequestBase)
	 */
	public IResultInfo request(IRequestBase base)
	throws RemoteRequestException, DocumentRecreatedException
	{
		return request(base.getID(), base.getOptions(), base.getDetail());
	}

	/**
	 * Writes pending changes to the document.
	 */
	protected void flushChanges()
	{
		// Do nothing by default.
	}

	/**
	 * Update Cube URI object in document at Server. 
	 */
	public void updateCubeURI()
	throws QueryDocumentException 
	{
		try
		{
			if ( !isRemoteDocumentCreated() )
			{
				// Creating the document already sends the cube URI through the light copy and
				// takes the server's URI back, so no update request is needed.
				createRemoteDocument();
				// No need to do more.
			}
			else
			{
				IUpdateCubeURIRequest request = new CUpdateCubeURIRequest();
				// The server answer replaces the local cube URI, so its value may differ from the
				// one sent.
				request.setURI(this.getCubeURI());
				IResultInfo r = m_remoteServer.request(
						DataRequestType.updateCubeURIRequest, 0, getDocumentId(), request);
				request = (IUpdateCubeURIRequest)r.getObject();
				setCubeURI(request.getURI()); 
			}
		}
		catch (RemoteRequestException e)
		{
			throw new QueryDocSavingException(e);
		}
	}
	
	/**
	 * Creates a light copy of the document.  This light copy is used when transmitting
	 * the document to the server
	 *
	 * @param cubeDocument the heavy client cube view document data structure
	 * 
	 * @return the light cube view document data structure to send to the server
	 */
	protected ICubeViewDocument makeLightCopy(ICubeViewDocument cubeDocument)
	{
		ICubeViewDocument doc = new CCubeViewDocument();
		doc.setName(cubeDocument.getName());
		doc.setFileName(cubeDocument.getFileName());
		doc.setCubeURI(cubeDocument.getCubeURI());
		return doc;
	}	
}
