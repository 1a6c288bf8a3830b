/*
 * Collects the report objects, totaller node ids and images of one report. Other records add them
 * in order, and callers fetch them back by position. init reads a block index and an
 * image-instance count, then registers the report with the page. buildReportFieldList walks the
 * report objects to gather the fields offered for selection or search.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

class EP_ReportStart extends EP_Object
{
	protected int		reportBlockIndex;
	protected int		nImageInstances;
	protected Vector	reportObjects		= new Vector(); 	// stores EP_ReportObject objects
	protected Vector	totallerNodeIds		= new Vector(); 	// stores EPTotallerNodeId objects
	protected Vector	images				= new Vector(); 	// stores EP_Image objects

	public void addImage (EP_Image o)
	{
		images.addElement(o);
	}

	public void addReportObject (EP_ReportObject o)
	{
		reportObjects.addElement(o);
	}

	public void addTotallerNodeId (EPTotallerNodeId o)
	{
		totallerNodeIds.addElement(o);
	}

	public void buildReportFieldList (Hashtable reportFieldList)
	{
		Enumeration			elements;
		EP_ReportObject		reportObj;
		EPField				epfield;

		elements	= reportObjects.elements();
		while (elements.hasMoreElements()) {
			reportObj	= (EP_ReportObject) elements.nextElement();
			// Only field objects that are selectable or searchable are listed. The first field
			// seen with a given name wins, and later fields with the same name are skipped.
			if (reportObj instanceof EPField)
			{
				epfield		= (EPField) reportObj;
				if ((epfield.isSelectable() || epfield.isSearchable())
						&& !reportFieldList.containsKey(epfield.getName()))
				{
					reportFieldList.put(epfield.getName(), epfield.getReportField());
				}
			}
		}
	}

	public int getNImages ()
	{
		return images.size();
	}

	public int getNReportObjects ()
	{
		return reportObjects.size();
	}

	public int getNTotallerNodeIds ()
	{
		return totallerNodeIds.size();
	}

	public EP_Image getNthImage (int n)
	{
		// Indices are positions in insertion order; an index out of range makes Vector.elementAt
		// throw.
		return (EP_Image) images.elementAt(n);
	}

	public EP_ReportObject getNthReportObject (int n)
	{
		return (EP_ReportObject) reportObjects.elementAt(n);
	}

	public EPTotallerNodeId getNthTotallerNodeId (int n)
	{
		return (EPTotallerNodeId) totallerNodeIds.elementAt(n);
	}

	public boolean init (TSLVRecord aRecord, ReportPage reportPage)
	{
		try {
			reportBlockIndex				= aRecord.readCompressedShort();
			nImageInstances					= aRecord.readCompressedShort();
		} catch (IOException e) {
			return false;
		}
		reportPage.addReport(this);
		return true;
	}
}
