/*
 * Orders objects as Strings by natural order; non-Strings throw ClassCastException.
 */
package com.valvovel.img.occa.model.attributes;

import java.util.Comparator;

class StringComparator implements Comparator
{
	public int compare(Object s1, Object s2)
	{
		return ((String) s1).compareTo((String) s2);
	}
}
