/*
 * Declares the state that a chart wizard's pages share: chart type and layout, condition and data
 * fields, per-field aggregate functions, group placement, and option values keyed by int id.
 * Listeners can register for selection changes; ChartTextPanel reads the changed option id from
 * each event and refreshes on chart type changes.
 */
package com.valvovel.img.experts.chartwiz;

import javax.swing.text.AttributeSet;

import java.util.Vector;

public interface ChartSelectionModel {
                //// Figures out if enough data available to make a chart
  public static final int SEL_OKAY              = 0;
  public static final int SEL_NO_CONDITION      = 1;
  public static final int SEL_NO_DATA           = 2;

  public void addSelectionChangeListener(SelectionChangeListener listener);
  public void removeSelectionChangeListener(SelectionChangeListener listener);

  public boolean isModelChanged();
  public void setModelChanged(boolean changed);


  public int validateSelection();

  public int getChartMajorType();
  public void setChartMajorType(int type);

  public int getChartMinorType();
  public void setChartMinorType(int type);

  public int getChartLayout();
  public void setChartLayout(int layout);


  public Vector getConditionFields();
  /**
   * Fields are untyped Objects, so what a binder is depends on the implementation.
   */
  public void addConditionField(Object fieldBinder);
  public void addConditionField(int index, Object fieldBinder);
  public void removeConditionField(Object fieldBinder);
  public void removeAllConditionFields();

  public Vector getDataFields();
  public void addDataField(Object fieldBinder);
  public void addDataField(int index, Object fieldBinder);
  public void removeDataField(Object fieldBinder);
  public void removeAllDataFields();

  public int getAggregateFunction(int fieldIndex);
  public void setAggregateFunction(int fieldIndex, int aggrFunctionID);

  public int getChartGroupPlacement();
  public void setChartGroupPlacement(int placement);

  /**
   * Option ids come from ChartOptionModel. ChartTextPanel treats a null from getAttributeOption as
   * an unset format, stores an empty set and reads it back.
   */
  public Object getOption(int optionID);
  public void setOption(int optionID, Object value);

  public boolean getBooleanOption(int optionID);
  public void setBooleanOption(int optionID, boolean value);

  public int getIntegerOption(int optionID);
  public void setIntegerOption(int optionID, int value);

  public double getDoubleOption(int optionID);
  public void setDoubleOption(int optionID, double value);

  public String getStringOption(int optionID);
  public void setStringOption(int optionID, String value);

  public AttributeSet getAttributeOption(int optionID);
  public void setAttributeOption(int optionID, AttributeSet value);
}
