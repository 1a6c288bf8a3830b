/*
 * Reads upgrade locations from the server and starts the matching installer. The constructor sends
 * a request through the communication adapter. When the result code marks a version mismatch, it
 * parses the result's message text into a table of key-to-path entries; any other code shows an
 * error box. installClient and installClientAndSwing then pick the executable entry when no applet
 * is given, or the page entry when one is, and pass it to launchUpgradeEXE or launchUpgradeURL. A
 * key that was never stored reaches those launchers as null, and they report it in a message box.
 */
package com.valvovel.img.query.autoupgrade;

import com.valvovel.img.query.communication.ICommunicationAdapter;
import com.valvovel.img.query.communication.IResultInfo;

import java.applet.Applet;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

/**
 * 安装客户端
 */
public class InstallQueryClient
{
    /**
     * 初始化
     *
     * @param commAdapter  通讯对象
     * @param bundle       资源文件
     */
    public InstallQueryClient(ICommunicationAdapter commAdapter, ResourceBundle bundle)
    {
        //记录资源文件
        m_bundle = bundle;
        //记录升级路径
        IResultInfo result = commAdapter.Request(70, 0, ";-1;", null, null);

        // Codes -11, -10, 5 and 6 are the mismatch cases in which the server's message text
        // carries the upgrade paths. For any other code the table stays empty, so a later install
        // call reports an invalid path.
        switch(result.getResultCode())
        {
            case -11:            //version too old
            case -10:            //version too new
            case 5:              //older version
            case 6:              //newer version

                String sDetail = null;
                if( result != null )
                {
                    sDetail = result.getErrorMsg();
                }

                // m_htUpgatePaths is already created by its field initializer before this
                // constructor body runs, so parseUpgradePaths can store into it here.
                if( sDetail != null )
                {
                    //记录升级路径
                    parseUpgradePaths(sDetail);
                    break;
                }
                break;
            default:
                //显示错误信息
                MessageBox.showMessage( null, MessageBox.MB_ERROR|MessageBox.MB_OK, m_bundle,
                                        result.getErrorMsg());
        }
    }

    /**
     * 安装客户端程序
     *
     * @param applet 值为null表示为独立程序方式
     */
    public void installClient(Applet applet)
    {
        // A null applet means standalone mode: the executable entry is run as a local program
        // instead of loading a page in the browser.
        if( applet == null )
        {
            //按照独立程序方式启动安装程序
            String sUpgradePath = (String)m_htUpgatePaths.get(INSTALL_EXE);
            launchUpgradeEXE(sUpgradePath);
        }
        else
        {
            //按照嵌入网页方式重新装载小应用程序
            String sUpgradePath = (String)m_htUpgatePaths.get(INSTALL_URL);
            launchUpgradeURL(applet, sUpgradePath);
        }
    }

    /**
     * 安装客户端及swing软件包
     *
     * @param applet 值为null表示为独立程序方式
     */
    public void installClientAndSwing(Applet applet)
    {
        if( applet == null )
        {
            //按照独立程序方式启动安装程序
            String sUpgradePath = (String)m_htUpgatePaths.get(INSTALL_WSWING_EXE);
            launchUpgradeEXE(sUpgradePath);
        }
        else
        {
            //按照嵌入网页方式重新装载小应用程序
            String sUpgradePath = (String)m_htUpgatePaths.get(INSTALL_WSWING_URL);
            launchUpgradeURL(applet, sUpgradePath);
        }
    }

    /**
     * 将版本信息转换成升级路径信息列表
     *
     * @param sVerInfo 版本信息
     */
    protected void parseUpgradePaths(String sVerInfo)
    {
        //安装客户端程序的路径
        String sInstallExe = getValue(sVerInfo, INSTALL_EXE);
        // Only keys found in the text are stored. A key absent from the text leaves no entry, so
        // the later get returns null and the launcher shows its invalid-path message.
        if( sInstallExe != null )
            m_htUpgatePaths.put(INSTALL_EXE, sInstallExe);

        //重新装载小应用程序的path
        String sInstallUrl = getValue(sVerInfo, INSTALL_URL);
        if( sInstallUrl != null )
            m_htUpgatePaths.put(INSTALL_URL, sInstallUrl);

        //安装客户端及java.swing程序的路径
        String sInstallWswingExe = getValue(sVerInfo, INSTALL_WSWING_EXE);
        if( sInstallWswingExe != null )
            m_htUpgatePaths.put(INSTALL_WSWING_EXE, sInstallWswingExe);

        //重新装载小应用程序的path, java.swing may not exist
        String sInstallWswingUrl = getValue(sVerInfo, INSTALL_WSWING_URL);
        if( sInstallWswingUrl != null )
            m_htUpgatePaths.put(INSTALL_WSWING_URL, sInstallWswingUrl);
    }

