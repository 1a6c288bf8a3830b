/*
 * Request to modify a chart object, exposing the chart object and its report object identifier as
 * read-only, plus a writable ID and option flags.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface IModifyChartObjectRequestCOM extends IRequestBaseCOM
{
  public static final _Guid iid = new _Guid(2088817539, (short) 14484, (short) 4562, (byte) -98, (byte) 69, (byte) 0, (byte) -96, (byte) -55, (byte) -72, (byte) 35, (byte) 100);

  /**
   * The identifier has no setter on this interface.
   */
  public abstract IReportObjectIdentifierCOM get_ReportObjectIdentifier();

  public abstract int get_ID();

  public abstract void put_ID(int id);

  public abstract int get_Options();

  public abstract void put_Options(int options);

  public abstract IChartObjectCOM get_ChartObject();
}
