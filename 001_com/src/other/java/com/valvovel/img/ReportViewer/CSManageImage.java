/*
 * Loads a named image and blocks until it has finished loading, so its width and height are known
 * when construction returns. Unless Environment.isAWT10x() reports true, it first reads the
 * class-path resource into bytes through ResourceLoader. If that yields nothing, it uses the
 * class's resource URL when no applet is given, or the applet's code base otherwise. The result is
 * held in image_, and the size getters return -1 when no image was obtained.
 */
package com.valvovel.img.ReportViewer;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.ImageProducer;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class CSManageImage extends Canvas {
  protected Image image_;
    /**
     * Resolved lazily on first use through loadClass and reused by later instances.
     */
    static Class manageImageClass;

  public CSManageImage(Applet applet, String filename) {
	init(applet, filename);
  }

  private void init(Applet applet, String filename) {
	Image image = null;
        if (!Environment.isAWT10x())
          image = new ResourceLoader().loadImage(manageImageClass != null ?
	    manageImageClass : (manageImageClass = loadClass("com.valvovel.img.ReportViewer.CSManageImage")), filename);
	if (image == null) {
	  if (applet == null) {
		try {
		  // Any exception here, including a failed cast of the URL content, leaves image null.
		  URL url = (manageImageClass != null ? manageImageClass : (manageImageClass = loadClass("com.valvovel.img.ReportViewer.CSManageImage"))).getResource(filename);
		  if (url != null) {
			ImageProducer ip = (ImageProducer)url.getContent();
			if (ip != null)
			  image = Toolkit.getDefaultToolkit().createImage(ip);
		  }
		} catch (Exception e) {
		}
	  } else {
	    // The package directory is prefixed so the file is looked up under the code base, not at
	    // its root.
	    image = applet.getImage(applet.getCodeBase(),
		"com/valvovel/img/ReportViewer/" + filename);
	  }
	}
	init(image);
  }

  public CSManageImage(Image image) {
	init(image);
  }

  private void init(Image image) {
	image_ = image;
	MediaTracker mt = new MediaTracker(this);
	mt.addImage(image_, 0);
	try {
	  // If interrupted, init returns without waiting any further for the image.
	  mt.waitForID(0);
 	} catch (InterruptedException e) {
	}
  }

  public Image getImage() {
	return image_;
  }

  public int getWidth() {
	if (image_ != null)
	  return image_.getWidth(this);
	return -1;
  }

  public int getHeight() {
	if (image_ != null)
	  return image_.getHeight(this);
	return -1;
  }

  static Class loadClass(String name) {
	try {
	  return Class.forName(name);
	} catch (ClassNotFoundException e) {
	  // Turns the checked lookup failure into an error so static callers need no throws clause.
	  throw new NoClassDefFoundError(e.getMessage());
	}
  }

  class ResourceLoader {

	/**
	 * Only the read chunk size and the initial buffer capacity; larger images are still read
	 * whole.
	 */
	protected int MAX_IMAGE_SIZE = 1024;

	public ResourceLoader() {
	}

	public Image loadImage(Class c, String s) {
	    ByteArrayOutputStream byteArrayoutputstream;
            InputStream inputstream;
            FilterInputStream filterinputstream;
            Image image = null;
            try {
                inputstream = c.getResourceAsStream(s);
                if(inputstream == null)
                    return null;
                filterinputstream = new BufferedInputStream(inputstream);
                byteArrayoutputstream = new ByteArrayOutputStream(MAX_IMAGE_SIZE);
                byte buffer[] = new byte[MAX_IMAGE_SIZE];
                // Reads until read returns -1 at end of stream; each chunk is appended in order.
                for(int i = 0; (i = filterinputstream.read(buffer)) > 0;)
                    byteArrayoutputstream.write(buffer, 0, i);

                filterinputstream.close();
                byteArrayoutputstream.flush();
                buffer = byteArrayoutputstream.toByteArray();
                // An empty resource returns null, so the caller falls back to the URL or applet
                // path.
                if(buffer.length == 0)
                {
                    System.err.println(new StringBuffer("warning: ").append(s).append(" is zero-length").toString());
                    return null;
                }
                image = Toolkit.getDefaultToolkit().createImage(buffer);
            }
            catch(IOException ioexception)
            {
                return null;
            }
            return image;


	}
  }
}
