/*
 * Asks a CommandUndoManager to undo and enables itself only while that manager's canUndo returns
 * true.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.CommandUndoManager;

import java.awt.event.ActionEvent;

public class UndoCommand extends AbstractCommand {
    protected CommandUndoManager m_undoManager;

    /////////////////////////////////////////////////////////////////////////
    // Construnctor
    public UndoCommand(CommandUndoManager undoManager) {
        // Uses the single-argument superclass constructor, so no query resource is supplied.
        super("EditUndo");
        m_undoManager = undoManager;
    }


    /////////////////////////////////////////////////////////////////////////
    // interface ActionListener
    public void actionPerformed(ActionEvent e) {
        m_undoManager.undo();
    }


    /////////////////////////////////////////////////////////////////////////
    // implements ICommand
    public boolean isEnabled(String actionId) {
        // The actionId is ignored; availability depends entirely on the manager's current state,
        // re-read on each call.
        return m_undoManager.canUndo();
    }
}