    /**
     * 获取指定键名的值
     *
     * @param sInfo 信息
     * @param sKey  键名
     */
    protected String getValue(String sInfo, String sKey)
    {
        //查询指定键
        int nBegin = sInfo.indexOf(sKey + ":[");
        // Only the first occurrence of the marker is used. Example: for
        // "UPGRADE_EXE:[c:/setup.exe]" the marker is found at 0, nBegin moves by 2 + 11 to 13, the
        // first ']' after it is at 25, and the value is "c:/setup.exe". Without a closing ']' null
        // is returned, and "UPGRADE_EXE:[]" yields an empty string.
        if( nBegin != -1)
        {
            //指定键有效
            //移动到键后
            nBegin += (2+sKey.length());
            //查找键的结束处
            int nEnd = sInfo.indexOf(']',nBegin);
            if( nEnd >= 0)
            {
                //返回寻找到的值
                return sInfo.substring(nBegin,nEnd);
            }
        }
        //返回空对象
        return null;
    }

    /**
     * 在独立程序方式下启动安装程序
     *
     * @param sUpgradePath  安装路径
     */
    protected void launchUpgradeEXE(String sUpgradePath)
    {
        // Both a missing table entry (null) and an empty bracketed value reach this branch and
        // show the same message.
        if( sUpgradePath == null || sUpgradePath.length() == 0)
        {
            MessageBox.showMessage( null, MessageBox.MB_ERROR|MessageBox.MB_OK, m_bundle,
                                    m_bundle.getString("InstallQueryClient.Msg.InvalidUpgradeProgramPath"));
        }
        else
        {
            try
            {
                String sMark = "file://";
                if( sUpgradePath.startsWith(sMark) )
                {
                    sUpgradePath = sUpgradePath.substring(sMark.length());

                    if( sUpgradePath.charAt(1) != ':' )
                    {
                        sUpgradePath = "\\\\"+sUpgradePath;
                    }
                }
                // All forward slashes become backslashes, so "\\server/share/setup.exe" becomes
                // "\\server\share\setup.exe" before it is run.
                sUpgradePath = sUpgradePath.replace('/','\\');
                // Start the upgrade program
                Runtime r = Runtime.getRuntime();
                try
                {
                    r.exec(sUpgradePath);
                }
                catch( Exception e )
                {
                    e.printStackTrace();
                    // If the plain command fails, the same path is tried once more wrapped in
                    // double quotes. Should that also throw, the outer catch reports the failure.
                    r.exec("\"" + sUpgradePath + "\"");
                }
            }
            catch( Exception e )
            {
                // The message shows the path after the prefix and slash conversion, not the raw
                // table value.
                e.printStackTrace();
                //显示错误信息
                MessageBox.showMessage( null, MessageBox.MB_ERROR|MessageBox.MB_OK, m_bundle,
                                        MessageFormat.format(m_bundle.getString("InstallQueryClient.Msg.FailedToStartUpgradeProgram"),
                                                             new Object[] {sUpgradePath}) );
            }
        }
    }

    /**
     * 在嵌入网页方式下重新启动小应用程序
     *
     * @param applet        小应用程序
     * @param sUpgradeURL   升级地址
     */
    protected void launchUpgradeURL(Applet applet, String sUpgradeURL)
    {
        if( sUpgradeURL == null || sUpgradeURL.length() == 0)
        {
            MessageBox.showMessage( null, MessageBox.MB_ERROR|MessageBox.MB_OK, m_bundle,
                                    m_bundle.getString("InstallQueryClient.Msg.InvalidUpgradeURLPage"));
        }
        else
        {
            try
            {
                // A relative value is resolved against the page that holds the applet. The "_self"
                // target replaces the current page with the upgrade page.
                URL url = new URL(applet.getDocumentBase(), sUpgradeURL);
                applet.getAppletContext().showDocument(url, "_self");
            }
            catch(Exception e)
            {
                //显示错误信息
                MessageBox.showMessage( null, MessageBox.MB_ERROR|MessageBox.MB_OK, m_bundle,
                                        MessageFormat.format(m_bundle.getString("InstallQueryClient.Msg.FailedToStartUpgradeURLPage"),
                                                             new Object[] {sUpgradeURL}) );
            }
        }
    }

    /**
     * 升级路径信息集合
     */
    protected Hashtable m_htUpgatePaths = new Hashtable();

    /**
     * 资源文件
     */
    protected ResourceBundle m_bundle;

    /**
     * 安装客户端程序的路径
     */
    protected static final String INSTALL_EXE = "UPGRADE_EXE";
    /**
     * 重新装载小应用程序的URL
     */
    protected static final String INSTALL_URL = "UPGRADE_URL";
    /**
     * 安装客户端及java.swing程序的路径
     */
    protected static final String INSTALL_WSWING_EXE = "UPGRADE_WSWING_EXE";
    /**
     * 重新装载小应用程序的URL, java.swing may not exist
     */
    protected static final String INSTALL_WSWING_URL = "UPGRADE_WSWING_URL";
}
