package tdg.draw;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/** Writes an image as a GIF (through the JDK's image writer). */
public class GifEncoder
{
  private final Image m_image;
  private final OutputStream m_out;

  public GifEncoder(Image image, OutputStream out)
  {
    m_image = image;
    m_out = out;
  }

  public void encode() throws IOException
  {
    BufferedImage bi;
    if (m_image instanceof BufferedImage)
      bi = (BufferedImage) m_image;
    else
    {
      int w = m_image.getWidth(null), h = m_image.getHeight(null);
      if (w <= 0 || h <= 0)
        throw new IOException("image not ready");
      bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
      bi.getGraphics().drawImage(m_image, 0, 0, null);
    }
    if (!ImageIO.write(bi, "gif", m_out))
      throw new IOException("no GIF writer");
    m_out.flush();
  }
}
