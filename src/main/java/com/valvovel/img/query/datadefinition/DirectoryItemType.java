/*
 * Enum-like type for directory item kinds, from server through cubedef plus an unknown value of
 * -1, each backed by one shared static instance. from_int turns any unlisted number into UNKNOWN
 * instead of failing, so reading a stored value always yields an instance. The XML serializer in
 * this document writes value() as text and reads it back through from_int, so UNKNOWN round-trips
 * as "-1". toString gives a lowercase name.
 */
package com.valvovel.img.query.datadefinition;

import java.io.Serializable;

public final class DirectoryItemType
	implements Serializable
{
	/**
	 * Instances from the public no-argument constructor keep this default, so they report -1 and
	 * print as "unknown".
	 */
	private int m_nValue = _unknown;
	
	public final static int _unknown = -1;
	public final static int _server = 0;
	public final static int _folder = 1;
	public final static int _report = 2;
	public final static int _connection = 3;
	public final static int _service = 4;
	public final static int _cube = 5;
	public final static int _cubeview = 6;
	public final static int _cubedef = 7;

	private DirectoryItemType (int m_nValue) { this.m_nValue = m_nValue; }
	public int value () { return m_nValue; }

	public final static DirectoryItemType
		UNKNOWN = new DirectoryItemType (_unknown),
		SERVER = new DirectoryItemType (_server),
		FOLDER = new DirectoryItemType (_folder),
		REPORT = new DirectoryItemType (_report),
		CONNECTION = new DirectoryItemType (_connection),
		SERVICE = new DirectoryItemType (_service),
		CUBE = new DirectoryItemType (_cube),
		CUBEVIEW = new DirectoryItemType (_cubeview),
		CUBEDEF = new DirectoryItemType (_cubedef);

	/**
	 * Use to create <code>DirectoryItemType</code> instance from integer value
	 * @param nValue Any of <code>_unknown, _server, _folder, _report,
	 * _connection, _service, _cube, _cubeview, _cubedef </code> 
	 * 
	 */
	public static final DirectoryItemType from_int (int nValue)
	{
		// _unknown has no case of its own and reaches the default, as does any out-of-range
		// number; from_int(9) returns UNKNOWN.
		switch (nValue)
		{
			case _server:
				return SERVER;
			case _folder:
				return FOLDER;
			case _report:
				return REPORT;
			case _connection:
				return CONNECTION;
			case _service:
				return SERVICE;
			case _cube:
				return CUBE;
			case _cubeview:
				return CUBEVIEW;
			case _cubedef:
				return CUBEDEF;
			default:
				return UNKNOWN;
		}
	}

	/**
	 * Default no-arg constructor
	 */
	public DirectoryItemType ()
	{
	}

	public String toString () {
		// Values outside 0..7, -1 included, fall out of the switch and print as "unknown".
		switch (m_nValue) {
		case _server:
			return "server";
		case _folder:
			return "folder";
		case _report:
			return "report";
		case _connection:
			return "connection";
		case _service:
			return "service";
		case _cube:
			return "cube";
		case _cubeview:
			return "cubeview";
		case _cubedef:
			return "cubedef";
		}
		return "unknown";
	}
}
