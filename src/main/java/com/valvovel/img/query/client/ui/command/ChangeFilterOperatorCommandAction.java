/*
 * Command that replaces the operator of one range item in the record filter or the group filter,
 * chosen by the filter type. The constructor looks up the item and keeps its current operator,
 * which is used only by toString. perform writes the new operator inside a data-definition
 * transaction and wraps any failure in a CommandException.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.IFieldRangeItem;
import com.valvovel.img.query.datadefinition.IFieldRangeOperatorItem;
import com.valvovel.img.query.datadefinition.IFilter;

public class ChangeFilterOperatorCommandAction extends AbstractCommandAction {

	protected DataDefController	m_dataDefController;
	protected int				m_nFilterType;
	protected String			m_sNewOperator;
	protected int				m_nIndex;
	protected String			m_sOldOperator;
	
	public ChangeFilterOperatorCommandAction(
		DataDefController dataDefController, int nFilterType, int nIndex, String sNewOperator) {
		
		m_dataDefController = dataDefController;
		m_nFilterType = nFilterType;
		m_nIndex = nIndex;
		m_sNewOperator = sNewOperator;
		
		// filter type 1 is the record filter, anything else the group filter
		IFilter filter = 
			m_nFilterType == DataDefController.FILTER_RECORD ? 
				m_dataDefController.getDataDefinition().getRecordFilter() :
				m_dataDefController.getDataDefinition().getGroupFilter();
			
		// The index is looked up when the command is built, so it must name an existing item of
		// the chosen filter at that point, not only when the command runs.
		IFieldRangeItem rangeItem = filter.getFieldRangeItems(nIndex);
		Debug.ASSERT(rangeItem instanceof IFieldRangeOperatorItem);
		
		// The cast requires the item to be an operator item, which the assertion above checks.
		m_sOldOperator = ((IFieldRangeOperatorItem)rangeItem).getOperator();
	}

	public void perform() throws CommandException {
		Debug.TRACE("perfrom: " + this.toString());

		m_dataDefController.beginTransaction();
		try {
			m_dataDefController.setFilterOperator(m_nFilterType, m_nIndex, m_sNewOperator);
		}
		catch (DataDefException e) {
			// Unlike the creation commands, this command passes a failure on to its caller as a
			// CommandException.
			throw new CommandException(e);
		}
		finally {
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
		return super.toString() +
			"[" + 
			"Filter type=" + (m_nFilterType == DataDefController.FILTER_RECORD ? "Record" : "Group") + ", " +
			"change index=" + m_nIndex + ", " +
			"new operator=" + m_sNewOperator + ", " +
			"old operator=" + m_sOldOperator + "]";
	}
}
