package com.valvovel.img.query.client;

import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.awt.InitLookAndFeel;
import com.valvovel.img.query.client.lib.awt.WaitingPanes;
import com.valvovel.img.query.client.remote.RemoteQueryApplication;
import com.valvovel.img.query.client.ui.LogonDialog;
import com.valvovel.img.query.client.ui.helpers.MessageBox;
import com.valvovel.img.query.communication.CommunicationAdapterFactory;
import com.valvovel.img.query.communication.ICommunicationAdapter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.WindowConstants;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.text.MessageFormat;
import java.util.Hashtable;

/**
 * Starting point for the Query client application. Encapsulates the application
 * initialization and interactions involving the main frame window.
 */
public class QueryClient implements QueryApplicationListener {

	/**
	 * The name of the file used for logging messages.
	 */
	public static final String sm_sLogFile = "salog.txt";

	/** Name of the QueryServer name parameter. */
	final static String SVR = "svr";
	/** Name of the username parameter. */
	final static String USR = "usr";
	/** Name of the password parameter. */
	final static String PWD = "pwd";
	/** Name of the rpt filename parameter. */
	final static String RPT = "rpt";
	/** Name of the cube filename parameter. */
	final static String URI = "uri";
	/** Name of the IOR string parameter (IIOP). */
	final static String IOR = "ior";

	/**
	 * The list of parameters for the application. Keys:
	 * "svr", "usr", "pwd", "rpt", "uri", "ior".
	 */
	protected Hashtable m_htParams = new Hashtable();

	/** The QueryApplication object for the client. */
	protected QueryApplication m_queryAppl;

	/** The server machine name that the QueryClient would connect to */
	protected String m_sQueryServer;

	/** Communication adapter instance */
	protected ICommunicationAdapter m_communicationAdapter;

	/**
	 * True if the client will direct logging messages to sm_sLogFile.
	 */
	protected boolean m_bDoLogging = false;

	/**
	 * If logging is enabled, this is the {@link PrintStream} used for logging.
	 */
	protected PrintStream m_psLog;

	/**
	 * Main entry point for the client application. Starts the Query Application
	 * running.
	 * 
	 * @param args The command-line arguments.
	 */
	public static void main(String[] args) {
		// The applet argument is null here, so parameters come from the command line and a failed
		// start ends the process.
		QueryClient client = new QueryClient();
		client.startApplication(args, null);
	}

	/**
	 * Get the version number for client.
	 * 
	 * @return The version number.
	 */
	public static int getVersion() {
		return QueryClientVersion.getVersion();
	}

	/**
	 * Set the CommunicationAdapter object. The main application is responsible to
	 * set CommunicationAdapter object. If the main application does not
	 * CommunicationAdapter object, the subsequent program (not including the main
	 * application) will determine it
	 *
	 * @param communicationAdapter A CommunicationAdapter object.
	 */
	public void setCommunicationAdapter(ICommunicationAdapter communicationAdapter) {
		m_communicationAdapter = communicationAdapter;
	}

	/**
	 * Set the QueryServer machine name to which the QueryClient will connect. The
	 * main application is responsible to invoke this method if it needs. If the
	 * main application (or embedding application) does not invoke this method, the
	 * subsequent program (not including the main application) will obtain the
	 * QueryServer machine name.
	 * 
	 * @param sQueryServer The QueryServer machine name.
	 */
	public void setQueryServer(String sQueryServer) {
		m_sQueryServer = sQueryServer;
	}

	/**
	 * Sets the QueryServer name parameter, which will appear in the Server Name
	 * text field on the Logon dialog.
	 * 
	 * @param sSvr The QueryServer name parameter.
	 */
	public void setSvr(String sSvr) {
		putParam(SVR, sSvr);
	}

