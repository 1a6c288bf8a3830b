package com.valvovel.img.query.client.command;

import javax.swing.Icon;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A menu or toolbar command that carries its display properties and notifies listeners when its
 * state changes.
 */
public interface Command extends ActionListener {
	/**
	 * Get Command ID
	 * 
	 * @return the command ID
	 */

	public String getID();

	/**
	 * Get Label
	 * 
	 * @return the label for the command
	 */

	public String getLabel();

	/**
	 * Get Short Description
	 * 
	 * @return the short description for the command
	 */

	public String getShortDesc();

	/**
	 * Get Long Description
	 * 
	 * @return the long description for the command
	 */

	public String getLongDesc();

	/**
	 * Get Icon
	 * 
	 * @return the icon for the command
	 */

	public Icon getIcon();

	/**
	 * Get Disabled Icon
	 * 
	 * @return the disabled icon
	 */

	public Icon getDisabledIcon();

	/**
	 * Get Mnemonic
	 * 
	 * @return the mnemonic for the command
	 */

	public int getMnemonic();

	/**
	 * Set Mnemonic
	 * 
	 * @param i
	 *            the mnemonic to be set
	 */

	public void setMnemonic(int i);

	/**
	 * Get Shortcut key
	 * 
	 * @return the key stroke for the shortcut
	 */

	public KeyStroke getShortCutKey();

	/**
	 * Get Command State
	 * 
	 * @return the command state for the command
	 */

	public CommandState getCommandState();

	/**
	 * Action performed
	 * 
	 * @param e
	 *            the actionEvent performed
	 */

	public void actionPerformed(ActionEvent e);

	/**
	 * Add Change Listener
	 * 
	 * @param l
	 *            the change listener to be added
	 */

	public void addChangeListener(ChangeListener l);

	/**
	 * Remove Change Listener
	 * 
	 * @param l
	 *            the changeListener to be removed
	 */

	public void removeChangeListener(ChangeListener l);
}
