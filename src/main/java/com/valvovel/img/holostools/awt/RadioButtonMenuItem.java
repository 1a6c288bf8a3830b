package com.valvovel.img.holostools.awt;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JRadioButtonMenuItem;

/**
 * Radio button menu item labelled with the action's name and notifying the
 * action when chosen.
 */
public class RadioButtonMenuItem extends JRadioButtonMenuItem {

    public RadioButtonMenuItem(AbstractAction action) {
        // Only the NAME value is read here; a later change to the action's name does not relabel
        // the item.
        super((String)action.getValue(Action.NAME));
        // The action is notified on every selection, including reselecting an item already chosen.
        this.addActionListener(action);
        }
    }
