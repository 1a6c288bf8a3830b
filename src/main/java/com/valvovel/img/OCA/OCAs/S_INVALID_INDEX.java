/*
 * Int constant 5, read by callers as S_INVALID_INDEX.value.
 */
package com.valvovel.img.OCA.OCAs;

public interface S_INVALID_INDEX 
{
    final public static int value = (int)5;
}
