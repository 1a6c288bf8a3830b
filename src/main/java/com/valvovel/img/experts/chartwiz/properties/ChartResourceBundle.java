/*
 * Supplies the chart wizard's UI strings and icons through a ResourceBundle that hands each lookup
 * to the Chart properties bundle in the same package. That bundle is loaded lazily for the default
 * locale on the first key lookup or key listing, then reused. Values whose keys begin with "ICON."
 * are treated as resource paths and read fully into memory to build an ImageIcon; all other values
 * come back as strings.
 */
package com.valvovel.img.experts.chartwiz.properties;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * All means of UI-specific resources are defined here. This class is loosely
 * tied to the Chart resource bundle where we define the label names
 * and other UI related values. Keys starting with "ICON." are loaded as icons.
 *
 */
public class ChartResourceBundle
        extends ResourceBundle
{
    /**
     * Stays null until first use; after that the locale read at that moment is fixed for this
     * instance.
     */
    protected ResourceBundle supportingRes;

    public Enumeration getKeys() {
        if (supportingRes == null) {
            try {
                supportingRes=ResourceBundle.getBundle(
                    "com.valvovel.img.experts.chartwiz" +
                        ".properties.Chart",
                    Locale.getDefault() );
            }
            catch( MissingResourceException ex ) {
                // Unlike handleGetObject, a missing bundle here gives null instead of an
                // exception.
                return null;
            }
        }
        return supportingRes.getKeys();
    }

    protected Object handleGetObject( String key )
            throws MissingResourceException
    {
        if( supportingRes == null ) {
            supportingRes = ResourceBundle.getBundle(
                "com.valvovel.img.experts.chartwiz" +
                    ".properties.Chart",
                Locale.getDefault() );
        }

        // getString throws MissingResourceException for an unknown key, so absent keys fail here.
        String objStr=supportingRes.getString( key );
        if ( key.startsWith("ICON." )){
            return loadIcon(objStr);
        } else {
            return objStr;
        }
    }

    protected Icon loadIcon( String iconPath )
    {
        // The path resolves through getClass(), so relative names are looked up in the package of
        // the runtime class.
        if( iconPath != null )
            return makeIcon( getClass(),
                             iconPath );
        return null;
    }

    public ImageIcon makeIcon( Class baseClass,
                               String gifName )
    {
        ImageIcon icon = null;
        try {
			InputStream tmpStream =
					baseClass.getResourceAsStream(gifName);

			if (tmpStream == null)
				return null;

			BufferedInputStream is =
				new BufferedInputStream(tmpStream);

			ByteArrayOutputStream bytes =
				new ByteArrayOutputStream(1024);

			byte [] buff = new byte[1024];
			int len = 0;
			while ( (len = is.read(buff)) > 0 )
				bytes.write(buff, 0, len);
			is.close();
			bytes.flush();

			byte[] image = bytes.toByteArray();
			// An empty resource gives null with a warning instead of an empty icon.
			if (image.length == 0) {
				System.err.println ("warning: "
							+gifName+" is zero-length");
				return null;
			}

			icon = new ImageIcon (image);

        } catch (IOException e) {
            System.err.println( e.toString() );
            return null;
        }

        return icon;
    }
};
