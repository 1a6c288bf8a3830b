package com.valvovel.img.query.autoupgrade;

import java.util.ResourceBundle;

/**
 * 程序异常
 */
public abstract class MessageException extends Exception
{
    /**
     * 取得错误信息
     *
     * @param bundle 资源集合
     */
    public abstract String getMessage(ResourceBundle bundle);
}
