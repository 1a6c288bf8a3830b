/*
 * Shows the organize-favorites panel in a popup dialog. The button label that PopupDialog returns
 * decides whether the panel's changes are committed or discarded. The panel's connection directory
 * is freed afterwards either way.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.ui.favorites.OrganizeFavoritePanel;
import com.valvovel.img.query.client.ui.helpers.DialogContentComponent;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class FavoriteOrganizeCommand extends AbstractCommand
{
	public FavoriteOrganizeCommand(QueryResource queryResource, Component parent, QueryApplication queryApplication)
	{
		super(queryResource, "OrganizeFavorite");

		m_parent = parent;
		m_queryApplication = queryApplication;
		m_queryResource = queryResource;
	}

	// ActionListener implementation

	public void actionPerformed(ActionEvent e)
	{
		OrganizeFavoritePanel panel = new OrganizeFavoritePanel(
			m_queryResource, m_queryApplication);

		final String szLabel =
			DialogContentComponent.PopupDialog(m_parent, panel,
				m_queryResource.getString("Title.OrganizeFavorite"));
		// The returned value is compared against label keys; any other label neither accepts nor
		// cancels, but still reaches the free call below.
		if (szLabel.equals("LABEL.OK")) {
			panel.accept();
		}
		else if (szLabel.equals("LABEL.Cancel")) {
			panel.cancel();
		}
		panel.freeConnectionDir();
	}

	// Data members
	protected Component m_parent;
	protected QueryApplication m_queryApplication;
	protected QueryResource m_queryResource;
}
