/*
 * Describes a submenu whose ID, label and mnemonic are given directly instead of coming from
 * resources, with child items held by the inherited array. A null command and the MenuDesc type
 * make the merger and lookups treat it as a menu.
 */
package com.valvovel.img.query.client.menu;

import com.valvovel.img.query.client.command.Command;

public class SimpleMenuDesc extends DefaultMenuItemDescArray implements MenuDesc
{
    protected String m_sId;
    protected String m_sLabel;
    protected int m_nMnemonic;
    /**
     * The constructor always overwrites this default of 3.
     */
    protected int m_nMergeOrder = 3;

    public SimpleMenuDesc(String strId, String strLabel, int nMnemonic, int nMergeOrder)
    {
        m_sId = strId;
        m_sLabel = strLabel;
        m_nMnemonic = nMnemonic;
        m_nMergeOrder = nMergeOrder;
    }

    public Command getCommand() {return null;}

    public String getID() {return m_sId;}

    public String getLabel()
    {
        return m_sLabel;
    }

    public int getMnemonic()
    {
        return m_nMnemonic;
    }

    public int getMergeOrder()
    {
        return m_nMergeOrder;
    }
}
