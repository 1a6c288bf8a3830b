/*
 * Holds one image that is a horizontal strip of equally wide tiles and cuts it into that many
 * images, reachable by index. Each constructor lets the superclass set up the image, then init
 * checks the tile count: one tile keeps the whole image, more tiles are cropped by parseImage, and
 * a count of zero or less throws. The tile list is built once, and getWidth reports the width of a
 * single tile.
 */
package com.valvovel.img.ReportViewer;

import java.applet.Applet;
import java.awt.Image;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.util.Vector;

public class CSManageResourceImage extends CSManageImage 

{

  int resources_;
  Vector parsed_;
  protected static final int DEFAULT_RESOURCES = 6;

  public CSManageResourceImage(Image i)

  {

    super(i);
    init(i,DEFAULT_RESOURCES);

  }

  public CSManageResourceImage(Image i, int resources)

  {

    super(i);
    init(i,resources);

  }

  public CSManageResourceImage(Applet a, String location)

  {

    super(a,location);
    init(image_,DEFAULT_RESOURCES);

  }

  public CSManageResourceImage(Applet a, String location, int resources)

  {

    super(a,location);
    init(image_,resources);

  }

  public int getHeight()

  {

    return super.getHeight();

  }

  /**
   * An index below the tile count returns that tile; a negative index passes this check and
   * Vector.elementAt rejects it instead.
   */
  public Image getImage(int index)

  {

    if (parsed_.size() > index)

      return (Image)parsed_.elementAt(index);

    throw new IndexOutOfBoundsException("Index exceeds number of resources in image.");

  }

  public int getWidth()

  {

    // Whole width divided by the tile count, so a 60 pixel strip of 6 tiles reports 10.
    if (image_ != null)

      return super.getWidth() / resources_;

    return -1;

  }

  private void init(Image i, int resources)

  {

    resources_ = resources;
    parsed_ = new Vector();
    if (resources_ > 1)

      parseImage(resources_);

    else if (resources_ == 1)

      parsed_.addElement(image_);

    else

      throw new IndexOutOfBoundsException("Number of resources must be greater than or equal to one.");

  }

  // Splits the image horizontally into equally wide resource tiles.
  private void parseImage(int resources)

  {

    Image src = getImage();
    int width = src.getWidth(this);
    int height = src.getHeight(this);

    for (int i = 0; i < resources; i++)

    {

      // Tile i starts at (width / resources) * i, so width 60 with 6 tiles gives x 0, 10, 20 and
      // so on; width 62 still gives 10 wide tiles, leaving the right 2 columns out.
      CropImageFilter cif = new CropImageFilter((width / resources) * i, 0, width / resources, height);
      FilteredImageSource fis = new FilteredImageSource(src.getSource(), cif);
      Image newImage = createImage(fis);
      prepareImage(newImage, this);
      parsed_.addElement(newImage);
      getImage();

    }

  }

}
