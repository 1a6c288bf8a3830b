package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IReportDefinition Java interface class.
 */
public interface IReportDefinition extends IBase {

	/**
	 * Exclusive upper bound for getSections.
	 */
	public int getSectionCount();

	/* section indexed property getter */
	public IReportSection getSections(int index);

	/**
	 * Replaces the section at index; addSection appends.
	 */
	public void setSections(int index, IReportSection iSection);

	public void addSection(IReportSection iSection);

	public boolean removeSection(IReportSection iSection);

	/**
	 * Exclusive upper bound for getChartObjects.
	 */
	public int getChartObjectCount();

	/* chartObject indexed property getter */
	public IChartObject getChartObjects(int index);

	public void setChartObjects(int index, IChartObject iChartObject);

	public void addChartObject(IChartObject iChartObject);

	public boolean removeChartObject(IChartObject iChartObject);

} // end interface IReportDefinition
