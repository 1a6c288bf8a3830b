package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ExportOptions;
import com.valvovel.img.ReportViewer.PlatformSupport;

import java.awt.Checkbox;
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Range editor with lower and upper ValueSelectorPanels, an inclusive checkbox for each bound and
 * a no-limit checkbox for each side. Ticking one no-limit box unticks the other, so at most one
 * side is unlimited. Each field reports its validity through a StateListener, and getSeed combines
 * those flags with the no-limit state. Checkbox changes arrive through handleEvent on the legacy
 * runtime and through item listeners elsewhere.
 */
public class ParameterValuePanel extends ParamPanelBase
        implements ParameterInput {
    protected ExportOptions resources;
    protected ValueSelectorPanel lowerField;
    protected ValueSelectorPanel upperField;
    protected Checkbox lowerNullCheck;
    protected Checkbox upperNullCheck;
    protected Checkbox lowerDisable;
    protected Checkbox upperDisable;

    protected boolean lowerValid;
    protected boolean upperValid;

    protected static final int ROWS = 5;

    /**
     * Grid layout: row 0 is the label across three columns; rows 1 and 2 hold the lower field,
     * "and" and the upper field in columns 0, 1 and 2; row 3 holds the inclusive boxes; row 4
     * holds the no-limit boxes.
     */
    public ParameterValuePanel(ExportOptions resources, int type,
            boolean hasList, boolean mustList,
            boolean allowNull, EMParameterValue value, String checkValue) {
        super();
        this.resources = resources;
        GridBagLayout layout = new GridBagLayout();
        setLayout(layout);

        GridBagConstraints cs = new GridBagConstraints();
        // Keeps the default insets so each temporary inset can be reset after it is used.
        Insets tmpInset = cs.insets;
        cs.fill = GridBagConstraints.BOTH;

        //--- Add first row: Between
        cs.gridwidth = 3;
        cs.gridheight = 1;
        cs.weightx = 0;
        cs.weighty = 0;
        Label labelControl = new Label(resources.rangeBetween);
        add(labelControl);
        cs.gridx = 0;
        cs.gridy = 0;
        // setConstraints stores a copy, so cs can be changed and reused for later components.
        layout.setConstraints(labelControl, cs);

        //--- Add second row: and
        cs.gridwidth = 1;
        cs.gridheight = 1;
        cs.weightx = 0;
        cs.weighty = 0;
        Label andLabel = new Label(resources.andLabel2);
        add(andLabel);
        cs.gridx = 1;
        cs.gridy = 1;
        cs.insets = new Insets(0, 5, 0, 5);
        layout.setConstraints(andLabel, cs);
        cs.insets = tmpInset;

        //--- Add value fields
        cs.gridwidth = 1;
        cs.gridheight = 2;
        cs.weightx = 1;
        cs.weighty = 0;
        lowerField = new ValueSelectorPanel(resources, false, type, hasList,
                mustList, allowNull, false, value, checkValue);
        add(lowerField);

        cs.gridx = 0;
        cs.gridy = 1;
        layout.setConstraints(lowerField, cs);

        upperField = new ValueSelectorPanel(resources, false, type, hasList,
                mustList, allowNull, false, value, checkValue);
        add(upperField);

        cs.gridx = 2;
        cs.gridy = 1;
        layout.setConstraints(upperField, cs);


        //--- Add controls
        cs.gridwidth = 1;
        cs.gridheight = 1;
        cs.weightx = 0;
        cs.weighty = 0;
        lowerNullCheck = new Checkbox(resources.includeValue);
        add(lowerNullCheck);

        cs.gridx = 0;
        cs.gridy = 3;
        cs.insets = new Insets(5, 0, 0, 0);
        layout.setConstraints(lowerNullCheck, cs);
        cs.insets = tmpInset;

        upperNullCheck = new Checkbox(resources.includeValue);
        add(upperNullCheck);

        cs.gridx = 2;
        cs.gridy = 3;
        cs.insets = new Insets(5, 0, 0, 0);
        layout.setConstraints(upperNullCheck, cs);
        cs.insets = tmpInset;

        lowerDisable = new Checkbox(resources.noLowerLimit);
        add(lowerDisable);

        cs.gridx = 0;
        cs.gridy = 4;
        layout.setConstraints(lowerDisable, cs);

        upperDisable = new Checkbox(resources.noUpperLimit);
        add(upperDisable);

        cs.gridx = 2;
        cs.gridy = 4;
        layout.setConstraints(upperDisable, cs);

        // Each side records its own validity and then calls canExportAll.
        lowerField.addListener(new StateListener() {
            public void stateChanged(ParameterInput input, boolean valid) {
                lowerValid = valid;
                canExportAll();
            }
        });
        upperField.addListener(new StateListener() {
            public void stateChanged(ParameterInput input, boolean valid) {
                upperValid = valid;
                canExportAll();
            }
        });
        lowerNullCheck.setState(true);  // Default is on
        upperNullCheck.setState(true);  // Default is on
        // Item listeners are registered only off the legacy runtime; there handleEvent reacts to
        // ACTION_EVENT instead.
        if (!PlatformSupport.isJava10OrLegacyNetscape())
            new ToggleListeners();
    }

    public boolean handleEvent(Event e) {
        if (e.target == lowerDisable) {
            if (e.id == Event.ACTION_EVENT)
                updateLower();
        }
        else if (e.target == upperDisable)
            if (e.id == Event.ACTION_EVENT)
                updateUpper();
        return super.handleEvent(e);
    }

    /**
     * Ticking "no lower limit" unticks "no upper limit" and re-enables the upper controls, so both
     * limits cannot be off at once; updateUpper mirrors this.
     */
    protected void updateLower() {
        boolean active = !lowerDisable.getState();
        if (!active) {
            upperDisable.setState(false);
            upperField.enable(true);
            upperNullCheck.enable(true);
        }
        lowerField.enable(active);
        lowerNullCheck.enable(active);
        canExportAll();
    }

    protected void updateUpper() {
        boolean active = !upperDisable.getState();
        if (!active) {
            lowerDisable.setState(false);
            lowerField.enable(true);
            lowerNullCheck.enable(true);
        }
        upperField.enable(active);
        upperNullCheck.enable(active);
        canExportAll();
    }

    public void disable() {
        lowerField.disable();
        upperField.disable();
        lowerNullCheck.disable();
        upperNullCheck.disable();
        lowerDisable.disable();
        upperDisable.disable();
        super.disable();
    }

    /**
     * After re-enabling, each value field and inclusive box follows its side's no-limit state
     * instead of being enabled unconditionally.
     */
    public void enable() {
        super.enable();
        lowerDisable.enable();
        upperDisable.enable();
        boolean active = !lowerDisable.getState();
        lowerField.enable(active);
        lowerNullCheck.enable(active);
        active = !upperDisable.getState();
        upperField.enable(active);
        upperNullCheck.enable(active);
    }

    public int isReadable() {
        return 1;
    }

    /**
     * A side with no limit yields null; both inclusive flags are passed whatever the no-limit
     * state.
     */
    public EMParameterValue getValue(int type) {
        boolean status;
        EMParameterValue firstValue = null;
        EMParameterValue lastValue = null;

        status = !lowerDisable.getState();
        if (status)
            firstValue = lowerField.getValue(0);
        status = !upperDisable.getState();
        if (status)
            lastValue = upperField.getValue(0);
        return new EMParameterValue(firstValue, lowerNullCheck.getState(),
                lastValue, upperNullCheck.getState());
    }

    /**
     * Ticks the lower no-limit box when the value has no start value and the upper one when
     * hasEffectiveValue is false.
     */
    public void setValue(EMParameterValue value) {
        lowerField.setValue(value.copy());
        lowerNullCheck.setState(value.isStartInclusive());
        lowerDisable.setState(!value.hasStartValue());
        upperField.setValue(value.copyActive());
        upperNullCheck.setState(value.isEndInclusive());
        upperDisable.setState(!value.hasEffectiveValue());
    }

    /**
     * True when every side in use is valid: lower off and upper valid gives true. The flags start
     * false, so a side in use that has never reported counts as invalid.
     */
    public boolean getSeed() {
        boolean lowerInUse =  !lowerDisable.getState();
        boolean upperInUse =  !upperDisable.getState();
        return (!lowerInUse || lowerValid) &&
               (!upperInUse || upperValid);
    }

    public void restore(EMParameterValue value) {
        lowerField.restore(value.copy());
        upperField.restore(value.copyActive());
    }

    /**
     * Only the lower field is asked.
     */
    public void getUrlString() {
        lowerField.getUrlString();
    }

    /**
     * Created only for its constructor, which hooks both no-limit boxes to updateLower and
     * updateUpper.
     */
    class ToggleListeners {
        public ToggleListeners() {
            lowerDisable.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    updateLower();
                }
            });
            upperDisable.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    updateUpper();
                }
            });
        }
    }
}
