/*
 * Wraps a report data document as a query document whose edits, saves and queries run against a
 * remote server, keyed by the data document's UID. Construction builds a data-definition
 * controller and a rowset manager around the shared data document and document settings. The class
 * listens to that controller, and to a cube controller it creates only when first asked for, so
 * each definition change marks the document dirty. Every server call goes through request, which
 * first makes sure the server-side document exists and pushes buffered data-definition requests,
 * and on an agent timeout recreates the server document and may resend. Saves go to the server, or
 * to a local file written from bytes the server returns; each save then registers a favorite and
 * fires saving and saved events.
 */
package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.CDocumentSettings;
import com.valvovel.img.query.client.DatabaseLogonException;
import com.valvovel.img.query.client.ErrorReporter;
import com.valvovel.img.query.client.IDocumentSettings;
import com.valvovel.img.query.client.MissingParameterValueException;
import com.valvovel.img.query.client.PEAutoReportFormatStyle;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocOtherException;
import com.valvovel.img.query.client.QueryDocSavingException;
import com.valvovel.img.query.client.QueryDocSavingFileExistsException;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryDocumentCancelledException;
import com.valvovel.img.query.client.QueryDocumentEvent;
import com.valvovel.img.query.client.QueryDocumentException;
import com.valvovel.img.query.client.QueryDocumentListener;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ReportStyleChangeEvent;
import com.valvovel.img.query.client.ReportStyleChangeListener;
import com.valvovel.img.query.client.ViewChangeException;
import com.valvovel.img.query.client.command.UndoStack;
import com.valvovel.img.query.client.cubecontroller.CCubeDefController;
import com.valvovel.img.query.client.cubecontroller.CubeDefChangeEvent;
import com.valvovel.img.query.client.cubecontroller.CubeDefChangeListener;
import com.valvovel.img.query.client.cubecontroller.CubeDefControllerException;
import com.valvovel.img.query.client.cubecontroller.ICubeDefController;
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
import com.valvovel.img.query.client.lib.TempFileFactory;
import com.valvovel.img.query.client.reportviewer.QueryReportChannel;
import com.valvovel.img.query.client.request.CSaveAsCubeViewDocumentRequest;
import com.valvovel.img.query.client.request.DataRequestType;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.client.request.ISaveDataDocumentResult;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.favorites.FavoriteDocument;
import com.valvovel.img.query.client.ui.helpers.MessageBox;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ResultCode;
import com.valvovel.img.query.datadefinition.CCubeDefinition;
import com.valvovel.img.query.datadefinition.CCubeViewDocument;
import com.valvovel.img.query.datadefinition.CDataDefinition;
import com.valvovel.img.query.datadefinition.CDatabase;
import com.valvovel.img.query.datadefinition.CReportDocument;
import com.valvovel.img.query.datadefinition.IByteArray;
import com.valvovel.img.query.datadefinition.IConnectionDirectory;
import com.valvovel.img.query.datadefinition.ICubeDataInfo;
import com.valvovel.img.query.datadefinition.ICubeDefinition;
import com.valvovel.img.query.datadefinition.ICubeViewDocument;
import com.valvovel.img.query.datadefinition.IDataDocument;
import com.valvovel.img.query.datadefinition.IGlobalSetting;
import com.valvovel.img.query.datadefinition.IReportDocument;
import com.valvovel.img.query.datadefinition.ISummaryInfo;
import javax.swing.JOptionPane;
import javax.swing.event.EventListenerList;

import java.awt.Component;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;

/**
 * Registers itself as listener on its own data-definition controller (in init) and cube controller
 * (in createCubeDefOnDemand), and removes both registrations in doClose.
 */
public class RemoteQueryDocument implements QueryDocument, IRemoteDocument, DataDefChangeListener, CubeDefChangeListener {

	/**
	 * Set true by every data- and cube-definition callback, by setAutoReportFormatStyle and by
	 * setSummaryInfo; cleared only after a save completes.
	 */
	protected boolean m_bDirty = false;

	/**
	 * The first constructor takes the global default; the second passes -1, so a loaded document
	 * starts with that value until setAutoReportFormatStyle changes it.
	 */
	protected int m_nAutoReportFormatStyle = PEAutoReportFormatStyle.NONE;

	// m_bNeedAutoReportFormat indicates whether the report needs
	//   auto report formatting.
	protected transient boolean m_bNeedAutoReportFormat = false;

	/**
	 * Nulled by doClose, so no request can be made on a closed document.
	 */
	protected IRemoteServer m_remoteServer;
	/**
	 * The one data document shared with the controller and rowset manager; its UID doubles as the
	 * server document id.
	 */
	protected IReportDocument m_dataDocument;
	/**
	 * Buffers data-definition requests; they reach the server only when submitBufferedRequests
	 * runs, which saves, view changes, buildCube and request all trigger.
	 */
	protected DefaultDataController m_dataDefController;
	protected RowsetManager m_rowsetManager;

	/**
	 * Stays null until getCubeDefController or getCubeViewDocument first runs.
	 */
	protected ICubeDefController m_cubeDefController;

	// m_undoStack is not supported now.
	protected UndoStack m_undoStack;

	/**
	 * Receives timeout and creation errors unless the caller asked for silence.
	 */
	protected ErrorReporter m_errorReporter;

	/**
	 * Chooses the doSave path: true saves on the server, false writes a local file. doSaveAsRemote
	 * sets it true, the non-standalone doSaveAsLocal sets it false.
	 */
	protected boolean m_bRemoteDoc = true;
	/**
	 * Server directory item of the saved document; refreshed from the save-as result and used when
	 * building a remote favorite.
	 */
	protected String m_sDocDirItemUID;

