/*
 * Enumerates five classes of data, each held as a shared constant paired with an int code from 0
 * to 4. from_int and receiveEnum map a code to its shared constant and return null for any other
 * code, and send writes this instance's code. Shared constants come from the private constructor,
 * while the public one leaves value at -1 until receive overwrites it.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;

import java.io.IOException;

public final class str_class implements jacorb.Orb.Enum
{
	private int value = -1;

	public int value()
	{
		return value;
	}

	/**
	 * For example, from_int(3) returns sc_text and from_int(7) returns null, so callers must
	 * handle null.
	 */
	public static str_class from_int( int value )
	{
		switch( value )
		{
			case _sc_none:
				return sc_none;
			case _sc_numeric_single:
				return sc_numeric_single;
			case _sc_numeric_double:
				return sc_numeric_double;
			case _sc_text:
				return sc_text;
			case _sc_date:
				return sc_date;
			default:
				return null;
		}
	}

	/**
	 * An unknown or undefined class of data
	 */
	public static final int _sc_none = 0;
	public static final str_class sc_none = new str_class(_sc_none);
	/**
	 * Numerical but with no decimal places
	 */
	public static final int _sc_numeric_single = 1;
	public static final str_class sc_numeric_single = new str_class(_sc_numeric_single);
	/**
	 * Numerical values with decimal places
	 */
	public static final int _sc_numeric_double = 2;
	public static final str_class sc_numeric_double = new str_class(_sc_numeric_double);
	/**
	 * Alphabetical or numeric values (ie. phone numbers)
	 */
	public static final int _sc_text = 3;
	public static final str_class sc_text = new str_class(_sc_text);
	/**
	 * Date or time values
	 */
	public static final int _sc_date = 4;
	public static final str_class sc_date = new str_class(_sc_date);

	private str_class(int value)
	{
		this.value = value;
	}

	public str_class(){}

	public void send( CDROutputStream os ) throws IOException
	{
		os.send_object( value );
	}

	public jacorb.Orb.Enum receiveEnum( CDRInputStream is ) throws IOException
	{
		int value = is.readInt();
		switch( value )
		{
			case _sc_none:
				return sc_none;
			case _sc_numeric_single:
				return sc_numeric_single;
			case _sc_numeric_double:
				return sc_numeric_double;
			case _sc_text:
				return sc_text;
			case _sc_date:
				return sc_date;
			default:
				return null;
		}
	}

	/**
	 * Unlike receiveEnum, this changes the code of this instance, which then differs from the
	 * shared constant with the same code.
	 */
	public void receive( CDRInputStream is ) throws IOException
	{
		value = is.readInt();
	}
}
