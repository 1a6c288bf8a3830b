package com.valvovel.img.query.client.datacontroller.event;

import com.valvovel.img.query.datadefinition.IFieldRangeItem;

/**
 * This event object represents a change of a filter of a data definition view.  
 */

public class FilterChangeEvent extends DataDefChangeEvent
{
	protected IFieldRangeItem newFilter;
	protected IFieldRangeItem oldFilter;
	
	/**
	 * Constructs a FilterChangeEvent object.
	 * @param eventSrc The source of the event.
	 * @param eventOp The event type, whether it is OPERATION_ADD, 
	 * OPERATION_REMOVE, or OPERATION_REORDER.
	 * @param newFilter If the eventOp is OPERATION_ADD, the newFilter parameter is
	 * not null and specifies the new filter that gets added into the view.
	 * @param oldFilter If the eventOp is OPERATION_REMOVE, the oldFilter parameter is not null and
	 * specifies the filter that gets removed from the view. 
	 * @param oldIndex The position where the old filter resides in the filter collection.
	 * @param newIndex The position where the new filter should be located in the filter collection
	 */
	public FilterChangeEvent(Object eventSrc, int eventOp, IFieldRangeItem newFilter, IFieldRangeItem oldFilter, int oldIndex, int newIndex)
	{
		// Both filters are stored as given; a listener should check getOperation before reading
		// either, as one may be null.
		super(eventSrc, eventOp, oldIndex, newIndex);
		this.newFilter = newFilter;
		this.oldFilter = oldFilter;
	}
	
	/**
	 * Set for adds; may be null for removals.
	 */
	public IFieldRangeItem getNewFilter()
	{
	  return newFilter;
	}
	
	/**
	 * Set for removals; may be null for adds.
	 */
	public IFieldRangeItem getOldFilter()
	{
	  return oldFilter;
	}
}
