/*
 * Application-wide select-all command, created lazily as one shared instance. The active view
 * registers itself through setSelectable. The command is enabled only while that target reports it
 * is ready, and running it asks the user to confirm before calling selectAll on the target.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.ui.helpers.MessageBox;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

public class SelectAllCommand extends AbstractCommand {
	public static interface AllSelectable {
		boolean isSomethingSelected();
		boolean isReadyToSelect();
		void selectAll();
	}
	protected static SelectAllCommand sm_GlobalSelectAllCommand = null;
	public static SelectAllCommand getSelectAllCommand() {
		return sm_GlobalSelectAllCommand;
	}
	/**
	 * Creates the instance on the first call only; later calls return it and ignore their
	 * arguments.
	 */
	public static SelectAllCommand getSelectAllCommand(
		QueryResource queryResource,
		String nameInApp
	) {
		if (sm_GlobalSelectAllCommand == null) {
			sm_GlobalSelectAllCommand = new SelectAllCommand(queryResource, nameInApp);
		}
		return sm_GlobalSelectAllCommand;
	}
	protected QueryResource	m_queryResource;
	protected AllSelectable m_selectable;
	protected SelectAllCommand(
		QueryResource queryResource,
		String nameInApp
	) {
		super(queryResource, nameInApp, null, null);
		m_queryResource = queryResource;
	}
	/**
	 * Returns the previous target, which a caller can put back later; passing null disables the
	 * command.
	 */
	public AllSelectable setSelectable(AllSelectable i) {
		AllSelectable oldOne = m_selectable;
		m_selectable = i;
		return oldOne;
	}
	public boolean isEnabled(String nameInApp) {
		if (m_selectable == null || !m_selectable.isReadyToSelect()) {
			return false;
		}
		return true;
	}
	public void actionPerformed(ActionEvent ae) {
		actionPerformedEx(ae, "ClipboardCommand.SelectAll.Title", "ClipboardCommand.SelectAll.Message");
	}
	/**
	 * Title and message are resource keys. Returns true only when a target exists and the user
	 * answered Yes; in every other case nothing is selected and the result is false.
	 */
	public boolean actionPerformedEx(ActionEvent ae, String title, String message) {
		if (m_selectable == null) {
			return false;
		}
			String strMessage = m_queryResource.getString(message);
			String strTitle = m_queryResource.getString(title);
			if (MessageBox.showConfirmDialog(
					QueryApplication.GetApp().getMainFramePanel(),
					strMessage,
					strTitle,
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION) {
				return false;
			}
		m_selectable.selectAll();
		return true;
	}
}
