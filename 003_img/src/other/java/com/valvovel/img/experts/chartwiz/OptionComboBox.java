/*
 * Combo box bound to one option of a ChartSelectionModel. In object mode the chosen item itself is
 * written back with setOption. In enum mode the selected index plus the lower bound minstr is
 * written with setIntegerOption. setDefaultBehavior shows the model's current value before
 * registering listeners, and an optional enable criterion toggles the box whenever the model
 * reports a change to the option it watches.
 */
package com.valvovel.img.experts.chartwiz;

import javax.swing.JComboBox;
import javax.swing.ListModel;

import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class OptionComboBox extends JComboBox
                            implements ItemListener, SelectionChangeListener {

// Construction on an object valued option
    public OptionComboBox(Object[] objects, ChartSelectionModel model, int option) {
        super(objects);
        // Must be set before setDefaultBehavior, which uses this flag to decide how to read the
        // initial value.
        bEnumOption = false;
        setDefaultBehavior(model, option, -1, -1);
    }

// Construction on an enumerated type option value
    public OptionComboBox(Object[] objects, ChartSelectionModel model, int option, int minstr, int maxstr) {
        super(objects);
        bEnumOption = true;
        setDefaultBehavior(model, option, minstr, maxstr);
    }

// Public access:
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

// Implementation of ItemListener
    public void itemStateChanged(ItemEvent e) {
        // JComboBox also fires a DESELECTED event for the item being left; only the SELECTED event
        // is written to the model.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            ItemSelectable source = e.getItemSelectable();
            if (source instanceof JComboBox) {
                int nEntry = ((JComboBox)source).getSelectedIndex();
                // Enum mode example: with minstr 10, picking the third entry (index 2) stores 12.
                if (bEnumOption)
                    selectionModel.setIntegerOption(optionId, nEntry + firstOptionId);
                else
                    selectionModel.setOption(optionId, e.getItem());
            }
        }
    }

// Helper function
    protected void setDefaultBehavior(ChartSelectionModel model, int option, int minstr, int maxstr) {
        selectionModel = model; optionId = option;
        firstOptionId = minstr; lastOptionId = maxstr;
        setEditable(false);

        // Initialize state for option
        if (!bEnumOption) {
            ListModel lm = getModel();
            Object value = selectionModel.getOption(optionId);
            // Compares with equals from the last item down. If no item matches the current value,
            // the selection is left as it was.
            for (int i = lm.getSize()-1; i >= 0; --i) {
                if (lm.getElementAt(i).equals(value)) {
                    setSelectedIndex(i); break;
                }
            }
        }
        else {
            // Inverse of the mapping in itemStateChanged: a stored value of 12 with minstr 10
            // selects index 2.
            setSelectedIndex(selectionModel.getIntegerOption(optionId) - firstOptionId);
        }

        // Registered only after the initial selection, so that showing the stored value does not
        // write it back to the model.
        addItemListener(this); // Now is ready to response to user input
        selectionModel.addSelectionChangeListener(this);
    }

    protected boolean shouldEnable() {
        if (enablerOptionId != -1) {
            Object value = selectionModel.getOption(enablerOptionId);
            // A null enabler value never matches, so the box stays disabled until the watched
            // option holds a value equal to enablerOptionValue.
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
    protected ChartSelectionModel selectionModel;
    protected int optionId;
    protected int firstOptionId;
    protected int lastOptionId;
    protected boolean bEnumOption;
    int enablerOptionId = -1;
    Object enablerOptionValue;
}
