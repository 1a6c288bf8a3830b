package com.valvovel.img.query.client.lib.awt;

import java.awt.Container;
import java.awt.Dimension;

/**
 * The basic interface for the functionality associated with a modal dialog
 * object. This may be an internal frame that is used to mimic a real
 * java.awt.Dialog object.
 *
 */
public interface IModalDialog
{
	/**
	 * Shows the dialog in modal or modeless form.
	 *
	 * @param IsModal Is the dialog modal?
	 */
	public void showDialog( boolean IsModal );

	/**
	 * Shows the dialog, retaining an existing modal state.
	 */
	public void showDialog();

	/**
	 * Closes the dialog.
	 */
	public void closeDialog();

	/**
	 * Returns true if the dialog is visible and false otherwise.
	 */
	public boolean isVisible();

	/**
	 * Adds a listener to inform on IModalDialog events.
	 */
	public void addIModalDialogListener( IModalDialogListener l );

	/**
	 * Removes a listener to inform on IModalDialog events.
	 */
	public void removeIModalDialogListener( IModalDialogListener l );

	/**
	 * Returns the title of the dialog.
	 */
	public String getTitle();

	/**
	 * Sets the title of the dialog.
	 *
	 * @param title The new title to set for the dialog.
	 */
	public void setTitle( String title );

	/**
	 * Is this dialog modal?
	 */
	public boolean isModal();

	/**
	 * Sets the modal state of the dialog
	 *
	 * @param modal True if the dialog is to be modal, or false otherwise.
	 */
	public void setModal( boolean modal );

	/**
	 * Gets the boolean judgement value of the dialog having a close box.
	 *
	 * @return True if the dialog has a close box, otherwise false.
	 */
	public boolean isClosable();

	/**
	 * Sets a flag to determine if a dialog can be closed by the user.
	 *
	 * @param closable Flag to show on/off of the dialog's close box
	 */
	public void setClosable( boolean closable );

	/**
	 * Gets the boolean judgement value of the dialog being resizable.
	 */
	public boolean isResizable();

	/**
	 * Sets a flag to determine if the user can resize the dialog with a drag
	 * handle.
	 *
	 * @param resizable True if a resize handle is to be displayed and false
	 * otherwise.
	 */
	public void setResizable( boolean resizable );

	/**
	 * Returns a container object whose main purpose is to hold any components
	 * that are used in the dialogs design.
	 *
	 * @return Container The content pane associated with the dialog.
	 */
	public Container getContentPane();

	/**
	 * Sets a new container for use with this dialog.
	 *
	 * @param content The new content pane to associate with the dialog.
	 */
	public void setContentPane( Container content );

	/**
	 * Method to return the size of the dialog.
	 *
	 * @return Dimension The size of the dialog object.
	 */
	public Dimension getSize();

	/**
	 * Method to set the size of the dialog.
	 *
	 * @param width The new width of the dialog
	 * @param height The new height of the dialog.
	 */
	public void setSize( int width, int height );

	/**
	 * Sets the size of the dialog at the smallest available size.
	 */
	public void pack();

	/**
	 * Performs a validation operation on the dialog, causing all layout
	 * operators to be reset.
	 */
	public void validate();
}
