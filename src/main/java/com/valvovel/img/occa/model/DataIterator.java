package com.valvovel.img.occa.model;

/**
 * Data iteration interface giving access to the current and next datum
 * at a location.
 */

public interface DataIterator {
	
	/**
	 * Position in the data that the current datum belongs to.
	 */
	public abstract Coordinate getLocation();
	public abstract double getNextDatum();
	public abstract double getThisDatum();
	public abstract boolean isDataAvailable();
	public abstract boolean isDataPending();	
}
