/*
 * Declares the integer constant 1 under the name S_GRANTED.
 */
package com.valvovel.img.OCCA.OCCAs;

public interface S_GRANTED
{

    public static final int value = 1;
}
