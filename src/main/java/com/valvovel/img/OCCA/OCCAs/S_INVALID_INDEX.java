/*
 * Declares the integer constant 4 under the name S_INVALID_INDEX.
 */
package com.valvovel.img.OCCA.OCCAs;

public interface S_INVALID_INDEX
{

    public static final int value = 4;
}
