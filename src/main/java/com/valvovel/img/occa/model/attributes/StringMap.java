/*
 * Interns strings: each lookup returns the first equal string stored in a synchronized, sorted
 * map.
 */
package com.valvovel.img.occa.model.attributes;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public class StringMap extends StringCollection
{
	private Map map;
	
	
	public StringMap()
	{
		super();
		
		map = Collections.synchronizedMap(new TreeMap(new StringComparator()));
	}
	
	
	public String getString(String s)
	{
		String t;
		
		if( (t = (String) map.get(s)) != null) {
			return t;
		}
		else {
			// An unseen string maps to itself, becoming the returned copy.
			map.put(s, s);
			return s;
		}
	}
}
