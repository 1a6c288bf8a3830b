/*
 * Edits three display settings of a report object: horizontal alignment, picked from a combo box
 * of localized labels, plus tight-horizontal and drop-shadow check boxes. A caller loads current
 * values through the setters, calls setInitialized to clear the modified flag, and later reads the
 * user's choices through the getters. Any user action on the three controls marks the pane
 * modified through one shared listener.
 */
package com.valvovel.img.query.client.ui.rvdialogs;

import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DefaultComboBoxModel;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponentWrapper;
import com.valvovel.img.query.client.ui.helpers.JPanelEx;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ReportObjectFormatEditPane extends DialogPaneComponentWrapper
{
  /**
   * These start as resource keys and the static block below replaces each with its localized text,
   * so the combo box lists the localized strings and getHAlignment returns one of them.
   */
  static public Object AlignDefault = "ROAlign.Default";
  static public Object AlignLeft = "ROAlign.Left";
  static public Object AlignCenter = "ROAlign.Center";
  static public Object AlignRight = "ROAlign.Right";
  static public Object AlignJustify = "ROAlign.Justify";

  /**
   * Runs once at class load, before any model is built, so CreateHAlignmentListModel always sees
   * the localized values.
   */
  static
  {
    AlignDefault = Config.GetResourceString((String)AlignDefault);
    AlignLeft = Config.GetResourceString((String)AlignLeft);
    AlignCenter = Config.GetResourceString((String)AlignCenter);
    AlignRight = Config.GetResourceString((String)AlignRight);
    AlignJustify = Config.GetResourceString((String)AlignJustify);
  };

  protected JCheckBox m_tightCheckBox = new JCheckBox();
  protected JCheckBox m_dropCheckBox = new JCheckBox();
  /**
   * This model backs the combo box and is what the alignment getter and setter read and write, so
   * the box and the accessors always agree.
   */
  protected ComboBoxModel m_hAlignmentModel;

  protected static final int PreferredWidth = 275;
  protected static final int PreferredHeight = 270;

  public ReportObjectFormatEditPane()
  {
    super(false);
    // The tracker stays in setting-up mode until the controls are built and wired, and is switched
    // off at the end of the constructor.
    m_modifiedStateTracker.setSettingUp(true);

    m_hAlignmentModel = CreateHAlignmentListModel();

    // One listener is shared by the combo box and both check boxes, so any user change sets the
    // modified flag.
    ActionListener modifyListener = new ActionListener()
    {
      public void actionPerformed(ActionEvent ae) { ReportObjectFormatEditPane.this.setModified(true); }
    };

    JComboBox hAlignmentBox = new JComboBox(m_hAlignmentModel);
    hAlignmentBox.addActionListener(modifyListener);

    JComponent section1Pane = new JPanelEx(5, 5);
    section1Pane.setLayout(new BoxLayout(section1Pane, BoxLayout.Y_AXIS));

    m_tightCheckBox.setText(Config.GetResourceString("ROFormatEdit.TightHorizontal"));
    m_dropCheckBox.setText(Config.GetResourceString("ROFormatEdit.DropShadow"));

    section1Pane.add(new JLabel(Config.GetResourceString("ROFormatEdit.HAlignment")));
    // BoxLayout along Y_AXIS places children by their alignmentX, so all three controls get
    // LEFT_ALIGNMENT to keep their left edges in line.
    hAlignmentBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    section1Pane.add(hAlignmentBox);

    m_tightCheckBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    section1Pane.add(m_tightCheckBox);

    m_dropCheckBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    section1Pane.add(m_dropCheckBox);

    m_tightCheckBox.addActionListener(modifyListener);
    m_dropCheckBox.addActionListener(modifyListener);

    setLayout(new BorderLayout());
    add(section1Pane, BorderLayout.CENTER);

    setPreferredSize(new Dimension(PreferredWidth, PreferredHeight));

    m_modifiedStateTracker.setSettingUp(false);
  }

  /**
   * Meant to be called after the setters have loaded values, so that only later user edits count
   * as modifications.
   */
  public void setInitialized()
  {
    setModified(false);
  }

  public boolean getTightHorizontal()
  {
    return m_tightCheckBox.isSelected();
  }

  /**
   * JCheckBox.setSelected fires no ActionEvent, so loading a value here does not set the modified
   * flag.
   */
  public void setTightHorizontal(boolean tightHoriz)
  {
    m_tightCheckBox.setSelected(tightHoriz);
  }

  public boolean getDropShadow()
  {
    return m_dropCheckBox.isSelected();
  }

  public void setDropShadow(boolean dropShadow)
  {
    m_dropCheckBox.setSelected(dropShadow);
  }

  public Object getHAlignment()
  {
    return m_hAlignmentModel.getSelectedItem();
  }

  public void setHAlignment(Object hAlign)
  {
    m_hAlignmentModel.setSelectedItem(hAlign);
  }

  /**
   * Creates the model which is needed when creating a JComboBox.
   */
  static public ComboBoxModel CreateHAlignmentListModel()
  {
    // List order is Default, Left, Center, Right, Justify, and Default starts selected.
    DefaultComboBoxModel model = new DefaultComboBoxModel();
    model.addElement(AlignDefault);
    model.addElement(AlignLeft);
    model.addElement(AlignCenter);
    model.addElement(AlignRight);
    model.addElement(AlignJustify);
    model.setSelectedItem(AlignDefault);
    return model;
  }

} // end of ReportObjectFormatEditPane class

// end of file
