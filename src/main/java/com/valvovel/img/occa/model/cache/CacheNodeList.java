package com.valvovel.img.occa.model.cache;

import com.valvovel.img.holostools.util.DebugUtils;
import com.valvovel.img.occa.model.Coordinate;
import java.util.LinkedList;

/**
 * A list of CacheNodes.
 */

public class CacheNodeList extends LinkedList {
    
    CacheNodeList() {}

    /** 
     * Return any node whose configuration contains the given cell coordinate.
     */
    CacheNode findNode(Coordinate cellCoordinate) {
        // we traverse the list backwards so that most recently added nodes are searched first
        synchronized(this)
        {
            // Searching from the end means a later-added node wins when several contain the cell;
            // the lease is renewed only on a hit, and null is returned when no node matches.
            for (int i = size()-1; i >= 0; i--) {
                CacheNode node = (CacheNode)get(i);
                if (node.isContains(cellCoordinate)) {
                    node.renewLease(true);
                    return node;    
                }
            }
            return null;
        }
        
    }

    
    /**
     * Not synchronized on the list, unlike findNode and removeIntersections, so callers adding
     * from another thread must hold the list's lock themselves.
     */
    public void addNode(CacheNode node) {
        add(node);
    }

    public void add(CacheNodeList list) {
        addAll(list);
    }

    public void removeIntersections(CacheNode node) {
        synchronized(this)
        {
            DebugUtils.println(this,
                               "removeIntersections: loc: " + node.getMiniCube().getLocation() + " size " + node.getMiniCube().getSize());
            // Size is re-read on every pass because removals shrink the list while it is being
            // walked.
            for (int i = 0; i < size(); i++) {
                CacheNode downView = (CacheNode)get(i);
                if (node.isIntersect(downView)) {
                    DebugUtils.println(this,
                                       "REMOVING CACHE NODE: loc: " + downView.getMiniCube().getLocation() + " size " + downView.getMiniCube().getSize());
                    remove(i);
                    // Stepping back after remove(i) keeps the loop from skipping the element that
                    // shifted down into index i.
                    i--;    // the next node has moved into this slot
                }
               
            }
        } 
    }

    

}
