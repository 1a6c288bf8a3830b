/*
 * Command that passes a stored Adornments set to the page panel's adornmentChange when performed;
 * with a null panel, perform does nothing.
 */
package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.ReportViewer.Command;

public 
class AdornmentChangeCommand
implements Command 
{
	protected QueryPagePanel 	m_pagePanel;
	protected Adornments	adornments;

	public AdornmentChangeCommand(  QueryPagePanel pagePanel,
									Adornments	ad)
	{
		m_pagePanel	= pagePanel;
		adornments 	= ad; 
	}

	public void perform() 
	{  
		if(m_pagePanel != null)
			m_pagePanel.adornmentChange(adornments); 
	}
}
