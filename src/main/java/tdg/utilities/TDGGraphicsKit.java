package tdg.utilities;

import java.awt.Image;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import tdg.AssertionException;

/** Loads the images of the chart tools. */
public class TDGGraphicsKit
{
  /** The image at url, fully loaded; an image that can't be read is an AssertionException. */
  public static Image loadImage(URL url) throws IOException
  {
    Image image = ImageIO.read(url);
    if (image == null)
      throw new AssertionException("not an image: " + url);
    return image;
  }
}
