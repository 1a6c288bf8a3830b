package com.valvovel.img.query.client.datacontroller.event;

import com.valvovel.img.query.datadefinition.IGroup;

/**
 * This event object represents a change of a group of a data definition view.  
 */

public class GroupChangeEvent extends DataDefChangeEvent
{
    /**
     * Null unless the operation supplies a new group, as for an add.
     */
    protected IGroup newGroup;
    /**
     * Null unless the operation supplies an old group, as for a removal.
     */
    protected IGroup oldGroup;

    /**
     * Constructs a GroupChangeEvent object.
     * @param eventSrc The source of the event.
     * @param eventOp The event type, whether it is OPERATION_ADD, 
     * OPERATION_REMOVE, or OPERATION_REORDER.
     * @param newGroup If the eventOp is OPERATION_ADD, the newGroup parameter is
     * not null and specifies the new group that gets added into the view.
     * @param oldGroup If the eventOp is OPERATION_REMOVE, the oldGroup parameter is not null and
     * specifies the group that gets removed from the view. 
     * @param oldIndex The position where the old group resides in the group collection.
     * @param newIndex The position where the new group should be located in the group collection
     */
    public GroupChangeEvent(Object eventSrc, int eventOp, IGroup newGroup, IGroup oldGroup, 
            int oldIndex, int newIndex)
    {
        // Both groups are stored as given; a listener should check getOperation first, as one may
        // be null.
        super(eventSrc, eventOp, oldIndex, newIndex);
        this.newGroup = newGroup;
        this.oldGroup = oldGroup;
    }

    /**
     * gets the new group that gets added to the view.
     * @return The new group that gets added to the view.
     */
    public IGroup getNewGroup()
    {
        return this.newGroup;
    }

    /**
     * gets the old group that gets removed from the view.
     * @return The old group that gets removed from the view.
     */ 
    public IGroup getOldGroup()
    {
        return this.oldGroup;
    }
}
