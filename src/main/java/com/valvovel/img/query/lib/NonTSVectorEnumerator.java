package com.valvovel.img.query.lib;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Enumerates a NonTSVector from index 0 up, reading the vector's current contents (no lock and no
 * copy, like the vector itself).
 */
final class NonTSVectorEnumerator implements Enumeration {
    NonTSVector vector;
    int count;

    NonTSVectorEnumerator(NonTSVector v) {
        vector = v;
        count = 0;
    }

    public boolean hasMoreElements() {
        return count < vector.elementCount;
    }

    public Object nextElement() {
        if (count < vector.elementCount) {
            return vector.elementData[count++];
        }
        throw new NoSuchElementException("NonTSVectorEnumerator");
    }
}
