/*
 * English locale variant selected by ResourceBundle.getBundle; it loads the same properties file
 * as its base class.
 */
package com.valvovel.img.experts;

import com.valvovel.img.query.client.lib.Debug;

public class ExpertResourceBundle_en extends ExpertResourceBundle 
{
	public ExpertResourceBundle_en()
	{
		super();
		Debug.TRACE("### Loaded ExpertResourceBundle_en ###");
	}
	 protected String getPropertyFilePath()
	 {
		return ("ExpertDefault.properties");
	 }
}
