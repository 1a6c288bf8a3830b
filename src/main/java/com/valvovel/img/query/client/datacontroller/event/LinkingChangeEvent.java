package com.valvovel.img.query.client.datacontroller.event;

import com.valvovel.img.query.datadefinition.ITableLink;

/**
 * This event object represents changes that occur on table links. These changes include 
 * adding a new ITableLink or removing an existing ITableLink. 
 */

public class LinkingChangeEvent extends DataDefChangeEvent
{
	/**
	 * Null unless a link was added or otherwise supplied as new.
	 */
	protected ITableLink newTableLink;
	/**
	 * Null unless a link was removed or otherwise supplied as old.
	 */
	protected ITableLink oldTableLink;

	/**
	 * Constructs a LinkingChangeEvent objects.
	 * @param eventSrc The source of the event.
	 * @param eventOp The event type, whether it is OPERATION_CHANGE, OPERATION_ADD,
	 * OPERATION_REMOVE or OPERATION_REORDER.
	 * @param newTblLink When eventOp is equals to OPERATION_ADD, this parameter is not null 
	 * and specifies the newly added ITableLink.
	 * @param oldTblLink When eventOp is equals to OPERATION_REMOVE, this parameter is not null 
	 * and specifies the removed ITableLink.
     * @param oldIndex The position where the old link resides in the link collection.
     * @param newIndex The position where the new link should be located in the link collection
	 */
	public LinkingChangeEvent(Object eventSrc, int eventOp, ITableLink newTblLink, ITableLink oldTblLink, int oldIndex, int newIndex)
	{
		// Both links are stored as given; for an add only the new link is expected, for a removal
		// only the old one.
		super(eventSrc, eventOp, oldIndex, newIndex);
		this.newTableLink = newTblLink;
		this.oldTableLink = oldTblLink;
	}
	
	/**
	 * gets the newly added ITableLink object.
	 * @return the new ITableLink
	 */
	public ITableLink getNewTableLink()
	{
		return this.newTableLink;
		
	}
	
	
	/**
	 * gets the old ITableLink object that gets removed.
	 * @return the removed ITableLink.
	 */
	public ITableLink getOldTableLink()
	{
		return this.oldTableLink;
	}
}
