package com.valvovel.img.query.client.lib.awt;

/**
 * An interface to enable different classes to set up content within modal
 * dialogs.
 */
public interface IModalDialogContent
{
	/**
	Called to show the dialog, if it had been previously closed.
	*/
	public void showDialog();

	/**
	Called to close the dialog.
	*/
	public void closeDialog();
}
