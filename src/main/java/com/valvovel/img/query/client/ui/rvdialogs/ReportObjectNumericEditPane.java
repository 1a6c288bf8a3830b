/*
 * Edits a report object's numeric format: decimal places, rounding step, negative-number style,
 * currency symbol style and a leading-zero flag, all grouped in a sub-pane under a "define numeric
 * format" check box. The sub-pane is enabled only while that box is ticked, and every setter ticks
 * it, so loading any value switches the format on. User actions all go through actionPerformed,
 * which sets the modified flag and keeps decimal places and rounding step consistent. The decimal
 * and rounding choices map to integers by their position in the two string tables.
 */
package com.valvovel.img.query.client.ui.rvdialogs;

import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DefaultComboBoxModel;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import com.valvovel.img.query.client.ui.helpers.JPanelEx;
import com.valvovel.img.query.client.ui.helpers.LabeledComponent;
import javax.swing.ComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.border.EtchedBorder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Numeric format editor for report objects.
 */
public class ReportObjectNumericEditPane extends DialogPaneComponent implements ActionListener
{
  /**
   * Negative styles are literal sample strings shown as is, while the currency styles below are
   * resource keys that the static block replaces with localized text.
   */
  static public Object NTNotNegative = "123";
  static public Object NTLeadingMinus = "-123";
  static public Object NTTrailingMinus = "123-";
  static public Object NTBracketed = "(123)";
  static public Object CSTNo = "ROCurrencySymbolType.No";
  static public Object CSTFixed = "ROCurrencySymbolType.Fixed";
  static public Object CSTFloating = "ROCurrencySymbolType.Floating";

  static
  {
    CSTNo = Config.GetResourceString((String)CSTNo);
    CSTFixed = Config.GetResourceString((String)CSTFixed);
    CSTFloating = Config.GetResourceString((String)CSTFloating);
  };

  protected static final int PreferredWidth = 275;
  protected static final int PreferredHeight = 270;

  /**
   * Index equals the number of decimal places: index 0 is "1" (none), index 3 is "1.000" (three),
   * up to index 10.
   */
  protected static final String decimalPlaces[] =
  {
    "1",
    "1.0",
    "1.00",
    "1.000",
    "1.0000",
    "1.00000",
    "1.000000",
    "1.0000000",
    "1.00000000",
    "1.000000000",
    "1.0000000000"
  };

  /**
   * Ordered from the finest step (index 0, ten decimal places) up to one million; index 10 is "1",
   * and for index i below 10 the step has 10 - i decimal places.
   */
  protected static final String roundings[] =
  {
    "0.0000000001",
    "0.000000001",
    "0.00000001",
    "0.0000001",
    "0.000001",
    "0.00001",
    "0.0001",
    "0.001",
    "0.01",
    "0.1",
    "1",
    "10",
    "100",
    "1000",
    "10000",
    "100000",
    "1000000"
  };

  protected JCheckBox m_defineNumericCheckBox;
  protected JComponent m_numericFormatPane;
  protected JComboBox decimal;
  protected ComboBoxModel m_decimalModel;
  protected JComboBox rounding;
  protected ComboBoxModel m_roundingModel;
  protected JComboBox negative;
  protected ComboBoxModel m_negativeModel;
  protected JComboBox currencySymbol;
  protected ComboBoxModel m_currencySymbolModel;
  protected JCheckBox m_useLeadZeroCheckBox;

