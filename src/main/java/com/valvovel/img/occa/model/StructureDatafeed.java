package com.valvovel.img.occa.model;

/** StructureDatafeed is an interface through which structure data is accessed.
*/
public interface StructureDatafeed {

	/** Returns the value found at the specified cell. If the value is one of the NaN
	values that can be returned by the data retrieval process, that NaN value will be
	returned. 
	*/
	public double getCellValue(Coordinate location);
	/** Generates a new data iterator for the data in this structure.
	*/
	public DataIterator newIterator();
	/** Retrieves the values in the specified intersect. The data
	is returned in ascending dimension order if the ascending boolean is true.
	*/
	public void getData(boolean ascending, Tuple intersect, 
			DataIterator values);
	/** Retrieves the values in the specified intersect. The data
	is returned in ascending dimension order if the ascending boolean is true. If the 
	extrapolateDetailLevel boolean is true, then a coarser version of the data will be 
	returned if necessary.
	*/
	public void getData(boolean ascending, Tuple intersect, 
			DataIterator values, boolean extrapolateDetailLevel);
	/** Returns an array containing the valid java NaN types for this agent.
	*/
	public NaN[] getValidNaNs();
}