	/**
	 * Sets the default username for the client. The main application is responsible
	 * to invoke this method if it needs. If the main application (or embedding
	 * application) does not invoke this method, the subsequent program (not
	 * including the main application) will obtain the default value. These value
	 * may be filled into the Logon dialog fields.
	 * 
	 * @param sUsr The default username for the client
	 */
	public void setUsr(String sUsr) {
		putParam(USR, sUsr);
	}

	/**
	 * Sets the default password for the client. The main application is responsible
	 * to invoke this method if it needs. If the main application (or embedding
	 * application) does not invoke this method, the subsequent program (not
	 * including the main application) will obtain the default value. These value
	 * may be filled into the Logon dialog fields.
	 * 
	 * @param sPwd The default password for the client
	 */
	public void setPwd(String sPwd) {
		putParam(PWD, sPwd);
	}

	/**
	 * Sets the name of the default qrt document. The main application is
	 * responsible to invoke this method if it needs. If the main application (or
	 * embedding application) does not invoke this method, the subsequent program
	 * (not including the main application) will obtain the default value.
	 * 
	 * @param sRpt The default qrt file name.
	 */
	public void setRpt(String sRpt) {
		putParam(RPT, sRpt);
	}

	/**
	 * Sets the default uri string. The main application is responsible to invoke
	 * this method if it needs. If the main application (or embedding application)
	 * does not invoke this method, the subsequent program (not including the main
	 * application) will obtain the default value. The main application used for
	 * http communication.
	 * 
	 * @param sUri The Sets the default uri string.
	 */
	public void setUri(String sUri) {
		putParam(URI, sUri);
	}

	/**
	 * Sets the default ior string. The main application is responsible to invoke
	 * this method if it needs. If the main application (or embedding application)
	 * does not invoke this method, the subsequent program (not including the main
	 * application) will obtain the default value. The main application used for
	 * iiop communication.
	 * 
	 * @param sIor Sets the default ior string.
	 */
	public void setIor(String sIor) {
		putParam(IOR, sIor);
	}

	/**
	 * Returns the QueryServer name parameter, which will appear in the Server Name
	 * text field on the Logon dialog.
	 * 
	 * @return The QueryServer name parameter.
	 */
	public String getSvr() {
		return (String) m_htParams.get(SVR);
	}

	/**
	 * Returns the default username for the client.
	 * 
	 * @return The default username for the client.
	 */
	public String getUsr() {
		return (String) m_htParams.get(USR);
	}

	/**
	 * Returns the default password for the client.
	 * 
	 * @return The default password for the client.
	 */
	public String getPwd() {
		return (String) m_htParams.get(PWD);
	}

	/**
	 * Returns the name of the default qrt document.
	 * 
	 * @return The default qrt file name.
	 */
	public String getRpt() {
		return (String) m_htParams.get(RPT);
	}

	/**
	 * Returns the default uri string.
	 * 
	 * @return The default uri string.
	 */
	public String getUri() {
		return (String) m_htParams.get(URI);
	}

	/**
	 * Returns the default ior string.
	 * 
	 * @return The default ior string.
	 */
	public String getIor() {
		return (String) m_htParams.get(IOR);
	}

