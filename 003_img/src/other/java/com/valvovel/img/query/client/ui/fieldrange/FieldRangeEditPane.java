package com.valvovel.img.query.client.ui.fieldrange;

import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import java.awt.Component;
import java.awt.Dimension;

/**
 * FieldRangeEditPane -- the edit controls for a single field range:
 * a field name label, modifier and operator combo boxes and a value pane.
 * 
 * Everything is laid out in a BottomUpFlowLayout, with the components
 * aligned to the top of their row.
 */
public
class  FieldRangeEditPane
extends DialogPaneComponent {
  public static final Dimension PreferredSize =
    new Dimension(200, 150);

  public static final int FlagAllowBrowseEdit          = 1;
  public static final int FlagAllowSingleValueInclusive = 2;
  
  JLabel            m_fieldNameLabel;
  JComboBox         m_modifierComboBox;
  JComboBox         m_operatorComboBox;
  FREditValuePane   m_valuePane;

  protected String m_sTitle;

  public
          FieldRangeEditPane(FREditModel model, boolean allowBrowseEdit) {
    //allowSingleValueInclusive should probably come from the datamodel.
    this(model, FlagAllowSingleValueInclusive |
      (allowBrowseEdit ? FlagAllowBrowseEdit : 0)
    );
  }
  
  public
          FieldRangeEditPane(FREditModel model, int modes) {
    boolean allowBrowseEdit   = (modes & FlagAllowBrowseEdit) != 0;
    boolean allowInclusive  = (modes & FlagAllowSingleValueInclusive) != 0;
    // Components are added in display order and placed bottom up by the layout, with the value
    // pane added last.
    setLayout(new BottomUpFlowLayout(BottomUpFlowLayout.LEFT, BottomUpFlowLayout.TOP));
/* bottom up layout
 * field name
 * modifier
 * operator
 * value fillin area (single, range, select, or multiple value)
 */
    m_fieldNameLabel = new JLabel();
    add(m_fieldNameLabel);
    m_modifierComboBox = new JComboBox();
    add(m_modifierComboBox);

    m_operatorComboBox =  new JComboBox();
    add(m_operatorComboBox);

    m_valuePane =
        new FREditValuePane(this, allowBrowseEdit, allowInclusive);
    add(m_valuePane);

    // The preferred size is fixed to a shared Dimension instance, so it must not be changed in
    // place.
    setPreferredSize(PreferredSize);
    setModel(model);
    refresh();
  }

  /**
   * Clears the model when the pane is collected, so the value pane lets go of it.
   */
  protected
          void              finalize() {
    setModel(null);
  }

  public
          FREditModel       getModel() {
    return m_valuePane.getModel();
  }

  /**
   * setModel -- sets the model, updates the content panes
   * The pane is only visible while it has a model.
   */
  public
          void              setModel(FREditModel model) {
    // Setting-up mode wraps the model swap so the updates it causes are done as setup, and the
    // pane is hidden while there is no model.
    m_modifiedStateTracker.setSettingUp(true);
    setVisible(model != null);
    m_valuePane.setModel(model);
    m_modifiedStateTracker.setSettingUp(false);
  }

  public
          boolean           verify(boolean accepting) {
    if (accepting) return accept();
    return flush();
  }

  public
          void              refresh() {
    // Replays an initialize event, so the value pane reloads every control from the model.
    m_valuePane.frChanged(FREditModel.ChangeInitialized);
  }

  /**
   * flush - called by accept; pushes pending changes to the value pane
   */
  public
          boolean           flush() {
    // An unmodified pane has nothing to push and reports success.
    if (isModified()) {
      return m_valuePane.flush();
    }
    return true;
  }

  public
          boolean           accept() {
    if (flush()) {
      // With no model there is nothing to check, so the pane accepts.
      if (m_valuePane.m_model == null) return true;
      return m_valuePane.m_model.accept();
    }
    return false;
  }

  /**
   * Revalidates the parent where there is one, so a change in this pane's size can move its
   * siblings as well.
   */
  void relayout() {
    Component parent = getParent();
    if (parent != null) {
      parent.invalidate();
      parent.validate();
    } else {
      invalidate();
      validate();
    }
  }

  public String getTitle() {
    return m_sTitle;
  }
  
  public void setTitle(String title) {
    m_sTitle = title;
  }

}
