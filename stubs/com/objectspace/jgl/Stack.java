// Stand-in for the ObjectSpace JGL collections library: a stack over a sequence (java.util.ArrayList
// does the work); elements() runs from the bottom to the top.
package com.objectspace.jgl;

import com.objectspace.jgl.adapters.VectorArray;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

public class Stack {
    private final ArrayList items;

    public Stack(VectorArray sequence) {
        items = new ArrayList(sequence.list());
    }

    public Stack(Stack other) {
        items = new ArrayList(other.items);
    }

    public void push(Object o) {
        items.add(o);
    }

    public Object pop() {
        return items.remove(items.size() - 1);
    }

    public Object top() {
        return items.get(items.size() - 1);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public int size() {
        return items.size();
    }

    public Enumeration elements() {
        return Collections.enumeration(new ArrayList(items));
    }
}
