// Stand-in for the ObjectSpace JGL collections library: an iterator that reads its current element
// and steps forward.
package com.objectspace.jgl;

import java.util.Enumeration;

public interface ForwardIterator extends Enumeration {
    Object get();

    void advance();
}
