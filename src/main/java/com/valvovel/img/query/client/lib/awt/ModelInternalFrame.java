package com.valvovel.img.query.client.lib.awt;

import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;

/**
 * The lightweight modal dialog: an internal frame shown in the opener's window above a
 * transparent ModelInternalFrameParent that takes every mouse and key event meant for the window
 * beneath. Shown modal, showDialog returns only once the frame is closed.
 */
public class ModelInternalFrame extends JInternalFrame implements IModalDialog {
    protected Component m_opener;
    protected ModelInternalFrameParent m_parent;
    protected boolean m_bModal;
    protected SecondaryLoop m_modalLoop;
    protected EventListenerList m_listenerList = new EventListenerList();
    protected IModalDialogEvent m_event;

    public ModelInternalFrame(Component opener) {
        m_opener = opener;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameOpened(InternalFrameEvent e) {
                fire(0);
            }

            public void internalFrameClosing(InternalFrameEvent e) {
                fire(1);
            }

            public void internalFrameClosed(InternalFrameEvent e) {
                removeParent();
                fire(2);
            }

            public void internalFrameIconified(InternalFrameEvent e) {
                fire(3);
            }

            public void internalFrameDeiconified(InternalFrameEvent e) {
                fire(4);
            }

            public void internalFrameActivated(InternalFrameEvent e) {
                fire(5);
            }

            public void internalFrameDeactivated(InternalFrameEvent e) {
                fire(6);
            }
        });
    }

    protected void fire(int kind) {
        if (m_event == null)
            m_event = new IModalDialogEvent(this);
        for (IModalDialogListener l : m_listenerList.getListeners(IModalDialogListener.class)) {
            switch (kind) {
            case 0: l.dialogOpened(m_event); break;
            case 1: l.dialogClosing(m_event); break;
            case 2: l.dialogClosed(m_event); break;
            case 3: l.dialogIconified(m_event); break;
            case 4: l.dialogDeiconified(m_event); break;
            case 5: l.dialogActivated(m_event); break;
            default: l.dialogDeactivated(m_event); break;
            }
        }
    }

    public void showDialog(boolean modal) {
        setModal(modal);
        showDialog();
    }

    public void showDialog() {
        if (m_parent == null) {
            JRootPane root = SwingUtilities.getRootPane(m_opener);
            if (root == null)
                throw new IllegalStateException("the opener is in no window");
            JLayeredPane layers = root.getLayeredPane();
            m_parent = new ModelInternalFrameParent();
            m_parent.setBounds(0, 0, layers.getWidth(), layers.getHeight());
            layers.add(m_parent, JLayeredPane.MODAL_LAYER);
            Dimension size = getSize();
            setLocation(Math.max(0, (layers.getWidth() - size.width) / 2),
                        Math.max(0, (layers.getHeight() - size.height) / 2));
            m_parent.add(this);
        }
        setVisible(true);
        try {
            setSelected(true);
        } catch (java.beans.PropertyVetoException e) {
        }
        if (m_bModal && m_modalLoop == null) {
            m_modalLoop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
            m_modalLoop.enter();
        }
    }

    public void closeDialog() {
        doDefaultCloseAction();
    }

    protected void removeParent() {
        if (m_parent != null) {
            Component layers = m_parent.getParent();
            m_parent.remove(this);
            if (layers != null) {
                ((JLayeredPane) layers).remove(m_parent);
                layers.repaint();
            }
            m_parent = null;
        }
        if (m_modalLoop != null) {
            SecondaryLoop loop = m_modalLoop;
            m_modalLoop = null;
            loop.exit();
        }
    }

    public void addIModalDialogListener(IModalDialogListener l) {
        m_listenerList.add(IModalDialogListener.class, l);
    }

    public void removeIModalDialogListener(IModalDialogListener l) {
        m_listenerList.remove(IModalDialogListener.class, l);
    }

    public boolean isModal() {
        return m_bModal;
    }

    public void setModal(boolean modal) {
        m_bModal = modal;
    }
}