	/**
	 * Holds both QueryDocumentListener and ReportStyleChangeListener entries, told apart by class
	 * in the fire methods.
	 */
	protected EventListenerList m_listenerList = new EventListenerList();

	/**
	 * Re-entry guard: while a create or recreate is in flight, further create or recreate calls
	 * return at once.
	 */
	protected transient boolean m_bCreatingDocument = false;

	/**
	 * Built from the global settings in init and handed to the controller and rowset manager, so
	 * they share this instance.
	 */
	protected IDocumentSettings m_documentSettings;

	protected QueryResource m_queryResource;

	// create a new, empty document
	public RemoteQueryDocument(IRemoteServer remoteServer, ErrorReporter errorReporter, IGlobalSetting globalSetting, QueryResource queryResources, Component uiObjProcessRequest) {
		// A new document starts with an empty database and data definition and no UID, so no
		// server document exists until the first request creates one.
		IReportDocument dataDocument = new CReportDocument();
		dataDocument.setDatabase(new CDatabase());
		dataDocument.setDataDefinition(new CDataDefinition());
		// apply the global defaults
		dataDocument.getDataDefinition().setPushDownGroupBy(globalSetting.getPushDownGroupBy());
		dataDocument.getDataDefinition().setSaveDataWithDoc(globalSetting.getSaveDataWithDoc());
		dataDocument.getDataDefinition().setGroupContentView(globalSetting.getUseGroupContentViewByDefault());
		// Passes the global default report style, unlike the loading constructor.
		init(remoteServer, dataDocument, errorReporter, globalSetting, queryResources, uiObjProcessRequest, globalSetting.getDefaultAutoReportStyle());
	}

	public RemoteQueryDocument(IRemoteServer remoteServer, IReportDocument dataDocument, boolean bRemoteDoc, ErrorReporter errorReporter, IGlobalSetting globalSetting, QueryResource queryResources, Component uiObjProcessRequest, String docDirItemUID)
		throws RemoteRequestException, IOException
	{
		Debug.ASSERT( dataDocument != null );
		// Set before init; these two fields are not touched by init, so their values survive it.
		m_bRemoteDoc = bRemoteDoc;
		m_sDocDirItemUID = docDirItemUID;
		// -1 stands for the style of a loaded document.
		init(remoteServer, dataDocument, errorReporter, globalSetting, queryResources, uiObjProcessRequest, -1);
	}

	protected void init(IRemoteServer remoteServer, IReportDocument dataDocument, ErrorReporter errorReporter, IGlobalSetting globalSetting, QueryResource queryResources, Component uiObjProcessRequest, int nAutoReportFormatStyle) {
		// Both the server and the data document are required; the data definition is dereferenced
		// below and would fail on null.
		Debug.ASSERT(remoteServer != null);
		Debug.ASSERT(dataDocument != null);
		m_remoteServer = remoteServer;
		m_errorReporter = errorReporter;
		m_queryResource = queryResources;
		// Settings must exist before the controllers below, which receive this object.
		m_documentSettings = new CDocumentSettings(globalSetting);
		m_nAutoReportFormatStyle = nAutoReportFormatStyle;
		m_dataDocument = dataDocument;
		// The document's own group-content-view flag overrides the global one copied into the new
		// settings.
		m_documentSettings.setGroupContentView(m_dataDocument.getDataDefinition().getGroupContentView());
		Debug.ASSERT(m_dataDocument.getDataDefinition() != null);
		// The controller receives this document, through which its requests reach the server.
		m_dataDefController = new DefaultDataController(m_dataDocument, m_documentSettings, this, m_errorReporter, m_queryResource, uiObjProcessRequest);
		// From here on, definition changes call back into the listener methods below and mark the
		// document dirty.
		m_dataDefController.addDataDefChangeListener(this);
		// Built last because it takes the data-definition controller just created.
		m_rowsetManager = new DefaultRowsetManager(this, m_queryResource, m_documentSettings, m_dataDefController, uiObjProcessRequest);
	}


	//
	// > Construction & operations
	//

	public void finalize() {
		// Only traces collection of the object; releases nothing.
		Debug.TRACE_FINALIZE(this);
	}

	public boolean isDirty() { return m_bDirty; }
	public void setDirty(boolean bDirty) { m_bDirty = bDirty; }

	public DataDefController getDataDefController() { return m_dataDefController; }
	public IDataDocument getDataDocument() { return m_dataDocument; }
	public RowsetManager getRowsetManager() { return m_rowsetManager; }

	/**
	 * Creates the cube controller on first use, so callers never see null before doClose.
	 */
	public ICubeDefController getCubeDefController() {
		createCubeDefOnDemand();
		return m_cubeDefController;
	}

	/**
	 * Calling createCubeDefOnDemand first guarantees the returned cube view document and its cube
	 * definition are present.
	 */
	public ICubeViewDocument getCubeViewDocument() {
		createCubeDefOnDemand();
		return m_dataDocument.getCubeViewDocument();
	}

	/**
	 * Runs at most once per document: after the controller exists it returns at once. Missing
	 * parts are filled in from outside in: cube view document first, then its cube definition.
	 */
	protected void createCubeDefOnDemand() {
		if (m_cubeDefController != null)
			return;
		ICubeViewDocument cubeViewDocument = m_dataDocument.getCubeViewDocument();
		if (cubeViewDocument == null) {
			cubeViewDocument = new CCubeViewDocument();
			m_dataDocument.setCubeViewDocument(cubeViewDocument);
		}
		ICubeDefinition cubeDefinition = cubeViewDocument.getCubeDefinition();
		if (cubeDefinition == null) {
			try {
				// The default cube is derived from the data definition; if that throws, an empty
				// definition is used so creation never fails.
				cubeDefinition = CCubeDefController.makeDefaultCubeDefinition(m_queryResource, m_dataDocument.getDataDefinition());
			} catch (CubeDefControllerException exp) {
				cubeDefinition = new CCubeDefinition();
			}
			// Only a newly made definition gets this name; one already in the document keeps its
			// own.
			cubeDefinition.setName("TigerCube");
			cubeViewDocument.setCubeDefinition(cubeDefinition);
		}
		// The controller wraps the same definition stored in the cube view document, so its edits
		// land in the saved document.
		m_cubeDefController = new CCubeDefController(m_queryResource, cubeDefinition, m_errorReporter);
		m_cubeDefController.addCubeDefChangeListener(this);
	}

