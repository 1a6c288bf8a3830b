/*
 * Wraps the real client's main class so that every direct reference to it sits here. QueryClient
 * builds a proxy only after Class.forName has found that class. create must run first, since every
 * other method except getVersion forwards to the instance it makes.
 */
package com.valvovel.img.query.autoupgrade;

import com.valvovel.img.query.communication.ICommunicationAdapter;

import java.applet.Applet;

/**
 * 客户端代理对象.
 */
class QueryClientProxy
{
    public QueryClientProxy()
    {
    }

    /**
     * 创建客户端对象
     */
    public void create()
    {
        m_queryClient = new com.valvovel.img.query.client.QueryClient();
    }

    /**
     * 取得客户端对象
     */
    public Applet getApplet()
    {
        return m_queryClient;
    }

    /**
     * 取得客户端版本
     */
    public int getVersion()
    {
        // A static call on the client class, so it works even before create.
        return com.valvovel.img.query.client.QueryClient.getVersion();
    }

    /**
     * 设置通讯口令
     */
    public void setCommunicationAdapter( ICommunicationAdapter commAdapter )
    {
        m_queryClient.setCommunicationAdapter( commAdapter );
    }

    /**
     * 设置查询服务名
     */
    public void setQueryServer( String sQueryServer )
    {
        m_queryClient.setQueryServer( sQueryServer );
    }

    /**
     * 初始化小应用程序
     */
    public void init()
    {
        m_queryClient.init();
    }

    /**
     * 启动小应用程序
     */
    public void startApplet(Applet container)
    {
        m_queryClient.startApplet( container );
    }

    /**
     * 启动独立应用程序
     */
    public void startApplication(String[] sArgs)
    {
        m_queryClient.startApplication(sArgs);
    }

    /**
     * 客户端对象
     */
    protected com.valvovel.img.query.client.QueryClient m_queryClient;
}
