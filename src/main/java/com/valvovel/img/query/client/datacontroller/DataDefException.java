package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.QueryException;

/**
 * Abstract base class for data definition operation exceptions.
 */
public abstract class DataDefException extends QueryException
{
	//  this is an abstract class
}
