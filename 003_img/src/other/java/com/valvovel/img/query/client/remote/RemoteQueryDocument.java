/*
 * Keeps a query document whose working copy lives on a remote server, with a local data document
 * that holds the definition and the UID naming the server copy. One constructor builds an empty
 * document from the global settings and makes no server call. The other fetches an existing
 * document by ID. Every call through request() first flushes the controller's buffered
 * data-definition edits, or creates the server copy when no UID is set yet. An agent timeout
 * rebuilds that copy and retries. The document listens to its own controller to track the dirty
 * and auto-format flags, and it broadcasts save, close, view and format events to its listeners.
 */
package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.CDocumentSettings;
import com.valvovel.img.query.client.ErrorReporter;
import com.valvovel.img.query.client.IDocumentSettings;
import com.valvovel.img.query.client.IGlobalSetting;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocSavingException;
import com.valvovel.img.query.client.QueryDocSavingFileExistsException;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryDocumentEvent;
import com.valvovel.img.query.client.QueryDocumentException;
import com.valvovel.img.query.client.QueryDocumentListener;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ViewChangeException;
import com.valvovel.img.query.client.command.UndoStack;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.event.DataDefChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.DataDefChangeListener;
import com.valvovel.img.query.client.datacontroller.event.DataDefTransactionEvent;
import com.valvovel.img.query.client.datacontroller.event.FieldChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.FilterChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.FormulaChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.GroupChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.GroupFilterChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.LinkingChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.SchemaChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.SortChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.StoreProcParamChangeEvent;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.reportviewer.QueryReportChannel;
import com.valvovel.img.query.client.request.CFetchDataDocumentRequest;
import com.valvovel.img.query.client.request.CSaveAsDataDocumentRequest;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.helpers.MessageBox;
import com.valvovel.img.query.communication.CResultInfo;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ResultCode;
import com.valvovel.img.query.datadefinition.CDataDefinition;
import com.valvovel.img.query.datadefinition.CDatabase;
import com.valvovel.img.query.datadefinition.CReportDocument;
import com.valvovel.img.query.datadefinition.IDataDocument;
import javax.swing.event.EventListenerList;

import java.awt.Component;
import java.text.MessageFormat;

/**
 * <code>RemoteQueryDocument</code> is a query document backed by a document
 * on the <code>RemoteServer</code>.
 */
