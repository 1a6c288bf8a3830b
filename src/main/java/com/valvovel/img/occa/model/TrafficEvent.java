package com.valvovel.img.occa.model;

/** A data transaction seen on a connection, told to its TrafficListener. */
public class TrafficEvent extends java.util.EventObject {

	public TrafficEvent(Object source) {
		super(source);
	}
}
