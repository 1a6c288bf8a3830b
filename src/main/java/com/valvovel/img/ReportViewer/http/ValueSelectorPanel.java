/*
 * Lets the user pick one parameter value by typing into a type-specific ValueInput, optionally
 * over a list of known values, or by choosing from a Choice. Known values gather in values through
 * restore and reach the list or Choice only when addNotify runs, so they should be restored before
 * the panel is shown. selectedValue holds the current pick; getValue returns it or else builds a
 * value from the typed text. Typing clears the pick and re-matches the text against the list, and
 * a list pick copies its value into the input.
 */
package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ExportOptions;
import com.valvovel.img.ReportViewer.PlatformSupport;

import java.awt.Choice;
import java.awt.Component;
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

public class ValueSelectorPanel extends ParamPanelBase
        implements ParameterInput
{
    protected ExportOptions resources;
    protected int kind;
    protected boolean allowBlank;
    protected ValueInput inputPanel;
    protected List valueList;
    protected Choice valueChoice;
    protected EMParameterValue selectedValue;
    protected Vector values = new Vector();

    protected static final int VISIBLE_ROWS = 5;

    public ValueSelectorPanel(ExportOptions res, boolean showLabel, int paramKind, boolean paramBlank, boolean showContext, boolean singleItem, boolean discard, EMParameterValue defaultValue, String largestVal)
    {
        this.resources = res;
        this.kind = paramKind;
        this.allowBlank = paramBlank;

        GridBagLayout gbl = new GridBagLayout();
        setLayout(gbl);

        GridBagConstraints c = new GridBagConstraints();
        Insets normal = c.insets;
        c.fill = 1;
        c.gridwidth = 1; c.gridheight = 1;

        int x = 0;
        if (showLabel) {
            c.weightx = 0.0D;
            c.weighty = 0.0D;
            Label label = new Label(this.resources.valueLabel);
            add(label);
            // The label sits in row 1, the lower of the two rows the input spans.
            c.gridx = (x++); c.gridy = 1;
            c.insets = new Insets(0, 0, 0, 5);
            gbl.setConstraints(label, c);
            c.insets = normal;
        }

        c.weightx = 1.0D;
        c.weighty = 0.0D;

        // Kind 2 always takes the Choice branch, so the case 2 arm below is never reached.
        if (this.kind == 2)
            showContext = false;
        if (showContext) {
            switch (this.kind) {
                case 0:
                case 1:
                    this.inputPanel = new RangeTextParam(defaultValue);
                    break;
                case 2:
                    break;
                case 3:
                    this.inputPanel = new DateParameterPanel(this.resources, defaultValue);
                    break;
                case 5:
                    this.inputPanel = new DateTimeInputPanel(this.resources, defaultValue);
                    break;
                case 6:
                    this.inputPanel = new TimeInputPanel(this.resources, defaultValue);
                    break;
                // Kind 4 and any unlisted kind get a MaskedTextInput.
                case 4:
                default:
                    this.inputPanel = new MaskedTextInput(discard, defaultValue, largestVal);
            }
            c.gridwidth = 1; c.gridheight = 2;
            add((Component)this.inputPanel);
            c.gridx = x; c.gridy = 0;
            gbl.setConstraints((Component)this.inputPanel, c);
            c.gridwidth = 1; c.gridheight = 1;

            // Each edit clears the pick and re-matches the text through supportsSubreports.
            this.inputPanel.addListener(new ValueListener() {
                public void valueChanged(ValueInput comp) {
                    ValueSelectorPanel.this.supportsSubreports();
                }
            });
            // For inputs with captions above their fields, such as DateParameterPanel at offset 2,
            // a blank filler takes row 0 over the label; showLabel being true means x is 1, so x -
            // 1 is 0.
            if ((this.inputPanel.getViewOffset() > 1) && (showLabel)) {
                c.weightx = 0.0D;
                c.weighty = 0.0D;
                Label fillerLabel = new Label("");
                add(fillerLabel);
                c.gridx = (x - 1); c.gridy = 0;
                gbl.setConstraints(fillerLabel, c);
                c.weightx = 1.0D;
                c.weighty = 0.0D;
            }
            // The list goes in row 2 under the input and only exists together with an input panel,
            // which supportsSearch relies on.
            if (singleItem) {
                this.valueList = new List(3, false);
                add(this.valueList);
                c.gridx = x; c.gridy = 2;
                gbl.setConstraints(this.valueList, c);
            }
        }
        else {
            this.valueChoice = new Choice();
            add(this.valueChoice);
            c.gridx = x; c.gridy = 1;
            gbl.setConstraints(this.valueChoice, c);
            // The value built with true is seeded first and becomes the initial pick.
            if (this.kind == 2) {
                this.selectedValue = new EMParameterValue(this.resources, true);
                restore(this.selectedValue);
                restore(new EMParameterValue(this.resources, false));
            }
        }

        // Listener-based events are only wired up where the runtime supports them
        if (!PlatformSupport.isJava10OrLegacyNetscape())
            new Listeners();
    }

    public boolean handleEvent(Event e) {
        // 701 is LIST_SELECT. Old AWT reports a Choice pick as ACTION_EVENT instead.
        if ((this.valueList != null) && (e.target == this.valueList) && (e.id == 701))
            supportsSearch();
        else if ((this.valueChoice != null) && (e.target == this.valueChoice) && ((e.id == 701) || (e.id == Event.ACTION_EVENT)))
            supportsParameters();
        return super.handleEvent(e);
    }

    public synchronized void addNotify() {
        // Items are added in values order, so list and Choice indices match values indices.
        for (int v = 0; v < this.values.size(); v++) {
            String value = ((EMParameterValue)this.values.elementAt(v)).getDisplayStart();
            if (this.valueList != null)
                this.valueList.addItem(value);
            else if (this.valueChoice != null) {
                this.valueChoice.addItem(value);
            }
        }
        // The pick is pushed into the input text and, in the list form, matched to select its row;
        // the Choice form selects by display text.
        if (this.selectedValue != null) {
            if (this.inputPanel != null) {
                this.inputPanel.setValue(this.selectedValue.getFormattedStart());
                if (this.valueList != null)
                    setPath(this.selectedValue.getFormattedStart());
            }
            else if (this.valueChoice != null) {
                this.valueChoice.select(this.selectedValue.getDisplayStart());
            }
        }
        canExportAll();
        super.addNotify();
    }

    protected void setPath(String search) {
        // A null search, as when the input holds no valid value, leaves pick and selection as they
        // are.
        if (search == null)
            return;
        for (int v = 0; v < this.values.size(); v++) {
            EMParameterValue value = (EMParameterValue)this.values.elementAt(v);
            // Case-insensitive: typing abc selects a listed value formatted ABC and makes it the
            // pick.
            if (search.equalsIgnoreCase(value.getFormattedStart())) {
                this.selectedValue = value;
                this.valueList.select(v);
                return;
            }
        }
        // With no match the pick is cleared and any selected row deselected, so the list never
        // shows a row that disagrees with the text.
        this.selectedValue = null;
        int selected = this.valueList.getSelectedIndex();
        if (selected >= 0)
            this.valueList.deselect(selected);
    }

    protected void supportsSubreports()
    {
        // Clearing first makes getValue fall back to the typed text unless setPath finds a listed
        // match.
        this.selectedValue = null;
        if (this.valueList != null)
            setPath(this.inputPanel.getValue());
        canExportAll();
    }

    protected void supportsSearch() {
        // With nothing selected the pick stays as it was.
        if (this.valueList.getSelectedItem() != null) {
            this.selectedValue = ((EMParameterValue)this.values.elementAt(this.valueList.getSelectedIndex()));
            this.inputPanel.setValue(this.selectedValue.getFormattedStart());
        }
        canExportAll();
    }

    protected void supportsParameters() {
        // Relies on Choice items and values sharing order, as addNotify fills them.
        this.selectedValue = ((EMParameterValue)this.values.elementAt(this.valueChoice.getSelectedIndex()));
        canExportAll();
    }

    public void disable()
    {
        if (this.inputPanel != null) {
            ((Component)this.inputPanel).disable();
        }
        if (this.valueList != null)
            this.valueList.disable();
        if (this.valueChoice != null)
            this.valueChoice.disable();
        super.disable();
    }

    public void enable()
    {
        super.enable();
        if (this.inputPanel != null) {
            ((Component)this.inputPanel).enable();
        }
        if (this.valueList != null)
            this.valueList.enable();
        if (this.valueChoice != null)
            this.valueChoice.enable();
    }

    public int getValueCount()
    {
        return 1;
    }

    /**
     * The index is ignored; this panel always holds exactly one value.
     */
    public EMParameterValue getValue(int index) {
        if (this.selectedValue != null)
            return this.selectedValue;
        String input = this.inputPanel.getValue();
        // Null input is handed to EMParameterValue.create as an empty string, together with the
        // kind and allowBlank.
        if (input == null)
            input = "";
        return EMParameterValue.create(this.resources, input, this.kind, this.allowBlank);
    }

    public void setValue(EMParameterValue value)
    {
        this.selectedValue = value;
    }

    public boolean getSeed()
    {
        // DateParameterPanel, for one, returns null until the fields form a valid in-range date,
        // which keeps MultiValueParameterPanel's add button disabled.
        if (this.selectedValue != null)
            return true;
        if (this.inputPanel != null)
            return this.inputPanel.getValue() != null;
        return false;
    }

    public void restore(EMParameterValue value)
    {
        // For kind 2 the first value with the same formatted text, ignoring case, is removed, so
        // the new one replaces it at the end.
        if (this.kind == 2) {
            String v = value.getFormattedStart();
            for (int i = 0; i < this.values.size(); i++) {
                if (((EMParameterValue)this.values.elementAt(i)).getFormattedStart().equalsIgnoreCase(v)) {
                    this.values.removeElementAt(i);
                    break;
                }
            }
        }
        this.values.addElement(value);
    }

    public void focusInput()
    {
        if (this.inputPanel != null)
            this.inputPanel.focusField();
        else if (this.valueChoice != null)
            this.valueChoice.requestFocus();
    }

    class Listeners
    {
        public Listeners()
        {
            if (ValueSelectorPanel.this.valueList != null) {
                // A double-click or Enter on a list item also counts as a pick.
                ValueSelectorPanel.this.valueList.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        ValueSelectorPanel.this.supportsSearch();
                    } } );
                ValueSelectorPanel.this.valueList.addItemListener(new ItemListener() {
                    public void itemStateChanged(ItemEvent e) {
                        // State change 1 is ItemEvent.SELECTED; deselection is ignored.
                        if (e.getStateChange() == 1)
                            ValueSelectorPanel.this.supportsSearch();
                    }
                });
            }
            if (ValueSelectorPanel.this.valueChoice != null)
                ValueSelectorPanel.this.valueChoice.addItemListener(new ItemListener() {
                    public void itemStateChanged(ItemEvent e) {
                        if (e.getStateChange() == 1)
                            ValueSelectorPanel.this.supportsParameters();
                    }
                });
        }
    }
}
