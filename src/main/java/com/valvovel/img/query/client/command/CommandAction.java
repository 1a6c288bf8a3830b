package com.valvovel.img.query.client.command;

/**
 * Describes a single reversible action.
 */
abstract public interface CommandAction
{
    /**
     * Performs the action.
     */
    abstract public void
    perform() throws CommandException;

    /**
     * Undoes the action.
     */
    abstract public void
    undo() throws CommandException;

    /**
     * Re-does the action.
     */
    abstract public void
    redo() throws CommandException;


    /** Gets whether this operation is undoable */
    abstract public boolean
    canUndo();

    /** Gets whether this operation is redoable */
    abstract public boolean
    canRedo();


    /** Gets the description string for this action */
    abstract public String
    getDesc();


    /**
     * When true, QueryUndoManager discards all recorded edits after perform, before deciding
     * whether to record this action.
     */
    abstract public boolean
    needClearUndoStack();
}
