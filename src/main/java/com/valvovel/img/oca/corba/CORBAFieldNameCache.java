package com.valvovel.img.oca.corba;

import OCA.OCADimension;

import com.valvovel.img.occa.model.BlockQuery;
import com.valvovel.img.occa.model.RangeVector;

import jacorb.Orb.WString;

/**
 * Keeps per-field name caches sized to the dimension's field count; field numbers outside
 * 0..count-1 throw ArrayIndexOutOfBoundsException.
 */
public class CORBAFieldNameCache {

	OCADimension dimension;
	String[] shortNames;
	String[] longNames;
	RangeVector shortList;
	RangeVector longList;

	public CORBAFieldNameCache(OCADimension dimension) {
		int numFields = dimension.getNumFields();
		shortNames = new String[numFields];
		longNames = new String[numFields];
		shortList = new RangeVector();
		longList = new RangeVector();
		this.dimension = dimension;
	}

	/**
	 * Return the short name for an object in the dimension,
	 * fetching and caching it on first request.
	 */
	public String getFieldName(int fieldNumber) {
		String ret = shortNames[fieldNumber];
		if (ret == null) {
			ret = dimension.getFieldName(fieldNumber).getString();
			shortNames[fieldNumber] = ret;
			// Records which fields have already been fetched; the name array alone already
			// prevents a refetch of short names.
			shortList.add(fieldNumber, true);
		}
		return ret;
	}

	public String getLongName(int fieldNumber) {
		String ret = longNames[fieldNumber];
		// A cached null long name is remembered in longList to avoid refetching
		if ((ret==null)&&(!longList.contains(fieldNumber))) {
			ret = dimension.getLongName(fieldNumber).getString();
			// An empty long name is stored as null, so longList is what tells "fetched but empty"
			// apart from "not fetched yet".
			if (ret.equals("")) {
				ret = null;
			}
			longNames[fieldNumber] = ret;
			longList.add(fieldNumber, true);
		}
		return ret;
	}

	/**
	 * Retrieve field names for the dimension on the given list
	 * of fields in the dimension.
	 */
	public BlockQuery getFieldNames(int[] positions) {
		return new CORBAFieldNameCacheBlockQuery(this, positions, false);
	}

	/**
	 * Retrieve long names for the dimension on the given list
	 * of fields in the dimension.
	 */
	public BlockQuery getLongNames(int[] positions) {
		return new CORBAFieldNameCacheBlockQuery(this, positions, true);
	}

	/**
	 * Converts one block of a remote name query started by CORBAFieldNameCacheBlockQuery to Java
	 * strings.
	 */
	public String[] queryNextNames(int queryId) {
		WString[] wstrings = dimension.queryNextNames(queryId);
		String[] strings = new String[wstrings.length];
		for (int i=0; i<strings.length; i++) {
			strings[i] = wstrings[i].getString();
		}
		return strings;
	}

	public void queryAbort(int queryId) {
		dimension.queryAbort(queryId);
	}
}