	public ErrorReporter getErrorReporter() { return m_errorReporter; }

	/**
	 * Returns null once doClose has dropped the data document.
	 */
	public String getDocumentName() {
		if (m_dataDocument != null)
			return m_dataDocument.getName();
		else
			return null;
	}

	public void setDocumentName(String strName) {
		if (m_dataDocument != null) {
			m_dataDocument.setName(strName);
		}
	}

	public String getDocumentPath() {
		if (m_dataDocument != null)
			return m_dataDocument.getFileName();
		else
			return null;
	}

	/**
	 * SUPPORT_UNDO is false, so this always returns null.
	 */
	public UndoStack getUndoStack() {
		if (SUPPORT_UNDO)
			return m_undoStack;
		else
			return null;
	}

	//
	// > > Document-level settings
	public IDocumentSettings getDocumentSettings() {
		return m_documentSettings;
	}

	/**
	 * Hands the new values to the existing settings object, keeping the reference the controllers
	 * were built with.
	 */
	public void setDocumentSettings(IDocumentSettings documentSettings) {
		Debug.ASSERT(m_documentSettings != null);
		m_documentSettings.set(documentSettings);
	}

	//
	// > > View events
	//
	public void onViewChange(Object a, Object b)
		throws ViewChangeException
	{
		// A view change needs a server document; without a UID it fails before any buffered
		// request is sent.
		if (!isRemoteDocumentCreated()) {
			Debug.TRACE("! isRemoteDocumentCreated()");
			throw new ViewChangeException(m_queryResource.getString("Msg.ViewChangeException.DocumentIsNotCreated"));
		}

		try {
			// Server failures are re-raised as ViewChangeException carrying the localized message.
			m_dataDefController.submitBufferedRequests();
		} catch (RemoteRequestException exp) {
			exp.printStackTrace();
			throw new ViewChangeException(exp.getMessage(m_queryResource));
		}
	}


	//
	// > > Saving
	//

	public void doSave()
		throws QueryDocumentException
	{
		// Local documents are saved by rewriting the local file under the current name and path.
		if (!isRemote()) {
			doSaveAsLocal(getDocumentName(), getDocumentPath());
			return;
		}

		try {
			// Listeners hear about saving before the buffered requests are pushed, so they can
			// still add changes.
			fireOnSaving();

			// Buffered definition changes must reach the server before the save request, or the
			// saved document would miss them.
			m_dataDefController.submitBufferedRequests();
			// Saves under the current name with no new file name and overwrite set.
			request(
				new CSaveAsCubeViewDocumentRequest(
					DataRequestType.saveDataDocumentRequest,
					getDocumentName(),
					null,
					true,
					m_dataDocument.getCubeViewDocument()));

			// Dirty is cleared and saved fired only when the request returned normally.
			setDirty(false);
			fireOnSaved();
		} catch (RemoteRequestException exp) {
			// If the server document had to be recreated the exception is swallowed: the document
			// stays dirty and no saved event is fired.
			throw new QueryDocSavingException(exp);
		} catch (DocumentRecreatedException exp) {
			// recreated document is not need to save
		}
	}

	/**
	 * Writes to the server first; the path read next is the one the server reported, and the
	 * favorite is built from it.
	 */
	public void doSaveAs(String strDocName, IConnectionDirectory pQueryDir, String strFileName, boolean bOverwrite)
		throws QueryDocumentException
	{
		fireOnSaving();
		doSaveAsRemote(strDocName, pQueryDir, strFileName, bOverwrite);
		String strDocPath = m_dataDocument.getFileName();

		setDocumentName(strDocName);
		// Remote documents get a favorite carrying their directory item UID; otherwise only name
		// and path are stored.
		FavoriteDocument favoriteDocument = m_bRemoteDoc? new FavoriteDocument(strDocName, m_sDocDirItemUID, strDocPath): new FavoriteDocument(strDocName, strDocPath);
		favoriteDocument.listenToDocumentChange(this);
		QueryApplication.GetApp().getHistoryModel().addFavorite(null, favoriteDocument);

		fireOnSaved();
	}

	/**
	 * Unlike doSave, a recreated server document is treated as a failed save here.
	 */
	protected void doSaveAsRemote(String strDocName, IConnectionDirectory pQueryDir, String strFileName, boolean bOverwrite)
		throws QueryDocumentException
	{
		try {
			m_dataDefController.submitBufferedRequests();
			IResultInfo resultInfo = request(
						new CSaveAsCubeViewDocumentRequest(
							DataRequestType.saveAsDataDocumentRequest,
							strDocName,
							strFileName,
							bOverwrite,
							m_dataDocument.getCubeViewDocument()));
			// A file-exists result becomes its own exception so the caller can ask whether to
			// overwrite.
			if (resultInfo.getResultCode() == ResultCode.fileExists)
				throw new QueryDocSavingFileExistsException(null);

			// Name, file name and directory item are all taken from the server result, which may
			// differ from what was asked.
			ISaveDataDocumentResult result = (ISaveDataDocumentResult)resultInfo.getObject();
			m_dataDocument.setName(result.getName());
			m_dataDocument.setFileName(result.getFileName());
			m_sDocDirItemUID = result.getDirItemUID();

			// After a save-as to the server the document counts as remote, so later doSave calls
			// go to the server.
			m_bRemoteDoc = true;
			setDirty(false);
		} catch (RemoteRequestException exp) {
			throw new QueryDocSavingException(exp);
		} catch (DocumentRecreatedException exp) {
			throw new QueryDocSavingException(exp);
		}
	}

