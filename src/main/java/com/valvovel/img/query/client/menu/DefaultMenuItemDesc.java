/*
 * Describes one menu item, which either wraps a Command or, with a null command, acts as a
 * separator. The convenience constructors build a DefaultCommand from a resource, ID, command
 * class and optional state or icon, then chain to the Command constructors. The merge order
 * defaults to 0 unless given.
 */
package com.valvovel.img.query.client.menu;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.Command;
import com.valvovel.img.query.client.command.CommandState;
import com.valvovel.img.query.client.command.DefaultCommand;
import javax.swing.Icon;

public class DefaultMenuItemDesc implements MenuItemDesc
{
    /**
     * A public, mutable separator instance shared by all users; setMergeOrder on it changes it
     * everywhere, while CreateSeparator returns a fresh instance.
     */
    public static DefaultMenuItemDesc SeparatorDesc = new DefaultMenuItemDesc();

    public static DefaultMenuItemDesc CreateSeparator(int iMergeOrder)
    {
        DefaultMenuItemDesc sep = new DefaultMenuItemDesc();
        sep.setMergeOrder(iMergeOrder);
        return sep;
    }

    /**
     * When null, the item counts as a separator in DefaultMenuDescMerger, and getID returns null.
     */
    Command m_command;
    int m_iMergeOrder = 0;

    public DefaultMenuItemDesc()
    {
    }

    public DefaultMenuItemDesc(QueryResource queryResource, String strID, Class cmdCls)
    {
        this(new DefaultCommand(queryResource, strID, cmdCls));
    }

    public DefaultMenuItemDesc(QueryResource queryResource, String strID, Class cmdCls, CommandState cmdState)
    {
        this(new DefaultCommand(queryResource, strID, cmdCls, cmdState));
    }

    public DefaultMenuItemDesc(QueryResource queryResource, String strID, Class cmdCls, CommandState cmdState, int iMergeOrder)
    {
        this(new DefaultCommand(queryResource, strID, cmdCls, cmdState), iMergeOrder);
    }

    /**
     * Chains with a null resource, so a constructor without a resource argument passes null to
     * DefaultCommand.
     */
    public DefaultMenuItemDesc(String strID, Class cmdCls)
    {
        this(null, strID, cmdCls);
    }

    /**
     * Builds the DefaultCommand directly, because no resource-and-merge-order constructor without
     * state exists.
     */
    public DefaultMenuItemDesc(String strID, Class cmdCls, int iMergeOrder)
    {
        this(new DefaultCommand(null, strID, cmdCls), iMergeOrder);
    }

    public DefaultMenuItemDesc(String strID, Class cmdCls, CommandState cmdState)
    {
        this(null, strID, cmdCls, cmdState);
    }

    public DefaultMenuItemDesc(String strID, Class cmdCls, CommandState cmdState, int iMergeOrder)
    {
        this(null, strID, cmdCls, cmdState, iMergeOrder);
    }

    /**
     * The icon variant keeps the default merge order of 0.
     */
    public DefaultMenuItemDesc(QueryResource queryResource, String strID, Class cmdCls, CommandState cmdState, Icon icon)
    {
        this(new DefaultCommand(queryResource, strID, icon, cmdCls, cmdState));
    }

    public DefaultMenuItemDesc(Command command)
    {
        m_command = command;
    }

    public DefaultMenuItemDesc(Command command, int iMergeOrder)
    {
        m_command = command;
        m_iMergeOrder = iMergeOrder;
    }

    ////////////////////////////////////////////////////
    // MenuItemDesc interface implementation
    ////////////////////////////////////////////////////

    public Command getCommand()
    {
        return m_command;
    }

    public String getID()
    {
        // Takes its ID from the command; a separator has none.
        return m_command != null ? m_command.getID() : null;
    }

    public int getMergeOrder()
    {
        return m_iMergeOrder;
    }

    public void setMergeOrder(int iMergeOrder)
    {
        m_iMergeOrder = iMergeOrder;
    }

    public String toString()
    {
        // Uses the runtime class name, so subclasses print their own name.
        StringBuffer sb = new StringBuffer(this.getClass().getName()).append("[ ").append(getID()).append(" ]");
        return sb.toString();
    }
}
