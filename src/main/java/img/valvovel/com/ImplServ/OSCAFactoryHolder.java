package img.valvovel.com.ImplServ;

import jacorb.Orb.ReferenceHolder;

/*
 *  Holder for an {@link OSCAFactory} reference.
 */
public class OSCAFactoryHolder extends ReferenceHolder {
	/**
	 * Holds no value; it only records the held type.
	 */
	public OSCAFactory type_marker;

	/**
	 * Default constructor
	 */
	public OSCAFactoryHolder() {
		super("img.valvovel.com.ImplServ.OSCAFactory");
	}

	/**
	 * Constructor taking an instance of {@link OSCAFactory}
	 * that will be held by the Holder
	 */
	public OSCAFactoryHolder(OSCAFactory the_object) {
		super(the_object,
				"img.valvovel.com.ImplServ.OSCAFactory");
	}

	/**
	 * Sets the value of this instance.
	 */
	public void set_ref(OSCAFactory the_ref) {
		// Passes the type name stored by the constructor for the type check.
		super.set_ref(the_ref, type);
	}

	/**
	 * Returns the value of this instance.
	 */
	public OSCAFactory get_ref() {
		// Unchecked cast of the stored reference.
		return (OSCAFactory) ref;
	}
}
