/*
 * Reports a change to a HolosAdjustable, with the kind of change and the resulting value.
 */
package com.valvovel.img.holostools.awt;

public class HolosAdjustmentEvent {

    /**
     * Kinds of change passed as adjustmentType; the event itself does not check that a type is one
     * of these.
     */
    public static final int UNIT_INCREMENT = 1;
    public static final int UNIT_DECREMENT = 2;
    public static final int BLOCK_DECREMENT = 3;
    public static final int BLOCK_INCREMENT = 4;
    public static final int TRACK = 5; 

    HolosAdjustable adjustable;
    int value;
    int adjustmentType;

    public HolosAdjustmentEvent(HolosAdjustable adj, int type, int val) {
	adjustable = adj;
	adjustmentType = type;
	value = val;
    }

    public HolosAdjustable getAdjustable() {
	return adjustable;
    }

    public int getValue() {
	return value;
    }

    public int getAdjustmentType() {
	return adjustmentType;
    }

}
