package com.valvovel.img.query.client;

import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.remote.RemoteQueryApplication;
import com.valvovel.img.query.client.ui.LogonDialog;
import com.valvovel.img.query.communication.CommunicationAdapterFactory;
import com.valvovel.img.query.communication.ICommunicationAdapter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.UIManager;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Stand-alone application wrapper for QueryApplication for running in a web browser.
 * There are several ways of running QueryClient as an applet:
 * <dl>
 * <dt><blockquote><tt><b>Method 1 - </b></tt>Use the applet tag with a base URL link parameter:</dt><p>
 *	<dd><blockquote><pre>
 *	&lt;applet CODE="com/valvovel/img/query/client/QueryClient.class" CODEBASE="../lib"
 *			WIDTH=640 HEIGHT=400&gt;
 *	&lt;param name=svr value="&lt;server name&gt;"&gt;
 *	&lt;param name=usr value="&lt;user name&gt;"&gt;
 *	&lt;param name=pwd value="&lt;password&gt;"&gt;
 *	&lt;param name=rpt value="&lt;report id&gt;"&gt;
 *	&lt;/applet&gt;
 *	</pre></blockquote><p>
 *	Use this method if the server's web pages exist as file resources so that QueryClient can be downloaded
 *	in the directory pointed to by CODEBASE.
 *
 * <dt><blockquote><tt><b>Method 2 - </b></tt>Use the applet tag with a code base link :</dt><p>
 *	<dd><blockquote><pre>
 *	&lt;applet CODEBASE="http://&lt;server name&gt;/img/query/client" CODE="QueryClient.class"
 *			WIDTH=640 HEIGHT=400&gt;
 *	&lt;param name=svr value="&lt;server name&gt;"&gt;
 *	&lt;param name=usr value="&lt;user name&gt;"&gt;
 *	&lt;param name=pwd value="&lt;password&gt;"&gt;
 *	&lt;param name=rpt value="&lt;report id&gt;"&gt;
 *	&lt;/applet&gt;
 *	</pre></blockquote><p>
 *	Use this method if QueryClient is to be downloaded from the server's web pages using a
 *	hyperlink.  Be sure to update the jars.ini file with the appropriate pointers to the
 *	resources in the client.jar file.  This method is necessary if the web pages exist as
 *	server ASP file resources; a complete URL address must be used since relative addressing
 *	is not permitted.
 *
 * <dt><blockquote><tt><b>Method 3 - </b></tt>Use object tags with a code base link:</dt><p>
 *	<dd><blockquote><pre>
 *	&lt;object classid="java:QueryClient.class" type="application/x-java-applet;version=1.3.1"
 *			WIDTH=640 HEIGHT=400&gt;
 *	&lt;param name=CODEBASE value="http://&lt;server name&gt;/img/query/client"&gt;
 *	&lt;param name=svr value="&lt;server name&gt;"&gt;
 *	&lt;param name=usr value="&lt;user name&gt;"&gt;
 *	&lt;param name=pwd value="&lt;password&gt;"&gt;
 *  &lt;param name=rpt value="&lt;report id&gt;"&gt;
 *	&lt;comment&gt;
 *	&lt;embed type="application/x-java-applet;version=1.3.1" CODE="QueryClient.class"
 *			CODEBASE="http://&lt;server name&gt;/img/query/client" WIDTH=640 HEIGHT=400
 *			pluginspage="http://java.sun.com/products/plugin/1.2/plugin-install.html"
 *			svr="&lt;server name&gt;" usr="&lt;user name&gt;" pwd="&lt;password&gt;" rpt="&lt;report id&gt;"/
 *	&gt;
 *	&lt;noembed&gt;
 *	&lt;/comment&gt;
 *	&lt;/noembed&gt;
 *	&lt;/object&gt;
 *	</pre></blockquote><p>
 *	Use this method if a hyperlink is necessary while still maintaining object tag functionality.
 *	The class id must be coded as "java:[class name].class".
 *
 * <dt><blockquote><tt><b>Method 4 - </b></tt>Use object tags with parameter link:</dt><p>
 *	<dd><blockquote><pre>
 *	&lt;object classid="java:QueryClient.class" type="application/x-java-applet;version=1.3.1"
 *			CODEBASE="http://&lt;server name&gt;/img/query/client" WIDTH=640 HEIGHT=400&gt;
 *	&lt;param name=svr value="&lt;server name&gt;"&gt;
 *	&lt;param name=usr value="&lt;user name&gt;"&gt;
 *	&lt;param name=pwd value="&lt;password&gt;"&gt;
 *  &lt;param name=rpt value="&lt;report id&gt;"&gt;
 *	&lt;comment&gt;
 *	&lt;embed type="application/x-java-applet;version=1.3.1" CODE="QueryClient.class"
 *			CODEBASE="http://&lt;server name&gt;/img/query/client" WIDTH=640 HEIGHT=400
 *			pluginspage="http://java.sun.com/products/plugin/1.2/plugin-install.html"
 *			svr="&lt;server name&gt;" usr="&lt;user name&gt;" pwd="&lt;password&gt;" rpt="&lt;report id&gt;"/
 *	&gt;
 *	&lt;noembed&gt;
 *	&lt;/comment&gt;
 *	&lt;/noembed&gt;
 *	&lt;/object&gt;
 *	</pre></blockquote><p>
 *	Use this method if the applet is to be called from a non-JavaScript enabled page using an
 *	object tag.  The classid must be coded as "java:[class name].class".
 * </dl>
 */
