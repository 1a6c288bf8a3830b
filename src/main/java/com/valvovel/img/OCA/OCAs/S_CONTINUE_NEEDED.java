/*
 * Int constant 1, read by callers as S_CONTINUE_NEEDED.value.
 */
package com.valvovel.img.OCA.OCAs;

public interface S_CONTINUE_NEEDED 
{
    final public static int value = (int)1;
}
