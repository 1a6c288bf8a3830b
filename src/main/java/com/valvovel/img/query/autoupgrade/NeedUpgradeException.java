/*
 * A checked exception meaning the client needs an upgrade. It carries an upgrade-paths string,
 * which is null when built without one.
 */
package com.valvovel.img.query.autoupgrade;

class NeedUpgradeException extends Exception
{

    public NeedUpgradeException()
    {
    }

    public NeedUpgradeException(String szUpgradePaths)
    {
        m_sUpgradePaths = szUpgradePaths;
    }

    public String getUpgradePaths()
    {
        return m_sUpgradePaths;
    }

    String m_sUpgradePaths;
}
