package com.valvovel.img.query.client.lib.awt;

import java.util.EventListener;

/**
 *  
 *   This is the listener interface for notification of modal dialog open, close, iconize, deiconize, activate, and
 *   deactivate events.
 * 
 */
public interface IModalDialogListener extends EventListener {

    /**
     *   Indicates that the dialog has just been opened.
     * 
     *   @param evt  Event identifying the dialog that was opened and the action taken.
     */
    public void dialogOpened(IModalDialogEvent evt);

    /**
     *   Indicates that the dialog is in the process of closing.  It has not yet been closed.
     * 
     *   @param evt  Event identifying the dialog that is being closed.
     */
    public void dialogClosing(IModalDialogEvent evt);

    /**
     *   Indicates that the dialog just closed, that is, that the dialog is now not visible (<i>Note</i>:  not iconic).
     * 
     *   @param evt  Event identifying the dialog that was closed.
     */
    public void dialogClosed(IModalDialogEvent evt);

    /**
     *   Indicates that the dialog was iconized, that is, that the dialog changed to an iconic state.
     * 
     *   @param evt  Event identifying the dialog that was iconized.
     */
    public void dialogIconified(IModalDialogEvent evt);

    /**
     *   Indicates that the dialog was deiconized, that is, that the dialog changed from an iconic state.
     * 
     *   @param evt  Event identifying the dialog that was deiconized.
     */
    public void dialogDeiconified(IModalDialogEvent evt);

    /**
     *   Indicates that the dialog was activated, that is, that the dialog gained focus.
     * 
     *   @param evt  Event identifying the dialog that was activated.
     */
    public void dialogActivated(IModalDialogEvent evt);

    /**
     *   Indicates that the dialog was deactivated, that is, that the dialog lost focus.
     * 
     *   @param evt  Event identifying the dialog that was deactivated.
     */
    public void dialogDeactivated(IModalDialogEvent evt);
}
// IModalDialogListener
