/*
 * Bean property editor that stores a language code but shows and accepts the matching display
 * name, pairing ViewerStrings.languageCodes and languageNames by index.
 */
package com.valvovel.img.ReportViewer;

import java.beans.PropertyEditorSupport;

public class LanguageEditor extends PropertyEditorSupport
{
	protected String language = "";

    public Object getValue() { return language; }
    public void setValue(Object value) { language = (String) value; }
    public String[] getTags() { return ViewerStrings.languageNames; }
	public String getAsText()
	{
		for (int i=0;i<ViewerStrings.languageCodes.length;i++)
		{
			if (language.equals(ViewerStrings.languageCodes[i]))
				return ViewerStrings.languageNames[i];
		}

		System.err.println("Unknown language code: "+language);
		// An unmatched code is logged and shown as English; an unmatched name in setAsText
		// likewise falls back to "en".
		return "English";
	}
	public void setAsText(String text)
	{
	    language = null;
		for (int i=0;i<ViewerStrings.languageNames.length;i++)
		{
			if (text.equals(ViewerStrings.languageNames[i]))
			{
				language = ViewerStrings.languageCodes[i];
				break;
			}
		}
		if (language == null)
		{
			System.err.println("Unknown language: "+text);
			language = "en";
		}
		firePropertyChange();
	}

    /**
     * Emits the code as a quoted Java string literal, e.g. "en".
     */
    public String getJavaInitializationString() { return "\""+language+"\""; }
}
