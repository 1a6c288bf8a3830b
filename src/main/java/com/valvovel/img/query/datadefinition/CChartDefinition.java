/*
 * Describes a chart as a chart type, a style and two ordered lists of IField: condition fields and
 * data fields. The two lists have matching index-based get, set, add and remove methods. A new
 * definition starts with type 0, empty lists and a new CChartStyle.
 */
package com.valvovel.img.query.datadefinition;

import java.util.Vector;

public class CChartDefinition extends CBase implements IChartDefinition {

  protected int m_ChartType;
  protected Vector m_ChartConditionFields;
  protected Vector m_DataFields;
  protected IChartStyle m_ChartStyle;

  public CChartDefinition() {
    super();
    m_ChartType = 0;
    m_ChartConditionFields = new Vector();
    m_DataFields = new Vector();
    // Each definition gets its own style object, so getChartStyle returns non-null unless
    // setChartStyle(null) is called.
    m_ChartStyle = new CChartStyle();
  }

  public int getChartType() {
    return m_ChartType;
  }

  public void setChartType(int ChartType) {
    m_ChartType = ChartType;
  }

  public IChartStyle getChartStyle() {
    return m_ChartStyle;
  }

  public void setChartStyle(IChartStyle ChartStyle) {
    m_ChartStyle = ChartStyle;
  }

  public int getChartConditionFieldCount() {
    return m_ChartConditionFields.size();
  }

  public IField getChartConditionFields(int index) {
    // The index must be 0 to count-1, or Vector throws ArrayIndexOutOfBoundsException; the cast
    // fails if a non-IField was stored.
    return (IField) m_ChartConditionFields.elementAt(index);
  }

  public void setChartConditionFields(int index, IField value) {
    // Replaces an existing slot only and cannot append, so the index must be below
    // getChartConditionFieldCount(). Use addChartConditionField to grow the list.
    m_ChartConditionFields.setElementAt(value, index);
  }

  /**
   * method extend for adding fields to the end
   * @param value IField
   */
  public void addChartConditionField(IField value){
      m_ChartConditionFields.addElement(value);
  }

  public boolean removeChartConditionField(IField Field) {
    // Removes the first element that is equal to Field and returns false when none matches.
    return m_ChartConditionFields.removeElement(Field);
  }

  public void removeChartConditionField(int index) {
    // Later elements shift down by one, so their indexes change.
    m_ChartConditionFields.removeElementAt(index);
  }

  public void removeAllChartConditionFields() {
    m_ChartConditionFields.removeAllElements();
  }

  public int getDataFieldCount() {
    return m_DataFields.size();
  }

  public IField getDataFields(int index) {
    // Follows the same index rule as getChartConditionFields, with 0 to getDataFieldCount()-1.
    return (IField) m_DataFields.elementAt(index);
  }

  public void setDataFields(int index, IField value) {
    // Replaces an existing slot only; use addDataField to append.
    m_DataFields.setElementAt(value, index);
  }

  /**
   * method extend for adding fields to the end
   * @param value IField
   */
  public void addDataField(IField value){
      m_DataFields.addElement(value);
  }

  public boolean removeDataField(IField Field) {
    // Removes only the first element found by equals.
    return m_DataFields.removeElement(Field);
  }

  public void removeDataField(int index) {
    m_DataFields.removeElementAt(index);
  }

  public void removeAllDataField() {
    m_DataFields.removeAllElements();
  }
}
