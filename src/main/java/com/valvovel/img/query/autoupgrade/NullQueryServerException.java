/*
 * Signals that no query server name was supplied or entered; its message is read unchanged from
 * the resource bundle.
 */
package com.valvovel.img.query.autoupgrade;

import java.util.ResourceBundle;

/**
 * 空查询服务信息异常
 */
class NullQueryServerException extends MessageException
{
    /**
     * 初始化
     */
    public NullQueryServerException()
    {
    }

    /**
     * 取得提示信息
     *
     *{@inheritDoc}
     */
    public String getMessage(ResourceBundle bundle)
    {
        return bundle.getString("NullQueryServerException.Message");
    }
}
