/*
 * A UI command registered under "EditRedo" that forwards its action to a shared
 * CommandUndoManager's redo. Its enabled state is taken from that manager's canRedo.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.CommandUndoManager;
import com.valvovel.img.query.client.command.DefaultCommandState;

import java.awt.event.ActionEvent;

public class RedoCommand extends AbstractCommand
{
    protected CommandUndoManager m_undoManager;

    /**
     * An inner class, so it reads the enclosing command's m_undoManager each time isEnabled is
     * asked; the property argument is ignored.
     */
    class RedoCommandState extends DefaultCommandState
    {
        public boolean isEnabled(String vnProperties)
        {
            return m_undoManager.canRedo();
        }
    }

    public RedoCommand(CommandUndoManager undoManager)
    {
        super("EditRedo");

        setCommandState(new RedoCommandState());

        m_undoManager = undoManager;
    }

    public void actionPerformed(ActionEvent e)
    {
        m_undoManager.redo();
    }
}
