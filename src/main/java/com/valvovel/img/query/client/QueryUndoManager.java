/*
 * Runs command actions and records the undoable ones on the active document's undo stack. perform
 * executes the action, clears the stack first when the action asks for it, then adds undoable
 * actions wrapped in an edit adaptor. Undo, redo and their queries go to the same stack and become
 * no-ops or false when no document is active. Errors go to the active document's error reporter,
 * or the application's when there is none. The constructor registers the instance as the single
 * static manager in DefaultCommand.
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
		/*
			There can only be one undo manager -- keep track of that here...
		 */
		Debug.ASSERT(DefaultCommand.sm_UndoManager == null);
		// The assertion above expects no earlier instance to be registered.
		DefaultCommand.sm_UndoManager = this;
	}

	public void
	perform(CommandAction action)
	{
		try {
			// The action runs before anything is recorded, so a failure here skips recording
			// entirely.
			action.perform();

			/*
				if action is undoable, put it on the undo manager
			 */
			UndoManager undoManager = getActiveUndoStack();
			// With no active document the action still ran but is not recorded.
			if (undoManager == null) {
				return;
			}

			// Clearing happens before the canUndo check, so an action that cannot be undone can
			// still wipe the history.
			if (action.needClearUndoStack()) {
				undoManager.discardAllEdits();
			}

			if (!action.canUndo()) {
				return;
			}
			undoManager.addEdit(new CommandActionUndoableEditAdaptor(action));
		} catch (CommandCancelledException ex) {
			/*
				ignore
			 */
			return;
		} catch (CommandException ex) {
			// A CommandException wrapping CancelledTypeException counts as a cancellation and is
			// neither printed nor reported.
			if (!(ex.getException() instanceof com.valvovel.img.query.client.CancelledTypeException)){
			   ex.printStackTrace();
			   getActiveErrorReporter().reportError(ex);
			}
			return;
		}
	}

	public void
	undo() 
	{
		try {
			UndoManager undoManager = getActiveUndoStack();
			// Checking canUndo first makes an empty stack a silent no-op rather than an exception.
			if (undoManager == null || !undoManager.canUndo()) {
				return;
			}

			undoManager.undo();
		} catch (CannotUndoException e) {
			e.printStackTrace();
			getActiveErrorReporter().reportError(e);
		}
	}

	public void
	redo() 
	{
		try {
			UndoManager undoManager = getActiveUndoStack();
			if (undoManager == null || !undoManager.canRedo()) {
				return;
			}
	
			undoManager.redo();
		} catch (CannotRedoException e) {
			e.printStackTrace();
			getActiveErrorReporter().reportError(e);
		}
	}

	public boolean
	canUndo()
	{
		UndoManager undoManager = getActiveUndoStack();
		
		if(undoManager != null){
			return undoManager.canUndo();
		}else{
			return false;
		}
	}


	public boolean
	canRedo()
	{
		UndoManager undoManager = getActiveUndoStack();
		
		if(undoManager != null){
			return undoManager.canRedo();
		}else{
			return false;
		}
	}

	protected UndoStack
	getActiveUndoStack()
	{
		// The application singleton's active document provides the stack; with none, null is
		// returned.
		QueryDocumentBase doc = QueryApplication.GetApp().getActiveDocument();		
		if (doc != null) {
			return doc.getUndoStack();
		}
		return null;
	}

	protected ErrorReporter
	getActiveErrorReporter()
	{
		QueryApplication app = QueryApplication.GetApp();
		
		QueryDocumentBase doc = app.getActiveDocument();		
		// Falls back to the application's reporter when no document is active.
		if(doc != null)
			return doc.getErrorReporter();
		else	 
			return app.getErrorReporter();	
	}

}
