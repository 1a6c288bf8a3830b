/*
 * Shows one report parameter's name and prompt text with a field prefilled from its default value.
 * A true commit stores the typed text as the current value and clears needsInfo. Pressing Enter in
 * the field triggers the dialog's updateData.
 */
package com.valvovel.img.query.ReportViewer.http;

import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;

class PromptInfoPanel extends InfoPanel {

	private EMPromptInfo promptInfo;
	private TextField promptField;

	public PromptInfoPanel(EMPromptInfo inPromptInfo, UserDataDialog inUserDataDialog) {
		super(inUserDataDialog);

		this.promptInfo = inPromptInfo;
	}	

	public void commit(boolean status) {
		if (status) {
			promptInfo.setCurrentValue(promptField.getText());
			promptInfo.needsInfo(false);
		}
	}

	public void init() {
		promptField = new TextField(promptInfo.getDefaultValue());
		// The grid has six rows in one column; four of them are filled.
		setLayout(new GridLayout(6, 1, gridGap, gridGap));
		add(new Label(viewerStrings.parameterLabel));
		add(new Label(viewerStrings.parameter + promptInfo.getPromptName()));
		add(new Label(promptInfo.getPromptString()));
		add(promptField);
	}

    public boolean handleEvent(Event evt) {
        if (evt.target == promptField && evt.id == Event.ACTION_EVENT && userDataDialog != null) {
    
            userDataDialog.updateData(true);
		}

		return super.handleEvent(evt);
	}
}
