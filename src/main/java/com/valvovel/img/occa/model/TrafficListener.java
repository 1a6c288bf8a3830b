package com.valvovel.img.occa.model;

/** This interface is used to listen for any data transactions made over a connection.
*/
public interface TrafficListener {

	/** Tell a traffic listener that a notice has been detected. 
	*
	*/
	public void trafficNotification(TrafficEvent tsevent);
}
