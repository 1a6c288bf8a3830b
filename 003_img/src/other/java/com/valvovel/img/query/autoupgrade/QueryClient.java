/*
 * Starts the query client either as a standalone program (main, then startAppl) or as an applet
 * (init, then start), after checking that it can run. launchAppl gets a communication adapter,
 * prompting for a server name if none was given. It then probes for Swing and the client class by
 * name, creates the client through QueryClientProxy, checks the client's version with the server,
 * and passes it the adapter and server name. Adapter, bundle and owner frame are created lazily
 * and cached in fields. A needed upgrade becomes a prompt and an installer run, then a
 * CancelExecutionException, which standalone mode turns into an exit and applet mode ignores.
 */
package com.valvovel.img.query.autoupgrade;

import com.valvovel.img.query.communication.CommunicationAdapterFactory;
import com.valvovel.img.query.communication.ICommunicationAdapter;
import com.valvovel.img.query.communication.IResultInfo;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.ResourceBundle;

/**
 * 查询客户端启动程序主类
 */
public class QueryClient extends Applet
{
    /**
     * 应用程序入口
     *
     * @param args 命令参数，第一个参数为查询服务器
     */
    public static void main(String[] args)
    {
        // Any exception escaping startAppl is printed and the program exits with status 0.
        try
        {
            // 默认为独立程序方式
            QueryClient client = new QueryClient();
            // Needed because m_bInBrowser starts as true, which would select the applet path in
            // launchAppl.
            client.setInBrowser(false);
            client.startAppl(args);
        }
        catch( Exception e )
        {
            e.printStackTrace();
            System.exit(0);
        }
    }

    /**
     * 是否以小应用程序方式运行程序
     *
     * @param bInBrowser true,以小应用程序方式运行；false,以独立程序方式运行
     */
    public void setInBrowser(boolean bInBrowser)
    {
        m_bInBrowser = bInBrowser;
    }

    /**
     * 取得安定的父窗口
     *
     * @return 父窗口
     */
    protected Frame getFrame()
    {
        // Created once and registered as the MessageBox root frame, so boxes opened later with a
        // null frame, such as those from InstallQueryClient, also get this owner.
        if( m_frame == null )
        {
            m_frame = new Frame();

            MessageBox.setRootFrame(m_frame);
        }

        return m_frame;
    }

    /**
     * 取通讯口令
     *
     * @return 口令
     */
    protected ICommunicationAdapter getCommunicationAdapter()
            throws CreateCommunicationAdapterException, NullQueryServerException, CancelExecutionException
    {
        // The adapter is built once and cached, so the repeated calls in launchAppl and
        // verifyClientVersion reuse it. A cancelled prompt throws CancelExecutionException, an
        // empty server name throws NullQueryServerException, and a null from the factory throws
        // CreateCommunicationAdapterException.
        if( m_commAdapter == null )
        {
            if( m_sQueryServer == null
                || m_sQueryServer.length() == 0
              )
            {
                //询问连接的服务器
                PromptQueryServerDialog dialog = new PromptQueryServerDialog(getFrame(), getResourceBundle());

                dialog.setVisible(true);

                if( !dialog.isOK() )
                {
                    throw new CancelExecutionException();
                }

                m_sQueryServer = dialog.getQueryServer();
            }

            //创建通讯口令
            if( m_sQueryServer != null && m_sQueryServer.length() >0 )
            {
                m_commAdapter = CommunicationAdapterFactory.createCommunicationAdapter(m_sQueryServer);
                if( m_commAdapter == null )
                {
                    throw new CreateCommunicationAdapterException(m_sQueryServer);
                }
            }
            else
            {
                throw new NullQueryServerException();
            }
        }

        return m_commAdapter;
    }

    /**
     * 取得资源文件
     *
     * @return 资源文件
     */
    protected ResourceBundle getResourceBundle()
    {
        if( m_bundle == null )
        {
            // Loaded once for the default locale, then reused by every dialog and message.
            m_bundle = ResourceBundle.getBundle("com.valvovel.img.query.autoupgrade.AutoUpgrade");
        }
        return m_bundle;
    }

