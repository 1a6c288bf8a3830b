/*
 * Checked exception that records whether an upgrade must also install the Swing package.
 * QueryClient uses it to choose between the two installer calls.
 */
package com.valvovel.img.query.autoupgrade;

/**
 * 需要客户端升级
 */
class NeedUpgradeException extends Exception
{
    /**
     * 初始化
     *
     * @param bInstallSwing 是否需要安装swing程序包
     */
    public NeedUpgradeException(boolean bInstallSwing)
    {
        m_bNeedInstallSwing = bInstallSwing;
    }

    /**
     * 是否需要安装swing程序包
     */
    public boolean needInstallSwing()
    {
        return m_bNeedInstallSwing;
    }

    /**
     * true,需要安装swing程序包,其它,只需要安装客户端
     */
    protected boolean m_bNeedInstallSwing = false;
}
