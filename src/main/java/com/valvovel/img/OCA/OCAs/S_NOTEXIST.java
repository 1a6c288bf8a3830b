/*
 * Int constant 4, read by callers as S_NOTEXIST.value.
 */
package com.valvovel.img.OCA.OCAs;

public interface S_NOTEXIST 
{
    final public static int value = (int)4;
}
