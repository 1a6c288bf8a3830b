/*
 * Contract for a user-invokable action that also carries what a user interface needs to present
 * it: id, label, short and long descriptions, icons, mnemonic, shortcut key and an enable or
 * selection state.
 */
package com.valvovel.img.query.client.command;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

abstract public interface Command extends ActionListener
{
    abstract public String
    getID();

    abstract public String
    getLabel();

    abstract public String
    getShortDesc();

    abstract public String
    getLongDesc();

    abstract public Icon
    getIcon();

    abstract public Icon 
    getDisabledIcon();

    abstract public int
    getMnemonic();

    abstract public KeyStroke
    getShortCutKey(); 

    abstract public CommandState
    getCommandState();

    abstract public void
    actionPerformed(ActionEvent e);
}