	/**
	 * In standalone mode the server path is used; otherwise the server returns the document bytes,
	 * which are written locally.
	 */
	public void doSaveAsLocal(String strDocName, String strFileName)
		throws QueryDocumentException
	{
		fireOnSaving();
		if (QueryApplication.GetApp().isStandalone()) {
			// The file name is passed as the document name, with no directory or new file name and
			// overwrite on.
			doSaveAsRemote(strFileName, null, null, true);
		} else {
			FileOutputStream fos = null;
			BufferedOutputStream bos = null;
			File fTmpFile = null;
			try {
				// The temp file is made in the target's directory so the final rename stays in one
				// directory; the one-element arrays receive the file and its open stream.
				File f = new File(strFileName);
				File[] fileBuffer = new File[1];
				FileOutputStream[] foss = new FileOutputStream[1];
				TempFileFactory.createTempFile(f.getParent(), "~tm", fileBuffer, foss);
				fos = foss[0];
				fTmpFile = fileBuffer[0];

				// Buffered changes are pushed before asking for the bytes, so they are included.
				m_dataDefController.submitBufferedRequests();

				// The server answers with the whole document as a byte array.
				IResultInfo resultInfo = request(
							new CSaveAsCubeViewDocumentRequest(
								DataRequestType.saveAttachedDocumentRequest,
								strFileName,
								null,
								true,
								m_dataDocument.getCubeViewDocument()));
				IByteArray result = (IByteArray)resultInfo.getObject();
				// A missing byte array is turned into an error built from the result, so no empty
				// file replaces the old one.
				if (result == null) {
					throw new RemoteRequestErrorException(resultInfo);
				}

				// Both streams are flushed and closed before the rename, so the file is complete
				// on disk when it moves.
				bos = new BufferedOutputStream(fos);
				byte[] array = result.getByteArray();
				bos.write(array, 0, array.length);
				bos.flush();
				bos.close();

				fos.flush();
				fos.close();

				// renameTo generally fails if the target exists, so the old file is deleted first.
				// If the rename fails, the temp file is kept so the written data is not lost.
				f.delete();
				// Example: saving to a file that exists deletes it, then moves the freshly written
				// temp file into its place.
				if (!fTmpFile.renameTo(f)) {
					String sTmpPath = fTmpFile.getPath();
					// Clearing the reference stops the catch block below from deleting the temp
					// file.
					fTmpFile = null;
					throw new IOException("Cannot rename " + sTmpPath + " to " + strFileName);
				}

				m_dataDocument.setFileName(strFileName);

				m_bRemoteDoc = false;
				setDirty(false);
			} catch (Exception exp) {
				try {
					if (bos != null)
						bos.close();
					if (fos != null)
						fos.close();
				} catch (IOException exp2) {
					// ignore this exception
				}
				if (fTmpFile != null)
					fTmpFile.delete();
				throw new QueryDocSavingException(exp);
			}
		}

		// Reached by both branches; the favorite here always uses the plain name and path form.
		setDocumentName(strDocName);
		FavoriteDocument favoriteDocument = new FavoriteDocument(strDocName, strFileName);
		favoriteDocument.listenToDocumentChange(this);
		QueryApplication.GetApp().getHistoryModel().addFavorite(null, favoriteDocument);

		fireOnSaved();
	}

	/**
	 * Listeners hear closing while the document is still usable, and closed after every reference
	 * has been dropped.
	 */
	public void doClose() {
		fireOnClosing();

		// The server document is closed only if it was created; a failure is ignored so local
		// cleanup still runs.
		if (isRemoteDocumentCreated()) {
			try {
				closeRemoteDocument(m_remoteServer, m_dataDocument);
			} catch (RemoteRequestException exp) {
				// ignore this error
			}
		}

		// Dropping the server, data document and controllers means any later request or getter on
		// this object fails or returns null.
		m_remoteServer = null;
		m_dataDocument = null;

		if (m_dataDefController != null) {
			m_dataDefController.removeDataDefChangeListener(this);
			m_dataDefController = null;
		}

		m_rowsetManager = null;

		if (m_cubeDefController != null) {
			m_cubeDefController.removeCubeDefChangeListener(this);
			m_cubeDefController = null;
		}

		m_undoStack = null;
		m_errorReporter = null;
		m_documentSettings = null;
		m_queryResource = null;

		// Fired before the listener list is dropped, since fireDocumentEvent reads that list.
		fireOnClosed();

		// we remove listener list in the last
		m_listenerList = null;
	}


	//
	// > > Report and report formatting
	//

	public void setAutoReportFormatStyle(int nStyle) {
		// Only a real change marks the report for reformatting, sets dirty and notifies style
		// listeners; setting the same style does nothing.
		if (m_nAutoReportFormatStyle != nStyle) {
			m_nAutoReportFormatStyle = nStyle;
			setNeedAutoReportFormat(true);
			setDirty(true);

			fireOnAutoReportFormatStyleChanged();
		}
	}
	public int getAutoReportFormatStyle() { return m_nAutoReportFormatStyle; }

	public boolean needAutoReportFormat() { return m_bNeedAutoReportFormat; }
	public void setNeedAutoReportFormat(boolean bNeed) { m_bNeedAutoReportFormat = bNeed; }

