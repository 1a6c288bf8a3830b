/*
 * Dumps the bytes written so far as a hex string, two lowercase hex digits per byte.
 */
package com.valvovel.img.occa.model.attributes;

import java.io.ByteArrayOutputStream;

class ExtendedByteArrayOutputStream extends ByteArrayOutputStream
{
	public StringBuffer getHexString()
	{
		StringBuffer 	retval = new StringBuffer();

		for (int i = 0; i < this.count; i++)
		{
			String		oneByte = Integer.toHexString(this.buf[i]);
			if (oneByte.length() == 1)
			{
				oneByte = "0" + oneByte;
			}
			// A negative byte sign-extends, so -1 becomes ffffffff, and keeping the last two
			// characters gives ff.
			retval.append(oneByte.substring(oneByte.length() - 2, oneByte.length()));
		}

		return retval;
	}
}
