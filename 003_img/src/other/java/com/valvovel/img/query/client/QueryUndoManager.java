/*
 * Runs command actions and keeps undo history for each document: perform executes an action and
 * then records it on the active document's undo stack, while undo and redo replay that stack. The
 * active document is looked up from the application on every call, so history follows whichever
 * document is active. With no active document, actions still run but nothing is recorded, and
 * errors go to the application's reporter instead.
 */
package com.valvovel.img.query.client;

import com.valvovel.img.query.client.command.CommandAction;
import com.valvovel.img.query.client.command.CommandActionUndoableEditAdaptor;
import com.valvovel.img.query.client.command.CommandCancelledException;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.command.CommandUndoManager;
import com.valvovel.img.query.client.command.DefaultCommand;
import com.valvovel.img.query.client.command.UndoStack;
import com.valvovel.img.query.client.lib.Debug;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

public class QueryUndoManager extends CommandUndoManager
{
    public
    QueryUndoManager()
    {
        // Only one instance may exist; it registers itself as the static manager that
        // DefaultCommand uses.
        Debug.ASSERT(DefaultCommand.sm_UndoManager == null);

        DefaultCommand.sm_UndoManager = this;
    }


    // -- Operations

    public void
    perform(CommandAction commandAction)
    {
        try
        {
            // The action runs before any stack work, so if it throws, nothing is recorded or
            // cleared.
            commandAction.perform();

            UndoManager undoManager = getActiveUndoStack();

            if (undoManager == null)
            {
                return;
            }

            // With AbstractCommandAction defaults, an action that cannot be undone asks for a
            // clear, because needClearUndoStack returns the opposite of canUndo.
            if (commandAction.needClearUndoStack())
            {
                undoManager.discardAllEdits();
            }

            if (!commandAction.canUndo())
            {
                return;
            }

            CommandActionUndoableEditAdaptor editObj;

            // The adaptor lets the Swing UndoManager call back into the action's own undo and
            // redo.
            editObj = new CommandActionUndoableEditAdaptor(commandAction);

            undoManager.addEdit(editObj);
        }
        catch (CommandCancelledException commandCancelledException)
        {
            // command cancelled.
        }
        catch (CommandException commandException)
        {
            // don't report CancelledException, should type CommandCancelledException instead.

            Exception except = commandException.getException();

            // Cancellations that arrive wrapped inside a CommandException are also kept from the
            // user.
            if (!(except instanceof CancelledTypeException))
            {
                getActiveErrorReporter().reportError(commandException);
            }
        }
    }

    public void
    undo()
    {
        try
        {
            UndoManager undoManager = getActiveUndoStack();

            if (undoManager == null)
            {
                return;
            }

            // Checking first makes an empty history a silent no-op; only a failing undo, which the
            // adaptor raises as CannotUndoException, is reported.
            if (!undoManager.canUndo())
            {
                return;
            }

            undoManager.undo();
        }
        catch (CannotUndoException ex)
        {
            getActiveErrorReporter().reportError(ex);
        }
    }

    public void
    redo()
    {
        try
        {
            UndoManager undoStack = getActiveUndoStack();

            if (undoStack == null)
            {
                return;
            }

            if (!undoStack.canRedo())
            {
                return;
            }

            undoStack.redo();
        }
        catch (CannotRedoException ex)
        {
            getActiveErrorReporter().reportError(ex);
        }
    }

    public boolean
    canUndo()
    {
        UndoManager undoStack = getActiveUndoStack();

        if (undoStack != null)
        {
            return undoStack.canUndo();
        }

        return false;
    }

    public boolean
    canRedo()
    {
        UndoManager undoStack = getActiveUndoStack();

        if (undoStack != null)
        {
            return undoStack.canRedo();
        }

        return false;
    }

    protected UndoStack
    getActiveUndoStack()
    {
        QueryApplication app = QueryApplication.GetApp();

        QueryDocument activeDocument = app.getActiveDocument();

        if (activeDocument != null)
        {
            return activeDocument.getUndoStack();
        }

        return null;
    }

    protected ErrorReporter
    getActiveErrorReporter()
    {
        QueryApplication app = QueryApplication.GetApp();

        QueryDocument activeDocument = app.getActiveDocument();

        if (activeDocument != null)
        {
            return activeDocument.getErrorReporter();
        }
        else
        {
            return app.getErrorReporter();
        }
    }
}