	/**
	 * Starts the Query Application.
	 * 
	 * @param args The command line arguments.
	 * @param applet The applet, if the client is running in a browser.
	 */
	public void startApplication(String[] args, Applet applet) {
		// Command-line and applet parameters are mutually exclusive; an applet run ignores args
		// entirely.
		if (applet == null)
			setParameters(args);
		else
			setParameters(applet);

		// Start logging to file, if necessary
		startLogging();

		// Get the resources for the application
		QueryResource queryResource = new QueryResourceDefault();
		String sAppTitle = queryResource.getString("Application.Title");

		// Set window title for the Java waiting dialog
		WaitingPanes.setWindowTitle(sAppTitle);

		// Initialize look and feel
		try {
			InitLookAndFeel.initLookAndFeelIfNeeded();
		} catch (Exception e) {
			System.err.println("Error loading L&F: " + e);
		}

		// Create the main frame window and set its properties
		JFrame frame = new JFrame(sAppTitle);
		frame.setName("QueryClient Frame");

		// Set the main frame property
		JOptionPane.setRootFrame(frame);

		// Set Query Icon to main window
		Icon icon = queryResource.getIcon("qclient");
		if (icon instanceof ImageIcon) {
			Image image = ((ImageIcon) icon).getImage();
			frame.setIconImage(image);
		}

		// Closing is routed through closeApplication so the application can run its exit sequence;
		// the frame itself never disposes on close.
		frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				closeApplication();
			}
		});

		// Run the Query Application
		m_queryAppl = createApplication(frame.getRootPane(), queryResource, frame, applet);

		// A null application means creation failed or was cancelled; a standalone run exits, while
		// in a browser the applet is left running.
		if (m_queryAppl != null) {
			m_queryAppl.addQueryApplicationListener(this);
			m_queryAppl.start(m_htParams);
		} else {
			if (applet == null)
				System.exit(0);
		}

	}

	/**
	 * Closes the application.
	 */
	public void closeApplication() {
		if (m_queryAppl != null)
			m_queryAppl.exit();
	}

	/**
	 * Puts a key-value pair into the parameter hashtable.
	 * 
	 * @param sKey The key.
	 * @param sValue The associated value.
	 */
	protected void putParam(String sKey, String sValue) {
		// A null value removes the key, so the getters return null for any parameter never given,
		// and the table never stores null.
		if (sValue != null)
			m_htParams.put(sKey, sValue);
		else
			m_htParams.remove(sKey);
	}

	/**
	 * Set QueryServer name and other parameters for the application.
	 * 
	 * @param args The command line arguments.
	 */
	protected void setParameters(String[] args) {
		if (args == null)
			return;

		// Slot indexes into aParams; aParams is sized from iIor, so iIor must stay the largest
		// index.
		int iSvr = 0;
		int iUsr = 1;
		int iPwd = 2;
		int iRpt = 3;
		int iUri = 4;
		int iIor = 5;

		String[] aParams = new String[iIor + 1];
		// Minus one means no switch is waiting for a value; a bare value seen in that state is
		// dropped.
		int iParam = -1;

		for (int i = 0; i < args.length; i++) {
			if ((args[i].equalsIgnoreCase("-svr")) || (args[i].equalsIgnoreCase("/svr")))
				iParam = iSvr;
			else if ((args[i].equalsIgnoreCase("-usr")) || (args[i].equalsIgnoreCase("/usr")))
				iParam = iUsr;
			else if ((args[i].equalsIgnoreCase("-pwd")) || (args[i].equalsIgnoreCase("/pwd")))
				iParam = iPwd;
			else if ((args[i].equalsIgnoreCase("-rpt")) || (args[i].equalsIgnoreCase("/rpt")))
				iParam = iRpt;
			else if ((args[i].equalsIgnoreCase("-uri")) || (args[i].equalsIgnoreCase("/uri")))
				iParam = iUri;
			else if ((args[i].equalsIgnoreCase("-ior")) || (args[i].equalsIgnoreCase("/ior")))
				iParam = iIor;
			else if ((args[i].equalsIgnoreCase("-log")) || (args[i].equalsIgnoreCase("/log")))
				m_bDoLogging = true;
			else {
				// Each switch takes only the next bare argument. For "-usr bob extra", "bob" is
				// stored and "extra" is ignored.
				if (iParam >= 0) {
					aParams[iParam] = args[i];
					iParam = -1;
				}
			}
		}

		// for the first param (if not preceded by -??)
		if (args.length > 0 && !args[0].startsWith("-") && !args[0].startsWith("/"))
			m_sQueryServer = args[0];

		setSvr(aParams[iSvr]);
		setUsr(aParams[iUsr]);
		setPwd(aParams[iPwd]);
		setRpt(aParams[iRpt]);
		setUri(aParams[iUri]);
		setIor(aParams[iIor]);
	}

	/**
	 * Sets the QueryServer name parameters from an applet.
	 * 
	 * @param applet The applet.
	 */
	protected void setParameters(Applet applet) {
		// Each value is only filled in if still unset, so values already set through the setters
		// take precedence over applet parameters.
		if (applet != null) {
			if (m_sQueryServer == null)
				m_sQueryServer = applet.getParameter("ConnectMachine");
			if (getSvr() == null)
				setSvr(applet.getParameter(SVR));
			if (getUsr() == null)
				setUsr(applet.getParameter(USR));
			if (getPwd() == null)
				setPwd(applet.getParameter(PWD));
			if (getRpt() == null)
				setRpt(applet.getParameter(RPT));
			if (getUri() == null)
				setUri(applet.getParameter(URI));
			if (getIor() == null)
				setIor(applet.getParameter(IOR));
		}
	}

	/**
	 * Creates the QueryApplication to run as the client.
	 * 
	 * @param rootPane The root pane of the client's frame.
	 * @param queryResource The resources for the application.
	 * @param frame The client's frame.
	 * @param applet The applet, if the client is running in a browser.
	 * @return The application that will run the client.
	 */
	public QueryApplication createApplication(JRootPane rootPane, QueryResource queryResource, JFrame frame,
			Applet applet) {
		try {
			// An adapter set through setCommunicationAdapter skips prompting and creation
			// entirely.
			if (m_communicationAdapter == null) {
				// If user doesn't set CommunicationAdapter object, then create it by himself.
				if (m_sQueryServer == null || (m_sQueryServer != null && m_sQueryServer.length() == 0)) {
					promptQueyrServerName(null, queryResource);
				}

				if (m_sQueryServer != null && m_sQueryServer.length() > 0) {
					try {
						m_communicationAdapter = CommunicationAdapterFactory
								.createCommunicationAdapter(m_sQueryServer);
					} catch (MalformedURLException ex) {
						if (m_sQueryServer.startsWith("https://")) {
							String sMsg = queryResource.getString("Msg.HttpsNotSupported");
							String sTtl = queryResource.getString("WarningDialog.Title");
							MessageBox.setQueryResource(queryResource);
							if (MessageBox.showConfirmDialog(rootPane, sMsg, sTtl, JOptionPane.YES_NO_OPTION,
									JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION) {
								// transform to http protocol.
								try {
									m_sQueryServer = CommunicationAdapterFactory.HTTPS_to_HTTP(m_sQueryServer);
									m_communicationAdapter = CommunicationAdapterFactory
											.createCommunicationAdapter(m_sQueryServer);
								} catch (MalformedURLException ex2) {
									// A failed retry leaves the adapter null, which the check
									// below reports as an error.
									;
								}
							} else // quit transform. Cancel Application
								return null;
						}
					}
				}

				// Reached when the prompt was cancelled, the server name is empty, or creation
				// failed; the message shows an empty name for a null server.
				if (m_communicationAdapter == null) {
					String sMsgFormat = queryResource.getString("Msg.FailedToCreateCommunicationAdapter");
					Object[] arguments = new Object[1];
					if (m_sQueryServer == null)
						arguments[0] = "";
					else
						arguments[0] = m_sQueryServer;
					String sMsg = MessageFormat.format(sMsgFormat, arguments);
					String sTitle = queryResource.getString("ErrorDialog.Title");
					MessageBox.setQueryResource(queryResource);
					MessageBox.showMessage(rootPane, MessageBox.MB_OK | MessageBox.MB_ERROR, sMsg, sTitle);

					return null;
				}

			}
		} catch (Error error) {
			error.printStackTrace();

			return null;
		}

		System.out.println(m_communicationAdapter.getClass().getName() + " is used.");
		System.out.println("QueryServer = " + m_sQueryServer);
		System.out.println("Svr = " + getSvr());
		System.out.println("Usr = " + getUsr());
		// The password itself is never written to the output
		System.out.println("Pwd = " + (getPwd() != null ? "********" : null));
		System.out.println("Rpt = " + getRpt());
		System.out.println("Uri = " + getUri());
		System.out.println("IOR = " + getIor());

		QueryApplication queryAppl = new RemoteQueryApplication(rootPane, queryResource, m_communicationAdapter, frame,
				applet);
		queryAppl.setLogonInfo(getSvr(), getUsr(), getPwd());
		return queryAppl;
	}

	/**
	 * Shows a server-name-only logon dialog preset to "localhost"; returns true and stores the
	 * name in m_sQueryServer only when OK is pressed. The dialog is disposed on every path.
	 */
	protected boolean promptQueyrServerName(Component parent, QueryResource queryResource) {
		// create a Dialog according to the UserID/Password controls flag.
		// UserID/Password, if TRUE, then two edit controls will be displayed,
		// otherwise, not.
		LogonDialog logonDialog = null;

		String sTitle = queryResource.getString("LogonDialog.QueryServerName");

		try {
			logonDialog = new LogonDialog(parent, queryResource, true, false, sTitle);

			// set default control value parameters.
			logonDialog.setServerName("localhost");

			logonDialog.showDialog(true);
			// If the return value equal OK button has selected, otherwise
			// CANCEL button
			// has selected.
			if (logonDialog.isOK()) {
				m_sQueryServer = logonDialog.getServerName();
				return true;
			}

			return false;
		} finally {
			if (logonDialog != null)
				logonDialog.dispose();
		}
	}

	/**
	 * Starts logging if necessary.
	 */
	public void startLogging() {
		// Do nothing if logging is not required
		if (!m_bDoLogging)
			return;

		try {
			// Get the name of the home directory for the current user
			String sPath = System.getProperty("user.home");
			FileOutputStream fos = new FileOutputStream(new File(sPath, sm_sLogFile));
			// Autoflush is on so log lines reach the file despite the buffered stream; the file is
			// overwritten on each run.
			m_psLog = new PrintStream(new BufferedOutputStream(fos), true);
			// All later console output, including the startup dump in createApplication, goes to
			// the log file.
			System.setOut(m_psLog);
			System.setErr(m_psLog);
		} catch (Exception e) {
			// On failure the standard streams stay unchanged and m_psLog stays null.
			Debug.TRACE("Unable to open " + sm_sLogFile + " file");
		}
	}

	/**
	 * Called when a QueryApplication is about to start.
	 * 
	 * @param e The event.
	 */
	public void onStarting(QueryApplicationEvent e) {
	}

	/**
	 * Called when a QueryApplication has just started.
	 * 
	 * @param e The event.
	 */
	public void onStarted(QueryApplicationEvent e) {
	}

	/**
	 * Called when a QueryApplication is about to exit.
	 * 
	 * @param e The event.
	 */
	public void onExiting(QueryApplicationEvent e) {
	}

	/**
	 * Called when a QueryApplication has just exited.
	 * 
	 * @param e The event.
	 */
	public void onExited(QueryApplicationEvent e) {
		// save application status
		boolean bRunningInBrowser = m_queryAppl.isRunningInBrowser();

		m_queryAppl.removeQueryApplicationListener(this);
		m_queryAppl = null;

		if (m_psLog != null) {
			m_psLog.close();
			m_psLog = null;
		}
		m_sQueryServer = null;

		// After this the client cannot be restarted: m_htParams is null, so any parameter getter
		// or putParam would throw.
		m_htParams = null;
		m_communicationAdapter = null;
		// Try to clean up by calling the Java Garbage Collector
		System.gc();
		System.runFinalization();
		// we dont want to call System.exit when we're running in the
		// browser
		if (!bRunningInBrowser)
			System.exit(0);
	}

}