	public void applyAutoReportFormatIfNeeded()
		throws QueryDocumentException
	{
		// Nothing is sent when the style is NONE or no field, sort or group change asked for it.
		if (getAutoReportFormatStyle() != PEAutoReportFormatStyle.NONE &&
			needAutoReportFormat())
		{
			try {
				// The style value travels as the request options.
				request(DataRequestType.autoFormatReport, getAutoReportFormatStyle(), null);
				// Cleared only on success, so a failed attempt is retried on the next call;
				// failures are only traced, never thrown.
				setNeedAutoReportFormat(false);
			} catch (RemoteRequestException exp) {
				// NOTE: Add the log instead of throwing the exception
				Debug.TRACE("autoFormatReport failed.\nDetail: " + exp.toString());
			} catch (DocumentRecreatedException exp) {
				Debug.TRACE("autoFormatReport failed.\nDetail: " + exp.toString());
			}
		}
	}

	//
	// > > Listener
	//

	public void addReportStyleChangeListener(ReportStyleChangeListener listener) {
		// Registered under its class so fireReportStyleChangeEvent can pick these entries out of
		// the shared list.
		m_listenerList.add(ReportStyleChangeListener.class, listener);
	}

	public void removeReportStyleChangeListener(ReportStyleChangeListener listener) {
		m_listenerList.remove(ReportStyleChangeListener.class, listener);
	}


	//
	// > > Listener
	//

	public void addQueryDocumentListener(QueryDocumentListener listener) {
		m_listenerList.add(QueryDocumentListener.class, listener);
	}

	public void removeQueryDocumentListener(QueryDocumentListener listener) {
		m_listenerList.remove(QueryDocumentListener.class, listener);
	}


	//
	// > Output channel
	//

	public QueryReportChannel createChannel() {
		// Falls back from path to document id, then uses that path as the name when no name is
		// set.
		String strDocPath = getDocumentPath();
		String strDocName = getDocumentName();
		if (strDocPath == null)
			strDocPath = getDocumentId();
		if (strDocName == null)
			strDocName = strDocPath;
		return new RemoteQueryReportChannel(
						 m_queryResource,
						 this,
						 strDocPath,
						 strDocName);
	}


	//
	// > Remote document
	//

	// The document id is kept as the UID of the data document.
	public String getDocumentId() { return (m_dataDocument != null)? m_dataDocument.getUID(): null; }
	/**
	 * Setting null is how recreateRemoteDocument forces a fresh server document.
	 */
	public void setDocumentId(String strId) { m_dataDocument.setUID(strId); }

	public String getDocDirItemUID() { return m_sDocDirItemUID; }

	public IRemoteServer getRemoteServer() { return m_remoteServer; }

	public boolean isRemote() { return m_bRemoteDoc; }

	/**
	 * A server document counts as created only when the UID is non-null and non-empty.
	 */
	public boolean isRemoteDocumentCreated() {
		String sId = getDocumentId();
		if (sId == null || sId.length() <= 0)
			return false;
		else
			return true;
	}

	/**
	 * Callback for an asynchronous create request: it clears the in-flight flag, reports failures
	 * other than cancellation, and on success adopts the returned UID.
	 */
	public class DocCreatedRemoteListener implements RemoteRequestListener {
		public void requestDone(RemoteRequestEvent evt) {
			m_bCreatingDocument = false;

			IResultInfo resultInfo = evt.getResultInfo();
			Debug.ASSERT(resultInfo != null);
			// A cancelled creation is silent, and neither failure case changes the UID.
			if (ResultCode.isFailed(resultInfo.getResultCode())) {
				if (resultInfo.getResultCode() != ResultCode.cancelled) {
					RemoteRequestErrorException exp = new RemoteRequestErrorException(resultInfo);
					m_errorReporter.reportError(exp);
				}
				return;
			}

			IDataDocument dataDoc = (IDataDocument)resultInfo.getObject();
			onRemoteDocumentCreated(dataDoc);
		}
	}

	public void recreateRemoteDocument()
		throws RemoteRequestException
	{
		recreateRemoteDocument(false);
	}

	/**
	 * bSilence hides all dialogs and error reports, and turns a failed attempt into an exception
	 * instead of offering a retry.
	 */
	public void recreateRemoteDocument(boolean bSilence)
		throws RemoteRequestException
	{
		// Returns without error while a create is in flight, so nested timeouts do not start a
		// second recreation.
		if (m_bCreatingDocument)
			return;

		if (!bSilence) {
			MessageBox.showMessageDialog(QueryApplication.GetApp().getMainFramePanel(),
							m_queryResource.getString("Msg.RecreateDocument"),
							m_queryResource.getString("RetryRecreateRemoteDocument.Title"),
							JOptionPane.INFORMATION_MESSAGE);
		}

		// The old id is kept to send with the request, while the document's own id is cleared
		// first.
		String sDocId = getDocumentId();
		setDocumentId(null); // Force to create a new document without checking.

		m_bCreatingDocument = true;
		try {
			boolean bDone = false;
			// Loops until creation succeeds or the error is rethrown.
			while (!bDone) {
				try {
					// Sent straight to the server with top priority, not through request, so it
					// cannot cause another recreation.
					IResultInfo info = m_remoteServer.request(DataRequestType.createDataDocumentRequest, 0, sDocId, m_dataDocument, RequestPriority.MAX_PRIORITY);
					try {
						// Unlike createRemoteDocument, exceeding the license limit here is only
						// reported, and the document is still adopted.
						checkLicenseLimit(info);
					} catch (LicenseLimitExceededException exp1) {
						if (!bSilence) {
							m_errorReporter.report(ErrorReporter.Error, exp1);
						}
					}
					IDataDocument document = (IDataDocument)info.getObject();
					onRemoteDocumentCreated(document);
					bDone = true;

					if (!bSilence) {
						MessageBox.showMessageDialog(QueryApplication.GetApp().getMainFramePanel(),
							m_queryResource.getString("Msg.HadRecreatedDocument"),
							m_queryResource.getString("RetryRecreateRemoteDocument.Title"),
							JOptionPane.INFORMATION_MESSAGE);
					}
				} catch(RemoteRequestErrorException exp) {
					// With dialogs shown, the user chooses between retrying (OK) and giving up
					// (Cancel), which rethrows the error; in silent mode it is rethrown at once.
					if (!bSilence) {
						IResultInfo resultInfo = exp.getResultInfo();
						String sMsg = MessageFormat.format(m_queryResource.getString("RetryRecreateRemoteDocument.Msg"),
										new Object[] {
											new Integer(resultInfo.getResultCode()),
											RemoteRequestErrorException.getResultMessage(exp.getResultInfo())});
						if ( MessageBox.showConfirmDialog(
								QueryApplication.GetApp().getMainFramePanel(),
								sMsg,
								m_queryResource.getString("RetryRecreateRemoteDocument.Title"),
								JOptionPane.OK_CANCEL_OPTION,
								JOptionPane.QUESTION_MESSAGE )
								== JOptionPane.CANCEL_OPTION )
						{
							throw exp;
						}
					} else {
						throw exp;
					}
				}
			}
		} finally {
			// Cleared on every exit, including exceptions, so later creations are not blocked.
			m_bCreatingDocument = false;
		}
	}

