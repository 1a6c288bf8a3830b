package com.valvovel.img.query.client.datacontroller.event;

import com.valvovel.img.query.datadefinition.IFieldRangeItem;

/**
 * This event object represents a change of a group filter of a data definition view.
 */

public class GroupFilterChangeEvent extends DataDefChangeEvent
{
    protected IFieldRangeItem newGroupFilter;
    protected IFieldRangeItem oldGroupFilter;

    /**
     * Constructs a GroupFilterChangeEvent object.
     * @param eventSrc The source of the event.
     * @param eventOp The event type, whether it is OPERATION_ADD,
     * OPERATION_REMOVE, or OPERATION_REORDER.
     * @param newGroupFilter If the eventOp is OPERATION_ADD, the newGroupFilter parameter is
     * not null and specifies the new group filter that gets added into the view.
     * @param oldGroupFilter If the eventOp is OPERATION_REMOVE, the oldGroupFilter parameter is not null and
     * specifies the group filter that gets removed from the view.
     * @param oldIndex The position where the old group filter resides in the collection.
     * @param newIndex The position where the new group filter should be located in the collection
     */
    public GroupFilterChangeEvent(Object eventSrc, int eventOp, IFieldRangeItem newGroupFilter, 
                IFieldRangeItem oldGroupFilter, int oldIndex, int newIndex)
    {
        // Both group filters are stored as given; which one is null depends on the operation.
        super(eventSrc, eventOp, oldIndex, newIndex);
        this.newGroupFilter = newGroupFilter;
        this.oldGroupFilter = oldGroupFilter;
    }

    /**
     * Set for adds; may be null for removals.
     */
    public IFieldRangeItem getNewGroupFilter()
    {
      return newGroupFilter;
    }

    /**
     * Set for removals; may be null for adds.
     */
    public IFieldRangeItem getOldGroupFilter()
    {
      return oldGroupFilter;
    }
}
