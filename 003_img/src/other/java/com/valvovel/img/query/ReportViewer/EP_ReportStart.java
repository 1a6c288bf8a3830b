package com.valvovel.img.query.ReportViewer;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Object representing the beginning of a report on a page.
 *
 */
class EP_ReportStart extends EP_Object {
	/**
	 * Read from the record but not used by any method of this class.
	 */
	private int reportBlockIndex;
	private int nImageInstances;
	private Vector reportObjects = new Vector();	
	private Vector totallerNodeIds = new Vector();
	private Vector images = new Vector();

	/**
	 * Add a report object (static image or text, field, box, line, ellipsis,
	 * ole, chart, subreport, map).
	 * 
	 * @param reportObject
	 *            The report object.
	 */
	public void addReportObject(EP_ReportObject reportObject) {
		// Objects are kept in arrival order, and getNthReportObject indexes by that order;
		// instance records refer to them by this index.
		reportObjects.addElement(reportObject);
	}

	/**
	 * Return the number of report objects (static image, text, field, box,
	 * line, ellipsis, ole, chart, subreport, map).
	 * 
	 * @return The number of ReportObjects.
	 */
	public int getNReportObjects() {
		return reportObjects.size();
	}

	/**
	 * Return an report object (static image, text, field, box, line, ellipsis,
	 * ole, chart, subreport, map) by index.
	 * 
	 * @param index
	 *            Index of the object desired.
	 * @return The desired report object.
	 */
	public EP_ReportObject getNthReportObject(int index) {
		return (EP_ReportObject) reportObjects.elementAt(index);
	}

	/**
	 * Add a totaller node id.
	 * 
	 * @param totallerNodeId
	 *            The totaller node id.
	 */	
	public void addTotallerNodeId(EPTotallerNodeId totallerNodeId) {
		totallerNodeIds.addElement(totallerNodeId);
	}

	/**
	 * Return the number of totaller node ids.
	 * 
	 * @return The number of totaller node ids.
	 */
	public int getNTotallerNodeIds() {
		return totallerNodeIds.size();
	}

	/**
	 * Return a totaller node id.
	 * 
	 * @param index
	 *            Index of the totaller node id desired.
	 * @return The totaller node id.
	 */
	public EPTotallerNodeId getNthTotallerNodeId(int index) {
		return (EPTotallerNodeId) totallerNodeIds.elementAt(index);
	}
	
	/**
	 * Add an image object.
	 * 
	 * @param image
	 *            The image object.
	 */	
	public void addImage(EP_Image image) {
		images.addElement(image);
	}

	/**
	 * Return the number of image objects.
	 * 
	 * @return The number of image objects.
	 */
	public int getNImages() {
		return images.size();
	}

	/**
	 * Return a image object.
	 * 
	 * @param index
	 *            Index of the image object desired.
	 * @return The image object.
	 */
	public EP_Image getNthImage(int index) {
		return (EP_Image) images.elementAt(index);
	}


	/**
	 * Initialize page information from TSLV record.
	 * 
	 * @param record
	 *            TSLV record containing information to initialize page.
	 * @param page
	 *            ReportPage object being built.
	 * @return Have we successfully added this report block?
	 */
	public boolean init(TSLVRecord record, ReportPage page) {
		try {
			// The two values are read in record order: block index first, then image instance
			// count.
			reportBlockIndex = record.readCompressedShort();
			nImageInstances = record.readCompressedShort();
		} catch (IOException e) {
			return false;
		}
		// Registered only after both reads succeed.
		page.addReport(this);
		return true;
	}

	/**
	 * Find all EPFields, add them and their corresponding ReportFields to
	 * "hashtable".
	 * 
	 * @param hashtable
	 *            Hashtable containing the result.
	 */
	public void buildReportFieldList(Hashtable hashtable) {
		for (Enumeration e = reportObjects.elements(); e.hasMoreElements();) {
			EP_ReportObject reportObject = (EP_ReportObject) e.nextElement();
			if (reportObject instanceof EPField) {
				EPField f = (EPField) reportObject;
				// When two fields share a name, the first one added wins and is not replaced.
				// Fields that are neither selectable nor searchable are left out.
				if ((f.isSelectable() || f.isSearchable())
						&& !hashtable.containsKey(f.getName())) {
					hashtable.put(f.getName(), f.getReportField());
				}
			}
		}
	}
}
