/*
 * Shows a summary-operation choice as radio buttons under a titled box naming the group being
 * summarized. The constructor passes the model to SimpleSelectPane with radio buttons and takes
 * the pane title from the summarized field's name; addSelectionComponent then lays out a
 * BorderLayout with the group label on top and the titled selection component below it.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.JPanelEx;
import com.valvovel.img.query.client.ui.helpers.SelectableListModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.TitledBorder;

import java.awt.BorderLayout;

public class ModifySummaryPane extends SimpleSelectPane {
    protected String m_sTitle;

    public String getTitle() {
	return m_sTitle;
    }

    public void setTitle(String s) {
	m_sTitle = s;
    }

    /**
     * Adds the group and summarized field names to a selectable list of operations.
     */
    public interface ModifySummaryModel 
	extends SelectableListModel, SimpleSelectPane.SelectModel {
	
	public String getGroupName();
	
	public String getSummarizedFieldName();
    }

    public static final String LABEL_SUMMARY_GROUP     
	= "LABEL.SummaryGroup";

    public static final String LABEL_SUMMARY_OP     
	= "LABEL.SummaryOperation";

    public ModifySummaryPane(ModifySummaryModel model) {
	super(model, KindRadioButtons);
	m_sTitle = model.getSummarizedFieldName();
    }

    /**
     * Replaces the pane's layout with BorderLayout and wraps the given component in a titled
     * panel; m_model is cast to ModifySummaryModel to read the group name.
     */
    protected void addSelectionComponent(JComponent select) {
	JComponent group = new JPanelEx(new JLabel(((ModifySummaryModel)m_model).getGroupName()), true, 5);
	group.setBorder(new TitledBorder(Config.GetResourceString(LABEL_SUMMARY_GROUP)));
	select = new JPanelEx(select, true, 5);
	select.setBorder(new TitledBorder(Config.GetResourceString(LABEL_SUMMARY_OP)));
	setLayout(new BorderLayout());
	add(group, BorderLayout.NORTH);
	add(select, BorderLayout.CENTER);
    }

}
