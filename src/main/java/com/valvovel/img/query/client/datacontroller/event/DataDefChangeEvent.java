package com.valvovel.img.query.client.datacontroller.event;

import java.util.EventObject;

/**
 * This generic event object represents changes that occur to a data definition. 
 * The event object encapsulates the source of the change, what type of change that is, 
 * and the old and new index positions of the affected item. Registered listeners 
 * will receive notification of the change and will be able to get any other information from 
 * this event object. For example, when a field gets added to a view, FieldChangeEvent is 
 * raised. A user can then call getNewField() to retrieve the new field object from the event to 
 * perform related tasks.
 */

public class DataDefChangeEvent extends EventObject
{
	/**
	 * The event performs no add, change, remove or reorder operation.
	 */
	public static final int OPERATION_NOP = 0;

	/**
	 * The event adds one particular data definition item to the view.
	 */
	public static final int OPERATION_ADD = 1;

	/**
	 * The event changes one particular data definition item registered in the view. 
	 */
	public static final int OPERATION_CHANGE = 2;
	
	/**
	 * The event removes one particular data definition item from the view.
	 */
	public static final int OPERATION_REMOVE = 3;
	
	/**
	 * The event represents a change of order of one particular data definition item.
	 */
	public static final int OPERATION_REORDER = 4;
	
	
	/**
	 * Holds one of the OPERATION constants; the constructor does not check that the value is in
	 * range 0 to 4.
	 */
	protected int evtOperation;
	/**
	 * Position before the change, used for remove and reorder; events with no position, such as
	 * transaction events, pass -1.
	 */
	protected int oldIndex;
	/**
	 * Position after the change, used for add and reorder; -1 when no position applies.
	 */
	protected int newIndex;

	/**
	 * Constructs a data definition change event, that specifies the source of the event and 
	 * what kind of the change it is.
	 * @param eventSrc The source of the event.
	 * @param eventOp The event type.
	 * @param oldIndex The old position of the affected item.
	 * @param newIndex The new position of the affected item.
	 */
	public DataDefChangeEvent(Object eventSrc, int eventOp, int oldIndex, int newIndex)
	{
		super(eventSrc);
		evtOperation = eventOp;
		this.oldIndex = oldIndex;
		this.newIndex = newIndex;
	}
	/**
	 * gets the event type.
	 * @return The event type, one of OPERATION_NOP, OPERATION_ADD, OPERATION_CHANGE,
	 * OPERATION_REMOVE and OPERATION_REORDER.
	 */
	public int getOperation()
	{
		return evtOperation;
	}
	
	/**
	 * Returns the index as given, which may be -1 when the operation has no old position.
	 */
	public int getOldIndex()
	{
	    return oldIndex;
	}
	
	/**
	 * Returns the index as given, which may be -1 when the operation has no new position.
	 */
	public int getNewIndex()
	{
	    return newIndex;
	}
}
