/*
 * Runs the parameter-prompting refresh of RefreshCommand and then always calls regetData on the
 * document's rowset manager. This also happens after a cancelled prompt, because the superclass
 * simply returns in that case.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class RowsetRefreshCommand extends RefreshCommand {
    
	public RowsetRefreshCommand(QueryResource queryResource, String name, QueryDocument queryDocument, Component parent, boolean refetchUnderlyingData) {
		super(queryResource, name, queryDocument, parent, refetchUnderlyingData);
	}

	public void actionPerformed(ActionEvent ae) {
        super.actionPerformed(ae);

       	m_queryDocument.getRowsetManager().regetData();
	}
}
