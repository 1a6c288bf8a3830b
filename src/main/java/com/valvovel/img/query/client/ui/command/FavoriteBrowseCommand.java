/*
 * Defines the command registered under the ID BrowseFavoriteOnWeb. It is built from a resource, a
 * parent component and the application, and keeps all three in fields.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class FavoriteBrowseCommand extends AbstractCommand {

    protected Component m_parent;
    protected QueryApplication m_queryApplication;
    protected QueryResource m_queryResource;

    ////////////////////////////////////////////////////////////////////////////
    public FavoriteBrowseCommand(QueryResource queryResource, Component parent, QueryApplication queryApplication) {
        // The command ID is fixed here rather than passed in, so every instance carries the same
        // ID.
        super(queryResource, "BrowseFavoriteOnWeb");

        m_parent = parent;
        m_queryApplication = queryApplication;
        m_queryResource = queryResource;
    }

    ////////////////////////////////////////////////////////////////////////////
    public void actionPerformed(ActionEvent e) {
    }
}
