package com.valvovel.img.ReportViewer;

// The required "compareTo" method returns:
//   < 0 if the receiver should precede "thatElement" in proper order
//   = 0 if the receiver and "thatElement" have the same position in order
//   > 0 if the receiver should follow "thatElement" in proper order
// The general contract for the method is that the expression
//   "(x.compareTo(y) > 0) == (y.compareTo(x) < 0)"
// implies that
//   "x.compareTo(y)" must throw an exception iff "y.compareTo(x)" throws an exception.

public interface Comparable
{



    /**
     * Follows the ordering contract described above; antisymmetry and consistent exceptions are
     * required of implementations.
     */
    public int compareTo(Object thatElement);

}
