package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.ReportViewer.Command;

/**
 *  A class that implements a command to start inserting a special field
 */

public class InsertSpecialReportFieldCommand implements Command {

    protected QueryPagePanel		m_pagePanel;
    protected int                       fieldType;


    /**
     * Constructs the class
     * @param pagePanel QueryPagePanel that receives the insertable field
     * @param fldType type of the special field
     */
    public InsertSpecialReportFieldCommand(     QueryPagePanel pagePanel,
                                                int fldType)
    {
		m_pagePanel = pagePanel;
        fieldType = fldType;
    }


    /**
     *  Hands a special field of the given type to the page panel for insertion
     */
    public void perform() 
    {
        // With no panel there is nothing to arm, so the command is a no-op.
        if (m_pagePanel == null)
            return;
        // This only arms the panel with a field to place; the insertion request is sent later by
        // the field's own perform.
        InsertableSpecialField field = new InsertableSpecialField(fieldType);
        m_pagePanel.setInsertableObject(field);
    }
}
