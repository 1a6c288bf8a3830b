package com.valvovel.img.query.client.ui.fieldrange;

import com.valvovel.img.query.client.ui.helpers.EditableListModel;

import java.awt.Component;
import java.awt.event.ActionListener;

/**
 * FRTermEditModel -- a list of FREditModel -- one for each field range term
 */
public
interface  FRTermEditModel extends EditableListModel {
  
  /**
   * Returns true only when every term accepts.
   */
  boolean      accept();
  
  void         addActionListener(ActionListener listener);
  
  void         removeActionListener(ActionListener listener);

  /**
   * Creates a new term; the parent component is given for any dialog it may open.
   */
  Object       newFieldRangeElement(Component parent);
}
