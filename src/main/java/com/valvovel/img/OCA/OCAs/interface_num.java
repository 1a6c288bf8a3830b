/*
 * Holds the constant number 41 identifying this interface.
 */
package com.valvovel.img.OCA.OCAs;

public interface interface_num
{

    /**
     * Interface number
     */
    public static final short value = 41;
}
