/*
 * Contract for a store that gathers columns from rowsets under a row size and answers, per field,
 * all values or only distinct ones.
 */
package com.valvovel.img.query.client.rowset;

import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.rowset.IRowset;
import com.valvovel.img.query.rowset.IRowsetMetaData;

public interface IBrowseDataStore
{
	public IRowsetMetaData getMetaData();
	public int getSize();
	public void setSize(int i);
	public void mergeDataValues(IRowset r);
	public IFieldValue[] getValues(IField f);
	public IFieldValue[] getUniqueValues(IField f);

} // end IBrowseDataStore
