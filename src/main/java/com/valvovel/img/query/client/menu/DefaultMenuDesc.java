/*
 * Describes a submenu: it holds child items through the inherited array and takes its label and
 * mnemonic from a CommandLabel built from its ID and a resource. Because getCommand returns null
 * and the class implements MenuDesc, the merger and lookups treat it as a menu and not as a
 * separator.
 */
package com.valvovel.img.query.client.menu;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.Command;
import com.valvovel.img.query.client.command.CommandLabel;

public class DefaultMenuDesc extends DefaultMenuItemDescArray implements MenuDesc
{
    protected String m_sID;
    protected CommandLabel m_cmdLabel; // accessors for label, mnemonic
    /**
     * Both constructors overwrite this default of 3 with their argument.
     */
    protected int m_nMergeOrder = 3;

    public DefaultMenuDesc(String strID, int mergeOrder)
    {
		// Passes a null resource on to CommandLabel.
		this(null, strID, mergeOrder);
    }

    public DefaultMenuDesc(QueryResource queryResource, String strID, int mergeOrder)
    {
        m_sID = strID;
        // Label and mnemonic are looked up through this CommandLabel each time they are read.
        m_cmdLabel = new CommandLabel(strID, queryResource);
        m_nMergeOrder = mergeOrder;
    }

    ////////////////////////////////////////////////////
    // MenuItemDesc interface implementation
    ////////////////////////////////////////////////////

    public String getLabel()
    {
        return m_cmdLabel.getLabel();
    }

    public int getMnemonic()
    {
        return m_cmdLabel.getMnemonic();
    }

    public Command getCommand()
    {
        // No command; a menu is told apart from a separator by being a MenuDesc.
        return null;
    }

    public String getID()
    {
        return m_sID;
    }

    public int getMergeOrder()
    {
        return m_nMergeOrder;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer("DefaultMenuDesc[ '");
        sb.append(getLabel()).append("', ID = '").append(getID()).append("'");
        sb.append(", mnemonic = ").append(getMnemonic());
        sb.append(", merge order = ").append(getMergeOrder());
        sb.append("]");
        return sb.toString();
    }
}
