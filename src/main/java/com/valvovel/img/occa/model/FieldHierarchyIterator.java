/*
 * A field iterator that also reports depth, parent and children, and exposes a dimension iterator.
 */
package com.valvovel.img.occa.model;

public interface FieldHierarchyIterator extends FieldIterator {

    public int depth();

    public int parent();

    public boolean isAParent();

    public DimensionIterator getDimensionIterator();

}
