/*
 * Passes its cause to QueryDocSavingException and adds no behavior, so only its type sets it
 * apart.
 */
package com.valvovel.img.query.client;

public class QueryDocSavingFileExistsException extends QueryDocSavingException
{
	public QueryDocSavingFileExistsException(Exception expt)
	{
		super(expt);
	}
}
