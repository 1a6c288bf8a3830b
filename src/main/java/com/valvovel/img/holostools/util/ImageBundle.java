package com.valvovel.img.holostools.util;

import java.applet.Applet;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * ImageBundle is an extension of HolosResourceBundle that allows for
 * handling of image resources
 *
 */
public abstract class ImageBundle extends HolosResourceBundle {
    Hashtable values = new Hashtable();
    static Applet applet = null;

    public static void setApplet(Applet a) {
        applet = a;
    }

    public ImageBundle() {
        // Each row is {key, resource path}; paths are looked up from the classpath root.
        Object[][] resources = (Object[][])getContents();
        int len = resources.length;
        for (int i=0;i<len;i++) {
            InputStream is = getClass().getResourceAsStream("/"+(String)resources[i][1]);
            byte[] buffer = null;
            try {
                // The stream is read to its end so the whole image data is collected.
                buffer = is.readAllBytes();
                Image image = Toolkit.getDefaultToolkit().createImage(buffer);
                values.put(resources[i][0],image);
            } catch (Exception e) {
                // images that cannot be loaded are skipped
            }
        }
    }

    // A list of the indvidual objects that are to be loaded.
    // the first entry is the base object name.  The second is the
    // file that they are to be loaded from.
    public abstract Object getContents();

    public Object handleGetObject(String key) {
        return values.get(key);
    }

    public Image getImage(String key) {
        return (Image)getObject(key);
    }

}
