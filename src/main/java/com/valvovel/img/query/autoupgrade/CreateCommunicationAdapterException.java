/*
 * Raised when the communication adapter factory returns null for a server string. It keeps that
 * string and fills it into the bundle's message template as argument {0}.
 */
package com.valvovel.img.query.autoupgrade;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * 生成通讯对象时出错
 */
class CreateCommunicationAdapterException extends MessageException
{
    /**
     * 初始化
     *
     * @param sQueryServer 查询服务信息
     */
    public CreateCommunicationAdapterException(String sQueryServer)
    {
        m_sQueryServer = sQueryServer;
    }

    /**
     * 取得查询服务信息
     */
    public String getQueryServer()
    {
        return m_sQueryServer;
    }

    /**
     * 取得提示信息
     *
     *{@inheritDoc}
     */
    public String getMessage(ResourceBundle bundle)
    {
        String sMessage = bundle.getString("CreateCommunicationAdapterException.Message");
        // E.g. a template "Cannot connect to {0}" with server "host1" gives "Cannot connect to
        // host1".
        return MessageFormat.format(sMessage, new Object[]{ m_sQueryServer });
    }

    /**
     * 查询服务信息
     */
    protected String m_sQueryServer;
}
