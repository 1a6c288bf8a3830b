package com.valvovel.img.query.client.command;

import com.sun.java.swing.undo.UndoManager;

/**
 * UndoStack implements a basic undo stack.
 */

public class UndoStack extends UndoManager
{

} // class UndoStack
