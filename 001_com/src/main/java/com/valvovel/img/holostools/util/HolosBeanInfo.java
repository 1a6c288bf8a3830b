package com.valvovel.img.holostools.util;

import java.awt.Image;
import java.awt.Toolkit;
import java.beans.SimpleBeanInfo;
import java.io.InputStream;

public class HolosBeanInfo
extends SimpleBeanInfo {
    
    public Image loadImage(String file){
        // Any failure, including a missing resource, is caught and makes this return null.
        InputStream inputstream = getClass().getResourceAsStream(file);
	Image img = null;	
	try {
	    // available() sizes the buffer, and a single read() call fills it.
	    int streamSize = inputstream.available();
	    byte[] buffer = new byte[streamSize];
	    inputstream.read(buffer);
	    img = Toolkit.getDefaultToolkit().createImage(buffer);
	} catch (Exception error) {
	}
	return img;
    }
}
