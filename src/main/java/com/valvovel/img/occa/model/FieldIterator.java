package com.valvovel.img.occa.model;

/**
 * Returns -1 from current before the first item and after the last.
 */
public interface FieldIterator extends Cloneable {

    public Object clone();

    public int current();

    // Advance one item at a time
    public int advance();

    // Returns true if no forward iterating has been done
    public boolean isAtStart();

    // Returns true if on the first item
    public boolean isAtFirst();

    // Returns true if on the last item
    public boolean isAtLast();

    // Returns true if advanced past the last item
    public boolean isAtEnd();

    // Returns true if advancing would yield another item
    public boolean hasMoreForward();

}