public class RemoteQueryDocument
    implements QueryDocument, IRemoteDocument, DataDefChangeListener
{
    /** Undo/redo is not supported. */
    static final boolean SUPPORT_UNDO = false;

    /**
     * Set by every data-definition change callback and by a style change; cleared only after a
     * save or save-as succeeds.
     */
    protected boolean m_bDirty = false;

    /**
     * A value of -1 means no auto report format style, and applyAutoReportFormatIfNeeded then does
     * nothing. A new document takes the global default; a fetched one starts at -1.
     */
    protected int m_nAutoReportFormatStyle = -1;
    /**
     * Raised by a style change and by field, sort or group changes with operation 1, 3 or 4. It is
     * lowered only after the format request succeeds, so a failed attempt is retried on the next
     * apply.
     */
    protected boolean m_bNeedAutoReportFormat = false;

    protected IRemoteServer      m_remoteServer;
    /**
     * Besides the definition, this holds the UID that names the server copy;
     * isRemoteDocumentCreated treats a null or empty UID as "not created yet".
     */
    protected IDataDocument		 m_dataDocument;
    /**
     * The controller is given this object as a change listener, which is how edits reach the dirty
     * and auto-format flags.
     */
    protected DefaultDataController  m_dataDefController;
    protected RowsetManager			 m_rowsetManager;
    protected UndoStack			 m_undoStack;
    protected ErrorReporter		 m_errorReporter;

    /**
     * Stores listeners as alternating (class, listener) pairs, which is the layout
     * fireDocumentEvent walks.
     */
    protected EventListenerList m_listenerList = new EventListenerList();

    /**
     * Guards against re-entering creation while a create or recreate is running. It is reset in
     * their finally blocks and by DocCreatedRemoteListener. Being transient, it is left out of
     * serialized state.
     */
    transient protected boolean m_bCreatingDocument = false;

    /**
     * setDocumentSettings updates this same instance rather than replacing the reference, so the
     * controller and rowset manager, which are handed this object at construction, keep pointing
     * at it.
     */
    protected IDocumentSettings m_documentSettings;

    protected QueryResource m_queryResource;

    /**
     * Builds a purely local document; no request is sent, and the server copy is created later by
     * flushRemoteRequestBufferIfNeeded on the first request that needs it.
     */
    public RemoteQueryDocument(IRemoteServer remoteServer,
                               ErrorReporter errorRep,
                               IGlobalSetting setting,
                               QueryResource qrs,
                               Component comp)
    {
        Debug.ASSERT(remoteServer != null);
        m_remoteServer = remoteServer;

        m_errorReporter = errorRep;
        m_queryResource = qrs;

        // Must exist before the controller and rowset manager are built, since both receive it.
        m_documentSettings = new CDocumentSettings(setting);
        m_nAutoReportFormatStyle = setting.getDefaultAutoReportStyle();

        // The database and definition are attached first so that the following getDataDefinition
        // calls reach the definition created here when copying the global flags.
        m_dataDocument = new CReportDocument();
        m_dataDocument.setDatabase(new CDatabase());
        m_dataDocument.setDataDefinition(new CDataDefinition());
        m_dataDocument.getDataDefinition().setPushDownGroupBy(setting.getPushDownGroupBy());
        m_dataDocument.getDataDefinition().setSaveDataWithDoc(setting.getSaveDataWithDoc());
        m_dataDocument.getDataDefinition().setGroupContentView(setting.getUseGroupContentViewByDefault());
        
        m_dataDefController = new DefaultDataController(m_dataDocument, m_documentSettings,
                                                        this, m_errorReporter, m_queryResource,
                                                        comp);
        m_dataDefController.addDataDefChangeListener(this);

        // Built last because it needs the controller created just above.
        m_rowsetManager = new DefaultRowsetManager(this, m_queryResource,
                                                   m_documentSettings, m_dataDefController,
                                                   comp);
    }

    /**
     * Opens an existing server document. The fetch goes through the server directly with a null
     * document ID, and the wanted ID travels inside the request payload. A failed fetch or an
     * exceeded license limit ends construction with an exception.
     */
    public RemoteQueryDocument(IRemoteServer remoteServer, String docID,
                               ErrorReporter errorRep,
                               IGlobalSetting setting,
                               QueryResource qrs,
                               Component comp)
        throws RemoteRequestException
    {
        Debug.ASSERT(remoteServer != null);
        Debug.ASSERT(docID != null);

        m_remoteServer = remoteServer;

        m_errorReporter = errorRep;
        m_queryResource = qrs;

        m_documentSettings = new CDocumentSettings(setting);
        // A fetched document starts with no style, so nothing is auto-formatted until
        // setAutoReportFormatStyle picks one.
        m_nAutoReportFormatStyle = -1;

        IResultInfo resultInfo = m_remoteServer.request(2, 0, null,
                                                        new CFetchDataDocumentRequest(docID));
        m_dataDocument = (IDataDocument) resultInfo.getObject();
        // Copies the fetched definition's group content view into the settings; this is skipped
        // when the server returned no document object.
        if (m_dataDocument != null && m_documentSettings != null)
            m_documentSettings.setGroupContentView(m_dataDocument.getDataDefinition().getGroupContentView());

      // verify license count
      try{
        // The check runs after m_dataDocument is assigned, so that doClose can find the UID and
        // release the server copy. The controller does not exist yet at this point, which is why
        // doClose checks it for null.
        checkLicenseLimit(resultInfo);
      }catch(LicenseLimitExceededException e){
        doClose();
        throw e;
      }
        
        m_dataDefController = new DefaultDataController(m_dataDocument, m_documentSettings, this,
                                                        m_errorReporter, m_queryResource,
                                                        comp);

        m_dataDefController.addDataDefChangeListener(this);

        m_rowsetManager = new DefaultRowsetManager(this, m_queryResource,
                                                   m_documentSettings, m_dataDefController,
                                                   comp);
    }

    //-------------- Implementation of QueryDocument interface

    /**
     * Returns <code>true</code> if the document is dirty, otherwise returns false.
     *
     * @return <code>boolean</code>, the value showing if the document is dirty.
     */
    public boolean isDirty()
    {
        return m_bDirty;
    }

    /**
     * Set document as dirty or non-dirty
     *
     * @param b <code>true</code> for dirty flag
     */
    public void setDirty(boolean b)
    {
        m_bDirty = b;
    }

    public DataDefController getDataDefController()
    {
        return m_dataDefController;
    }

    public IDataDocument getDataDocument()
    {
        return m_dataDocument;
    }

    /**
     * Get row set manager.
     * @see com.valvovel.img.query.client.rowset.RowsetManager
     */
    public RowsetManager getRowsetManager()
    {
        return m_rowsetManager;
    }

    public ErrorReporter getErrorReporter()
    {
        return m_errorReporter;
    }

    public String getDocumentName()
    {
        // Returns null once doClose has cleared the data document.
        return (m_dataDocument != null)? m_dataDocument.getName() : null;
    }

    public String getDocumentPath()
    {
        return (m_dataDocument != null)? m_dataDocument.getFileName() : null;
    }

    /**
     * Always returns null, in line with SUPPORT_UNDO being false, so callers must cope with having
     * no undo stack.
     */
    public UndoStack getUndoStack()
    {
        return null;
    }

    /**
     * @see QueryDocument#getDocumentSettings
     */
    public IDocumentSettings getDocumentSettings()
    {
        return m_documentSettings;
    }

    /**
     * @see QueryDocument#setDocumentSettings
     */
    public void setDocumentSettings(IDocumentSettings ds)
    {
        // Both constructors assign the settings, so this holds on any constructed document.
        Debug.ASSERT(m_documentSettings != null);
        m_documentSettings.set(ds);
    }

    public void onViewChange()
        throws ViewChangeException
    {
        // A view change requires an existing server copy. Buffered edits are flushed before
        // listeners hear of the change, and a flush failure is turned into ViewChangeException
        // with no event fired.
        if (!isRemoteDocumentCreated()) {
            Debug.TRACE("! isRemoteDocumentCreated()");
            throw new ViewChangeException();
        }

        try {
            m_dataDefController.submitBufferedRequests();
        } catch (RemoteRequestException e) {
            e.printStackTrace();
            throw new ViewChangeException();
        }

        fireOnViewChanged();
    }

    /**
     * <p>Do save document, all requests will be flush to remote site first.
     * then, we request server to do actual saving.< /p>
     */
    public void doSave()
        throws QueryDocumentException
    {
        try {
            // onSaving is fired before any server work. If flushing or saving then fails,
            // listeners have seen onSaving but will never see onSaved, and the dirty flag stays
            // set.
            fireOnSaving();

            // flush all data definition requests to server
            m_dataDefController.submitBufferedRequests();

            // request server to do actual saving
            request(45, 0, null);

            setDirty(false);
            fireOnSaved();

        } catch (RemoteRequestException e) {
            throw new QueryDocSavingException(e);
        }
    }

    /**
     * <p>Do save document as, all requests will be flush to remote site first.
     * then, we request server to do actual saving.< /p>
     */
    public void doSaveAs(String docName, String docPath, boolean bWarnIfFileExists)
        throws QueryDocumentException
    {
        try {
            fireOnSaving();

            // flush all data definition requests to server
            m_dataDefController.submitBufferedRequests();

            // request server to do actual saving as
            IResultInfo resultInfo = request(new CSaveAsDataDocumentRequest(docName, docPath, bWarnIfFileExists));
            // Result code 8 is mapped to the file-exists exception, with bWarnIfFileExists passed
            // to the server as part of the request. In that case the dirty flag stays set and
            // onSaved is not fired.
            if (resultInfo.getResultCode() == 8)
                throw new QueryDocSavingFileExistsException(null);

            IDataDocument dataDoc = (IDataDocument) resultInfo.getObject();

            // Only the name and file name are taken from the server's reply; the UID and the local
            // definition are kept.
            m_dataDocument.setName(dataDoc.getName());
            m_dataDocument.setFileName(dataDoc.getFileName());

            setDirty(false);
            fireOnSaved();

        } catch (RemoteRequestException e) {
            throw new QueryDocSavingException(e);
        }
    }

    public void doClose()
    {
        // Listeners hear onClosing while the document and controller are still in place.
        fireOnClosing();

        if (isRemoteDocumentCreated()) {
            try {
                // The server is called directly rather than through request(), so closing never
                // creates a document or flushes buffered edits. Failures are ignored so that the
                // local teardown always finishes.
                m_remoteServer.request(47, 0,
                                       getDocumentId(), null);
            } catch (RemoteRequestException ignored) {
            }
        }

        m_remoteServer = null;

        m_dataDocument = null;

        // The null check is needed because the fetching constructor calls doClose before the
        // controller exists.
        if (m_dataDefController != null) {
            m_dataDefController.removeDataDefChangeListener(this);
            m_dataDefController = null;
        }

        m_rowsetManager = null;
        m_undoStack = null;

        fireOnClosed();
    }

    /**
     * Sets the auto report format style.
     *
     * @param nStyle auto report format style constants
     */
    public void setAutoReportFormatStyle(int nStyle)
    {
        // Nothing happens when the style is unchanged. For example, setting style 2 while it is
        // already 2 fires no event and leaves the dirty flag untouched.
        if (m_nAutoReportFormatStyle != nStyle) {
            m_nAutoReportFormatStyle = nStyle;

            setNeedAutoReportFormat(true);
            setDirty(true);
            fireOnAutoReportFormatStyleChanged();
        }
    }

    /**
     * Gets the auto report format style.
     *
     * @return auto report format style.
     */
    public int getAutoReportFormatStyle()
    {
        return m_nAutoReportFormatStyle;
    }

    public boolean needAutoReportFormat()
    {
        return m_bNeedAutoReportFormat;
    }

    public void setNeedAutoReportFormat(boolean b)
    {
        m_bNeedAutoReportFormat = b;
    }

    public void applyAutoReportFormatIfNeeded()
        throws QueryDocumentException
    {
        // -1 means no auto report format style
        if (getAutoReportFormatStyle()!= -1
            && needAutoReportFormat())
        {
           // Apply auto report format style
           try {
                // Sends operation 48 with the style number in the versionNumber slot. A failure is
                // only traced and the flag stays raised.
                request(48,
                        getAutoReportFormatStyle(), null);
                setNeedAutoReportFormat(false);
           } catch (RemoteRequestException e) {
               Debug.TRACE("autoFormatReport failed.\nDetail: "+e.toString());
           }
       }
    }

    /**
     * Adds a listener that implements the <code>QueryDocumentListener</code> interface
     * to this <code>QueryDocument</code> object.
     *
     * @param l  the listener to add
     */
    public void addQueryDocumentListener(QueryDocumentListener l)
    {
        m_listenerList.add(QueryDocumentListener.class, l);
    }

    /**
     * Removes the listener that implements the <code>QueryDocumentListener</code>
     * interface from this <code>QueryDocument</code> object.
     *
     * @param l  the listener to remove
     */
    public void removeQueryDocumentListener(QueryDocumentListener l)
    {
        m_listenerList.remove(QueryDocumentListener.class, l);
    }

    /**
     * Create a report viewer for viewing this document.
     */
    public QueryReportChannel createChannel()
    {
        // Falls back to the UID when there is no path or name. For example, with path null and
        // name "Sales" the channel gets the UID as path and "Sales" as label. With both null, both
        // become the UID.
        String documentPath = getDocumentPath();
        String userLabel = getDocumentName();

        // use document ID if path/name is not available
        if (documentPath == null)
            documentPath = getDocumentId();
        if (userLabel == null)
            userLabel = documentPath;

        return new RemoteQueryReportChannel(this, documentPath, userLabel);
    }


    //-------------- Implementation of IRemoteDocument interface

    public String getDocumentId()
    {
        // Returns null after doClose, which also makes isRemoteDocumentCreated false.
        return m_dataDocument!=null? m_dataDocument.getUID(): null;
    }

    public void setDocumentId(String docId)
    {
        // Requires the data document, so this must not be called after doClose.
        m_dataDocument.setUID(docId);
    }

    public IRemoteServer getRemoteServer()
    {
        return m_remoteServer;
    }

    public boolean isRemoteDocumentCreated()
    {
        String docID = getDocumentId();
        // An empty UID counts the same as a missing one.
        return (docID != null && docID.length() > 0);
    }

    /**
     * Recreates the remote document, for instance after an agent timeout.
     */
    public void recreateRemoteDocument() throws RemoteRequestException
    {
        // skip if a document creation is already in progress
        if (m_bCreatingDocument) return;

        // inform users that the document will be recreated
        MessageBox.showMessageDialog(QueryApplication.GetApp().getMainFramePanel(),
            m_queryResource.getString("Msg.RecreateDocument"),
            m_queryResource.getString("RetryRecreateRemoteDocument.Title"),
            1);

        // Clearing the UID makes isRemoteDocumentCreated false, so the creation request below goes
        // out without a document ID.
        setDocumentId(null);

        // create remote document in a synchronous mode
        m_bCreatingDocument = true;
        boolean r = false;
        try {
            // Loops until creation succeeds or the user declines in the retry dialog. Each attempt
            // sends operation 3 with the whole local document and a retry limit of 10.
            while (!r) {
                try {
                    IResultInfo resultInfo = m_remoteServer.request(3,
                                        0, getDocumentId(),
                                        m_dataDocument,
                                        10);

                    // verify license limit
                    try{
                      checkLicenseLimit(resultInfo);
                    }catch(LicenseLimitExceededException e){
                      // Here an exceeded license limit is only reported and creation still
                      // completes, unlike createRemoteDocument, which releases the copy and
                      // throws.
                      m_errorReporter.report(0, e);
                    }

                    IDataDocument dataDoc = (IDataDocument) resultInfo.getObject();
                    onRemoteDocumentCreated(dataDoc);

                    r = true;
                } catch (RemoteRequestErrorException ex) {
                    IResultInfo rs = ex.getResultInfo();
                    // The dialog shows the failed result code and its message, taken from the
                    // exception's result info.
                    String msg = MessageFormat.format(m_queryResource.getString("RetryRecreateRemoteDocument.Msg"),
                        new Object[]{new Integer(rs.getResultCode()), RemoteRequestErrorException.getResultMessage(m_queryResource, ex.getResultInfo())});
                    int n = MessageBox.showConfirmDialog(
                        QueryApplication.GetApp().getMainFramePanel(),
                        msg,
                        m_queryResource.getString("RetryRecreateRemoteDocument.Title"),
                        2,
                        3);
                    // user no longer want to recreate remote document
                    if (n == 2)
                        throw ex;
                }
            }
        } finally {
            // Reset even when the user declines and the exception escapes, so a later creation is
            // not blocked.
            m_bCreatingDocument = false;
        }
    }

    /**
     * Synchronously create one remote document.
     */
    public void createRemoteDocument() throws RemoteRequestException
    {
        // When a creation is already under way, this returns silently without creating anything.
        Debug.ASSERT(!isRemoteDocumentCreated());
        if (m_bCreatingDocument) return;

        // synchronize this method
        m_bCreatingDocument = true;
        try {

            // Sends operation 3 with the full local document and the default retry limit; the
            // reply object is read before the license check so its UID is at hand.
            IResultInfo resultInfo = m_remoteServer.request(
                3, 0, getDocumentId(), m_dataDocument);

            IDataDocument dataDoc = (IDataDocument) resultInfo.getObject();

            // verify license limit
            try{
              checkLicenseLimit(resultInfo);
            }catch(LicenseLimitExceededException e){
              // On an exceeded license limit, the server copy just made is closed with operation
              // 47 before rethrowing, so no copy is left on the server without a local owner.
              if(dataDoc!=null)
                m_remoteServer.request(47, 0, dataDoc.getUID(), null);
              throw e;
            }

            onRemoteDocumentCreated(dataDoc);

        } finally {
            m_bCreatingDocument = false;
        }
    }

    /**
     * Stores the document ID assigned by the server.
     */
    protected void onRemoteDocumentCreated(IDataDocument dataDoc)
    {
        Debug.ASSERT(dataDoc != null);

        // Only the UID is taken from the server's copy; the local definition and settings are kept
        // as they are.
        m_dataDocument.setUID(dataDoc.getUID());
    }

    public void submitCancelRequest(int operation, int versionNumber, Object udata)
    {
        // Cancel requests go straight to the server, without flushing or creating the document.
        m_remoteServer.submitCancelRequest(operation, versionNumber,
                                           getDocumentId(), udata);
    }

    /**
     * Runs every document request. Before the call, buffered edits are flushed, or a new document
     * is created. WrongRequestSequenceException is reported as result code -4. On an agent
     * timeout, the error is reported, the document is recreated, and the request is retried once
     * with a limit of 10. A second failure propagates to the caller.
     */
    public IResultInfo request(int operation, int versionNumber, Object udata, int nRetryLimit)
        throws RemoteRequestException
    {
        try {
            // all other requests must be done by document
            flushRemoteRequestBufferIfNeeded(operation);
            return m_remoteServer.request(operation, versionNumber,
                                          getDocumentId(), udata, nRetryLimit);
        } catch (WrongRequestSequenceException e) {
            throw new RemoteRequestErrorException(new CResultInfo(-4, "", null));
        } catch (AgentTimeoutException e) {
            m_errorReporter.reportError(e);

            // recreate the remote document after an agent timeout
            recreateRemoteDocument();

            return m_remoteServer.request(operation, versionNumber,
                                          getDocumentId(), udata, 10);
        }
    }

    public IResultInfo request(int operation, int versionNumber, Object udata)
        throws RemoteRequestException
    {
        // The default retry limit is 5.
        return request(operation, versionNumber, udata, 5);
    }

    public IResultInfo request(IRequestBase requestBase, int nRetryLimit) throws RemoteRequestException
    {
        // The request object is unpacked as ID to operation, options to versionNumber and detail
        // to udata.
        return request(requestBase.getID(), requestBase.getOptions(),
                       requestBase.getDetail(), nRetryLimit);
    }

    public IResultInfo request(IRequestBase requestBase)
        throws RemoteRequestException
    {
        return request(requestBase.getID(), requestBase.getOptions(),
                       requestBase.getDetail());
    }

    protected void flushRemoteRequestBufferIfNeeded(int operation)
        throws WrongRequestSequenceException, RemoteRequestException
    {
        // Operation 25 skips both creation and flushing. Any other operation first ensures a
        // server copy exists. For example, the first applyAutoReportFormatIfNeeded on a new
        // document sends operation 3 to create it, then operation 48 carrying the new UID.
        switch (operation) {
        case 25:
            break;

        default:
            if (!isRemoteDocumentCreated()) {
                // no requests may be buffered before the remote document exists
                Debug.ASSERT(m_dataDefController.getRequestBuffer().getBufferedRequests().getRequestCount() == 0);
                createRemoteDocument();
            } else {
                // pending requests should be flush to remote, before next
                // request operation takes place.
                m_dataDefController.submitBufferedRequests();
            }
        }
    }

    //-------------- Implementation of DataDefChangeListener interface

    public void onTableSchemaChanged(SchemaChangeEvent e)
    {
        // Schema, linking, connection, filter, parameter and formula changes only mark the
        // document dirty; they do not require reformatting.
        setDirty(true);
    }

    public void onTableLinkingChanged(LinkingChangeEvent e)
    {
        setDirty(true);
    }

    public void onTableConnectionInfoChanged(DataDefChangeEvent e)
    {
        setDirty(true);
    }

    public void onFieldChanged(FieldChangeEvent e)
    {
        setDirty(true);

        // Report output format may possible need to be reapplied
        switch (e.getOperation())
        {
        case 1:
        case 3:
        case 4:
            setNeedAutoReportFormat(true);
            break;
        }
    }

    public void onSortChanged(SortChangeEvent e)
    {
        setDirty(true);

        // Report output format may possible need to be reapplied
        switch (e.getOperation())
        {
        case 1:
        case 3:
        case 4:
            setNeedAutoReportFormat(true);
            break;
        }
    }

    public void onGroupChanged(GroupChangeEvent e)
    {
        setDirty(true);

        // Report output format may possible need to be reapplied
        switch (e.getOperation())
        {
        case 1:
        case 3:
        case 4:
            setNeedAutoReportFormat(true);
            break;
        }
    }

    public void onFilterChanged(FilterChangeEvent e)
    {
        setDirty(true);
    }

    public void onGroupFilterChanged(GroupFilterChangeEvent e)
    {
        setDirty(true);
    }

    public void onStoreProcParameterChanged(StoreProcParamChangeEvent e)
    {
        setDirty(true);
    }

    public void onFormulaChanged(FormulaChangeEvent e)
    {
        setDirty(true);
    }

    /**
     * Transaction boundaries are ignored, since each change event inside a transaction already
     * marks the document dirty.
     */
    public void onBeginTransaction(DataDefTransactionEvent e)
    {
    }

    public void onEndTransaction(DataDefTransactionEvent e)
    {
    }

    /**
     * Methods for making user events and firing them.
     */
    protected void fireOnSaving()
    {
        // The event IDs passed here (0 saving, 1 saved, 2 closing, 3 closed, 4 style changed, 5
        // view changed) select the listener method in fireDocumentEvent.
        fireDocumentEvent(new QueryDocumentEvent(this, 0));
    }

    protected void fireOnSaved()
    {
        fireDocumentEvent(new QueryDocumentEvent(this, 1));
    }

    protected void fireOnClosing()
    {
        fireDocumentEvent(new QueryDocumentEvent(this, 2));
    }

    protected void fireOnClosed()
    {
        fireDocumentEvent(new QueryDocumentEvent(this, 3));
    }

    /**
     * Called when <code>autoReportFormatStyle</code> has been changed.
     */
    protected void fireOnAutoReportFormatStyleChanged()
    {
        fireDocumentEvent(new QueryDocumentEvent(this, 4));
    }

    protected void fireOnViewChanged()
    {
        fireDocumentEvent(new QueryDocumentEvent(this, 5));
    }

    protected void fireDocumentEvent(QueryDocumentEvent e)
    {
        int n = e.getID();
        Object[] listeners = m_listenerList.getListenerList();
        // Steps back two slots at a time through the (class, listener) pairs, so the most recently
        // added listener is called first. For example, with A then B added, the array is [QDL, A,
        // QDL, B]; i starts at 2, so B is called, then A.
        for (int i = listeners.length-2; i >= 0; i -= 2) {
            if (listeners[i] == QueryDocumentListener.class) {
                QueryDocumentListener l =(QueryDocumentListener) listeners[i+1];
                switch (n) {
                case 0:
                    l.onSaving(e);
                    break;
                case 1:
                    l.onSaved(e);
                    break;
                case 2:
                    l.onClosing(e);
                    break;
                case 3:
                    l.onClosed(e);
                    break;
                case 4:
                    l.onAutoReportFormatStyleChanged(e);
                    break;
                case 5:
                    l.onViewChanged(e);
                    break;
                default:
                    // Any ID outside 0 to 5 has no listener method and trips the assertion.
                    Debug.ASSERT(false);
                    break;
                }
            }
        }
    }

////////////////////////////////////////////////////////////////////////////////
// Inner classes

    public class DocCreatedRemoteListener implements RemoteRequestListener
    {
        /**
         * Completion callback for an asynchronous creation. It always clears the creation flag and
         * stores the UID on success. Failures are reported except result code -4, which is the
         * code request() produces for a wrong request sequence.
         */
        public void requestDone(RemoteRequestEvent e)
        {
            m_bCreatingDocument = false;

            IResultInfo resultInfo = e.getResultInfo();
            Debug.ASSERT(resultInfo != null);
            if (!ResultCode.isFailed(resultInfo.getResultCode())) {
                IDataDocument dataDoc = (IDataDocument) resultInfo.getObject();
                onRemoteDocumentCreated(dataDoc);
            } else if (resultInfo.getResultCode() != -4) {
                RemoteRequestErrorException ex = new RemoteRequestErrorException(resultInfo);
                m_errorReporter.reportError(ex);
            }
        }
    }

 // check license count
  public void checkLicenseLimit(IResultInfo rs)
      throws LicenseLimitExceededException
  {
      // Only result code 7 triggers the exception; a null result passes silently.
      if (rs != null && rs.getResultCode() == 7)
          throw new LicenseLimitExceededException();
  }

  /**
   * Get QueryResource instance.
   */
    public QueryResource getQueryResource()
    {
        return m_queryResource;
    }
}
