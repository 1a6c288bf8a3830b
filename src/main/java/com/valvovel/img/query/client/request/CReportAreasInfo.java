/*
 * Keeps an ordered Vector of IReportArea entries, indexed from 0; setArea replaces an existing
 * index only, and removeArea drops the first equal entry or does nothing.
 */
package com.valvovel.img.query.client.request;

import java.util.Vector;

public class CReportAreasInfo extends CRequestBase implements IReportAreasInfo {

	protected Vector areas;

	public CReportAreasInfo() {
		areas = new Vector();
	}

	public int getNAreas() {
		return areas.size();
	}

	public IReportArea getArea(int index) {
		return (IReportArea)areas.elementAt(index);
	}

	public void setArea(int index, IReportArea area) {
		areas.setElementAt(area, index);
	}

	public void addArea(IReportArea area) {
		areas.addElement(area);
	}

	public void removeArea(IReportArea area) {
		areas.removeElement(area);
	}
}