  public ReportObjectNumericEditPane()
  {
    // The tracker is in setting-up mode while the controls are created and wired; the initial
    // enable state is applied after it is switched off.
    m_modifiedStateTracker.setSettingUp(true);

    m_defineNumericCheckBox = new JCheckBox(Config.GetResourceString("ROFormatEdit.DefineNumericFormat"));
    m_defineNumericCheckBox.addActionListener(this);

    m_decimalModel = CreateDecimalListModel();
    decimal = new JComboBox(m_decimalModel);
    decimal.addActionListener(this);

    m_roundingModel = CreateRoundingListModel();
    rounding = new JComboBox(m_roundingModel);
    rounding.addActionListener(this);

    m_negativeModel = CreateNegativeListModel();
    negative = new JComboBox(m_negativeModel);
    negative.addActionListener(this);

    m_currencySymbolModel = CreateCurrencySymbolListModel();
    currencySymbol = new JComboBox(m_currencySymbolModel);
    currencySymbol.addActionListener(this);

    m_useLeadZeroCheckBox = new JCheckBox(Config.GetResourceString("ROFormatEdit.UseLeadZero"));
    m_useLeadZeroCheckBox.addActionListener(this);

    m_numericFormatPane = new JPanelEx(5);
    m_numericFormatPane.setBorder(new EtchedBorder());
    // A row count of -1 lets GridLayout stack any number of rows in a single column.
    m_numericFormatPane.setLayout(new GridLayout(-1, 1));

    m_numericFormatPane.add(new LabeledComponent(Config.GetResourceString("ROFormatEdit.DecimalType"), decimal));
    m_numericFormatPane.add(new LabeledComponent(Config.GetResourceString("ROFormatEdit.RoundingType"), rounding));
    m_numericFormatPane.add(new LabeledComponent(Config.GetResourceString("ROFormatEdit.NegativeType"), negative));
    m_numericFormatPane.add(new LabeledComponent(Config.GetResourceString("ROFormatEdit.CurrencySymbolType"), currencySymbol));
    m_numericFormatPane.add(m_useLeadZeroCheckBox);

    setLayout(new BorderLayout());
    add(new LabeledComponent(m_defineNumericCheckBox, m_numericFormatPane, BorderLayout.NORTH, 5), BorderLayout.NORTH);

    // The sub-pane is handed to both the labeled header and this wrapper; the code relies on those
    // helper classes for how it ends up placed.
    add(new JPanelEx(m_numericFormatPane, true, 5), BorderLayout.CENTER);

    setPreferredSize(new Dimension(PreferredWidth, PreferredHeight));

    m_modifiedStateTracker.setSettingUp(false);

    // Set up initial state.
    updateForNumericCheckBox();
  }

  public void setInitialized()
  {
    setModified(false);
  }

  public boolean isDefining()
  {
    return m_defineNumericCheckBox.isSelected();
  }

  /**
   * Counts the characters after the dot: "1.000" has its dot at 1 and length 5, giving 5 - 1 - 1 =
   * 3; "1" has no dot and gives 0.
   */
  public int getNDecimalPlaces()
  {
    String dp = (String)m_decimalModel.getSelectedItem();
    int index = dp.indexOf('.');
    if (index == -1)
    {
      return 0;
    }
    else
    {
      return dp.length() - index - 1;
    }
  }

  public void setNDecimalPlaces(int ndp)
  {
    // Values above 10 are clamped to the last entry, "1.0000000000".
    if (ndp > 10) ndp = 10;
    m_decimalModel.setSelectedItem(decimalPlaces[ndp]);
    defineNumberPane();
  }

  /**
   * Returns the 1-based position of the selected step, so "0.01" at index 8 gives 9 and "1" gives
   * 11; a selection not found in the table gives its length plus one, 18.
   */
  public int getRoundings()
  {
    String roundings = (String)m_roundingModel.getSelectedItem();
    int index = 0;
    while ((index < ReportObjectNumericEditPane.this.roundings.length) &&
           (!ReportObjectNumericEditPane.this.roundings[index].equals(roundings)))
    {
      index++;
    }
    return index + 1;
  }

  public void setRoundings(int roundingType)
  {
    // Only the 1-based range 1 to 17 is accepted; any other value leaves the selection and the
    // define box untouched.
    if ((roundingType > 0) && (roundingType <= roundings.length))
    {
      m_roundingModel.setSelectedItem(ReportObjectNumericEditPane.this.roundings[roundingType - 1]);
      defineNumberPane();
    }
  }

  public Object getNegativeType()
  {
    return m_negativeModel.getSelectedItem();
  }

  public void setNegativeType(Object negNum)
  {
    // Like the other setters, also ticks the define box and marks the pane modified through
    // defineNumberPane.
    m_negativeModel.setSelectedItem(negNum);
    defineNumberPane();
  }

  public boolean getUseLeadZero()
  {
    return m_useLeadZeroCheckBox.isSelected();
  }

  public void setUseLeadZero(boolean leadingZero)
  {
    m_useLeadZeroCheckBox.setSelected(leadingZero);
    defineNumberPane();
  }

  public Object getCurrencySymbolType()
  {
    return m_currencySymbolModel.getSelectedItem();
  }

  public void setCurrencySymbolType(Object currencySymbolType)
  {
    m_currencySymbolModel.setSelectedItem(currencySymbolType);
    defineNumberPane();
  }

  /**
   * All values are always valid; clears the modified flag when asked to mark fields.
   */
  public boolean verify(boolean markInvalidFields)
  {
    if (markInvalidFields)
    {
      setModified(false);
    }

    return true;
  }

