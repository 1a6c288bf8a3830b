/*
 * Opens one report on a page and gathers what later records attach to it: report objects, totaller
 * node ids and images, each kept in arrival order. Report objects add themselves through the
 * page's current report, so an index in an instance record is the object's position in this list.
 * It also builds a name-to-field table of the fields that can be selected or searched.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

class EP_ReportStart extends EP_Object
{
	private Vector				reportObjects;

	private	int					reportBlockIndex;

	private	int					nImageInstances;

	private	Vector				totallerNodeIds;

	private	Vector				images;

	public EP_ReportStart ()
	{
		reportObjects = new Vector ();
		totallerNodeIds = new Vector ();
		images = new Vector ();
		} // EP_ReportStart.EP_ReportStart

	public void addReportObject (EP_ReportObject reportObject)
	{ reportObjects.addElement (reportObject); }

	public int getNReportObjects ()
	{ return (reportObjects.size ()); }

	public EP_ReportObject getNthReportObject (int n)
	{ return ((EP_ReportObject) reportObjects.elementAt (n)); }

	public void addTotallerNodeId (EPTotallerNodeId totallerNodeId)
	{ totallerNodeIds.addElement (totallerNodeId); }

	public int getNTotallerNodeIds ()
	{ return (totallerNodeIds.size ()); }

	public EPTotallerNodeId getNthTotallerNodeId (int n)
	{ return ((EPTotallerNodeId) totallerNodeIds.elementAt (n)); }

	public void addImage (EP_Image image)
	{ images.addElement (image); }

	public int getNImages ()
	{ return (images.size ()); }

	public EP_Image getNthImage (int n)
	{ return ((EP_Image) images.elementAt (n)); }

	public boolean init (TSLVRecord inputRecord, ReportPage curPage)
	{
		try {
			// Reads the report block index and the image instance count. A failed read returns
			// false before the report is added to the page.
			reportBlockIndex = inputRecord.readCompressedShort ();
			nImageInstances = inputRecord.readCompressedShort ();
			}
		catch (IOException e)
			{
			return (false);
			} // catch
		curPage.addReport (this);
		return (true);
		} // EP_ReportStart.init

	/**
	 * Adds only fields that are selectable or searchable, keyed by name. The first field with a
	 * given name wins, and keys already in the table are kept. For example, two selectable fields
	 * both named Total store only the first one's report field.
	 */
	public void buildReportFieldList (Hashtable reportFields)
	{
		Enumeration	reportObjectsEnum;
		EP_ReportObject reportObject;
		EPField 	field;

		reportObjectsEnum = reportObjects.elements ();
		while (reportObjectsEnum.hasMoreElements ()) {
			reportObject = (EP_ReportObject) reportObjectsEnum.nextElement ();
			if (reportObject instanceof EPField) {
				field = (EPField) reportObject;
				if (!(field.isSelectable () || field.isSearchable ())) {
					continue;
					};
				if (reportFields.containsKey (field.getName ())) {
					continue;
					} // if
				reportFields.put (field.getName (), field.getReportField ());
				} // if
			} // while
		} // EP_ReportStart.buildReportFieldList

	} // EP_ReportStart
