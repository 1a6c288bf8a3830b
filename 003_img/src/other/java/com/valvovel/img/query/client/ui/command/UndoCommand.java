/*
 * Undo command with the "EditUndo" action id: it passes each action to the CommandUndoManager and
 * is enabled only while that manager reports something to undo.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.CommandUndoManager;
import com.valvovel.img.query.client.command.DefaultCommandState;

import java.awt.event.ActionEvent;

public class UndoCommand extends AbstractCommand {
  protected CommandUndoManager m_undoManager;


  public UndoCommand(CommandUndoManager undoManager) {
    super("EditUndo");

    setCommandState(new UndoCommandState());
    m_undoManager = undoManager;
  }

  public void actionPerformed(ActionEvent e) {
    m_undoManager.undo();
  }

  class UndoCommandState extends DefaultCommandState {
    public boolean isEnabled(String sPropName) {
      return m_undoManager.canUndo();
    }
  }
}
