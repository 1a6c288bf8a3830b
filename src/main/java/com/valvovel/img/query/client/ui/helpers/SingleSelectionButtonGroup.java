/*
 * Ties a group of buttons to a SingleSelectionModel by position: each added button's action
 * command is recorded in order, so button i stands for model index i. A click maps its command to
 * an index and sets the model, and a model change maps the index back to a command and selects
 * that button. The factories create one radio button or menu item per list element and attach the
 * model last, so the first sync sees every button. Elements with the same label get the same
 * default action command, and indexOf then maps both to the first index.
 */
package com.valvovel.img.query.client.ui.helpers;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.ListModel;
import javax.swing.SingleSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.util.Enumeration;
import java.util.Vector;

/* Button group kept in sync with a SingleSelectionModel.
 * When nothing is selected the selected action command is null.
 */
public class SingleSelectionButtonGroup extends ChoiceButtonGroup implements ChangeListener {
	static public SingleSelectionButtonGroup CreateAndAddRadioButtonsFromListModel(ListModel model, Container parent, SingleSelectionModel ssModel) {
		SingleSelectionButtonGroup ssBtnGroup = new SingleSelectionButtonGroup();
		for (int i = 0, size = model.getSize(); i < size; i++) {
			String str = model.getElementAt(i).toString();
			JRadioButton rb = new JRadioButton(str);
			ssBtnGroup.add(rb);
			parent.add(rb);
		}
		ssBtnGroup.setSingleSelectionModel(ssModel);
		return ssBtnGroup;
	}
	static public SingleSelectionButtonGroup CreateAndAddMenuItemsFromListModel(ListModel model, Vector retMenuItems, SingleSelectionModel ssModel) {
		SingleSelectionButtonGroup ssBtnGroup = new SingleSelectionButtonGroup();
		for (int i = 0, size = model.getSize(); i < size; i++) {
			String str = model.getElementAt(i).toString();
			JRadioButtonMenuItem jm = new JRadioButtonMenuItem(str);
			ssBtnGroup.add(jm);
			retMenuItems.addElement(jm);
		}
		ssBtnGroup.setSingleSelectionModel(ssModel);
		return ssBtnGroup;
	}
	/**
	 * Builds the items through the Vector overload, then adds them to the menu in list order.
	 */
	static public SingleSelectionButtonGroup CreateAndAddMenuItemsFromListModel(ListModel model, JMenu parent, SingleSelectionModel ssModel) {
		Vector v = new Vector();
		SingleSelectionButtonGroup ssBtnGroup = CreateAndAddMenuItemsFromListModel(model, v, ssModel);
		for (Enumeration e = v.elements(); e.hasMoreElements(); ) {
			JMenuItem mi = (JMenuItem) e.nextElement();
			parent.add(mi);
		}

		return ssBtnGroup;
	}

	// detach from the selection model
	protected void finalize() {
		m_singleSelectionModel.removeChangeListener(this);
	}

	protected SingleSelectionModel m_singleSelectionModel;
	/**
	 * Attach only after all buttons are added; the immediate stateChanged call needs a non-null
	 * model and a command for its selected index.
	 */
	public void setSingleSelectionModel(SingleSelectionModel ssModel) {
		if (m_singleSelectionModel != null)
			m_singleSelectionModel.removeChangeListener(this);
		m_singleSelectionModel = ssModel;
		m_singleSelectionModel.addChangeListener(this);
		stateChanged(null); // sync initial state
	}
	public void add(AbstractButton b) {
		super.add(b);

		if (m_actionCommands == null)
			m_actionCommands = new Vector();
		m_actionCommands.addElement(b.getActionCommand());
	}
	/**
	 * The command list is never shortened, so a removal would shift the positions that map buttons
	 * to model indices.
	 */
	public void remove(AbstractButton b) {
		// for now, not supporting this op
		Config.Assert(false, "cannot remove button");
	}

	public void actionPerformed(ActionEvent e) {
		super.actionPerformed(e);
		// By this point the superclass has stored the clicked button's command, which is turned
		// back into its position.
		int selIdx = actionCommandToIndex(super.m_selectedActionCommand);
		m_singleSelectionModel.setSelectedIndex(selIdx);
	}
	/**
	 * Gives -1 before any button is added or for an unknown command.
	 */
	public int actionCommandToIndex(String cmd) {
		int index = -1;
		if (m_actionCommands != null)
			index = m_actionCommands.indexOf(cmd);
		return index;
	}
	/**
	 * -1 becomes null, meaning no selection; any other index must be below the number of added
	 * buttons, or elementAt throws.
	 */
	public String indexToActionCommand(int index) {
		if (index == -1)
			return null;
		return (String) m_actionCommands.elementAt(index);
	}

	public void stateChanged(ChangeEvent e) {
		int selIdx = m_singleSelectionModel.getSelectedIndex();
		String cmd = indexToActionCommand(selIdx);
		setSelectedActionCommand(cmd);
	}

	/**
	 * Action commands in the order the buttons were added, parallel to the model's indices.
	 */
	protected Vector m_actionCommands;
}
