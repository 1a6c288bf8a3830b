/*
 * Holds fetched property values as a Vector of plain Objects, appended by addPropertyValue and
 * read by index or whole.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.IBase;

import java.util.Vector;

public interface IFetchDirectoryItemPropertiesResult 
	extends IBase
{
	Vector getPropertyValues();
	
	int getPropertyValueCount();
	Object getPropertyValue(int nIndex);
	void addPropertyValue(Object oValue);
}
