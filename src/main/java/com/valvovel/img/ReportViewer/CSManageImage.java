package com.valvovel.img.ReportViewer;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.ImageProducer;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * This Canvas manages a single Image, waiting until the image is done being
 * loaded.
 */

public class CSManageImage extends Canvas {
    
    /**
     * Holds the image we are managing.
     */
    protected Image image_;

    /**
     * Specifies a file name relative to the base URL that the image
     * is located at.
     */
    public CSManageImage(Applet a, String file) {
        init(a, file);
    }

    public CSManageImage(Image im) {
        init(im);
    }

    public int getHeight() {
        if (image_ != null) {
            return image_.getHeight(this);
        } else {
            return -1;
        }
    }

    public Image getImage() {
        return image_;
    }

    public int getWidth() {
        if (image_ != null) {
            return image_.getWidth(this);
        } else {
            return -1;
        }
    }

    /**
     * Loads the image as a class resource, falling back to the applet's
     * code base when an applet is given.
     */
    private void init(Applet a, String file) {
        // Try to find the image using the AWT 1.1 (RLE) method first.
        Image i = null;
        if (!Environment.isAWT10x()) {
            ResourceLoader rl = new ResourceLoader();
            i = rl.loadImage(CSManageImage.class, file);
        }
        // If the image was not found as a resource or this is AWT 1.0, the older loading path is
        // tried.
        if (i == null) {
            // Load original way.
            if (a == null) {
                try {
                    URL url = CSManageImage.class.getResource(file);
					if (url != null) {
						ImageProducer ip;
						ip = (ImageProducer) url.getContent();
						if (ip != null) i = Toolkit.getDefaultToolkit().createImage(ip);
					}
				} catch (Exception ex) { /* ignore, allow image to be null */ }
            } else {
                // With an applet, the file is looked up under the package directory relative to
                // the code base.
                String path = "com/valvovel/img/ReportViewer/" +
		                file;
                i = a.getImage(a.getCodeBase(),  path);
            }
        }
        init(i);
        return;
    }

    private void init(Image i) {
        image_ = i;
        // Blocks until the image has loaded or failed, so width and height are known afterwards.
        MediaTracker mt = new MediaTracker(this);
        mt.addImage(image_, 0);
        try {
            mt.waitForID(0);
        } catch (InterruptedException ii) {
            // We were interrupted.  Pretend that worked ;-).
        }
        return;
    }

    /**
     * A small class that supports the AWT 1.1 Resource Location Extensions (RLE).
     */
    class ResourceLoader {

       	/** How big do we expect the avg gif file to be? */
       	protected int MAX_IMAGE_SIZE = 1024;

       	public ResourceLoader() {
       	}

    	/**
    	 * Loads the image of the same name located in the same directory
    	 * as the specified Class.
    	 *
    	 * @param resourceClass Class object from which the loader gets class loader and resource location
    	 * @param name Name of resource for which an image is to be loaded.
    	 */
    	public Image loadImage(Class resourceClass, String name) {
        	byte[] data = null;

        	try {
            	InputStream fin = null;
    			fin = resourceClass.getResourceAsStream(name);
    			if (fin == null) return null;
            	fin = new BufferedInputStream(fin);
            	ByteArrayOutputStream bytes_out = new ByteArrayOutputStream(MAX_IMAGE_SIZE);
            	byte[] buf = new byte[MAX_IMAGE_SIZE];
            	while (true) {
                	// read data from the input stream until EOF is encountered
                	int nbytes = fin.read(buf);
                	// read returns -1 at end of stream; zero is also treated as the end here.
                	if (nbytes <= 0) {
                    	break;
                	}
                	bytes_out.write(buf, 0, nbytes);
            	}
            	fin.close();
            	bytes_out.flush();
            	data = bytes_out.toByteArray();
    			// An empty resource yields null so the caller falls back to the other loading
    			// path.
    			if (data.length == 0) {
    				System.err.println("warning: " + name + " is zero-length");
    				return null;
    			}
        	} catch (IOException e) {
            	return null;
        	}
        	return Toolkit.getDefaultToolkit().createImage(data);
    	}
	}
}
