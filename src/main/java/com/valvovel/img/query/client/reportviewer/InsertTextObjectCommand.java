package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.ReportViewer.Command;

/**
 *  A class that invokes the insert text object
 */
class InsertTextObjectCommand implements Command {

    protected QueryPagePanel		m_pagePanel;
    /**
     * Starts empty so a null text argument still yields a usable, empty string.
     */
    protected String m_Text = new String();
    
    /**
     * Constructs the class
     * @param pagePanel QueryPagePanel that receives the insertable text object
     * @param text text of the object; null keeps it empty
     */
    public InsertTextObjectCommand(    QueryPagePanel pagePanel, 
                                        String text     )
    {
		m_pagePanel = pagePanel;
        if ( text != null )
            m_Text = text;
    }


    /**
     *  Hands a text object to the page panel for insertion
     */
    public void perform() 
    {
        if (m_pagePanel == null)
            return;
        // The panel holds the object until placement; nothing is sent to the report here.
        InsertableTextObject insertableObj = new InsertableTextObject(m_Text);
        m_pagePanel.setInsertableObject(insertableObj);
    }
}
