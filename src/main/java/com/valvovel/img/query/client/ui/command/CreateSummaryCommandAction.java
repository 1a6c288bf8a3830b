/*
 * Adds summary fields for one field, either through a dialog or automatically for every level.
 * When the all-groups flag is set, perform adds one summary for the grand total plus one per
 * group, using sum for numeric fields and count for the rest. Without the flag, a dialog lets the
 * user pick the operation and a target: the grand total, all groups or one group.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.datacontroller.DataDefFieldAlreadyExistedException;
import com.valvovel.img.query.client.ui.dialogs.CreateSummaryPane;
import com.valvovel.img.query.client.ui.dialogs.CreateSummarySimpleQueryModel;
import com.valvovel.img.query.client.ui.helpers.DialogContentComponent;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.SummaryOperation;

import java.awt.Component;

public class CreateSummaryCommandAction extends AbstractCommandAction {

	protected Component		    m_invoker;
	protected IField			m_field;	
	protected DataDefController	m_dataDefController;
    protected boolean           m_bSummarizedAllGroups;	
	
	public CreateSummaryCommandAction(
        Component invoker, 
        IField field, 
        DataDefController dataDefController,
        boolean bSummarizedAllGroups) {

		m_invoker = invoker;
		m_field = field;
		m_dataDefController = dataDefController;
        m_bSummarizedAllGroups = bSummarizedAllGroups;
	}

	public void perform() throws CommandException {
        if (m_bSummarizedAllGroups) {
            createSummaryOnAllGroups();
            return;
        }
        promptSummaryDialog();
	}
    
	protected void promptSummaryDialog() {
        
		CreateSummarySimpleQueryModel summaryQueryModel = new CreateSummarySimpleQueryModel(m_field, m_dataDefController.getDataDefinition());
		CreateSummaryPane pane = new CreateSummaryPane(summaryQueryModel);
		String stat = DialogContentComponent.PopupDialog(m_invoker, pane, "");
		// Returns without changing the definition unless the popup's result is the OK label.
		if (stat != "LABEL.OK")
			return;

		// All additions made from the dialog share one transaction, so an error inside the
		// all-groups loop stops the remaining groups.
		m_dataDefController.beginTransaction();
		try {
			SummaryOperation selectedSummaryOperation = summaryQueryModel.getSelectedSummaryOperation();
			if (summaryQueryModel.selectedSpecialGroup()) {
                if (summaryQueryModel.getSelectedSpecialGroup() == CreateSummarySimpleQueryModel.GrandTotal) {
                    // A null condition field stands for the grand total.
                    m_dataDefController.addSelectedSummaryField(
                        -1, m_field, selectedSummaryOperation, null);
                }
                else { // all group
                    // ......................................
                    //   if has one ore more groups, create 
                    //   summary fields for each of them
                    // ......................................
                    IDataDefinition dataDef = m_dataDefController.getDataDefinition();
                    // This branch adds one summary per group but none for the grand total. With
                    // zero groups it adds nothing.
                    int nGroupCount = dataDef.getGroupCount();
		            for (int i = 0; i < nGroupCount; i++) {
                        IField conditionField = dataDef.getGroups(i).getConditionField();
                        
                        m_dataDefController.addSelectedSummaryField(
                            -1, m_field, selectedSummaryOperation, conditionField);
                    }
                }
			}
			else {
				IField conditionField = summaryQueryModel.getSelectedGroup().getConditionField();
				
				// A single chosen group gives its condition field as the level of the summary.
				m_dataDefController.addSelectedSummaryField(
                    -1, m_field, selectedSummaryOperation, conditionField);
			}
		}
		catch (DataDefException e) {
			m_dataDefController.getErrorReporter().reportError(e);
		}
		finally {
			m_dataDefController.endTransaction();
		}
        
		return;		
	}
    
    protected void createSummaryOnAllGroups() {
        IDataDefinition dataDef = m_dataDefController.getDataDefinition();
        int nGroupCount = dataDef.getGroupCount();
       
        // The array has one slot per group plus slot zero for the grand total. With two groups it
        // has three entries: null, then the condition fields of groups 0 and 1.
        IField[] conditionFields = new IField[nGroupCount+1];

        // first one shall be null which means grand total
        conditionFields[0] = null;
        
        for (int i = 0; i < nGroupCount; i++)
            conditionFields[i+1] = dataDef.getGroups(i).getConditionField();
       
        // default summary type
        SummaryOperation operation = 
            m_field.getType().isNumericType() ? SummaryOperation.sum : SummaryOperation.count;
            
        for (int i = 0; i < nGroupCount+1; i++) {
            // Each summary gets its own transaction, so one failure is reported and the loop goes
            // on to the next level.
            m_dataDefController.beginTransaction();
            
            try {
               m_dataDefController.addSelectedSummaryField(-1, m_field, operation, conditionFields[i]);
            }
            catch (DataDefFieldAlreadyExistedException e) {
                // the summary exists already, nothing to report
            }
            catch (DataDefException e) {
                m_dataDefController.getErrorReporter().reportError(e);
            }
            finally {
                m_dataDefController.endTransaction();
            }
        }
    }
}
