/*
 * Declares the integer constant 0 under the name S_OK.
 */
package com.valvovel.img.OCCA.OCCAs;

public interface S_OK
{

    public static final int value = 0;
}
