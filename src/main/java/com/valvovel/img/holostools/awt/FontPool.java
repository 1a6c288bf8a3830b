/*
 * Caches Font objects in one shared pool, so each name, style and size combination is built once
 * and then reused.
 */
package com.valvovel.img.holostools.awt;

import java.awt.Font;
import java.util.Hashtable;

public class FontPool {
    private static FontPool fontPool = new FontPool();
    private Hashtable fonts = new Hashtable();
    
    public Font getFont(String name, int style, int size) {
	String key = makeKey(name, style, size);

	Font ret = (Font) fonts.get(key);
	if (ret == null) {
	    ret = new Font(name, style, size);
	    fonts.put(key, ret);
	}

	return ret;
    }	

    private String makeKey(String name, int style, int size) {
	// For example, Serif with style 1 and size 12 gives the key Serif.1.12.
	return name+ "." + style + "." + size;
    }

    public static FontPool getFontPool() {
	return fontPool;
    }

}
