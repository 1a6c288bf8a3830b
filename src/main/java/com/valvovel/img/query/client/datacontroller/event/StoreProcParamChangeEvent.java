package com.valvovel.img.query.client.datacontroller.event;

import com.valvovel.img.query.datadefinition.IParameterField;

/**
 * This event object represents changes that occur on store procedure parameters. 
 * This event can be used to notify a listener that a parameter changes and the listener can get the
 * new parameter, the old parameter and the index positions of the parameter changed from the event object.
 */

public class StoreProcParamChangeEvent extends DataDefChangeEvent
{
	/**
	 * Null unless a parameter was added or otherwise supplied as new.
	 */
	protected IParameterField newStoreProcParam;
	/**
	 * Null unless a parameter was removed or otherwise supplied as old.
	 */
	protected IParameterField oldStoreProcParam;
	
	/**
	 * Constructs a StoreProcParamChangeEvent object.
	 * @param eventSrc The source of the event.
	 * @param eventOp The event type, whether it is OPERATION_ADD, 
	 * OPERATION_REMOVE, or OPERATION_REORDER.
	 * @param newField If the eventOp is OPERATION_ADD, the newField parameter is
	 * not null and specifies the new parameter that gets added into the view.
	 * @param oldField If the eventOp is OPERATION_REMOVE, the oldField parameter is not null and
	 * specifies the parameter that gets removed from the view. 
	 * @param oldIndex The position where the old parameter resides in the parameter collection.
	 * @param newIndex The position where the new parameter should be located in the parameter collection.
	 */
	public StoreProcParamChangeEvent(Object eventSrc, int eventOp, IParameterField newField, IParameterField oldField, int oldIndex, int newIndex)
	{
		// Both parameters are stored as given; for an add only the new one is expected, for a
		// removal only the old one.
		super(eventSrc, eventOp, oldIndex, newIndex);
		this.newStoreProcParam = newField;
		this.oldStoreProcParam = oldField;
	}
	
	/**
	 * gets the new parameter that gets added to the view.
	 * @return The new parameter that gets added to the view.
	 */
	public IParameterField getNewStoreProcParam()
	{
		return this.newStoreProcParam;
	}

	/**
	 * gets the old parameter that gets removed from the view.
	 * @return The old parameter that gets removed from the view.
	 */	
	public IParameterField getOldStoreProcParam()
	{
		return this.oldStoreProcParam;
	}
}
