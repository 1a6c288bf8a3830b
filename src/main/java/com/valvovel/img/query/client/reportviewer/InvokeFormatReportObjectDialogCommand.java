package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.ReportViewer.Command;

/**
 *  A class that implements a class to invoke different formatting dialog
 */
public class InvokeFormatReportObjectDialogCommand implements Command {

    protected QueryPagePanel		m_pagePanel;
    protected int                       propPageType;


    /**
     * Constructs the class 
     */
    public InvokeFormatReportObjectDialogCommand(     QueryPagePanel pagePanel, 
                                                        int propPage)
    {
		m_pagePanel = pagePanel;
        propPageType = propPage;
    }


    /**
     *  Invokes the relevent dialog
     */
    public void perform() 
    {
        // A null panel makes this a no-op; the page type is passed on without checks.
        if (m_pagePanel == null)
            return;
        m_pagePanel.editFormat(propPageType);    
    }
}
