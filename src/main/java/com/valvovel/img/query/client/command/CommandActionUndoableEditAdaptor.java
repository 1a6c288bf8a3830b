package com.valvovel.img.query.client.command;

import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoableEdit;

/**
 * Presents a CommandAction as a Swing UndoableEdit. It is created after perform, so it starts as
 * done and then alternates between undo and redo.
 */
public class CommandActionUndoableEditAdaptor implements UndoableEdit
{
    public static void
    SetUndoRedoLabels(String sUndoLabel, String sRedoLabel)
    {
        // Shared by every edit, so changing these also changes the menu text of edits already on
        // the stack.
        sm_sUndoLabel = sUndoLabel;
        sm_sRedoLabel = sRedoLabel;
    }

    // -- Construction

    public
    CommandActionUndoableEditAdaptor(CommandAction commandAction)
    {
        m_commandAction = commandAction;
    }


    // -- Operations

    public void
    die()
    {
        // After die, canUndo and canRedo both return false, so undo and redo throw.
        m_bAlive = false;
    }

    /**
     * undo the edit
     */
    public void
    undo() throws CannotUndoException
    {
        if (canUndo())
        {
            try
            {
                m_commandAction.undo();

                // The state flips only on success. If the action's undo throws, the edit stays
                // done and remains undoable.
                m_bHasBeenDone = false;
            }
            catch (CommandException commandException)
            {
                throw (CannotUndoException) new CannotUndoException().initCause(commandException);
            }
        }
        else
        {
            throw new CannotUndoException();
        }
    }
    
    /**
     * @return true if the edit can be undone.
     */
    public boolean
    canUndo()
    {
        // Undo requires a live edit in the done state and an action that supports undo.
        if (!m_bAlive || !m_bHasBeenDone)
        {
            return false;
        }

        return m_commandAction.canUndo();
    }
    
    /**
     * redo the edit
     */
    public void
    redo() throws CannotRedoException
    {
        if (canRedo())
        {
            try
            {
                m_commandAction.redo();

                // Back in the done state, so the edit can be undone again.
                m_bHasBeenDone = true;
            }
            catch (CommandException commandException)
            {
                throw (CannotRedoException) new CannotRedoException().initCause(commandException);
            }
        }
        else
        {
            throw new CannotRedoException();
        }
    }
    
    /**
     * @return true if the edit can be redone.
     */
    public boolean
    canRedo()
    {
        // Redo requires a live edit that has been undone and an action that supports redo.
        if (!m_bAlive || m_bHasBeenDone)
        {
            return false;
        }

        return m_commandAction.canRedo();
    }
    
    /**
     * Add an UndoableEdit to this UndoableEdit.
     */
    public boolean
    addEdit(UndoableEdit anEdit)
    {
        // ::REVIEW // what should we do here?

        return false;
    }
    
    /**
     * Replace the given edit with this one; never done here.
     */
    public boolean
    replaceEdit(UndoableEdit anEdit)
    {
        // ::REVIEW // proper implementation?
        
        return false;
    }
    
    /**
     * @return true if the edit is significant enough within the set of
     * edits to be presented to the user.
     */
    public boolean
    isSignificant()
    {
        return m_bSignificant;
    }
    
    /**
     * set the edit to be signficiant, or not.
     */
    public void
    setSignificant(boolean b)
    {
        m_bSignificant = b;
    }
    
    /**
     * @return a name for this edit -- used for presenting to the user
     */
    public String
    getPresentationName()
    {
        return m_commandAction.getDesc();
    }
    
    /**
     * @return the undo label followed by the description from getDesc(),
     * or the undo label alone -- used for presenting to the user
     */
    public String
    getUndoPresentationName()
    {
        String sDesc = getPresentationName();

        // "Undo" with description "Delete" gives "Undo Delete". A null or empty description gives
        // just "Undo", without a trailing space.
        if (sDesc != null && sDesc.length() > 0)
        {
          return sm_sUndoLabel + " " + sDesc;
        }

        return sm_sUndoLabel;
    }

    /**
     * @return the redo label followed by the description from getDesc(),
     * or the redo label alone -- used for presenting to the user
     */
    public String
    getRedoPresentationName()
    {
        String sDesc = getPresentationName();

        if (sDesc != null && sDesc.length() > 0)
        {
            return sm_sRedoLabel + " " + sDesc;
        }

        return sm_sRedoLabel;
    }


    /**
     * @return a string representation of the edit -- like toString(), but
     * should only be used for debugging.
     */
    public String
    toString()
    {
        return super.toString() + " m_bHasBeenDone: " + m_bHasBeenDone + " m_bAlive: " + m_bAlive;
    }


    // -- Data

    CommandAction m_commandAction;

    /**
     * Starts true because the adaptor wraps an action that has already been performed.
     */
    boolean m_bHasBeenDone = true;
    boolean m_bAlive = true;
    boolean m_bSignificant = true;


    // -- static

    protected static String sm_sUndoLabel = "Undo";
    protected static String sm_sRedoLabel = "Redo";
}
