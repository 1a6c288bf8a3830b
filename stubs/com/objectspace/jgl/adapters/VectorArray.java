// Stand-in for the ObjectSpace JGL collections library: a growable sequence (java.util.ArrayList).
package com.objectspace.jgl.adapters;

import java.util.ArrayList;

public class VectorArray {
    private final ArrayList items = new ArrayList();

    public ArrayList list() {
        return items;
    }
}
