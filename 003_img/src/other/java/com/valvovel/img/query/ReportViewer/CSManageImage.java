package com.valvovel.img.query.ReportViewer;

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

/**
 * The CSManageImage allow the user to get the images and the 
 * images measure height and width.  The primary purpose is 
 * to retrieve an image as a file from the same space as the 
 * class file, or by using a URL from the location of the class file. 
 *
 * @see CSManageResourceImage
 * @see MediaTracker
 */
public class CSManageImage extends Canvas {
	/**
	 * An Image object that will be held by this object.
	 */
	protected Image image_;
	/**
	 * Lazily set, reused for every later resource lookup.
	 */
	static Class cachedClass;
	/**
	 * Load the image onto this canvas or page, which creates a 
	 * new image using a file name.
	 */
	public CSManageImage(Applet app, String filein) {
	    init(app, filein);
	}

	/**
	 * Loads the image from the class resources; if that fails, it
	 * uses the resource URL of the class or the applet's code base.
	 */
	private void init(Applet app, String filename ){
		Image img = null;
		// The stream loader runs only on newer AWT; if it finds nothing, the fallbacks below are
		// tried.
		if(Environment.isAWT10x() == false){
                img = new ResourceLoader().loadImage(cachedClass != null ? cachedClass : 
		   		(cachedClass = classForName("com.valvovel.img.query.ReportViewer.CSManageImage")),filename);
		}
		if (img == null){
		if (app == null)	{
		  try	{
		   /** Use the class loader to obtain Image from the JAR file instead */
		   URL u = (cachedClass != null ? cachedClass : 
		        (cachedClass = classForName("com.valvovel.img.query.ReportViewer.CSManageImage"))).getResource(filename);
		   if(u != null)
		   {
			// Some URL content handlers return an ImageProducer for image resources; otherwise
			// this cast throws and img stays null.
			ImageProducer ip = (ImageProducer)u.getContent();
			if(ip != null)
				img = Toolkit.getDefaultToolkit().createImage(ip);
		   }		   
 		  }catch (Exception e){
                    // the image is left unset
                  }
		} else
			img = app.getImage(app.getCodeBase(), "com/valvovel/img/query/ReportViewer/"+filename);
		}
		// Waits until img is loaded; img may still be null here.
		init(img);
	}

	/**
	 * Create an image from an Image object by putting it in a 
	 * list (MediaTracker).
	 */
	public CSManageImage(Image img) {
           init(img);
	}

	/**
	 * Stores the Image object and waits for the MediaTracker
	 * to finish loading it.
	 */
	private void init(Image img) {
	   image_ = img;
	    // Blocks the calling thread until the image loads or fails.
	    MediaTracker mt = new MediaTracker(this);
	    mt.addImage(image_, 0);
	    try	{
			 mt.waitForID(0);
		} catch (InterruptedException e) {
			// stop waiting and keep the image as it is
		}
	}

	/**
	 * Get the image for this object.
	 */
	public Image getImage()  {
		return image_;
	}

	/**
	 * Get the width for this object.
	 */
	public int getWidth() {
		// -1 means no image; a loading image can also report -1.
		if (image_ != null)
		return image_.getWidth(this);
		else
		return -1;
	}

	/**
	 * Get the height for this object.
	 */
	public int getHeight() {
		if (image_ != null)
		return image_.getHeight(this);
		else
		return -1;
	 }

 static Class classForName(String s) {
	try {
	return Class.forName(s);
	} catch (ClassNotFoundException e) {
	// A missing class is turned into an Error so callers need not catch a checked exception.
	throw new NoClassDefFoundError(e.getMessage());
	}
 }  /* classForName */

 /** A standard means of loading images from the JAR archive */
 class ResourceLoader {
  public ResourceLoader() {}
  protected int MAX_IMAGE_SIZE = 1024;  /* size of each read chunk */
  public Image loadImage(Class cls, String name) {
    byte[] buf = null;
    InputStream str = null;
    try {
      str = cls.getResourceAsStream(name);
      if (str == null) {
        return null;
      }
      str = new BufferedInputStream(str);
      ByteArrayOutputStream buffer = new ByteArrayOutputStream(MAX_IMAGE_SIZE);
      
      /** Copy the stream into the buffer chunk by chunk */
      {
        byte[] loaded = new byte[MAX_IMAGE_SIZE];
 	int amountRead;
	// read returns -1 at end, and with a non-empty buffer never 0, so this stops only at end of
	// stream.
	while( (amountRead = str.read(loaded)) > 0 ){
		buffer.write(loaded, 0, amountRead);
	}
	str.close(); str = null;	  
      }
      
      buffer.flush();

      buf = buffer.toByteArray();
      // An empty resource counts as missing, so the caller falls back to the URL paths.
      if (buf.length == 0) {
	 System.err.println("warning: " + name + " is zero-length");
	 return null;
      }
    }
    catch (IOException e) {
      // The stream is not closed on this path.
      return null;
    }
    Toolkit kit = Toolkit.getDefaultToolkit();
    return kit.createImage(buf);
  }
 }  /* ResourceLoader */
}
/* end class CSManageImage extends Canvas */
