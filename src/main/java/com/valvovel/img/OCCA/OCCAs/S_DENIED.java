/*
 * Declares the integer constant 2 under the name S_DENIED.
 */
package com.valvovel.img.OCCA.OCCAs;

public interface S_DENIED
{

    public static final int value = 2;
}
