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
	    // The stream is read to its end, so the whole image is collected.
	    img = Toolkit.getDefaultToolkit().createImage(inputstream.readAllBytes());
	} catch (Exception error) {
	}
	return img;
    }
}
