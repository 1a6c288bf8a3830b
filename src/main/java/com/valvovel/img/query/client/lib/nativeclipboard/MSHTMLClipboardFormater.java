/*
 * Builds the text pieces of an HTML clipboard document: a document prefix ending in an opened BODY
 * tag, the matching closing tags, the StartFragment and EndFragment comment markers, and
 * zero-padded numbers. Callers put their content between startHTMLDoc and endHTMLDoc and between
 * the two fragment markers, joining the returned strings themselves. Every tag is built from
 * startHTMLTag or endHTMLTag, so the markers come out as "<!--StartFragment-->" and
 * "<!--EndFragment-->".
 */
package com.valvovel.img.query.client.lib.nativeclipboard;

public class MSHTMLClipboardFormater
{
	protected static final String HTML_HTML     = "HTML";
	protected static final String HTML_HEAD     = "HEAD";
	protected static final String HTML_TITLE    = "TITLE";
	protected static final String HTML_BODY     = "BODY";
	
	protected static final String HTML_START_FRAG  = "!--StartFragment--";
	protected static final String HTML_END_FRAG    = "!--EndFragment--";

	/**
	 * The HEAD and TITLE block is written only for a non-null, non-empty title. Otherwise the
	 * prefix goes straight from the HTML tag to the BODY tag.
	 */
	public static String startHTMLDoc(String sTitle)
	{
		StringBuffer sbRet = new StringBuffer(512);
		sbRet.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 3.2//EN\">").append(startHTMLTag(HTML_HTML));
		if (sTitle != null && sTitle.length() > 0)
		{
			sbRet.append(startHTMLTag(HTML_HEAD)).append(startHTMLTag(HTML_TITLE)).append(sTitle).append(endHTMLTag(HTML_TITLE)).append(endHTMLTag(HTML_HEAD));
		}
		sbRet.append(startHTMLTag(HTML_BODY));
		return sbRet.toString();
	}
	
	public static String endHTMLDoc()
	{
		return endHTMLTag(HTML_BODY) + endHTMLTag(HTML_HTML);
	}
	
	public static String startHTMLFrag()
	{
		return startHTMLTag(HTML_START_FRAG);
	}

	public static String endHTMLFrag()
	{
		// Uses the opening-tag form because the marker is an HTML comment, which has no
		// closing-slash form.
		return startHTMLTag(HTML_END_FRAG);
	}

	public static String startHTMLTag(String s)
	{
		return startHTMLTag(s, null);
	}
	
	public static String startHTMLTag(String s, String sAttr)
	{
		StringBuffer sbRet = new StringBuffer(32);
		sbRet.append("<").append(s);
		if (sAttr != null && sAttr.length() > 0)
		{
			sbRet.append(" ").append(sAttr);
		}
		return sbRet.append(">").toString();
	}
	
	public static String endHTMLTag(String s)
	{
		return "</" + s + ">";
	}

	/**
	 * Fills the left side with '0' up to nLen characters. For example, (42, 4) gives "0042": two
	 * zeros, then the two digits copied into positions 2 and 3.
	 */
	protected static String padInteger(int nValue, int nLen)
	{
		char[] charBuf = new char[nLen];
		char[] charValue = String.valueOf(nValue).toCharArray();
		for (int i = 0; i < charBuf.length - charValue.length; i++)
		{
		    charBuf[i] = '0';
		}
		for (int i = charBuf.length - charValue.length; i < charBuf.length; i++)
		{
		    charBuf[i] = charValue[i - (charBuf.length - charValue.length)];
		}
		
		return String.copyValueOf(charBuf);
	}

}
