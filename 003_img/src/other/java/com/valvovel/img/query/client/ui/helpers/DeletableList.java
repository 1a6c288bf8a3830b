/*
 * A JList that installs the CSListUI delegate. On the Delete key it removes every selected row
 * from its model when that model is an EditableListModel, and calls the modified hook after each
 * removal.
 */
package com.valvovel.img.query.client.ui.helpers;

import com.valvovel.img.query.client.lib.awt.CSListUI;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.plaf.ListUI;

import java.awt.event.KeyEvent;

public class DeletableList extends JList
{
  public void updateUI()
  {
    setUI( (ListUI)CSListUI.createUI(this) );
  }

  protected void processKeyEvent(KeyEvent e)
  {
    super.processKeyEvent(e);
    switch (e.getKeyCode())
    {
      case KeyEvent.VK_DELETE:
      {
        // delete from the end so the remaining indices stay valid
        int[] indices = getSelectedIndices();
        int i = indices.length;
        for (--i; i >= 0; i--)
          deleteItem(indices[i]);
        break;
      }
    }
  }

  /**
   * Returns false and leaves the model untouched for any other model type, so modified is not
   * called then.
   */
  protected boolean deleteItem(int index)
  {
    ListModel model = getModel();
    if (model instanceof EditableListModel)
    {
      ((EditableListModel)model).removeElementAt(index);
      modified();
      return true;
    }
    return false;
  }

  protected void modified()
  {
    // override if you need to
  }
}
