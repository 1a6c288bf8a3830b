package com.valvovel.img.ReportViewer;

public class QuickSort
{

    /**
     * A null array throws NullPointerException at m.length. An empty or one-element array is left
     * as is.
     */
    public static void sort(Object[] m, ElementComparer compare)
    {
        sortRange(m, 0, m.length - 1, compare);
    }

    /**
     * The default comparer casts each element to ObjectIndexer and uses getIndex(o2) as the
     * comparison result.
     */
    public static void sort(ObjectIndexer[] m)
    {
        sort(m, DEFAULT_COMPARER);
    }

    //quicksort this array of objects in place.  specify a subrange to sort within.
    private static void sortRange(Object[] m, int lowPos, int highPos, ElementComparer compare)
    {
        // Checks the whole array, not the lowPos..highPos range.
        if(m == null || m.length < 2)
        {
            return;
        }

        int leftPos = lowPos;
        int rightPos = highPos;
        // The pivot value is held, not its position, so swaps during partitioning cannot change
        // it.
        Object pivot = m[(lowPos + highPos) / 2];

        //each iteration exchanges one pair of misplaced items around the pivot
        while(true)
        {
            //find leftmost item not less than pivot
            while(leftPos < highPos && compare.compare(pivot, m[leftPos]) > 0)
            {
                ++leftPos;
            }

            //find rightmost item not greater than pivot
            while(rightPos > lowPos && compare.compare(pivot, m[rightPos]) < 0)
            {
                --rightPos;
            }

            if(leftPos < rightPos)
            {
                //exchange the misplaced pair
                Object temp = m[leftPos];
                m[leftPos] = m[rightPos];
                m[rightPos] = temp;
            }

            // Both pointers step past a swapped or equal pair, so the loop always ends.
            if(leftPos <= rightPos)
            {
                ++leftPos;
                --rightPos;
            }

            //partition is complete at this stage when pointers cross
            if(leftPos > rightPos)
            {
                // Both sides recurse, so depth can reach the array length in the worst case.
                if(lowPos < rightPos)
                {
                    sortRange(m, lowPos, rightPos, compare);
                }

                if(leftPos < highPos)
                {
                    sortRange(m, leftPos, highPos, compare);
                }
                return;
            }
        }
    }

    public static interface ElementComparer
    {
        int compare(Object o1, Object o2);
    }

    private static ElementComparer DEFAULT_COMPARER = new ElementComparer()
    {
        public int compare(Object o1, Object o2)
        {
            return ((ObjectIndexer) o1).getIndex(o2);
        }
    };
}
