/*
 * Int constant 6, read by callers as S_BATCHED.value.
 */
package com.valvovel.img.OCA.OCAs;

public interface S_BATCHED 
{
    final public static int value = (int)6;
}
