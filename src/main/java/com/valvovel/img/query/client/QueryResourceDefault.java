/*
 * Supplies localized strings, a default font and icons. String lookups search an ordered list of
 * property bundles: the first bundle is loaded by the constructor, and the others are loaded only
 * when a lookup reaches them. Icons are read as GIF resources relative to a class and decoded from
 * their bytes. They are cached in a hashtable keyed by class name plus path, but only when
 * decoding completes. Disabled icons are built from the cached normal icon and kept in a second
 * map.
 */
package com.valvovel.img.query.client;

import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.awt.DisableImageProducer;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import java.awt.Font;
import java.awt.MediaTracker;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public class
	QueryResourceDefault implements QueryResource
{
	/**
	 * Prefix for icon ids in getIcon(String) and getDisableIcon, resolved against the runtime
	 * class; e.g. id "open" becomes "properties/open.gif".
	 */
	protected static final String
		m_sPropertiesPath = "properties/";
	/**
	 * Bundle base names in lookup order; getString returns the value from the first bundle holding
	 * the key, so earlier files win when a key is duplicated.
	 */
	protected static final String[]
		m_asPropertiesFiles = {
			"com.valvovel.img.query.client.properties.QueryResourceBundle",
			"com.valvovel.img.query.client.properties.QueryResourceBundle2",
			"com.valvovel.img.query.client.properties.Dialogs",
			"com.valvovel.img.query.client.properties.Messages",
		};
	/**
	 * Parallel to m_asPropertiesFiles; a null slot means that bundle has not been loaded yet.
	 */
	protected PropertyResourceBundle
		m_resourceBundles[] = new PropertyResourceBundle[m_asPropertiesFiles.length];
	protected Font
		sm_fontDefault;
	protected Hashtable
		m_iconMap,
		m_disabledIconMap;

	public
	QueryResourceDefault()
		throws
		MissingResourceException
	{
		// Only the first bundle loads here, so a missing first file fails construction with
		// MissingResourceException, while the rest load on demand.
		m_resourceBundles[0] = (PropertyResourceBundle) ResourceBundle.getBundle(m_asPropertiesFiles[0], Locale.getDefault());
	}

	protected final PropertyResourceBundle
	getResourceBundle(int index)
	{
		// A bundle is fetched and stored on its first request; a missing file makes
		// ResourceBundle.getBundle throw MissingResourceException, which reaches the caller of
		// getString.
		PropertyResourceBundle rb = m_resourceBundles[index];
		if (rb == null) {
			rb = (PropertyResourceBundle) ResourceBundle.getBundle(m_asPropertiesFiles[index], Locale.getDefault());
			Debug.TRACE(".......... Loaded properties file: " + m_asPropertiesFiles[index]);
			m_resourceBundles[index] = rb;
		}
		return rb;
	}

	public String
	getString(String key)
	{
		// A null or empty key returns "" without loading any bundle.
		if (key == null || key.length() == 0) {
			return "";
		}

		Object obj;

		// Bundles are loaded lazily in order and the search stops at the first hit, so later files
		// are loaded only when earlier ones lack the key.
		for (int i = 0; i < m_resourceBundles.length; i++) {
			PropertyResourceBundle resourceBundle = getResourceBundle(i);
			if (resourceBundle != null && (obj = resourceBundle.handleGetObject(key)) != null) {
				return (String) obj;
			}
		}

		System.err.println("!!!! missing resource: " + key);

		// A missing key returns the key itself, so callers still get displayable text.
		return key;
	}

	public Font
	getDefaultFont()
	{
		if (sm_fontDefault == null) {
			sm_fontDefault = new Font("Dialog", Font.PLAIN, 12);
		}
		return sm_fontDefault;
	}

	public Icon
	getIcon(String id)
	{
		String path = m_sPropertiesPath + id + ".gif";
		ImageIcon icon = makeIcon(getClass(), path);
		// Null when the resource is absent, empty, unreadable or failed to decode.
		return icon != null && icon.getImageLoadStatus() == MediaTracker.COMPLETE ? icon : null;
	}

	public Icon
	getDisableIcon(String id)
	{
		String path = m_sPropertiesPath + id + ".gif";
		return makeDisabledIcon(getClass(), path);
	}

	public Icon
	getIcon(final Class resourceClass, final String fileName)
	{
		ImageIcon icon = makeIcon(resourceClass, fileName + ".gif");
		return icon != null && icon.getImageLoadStatus() == MediaTracker.COMPLETE ? icon : null;
	}

	public ImageIcon
	makeIcon(Class baseClass, String imgName)
	{
		// The key joins class name and path, so the same relative path under different classes
		// caches separately.
		String name = baseClass.getName() + "/" + imgName;
		ImageIcon  icon = null;

		/*
			Find the image in the map if it is there (cached) -- already.
		 */
		if (m_iconMap != null) {
			icon = (ImageIcon) m_iconMap.get(name);
		} else {
			m_iconMap = new Hashtable();
		}

		if (icon == null) {
			byte buffer[] = null;

			try {
				// getResourceAsStream resolves a relative name against the class's package and
				// returns null when nothing is found, which yields a null icon.
				InputStream in = baseClass.getResourceAsStream(imgName);

				if (in != null) {
					// The resource is read to its end; a zero-length resource is reported as
					// an empty image and yields null.
					buffer = in.readAllBytes();
					int size = buffer.length;
					if (size == 0) {
						System.err.println("warning: " + imgName + " is zero-length");
						return null;
					}
				} else {
					return null;
				}
			} catch (IOException ex) {
				// Read failures are printed and give null; nothing is cached, so a later call
				// retries.
				System.err.println(ex.toString());
				return null;
			}

			if (buffer == null) {
				return null;
			}

			// ImageIcon(byte[]) waits for the image to load, so its status is final here; COMPLETE
			// means the bytes decoded.
			icon = new ImageIcon(buffer);
			if (icon.getImageLoadStatus() == MediaTracker.COMPLETE) {
				// Only fully decoded icons are cached; failed ones return null and are retried on
				// the next call.
				m_iconMap.put(name, icon);
			} else {
				icon = null;
			}
		}

		return icon;
	}

	public ImageIcon
	makeDisabledIcon(Class baseClass, String imgName)
	{
		String name = baseClass.getName() + "/" + imgName;
		ImageIcon  icon = null;

		/*
			Find the image in the map if it is there (cached) -- already.
		 */
		if (m_disabledIconMap != null) {
			icon = (ImageIcon) m_disabledIconMap.get(name);
		}

		if (icon == null) {
			// The base icon comes through makeIcon's cache; if it or the derived icon is null,
			// null is returned and nothing is stored.
			ImageIcon baseIcon = makeIcon(baseClass, imgName);
			if (baseIcon != null && (icon = DisableImageProducer.createImageIcon(baseIcon)) != null) {
				if (m_disabledIconMap == null) {
					m_disabledIconMap = new Hashtable();
				}
				m_disabledIconMap.put(name, icon);
			}
		}

		return icon;
	}
}
