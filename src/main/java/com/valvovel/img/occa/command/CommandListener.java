package com.valvovel.img.occa.command;

/** CommandEvent listeners get notified about events in a CommandQueue.
  * No attempt is made to filter out duplicate notifications.
  */
public interface CommandListener {

  /** This method is called whenever a Command is executed, or undone.
    */
  public void commandPerformed(CommandEvent ev);
}
