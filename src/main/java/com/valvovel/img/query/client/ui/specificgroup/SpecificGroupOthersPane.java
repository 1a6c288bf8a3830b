/*
 * Lets the user pick how values outside the specific groups are handled: grouped under a name,
 * discarded, or left in their own groups. Each radio button's action command is the matching model
 * constant, so getChoice returns that constant. The name field sits under the first option, and
 * the edit pane attaches its own listeners to copy the choice and the name into the model.
 * setChoice calls choiceChanged itself, so the field's enabled state follows the choice even when
 * it is set from code.
 */
package com.valvovel.img.query.client.ui.specificgroup;

import com.valvovel.img.query.client.ui.helpers.ChoiceButtonGroup;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.FocusAcceptTextField;
import com.valvovel.img.query.client.ui.helpers.ModifiedStateTrackerInterface;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SpecificGroupOthersPane extends JComponent 
{
  SpecificGroupOthersPane(ModifiedStateTrackerInterface tracker)
  {
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

    m_choiceGroup = new ChoiceButtonGroup();
    // The group's own listener keeps the name field's enabled state in step with the choice when a
    // button is clicked.
    m_choiceGroup.addActionListener(new ActionListener()
	{public void actionPerformed(ActionEvent evt) { choiceChanged(); } });

    // The same constant is the resource key for the label and the action command that getChoice
    // returns.
    JRadioButton radio = new JRadioButton(Config.GetResourceString (SpecificGroupEditModel.OthersChoiceTogetherWithName));
    radio.setActionCommand(SpecificGroupEditModel.OthersChoiceTogetherWithName);
    radio.setAlignmentX(JLabel.LEFT_ALIGNMENT);
    m_choiceGroup.add(radio);
    add(radio);
    // Placed directly under the option it belongs to. The tracker lets edits here mark the dialog
    // modified.
    m_nameField = new FocusAcceptTextField();
    m_nameField.setModifiedStateTracker(tracker);
    m_nameField.setAlignmentX(JLabel.LEFT_ALIGNMENT);
    add(m_nameField);

    radio = new JRadioButton(Config.GetResourceString(SpecificGroupEditModel.OthersChoiceDiscardAllOthers));
    radio.setActionCommand(SpecificGroupEditModel.OthersChoiceDiscardAllOthers);
    radio.setAlignmentX(JLabel.LEFT_ALIGNMENT);
    m_choiceGroup.add(radio);
    add(radio);

    radio = new JRadioButton(Config.GetResourceString (SpecificGroupEditModel.OthersChoiceTheirOwnGroups));
    radio.setActionCommand(SpecificGroupEditModel.OthersChoiceTheirOwnGroups);
    radio.setAlignmentX(JLabel.LEFT_ALIGNMENT);
    m_choiceGroup.add(radio);
    add(radio);
  }

  // external interface

  public String getChoice()
  { return (m_choiceGroup.getSelectedActionCommand()); }

  public void setChoice(String choice)
  {
    m_choiceGroup.setSelectedActionCommand(choice);
    choiceChanged();
  }

  /**
   * Overrides Component.getName and setName, so the component's name now means the text in the
   * others name field.
   */
  public String getName()
  { return (m_nameField.getText()); }

  public void setName(String name)
  {
    m_nameField.setText(name);
  }

  /**
   * Choice and name listeners are forwarded to the group and the field, which is how the edit pane
   * writes changes into the model.
   */
  public void addChoiceActionListener(ActionListener listener)
  { m_choiceGroup.addActionListener(listener); }

  public void removeChoiceActionListener(ActionListener listener)
  { m_choiceGroup.removeActionListener(listener); }

  public void addNameActionListener(ActionListener listener)
  { m_nameField.addActionListener(listener); }

  public void removeNameActionListener(ActionListener listener)
  { m_nameField.removeActionListener(listener); }

  // the name field is only editable while others are grouped together under a name
  void choiceChanged()
  {
    if (getChoice() == SpecificGroupEditModel.OthersChoiceTogetherWithName)
    { m_nameField.setEnabled(true); }
    else
    { m_nameField.setEnabled(false); }
  }					

  ChoiceButtonGroup m_choiceGroup;
  FocusAcceptTextField m_nameField;
}
