/*
 * Navigation over a field hierarchy by field number: parent, child and sibling moves and a
 * depth-first walk, each returning the new field. DimensionHierarchyCacheIterator uses -1 for no
 * field or the metaroot.
 */
package com.valvovel.img.occa.model;

public interface DimensionIterator extends Cloneable {

    public Object clone();

    public void synchronize(DimensionIterator iter);

    public boolean equals(DimensionIterator iter);

    public int current();

    public int depth();

    public int parent();

    public int firstChild();

    public int lastChild();

    public int nextSibling();

    public int prevSibling();

    // Visits children before siblings
    public int nextDepthFirst();

    public boolean moveToDepthFirst(int field);

    public boolean isAParent();

    public boolean isAClone();

    public boolean nextClone();

}
