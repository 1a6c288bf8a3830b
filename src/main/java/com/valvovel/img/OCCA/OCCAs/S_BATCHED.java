/*
 * Declares the integer constant 5 under the name S_BATCHED.
 */
package com.valvovel.img.OCCA.OCCAs;

public interface S_BATCHED
{

    public static final int value = 5;
}
