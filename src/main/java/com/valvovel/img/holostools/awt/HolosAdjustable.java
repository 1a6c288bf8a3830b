/*
 * Gives an integer value that can be set and read back.
 */
package com.valvovel.img.holostools.awt;

public interface HolosAdjustable {

    public void setValue (int v);
    public int getValue();

}
