/*
 * Abstract command and undo service with a static entry point; Perform forwards to the manager
 * registered through setUndoManager, which must happen before the first call.
 */
package com.valvovel.img.query.client.command;

import com.valvovel.img.query.client.lib.Debug;

/**
 * Base class for application specific command/undo implementation.
 */
abstract public class CommandUndoManager
{
    public
    CommandUndoManager()
    {
    }


    // -- Attributes

    // Abstract.
    abstract public void
    perform(CommandAction commandAction);

    // Abstract.
    abstract public void
    undo();

    // Abstract.
    abstract public void
    redo();


    // Abstract.
    abstract public boolean
    canUndo();

    // Abstract.
    abstract public boolean
    canRedo();


    public static void
    setUndoManager(CommandUndoManager undoManager)
    {
        // Replaces any earlier manager, because one shared instance serves all callers.
        sm_UndoManager = undoManager;
    }


    // -- Operations

    public static void
    Perform(CommandAction commandAction)
    {
        // Calling Perform before setUndoManager trips this assertion.
        Debug.ASSERT(sm_UndoManager != null);

        sm_UndoManager.perform(commandAction);
    }


    // -- static data

    protected static CommandUndoManager sm_UndoManager = null;
}
