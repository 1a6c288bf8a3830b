/*
 * QuickSort comparator that casts both arguments to IFieldValue and returns the first value's
 * compare result against the second.
 */
package com.valvovel.img.query.client.rowset;

import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.lib.QuickSort;

/**
 * Compares two IFieldValue objects for sorting.
 */

class FieldValueComparator implements QuickSort.Comparator
{
	public int compare(Object o1, Object o2)
	{
		return ((IFieldValue) o1).compare((IFieldValue) o2);
	}
}
