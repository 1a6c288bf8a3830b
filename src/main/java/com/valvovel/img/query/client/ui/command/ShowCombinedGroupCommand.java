/*
 * Checkable command that toggles whether the next group is combined in the document settings. It
 * is enabled only while the group content view is on, and its selected state is read from the
 * settings on each call.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.IDocumentSettings;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.DefaultCommand;

import java.awt.event.ActionEvent;

public class ShowCombinedGroupCommand extends DefaultCommand {
	protected IDocumentSettings m_documentSettings;

	public ShowCombinedGroupCommand(QueryResource queryResource, String name, IDocumentSettings documentSettings) {
		super(queryResource, name, null, null, null);
		m_documentSettings = documentSettings;
	}

	public boolean isEnabled(String name) {
		if (m_documentSettings.isGroupContentView() == false) {
			return false;
		}
		return true;
	}

	public boolean isSelected(String name) {
		return m_documentSettings.isCombineNextGroup();
	}

	public void actionPerformed(ActionEvent ae) {
		m_documentSettings.setCombineNextGroup(!m_documentSettings.isCombineNextGroup());
	}
}