public class QueryClient extends JApplet
{
	/** Default size */
	public static int	WIDTH	= 640;
	/**
	 * These defaults are public and non-final, so any code can change them.
	 */
	public static int	HEIGHT	= 400;
	
	/* Application version */
 	public static final int VERSION	= 16781313;

	/**
	 * Any of these left null is filled from applet parameters in startApplet.
	 */
	protected String		m_sQueryServer; // query server name, used by the remote client only.
	protected String		m_sSvr; 		// report file datasource from server
	protected String		m_sUsr;			// default user name for the connection(s)
	protected String		m_sPwd;			// default password for the connections(s)
	protected String		m_sRpt; 		// report file from server
	protected QueryApplication		m_queryAppl;
	protected ICommunicationAdapter	m_communicationAdapter;
	/**
	 * Non-null only while an applet run is active; stop suspends it and start resumes it.
	 */
	protected ThreadGroup			m_queryThreadGroup;
	
	// Stand-alone entry point
 	public static void	main(String argv[])
 	{
 		// Command line run: builds its own frame rather than using this JApplet's pane.
 		new QueryClient().startApplication(argv);
	}

/**
 * @return the application version.
 */
	public static int getVersion()
	{
		return VERSION;
	}
	
/**
 * @param communicationAdapter [IN] communication adapter to use
 */
	public void setCommunicationAdapter(ICommunicationAdapter communicationAdapter)
	{
		m_communicationAdapter = communicationAdapter;
	}

/**
 * @param sQueryServer [IN] query server name.
 */
	public void	setQueryServer(String sQueryServer)
	{
		m_sQueryServer = sQueryServer;
	}

/**
 * @param sSvr [IN] DSN name
 */
	public void	setSvr(String sSvr)
	{
		m_sSvr = sSvr;
	}
	
/**
 * @param sUsr [IN] user name.
 */
	public void	setUsr(String sUsr)
	{
		m_sUsr = sUsr;
	}
	
/**
 * @param sPwd [IN] password.
 */
	public void	setPwd(String sPwd)
	{
		m_sPwd = sPwd;
	}
	
/**
 * @param sRpt [IN] report file.
 */
	public void	setRpt(String sRpt)
	{
		m_sRpt = sRpt;
	}

/**
 * Sets the Swing look and feel to the system's look and feel.
 */
	public void initialize()
	{
		try {
			// Failure is only printed, so the application still starts with the default look and
			// feel.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			System.err.println("Error loading L&F: " + e);
		}
	}

/**
 * Passes arguments to the applet and starts the GUI.
 * @param args Array of parameters passed to the application
 */
    public void startApplication(String args[])
	{
		initialize();
		
		setParameters(args);
		
		QueryResource res = new QueryResourceDefault();
		final JFrame frame = new JFrame(res.getString("Application.Title"));
		
		// Makes dialogs shown without a parent use the main frame as owner.
		JOptionPane.setRootFrame(frame);

		// Set the application icon
		Icon icon = res.getIcon("qclient");
		// Only an ImageIcon exposes an Image, so other icon types leave the frame icon unset.
		if(icon instanceof ImageIcon)
			frame.setIconImage(((ImageIcon) icon).getImage());

		// Null applet marks stand-alone mode.
		m_queryAppl = createApplication(frame.getRootPane(), res, null);
		// No application means no server or adapter was set up, so the process exits with status
		// 0.
		if (m_queryAppl == null) {
			System.exit(0);
			return;
		}
		
/**
 * We want to kill the application if the user closes the main application frame
 * or quits from the QuickQuery application.
 */
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		
		// With default close turned off, closing the frame only goes through the application's
		// exit.
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e)
			{
				m_queryAppl.exit();
			}
		});

		m_queryAppl.start(m_sRpt);

		// Show the application frame in the center of the screen
		Toolkit _toolkit = Toolkit.getDefaultToolkit();
		Dimension screenSize = _toolkit.getScreenSize();
		Dimension frameSize = new Dimension();
		// The frame takes 4/5 of the screen; e.g. 1280x1024 gives 1024x819 at (128, 68), a third
		// of the spare height above it.
		frameSize.width = screenSize.width * 4 / 5;
		frameSize.height = screenSize.height * 4 / 5;
		frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 3);
		frame.setSize(frameSize);
		frame.validate();

		frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		
		frame.show();
    }

