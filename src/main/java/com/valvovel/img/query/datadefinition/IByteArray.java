/*
 * Exposes a byte buffer by length, by single index, or as a whole array.
 */
package com.valvovel.img.query.datadefinition;

public interface IByteArray {

	//Content
	public int getByteCount();
	public byte getByte(int index);
	public byte[] getByteArray();
	public void setByteArray(byte[] value);

}
