package com.valvovel.img.occa.model;

/**
 * State bits: 1 not started, 2 on first item, 4 in between, 8 on last item, 16 past end; 10 means
 * a single item that is both first and last.
 */
class FieldListIterator extends AbstractIterator implements BidirectionalFieldIterator {

    private FieldList fl;
    private int dfn;
    private int nextDFN;
    private int limit;

    FieldListIterator(FieldList list) {
        fl = list;
        // current returns -1 while state 1 or 16 is set.
        state = 1;
        // Handle the situation when the list is empty from the start
        if (list.countItems() == 0) {
            state |= 0x10;
        }
    }

    public Object clone() {
        FieldListIterator iter = new FieldListIterator(fl);
        iter.dfn = dfn;
        iter.state = state;
        return iter;
    }

    public int current() {
        if ((state & 0x11) == 0) {
            return dfn;
        }
        return -1;
    }

    public int advance() {
        switch (state) {
            // Starting from the beginning or from the end, a forward move goes to the lowest dfn
            // present.
            case 1:
            case 16:
                dfn = 0;
                while (!fl.contains(dfn)) {
                    dfn++;
                }
                state = 2;
                if (!fl.isHigherDFNInList(dfn)) {
                    state |= 8;
                }
                break;
            case 2:
                // Falls through into case 4 to move to the next item.
                state = 4;
            case 4:
                dfn++;
                while (!fl.contains(dfn)) {
                    dfn++;
                }
                if (!fl.isHigherDFNInList(dfn)) {
                    state = 8;
                }
                break;
            case 8:
            case 10:
                dfn = -1;
                state = 16;
                break;
        }
        return dfn;
    }

    public int retreat() {
        switch (state) {
            case 1:
            case 16:
                // A reverse move from the start or end goes to the highest dfn.
                dfn = fl.getHighestDFN();
                state = 8;
                if (!fl.isLowerDFNInList(dfn)) {
                    state |= 2;
                }
                break;
            case 2:
            case 10:
                dfn = -1;
                state = 16;
                break;
            case 8:
                // Falls through into case 4 to step down to the previous item.
                state = 4;
            case 4:
                dfn--;
                while (!fl.contains(dfn)) {
                    dfn--;
                }
                if (!fl.isLowerDFNInList(dfn)) {
                    state = 2;
                }
                break;
        }
        return dfn;
    }

}
