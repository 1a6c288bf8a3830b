package com.valvovel.img.query.client;

/**
 * This exception is thrown for any document operation when the
 * document contains parameters who missing values.
 */
public class MissingParameterValueException extends QueryDocOtherException
{
   /**
	 * Creates a missing parameter exception with a nested exception
    */
	public MissingParameterValueException(Exception ex)
	{
		// Keeps the original failure as the nested exception.
		super(ex);
	}
	
}
