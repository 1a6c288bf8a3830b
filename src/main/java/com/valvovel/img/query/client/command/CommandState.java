/*
 * Contract for a command's enabled and selected flags: isEnabled and isSelected take a property
 * name, update recomputes the state, and change listeners can be registered.
 */
package com.valvovel.img.query.client.command;

import javax.swing.event.ChangeListener;

abstract public interface CommandState
{
    abstract public boolean
    isEnabled(String propertyName);

    abstract public void
    setEnabled(boolean bEnabled);


    abstract public boolean
    isSelected(String propertyName);

    abstract public void
    setSelected(boolean bSelected);

    abstract public void
    update();


    abstract public void
    addChangeListener(ChangeListener listener);

    abstract public void
    removeChangeListener(ChangeListener listener);
}
