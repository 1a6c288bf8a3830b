/*
 * Base for commands that hold an id, a parsed label, an icon and an optional state. Every
 * constructor funnels into the four-argument one, which replaces a null resource with the shared
 * static one, so setQueryResource must be called before commands are built without an explicit
 * resource. Label, descriptions, mnemonic and shortcut all come from the CommandLabel parsed from
 * the resource string for the id.
 */
package com.valvovel.img.query.client.command;

import com.valvovel.img.query.client.QueryResource;
import javax.swing.Icon;
import javax.swing.KeyStroke;

import java.awt.event.ActionEvent;

abstract public class AbstractCommand implements Command
{
    // -- Operations

    public static QueryResource
    getQueryResource()
    {
        return sm_QueryResource;
    }

    public static void
    setQueryResource(QueryResource resource)
    {
        sm_QueryResource = resource;
    }


    // -- Construction

    public
    AbstractCommand(QueryResource resource, String sId, Icon icon, CommandState commandState)
    {
        if (resource == null)
        {
            // Requires a resource that is either passed in or set with setQueryResource; otherwise
            // the lookups below have none to use.
            resource = getQueryResource();
        }

        m_sID = sId;

        m_cmdLabel = new CommandLabel(sId, resource);

        if (icon == null)
        {
            // With no icon given, the id doubles as the icon name; QueryResourceDefault maps it to
            // properties/<id>.gif, and the result may be null.
            m_icon = resource.getIcon(m_sID);
        }
        else
        {
            m_icon = icon;
        }

        // May be null, which is what the shorter constructors pass.
        m_cmdState = commandState;
    }

    public
    AbstractCommand(QueryResource resource, String sId, CommandState commandState)
    {
        this(resource, sId, null, commandState);
    }

    public
    AbstractCommand(QueryResource resource, String sId)
    {
        this(resource, sId, null, null);
    }

    public
    AbstractCommand(String sId, Icon icon, CommandState commandState)
    {
        this(null, sId, icon, commandState);
    }

    public
    AbstractCommand(String sId, CommandState commandState)
    {
        this(null, sId, null, commandState);
    }

    public
    AbstractCommand(String sId)
    {
        this(null, sId, null, null);
    }


    // -- ActionListener

    /**
    * Required by ActionListener
    */
    abstract public void
    actionPerformed(ActionEvent e);


    // -- Attributes

    public String
    getID()
    {
        return m_sID;
    }

    public String
    getLabel()
    {
        return m_cmdLabel.getLabel();
    }

    public String
    getShortDesc()
    {
        return m_cmdLabel.getShortDesc();
    }

    public String
    getLongDesc()
    {
        return m_cmdLabel.getLongDesc();
    }

    public Icon
    getIcon()
    {
        return m_icon;
    }

    public Icon
    getDisabledIcon()
    {
        // Always null here; subclasses may override it to supply one.
        return null;
    }

    public int
    getMnemonic()
    {
        return m_cmdLabel.getMnemonic();
    }

    public KeyStroke
    getShortCutKey()
    {
        return m_cmdLabel.getShortCutKey();
    }

    public CommandState
    getCommandState()
    {
        return m_cmdState;
    }

    public void setCommandState(CommandState commandState)
    {
        m_cmdState = commandState;
    }

    // -- Data

    String m_sID;  /*!< A token which identifies the command. */

    CommandLabel m_cmdLabel;  /*!< Contains command labels */

    Icon m_icon;

    CommandState m_cmdState;


    // -- static

    protected static QueryResource sm_QueryResource;
}
