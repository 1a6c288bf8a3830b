/*
 * Receives HolosAdjustmentEvent notifications when an adjustable value changes.
 */
package com.valvovel.img.holostools.awt;

public interface HolosAdjustmentListener {

    public void adjustmentValueChanged(HolosAdjustmentEvent he);

}
