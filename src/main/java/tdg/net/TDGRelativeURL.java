package tdg.net;

import java.applet.Applet;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import tdg.Perspective;

/**
 * Resolves the URL of a chart file, data file or link: an absolute URL stays as it is; a
 * relative one is taken from the applet's document base when the chart runs in an applet, and
 * from the working folder otherwise.
 */
public class TDGRelativeURL
{
  public static URL getURL(Perspective perspective, String spec) throws MalformedURLException
  {
    try
    {
      return new URL(spec);
    }
    catch (MalformedURLException notAbsolute)
    {
      Applet applet = perspective == null ? null : perspective.getApplet();
      if (applet != null)
        return new URL(applet.getDocumentBase(), spec);
      return new File(spec).getAbsoluteFile().toURI().toURL();
    }
  }
}
