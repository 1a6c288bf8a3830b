package img.valvovel.com.ImplServ;

import jacorb.Orb.ReferenceOutHolder;

/*
 *  Out holder for a {@link CrystalInfoServices} reference.
 */
public class CrystalInfoServicesOutHolder extends  ReferenceOutHolder {
	/**
	 * Holds no value; it only marks the held type for the out-parameter holder.
	 */
	public CrystalInfoServices type_marker;

	/**
	 * Default constructor
	 */
	public CrystalInfoServicesOutHolder()
	{
		super("img.valvovel.com.ImplServ.CrystalInfoServices");
	}

	/**
	 * Constructor taking an instance of {@link CrystalInfoServices}
	 * that will be held by the Holder
	 */
	public CrystalInfoServicesOutHolder(CrystalInfoServices the_object)
	{
		super(the_object,"img.valvovel.com.ImplServ.CrystalInfoServices");
	}

	/**
	 * Sets the value of this instance.
	 */
	public void set_ref(CrystalInfoServices the_ref)
	{
		// Uses the type name given in the constructor, the same as the inout holder does.
		super.set_ref(the_ref,type);
	}

	/**
	 * Returns the value of this instance.
	 */
	public CrystalInfoServices get_ref()
	{
		return (CrystalInfoServices)ref;
	}
}
