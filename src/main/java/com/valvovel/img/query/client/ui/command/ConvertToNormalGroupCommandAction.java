/*
 * Command that resets one group's options to a fresh default set, chosen by the type of the
 * group's condition field. The condition field and a clone of the current options are taken from
 * the group when the command is built. perform replaces the options at the stored index inside a
 * data-definition transaction and wraps any failure in a CommandException.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.CDateGroupOptions;
import com.valvovel.img.query.datadefinition.CGroupOptions;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IGroup;
import com.valvovel.img.query.datadefinition.IGroupOptions;

public class ConvertToNormalGroupCommandAction extends AbstractCommandAction {

	protected DataDefController m_dataDefController;
	
	protected int 			m_nGroupIndex;
	protected IField		m_conditionField;
	protected IGroupOptions	m_oldGroupOptions;
	
	public ConvertToNormalGroupCommandAction(
        DataDefController dataDefController, 
        int nGroupIndex, IGroup group) {
        
        m_dataDefController = dataDefController;
        
        m_nGroupIndex = nGroupIndex;
        m_conditionField = group.getConditionField();
        m_oldGroupOptions = (IGroupOptions)group.getOptions().clone();
	}

	public void perform() throws CommandException {
		Debug.TRACE("perfrom: " + this.toString());

        m_dataDefController.beginTransaction();
		try {
            // Date and date-time condition fields get CDateGroupOptions, and every other type gets
            // the plain CGroupOptions. Both are built with their no-argument constructors.
            if (m_conditionField.getType().value() == FieldValueType.dateField.value() ||
                m_conditionField.getType().value() == FieldValueType.dateTimeField.value())
                m_dataDefController.setGroupOptions(m_nGroupIndex, new CDateGroupOptions());
            else
                m_dataDefController.setGroupOptions(m_nGroupIndex, new CGroupOptions());
		}
		catch (DataDefException e) {
            throw new CommandException(e);
		}
        finally {
            // This runs whether setGroupOptions succeeds or throws, so a failure never leaves the
            // transaction open.
            m_dataDefController.endTransaction();
        }
	}

	public void undo() throws CommandException {
	}

	public void redo() throws CommandException { 
	}
	
	public boolean canUndo() { return false; }
	public boolean canRedo() { return false; }
	
	public String toString() {
		// This reads the condition field's long name, and perform calls toString for its trace, so
		// the group passed to the constructor must have a condition field.
		return super.toString() +
			"(group index= " + m_nGroupIndex + ", " + 
			"condition field= " + m_conditionField.getLongName() + 
			")";
	}
}
