// Stand-in for the ObjectSpace JGL collections library: a view of an Object[] as a sequence.
package com.objectspace.jgl.adapters;

import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;

public class ObjectArray {
    private final Object[] array;

    public ObjectArray(Object[] array) {
        this.array = array;
    }

    public Enumeration elements() {
        return Collections.enumeration(Arrays.asList(array));
    }
}
