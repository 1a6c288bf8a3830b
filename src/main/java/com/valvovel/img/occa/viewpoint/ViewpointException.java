package com.valvovel.img.occa.viewpoint;

/**
  ****************************************************************************
  * Checked exception for viewpoint errors, for example during ordering.
  */
public class ViewpointException
    extends Exception
{
    /**
     * Checked, so callers such as ordering code must handle or declare it.
     */
    public ViewpointException(String string)
    {
        super(string);
    }
}
