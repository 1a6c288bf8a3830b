/*
 * Int constant 3, read by callers as S_DENIED.value.
 */
package com.valvovel.img.OCA.OCAs;

public interface S_DENIED 
{
    final public static int value = (int)3;
}
