/*
 * Serves chart-wizard strings and icons as a ResourceBundle by passing lookups to a properties
 * bundle loaded from the class path or, through setResourceBase, from URLs. handleGetObject turns
 * the value of any key starting with the icon prefix into an Icon. That icon is read from the
 * class path when the constructor found the bundle, and otherwise relative to the URL base chosen
 * while loading. Missing keys come back as the key text instead of throwing.
 */
package com.valvovel.img.experts;

import com.valvovel.img.query.client.lib.Debug;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ExpertResourceBundle extends ResourceBundle {
  public static final String IconIdPrefix = ".icon.";
  public static final String HOME_PATH = "com/valvovel/img/experts/";

  public static boolean IsIconResourceId(String resourceID) {
    return resourceID.startsWith(IconIdPrefix);
  }

  /**
   * Reads the whole resource into memory in 1024-byte chunks before building the icon. The path
   * resolves as Class.getResourceAsStream does, relative to this class's package unless it starts
   * with a slash. Returns null when the resource is absent or a read fails.
   */
  public static Icon LoadResourceIconFromHome(String strURL) {
    InputStream inStream = ExpertResourceBundle.class
                    .getResourceAsStream(strURL);

    if (inStream == null)
      return null;

    try {
      FilterInputStream inFile = new BufferedInputStream(inStream);
      ByteArrayOutputStream OutMem = new ByteArrayOutputStream(1024);
      byte line[] = new byte[1024];
      int l;

      while (( l = inFile.read(line)) != -1)
        OutMem.write(line, 0, l);

      inFile.close();
      OutMem.flush();
      byte[] bytes = OutMem.toByteArray();

      return new ImageIcon(bytes);
    }
    catch(IOException e) { return null; }
  }

  /**
   * Loads "com.valvovel.img.experts.ExpertDefault" from the class path; getBundle throws
   * MissingResourceException if it is absent rather than returning null.
   */
  public ExpertResourceBundle() {
    Debug.TRACE("*** Trying to load properties file from class base of ExpertResourceBundle");

    m_propertyResourceBundle = ResourceBundle.getBundle(
              "com.valvovel.img.experts." + getPropertyFilePath());

    // getBundle either returns a bundle or throws, so this flag is true whenever construction
    // completes.
    m_loadedFromHome = (m_propertyResourceBundle != null);

    Debug.TRACE("    " + (m_loadedFromHome ? "OK" : "FAILED"));
  }

  /**
   * Loading from the URL happens only while no bundle is held, so it has no effect after the
   * constructor succeeded.
   */
  public void setResourceBase( URL resourceBase) {
    if (m_propertyResourceBundle == null)
      m_propertyResourceBundle = loadPropertyResourceBundle(resourceBase);
  }

  public Enumeration getKeys() {
    if (m_propertyResourceBundle != null)
      return m_propertyResourceBundle.getKeys();
    else
      return null;
  }

  /**
   * An unknown key, or any key when no bundle is loaded, yields the key text itself, and for an
   * icon key that text goes to loadIcon. For example, ".icon.open" mapped to "open.gif" returns
   * loadIcon("open.gif"), which may be null.
   */
  public Object handleGetObject(String key) {
    Object value;

    try
      { value = (m_propertyResourceBundle != null ? m_propertyResourceBundle.getObject(key) : key); }
    catch (MissingResourceException e) { value = key; }

    if (value != null && value instanceof String && IsIconResourceId(key))
      value = loadIcon( (String) value);
    else if (value == null)
      value = "Missing: [" + key + "]";

    return value;
  }

  /**
   * First tries the properties file under HOME_PATH below the given URL, then directly below the
   * URL. m_resourceBase keeps the base of the last attempt, and loadIcon later resolves icon paths
   * against it. A malformed URL or a second miss yields null.
   */
  protected ResourceBundle loadPropertyResourceBundle( URL resourceURL) {
                // initialize the resource bundle
                // if there are any exceptions...bag it
    try {
      try {
        m_resourceBase = new URL( resourceURL, HOME_PATH);
        URL propertyURL = new URL( m_resourceBase, getPropertyFilePath());

        Debug.TRACE("*** Trying to load properties file from URL: " + propertyURL);

        ResourceBundle propertyResourceBundle = null;

        try  { propertyResourceBundle = ResourceBundle.getBundle(propertyURL.toString()); }
        catch(MissingResourceException e) { propertyResourceBundle = null; }

        Debug.TRACE("    " + (propertyResourceBundle != null ? "OK" : "FAILED"));

        if (propertyResourceBundle == null) {
          m_resourceBase = resourceURL;
          propertyURL = new URL( m_resourceBase, getPropertyFilePath());

          Debug.TRACE("*** Trying to load properties file from URL: " + propertyURL);

          // A miss here throws MissingResourceException, which the outer handler catches.
          propertyResourceBundle = ResourceBundle.getBundle(
                                                      new URL( m_resourceBase, getPropertyFilePath()).toString());

          Debug.TRACE("    " + (propertyResourceBundle != null ? "OK" : "FAILED"));
        }

        return  propertyResourceBundle;
      }
      catch (MalformedURLException e)
        { Debug.TRACE("XXX Exception: " + e); }
    }
    catch (MissingResourceException e)
      { Debug.TRACE("XXX Exception: " + e); }

    return null;
  }

  /**
   * Resolution order is the class path when the constructor found the bundle, then m_resourceBase
   * if a URL load ran, then the id as a file name for ImageIcon; a malformed URL gives null.
   */
  protected Icon loadIcon(String resourceID) {
    if (m_loadedFromHome)
      return LoadResourceIconFromHome(resourceID);
    else
    if (m_resourceBase != null) {
      try {
        URL iconURL = new URL( m_resourceBase, resourceID);

        System.err.println("trying to access GIF: " + iconURL);

        return new ImageIcon(iconURL);
      }
      catch( MalformedURLException mue) { return null; }
    }
    else
      return new ImageIcon(resourceID);
  }

  /**
   * Base name for both the class-path bundle and the URL-relative file, so overriding it switches
   * both.
   */
  protected String getPropertyFilePath() { return "ExpertDefault"; }


  protected ResourceBundle m_propertyResourceBundle;
  protected URL m_resourceBase;
  protected boolean m_loadedFromHome;
}
