package com.valvovel.img.occa.command;

import com.valvovel.img.occa.event.OCCATaskThread;
import com.valvovel.img.occa.event.TaskThread;

import java.util.Enumeration;
import java.util.Vector;

/** A CommandQueue has a list of Command objects that have been executed
  * and those that have been undone (but are still redoable.)  The CommandQueue
  * also has the ability to notify listeners when these events take place,
  * the api for which is described by {@link CommandListener CommandListener}.
  */
public class CommandQueue {

  public CommandQueue() { this(10); }

  public CommandQueue(int maxUndo) {
    this.maxUndo = maxUndo;
    listeners = new Vector();
  }

  /**
   * Index 0 holds the newest command.
   */
  private Vector queue = new Vector();
  /**
   * Index of the most recently undone command, or -1. Entries 0..position are redoable; later ones
   * are undoable.
   */
  private int position = -1;
  private int maxUndo;
  private Vector listeners;

  /** Clearing the queue eliminates any previous commands that can be
    * undone or redone so the user will not be offered the opportunity to
    * 'repeat' any previously executed commands.
    */
  public void clear() {
    // Going through execute means listeners also get an event for the clear.
    execute(new Command() {

       public void  execute()     { }
       public void  undo()        { }
       public boolean isUndoable() { return false; }
     });
  }


  /** Execute - perform some action.
    */
  public void  execute(Command command)  {

    // If the command is undoable we queue it up, otherwise we clear
    // the queue of any previously recorded commands.
    //
    if (command.isUndoable()) {

      // Clear any previously undone commands so that the user doesn't have the
      // opportunity to redo actions that are no longer 'valid'
      //
      while (position >= 0) {
        // Redoable entries sit at the front, so removing index 0 discards them.
        queue.removeElementAt(0);
        position--;
      }

      // Add the passed command to the queue and clear off any previous commands
      // that exceed the current queue length limit.
      //
      queue.insertElementAt(command, 0);
      // The oldest commands at the end are dropped first. With maxUndo 0, undoable commands still
      // execute but are never kept.
      while (queue.size() > maxUndo)  {
        queue.removeElementAt(queue.size() - 1);
      }
    }
    else {
      queue.removeAllElements();
      position = -1;
    }
    // The queue is updated before execute; if execute throws, the entry stays and no event is
    // sent.
    command.execute();
    sendEvent(new CommandEvent(command, this, false));
  }


  /** Returns 'true' if there are any commands in the 'undoable' queue.
    * Note that listeners are notified asynchronously, so events may not
    * have been delivered yet when one asks if there's anything to undo.
    */
  public boolean canUndo() {

    if (position >= queue.size() - 1) return false;
    return true;
  }


  /** Attempts to undo the most recent undoable Command.  A CommandException
    * will be thrown if there are no commands to undo.
    */
  public void undo() {

    if (! canUndo()) throw new CommandException("Can't undo");

    // Pre-increment moves to the next older command, which is the one to undo.
    Command command = (Command)queue.elementAt(++position);
    command.undo();
    sendEvent(new CommandEvent(command, this, true));
  }


  /** Returns 'true' if there are any commands in the 'redoable' queue.
    * Note that listeners are notified asynchronously, so events may not
    * have been delivered yet when one asks if there's anything to redo.
    */
  public boolean canRedo() {

    if (position < 0) return false;
    return true;
  }


  /** Attempts to redo the most recent redoable Command.  A CommandException
    * will be thrown if there are no redoable commands.
    */
  public void redo() {

    if (! canRedo()) throw new CommandException("Can't redo");

    // Post-decrement redoes the entry at position, then moves toward newer commands.
    Command command = (Command)queue.elementAt(position--);
    command.execute();
    sendEvent(new CommandEvent(command, this, false));
  }


  /** Adds the specified CommandListener as a listener for Command Events
    * occurring in this CommandQueue.
    */
  public void addListener(CommandListener listener) {

    listeners.addElement(listener);
  }


  /** Removes the specified CommandListener as a listener for Command Events
    * occurring in this CommandQueue.
    */
  public void removeListener(CommandListener listener) {

    listeners.removeElement(listener);
  }


  /** Sends the specified CommandEvent to all registered listeners
    */
  private void sendEvent(CommandEvent ev) {

    for (Enumeration ee = listeners.elements();  ee.hasMoreElements();  ) {

      CommandListener listener = (CommandListener)ee.nextElement();
      // One task is queued per listener, so delivery happens later, as canUndo notes.
      OCCATaskThread.queueTask(new CommandEventTask(ev, listener));
    }
  }

  static class CommandEventTask extends TaskThread.Task {

    CommandListener target;
    CommandEvent event;

    CommandEventTask(CommandEvent event, CommandListener target) {
      this.event = event;
      this.target = target;
    }

    public void run() {
      target.commandPerformed(event);
    }
  }
}
