package tdg.data.in;

/**
 * A table of chart data handed to Perspective.setDataFromDataGrid: rows and columns with their
 * labels, the values, the chart's titles, and whether it changed since it was last read.
 */
public interface TDGDataGrid
{
  int getRows();

  int getColumns();

  Object getValue(int row, int column);

  void setValue(int row, int column, Object value);

  String rowLabel(int index);

  String columnLabel(int index);

  boolean isDirty();

  void setDirty(boolean dirty);

  String getTitle();

  String getSubtitle();

  String getFootnote();

  String getX1AxisTitle();

  String getY1AxisTitle();

  String getY2AxisTitle();

  String getO1AxisTitle();

  String getO2AxisTitle();
}
