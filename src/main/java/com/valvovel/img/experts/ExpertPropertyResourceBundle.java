/*
 * Builds property bundles from a local file path, a URL or a class-path resource, each parsed by
 * PropertyResourceBundle's stream constructor. The file and URL factories print the failing source
 * to standard error and rethrow. The class-path factory returns null when the resource is absent.
 */
package com.valvovel.img.experts;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.PropertyResourceBundle;

public class ExpertPropertyResourceBundle extends PropertyResourceBundle {

	protected PropertyResourceBundle 	m_propertyResourceBundle;

 	public static ExpertPropertyResourceBundle CreatePropertyResourceBundle(String filePath) throws IOException
 	{
		try {
			FileInputStream iStream = new FileInputStream(filePath);
			if (iStream == null)
				return (null);
			return(new ExpertPropertyResourceBundle(iStream));
		}catch (IOException e) {
			System.err.println("XXX failed to create property resource bundle from: " + filePath);
			throw e;
		}
 	}
 	public static ExpertPropertyResourceBundle CreatePropertyResourceBundle(URL url) throws IOException
 	{
		try {
			InputStream iStream = url.openStream();
			if (iStream == null)
				return (null);
			return(new ExpertPropertyResourceBundle(iStream));
		}catch (IOException e) {
			System.err.println("XXX failed to create property resource bundle from: " + url);
			throw e;
		}
	}

 	/**
 	 * The resource name resolves relative to classRef's package unless it starts with "/".
 	 */
 	public static ExpertPropertyResourceBundle CreatePropertyResourceBundle(Class classRef, String resourceFileLoc) throws IOException
 	{

		InputStream iStream = classRef.getResourceAsStream(resourceFileLoc);
		if (iStream == null)
			return (null);
		return(new ExpertPropertyResourceBundle(iStream));
    }

	public ExpertPropertyResourceBundle(InputStream stream) throws IOException
	{
		super(stream);
	}

	/**
	 * An absent key gives null rather than an exception, which ExpertResourceBundle relies on to
	 * build its Missing text.
	 */
	public Object handleGetObject(String propId)	
	{
		return super.handleGetObject(propId);
	}
}
