package com.valvovel.img.query.client.ui;

import javax.swing.ButtonModel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import java.awt.Component;

/**
 * <i>Menu adapter that updates the state of the menu's items when the menu is selected.</i></p>
 */
public class QMenuSelectAdapter
    implements MenuListener
{
    /* invoked when menu is cancelled, (no-op) */
    public void menuCanceled(MenuEvent e) {}
  
    /* invoked when menu is deselected, (no-op) */
    public void menuDeselected(MenuEvent e) {}
  
    /* invoked when menu is selected */
    public void menuSelected(MenuEvent e)
    {
        // Item states are refreshed each time the menu opens, so the enabled and checked flags
        // reflect the current commands.
        JMenu menu = (JMenu)e.getSource();
        int nCount = menu.getMenuComponentCount();
        for (int nLoop = 0; nLoop < nCount; ++nLoop)
        {
            // find JMenuItem's
            Component com = menu.getMenuComponent(nLoop);
            if (com instanceof JMenuItem)
            {
                ButtonModel bm = ((JMenuItem)com).getModel();
                // Only items backed by QButtonModel can update themselves. Other models are left
                // as they are.
                if (bm != null &&
                    bm instanceof QButtonModel)
                {
                    ((QButtonModel)bm).updateState();
                }
            }
        }
    }
}
