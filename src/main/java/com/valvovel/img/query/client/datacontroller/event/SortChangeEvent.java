package com.valvovel.img.query.client.datacontroller.event;

import com.valvovel.img.query.datadefinition.ISort;

public class SortChangeEvent extends DataDefChangeEvent
{
	protected ISort newSort;
	protected ISort oldSort;
	
	/**
	 * Constructs a SortChangeEvent object.
	 * @param eventSrc The source of the event.
	 * @param eventOp The event type, whether it is OPERATION_ADD, 
	 * OPERATION_REMOVE, or OPERATION_REORDER.
	 * @param newSort If the eventOp is OPERATION_ADD, the newSort parameter is
	 * not null and specifies the new sort that gets added into the view.
	 * @param oldSort If the eventOp is OPERATION_REMOVE, the oldSort parameter is not null and
	 * specifies the sort that gets removed from the view. 
	 * @param oldIndex The position where the old sort resides in the sort collection.
	 * @param newIndex The position where the new sort should be located in the sort collection
	 */
	public SortChangeEvent(Object eventSrc, int eventOp, ISort newSort, ISort oldSort, int oldIndex, int newIndex)
	{
		// Both sorts are stored as given; a listener should check getOperation, as one may be
		// null.
		super(eventSrc, eventOp, oldIndex, newIndex);
		this.newSort = newSort;
		this.oldSort = oldSort;
	}
	
	/**
	 * Set for adds; may be null for removals.
	 */
	public ISort getNewSort()
	{
	  return newSort;
	}
	
	/**
	 * Set for removals; may be null for adds.
	 */
	public ISort getOldSort()
	{
	  return oldSort;
	}
}
