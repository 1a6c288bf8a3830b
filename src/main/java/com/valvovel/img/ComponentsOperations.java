/*
 * Declares the five remote operations on Components. They fetch all name-value pairs, add one or
 * many pairs, or delete one or many entries by name. Each may throw oca_abuse.
 */
package com.valvovel.img;

/**
 *	Generated from IDL interface "Components"
 */

public interface ComponentsOperations
{
	//	Methods from com.valvovel.img.Components
	public com.valvovel.img.OCA.nameValuePair[] GetAll()
		throws com.valvovel.img.OCA.oca_abuse;
	public void Add(com.valvovel.img.OCA.nameValuePair namevalue)
		throws com.valvovel.img.OCA.oca_abuse;
	public void Delete(String name)
		throws com.valvovel.img.OCA.oca_abuse;
	public void Adds(com.valvovel.img.OCA.nameValuePair[] namevalues)
		throws com.valvovel.img.OCA.oca_abuse;
	public void Deletes(String[] names)
		throws com.valvovel.img.OCA.oca_abuse;
}