    /**
     * 以独立程序方式启动
     *
     * @param args 命令参数
     */
    public void startAppl(String[] args)
    {
        // The first argument is the server. With no arguments it stays null and
        // getCommunicationAdapter asks the user for one.
        m_sQueryServer = args.length>0? args[0]:null;

        // Adapter failures show their message and exit. A cancellation, whether a declined prompt,
        // a declined required upgrade or a finished install, exits without a message.
        try
        {
            launchAppl(args);
        }
        catch( CreateCommunicationAdapterException e )
        {
            MessageBox.showErrorMessage(getFrame(), getResourceBundle(), e);
            System.exit(0);
        }
        catch( NullQueryServerException e )
        {
            MessageBox.showErrorMessage(getFrame(), getResourceBundle(), e);
            System.exit(0);
        }
        catch( CancelExecutionException e )
        {
            System.exit(0);
        }
    }

    /**
     * 初始化小应用程序
     */
    public void init()
    {
        // Registered before any dialog so that icon images get this applet. The server comes from
        // the page's ConnectMachine parameter and may be absent, in which case the user is
        // prompted later.
        MessageBox.setApplet(this);

        //参数值由网页设定
        m_sQueryServer = getParameter("ConnectMachine");
    }

    /**
     * 销毁小应用程序
     */
    public void destroy()
    {
        // Only forwards to the wrapped client once launchAppl has created it.
        if( m_queryClient != null )
        {
            m_queryClient.destroy();
        }
    }

    /**
     * 提问用户是否安装最新版本的客户端
     */
    protected void promptUserToInstallNow() throws CancelExecutionException
    {
        // Answering No, or closing the box, which also yields No for a Yes/No box, throws
        // CancelExecutionException so no installer runs.
        String sViewAnswer = MessageBox.showMessage( getFrame(),
                                                     MessageBox.MB_QUESTION
                                                     | MessageBox.MB_YESNO,
                                                     getResourceBundle(),
                                                     getResourceBundle().getString("InstallQueryClient.Msg.InstallClient") );

        if( sViewAnswer.equals(MessageBox.NO_CMD) )
        {
            throw new CancelExecutionException();
        }
    }

    /**
     * 启动小应用程序
     */
    public void start()
    {
        // m_queryClient is assigned inside launchAppl. The first start launches everything, and
        // later starts are forwarded to the wrapped client. In applet mode errors only show a
        // message and a cancellation is ignored.
        if( m_queryClient == null )
        {
            try
            {
                launchAppl(null);
            }
            catch( CreateCommunicationAdapterException e )
            {
                MessageBox.showErrorMessage(getFrame(), getResourceBundle(), e);
            }
            catch( NullQueryServerException e )
            {
                MessageBox.showErrorMessage(getFrame(), getResourceBundle(), e);
            }
            catch( CancelExecutionException e )
            {
            }
        }
        else
        {
            m_queryClient.start();
        }
    }

    /**
     * 停止小应用程序
     */
    public void stop()
    {
        if( m_queryClient != null )
        {
            m_queryClient.stop();
        }
    }

    /**
     * 启动被转接的程序
     *
     * @param args 参数
     */
    protected void launchAppl(String[] args)
        throws CreateCommunicationAdapterException, NullQueryServerException, CancelExecutionException
    {
        // The steps run in order: adapter first (which may prompt for a server), then the Swing
        // probe, then the client class probe, then the version check, and only then the hand-off.
        // The first missing piece raises NeedUpgradeException, handled at the end of this method.
        try
        {
            //检测连接口令是否可以正常创建
            getCommunicationAdapter();

            //检测是否存在java.swing
            try
            {
                // Looking the class up by name avoids linking this launcher to Swing. A missing
                // class gives ClassNotFoundException, which becomes an upgrade that includes
                // Swing.
                Class.forName("javax.swing.JFrame");
            }
            catch( ClassNotFoundException e )
            {
                //需要安装java.swing
                throw new NeedUpgradeException(true);
            }
            try
            {
                // Any exception while loading the client class is treated as needing a client-only
                // install.
                Class.forName("com.valvovel.img.query.client.QueryClient");
            }
            catch( Exception e )
            {
                throw new NeedUpgradeException(false);
            }

            //创建客户端主对象
            QueryClientProxy proxy = new QueryClientProxy();

            proxy.create();

            // Stored before the version check, so stop and destroy reach the client even if
            // launching ends early.
            m_queryClient = proxy.getApplet();

            //检测客户端版本
            verifyClientVersion(proxy.getVersion());

            //设置口令到客户端
            proxy.setCommunicationAdapter( getCommunicationAdapter() );
            //设置查询服务信息
            proxy.setQueryServer( m_sQueryServer );

            // In browser mode the client is added as the centre child of this applet before init
            // and startApplet(this). In standalone mode it receives the command arguments instead,
            // which are null when called from start.
            if( m_bInBrowser )
            {
                //启动为小应用程序

                //设置布局并放入客户端
                setLayout(new BorderLayout());
                add( m_queryClient, BorderLayout.CENTER );

                proxy.init();
                proxy.startApplet(this);
            }
            else
            {
                //启动为独立程序
                proxy.startApplication(args);
            }
        }
        catch( NeedUpgradeException e )
        {
            //提问用户是否安装客户端
            promptUserToInstallNow();
            //安装客户端
            InstallQueryClient installer = new InstallQueryClient( getCommunicationAdapter(), getResourceBundle() );

            // The installer makes its own server request for upgrade paths. The mode is passed as
            // this applet in the browser, or null standalone. Either way the method then ends with
            // CancelExecutionException so the old client is not started.
            if( e.needInstallSwing() )
            {
                //安装客户端及swing程序包
                installer.installClientAndSwing( (m_bInBrowser? this: null) );
            }
            else
            {
                //只安装客户端
                installer.installClient( (m_bInBrowser? this: null) );
            }

            //结束当前程序
            throw new CancelExecutionException();
        }
    }

