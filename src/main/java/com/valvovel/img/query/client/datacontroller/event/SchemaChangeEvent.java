package com.valvovel.img.query.client.datacontroller.event;

import com.valvovel.img.query.datadefinition.ITable;

/**
 * This event object represents changes that occur on the tables of a table schema. 
 * These changes include adding, changing or removing an ITable. 
 */

public class SchemaChangeEvent extends DataDefChangeEvent
{
	/**
	 * Null unless a table was added or otherwise supplied as new.
	 */
	protected ITable newTable;
	/**
	 * Null unless a table was removed or otherwise supplied as old.
	 */
	protected ITable oldTable;

	/**
	 * Constructs a SchemaChangeEvent object.
	 * @param eventSrc The source of the event.
	 * @param eventOp The event type, whether it is OPERATION_CHANGE, OPERATION_ADD, 
	 * OPERATION_REMOVE or OPERATION_REORDER.
	 * @param newTbl When eventOp is equals to OPERATION_ADD, this parameter is not null and
	 * specifies the newly added ITable.
	 * @param oldTbl When eventOp is equals to OPERATION_REMOVE, this parameter is not null and
	 * specifies the removed ITable.
     * @param oldIndex The position where the old table resides in the table collection.
     * @param newIndex The position where the new table should be located in the table collection
	 */
	public SchemaChangeEvent(Object eventSrc, int eventOp, ITable newTbl, ITable oldTbl, int oldIndex, int newIndex)
	{
		// Both tables are stored as given; the caller decides which is null for the operation.
		super(eventSrc, eventOp, oldIndex, newIndex);
		this.newTable = newTbl;
		this.oldTable = oldTbl;
	}
	
	/**
	 * gets the newly added ITable.
	 * @return the new ITable if some ITable gets added to the TableSchema. Should be null for otherwise eventOp.
	 */
	public ITable getNewTable()
	{
		return this.newTable;
		
	}
	
	
	/**
	 * gets the removed ITable object.
	 * @return the old ITable if some ITable gets removed from the TableSchema. Should be null for otherwise eventOp.
	 */
	public ITable getOldTable()
	{
		return this.oldTable;
	}
}
