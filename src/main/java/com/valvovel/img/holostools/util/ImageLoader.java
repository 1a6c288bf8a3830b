package com.valvovel.img.holostools.util;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;

public class ImageLoader {
    static Class cachedImageLoaderClass = null;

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
        else if (cachedImageLoaderClass != null)
                classobj = cachedImageLoaderClass;
        else
        {
                // use the loader class itself as the default
                classobj = classForName("com.valvovel.img.holostools.util.ImageLoader");
                // Cached so the class lookup happens only once.
                cachedImageLoaderClass = classobj;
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


    static Class classForName(String s) {
        try {
            Class c = Class.forName(s);
            return c;
        } catch (ClassNotFoundException e) {
             // A missing class is turned into an Error so callers need not catch a checked
             // exception.
             throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
