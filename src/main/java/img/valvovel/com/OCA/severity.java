/*
 * Enum of error severity from none (0) to fatal (4), with one shared instance per code; from_int
 * maps a code to its instance, and send and receive carry the code as an int.
 */
package img.valvovel.com.OCA;

// Represents the severity of an error

public final class severity implements jacorb.Orb.Enum {
	/**
	 * -1 marks an instance made by the public constructor that receive has not yet filled.
	 */
	private int value = -1;

	// No error
	public static final int _sev_none = 0;
	public static final severity sev_none = new severity(_sev_none);

	// Informative message
	public static final int _sev_info = 1;
	public static final severity sev_info = new severity(_sev_info);

	// Warning message
	public static final int _sev_warning = 2;
	public static final severity sev_warning = new severity(_sev_warning);

	// Error message
	public static final int _sev_error = 3;
	public static final severity sev_error = new severity(_sev_error);

	// Fatal message
	public static final int _sev_fatal = 4;
	public static final severity sev_fatal = new severity(_sev_fatal);

	public int value() {
		return value;
	}

	/**
	 * Codes outside 0 to 4 give null; for example from_int(5) returns null.
	 */
	public static severity from_int(int value) {
		switch (value) {
			case _sev_none: return sev_none;
			case _sev_info: return sev_info;
			case _sev_warning: return sev_warning;
			case _sev_error: return sev_error;
			case _sev_fatal: return sev_fatal;
			default : return null;
		}
	}

	private severity (int value) {
		this.value = value;
	}

	public severity () {
	}

	public void send (jacorb.Orb.CDROutputStream out)
		throws java.io.IOException {
		out.send_object(value);
	}

	/**
	 * Returns the shared instance for the code read, whereas receive sets this object's own value,
	 * so an object filled by receive is a distinct object from the shared constant under ==.
	 */
	public jacorb.Orb.Enum receiveEnum (jacorb.Orb.CDRInputStream in) throws java.io.IOException {
		return from_int(in.readInt());
	}
	public void receive (jacorb.Orb.CDRInputStream in)
		throws java.io.IOException {
		value = in.readInt();
	}
}
