package com.valvovel.img.ReportViewer;

import java.awt.Dialog;
import java.awt.Frame;

/**
 * Base for dialogs that edit an Updatable model and record whether they were canceled.
 */
public abstract class ModalDialog extends Dialog {

    /**
     * Whether the dialog was canceled.
     */
    protected boolean canceled = false;

    /**
     * The model object edited by the dialog.
     */
    protected Updatable model;

    /** Creates the dialog.
     * @param owner The owning <tt>Frame</tt>.
     * @param model The model object to edit.
     * @param modal Whether or not the dialog should have modal behavior.
     */
    public ModalDialog(Frame owner, Updatable model, boolean modal) {
        // Modality is fixed here and cannot change after construction.
        super(owner, modal);
        this.model = model;
    }

    /** Set whether or not the <code>ModalDialog</code> was canceled.
     */
    public void setCanceled(boolean flag) { canceled = flag; }

    /** Returns <code>true</code> if the dialog was canceled.
     */
    public boolean isCanceled() { return canceled; }
}
