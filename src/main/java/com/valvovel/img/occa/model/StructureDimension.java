package com.valvovel.img.occa.model;

/**This interface defines the structure dimensions for OCCA.*/

public interface StructureDimension {
	/** Returns the name of this dimension. */
	public String getName();
	/** Returns the class of this dimension. */
	public int getDimClass();
	/** Returns true if this dimension is hierarchical. */
	public boolean isHierarchical();
	/** Returns the count of fields in this dimension.*/
	public int countFields();
	/** Returns the name of the given dimension DFN. */
	public String getFieldName(int dfn); 
	/** Returns the long name of the given dimension DFN, if long names 
	are supported by the given dimension. */
	public String getLongName(int dfn);
	/** Returns the DFN of the given dimmer member name. */
	public int getDFN(String dimName);
	/** Returns a array of field consolidation modes for the given member field DFNs. */
	public BlockQuery getFieldConsModes(int[] fldDefs);
	/** Returns an array of field names for the given member field DFNs. */
	public BlockQuery getFieldNames(int[] fldDefs);
	/** Returns a array of long field names for the given member field DFNs, if long names 
	are supported by the given dimension. */
	public BlockQuery getLongNames(int[] fldDefs);
	/** Return the dimension definition ordinal. */
	public int getDefinitionOrdinal();
	/** DFN_NIL indicates an error. The other values indicate the dimension class. */
	public static final int DFN_NIL		= -1;
	/** Dimension class none. */
	public static final int NONE 		= 0;
	/** Dimension class normal. */	
	public static final int NORMAL	 	= 1;
	/** Dimension class items. */
	public static final int ITEMS 		= 2;
	/** Dimension class location. */
	public static final int LOCATION  	= 3;
	/** Dimension class currency. */
	public static final int CURRENCY  	= 4;
	/** Dimension class time. */
	public static final int TIME      	= 5;
	/** Returns a dimension iterator for this dimension. */
	public DimensionIterator newIterator();
	/** Returns true if the given dimension DFN is a parent. */
	public boolean isAParent(int dfn);
	/**Returns an integer array containing all the direct children of the given parent.*/
	public int[] getChildren(int parDFN);
}
