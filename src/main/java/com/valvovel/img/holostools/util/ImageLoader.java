package com.valvovel.img.holostools.util;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;

public class ImageLoader {

    /**
     * With a null obj, the image is resolved relative to the ImageLoader class (a Class obj: that class); returns null if it
     * cannot be read.
     */
    public static Image loadImage(Object obj, String imageName)
    {
        Class classobj = null;
        if (obj instanceof Class)
                classobj = (Class) obj;
        else if (obj != null)
                classobj = obj.getClass();
        else
        {
                // use the loader class itself as the default
                classobj = ImageLoader.class;
        }

	    InputStream is = classobj.getResourceAsStream(imageName);
	    byte[] buffer = null;
	    try {
                buffer = is.readAllBytes();
                Image image = Toolkit.getDefaultToolkit().createImage(buffer);
                return image;
	    } catch(Exception e) {
	        // missing or unreadable image
	    }
	return null;
    }

}
