/*
 * Identifies one opened sub-report by name, containing page and group path, instance number and
 * click position, and builds string keys from them for tabs and tags.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Point;

public class SubReportId
{
	public SubReportId(String reportName, String tabText, int containingPageN, int [] containingGroupPath, Point clickedPoint, Point referPoint, int instanceId, ReportDocument document)
	{
		this.reportName = reportName;
		this.tabText = tabText;
		this.containingPageN = containingPageN;
		this.containingGroupPath = containingGroupPath;
		this.clickedPoint = clickedPoint;
		this.referPoint = referPoint;
		this.instanceId = instanceId;
		this.document = document;
	}

	public ReportDocument getDocument()
	{
		return document;
	}
	public String getReportName()
	{
		return reportName;
	}
	public int getInstanceId()
	{
		return instanceId;
	}
	public String getTabText()
	{
		return tabText;
	}
	public String getTabId()
	{
		// For report "Sales", path [1,3], page 2 and instance 7 this gives "Sales-1-3-2-7"; a null
		// or empty path leaves two dashes together.
		return reportName + "-" + getContainingGroupPath() + "-" + containingPageN + "-" + instanceId;
	}
	public Point getReferencePoint()
	{
		return referPoint;
	}
	/**
	 * Two ids are equal when their tab ids match, so click and reference points play no part.
	 */
	public boolean equals(SubReportId subReportId)
	{
		return getTabId().equals(subReportId.getTabId());
	}

	public String getTag()
	{
		// Unlike the tab id this includes the clicked point, so clickedPoint must not be null.
		return instanceId + ":" + reportName + ":" + getContainingGroupPath() + ":" + containingPageN + ":" + clickedPoint.x + "-" + clickedPoint.y;
	}

	protected String getContainingGroupPath()
	{
		// Path elements are joined by dashes, so [1,3] becomes "1-3"; a null path gives an empty
		// string.
		StringBuffer sgp = new StringBuffer();

		if (containingGroupPath != null)
			for (int i = 0; i < containingGroupPath.length; i++)
			{
				if (i > 0)
					sgp.append("-");

				sgp.append(containingGroupPath[i]);
			}

		return sgp.toString();
	}

	protected String reportName;
	protected String tabText;
	protected int containingPageN;
	protected int [] containingGroupPath;
	protected Point clickedPoint;
	protected Point referPoint;
	protected int instanceId;
	protected ReportDocument document;
}
