/*
 * Supplies the look of a JMenu. Installing it puts the text right of the icon, gives the menu a
 * small empty border unless the application set its own, and gives the menu's popup a raised bevel
 * border. Sizing and painting hand the menu and its arrow icon to WindowsCoolMenuItemUIHelper. The
 * arrow is loaded by installDefaultIcons, which runs each time the preferred size is asked for.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicMenuUI;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

public class WindowsCoolMenuUI extends BasicMenuUI
{
    protected static WindowsCoolMenuUI sm_WindowsCoolMenuUI = null;

    /**
     * One border instance shared by all menus, with 1 pixel above and below and 2 pixels left and
     * right.
     */
    protected static Border sm_EmptyBorder = BorderFactory.createEmptyBorder(1, 2, 1, 2);

    /**
     * Arrow icon handed to the helper for sizing and painting; it stays null until
     * installDefaultIcons runs.
     */
    protected Icon menuArrow = null;

    /**
     * Each menu gets a new instance and the argument is ignored, so state held in its fields is
     * not shared between menus.
     */
    public static ComponentUI createUI(JComponent a_JComponent)
    {
        if (sm_WindowsCoolMenuUI == null) sm_WindowsCoolMenuUI = new WindowsCoolMenuUI();
        return new WindowsCoolMenuUI();
    }
    //
    //  End of createUI()
    //--------------------------------------------------------------------------------


    public void installUI(JComponent a_JComponent)
    {
        super.installUI(a_JComponent);
        JMenu l_menu = (JMenu)a_JComponent;

        if (l_menu.getHorizontalTextPosition() != SwingConstants.RIGHT) l_menu.setHorizontalTextPosition(SwingConstants.RIGHT);

        Border l_Border = l_menu.getBorder();
        // A border that is null or came from the look and feel (a UIResource) is replaced, while a
        // border the application set is kept.
        if ((l_Border == null) || (l_Border instanceof UIResource))l_menu.setBorder(sm_EmptyBorder);


        // Give the menu's popup a raised bevel border.
        JPopupMenu l_jmPopup = l_menu.getPopupMenu();
        // The popup border is replaced on every install, whatever was set on the popup before.
        l_jmPopup.setBorder(WindowsBevelBorder.createRaisedBorder());
    }
    //
    //  End of installUI(JComponent)
    //--------------------------------------------------------------------------------


    public void uninstallUI(JComponent a_JComponent)
    {
        super.uninstallUI(a_JComponent);
    }
    //
    //  End of uninstallUI(JComponent)
    //--------------------------------------------------------------------------------


    public Dimension getPreferredSize(JComponent a_JComponent)
    {
        JMenuItem l_menu = (JMenuItem)a_JComponent;

        Component l_Parent = l_menu.getParent();
        boolean l_bInMenuBar = (l_Parent instanceof JMenuBar);
        // Loads the icons before measuring, so the arrow icon is in place when the helper computes
        // the size.
        installDefaultIcons();

        // A menu sitting directly in a JMenuBar passes 0 instead of 4 as the third argument.
        return WindowsCoolMenuItemUIHelper.getPreferredMenuItemSize(l_menu, this.menuArrow, l_bInMenuBar?0:4, 4);
    } //  End of getPreferredSize(JComponent)
    //--------------------------------------------------------------------------------


    public void paint(Graphics a_Graphics, JComponent a_JComponent)
    {
        JMenuItem    l_menu       = (JMenuItem)a_JComponent;
        ButtonModel  l_Model      = l_menu.getModel();
        // Paints with whatever arrow the last installDefaultIcons call loaded.
        WindowsCoolMenuItemUIHelper.paintMenuItem(a_Graphics, l_menu, l_Model, this.menuArrow, 4);
    } //  End of paint(Graphics, JComponent)
    //--------------------------------------------------------------------------------


    protected void installDefaultIcons()
    {
        // Only a null or look-and-feel icon is replaced, so an icon the application set survives
        // while an icon from a changed look and feel is picked up.
        if ((this.menuArrow == null) || (this.menuArrow instanceof UIResource))
            this.menuArrow = UIManager.getIcon("Menu.arrowIcon");

        // checkIcon is the field inherited from the basic menu item UI, refreshed under the same
        // rule as the arrow.
        if ((this.checkIcon == null) || (this.checkIcon instanceof UIResource))
            this.checkIcon = UIManager.getIcon("MenuItem.checkIcon");
    } //  End of installDefaultIcons()
    //--------------------------------------------------------------------------------
} //  End of WindowsCoolMenuUI
//====================================================================================