/**
 * Starts QueryClient as an applet.
 * @param applet [IN] applet to start
 */
    public void	startApplet(Applet applet)
    {
		// A null group means no run is active, so a new one is built; otherwise the suspended run
		// is resumed.
		if (m_queryThreadGroup == null) {
			setVisible(true);
			// Destroy and recreate everything.
			destroyAppl();
			if (applet != null) {
				// Values set beforehand take precedence over the applet parameters.
				if (m_sQueryServer == null)
					m_sQueryServer = applet.getParameter("ConnectMachine");
				if (m_sSvr == null)
					m_sSvr = applet.getParameter("svr");
				if (m_sUsr == null)
					m_sUsr = applet.getParameter("usr");
				if (m_sPwd == null)
					m_sPwd = applet.getParameter("pwd");
				if (m_sRpt == null)
					m_sRpt = applet.getParameter("rpt");
			}
			// Create QueryThreadGroup and start the application
			m_queryThreadGroup = new ThreadGroup("QueryThreadGroup");
			(new Thread(m_queryThreadGroup, new StartupThread(applet))).start();
		} else
			m_queryThreadGroup.resume();
    }

/**
 * Startup thread for the application.
 */
    class StartupThread implements Runnable
    {
		protected Applet m_applet;

		public StartupThread(Applet applet)
		{
			m_applet = applet;
		}

		public void run()
		{
			// Runs off the event thread and lays out the applet's own root pane once the
			// application has started.
			m_queryAppl = createApplication(QueryClient.this.getRootPane(), new QueryResourceDefault(), m_applet);
			if (m_queryAppl != null) {
				m_queryAppl.start(m_sRpt);
				QueryClient.this.invalidate();
				QueryClient.this.validate();
			}
		}
    }

/**
 * Extracts standard application command-line arguments.
 * @param args array containing parameters passed to the application
 */
	protected void setParameters(String args[])
	{
	   	// Slot positions in sParams for each option's value.
	   	final int i_svr = 0;
		final int i_usr = 1;
		final int i_pwd = 2;
		final int i_rpt = 3;
		final String sSvrOps[] = {"-svr", "/svr"}; // server name
		final String sUsrOps[] = {"-usr", "/usr"}; // user name
		final String sPwdOps[] = {"-pwd", "/pwd"}; // connection password
		final String sRptOps[] = {"-rpt", "/rpt"}; // report file name
		String sParams[] = new String[i_rpt + 1];
		// -1 means no option is waiting for a value.
		int	   nParamIndex = -1;

		// An option name sets the slot and the next unmatched argument fills it; a repeated option
		// overwrites, and a trailing option with no value leaves its slot null.
		for (int i = 0; i < args.length; i++) {
			if (args[i].equalsIgnoreCase(sSvrOps[0]) || args[i].equalsIgnoreCase(sSvrOps[1]))
				nParamIndex = i_svr;
			else if (args[i].equalsIgnoreCase(sUsrOps[0]) || args[i].equalsIgnoreCase(sUsrOps[1]))
				nParamIndex = i_usr;
			else if (args[i].equalsIgnoreCase(sPwdOps[0]) || args[i].equalsIgnoreCase(sPwdOps[1]))
				nParamIndex = i_pwd;
			else if (args[i].equalsIgnoreCase(sRptOps[0]) || args[i].equalsIgnoreCase(sRptOps[1]))
				nParamIndex = i_rpt;
			else if (nParamIndex >= 0) {
				// The first value after an option is taken; later loose arguments are ignored
				// until another option name appears.
				sParams[nParamIndex] = args[i];
				nParamIndex = -1;
			}
		}

		// The first argument is always taken as the query server name, even when it is an option
		// name such as "-svr".
		if (args.length > 0)
			m_sQueryServer = args[0];
			
		m_sSvr = sParams[i_svr];
		m_sUsr = sParams[i_usr];
		m_sPwd = sParams[i_pwd];
		m_sRpt = sParams[i_rpt];
	}

