/*
 * Int constant 2, read by callers as S_GRANTED.value.
 */
package com.valvovel.img.OCA.OCAs;

public interface S_GRANTED 
{
    final public static int value = (int)2;
}
