/*
 * Declares the integer constant 3 under the name S_NOTEXIST.
 */
package com.valvovel.img.OCCA.OCCAs;

public interface S_NOTEXIST
{

    public static final int value = 3;
}
