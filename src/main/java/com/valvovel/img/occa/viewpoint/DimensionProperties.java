/*
 * Holds the properties of one dimension in a multi-valued map from a type string to values, plus a
 * count of views using it. add appends a new type/value pair, and properties(type) yields only the
 * values stored under that type. remove drops values by identity, and getType maps a value back to
 * its type. The view count never goes below zero.
 */
package com.valvovel.img.occa.viewpoint;

import com.objectspace.jgl.BinaryPredicate;
import com.objectspace.jgl.ForwardIterator;
import com.objectspace.jgl.HashMap;
import com.objectspace.jgl.Pair;
import com.valvovel.img.occa.model.StructureDimension;

import java.util.Enumeration;

/**
 * Configurable collection of dimension data.
 */
class DimensionProperties {

    private StructureDimension dimension;
    private int numViews;
    private HashMap properties;
    
    DimensionProperties(Viewpoint viewpoint, StructureDimension dim) {
        dimension = dim;
        numViews = 0;
        
        // keys are compared as strings; several values may share a key
        properties = new HashMap(new BinaryPredicate() {
            public boolean execute(Object first, Object second) {
                // Keys must be Strings; any other key type fails this cast.
                return ((String)first).equals((String)second);
            }
        }, true);
    }
    
    StructureDimension getDimension() {
        return dimension;
    }
    
    int getViewCount() {
        return numViews;
    }

    void incViewCount() {
        ++numViews;
    }
    
    void decViewCount() {
        if (numViews > 0) {
            --numViews;
        }
    }
    
    Object get(String type) {
        return properties.get(type);
    }
    
    void set(String type, Object value) {
        properties.put(type, value);
    }

    Enumeration properties(String type) {
        if (type != null) {
            return new PropsEnumeration(properties.find(type), type);
        } else {
            // A null type enumerates every value in the map.
            return properties.elements();
        }
    }
    
    private class PropsEnumeration implements Enumeration {
        Enumeration base;
        Pair next;
        String type;
        
        PropsEnumeration(Enumeration b, String t) {
            base = b;
            type = t;
            // next is fetched ahead, so hasMoreElements only checks it for null, and nextElement
            // returns the value of the pair already found before advancing.
            next = nextPair();
        }
        
        public boolean hasMoreElements() {
            if (next == null) {
                return false;
            } else {
                return true;
            }
        }

        public Object nextElement() {
            Object item = next.second;
            next = nextPair();
            return item;
        }
        
        /**
         * Scans base forward and returns the first pair whose key equals type, or null once base
         * runs out.
         */
        Pair nextPair() {
            Pair n = null;
            while (base.hasMoreElements()) {
                n = (Pair)base.nextElement();
                if (n.first.equals(type)) {
                    break;
                }
                n = null;
            }
            return n;
        }
    }
    
    void add(String type, Object property) {
        properties.add(new Pair(type, property));
    }
    
    void remove(Object property) {
        ForwardIterator fit = (ForwardIterator)properties.elements();
        while (fit.hasMoreElements()) {
            // Compared with ==, so only that exact object is removed, not an equal one.
            if (fit.get() == property) {
                properties.remove(fit);
            }
            fit.advance();
        }
    }
    
    // This is O(n) linear on the number of properties alloc'd to a dimension in a
    // viewpoint.
    String getType(Object property) {
        return (String)(properties.keys(property).nextElement());
    }
}
