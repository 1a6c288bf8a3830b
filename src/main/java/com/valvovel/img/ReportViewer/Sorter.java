package com.valvovel.img.ReportViewer;

// Class that implements various sorting algorithms
public class Sorter {
    // Interface for comparing two objects
    public interface Comparer {
        // Return negative if obj1 < obj2, zero if equal, positive if obj1 > obj2
        public int compare(Object obj1, Object obj2);
    }

    // Sort the list
    public static void sort(Object[] list, Comparer comparer) {
        // A null list throws NullPointerException on list.length. Empty and one-element lists
        // return from the guard below.
        sort(list, 0, list.length - 1, comparer);
    }
    
    // Sort the list of comparable objects
    public static void sort(Comparable[] list) {
        // All elements must be mutually Comparable, or a ClassCastException is thrown.
        sort(list, comparableComparer);
    }
    
    // Comparable comparer
    private static Comparer comparableComparer = new Comparer() {
        public int compare(Object o1, Object o2) {
            return ((Comparable)o1).compareTo(o2);
        }
    };

    // Sort a portion of the list
    private static void sort(Object[] list, int firstNdx, int lastNdx, Comparer comparer) {
        // Make sure the list has at least two elements
        if (list == null || list.length < 2) return;
        
        // Initialize the indices
        int i = firstNdx;
        int j = lastNdx;

        // Get the pivot (middle) element
        Object pivot = list[(firstNdx + lastNdx) / 2];
        
        // Quicksort partition around the middle element. Both scans stop on elements equal to the
        // pivot and swap them, so equal elements may change order.
        for (;;) {
            // Find the next object in the first half >= the pivot
            while (i < lastNdx && comparer.compare(pivot, list[i]) > 0) ++i;
            
            // Find the next object in the second half <= the pivot
            while (j > firstNdx && comparer.compare(pivot, list[j]) < 0) --j;
            
            // Swap the lists[i] & list[j]
            if (i < j) {
                Object temp = list[i];
                list[i] = list[j];
                list[j] = temp;
            }
            
            // Adjust the indices
            if (i <= j) {
                // Steps past the swapped pair. When the indices cross, firstNdx..j hold elements
                // at most the pivot and i..lastNdx at least the pivot.
                ++i;
                --j;
            }

            // If the indices crossed, then we're done
            if (i > j) break;
        }
        
        // Sort the first half
        if (firstNdx < j) sort(list, firstNdx, j, comparer);
        
        // Sort the second half
        if (i < lastNdx) sort(list, i, lastNdx, comparer);
    }
}
