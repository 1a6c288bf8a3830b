package com.valvovel.img.experts.chartwiz;

import javax.swing.JCheckBox;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Check box bound to a selection option, either as a boolean option or as one bit flag inside an
 * integer option.
 */
public class OptionCheckButton extends JCheckBox implements ItemListener {

    public OptionCheckButton(String lable, ChartSelectionModel model, int option) {
        super(lable);
        selectionModel = model; optionId = option;
        bFlagOption = false;
        setSelected(selectionModel.getBooleanOption(optionId));
        // Added after the initial setSelected so that setting up the box does not write back to
        // the model.
        addItemListener(this); // Now is ready to response to user input
    }

    public OptionCheckButton(String lable,
        ChartSelectionModel model,
        int option,
        int flag)
    {
        super(lable);
        selectionModel = model; optionId = option; valueId = flag;
        bFlagOption = true;
        // Checked when any bit of the flag mask is set in the integer option.
        setSelected((selectionModel.getIntegerOption(optionId) & valueId) != 0);
        addItemListener(this); // Now is ready to response to user input
    }


    public void itemStateChanged(ItemEvent e) {
        // Checking the source of the event, it has to be the object we are
        // responsible. Otherwise, don't even boher with processing
        // then the object.
        Object source = e.getSource();
        if (source instanceof OptionCheckButton) {
            boolean bSelected = ((OptionCheckButton)source).isSelected();
            if (!bFlagOption) {
                selectionModel.setBooleanOption(optionId, bSelected);
                return;
            }
            // Reads the current value so the other flag bits are kept while this one is set or
            // cleared.
            int value = selectionModel.getIntegerOption(optionId);
            if (bSelected) {
                value |= valueId;
            }
            else
            {
                value &= ~valueId;
            }
            selectionModel.setIntegerOption(optionId, value);
        }
    }

// Content Fields:
    protected int optionId;
    protected int valueId = -1;
    protected ChartSelectionModel selectionModel;
    protected boolean bFlagOption;
}
