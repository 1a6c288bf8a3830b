/*
 * Fills a lookup table from the two-column array a subclass returns from getContents(), then
 * answers key lookups from it; a key listed twice keeps its later value.
 */
package com.valvovel.img.holostools.util;

import java.util.Hashtable;

public abstract class HolosListResourceBundle extends HolosResourceBundle {

    public HolosListResourceBundle() {
      
        // Get the key/value pairs
        Object[][] contents = (Object[][]) getContents();
        int LEN = contents.length;

        // Copy the pairs into the table
        for (int k=0; k< LEN; k++) 
	    values.put(contents[k][0], contents[k][1]);

    }


    public abstract Object getContents();

    
    Hashtable values = new Hashtable();

    public Object handleGetObject(String key) {
        return values.get(key);
    }
    
}
