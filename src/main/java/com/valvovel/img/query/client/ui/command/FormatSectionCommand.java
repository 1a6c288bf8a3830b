/*
 * Command named FormatSection that forwards each action event to the report viewer's
 * performFormatSection; when no viewer was supplied the event is ignored.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.reportviewer.QueryReportViewer;

import java.awt.event.ActionEvent;

public class FormatSectionCommand extends AbstractCommand {
	QueryReportViewer m_ViewerBean;

	public FormatSectionCommand(QueryResource res, QueryReportViewer bean)
	{
		super(res  , "FormatSection");
		m_ViewerBean = bean;
	}

	public void actionPerformed(ActionEvent e)
	{
		if(m_ViewerBean != null)
		{
			m_ViewerBean.performFormatSection();
		}
	}
}
