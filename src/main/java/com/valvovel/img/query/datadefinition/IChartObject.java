/*
 * Extends a report object with a getter and setter for its chart definition.
 */
package com.valvovel.img.query.datadefinition;

public interface IChartObject extends IReportObject {
	//Properties
	public IChartDefinition getChartDefinition();
	public void setChartDefinition(IChartDefinition ChartDefinition);

}
