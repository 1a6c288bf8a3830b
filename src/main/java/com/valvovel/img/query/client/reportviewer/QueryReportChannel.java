/*
 * Abstract server channel for the query report viewer, to be implemented by a concrete subclass
 * that talks to the server. QueryReportViewer reaches it through getQueryReortChannel, which
 * returns null for any channel of another type. Record search and printing run through queued
 * viewer commands. The other operations edit or query report objects, sections, charts and field
 * formats, addressed by group path, page and section indexes or an object identifier.
 */
package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.ReportViewer.ServerReportChannel;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.request.IDateFieldInfo;
import com.valvovel.img.query.client.request.IDateTimeFieldInfo;
import com.valvovel.img.query.client.request.INumberFieldInfo;
import com.valvovel.img.query.client.request.IReportAreasInfo;
import com.valvovel.img.query.client.request.IReportObjectIdentifier;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.client.request.ISectionExpertRequest;
import com.valvovel.img.query.datadefinition.IChartObject;
import com.valvovel.img.query.rowset.IGroupPath;

import java.awt.Rectangle;

/**
 *
 * Query report channel
 *
 */
abstract public class QueryReportChannel extends ServerReportChannel {

	public QueryReportChannel (String location, String name) {
		// The three empty strings and false are passed through unchanged; only location and name
		// come from the caller. No viewer is known when the document makes its channel.
		super (null, location, name, "", "", "", false);
		
	}

	abstract public void changeReportObjectBounds(IGroupPath groupPath, int pageIndex, int sectionIndex, int objectIndex, Rectangle rect);

	abstract public void genericRequest(IRequestBase requestDoc);

	/**
	 * A null return is shown by the viewer as "record not found". A non-null result with a null
	 * m_groupPath makes the viewer fall back to grpPath to find the group to show.
	 */
	abstract public SearchRecordResult searchReportRecord(IGroupPath searchGrpPath, IGroupPath grpPath, int recordNum, String searchFormula);

	abstract public IChartObject fetchChartObject(IReportObjectIdentifier objId);

	abstract public void submitChartObject(IReportObjectIdentifier objId, IChartObject chartDesc);

	abstract public QueryDocument getQueryDocument();

	abstract public void removeReportObject(IReportObjectIdentifier objectId);

	abstract public void insertTextObject(
		IGroupPath grpPath,
		int pageIndex,
		int sectionIndex,
		int verticalOffset,
		Rectangle rect,
		String text);

	abstract public ISectionExpertRequest fetchReportDefinitionEx(IReportObjectIdentifier objId);

	abstract public void changeReportSectionsAttributes(IReportAreasInfo info);

	abstract public void insertSpecialField(IGroupPath grpPath, 
										    int pageIndex, 
											int sectionIndex, 
											int verticalOffset, 
											java.awt.Rectangle rect, 
											int fieldType);

	abstract public void submitEditTextObject(IReportObjectIdentifier objectId, String text, int textObjectDeleteOption);

	abstract public INumberFieldInfo fetchNumberFieldInfo(IReportObjectIdentifier objectId);

	abstract public IDateTimeFieldInfo fetchDateTimeFieldInfo(IReportObjectIdentifier objectId);

	abstract public IDateFieldInfo fetchDateFieldInfo(IReportObjectIdentifier objectId);

	abstract public void stopCommand();
	
	/**
	 * The viewer passes its current group, which is a CGroupPath wrapping null when no group is
	 * current.
	 */
	abstract public void printDocument(IGroupPath grpPath);
}
