package com.valvovel.img.occa.command;

/** Thrown by various Command and CommandQueue methods to indicate
  * that some inappropriate action has taken place.
  */
public class CommandException extends RuntimeException {

    /**
     * Unchecked, so undo and redo callers need not declare it; test canUndo or canRedo first.
     */
    public CommandException(String msg) {
      super(msg);
    }
    public CommandException() { }
}
