/*
 * Serves localized strings and icons from the properties file named by getPropertyFilePath. The
 * constructor first tries the class path next to this class. setResourceBase loads from a URL only
 * when that failed, trying the base plus HOME_PATH and then the base itself. handleGetObject turns
 * string values under icon-prefixed keys into Icon objects, and returns a "Missing" string for
 * absent keys. Those icons come from the class path or from the resolved resource base, depending
 * on where the properties were found.
 */
package com.valvovel.img.experts;

import com.valvovel.img.query.client.lib.Debug;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public class ExpertResourceBundle extends ResourceBundle 
{
	public static final String			IconIdPrefix = ".icon.";
 	public static final String 			HOME_PATH = "com/valvovel/img/experts/";

	protected PropertyResourceBundle 	m_propertyResourceBundle;
	protected URL						m_resourceBase;
	protected boolean					m_loadedFromHome;


	/**
	 * Matching is case-sensitive at position 0, so ".icon.save" qualifies but "save.icon." does
	 * not.
	 */
	public static boolean IsIconResourceId(String propId)
	{
		return (propId.startsWith(IconIdPrefix));
	}

	/**
	 * Copies the whole resource into memory in 1 KB chunks and builds the icon from those bytes;
	 * the name resolves relative to this class's package unless it starts with "/". A missing
	 * resource or a read error yields null.
	 */
	public static Icon LoadResourceIconFromHome(String resURL)
	{
		InputStream iStream = (ExpertResourceBundle.class).getResourceAsStream(resURL);
		if (iStream == null)
			return (null);
		    
		try {
			iStream = new BufferedInputStream(iStream);
			ByteArrayOutputStream oStream = new ByteArrayOutputStream(1024);
			byte[] buf = new byte[1024];
			int got;
			while ((got = iStream.read(buf)) != -1)
				oStream.write(buf, 0, got);
				
			iStream.close();
			oStream.flush();
			byte[] iconImageArray = oStream.toByteArray();
			return (ImageIcon)(new ImageIcon(iconImageArray));
		}catch (IOException e) {
         return (null);
		}
	}
		
	public ExpertResourceBundle()
	{
		Debug.TRACE("*** Trying to load properties file from class base of ExpertResourceBundle");
		m_propertyResourceBundle = loadPropertyResourceBundle(ExpertResourceBundle.class);
		// This flag later decides whether icons are read from the class path or from
		// m_resourceBase.
		m_loadedFromHome = (m_propertyResourceBundle != null);
		Debug.TRACE("    " + (m_loadedFromHome ? "OK" : "FAILED"));
	}


	/**
	 * Takes effect only when the constructor's class-path load failed; a bundle that is already
	 * loaded is never replaced.
	 */
	public void setResourceBase(URL resBase)
	{
		if (m_propertyResourceBundle == null)
			m_propertyResourceBundle = loadPropertyResourceBundle(resBase);
	}
	public Enumeration getKeys() 
	{
		return (m_propertyResourceBundle != null ? m_propertyResourceBundle.getKeys() : null);
	}

	public Object handleGetObject(String propId)
	{
		// With no bundle loaded the key itself becomes the value, so an icon key is then used
		// directly as the icon location.
		Object retObj = ((m_propertyResourceBundle != null) ? m_propertyResourceBundle.handleGetObject(propId) : propId);


		// A null from loadIcon is returned as null; the else branch is not reached, so a failed
		// icon never becomes the Missing text.
		if (retObj != null && ((retObj instanceof String) == true) && IsIconResourceId(propId)) {
			retObj = loadIcon((String)retObj);
		}
		else if (retObj == null)
			retObj = "Missing: [" + propId + "]";

		return retObj;
	}

	/**
	 * Treats the path as a local file name, resolved against the process working directory by
	 * FileInputStream.
	 */
	protected PropertyResourceBundle loadPropertyResourceBundle()
	{
		try {
			return (ExpertPropertyResourceBundle.CreatePropertyResourceBundle(getPropertyFilePath()));
		}catch (IOException e) {
			System.err.println("failed to open " + getPropertyFilePath());
			return (null);
		}catch (SecurityException e) {
			System.err.println("failed to open " + getPropertyFilePath() + " because of security violation");
			return (null);
		}
	}

	protected PropertyResourceBundle loadPropertyResourceBundle(URL resBase) 
	{
		 try {
		 	// For example, a base ending in app/ becomes app/com/valvovel/img/experts/, and the
		 	// properties URL becomes app/com/valvovel/img/experts/ExpertDefault.properties.
		 	m_resourceBase = new URL(resBase, ExpertResourceBundle.HOME_PATH);
		 	/* 
		 	** first get a URL to the properties file
		 	*/
		 	URL propertyFileURL =  new URL(m_resourceBase, getPropertyFilePath());
			/*
			** try to load it now
			*/
			Debug.TRACE("*** Trying to load properties file from URL: " + propertyFileURL);
			ExpertPropertyResourceBundle propResourceBundle = null;
			try {
			   propResourceBundle = ExpertPropertyResourceBundle.CreatePropertyResourceBundle(propertyFileURL);
			 }
			 catch (IOException e) { propResourceBundle = null; }
			 
			Debug.TRACE("    " + (propResourceBundle != null ? "OK" : "FAILED"));
			// m_resourceBase is reset to resBase so icons resolve beside the properties file
			// actually used; an IOException from this second attempt falls to the outer catch and
			// gives null.
			if (propResourceBundle == null)  {
				/*
				** failed to use resource base plus home path to build up property file
				** try directly under the resource base
				*/
				m_resourceBase = resBase;
				Debug.TRACE("*** Trying to load properties file from URL: " + propertyFileURL);
				propResourceBundle = ExpertPropertyResourceBundle.CreatePropertyResourceBundle(new URL(m_resourceBase, getPropertyFilePath()));
				Debug.TRACE("    " + (propResourceBundle != null ? "OK" : "FAILED"));
 			}
			return propResourceBundle;
 		}
		catch (MalformedURLException e) {
			Debug.TRACE("XXX Exception: " + e);
		}
		catch (IOException e) {
			Debug.TRACE("XXX Exception: " + e);
		}
		return null;
	 }

	 /**
	  * Returns null without throwing when the resource is absent, because the factory returns null
	  * for a missing class-path stream.
	  */
	 protected PropertyResourceBundle loadPropertyResourceBundle(Class baseClass)
	 {
		try {
			return (ExpertPropertyResourceBundle.CreatePropertyResourceBundle(baseClass, getPropertyFilePath()));
 		}
		catch (IOException e) {
			System.err.println("failed to open " + getPropertyFilePath() + " from HOME");
			return (null);
		}
	 }

	 /**
	  * Uses the class path when the properties came from there, otherwise the resource base; with
	  * neither, relIconLoc is passed to ImageIcon as a file name.
	  */
	 protected Icon loadIcon(String relIconLoc)
	 {
		 if (m_loadedFromHome) {
		 	Icon icon = LoadResourceIconFromHome(relIconLoc);
		 	return icon;
		 }
		 else {
			if (m_resourceBase != null) {
				try {
					URL iconURL = new URL(m_resourceBase, relIconLoc);
					System.err.println("trying to access GIF: " + iconURL);
					return (ImageIcon)(new ImageIcon(iconURL));
				}catch (MalformedURLException e) {
					return (null);
				}
			}
			else { 
				return (ImageIcon)(new ImageIcon(relIconLoc));
			}
		}	 
	 }

	 /**
	  * Subclasses override this to select another file; the file, URL and class-path loads all go
	  * through it.
	  */
	 protected String getPropertyFilePath()
	 {
		return ("ExpertDefault.properties");
	 }

}
