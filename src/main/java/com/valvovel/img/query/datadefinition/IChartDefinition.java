/*
 * Declares a chart's type and style plus two indexed field lists, condition fields and data
 * fields, each with count, get, set, add, remove and clear. Removal comes in two overloads: by
 * field, returning whether it was found, and by index. The interface also carries usage-type codes
 * 0 to 3, from Group to OLAP.
 */
package com.valvovel.img.query.datadefinition;

public interface IChartDefinition extends IBase {
	// Properties
	public int getChartType();

	public void setChartType(int ChartType);

	public IChartStyle getChartStyle();

	public void setChartStyle(IChartStyle ChartStyle);

	// Chart Condition Field
	public int getChartConditionFieldCount();

	public IField getChartConditionFields(int index);

	public void setChartConditionFields(int index, IField ConditionField);

	public void addChartConditionField(IField ChartConditionField);

	public boolean removeChartConditionField(IField ChartConditionField);

	public void removeChartConditionField(int index);

	public void removeAllChartConditionFields();

	// Data Field
	public int getDataFieldCount();

	public IField getDataFields(int index);

	public void setDataFields(int index, IField DataField);

	public void addDataField(IField DataField);

	public boolean removeDataField(IField DataField);

	public void removeDataField(int index);

	public void removeAllDataField();

	// UsageType
	public static int Group = 0;
	public static int Detail = 1;
	public static int CrossTab = 2;
	public static int OLAP = 3;

}
