package com.valvovel.img.occa.model;

import com.valvovel.img.occa.connection.Connection;

/** Interface which defines the abstract Structure class for OCCA.
*/
public interface Structure {

	/** Returns the count() of dimensions attached to this structure.
	*/
	public int countDims();
	/** Returns the connection this structure resides on.
	*/
	public Connection getConnection();
	/** Returns the name of this structure.
	*/
	public String getName();
	/** Locks this structure so that it cannot be reassigned to other data.
	*/
	public void lock();
	/** Returns TRUE if this structure is locked.
	*/
	public boolean isLocked();
	/** Unlocks this structure so that it can be reassigned to other data.
	*/
	public void unlock();
	/** Retrieves the dimensions associated with this structure.
	*/
	public StructureDimension[] getDimensions();
	/** The values indicate the structure class. */
	public static final int NO_CLASS		= 0;   
	/**
	 * These class codes are returned by getStrClass, and NO_CLASS = 0 is the default class.
	 */
	public static final int NUMERIC_SINGLE  = 1;   
	public static final int NUMERIC_DOUBLE  = 2;   
	public static final int NUMERIC_TEXT    = 3;   
	public static final int NUMERIC_DATE    = 4;	
	/** Return the class of the data in this structure. The class can be one of
	NO_CLASS, NUMERIC_SINGLE, NUMERIC_DOUBLE, NUMERIC_TEXT, NUMERIC_DATE.
	*/
	public int getStrClass();
	/** Generates and returns a new structure datafeed from this structure.
	*/
	public StructureDatafeed newDatafeed();
	/** The StructureListener will be notified of any changes to this structure.
	*/
	public void addListener(StructureListener listener);
	/** Removes the given StructureListener from this structure.
	*/
	public void removeListener(StructureListener listener);
}