  /**
   * Enables or disables a whole component tree: every child that is a Container, which includes
   * every Swing JComponent, is handled recursively, and other children are set directly.
   */
  protected static void SetEnabled(Container group, boolean state)
  {
    group.setEnabled(state);
    int nchildren = group.getComponentCount();
    for (int i = 0; i < nchildren; i++)
    {
      Component comp = group.getComponent(i);
      if (comp instanceof Container)
      {
        SetEnabled((Container)comp, state);
      }
      else
      {
        comp.setEnabled(state);
      }
    }
    group.repaint();
  }

  /**
   * Setting any format value implies a numeric format is being defined, so the box is ticked and
   * the sub-pane enabled to match.
   */
  protected void defineNumberPane()
  {
    setModified(true);
    m_defineNumericCheckBox.setSelected(true);
    updateForNumericCheckBox();
  }

  /**
   * Makes the sub-pane's enabled state follow the define box; in the constructor the box starts
   * unticked, so the sub-pane starts disabled.
   */
  protected void updateForNumericCheckBox()
  {
    SetEnabled(m_numericFormatPane, m_defineNumericCheckBox.isSelected());
  }

  /**
   * Creates the model which is needed when creating a JComboBox.
   */
  static public ComboBoxModel CreateDecimalListModel()
  {
    DefaultComboBoxModel model = new DefaultComboBoxModel();
    for (int i = 0; i < decimalPlaces.length; i++)
    {
      model.addElement(decimalPlaces[i]);
    }

    model.setSelectedItem(decimalPlaces[0]);
    return model;
  }

  /**
   * Creates the model which is needed when creating a JComboBox.
   */
  static public ComboBoxModel CreateRoundingListModel()
  {
    DefaultComboBoxModel model = new DefaultComboBoxModel();
    for (int i = 0; i < roundings.length; i++)
    {
      model.addElement(roundings[i]);
    }

    model.setSelectedItem(roundings[0]);
    return model;
  }

  /**
   * Creates the model which is needed when creating a JComboBox.
   */
  static public ComboBoxModel CreateNegativeListModel()
  {
    DefaultComboBoxModel model = new DefaultComboBoxModel();
    model.addElement(NTNotNegative);
    model.addElement(NTLeadingMinus);
    model.addElement(NTTrailingMinus);
    model.addElement(NTBracketed);
    // Negative numbers default to the bracketed style, while decimals start at index 0 and
    // rounding at the finest step.
    model.setSelectedItem(NTBracketed);
    return model;
  }

  /**
   * Creates the model which is needed when creating a JComboBox.
   */
  static public ComboBoxModel CreateCurrencySymbolListModel()
  {
    DefaultComboBoxModel model = new DefaultComboBoxModel();
    model.addElement(CSTNo);
    model.addElement(CSTFixed);
    model.addElement(CSTFloating);
    model.setSelectedItem(CSTNo);
    return model;
  }

  public void actionPerformed(ActionEvent ae)
  {
    /**
     * Keep decimal and rounding indices consistent: if the decimal index is 1,
     * then the rounding index cannot be less than 9.
     */
    setModified(true);

    // Index sum below 10 means the rounding step is finer than the shown decimals; with 2 places
    // (index 2) and step "0.001" (index 7) the sum is 9, so rounding moves to index 10 - 2 = 8,
    // "0.01".
    if (ae.getSource() == decimal)
    {
      int decimalIndex = decimal.getSelectedIndex();
      int roundingIndex = rounding.getSelectedIndex();
      if ((decimalIndex + roundingIndex) < 10)
      {
        // Changing the other box's selection fires this handler again for that box, but the sum is
        // then exactly 10, so no further adjustment follows.
        rounding.setSelectedIndex(10 - decimalIndex);
      }
    }
    else if (ae.getSource() == rounding)
    {
      int decimalIndex = decimal.getSelectedIndex();
      int roundingIndex = rounding.getSelectedIndex();
      if ((decimalIndex + roundingIndex) < 10)
      {
        // Mirror case: choosing step "0.001" (index 7) while showing 2 places raises decimals to
        // index 10 - 7 = 3, "1.000".
        decimal.setSelectedIndex(10 - roundingIndex);
      }
    }
    else if (ae.getSource() == m_defineNumericCheckBox)
    {
      // Only a click on the define box changes whether the sub-pane is enabled; the combo boxes
      // and the lead-zero box just mark the pane modified.
      updateForNumericCheckBox();
    }
  }
} // end of ReportObjectNumericEditPane class

// end of file
