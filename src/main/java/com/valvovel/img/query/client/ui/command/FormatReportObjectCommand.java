package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.reportviewer.QueryPagePanel;
import com.valvovel.img.query.client.reportviewer.QueryReportViewer;
import com.valvovel.img.query.client.ui.ReportObjectEvent;
import com.valvovel.img.query.client.ui.ReportObjectListener;

import java.awt.event.ActionEvent;

public class FormatReportObjectCommand extends AbstractCommand implements ReportObjectListener {
	protected QueryReportViewer viewerBean;
	protected int propPageType;

	//Support for enabling/disabling the command depending on the selection.
	protected boolean m_bEnabled = false;
	protected int m_iEnabledForTypes;
    
	public FormatReportObjectCommand(QueryResource res, QueryReportViewer bean, int nPropPageType)
	{
		// Page type 1, 2 or 3 picks the command name. Any other value gives "UnknownPropPage" and
		// leaves m_iEnabledForTypes at 0, so the command never becomes enabled.
		super(res, (nPropPageType == QueryPagePanel.FormatField ? "FormatField" 
						: (nPropPageType == QueryPagePanel.FormatBorder ? "FormatBroder" 
						: (nPropPageType == QueryPagePanel.FormatFont ? "FormatFont" : "UnknownPropPage"))));
		viewerBean = bean;
		propPageType = nPropPageType;

		//Support for enabling/disabling the command depending on the selection.
    	switch(propPageType)
    	{
    		case QueryPagePanel.FormatBorder :
    			// These are bit masks tested against the selection type. Page type 2 accepts bits
    			// 1, 2 and 4, while types 1 and 3 accept only bits 1 and 2.
    			m_iEnabledForTypes = ReportObjectEvent.SELECTION_TEXT_FIELD | ReportObjectEvent.SELECTION_TEXT_OBJECT | ReportObjectEvent.SELECTION_CHART;
			    break;
		    case QueryPagePanel.FormatFont :
			    m_iEnabledForTypes = ReportObjectEvent.SELECTION_TEXT_FIELD | ReportObjectEvent.SELECTION_TEXT_OBJECT;
			    break;
	    	case QueryPagePanel.FormatField :
			    m_iEnabledForTypes = ReportObjectEvent.SELECTION_TEXT_FIELD | ReportObjectEvent.SELECTION_TEXT_OBJECT;
			    break;
        }
        
    	// The command registers itself with the viewer so that selection changes drive isEnabled.
    	// It starts disabled until the first event arrives.
    	bean.addReportObjectListener(this);
	}

	public void actionPerformed(ActionEvent e)
	{
		if(viewerBean != null)
		{
			viewerBean.performFormatReportObject(propPageType);
		}
	}
    
	//Support for enabling/disabling the command depending on the selection.
	public void adornmentChange(ReportObjectEvent event) {
		//Get the selection state and see if its of an acceptable state. 
		//See the constructor for the current supported selections.
		int iSelType = event.getSelectionType();
		if(iSelType == ReportObjectEvent.SELECTION_NONE) {
			m_bEnabled  = false;
		} else {
			// The command is enabled when the selection type shares at least one bit with the
			// mask. For example, selection 4 enables a type 2 command (4 & 7) but not a type 1
			// command (4 & 3).
			m_bEnabled = (iSelType & m_iEnabledForTypes) != 0 ? true : false;
		}
	}
    
	/**
	 * Indicates if the command is enabled. 
	 * overrides the AbstractCommand method and provides a custom mechanization.
	 *
	 * sId - id of the command
	 */
	public boolean isEnabled(String sId)
	{
		return m_bEnabled;
	}

}
