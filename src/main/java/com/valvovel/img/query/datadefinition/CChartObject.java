/*
 * A report object that carries one chart definition, which is null until setChartDefinition is
 * called.
 */
package com.valvovel.img.query.datadefinition;

public class CChartObject extends CReportObject implements IChartObject {

	protected IChartDefinition m_ChartDefinition;

	public CChartObject() {
		super();
	}

	public IChartDefinition getChartDefinition() {
		return m_ChartDefinition;
	}

	public void setChartDefinition(IChartDefinition ChartDefinition) {
		m_ChartDefinition = ChartDefinition;
	}
}
