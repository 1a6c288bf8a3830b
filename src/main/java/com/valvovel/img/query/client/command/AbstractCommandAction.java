package com.valvovel.img.query.client.command;

import com.valvovel.img.query.client.lib.Debug;

/**
 * Provides default implementation for CommandAction; undo/redo not supported by default.
 */
abstract public class AbstractCommandAction implements CommandAction
{
    // -- Attributes overrides

    // Abstract.
    abstract public void
    perform() throws CommandException;

    public void
    undo() throws CommandException
    {
        // SUPPORT_UNDO is false, so reaching undo or redo here fails the assertion. Subclasses
        // that support undo must override both.
        Debug.ASSERT(SUPPORT_UNDO);
    }

    public void
    redo() throws CommandException
    {
        Debug.ASSERT(SUPPORT_UNDO);
    }

    /**
     * Used when presenting undo menu entries.
     */
    public boolean
    canUndo()
    {
        return SUPPORT_UNDO;
    }

    /**
     * Used when presenting redo menu entries.
     */
    public boolean
    canRedo()
    {
        return SUPPORT_UNDO;
    }


    public String getDesc()
    {
        return null;
    }

    /**
     * override the method to return false if to avoid clearing undo/redo stack,
     * and return true(default) if need to clear undo/redo stack
     */
    public boolean
    needClearUndoStack()
    {
        // By default, non-undoable actions clear the undo history. Override to return false to
        // keep it.
        return canUndo() ? false : true;
    }


    protected static final boolean SUPPORT_UNDO = false;
}
