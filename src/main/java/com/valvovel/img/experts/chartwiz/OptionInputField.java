/*
 * Text field bound to one option of a ChartSelectionModel. Pressing Enter or leaving the field
 * commits the text, parsed as a string, integer or double according to fieldType. Text that fails
 * to parse is replaced by the model's current value. After each commit the field redisplays the
 * model's value. An optional enable criterion reacts only to changes of the watched option.
 */
package com.valvovel.img.experts.chartwiz;

import javax.swing.JTextField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

public class OptionInputField extends JTextField
                                implements ActionListener,
                                            FocusListener,
                                            SelectionChangeListener
{
// Constructors:

    public OptionInputField(ChartSelectionModel model,
        int option,
        int fieldType)
    {
        selectionModel = model;
        optionId = option;
        this.fieldType = fieldType;
        // Shows the stored value before the listeners are added. A null option leaves the field
        // empty.
        setToCurrentValue();
        addActionListener(this);
        addFocusListener(this);
        selectionModel.addSelectionChangeListener(this);
    }

    public void setEnableCriteria(int optionId, Object value) {
        enablerOptionId = optionId;
        enablerOptionValue = value;
        // We should do the initial state update
        setEnabled(shouldEnable());
    }

// Implementation of SelectionChangeListener
    public void onSelectionChanged(SelectionChangeEvent event) {
        if ((enablerOptionId != -1) &&
            (event.getChangedOptionId() == enablerOptionId)) {
            setEnabled(shouldEnable());
        }
    }

// Implementation of Action Listener
    public void actionPerformed(ActionEvent e) {
        updateSelectionModel();
    }

    public void focusGained(FocusEvent e) {
    }

    public void focusLost(FocusEvent e) {
        updateSelectionModel();
    }

// Helpers:
    protected void updateSelectionModel() {
        String text = getText();
        Object o = null;

        switch (fieldType) {
        // Any fieldType other than the three constants is treated as plain text.
        default:
        case INPUT_STRING:
            o = text; // need check to see whether the string satisfy the rule.
            break;
        case INPUT_INTEGER:
            o = new Integer(0);
            try {
                // Radix 10 parse: "42" becomes 42, while "4.2" or an empty string throws and the
                // field reverts.
                o = Integer.valueOf(text, 10);
            }
            catch (NumberFormatException ex) {
                setToCurrentValue();
                return; // Don't change anything here
            }
            break;
        case INPUT_DOUBLE:
            o =  new Double(0.0);
            try {
                // Double.valueOf accepts forms such as "1e3"; "abc" throws and the field reverts.
                o = Double.valueOf(text);
            }
            catch (NumberFormatException ex) {
                setToCurrentValue();
                return; // Don't change anything here
            }
        }
        // Now, update the selection model
        Object oValue = selectionModel.getOption(optionId);
        // only override the value when we find out there is a difference
        if ((oValue != null) && (oValue.equals(o))) {
            ;
        }
        else {
            selectionModel.setOption(optionId, o);
        }
        // Redisplays the model's form of the value, so typing "2" in a double field shows "2.0".
        setToCurrentValue();
    }

    protected void setToCurrentValue() {
        Object o = selectionModel.getOption(optionId);
        if (o != null) {
            setText(o.toString());
        }
    }

    protected boolean shouldEnable() {
        if (enablerOptionId != -1) {
            Object value = selectionModel.getOption(enablerOptionId);
            // With no value for the watched option, the field is disabled.
            if ((value != null) && (value.equals(enablerOptionValue))) {
                return true;
            }
            else {
                return false;
            }
        }
        return true; // Always enable this item
    }

// Content fields:
    public static final int INPUT_STRING = 0;
    public static final int INPUT_INTEGER = 1;
    public static final int INPUT_DOUBLE = 2;

    protected ChartSelectionModel selectionModel;
    protected int optionId;
    protected int fieldType;
    protected int enablerOptionId = -1;
    protected Object enablerOptionValue;

}
