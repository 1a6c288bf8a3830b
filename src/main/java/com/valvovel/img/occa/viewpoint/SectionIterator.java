package com.valvovel.img.occa.viewpoint;

import com.valvovel.img.occa.model.AbstractIterator;
import com.valvovel.img.occa.model.BidirectionalFieldIterator;
import com.valvovel.img.occa.model.FieldList;
import com.valvovel.img.occa.model.StructureDimension;

/**
  ****************************************************************************
  * SectionIterator traverses through the visible fields of one dimension
  * of a Viewpoint. DFN represents the Dimension Field Number, the ordinal
  * position of a field within the dimension. A field is visible if the
  * viewpoint's field list for the dimension is empty or contains it.
  *
  * State values used by this iterator:
  *      1  initial, no position yet
  *      2  at the first visible field
  *      4  between the first and last visible fields
  *      8  at the last visible field
  *     16  moved off the edge (position -1)
  *
  * advance() and retreat() step off the edge after the last (or first)
  * visible field; advanceSection() and retreatSection() cycle around
  * instead. getNext() and getPrev() report a neighbouring position without
  * moving the iterator.
  *
  * @see Viewpoint
  */
public class SectionIterator
    extends AbstractIterator
    implements BidirectionalFieldIterator
{
    /**
     *************************************************************************
     * Repositions the iterator when the field list of the dimension changes.
     */
    class FieldListAdaptor implements ViewpointPropertyChangeListener
    {
        /**
         * Runs on every "fieldlist" change for this dimension, so dfn may now name a field that is
         * hidden.
         */
        public void viewpointPropertyChanged(ViewpointPropertyChangeEvent evt)
        {
            // stay on the current field if it is still visible, otherwise
            // move to the last visible field.
            if (dfn >= 0 && fieldVisible(dfn))
            {
                // setPosition recomputes the state bits against the new list and fires a "section"
                // notification.
                setPosition(dfn);
            }
            else
            {
                setToLast();
            }
        }
    }

    /**
     ************************************************************************
     * Constructor.
     * @param viewpoint Viewpoint to iterate.
     * @param dimension Dimension to traverse.
     */
    public SectionIterator(Viewpoint viewpoint, StructureDimension dimension)
    {
        // Starts in state 1 with dfn 0, so current() reports -1 until the first move.
        this.viewpoint = viewpoint;
        this.dimension = dimension;
        this.dfn = 0;
        this.state = AT_START;
        // listen for changes to fieldList
        this.fieldListAdaptor = new FieldListAdaptor();
        // Only changes to this dimension's "fieldlist" property reach the adaptor.
        viewpoint.addPropertyListener(this.dimension,
                                      "fieldlist",
                                      this.fieldListAdaptor);
    }

    /**
     ************************************************************************
     * Finalize.  Deregister fieldListAdaptor interest.
     */
    public void finalize()
    {
        // Removes the listener registered in the constructor so the viewpoint stops calling this
        // iterator.
        if (fieldListAdaptor != null)
            viewpoint.removePropertyListener(this.fieldListAdaptor);
    }


    //============================================================================
    // field visibility helpers
    //============================================================================
    private int getFirstVisible()
    {
        // Scans upward from field 0; with an empty field list field 0 is visible at once.
        int ivisible = 0;
        while (!fieldVisible(ivisible)) ivisible++;
        return ivisible;
    }

    /**
     * Scans downward from the last field; every field is visible when the list is empty.
     */
    private int getLastVisible()
    {
        int ivisible = dimension.countFields() - 1;
        while (!fieldVisible(ivisible)) ivisible--;
        return ivisible;
    }

    /**
     * An empty field list means no filter, so every field counts as visible.
     */
    private boolean fieldVisible(int dfn)
    {
        FieldList fieldList = viewpoint.getFieldList(dimension);
        if (fieldList.countItems() == 0) return true;
        return fieldList.contains(dfn);
    }

    //============================================================================
    // Set Position
    //============================================================================
    /**
     * Set our current position in the viewpoint
     * @param dfn field number to move to
     */
    public void setPosition(int dfn)
    {

        try{
            // The lock is taken before the range check so that the finally block always has a lock
            // to release.
            viewpoint.lockWrite();

            // Only the range 0 to countFields()-1 is accepted; visibility is not checked here.
            if (dfn < 0 || dfn >= dimension.countFields())
                throw new IllegalArgumentException();

            this.dfn = dfn;
            // State is rebuilt from bits: 2 if first, 8 if last, 2|8 (10) when a single field is
            // visible, else 4.
            state = 0;

            if (dfn == getFirstVisible())
                state |= AT_FIRST;

            if (dfn == getLastVisible())
                state |= AT_LAST;

            if (state == 0)
                state = AT_MIDDLE;

            viewpoint.notifyPropertyChange(dimension, "section");
        }
        finally{
            viewpoint.unlock();
        }
    }

    public void setToFirst()
    {
        setPosition(getFirstVisible());
    }

    public void setToLast()
    {
        setPosition(getLastVisible());
    }


    //============================================================================
    // clone
    //============================================================================
    /**
     * Create a new iterator over the same viewpoint and dimension at the
     * same field number.
     */
    public Object clone()
    {
        // A new iterator registers its own listener and starts in state 1; only dfn is copied, so
        // current() returns -1 until it is moved.
        SectionIterator clone = new SectionIterator(viewpoint, dimension);
        clone.dfn = this.dfn;
        return clone;
    }

    //============================================================================
    // look at current
    //============================================================================
    public int current()
    {
        // no position in the initial state or off the edge
        if ((state & (AT_START | AT_END)) == 0)
            return dfn;
        return -1;
    }

    //============================================================================
    // implement the Iterator abstracts to move through secions.
    //============================================================================

    /**
     *********************************************************************
     * Advance to next section
     *
     * @return index of the field being traversed into
     */
    public int advance()
    {
        return advance(true);
    }

    /**
     ************************************************************************
     * Advance to the next section, cycling to the first at the edge.
     * @return index of the field being traversed into
     */
    public int advanceSection()
    {
        return advance(false);
    }

    /**
     ************************************************************************
     * Common routine for processing advance.
     * @param doCycle True to move off the edge after the last field.  False
     * to cycle back to the first field.
     * @return index of the field being traversed into
     */
    public int advance(boolean doCycle)
    {
        try {
            viewpoint.lockWrite();

            // The state must be exactly 1, 2, 4, 8, 16 or 2|8; any other value falls through every
            // case and leaves dfn unchanged.
            switch (state)
            {
                case AT_START:
                case AT_END:

                    // move to first
                    dfn = getFirstVisible();

                    // are we also at last?
                    state = AT_FIRST;
                    if (dfn == getLastVisible())
                        state |= AT_LAST;
                    break;

                // Falls through to case 4 on purpose, so a step from the first field is handled as
                // a middle step.
                case AT_FIRST:

                    // now in valid state
                    state = AT_MIDDLE;

                case AT_MIDDLE:

                    // look for next in The current section
                    if (dfn >= getLastVisible())
                    {
                        // Defensive wrap used when dfn is already at or past the last visible
                        // field.
                        dfn = getFirstVisible();
                        state = AT_FIRST;
                    }
                    else
                    {
                        // Skips hidden fields; stops at getLastVisible() at the latest because dfn
                        // is below it.
                        do {
                            dfn++;
                        } while (!fieldVisible(dfn));

                    }
                    // check for last
                    if (dfn == getLastVisible())
                        state = AT_LAST;
                    break;

                // State 2|8 (10) means the single visible field is both first and last.
                case AT_LAST:
                case AT_FIRST | AT_LAST:

                    // should we go off the edge?
                    if (doCycle)
                    {
                        // Off the edge: dfn is -1 and state 16, so the next advance starts again
                        // from the first field.
                        dfn = -1;
                        state = AT_END;
                    }
                    else
                    {
                        // move to first
                        dfn = getFirstVisible();

                        // are we also at last?
                        state = AT_FIRST;
                        if (dfn == getLastVisible())
                            state |= AT_LAST;
                    }
                    break;
            }

            viewpoint.notifyPropertyChange(dimension, "section");
            return dfn;
        }
        finally{
            viewpoint.unlock();
        }
    }

    /**
     *********************************************************************
     * Retreat to previous section
     *
     * @return index of the field being traversed into
     */
    public int retreat()
    {
        return retreat(true);
    }

    /**
     ************************************************************************
     * Retreat to prev section, cycling to the last at the edge.
     * @return index of the field being traversed into
     */
    public int retreatSection()
    {
        return retreat(false);
    }

    /**
     ************************************************************************
     * Common routine for processing retreat.
     * @param doCycle True to move off the edge before the first field.
     * False to cycle round to the last field.
     * @return index of the field being traversed into
     */
    public int retreat(boolean doCycle)
    {
        try {
            viewpoint.lockWrite();

            switch (state)
            {
                // Before any position or off the edge, retreat enters at the last visible field.
                case AT_START:
                case AT_END:

                    // cycle to last
                    dfn = getLastVisible();

                    // check if at last is first, too
                    state = AT_LAST;
                    if (dfn == getFirstVisible())
                        state |= AT_FIRST;
                    break;


                // At the first field, retreat leaves the edge or wraps to the last, depending on
                // doCycle.
                case AT_FIRST:
                case AT_FIRST | AT_LAST:

                    // go off the edge?
                    if (doCycle)
                    {
                        dfn = -1;
                        state = AT_END;
                    }
                    else
                    {
                        // cycle to last
                        dfn = getLastVisible();

                        // check if at last is first, too
                        state = AT_LAST;
                        if (dfn == getFirstVisible())
                            state |= AT_FIRST;
                    }
                    break;

                // Falls through to case 4 so a step back from the last field is handled as a
                // middle step.
                case AT_LAST:

                    // now in valid state
                    state = AT_MIDDLE;

                case AT_MIDDLE:

                    // move to previous
                    if (dfn <= getFirstVisible())
                    {
                        dfn = getLastVisible();
                        state = AT_LAST;
                    }
                    else
                    {
                        // Skips hidden fields; stops at getFirstVisible() at the latest because
                        // dfn is above it.
                        do {
                            dfn--;
                        } while (!fieldVisible(dfn));
                    }
                    // check for first
                    if (dfn == getFirstVisible())
                        state = AT_FIRST;
                    break;
            }

            viewpoint.notifyPropertyChange(dimension, "section");
            return dfn;
        }
        finally{
            viewpoint.unlock();
        }
    }

    //============================================================================
    // getNext and getPrev look ahead and behind without moving the iterator.
    //============================================================================
    /**
     *********************************************************************
     * Return index of next field without advancing the iterator
     *
     * @return index
     */
    public int getNext()
    {
        // Works on a copy so the iterator's dfn and state stay as they are.
        int idx = dfn;

        try{
            viewpoint.lockWrite();

            // At the last field the look-ahead wraps to the first instead of reporting -1.
            if (isAtLast())
                return getFirstVisible();

            switch (state)
            {

                case AT_START:
                case AT_END:

                    idx = getFirstVisible();
                    break;

                case AT_FIRST:
                case AT_MIDDLE:

                    if (idx >= getLastVisible())
                    {
                        idx = getFirstVisible();
                    }
                    else
                    {
                        do {
                            idx++;
                        } while (!fieldVisible(idx));
                    }
                    break;
            }

            return idx;
           }
        finally{
            viewpoint.unlock();
        }
    }

    /**
     *********************************************************************
     * Return index of previous field without retreating the iterator
     *
     * @return index
     */
    public int getPrev()
    {
        int idx = dfn;
        try{
            viewpoint.lockWrite();

            // At the first field the look-behind wraps to the last.
            if (isAtFirst())
                return getLastVisible();

            switch (state)
            {
                case AT_START:
                case AT_END:

                    idx = getLastVisible();
                    break;

                case AT_FIRST:
                case AT_FIRST | AT_LAST:

                    // The isAtFirst() check comes first, so this branch is reached only if that
                    // check disagrees with state bit 2.
                    idx = -1;
                    break;

                case AT_MIDDLE:
                case AT_LAST:

                    if (idx <= getFirstVisible())
                    {
                        idx = getLastVisible();
                    }
                    else
                    {
                        do {
                            idx--;
                        } while (!fieldVisible(idx));
                    }
                    break;
            }

            return idx;
           }
        finally{
            viewpoint.unlock();
        }
    }

    /**
     *********************************************************************
     * Test if there are more indexes ahead
     *
     * @return true, more, else false
     */
    public boolean hasMoreForward()
    {
        // False at the last field, off the edge, or with dfn at or past the last visible field.
        if (dfn < getLastVisible() &&
            (state & (AT_LAST | AT_END)) == 0)
            return true;

        return false;
    }

    /**
     *********************************************************************
     * Test if there are more indexes behind
     *
     * @return true, more, else false
     */
    public boolean hasMoreBackward()
    {
        // False before any position, at the first field, or with dfn at or before the first
        // visible field.
        if (dfn > getFirstVisible() &&
            (state & (AT_START | AT_FIRST)) == 0)
            return true;

        return false;
    }

    /**
     *********************************************************************
     * Determine if iterator is at first.
     * @return true, if at first, else false
     */
    public boolean isAtStart()
    { return super.isAtStart(); }

    /**
     *********************************************************************
     * Determine if iterator is at last
     *
     * @return true, if at last, else false
     */
    public boolean isAtEnd()
    { return super.isAtEnd(); }

    // members
    private Viewpoint viewpoint;    // our view
    private StructureDimension dimension;    // dimension whose fields are traversed
    /**
     * Package-visible so that clone() and the adaptor can read and set it directly; -1 while off
     * the edge.
     */
    int dfn;                // current dimension field number
    private FieldListAdaptor fieldListAdaptor;
}
