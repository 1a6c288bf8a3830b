/*
 * Toggles a component between shown and hidden each time the command fires, and reports the
 * component's visibility as the command's selected state, so a check-style menu item or toggle
 * button can mirror it.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.CommandState;
import com.valvovel.img.query.client.ui.IShowHideComponent;

import java.awt.event.ActionEvent;

/**
 * Command class for showing/hiding a UI component
 */
public class ShowHideComponentCommand extends AbstractCommand {
    protected IShowHideComponent m_showHideComponent;


    /////////////////////////////////////////////////////////////////////////
    /// Construnctor
    public ShowHideComponentCommand (QueryResource res, String name,
            IShowHideComponent showHideComp) {
        // Delegates with a null command state, leaving the handling of that argument to the
        // superclass.
        this (res, name, showHideComp, null);
    }

    public ShowHideComponentCommand (QueryResource res, String name,
            IShowHideComponent showHideComp, CommandState commandState) {
        super(res, name, commandState);
        m_showHideComponent = showHideComp;
    }


    /////////////////////////////////////////////////////////////////////////
    // interface ActionListener
    public void actionPerformed(ActionEvent e) {
        // Each branch fires a change event after flipping the state, so listeners can re-read
        // isSelected and see the new value.
        if (m_showHideComponent.isComponentHidden()) {
            m_showHideComponent.showComponent();
            fireChangeEvent();
        }
        else {
            m_showHideComponent.hideComponent();
            fireChangeEvent();
        }
    }


    /////////////////////////////////////////////////////////////////////////
    // implemants ICommand
    public boolean isSelected(String actionId) {
        // The actionId is ignored; the answer is always the inverse of isComponentHidden.
        if (m_showHideComponent.isComponentHidden()) {
            return false;
        }
        else {
            return true;
        }
    }

}
