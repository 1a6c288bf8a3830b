/*
 * Walks a FieldList in either direction by testing field numbers one at a time with contains. The
 * list's neighbour queries decide when to set the AT_FIRST and AT_LAST flags in state. AT_START
 * and AT_END mean there is no current item; from either one, advance restarts at the lowest field
 * and retreat at the highest.
 */
package com.valvovel.img.occa.model;

class FieldListIterator extends AbstractIterator implements BidirectionalFieldIterator {

    private FieldList fl;
    private int dfn;
    private int nextDFN;
    private int limit;

    FieldListIterator(FieldList list) {
        fl = list;
        state = AT_START;
        // Handle the situation when the list is empty from the start
        if (list.countItems() == 0) {
            state |= AT_END;
        }
    }

    public Object clone() {
        FieldListIterator iter = new FieldListIterator(fl);
        iter.dfn = dfn;
        iter.state = state;
        return iter;
    }

    public int current() {
        if ((state & (AT_START | AT_END)) == 0) {
            return dfn;
        }
        return -1;
    }

    /**
     * With fields {3, 7}, the first call returns 3 with AT_FIRST. The second falls through to
     * AT_MIDDLE, scans 4 to 7 and sets AT_LAST. The third returns -1 and sets AT_END.
     */
    public int advance() {
        switch (state) {
            case AT_START:
            case AT_END:
                dfn = 0;
                while (!fl.contains(dfn)) {
                    dfn++;
                }
                state = AT_FIRST;
                if (!fl.isHigherDFNInList(dfn)) {
                    state |= AT_LAST;
                }
                break;
            case AT_FIRST:
                state = AT_MIDDLE;
            case AT_MIDDLE:
                dfn++;
                // A higher field exists, as isHigherDFNInList reported on the previous step, so
                // this scan stops.
                while (!fl.contains(dfn)) {
                    dfn++;
                }
                if (!fl.isHigherDFNInList(dfn)) {
                    state = AT_LAST;
                }
                break;
            case AT_LAST:
            case AT_FIRST | AT_LAST:
                dfn = -1;
                state = AT_END;
                break;
        }
        return dfn;
    }

    /**
     * Moves down and sets AT_FIRST once no lower field remains.
     */
    public int retreat() {
        switch (state) {
            case AT_START:
            case AT_END:
                dfn = fl.getHighestDFN();
                state = AT_LAST;
                if (!fl.isLowerDFNInList(dfn)) {
                    state |= AT_FIRST;
                }
                break;
            case AT_FIRST:
            case AT_FIRST | AT_LAST:
                dfn = -1;
                state = AT_END;
                break;
            case AT_LAST:
                state = AT_MIDDLE;
            case AT_MIDDLE:
                dfn--;
                while (!fl.contains(dfn)) {
                    dfn--;
                }
                if (!fl.isLowerDFNInList(dfn)) {
                    state = AT_FIRST;
                }
                break;
        }
        return dfn;
    }

}
