/*
 * Declares the shared state that every chart wizard page reads and writes: the chart's major and
 * minor type, its layout, two ordered field lists, an aggregate function per condition index,
 * group placement, and an option store keyed by ChartOptionModel ids with typed accessors.
 * Listeners can register for selection changes, and a changed flag records whether the model was
 * modified. ChartTextPanel and ChartOptionPanel get it from their page model and read and write
 * options through it.
 */
package com.valvovel.img.experts.chartwiz;

import javax.swing.text.AttributeSet;

import java.util.Vector;

public interface ChartSelectionModel 
{
  public void addSelectionChangeListener(SelectionChangeListener l);
  public void removeSelectionChangeListener(SelectionChangeListener l);
  /**
   * This flag is separate from the listeners: it is read and set explicitly through these two
   * methods.
   */
  public boolean isModelChanged();
  public void setModelChanged(boolean newvalue);

  public int getChartMajorType();
  public void setChartMajorType(int major);
  public int getChartMinorType();
  public void setChartMinorType(int minor);
  public int getChartLayout();
  public void setChartLayout(int style_option);

  public Vector getConditionFields();
  public void addConditionField(Object fieldobject);
  /**
   * Each field list has two add forms: one takes a position in the ordered Vector, and the other
   * takes none.
   */
  public void addConditionField(int index, Object fieldobject);
  public void removeConditionField(Object fieldobject);
  public void removeAllConditionFields();

  public Vector getDataFields();
  public void addDataField(Object fieldobject);
  public void addDataField(int index, Object fieldobject);
  public void removeDataField(Object fieldobject);
  public void removeAllDataFields();

  /**
   * The aggregate function is looked up by the position of a condition field, so reordering the
   * condition fields changes which function applies to which field.
   */
  public int getAggregateFunction(int condition_index);
  public void setAggregateFunction(int condition_index, int newfunc);
  public int getChartGroupPlacement();
  public void setChartGroupPlacement(int placement);

  /**
   * Every typed pair below takes an option id from ChartOptionModel; ChartTextPanel stores text
   * formats with setAttributeOption and reads them back with getAttributeOption.
   */
  public Object getOption(int option_type);
  public void setOption(int option_type, Object info);
  public boolean getBooleanOption(int boption_type);
  public void setBooleanOption(int boption_type, boolean info);
  public int getIntegerOption(int ioption_type);
  public void setIntegerOption(int ioption_type, int info);
  public double getDoubleOption(int doption_type);
  public void setDoubleOption(int doption_type, double info);
  public String getStringOption(int soption_type);
  public void setStringOption(int soption_type, String info);
  public AttributeSet getAttributeOption(int aoption_type);
  public void setAttributeOption(int aoption_type, AttributeSet info);
}
