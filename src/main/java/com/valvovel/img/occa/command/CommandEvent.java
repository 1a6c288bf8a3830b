/*
 * Carries one CommandQueue notification to listeners: the command, its queue, and whether it was
 * undone.
 */
package com.valvovel.img.occa.command;

public class CommandEvent {

  private Command command;
  private CommandQueue queue;
  boolean undone;
  
  CommandEvent(Command command, CommandQueue queue, boolean undone) {
    this.command = command;
    this.queue = queue;
    this.undone = undone;
  }

  public Command getCommand() {    
    return command;
  }

  public CommandQueue getQueue() {    
    return queue;
  }

  /**
   * True only for events from CommandQueue.undo; execute and redo send false.
   */
  public boolean getUndone() {
    return undone;
  }

}
