/*
 * Toggles the group content view of a data definition and reports that view as the command's
 * selected state.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;

import java.awt.event.ActionEvent;

public class ShowGroupOnlyCommand extends AbstractCommand {
	protected DataDefController m_dataDefController;

	public ShowGroupOnlyCommand(QueryResource qres, String itemNameInApp, DataDefController ddc) {
		super(qres, itemNameInApp, null, null);
		m_dataDefController = ddc;
	}

	public boolean isSelected(String nameInApp) {
		return m_dataDefController.isGroupContentView();
	}

	public void actionPerformed(ActionEvent ae) {
		boolean to_Set;
		try {
			to_Set = !m_dataDefController.isGroupContentView();
			// The new value also becomes the global default for group content view. It is stored
			// before the controller is changed, so it stays even if setGroupContentView throws and
			// the exception is swallowed.
			QueryApplication.GetApp().getGlobalSetting().setUseGroupContentViewByDefault(to_Set);
			m_dataDefController.setGroupContentView(to_Set);
		} catch (DataDefException ex) {
		}
	}
}
