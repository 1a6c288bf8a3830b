package img.valvovel.com.OCA;

// Describes the reason for why a session was terminated by a server/agent

public final class abort_reason implements jacorb.Orb.Enum {
	/**
	 * Minus one marks an instance made by the public no-argument constructor and not yet filled by
	 * receive.
	 */
	private int value = -1;

	// No reason to abort the session
	public static final int _ar_none = 0;
	public static final abort_reason ar_none = new abort_reason(_ar_none);

	// Session terminated due to a fatal error
	public static final int _ar_fatal = 1;
	public static final abort_reason ar_fatal = new abort_reason(_ar_fatal);

	// Session terminated remotely
	public static final int _ar_termremote = 2;
	public static final abort_reason ar_termremote = new abort_reason(_ar_termremote);

	// Session terminated by a console
	public static final int _ar_termconsole = 3;
	public static final abort_reason ar_termconsole = new abort_reason(_ar_termconsole);

	public int value() {
		return value;
	}

	/**
	 * Maps a wire integer to its shared constant; any value outside zero to three gives null, so
	 * callers must check for it.
	 */
	public static abort_reason from_int(int value) {
		switch (value) {
			case _ar_none: return ar_none;
			case _ar_fatal: return ar_fatal;
			case _ar_termremote: return ar_termremote;
			case _ar_termconsole: return ar_termconsole;
			default : return null;
		}
	}

	/**
	 * Private so the four constants are the only instances with a set value.
	 */
	private abort_reason (int value) {
		this.value = value;
	}

	public abort_reason () {
	}

	public void send (jacorb.Orb.CDROutputStream out)
		throws java.io.IOException {
		// Only the integer is sent; the receiving side rebuilds the constant with from_int.
		out.send_object(value);
	}

	public jacorb.Orb.Enum receiveEnum (jacorb.Orb.CDRInputStream in) throws java.io.IOException {
		// Returns the shared constant, or null for an unknown integer, instead of filling this
		// instance.
		return from_int(in.readInt());
	}
	public void receive (jacorb.Orb.CDRInputStream in)
		throws java.io.IOException {
		// Stores the raw integer without checking it, so an unknown value stays in this instance.
		value = in.readInt();
	}
}
