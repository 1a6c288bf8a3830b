/*
 * Holds a byte array by reference, with no copy on set or get, and reports its length, counting a
 * null array as empty.
 */
package com.valvovel.img.query.datadefinition;

import java.io.Serializable;

public class CByteArray implements IByteArray, Serializable {

	byte[] m_byteArray;

	public CByteArray(byte[] byteArray) {
		super();
		m_byteArray = byteArray;
	}

	public CByteArray() {
		super();
		m_byteArray = null;
	}

	public int getByteCount() {
		return (m_byteArray != null) ? m_byteArray.length : 0;
	}

	public byte getByte(int iIndex) {
		// Throws NullPointerException when no array is set, and ArrayIndexOutOfBoundsException
		// outside 0 to getByteCount()-1.
		return m_byteArray[iIndex];
	}

	public byte[] getByteArray() {
		return m_byteArray;
	}

	public void setByteArray(byte[] ByteArray) {
		m_byteArray = ByteArray;
	}

}
