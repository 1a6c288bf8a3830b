package com.valvovel.img.query.client.lib.awt;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicPopupMenuUI;

/**
 * Popup menu UI of the cool menus: the basic popup with the raised bevel border the menus use. Where
 * the popup is laid out by a grid bag (WindowsCoolPopupMenu), each item added takes a row of its own.
 */
public class WindowsCoolPopupMenuUI extends BasicPopupMenuUI {
    public static ComponentUI createUI(JComponent c) {
        return new WindowsCoolPopupMenuUI();
    }

    public void installUI(JComponent c) {
        super.installUI(c);
        Border b = c.getBorder();
        // Only null or UIResource borders are replaced, so a border the application sets stays.
        if (b == null || b instanceof UIResource)
            c.setBorder(WindowsBevelBorder.createRaisedBorder());
        c.addContainerListener(new ContainerAdapter() {
            public void componentAdded(ContainerEvent e) {
                if (e.getContainer().getLayout() instanceof GridBagLayout) {
                    GridBagConstraints gbc = new GridBagConstraints();
                    gbc.gridx = 0;
                    gbc.fill = GridBagConstraints.HORIZONTAL;
                    gbc.weightx = 1.0;
                    ((GridBagLayout) e.getContainer().getLayout()).setConstraints(e.getChild(), gbc);
                }
            }
        });
    }
}
