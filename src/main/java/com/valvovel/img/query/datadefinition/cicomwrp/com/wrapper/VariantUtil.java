package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.ms.com.SafeArray;
import com.ms.com.Variant;

/**
 * Turns COM values into the Java objects the data definition classes hold.
 */
public final class VariantUtil
{
	/**
	 * Null for a null or empty variant, the bytes for an array of bytes, else the variant's own
	 * value.
	 */
	public static Object VariantToObject(Variant v)
	{
		if (v == null || v.getvt() == Variant.VariantEmpty)
			return null;
		Object o = v.toObject();
		if (o instanceof SafeArray)
			return ((SafeArray)o).toByteArray();
		return o;
	}
}
