package com.valvovel.img.query.client.command;

import javax.swing.undo.UndoManager;

/**
 * UndoStack implements a basic undo stack.
 */

public class UndoStack extends UndoManager
{

} // class UndoStack
