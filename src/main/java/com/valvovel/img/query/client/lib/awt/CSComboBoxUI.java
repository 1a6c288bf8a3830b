/*
 * Swing combo box look supplying a custom popup, a lowered bevel border and a focus listener. The
 * border is added on install and removed on uninstall, and each focus change repaints the combo
 * box so the border shows which control holds focus.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.ComboPopup;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

public class CSComboBoxUI extends javax.swing.plaf.basic.BasicComboBoxUI
{
    /**
     * Static factory the UIManager calls, giving each combo box its own delegate.
     */
    public static ComponentUI createUI(JComponent c) {
        return new CSComboBoxUI();
    }

    protected ComboPopup createPopup() {
        return new CSComboPopup(comboBox);
    }

    /**
     * The cast holds because createPopup is what fills the inherited popup field.
     */
    public CSComboPopup getPopup() {
        return (CSComboPopup) popup;
    }

    public JComboBox getComboBox() {
        return comboBox;
    }

    public void installUI(JComponent c) {
        super.installUI(c);
        // Set after super.installUI so the default border installed there does not replace this
        // one.
        c.setBorder(WindowsBevelBorder.createLoweredBorder());
    }

    public void uninstallUI(JComponent c) {
        c.setBorder(null);
        super.uninstallUI(c);
    }

    protected FocusListener createFocusListener() {
        return new CSComboBoxFocusListener();
    }

    /* Need to repaint the combo box border to get
       feedback on what has the focus */
    protected class CSComboBoxFocusListener implements FocusListener
        {
            /**
             * Both gaining and losing focus repaint, so the focus feedback is drawn and also
             * cleared.
             */
            public void focusGained(FocusEvent e) {
                getComboBox().repaint();
            }
            public void focusLost(FocusEvent e) {
                getComboBox().repaint();
            }
        }

}
