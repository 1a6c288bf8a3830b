// Stand-in for the ObjectSpace JGL collections library: a map whose keys are compared by a
// predicate and which may hold several values under one key. Entries are kept in insertion order.
package com.objectspace.jgl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

public class HashMap {
    private final BinaryPredicate comparator;
    private final boolean allowDuplicates;
    private final ArrayList pairs = new ArrayList();

    public HashMap(BinaryPredicate comparator, boolean allowDuplicates) {
        this.comparator = comparator;
        this.allowDuplicates = allowDuplicates;
    }

    private int indexOf(Object key) {
        for (int i = 0; i < pairs.size(); i++) {
            if (comparator.execute(((Pair) pairs.get(i)).first, key)) {
                return i;
            }
        }
        return -1;
    }

    /** The value of the first entry under key, or null. */
    public Object get(Object key) {
        int i = indexOf(key);
        return i < 0 ? null : ((Pair) pairs.get(i)).second;
    }

    /** Replaces the value of the first entry under key, or adds one; returns the old value. */
    public Object put(Object key, Object value) {
        int i = indexOf(key);
        if (i < 0) {
            pairs.add(new Pair(key, value));
            return null;
        }
        Pair p = (Pair) pairs.get(i);
        Object old = p.second;
        p.second = value;
        return old;
    }

    /** Adds the pair; without duplicates allowed a key already held is left as it is. */
    public Object add(Pair pair) {
        int i = indexOf(pair.first);
        if (i >= 0 && !allowDuplicates) {
            return ((Pair) pairs.get(i)).second;
        }
        pairs.add(new Pair(pair.first, pair.second));
        return null;
    }

    /** The pairs from the first one under key to the end. */
    public Enumeration find(Object key) {
        int i = indexOf(key);
        return Collections.enumeration(i < 0 ? new ArrayList() : new ArrayList(pairs.subList(i, pairs.size())));
    }

    /** The keys of the entries whose value equals value. */
    public Enumeration keys(Object value) {
        ArrayList keys = new ArrayList();
        for (Object p : pairs) {
            if (java.util.Objects.equals(((Pair) p).second, value)) {
                keys.add(((Pair) p).first);
            }
        }
        return Collections.enumeration(keys);
    }

    /** An iterator over the values. */
    public Enumeration elements() {
        return new Iterator(new ArrayList(pairs));
    }

    /** Removes the entry the iterator stands on. */
    public void remove(ForwardIterator position) {
        pairs.remove(((Iterator) position).current());
    }

    private static class Iterator implements ForwardIterator {
        private final ArrayList snapshot;
        private int index;

        Iterator(ArrayList snapshot) {
            this.snapshot = snapshot;
        }

        Pair current() {
            return (Pair) snapshot.get(index);
        }

        public boolean hasMoreElements() {
            return index < snapshot.size();
        }

        public Object nextElement() {
            return ((Pair) snapshot.get(index++)).second;
        }

        public Object get() {
            return current().second;
        }

        public void advance() {
            index++;
        }
    }
}
