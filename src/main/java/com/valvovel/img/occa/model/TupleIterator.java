/*
 * Walks every coordinate in the grid spanned by a Tuple's range vectors, like an odometer in which
 * the last dimension changes fastest. Each dimension has its own RangeVectorIterator. advance and
 * retreat move through the five state bits and rebuild those iterators whenever they leave the
 * before-start or past-end state, so moving on from either end starts over at the other end. Both
 * refresh one Coordinate through getLocation, and current returns it only while the state marks a
 * real item.
 */
package com.valvovel.img.occa.model;

/* State bits: 1 before the first item, 2 at the first item, 4 between first and last,
 * 8 at the last item, 16 past the end. */
public class TupleIterator extends AbstractIterator {

    private Tuple tuple;
    /**
     * One Coordinate is reused for every position, and getLocation overwrites its values in place,
     * so a Coordinate returned earlier changes when the iterator moves.
     */
    private Coordinate location;
    /**
     * Holds one iterator per dimension, in the tuple's range-vector order; it is null until the
     * first advance or retreat.
     */
    private RangeVectorIterator[] iters;


    public TupleIterator(Tuple tuple) {
        this.tuple = tuple;
        location = null;
        state = AT_START;
        // An empty tuple starts in state AT_START|AT_END (1|16 = 17), which no switch case
        // matches, so advance and retreat leave it unchanged and return null.
        if (tuple.countItems() == 0)
            state |= AT_END;
    }

    /**
     * Copy constructor used by clone(); the dimension iterators are cloned so the copy moves
     * independently, location is rebuilt from them, and only tuple is shared with the original.
     */
    public TupleIterator(TupleIterator other) {
        super();
        // A copy made before the first move keeps iters null, and getLocation then does nothing
        // because the state still marks before-start or past-end.
        if (other.iters != null) {
            iters = new RangeVectorIterator[other.iters.length]; 
            for (int i = 0; i < iters.length; ++i)
                iters[i] = (RangeVectorIterator) other.iters[i].clone();
        }
        location = null;
        state = other.state;
        tuple = other.tuple;
        getLocation();
    }

    public Coordinate advance() {
        switch (state) {
            case AT_START:
                // fall-through
            case AT_END:
                {
                    // Fresh iterators are built on every entry from either end, so advancing past
                    // the last item and then again restarts at the first coordinate.
                    iters = new RangeVectorIterator[tuple.countDimensions()]; 
                    for (int i = 0; i < iters.length; ++i) {
                        iters[i] = 
                            (RangeVectorIterator) tuple.getRangeVector(i).newIterator(); 
                        iters[i].advance();
                    }
                    state = AT_FIRST;
                    
                    {
                        // A single-item grid is first and last at once, giving AT_FIRST|AT_LAST,
                        // which the later case sends straight to AT_END.
                        boolean atLast = true;
                        for (int i = 0; i < iters.length; ++i) {
                            atLast &= iters[i].isAtLast();
                        }
                        if (atLast)
                            state |= AT_LAST;
                    }
                    getLocation();
                }
                return location;

            case AT_FIRST:
                state = AT_MIDDLE;
                // fall-through
            case AT_MIDDLE:
                {
                    // Carry loop: step the last dimension, and when it runs past its end, advance
                    // it once more to start it over and step the dimension to its left. For two
                    // dimensions of two items each this yields (a0,b0), (a0,b1), (a1,b0), (a1,b1).
                    // When i drops below zero, every dimension has rolled over.
                    int i = iters.length - 1;
                    do {
                        iters[i].advance();
                        if (iters[i].isAtEnd()) {
                            iters[i].advance();
                            --i;
                            if (i < 0)
                                break;
                        } else {
                            break;
                        }
                    } while (true);

                    {
                        // AT_LAST is set only when each dimension sits on its own last item, as at
                        // (a1,b1) above.
                        boolean atLast = true;
                        for (int j = 0; j < iters.length; ++j) {
                            atLast &= iters[j].isAtLast();
                        }
                        if (atLast)
                            state = AT_LAST;
                    }
                }
                break;

            case AT_LAST:
                // fall-through
            case AT_LAST | AT_FIRST:
                // Leaving the last item only changes the state, and getLocation then leaves
                // location as it was.
                state = AT_END;
                break;
        }
        getLocation();
        return location;
    }

    public Object clone() {
        return new TupleIterator(this);
    }

    public Coordinate current() {
        if ((state & (AT_START | AT_END)) == 0)
            return location;
        else 
            return null;
    }

    public Coordinate retreat() {
        switch (state) {
            case AT_START:
                // fall-through
            case AT_END:
                {
                    iters = new RangeVectorIterator[tuple.countDimensions()]; 
                    for (int i = 0; i < iters.length; ++i) {
                        iters[i] = 
                            (RangeVectorIterator) tuple.getRangeVector(i).newIterator(); 
                        iters[i].retreat();
                    }
                    state = AT_LAST;

                    {
                        boolean atFirst = true;
                        for (int i = 0; i < iters.length; ++i) {
                            atFirst &= iters[i].isAtFirst();
                        }
                        if (atFirst)
                            state |= AT_FIRST;
                    }
                    getLocation();
                }
                return location;

            case AT_LAST:
                state = AT_MIDDLE;
                // fall-through
            case AT_MIDDLE:
                {
                    // The same carry as in advance, run backwards: a dimension that steps before
                    // its start is retreated once more, and the borrow moves one dimension left.
                    int i = iters.length - 1;
                    do {
                        iters[i].retreat();
                        if (iters[i].isAtStart()) {
                            iters[i].retreat();
                            --i;
                            if (i < 0)
                                break;
                        } else {
                            break;
                        }
                    } while (true);

                    {
                        boolean atFirst = true;
                        for (int j = 0; j < iters.length; ++j) {
                            atFirst &= iters[j].isAtFirst();
                        }
                        if (atFirst)
                            state = AT_FIRST;
                    }
                }
                break;

            case AT_FIRST:
                // fall-through
            case AT_LAST | AT_FIRST:
                state = AT_START;
                break;
        }
        getLocation();
        return location;
    }
    
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("state: ");
        buf.append(state);
        buf.append(' ');
        buf.append(current());
        return buf.toString();
    }

    private void getLocation() {
        if ((state & (AT_START | AT_END)) == 0) {
            if (location == null)
                location = new Coordinate(iters.length);
            for (int i = 0; i < iters.length; ++i) {
                location.setValue(i, iters[i].current());
            }
        }
    }

}
