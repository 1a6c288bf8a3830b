/*
 * Names one NaN marker by its exact 64-bit pattern, with one of the type codes below and a display
 * name. equals(double) compares raw bits: NaN never equals itself under ==, and
 * doubleToRawLongBits keeps the payload that tells the markers apart.
 */
package com.valvovel.img.occa.model;

public final class NaN {

    // Type
    public static final int NULL = 1;
    public static final int INVALID = 2;
    public static final int UNINIT = 3;
    public static final int NOTGOT = 4;
    public static final int GENERIC = 5;
    public static final int CALCFIELD = 6;
    public static final int MARK = 7;

    // Name
    public static final String NULL_NAME = "null";
    public static final String INVALID_NAME = "invalid";
    public static final String UNINIT_NAME = "uninit";
    public static final String NOTGOT_NAME = "notgot";
    public static final String GENERIC_NAME = "generic";
    public static final String CALCFIELD_NAME = "calcfield";
    public static final String MARK_NAME = "mark";

    public int type;
    public String name;
    public double pattern;
    private long patternBits;

    public NaN(int type, String name, long patternBits) {
        this.type = type;
        this.name = name;
        this.patternBits = patternBits;
        this.pattern = Double.longBitsToDouble(patternBits);
    }

    /**
     * Overloads rather than overrides Object.equals, so it is chosen only for a double argument.
     */
    public boolean equals(double d) {
        if (Double.doubleToRawLongBits(d) != patternBits) {
            return false;
        }
        return true;
    }
}
