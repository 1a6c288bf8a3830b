/*
 * Extends RuntimeException, so methods can throw it without declaring it in a throws clause.
 */
package com.valvovel.img.occa.viewpoint;

/**
  ****************************************************************************
  * Unchecked exception for viewpoint errors.
  */
public class ViewpointRuntimeException extends RuntimeException
{
    /**
     * The message string goes unchanged to RuntimeException, where getMessage later returns it.
     */
    public ViewpointRuntimeException(String s)
    {
        super(s);
    }
}
