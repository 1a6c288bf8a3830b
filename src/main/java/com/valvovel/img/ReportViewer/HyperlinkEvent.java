package com.valvovel.img.ReportViewer;

import java.net.URL;
import java.util.EventObject;

/**
 * An event that carries a URL.
 */
public
class HyperlinkEvent extends EventObject
{
    /**
	 * A URL associated with the event.
	 */
	protected URL url;

    /**
     * Constructs an HyperlinkEvent object.
     * <p>
	 * @param source	The object on which the HyperlinkEvent initially occurred.
	 * @param url       The URL associated with the event.
     */
	public HyperlinkEvent(Object source, URL url)
	{
		// EventObject rejects a null source; the URL may be null.
		super(source);
		this.url = url;
	}
	
	/**
	 * @return The URL associated with the event.
	 */
	public URL getUrl()
	{
		return url;
	}
}
