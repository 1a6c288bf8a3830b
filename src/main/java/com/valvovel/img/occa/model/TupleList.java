/*
 * Keeps Tuples in a Vector and merges neighbouring ones. add with compress merges into the last
 * tuple when isAdjacent reports an index above -1, and compressList merges every adjacent pair.
 * tuples_added counts tuples appended since the last clear or compression and decides whether
 * compressList runs. removeIntersections and computeNonIntersectTupleList replace intersecting
 * tuples with the pieces Tuple.split produces.
 */
package com.valvovel.img.occa.model;

import java.util.ListIterator;
import java.util.Vector;

public class TupleList extends Vector {
    /**
     * add(Tuple) adds one to this count and addAll adds the other list's size.
     */
    int tuples_added = 0;

    public Tuple getTuple(int index) {
        return (Tuple) get(index);
    }

    public void add(Tuple t) {
        super.add(t);
        tuples_added ++;
    }

    public void add(Tuple t, boolean compress) {
        int overlap = -1;
        if (size() > 0 && compress) {
            overlap = t.isAdjacent(lastTuple());
        }
        // A merge leaves both the size and tuples_added unchanged.
        if (overlap > -1) {
            synchronized (lastTuple()) {
                lastTuple().merge(t, overlap);
            }
        } else {
            add(t);
        }
    }

    public void addAll(TupleList tl) {
        super.addAll(tl);
        tuples_added += tl.size();
    }

    public Tuple lastTuple() {
        return (Tuple) lastElement();
    }


    public void clear() {
        super.clear();
        tuples_added = 0;
    }

    public void compressList(boolean force) {
            // Runs only with two or more tuples and either force or more than two additions since
            // the last reset; for example, three add calls make tuples_added 3.
            if (size() > 1 && ((tuples_added > 2) || force)) {
                int i;
                int overlap;
                synchronized (this) {
                        for (i = 0; i < size(); ++i) {
                            Tuple t1 = getTuple(i);
                            int j;
                            for (j = 0; j < i && j < size(); ++j) {
                                Tuple t2 = getTuple(j);
                                overlap = t1.isAdjacent(t2);
                                if (overlap > -1) {
                                    t1.merge(t2, overlap);
                                    // j-- makes the loop read index j again, which now holds the
                                    // tuple that followed the removed one.
                                    remove(j--);
                                }
                            }
                            for (j = i + 1; j < size(); ++j) {
                                Tuple t2 = getTuple(j);
                                overlap = t1.isAdjacent(t2);
                                if (overlap > -1) {
                                    t1.merge(t2, overlap);
                                    remove(j--);
                                }
                            }
                        }
                }
                tuples_added = 0;
            }
    }

    public void removeIntersections(Tuple tuple) {
        if (size() == 0) {
            return;
        }

        synchronized (this) {
            ListIterator i = listIterator();
            // Intersecting tuples are replaced by the pieces split writes into intersections; the
            // others are added with compression, so they may merge into the previous entry.
            TupleList newResults = new TupleList();
            while (i.hasNext()) {
                TupleList intersections = new TupleList();
                Tuple rest = new Tuple(tuple.countDimensions());
                Tuple t = (Tuple) i.next();
                if (t.isIntersect(tuple)) {
                    t.split(tuple, rest, intersections);
                    newResults.addAll(intersections);
                } else {
                    newResults.add(t, true);
                }
            }
            // After clear, addAll sets tuples_added to the new size.
            clear();
            this.addAll(newResults);
        }
    }

    public TupleList computeNonIntersectTupleList(Object tupleOrList) {
        TupleList tuples;
        if (tupleOrList instanceof Tuple) {
            tuples = new TupleList();
            // tupleOrList has static type Object, so this calls Vector.add(Object), not
            // add(Tuple), and tuples_added is not changed.
            tuples.add(tupleOrList);
        } else {
            // Any argument that is neither a Tuple nor a TupleList fails this cast with
            // ClassCastException.
            tuples = (TupleList) tupleOrList;
        }
        synchronized (this) {
            if (size() != 0) {
                // Walks this list from the last tuple to the first. Each tuple splits every
                // candidate it intersects, and newTuples keeps the pieces split places there plus
                // every non-intersecting candidate unchanged.
                int i = size() - 1;
                while (i >= 0 && tuples.size() > 0) {
                    Tuple t = getTuple(i);
                    TupleList newTuples = new TupleList();
                    for (ListIterator ti = tuples.listIterator(); ti.hasNext(); ) {
                        Tuple nextTuple = (Tuple) ti.next();
                        if (t.isIntersect(nextTuple)) {
                            Tuple rest = new Tuple(t.countDimensions());
                            nextTuple.split(t, rest, newTuples);
                        } else {
                            newTuples.add(nextTuple);
                        }
                    }
                    tuples = newTuples;
                    if (tuples.size() == 0)
                        return null;
                    --i;
                }
            } 
        }
        // When this list is empty, the argument list itself is returned rather than a copy.
        return tuples;
    }

}
