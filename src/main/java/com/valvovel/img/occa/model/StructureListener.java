package com.valvovel.img.occa.model;

/** This interface should be implemented by any objects wanting to track changes to
structures. If the structure data is changed, the portions of the interface that use data
should probably start refetching that data.
*/
public interface StructureListener {

	/** Alerts the listener that a change has been detected in the specified structure. 
	The type of structural event is also provided.
	*/
	public void structureChanged(StructureEvent sevent);
}
