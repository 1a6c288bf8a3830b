package img.valvovel.com.ImplServ;

import jacorb.Orb.ReferenceHolder;

/*
 *  Holder for a {@link CrystalInfoServices} reference.
 */
public class CrystalInfoServicesHolder extends  ReferenceHolder {
	/**
	 * Holds no value; it only carries the held type in its declaration.
	 */
	public CrystalInfoServices type_marker;

	/**
	 * Default constructor
	 */
	public CrystalInfoServicesHolder()
	{
		super("img.valvovel.com.ImplServ.CrystalInfoServices");
	}

	/**
	 * Constructor taking an instance of {@link CrystalInfoServices}
	 * that will be held by the Holder
	 */
	public CrystalInfoServicesHolder(
		CrystalInfoServices the_object)
	{
		super(the_object,"img.valvovel.com.ImplServ.CrystalInfoServices");
	}

	/**
	 * Sets the value of this instance.
	 */
	public void set_ref(CrystalInfoServices the_ref)
	{
		// Passes the type name stored by the constructor, so the reference is checked against that
		// type.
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
