/*
 * Keeps a group of radio buttons or radio menu items in step with a SingleSelectionModel, using
 * each button's position in the group as the model's index. Buttons are added first, and each one
 * records its action command in order. setSingleSelectionModel then attaches the group as a change
 * listener. A click reaches actionPerformed, which turns the selected action command into an index
 * for the model. A model change comes back through stateChanged, which turns the index back into a
 * command.
 */
package com.valvovel.img.query.client.ui.helpers;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.ListModel;
import javax.swing.SingleSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.util.Enumeration;
import java.util.Vector;

/**
** A SingleSelectionButtonGroup is a ButtonGroup that is associated with a
** SingleSelectionModel from the JDK, so that a ButtonGroup can be created as 
** a view to a single selection data model. 
**
** Before you can use this class, you build a group of radio buttons just like any
** other ButtonGroup, using the CreateAndAddRadioButtonsFromListModel() or
** CreateAndAddMenuItemsFromListModel() static member functions or the add()
** function. Then, you set the SingleSelectionModel, whose selected index then
** follows the action command of the currently selected button when it changes
**/
public class SingleSelectionButtonGroup extends ChoiceButtonGroup implements ChangeListener
{
  public static SingleSelectionButtonGroup CreateAndAddRadioButtonsFromListModel(ListModel listDataModel, Container container, 
				SingleSelectionModel singleSelectionModel)
  {
    SingleSelectionButtonGroup buttonGroup;

    buttonGroup = new SingleSelectionButtonGroup();
    // Each list element becomes one button labelled with its toString text; with no explicit
    // action command the button reports that text, so a model of Red, Green, Blue gives commands
    // at indices 0, 1, 2.
    for (int i = 0, modelSize = listDataModel.getSize(); i < modelSize; ++i) {
      String str = listDataModel.getElementAt(i).toString();
      JRadioButton button = new JRadioButton(str);
      buttonGroup.add(button);
      container.add(button);
    }
    // Set only after all buttons are added, so the model's current index maps onto a complete
    // command list.
    buttonGroup.setSingleSelectionModel(singleSelectionModel);
    return buttonGroup;
  }
  public static SingleSelectionButtonGroup CreateAndAddMenuItemsFromListModel(ListModel listDataModel, Vector buttons, 
		SingleSelectionModel singleSelectionModel)
  {
    SingleSelectionButtonGroup buttonGroup;
    buttonGroup = new SingleSelectionButtonGroup();
    for (int i = 0, modelSize = listDataModel.getSize(); i < modelSize; ++i) {
      String str = listDataModel.getElementAt(i).toString();
      JRadioButtonMenuItem button = new JRadioButtonMenuItem(str);
      buttonGroup.add(button);
      buttons.addElement(button);
    }
    buttonGroup.setSingleSelectionModel(singleSelectionModel);
    return buttonGroup;
  }
  public static SingleSelectionButtonGroup CreateAndAddMenuItemsFromListModel(ListModel listDataModel, JMenu menu, 
		SingleSelectionModel singleSelectionModel)
  {
    SingleSelectionButtonGroup buttonGroup;

    Vector buttons = new Vector();
    // Buttons are gathered in a vector first and then appended to the menu in model order.
    buttonGroup = CreateAndAddMenuItemsFromListModel(listDataModel, buttons, singleSelectionModel);
    for (Enumeration e=buttons.elements(); e.hasMoreElements();) {
      menu.add((JMenuItem)e.nextElement());
    }
    return buttonGroup;
  }
  protected void finalize()
  {
    Config.Trace("button group is gone");
    m_singleSelectionModel.removeChangeListener(this);
  }
  public void setSingleSelectionModel(SingleSelectionModel singleSelectionModel)
  {
    // Detaching from the old model keeps it from driving this group after a swap.
    if (m_singleSelectionModel!=null)
      m_singleSelectionModel.removeChangeListener(this);
    m_singleSelectionModel = singleSelectionModel;
    m_singleSelectionModel.addChangeListener(this);
    stateChanged(null);
  }
  public void add(AbstractButton button)
  {
    super.add(button);
    if (m_actionCommands==null)
      m_actionCommands = new Vector();
    // The command's position in this vector is the index used for the model, so buttons must be
    // added in model order.
    m_actionCommands.addElement(button.getActionCommand());
  }
  public void remove(AbstractButton button)
  {
    Config.Assert(false, "cannot remove button");
  }
  public void actionPerformed(ActionEvent actionEvent)
  {
    super.actionPerformed(actionEvent);
    // Clicking Green in the example finds the command Green at 1 and sets the model to 1;
    // duplicate labels resolve to the first matching index.
    int selectedIndex = actionCommandToIndex(super.m_selectedActionCommand);
    m_singleSelectionModel.setSelectedIndex(selectedIndex);
  }
  public int actionCommandToIndex(String actionCommand)
  {
    // Returns -1 when no buttons were added or the command is unknown.
    int idx = -1;
    if (m_actionCommands!=null)
      idx = m_actionCommands.indexOf(actionCommand);
    return idx;
  }
  public String indexToActionCommand(int index)
  {
    // An index of -1 means no selection and yields a null command.
    if (index==-1)
      return null;
    else
      return (String)m_actionCommands.elementAt(index);
  }
  public void stateChanged(ChangeEvent changeEvent)
  {
    int selectedIndex = m_singleSelectionModel.getSelectedIndex();
    this.setSelectedActionCommand(indexToActionCommand(selectedIndex));
  }

  protected SingleSelectionModel m_singleSelectionModel;
  protected Vector m_actionCommands;
}
