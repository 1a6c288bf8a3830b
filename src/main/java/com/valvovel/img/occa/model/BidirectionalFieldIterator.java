package com.valvovel.img.occa.model;

/**
 * <p>
 * Modifies the {@link FieldIterator} interface so that movement can occur
 * both forward and backward through the iteration.
 * </p>
 */
public interface BidirectionalFieldIterator extends FieldIterator {

    /**
     * Returns a clone of this instance.
     */
    public abstract Object clone();

    /**
     * Moves back to the previous element.
     */
    public abstract int retreat();

    /**
     * Returns true if there is a previous element.
     */
    public abstract boolean hasMoreBackward();
}