/**
 * Creates a QueryApplication object.
 * @param rootPane  Root pane for the application's main windon
 * @param qres		QueryResource object
 * @param applet  	pointer to Applet, null for stand-alone operation.
 * @return pointer to created application
 */
	public QueryApplication createApplication(JRootPane rootPane, QueryResource qres, Applet applet)
	{
		// An adapter set beforehand is reused and skips server prompting entirely.
		if (m_communicationAdapter == null) {
			try {
				// Null or empty server name prompts the user; a cancelled prompt leaves it unset
				// and null is returned.
				if (m_sQueryServer == null || m_sQueryServer.length() == 0)
					promptQueyrServerName(null, qres);
				if (m_sQueryServer != null && m_sQueryServer.length() > 0)
					m_communicationAdapter = CommunicationAdapterFactory.createCommunicationAdapter(m_sQueryServer);
				if (m_communicationAdapter == null)
					return null;
			} catch (Error e) {
				e.printStackTrace();
				return null;
			}
		}

		Debug.TRACE("Svr = " + m_sSvr);
		Debug.TRACE("Usr = " + m_sUsr);
		// The password value is masked in the trace.
		Debug.TRACE("Pwd = " + (m_sPwd == null ? "null" : "********"));
		Debug.TRACE("Rpt = " + m_sRpt);
		
		QueryApplication queryAppl = new RemoteQueryApplication(rootPane, qres, m_communicationAdapter, applet);

		queryAppl.setLogonInfo(m_sSvr, m_sUsr, m_sPwd);

		return queryAppl;
	}

/**
 * Prompt user to enter DSN query server name.
 */
	protected void promptQueyrServerName(Component Parent, QueryResource qres)
	{
		String sTitle = qres.getString("LogonDialog.QueryServerName");

		LogonDialog	dlg = new LogonDialog(Parent, qres, true, false, sTitle);

		// The prompt starts with "localhost" filled in.
		dlg.setServerName("localhost");
		dlg.showDialog(true);

		// The server name changes only when the dialog is confirmed.
		if (dlg.isOK()) {
			m_sQueryServer = dlg.getServerName();
		}
	}

/**
 * Destroy the application
 */
	public void destroyAppl()
	{
		if (m_queryAppl != null) {
			// The group is resumed first so suspended threads can take part in exit.
			if (m_queryThreadGroup != null)
				m_queryThreadGroup.resume();
			m_queryAppl.exit();
			m_queryAppl = null;
			// Clearing the group lets the next startApplet rebuild from scratch.
			m_queryThreadGroup = null;
			m_communicationAdapter = null;
		}
	}

/**
 * Initializes applet.
 */
	public void init()
	{
		Debug.TRACE("QueryClient.init");
		
		initialize();
	}

/**
 * Destroys applet.
 */
	public void destroy()
	{
		Debug.TRACE("QueryClient.destroy");
		
		destroyAppl();
		invalidate();
		validate();
	}

/**
 * Starts applet.
 */
	public void start()
	{
		Debug.TRACE("QueryClient.start");
		
		startApplet(this);
	}

/**
 * Stops applet.
 */
	public void stop()
	{
		Debug.TRACE("QueryClient.stop");
		
		// Suspends the application threads; startApplet resumes them when the applet restarts.
		if (m_queryThreadGroup != null)
			m_queryThreadGroup.suspend();
	}
}
