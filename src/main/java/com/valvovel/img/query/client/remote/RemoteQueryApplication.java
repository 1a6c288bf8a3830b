/*
 * Runs the client side of the query application against a remote server, hosted either in a JFrame
 * or in an applet. The constructor sets up shared singletons (application, resources, undo
 * manager, and an XML serializer for the settings zip). start() initialises the main panel and
 * server connection, then queues a StartUp task that loads global settings, logs on, and opens a
 * document from the start parameters or shows the welcome dialog. All server traffic goes through
 * request(), which blocks in a modal wait dialog on the event thread or on a listener elsewhere.
 * exit() tears the same state down and fires lifecycle events to registered listeners.
 */
package com.valvovel.img.query.client.remote;

import com.valvovel.img.holostools.util.ConfigItem;
import com.valvovel.img.oca.uri.DoubleInfoEncryption;
import com.valvovel.img.query.client.ClientXMLPackageSerializeInterface;
import com.valvovel.img.query.client.ClientXMLSerializer;
import com.valvovel.img.query.client.ConnectionDirectoryTreeModel;
import com.valvovel.img.query.client.DefaultDocumentDeac;
import com.valvovel.img.query.client.DocumentDesc;
import com.valvovel.img.query.client.ErrorReporter;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryApplicationEvent;
import com.valvovel.img.query.client.QueryApplicationListener;
import com.valvovel.img.query.client.QueryCubeViewDocument;
import com.valvovel.img.query.client.QueryDocLoadingException;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryDocumentBase;
import com.valvovel.img.query.client.QueryDocumentException;
import com.valvovel.img.query.client.QueryDocumentFactory;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.QueryUndoManager;
import com.valvovel.img.query.client.UnknownDocumentTypeException;
import com.valvovel.img.query.client.ZippedXMLFile;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.CommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.command.CommandUndoManager;
import com.valvovel.img.query.client.command.DefaultCommand;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.LoadSaveDocumentUtilities;
import com.valvovel.img.query.client.lib.TempFileFactory;
import com.valvovel.img.query.client.request.CAttachedDataDocumentRequest;
import com.valvovel.img.query.client.request.CFetchDataDocumentRequest;
import com.valvovel.img.query.client.request.DataRequestType;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.client.ui.DocumentFramePanel;
import com.valvovel.img.query.client.ui.IShowPopupMenu;
import com.valvovel.img.query.client.ui.IStatusBar;
import com.valvovel.img.query.client.ui.MainFramePanel;
import com.valvovel.img.query.client.ui.MainMenuManager;
import com.valvovel.img.query.client.ui.TabbedFileOpenDialog;
import com.valvovel.img.query.client.ui.command.FileCloseCommandAction;
import com.valvovel.img.query.client.ui.command.FileNewCommandAction;
import com.valvovel.img.query.client.ui.command.FileOpenCommandAction;
import com.valvovel.img.query.client.ui.command.FileOpenLocalCommandAction;
import com.valvovel.img.query.client.ui.dialogs.SILogonDialog;
import com.valvovel.img.query.client.ui.dialogs.WelcomeDialog;
import com.valvovel.img.query.client.ui.favorites.FavoriteDocument;
import com.valvovel.img.query.client.ui.favorites.FavoriteModel;
import com.valvovel.img.query.client.ui.favorites.OnDiskFavorites;
import com.valvovel.img.query.client.ui.favorites.OnDiskHistories;
import com.valvovel.img.query.client.ui.helpers.GlobalObjectStore;
import com.valvovel.img.query.client.ui.helpers.MessageBox;
import com.valvovel.img.query.client.ui.helpers.QueryGlobalObjectStore;
import com.valvovel.img.query.communication.CSecurityContext;
import com.valvovel.img.query.communication.ICommunicationAdapter;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ISecurityContext;
import com.valvovel.img.query.datadefinition.CByteArray;
import com.valvovel.img.query.datadefinition.CCubeViewDocument;
import com.valvovel.img.query.datadefinition.CGlobalSetting;
import com.valvovel.img.query.datadefinition.DataDefinitionXMLPackageSerializeInterface;
import com.valvovel.img.query.datadefinition.ICubeViewDocument;
import com.valvovel.img.query.datadefinition.IDataDocument;
import com.valvovel.img.query.datadefinition.IGlobalSetting;
import com.valvovel.img.query.datadefinition.IReportDocument;
import com.valvovel.img.xmlserializer.XMLSerializer;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Hashtable;

/**
 * Serves as the application, the remote-server facade (delegating to RemoteServerImpl) and the
 * only document factory, so documents receive this object both as their host and as their request
 * channel.
 */
public class RemoteQueryApplication extends QueryApplication implements IRemoteServer, QueryDocumentFactory {
	/**
	 * Null when hosted in an applet; start() sizes and shows it, and exit() hides, disposes and
	 * clears it.
	 */
	protected JFrame m_frame = null;
	// either m_frame or m_applet must be non null in server client
	protected Applet m_applet;
	
	/**
	 * Cleared by exit(), so getters that depend on it return null after shutdown.
	 */
	protected QueryResource m_queryResource;
	/**
	 * Set to null by exit(); getActiveDocumentFramePanel() checks for that and the exit() guard
	 * relies on it to make a second exit a no-op.
	 */
	protected MainFramePanel m_mainFramePanel;
	/**
	 * Also registered statically through CommandUndoManager.setUndoManager, so commands reach it
	 * without holding this application.
	 */
	protected CommandUndoManager m_undoManager;
	/**
	 * Popup requests are routed through the menu manager of the current main frame panel.
	 */
	protected IShowPopupMenu m_showPopupMenu = new CShowPopupMenu();

	/**
	 * Reports errors from logon, settings loading, commands and startup; its parent is the main
	 * frame panel, set in the constructor.
	 */
	protected ErrorReporterImpl m_errorReporter;
	/**
	 * Base name of the zip file that holds the locally saved global settings.
	 */
	protected static final String sm_globalSettingFile = "SAGlobalSettings";
	/**
	 * Reads and writes the global settings using the XML serializer built in the constructor.
	 */
	protected ZippedXMLFile m_zipFile;
	/**
	 * Null until createGlobalSetting() runs in StartUp; getGlobalSetting() asserts it is set, so
	 * any earlier call fails the assertion.
	 */
	protected IGlobalSetting m_globalSetting;
	/**
	 * Owns the communication adapter, the security context and its state, and the request queue
	 * that every request() call goes through.
	 */
	protected RemoteServerImpl m_remoteServerImpl;

