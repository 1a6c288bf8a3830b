/*
 * A report object that holds a chart, with a section code, a chart definition and its bounds.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface IChartObjectCOM extends IReportObjectCOM
{
	public final static _Guid iid = new _Guid(0x1207da54,(short)0x322a,(short)0x11d2,(byte)0xbc,(byte)0x72,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0xc8,(byte)0x46,(byte)0x8);

	public abstract  int get_SectionCode();
	public abstract  void put_SectionCode(int rhs);
	public abstract  IChartDefinitionCOM get_ChartDefinition();
	public abstract  void put_ChartDefinition(IChartDefinitionCOM rhs);
	/**
	 * Java has no out parameters, so the four bounds come back through the arrays passed in;
	 * put_ObjectBounds takes them as plain ints.
	 */
	public abstract  void get_ObjectBounds(int[] left,int[] top,int[] width,int[] height);
	public abstract  void put_ObjectBounds(int left,int top,int width,int height);
}
