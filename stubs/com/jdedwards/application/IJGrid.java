/*
 * Stand-in for the grid interface of an outside business-application framework (not served by
 * any registry): the members tdg.DataInterfaceJDE reads a data table through.
 */
package com.jdedwards.application;

public interface IJGrid
{
  int rows();

  int columns();

  Object getValue(int row, int column);

  String rowLabel(int row);

  String columnLabel(int column);
}
