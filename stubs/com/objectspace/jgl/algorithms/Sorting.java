// Stand-in for the ObjectSpace JGL collections library: sorts a sequence in place by a "less than"
// predicate (java.util.Arrays.sort does the work).
package com.objectspace.jgl.algorithms;

import com.objectspace.jgl.BinaryPredicate;
import com.objectspace.jgl.adapters.IntArray;
import java.util.Arrays;

public final class Sorting {
    private Sorting() {
    }

    public static void sort(IntArray sequence, BinaryPredicate less) {
        int[] a = sequence.array();
        Integer[] boxed = new Integer[a.length];
        for (int i = 0; i < a.length; i++) {
            boxed[i] = Integer.valueOf(a[i]);
        }
        Arrays.sort(boxed, (x, y) -> less.execute(x, y) ? -1 : less.execute(y, x) ? 1 : 0);
        for (int i = 0; i < a.length; i++) {
            a[i] = boxed[i].intValue();
        }
    }
}
