/*
 * Names a directory item and an indexed list of property IDs to fetch for it, read through
 * getPropertyCount and getProperty.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.DirectoryItemPropertyID;
import com.valvovel.img.query.datadefinition.IDirectoryItem;

public interface IFetchDirectoryItemPropertiesRequest 
	extends IRequestBase 
{
	IDirectoryItem getDirectoryItem();
	
	int getPropertyCount();
	DirectoryItemPropertyID getProperty(int nIndex);
}
