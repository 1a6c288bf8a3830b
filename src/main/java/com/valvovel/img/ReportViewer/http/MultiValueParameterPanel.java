/*
 * Builds a list of parameter values from one or two input panels and lets the user remove entries.
 * showInput 1 creates only a ValueSelectorPanel, 0 only a ParameterValuePanel, 2 both, and any
 * other value only the list. Each add button copies its panel's current value in through setValue,
 * which skips duplicates by display text. Each add button is enabled by its panel's state
 * listener, and the remove button only while a list row is selected.
 */
package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ExportOptions;
import com.valvovel.img.ReportViewer.PlatformSupport;

import java.awt.Button;
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

public class MultiValueParameterPanel extends ParamPanelBase
  implements ParameterInput
{
  protected ExportOptions resources;
  protected int mode;
  protected ValueSelectorPanel singleValuePanel;
  protected Button addSingleButton;
  protected ParameterValuePanel multiValuePanel;
  protected Button addMultiButton;
  protected List valueList;
  protected Button removeButton;
  /**
   * values and the items of valueList stay index-aligned: each add and remove touches both at the
   * same position.
   */
  protected Vector values = new Vector();

  protected static final int VISIBLE_ROWS = 5;

  public MultiValueParameterPanel(ExportOptions res, int paramMode, boolean editable, int showInput, boolean showLabel, boolean showDiscreteValues, EMParameterValue seedValue, String prefix)
  {
    this.resources = res;
    this.mode = paramMode;

    GridBagLayout gbl = new GridBagLayout();
    setLayout(gbl);

    GridBagConstraints c = new GridBagConstraints();
    // Keeps the default insets object so each temporary 5-pixel left gap can be undone after one
    // component.
    Insets normal = c.insets;
    c.fill = 1;
    int y = 0;

    // Single-value block: selector on rows y and y+1 beside its button in column 1, a full-width
    // filler on y+2, leaving y at 3.
    if ((showInput == 1) || (showInput == 2)) {
      c.gridwidth = 1;
      c.gridheight = 2;
      c.weightx = 1.0D;
      c.weighty = 0.0D;
      this.singleValuePanel = new ValueSelectorPanel(this.resources, true, this.mode, editable, showLabel, showDiscreteValues, false, seedValue, prefix);
      add(this.singleValuePanel);
      c.gridx = 0; c.gridy = y;
      gbl.setConstraints(this.singleValuePanel, c);

      c.gridwidth = 1;
      c.gridheight = 1;
      c.weightx = 0.0D;
      c.weighty = 0.0D;
      this.addSingleButton = new Button(this.resources.select);
      add(this.addSingleButton);
      c.gridx = 1; c.gridy = y;
      c.insets = new Insets(0, 5, 0, 0);
      gbl.setConstraints(this.addSingleButton, c);
      c.insets = normal;

      y += 2;

      c.gridwidth = 2;
      c.gridheight = 1;
      c.weightx = 0.0D;
      c.weighty = 0.0D;
      Label singleFiller = new Label("");
      add(singleFiller);
      c.gridx = 0; c.gridy = y;
      gbl.setConstraints(singleFiller, c);
      y++;

      // The add button is usable only while the selector reports a value; getSeed sets the
      // starting state.
      this.singleValuePanel.addListener(new StateListener()
      {
        public void stateChanged(ParameterInput comp, boolean state) {
          MultiValueParameterPanel.this.addSingleButton.enable(state);
        }
      });
      this.addSingleButton.enable(this.singleValuePanel.getSeed());
    }

    // Traced with showInput 2, y enters at 3: the panel spans rows 3 to 5, a filler takes column 1
    // of row 3, the button row 4, the second filler row 6, so the list caption lands on row 7.
    if ((showInput == 0) || (showInput == 2)) {
      c.gridwidth = 1;
      c.gridheight = 3;
      c.weightx = 1.0D;
      c.weighty = 0.0D;
      this.multiValuePanel = new ParameterValuePanel(this.resources, this.mode, editable, showLabel, showDiscreteValues, seedValue, prefix);
      add(this.multiValuePanel);
      c.gridx = 0; c.gridy = y;
      gbl.setConstraints(this.multiValuePanel, c);

      c.gridwidth = 1;
      c.gridheight = 1;
      c.weightx = 0.0D;
      c.weighty = 0.0D;
      Label multiFiller = new Label("");
      add(multiFiller);
      c.gridx = 1; c.gridy = y;
      gbl.setConstraints(multiFiller, c);
      y++;

      this.addMultiButton = new Button(this.resources.select);
      add(this.addMultiButton);
      c.gridx = 1; c.gridy = y;
      c.insets = new Insets(0, 5, 0, 0);
      gbl.setConstraints(this.addMultiButton, c);
      c.insets = normal;

      y += 2;

      c.gridwidth = 2;
      c.gridheight = 1;
      c.weightx = 0.0D;
      c.weighty = 0.0D;
      Label multiFiller2 = new Label("");
      add(multiFiller2);
      c.gridx = 0; c.gridy = y;
      gbl.setConstraints(multiFiller2, c);
      y++;

      this.multiValuePanel.addListener(new StateListener()
      {
        public void stateChanged(ParameterInput comp, boolean state) {
          MultiValueParameterPanel.this.addMultiButton.enable(state);
        }
      });
      this.addMultiButton.enable(this.multiValuePanel.getSeed());
    }

    c.gridwidth = 2;
    c.gridheight = 1;
    c.weightx = 0.0D;
    c.weighty = 0.0D;
    Label listLabel = new Label(this.resources.valueListLabel);
    add(listLabel);
    c.gridx = 0; c.gridy = y;
    gbl.setConstraints(listLabel, c);
    y++;

    c.gridwidth = 1;
    c.gridheight = 2;
    c.weightx = 1.0D;
    c.weighty = 0.0D;
    // Three visible rows, single selection; the selected index drives both the remove button and
    // reseed.
    this.valueList = new List(3, false);
    add(this.valueList);
    c.gridx = 0; c.gridy = y;
    gbl.setConstraints(this.valueList, c);

    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0.0D;
    c.weighty = 0.0D;
    this.removeButton = new Button(this.resources.delete);
    add(this.removeButton);
    c.gridx = 1; c.gridy = y;
    c.insets = new Insets(0, 5, 0, 0);
    gbl.setConstraints(this.removeButton, c);

    // Nothing is selected yet, so the remove button starts disabled.
    onReset();
    c.insets = normal;
    // Listener-based events are only wired up where the runtime supports them
    if (!PlatformSupport.isJava10OrLegacyNetscape())
      new Listeners();
  }

  public boolean handleEvent(Event e)
  {
    // 1001 is ACTION_EVENT; each button is routed to the same method its ActionListener calls, and
    // any list event refreshes the remove button.
    if ((e.target == this.addSingleButton) && (e.id == 1001))
    {
      isCacheable(); } else if ((e.target == this.addMultiButton) && (e.id == 1001))
    {
      getPath(); } else if ((e.target == this.removeButton) && (e.id == 1001))
    {
      reseed(); }
    else if (e.target == this.valueList)
    {
      onReset();
    }

    return super.handleEvent(e);
  }

  /**
   * Adds the single selector's value, returns focus to it for the next entry, then calls
   * canExportAll.
   */
  protected void isCacheable()
  {
    setValue(this.singleValuePanel.getValue(0));
    this.singleValuePanel.focusInput();
    canExportAll();
  }

  /**
   * Same steps as isCacheable, reading from the multi-value panel.
   */
  protected void getPath()
  {
    setValue(this.multiValuePanel.getValue(0));
    this.multiValuePanel.focusInput();
    canExportAll();
  }

  protected void reseed()
  {
    // getSelectedIndex is -1 with no selection, in which case nothing is removed.
    int idx = this.valueList.getSelectedIndex();
    if (idx >= 0) {
      this.values.removeElementAt(idx);
      this.valueList.delItem(idx);
      onReset();
      canExportAll();
    }
  }

  protected void onReset()
  {
    this.removeButton.enable(this.valueList.getSelectedIndex() >= 0);
  }

  public void disable()
  {
    if (this.singleValuePanel != null) {
      this.singleValuePanel.disable();
      this.addSingleButton.disable();
    }
    if (this.multiValuePanel != null) {
      this.multiValuePanel.disable();
      this.addMultiButton.disable();
    }
    this.valueList.disable();
    this.removeButton.disable();
    super.disable();
  }

  public void enable()
  {
    super.enable();
    if (this.singleValuePanel != null) {
      this.singleValuePanel.enable();
      // Add buttons go back to their state-driven setting rather than being enabled outright.
      this.addSingleButton.enable(this.singleValuePanel.getSeed());
    }
    if (this.multiValuePanel != null) {
      this.multiValuePanel.enable();
      this.addMultiButton.enable(this.multiValuePanel.getSeed());
    }
    this.valueList.enable();
    onReset();
  }

  public int getValueCount()
  {
    return this.values.size();
  }

  public EMParameterValue getValue(int idx) {
    // Vector.elementAt throws ArrayIndexOutOfBoundsException outside 0 to getValueCount() - 1.
    return (EMParameterValue)this.values.elementAt(idx);
  }

  public void setValue(EMParameterValue value)
  {
    String startStr = value.getDisplayText();
    // With rows shown as A and B, adding another value shown as B only selects row 1 and skips
    // canExportAll; a value shown as C is appended as row 2 and selected.
    for (int idx = 0; idx < this.values.size(); idx++) {
      if (((EMParameterValue)this.values.elementAt(idx)).getDisplayText().equals(startStr)) {
        this.valueList.select(idx);
        onReset();
        return;
      }
    }
    this.values.addElement(value);
    this.valueList.addItem(startStr);
    this.valueList.select(this.values.size() - 1);
    onReset();
    canExportAll();
  }

  public boolean getSeed()
  {
    return this.values.size() > 0;
  }

  public void restore(EMParameterValue value)
  {
    // A value with a range is never offered to the single selector; the multi panel receives every
    // value.
    if ((this.singleValuePanel != null) && (!value.hasRange()))
      this.singleValuePanel.restore(value);
    if (this.multiValuePanel != null)
      this.multiValuePanel.restore(value);
  }

  public void focusInput()
  {
    // The multi panel gets focus only when no single selector was built.
    if (this.singleValuePanel == null)
      this.multiValuePanel.focusInput();
    else
      this.singleValuePanel.focusInput();
  }

  class Listeners
  {
    public Listeners()
    {
      // Add buttons exist only for the blocks showInput created; the remove button and list always
      // exist.
      if (MultiValueParameterPanel.this.addSingleButton != null) {
        MultiValueParameterPanel.this.addSingleButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            MultiValueParameterPanel.this.isCacheable();
          } } );
      }
      if (MultiValueParameterPanel.this.addMultiButton != null) {
        MultiValueParameterPanel.this.addMultiButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            MultiValueParameterPanel.this.getPath();
          } } );
      }
      MultiValueParameterPanel.this.removeButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          MultiValueParameterPanel.this.reseed();
        } } );
      MultiValueParameterPanel.this.valueList.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          MultiValueParameterPanel.this.onReset();
        } } );
    }
  }
}
