package com.valvovel.img.ReportViewer;

import java.applet.Applet;
import java.awt.Image;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.util.Vector;

/**
 * Handles "tiled" images: a source image split horizontally into a number
 * of equally wide tiles, each kept as a separate image resource.
 */
public class TiledImage extends CSManageImage {

  // tiled image resources
  Vector resources;
  /**
   * Number of tiles, always at least 1 once initResources returns.
   */
  int resourceCount;

  //Default tile count for split images
  protected final static int defaultCount = 6;
	
  public TiledImage(Applet applet, String imageURL) {
    super(applet, imageURL);
    initResources(image, defaultCount);
  }

  public TiledImage(Applet applet, String imageURL, int count) {
    super(applet,imageURL);
    initResources(image, count);
  }
  
  public TiledImage(Image image) {
    super(image);
    initResources(image, defaultCount);
  }

  public TiledImage(Image image, int count) {
    super(image);
    initResources(image, count);
  }

  /* Creates the resources if the number of split images is greater than 1.
   * In this case it calls splitImage(). If the number of split images is 1,
   * just one image resource is added to the vector. 
   * */
  private void initResources(Image image, int resCount) {
    // A count below 1 throws IndexOutOfBoundsException. A count of 1 keeps the whole image as the
    // single resource.
    resourceCount = resCount;
    resources = new Vector();
    if(resourceCount > 1)
      splitImage(resourceCount);
    else if(resourceCount == 1)
      resources.addElement(this.image);
    else
      throw new IndexOutOfBoundsException("Number of resources must be greater " +
	"than or equal to one.");
  }

  public Image getResource(int index) 
  {
    if(resources.size()>=index)
       return (Image)(resources.elementAt(index));
    else
      throw new IndexOutOfBoundsException("Index exceeds number of resources in image.");  
  }  
  
  // - Return the width of the tiled image - i.e. one subwidth only, not the total width. 
  public int getWidth() 
  {
    // Width of one tile by integer division, e.g. 100 wide with 6 tiles gives 16. Returns -1 when
    // there is no image.
    if (image!=null)
		 return super.getWidth()/resourceCount;
    else
	 return -1;
  }

  public int getHeight() {
    return super.getHeight();
  }
  
  /*
   Splits the single source image into tiles. Cropping is performed to
   create each new image resource.
  */		
  private void splitImage(int numResources) {
    // get source image
    Image source = getImage();
    int w = source.getWidth(this);
    int h = source.getHeight(this);
    //make a new image for each resource
    for(int i = 0; i < numResources; i++) 
    {
      // CropImageFilter(x, y, w, h)
      CropImageFilter filter = new CropImageFilter((w/numResources) * i, /* x */
				       0,	/* y */
				       w/numResources, /* w */
				       h	/* h */);

      // get new cropped image
      Image subImage = createImage(
		      new FilteredImageSource(source.getSource(), filter));
      // prepare it
      prepareImage(subImage, this);
      // Tiles are added left to right, so resource index i is the i-th tile from the left.
      resources.addElement(subImage);
      getImage();
    }
	
  }

}