	// support multiple document
	protected static DocumentDesc sm_ReportDocumentDesc = null;
	/**
	 * Static and lazily built, so every instance in the same class loader shares both descriptions
	 * and the resource strings and icons of the first instance that asked.
	 */
	protected static DocumentDesc sm_OlapDocumentDesc = null;

	/**
	 * Holds QueryApplicationListener entries; exit() clears it only after the final ON_EXITED
	 * event has been fired.
	 */
	protected EventListenerList m_listenerList = new EventListenerList();

	// favorite & history
	protected FavoriteModel m_favoriteModel;
	/**
	 * Created on first use by getHistoryModel(); every opened document is added to it, and it is
	 * saved on exit.
	 */
	protected FavoriteModel m_historyModel;

	/**
	 * Non-null only while a request issued on the event dispatch thread is waiting in its modal
	 * dialog; request() uses it to refuse a second nested request.
	 */
	protected WaitRequestDialog m_currWaitDialog;

	/**
	 * One listener shared by all requests that report progress, created lazily by
	 * getStatusListener().
	 */
	protected RemoteRequestStatusListener m_statusListener;

	/**
	 * Cached list of supported descriptions, report first and cube view second, built on the first
	 * call to getSupportedDocumentDescs().
	 */
	protected DocumentDesc[] m_aryDocDescs;

	/**
	 * Looks up the menu manager at call time, so it needs a live main frame panel; exit() drops
	 * this object.
	 */
	class CShowPopupMenu implements IShowPopupMenu {
		public void showPopupMenu(Component invoker, Component relativeTo, Point pos) {
			getMenuManager().popupMenu(invoker, relativeTo, pos);
		}
	} // end class CShowPopupMenu

	/**
	 * Registers this object as the application before anything else so that code reached during
	 * construction can find it. The error reporter is created before the main frame panel but gets
	 * the panel as its parent only after the panel exists.
	 */
	public RemoteQueryApplication(
		JRootPane rootPane,
		QueryResource queryResource,
		ICommunicationAdapter adapter,
		JFrame frame,
		Applet applet) {
		
		// Either the frame or the applet is expected to be non-null; isRunningInBrowser() decides
		// only by the applet.
		m_frame = frame;
		m_applet = applet;
		QueryApplication.SetApp(this);

		m_queryResource = queryResource;

		// global object store
		GlobalObjectStore.SetGlobalObjectStore(new QueryGlobalObjectStore());

		MessageBox.setQueryResource(queryResource);
		AbstractCommand.setQueryResource(queryResource);
		initLookAndFeel();

		m_undoManager = new QueryUndoManager();
		// Installs the same instance globally for commands to use.
		CommandUndoManager.setUndoManager(m_undoManager);

		m_errorReporter = new ErrorReporterImpl(m_queryResource, rootPane);
		m_mainFramePanel = new MainFramePanel(rootPane, getQueryResource());
		m_errorReporter.setParent(m_mainFramePanel);

		m_remoteServerImpl = new RemoteServerImpl(adapter);

		// register XML Serialization
		XMLSerializer xmlSerializer = new ClientXMLSerializer();
		xmlSerializer.registerPackageSerializeInterface(new ClientXMLPackageSerializeInterface());
		xmlSerializer.registerPackageSerializeInterface(new DataDefinitionXMLPackageSerializeInterface());
		// Both package interfaces must be registered before the zip file is used, because the
		// saved settings contain client and data-definition types.
		m_zipFile = new ZippedXMLFile(sm_globalSettingFile, xmlSerializer);
	} // end constructor

	/**
	 * Defers the startup work to a later event-queue turn, so that in the frame case it runs after
	 * the frame has been shown.
	 */
	protected void afterStartUp(Hashtable f_htParams) {
		SwingUtilities.invokeLater(new StartUp(f_htParams));
	} // end afterStartUp()

