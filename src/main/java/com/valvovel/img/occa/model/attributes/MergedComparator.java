/*
 * Orders MergedKey pairs by their first CAS and then their second, using CAS.compare and reducing
 * each double result to -1, 0 or 1.
 */
package com.valvovel.img.occa.model.attributes;

import java.util.Comparator;

class MergedComparator implements Comparator {

    public int compare(Object o1, Object o2)
    {
        MergedKey t1 = (MergedKey)o1;
        MergedKey t2 = (MergedKey)o2;
    
        // Taking only the sign keeps a fraction such as 0.4 from being cast to 0.
        double result = t1.cas1.compare(t2.cas1);
        if (result != 0) {
            if (result < 0) {
                return -1;
            }
            return 1;
        }
    
        result = t1.cas2.compare(t2.cas2);
        if (result != 0) {
            if (result < 0) {
                return -1;
            }
            return 1;
        }
    
        return 0;
    }
}
