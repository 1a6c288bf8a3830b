/*
 * Base panel for a named view: the view name becomes the component name and also serves as the
 * command id, while the title is kept apart. Subclasses supply the document and activation
 * callbacks, where activation and deactivation may refuse by throwing ViewChangeException, plus
 * menu, toolbar and popup menu descriptions.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.ViewChangeException;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuSupport;
import javax.swing.JPanel;

import java.awt.Component;
import java.awt.Point;

public abstract class ViewPanel extends JPanel implements MenuSupport
 {
    private String m_sTitle;

    public ViewPanel(String sViewName, String sTitle)
       {
        m_sTitle = sTitle;
        setName(sViewName);

        // turn on double-buffering
        setDoubleBuffered(true);
       }

    public String getTitle()
       {
        return m_sTitle;
       }

	/**
	 * Gets the name used for the commands related to this view.
	 * @return the view name
	 */
    public String getViewCommandId()
       {
        // Renaming the panel with setName changes this id too.
        return getName();
       }

    public abstract void onDocumentReady();
    public abstract void onClosingDocument();
    public abstract void onClosedDocument();
    public abstract void onActivate() throws ViewChangeException;
    public abstract void onDeactivate() throws ViewChangeException;

    public abstract MenuItemDescArray getSupportedMenu();
    public abstract MenuItemDescArray getSupportedToolBar();
    public abstract MenuItemDescArray getSupportedPopupMenu(Component comp, Point pnt);
 }
