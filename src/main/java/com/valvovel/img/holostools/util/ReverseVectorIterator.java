package com.valvovel.img.holostools.util;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Enumerates the elements of a vector from the last to the first.
 *
 */
public class ReverseVectorIterator implements Enumeration {
    // current position 
    int position = 0;
    Vector v = null;
    /**
     * Walks from the last index down to 0; an empty vector has no elements at once.
     */
    public ReverseVectorIterator(Vector v) {
	this.v = v;
	// start at the end
	position = (v.size() -1);
    }

    public boolean hasMoreElements() {
	if (position < 0)
	    return false;
	return true;
    }

    /**
     * Calling past the first element indexes -1 and throws.
     */
    public Object nextElement() {
	Object value = v.elementAt(position);
	position--;
	return value;

    }
}
