package com.valvovel.img.occa.command;

/** A Command object represents an action to be performed in response to
  * some user input.
  *
  * @see
  *        CommandQueue
  */
public interface Command {

  /** Method implemented by the Command that does whatever actions
    * it needs to do.  The actual execution of a command should not be
    * started by calling this method.  If you wanted to explicitly cause
    * a command to execute you would do that through CommandQueue.execute.
    */
  public void    execute();


  /** Undo any the effects of performing execute().  A side-effect of
    * undoing a command should be that the graphical state of the program
    * reflects the fact that the command was undone.
    */
  public void    undo();


  /** Returns whether this Command is undoable.
    * A command queue that accepts a command that's undoable will keep that
    * command in a queue so the user will have the opportunity to undo the
    * execution of that command at some later time.
    */
  public boolean isUndoable();
}
