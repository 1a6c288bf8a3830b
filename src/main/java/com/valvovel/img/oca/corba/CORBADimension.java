package com.valvovel.img.oca.corba;

import OCA.OCADimension;
import OCA.fld_cons_mode;

import com.valvovel.img.occa.model.BlockQuery;
import com.valvovel.img.occa.model.DimensionHierarchyCache;
import com.valvovel.img.occa.model.DimensionIterator;
import com.valvovel.img.occa.model.FieldIterator;
import com.valvovel.img.occa.model.RangeVector;
import com.valvovel.img.occa.model.RangeVectorIterator;
import com.valvovel.img.occa.model.StructureDimension;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.Stub;
import jacorb.Orb.WString;

/**
 * Caches the name, field count and ordinal at construction, so those getters make no remote call
 * later.
 */
public class CORBADimension implements StructureDimension, CORBAReleaseable {

	CORBAStructure structure;
	OCADimension oca;
	DimensionHierarchyCache cache;
	CORBAFieldNameCache names;
	String name;
	int numFields;
	int ordinal;

	/**
	 * Manages multipart query for retrieving field consolidation modes.
	 */ 
	class ConsModesQuery implements BlockQuery {

		// Query Id from initial query
		int id;

		// The original requested coordinates for the query
		RangeVector requested;

		// Iterator to allow get/set of current coordinate
		FieldIterator reqIter;

		/*
		 * create a new consolidation modes query
		 * the constructor is accessible to CORBADimension and his buddies.
		 */
		ConsModesQuery(int[] positions) {
			requested = new RangeVector(positions);
			reqIter = new RangeVectorIterator(requested.toIntArray());
			// The remote query is started by the constructor, so each instance should be drained
			// or aborted.
			id = oca.queryFieldConsModes(positions);
		}

		/*
		 * setMaxPartial - set the maximum # of records to be
		 * returned in the next call, returns actual maximum size of
		 * the return.
		 */
		public int setMaxPartial(int maxLen) {
			// The value is narrowed to short, so values above 32767 wrap.
			return oca.queryPartialMaxLength(id, (short)maxLen);
		}

		/*
		 * next - get the next consolidation modes block
		 */
		public Object[] next() {
			fld_cons_mode[] modes = oca.queryNextConsModes(id);

			// Convert modes to Integers
			Integer[] results = new Integer[modes.length];
			for (int i=0; i<results.length; i++) {
				results[i] = new Integer(modes[i].value());
			}
			return results;
		}

		/*
		 * abort - halt the current consolidation mode query.
		 */
		public void abort() {
			oca.queryAbort(id);
		}
	}

	/**
	 * Creates a CORBA interface to a dimension.
	 */
	public CORBADimension(CORBAConnection connection, CORBAStructure structure, OCADimension oca) {
		this.structure=structure;
		this.oca = oca;
		numFields=oca.getNumFields();
		connection.addObject(this);
		cache = new DimensionHierarchyCache(this, new CORBADimensionIterator(connection, oca.newIterator()));
		names = new CORBAFieldNameCache(oca);
		name = oca.getName().getString();
		ordinal = oca.getDefinitionOrdinal();
	}

	public void finalize() {
		if (oca != null) {
			oca.free();
		}
		oca = null;
	}

	/**
	 * Get name of the dimension.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Return dimension class as an integer.
	 */
	public int getDimClass() {
		return oca.getDimClass().value();
	}

	/**
	 * Determine if dimension is hierarchical.
	 */
	public boolean isHierarchical() {
		return oca.isHierarchical();
	}

	/**
	 * Return cached number of fields in the dimension
	 */
	public int countFields() {
		return numFields;
	}

	/**
	 * Return the short name of a field, fetching and caching it
	 * on first request.
	 */
	public String getFieldName(int fieldNumber) {
		return names.getFieldName(fieldNumber);
	}

	/**
	 * An empty long name is returned as null, as the cache also does.
	 */
	public String getLongName(int fieldNumber) {
		String ret = names.getLongName(fieldNumber);
		if ((ret!=null)&&ret.equals("")) {
			return null;
		}
		return ret;
	}

	/**
	 * Return a definition ordinal given the name.
	 */
	public int getDFN(String dimName) {
		return oca.getDFN(new WString(dimName));
	}

	/**
	 * Retrieve field consolidation modes for the dimension on
	 * accessor-specified fields.
	 */
	public BlockQuery getFieldConsModes(int[] positions) {
		return new ConsModesQuery(positions);
	}

	/**
	 * Retrieve field names for the dimension on the given list
	 * of fields in the dimension.
	 */
	public BlockQuery getFieldNames(int[] positions) {
		return names.getFieldNames(positions);
	}

	/**
	 * Retrieve long names for the dimension on the given list
	 * of fields in the dimension.
	 */
	public BlockQuery getLongNames(int[] positions) {
		return names.getLongNames(positions);
	}

	/**
	 * Return the definition ordinal assigned to the dimension by the OCA.
	 */
	public int getDefinitionOrdinal() {
		return ordinal;
	}

	/**
	 * Return a new iterator over the entire dimension, served from
	 * the local hierarchy cache.
	 */
	public DimensionIterator newIterator() {
		return cache.newIterator();
	}

	/**
	 * Answered from the local hierarchy cache, while getChildren below always goes to the server.
	 */
	public boolean isAParent(int pos) {
		return cache.isAParent(pos);
	}

	public int[] getChildren(int pos) {
		return oca.getChildren(pos);
	}

	/**
	 * Release instance object.
	 */
	public void release() {
		// oca is null afterward, so any later remote call on this dimension throws
		// NullPointerException.
		oca.free();
		CDRInputStream.release((Stub)oca);
		oca = null;
	}
}
