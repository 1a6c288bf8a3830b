/*
 * Carries the settings before and after a change, with the source kept by EventObject;
 * CDocumentSettings passes itself as the new settings and a clone as the old.
 */
package com.valvovel.img.query.client;

import java.util.EventObject;

public class DocumentSettingsEvent extends EventObject
{
	protected IDocumentSettings m_newSettings;
	protected IDocumentSettings m_oldSettings;
    
    public DocumentSettingsEvent(Object src, IDocumentSettings newSettings, IDocumentSettings oldSettings)
    {
        super(src);
        m_newSettings = newSettings;
        m_oldSettings = oldSettings;
    }
    
    public IDocumentSettings getOldSettings()
    {
    	return m_oldSettings;
    }
    public IDocumentSettings getNewSettings()
    {
    	return m_newSettings;
    }    
}
