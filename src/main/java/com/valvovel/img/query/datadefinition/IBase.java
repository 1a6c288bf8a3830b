/*
 * Declares a string UID that implementing objects expose for reading and replacing.
 */
package com.valvovel.img.query.datadefinition;

public interface IBase {
	//Properties
	public String getUID();
	public void setUID(String uid);
}
