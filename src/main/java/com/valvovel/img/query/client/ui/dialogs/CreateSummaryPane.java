/*
 * Builds a dialog pane for summarizing one field: a caption naming the field, then a combo box of
 * groups, then radio buttons for the summary operation, stacked top to bottom. Both selectors are
 * built on list models from the supplied CreateSummaryModel, so selection state stays in that
 * model. When the dialog is accepted, the model's accept() decides the outcome once the base class
 * check has passed. The title is read from resources once and then shared by all instances.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponentWrapper;
import com.valvovel.img.query.client.ui.helpers.SelectableListModel;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

import java.awt.Component;
import java.text.MessageFormat;

public class CreateSummaryPane extends DialogPaneComponentWrapper
{
    /**
     * Supplies the caption text, the two lists the user picks from, and accept(), whose result
     * decides whether an accepting close goes through.
     */
    public interface CreateSummaryModel {
	String getSummarizedFieldName();
	SelectableListModel getGroupList();
	SelectableListModel getSummaryOperationList();
	boolean accept();
    }

    public CreateSummaryPane(CreateSummaryModel model)
    {
	super(true);
	m_model = model;

	Component	groupWrapper;
	Component	operationWrapper;
	Component	summaryLabel;
	JComponent	component;

	// Build the group selection widget
	component = new SimpleSelectPane(m_model.getGroupList(),
					 Config.GetResourceString(LABEL_SUMMARY_GROUP),
					 SimpleSelectPane.KindComboBox);
	component.setAlignmentX(LEFT_ALIGNMENT);
	groupWrapper = component;

	// Build the operation selection widget
	component = new SimpleSelectPane(m_model.getSummaryOperationList(),
					 Config.GetResourceString(LABEL_SUMMARY_OP),
					 SimpleSelectPane.KindRadioButtons);
	component.setAlignmentX(LEFT_ALIGNMENT);
	operationWrapper = component;

	// Add on a label documenting the field being summarized
	String fieldFmtString = Config.GetResourceString(LABEL_SUMMARY_FIELD);
	// MessageFormat fills {0} in the resource pattern with the field name, so a pattern such as
	// "Field: {0}" with name "Price" becomes "Field: Price"; single quotes in the pattern are
	// treated as quoting by MessageFormat.
	Object[] fmtArgs = new Object[1];
	fmtArgs[0] = m_model.getSummarizedFieldName();
	String fieldString = MessageFormat.format(fieldFmtString, fmtArgs);
	JLabel fieldLabel = new JLabel();
	fieldLabel.setAlignmentX(LEFT_ALIGNMENT);
	fieldLabel.setText(fieldString);
	fieldLabel.setBorder(new EmptyBorder(2, 2, 2, 2));
	summaryLabel = fieldLabel;

	// Layout...
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	add(summaryLabel);
	add(Box.createVerticalStrut(4));
	add(groupWrapper);
	add(operationWrapper);
    }

    //
    // DialogPaneComponent implementation
    //
    public String getTitle() {
	// Looked up lazily and cached in a static field, so a change to the resource after the first
	// call is not picked up.
	if (sm_sTitle == null) {
	    sm_sTitle = Config.GetResourceString(LABEL_SUMMARY_TITLE);
	}
	return sm_sTitle;
    }

    /**
     * Any veto from the base class wins. A cancel (accept false) is always allowed without
     * consulting the model, and an accept returns whatever the model's accept() returns.
     */
    public boolean verify(boolean accept)
    {
	if (super.verify(accept)) {
	    if (accept)
		return m_model.accept();
	    return true;
	}

	return false;
    }

    public final static String LABEL_SUMMARY_TITLE = "LABEL.SummaryTitle";
    public final static String LABEL_SUMMARY_FIELD = "LABEL.SummaryField";
    public final static String LABEL_SUMMARY_GROUP = "LABEL.SummaryGroup";
    public final static String LABEL_SUMMARY_OP = "LABEL.SummaryOperation";

    protected static String sm_sTitle;
    protected CreateSummaryModel m_model;
}
