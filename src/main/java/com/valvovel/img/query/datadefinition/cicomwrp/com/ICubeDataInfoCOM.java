/*
 * Settings for cube data: a URI, format strings for weeks and quarters, a pattern for null fields
 * and a drill-through options value. Each setting is a get_/put_ pair, so any of them can be
 * changed without touching the others.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface ICubeDataInfoCOM extends IUnknown
{

	public final static _Guid iid = new _Guid(0xc1125350,(short)0xbb99,(short)0x11d2,(byte)0xbc,(byte)0xb7,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0xc8,(byte)0x46,(byte)0x8);


	// Methods:
	public abstract  String get_URI();
	public abstract  void put_URI(String bstrValue);
	public abstract  String get_WeekFormatString();
	public abstract  void put_WeekFormatString(String bstrValue);
	public abstract  String get_QuaterFormatString();
	public abstract  void put_QuaterFormatString(String bstrValue);
	public abstract  String get_NullFieldPattern();
	public abstract  void put_NullFieldPattern(String bstrValue);
	/**
	 * The setter's parameter is named lSQLCompatibility, but the value it takes is
	 * DrillThroughOptions.
	 */
	public abstract  int get_DrillThroughOptions();
	public abstract  void put_DrillThroughOptions(int lSQLCompatibility);

}
