package com.valvovel.img.query.client.datacontroller.event;

import com.valvovel.img.query.datadefinition.IFormulaField;

/**
 * This event object represents a change of a formula field of a data definition view.  
 */

public class FormulaChangeEvent extends DataDefChangeEvent
{
	/**
	 * Null unless the operation supplies a new formula, as for an add.
	 */
	protected IFormulaField newFormulaField;
	/**
	 * Null unless the operation supplies an old formula, as for a removal.
	 */
	protected IFormulaField oldFormulaField;
	
	/**
	 * Constructs a FormulaChangeEvent object.
	 * @param eventSrc The source of the event.
	 * @param eventOp The event type, whether it is OPERATION_ADD, 
	 * OPERATION_REMOVE, or OPERATION_REORDER.
	 * @param newFormula If the eventOp is OPERATION_ADD, the newFormula parameter is
	 * not null and specifies the new formula that gets added into the view.
	 * @param oldFormula If the eventOp is OPERATION_REMOVE, the oldFormula parameter is not null and
	 * specifies the formula that gets removed from the view. 
	 * @param oldIndex The position where the old formula resides in the formula collection.
	 * @param newIndex The position where the new formula should be located in the formula collection
	 */
	public FormulaChangeEvent(Object eventSrc, int eventOp, IFormulaField newFormula, IFormulaField oldFormula, int oldIndex, int newIndex)
	{
		// Both formula fields are stored as given; which is null depends on the operation.
		super(eventSrc, eventOp, oldIndex, newIndex);
		this.newFormulaField = newFormula;
		this.oldFormulaField = oldFormula;
	}
	
	/**
	 * gets the new formula that gets added to the view.
	 * @return The new formula that gets added to the view.
	 */
	public IFormulaField getNewFormula()
	{
		return this.newFormulaField;
	}

	/**
	 * gets the old formula that gets removed from the view.
	 * @return The old formula that gets removed from the view.
	 */	
	public IFormulaField getOldFormula()
	{
		return this.oldFormulaField;
	}
}
