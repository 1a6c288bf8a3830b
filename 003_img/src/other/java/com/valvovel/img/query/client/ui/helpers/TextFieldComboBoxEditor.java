/*
 * Lets a caller-supplied JTextField act as a combo box editor, passing text, selection and action
 * listeners through to that field.
 */
package com.valvovel.img.query.client.ui.helpers;

import javax.swing.ComboBoxEditor;
import javax.swing.JTextField;

import java.awt.Component;
import java.awt.event.ActionListener;

public class TextFieldComboBoxEditor implements ComboBoxEditor
{
  public TextFieldComboBoxEditor(JTextField textField)
  {
    m_textField = textField;
  }
  public void addActionListener(ActionListener activeListener)
  {
    m_textField.addActionListener(activeListener);
  }
  public void removeActionListener(ActionListener activeListener)
  {
    m_textField.removeActionListener(activeListener);
  }
  public Component getEditorComponent()
  {
    return m_textField;
  }
  public Object getItem()
  {
    return m_textField.getText();
  }
  public void selectAll()
  {
    m_textField.selectAll();
  }
  public void setItem(Object anObject)
  {
    // A null item shows an empty field; getItem returns the field's text String, not the object
    // passed in.
    String str = (anObject!=null) ? anObject.toString() : "";
    m_textField.setText(str);
  }

  JTextField m_textField;
}
