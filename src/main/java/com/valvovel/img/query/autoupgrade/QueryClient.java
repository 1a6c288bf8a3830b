/*
 * Starts the query client either as an applet or, through main, as a standalone program. startAppl
 * takes the server from the first argument. launchAppl then gets a cached communication adapter,
 * prompting for a server if none is known, and reads the installed client's VERSION field by
 * reflection. It asks the server to check that version, then starts the client through
 * QueryClientProxy below version 0x1005000 or through SAProxy otherwise. A NeedUpgradeException on
 * that path leads to an install run and then a CancelExecutionException. startAppl turns
 * MessageException into an error box, and when not in a browser it exits after either failure.
 */
package com.valvovel.img.query.autoupgrade;

import com.valvovel.img.query.communication.CommunicationAdapterFactory;
import com.valvovel.img.query.communication.ICommunicationAdapter;
import com.valvovel.img.query.communication.IResultInfo;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.net.MalformedURLException;
import java.util.ResourceBundle;

public class QueryClient extends Applet
{

    /**
     * Defaults to browser mode; main switches it off before starting.
     */
    public QueryClient()
    {
        m_bInBrowser = true;
    }

    /**
     * Any exception escaping startAppl is printed, and the process exits with status 0.
     */
    public static void main(String args[])
    {
        try
        {
            QueryClient client = new QueryClient();
            client.setInBrowser(false);
            client.startAppl(args);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            System.exit(0);
        }
    }

    public void setInBrowser(boolean bInBrowser)
    {
        m_bInBrowser = bInBrowser;
    }

    /**
     * Creates one Frame on first use and registers it with MessageBox, so all of this client's
     * message boxes share that owner.
     */
    protected Frame getFrame()
    {
        if(m_frame == null)
        {
            m_frame = new Frame();
            MessageBox.setRootFrame(m_frame);
        }
        return m_frame;
    }

    /**
     * Returns the cached adapter, building it on the first call; later calls in launchAppl and
     * verifyClientVersion reuse it without prompting again. If no server is known, the user is
     * asked for one. Cancelling that prompt throws CancelExecutionException, and an empty answer
     * throws MessageException with NullQueryServerError.
     */
    protected ICommunicationAdapter getCommunicationAdapter()
        throws MessageException, CancelExecutionException
    {
        if(m_commAdapter == null)
        {
            if(m_sQueryServer == null || m_sQueryServer.length() == 0)
            {
                PromptQueryServerDialog prompt = new PromptQueryServerDialog(getFrame(), getResourceBundle());
                prompt.setVisible(true);
                if(!prompt.isOK())
                    throw new CancelExecutionException();
                m_sQueryServer = prompt.getQueryServer();
            }
            if(m_sQueryServer != null && m_sQueryServer.length() > 0)
                try
                {
                    m_commAdapter = CommunicationAdapterFactory.createCommunicationAdapter(m_sQueryServer);
                }
                catch(MalformedURLException e)
                {
                    if(m_sQueryServer.startsWith("https://"))
                    {
                        String szWarn = getResourceBundle().getString("Msg.HttpsNotSupported");
                        if(MessageBox.showMessage(getFrame(), MessageBox.MB_YESNO | MessageBox.MB_WARNING, getResourceBundle(), szWarn) != "Yes")
                            throw new CancelExecutionException();
                        try
                        {
                            m_sQueryServer = CommunicationAdapterFactory.HTTPS_to_HTTP(m_sQueryServer);
                            m_commAdapter = CommunicationAdapterFactory.createCommunicationAdapter(m_sQueryServer);
                        }
                        catch(MalformedURLException malformedurlexception) { }
                    }
                }
            else
                throw new MessageException(getResourceBundle(), "Message.NullQueryServerError");
            // Reached with a null adapter when creation failed and no https retry succeeded; the
            // message takes the server URL as its argument.
            if(m_commAdapter == null)
                throw new MessageException(getResourceBundle(), "Message.CreateCommunicationAdapterError", new Object[] {
                    m_sQueryServer
                });
        }
        return m_commAdapter;
    }

    /**
     * Loads the AutoUpgrade bundle once and caches it; getBundle throws MissingResourceException
     * if no bundle is found.
     */
    protected ResourceBundle getResourceBundle()
    {
        if(m_bundle == null)
            m_bundle = ResourceBundle.getBundle("com.valvovel.img.query.autoupgrade.AutoUpgrade");
        return m_bundle;
    }

