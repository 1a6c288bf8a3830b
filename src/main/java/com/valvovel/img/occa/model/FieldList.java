/*
 * Holds a set of field numbers as bits in a growable long array, 64 per word, with cVisible kept
 * equal to the number of set bits. Adds and removes go through getBit, setBit and clearBit, and
 * change the count only when a bit actually flips, so duplicates are counted once. The neighbour
 * scans and getHighestDFN serve FieldListIterator.
 */
package com.valvovel.img.occa.model;

public class FieldList implements FieldContainer {

    private long[] bits;
    int cVisible;

    /**
     * Initial capacity and growth step in words; 16 words hold 1024 fields.
     */
    private static final int CHUNK_SIZE = 16;
    private static final int WORDBITS = 6;
    private static final int WORDMASK = ((1 << WORDBITS) - 1);

    public FieldList() {
        bits = new long[CHUNK_SIZE];
        cVisible = 0;
    }

    public FieldList(StructureDimension dim) {
        this();
        add(0, dim.countFields() - 1);
    }

    /**
     * Skips this(); set either copies the other array or allocates one through clear() before
     * adding.
     */
    public FieldList(FieldContainer fields) {
        set(fields);
    }

    /**
     * Checks the whole words above dfn's word first, then the rest of its own word: dfn 70 scans
     * words 2 and up, then bits 71 to 127.
     */
    public boolean isHigherDFNInList(int dfn) {
        if (cVisible == 0) {
            return false;
        }
        int currWord = (dfn >> WORDBITS);
        for (int i = currWord + 1; i < bits.length; i++) {
            if (bits[i] != 0) {
                return true;
            }
        }
        for (int i = dfn + 1; i < ((currWord + 1) << WORDBITS); i++) {
            if (getBit(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * For dfn 70 this checks word 0, then bits 64 to 69.
     */
    public boolean isLowerDFNInList(int dfn) {
        if (cVisible == 0) {
            return false;
        }
        int currWord = (dfn >> WORDBITS);
        for (int i = 0; i < currWord; i++) {
            if (bits[i] != 0) {
                return true;
            }
        }
        for (int i = currWord << WORDBITS; i < dfn; i++) {
            if (getBit(i)) {
                return true;
            }
        }
        return false;
    }

    public void set(FieldContainer array) {
        if (array instanceof FieldList) {
            FieldList list = (FieldList) array;
            cVisible = list.cVisible;
            bits = new long[list.bits.length];
            System.arraycopy(list.bits, 0, bits, 0, bits.length);
        } else {
            clear();
            add(array);
        }
    }

    public Object clone() {
        return new FieldList(this);
    }

    /**
     * Words past the shorter array must be zero, so lists with equal contents but different
     * capacity compare equal.
     */
    public boolean equals(Object o) {
        if (o instanceof FieldList) {
            FieldList l = (FieldList) o;
            if (l.cVisible != cVisible) {
                return false;
            }
            int i, limit = Math.min(l.bits.length, bits.length);
            for (i = 0; i < limit; i++) {
                if (l.bits[i] != bits[i]) {
                    return false;
                }
            }
            if (l.bits.length != limit) {
                for (i = limit; i < l.bits.length; i++) {
                    if (l.bits[i] != 0) {
                        return false;
                    }
                }
            }
            if (bits.length != limit) {
                for (i = limit; i < bits.length; i++) {
                    if (bits[i] != 0) {
                        return false;
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }

    public int countItems() {
        return cVisible;
    }

    public void clear() {
        bits = new long[CHUNK_SIZE];
        cVisible = 0;
    }

    public void add(int dfn) {
        if (!getBit(dfn)) {
            setBit(dfn);
            cVisible++;
        }
    }

    /**
     * Both ends are inclusive; a start above the end adds nothing.
     */
    public void add(int startDFN, int endDFN) {
        for (int i = startDFN; i <= endDFN; i++) {
            add(i);
        }
    }

    public void add(FieldContainer container) {
        FieldIterator iter = container.newIterator();
        while (iter.hasMoreForward()) {
            add(iter.advance());
        }
    }

    public void remove(int dfn) {
        if (getBit(dfn)) {
            clearBit(dfn);
            cVisible--;
        }
    }

    public void remove(int startdfn, int enddfn) {
        for (int i = startdfn; i <= enddfn; i++) {
            remove(i);
        }
    }

    public void remove(FieldContainer container) {
        FieldIterator iter = container.newIterator();
        while (iter.hasMoreForward()) {
            remove(iter.advance());
        }
    }

    public boolean contains(int dfn) {
        // -1 is the iterators' value for no field, and getBit would index a negative word for it.
        if (dfn == -1) {
            return false;
        }
        return getBit(dfn);
    }

    public BidirectionalFieldIterator newIterator() {
        return new FieldListIterator(this);
    }

    // this returns -1 if no fields are in the list
    protected int getHighestDFN() {
        if (cVisible == 0) {
            return -1;
        }
        // Scans down bit by bit from the top of capacity, from 1023 when there are 16 words.
        int i = bits.length << WORDBITS;
        do {
            if (--i < 0) {
                return -1;
            }
        } while (!getBit(i));
        return i;
    }

    /**
     * Indexes beyond the array read as unset rather than failing.
     */
    private boolean getBit(int dfn) {
        if ((dfn >> WORDBITS) >= bits.length) {
            return false;
        }
        if ((bits[(dfn >> WORDBITS)] & (1l << (dfn & WORDMASK))) == 0l) {
            return false;
        }
        return true;
    }

    private void setBit(int dfn) {
        if ((dfn >> WORDBITS) >= bits.length) {
            ensureCapacity(dfn);
        }
        bits[(dfn >> WORDBITS)] |= (1l << (dfn & WORDMASK));

    }

    private void clearBit(int dfn) {
        if ((dfn >> WORDBITS) >= bits.length) {
            return;
        }
        bits[(dfn >> WORDBITS)] &= ~(1l << (dfn & WORDMASK));
    }

    /**
     * Grows to the next multiple of 16 words beyond dfn's word: dfn 1500 lies in word 23, which
     * gives 32 words.
     */
    private void ensureCapacity(int dfn) {
        int newBits = dfn / Long.SIZE;
        if (newBits < bits.length) {
            return;
        }
        long[] newSet = new long[((newBits / CHUNK_SIZE) + 1) * CHUNK_SIZE];
        System.arraycopy(bits, 0, newSet, 0, bits.length);
        bits = newSet;
    }

}
