package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.ReportViewer.Command;

/**
 *  A class that invokes the Format Report Section Expert
 */
public class InvokeFormatSectionExpertCommand implements Command {

    protected QueryPagePanel		m_pagePanel;


    /**
     * Constructs the class
     * @param pagePanel QueryPagePanel that edits the section format
     */
    public InvokeFormatSectionExpertCommand(     QueryPagePanel pagePanel)
    {
		m_pagePanel = pagePanel;
    }


    /**
     *  Invokes the section format editing
     */
    public void perform() 
    {
        // Without a panel there is no section to edit, so nothing happens.
        if (m_pagePanel == null)
            return;
        m_pagePanel.editSectionFormat();    
    }
}
