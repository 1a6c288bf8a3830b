/*
 * Radio button that represents one value of an integer option. It starts selected when the option
 * already equals valueId, and it writes valueId into the option on item events.
 */
package com.valvovel.img.experts.chartwiz;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class OptionRadioButton extends JRadioButton implements ItemListener {

    public OptionRadioButton(String lable,
        ChartSelectionModel model,
        int option,
        int value,
        ButtonGroup group)
    {
        super(lable);
        selectionModel = model;
        valueId = value; optionId = option;
        if (group != null)
            getModel().setGroup(group);
        setSelected(selectionModel.getIntegerOption(optionId) == valueId);
        // Added after setSelected, so the initial state is not written back to the model.
        addItemListener(this); // Now is ready to response to user input
    }

    public void itemStateChanged(ItemEvent e) {
        selectionModel.setIntegerOption(optionId, valueId);
    }

// Content Fields:
    protected int optionId;
    protected int valueId;
    protected ChartSelectionModel selectionModel;
}
