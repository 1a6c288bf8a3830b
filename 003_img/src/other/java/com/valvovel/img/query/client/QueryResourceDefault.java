/*
 * Supplies user-interface text, a default font and GIF icons to the query client. Strings come
 * from a resource bundle loaded once in the constructor, and the id itself is used when a key is
 * missing. Icons are read as classpath resources into memory by makeIcon and are returned only
 * when fully loaded, so callers get either a usable icon or null.
 */
package com.valvovel.img.query.client;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import java.awt.Font;
import java.awt.MediaTracker;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class QueryResourceDefault implements QueryResource
{
    // -- Constructors

    public
    QueryResourceDefault() throws MissingResourceException
    {
        // Throws MissingResourceException if the bundle cannot be found, so construction fails
        // rather than leaving the bundle null.
        m_resourceBundle = ResourceBundle.getBundle("com.valvovel.img.query.client.properties." + "QueryResourceBundle");
    }


    // -- Attributes

    public String
    getString(String sId)
    {
        if (m_resourceBundle == null)
        {
            // Without a bundle, the text after the last dot serves as the label, e.g. "menu.open"
            // gives "open".
            int i = sId.lastIndexOf('.');

            if (i >= 0)
            {
                return sId.substring(i + 1);
            }

            return sId;
        }

        try
        {
            return m_resourceBundle.getString(sId);
        }
        catch (MissingResourceException resourceException)
        {
            System.err.println("!!!! missing resource: "+sId);
        }

        // A missing key is logged and the id is returned, so the raw id is shown instead of the
        // call failing.
        return sId;
    }

    public Font
    getDefaultFont()
    {
        if (sm_fontDefault == null)
        {
            sm_fontDefault = new Font("Dialog", Font.PLAIN, 12);
        }

        return sm_fontDefault;
    }


    public Icon
    getIcon(String sName)
    {
        // Looked up relative to the runtime class's package under the properties/ subfolder, e.g.
        // "open" becomes "properties/open.gif".
        String sResourceName = m_sPropertiesPath+sName+".gif";

        ImageIcon iconRet = makeIcon(getClass(), sResourceName);

        // An icon whose image did not finish loading is treated like a missing one.
        if ( iconRet != null && iconRet.getImageLoadStatus() == MediaTracker.COMPLETE )
        {
            return iconRet;
        }

        return null;
    }

    public Icon
    getIcon(Class cls, String sName)
    {
        String sResourceName = sName+".gif";

        ImageIcon iconRet = makeIcon(cls, sResourceName);

        if ( iconRet != null && iconRet.getImageLoadStatus() == MediaTracker.COMPLETE )
        {
            return iconRet;
        }

        return null;
    }


    public ImageIcon
    makeIcon(Class cls, String iconFile)
    {
        try
        {
            InputStream iconStream = cls.getResourceAsStream(iconFile);

            if (iconStream == null)
            {
                return null;
            }

            BufferedInputStream bufferedStream = new BufferedInputStream(iconStream);

            ByteArrayOutputStream byteArrayStream = new ByteArrayOutputStream(1024);

            byte[] buff = new byte[1024];

            for (;;)
            {
                int nCount = bufferedStream.read(buff);

                // Reads until the end of the stream, copying each chunk into the byte buffer.
                if (nCount <= 0) break;

                byteArrayStream.write(buff, 0, nCount);
            }

            bufferedStream.close();

            byteArrayStream.flush();

            byte[] imgBytes = byteArrayStream.toByteArray();

            if (imgBytes.length == 0)
            {
                System.err.println("warning: " + iconFile + " is zero-length");
                return null;
            }

            return new ImageIcon(imgBytes);
         }
         catch (IOException e)
         {
            System.err.println(e.toString());

            return null;
         }
     }


    // -- Data

    protected ResourceBundle m_resourceBundle;
    protected URL m_resourceContext;

    Font sm_fontDefault;

    protected String m_sPropertiesPath = "properties/";
}
