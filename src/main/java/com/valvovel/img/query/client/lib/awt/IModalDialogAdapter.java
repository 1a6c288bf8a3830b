package com.valvovel.img.query.client.lib.awt;

/**
 * IModalDialogAdapter.java
 * 
 * Generic adapter to watch modal dialogs.
 * 
 */
public class IModalDialogAdapter implements IModalDialogListener {

	/**
	 * Invoked when the dialog has been opened.
	 * 
	 * @param med IModalDialogEvent
	 */
	public void dialogOpened (IModalDialogEvent med ) {}

	/**
	 * Invoked when the dialog is in the process of closing.
	 * 
	 * @param med IModalDialogEvent
	 */
	public void dialogClosing (IModalDialogEvent med ) {}

	/**
	 * Invoked when the dialog has been closed.
	 * 
	 * @param med IModalDialogEvent
	 */
	public void dialogClosed (IModalDialogEvent med ) {}

	/**
	 * Invoked when the dialog has been iconified.
	 * 
	 * @param med IModalDialogEvent
	 */
	public void dialogIconified (IModalDialogEvent med ) {}

	/**
	 * Invoked when the dialog has been deiconified.
	 * 
	 * @param med IModalDialogEvent
	 */
	public void dialogDeiconified (IModalDialogEvent med ) {}

	/**
	 * Invoked when the dialog is activated.
	 * 
	 * @param med IModalDialogEvent
	 */
	public void dialogActivated (IModalDialogEvent med ) {}

	/**
	 * Invoked when a dialog is de-activated.
	 * 
	 * @param med IModalDialogEvent
	 */
	public void dialogDeactivated (IModalDialogEvent med ) {}
}
