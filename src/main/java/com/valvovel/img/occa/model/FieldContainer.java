/*
 * A set of field numbers with single, range and bulk add and remove, membership tests, a count and
 * bidirectional iteration; FieldList implements it.
 */
package com.valvovel.img.occa.model;

public interface FieldContainer extends Cloneable {

    public Object clone();

    public boolean equals(Object obj);

    public int countItems();

    public void clear();

    public void add(int dfn);

    public void add(int fromDfn, int toDfn);

    public void add(FieldContainer container);

    public void remove(int dfn);

    public void remove(int fromDfn, int toDfn);

    public void remove(FieldContainer container);

    public boolean contains(int dfn);

    public BidirectionalFieldIterator newIterator();

}
