package com.valvovel.img.query.client.datacontroller.event;

import com.valvovel.img.query.datadefinition.IField;

/**
 * This event object represents changes that occur on fields of a data definition view. 
 * This event can be used to notify a listener that a field changes and the listener can get the
 * new field, the old field and the index positions of the field changed from the event object.
 */

public class FieldChangeEvent extends DataDefChangeEvent
{
	/**
	 * Null unless the operation adds or otherwise supplies a new field.
	 */
	protected IField newField;
	/**
	 * Null unless the operation removes or otherwise supplies an old field.
	 */
	protected IField oldField;
	
	/**
	 * Constructs a FieldChangeEvent object.
	 * @param eventSrc The source of the event.
	 * @param eventOp The event type, whether it is OPERATION_ADD, 
	 * OPERATION_REMOVE, or OPERATION_REORDER.
	 * @param newField If the eventOp is OPERATION_ADD, the newField parameter is
	 * not null and specifies the new field that gets added into the view.
	 * @param oldField If the eventOp is OPERATION_REMOVE, the oldField parameter is not null and
	 * specifies the field that gets removed from the view. 
	 * @param oldIndex The position where the old field residen in the field collection.
	 * @param newIndex The position where the new field should be located in the field collection
	 */
	public FieldChangeEvent(Object eventSrc, int eventOp, IField newField, IField oldField, int oldIndex, int newIndex)
	{
		// Both fields are stored as given; which one is null depends on the operation, so
		// listeners should check getOperation first.
		super(eventSrc, eventOp, oldIndex, newIndex);
		this.newField = newField;
		this.oldField = oldField;
	}
	
	/**
	 * gets the new field that gets added to the view.
	 * @return The new field that gets added to the view.
	 */
	public IField getNewField()
	{
		return this.newField;
	}

	/**
	 * gets the old field that gets removed from the view.
	 * @return The old field that gets removed from the view.
	 */	
	public IField getOldField()
	{
		return this.oldField;
	}
}
