/*
 * Creates popup menus as plain JPopupMenus by default, or as HPopupMenus once init(false) has been
 * called.
 */
package com.valvovel.img.holostools.awt;

import javax.swing.JPopupMenu;

public class PopupFactory 
{
    private static boolean useStd = true;

    public static void init(boolean std)
    {
        useStd = std;
    }
    
    public static JPopupMenu newPopup()
    {
        if (useStd)
            return new JPopupMenu();
        else
            return new HPopupMenu();            
    }

}