    public void startAppl(String args[])
    {
        if(args != null)
            m_sQueryServer = args.length <= 0 || args[0].startsWith("-") || args[0].startsWith("/") ? null : args[0];
        try
        {
            launchAppl(args);
        }
        catch(MessageException e)
        {
            // Errors reach the user through an OK error box; a standalone run then ends, while the
            // applet stays loaded.
            MessageBox.showErrorMessage(getFrame(), getResourceBundle(), e);
            if(!m_bInBrowser)
                System.exit(0);
        }
        catch(CancelExecutionException e)
        {
            // Cancellation shows no message, and a standalone run exits.
            if(!m_bInBrowser)
                System.exit(0);
        }
    }

    /**
     * Registers this applet for MessageBox icon loading before start() can show any box.
     */
    public void init()
    {
        MessageBox.setApplet(this);
    }

    /**
     * Forwards to whichever client launchAppl started: the older applet if one exists, otherwise
     * the SAProxy application. The reference is cleared afterwards.
     */
    public void destroy()
    {
        if(m_queryClientOld != null)
        {
            m_queryClientOld.destroy();
            m_queryClientOld = null;
        } else
        if(m_saPrxy != null)
        {
            m_saPrxy.closeApplication();
            m_saPrxy = null;
        }
    }

    /**
     * Forwards to the older applet if one exists. Otherwise the launch runs only while no SAProxy
     * exists, so another start() after a successful launch does nothing more. The ConnectMachine
     * parameter is read only when no server is already set.
     */
    public void start()
    {
        if(m_queryClientOld != null)
            m_queryClientOld.start();
        else
        {
            if(m_sQueryServer == null)
                m_sQueryServer = getParameter("ConnectMachine");
            if(m_saPrxy == null)
                startAppl(null);
        }
    }

    public void stop()
    {
        if(m_queryClientOld != null)
            m_queryClientOld.stop();
    }

    /**
     * Creates the adapter first, so a server is known before any version check or install.
     */
    protected void launchAppl(String args[])
        throws MessageException, CancelExecutionException
    {
        try
        {
            getCommunicationAdapter();
            int clientVer = 0;
            // VERSION is read as a static field, so the object passed to getInt is ignored. If
            // neither class can be loaded, the user is asked to install, followed by a
            // NeedUpgradeException without upgrade paths, or CancelExecutionException on No.
            try
            {
                Class cls = Class.forName("com.valvovel.img.query.client.QueryClientVersion");
                clientVer = cls.getField("VERSION").getInt(cls);
            }
            catch(Exception e)
            {
                System.out.println("failed to load com.valvovel.img.query.client.QueryClientVersion");
                try
                {
                    Class cls = Class.forName("com.valvovel.img.query.client.QueryClient");
                    clientVer = cls.getField("VERSION").getInt(cls);
                }
                catch(Exception e2)
                {
                    System.out.println("failed to load com.valvovel.img.query.client.QueryClient");
                    promptUserToInstallNow();
                    throw new NeedUpgradeException();
                }
            }
            // May throw NeedUpgradeException carrying upgrade paths, which the outer catch handles
            // the same way as a missing client.
            verifyClientVersion(clientVer);
            try
            {
                // Versions below 0x1005000 run through QueryClientProxy, whose applet is embedded
                // in this one when in a browser. Other versions run through SAProxy, which gets
                // this applet only in browser mode and the command-line arguments only when
                // standalone.
                if(clientVer < SEAGATE_ANALYSIS_VERSION)
                {
                    QueryClientProxy queryClient = new QueryClientProxy();
                    queryClient.create();
                    m_queryClientOld = queryClient.getApplet();
                    queryClient.setCommunicationAdapter(getCommunicationAdapter());
                    queryClient.setQueryServer(m_sQueryServer);
                    if(m_bInBrowser)
                    {
                        setLayout(new BorderLayout());
                        if(m_queryClientOld != null)
                            add(m_queryClientOld, "Center");
                        queryClient.init();
                        queryClient.startApplet(this);
                    } else
                    {
                        queryClient.startApplication(args);
                    }
                }
                else
                {
                	m_saPrxy = new SAProxy();
                	m_saPrxy.create();
                    m_saPrxy.setCommunicationAdapter(getCommunicationAdapter());
                    m_saPrxy.setQueryServer(m_sQueryServer);
                    if(m_bInBrowser)
                    {
                    	m_saPrxy.startApplication(null, this);
                    } else
                    {
                    	m_saPrxy.startApplication(args, null);
                    }
                }
            }
            catch(Exception e)
            {
                // Any failure while creating or starting either proxy leads to the same install
                // prompt as a missing client.
                e.printStackTrace(System.out);
                System.out.println("failed to load com.valvovel.img.query.client.QueryClient");
                promptUserToInstallNow();
                throw new NeedUpgradeException();
            }
        }
        catch(NeedUpgradeException e)
        {
            // Drops both client references and requests garbage collection and finalization before
            // the installer runs.
            m_queryClientOld = null;
            m_saPrxy = null;
            System.gc();
            System.runFinalization();
            System.gc();
            ICommunicationAdapter comm = getCommunicationAdapter();
            // The paths are null when the client classes could not be loaded, and they come from
            // the server's reply when verifyClientVersion asked for an upgrade.
            InstallQueryClient install = new InstallQueryClient(comm, getResourceBundle(), e.getUpgradePaths());
            install.installClient(comm, m_bInBrowser ? (Applet)this : null);
            // Launch always ends after an install attempt; startAppl handles the cancel and exits
            // when standalone.
            throw new CancelExecutionException();
        }
    }

