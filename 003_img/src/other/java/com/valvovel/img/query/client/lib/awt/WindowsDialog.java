package com.valvovel.img.query.client.lib.awt;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;
import javax.swing.event.EventListenerList;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * An extension of JDialog that sets the default close operation to
 * WindowConstants.DISPOSE_ON_CLOSE, adjusts its size for the insets, and
 * implements IModalDialog.
 */
public class WindowsDialog
    extends JDialog
    implements IModalDialog, WindowListener {
    /**
     * Constructs a WindowsDialog.
     */
    public WindowsDialog(Component parent) {
        // JDialog needs a Frame owner, so this resolves the parent's enclosing Frame. With no such
        // Frame, Swing supplies a shared hidden frame.
        super(JOptionPane.getFrameForComponent(parent));
        // Closing from the window frame disposes the dialog rather than only hiding it.
        // windowClosed then fires to the listeners.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // The dialog listens to its own window events so it can relay each one to the
        // IModalDialogListeners as a dialog event.
        addWindowListener(this);
    }

    /**
     * Checks whether the dialog can be closed.  Dialogs cannot be closed.
     * Dialog components should have local handlers for events that will hide
     * or dispose of the dialog.
     * @return false
     */
    public boolean isClosable() {
        // Always false, whatever setClosable was given.
        return false;
    }

    /**
     * Sets whether the dialog can be closed.  Dialogs cannot be closed.
     * Dialog components should have local handlers for events that will hide
     * or dispose of the dialog.
     */
    public void setClosable(boolean f) {
    }

    /**
     * Connects a peer to this component.  The first time this is called, the
     * dialog size is enlarged by the insets.
     */
    public void addNotify() {
        // Read before addNotify, while the size set by the caller is still the client area. Insets
        // are only known once the peer exists.
        Dimension size = getSize();
        super.addNotify();
        // addNotify can run again after the peer is released. Without this flag the dialog would
        // grow by the insets on every new peer.
        if (m_fComponentsAdjusted)
            return;

        // Adjust components according to the insets
        Insets insets = getInsets();
        // Example: a 300x200 request with insets left 4, right 4, top 23, bottom 4 becomes
        // 308x227.
        setSize(insets.left + insets.right + size.width, insets.top +
            insets.bottom + size.height);
        m_fComponentsAdjusted = true;
    }

    /**
     * Hides the dialog.  Call this method on the "OK" button event.
     */
    public void closeDialog() {
        // Hides but does not dispose, so the same dialog can be shown again.
        setVisible(false);
    }

    /**
     * Calls setVisible(true);.
     */
    public void showDialog() {
        setVisible(true);
    }

    /**
     * Sets modal to the passed value then calls setVisible(true);.
     */
    public void showDialog(boolean fModal) {
        // Modality must be set first, because setVisible(true) blocks here until the dialog is
        // hidden when it is modal.
        setModal(fModal);
        setVisible(true);
    }

    /**
     * Adds a IModalDialogListener to this dialog.
     */
    public void addIModalDialogListener(IModalDialogListener l) {
        // The listener Class is looked up once and cached in a static field. Add, remove and the
        // dispatch loops must all use this same key, or lookups stop matching.
        m_listenerList.add(
            (iModalDialogListenerClass != null) ? iModalDialogListenerClass
                                                :
                                                (iModalDialogListenerClass = classForName(
                "com.valvovel.img.query.client.lib.awt.IModalDialogListener")),
            l);
    }

    /**
     * Removes a IModalDialogListener from the dialog.
     */
    public void removeIModalDialogListener(IModalDialogListener l) {
        // Removing a listener that was never added leaves the list unchanged.
        m_listenerList.remove(
            (iModalDialogListenerClass != null) ? iModalDialogListenerClass
                                                :
                                                (iModalDialogListenerClass = classForName(
                "com.valvovel.img.query.client.lib.awt.IModalDialogListener")),
            l);
    }

    /**
     * Indicates that this window is about to be shown(opened).
     */
    public void windowOpened(WindowEvent e) {
        // getListenerList holds pairs of (class, listener). Stepping back by 2 from the last pair
        // notifies the most recently added listener first. Example: with A then B added, the array
        // is [cls, A, cls, B], i runs 2 then 0, so B is called before A.
        Object[] listeners = m_listenerList.getListenerList();
        for (int i = listeners.length - 2;
            i >= 0;
            i -= 2) {
            // Matched by identity against the cached Class, so only entries registered under that
            // key are dispatched.
            if (listeners[i] ==
                ((iModalDialogListenerClass != null)
                     ? iModalDialogListenerClass
                     :
                     (iModalDialogListenerClass = classForName(
                "com.valvovel.img.query.client.lib.awt.IModalDialogListener")))) {
                // One event object is created lazily and reused for every notification of every
                // kind. Listeners should not keep it or expect it to differ between calls.
                if (m_event == null)
                    m_event = new IModalDialogEvent(this);
                ((IModalDialogListener)listeners[i + 1]).dialogOpened(m_event);
            }
        }
    }

    /**
     * Indicates that this dialog is being closed.
     */
    public void windowClosing(WindowEvent e) {
        Object[] listeners = m_listenerList.getListenerList();
        for (int i = listeners.length - 2;
            i >= 0;
            i -= 2) {
            if (listeners[i] ==
                ((iModalDialogListenerClass != null)
                     ? iModalDialogListenerClass
                     :
                     (iModalDialogListenerClass = classForName(
                "com.valvovel.img.query.client.lib.awt.IModalDialogListener")))) {
                // Same pairwise walk, newest listener first.
                if (m_event == null)
                    m_event = new IModalDialogEvent(this);
                ((IModalDialogListener)listeners[i + 1]).dialogClosing(m_event);
            }
        }
    }

    /**
     * Indicates that this dialog has been closed.
     */
    public void windowClosed(WindowEvent e) {
        Object[] listeners = m_listenerList.getListenerList();
        for (int i = listeners.length - 2;
            i >= 0;
            i -= 2) {
            if (listeners[i] ==
                ((iModalDialogListenerClass != null)
                     ? iModalDialogListenerClass
                     :
                     (iModalDialogListenerClass = classForName(
                "com.valvovel.img.query.client.lib.awt.IModalDialogListener")))) {
                // Also reached through DISPOSE_ON_CLOSE after a close from the window frame.
                if (m_event == null)
                    m_event = new IModalDialogEvent(this);
                ((IModalDialogListener)listeners[i + 1]).dialogClosed(m_event);
            }
        }
    }

    /**
     * Indicates that this dialog has been minimized.
     */
    public void windowIconified(WindowEvent e) {
        Object[] listeners = m_listenerList.getListenerList();
        for (int i = listeners.length - 2;
            i >= 0;
            i -= 2) {
            if (listeners[i] ==
                ((iModalDialogListenerClass != null)
                     ? iModalDialogListenerClass
                     :
                     (iModalDialogListenerClass = classForName(
                "com.valvovel.img.query.client.lib.awt.IModalDialogListener")))) {
                if (m_event == null)
                    m_event = new IModalDialogEvent(this);
                ((IModalDialogListener)listeners[i + 1]).dialogIconified(m_event);
            }
        }
    }

    /**
     * Indicates that this dialog has been restored.
     */
    public void windowDeiconified(WindowEvent e) {
        Object[] listeners = m_listenerList.getListenerList();
        for (int i = listeners.length - 2;
            i >= 0;
            i -= 2) {
            if (listeners[i] ==
                ((iModalDialogListenerClass != null)
                     ? iModalDialogListenerClass
                     :
                     (iModalDialogListenerClass = classForName(
                "com.valvovel.img.query.client.lib.awt.IModalDialogListener")))) {
                if (m_event == null)
                    m_event = new IModalDialogEvent(this);
                ((IModalDialogListener)listeners[i +
                     1]).dialogDeiconified(m_event);
            }
        }
    }

    /**
     * Indicates that the dialog has become the active window in the locale's
     * window system.
     */
    public void windowActivated(WindowEvent e) {
        Object[] listeners = m_listenerList.getListenerList();
        for (int i = listeners.length - 2;
            i >= 0;
            i -= 2) {
            if (listeners[i] ==
                ((iModalDialogListenerClass != null)
                     ? iModalDialogListenerClass
                     :
                     (iModalDialogListenerClass = classForName(
                "com.valvovel.img.query.client.lib.awt.IModalDialogListener")))) {
                if (m_event == null)
                    m_event = new IModalDialogEvent(this);
                ((IModalDialogListener)listeners[i + 1]).dialogActivated(m_event);
            }
        }
    }

    /**
     * Indicates that the dialog is no longer the active window in the locale's
     * window system.
     */
    public void windowDeactivated(WindowEvent e) {
        Object[] listeners = m_listenerList.getListenerList();
        for (int i = listeners.length - 2;
            i >= 0;
            i -= 2) {
            if (listeners[i] ==
                ((iModalDialogListenerClass != null)
                     ? iModalDialogListenerClass
                     :
                     (iModalDialogListenerClass = classForName(
                "com.valvovel.img.query.client.lib.awt.IModalDialogListener")))) {
                if (m_event == null)
                    m_event = new IModalDialogEvent(this);
                ((IModalDialogListener)listeners[i +
                     1]).dialogDeactivated(m_event);
            }
        }
    }

    /**
     * True after the dialog size has been adjusted for the insets.
     */
    protected boolean m_fComponentsAdjusted = false;

    /**
     * List of IModalDialogListeners added through addIModalDialogListener().
     */
    protected EventListenerList m_listenerList = new EventListenerList();

    /**
     * The event dispatched to IModalDialogListeners.
     */
    protected IModalDialogEvent m_event;

    static Class iModalDialogListenerClass;

    /**
     * Turns the checked ClassNotFoundException into an error, so the lookup sites need no try
     * block.
     */
    static Class classForName(String s) {
        try {
            Class res = Class.forName(s);
            return res;
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
