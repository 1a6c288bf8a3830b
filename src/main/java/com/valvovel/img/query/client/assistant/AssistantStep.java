/*
 * Holds one assistant step: the relative URL of its help page and the ScreenConfig sent to
 * listeners when the step is shown.
 */
package com.valvovel.img.query.client.assistant;

import javax.swing.text.Document;

public class AssistantStep
{
    public AssistantStep(String sHelpURL, ScreenConfig screenConfig)
    {
        m_helpDocURL = sHelpURL;
        m_screenConfig = screenConfig;
    }
    public Document getHelpDocument()
    {
        return m_helpDoc;
    }

    public String getHelpDocumentURL()
    {
        return m_helpDocURL;
    }

    public ScreenConfig getScreenConfig()
    {
        return m_screenConfig;
    }

    /**
     * The constructor does not set this field, so it is null until assigned.
     */
    protected Document m_helpDoc;
    protected String m_helpDocURL;
    protected ScreenConfig m_screenConfig;
}
