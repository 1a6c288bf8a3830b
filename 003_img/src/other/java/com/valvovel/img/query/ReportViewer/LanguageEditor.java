/*
 * Converts a language property between the code stored as its value and the display name shown to
 * users, matching each by its index in the ViewerStrings code and name arrays. setAsText falls
 * back to "en" when no name matches, then fires a property change.
 */
package com.valvovel.img.query.ReportViewer;

import java.beans.PropertyEditorSupport;

//////////////////////////////////////////////////////////////////////////
// Implementation of the editor for the language property.
//////////////////////////////////////////////////////////////////////////

public class LanguageEditor extends PropertyEditorSupport
{
    protected String language = "";

    public Object getValue()
    {
	return language;
    }

    public void setValue(Object language)
    {
	this.language = (String)language;
    }

    public String[] getTags()
    {
	return ViewerStrings
	    .languageNames;
    }

    public String getAsText()
    {
	for (int i = 0; i < ViewerStrings
		 .languageCodes.length; i++)
	    if (language.equals(ViewerStrings
				.languageCodes[i]))
		return ViewerStrings
		    .languageNames[i];

	System.err.println("Unknown language code: " + language);

	return "English";
    }

    public void setAsText(String language)
    {
	// Cleared first so that the null check after the loop detects when no name matched.
	this.language = null;
	for (int i = 0; i < ViewerStrings
		 .languageNames.length; i++)
	    if (language.equals(ViewerStrings
				.languageNames[i]))
	    {
		this.language = 
		    ViewerStrings
		    .languageCodes[i];
		break;
	    }

	if (this.language == null)
        {
	    System.err.println("Unknown language: " + language);
	    this.language = "en";
	}

	firePropertyChange();
    }

    public String getJavaInitializationString()
    {
	// Quotes the code as a Java string literal, so "en" becomes "\"en\"".
	return "\"" + language + "\"";
    }


}
