package com.valvovel.img.OCA.OCAftp;

import org.omg.CORBA.portable.IDLEntity;

//
// IDL:OCA/OCAftp/file_write_mode:1.0
//
/**
 	Mode in which a file is opened for writing
 */
public  final class file_write_mode
	implements IDLEntity
{
	// must be initialized before the constants below register themselves
	private static file_write_mode[] values_ = new file_write_mode[3];

	/**
	 	write mode undefined
	 */
	public final static int _fwm_none = 0;

	/**
	 	write mode undefined
	 */
	public final static file_write_mode fwm_none = new file_write_mode(_fwm_none);

	/**
	 	open new file for write
	 */
	public final static int _fwm_create = 1;

	/**
	 	open new file for write
	 */
	public final static file_write_mode fwm_create = new file_write_mode(_fwm_create);

	/**
	 	open file for append
	 */
	public final static int _fwm_append = 2;

	/**
	 	open file for append
	 */
	public final static file_write_mode fwm_append = new file_write_mode(_fwm_append);


	public int value() {
		return value_;
	}

	public static file_write_mode from_int(int value) {
		// Only 0, 1 and 2 are registered; any other value throws ArrayIndexOutOfBoundsException,
		// not a CORBA error.
		return (file_write_mode)values_[value];
	}

	protected file_write_mode(int value) {
		// Each constant registers itself, so values_ must already exist when the static constants
		// are created.
		values_[value] = this;
		value_ = value;
	}

	private int value_;
}