	/**
	 * Callers reach this when no server document exists yet; a create already in flight makes it
	 * return at once.
	 */
	public void createRemoteDocument()
		throws RemoteRequestException
	{
		Debug.ASSERT(!isRemoteDocumentCreated());

		if (m_bCreatingDocument)
			return;

		m_bCreatingDocument = true;

		try {
			// Sent directly to the server, not through request, which would otherwise call back
			// into this method.
			IResultInfo info = m_remoteServer.request(DataRequestType.createDataDocumentRequest, 0, getDocumentId(), m_dataDocument);
			IDataDocument document = (IDataDocument)info.getObject();
			// If the license limit is exceeded, the server document that was just made is closed
			// again and no UID is adopted.
			try {
				checkLicenseLimit(info);
			} catch (LicenseLimitExceededException exp) {
				if (document != null) {
					closeRemoteDocument(m_remoteServer, document);
				}
				throw exp;
			}
			onRemoteDocumentCreated(document);
		} finally {
			m_bCreatingDocument = false;
		}
	}

	/**
	 * A null document sends nothing.
	 */
	protected void closeRemoteDocument(IRemoteServer remoteServer, IDataDocument document)
		throws RemoteRequestException
	{
		if (document != null) {
			remoteServer.request(DataRequestType.closeDataDocumentRequest, 0, document.getUID(), null);
		}
	}

	/**
	 * Only the UID is copied; the returned document's other contents are not used.
	 */
	protected void onRemoteDocumentCreated(IDataDocument document) {
		Debug.ASSERT(document != null);
		m_dataDocument.setUID(document.getUID());
	}

	/**
	 * The cancel is aimed at the current server document id.
	 */
	public void submitCancelRequest(int nCanceledRequestID, int nCanceledRequestOptions, Object cancelRequestDetail) {
		m_remoteServer.submitCancelRequest(nCanceledRequestID, nCanceledRequestOptions, getDocumentId(), cancelRequestDetail);
	}

	/**
	 * Requests made through this overload report timeouts and may show recreation dialogs.
	 */
	public IResultInfo request(int nID, int nOptions, Object objDetail, int nPriority)
		throws RemoteRequestException, DocumentRecreatedException
	{
		return request(false, nID, nOptions, objDetail, nPriority);
	}

	/**
	 * Central request path. Any request except 25 first ensures the server document exists and
	 * pushes buffered data-definition requests. On an agent timeout it recreates the document and,
	 * for most IDs, resends once with priority 10.
	 */
	public IResultInfo request(boolean bSilence, int nID, int nOptions, Object objDetail, int nPriority)
		throws RemoteRequestException, DocumentRecreatedException
	{
		// Makes sure the server document exists, and that buffered definition changes arrive
		// before this request.
		try {
			flushRemoteRequestBufferIfNeeded(nID);
			return m_remoteServer.request(nID, nOptions, getDocumentId(), objDetail, nPriority);
		} catch(WrongRequestSequenceException exp) {
			throw exp;
		} catch(AgentTimeoutException exp) {
			// The timeout is reported unless silent, then a new server document is created, which
			// may prompt the user.
			if (!bSilence) {
				m_errorReporter.reportError(exp);
			}
			recreateRemoteDocument(bSilence);

			// throw DocumentRecreatedException for requests that cannot be repeated on the recreated document
			switch (nID) {
			case DataRequestType.fetchTotallerNodeRequest:
			case DataRequestType.fetchRowsetRequest:
			case DataRequestType.fetchBrowseDataRequest:
			case DataRequestType.fetchSearchResultRequest:
			case DataRequestType.fetchSimpleTotallerNodeRequest:
				throw new DocumentRecreatedException();
			}

			// Every other request is sent once more at top priority against the new UID; a second
			// failure here propagates, as it is outside the try.
			return m_remoteServer.request(nID, nOptions, getDocumentId(), objDetail, RequestPriority.MAX_PRIORITY);
		}
	}

	/**
	 * Uses normal priority and the non-silent path.
	 */
	public IResultInfo request(int nID, int nOptions, Object objDetail)
		throws RemoteRequestException, DocumentRecreatedException
	{
		return request(nID, nOptions, objDetail, RequestPriority.NORM_PRIORITY);
	}