    /**
     * Sends the version to the server with Request code 70, and result code 0 returns at once.
     * Codes -11, 5 and 6 show a Yes/No information box (0x80004 = MB_YESNO | MB_INFORMATION),
     * where Yes throws NeedUpgradeException with the reply's error text as upgrade paths. No
     * continues for 5 and 6 but cancels for -11. Code -10 shows an OK information box (0x10004)
     * and always cancels. Any other code shows the server's error text in an OK error box
     * (0x10001) and cancels.
     */
    protected void verifyClientVersion(int nClientVersion)
        throws NeedUpgradeException, MessageException, CancelExecutionException
    {
        IResultInfo result = getCommunicationAdapter().Request(70, nClientVersion, ";-1;", null, null);
        ResourceBundle resBundle = getResourceBundle();
        int nResultCode = result.getResultCode();
        if(nResultCode != 0)
        {
            String sMsg = null;
            int style = 0x80004;
            boolean fCancelWhenNo = false;
            switch(nResultCode)
            {
            case -11: 
                sMsg = resBundle.getString(m_bInBrowser ? "ResultCode.MsgInBrowser.versionTooOld" : "ResultCode.Msg.versionTooOld");
                fCancelWhenNo = true;
                break;

            case -10: 
                sMsg = resBundle.getString("ResultCode.Msg.versionTooNew");
                style = 4;
                fCancelWhenNo = true;
                break;

            case 5:
                sMsg = resBundle.getString(m_bInBrowser ? "ResultCode.MsgInBrowser.olderVersion" : "ResultCode.Msg.olderVersion");
                break;

            case 6:
                sMsg = resBundle.getString(m_bInBrowser ? "ResultCode.MsgInBrowser.newerVersion" : "ResultCode.Msg.newerVersion");
                break;
            }
            if(sMsg == null)
            {
                String szError = result.getErrorMsg();
                MessageBox.showMessage(getFrame(), 0x10001, resBundle, szError);
                throw new CancelExecutionException();
            }
            if(style == 4)
            {
                MessageBox.showMessage(getFrame(), 0x10004, resBundle, sMsg);
                if(fCancelWhenNo)
                    throw new CancelExecutionException();
            } else
            {
                String szAnswer = MessageBox.showMessage(getFrame(), style, resBundle, sMsg);
                // Closing the box returns the preset No, so it counts as No.
                if(szAnswer.equals("Yes"))
                {
                    String szUpgradePaths = result.getErrorMsg();
                    throw new NeedUpgradeException(szUpgradePaths);
                }
                if(fCancelWhenNo)
                    throw new CancelExecutionException();
            }
        }
    }

    /**
     * Asks a Yes/No question (0x80008 = MB_YESNO | MB_QUESTION), using the download text in a
     * browser or the install text when standalone. No, including closing the box, throws
     * CancelExecutionException, and Yes returns normally.
     */
    protected void promptUserToInstallNow()
        throws CancelExecutionException
    {
        String szAnswer = MessageBox.showMessage(getFrame(), 0x80008, getResourceBundle(), getResourceBundle().getString(m_bInBrowser ? "InstallQueryClient.Msg.DownloadSetup" : "InstallQueryClient.Msg.InstallClient"));
        if(szAnswer.equals("No"))
            throw new CancelExecutionException();
        else
            return;
    }

    protected boolean m_bInBrowser;
    /**
     * Cached by getCommunicationAdapter and shared by the version check, the proxies and the
     * installer.
     */
    protected ICommunicationAdapter m_commAdapter;
    /**
     * Set by launchAppl for the older and newer client paths respectively; start, stop and destroy
     * forward to them.
     */
    protected Applet m_queryClientOld;
    protected SAProxy m_saPrxy;
    protected Frame m_frame;
    protected String m_sQueryServer;
    protected ResourceBundle m_bundle;
    protected static final int SEAGATE_QUERY_VERSION = 0x1001000;
    protected static final int SEAGATE_ANALYSIS_VERSION = 0x1005000;
    public static int WIDTH = 640;
    public static int HEIGHT = 400;

}
