package com.valvovel.img.holostools.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.FilteredImageSource;
import java.util.Hashtable;

/** This is a centralised image cache.  Objects which use images may improve
  * performance (by reducing memory usage and the time to draw those objects)
  * by having that image loaded from and cached within the global ImagePool.
  */

public class ImagePool
{
  /**
   * Singleton. It stays null until init receives a non-null component.
   */
  private static ImagePool imagePool = null;

  private Component component;
  private Hashtable images;
  private MediaTracker tracker;
  private int nextID;

  /** The ImagePool has to be initialised with a component, which is used
    * to create derived images. Passing null clears the pool.
    */

  public static void init(Component component)
  {
    if (component != null)
    {
      // Repeated init calls keep the first pool and its component. Only init(null) discards the
      // pool.
      if (imagePool == null)
        imagePool = new ImagePool(component);
    }
    else
      imagePool = null;
  }

  /** Get the singleton instance of the ImagePool. */

  public static ImagePool getImagePool()
  {
    return imagePool;
  }

  private ImagePool(Component component)
  {
    this.component = component;
    images = new Hashtable();
    tracker = new MediaTracker(component);
    nextID = 0;
  }

  /** Add an image to the ImagePool with a unique key; existing keys are kept. */

  public void addImage(String key, Image image)
  {
    Image i = (Image)images.get(key);

    // The first image stored under a key wins, and later adds with that key are ignored.
    if (i == null)
    {
      images.put(key, image);
      nextID++;
    }
  }

  /** Retrieve an image from the ImagePool by its unique key. */

  public Image getImage(String key)
  {
    return (Image)images.get(key);
  }


  /** Create new image with transparent background
   */

  public synchronized Image getBGTranslatedImage(String key, Color bgcolor)
  {
    // The key is the source key, "bgt" and the background RGB, so each colour is cached
    // separately. The source key must already be in the pool, or image.getSource() throws.
    String newkey = key + "bgt" + bgcolor.getRGB();
    Image newimage = getImage(newkey);
    
    if (newimage == null){
       Image image = getImage(key);
       newimage = component.createImage(new FilteredImageSource(image.getSource(), 
                                       new TransparentBGFilter(bgcolor)));
       addImage(newkey,newimage);
    }
    return newimage;
  }
  
 /** Create new image with transparent background and foreground color
        * handling; fgcolor may be null.
        */

  public synchronized Image getBGTranslatedImage(String key, Color bgcolor, Color fgcolor)
  {
    String newkey;
    
    // With a null fgcolor the key equals the two-argument version's key, so both share one cache
    // entry.
    if (fgcolor!=null)
       newkey = key + "bgt" + bgcolor.getRGB()+"fg"+fgcolor.getRGB();
    else 
      newkey = key + "bgt" + bgcolor.getRGB();
    Image newimage = getImage(newkey);
    
    if (newimage == null){
       Image image = getImage(key);
       newimage = component.createImage(new FilteredImageSource(image.getSource(), 
                                       new TransparentBGFilter(bgcolor,fgcolor)));
       addImage(newkey,newimage);
    }
    return newimage;
  }

  /** Create new image in disabled style
   */

  public synchronized Image getDisabledImage(String key, Color bgcolor)
  {
    // The "d" marker keeps disabled copies apart from "bgt" copies made with the same key and
    // colour.
    String newkey = key + "d" + bgcolor.getRGB();
    Image newimage = getImage(newkey);
    
    if (newimage == null){
       Image image = getImage(key);
       newimage = component.createImage(new FilteredImageSource(image.getSource(), 
                                       new DisabledFilter(bgcolor)));
       addImage(newkey,newimage);
    }
    return newimage;
  }

}