	/**
	 * Fires ON_STARTING before the panel and the server are initialised; ON_STARTED is fired at
	 * the end of StartUp.run(), so listeners see both events even when logon fails. In the applet
	 * case StartUp is queued at once; in the frame case it is queued only after the frame is
	 * shown.
	 */
	public void start(Hashtable f_htParams) {
		fireOnStarting();

		m_mainFramePanel.init();
		m_remoteServerImpl.start();

		if (null != m_frame) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					// Sizes the frame to four fifths of the screen, centred horizontally and
					// placed a third of the way down the spare height: on a 1920x1080 screen it
					// becomes 1536x864 at (192, 72).
					Dimension scSize = Toolkit.getDefaultToolkit().getScreenSize();
					Dimension dimFrame = new Dimension();
					dimFrame.width = scSize.width * 4 / 5;
					dimFrame.height = scSize.height * 4 / 5;
					m_frame.setLocation((scSize.width - dimFrame.width)/2, (scSize.height - dimFrame.height)/3);
					m_frame.setSize(dimFrame);
					m_frame.validate();
					m_frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					m_frame.show();

					afterStartUp(f_htParams);
				}
			});
		} else
			afterStartUp(f_htParams);
	} // end start()

	/**
	 * May get called from File->Exit, the window's close button, or automatically when the browser closes.
	 * Closes the documents, then cleans up everything that is left.
	 */
	public boolean exit() {
		// Every return path, early ones included, passes through the finally block that clears the
		// static wait dialog.
		try {
			// A null panel means exit() has already completed, so repeated calls succeed without
			// doing anything.
			if (null == m_mainFramePanel)
				return true;

			// Exit is refused while a wait cursor shows, which is while a request is still
			// running.
			if (isShowingWaitCursor())
				return false;

			// Documents are closed first; if closing throws CommandException (for example when the
			// user aborts), exit returns false and nothing below has run yet.
			new FileCloseCommandAction().perform(!isRunningInBrowser());

			fireOnExiting();	
			
			// Settings and history are written only after the documents are closed, and before the
			// objects they need are released.
			saveGlobalSettings();
			getHistoryModel().saveFavorites();

			m_mainFramePanel.uninit();
			m_mainFramePanel = null;

			DefaultCommand.sm_UndoManager = null;

			m_remoteServerImpl.uninit();
			m_remoteServerImpl = null;

			// Requests garbage collection and finalization once the panel and server objects have
			// been dropped.
			System.gc();
			System.runFinalization();

			if (m_frame != null) {
				m_frame.setVisible(false);
				m_frame.dispose();
				m_frame = null;
			}

			m_queryResource = null;
			m_undoManager = null;
			m_showPopupMenu = null;
			m_errorReporter = null;
			m_zipFile = null;
			m_globalSetting = null;
			m_favoriteModel = null;
			m_historyModel = null;

			// Fired before the listener list is cleared, because fireApplicationEvent reads
			// m_listenerList.
			fireOnExited();

			m_applet = null;
			m_listenerList = null;

			return true;
		} catch (CommandException ex) {
			return false;
		} finally {
			WaitRequestDialog.sm_WaitDialog = null;
		}
	} // end exit()

	/**
	 * Standalone means the communication adapter runs in the same process as the client; that
	 * skips logon verification and lets local files be opened by path on the server side.
	 */
	public boolean isStandalone() {
		return getCommunicationAdapter().inSameProcess();
	} // end isStandalone()
	
	public boolean isRunningInBrowser() {
		if (null == m_applet)
			return false;
		
		return true;
	} // end isRunningInBrowser()

	public Applet getApplet() { return m_applet; }
	public QueryResource getQueryResource() { return m_queryResource; }
	public Container getMainFramePanel() { return m_mainFramePanel; }
	/**
	 * Fails if called after exit(), since the panel is then null.
	 */
	public MainMenuManager getMenuManager() { return m_mainFramePanel.getMenuManager(); }
	public CommandUndoManager getUndoManager() {return m_undoManager;}
	public IStatusBar getStatusBar() { return m_mainFramePanel.getStatusBar(); }
	public IShowPopupMenu getIShowPopupMenu() { return m_showPopupMenu; }

	/**
	 * Valid only after StartUp has run createGlobalSetting().
	 */
	public IGlobalSetting getGlobalSetting() {
		Debug.ASSERT(null != m_globalSetting);
		return m_globalSetting;
	} // end getGlobalSetting()

	/**
	 * Starts from the settings saved locally in the zip, fetches the server settings, then lets
	 * the local ones override them. If the server request fails, the local settings are used, or
	 * defaults if there are none; only RemoteRequestException is reported to the user. The
	 * modified flag is cleared at the end, so a later save writes only real changes.
	 */
	protected void createGlobalSetting() {
		Debug.ASSERT(null == m_globalSetting);

		CGlobalSetting serverGlobalSetting = null;
		try {
			Object objValue = m_zipFile.serializeXMLFromZip();
			// Anything other than a CGlobalSetting read from the zip is ignored, leaving no local
			// override.
			if (objValue instanceof CGlobalSetting)
				serverGlobalSetting = (CGlobalSetting)objValue;

			IResultInfo ri = request(DataRequestType.getGlobalSetting, 0, ";-1;", null);
			m_globalSetting = (IGlobalSetting)ri.getObject();
			m_globalSetting.overrideServerSettings(serverGlobalSetting);

			// Applies after the overrides, so a standalone client never asks for logon, whatever
			// was saved.
			if (isStandalone())
				m_globalSetting.setNeedVerifyLogon(false); // no logon needed for standalone
		} catch (RemoteRequestException ex) {
			if (null != serverGlobalSetting)
				m_globalSetting = serverGlobalSetting;
			else
				m_globalSetting = new CGlobalSetting();

			m_errorReporter.reportError(ex);
		} catch (Throwable ex) {
			ex.printStackTrace();
			if (null != serverGlobalSetting)
				m_globalSetting = serverGlobalSetting;
			else
				m_globalSetting = new CGlobalSetting();
		}

		Debug.ASSERT(null != m_globalSetting);
		m_globalSetting.setModified(false);
	} // end createGlobalSetting()

	/**
	 * Copies into the existing settings object instead of replacing it, so anyone holding the
	 * current instance sees the new values; the save writes only if the object then reports itself
	 * modified.
	 */
	public void setGlobalSetting(IGlobalSetting globalSetting) {
		Debug.ASSERT(globalSetting != null);
		globalSetting.copyTo(m_globalSetting);
		saveGlobalSettings();
	} // end setGlobalSetting()
	
	/**
	 * Writes to the zip only when the modified flag is set, then clears the flag so repeated saves
	 * do not rewrite unchanged settings.
	 */
	protected void saveGlobalSettings() {
		Debug.ASSERT(null != m_globalSetting);
		if (null == m_globalSetting)
			return;

		if (m_globalSetting.isModified()) {
			m_zipFile.serializeXMLToZip(m_globalSetting);
			m_globalSetting.setModified(false);
		}
	} // end saveGlobalSettings()

	/**
	 * Puts the wait cursor on the whole main frame panel; isShowingWaitCursor() reads the same
	 * panel state.
	 */
	public void setWaitCursor() {
		m_mainFramePanel.setWaitCursor(m_mainFramePanel);
	} // end setWaitCursor()

	public void setWaitCursor(Component component) {
		m_mainFramePanel.setWaitCursor(component);
	} // end setWaitCursor()

	public void setNormalCursor() { m_mainFramePanel.setNormalCursor(); }
	public boolean isShowingWaitCursor() { return m_mainFramePanel.isShowingWaitCursor(); }

	/**
	 * Builds a tree model that uses this application to send its directory requests to the server.
	 */
	public ConnectionDirectoryTreeModel createConnectionDirectoryTreeModel(int options) {
		return new RemoteConnectionDirectoryTreeModel(getMainFramePanel(), getQueryResource(), 
			this, m_errorReporter, options);
	} // end createConnectionDirectoryTreeModel()

	public ErrorReporter getErrorReporter() { return m_errorReporter; }

	/**
	 * Returns null before startup, after exit, or when no document frame is active.
	 */
	public QueryDocumentBase getActiveDocument() {
		DocumentFramePanel documentFramePanel = (DocumentFramePanel)getActiveDocumentFramePanel();
		if (null != documentFramePanel)
			return documentFramePanel.getQueryDocument();
		else
			return null;
	} // end getActiveDocument()
	
	public Container getActiveDocumentFramePanel() {
		if (null != m_mainFramePanel)
			return m_mainFramePanel.getActiveDocumentFramePanel();
		else
			return null;
	} // end getActiveDocumentFramePanel()

	// Only one QueryDocumentFactory: the application itself
	public QueryDocumentFactory getQueryDocumentFactory() {return this;}

	/**
	 * Document lifecycle callbacks are forwarded to the main frame panel, which manages the
	 * document frames.
	 */
	public void onCreatedDocument(QueryDocumentBase queryDocument) {
		m_mainFramePanel.onCreatedDocument(queryDocument);		
	} // end onCreatedDocument()
	public void onClosingDocument(QueryDocumentBase queryDocument) {
		m_mainFramePanel.onClosingDocument(queryDocument);		
	} // end onClosingDocument()
	/**
	 * Collects garbage after a document frame is gone, so the closed document's memory is
	 * reclaimed.
	 */
	public void onClosedDocument() {
		m_mainFramePanel.onClosedDocument();
		System.gc();
	} // end onClosedDocument()


	/**
	 * Listeners are stored under the QueryApplicationListener class key that fireApplicationEvent
	 * filters on; duplicates are stored twice and notified twice.
	 */
	public void addQueryApplicationListener(QueryApplicationListener listener) {
		m_listenerList.add(QueryApplicationListener.class, listener);
	} // end addQueryApplicationListener()
	public void removeQueryApplicationListener(QueryApplicationListener listener) {
		m_listenerList.remove(QueryApplicationListener.class, listener);
	} // end removeQueryApplicationListener()

	/**
	 * Nothing is changed if all three values are null or empty.
	 * @param f_strServer server name
	 * @param f_strUserName user name
	 * @param f_strPassword password
	 */
	public void setLogonInfo(String f_strServer, String f_strUserName, String f_strPassword) {
		// Any one non-empty value is enough to replace the whole context, so the other two may be
		// set to null or empty. The state is set to UNKNOWN so that logon() first tries this
		// context without a dialog.
		if ((null != f_strServer && f_strServer.length() > 0) ||
			(null != f_strUserName && f_strUserName.length() > 0) ||
			(null != f_strPassword && f_strPassword.length() > 0)) {
			ISecurityContext securityContext = new CSecurityContext();

			securityContext.setServerName(f_strServer);
			securityContext.setUserId(f_strUserName);
			securityContext.setPassword(f_strPassword);

			m_remoteServerImpl.setSecurityContext(securityContext);
			m_remoteServerImpl.setSecurityContextState(SecurityContextState.UNKNOWN);
		}
	} // end setLogonInfo()

	/**
	 * Logged on means there is a context and the server verified it; a context that is set but
	 * UNKNOWN or INVALID does not count.
	 */
	public boolean hasLogon() {
		if ((null == m_remoteServerImpl.getSecurityContext()) ||
			(SecurityContextState.VALID != m_remoteServerImpl.getSecurityContextState()))
			return false;
		else
			return true;
	} // end hasLogon()

	/**
	 * It does NOT matter whether you are logon
	 */
	public void logoff() {
		// Clearing the context and marking it INVALID makes the next logon() show the dialog with
		// empty fields.
		m_remoteServerImpl.setSecurityContext(null);
		m_remoteServerImpl.setSecurityContextState(SecurityContextState.INVALID);
	} // end logoff()

	/**
	 * Keeps prompting with the logon dialog until the security context is valid
	 * or the user cancels the dialog.
	 */
	public void logon() {
		// Returns either once the state becomes VALID or when the user cancels the dialog; a
		// failed verification marks the state INVALID, so the next pass shows the dialog again,
		// prefilled with the last context.
		while (SecurityContextState.VALID != m_remoteServerImpl.getSecurityContextState()) {
			SILogonDialog dlgLogon = null;
			boolean bSuccess = false;
			// an unverified context is tried without prompting first
			if (SecurityContextState.UNKNOWN == m_remoteServerImpl.getSecurityContextState()) {
				bSuccess = true;
			} else {
				// May be null after logoff(), in which case the dialog opens with empty fields.
				ISecurityContext securityContext = m_remoteServerImpl.getSecurityContext();

				try {
					dlgLogon = new SILogonDialog(getMainFramePanel(), m_queryResource);
					if (null != securityContext) {
						dlgLogon.setServerName(securityContext.getServerName());
						dlgLogon.setUserId(securityContext.getUserId());
						dlgLogon.setPassword(securityContext.getPassword());
					}
					// Blocks until the dialog closes; the dialog is disposed in the finally block
					// on every path, cancel included.
					dlgLogon.showDialog(true);
					if (dlgLogon.isOK()) {
						securityContext = new CSecurityContext();
						securityContext.setServerName(dlgLogon.getServerName());
						securityContext.setUserId(dlgLogon.getUserId());
						securityContext.setPassword(dlgLogon.getPassword());
						// The new context is stored before verification, so verifyLogon is sent
						// with the values just entered.
						m_remoteServerImpl.setSecurityContext(securityContext);
						bSuccess = true;
					} else {
						// logon cancelled
						return;
					}
				} finally {
					if (null != dlgLogon)
						dlgLogon.dispose();
				}
			}
			
			if (bSuccess) {
				// See whether you are connected or not.
				try {
					// On success the context returned by the server replaces the one that was
					// sent.
					IResultInfo ri = request(DataRequestType.verifyLogon, 0, null, null);
					ISecurityContext theContext = (ISecurityContext)ri.getObject();
					m_remoteServerImpl.setSecurityContext(theContext);
					m_remoteServerImpl.setSecurityContextState(SecurityContextState.VALID);
				} catch (RemoteRequestErrorException ex) {
					m_remoteServerImpl.setSecurityContextState(SecurityContextState.INVALID);
					m_errorReporter.reportError(ex);
				} catch (RemoteRequestException ex) {
					m_remoteServerImpl.setSecurityContextState(SecurityContextState.INVALID);
					m_errorReporter.reportError(ex);
				}
			} // end if (bSuccess)
		} // end while
	} // end logon()

	/**
	 * Created once on first call and cached in a static field; its extension is what
	 * createDocument(String) and getDefaultExt() compare against.
	 */
	public DocumentDesc getReportDocumentDesc() {
		if (null == sm_ReportDocumentDesc)
			sm_ReportDocumentDesc = new DefaultDocumentDeac(".rpt", 
				m_queryResource.getString("DocumentDesc.rpt.name"), 
				m_queryResource.getIcon("ReportNode"));
		return sm_ReportDocumentDesc;
	} // end getReportDocumentDesc()

	public DocumentDesc getOlapDocumentDesc() {
		if (null == sm_OlapDocumentDesc)
			sm_OlapDocumentDesc = new DefaultDocumentDeac(".wdf", 
				m_queryResource.getString("DocumentDesc.wdf.name"),
				m_queryResource.getIcon("CubeViewNode"));
		return sm_OlapDocumentDesc;
	} // end getOlapDocumentDesc()

	/**
	 * @param f_strExt document extension
	 * @return the matching supported document description, or null
	 */
	public DocumentDesc getDocumentDesc(String f_strExt) {
		DocumentDesc[] documentDescs = getSupportedDocumentDescs();
		for (int ndx = 0; ndx < documentDescs.length; ndx++)
			if (documentDescs[ndx].getExt().equals(f_strExt))
				return documentDescs[ndx];
		return null;
	} // end getDocumentDesc()

	/**
	 * Skipped when the global setting turns the welcome dialog off; callers must run after
	 * createGlobalSetting().
	 */
	protected void onWelcomeDialog() {
		if (!getGlobalSetting().getShowWelcomeDialog())
			return;

		showWelcomeDialog();
	} // end onWelcomeDialog()

	/**
	 * Created on first use and kept for the life of the application.
	 */
	public FavoriteModel getFavoriteModel() {
		if (null == m_favoriteModel)
			m_favoriteModel = new OnDiskFavorites(getQueryResource());
		return m_favoriteModel;
	} // end getFavoriteModel()

	public FavoriteModel getHistoryModel() {
		if (null == m_historyModel)
			m_historyModel = new OnDiskHistories(getQueryResource());
		return m_historyModel;
	} // end getHistoryModel()

	/**
	 * Maps the user's choice to a command and runs it; any other selection leaves the command
	 * null, so closing the dialog does nothing. Command failures are reported rather than thrown,
	 * and the dialog is always disposed.
	 */
	public void showWelcomeDialog() {
		WelcomeDialog dlgWelcome = null;
		try {
			dlgWelcome = new WelcomeDialog(getMainFramePanel(),
				m_queryResource,
				isStandalone());

			dlgWelcome.show();
			int nSelection = dlgWelcome.getSelection();

			CommandAction commandAction = null;
			switch (nSelection) {
				case WelcomeDialog.NEW_REPORT:
					commandAction = new FileNewCommandAction(getReportDocumentDesc());
					break;
				case WelcomeDialog.NEW_OLAP:
					commandAction = new FileNewCommandAction(getOlapDocumentDesc());
					break;
				case WelcomeDialog.OPEN_SERVER:
					commandAction = new FileOpenCommandAction(TabbedFileOpenDialog.TAB_SERVER, 65535);
					break;
				case WelcomeDialog.OPEN_LOCAL:
					commandAction = new FileOpenLocalCommandAction();
					break;
				case WelcomeDialog.OPEN_FAVORITES:
					// Both favourites and history open the same dialog with the same two tabs,
					// differing only in which tab is selected first.
					commandAction = new FileOpenCommandAction(TabbedFileOpenDialog.TAB_FAVORITES, TabbedFileOpenDialog.TAB_FAVORITES | TabbedFileOpenDialog.TAB_HISTORY);
					break;
				case WelcomeDialog.OPEN_HISTORY:
					commandAction = new FileOpenCommandAction(TabbedFileOpenDialog.TAB_HISTORY, TabbedFileOpenDialog.TAB_FAVORITES | TabbedFileOpenDialog.TAB_HISTORY);
					break;
			} // end switch (nSelection)

			if (null != commandAction)
				try {
					commandAction.perform();
				} catch (CommandException ex) {
					m_errorReporter.reportError(ex);
				}
		} finally {
			if (null != dlgWelcome)
				dlgWelcome.dispose();
		}
	} // end showWelcomeDialog()


	// IRemoteServer start
	public ICommunicationAdapter getCommunicationAdapter() {
		return m_remoteServerImpl.getCommunicationAdapter();
	} // end getCommunicationAdapter()

	/**
	 * Returns whatever context is stored, whether or not it has been verified; use
	 * getSecurityContextState() or hasLogon() to check.
	 */
	public ISecurityContext getSecurityContext() throws RemoteRequestException {
		return m_remoteServerImpl.getSecurityContext();
	} // end getSecurityContext()

	/**
	 * Keeps the context but forces the next logon() to prompt again.
	 */
	public void invalidateSecurityContext() {
		m_remoteServerImpl.setSecurityContextState(SecurityContextState.INVALID);
	} // end invalidateSecurityContext()

	public SecurityContextState getSecurityContextState() {return m_remoteServerImpl.getSecurityContextState();}
	public void cancelRequest() {m_remoteServerImpl.cancelRequest();}

	/**
	 * The implementation takes the detail before the document ID, so the arguments are reordered
	 * here.
	 */
	public void submitCancelRequest(int f_nRequestID, int f_nOptions, String f_strDocumentID, Object f_detail) {
		m_remoteServerImpl.submitCancelRequest(f_nRequestID, f_nOptions, f_detail, f_strDocumentID);
	} // end submitCancelRequest()

	/**
	 * Unpacks the request object into ID, options and detail, and sends the request object itself
	 * as the detail.
	 */
	public IResultInfo request(IRequestBase f_request, String f_strDocumentID) throws RemoteRequestException {
		return request(f_request.getID(), f_request.getOptions(), f_strDocumentID, f_request.getDetail());
	} // end request()

	public IResultInfo request(IRequestBase f_request, String f_strDocumentID, int f_nPriority) throws RemoteRequestException {
		return request(f_request.getID(), f_request.getOptions(), f_strDocumentID, f_request.getDetail(), f_nPriority);
	} // end request()

	/**
	 * Blocking request
	 */
	public IResultInfo request(int f_nRequestID, int f_nOptions,
		String f_strDocumentID, Object f_detail, int f_nPriority) throws RemoteRequestException {
		// ri stays null if the wait dialog throws; that exception is only printed, and checkError
		// then receives the null result.
		IResultInfo ri = null;

		// Only the fetch requests listed in isRequestWithStatus get the shared status listener;
		// all others run without progress display.
		RemoteRequestStatusListener statusListener =
			(true && isRequestWithStatus(f_nRequestID)) ? getStatusListener() : null;

		if (SwingUtilities.isEventDispatchThread()) {
			// on the event thread, wait inside a modal wait dialog
			if (null != m_currWaitDialog) {
				Debug.ASSERT(false);
				Debug.TRACE(" >>>>>>>>>>>>>>>!!!! We cannot handle submitting 2 requests at the same time!! **** ");
				throw new WrongRequestSequenceException();
			}

			try {
				WaitRequestDialog dlg = WaitRequestDialog.create(m_mainFramePanel, m_queryResource, m_remoteServerImpl);
				// Recorded before the request starts and cleared in finally, so the guard above is
				// released even when the dialog fails.
				m_currWaitDialog = dlg;
				ri = dlg.request(f_nRequestID, f_nOptions, f_detail, f_strDocumentID, f_nPriority, statusListener);
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				m_currWaitDialog = null;
			}
			RemoteRequestException.checkError(ri);
		} else {// other threads block until the result arrives
			// Off the event thread no dialog is shown; the calling thread blocks on the listener
			// until the server delivers a result, then errors in it are raised as
			// RemoteRequestException.
			BlockRemoteRequestListener blockListener = new BlockRemoteRequestListener();
			m_remoteServerImpl.submitRequest(f_nRequestID, f_nOptions, f_detail, f_strDocumentID, blockListener, statusListener, f_nPriority);
			blockListener.block();
			ri = blockListener.getResultInfo();
			RemoteRequestException.checkError(ri);
		}

		return ri;
	} // end request()

	public IResultInfo request(int f_nRequestID, int f_nOptions, String f_strDocumentID,
		Object f_detail) throws RemoteRequestException {
		// Requests without an explicit priority get the normal priority 5.
		return request(f_nRequestID, f_nOptions, f_strDocumentID, f_detail, RequestPriority.NORM_PRIORITY);
	} // end request

	/**
	 * Shows request progress in the status bar: REQUEST_BEGIN swaps a progress bar into the right
	 * slot and saves what was there, each call updates the value, and the end, cancel and error
	 * phases put the saved component back and clear the text.
	 */
	class QueryRemoteRequestStatusListener implements RemoteRequestStatusListener {
		protected JComponent m_savedRightComponent;
		protected JProgressBar m_progressBar;

		public void onProgress(int f_nProgress, int f_nMaximum, int f_nPhase, String
			f_strInfo) {
			IStatusBar sbStatusBar = getStatusBar();

			// phase 0: start, show the progress bar in the status bar
			if (f_nPhase == RemoteRequestStatusListener.REQUEST_BEGIN) {
				// The bar is created only once and reused by later requests; later phases rely on
				// the bar created at REQUEST_BEGIN.
				if (null == m_progressBar) {
					m_progressBar = new JProgressBar();
					m_progressBar.setMinimum(0);
				}
				m_savedRightComponent = sbStatusBar.setRightComponent(m_progressBar);
			}
			// The maximum is set on every call, so the server can change the total while a request
			// runs, e.g. 30 of 120 shows a quarter filled.
			m_progressBar.setMaximum(f_nMaximum);
			m_progressBar.setValue(f_nProgress);
			m_progressBar.repaint();

			if (null != f_strInfo && f_strInfo.length() > 0)
				sbStatusBar.showText(f_strInfo);

			// final phases: restore the status bar
			if ((f_nPhase == RemoteRequestStatusListener.REQUEST_END) ||
				(f_nPhase == RemoteRequestStatusListener.REQUEST_CANCELLED) ||
				(f_nPhase == RemoteRequestStatusListener.REQUEST_ERROR)) {
				// Restoring from the saved field means a second REQUEST_BEGIN before an end would
				// save the progress bar itself as the component to restore.
				sbStatusBar.setRightComponent(m_savedRightComponent);
				sbStatusBar.showText("");
				m_savedRightComponent = null;
			}
		}
	} // end class QueryRemoteRequestStatusListener

	/**
	 * Lazily creates the single listener shared by all status-reporting requests.
	 */
	protected RemoteRequestStatusListener getStatusListener() {
		if (null == m_statusListener)
			m_statusListener = new QueryRemoteRequestStatusListener();
		return m_statusListener;
	} // end getStatusListener()
	
	protected static boolean isRequestWithStatus(int nRequestID) {
		// requests that report progress in the status bar
		if ((DataRequestType.fetchRowsetRequest == nRequestID) ||
		    (DataRequestType.fetchCubeDataInfoRequest == nRequestID)||
			(DataRequestType.fetchSimpleTotallerNodeRequest == nRequestID)||
			(DataRequestType.fetchReportPageRequest == nRequestID)||
			(DataRequestType.fetchReportTotallerRequest == nRequestID)||
			(DataRequestType.fetchReportNavigationInfoRequest == nRequestID)||
			(DataRequestType.fetchReportLastPageRequest == nRequestID)||
			(DataRequestType.fetchReportSearchInfoRequest == nRequestID)||
			(DataRequestType.fetchReportDrillDownChartInfoRequest == nRequestID))
			return true;
		else
			return false;
	} // end isRequestWithStatus()

	// IRemoteServer end

	// Supported Document types
	public void setLightWeight(boolean f_bLightWeight) {
		// ignored
	} // end setLightWeight()

	/**
	 * Built once; the order of entries, report then cube view, is also the order in which
	 * getDocumentDesc() searches.
	 */
	public DocumentDesc[] getSupportedDocumentDescs() {
		if (null == m_aryDocDescs) {
			m_aryDocDescs = new DocumentDesc[2];
			m_aryDocDescs[0] = getReportDocumentDesc();
			m_aryDocDescs[1] = getOlapDocumentDesc();
		}
		return m_aryDocDescs;
	} // end getSupportedDocumentDescs

	/**
	 * Maps the document class to its extension; any other document type raises
	 * UnknownDocumentTypeException.
	 */
	public String getDefaultExt(QueryDocumentBase doc) throws QueryDocumentException {
		if (doc instanceof QueryDocument)
			return getReportDocumentDesc().getExt();
		else if (doc instanceof QueryCubeViewDocument)
			return getOlapDocumentDesc().getExt();
		else
			throw new UnknownDocumentTypeException();
	} // end getDefaultExt()

	/**
	 * Creates an empty document locally for a new file, choosing the type by extension without
	 * regard to case; no server request is made here.
	 */
	public QueryDocumentBase createDocument(String f_strExt) throws QueryDocumentException {
		QueryDocumentBase doc = null;
		if (f_strExt.equalsIgnoreCase(getReportDocumentDesc().getExt()))
			doc = new RemoteQueryDocument(this, m_errorReporter, getGlobalSetting(),
				getQueryResource(), m_mainFramePanel);
		else if (f_strExt.equalsIgnoreCase(getOlapDocumentDesc().getExt()))
			doc = new RemoteQueryCubeViewDocument(this, m_errorReporter, getQueryResource());
		else
			throw new UnknownDocumentTypeException();

		return doc;
	} // end createDocument()

	public QueryDocumentBase createDocument(String name, String nameServiceIOR,
		String documentPathUniqueID) throws QueryDocumentException {
		return createDocument(name, nameServiceIOR, documentPathUniqueID, true);
	} // end createDocument()

	/**
	 * Fetches the document from the server, wraps it as a report or cube view, names it and
	 * records it in history. bRemote chooses whether the history entry keeps the name-service IOR
	 * (remote) or only the path (local). On any failure a document already fetched is closed on
	 * the server, and the cause is rethrown wrapped in QueryDocLoadingException.
	 */
	protected QueryDocumentBase createDocument(String name, String nameServiceIOR,
		String documentPathUniqueID, boolean bRemote) throws QueryDocumentException {
		IDataDocument doc = null;
		QueryDocumentBase queryDocument = null;
		try {
			IRequestBase request = new CFetchDataDocumentRequest(
				nameServiceIOR, documentPathUniqueID);
			// Only the lowest bit of the cube builder type is passed as request options, e.g. a
			// type of 3 sends 1 and a type of 2 sends 0.
			int nOutOfProcessMode = m_globalSetting.getCubeBuilderType() & 0x01;
			IResultInfo ri = request(request.getID(), nOutOfProcessMode, null, request);
			doc = (IDataDocument)ri.getObject();

			if (doc instanceof IReportDocument) {
				// Only report documents go through the license limit check; if it throws, the
				// fetched document is released by the catch below.
				RemoteQueryDocument.checkLicenseLimit(ri);
				queryDocument = new RemoteQueryDocument(this, (IReportDocument)doc,
					true, m_errorReporter, getGlobalSetting(),
					getQueryResource(), m_mainFramePanel,
					nameServiceIOR);
			} else if (doc instanceof ICubeViewDocument) {
				queryDocument = new RemoteQueryCubeViewDocument(this, (ICubeViewDocument)doc, null, true, m_errorReporter,
					getQueryResource(), nameServiceIOR);
			} else
				throw new UnknownDocumentTypeException();

			if (null != queryDocument) {
				queryDocument.setDocumentName(name);

				FavoriteDocument favoriteDocument = bRemote ?
					new FavoriteDocument(name, nameServiceIOR, documentPathUniqueID)
					: new FavoriteDocument(name, documentPathUniqueID);
				// The history entry follows later changes to the document, such as its name.
				favoriteDocument.listenToDocumentChange(queryDocument);

				getHistoryModel().addFavorite(null, favoriteDocument);
			}
		} catch (Exception ex) {
			if (null != doc) {
				try {
					// release the fetched document on the server
					request(DataRequestType.closeDataDocumentRequest, 0, doc.getUID(), null);
				} catch (RemoteRequestException ex2) {
					// nothing we can do
				}
			}
			throw new QueryDocLoadingException(ex);
		}

		return queryDocument;
	} // end createDocument

	// For both cube and report
	public QueryDocumentBase createLocalDocument(String name, String fullPath) throws QueryDocumentException{
		if(isStandalone())
			return createDocument(name, null, fullPath, false);

		IDataDocument doc = null;
		File file = new File(fullPath);
		try {
			byte[] docData = LoadSaveDocumentUtilities.loadFileToByteArray(file);
			String docName = file.getName().toLowerCase();
			QueryDocumentBase queryDocument = null;
			if (docName.endsWith(getOlapDocumentDesc().getExt())) {
				ConfigItem configItem = ConfigItem.parseDefinition(new ByteArrayInputStream(docData));
				// The cube URI is the first parameter of the first HSSFile entry in the parsed
				// definition; a value starting with "z" goes through DoubleInfoEncryption.decrypt
				// before use.
				String cubeUri = (String) configItem.firstElement("HSSFile").getParameter(0);
				if(cubeUri.startsWith("z")){
					DoubleInfoEncryption encryption = new DoubleInfoEncryption();
					cubeUri = encryption.decrypt(cubeUri);
				}
				// Built entirely on the client, so doc stays null on this path and a failure here
				// sends no close request to the server.
				CCubeViewDocument cubeDoc = new CCubeViewDocument();
				cubeDoc.setName(docName);
				cubeDoc.setFileName(fullPath);
				cubeDoc.setCubeURI(cubeUri);
				cubeDoc.setWDF(new CByteArray(docData));
				queryDocument = new RemoteQueryCubeViewDocument(this, cubeDoc, configItem, false, m_errorReporter,
						getQueryResource(), null);
				((RemoteQueryCubeViewDocument)queryDocument).updateCubeURI();
			} else {
				// report
				CAttachedDataDocumentRequest request = new CAttachedDataDocumentRequest(DataRequestType.openAttachedDocumentRequest);
				request.setName(fullPath);
				request.setBytes(new CByteArray(docData));
				
				// Same out-of-process bit as in the server fetch path.
				int nOutOfProcessMode = m_globalSetting.getCubeBuilderType() & 0x01;
				IResultInfo ri = request(request.getID(), nOutOfProcessMode, null, request);
				doc = (IDataDocument)ri.getObject();
				
				RemoteQueryDocument.checkLicenseLimit(ri);
				queryDocument = new RemoteQueryDocument(this, (IReportDocument)doc,
					false, m_errorReporter, getGlobalSetting(),
					getQueryResource(), m_mainFramePanel,
					null);
			}

			if (null != queryDocument) {
				// The caller's name replaces the lowercased file name set on the cube document
				// above.
				queryDocument.setDocumentName(name);
				FavoriteDocument favoriteDocument = new FavoriteDocument(name, fullPath);
				favoriteDocument.listenToDocumentChange(queryDocument);

				getHistoryModel().addFavorite(null, favoriteDocument);
				
			}
			return queryDocument;

		} catch (Exception ex) {
			if (null != doc) {
				try {
					// release the attached document on the server
					request(DataRequestType.closeDataDocumentRequest, 0, doc.getUID(), null);
				} catch (RemoteRequestException ex2) {
					// nothing we can do
				}
			}
			throw new QueryDocLoadingException(ex);
		}
	}
	// Listening to RemoteQueryApplication
	protected void fireOnStarting() {
		fireApplicationEvent(new QueryApplicationEvent(this, QueryApplicationEvent.ON_STARTING));
	} // end fireOnStarting()
	protected void fireOnStarted() {
		fireApplicationEvent(new QueryApplicationEvent(this, QueryApplicationEvent.ON_STARTED));
	} // end fireOnStarted()
	protected void fireOnExiting() {
		fireApplicationEvent(new QueryApplicationEvent(this, QueryApplicationEvent.ON_EXITING));
	} // end fireOnExiting()
	protected void fireOnExited() {
		fireApplicationEvent(new QueryApplicationEvent(this, QueryApplicationEvent.ON_EXITED));
	} // end fireOnExited()

	/**
	 * EventListenerList stores class and listener in pairs, so the loop steps by two from the last
	 * pair: with two listeners the array length is 4 and it visits index 2, then 0. Entries
	 * registered under other classes are skipped.
	 */
	protected void fireApplicationEvent(QueryApplicationEvent evt) {
		int nID = evt.getID();

		QueryApplicationListener listener;
		Object[] listeners = m_listenerList.getListenerList();
		// Process the listeners in last to first order
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]==QueryApplicationListener.class) {
				listener = (QueryApplicationListener)listeners[i+1];
				switch (nID) {
					case QueryApplicationEvent.ON_STARTING:
						listener.onStarting(evt);
						break;
					case QueryApplicationEvent.ON_STARTED:
						listener.onStarted(evt);
						break;
					case QueryApplicationEvent.ON_EXITING:
						listener.onExiting(evt);
						break;
					case QueryApplicationEvent.ON_EXITED:
						listener.onExited(evt);
						break;
					default:
						Debug.ASSERT(false);
						break;
				} // end switch (nID)
			}
		} // for
	} // fireApplicationEvent

	/**
	 * Runs on the event thread after start(). Settings must be created first because everything
	 * after reads them. When logon is required and fails or is cancelled, no document or welcome
	 * dialog is shown, but ON_STARTED is still fired.
	 */
	class StartUp implements Runnable {
		protected Hashtable m_htParams;

		public StartUp(Hashtable f_htParams) {
			m_htParams = f_htParams;
		}

		public void run() {
			boolean bCanProceed = true;
			createGlobalSetting();
			if (getGlobalSetting().needVerifyLogon()) {
				logon();
				bCanProceed = hasLogon(); // do not proceed if not successfully logon
			} else
				m_mainFramePanel.removeLogonMenuItem();

			try {
				if (bCanProceed) {
					// Start parameters: "rpt" names a server document to open and takes
					// precedence; otherwise "uri" creates an empty cube view bound to that URI and
					// to the "ior" value.
					String strRPT = (String)m_htParams.get("rpt");
					String strIOR = (String)m_htParams.get("ior");
					String strURI = (String)m_htParams.get("uri");
					QueryDocumentBase doc = null;
					if (null != strRPT && strRPT.length() > 0) {
						String strRPTBaseFilename = TempFileFactory.getBaseFilename(strRPT);
						// The report is fetched with a null IOR, so its history entry records a
						// null IOR along with the path.
						doc = createDocument(strRPTBaseFilename, null, strRPT);
					} else if (null != strURI && strURI.length() > 0) {
						doc = createDocument(getOlapDocumentDesc().getExt());
						// Only a cube view document can take a cube URI; any other result is
						// dropped.
						if (doc instanceof QueryCubeViewDocument) {
						} else {
							Debug.ASSERT(false);
							doc = null;
						}
					}

					if (null != doc) {
						if (doc instanceof QueryCubeViewDocument) {
							QueryCubeViewDocument cubeDoc = (QueryCubeViewDocument)doc;
							cubeDoc.setNameServiceIOR(strIOR);
							cubeDoc.setCubeURI(strURI);
							cubeDoc.updateCubeURI();
						}
						// Neither parameter set, or an unusable document, falls through to the
						// welcome dialog.
						onCreatedDocument(doc);
					} else
						onWelcomeDialog();
				}
			} catch (QueryDocumentException ex) {
				// A failed open is reported, and startup still completes by firing ON_STARTED.
				m_errorReporter.reportError(ex);
			}

			fireOnStarted();
		} // end run()
	} // end class StartUp


} // end class RemoteQueryApplication
