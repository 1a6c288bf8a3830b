// Stand-in for the ObjectSpace JGL collections library: a view of an int[] as a sequence of
// Integers; changes made through it (by a sort) land in the array itself.
package com.objectspace.jgl.adapters;

public class IntArray {
    private final int[] array;

    public IntArray(int[] array) {
        this.array = array;
    }

    public int[] array() {
        return array;
    }
}