	/**
	 * A null result passes; only the license-limit result code throws.
	 */
	public static void checkLicenseLimit(IResultInfo info)
		throws LicenseLimitExceededException
	{
		if (info != null && info.getResultCode() == ResultCode.exceedLicenceLimit)
			throw new LicenseLimitExceededException();
	}

	/**
	 * Unpacks the request object into id, options and detail.
	 */
	public IResultInfo request(IRequestBase requestBase, int nPriority)
		throws RemoteRequestException, DocumentRecreatedException
	{
		return request(requestBase.getID(), requestBase.getOptions(), requestBase.getDetail(), nPriority);
	}

	public IResultInfo request(IRequestBase requestBase)
		throws RemoteRequestException, DocumentRecreatedException
	{
		return request(requestBase.getID(), requestBase.getOptions(), requestBase.getDetail());
	}

	/**
	 * compoundRequest skips this step; every other id either creates the server document or pushes
	 * buffered requests first.
	 */
	protected void flushRemoteRequestBufferIfNeeded(int nRequestID)
		throws WrongRequestSequenceException, RemoteRequestException
	{
		switch (nRequestID) {
		case DataRequestType.compoundRequest:
			break;

		default:
			if (!isRemoteDocumentCreated()) {
				// With no server document yet, the buffer is expected to be empty, since buffered
				// requests would have nowhere to go.
				Debug.ASSERT(m_dataDefController.getRequestBuffer().getBufferedRequests().getRequestCount() == 0);
				createRemoteDocument();
			} else {
				m_dataDefController.submitBufferedRequests();
			}
			break;
		}
	}

	//
	// > DataDefChangeListener
	//
	public void onTableSchemaChanged(SchemaChangeEvent e) {
		// Schema, linking and connection changes only mark the document dirty.
		setDirty(true);
	}

	public void onTableLinkingChanged(LinkingChangeEvent e) {
		setDirty(true);
	}

	public void onTableConnectionInfoChanged(DataDefChangeEvent e) {
		setDirty(true);
	}

	/**
	 * Adding, removing or reordering fields also changes the report layout, so a reformat is
	 * requested; other field operations only mark it dirty.
	 */
	public void onFieldChanged(FieldChangeEvent e) {
		setDirty(true);
		switch(e.getOperation()) {
		case DataDefChangeEvent.OPERATION_ADD:
		case DataDefChangeEvent.OPERATION_REMOVE:
		case DataDefChangeEvent.OPERATION_REORDER:
			setNeedAutoReportFormat(true);
			break;
		}
	}

	/**
	 * Sort changes follow the same rule as field changes.
	 */
	public void onSortChanged(SortChangeEvent e) {
		setDirty(true);
		switch(e.getOperation()) {
		case DataDefChangeEvent.OPERATION_ADD:
		case DataDefChangeEvent.OPERATION_REMOVE:
		case DataDefChangeEvent.OPERATION_REORDER:
			setNeedAutoReportFormat(true);
			break;
		}
	}

	/**
	 * Group changes follow the same rule as field changes.
	 */
	public void onGroupChanged(GroupChangeEvent e) {
		setDirty(true);
		switch(e.getOperation()) {
		case DataDefChangeEvent.OPERATION_ADD:
		case DataDefChangeEvent.OPERATION_REMOVE:
		case DataDefChangeEvent.OPERATION_REORDER:
			setNeedAutoReportFormat(true);
			break;
		}
	}

	/**
	 * Filter, parameter and formula changes only mark the document dirty, with no reformat.
	 */
	public void onFilterChanged(FilterChangeEvent e) {
		setDirty(true);
	}

	public void onGroupFilterChanged(GroupFilterChangeEvent e) {
		setDirty(true);
	}

	public void onStoreProcParameterChanged(StoreProcParamChangeEvent e) {
		setDirty(true);
	}

	public void onFormulaChanged(FormulaChangeEvent e) {
		setDirty(true);
	}

	/**
	 * Transaction bounds are ignored; each change inside is handled as it arrives.
	 */
	public void onBeginTransaction(DataDefTransactionEvent e) {
	}

	public void onEndTransaction(DataDefTransactionEvent e) {
	}

	//
	// > CubeDefChangeListener
	//
	public void onMeasureAdded(CubeDefChangeEvent e) {
		// Every cube-definition change only marks the document dirty and never asks for a report
		// reformat.
		setDirty(true);
	}

	public void onMeasureRemoved(CubeDefChangeEvent e) {
		setDirty(true);
	}

	public void onMeasureChanged(CubeDefChangeEvent e) {
		setDirty(true);
	}

	public void onHierarchyLevelAdded(CubeDefChangeEvent e) {
		setDirty(true);
	}

	public void onHierarchyLevelRemoved(CubeDefChangeEvent e) {
		setDirty(true);
	}

	public void onHierarchyLevelChanged(CubeDefChangeEvent e) {
		setDirty(true);
	}

	public void onHierarchyAdded(CubeDefChangeEvent e) {
		setDirty(true);
	}

	public void onHierarchyRemoved(CubeDefChangeEvent e) {
		setDirty(true);
	}

	public void onHierarchyChanged(CubeDefChangeEvent e) {
		setDirty(true);
	}

	public void onDimensionAdded(CubeDefChangeEvent e) {
		setDirty(true);
	}

	public void onDimensionRemoved(CubeDefChangeEvent e) {
		setDirty(true);
	}

	public void onDimensionChanged(CubeDefChangeEvent e) {
		setDirty(true);
	}

	/**
	 * The fire helpers below wrap an event id and route it through fireDocumentEvent.
	 */
	protected void fireOnSaving() {
		fireDocumentEvent(new QueryDocumentEvent(this, QueryDocumentEvent.ON_SAVING));
	}

