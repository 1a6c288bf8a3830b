package org.omg.CosEventComm;

import jacorb.Orb.ReferenceOutHolder;

/**
 * Out-parameter holder for a PullSupplier reference, typed by the name passed to the base class.
 */
public class PullSupplierOutHolder extends ReferenceOutHolder
{
	public PullSupplier type_marker;

	/**
	 * Sets Type field of base class to correct typeId
	 */
	
	public PullSupplierOutHolder()
	{
		super("org.omg.CosEventComm.PullSupplier");
	}

	/**
	 * Passes obj_reference to base class constructor and sets correct
	 * typeId for Type field
	 * @param obj_reference Object reference to contain
	 * @see jacorb.Orb.ReferenceOutHolder
	 */
	
	public PullSupplierOutHolder(PullSupplier obj_reference)
	{                   
		super(obj_reference, "org.omg.CosEventComm.PullSupplier");    
	}                    
	
	/**
	 * Sets the contained object reference to reference supplied
	 * @param reference Object reference to contain
	 */
                                                                               
	public void set_ref(PullSupplier reference)
	{
		// The inherited type field is passed along, so the stored type name stays as the
		// constructor set it.
		super.set_ref(reference, type);
	}

	/**
	 * Returns reference to contained object
	 * @return Reference to contained object 
	 */
	
	public PullSupplier get_ref()
	{
		// The cast throws ClassCastException if ref holds something other than a PullSupplier.
		return ( PullSupplier ) ref;
	}
}
