/*
 * Int constant 0, read by callers as S_OK.value.
 */
package com.valvovel.img.OCA.OCAs;

public interface S_OK 
{
    final public static int value = (int)0;
}