	protected void fireOnSaved() {
		fireDocumentEvent(new QueryDocumentEvent(this, QueryDocumentEvent.ON_SAVED));
	}

	protected void fireOnClosing() {
		fireDocumentEvent(new QueryDocumentEvent(this, QueryDocumentEvent.ON_CLOSING));
	}

	protected void fireOnClosed() {
		fireDocumentEvent(new QueryDocumentEvent(this, QueryDocumentEvent.ON_CLOSED));
	}

	public void fireOnViewChanged() {
		fireDocumentEvent(new QueryDocumentEvent(this, QueryDocumentEvent.ON_VIEWCHANGED));
	}

	/**
	 * The listener array alternates class and listener, so the loop steps by two and checks the
	 * class slot. Walking from the end notifies the most recently added listener first.
	 */
	protected void fireDocumentEvent(QueryDocumentEvent ev) {
		QueryDocumentListener listener;

		int nID = ev.getID();

		Object[] listeners = m_listenerList.getListenerList();

		for (int i = listeners.length - 2; i >= 0; i = i - 2) {
			if (listeners[i] == QueryDocumentListener.class) {
				listener = (QueryDocumentListener)listeners[i + 1];
				switch (nID) {
				case QueryDocumentEvent.ON_SAVING:
					listener.onSaving(ev);
					break;

				case QueryDocumentEvent.ON_SAVED:
					listener.onSaved(ev);
					break;

				case QueryDocumentEvent.ON_CLOSING:
					listener.onClosing(ev);
					break;

				case QueryDocumentEvent.ON_CLOSED:
					listener.onClosed(ev);
					break;

				case QueryDocumentEvent.ON_VIEWCHANGED:
					listener.onViewChanged(ev);
					break;

				// An event id outside the five known ones only asserts; no listener is called.
				default:
					Debug.ASSERT(false);
					break;
				}
			}
		}
	}

	protected void fireOnAutoReportFormatStyleChanged() {
		fireReportStyleChangeEvent(new ReportStyleChangeEvent(this));
	}

	/**
	 * Same pair walk as fireDocumentEvent, calling only the style-change entries.
	 */
	protected void fireReportStyleChangeEvent(ReportStyleChangeEvent ev) {
		ReportStyleChangeListener listener;

		Object[] listeners = m_listenerList.getListenerList();

		for (int i = listeners.length - 2; i >= 0; i = i - 2) {
			if (listeners[i] == ReportStyleChangeListener.class) {
				listener = (ReportStyleChangeListener)listeners[i + 1];
				listener.onAutoReportFormatStyleChanged(ev);
			}
		}
	}

	public QueryResource getQueryResource() { return m_queryResource; }

	//
	// > Cube
	//

	public ICubeDataInfo buildCube(ICubeDefinition cubeDef)
		throws QueryDocumentException
	{
		try {
			// Buffered changes are pushed first, so the cube is built from the latest definition.
			m_dataDefController.submitBufferedRequests();

			// Only the lowest bit of the cube builder type is sent as options; for example a type
			// of 3 sends 1.
			int nOptions = m_documentSettings.getCubeBuilderType() & 1;

			IResultInfo resultInfo = request(DataRequestType.fetchCubeDataInfoRequest, nOptions, cubeDef);
			// A missing-parameter warning is upgraded to an error code before being thrown as its
			// own document exception.
			if (resultInfo.getResultCode() == ResultCode.missingParameterValueWarning) {
				resultInfo.setResultCode(ResultCode.missingParameterValueError);
				throw new MissingParameterValueException(RemoteRequestException.create(resultInfo));
			}
			// A logon warning is likewise turned into a table-logon failure and thrown as a logon
			// exception.
			if (resultInfo.getResultCode() == ResultCode.logonFailedWarning) {
				resultInfo.setResultCode(ResultCode.tableLogonFailed);
				throw new DatabaseLogonException(RemoteRequestException.create(resultInfo));
			}
			ICubeDataInfo cubeDataInfo = (ICubeDataInfo)resultInfo.getObject();
			// A result without cube info is marked failed and passed to checkError, so it is
			// reported as an error and not returned quietly.
			if (cubeDataInfo == null) {
				resultInfo.setResultCode(ResultCode.failed);
				RemoteRequestException.checkError(resultInfo);
			}
			return cubeDataInfo;
		} catch (RemoteRequestCanceledException exp) {
			// A cancelled build also sends a cancel-query request to the server before raising the
			// cancelled exception.
			submitCancelRequest(DataRequestType.cancelQueryRequest, 0, null);
			throw new QueryDocumentCancelledException();
		} catch (RemoteRequestException exp) {
			throw new QueryDocOtherException(exp);
		} catch (DocumentRecreatedException exp) {
			throw new QueryDocOtherException(exp);
		}
	}

	/**
	 * Read from the local data document; no server call is made.
	 */
	public ISummaryInfo getSummaryInfo() {
		return m_dataDocument.getSummaryInfo();
	}

	public void setSummaryInfo(ISummaryInfo summaryInfo)
		throws QueryDocumentException
	{
		// The server is updated first; the local copy and dirty flag change only if the request
		// succeeds.
		try {
			request(DataRequestType.modifySummaryInfoRequest, 0, summaryInfo);
			m_dataDocument.setSummaryInfo(summaryInfo);
			setDirty(true);
		} catch (RemoteRequestException exp) {
			throw new QueryDocOtherException(exp);
		} catch (DocumentRecreatedException exp) {
			// recreated document is not need to set summary info
		}
	}

	/**
	 * Fixed at false, so getUndoStack always returns null.
	 */
	static final boolean SUPPORT_UNDO = false;

}
