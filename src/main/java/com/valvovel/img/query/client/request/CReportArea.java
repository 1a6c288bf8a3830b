/*
 * Pairs an area descriptor with an ordered Vector of IReportSection entries, indexed from 0 in the
 * order they were added.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.IReportSection;

import java.util.Vector;

public class CReportArea extends CRequestBase implements IReportArea {

	protected IReportSection areaDescriptor;
	protected Vector sections;

	public CReportArea() {
		sections = new Vector();
	}

	public IReportSection getAreaDescriptor() {
		return areaDescriptor;
	}

	public void setAreaDescriptor(IReportSection descriptor) {
		areaDescriptor = descriptor;
	}

	public int getNSections() {
		return sections.size();
	}

	public IReportSection getSection(int index) {
		return (IReportSection)sections.elementAt(index);
	}

	/**
	 * Replaces an existing entry only; index must be below getNSections().
	 */
	public void setSection(int index, IReportSection section) {
		sections.setElementAt(section, index);
	}

	public void addSection(IReportSection section) {
		sections.addElement(section);
	}

	/**
	 * Removes the first entry equal to section and does nothing if none matches.
	 */
	public void removeSection(IReportSection section) {
		sections.removeElement(section);
	}
}