    /**
     * 验证客户端版本
     *
     * @param nVer 客户端版本
     */
    protected void verifyClientVersion( int nVer )
        throws NeedUpgradeException, CreateCommunicationAdapterException, NullQueryServerException, CancelExecutionException
    {
        // Sends the client's version number to the server. The result code decides whether
        // launching continues, asks about an upgrade or stops.
        IResultInfo result = getCommunicationAdapter().Request(70, nVer, ";-1;", null, null);

        ResourceBundle bundle = getResourceBundle();

        switch(result.getResultCode())
        {
            case -11:         //version too old
            case -10:         //version too new
            case 5:           //older version
            case 6:           //newer version
                String sPrompt = "";
                boolean bUpgrade = false;
                // -11 and -10 mark a required upgrade and 5 and 6 an optional one. Only the prompt
                // text and bUpgrade differ.
                switch(result.getResultCode())
                {
                    case -11:         //version too old
                        sPrompt = bundle.getString("ResultCode.Msg.versionTooOld");
                        bUpgrade= true;
                    break;
                    case -10:         //version too new
                        sPrompt = bundle.getString("ResultCode.Msg.versionTooNew");
                        bUpgrade= true;
                    break;
                    case 5:           //older version
                        sPrompt = bundle.getString("ResultCode.Msg.olderVersion");
                    break;
                    case 6:           //newer version
                        sPrompt = bundle.getString("ResultCode.Msg.newerVersion");
                    break;
                };

                //询问用户是否安装最新版的客户端
                String sViewAnswer = MessageBox.showMessage( getFrame(), MessageBox.MB_INFORMATION
                                    | MessageBox.MB_YESNO, bundle,
                                    sPrompt );

                // Yes always asks for the full install including Swing. Example: code -11 and No
                // gives CancelExecutionException, while code 5 and No breaks out and the launch
                // continues.
                if( sViewAnswer.equals(MessageBox.YES_CMD) )
                {
                    //需要安装java.swing软件包及最新版的客户端软件包
                    throw new NeedUpgradeException(true);
                }
                else if( bUpgrade )
                {
                    throw new CancelExecutionException();
                }
                break;
            case 0:
                //客户端版本相同，不做任何处理
                break;
            // Any code other than 0, -10, -11, 5 and 6 shows the server's error text and stops the
            // launch.
            default:
                //显示错误信息
                MessageBox.showMessage( getFrame(), MessageBox.MB_ERROR|MessageBox.MB_OK, bundle, result.getErrorMsg() );
                throw new CancelExecutionException();
        }
    }

    /**
     * 最宽
     */
    public static int WIDTH = 640;

    /**
     * 最高
     */
    public static int HEIGHT = 400;

    /**
     * 是否以小应用程序方式运行程序
     */
    protected boolean m_bInBrowser = true;

    /**
     * 客户端的主程序
     */
    protected Applet m_queryClient;

    /**
     * 安定的父窗口
     */
    protected Frame m_frame;

    /**
     * 通信口令
     */
    protected ICommunicationAdapter m_commAdapter;

    /**
     * 查询服务器
     */
    protected String m_sQueryServer;

    /**
     * 资源文件
     */
    protected ResourceBundle m_bundle;
}
