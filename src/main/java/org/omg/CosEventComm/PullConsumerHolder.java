package org.omg.CosEventComm;

import jacorb.Orb.ReferenceHolder;

/**
 * Holder for a PullConsumer reference, typed by the name passed to the base class.
 */
public class PullConsumerHolder extends ReferenceHolder
{
	public PullConsumer type_marker;

	/**
	 * Sets Type field of base class to correct typeId
	 */
	
	public PullConsumerHolder()
	{
		super("org.omg.CosEventComm.PullConsumer");
	}

	/**
	 * Passes obj_reference to base class constructor and sets correct
	 * typeId for Type field
	 * @param obj_reference Object reference to contain
	 * @see jacorb.Orb.ReferenceHolder
	 */
	
	public PullConsumerHolder(PullConsumer obj_reference)
	{                   
		super(obj_reference, "org.omg.CosEventComm.PullConsumer");    
	}                    
	
	/**
	 * Sets the contained object reference to reference supplied
	 * @param reference Object reference to contain
	 */
                                                                               
	public void set_ref(PullConsumer reference)
	{
		// The inherited type field is passed along, so the stored type name stays as the
		// constructor set it.
		super.set_ref(reference, type);
	}

	/**
	 * Returns reference to contained object
	 * @return Reference to contained object 
	 */
	
	public PullConsumer get_ref()
	{
		// The cast throws ClassCastException if ref holds something other than a PullConsumer.
		return ( PullConsumer ) ref;
	}
}
