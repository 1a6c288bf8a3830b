/*
 * Models the five severity levels as fixed singleton objects, each holding its integer code from 0
 * to 4. Each one is recorded in a table so that from_int can map a code back to the same instance,
 * and values can therefore be compared by identity.
 */
package com.valvovel.img.OCA.OCAftp;

import org.omg.CORBA.portable.IDLEntity;

/**
*  Severity levels of an error.
*
**/

public final class severity implements IDLEntity {
	private        int __severity_v;
	/**
	 * Declared before the constants so the table exists when each constant's constructor stores
	 * itself in it; there is one slot for each code from 0 to 4.
	 */
	private static com.valvovel.img.OCA.OCAftp.severity[]
		__array = new com.valvovel.img.OCA.OCAftp.severity [5];

	public static final int _sev_none     = 0;
	public static final com.valvovel.img.OCA.OCAftp.severity sev_none     = new com.valvovel.img.OCA.OCAftp.severity(_sev_none);
	public static final int _sev_info     = 1;
	public static final com.valvovel.img.OCA.OCAftp.severity sev_info     = new com.valvovel.img.OCA.OCAftp.severity(_sev_info);
	public static final int _sev_warning  = 2;
	public static final com.valvovel.img.OCA.OCAftp.severity sev_warning  = new com.valvovel.img.OCA.OCAftp.severity(_sev_warning);
	public static final int _sev_error    = 3;
	public static final com.valvovel.img.OCA.OCAftp.severity sev_error    = new com.valvovel.img.OCA.OCAftp.severity(_sev_error);
	public static final int _sev_fatal    = 4;
	public static final com.valvovel.img.OCA.OCAftp.severity sev_fatal    = new com.valvovel.img.OCA.OCAftp.severity(_sev_fatal);


	public int value() {
		return __severity_v;
	}

	public static com.valvovel.img.OCA.OCAftp.severity from_int(int val) {
		return __array[val];
	}

	protected severity(int val) {
		__array[val] = this;
		__severity_v = val;
	}

};
